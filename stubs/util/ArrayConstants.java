// Stand-in for a library's shared empty-array constants.
package util;

public final class ArrayConstants {
    public static final char[] EMPTY_CHARS = new char[0];

    private ArrayConstants() {
    }
}
