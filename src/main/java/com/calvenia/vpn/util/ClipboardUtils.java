/*
 * Reads the clipboard's first item as trimmed text through the application context. Each missing
 * step gives null: no clipboard service, no clip, no items, no text, or only blanks.
 */
package com.calvenia.vpn.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import base.AppContext;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** The text of the first clipboard item, trimmed; null when the clipboard holds no text. */
    public static String getText() {
        ClipboardManager clipboard = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // getText returns null for an item that holds only a URI or an Intent.
        CharSequence text = clip.getItemAt(0).getText();
        if (text == null) {
            return null;
        }
        String trimmed = text.toString().trim();
        // Text of only blanks counts as none. For example, "  ab " gives "ab", while "   " gives
        // null.
        return trimmed.isEmpty() ? null : trimmed;
    }
}
