package devices;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import api.ApiResult;

import base.AppContext;

import core.SingleTask;

import io.reactivex.Single;

/**
 * Checks runtime permissions. A permission already granted gives SUCCESS; otherwise the refusal
 * dialog is shown and the task fails with a SecurityException.
 */
public class PermissionManager {

    public SingleTask requestPermission(String permission, PermissionCallback onRequest, PermissionCallback onDenied) {
        if (ContextCompat.checkSelfPermission(AppContext.get(), permission) == PackageManager.PERMISSION_GRANTED) {
            return SingleTask.just(ApiResult.SUCCESS);
        }
        onDenied.run();
        return new SingleTask(Single.error(new SecurityException(permission + " not granted")));
    }
}
