// Stands in for Firebase ComponentFactory (renamed: provideInterceptor = create) (not on the class path): only the members this project uses.
package n4;

public interface DependencyProvider {
    Object provideInterceptor(I2.Resolver resolver);
}
