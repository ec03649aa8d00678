// Stand-in for RxJavaPlugins.onError: hands the error to RxJava's global handler.
package plugins;

public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
