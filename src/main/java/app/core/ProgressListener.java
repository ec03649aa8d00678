package app.core;

/**
 * Told how many bytes of a transfer are done out of the total.
 */
public interface ProgressListener {
    void onProgress(long done, long total);
}
