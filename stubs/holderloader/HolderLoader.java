// Stand-in for Glide's HttpGlideUrlLoader, under the name MultiHolder uses.
package holderloader;

import app.download.db.DelegatingHolder;

import loader.ModelLoader;

public class HolderLoader implements ModelLoader {
    public final DelegatingHolder modelCache;

    public HolderLoader(DelegatingHolder modelCache) {
        this.modelCache = modelCache;
    }
}
