package app.creator;

/**
 * Holds the shared CallbackHandler of kind 14 (the activities that already show the tun-restart
 * prompt), created on first use.
 */
public final class ModeHandler {
    public static CallbackHandler instance;

    private ModeHandler() {
    }
}
