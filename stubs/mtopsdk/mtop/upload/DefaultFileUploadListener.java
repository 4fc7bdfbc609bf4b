/*
 * Stand-in for the API gateway client's DefaultFileUploadListener (outside SDK, not available): an
 * upload listener that ignores every call, for subclasses to pick from.
 */
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class DefaultFileUploadListener implements FileUploadBaseListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish(String url) {
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
    }

    @Override
    public void onFinish(UploadFileInfo fileInfo, String url) {
    }

    @Override
    public void onError(String errorType, String errorCode, String errorMsg) {
    }
}
