/*
 * Base for dialogs whose window fills the screen, draws behind transparent system bars and pads
 * its own views from window insets. The constructor wraps the window callback so input inside the
 * dialog reaches the activity's onUserInteraction. onCreate inflates the subclass layout and then
 * calls setupWindow, which sizes and dims the window, registers this object as the decor view's
 * insets listener and keeps the insets controller. onApplyWindowInsets then pads the subclass's
 * nav-bar view and each registered InsetTarget. The light-bar flags live in fields so setupWindow
 * can apply them once the controller exists.
 */
package app.dialog;

import com.calvenia.vpn.R;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.base.ThemedDialog;

import app.window.WindowHelper;
import app.display.WindowAttributeHelper;
import app.listener.ClickHandler;
import app.util.AppContext;
import app.screen.InsetTarget;
import app.helper.BaseCornerTreatment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public abstract class FullScreenDialog extends ThemedDialog implements OnApplyWindowInsetsListener {
    public final Activity activity;
    public WindowInsetsControllerCompat insetsController;
    public boolean lightNavigationBars;
    public boolean lightStatusBars;
    public WindowInsetsCompat lastInsets;
    /**
     * InsetTarget objects padded on each new insets; onApplyWindowInsets walks a copy, so a target
     * may change this list during a pass without a ConcurrentModificationException.
     */
    public final LinkedList insetTargets = new LinkedList();
    /**
     * Mirrors the value last given to setCancelable; setCanceledOnTouchOutside(true) forces it
     * back to true.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public FullScreenDialog(Activity activity) {
        super(activity, R.style.FullScreenDialogTheme);
        this.activity = activity;
        if (getWindow() != null) {
            // The wrapper delegates every callback to the window's previous one, adding
            // onUserInteraction calls for input events.
            getWindow().setCallback(new WindowCallbackWrapper(activity, getWindow().getCallback()));
        }
    }

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // When com.bumptech.glide.c_2.f0 returns true for the focused view and this event, the
        // soft keyboard is hidden and focus cleared; the event is still dispatched normally either
        // way.
        if (com.bumptech.glide.c_2.f0(getCurrentFocus(), motionEvent)) {
            AppContext.hideSoftInput(getWindow());
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Subclasses return the id of a view to pad by the navigation bar's bottom inset; 0 or less
     * turns that padding off.
     */
    public int getNavBarViewId() {
        return 0;
    }

    /**
     * A value of 0 or less makes onCreate skip setContentView.
     */
    public abstract int getLayoutResId();

    /**
     * Returning 0 or less leaves the window's animation style untouched in setupWindow.
     */
    public int getWindowAnimationStyle() {
        return R.style.FullScreenDialogAnimation;
    }

    /**
     * Does nothing without a window. Overrides call super first so insetsController is set before
     * they use it.
     */
    public void setupWindow(Bundle bundle) {
        Window window = getWindow();
        if (window != null) {
            ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), this);
            // Content draws under the system bars; onApplyWindowInsets supplies the needed padding
            // instead.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            if (Build.VERSION.SDK_INT >= 30) {
                WindowAttributeHelper.applyDisplayCutout(window.getAttributes());
            }
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= 29) {
                WindowHelper.setTransparentStatusBar(window);
                WindowHelper.setTransparentNavigationBar(window);
            }
            if (getWindowAnimationStyle() > 0) {
                window.setWindowAnimations(getWindowAnimationStyle());
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window fills both directions.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);
            // FLAG_DIM_BEHIND uses the 0.5 dimAmount set above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The controller is kept so later setLightNavigationBars calls can apply at once.
            WindowInsetsControllerCompat newController = WindowCompat.getInsetsController(window, window.getDecorView());
            this.insetsController = newController;
            if (newController != null) {
                newController.setAppearanceLightStatusBars(this.lightStatusBars);
            }
            WindowInsetsControllerCompat controller = this.insetsController;
            if (controller != null) {
                controller.setAppearanceLightNavigationBars(this.lightNavigationBars);
            }
            ViewGroup contentRoot = findViewById(android.R.id.content);
            // Clicks on the content root go to ClickHandler with code 1; making the layout's first
            // child clickable keeps taps on it from reaching the root, so only taps outside it do.
            contentRoot.setOnClickListener(new ClickHandler(this, 1));
            View content = contentRoot.getChildAt(0);
            if (content != null) {
                content.setFocusable(true);
                content.setClickable(true);
            }
        }
    }

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Identical insets are consumed without reapplying, so views are not re-padded for an
        // unchanged value.
        if (Objects.equals(this.lastInsets, windowInsets)) {
            return WindowInsetsCompat.CONSUMED;
        }
        this.lastInsets = windowInsets;
        int navBarViewId = getNavBarViewId();
        // With no nav-bar view the type mask is 0, which yields empty insets; with one, a 48 px
        // navigation bar gives bottom 48 for applyInset.
        int bottom = windowInsets.getInsets(navBarViewId > 0 ? WindowInsetsCompat.Type.navigationBars() : 0).bottom;
        int navBarViewId2 = getNavBarViewId();
        if (navBarViewId2 > 0) {
            BaseCornerTreatment.applyInset(findViewById(navBarViewId2), bottom);
        }
        List list = this.insetTargets;
        if (!list.isEmpty()) {
            for (Object item : new ArrayList(list)) {
                InsetTarget insetTarget = (InsetTarget) item;
                // A target's insetMode above 0 selects the status-bar top inset, and the same mode
                // picks which view getInsetView returns for it; mode 0 or less leaves the target
                // alone.
                Insets targetInsets = windowInsets.getInsets(insetTarget.getInsetMode() > 0 ? WindowInsetsCompat.Type.statusBars() : 0);
                int insetMode = insetTarget.getInsetMode();
                if (insetMode > 0) {
                    BaseCornerTreatment.applyInset(insetTarget.getInsetView(insetMode), targetInsets.top);
                }
            }
        }
        // Returning CONSUMED stops the decor view's children from receiving these insets.
        return WindowInsetsCompat.CONSUMED;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Layout is set before setupWindow, because setupWindow looks up the content root's first
        // child.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());
        }
        setupWindow(bundle);
    }

    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        // A focused decor view with zero width or height gets a new layout pass requested.
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            int height = decorView.getHeight();
            int width = decorView.getWidth();
            if (height == 0 || width == 0) {
                decorView.requestLayout();
            }
        }
    }

    public final void setLightNavigationBars(boolean lightNavigationBars) {
        this.lightNavigationBars = lightNavigationBars;
        WindowInsetsControllerCompat controller = this.insetsController;
        if (controller != null) {
            controller.setAppearanceLightNavigationBars(lightNavigationBars);
        }
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Allowing cancel on outside touch also makes the dialog cancelable, the same rule Dialog
        // keeps internally.
        if (canceledOnTouchOutside && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
