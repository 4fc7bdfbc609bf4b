/*
 * Receives connection callbacks from the ACCS SDK through IAppReceiver and forwards user binding
 * requests to ACCSManager. Most callbacks only write debug logs. The lookup callback resolves a
 * service id to a handler class name from a fixed static table. The context kept at construction
 * is used only when logging a bind result.
 */
package com.taobao.cun.bundle.foundation.network;

import android.content.Context;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.accs.ACCSManager;
import com.taobao.accs.IAppReceiver;
import com.taobao.accs.utl.UTMini;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AccsServiceImpl implements IAppReceiver, AccsService {

    private Context context;

    private final String logTag = "AccsServiceImpl";

    public AccsServiceImpl(Context context) {
        this.context = context;
    }

    // serviceId -> 处理该服务的类名
    static Map<String, String> serviceClassNames = new HashMap<>();

    static {
        // Three of the four ids share one handler class. A lookup for any id not listed here falls
        // through to the empty-string result below.
        serviceClassNames.put("agooSend", "org.android.agoo.accs.AgooService");
        serviceClassNames.put("agooAck", "org.android.agoo.accs.AgooService");
        serviceClassNames.put("agooTokenReport", "org.android.agoo.accs.AgooService");
        serviceClassNames.put("motu-remote", "com.taobao.tao.log.collect.AccsTlogService");
    }

    @Override
    public void a(String userInfo, String dataId, byte[] data) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Logger.logDebug(logTag, "onData  userId: " + userInfo + ", dataId : " + dataId);
        // The payload is decoded with the platform default charset only so it can be logged; a
        // null array would throw here.
        Logger.logDebug(logTag, "onData : " + new String(data));
    }

    @Override
    public void a(int code) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Logs the result code together with a value UTMini derives from the context captured at
        // construction.
        Logger
            .logDebug(logTag, "onBindApp result : " + code + ", device id : "
                + UTMini.a().a(this.context));
    }

    @Override
    public void b(int code) {
    }

    @Override
    public void a(String userId, int code) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Logger.logDebug(logTag, "onBindUser result : " + code + ", userId : " + userId);
    }

    @Override
    public void c(int code) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Logger.logDebug(logTag, "onUnbindUser result : " + code);
    }

    @Override
    public void b(String userId, int code) {
    }

    @Override
    public String a(String serviceId) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Logger.logDebug(logTag, "getService serviceId : " + serviceId);
        // For example, "agooAck" yields the AgooService class name, while an unlisted id gets null
        // from the map and leaves as "" through the emptiness check.
        String serviceClassName = serviceClassNames.get(serviceId);
        if (TextUtils.isEmpty(serviceClassName)) {
            return "";
        }
        return serviceClassName;
    }

    @Override
    public Map<String, String> a() {
        // Returns no map at all rather than an empty one.
        return null;
    }

    @Override
    public void bindUser(Context context, String nick) {
        // The nick is handed to ACCSManager as the user to bind; nothing is checked or stored
        // locally.
        ACCSManager.bindUser(context, nick);
    }

    @Override
    public void unbindUser(Context context) {
        ACCSManager.unbindUser(context);
    }
}
