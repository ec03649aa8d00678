package base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of the app's screens. Creation runs the hooks in this order: onReadArguments (false
 * finishes the screen), the content view from getLayoutId(), the system-bar insets, the toolbar
 * and title, initView, onRegisterListeners. onUnregisterListeners runs when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Dark status bar icons (for a light background). */
    public boolean lightStatusBars = true;
    /** Dark navigation bar icons (for a light background). */
    public boolean lightNavigationBars = true;
    /** Controls the system bars' appearance; set once the window is ready. */
    public WindowInsetsControllerCompat insetsController;
    /** The toolbar view, when getToolbarId() names one. */
    public View toolbar;
    /** The title view, when getTitleId() names one. */
    public TextView titleView;
    /** True between onRegisterListeners and onUnregisterListeners. */
    private boolean listenersRegistered;

    public int getLayoutId() {
        return 0;
    }

    public int getToolbarId() {
        return 0;
    }

    public int getTitleId() {
        return 0;
    }

    /** The view that is padded by the system bars (top and sides; bottom too when there is no nav bar view). */
    public int getInsetViewId() {
        return 0;
    }

    /** 0: light content on the status bar (light icons); otherwise dark icons. */
    public int getStatusBarStyle() {
        return 1;
    }

    /** The view that is padded at the bottom by the navigation bar. */
    public int getNavBarViewId() {
        return 0;
    }

    /** Reads the intent and the saved state; false finishes the screen before any content is made. */
    public boolean onReadArguments(Bundle savedInstanceState) {
        return true;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void onRegisterListeners() {
    }

    public void onUnregisterListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onReadArguments(savedInstanceState)) {
            if (!isFinishing()) {
                finish();
            }
            return;
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        lightStatusBars = getStatusBarStyle() != 0;
        insetsController.setAppearanceLightStatusBars(lightStatusBars);
        insetsController.setAppearanceLightNavigationBars(lightNavigationBars);
        applyInsets();
        bindToolbar();
        initView(savedInstanceState);
        onRegisterListeners();
        listenersRegistered = true;
    }

    private void applyInsets() {
        final View insetView = getInsetViewId() != 0 ? findViewById(getInsetViewId()) : null;
        final View navBarView = getNavBarViewId() != 0 ? findViewById(getNavBarViewId()) : null;
        if (insetView != null) {
            final int left = insetView.getPaddingLeft();
            final int top = insetView.getPaddingTop();
            final int right = insetView.getPaddingRight();
            final int bottom = insetView.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(insetView, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(left + bars.left, top + bars.top, right + bars.right,
                        bottom + (navBarView == null ? bars.bottom : 0));
                return insets;
            });
        }
        if (navBarView != null) {
            final int bottom = navBarView.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(navBarView, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + bars.bottom);
                return insets;
            });
        }
    }

    /** Finds the toolbar and shows the screen's label as its title. */
    protected void bindToolbar() {
        if (getToolbarId() != 0) {
            toolbar = findViewById(getToolbarId());
        }
        if (getTitleId() != 0) {
            View view = findViewById(getTitleId());
            if (view instanceof TextView) {
                titleView = (TextView) view;
                if (getTitle() != null && titleView.getText().length() == 0) {
                    titleView.setText(getTitle());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (listenersRegistered) {
            listenersRegistered = false;
            onUnregisterListeners();
        }
        super.onDestroy();
    }
}
