// Stand-in for Glide's ModelLoaderFactory as DelegatingHolder implements it.
package loader;

public interface ModelLoaderProvider {
    ModelLoader createLoader(LoaderFactory factory);
}
