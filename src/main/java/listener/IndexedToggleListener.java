package listener;

import com.calvenia.uikit.view.IosLikeToggleButton;

/** Toggle listener by kind; 21: the fake-ip (DNS enhanced mode) switch of the settings. */
public final class IndexedToggleListener implements IosLikeToggleButton.OnToggleChangedListener {
    public final int kind;

    public IndexedToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onToggleChanged(IosLikeToggleButton view, boolean toggled) {
        new app.transition.TaskDispatcher(kind).setEnhancedModeEnabled(toggled);
    }
}
