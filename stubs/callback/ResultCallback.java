// Stand-in for a download-progress callback (progress, error, retry), all no-ops in DelegatingHolder.
package callback;

public interface ResultCallback {
    void onProgress(int index, float progress);

    void onError(int errorCode);

    void onRetry(int errorCode);
}
