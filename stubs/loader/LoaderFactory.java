// Stand-in for Glide's ModelLoaderFactory, under the name MultiHolder implements; DelegatingHolder reads it as the
// registry that builds loaders, which a plain factory does not have here.
package loader;

public interface LoaderFactory {
    ModelLoader createLoader(LoaderRegistry registry);

    default ModelLoader build(Class modelClass, Class dataClass) {
        return null;
    }
}
