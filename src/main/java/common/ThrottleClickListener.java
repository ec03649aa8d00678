package common;

import android.view.View;

/**
 * A click listener whose clicks go through a ClickDispatcher, which lets only the first of quick
 * repeated taps reach onThrottleClick.
 */
public interface ThrottleClickListener extends View.OnClickListener {

    void onThrottleClick(View view);
}
