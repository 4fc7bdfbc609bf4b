/*
 * Bundle activator that, during configuration, picks the bind and unbind API names from the
 * account type, registers a PushServiceImpl under PushService, and registers a PushReceiver on the
 * application context. onLoad reverses the last two steps by removing the service and
 * unregistering the stored receiver.
 */
package com.taobao.cun.bundle.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class PushActivator extends IniBundleActivator {

    private static final String TAG = PushActivator.class.getSimpleName();

    /**
     * Kept so that unregisterRouters can unregister the same instance that registerAll created.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onConfigure(Map<String, Object> params) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // 设置绑定设备接口
        configureAccountType(params);
        // params must be non-null here, because the PushServiceImpl constructor reads
        // notifyService from it and the null check in configureAccountType does not cover that.
        // The account type is set first, so PushConstants holds the API names before the service
        // becomes reachable.
        BundlePlatform.registerService(PushService.class, new PushServiceImpl(params));
        registerAll();
    }

    protected void registerAll() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(PushReceiver.ACTION_MESSAGE);
        filter.addAction(PushReceiver.ACTION_REGISTER);
        receiver = new PushReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the app itself (PushNotifyService, PushIntentService) sends these broadcasts, so no other app may reach the receiver.
            CunAppContext.getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            CunAppContext.getApplication().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onLoad() {
        BundlePlatform.unregisterService(PushService.class);
        unregisterRouters();
    }

    protected void unregisterRouters() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Expects registerAll to have run first; the field is cleared afterwards so the old
        // receiver is not kept.
        CunAppContext.getApplication().unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * 设置注册用户的接口
     */
    private void configureAccountType(Map<String, Object> params) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (params != null) {
            Object type = params.get("app-account-type");
            // Exact, case-sensitive match on BUC; any other value, including a missing key,
            // selects the user APIs. With null params both constants keep their previous values,
            // which are null before the first configuration.
            if ("BUC".equals(type)) {
                PushConstants.bindApi = "mtop.cuntao.push.bucuser.bind";
                PushConstants.unbindApi = "mtop.cuntao.push.bucuser.unbind";
            } else {
                PushConstants.bindApi = "mtop.cuntao.push.user.bind";
                PushConstants.unbindApi = "mtop.cuntao.push.user.unbind";
            }
        }
    }

}
