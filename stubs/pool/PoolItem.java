// Stand-in for a pooled Glide decoder object (GifHeaderParser-like), under the name DelegatingHolder uses.
package pool;

public class PoolItem {
    public Object payload;
    public Object instance;
}
