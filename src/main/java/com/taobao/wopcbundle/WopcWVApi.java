package com.taobao.wopcbundle;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.wopc.core.WopcApiGatewayContext;
import com.taobao.wopc.core.WopcApiManager;
import com.taobao.wopc.core.WopcApiMap;
import com.taobao.wopc.core.api.WopcBaseApi;
import com.taobao.wopc.core.data.WopcBaseApiParam;
import com.taobao.wopcbundle.wvplugin.WopcWVPlugin;

/**
 * The open platform's APIs that WopcWVPlugin serves: an "invoke" of wopc (TBWopcJsBridge) naming one
 * of them runs the plugin's action of that method name on the calling page.
 */
public class WopcWVApi implements WopcBaseApi {

    private static final WopcApiMap[] APIS = {WopcApiMap.getNetworkStatus, WopcApiMap.getGyro,
            WopcApiMap.getGravity, WopcApiMap.getCalendar, WopcApiMap.phoneType, WopcApiMap.isSupport,
            WopcApiMap.getFavorites, WopcApiMap.social, WopcApiMap.showShareClipBroad};

    /** One plugin for all calls, so that a sensor switched on is switched off by a later call. */
    private final WopcWVPlugin plugin = new WopcWVPlugin();

    public static void register() {
        WopcWVApi api = new WopcWVApi();
        for (WopcApiMap entry : APIS) {
            WopcApiManager.registerApi(entry.getFullName(), api);
        }
    }

    @Override
    public boolean handleApi(WopcBaseApiParam param, WopcApiGatewayContext dataContext) {
        if (!(dataContext instanceof WopcWVApiGatewayContext)) {
            return false;
        }
        WVCallBackContext callback = ((WopcWVApiGatewayContext) dataContext).getCallBackContext();
        plugin.initialize(dataContext.getContext(), callback.getWebview());
        return plugin.execute(param.methodName, param.methodParam, callback);
    }
}
