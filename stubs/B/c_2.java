// Stands in for androidx.credentials Credential (obfuscated): a type, b data (not on the class path): only the members this project uses.
package B;

public class c_2 {
    public final Object a;
    public final Object b;

    public c_2(Object type, Object data) {
        this.a = type;
        this.b = data;
    }
}
