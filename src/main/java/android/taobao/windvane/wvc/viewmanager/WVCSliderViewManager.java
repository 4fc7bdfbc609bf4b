/*
 * Manages slider views: it creates a WVCSliderView from the node and engine, and routes the
 * generic ViewGroup hierarchy and layout calls to slider-typed overloads through casts.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.view.slider.WVCSliderView;
import android.view.View;
import android.view.ViewGroup;

public class WVCSliderViewManager extends WVCViewGroupManager{

    @Override
    public String getName() {
        return "Slider";
    }

    /**
     * Unlike the side-bar and tab-bar managers, creation here applies no style and binds no data.
     */
    public WVCSliderView createViewInstance_2(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        return new WVCSliderView(context, cssnode, wvcRenderEngine);
    }

    @Override
    public View createViewInstance(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        return createViewInstance_2(context, cssnode, wvcRenderEngine);
    }

    @Override
    public void createViewHierarchy(ViewGroup view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // The cast throws ClassCastException unless the view is a WVCSliderView.
        createViewHierarchy((WVCSliderView) view, cssnode, wvcRenderEngine);
    }

    public void createViewHierarchy(WVCSliderView view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {

    }

    @Override
    public void layout(ViewGroup view, WVCCSSNode cssnode) {
        layout((WVCSliderView) view, cssnode);
    }

    public void layout(WVCSliderView view, WVCCSSNode cssnode) {
        // Layout ignores the node; it only asks the slider to set its own layout params, passing
        // the slider itself.
        view.setLayoutParamsBaseViewPager(view);
    }

}
