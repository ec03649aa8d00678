// Stand-in for SmartRefreshLayout's internal state (the obfuscated fields and methods its inner RefreshKernelImpl
// reads), as the merged MultiHolder refresh kernel uses them. The real library keeps these private.
package refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import app.util.MultiHolder;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import scroll.RefreshContent;

public class SmartRefreshLayout extends FrameLayout {
    public static ViewGroup.MarginLayoutParams Y0 = new ViewGroup.MarginLayoutParams(-1, -1);

    // spinner offset
    public int b;
    public RefreshHeader H0;
    public RefreshFooter I0;
    public RefreshContent J0;
    public MultiHolder M0;
    public RefreshState N0 = RefreshState.None;
    public RefreshState O0 = RefreshState.None;
    public Paint K0;
    public int Q0;
    public int R0;
    public float C0;
    public float D0;
    public float E0;
    public float F0;
    public int w0;
    public int y0;
    public int A0;
    public int B0;
    public boolean B;
    public boolean C;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean T;
    public boolean U;
    public int s;
    public int t;
    public Interpolator z;
    public int f;
    public float j;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public boolean n(boolean enable) {
        return enable;
    }

    public boolean o(boolean enable, RefreshComponent component) {
        return enable || component == null;
    }

    public void q(RefreshState state) {
        N0 = state;
        O0 = state;
    }

    public ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(b, endSpinner);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /**
     * Only sets both states to Refreshing here; SmartRefreshLayout's own method also starts the
     * refresh animation and, when notify is true, calls the refresh listener.
     */
    public void setStateRefreshing(boolean notify) {
        q(RefreshState.Refreshing);
    }

    /**
     * Likewise only sets both states to Loading, with no animation or load-more listener call.
     */
    public void setStateLoading(boolean notify) {
        q(RefreshState.Loading);
    }

    public void setViceState(RefreshState state) {
        O0 = state;
    }
}
