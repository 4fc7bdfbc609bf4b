/*
 * Stand-in for the update SDK's Update4MTL (outside SDK, not available): asks the update API
 * (through the given network service) whether a newer package of this app's group is out, hands
 * the answer to the app's callback, and gives UpdateService its package folder and states.
 */
package com.alibaba.android.update4mtl;

import android.content.Context;

import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.plugin.allinone.AllInOneANService;
import com.alibaba.android.common.ServiceProxyBase;
import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.android.update.IUpdateCallback;
import com.alibaba.android.update.UpdateManager;
import com.alibaba.android.update.UpdateService;

import java.util.HashMap;
import java.util.Map;

public class Update4MTL {

    static final String API = "mtop.client.update.check";
    static final String VERSION = "1.0";

    private static final Update4MTL INSTANCE = new Update4MTL();

    private String group;
    private String appKey;
    private int env;
    private AllInOneANService network;
    private volatile Thread checking;

    public static Update4MTL a() {
        return INSTANCE;
    }

    /** Sets the app's group, key and stage (0 online, 1 prerelease, 2 test) and the network to ask with. */
    public void a(Context context, String group, String appKey, int env, String networkName,
            AllInOneANService network) {
        this.group = group;
        this.appKey = appKey;
        this.env = env;
        this.network = network;
        Utils.a(context);
    }

    /** Sets the folder that downloaded packages go to. */
    public Update4MTL a(Context context, String path) {
        UpdateManager.a().a(context, path);
        return this;
    }

    /** Gives UpdateService the app's replacement states; null keeps the SDK's own. */
    public Update4MTL a(Context context, ServiceProxyBase proxy) {
        UpdateService.setStateProxy(proxy);
        return this;
    }

    /** Asks the update API on a worker thread; the callback gets the ANResponse. */
    public void a(final Context context, final Map<String, String> extra, final IUpdateCallback callback) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("group", group);
        params.put("name", appKey);
        params.put("version", Utils.a(context));
        params.put("env", String.valueOf(env));
        if (extra != null) {
            params.putAll(extra);
        }
        final AllInOneANService net = network != null ? network : new AllInOneANService(context);
        if (callback != null) {
            callback.a(context);
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ANResponse response = net.request(API, VERSION, params);
                ServiceProxyFactory.log("Update4MTL", "check answered, success=" + response.a());
                if (checking == Thread.currentThread() && callback != null) {
                    callback.a(context, response);
                }
            }
        }, "update4mtl-check");
        checking = thread;
        thread.start();
    }

    /** Stops: a check still running hands on no answer. */
    public void b() {
        checking = null;
    }
}
