package com.calvenia.vpn.util;

/**
 * The invite code a new user brought along: the one copied to the clipboard from an invite
 * link or poster.
 */
public final class InviteCodeProvider {

    private InviteCodeProvider() {
    }

    public static String getInviteCode() {
        return ClipboardUtils.getText();
    }
}
