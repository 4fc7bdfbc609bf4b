/*
 * Reads order detail launch parameters from an Intent. String extras are checked first, and query
 * parameters of the Intent's data URI are checked only when the extras gave nothing. Each method
 * returns the first non-empty value found, trying key names in a fixed order.
 */
package com.taobao.order.detail.ui.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * <p>订单详情页参数解析工具</p>
 */
public class ParseParam {

    /**
     * 获取订单id, 兼容参数名: bizOrderId,payOrderId,orderId
     */
    public static String getOrderId(Intent intent) {
        String orderId = null;
        if (null != intent) {
            // Exceptions while reading extras are swallowed, so the lookup falls through to the
            // URI.
            try {
                orderId = intent.getStringExtra("bizOrderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = intent.getStringExtra("payOrderId");
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = intent.getStringExtra("orderId");
                    }
                }
            } catch (Exception e) {
            }

            Uri dataUri = intent.getData();
            // The URI order differs from the extras order: payOrderId is tried before bizOrderId.
            // Example: with empty extras and a URI holding bizOrderId=1 and payOrderId=2, the
            // result is "2".
            if (dataUri != null && TextUtils.isEmpty(orderId)) {
                orderId = dataUri.getQueryParameter("payOrderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = dataUri.getQueryParameter("bizOrderId");
                }
                if (TextUtils.isEmpty(orderId)) {
                    orderId = dataUri.getQueryParameter("orderId");
                }
            }
        }
        // The result is null for a null intent, and null when no key is present in the extras or
        // the URI.
        return orderId;
    }

    /**
     * Unlike getOrderId, this starts from an empty string, so a null intent yields "". A missing
     * key can still leave null.
     */
    public static String getIsArchive(Intent intent) {
        String isArchive = "";
        if (null != intent) {
            try {
                isArchive = intent.getStringExtra("archive");
                if (TextUtils.isEmpty(isArchive)) {
                    isArchive = intent.getStringExtra("isArchivedOrder");
                }
            } catch (Exception e) {
            }

            // The URI keys are tried in the same order as the extras: archive, then
            // isArchivedOrder.
            if (intent.getData() != null && TextUtils.isEmpty(isArchive)) {
                isArchive = intent.getData().getQueryParameter("archive");
                if (TextUtils.isEmpty(isArchive)) {
                    isArchive = intent.getData().getQueryParameter("isArchivedOrder");
                }
            }

        }
        return isArchive;
    }

}
