package com.taobao.cun.bundle.poplayer;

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
    protected void onPopLayerAdded(Activity activity, IConfigItem configItem, PenetrateWebViewContainer webView, Event event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String url = configItem.getUrl();
        Logger.logVerbose("CunPopLayer", "onPoped");
        // Debug builds load the configured url as it is. Other builds pass it through
        // BrowserCommonUtil.adaptUrl first; the event's param is appended.
        webView.loadUrl( appendParam( CunAppContext.isDebugMode() ? url : BrowserCommonUtil.adaptUrl( url ), event.param));
    }
}
