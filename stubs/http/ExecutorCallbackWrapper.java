// Stands in for Retrofit ExecutorCallbackCall callback wrapper (obfuscated): call the call (library internals, not public API): only the members this project uses.
package http;

public class ExecutorCallbackWrapper {
    public Object call;
}
