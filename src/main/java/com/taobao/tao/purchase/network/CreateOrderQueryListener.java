/*
 * Handles the create-order response. On success it decodes the body as UTF-8 JSON and hands its
 * data object to the injected payment invoker, first showing a notice when only part of the order
 * succeeded. On failure it dismisses the progress view, then by code closes the screen, passes the
 * body to the injected binder, or shows an error dialog, and records a front trace for every
 * failure.
 */
package com.taobao.tao.purchase.network;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.pnf.dex2jar3;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.ui.dialog.TradeAlertDialog;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.definition.AlipayBinder;
import com.taobao.tao.purchase.definition.AlipayInvoker;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.utils.PurchaseUtils;

import java.io.UnsupportedEncodingException;

public class CreateOrderQueryListener implements QueryListener {

    /**
     * Filled by InjectEngine in the constructor; the failure path checks the binder's get() for
     * null before use.
     */
    @ExternalInject
    public Lazy<AlipayBinder> alipayBinder;

    @ExternalInject
    public Lazy<AlipayInvoker> alipayInvoker;

    private PurchaseCoreActivity activity;

    public CreateOrderQueryListener(PurchaseCoreActivity activity) {
        this.activity = activity;
        InjectEngine.inject(this);
    }

    @Override
    public void onSuccess(byte[] response) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ProfileWrapper.forwardL();
        ProfileWrapper.forwardM();
        ProfileWrapper.forwardN();
        // Dismissed before any parsing, so the progress view closes even when the body is empty or
        // lacks a data object.
        activity.viewBuilder.dismissProgressView();
        // A null body, a null parsed root or a missing data object ends the method quietly without
        // calling the invoker.
        if (response == null) {
            return;
        }
        String json = null;
        try {
            json = new String(response, "utf-8");
        } catch (final UnsupportedEncodingException e) {
            // utf-8 is always available
        }
        final JSONObject jRootObj = JSONObject.parseObject(json);
        if (jRootObj == null) {
            return;
        }
        final JSONObject payload = jRootObj.getJSONObject("data");
        if (payload == null) {
            return;
        }
        // A missing partSuccess key reads as false, so the invoker runs right away.
        final boolean partSuccess = payload.getBooleanValue("partSuccess");
        if (partSuccess) {
            final TradeAlertDialog dialog = new TradeAlertDialog();
            dialog.setBackCancelable(false);
            dialog.setMessage("部分宝贝下单成功，请先付款抢下，未成功宝贝已退回购物车~");
            dialog.setCancelOnTouchOutside(true);
            dialog.setTitle("提示");
            dialog.show(activity.getFragmentManager(), "");
            // With partial success the invoker runs only after the buyer confirms the notice.
            dialog.setPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    alipayInvoker.get().invoke(activity, payload);
                }
            });
        } else {
            alipayInvoker.get().invoke(activity, payload);
        }
    }

    @Override
    public void onFailure(String code, String msg, byte[] response) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ProfileWrapper.forwardPairB(code, msg);
        ProfileWrapper.forwardM();
        ProfileWrapper.forwardN();
        activity.viewBuilder.dismissProgressView();
        if ("FAIL_SYS_SESSION_EXPIRED".equals(code)) {
            activity.finish();
        } else if ("BUYER_ALIPAY_NOT_FOUND".equals(code)) {
            // Binding needs both an injected binder and a response body; the screen closes
            // afterwards in either case.
            if (alipayBinder.get() != null && response != null) {
                String json = null;
                try {
                    json = new String(response, "utf-8");
                } catch (final UnsupportedEncodingException e) {
                    // utf-8 is always available
                }
                final JSONObject jRootObj = JSONObject.parseObject(json);
                alipayBinder.get().bind(activity, jRootObj);
            }
            activity.finish();
        } else {
            if (PurchaseUtils.isDebuggable(activity)) {
                msg = msg + code;
            }
            final TradeAlertDialog dialog = new TradeAlertDialog();
            dialog.setBackCancelable(false);
            dialog.setMessage(msg);
            dialog.setCancelOnTouchOutside(true);
            dialog.setTitle("购买失败");
            dialog.show(activity.getFragmentManager(), "");
            // For this code no positive listener is set, so the dialog's button does not close the
            // screen as it does for the other codes.
            if (!"SELECTED_CUSTOM_SERVICE_NOTUSE".equals(code)) {
                dialog.setPositiveListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
            }
        }
        // Recorded for every failure code, including those that already finished the activity; msg
        // carries the appended code in debuggable builds.
        JSONObject errorInfo = new JSONObject();
        errorInfo.put("msg", msg);
        errorInfo.put("errorCode", code);
        PurchaseUtils.startFrontTrace(activity, "createOrderRequest", "800004", "create提交出错", errorInfo, null);
    }

}
