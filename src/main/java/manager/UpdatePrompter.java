package manager;

import android.app.Activity;
import android.app.AlertDialog;

import com.calvenia.centralhub.services.config.beans.AndroidBean;

import login.UpdateCallback;

/**
 * Shows the update on offer; its button opens the download, and closing it ends the update step.
 */
public class UpdatePrompter {
    public static UpdatePrompter instance;

    public void show(Activity activity, AndroidBean bean, UpdateCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(bean.getVersion_name())
                .setMessage(bean.getDesc())
                .setPositiveButton(android.R.string.ok, (d, which) -> navigation.Navigator.getInstance().openUrl(bean.getUrl()))
                .setOnDismissListener(d -> callback.onClosed())
                .show();
    }
}
