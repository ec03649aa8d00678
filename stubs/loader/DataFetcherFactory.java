// Stand-in for Glide's UriLoader.LocalUriFetcherFactory, under the name DelegatingHolder uses.
package loader;

import android.net.Uri;

public interface DataFetcherFactory {
    com.bumptech.glide.load.data.e_2 createFetcher(Uri uri);
}
