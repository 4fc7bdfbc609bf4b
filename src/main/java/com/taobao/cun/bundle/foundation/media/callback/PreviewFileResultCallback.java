/*
 * Callback for a file preview: it reports the start, load progress in bytes, an error code with
 * its message, or readiness with a CancelableWrapper.
 */
package com.taobao.cun.bundle.foundation.media.callback;

import com.taobao.cun.bundle.foundation.media.wrapper.CancelableWrapper;

public interface PreviewFileResultCallback {
    void onStart();

    void onReady(CancelableWrapper cancelableWrapper);

    void onError(int errCode, String errMsg);

    void onProgress(long loadBytes, long totalBytes);
}
