// Stands in for Fragment internals (obfuscated): P manager, d_2 saved state (library internals, not public API): only the members this project uses.
package androidx.fragment.app;

public class z_2 {
    public b0_2 P;
    public android.os.Bundle d_2;
}
