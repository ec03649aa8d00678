/*
 * Handles a confirm dialog that saves the held value and refreshes the current screen, and doubles
 * as an instance creator that fails with that value as its message.
 */
package app.creator;

import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;
import app.error.ServiceException;
import navigation.Navigator;
import locator.ServiceLocator;
import store.KeyValueStore;
import report.ToastReporter;
import com.calvenia.vpn.R;

public final class LogoutDialogHandler implements InstanceFactory, DialogListener {
    public String payload;

    public LogoutDialogHandler(String payload) {
        this.payload = payload;
    }

    @Override
    public Object createInstance() {
        throw new ServiceException(this.payload, 13);
    }

    @Override
    public void onDialogConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        KeyValueStore.save(this.payload);
        ServiceLocator.get(ToastReporter.class).getClass();
        ToastReporter.show(R.string.setting_saved_restart);
        Navigator.getInstance().refresh();
    }

    /**
     * Cancel does nothing here, not even dismissing the dialog.
     */
    @Override
    public void onDialogCancel(ConfirmDialog dialog) {
    }

    /**
     * Leaves payload null until assigned, so confirm and createInstance would then pass null.
     */
    public LogoutDialogHandler() {
    }
}
