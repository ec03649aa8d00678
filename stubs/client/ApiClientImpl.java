// Stand-in for Firebase Auth's token refresher client built from the app options.
package client;

import config.Options;

public class ApiClientImpl {
    public final Options options;

    public ApiClientImpl(Options options) {
        this.options = options;
    }
}
