// Stand-in for Firebase Auth's token refresher client built from the app options.
package client;

import config.Options;

public class TokenRefresherClient {
    public final Options options;

    public TokenRefresherClient(Options options) {
        this.options = options;
    }
}
