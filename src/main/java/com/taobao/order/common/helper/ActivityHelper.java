/*
 * Shows or hides a page's loading mask and sends the refresh broadcast that order pages register
 * for through BroadcastHelper.
 */
package com.taobao.order.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.trade.order.core.R;

/**
 * Shows and hides an order page's loading mask, and asks the order pages to refresh.
 */
public class ActivityHelper {

    /**
     * The action BroadcastHelper registers for; a receiver tells list from detail by the boolean
     * extra that sendRefresh sets.
     */
    public static final String REFRESH_ACTION = "Broadcast_Activity";

    public static void showLoadingMaskLayout(Activity activity) {
        setMaskVisibility(activity, View.VISIBLE);
    }

    public static void hideLoadingMaskLayout(Activity activity) {
        setMaskVisibility(activity, View.GONE);
    }

    private static void setMaskVisibility(Activity activity, int visibility) {
        // A null activity, or a page without the mask view, is left untouched.
        if (activity == null) {
            return;
        }
        View mask = activity.findViewById(R.id.mask_layout);
        if (mask != null) {
            mask.setVisibility(visibility);
        }
    }

    public static void refreshOrderList(Context context) {
        sendRefresh(context, "orderListNeedRefresh");
    }

    public static void refreshOrderDetail(Context context) {
        sendRefresh(context, "orderDetailNeedRefresh");
    }

    private static void sendRefresh(Context context, String key) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(REFRESH_ACTION);
        intent.putExtra(key, true);
        // Limiting the broadcast to the app's own package keeps it from reaching other apps.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
