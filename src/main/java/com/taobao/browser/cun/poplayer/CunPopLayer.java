/*
 * Shows a pop layer by loading the config item's URL into the web view container. Outside the
 * online environment the URL is first rewritten by BrowserCommonUtil.adaptUrl, and then it is
 * combined with the event's b value through the inherited a before loading.
 */
package com.taobao.browser.cun.poplayer;

import android.app.Activity;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.pnf.dex2jar2;
import com.taobao.browser.utils.BrowserCommonUtil;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.Logger;

public class CunPopLayer extends PopLayer {
    public CunPopLayer(IFaceAdapter iFaceAdapter) {
        super(iFaceAdapter);
    }
    @Override
    protected void a(Activity activity, IConfigItem item, PenetrateWebViewContainer webViewContainer, Event event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final String url = item.getUrl();
        Logger.log("CunPopLayer", "onPoped");
        webViewContainer.loadUrl(a(!CunAppContext.isOnlineEnv() ? BrowserCommonUtil.adaptUrl(url) : url, event.b));
    }
}
