package app.screen;

import android.view.View;

/**
 * A part of a full-screen dialog that takes the status-bar inset: mode above 0 asks for it.
 */
public interface InsetTarget {
    int getInsetMode();

    View getInsetView(int mode);
}
