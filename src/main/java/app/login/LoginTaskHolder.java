package app.login;

/**
 * Holds the login task an input dialog answers.
 */
public class LoginTaskHolder {
    public AndroidLoginTask task;

    public LoginTaskHolder(AndroidLoginTask task) {
        this.task = task;
    }
}
