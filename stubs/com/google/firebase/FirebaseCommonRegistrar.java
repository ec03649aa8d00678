// Stands in for the Firebase class com.google.firebase.FirebaseCommonRegistrar (not on Maven
// Central): only the members this project uses.
package com.google.firebase;

public class FirebaseCommonRegistrar {

    /** safeValue: the value with spaces and slashes turned into underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
