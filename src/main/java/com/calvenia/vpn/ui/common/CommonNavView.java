/*
 * A horizontal bar built in code with no layout file: a back arrow on the left and a centred title
 * that takes the rest of the width. The back tap reads the listener field when the tap happens, so
 * setListener works before or after the view is shown, and a tap with no listener does nothing.
 */
package com.calvenia.vpn.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The top bar of a screen: a back button and the title. A tap on back goes to the listener.
 */
public class CommonNavView extends LinearLayout {

    /** What the bar's buttons do. */
    public interface Listener {
        void onBack();
    }

    public final TextView backView;
    public final TextView titleView;
    public Listener listener;

    public CommonNavView(Context context) {
        this(context, null);
    }

    public CommonNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("\u2190");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        // These values are raw pixels, unlike the text sizes, which are set in dip.
        backView.setPadding(24, 12, 24, 12);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setGravity(Gravity.CENTER);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the title fill all the space the back button leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
