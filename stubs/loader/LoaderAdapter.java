// Stand-in for Glide's UriLoader, under the name DelegatingHolder uses.
package loader;

public class LoaderAdapter implements ModelLoader {
    public final DataFetcherFactory factory;

    public LoaderAdapter(DataFetcherFactory factory) {
        this.factory = factory;
    }
}
