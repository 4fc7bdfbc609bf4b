/*
 * Adapts the pop-layer library to this app by reading configuration from the config center's
 * "android_cuntao_poplayer" group. The whole layer config is read under "poplayer_config" and each
 * item's config under its uuid, with an empty string when absent. c hooks config-update messages
 * back into the layer, the two-argument a forwards navigation targets to the layer, and the
 * three-argument a builds browser-initialized web views. Some hooks return null or do nothing, and
 * f supplies the current wall-clock time.
 */
package com.taobao.browser.cun.poplayer;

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
import com.taobao.tao.image.Logger;

public class CunIFaceAdapter implements IFaceAdapter{
    /**
     * Looked up once when the adapter is constructed and reused by the config getters below.
     */
    ConfigCenterService configCenterService =  BundlePlatform.getService(ConfigCenterService.class);

    @Override
    public void b(Context context, PopLayer popLayer) {

    }

    @Override
    public void c(Context context, final PopLayer layer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A new receiver is registered on each call; on every ConfigUpdateMessage it logs the
        // current config and calls layer.d().
        BundlePlatform.registerReceiver(ConfigUpdateMessage.class, new MessageReceiver() {

            @Override
            public void onMessage(Message message) {
                onConfigUpdate((ConfigUpdateMessage) message);
            }

            public void onConfigUpdate(ConfigUpdateMessage message) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                Log.v("PopLayerActivator", "update,config = " + BundlePlatform.getService(ConfigCenterService.class).getConfig("android_cuntao_poplayer", "poplayer_config", ""));
                layer.d();
            }
        });
    }

    @Override
    public String d(Context context, PopLayer popLayer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String config = configCenterService.getConfig("android_cuntao_poplayer", "poplayer_config", "");
        Logger.v("CunIFaceAdapter", "config = " + config);
        return config;
    }

    @Override
    public String a(Context context, PopLayer popLayer, String uuid) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String item = configCenterService.getConfig("android_cuntao_poplayer", uuid, "");
        Logger.v("CunIFaceAdapter", "item = " + item + ",uuid = "+uuid);
        return item;
    }

    @Override
    public String e(Context context, PopLayer popLayer) {
        return null;
    }

    @Override
    public void a(Context context, final PopLayer layer) {
        Nav.b(new Nav.NavPreprocessor(){
            @Override
            public boolean beforeNavTo(Intent intent) {
                // Forwards the data string of every intent seen by the navigation preprocessor to
                // the layer, then returns true.
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                layer.a(intent.getDataString());
                return true;
            }
        });
    }

    @Override
    public void b(Context context, PopLayer popLayer, String url) {
        Nav.a(context).b(url);
    }

    @Override
    public IWVWebView a(Activity activity, PopLayer popLayer, IConfigItem iConfigItem) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        WVUCWebView webView = new WVUCWebView(activity);
        // The web view is initialized with the application context from CunAppContext rather than
        // with the given activity, and null is passed as the third argument.
        BrowserFacade.initWebView(CunAppContext.getContext(), webView,null);
        return webView;
    }

    @Override
    public View c(Context context, PopLayer popLayer, String uuid) {
        return null;
    }

    @Override
    public long f(Context context, PopLayer popLayer) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Wall-clock milliseconds, so changes to the device clock change this value.
        return System.currentTimeMillis();
    }
}
