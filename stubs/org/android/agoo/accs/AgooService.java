/*
 * Stand-in for the push SDK's AgooService (outside SDK, not available): the push channel's service
 * for push notifications ("agooSend"). It hands each message to the app's intent service,
 * <package>.TaobaoIntentService, with the extras "command" = "message", "id" (the message id) and
 * "body" (the message text).
 */
package org.android.agoo.accs;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.base.TaoBaseService;

import java.nio.charset.Charset;

public class AgooService extends TaoBaseService {

    /** Starts the app's intent service with a push command. */
    public static void startIntentService(Context context, Intent intent) {
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".TaobaoIntentService");
        context.startService(intent);
    }

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("command", "message");
        intent.putExtra("id", dataId);
        intent.putExtra("body", new String(data, Charset.forName("UTF-8")));
        startIntentService(this, intent);
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) {
    }
}
