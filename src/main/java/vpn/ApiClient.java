package vpn;

import app.module.NetworkModule;

/**
 * The app's API client; getInstance() makes sure the HTTP client is set up.
 */
public final class ApiClient {
    private static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            NetworkModule.client();
            instance = new ApiClient();
        }
        return instance;
    }
}
