/*
 * Dialog offering two fixed IP modes, "rule" and "global", each with a title and a hint string.
 * The one equal to mode is marked selected. The list is built once in setupWindow and is not
 * refreshed afterwards. Row clicks go to an ActionDispatcher bound to this dialog, and the
 * callback field is not assigned here.
 */
package app.payment.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.R;

import java.util.ArrayList;

import app.dialog.LightStatusBarDialog;
import app.dispatch.PackageAdapter;
import app.dispatch.ActionDispatcher;
import app.home.HallActionListener;

public final class RuleModeDialog extends LightStatusBarDialog {

    /**
     * Compared with equals called on the constants, so a null or unrecognised value marks neither
     * option as selected.
     */
    public final String mode;
    public RecyclerView recyclerView;
    public PackageAdapter modeAdapter;
    public HallActionListener callback;

    public RuleModeDialog(FragmentActivity activity, String currentMode) {
        super(activity);
        this.mode = currentMode;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.freemium_download_hint1;
    }

    @Override
    public final int getNavBarViewId() {
        return R.id.vpn_pro_disabled;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        setLightNavigationBars(true);

        recyclerView = (RecyclerView)findViewById(R.id.flag);
        modeAdapter = new PackageAdapter(R.layout.item_pkg_mode, 4, null);
        modeAdapter.listener = new ActionDispatcher(this, 15);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(2));
        recyclerView.setAdapter(modeAdapter);

        // Holds the two entries, in the order rule then global, which is the order the rows show.
        ArrayList list = new ArrayList(2);

        final boolean ruleSelected = "rule".equals(mode);
        String ruleTitle = getContext().getString(R.string.ip_rule_mode);
        String ruleHint = getContext().getString(R.string.ip_rule_mode_hint);
        list.add(new ModeOption("rule", ruleTitle, ruleHint, ruleSelected));

        String globalTitle = getContext().getString(R.string.ip_global_mode);
        String globalHint = getContext().getString(R.string.ip_global_mode_hint);
        boolean globalSelected = "global".equals(mode);
        list.add(new ModeOption("global", globalTitle, globalHint, globalSelected));

        // The data is set after the adapter is attached to the recycler.
        modeAdapter.setData(list);
    }
}
