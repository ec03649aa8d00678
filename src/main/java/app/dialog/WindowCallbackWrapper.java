/*
 * Window.Callback that delegates each call to the window's previous callback and returns its
 * result unchanged, while reporting user input to the activity. Key, key shortcut, trackball and
 * generic motion events call onUserInteraction on each dispatch; touch events do so only on
 * ACTION_DOWN. Every other callback passes straight through. FullScreenDialog installs it in its
 * constructor, so the activity hears of interaction inside the dialog's window, which its own
 * dispatch methods do not see.
 */
package app.dialog;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCallbackWrapper implements Window.Callback {
    public final Activity activity;
    /**
     * The callback the window held before wrapping; all behaviour of the window apart from the
     * interaction reports comes from it.
     */
    public final Window.Callback callback;

    public WindowCallbackWrapper(Activity activity, Window.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // onUserInteraction runs before delegation, whether or not the original callback handles
        // the event.
        this.activity.onUserInteraction();
        return this.callback.dispatchGenericMotionEvent(motionEvent);
    }

    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        this.activity.onUserInteraction();
        return this.callback.dispatchKeyEvent(keyEvent);
    }

    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        this.activity.onUserInteraction();
        return this.callback.dispatchKeyShortcutEvent(keyEvent);
    }

    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Populating accessibility events is not user input, so no interaction is reported.
        return this.callback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the start of a gesture notifies the activity, not every move or up event, the same
        // rule Activity applies to its own touches.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.onUserInteraction();
        }
        return this.callback.dispatchTouchEvent(motionEvent);
    }

    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        this.activity.onUserInteraction();
        return this.callback.dispatchTrackballEvent(motionEvent);
    }

    public final void onActionModeFinished(ActionMode actionMode) {
        // Action-mode, panel, menu, attach, content and focus callbacks are not input events, so
        // these only delegate.
        this.callback.onActionModeFinished(actionMode);
    }

    public final void onActionModeStarted(ActionMode actionMode) {
        this.callback.onActionModeStarted(actionMode);
    }

    public final void onAttachedToWindow() {
        this.callback.onAttachedToWindow();
    }

    public final void onContentChanged() {
        this.callback.onContentChanged();
    }

    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.callback.onCreatePanelMenu(featureId, menu);
    }

    public final View onCreatePanelView(int featureId) {
        return this.callback.onCreatePanelView(featureId);
    }

    public final void onDetachedFromWindow() {
        this.callback.onDetachedFromWindow();
    }

    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        return this.callback.onMenuItemSelected(featureId, menuItem);
    }

    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.callback.onMenuOpened(featureId, menu);
    }

    public final void onPanelClosed(int featureId, Menu menu) {
        this.callback.onPanelClosed(featureId, menu);
    }

    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.callback.onPreparePanel(featureId, view, menu);
    }

    public final boolean onSearchRequested() {
        return this.callback.onSearchRequested();
    }

    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.callback.onWindowAttributesChanged(layoutParams);
    }

    public final void onWindowFocusChanged(boolean hasFocus) {
        this.callback.onWindowFocusChanged(hasFocus);
    }

    public final ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback) {
        return this.callback.onWindowStartingActionMode(actionModeCallback);
    }

    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.callback.onSearchRequested(searchEvent);
    }

    /**
     * The overload with an action mode type is delegated on its own, so both forms the window may
     * call keep the original behaviour.
     */
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback, int type) {
        return this.callback.onWindowStartingActionMode(actionModeCallback, type);
    }
}
