// Stands in for the Firebase class com.google.firebase.auth.GetTokenResult (not on Maven Central):
// only the members this project uses.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
