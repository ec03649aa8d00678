// Stands in for Firebase ComponentFactory (renamed: createService = create) (not on the class path): only the members this project uses.
package components;

public interface InstanceFactory {
    Object createService(shared.Container container);
}
