// Stands in for the Firebase interface com.google.firebase.auth.AuthResult (not on Maven Central).
package com.google.firebase.auth;

public interface AuthResult {
}
