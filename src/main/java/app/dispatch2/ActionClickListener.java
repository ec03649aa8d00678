package app.dispatch2;

import android.view.View;

/**
 * The about screen's taps on the logo (kind 0) and the version (kind 1). They count the taps;
 * nothing else is tied to them.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public int clicks;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        clicks++;
    }
}
