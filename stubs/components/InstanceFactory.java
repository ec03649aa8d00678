// Stands in for Firebase ComponentFactory (not on the class path): only the members this project uses.
package components;

public interface InstanceFactory {
    Object create(shared.Container container);
}
