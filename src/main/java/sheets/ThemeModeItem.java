/*
 * Holds one immutable row of the theme dialog: the mode it picks, its shown title and whether it
 * is the current mode.
 */
package sheets;

import theme.ThemeMode;

/**
 * Row of the theme dialog.
 */
public final class ThemeModeItem {
    public final ThemeMode mode;
    public final String title;
    public final boolean selected;

    public ThemeModeItem(ThemeMode mode, String title, boolean selected) {
        this.mode = mode;
        this.title = title;
        this.selected = selected;
    }
}
