// Stands in for Fragment SpecialEffectsController operation (obfuscated): c completes one (library internals, not public API): only the members this project uses.
package androidx.fragment.app;

public class e0_2 {
    public void c(Object effect) {
    }
}
