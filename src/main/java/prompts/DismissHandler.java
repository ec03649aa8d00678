package prompts;

import android.app.Activity;
import android.content.DialogInterface;

import app.creator.CallbackHandler;

import java.util.WeakHashMap;

/** Forgets the activity's open prompt (kept in the handler's map) once it is dismissed. */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final CallbackHandler handler;
    public final Activity activity;

    public DismissHandler(CallbackHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((WeakHashMap) handler.payload).remove(activity);
    }
}
