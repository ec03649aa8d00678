// Stands in for Fragment transition animation info (obfuscated): c operation holder (library internals, not public API): only the members this project uses.
package androidx.fragment.app;

public class e_2 {
    public Holder c;

    public static class Holder {
        public Object b;
    }
}
