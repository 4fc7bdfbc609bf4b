/*
 * Manages "TableView" nodes. The view is a list whose rows come from an adapter built over the
 * same node, and the node is bound to the list view at creation. Hierarchy creation and event
 * registration do nothing here. Layout sizes the list from its children and logs a debug line.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.view.tableview.WVCListView;
import android.taobao.windvane.wvc.view.tableview.WVCListViewAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

class WVCListViewManager extends WVCViewGroupManager {

    @Override
    public void createViewHierarchy(ViewGroup group, WVCCSSNode node, WVCRenderEngine engine) {
        createViewHierarchy((WVCListView) group, node, engine);
    }

    @Override
    public View createViewInstance(Context context, WVCCSSNode node, WVCRenderEngine engine) {
        return createListViewInstance(context,node,engine);
    }

    @Override
    public void layout(ViewGroup group, WVCCSSNode node) {
        layout((WVCListView) group, node);
    }

    @Override
    public void registerEventListener(View view, WVCCSSNode node, Map events) {
        registerEventListener((WVCListView) view, node, events);
    }

    public WVCListView createListViewInstance(Context context,WVCCSSNode node,WVCRenderEngine engine){
        WVCListView listView = new WVCListView(context, node, engine);
        // The vertical scroll bar is hidden.
        listView.setVerticalScrollBarEnabled(false);
        // The adapter receives the same node and engine as the list view.
        WVCListViewAdapter adapter = new WVCListViewAdapter(context, node, engine);
        listView.setAdapter(adapter);
        node.bindWVCView(listView);
        return listView;
    }


    /**
     * This is left empty because a list's rows come from its adapter, not from child views added
     * here.
     */
    public void createViewHierarchy(WVCListView view, WVCCSSNode node, WVCRenderEngine engine) {
    }

    public void registerEventListener(WVCListView view, WVCCSSNode node, Map<String, WVMotionEvent> events) {

    }

    public void layout(WVCListView view, WVCCSSNode node) {
        // The list's height is computed by the view itself, from its children and the node passed
        // in.
        view.setListViewHeightBasedOnChildren(view,node);
        TaoLog.d("WVCListViewManager","layout11");
    }

    @Override
    public String getName() {
        return "TableView";
    }
}
