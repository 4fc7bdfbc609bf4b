/*
 * Callback base whose onStart, onResponse and onFailure are empty, so a caller overrides only the
 * events it needs.
 */
package com.taobao.cun.bundle.business.ann.model;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

public class AnnNetWorkCallback {
    public void onStart(ApiExecutor apiExecutor) {
    }

    public void onResponse(AnnCommonResponse response) {
    }

    public void onFailure(ResponseMessage errorResp) {
    }
}
