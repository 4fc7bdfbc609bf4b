/*
 * Manager for StatusView components that creates a WVStatusView from the context, node and render
 * engine and inherits all styling, data binding, click and layout handling from WVCViewManager.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.view.slider.WVStatusView;

public class WVStatusViewManager extends WVCViewManager<WVStatusView> {
    @Override
    public WVStatusView createViewInstance(Context context, WVCCSSNode node, WVCRenderEngine renderEngine) {
        return new WVStatusView(context, node, renderEngine);
    }

    @Override
    public String getName() {
        return "StatusView";
    }
}
