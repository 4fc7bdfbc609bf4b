/*
 * Receives the result of an adjust-order request for the purchase screen. Success rebuilds the
 * view from the response bytes. Failure dismisses the progress view, reloads if a change is still
 * pending, reacts to the error code and records a front trace tagged with the adjusted component.
 */
package com.taobao.tao.purchase.network;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class AdjustOrderQueryListener implements QueryListener {

    private PurchaseCoreActivity activity;
    private Component adjustComponent;

    public AdjustOrderQueryListener(PurchaseCoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Set before the request so a failure trace can name the component that was adjusted; the
     * trace gets null when this was never called.
     */
    public void setAdjustComponent(Component adjustComponent) {
        this.adjustComponent = adjustComponent;
    }

    @Override
    public void onSuccess(byte[] response) {
        activity.viewBuilder.buildView(response);
    }

    @Override
    public void onFailure(String code, String msg, byte[] response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        activity.viewBuilder.dismissProgressView();
        if (activity.buyEngine.hasPendingChange()) {
            activity.viewBuilder.reloadData();
        }
        if ("FAIL_SYS_SESSION_EXPIRED".equals(code)) {
            activity.finish();
        } else if ("NO_ADDRESS".equals(code)) {
            activity.viewBuilder.dealWithNoAddress();
        } else {
            if (PurchaseUtils.isDebuggable(activity)) {
                // In debuggable builds the code is appended to the message, so both the toast and
                // the trace's msg carry it.
                msg = msg + code;
            }
            PurchaseUtils.showToast(msg, activity);
        }
        JSONObject errorInfo = new JSONObject();
        errorInfo.put("msg", msg);
        errorInfo.put("errorCode", code);
        PurchaseUtils.startFrontTrace(activity, "adjustOrderRequest", "800002", "adjust提交出错", errorInfo, this.adjustComponent);
    }
}
