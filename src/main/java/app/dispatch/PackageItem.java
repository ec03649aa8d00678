/*
 * Holds one installed app for the picker: its package and display names never change, while its
 * check state flips when the user taps the row.
 */
package app.dispatch;

/**
 * One installed app in the app picker.
 */
public class PackageItem {
    public final String packageName;
    public final String appName;
    public boolean selected;

    public PackageItem(String packageName, String appName, boolean selected) {
        this.packageName = packageName;
        this.appName = appName;
        this.selected = selected;
    }
}
