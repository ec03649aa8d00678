/*
 * Draws a pill-shaped track, green when toggled and grey otherwise, with a white knob at the right
 * or left end. Drawing follows the toggled field, not the selected state that updateToggle sets.
 */
package com.calvenia.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An iOS-like switch: a tap flips toggled, redraws and tells the listener. */
public class IosLikeToggleButton extends View {
    /** Told when the user flips the switch. */
    public interface OnToggleChangedListener {
        void onToggleChanged(IosLikeToggleButton view, boolean toggled);
    }

    public boolean toggled;
    public OnToggleChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IosLikeToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            toggled = !toggled;
            updateToggle(toggled);
            // The listener is optional and is told only after the state has flipped and a redraw
            // was requested.
            if (listener != null) {
                listener.onToggleChanged(this, toggled);
            }
        });
    }

    public void setToggleChangedListener(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the state on or off. */
    public void updateToggle(boolean on) {
        setSelected(on);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2F;
        paint.setColor(toggled ? 0xFF34C759 : 0xFFE5E5EA);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob radius is two pixels less than half the height, which leaves a rim; e.g. 60 px
        // tall and 100 wide gives r 30, the knob centre at x 70 when on and 30 when off, radius
        // 28.
        canvas.drawCircle(toggled ? w - r : r, r, r - 2, paint);
    }
}
