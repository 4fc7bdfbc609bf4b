/*
 * Registers a receiver for the refresh action that ActivityHelper sends; a null context or
 * receiver registers nothing, and unregistering is left to the caller.
 */
package com.taobao.order.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers an order page for the app's refresh broadcast.
 */
public class BroadcastHelper {

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        context.registerReceiver(receiver, new IntentFilter(ActivityHelper.REFRESH_ACTION));
    }
}
