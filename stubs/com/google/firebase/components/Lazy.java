// Stands in for the Firebase class com.google.firebase.components.Lazy (not on Maven Central): a
// value made on the first get().
package com.google.firebase.components;

import java.util.function.Supplier;

public class Lazy<T> {
    private Supplier<T> provider;
    private T instance;

    public Lazy(Supplier<T> provider) {
        this.provider = provider;
    }

    public synchronized T get() {
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }
}
