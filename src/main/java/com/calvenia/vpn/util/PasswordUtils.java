package com.calvenia.vpn.util;

import java.util.regex.Pattern;

/**
 * The password rule of every screen that sets one (register, set and change password):
 * 6 to 20 characters, no blanks.
 */
public final class PasswordUtils {
    private static final Pattern RULE = Pattern.compile("^\\S{6,20}$");

    private PasswordUtils() {
    }

    public static boolean isValid(String password) {
        return password != null && RULE.matcher(password).matches();
    }
}
