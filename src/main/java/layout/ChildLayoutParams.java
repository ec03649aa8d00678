package layout;

import android.widget.FrameLayout;

/**
 * Layout params of a notice inside the player's frame.
 */
public class ChildLayoutParams extends FrameLayout.LayoutParams {
    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
