// Stand-in for Glide's ResourceUriLoader, under the name DelegatingHolder uses.
package loader;

import android.content.Context;

public class ContextLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader delegate;

    public ContextLoader(Context context, ModelLoader delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
