package com.taobao.tao.purchase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.android.purchase.protocol.inject.wrapper.MiscInfoWrapper;
import com.taobao.android.purchase.protocol.inject.wrapper.ComponentRuleSetting;
import com.taobao.tao.purchase.tools.GlobalContext;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * Helpers of the purchase screen: toasts and the debug check that adds error codes to messages.
 * Size and divider helpers are com.taobao.android.purchase.kit.utils.PurchaseUtils.
 */
public class PurchaseUtils {

    /** Shows the message through the running application; nothing when there is none. */
    public static void showToast(String msg) {
        showToast(msg, GlobalContext.getApplication());
    }

    /** An empty message or a missing context shows nothing. */
    public static void showToast(String msg, Context context) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** True when the application is built debuggable. */
    public static boolean isDebuggable(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Readies the engine for an order answer with the injected component rule. */
    public static void registerRules(BuyEngine engine) {
        ComponentRuleSetting.setupEngine(engine);
    }

    /**
     * The template named by the component's render ({"name", "type": "weapp" or "puti"}), held under
     * the component's key and kept in its storage; null when it names none.
     */
    public static TemplateDescriptor getTemplateDescriptorFromComponent(Component component) {
        JSONObject render = component.getRender();
        if (render == null || TextUtils.isEmpty(render.getString("name"))) {
            return null;
        }
        TemplateDescriptor descriptor = new TemplateDescriptor();
        descriptor.name = render.getString("name");
        descriptor.key = component.getKey();
        descriptor.type = "weapp".equals(render.getString("type")) ? TemplateDescriptor.Type.WEAPP : TemplateDescriptor.Type.PUTI;
        // The adapter reads it back from the component for the dynamic row.
        component.setStorage(descriptor);
        return descriptor;
    }

    /**
     * Reports a failed order request to the monitor under the point, with the error info and the
     * key of the component that caused it, when there is one.
     */
    public static void startFrontTrace(Context context, String point, String code, String msg, JSONObject info,
                                       Component component) {
        JSONObject detail = info != null ? info : new JSONObject();
        if (component != null) {
            detail.put("component", component.getKey());
        }
        AppMonitor.Alarm.commitFail("Page_Purchase", point, code, msg + " " + detail.toJSONString());
    }

    /**
     * Keeps the number typed in the contacts input where the kit's getCellPhoneNum reads it, so the
     * next order fills it in.
     */
    public static void saveCellPhoneNum(Context context, BuyEngine engine) {
        String key = MiscInfoWrapper.getInfo() != null ? MiscInfoWrapper.getInfo() : "";
        for (Component c : engine.getComponents()) {
            if (c instanceof InputComponent && ((InputComponent) c).getPlugin() == InputComponentPlugin.CONTACTS
                    && !TextUtils.isEmpty(((InputComponent) c).getValue())) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(key + "purchaseCellPhoneNum", ((InputComponent) c).getValue()).apply();
            }
        }
    }

    /** Whether the order's submit component asks for the payment environment ("enableAlipayPreInvoke"). */
    public static boolean enableAlipayPreInvoke(BuyEngine engine) {
        Component submit = engine.findComponent(ComponentTag.SUBMIT_ORDER, null);
        return submit != null && submit.getFields().getBooleanValue("enableAlipayPreInvoke");
    }
}
