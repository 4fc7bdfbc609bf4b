/*
 * Supplies the view manager for a page's top-level container: it instantiates a WVCRootView and,
 * for each lifecycle step, finds the manager registered under the given node's name and forwards
 * the work to it along with the child view the root view holds for that node's id. The generic
 * overloads inherited from the frame-layout and view managers cast their view argument to
 * WVCRootView and dispatch to the root-specific overloads, so any other view type throws
 * ClassCastException. The root-specific bindData, applyStyle, registerEventListener and setNode
 * fetch the child by node id from the root view, and createViewHierarchy is the method that adds
 * that child.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.view.WVCFrameLayout;
import android.taobao.windvane.wvc.view.framework.WVCRootView;
import android.taobao.windvane.wvc.view.tablebar.WVCTableBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class WVCRootViewManager extends WVCFrameLayoutManager {

    @Override
    public void applyStyle(WVCFrameLayout view, WVCCSSNode cssnode) {
        applyStyle((WVCRootView) view, cssnode);
    }

    @Override
    public void applyStyle(View view, WVCCSSNode cssnode) {
        applyStyle((WVCRootView) view, cssnode);
    }

    @Override
    public void bindData(WVCFrameLayout view, WVCCSSNode cssnode) {
        bindData((WVCRootView) view, cssnode);
    }

    @Override
    public void bindData(View view, WVCCSSNode cssnode) {
        bindData((WVCRootView) view, cssnode);
    }

    @Override
    public void createViewHierarchy(WVCFrameLayout view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // Unlike the neighbouring WVCFrameLayout overloads, this one goes to the inherited
        // implementation rather than to the root-specific overload.
        super.createViewHierarchy(view, cssnode, wvcRenderEngine);
    }

    @Override
    public void createViewHierarchy(ViewGroup view, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // The cast makes Java pick the most specific overload, the WVCRootView one below, instead
        // of calling this method again.
        createViewHierarchy((WVCRootView) view, cssnode, wvcRenderEngine);
    }

    @Override
    public WVCCSSNode getNode(View view) {
        // Always ends in the UnsupportedOperationException thrown by the root overload.
        return getNode((WVCRootView) view);
    }

    @Override
    public void layout(WVCFrameLayout view, WVCCSSNode cssnode) {
        layout((WVCRootView) view, cssnode);
    }

    @Override
    public void layout(ViewGroup view, WVCCSSNode cssnode) {
        layout((WVCRootView) view, cssnode);
    }

    @Override
    public void registerEventListener(WVCFrameLayout view, WVCCSSNode cssnode, Map eventMap) {
        registerEventListener((WVCRootView) view, cssnode, eventMap);
    }

    @Override
    public void registerEventListener(View view, WVCCSSNode cssnode, Map eventMap) {
        registerEventListener((WVCRootView) view, cssnode, eventMap);
    }

    @Override
    public void setNode(WVCFrameLayout view, WVCCSSNode cssnode) {
        setNode((WVCRootView) view, cssnode);
    }

    @Override
    public void setNode(View view, WVCCSSNode cssnode) {
        setNode((WVCRootView) view, cssnode);
    }

    /**
     * The node argument is ignored; a root view needs only the context and the engine.
     */
    public WVCRootView createViewInstance_3(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        return new WVCRootView(context, wvcRenderEngine);
    }

    @Override
    public WVCFrameLayout createViewInstance_2(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        // Both factory entry points funnel into createViewInstance_3, so each returns a
        // WVCRootView.
        return createViewInstance_3(context, cssnode, wvcRenderEngine);
    }

    @Override
    public View createViewInstance(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        return createViewInstance_3(context, cssnode, wvcRenderEngine);
    }

    /**
     * Builds the page content under the root: creates the view for the top node, lets a group
     * manager build its subtree, positions it from the root node's coordinates, adds it, and
     * attaches the node.
     */
    public void createViewHierarchy(WVCRootView rootView, WVCCSSNode root, WVCRenderEngine wvcRenderEngine){
        WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(root.getName());
        View view = vm.createViewInstance(rootView.getContext(), root, wvcRenderEngine);
        // Only group managers build children; a leaf node gets just its own view.
        if(vm instanceof WVCViewGroupManager){
            ((WVCViewGroupManager)vm).createViewHierarchy((ViewGroup)view, root, wvcRenderEngine);
        }
        // layoutChildView runs before the params copy because the FrameLayout.LayoutParams copy
        // constructor reads width and height from view.getLayoutParams(), so the view must have
        // layout params by this point.
        layoutChildView(view, root);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
        // The root node's computed position becomes margins, truncated by the int cast: x = 12.7
        // gives leftMargin 12.
        params.topMargin = (int)root.getRootNode().y;
        params.leftMargin = (int)root.getRootNode().x;
        rootView.addView(view, params);
        ((IWVCView)view).setNode(root);
    }

    public void bindData(WVCRootView rootView, WVCCSSNode root){
        WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(root.getName());
        vm.bindData(rootView.getView(root.getNodeId()), root);
    }

    public void applyStyle(WVCRootView rootView, WVCCSSNode root){
        WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(root.getName());
        vm.applyStyle(rootView.getView(root.getNodeId()), root);
    }

    public void layout(WVCRootView rootView, WVCCSSNode root){
        WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(root.getName());
        // Only group managers get a layout pass; other node types go straight to the reordering
        // below.
        if(vm instanceof WVCViewGroupManager){
            ((WVCViewGroupManager)vm).layout((ViewGroup)rootView.getView(root.getNodeId()), root);
        }
        // keep tab bars drawn above the page content
        if(rootView instanceof ViewGroup){
            int count = rootView.getChildCount();
            for(int i = 0; i< count; i++){
                View view = rootView.getChildAt(i);
                if(view instanceof WVCTableBar){
                    // bringToFront moves the child to the end of the list, so the next child
                    // slides into index i; i-- re-examines that index and count-- stops before the
                    // moved bars. Example [T1, T2, A]: T1 moves giving [T2, A, T1], count 2; T2
                    // moves giving [A, T1, T2], count 1; A is checked and the loop ends with the
                    // bars in their original order.
                    view.bringToFront();
                    i--;
                    count--;
                }
            }
        }
    }

    public void registerEventListener(WVCRootView rootView, WVCCSSNode root, Map<String, WVMotionEvent> eventMap){
        WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(root.getName());
        vm.registerEventListener(rootView.getView(root.getNodeId()), root, eventMap);
    }

    public void setNode(WVCRootView rootView, WVCCSSNode node){
        WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(node.getName());
        vm.setNode(rootView.getView(node.getNodeId()), node);
    }

    /**
     * The root has no node of its own, so any request for one fails.
     */
    public WVCCSSNode getNode(WVCRootView view) {
        throw new UnsupportedOperationException("RootView don't have corresponding node");
    }

    @Override
    public String getName(){
        return "Root";
    }



    /**
     * Tracks two signals, PAGE_FINISH and ON_LAYOUT; each flag stays true once set, so the check
     * in handle holds from the second of the two messages on, in whichever order they arrive.
     * Other message codes go to Handler's default handling.
     */
    static class HeightHandler extends Handler{

        public static final int PAGE_FINISH = 101;
        public static final int ON_LAYOUT = 102;

        private WVCRootView view;
        private boolean pageFinish = false;
        private boolean onLayout = false;

        public HeightHandler(WVCRootView view){
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case PAGE_FINISH:
                    pageFinish = true;
                    handle();
                    break;
                case ON_LAYOUT:
                    onLayout = true;
                    handle();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        private void handle(){
            if(pageFinish && onLayout){
            }
        }
    }
}
