/*
 * Stand-in for the push channel SDK's ACCSManager (outside SDK, not available): binds the app and
 * its user to the push channel and routes the channel's data to the app. The channel's far end is
 * the plain stand-in AccsChannelStub, which a run hands the messages to deliver.
 */
package com.taobao.accs;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.AccsDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ACCSManager {

    private static final int OK = 200;

    private static final Map<String, AccsDataListener> dataListeners = new ConcurrentHashMap<String, AccsDataListener>();
    private static volatile Context appContext;
    private static volatile IAppReceiver appReceiver;
    private static volatile String appKey;
    private static volatile String ttid;
    private static volatile String userId;
    private static volatile int mode = 3;

    /** 3 online, 2 prerelease, 1 test. */
    public static void setMode(Context context, int accsMode) {
        mode = accsMode;
    }

    public static int getMode() {
        return mode;
    }

    public static void bindApp(Context context, String key, String appTtid, final IAppReceiver receiver) {
        remember(context);
        appKey = key;
        ttid = appTtid;
        appReceiver = receiver;
        if (receiver != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    receiver.a(OK);
                }
            });
        }
    }

    public static void bindUser(Context context, final String user) {
        remember(context);
        userId = user;
        final IAppReceiver receiver = appReceiver;
        if (receiver != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    receiver.a(user, OK);
                }
            });
        }
    }

    public static void unbindUser(Context context) {
        userId = null;
        final IAppReceiver receiver = appReceiver;
        if (receiver != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    receiver.c(OK);
                }
            });
        }
    }

    public static String getUserId() {
        return userId;
    }

    public static void registerDataListener(Context context, String serviceId, AccsAbstractDataListener listener) {
        remember(context);
        if (serviceId != null && listener != null) {
            dataListeners.put(serviceId, listener);
        }
    }

    public static void unregisterDataListener(Context context, String serviceId) {
        if (serviceId != null) {
            dataListeners.remove(serviceId);
        }
    }

    /**
     * Sends a user's data up the channel to a service; the service's listener hears that it was sent.
     * Gives the data id.
     */
    public static String sendData(Context context, String user, final String serviceId, byte[] data, String dataId) {
        remember(context);
        final String id = TextUtils.isEmpty(dataId) ? UUID.randomUUID().toString() : dataId;
        AccsChannelStub.receive(serviceId, user, id, data);
        Intent intent = new Intent();
        intent.putExtra(TaoBaseService.EXTRA_COMMAND, "send");
        intent.putExtra(TaoBaseService.EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(TaoBaseService.EXTRA_DATA_ID, id);
        intent.putExtra(TaoBaseService.EXTRA_ERROR_CODE, OK);
        route(serviceId, intent);
        return id;
    }

    /**
     * Hands one channel event to the app as the channel does: to the in-process listener of the
     * service id, else to the service class the app's receiver names for it, else (data only) to
     * the app's receiver itself.
     */
    static void route(final String serviceId, final Intent intent) {
        final AccsDataListener listener = serviceId == null ? null : dataListeners.get(serviceId);
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    TaoBaseService.dispatch(listener, intent);
                }
            });
            return;
        }
        final IAppReceiver receiver = appReceiver;
        final Context context = appContext;
        String className = receiver == null || serviceId == null ? null : receiver.a(serviceId);
        if (context != null && !TextUtils.isEmpty(className)) {
            intent.setClassName(context.getPackageName(), className);
            context.startService(intent);
        } else if (receiver != null && "data".equals(intent.getStringExtra(TaoBaseService.EXTRA_COMMAND))) {
            post(new Runnable() {
                @Override
                public void run() {
                    receiver.a(intent.getStringExtra(TaoBaseService.EXTRA_USER_ID),
                            intent.getStringExtra(TaoBaseService.EXTRA_DATA_ID),
                            intent.getByteArrayExtra(TaoBaseService.EXTRA_DATA));
                }
            });
        }
    }

    static Context getContext() {
        return appContext;
    }

    private static void remember(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app == null ? context : app;
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
