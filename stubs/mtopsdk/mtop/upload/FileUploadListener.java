/*
 * Stand-in for the API gateway client's older upload listener (outside SDK, not available).
 */
package mtopsdk.mtop.upload;

public interface FileUploadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish(String url);

    void onError(String errorCode, String errorMsg);
}
