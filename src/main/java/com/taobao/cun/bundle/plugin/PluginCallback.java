/*
 * Receives the outcome of a plugin refresh: a result flagged as cached, or an error.
 */
package com.taobao.cun.bundle.plugin;

import com.taobao.cun.bundle.foundation.network.ResponseMessage;

public interface PluginCallback {
    public void onResult(boolean isCache);

    public void onError(ResponseMessage message);
}
