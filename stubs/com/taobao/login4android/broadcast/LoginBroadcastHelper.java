// Stand-in for the sign-in SDK's broadcasts: LoginAction intents sent within the app.
package com.taobao.login4android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Receivers registered here hear every LoginAction name through the app's LocalBroadcastManager. A
 * success also sends SDK_LOGIN_SUCCESS, which their filter leaves out. A null context or receiver
 * makes each method do nothing.
 */
public class LoginBroadcastHelper {

    /** Sent with each successful login, with extra "from_register" false. */
    public static final String SDK_LOGIN_SUCCESS = "com.ali.user.sdk.login.SUCCESS";

    public static void registerLoginReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (LoginAction action : LoginAction.values()) {
            filter.addAction(action.name());
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregisterLoginReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendLoginBroadcast(Context context, LoginAction action) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(new Intent(action.name()));
        if (action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
            manager.sendBroadcast(new Intent(SDK_LOGIN_SUCCESS).putExtra("from_register", false));
        }
    }
}
