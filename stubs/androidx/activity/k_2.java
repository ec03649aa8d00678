// Stands in for ComponentActivity ReportFullyDrawnExecutor (obfuscated): b pending runnable (library internals, not public API): only the members this project uses.
package androidx.activity;

public class k_2 {
    public Runnable b;
}
