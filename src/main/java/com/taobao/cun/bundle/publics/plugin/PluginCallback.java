/*
 * Plugin refresh callback; onSuccess receives true when answered from cache, false after a fetch.
 */
package com.taobao.cun.bundle.publics.plugin;

import com.taobao.cun.bundle.foundation.network.ResponseMessage;

public interface PluginCallback {

    void onSuccess(boolean strategy);

    void onFailure(ResponseMessage error);

}
