// Stand-in for androidx.emoji2's EmojiTextViewHelper, under the name MultiHolder uses.
package textview;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
