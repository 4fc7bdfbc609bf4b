/*
 * Receives a page-content request's outcome, tagged with the request id: parsed component wrappers
 * on success, otherwise the failure message.
 */
package com.taobao.cun.bundle.dynamic;

import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.List;

public interface IDynamicCallback {
    
    void onSuccess(int requestId,List<ComponentDataWrapper> components);

    void onFailure(int requestId, ResponseMessage responseMessage);
}
