/*
 * Stand-in for the push SDK's TaobaoRegister (outside SDK, not available): registers the device for
 * push notifications. The registration id is the channel's device id; the app's intent service
 * hears it with the command "registration".
 */
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.utl.UTMini;

import org.android.agoo.accs.AgooService;

public class TaobaoRegister {

    private static final String PREFS = "agoo_register";

    public static void register(Context context, String appKey, String appSecret, int a, int b) {
        registered(context);
    }

    /** Registers a device token that another push service gave this device. */
    public static void a(Context context, String deviceToken, String extra) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("deviceToken", deviceToken).apply();
        registered(context);
    }

    /** Gives the device an alias that pushes can be addressed to. */
    public static void setAlias(Context context, String alias) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        }
    }

    public static void removeAlias(Context context) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
        }
    }

    public static String getRegistrationId(Context context) {
        return context == null ? null : UTMini.a().a(context);
    }

    private static void registered(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("command", "registration");
        intent.putExtra("registrationId", getRegistrationId(context));
        AgooService.startIntentService(context, intent);
    }
}
