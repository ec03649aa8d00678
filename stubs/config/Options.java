// Stand-in for FirebaseApp's options holder (context, init) as the token-refresh scheduler in DelegatingHolder uses it.
package config;

import android.content.Context;

public class Options {
    public Context context;

    public void init() {
    }
}
