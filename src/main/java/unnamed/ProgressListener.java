/*
 * Receives integer progress updates through a single onProgress call.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int progress);
}
