/*
 * Two precompiled patterns. IPv4 needs four dotted parts from 0 to 255; IPv6 loosely accepts hex
 * digits, colons and dots, optionally in brackets.
 */
package com.calvenia.vpn.util;

import java.util.regex.Pattern;

/**
 * Patterns of IP address literals.
 */
public final class IpUtils {
    public static final Pattern IPV4_PATTERN = Pattern.compile(
        "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    public static final Pattern IPV6_PATTERN = Pattern.compile("^\\[?[0-9a-fA-F:]*:[0-9a-fA-F:.]*\\]?$");
}
