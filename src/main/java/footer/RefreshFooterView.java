/*
 * Builds the footer in code: a 24 dp spinner and a hidden no-more-data text, both centred, with 12
 * dp padding above and below. The refresh layout calls setNoMoreData to switch which of the two is
 * visible. The footer uses the library's Translate spinner style.
 */
package footer;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvenia.vpn.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import core.Dimens;

/**
 * The load-more footer of the app's lists: a spinner while a page loads, and a note once there
 * are no more pages.
 */
public class RefreshFooterView extends SimpleComponent implements RefreshFooter {
    public final ProgressBar progressView;
    public final TextView noMoreView;

    public RefreshFooterView(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        // Vertical padding only; the views are centred horizontally by their layout rules.
        int padding = Dimens.toPixels(12.0F);
        setPadding(0, padding, 0, padding);
        int size = Dimens.toPixels(24.0F);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressView = new ProgressBar(context);
        // The spinner and the text share the centre, so setNoMoreData keeps exactly one of them
        // visible.
        addView(progressView, params);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        noMoreView = new TextView(context);
        noMoreView.setText(R.string.no_more_data);
        // Starts hidden, so only the spinner shows until setNoMoreData(true).
        noMoreView.setVisibility(View.GONE);
        addView(noMoreView, textParams);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        progressView.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        noMoreView.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        // Returning true tells the layout that this footer handles the no-more-data state.
        return true;
    }
}
