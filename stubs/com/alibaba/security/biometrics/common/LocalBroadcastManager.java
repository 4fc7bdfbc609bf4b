/*
 * Stand-in for the face verification SDK's own LocalBroadcastManager (outside SDK, not
 * available): in-process broadcasts between the flow's screens and its processors, handed on to
 * the support library's LocalBroadcastManager. The SDK's callers use two sets of names for it:
 * a(context)/a(receiver, filter)/a(receiver)/a(intent) and getInstance/registerReceiver.
 */
package com.alibaba.security.biometrics.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LocalBroadcastManager {

    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager a(Context context) {
        return new LocalBroadcastManager(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return a(context);
    }

    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        a(receiver, filter);
    }

    public void a(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
