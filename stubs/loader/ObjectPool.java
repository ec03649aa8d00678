// Stand-in for a Glide loader's backing pool, under the name DelegatingHolder uses.
package loader;

public class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
