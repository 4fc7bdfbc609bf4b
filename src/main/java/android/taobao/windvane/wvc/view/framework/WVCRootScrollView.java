/*
 * A vertical ScrollView around the WVCRootView that passes each scroll change to registered scroll
 * listeners and to per-view visible-rect listeners. Touches skip ScrollView's own handling: they
 * are shifted into content coordinates and handed straight to the root view. Scrolling is
 * therefore driven by callers through methods such as smoothScrollBy and fling. Over-scroll
 * effects and the scroll bar are turned off.
 */
package android.taobao.windvane.wvc.view.framework;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.view.scroll.WVCOnScrollChangedListener;
import android.taobao.windvane.wvc.view.scroll.WVCOnVisibleRectChangedListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@TargetApi(9)
public class WVCRootScrollView extends ScrollView {

    private List<WVCOnScrollChangedListener> scrollListeners = new LinkedList<WVCOnScrollChangedListener>();
    private Map<View, WVCOnVisibleRectChangedListener> visibleRectChangedListeners = new HashMap<View, WVCOnVisibleRectChangedListener>();
    WVCRootView rootView;
    private String TAG = "WVCRootScrollView";
    /**
     * These hold the oldy and y of the last notified change, and are -1 before the first one.
     */
    private int lastY = -1;
    private int y = -1;

    public WVCRootScrollView(Context context, WVCRootView rootView) {
        super(context);
        this.rootView = rootView;

        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.setVerticalScrollBarEnabled(false);
    }

    public void removeScrollListener(WVCOnScrollChangedListener listener) {
        scrollListeners.remove(listener);
        if (TaoLog.getLogStatus()) {
            TaoLog.d("WVCOnScrollChangedListener", "removeScrollListener:" + listener);
        }
    }

    public void registerListener(WVCOnScrollChangedListener listener) {
        scrollListeners.add(listener);
        if (TaoLog.getLogStatus()) {
            TaoLog.d("WVCOnScrollChangedListener", "registerListener:" + listener);
        }
    }

    public WVCRootView getWVCRootView() {
        return rootView;
    }

    public void registerListener(View v, WVCOnVisibleRectChangedListener listener) {
        visibleRectChangedListeners.put(v, listener);
    }

    public void removeListener(View v) {
        visibleRectChangedListeners.remove(v);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        if (TaoLog.getLogStatus()) {
            TaoLog.d("WVCOnScrollChangedListener", "size:" + scrollListeners.size());
        }
        super.onScrollChanged(x, y, oldx, oldy);
        // Listeners are notified only when both oldy and y differ from the last notified pair, so
        // a change that keeps y the same is dropped. For example, after 0→10 has been notified, a
        // change 10→20 passes because 0 ≠ 10 and 10 ≠ 20.
        if (lastY != oldy && this.y != y) {
            lastY = oldy;
            this.y = y;

            for (WVCOnScrollChangedListener listener : scrollListeners) {
                if (listener != null) {
                    listener.onScrollChanged(this, x, y, oldx, oldy);
                }
            }

            for (Map.Entry<View, WVCOnVisibleRectChangedListener> entry : visibleRectChangedListeners.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // The viewport is this view's on-screen rectangle, and it is recomputed for each
                // listener.
                final Rect _viewport = getViewport();
                Rect rect = getVisibleRect(entry.getKey(), _viewport);
                if (rect != null) {
                    // Each listener gets its view's rectangle relative to the viewport, the
                    // viewport height and width, and the scroll delta in x and y. Views that are
                    // not visible on screen are skipped.
                    entry.getValue().onVisibleRectChanged(rect, _viewport.height(), _viewport.width(), x - oldx, y - oldy);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = super.onInterceptTouchEvent(ev);

        TaoLog.d(TAG, "zsh onInterceptTouchEventflag=" + flag + "  " + ev.getActionMasked());

        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = super.onTouchEvent(event);
        TaoLog.d(TAG, "zsh onTouchEventflag=" + flag + "  " + event.getActionMasked());

        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The first child must be a WVCRootView, or the cast fails.
        WVCRootView rootView = (WVCRootView) this.getChildAt(0);
        // Adding the scroll offset maps the touch into the root view's content coordinates.
        // Subtracting it afterwards hands the event back to the caller unchanged.
        event.offsetLocation(getScrollX(), getScrollY());
        boolean flag = rootView.dispatchTouchEvent(event);
        event.offsetLocation(-getScrollX(), -getScrollY());
        TaoLog.d(TAG, "zsh onTouchEventflag=" + flag + "  " + event.getActionMasked());
        return flag;
    }

    private Rect getViewport() {
        Rect r = new Rect();
        this.getGlobalVisibleRect(r);
        return r;
    }

    private Rect getVisibleRect(View p, Rect p_rootView) {
        Rect rect = new Rect();
        // Define a rect for the view which will be used
        // to calculate its visible region and will be populated
        // with the the extent of the view on the screen when the
        // getGlobalRect method succeeds
        if (p.getGlobalVisibleRect(rect)) {
            rect.offset(-p_rootView.left, -p_rootView.top);
        } else {
            rect = null;
        }
        return rect;
    }

    public boolean canScroll() {
        boolean flag = false;
        View child = getChildAt(0);
        if (child != null) {
            int childHeight = (child).getHeight();
            int scrollHeight = getHeight();
            // With no child this returns false. Otherwise it is true only when the child's height
            // plus its vertical padding exceeds this view's height; for example, a height of 800
            // against a child of 700 + 50 + 50 gives false.
            final boolean can = scrollHeight < (childHeight + child.getPaddingTop() + child.getPaddingBottom());
            return can;
        }
        return flag;
    }

}
