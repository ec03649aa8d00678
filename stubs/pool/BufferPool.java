// Stand-in for Glide's ArrayPool, under the name MultiHolder uses.
package pool;

public class BufferPool {
    public Object get(Class arrayClass, int size) {
        return new byte[size];
    }

    public void put(Object array) {
    }
}
