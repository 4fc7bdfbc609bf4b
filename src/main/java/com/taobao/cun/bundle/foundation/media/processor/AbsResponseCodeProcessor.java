/*
 * Abstract hook for two jobs: handling a response code tied to a file id and its type, and
 * building an error description from a failed request's file id, type, URL and throwable.
 */
package com.taobao.cun.bundle.foundation.media.processor;

import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.internal.ResponseCodeProcessorNotification;

public abstract class AbsResponseCodeProcessor {

    public abstract boolean handleResponseCode(int responseCode, FileIdType type, String fileId, ResponseCodeProcessorNotification notification);

    public abstract String describeError(String fileId, FileIdType type, String url, Throwable throwable);
}
