/*
 * A refresh header that is only a centered ProgressBar with 12 dp of padding above and below;
 * Translate style makes it move along with the content as the list is pulled.
 */
package header;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import core.Dimens;

/**
 * The pull-to-refresh header of the app's lists: a spinner above the list.
 */
public class RefreshHeaderView extends SimpleComponent implements RefreshHeader {

    public RefreshHeaderView(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        int padding = Dimens.toPixels(12.0F);
        setPadding(0, padding, 0, padding);
        // A 24 dp square, converted to pixels for the current screen.
        int size = Dimens.toPixels(24.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(new ProgressBar(context), params);
    }
}
