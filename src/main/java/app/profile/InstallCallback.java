package app.profile;

import java.io.Serializable;

/**
 * Told the result of a profile install step.
 */
public interface InstallCallback {
    void onResult(int code, Serializable data);
}
