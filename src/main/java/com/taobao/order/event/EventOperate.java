/*
 * On code 8, runs the event's operation through OrderEngine with a DefaultOpCallback that also
 * holds the storage component. It then records click params unless the operation is a cancel. On
 * the order list screen the params also carry the current tab code.
 */
package com.taobao.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.order.OrderEngine;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.helper.DefaultOpCallback;
import com.taobao.order.list.OrderCoreListActivity;
import com.taobao.order.list.OrderListBaseActivity;
import com.taobao.order.template.BasicInfo;

public class EventOperate extends AbsOrderSubscriber {
    public EventOperate(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        if (code == 8) {
            DefaultOpCallback callback = new DefaultOpCallback(handlerParam.getAct(),
                    handlerParam.getActHelper());
            callback.setStorageComponent(order.getStorageComponent());
            OrderEngine.getInstance().triggerEvent(handlerParam.getAct(), order.getBasicInfo(), order.getStorageComponent(), callback);
            // Tracking runs after the trigger. order.getBasicInfo() must be non-null, because
            // trackOperate reads its code.
            trackOperate(order.getBasicInfo(), order.getStorageComponent(),handlerParam);
            iscollect = true;
        }
        return iscollect;
    }

    private void trackOperate(BasicInfo info, StorageComponent c, HandlerParam handlerParam) {
        // A null code is treated as "", which passes the cancel check and is still tracked.
        String code = info.code == null ? "" : info.code;
        // For these two codes no params are set here, so getParams returns whatever an earlier
        // event on this instance stored, or null if none did.
        if (!code.equals("cancelOrder") && !code.equals("cancelApply")) {
            String eventName = handlerParam.getActHelper() != null ? handlerParam.getActHelper().getNameSpace() : "";
            String orderId = c == null ? "" : c.getMainOrderId();
            // The list page is recognized when the helper's namespace contains
            // OrderCoreListActivity's simple class name. A missing helper gives an empty name and
            // takes the else branch.
            if (eventName.contains(OrderCoreListActivity.class.getSimpleName())) {
                // The tab code is empty unless the activity is an OrderListBaseActivity, and in
                // that case getCurrentTab() must return non-null.
                String currentTabCode = handlerParam.getAct() instanceof OrderListBaseActivity ? ((OrderListBaseActivity) handlerParam.getAct()).getCurrentTab().code : "";
                // Example: code c, tab t and order 9 give {c, "page_orderList_tab=t",
                // "orderId=9"}.
                setParams(new String[]{code, "page_orderList_tab=" + currentTabCode,
                        "orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId)});
            } else {
                setParams(new String[]{code, "orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId)});
            }
        }
    }
}
