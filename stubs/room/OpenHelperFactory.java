// Stand-in for Room's FrameworkSQLiteOpenHelperFactory (repackaged, obfuscated merged name with a kind).
package room;

public class OpenHelperFactory {
    public final int kind;

    public OpenHelperFactory(int kind) {
        this.kind = kind;
    }
}
