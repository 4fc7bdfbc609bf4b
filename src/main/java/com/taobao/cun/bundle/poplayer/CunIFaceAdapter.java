/*
 * Adapts the PopLayer library to this app: layer settings come from the config center group
 * android_cuntao_poplayer, popups are triggered from navigation, and web content is hosted in a
 * WVUCWebView prepared through BrowserFacade. getLayerName reads the poplayer_config entry and
 * resolveUrl reads the entry keyed by the uuid, both from that group. show hands Nav a
 * preprocessor whose beforeNavTo forwards each intent's data string to the layer's popupByNav.
 * onClose registers a config-update receiver that reloads the layer's config. The config center
 * service is looked up once in the constructor and shared by both config lookups.
 */
package com.taobao.cun.bundle.poplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.webview.IWVWebView;
import android.util.Log;
import android.view.View;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.pnf.dex2jar2;
import com.taobao.android.nav.Nav;
import com.taobao.browser.BrowserFacade;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.configcenter.ConfigUpdateMessage;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.util.Logger;

public class CunIFaceAdapter implements IFaceAdapter {

    /**
     * Looked up only once, in the constructor, so ConfigCenterService has to be registered with
     * BundlePlatform before the adapter is built.
     */
    ConfigCenterService configCenterService;

    public CunIFaceAdapter() {
        configCenterService = BundlePlatform.getService(ConfigCenterService.class);
    }

    @Override
    public String getLayerName(Context context, PopLayer layer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String configName = "poplayer_config";
        // The third argument is the fallback returned when the group has no poplayer_config entry.
        String value = configCenterService.getConfigInGroup(CONFIG_GROUP_NAME, configName, "");
        Logger.logVerbose("CunIFaceAdapter", "config = " + value);
        return value;
    }

    @Override
    public String getLayerUrl(Context context, PopLayer layer) {
        return null;
    }

    @Override
    public String resolveUrl(Context context, PopLayer layer, String uuid) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The uuid itself is the key inside the same group, so each popup's entry must be stored
        // under its uuid.
        String value = configCenterService.getConfigInGroup(CONFIG_GROUP_NAME, uuid, "");
        Logger.logVerbose("CunIFaceAdapter", "item = " + value + ",uuid = " + uuid);
        return value;
    }

    @Override
    public void show(Context context, final PopLayer layer) {
        // Nothing is shown directly here; the layer pops only when a later navigation reaches the
        // preprocessor, which passes the intent's data string to popupByNav.
        Nav.b(new Nav.NavPreprocessor() {
            @Override
            public boolean beforeNavTo(Intent intent) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                layer.popupByNav(intent.getDataString());
                return true;
            }
        });
    }

    @Override
    public void hide(Context context, PopLayer layer) {
    }

    @Override
    public void notifyEvent(Context context, PopLayer layer, String eventName) {
        Nav.a(context).b(eventName);
    }

    @Override
    public View createView(Context context, PopLayer layer, String uuid) {
        return null;
    }

    @Override
    public IWVWebView createWebView(Activity activity, PopLayer layer, IConfigItem item) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A new web view is built on each call and initialised with the application, not the
        // activity.
        WVUCWebView wvUCWebView = new WVUCWebView(activity);
        BrowserFacade.initWebView(CunAppContext.getApplication(), wvUCWebView, null);
        return wvUCWebView;
    }

    @Override
    public void onClose(Context context, final PopLayer layer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The anonymous receiver captures layer, so each later ConfigUpdateMessage reloads that
        // layer's config.
        BundlePlatform.registerReceiver(ConfigUpdateMessage.class, new MessageReceiver() {

            @Override
            public void onMessage(Message message) {
                handleConfigUpdate((ConfigUpdateMessage) message);
            }

            public void handleConfigUpdate(ConfigUpdateMessage configUpdateMessage) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Fetches the service again instead of using the field; the log shows the fresh
                // poplayer_config value just before reloadConfig.
                Log.v("PopLayerActivator", "update,config = " + BundlePlatform.getService(ConfigCenterService.class).getConfigInGroup(CONFIG_GROUP_NAME,
                    "poplayer_config", ""));
                layer.reloadConfig();
            }
        });
    }

    @Override
    public long getDuration(Context context, PopLayer layer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return System.currentTimeMillis();
    }

    /**
     * Group that holds both the layer list entry and the per-uuid entries.
     */
    private static final String CONFIG_GROUP_NAME = "android_cuntao_poplayer";
}
