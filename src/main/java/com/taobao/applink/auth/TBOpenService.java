/*
 * Bound service that lets a client process hand over its reply Messenger. onBind returns a
 * Messenger backed by the handler below. When a message with WHAT_ON_TO_SERVICE arrives, the
 * handler saves msg.replyTo in TBOpenContext so other code can reply to that client later.
 */
package com.taobao.applink.auth;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.taobao.applink.TBOpenContext;

public class TBOpenService extends Service {
    public static final int WHAT_ON_TO_SERVICE = 11801;
    public static final int WHAT_ON_TO_CLIENT = 11802;

    /**
     * ServiceHandler
     */
    private Handler mServerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_ON_TO_SERVICE:
                    TBOpenContext.replyMessenger = msg.replyTo; // 保存Client端的messenger
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }
    });
    private Messenger mServerMessenger = new Messenger(mServerHandler);

    @Override
    public IBinder onBind(Intent intent) {
        return mServerMessenger.getBinder();
    }
}
