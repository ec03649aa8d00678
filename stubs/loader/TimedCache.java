// Stand-in for Glide's ModelCache (an LruCache of the given size), under the name DelegatingHolder uses.
package loader;

public class TimedCache {
    public final long size;

    public TimedCache(long size) {
        this.size = size;
    }
}
