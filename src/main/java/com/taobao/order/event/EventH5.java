/*
 * Handles code 10 by opening the event's URL through NavigateHelper. For a "wirelessRefund" basic
 * info code, it instead refreshes the order detail and list pages and opens the URL with a refund
 * bundle. When basic info exists, its code and the main order id are stored as click params, which
 * AbsOrderSubscriber.handleEvent then passes to OrderProfiler.
 */
package com.taobao.order.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.order.common.helper.ActivityHelper;
import com.taobao.order.helper.NavigateHelper;
import com.taobao.order.template.BasicInfo;

/**
 * <p>描述：处理H5请求跳转</p>
 */

public class EventH5 extends AbsOrderSubscriber {

    public EventH5(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        if (code == 10) {
            BasicInfo bi = order.getBasicInfo();
            // Plain navigation runs only when basic info is missing or its code is not the refund
            // code, so the URL is opened once either way.
            if (bi == null || !"wirelessRefund".equals(bi.code)) {
                NavigateHelper.navigate2Url(handlerParam.getAct(), order.getEventId());
            }
            if (bi != null) {
                // For wirelessRefund, the detail and list pages are refreshed. The URL is opened
                // with a bundle marking a refund URL and carrying bizOrderId.
                if ("wirelessRefund".equals(bi.code)) {
                    ActivityHelper.refreshOrderDetail(handlerParam.getAct());
                    ActivityHelper.refreshOrderList(handlerParam.getAct());
                    Bundle b = new Bundle();
                    b.putBoolean("is_refund_order_url", true);
                    if (order.getStorageComponent() != null) {
                        b.putString("bizOrderId", order.getStorageComponent().getMainOrderId());
                    }
                    NavigateHelper.navigate2Url(handlerParam.getAct(), order.getEventId(), b);
                }
                // A missing storage component becomes "", so the param reads "orderId=" with no
                // value.
                String mainOrderId = order.getStorageComponent() == null ? "" : order.getStorageComponent().getMainOrderId();
                setParams(new String[]{bi.code, "orderId=" + (TextUtils.isEmpty(mainOrderId) ? "" : mainOrderId)});
            }
        }
        // Returns false even after navigating, so this subscriber never claims the event.
        return iscollect;
    }
}
