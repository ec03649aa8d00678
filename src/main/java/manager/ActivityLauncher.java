package manager;

import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Activities started through the launcher.
 */
public class ActivityLauncher {
    /** The launches waiting for their activity. */
    public static final Set entries = new LinkedHashSet();

    /** Starts the intent from the app context and passes it on. */
    public Object postActivityEvent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        common.AppContext.getApp().startActivity(intent);
        return intent;
    }
}
