package steps;

import androidx.activity.ComponentActivity;

import app.task.DisposableTask;

import java.util.HashMap;

/** One start-up step; InitManager runs the steps in order, owner is the splash screen while it is up. */
public abstract class StartupStep {
    public ComponentActivity owner;

    public abstract DisposableTask execute(HashMap params);

    /** The splash screen came back while this step runs. */
    public void attach(ComponentActivity activity) {
        owner = activity;
    }

    /** The splash screen went away while this step runs. */
    public void onReleased(ComponentActivity activity) {
        owner = null;
    }
}
