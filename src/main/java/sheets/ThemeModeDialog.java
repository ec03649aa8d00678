/*
 * Shows a theme mode picker. setupWindow fills a PackageAdapter with three ThemeModeItem rows
 * (follow system, light, dark) and marks the row that equals the mode passed in. Row actions go to
 * an ActionDispatcher of kind 11 built on this dialog. The layout and the nav bar view come from
 * the two overrides.
 */
package sheets;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.R;

import java.util.ArrayList;

import app.dialog.LightStatusBarDialog;
import app.dispatch.PackageAdapter;
import app.dispatch.ActionDispatcher;
import app.dispatch.ThemeModeCallback;
import theme.ThemeMode;

/**
 * Picker of the theme mode with the current one marked; the pick goes to ActionDispatcher kind 11.
 */
public final class ThemeModeDialog extends LightStatusBarDialog {
    public final ThemeMode mode;
    public PackageAdapter modeAdapter;
    public ThemeModeCallback callback;

    public ThemeModeDialog(Activity activity, ThemeMode mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.freemium_download_hint1;
    }

    @Override
    public int getNavBarViewId() {
        return R.id.vpn_pro_disabled;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        RecyclerView list = findViewById(R.id.flag);
        modeAdapter = new PackageAdapter(R.layout.item_pkg_mode, 6, null);
        modeAdapter.listener = new ActionDispatcher(this, 11);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(modeAdapter);
        ArrayList items = new ArrayList();
        // If mode is one of these three, exactly one row is marked; a null mode marks none.
        items.add(new ThemeModeItem(ThemeMode.FOLLOW_SYSTEM, getContext().getString(R.string.common_template_follow_system), mode == ThemeMode.FOLLOW_SYSTEM));
        items.add(new ThemeModeItem(ThemeMode.LIGHT, getContext().getString(R.string.common_light_mode), mode == ThemeMode.LIGHT));
        items.add(new ThemeModeItem(ThemeMode.DARK, getContext().getString(R.string.common_dark_mode), mode == ThemeMode.DARK));
        // Data is set after the adapter is attached, with the rows in the fixed order system,
        // light, dark.
        modeAdapter.setData(items);
    }
}
