package com.taobao.cun.bundle.foundation.media.phenix;

import com.taobao.phenix.intf.event.IRetryHandlerOnFailure;

/**
 * Retry for network photos: a failed https load is tried once more over http; anything else is
 * not retried.
 */
public class CunRetryHandler implements IRetryHandlerOnFailure {
    private static final String HTTPS = "https://";

    @Override
    public String getRetryUrl(String failedUrl) {
        if (failedUrl != null && failedUrl.regionMatches(true, 0, HTTPS, 0, HTTPS.length())) {
            return "http://" + failedUrl.substring(HTTPS.length());
        }
        return null;
    }
}
