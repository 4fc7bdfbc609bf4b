/*
 * Root frame of the rendered native view tree. It finds top-level views by node id, tears views
 * down depth-first, keeps tab bars above the other children and filters touch dispatch. It has no
 * CSS node of its own, so both node accessors throw. Teardown works with the render engine
 * singleton: removing one view resets the engine's scroll view to the top, and a full destroy also
 * clears the engine's nodes. Tab bars whose root node the engine does not allow to be destroyed
 * are not destroyed.
 */
package android.taobao.windvane.wvc.view.framework;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.view.WVCFrameLayout;
import android.taobao.windvane.wvc.view.tablebar.WVCTableBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class WVCRootView extends WVCFrameLayout implements IWVCView {
    public static final String TAG = "WVCRootView";

    /**
     * View id of the filler view that WVCContainer resizes to stretch scrolling to the web content
     * height.
     */
    public static final int SCROLL_APPEND_VIEW = 9999;

    public WVCRootView(Context context, WVCRenderEngine wvcRenderEngine) {
        super(context, wvcRenderEngine);
        TaoLog.d(TAG, "WVCRootView create");
        this.setContentDescription("WVCRootView");
    }

    private void removeView(View view, boolean isRemovedAll) {
        TaoLog.d(TAG, "WVCRootView destroy");
        if (isRemovedAll) {
            removeAllViews();
        } else {
            removeView(view);
        }
    }

    @Override
    public WVCCSSNode getNode() {
        throw new UnsupportedOperationException("RootView don't have corresponding node");
    }

    @Override
    public void setNode(WVCCSSNode node) {
        throw new UnsupportedOperationException("RootView don't have corresponding node");
    }

    @Override
    public void destroy(int type) {
        TaoLog.d(TAG, "destroy !");
        clearWVCViews(type);
    }

    public boolean removeWVCByNodeId(String id, int type) {
        View view = getView(id);
        boolean isRemoved = false;
        // The view's subtree is destroyed before the view itself, and then the view is detached.
        // Only direct children can be found through getView.
        if (null != view && view instanceof IWVCView) {
            destroyChildViews(view, type);
            ((IWVCView) view).destroy(type);
            removeView(view);

            WVCRenderEngine.getInstance().getScrollView().scrollTo(0, 0);
            isRemoved = true;
        }

        return isRemoved;
    }

    /**
     * Child views are destroyed first, then the engine's nodes are cleared, and last every view is
     * detached.
     */
    private void clearWVCViews(int type) {
        destroyChildViews(this, type);
        WVCRenderEngine.getInstance().removeAllNode();
        removeView(null, true);
    }

    /**
     * Recursive and depth-first: each descendant's children are destroyed before the descendant
     * itself. v itself is never destroyed here.
     */
    public void destroyChildViews(View v, int type) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View sv = ((ViewGroup) v).getChildAt(i);
                // A tab bar whose root node the engine refuses to destroy is skipped together with
                // its whole subtree.
                if (sv instanceof WVCTableBar) {

                    WVCRootNode rootNode = ((WVCTableBar) sv).getNode().getRootNode();
                    boolean canDestroy = WVCRenderEngine.getInstance().canDestroy(rootNode);
                    if (!canDestroy) {
                        TaoLog.d(TAG, "WVCTableBar not destroy!");
                        continue;
                    }

                }
                if (sv instanceof ViewGroup) {
                    destroyChildViews(sv, type);
                }

                if (sv instanceof IWVCView) {
                    ((IWVCView) sv).destroy(type);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean flag = super.onInterceptTouchEvent(event);
        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = super.onTouchEvent(event);

        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TaoLog.d(TAG, "zsh dispatchTouchEvent" + ev.getActionMasked());
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // the end of a gesture always reaches the children so that their touch state is cleared
            return super.dispatchTouchEvent(ev);
        }
        boolean handled = false;
        // Children are tested from the last index to the first, so the view drawn on top comes
        // first, and any custom drawing order is respected.
        final boolean customOrder = isChildrenDrawingOrderEnabled();
        final int childCount = getChildCount();
        final float xf = ev.getX(ev.getActionIndex());
        final float yf = ev.getY(ev.getActionIndex());
        // only dispatch when the touch hits a visible child other than the append view
        for (int i = childCount - 1; i >= 0; i--) {
            final int childIndex = customOrder ? getChildDrawingOrder(childCount, i) : i;
            View child = getChildAt(childIndex);
            if (!canViewReceivePointerEvents(child) || !isTransformedTouchPointInView(child, xf, yf)) {
                continue;
            }
            // The first visible child under the point decides the outcome. A normal view sends the
            // event through the standard dispatch, which does its own hit test. A hit on the
            // append view keeps the search going beneath it, and a point with no hit returns
            // false.
            if (child.getId() != SCROLL_APPEND_VIEW) {
                handled = super.dispatchTouchEvent(ev);
                break;
            }
        }
        return handled;
    }

    public View getView(String nodeId) {
        View retView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof IWVCView) {
                IWVCView wvcView = (IWVCView) v;
                // Only direct children are searched; the first match wins, and null means no
                // match.
                if (wvcView.getNode().getNodeId().equals(nodeId)) {
                    retView = v;
                    break;
                }
            }
        }

        return retView;
    }

    private boolean canViewReceivePointerEvents(View child) {
        // A view that is animating counts even when it is not visible.
        return child.getVisibility() == View.VISIBLE || child.getAnimation() != null;
    }

    private boolean isTransformedTouchPointInView(View child, float x, float y) {
        // Converts parent coordinates to the child's local ones by adding this view's scroll
        // offset and subtracting the child's left and top. Child transforms are not applied.
        return pointInView(child, x + getScrollX() - child.getLeft(), y + getScrollY() - child.getTop());
    }

    private boolean pointInView(View child, float x, float y) {
        return x >= 0 && x < (child.getRight() - child.getLeft()) && y >= 0 && y < (child.getBottom() - child.getTop());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof WVCTableBar) {
                // bringToFront moves the bar to the end of the child list, so index i now holds
                // the next child and is checked again. count shrinks so the bars moved to the end
                // are not revisited. For example, [A, Bar, C] becomes [A, C, Bar], and C is then
                // checked at index 1.
                view.bringToFront();
                i--;
                count--;
            }
        }
    }

    @Override
    public boolean notifyViewDomDataHasChange(WVCRootNode node) {
        return false;
    }
}
