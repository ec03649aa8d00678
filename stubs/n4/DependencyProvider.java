// Stands in for Firebase ComponentFactory (not on the class path): only the members this project uses.
package n4;

public interface DependencyProvider {
    Object create(I2.Resolver resolver);
}
