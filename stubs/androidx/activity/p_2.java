// Stands in for FullyDrawnReporter (obfuscated): a reports (library internals, not public API): only the members this project uses.
package androidx.activity;

public class p_2 {
    public static void a(p_2 reporter) {
    }
}
