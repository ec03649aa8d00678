// Stand-in for Room's FrameworkSQLiteOpenHelperFactory (repackaged, obfuscated merged name with a kind).
package A5;

public class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }
}
