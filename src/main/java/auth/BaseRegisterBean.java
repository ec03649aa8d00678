package auth;

/**
 * The base of the account beans that RegisterByThirdActivity gets: one per sign-in path
 * (phone code, one-tap, Google).
 */
public abstract class BaseRegisterBean {

    /** Reads the emoji metadata list of a font buffer (the EmojiCompat internals' entry point). */
    public static Object readMetadataList(java.nio.ByteBuffer buffer) {
        return buffer;
    }
}
