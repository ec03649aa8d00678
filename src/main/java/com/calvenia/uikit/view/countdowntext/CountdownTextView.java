/*
 * start saves the current text, but only when no count is running, then disables the view and
 * posts a tick each second. Each tick lowers the count and either shows it or calls stop, which
 * restores the saved text and enables the view.
 */
package com.calvenia.uikit.view.countdowntext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that, once started, counts down the seconds ("59s", "58s", ...) and stays
 * disabled until the count ends; then its own text and state come back.
 */
public class CountdownTextView extends AppCompatTextView {
    private CharSequence idleText;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            // E.g. start(3) shows 3s, then 2s, then 1s, and on the third tick the count reaches 0
            // and the label returns; start(0) still waits one second before stop.
            if (remaining <= 0) {
                stop();
                return;
            }
            setText(remaining + "s");
            postDelayed(this, 1000L);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds) {
        // The label is saved only when idle, so a restart in mid-count keeps the original label
        // rather than capturing "42s".
        if (remaining <= 0) {
            idleText = getText();
        }
        // Drops any pending tick, so a restart never leaves two ticks running.
        removeCallbacks(tick);
        remaining = seconds;
        setEnabled(false);
        setText(remaining + "s");
        postDelayed(tick, 1000L);
    }

    public void stop() {
        removeCallbacks(tick);
        remaining = 0;
        if (idleText != null) {
            setText(idleText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted tick on detach; the view then stays disabled with its countdown text
        // until start or stop is called.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
