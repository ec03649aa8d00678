package common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: color, textSize (px), bold and underline apply to the piece
 * appended last; apply() sets the text on the view.
 */
public class TextStyler {
    public TextView view;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int color;
    public int textSize = -1;
    public boolean bold;
    public boolean underline;
    private int start = -1;

    public static TextStyler of(TextView view) {
        TextStyler styler = new TextStyler();
        styler.view = view;
        return styler;
    }

    /** A styler that sets its text on the view when built. */
    public static TextStyler with(TextView view) {
        return of(view);
    }

    /** Appends the drawable (with its bounds set) as an image piece. */
    public TextStyler appendImage(android.graphics.drawable.Drawable drawable) {
        flush();
        int at = builder.length();
        builder.append(" ");
        builder.setSpan(new android.text.style.ImageSpan(drawable), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TextStyler append(CharSequence text) {
        flush();
        start = builder.length();
        builder.append(text);
        return this;
    }

    private void flush() {
        if (start < 0) return;
        int end = builder.length();
        if (color != 0) builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize >= 0) builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (underline) builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        color = 0;
        textSize = -1;
        bold = false;
        underline = false;
        start = -1;
    }

    /** The styled text. */
    public SpannableStringBuilder build() {
        flush();
        if (view != null) {
            view.setText(builder);
        }
        return builder;
    }

    public void apply() {
        view.setText(build());
    }
}
