package devices;

import android.app.Activity;

import base.ActivityStack;

import java.util.LinkedList;

import prompts.PermissionDialog;

/**
 * Shows a permission dialog on the top screen: kind 0 before the request, 1 after a refusal.
 */
public class PermissionCallback implements Runnable {
    public final PermissionManager manager;
    public final PermissionDialog dialog;
    public final int kind;

    public PermissionCallback(PermissionManager manager, PermissionDialog dialog, int kind) {
        this.manager = manager;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        LinkedList<Activity> activities = ActivityStack.instance.getActivities();
        if (!activities.isEmpty()) {
            dialog.show(activities.getLast());
        }
    }
}
