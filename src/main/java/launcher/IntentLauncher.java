package launcher;

import android.content.Intent;

/**
 * Starts an intent.
 */
public interface IntentLauncher {
    void launch(Intent intent);
}
