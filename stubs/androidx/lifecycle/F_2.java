// Stands in for ProcessLifecycleOwner (obfuscated): a started, b resumed, c pause sent, d stop sent, f registry (library internals, not public API): only the members this project uses.
package androidx.lifecycle;

public class F_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public u_2 f;
}
