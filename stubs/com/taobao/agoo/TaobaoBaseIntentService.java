/*
 * Stand-in for the push SDK's TaobaoBaseIntentService (outside SDK, not available): the base of the
 * app's push intent service. The push channel starts it with the extra "command": "message"
 * (onMessage, with "id" and "body"), "registration" / "unregistered" (with "registrationId"), or
 * "error" (with "error").
 */
package com.taobao.agoo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class TaobaoBaseIntentService extends IntentService {

    public TaobaoBaseIntentService() {
        super("TaobaoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String command = intent.getStringExtra("command");
        if ("message".equals(command)) {
            onMessage(this, intent);
        } else if ("registration".equals(command)) {
            onRegistered(this, intent.getStringExtra("registrationId"));
        } else if ("unregistered".equals(command)) {
            onUnregistered(this, intent.getStringExtra("registrationId"));
        } else if ("error".equals(command)) {
            onError(this, intent.getStringExtra("error"));
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
