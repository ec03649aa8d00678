// Stand-in for XXPermissions' OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List permissions, boolean allGranted);

    default void onDenied(List permissions, boolean doNotAskAgain) {
    }
}
