package android.taobao.windvane.wvc.viewmanager;

import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.view.IWVCView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The manager of a view that holds the views of its node's children: it makes them
 * (createViewHierarchy) and places them at their nodes' frames after a layout pass (layout).
 */
public abstract class WVCViewGroupManager<T extends View & IWVCView> extends WVCViewManager<T> {

    public abstract void createViewHierarchy(ViewGroup view, WVCCSSNode node, WVCRenderEngine renderEngine);

    public abstract void layout(ViewGroup view, WVCCSSNode node);
}
