/*
 * Dialog callback for the API-level grant. On grant it re-runs WopcAuth.authorizeApi with the
 * stored param and context. On cancel it reports ERROR_4005 through onFail instead of onError.
 */
package com.taobao.wopc.core.auth;

import com.taobao.wopc.adapter.WopcDialogCallback;
import com.taobao.wopc.core.WopcError;
import com.taobao.wopc.core.data.api.WopcApiParam;

class ApiAuthDialogCallback implements WopcDialogCallback {
    WopcApiParam apiParam;
    WopcAuthContext context;
    WopcAuth auth;

    @Override
    public void onGrant() {
        // 确认后进行API鉴权
        auth.authorizeApi(apiParam, context);
    }

    @Override
    public void onCancel2() {
        // 在API鉴权时，如果点取消授权，则不走授权接口，直接回调错误中
        context.onFail("", WopcError.ERROR_4005);
    }
}
