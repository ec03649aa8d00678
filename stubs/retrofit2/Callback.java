// Stands in for Retrofit Callback (obfuscated) (library internals, not public API): only the members this project uses.
package retrofit2;

public interface Callback {
    void onResponse(http.ExecutorCallbackCall call, Response response);

    void onFailure(http.ExecutorCallbackCall call, Throwable error);
}
