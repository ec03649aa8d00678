// Stand-in for Retrofit's CompletableFuture call-adapter future, under the name MultiHolder uses.
package http;

import java.util.concurrent.CompletableFuture;

public class ResponseFuture extends CompletableFuture {
}
