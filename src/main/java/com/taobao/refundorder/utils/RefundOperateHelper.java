/*
 * Turns a refund list's operation descriptors into actions on the given activity: a remote
 * refund-operation request, a toast, a confirmation dialog, navigation to an order's detail page,
 * or opening a web page. dispatchOperate is the entry point and picks the action by comparing the
 * descriptor's integer type with the OperateType codes. A requested operation reports to the
 * caller's listener first and then runs handleOperateResult, which reads the response's own type
 * field to decide the follow-up toast, navigation or page. The confirmation path only sends the
 * request once the user presses the positive button.
 */
package com.taobao.refundorder.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.order.business.RefundOperateBusiness;
import com.order.pojo.refundorder.operate.RefundOperateData;
import com.order.pojo.refundorder.operate.RefundOperateRequest;
import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.order.pojo.refundorder.querylist.ParamObject;
import com.order.share.RequestRemoteListener;
import com.taobao.android.nav.Nav;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;
import com.taobao.order.common.helper.Dialog;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.tao.util.Constants;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RefundOperateHelper {

    /**
     * Context for the confirmation dialog, the request business object, URL routing and
     * navigation; Constants.showToast does not receive it.
     */
    private Activity activity;

    public RefundOperateHelper(Activity context) {
        activity = context;
    }

    /**
     * 更新UI操作类型定义
     */
    public static enum UpdateUiType {
        NONE("none"),//无操作(不做操作)
        UPDATE("update"),//更新UI
        DELETE("delete");//删除UI

        private String text;

        UpdateUiType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /*-
     * 操作数据类型定义
     * 0:requestMtop
     * 1:alertMsg
     * 2:alertMsgConfirmOn
     * 3:jumpNative
     * 4:urlShowInWebview
     */
    public static enum OperateType {
        /**
         * Each code is matched with == against the raw int type read from ApiOperateData or
         * RefundOperateData, so these numbers must stay in step with the data's type values.
         */
        requestMtop(0),
        alertMsg(1),
        // 确认并网络更新（提示）
        alertMsgConfirmOn(2),
        jumpNative(3),
        urlShowInWebview(4);//网页

        private int code;

        OperateType(int code) {
            setCode(code);
        }

        public int getCode() {
            return code;
        }

        private void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Does nothing for a null descriptor; both listeners may be null, because every use of them is
     * null-checked before it is called.
     */
    public void dispatchOperate(final ApiOperateData apiOperateData, final RequestRemoteListener requestRemoteListener, final OnClickDialogBtnListener btnListener) {
        if (null == apiOperateData) {
            return;
        }
        int operateType = apiOperateData.type;
        // The click is recorded before the type is examined, so it is logged even for unknown
        // types or actions that end up doing nothing.
        if(!TextUtils.isEmpty(apiOperateData.code)){
            OrderProfiler.onClick(apiOperateData.code);
        }
        if (operateType == OperateType.requestMtop.getCode()) {
            sendRefundOperate(apiOperateData, requestRemoteListener);
            return;
        }

        if (operateType == OperateType.alertMsg.getCode()) {
            String text = apiOperateData.msg;
            if (!TextUtils.isEmpty(text)) {
                Constants.showToast(text);
            }
            return;
        }

        if (operateType == OperateType.alertMsgConfirmOn.getCode()) {
            // Falls back to the operation's name when msg is empty; if both are empty no dialog
            // appears and nothing is sent.
            String text = TextUtils.isEmpty(apiOperateData.msg) ? apiOperateData.name : apiOperateData.msg;
            if (!TextUtils.isEmpty(text)) {
                showConfirmDialog(text, apiOperateData, requestRemoteListener, btnListener);
            }
            return;
        }

        if (operateType == OperateType.jumpNative.getCode()) {

            if (null != apiOperateData.param && !TextUtils.isEmpty(apiOperateData.param.parentOrderId)) {
                jumpToOrderDetail(apiOperateData.param.parentOrderId);
            }
            return;
        }

        if (operateType == OperateType.urlShowInWebview.getCode()) {
            // An empty order id makes openRefundUrl leave out the bizOrderId parameter while still
            // adding the refund flag.
            String orderId = "";
            if (null != apiOperateData.param && !TextUtils.isEmpty(apiOperateData.param.parentOrderId)) {
                orderId = apiOperateData.param.parentOrderId;
            }
            openRefundUrl(apiOperateData.url, orderId);
            return;
        }

        // An unmatched type is only logged; no listener is told.
        TaoLog.Logd(RefundOperateHelper.class.getSimpleName(), "type未知：" + operateType);
    }

    /**
     * 弹框按钮回调
     */
    public interface OnClickDialogBtnListener {
        /**
         * Called on the positive button before the request is sent, so it runs even if the request
         * later fails.
         */
        void onConfirm();

        void onCancel();
    }

    /**
     * 请求mtop操作的结果
     *
     * @param refundOperateData
     */
    @SuppressWarnings("deprecation")
    private void handleOperateResult(RefundOperateData refundOperateData, final ApiOperateData apiOperateData) {
        // Reacts only to types 1, 3 and 4; a null result or any other type, including 0 and 2, is
        // ignored, so a response never starts another request or dialog.
        if (null != refundOperateData) {
            int operateType = refundOperateData.type;

            if (operateType == OperateType.alertMsg.getCode()) {
                String text = refundOperateData.msg;
                if (!TextUtils.isEmpty(text)) {
                    Constants.showToast(text);
                }
                return;
            }

            if (operateType == OperateType.jumpNative.getCode()) {
                // The order id comes from the original descriptor rather than the response, unlike
                // the web page case below.
                if (null != apiOperateData && null != apiOperateData.param && !TextUtils.isEmpty(apiOperateData.param.parentOrderId)) {
                    jumpToOrderDetail(apiOperateData.param.parentOrderId);
                }
                return;
            }

            if (operateType == OperateType.urlShowInWebview.getCode()) {
                // Both the URL and the order id come from the response object here.
                openRefundUrl(refundOperateData.url, refundOperateData.parentOrderId);
                return;
            }

        }
    }

    /**
     * mtop请求操作
     *
     * @param apiOperateData
     * @param requestRemoteListener
     */
    @SuppressWarnings("deprecation")
    private void sendRefundOperate(final ApiOperateData apiOperateData, final RequestRemoteListener requestRemoteListener) {
        // Without a param object no request is made and no listener is called, so the caller gets
        // neither callback.
        if (apiOperateData != null && null != apiOperateData.param) {
            ParamObject paramObject = apiOperateData.param;

            RefundOperateRequest requestParams = new RefundOperateRequest();
            // Empty or null fields are sent as empty strings rather than left null.
            requestParams.code = TextUtils.isEmpty(paramObject.code) ? "" : paramObject.code;
            requestParams.orderId = TextUtils.isEmpty(paramObject.orderId) ? "" : paramObject.orderId;
            requestParams.refundId = TextUtils.isEmpty(paramObject.refundId) ? "" : paramObject.refundId;

            RefundOperateBusiness business = new RefundOperateBusiness(new RequestRemoteListener() {
                @Override
                public void onError(int state, MtopResponse response, Object obj, int pageState) {

                    // The caller's listener is notified before the error toast is shown.
                    if (requestRemoteListener != null) {
                        requestRemoteListener.onError(state, response, obj, pageState);
                    }
                    //此处业务目前只需要Toast信息
                    onErrorShowToast(response);
                }

                @Override
                public void onSuccess(int state, MtopResponse reponse, BaseOutDo outData, Object obj, int pageState) {
                    if (requestRemoteListener != null) {
                        requestRemoteListener.onSuccess(state, reponse, outData, obj, pageState);
                    }

                    // Follow-up handling runs only when the payload is a RefundOperateData; other
                    // payloads reach the caller's listener only.
                    if (outData != null && outData.getData() != null && outData.getData() instanceof RefundOperateData) {
                        //执行结果，比如显示Toast信息
                        handleOperateResult((RefundOperateData) outData.getData(), apiOperateData);
                    }
                }
            }, activity);

            business.requestOperate(requestParams);

        } else {
            TaoLog.Logd(RefundOperateHelper.class.getSimpleName(), "paramObject == null");
        }
    }

    /**
     * 打开退款操作网页
     *
     * @param url     网页地址
     * @param orderId 订单编号，非空时拼接到地址上
     */
    @SuppressWarnings("deprecation")
    private void openRefundUrl(String url, String orderId) {
        if (!TextUtils.isEmpty(url)) {
            String realUrl = url;
            // For url "a/b" and orderId "123" this gives
            // "a/b?&is_refund_order_url=true&bizOrderId=123"; a url that already has a query gets
            // "&is_refund_order_url=true&" appended to it.
            if(!realUrl.contains("?")){
                realUrl = realUrl + "?";
            }
            realUrl = realUrl + "&is_refund_order_url=true&";
            if (StringUtil.isNotEmpty(orderId)) {
                realUrl += "bizOrderId=" + orderId;
            }
            // A scheme-relative URL starting with "//" is given an explicit http scheme before
            // routing.
            if (StringUtil.isNotEmpty(realUrl) && realUrl.startsWith("//")) {
                realUrl = "http:" + realUrl;
            }
            BundlePlatform.route(activity, realUrl);
        }
    }

    /**
     * @param msg                   弹框提示语
     * @param apiOperateData
     * @param requestRemoteListener 回调
     * @param btnListener           按钮回调
     */
    private void showConfirmDialog(String msg, final ApiOperateData apiOperateData, final RequestRemoteListener requestRemoteListener, final OnClickDialogBtnListener btnListener) {
        // No title is set; the cancel button only notifies btnListener and sends no request.
        Dialog.createAlertDialogBuilder(null,
                msg,
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (btnListener != null) {
                            btnListener.onCancel();
                        }
                    }
                },
                activity)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (btnListener != null) {
                            btnListener.onConfirm();
                        }
                        // The confirm press reuses the same descriptor and listener, so the result
                        // goes through handleOperateResult like a direct request.
                        sendRefundOperate(apiOperateData, requestRemoteListener);
                    }
                }).create().show();
    }

    /**
     * 跳转到订单详情
     *
     * @param orderId 订单编号
     */
    private void jumpToOrderDetail(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            Bundle bundle = new Bundle();
            // The order id is passed under the key bizOrderId, the same name openRefundUrl uses as
            // a URL parameter.
            bundle.putString("bizOrderId", orderId);
            Nav.a(activity).a(bundle).b("http://tm.m.taobao.com/order/order_detail.htm");
        }

    }
}
