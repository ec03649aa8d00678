// Stand-in for FirebaseNetworkException (a failed token refresh), under the name MultiHolder uses.
package errors;

public class RefreshException extends Exception {
    public RefreshException(String message) {
        super(message);
    }
}
