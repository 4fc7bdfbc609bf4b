/*
 * Declares the callbacks a download reports through: percentage progress, an error code with a
 * message, and the saved path on completion.
 */
package unnamed;

public interface DownloadListener2 {

    public static interface Callback {
        public void onProgress(int value);
        public void onError(int errorCode, String errorMessage);
        public void onComplete(String savedPath);
    }
}
