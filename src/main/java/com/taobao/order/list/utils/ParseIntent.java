package com.taobao.order.list.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.tao.orderlist.export.OrderListConstants;

/**
 * Reads which tab the order list opens on: the "orderType" (or "tabCode") extra or query
 * parameter, else the tab of the "OrderListType" extra (an OrderListType name, as the rate success page
 * sends), else the tab at the "index" extra (the personal center's links), else the all-orders tab.
 */
public class ParseIntent {

    public String getOrderTypeByIntent(Intent intent) {
        String type = null;
        if (intent != null) {
            type = intent.getStringExtra("orderType");
            if (TextUtils.isEmpty(type)) {
                type = intent.getStringExtra("tabCode");
            }
            Uri data = intent.getData();
            if (TextUtils.isEmpty(type) && data != null && data.isHierarchical()) {
                type = data.getQueryParameter("orderType");
                if (TextUtils.isEmpty(type)) {
                    type = data.getQueryParameter("tabCode");
                }
            }
        }
        if (TextUtils.isEmpty(type) && intent != null) {
            String listType = intent.getStringExtra(OrderListConstants.IN_PARAM_ORDER_LIST_TYPE);
            for (TabType tab : TabType.values()) {
                if (tab.listType.name().equals(listType)) {
                    type = tab.getValue();
                }
            }
            String index = intent.getStringExtra("index");
            TabType[] tabs = TabType.values();
            if (TextUtils.isEmpty(type) && index != null && index.matches("\\d") && Integer.parseInt(index) < tabs.length) {
                type = tabs[Integer.parseInt(index)].getValue();
            }
        }
        return TextUtils.isEmpty(type) ? TabType.ALL.getValue() : type;
    }
}
