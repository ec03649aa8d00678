// Stands in for a library holder (obfuscated): b the target, b() runs it (library internals, not public API): only the members this project uses.
package N4;

public class i_2 {
    public Target b;

    public interface Target {
        void b();
    }
}
