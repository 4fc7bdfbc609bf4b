/*
 * Manages the generic "View" container. It builds a frame layout, creates one child view per child
 * node, and pushes style, data, node, layout and events down the tree. Each untyped override casts
 * and forwards to a typed overload. Every typed overload except layout runs a ChildProcessor over
 * the children through processChild, then calls the superclass for the container itself. layout
 * only positions children, turning each node's computed box into frame-layout params. Views and
 * nodes must stay aligned by index: createViewHierarchy sets this up and processChild relies on
 * it.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.view.WVCFrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * T erases to WVCFrameLayout, so the forwarding overrides fail at the cast when given a view of
 * another type.
 */
class WVCFrameLayoutManager<T extends WVCFrameLayout> extends WVCViewGroupManager {

        @Override
        public void applyStyle(View view, WVCCSSNode node) {
            applyStyle((T) view, node);
        }

        @Override
        public void bindData(View view, WVCCSSNode node) {
            bindData((T) view, node);
        }

        @Override
        public void createViewHierarchy(ViewGroup group, WVCCSSNode node, WVCRenderEngine engine) {
            createViewHierarchy((WVCFrameLayout) group, node, engine);
        }

        @Override
        public View createViewInstance(Context context, WVCCSSNode node, WVCRenderEngine engine) {
            return createViewInstance_2(context, node, engine);
        }

        @Override
        public void layout(ViewGroup group, WVCCSSNode node) {
            layout((T) group, node);
        }

        @Override
        public void registerEventListener(View view, WVCCSSNode node, Map map) {
            registerEventListener((T) view, node, map);
        }

        @Override
        public void setNode(View view, WVCCSSNode node) {
            setNode((T) view, node);
        }

        public T createViewInstance_2(Context context, WVCCSSNode node,WVCRenderEngine engine) {
            WVCFrameLayout frameLayout = new WVCFrameLayout(context,engine);
            // Clipping is off so children may draw outside the frame's bounds, and focus is
            // disabled so the container does not take focus.
            frameLayout.setClipChildren(false);
            frameLayout.setFocusable(false);
            frameLayout.setFocusableInTouchMode(false);
            return (T) frameLayout;
        }

        @Override
        public String getName() {
            // This name is what nodes are matched against in the instance manager's name lookup.
            return "View";
        }

        public void createViewHierarchy(WVCFrameLayout view, WVCCSSNode node, WVCRenderEngine engine) {
            WVCInstanceManager instanceManager = WVCInstanceManager.getInstance();
            for (int i=0 ;i< node.getChildCount();i++) {
                WVCCSSNode child = node.getChildAt(i);
                // The lookup uses the child node's name; for example, a node named "Image" gets
                // the image manager.
                WVCViewManager childViewManager = instanceManager.getViewManagerByName(child.getName());
                if (childViewManager == null) {
                    // An empty placeholder keeps view i paired with node i.
                    view.addView(new View(view.getContext()));
                    continue;
                }
                View childView = childViewManager.createViewInstance(view.getContext(), child, engine);
                // A group child builds its own subtree before it is added, so the whole tree is
                // created depth first.
                if(childViewManager instanceof WVCViewGroupManager){
                    WVCViewGroupManager groupManager = (WVCViewGroupManager) childViewManager;
                    groupManager.createViewHierarchy((ViewGroup) childView, child, engine);
                }
                view.addView(childView);
            }
        }

        public void applyStyle(T view, WVCCSSNode node) {
            // Children are processed before super handles the container itself; the same order
            // holds in bindData, setNode and registerEventListener.
            processChild(view, node, new WVCFrameLayoutManager$1(this));
            super.applyStyle(view, node);
        }

        public void bindData(T view, WVCCSSNode node) {
            processChild(view, node, new WVCFrameLayoutManager$2(this));
            super.bindData(view, node);
        }

        public void setNode(T view, WVCCSSNode node) {
            processChild(view, node, new WVCFrameLayoutManager$3(this));
            super.setNode(view, node);
        }

        public void layout(T view, WVCCSSNode node) {
            // layout does not call super; it only sets the children's params and lays out group
            // children.
            processChild(view, node, new WVCFrameLayoutManager$4(this));
        }

        public void registerEventListener(T view, WVCCSSNode node, final Map<String, WVMotionEvent> events){
            processChild(view, node, new WVCFrameLayoutManager$5(this, events));
            super.registerEventListener(view, node, events);
        }

        // Child views and child nodes are paired by index.
        protected void processChild(T view, WVCCSSNode node, ChildProcessor processor) {
            WVCInstanceManager instanceManager = WVCInstanceManager.getInstance();
            // The loop is bounded by the view's child count, and child view i is read against
            // child node i.
            for (int i=0 ; i< view.getChildCount() ; i++) {
                View child = view.getChildAt(i);
                WVCCSSNode childNode = node.getChildAt(i);
                WVCViewManager childViewManager = instanceManager.getViewManagerByName(childNode.getName());
                // Children whose node name has no registered manager, such as the placeholders,
                // are skipped, so processors only see managed children.
                if (childViewManager == null) {
                    continue;
                }
                processor.processChild(childViewManager, child, childNode);
            }
        }

        protected void layoutChildView(View child,WVCCSSNode childNode){
            // Layout values are floats cast to int, which truncates them; for example, 120.7
            // becomes 120.
            int childHeight = (int)childNode.getLayoutHeight();
            int childWidth = (int)childNode.getLayoutWidth();
            int childX = (int)childNode.getLayoutX();
            int childY = (int)childNode.getLayoutY();
            // A zero width or height becomes WRAP_CONTENT, so the view sizes itself instead of
            // collapsing to zero.
            if(childWidth==0){
                childWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if(childHeight==0){
                childHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    childWidth,
                    childHeight);
            // Position is applied as left and top margins inside the frame; for example, x=10 and
            // y=40 give margins (10, 40, 0, 0).
            params.setMargins(childX, childY, 0, 0);
            child.setLayoutParams(params);
        }


    /**
     * This is one step applied to each matched child; the numbered classes implement it for style,
     * data, node, layout and events.
     */
    interface ChildProcessor {
        void processChild(WVCViewManager childViewManager, View child, WVCCSSNode childNode);
    }
}
