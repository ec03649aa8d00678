package base;

import android.view.View;

/**
 * A screen with a toolbar whose back button closes the screen (through the back dispatcher, so
 * the screen's own back callbacks still run).
 */
public abstract class BaseToolbarActivity extends BaseActivity {
    @Override
    protected void bindToolbar() {
        super.bindToolbar();
        if (toolbar instanceof androidx.appcompat.widget.Toolbar) {
            ((androidx.appcompat.widget.Toolbar) toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        } else if (toolbar instanceof com.calvenia.vpn.ui.common.CommonNavView) {
            ((com.calvenia.vpn.ui.common.CommonNavView) toolbar).setListener(() -> getOnBackPressedDispatcher().onBackPressed());
        } else if (toolbar != null) {
            View back = toolbar.findViewWithTag("back");
            if (back != null) {
                back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
            }
        }
    }
}
