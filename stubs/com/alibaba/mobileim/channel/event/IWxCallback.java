package com.alibaba.mobileim.channel.event;

import unnamed.ResultCallback;

/**
 * Stands in for the chat channel SDK's request callback as the app's chat code implements it:
 * the answer's values on success, an error code and text on failure, and progress (0 to 100)
 * of a long request such as an upload. The channel's requests take it as their ResultCallback:
 * a failure is the error, a code is progress.
 */
public interface IWxCallback extends ResultCallback {

    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);

    default void onFailure(int code, String message) {
        onError(code, message);
    }

    default void onCode(int code) {
        onProgress(code);
    }
}
