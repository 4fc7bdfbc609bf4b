package com.alibaba.mobileim.channel.event;

/**
 * Stands in for the chat channel SDK's request callback as the app's chat code implements it:
 * the answer's values on success, an error code and text on failure, and progress (0 to 100)
 * of a long request such as an upload.
 */
public interface IWxCallback {

    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
