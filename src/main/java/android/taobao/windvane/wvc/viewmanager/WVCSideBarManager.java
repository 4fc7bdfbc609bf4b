/*
 * Manages side-bar views: creation builds a WVCSideBar and prepares it at once, while every other
 * lifecycle step is passed unchanged to the frame-layout base class.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.view.WVCFrameLayout;
import android.taobao.windvane.wvc.view.sideBar.WVCSideBar;
import android.view.View;

import java.util.Map;

public class WVCSideBarManager extends WVCFrameLayoutManager{
    @Override
    public WVCFrameLayout createViewInstance_2(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // Style and data are applied to the new side bar before onCSSLayout runs on its node, so
        // the view is returned already styled and bound and its node has been laid out.
        WVCSideBar wvcSideBar = new WVCSideBar(context, cssnode, wvcRenderEngine);
        applyStyle(wvcSideBar, cssnode);
        bindData(wvcSideBar, cssnode);
        cssnode.onCSSLayout();
        return wvcSideBar;
    }

    @Override
    public View createViewInstance(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // Routes the generic factory to the WVCFrameLayout one, so callers get the same fully
        // prepared side bar.
        return createViewInstance_2(context, cssnode, wvcRenderEngine);
    }

    @Override
    public String getName() {
        return "SideBar";
    }

    /**
     * This and the overrides below only call the base implementation, so after creation a side bar
     * is handled like a plain frame layout.
     */
    @Override
    public void createViewHierarchy(WVCFrameLayout view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        super.createViewHierarchy(view, cssnode, wvcRenderEngine);
    }

    @Override
    public void layout(WVCFrameLayout view, WVCCSSNode cssnode) {
        super.layout(view, cssnode);
    }

    @Override
    public void registerEventListener(WVCFrameLayout view, WVCCSSNode cssnode, Map eventMap) {
        super.registerEventListener(view, cssnode, eventMap);
    }

    @Override
    public void setNode(WVCFrameLayout view, WVCCSSNode cssnode) {
        super.setNode(view, cssnode);
    }

    @Override
    public void applyStyle(WVCFrameLayout view, WVCCSSNode cssnode) {
        super.applyStyle(view, cssnode);
    }

    @Override
    public void bindData(WVCFrameLayout view, WVCCSSNode cssnode) {
        super.bindData(view, cssnode);
    }
}
