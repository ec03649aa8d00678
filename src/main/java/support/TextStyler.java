package support;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds a text from parts, each with its own color, size (px) and weight. color, size and bold
 * apply to the part appended last; create() returns the text and shows it on the TextView given
 * to with().
 */
public class TextStyler {
    public int color;
    public int size;
    public boolean bold;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private TextView target;
    private CharSequence part;

    public static TextStyler with(TextView view) {
        TextStyler styler = new TextStyler();
        styler.target = view;
        return styler;
    }

    public TextStyler append(CharSequence text) {
        flush();
        part = text;
        color = 0;
        size = 0;
        bold = false;
        return this;
    }

    public CharSequence create() {
        flush();
        if (target != null) {
            target.setText(builder);
        }
        return builder;
    }

    private void flush() {
        if (part == null) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        int end = builder.length();
        if (color != 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (size > 0) {
            builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        part = null;
    }
}
