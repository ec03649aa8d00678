// Stands in for Fragment internals (obfuscated): n pending items (library internals, not public API): only the members this project uses.
package androidx.fragment.app;

public class T_2 {
    public java.util.Collection n = new java.util.ArrayList();
}
