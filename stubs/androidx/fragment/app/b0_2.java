// Stands in for FragmentManager internals (obfuscated): e state restorer (library internals, not public API): only the members this project uses.
package androidx.fragment.app;

public class b0_2 {
    public Restorer e;

    public static class Restorer {
        public void l(android.os.Bundle bundle) {
        }
    }
}
