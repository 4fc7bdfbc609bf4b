/*
 * Manages views named "TabBar": creation builds a WVCTableBar, styles it, binds its data and
 * triggers the node's layout before returning, while the hierarchy and layout overrides add no
 * work of their own.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.view.tablebar.WVCTableBar;
import android.view.View;
import android.view.ViewGroup;

public class WVCTableBarManager extends WVCViewGroupManager {
    public WVCTableBar createViewInstance_2(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // Style and data go onto the view before onCSSLayout runs on the node, so the returned bar
        // is already prepared.
        WVCTableBar view= new WVCTableBar(context, cssnode, wvcRenderEngine);
        applyStyle(view, cssnode);
        bindData(view, cssnode);
        cssnode.onCSSLayout();

        return view;
    }

    @Override
    public View createViewInstance(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        return createViewInstance_2(context, cssnode, wvcRenderEngine);
    }

    @Override
    public void bindData(View view, WVCCSSNode cssnode) {
        // The cast requires a WVCTableBar; any other view throws ClassCastException.
        bindData((WVCTableBar) view, cssnode);
    }

    /**
     * Only delegates to the inherited bindData; it serves as the typed target of the cast above.
     */
    public void bindData(WVCTableBar view, WVCCSSNode cssnode) {
        super.bindData(view, cssnode);
    }

    @Override
    public String getName() {
        // The name differs from the class name; WVCRootViewManager's layout raises WVCTableBar
        // children above their siblings.
        return "TabBar";
    }

    @Override
    public void createViewHierarchy(ViewGroup view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        createViewHierarchy((WVCTableBar) view, cssnode, wvcRenderEngine);
    }

    public void createViewHierarchy(WVCTableBar view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {

    }

    @Override
    public void layout(ViewGroup view, WVCCSSNode cssnode) {
        layout((WVCTableBar) view, cssnode);
    }

    public void layout(WVCTableBar view, WVCCSSNode cssnode) {

    }


}
