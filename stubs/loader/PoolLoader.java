// Stand-in for a Glide ModelLoader over an ObjectPool, under the name DelegatingHolder uses.
package loader;

public class PoolLoader implements ModelLoader {
    public final ObjectPool pool;
    public final int kind;

    public PoolLoader(ObjectPool pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }
}
