// Stands in for the Firebase class com.google.firebase.FirebaseApp (not on Maven Central): a
// named app, made on first use; only the members this project uses.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = INSTANCES.get(name);
        if (app == null) {
            app = new FirebaseApp(name);
            INSTANCES.put(name, app);
        }
        return app;
    }

    public String getName() {
        return name;
    }
}
