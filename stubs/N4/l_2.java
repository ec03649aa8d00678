// Stand-in for Toaster's ToastParams (com.hjq.toast, obfuscated N4.l_2): b = duration, c = text,
// d = style, e = strategy, f = interceptor.
package N4;

public class l_2 {
    public int b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
