package com.taobao.order.list.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads which tab the order list opens on: the "orderType" (or "tabCode") extra or query
 * parameter, else the all-orders tab.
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
        return TextUtils.isEmpty(type) ? TabType.ALL.getValue() : type;
    }
}
