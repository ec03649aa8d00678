// Stand-in for kotlinx-serialization's SerialDescriptor, under the name the Parcel decoder in MultiHolder uses.
package schema;

public interface Descriptor {
}
