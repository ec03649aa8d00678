package app.dispatch;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calvenia.vpn.ui.AccessControlPackageActivity;
import com.calvenia.vpn.ui.common.CommonNavView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The app picker's helper: it loads the installed apps (call, on a background thread), shows
 * them (accept), flips an app's check mark (onItemAction) and closes the picker with the
 * selection from the top bar's back (onBack).
 */
public class NavListener implements CommonNavView.Listener, PackageAdapter.ActionListener, Callable<List<PackageItem>>, Consumer<List<PackageItem>> {
    public final AccessControlPackageActivity activity;

    public NavListener(AccessControlPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.finishWithSelection();
    }

    @Override
    public void onItemAction(PackageAdapter adapter, int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        PackageItem item = (PackageItem) adapter.getData().get(position);
        item.selected = !item.selected;
        adapter.notifyItemChanged(position);
    }

    /** The installed apps other than this one, by name, the saved choice ticked. */
    @Override
    public List<PackageItem> call() {
        PackageManager pm = activity.getPackageManager();
        List<PackageItem> result = new ArrayList<>();
        java.util.Set<String> saved = com.tencent.mmkv.MMKV.defaultMMKV().decodeStringSet("access_control_packages");
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (info.packageName.equals(activity.getPackageName())) {
                continue;
            }
            result.add(new PackageItem(info.packageName, String.valueOf(info.loadLabel(pm)), saved != null && saved.contains(info.packageName)));
        }
        Collections.sort(result, (a, b) -> a.appName.compareToIgnoreCase(b.appName));
        return result;
    }

    @Override
    public void accept(List<PackageItem> packages) {
        activity.allPackages = packages;
        activity.packageAdapter.setList(activity.filterPackages(activity.searchInput.getText().toString().trim()));
    }
}
