// Stands in for Retrofit ExecutorCallbackCall (obfuscated): b delegate call (library internals, not public API): only the members this project uses.
package F6;

public class m_2 {
    public h_2 callback;
    public Call b;

    /** The delegate call: q() = isCanceled. */
    public interface Call {
        boolean q();
    }
}
