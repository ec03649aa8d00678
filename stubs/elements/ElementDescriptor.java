// Stand-in for kotlinx-serialization's SerialDescriptor (element side), under the name MultiHolder uses.
package elements;

public interface ElementDescriptor {
}
