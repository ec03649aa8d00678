package com.calvenia.vpn;

/**
 * The VPN service state the app reads.
 */
public final class VPNProvider {
    /** 0 stopped, 1 starting, 2 running. */
    public static volatile int state;
}
