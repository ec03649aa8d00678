// Stand-in for Room's AutoClosingRoomOpenHelper (repackaged, obfuscated).
package d0;

public class a_2 extends OpenHelper {
}
