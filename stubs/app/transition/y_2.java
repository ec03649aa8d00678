// Stands in for androidx.transition.TransitionValues (obfuscated; androidx.transition is not on the
// class path).
package app.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class y_2 {
    public final Map<String, Object> values = new HashMap<>();
    public View view;
}
