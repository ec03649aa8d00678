/*
 * A text view used as a button with an icon; it adds nothing to AppCompatTextView beyond its code
 * and XML constructors.
 */
package com.calvenia.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button of text with an icon.
 */
public class IconButton extends AppCompatTextView {
    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
