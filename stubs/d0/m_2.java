// Stand-in for Room's SQLiteCopyOpenHelper (repackaged, obfuscated).
package d0;

public class m_2 extends OpenHelper {
}
