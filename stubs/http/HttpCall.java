// Stand-in for Retrofit's Call, under the name MultiHolder and DelegatingHolder use.
package http;

public interface HttpCall {
    void enqueue(ResponseCallback callback);
}
