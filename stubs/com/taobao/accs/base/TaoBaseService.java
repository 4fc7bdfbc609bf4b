/*
 * Stand-in for the push channel SDK's TaoBaseService (outside SDK, not available): an Android
 * service that the channel starts to hand it the data of one service id. The channel's intent says
 * what happened in the extra "command" ("data", "bind", "unbind", "send", "response") with
 * "serviceId", "userId", "dataId", "errorCode" and "data".
 */
package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.Serializable;

public abstract class TaoBaseService extends Service implements AccsDataListener {

    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_DATA_ID = "dataId";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_DATA = "data";

    /** What the channel knows of a message beside its payload. */
    public static class ExtraInfo implements Serializable {
        public String fromHost;
        public String fromPackage;
    }

    /** The state of the channel's connection. */
    public static class ConnectInfo implements Serializable {
        public String host;
        public boolean connected;
        public int errorCode;
        public String errordetail;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            dispatch(this, intent);
        }
        return START_NOT_STICKY;
    }

    /** Hands the event of a channel intent to a listener. */
    public static void dispatch(AccsDataListener listener, Intent intent) {
        String command = intent.getStringExtra(EXTRA_COMMAND);
        String serviceId = intent.getStringExtra(EXTRA_SERVICE_ID);
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        String dataId = intent.getStringExtra(EXTRA_DATA_ID);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 200);
        byte[] data = intent.getByteArrayExtra(EXTRA_DATA);
        ExtraInfo extraInfo = new ExtraInfo();
        if ("data".equals(command)) {
            listener.onData(serviceId, userId, dataId, data, extraInfo);
        } else if ("bind".equals(command)) {
            listener.onBind(serviceId, errorCode, extraInfo);
        } else if ("unbind".equals(command)) {
            listener.onUnbind(serviceId, errorCode, extraInfo);
        } else if ("send".equals(command)) {
            listener.onSendData(serviceId, dataId, errorCode, extraInfo);
        } else if ("response".equals(command)) {
            listener.onResponse(serviceId, dataId, errorCode, data, extraInfo);
        }
    }

    public void onConnected(ConnectInfo connectInfo) {
    }

    public void onDisconnected(ConnectInfo connectInfo) {
    }
}
