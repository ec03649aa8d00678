/*
 * Serves two settings flows with one object. As an activity-result callback it stores the packages
 * picked on the access-control screen. As an RxJava consumer it tells the user the speed test
 * finished and ignores the value.
 */
package dispatch;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calvenia.vpn.ui.AccessControlPackageActivity;
import com.calvenia.vpn.ui.SettingActivity;

import io.reactivex.functions.Consumer;

/** Settings results: the access-control pick (saved in MMKV "access_control_packages") and the end of the speed test. */
public final class SettingCallback implements ActivityResultCallback<ActivityResult>, Consumer<Object> {
    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick or a result without data leaves the stored set as it was.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            java.util.ArrayList<String> packages = result.getData().getStringArrayListExtra(AccessControlPackageActivity.EXTRA_PACKAGES);
            // The list becomes a set, so duplicates collapse and order is lost; a missing extra
            // stores null.
            com.tencent.mmkv.MMKV.defaultMMKV().encode("access_control_packages", packages == null ? null : new java.util.HashSet<>(packages));
        }
    }

    @Override
    public void accept(Object value) {
        report.ToastReporter.showMessage(com.calvenia.vpn.R.string.common_speed_test_done);
    }
}
