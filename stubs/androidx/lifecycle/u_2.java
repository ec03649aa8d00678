// Stands in for LifecycleRegistry (obfuscated): e handles an event (library internals, not public API): only the members this project uses.
package androidx.lifecycle;

public class u_2 {
    public void e(Lifecycle.Event event) {
    }
}
