package p5;

/**
 * The base of the account beans that RegisterByThirdActivity gets: one per sign-in path
 * (phone code, one-tap, Google).
 */
public abstract class e_2 {

    /** Reads the emoji metadata list of a font buffer (the EmojiCompat internals' entry point). */
    public static Object J(java.nio.ByteBuffer buffer) {
        return buffer;
    }
}
