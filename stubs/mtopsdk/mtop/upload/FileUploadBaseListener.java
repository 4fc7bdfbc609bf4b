/*
 * Stand-in for the API gateway client's FileUploadBaseListener (outside SDK, not available): hears,
 * on the main thread, how an upload goes; FileUploadMgr calls onStart, onProgress, the two-argument
 * onFinish and the three-argument onError.
 */
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public interface FileUploadBaseListener extends FileUploadListener {

    void onFinish(UploadFileInfo fileInfo, String url);

    void onError(String errorType, String errorCode, String errorMsg);
}
