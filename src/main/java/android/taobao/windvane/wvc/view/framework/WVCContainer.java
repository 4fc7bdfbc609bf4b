/*
 * Hosts the rendered native views and a web view, turning vertical drags and flings into movement
 * of the root scroll view and mirroring that scroll onto the web view. Each touch goes first to a
 * GestureDetector. A stored down event reaches the children only once the detector stops consuming
 * the gesture, and the children get a cancel if the detector takes over mid-gesture. When the
 * scroll view moves, the web view scrolls as far as it reports it can, and any rest becomes a
 * vertical translation. The externally set list-view flag makes scroll and fling go unhandled, so
 * those events reach the children.
 */
package android.taobao.windvane.wvc.view.framework;

import android.annotation.TargetApi;
import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVCWebView;
import android.taobao.windvane.wvc.view.scroll.WVCOnScrollChangedListener;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class WVCContainer extends FrameLayout {

    private IWVCWebView wvcWebView;
    private WVCRootScrollView scrollView;
    private boolean isListViewScroll = false;

    private GestureDetector gestureDetector;
    private String TAG = "WVCContainer";
    private SparseArray<MotionEvent> eventMap;
    private boolean childHasGesture = false;

    public WVCContainer(Context context, IWVCWebView wvcWebView, WVCRootScrollView scrollView) {
        super(context);
        // With splitting off, later pointers are delivered to the child that received the first
        // pointer instead of being split across children.
        this.setMotionEventSplittingEnabled(false);
        gestureDetector = new GestureDetector(context, new Listener());

        this.wvcWebView = wvcWebView;

        this.scrollView = scrollView;
        eventMap = new SparseArray<MotionEvent>();
        scrollView.registerListener(new WVCOnScrollChangedListener() {

            @Override
            public void onScrollChanged(View v, int x, final int y, int oldx, int oldy) {
                int distanceY = y - oldy;
                // canScrollBy gives the part of the step that the web view scrolls itself, and the
                // rest is applied as translation. For example, distanceY 100 with scrollBy 60
                // scrolls the web view by 60 and shifts it up by a further 40.
                int scrollBy = wvcWebView.canScrollBy(distanceY, oldy);

                TaoLog.d("xxxY", "onScrollChanged distanceY:" + distanceY + "  y:" + y + "oldy");

                scrollWebView(scrollBy, distanceY - scrollBy, y);
                wvcWebView.scrollByUser(false);

            }

        });

    }

    public void setIsListViewScroll(boolean isListViewScroll) {
        this.isListViewScroll = isListViewScroll;
    }

    public boolean isListViewScroll() {
        return isListViewScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean flag = super.onInterceptTouchEvent(event);

        TaoLog.d(TAG, "zsh onInterceptTouchEventflag=" + flag + "  " + event.getActionMasked());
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
        boolean isdispatch = false;
        int pointerId = event.getPointerId(event.getActionIndex());

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Any earlier down for the same pointer that was never replayed is recycled before it
            // is replaced, so at most one copy per pointer is held.
            MotionEvent old = eventMap.get(pointerId);
            if (old != null) {
                old.recycle();
            }
            eventMap.put(pointerId, MotionEvent.obtain(event));

        }

        // Listener.onDown returns true, so the detector reports a down as handled and it is not
        // dispatched at once. The stored copy is replayed before the first event the detector does
        // not consume.
        if (gestureDetector.onTouchEvent(event)) {
            TaoLog.d(TAG, "zsh dispatchTouchEventflag=" + true + "  " + event.getActionMasked());
            // If the children were mid-gesture, they receive a copy marked ACTION_CANCEL so they
            // drop their touch state.
            if (childHasGesture) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                childHasGesture = false;
            }
            return true;
        } else {
            // replay the stored down event before the current one
            MotionEvent e = eventMap.get(pointerId);
            if (e != null) {
                super.dispatchTouchEvent(e);
                e.recycle();
                // Removing the stored copy means each down is replayed at most once.
                eventMap.remove(pointerId);
            }
            isdispatch = super.dispatchTouchEvent(event);
            // Children count as mid-gesture until an up or cancel has reached them.
            childHasGesture = event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
            TaoLog.d(TAG, "zsh dispatchTouchEventflag=" + isdispatch + "  " + event.getActionMasked());

            return isdispatch;
        }

    }

    class Listener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            TaoLog.d("GestureDetector", "onDown ");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            TaoLog.d("GestureDetector", "onScroll distanceY:" + distanceY);
            boolean ret = false;
            // In list-view mode the scroll stays unconsumed, so it falls through to the children.
            if (isListViewScroll) {
                TaoLog.d("GestureDetector", "onFling  onScroll = true");
            } else if (Math.abs(distanceX) > Math.abs(distanceY)) {
                // if horizontal
            } else {
                // ret is true only when the scroll view can actually move, so an unconsumed step
                // still reaches the children.
                if (scrollView.canScrollVertically((int) distanceY)) {
                    scrollView.smoothScrollBy(0, (int) distanceY);
                    ret = true;
                }

                // Extends the scrollable area to the web content height. For example, a root
                // height of 1000 and content of 2500 give the append view a height of 1500, placed
                // at a top margin of 1000.
                if (scrollView.getWVCRootView().getMeasuredHeight() < wvcWebView.getContentHeight()) {
                    int h = wvcWebView.getContentHeight() - scrollView.getWVCRootView().getMeasuredHeight();
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, h);
                    layoutParams.topMargin = scrollView.getWVCRootView().getMeasuredHeight();

                    View v = scrollView.getWVCRootView().findViewById(WVCRootView.SCROLL_APPEND_VIEW);//9999
                    if (v != null) {
                        v.setLayoutParams(layoutParams);
                    }
                    TaoLog.d("onScroll", "setAppendView Height to Scroll: " + scrollView.getWVCRootView().getMeasuredHeight() + " " + wvcWebView.getContentHeight());
                }
            }
            return ret;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            TaoLog.d("GestureDetector", "onFling ");
            boolean ret = false;
            if (isListViewScroll) {
                TaoLog.d("GestureDetector", "onFling  isListViewScroll = true");
            } else if (Math.abs(velocityX) > Math.abs(velocityY)) {
                // if horizontal
            } else {
                // The cast binds before the negation and division, so velocityY 3000 becomes
                // fling(-1500). The sign flips because a downward finger motion must scroll the
                // content toward the top.
                scrollView.fling(-(int) velocityY / 2);
                ret = true;
            }
            return ret;
        }
    }

    /**
     * setTranslationY needs API 11.
     */
    @TargetApi(11)
    final void scrollWebView(int lastY, int remain, int y) {
        View v = wvcWebView.getCoreWebView();
        // At scroll position 0 the web view is reset to its top with no translation, which clears
        // any accumulated offset.
        if (y == 0) {
            v.scrollTo(0, 0);
            v.setTranslationY(0);
        } else {
            v.scrollBy(0, lastY);
            if (remain != 0) {
                // The translation accumulates: each remainder is subtracted from the current
                // value, so a positive remainder moves the web view further up.
                v.setTranslationY((int) (v.getTranslationY() - remain));
            }
        }
    }

}
