// Stands in for Retrofit ExecutorCallbackCall callback wrapper (obfuscated): c the call (library internals, not public API): only the members this project uses.
package A0;

public class d {
    public Object c;
}
