// Stands in for Retrofit ExecutorCallbackCall (obfuscated): delegate the delegate call (library internals, not public API): only the members this project uses.
package http;

public class ExecutorCallbackCall {
    public retrofit2.Callback callback;
    public Call delegate;

    /** The delegate call. */
    public interface Call {
        boolean isCanceled();
    }
}
