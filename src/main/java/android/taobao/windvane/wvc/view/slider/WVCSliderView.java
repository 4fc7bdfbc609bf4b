/*
 * Shows a slider node's items in a ViewPager that appears endless, plus a status view appended
 * after the items. The constructor reads loop, play and interval from the node's attrs and
 * installs a WVSliderAdapter. It then starts near the middle of the virtual page range, builds the
 * status view and hands a SliderViewTimer to the thread pool. The timer advances one page per
 * interval on the UI thread. Each page change reduces the position modulo the item count, tags the
 * status view with that index and fires an event. destroy stops the timer and detaches the adapter
 * and listener.
 */
package android.taobao.windvane.wvc.view.slider;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.taobao.windvane.thread.WVThreadPool;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.WVThreadUtil;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.parse.node.WVSliderNode;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewGroupManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WVCSliderView extends FrameLayout implements ViewPager.OnPageChangeListener, IWVCView {
    ViewPager viewPager;

    WVSliderNode SliderNode;
    private static String TAG = "WVCSliderView";
    WVStatusView statusView;
    private boolean loop = true; // 默认循环
    private long interval = 3000; // 默认时间
    private boolean play = true;
    private boolean isInitStatusView = false;
    /**
     * Runs on a pool thread from the constructor until destroy calls stop.
     */
    SliderViewTimer sliderViewTimer;


    public WVCSliderView(Context context, WVCCSSNode node, WVCRenderEngine engine) {
        super(context);
        // node must be non-null for bindWVCView below, and must be a WVSliderNode because
        // initStatusView reads SliderNode.
        if (node != null && node instanceof WVSliderNode) {
            SliderNode = (WVSliderNode) node;
            applyAttrs(SliderNode);
        }
        viewPager = new ViewPager(context);

        node.bindWVCView(this);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(layoutParams);

        WVSliderAdapter adapter = new WVSliderAdapter(node, engine);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        addView(viewPager);


        // Starts in the middle of the virtual range, aligned so the page maps to item 0 and can be
        // swiped both ways. For example, with 4 items: 1073741823 becomes 1073741820. With zero
        // items no alignment is done.
        int pt = Integer.MAX_VALUE / 2;
        if (getItemsCount() > 0) {
            pt -= pt % getItemsCount();
        }
        viewPager.setCurrentItem(pt);

        // Built after setCurrentItem, so any onPageSelected call from that jump finds statusView
        // null and fires nothing.
        initStatusView();

        // With loop or play false, the timer's loop exits at once and the slider never auto-advances.
        sliderViewTimer = new SliderViewTimer(viewPager, interval, loop && play);
        // interval is in milliseconds, as passed to SystemClock.sleep.
        WVThreadPool.getInstance().execute(sliderViewTimer);

        TaoLog.d(TAG, "WVCSliderView create");
    }


    private void applyAttrs(WVCCSSNode node) {
        Map attrs = node.attrs.attrs;
        String loop = (String) attrs.get("loop");
        if (loop != null) {
            // Any value containing "true" counts as true, e.g. "true" or "isTrue"; any other
            // present value sets false, and an absent one keeps the default.
            this.loop = loop.contains("true") ? true : false;
        }
        String play = (String) attrs.get("play");
        if (play != null) {
            this.play = play.contains("true") ? true : false;
        }
        String interval = (String) attrs.get("interval");
        if (interval != null) {
            // Parsed as milliseconds; a non-numeric value throws NumberFormatException out of the
            // constructor.
            this.interval = Long.parseLong(interval);
        }
    }

    /**
     * Builds and lays out a throwaway view for the first item and copies its unconstrained
     * measured size into view's layout params. Without items it does nothing, and view must
     * already have layout params.
     */
    public void setLayoutParamsBaseViewPager(View view) {
        WVCCSSNode node = SliderNode.getWVCSliderItemByIndex(0);
        if (node == null) {
            return;
        }
        WVCViewManager viewManager = WVCInstanceManager.getInstance().getViewManagerByName(node.getName());
        View sliderItemView = viewManager.createViewInstance(getContext(), node, null);
        if (viewManager instanceof WVCViewGroupManager) {
            ((WVCViewGroupManager) viewManager).createViewHierarchy((ViewGroup) sliderItemView, node, null);
        }
        viewManager.applyStyle(sliderItemView, node);
        viewManager.setNode(sliderItemView, node);
        viewManager.bindData(sliderItemView, node);

        // The node's CSS layout is computed before the view hierarchy is positioned from it.
        node.onCSSLayout();

        if (viewManager instanceof WVCViewGroupManager) {
            ((WVCViewGroupManager) viewManager).layout((ViewGroup) sliderItemView, node);
        }

        sliderItemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = sliderItemView.getMeasuredHeight();
        layoutParams.width = sliderItemView.getMeasuredWidth();
        view.setLayoutParams(layoutParams);
    }


    private void initStatusView() {
        // Guards against a second run, which would append the status node to the slider node
        // again.
        if (isInitStatusView == false) {
            TaoLog.d(TAG, "initStatusView");
            WVCCSSNode statusNode = SliderNode.getWVCSliderTemplateStatus();
            WVCViewManager vm = WVCInstanceManager.getInstance().getViewManagerByName(statusNode.getName());
            statusView = (WVStatusView) vm.createViewInstance(getContext(), statusNode, null);
            if (vm instanceof WVCViewGroupManager) {
                ((WVCViewGroupManager) vm).createViewHierarchy(statusView, statusNode, null);
            }
            // The item count is set before styling and data binding.
            statusView.setItemCount(getItemsCount());
            vm.applyStyle(statusView, statusNode);
            vm.setNode(statusView, statusNode);
            vm.bindData(statusView, statusNode);
            // The status node becomes the slider node's last child, and the node layout is
            // recomputed before the view is added and positioned from it.
            SliderNode.addChildAt(statusNode, SliderNode.getChildCount());
            SliderNode.onCSSLayout();
            addView(statusView);
            vm.layoutView(statusView, statusNode);
            isInitStatusView = true;
        }
    }

    @Override
    public boolean notifyViewDomDataHasChange(WVCRootNode node) {

        // Always false; DOM data changes are not applied to this view.
        return false;
    }

    @Override
    public WVCCSSNode getNode() {
        return SliderNode;
    }

    @Override
    public void setNode(WVCCSSNode node) {
        if (node != null && node instanceof WVSliderNode) {
            SliderNode = (WVSliderNode) node;
        }
    }

    @Override
    public void destroy(int unmountComponentAtNodeFlag) {
        // stop takes effect only once the timer's current sleep ends.
        sliderViewTimer.stop();
        viewPager.setAdapter(null);
        viewPager.setOnPageChangeListener(null);
        TaoLog.d(TAG, TAG + " destroy!");
    }


    public int getItemsCount() {
        // Zero without a slider node.
        return SliderNode != null ? SliderNode.getWVCSliderItemsCount() : 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TaoLog.d(TAG, " onPageScrolled i=" + position + " v=" + positionOffset + " i1=" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        TaoLog.d(TAG, " setParentScrollAble");
        int count = getItemsCount();
        // count is nonzero here because the adapter reports no pages without items. Example with 4
        // items: position 1073741822 gives 1073741822 % 4 = 2.
        int nextItem = position % count;
        if (statusView != null) {
            // The status view reads the current index from its tag. The event carries the same
            // index and the node id, and it fires only when a status view exists.
            statusView.setTag(nextItem);
            statusView.invalidate();
            WVMotionEvent wvMotionEvent = new WVMotionEvent("onclick");
            wvMotionEvent.currentItem = nextItem;
            wvMotionEvent.id = SliderNode.getNodeId();
            wvMotionEvent.fireEvent();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        TaoLog.d(TAG, " onPageScrollStateChanged i=" + state);
    }


    public static class SliderViewTimer implements Runnable {

        WeakReference<ViewPager> viewPagerWeakReference;

        private long interval = 3000; // 默认时间
        private boolean loop = false; // 默认不循环
        /**
         * volatile, so a stop written on the UI thread is seen by the loop on the pool thread.
         */
        private volatile boolean isStop = false;

        public SliderViewTimer(ViewPager viewPager, long interval, boolean loop) {
            viewPagerWeakReference = new WeakReference<ViewPager>(viewPager);
            this.interval = interval;
            this.loop = loop;
        }

        public void stop() {
            isStop = true;
        }

        @Override
        public void run() {
            // Each pass sleeps, then posts a one-page advance, so the ViewPager is touched only on
            // the UI thread.
            while (isStop == false && loop) {
                SystemClock.sleep(interval);
                WVThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPagerWeakReference != null && viewPagerWeakReference.get() != null) {
                            // Single-step moves stay inside the adapter's virtual range, and the
                            // constructor's midpoint start leaves room for them.
                            int currentItem = viewPagerWeakReference.get().getCurrentItem() + 1;
                            viewPagerWeakReference.get().setCurrentItem(currentItem);
                        }
                    }
                });

            }
        }
    }
}
