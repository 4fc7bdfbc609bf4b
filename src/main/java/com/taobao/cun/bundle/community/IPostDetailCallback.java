/*
 * Callback that receives either the loaded post detail or the failure response, each tagged with
 * the request's actionId.
 */
package com.taobao.cun.bundle.community;

import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

public interface IPostDetailCallback {
    public void onDetailLoaded(int actionId, PostDetailModel result);

    public void onDetailFailure(int actionId, ResponseMessage message);
}
