/*
 * Presents the rows of a table-view node as a ListView embedded in the render engine's outer
 * scroll view, and passes scrolling between the two. Construction registers the list with the
 * engine's scroll view and as its own scroll listener, then reads animation and load-more settings
 * from the node. If enabled, it removes a view by id and plays an enter animation.
 * setListViewHeightBasedOnChildren sizes the list to at most one viewport and preloads data in the
 * background. Scroll callbacks set the container's list-scroll flag, and onScroll dispatches
 * onloadmore near the end of the data. destroy undoes the registration and releases the node and
 * adapter.
 */
package android.taobao.windvane.wvc.view.tableview;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.WVThreadUtil;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.DisplayMetricsHolder;
import android.taobao.windvane.wvc.parse.PixelUtil;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.parse.node.WVCTableViewNode;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.view.scroll.WVCOnScrollChangedListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class WVCListView extends ListView implements IWVCView, WVCOnScrollChangedListener, AbsListView.OnScrollListener {
    /**
     * Attribute key read from the node's attrs; its value is in DIP and is converted to pixels in
     * setNode.
     */
    private final static String LOAD_MORE_OFFER = "loadMoreOffset";
    WVCListViewAdapter listAdapter;
    private String TAG = "WVCListViewC";
       /**
        * Row count taken from the node; it bounds the measuring loop in
        * setListViewHeightBasedOnChildren.
        */
       private int dataCount = 0;
    /**
     * Number of rows measured before their summed height reached the viewport height.
     */
    private int onePageCount = 0;
    /**
     * Adapter count at the last onloadmore dispatch, so the same data size never triggers the
     * event twice.
     */
    private int preDataCount = 0;
    /**
     * Pixel distance from the end of the data at which more rows are requested; setNode defaults
     * it to two viewport heights.
     */
    private int loadMoreOffset = 0;

    WVCTableViewNode wvcCssNode;
    /**
     * Animation settings are copied from the root node in setNode and only used by the
     * constructor.
     */
    private boolean anim;
    private int animDirection;
    private int animDuration;


    public WVCListView(Context context, WVCCSSNode node, WVCRenderEngine engine) {
        super(context);
        WVCRenderEngine.getInstance().getScrollView().registerListener(this);
        setOnScrollListener(this);
        setNode(node);
        // anim can only be true after setNode accepted a WVCTableViewNode with a root node, so
        // wvcCssNode and its root node are non-null here.
        if(anim){
            if(wvcCssNode.getRootNode().removeId!=null){
                WVCRenderEngine.getInstance().removeWVCById(wvcCssNode.getRootNode().removeId,animDirection);
            }

            // The second argument of makeInAnimation is fromLeft: direction value 3 slides the
            // list in from the left, and any other value from the right.
            Animation animationSet= AnimationUtils.makeInAnimation(getContext(),animDirection==3);
            animationSet.setDuration(animDuration);
            startAnimation(animationSet);

        }


    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only a WVCListViewAdapter is kept. A null or other adapter still goes to super but
        // leaves listAdapter unchanged, which destroy relies on to reach the old adapter after
        // setAdapter(null).
        if (adapter != null && adapter instanceof WVCListViewAdapter) {
            listAdapter = (WVCListViewAdapter) adapter;
        }
        super.setAdapter(adapter);
    }


    /**
     * Sizes the given list to the height of the rows that fit in one viewport, capped at the
     * viewport height, and then starts a background preload of the node's data.
     */
    public void setListViewHeightBasedOnChildren(final ListView listView, WVCCSSNode node) {
        if (listAdapter == null) {
            return;
        }

        if (node instanceof WVCTableViewNode) {
            dataCount = ((WVCTableViewNode) node).getRowSize();

        }

        int totalHeight = 0;
        View listItem = null;

        // Stops at the last row or as soon as the summed height reaches the viewport. For example,
        // with 300px rows and a 1000px viewport it measures 4 rows, so totalHeight is 1200 and
        // onePageCount is 4.
        for (int i = 0; i < dataCount && totalHeight < DisplayMetricsHolder.getViewportHeight(); i++) {
            listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 means size 0 with mode UNSPECIFIED, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            onePageCount = i + 1;
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted for every gap between all adapter rows, not only the measured ones,
        // before clamping. With 1200px measured, 10 rows and 2px dividers the height is 1218,
        // which is then cut to 1000.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        params.height = params.height > DisplayMetricsHolder.getViewportHeight() ? DisplayMetricsHolder.getViewportHeight() : params.height;
        listView.setLayoutParams(params);

        // Preloading runs off the UI thread after the layout params are set, so sizing does not
        // wait for data.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                WVCCSSNode tableNode = getNode();
                if (tableNode != null)
                    tableNode.preLoadData(0);
                return null;
            }

        }.execute();
    }


    @Override
    public boolean notifyViewDomDataHasChange(WVCRootNode domNode) {
        // Returns true only when an adapter is attached. The preload runs on the calling thread
        // and the adapter refresh is posted to the UI thread.
        boolean flag = false;
        if (listAdapter != null) {
            wvcCssNode.preLoadData(0);
            WVThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // destroy may clear wvcCssNode before the posted refresh runs, so the refresh
                    // is dropped in that case.
                    if (wvcCssNode == null) {
                        return;
                    }
                    wvcCssNode.refreshRowsSize();
                    listAdapter.notifyDataSetChanged();
                }

            });
            flag = true;
        }
        return flag;
    }


    @Override
    public WVCCSSNode getNode() {

        return wvcCssNode;
    }

    @Override
    public void setNode(WVCCSSNode node) {
        if (node != null && node instanceof WVCTableViewNode) {
            wvcCssNode = (WVCTableViewNode) node;
            if (wvcCssNode.getRootNode() != null) {//滑动开关
                anim = wvcCssNode.getRootNode().isEnableAnimation();
                animDirection = wvcCssNode.getRootNode().getAnimDirection();
                animDuration = wvcCssNode.getRootNode().getAnimDuration();
            }
            // A missing attribute makes parseFloat throw on null, and a non-numeric one throws a
            // format error. Either case is logged and keeps the previous value.
            try {
                loadMoreOffset = (int) PixelUtil.toPixelFromDIP(Float.parseFloat(node.attrs.attrs.get(LOAD_MORE_OFFER)));
            } catch (Exception e) {
                TaoLog.e(TAG, e.getMessage());
            }
            // A zero or negative offset falls back to two viewport heights, which sets the page
            // threshold used in onScroll to 2.
            loadMoreOffset = loadMoreOffset > 0 ? loadMoreOffset : DisplayMetricsHolder.getViewportHeight() * 2;

        }
    }


    @Override
    public void destroy(int mode) {

        // Teardown order: stop scroll callbacks, detach the adapter from the list, drop the node,
        // then release the adapter's cache and references.
        if (TaoLog.getLogStatus()) {
            TaoLog.d(TAG, "destroy");
        }
        WVCRenderEngine.getInstance().getScrollView().removeScrollListener(this);
        setAdapter(null);
        wvcCssNode = null;
        listAdapter.destroy();

    }


    public boolean isTopView() {
        // True when the root node sits at y 0.
        return wvcCssNode.getRootNode().y == 0;

    }


    @Override
    public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
        // Scroll events can still arrive after destroy has cleared the node, so they are ignored
        // then.
        if (wvcCssNode == null || listAdapter == null) {
            return;
        }

        ListView ctl = this;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) ctl.getLayoutParams();

        // Bottom edge of the list in its parent: the measured height plus the top margin.
        int controllerHeight = ctl.getMeasuredHeight() + mlp.topMargin;
        int controllerTop = WVCRenderEngine.getInstance().getScrollView().getScrollY();

        // topSpac is non-negative once the outer scroll has passed the list's top. bottomSpac is
        // non-negative while the list's bottom is still at or below the viewport's bottom.
        int topSpac = controllerTop - mlp.topMargin;
        int bottomSpac = controllerHeight - controllerTop - DisplayMetricsHolder.getViewportHeight();

        // Both being non-negative means the list covers the whole viewport, so the container lets
        // the list scroll. For example, margin 200, height 1500, scrollY 300 and viewport 1000
        // give 100 and 400, which enables list scrolling.
        if (topSpac >= 0 && bottomSpac >= 0) {
            WVCRenderEngine.getInstance().getContainer().setIsListViewScroll(true);

        } else {
            WVCRenderEngine.getInstance().getContainer().setIsListViewScroll(false);
        }



    }

    /**
     * Touch handling is left to ListView; this override and onTouchEvent only log the result.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {

        boolean flag = super.dispatchTouchEvent(event);

        TaoLog.d(TAG, " dispatchTouchEventflag=" + flag + "  " + event.getActionMasked());

        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        boolean flag = super.onTouchEvent(event);

        TaoLog.d(TAG, " onTouchEventflag=" + flag + "  " + event.getActionMasked());


        return flag;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // When scrolling stops at the last or first row and the list has a bottom or top
            // margin, scrolling is handed back to the container.
            case OnScrollListener.SCROLL_STATE_IDLE:

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    TaoLog.d(TAG, " onScrollStateChanged \u6eda\u52a8\u5230\u5e95\u90e8\u4e86 mlp.bottomMargin:" + mlp.bottomMargin);
                    if (mlp.bottomMargin > 0) {
                        WVCRenderEngine.getInstance().getContainer().setIsListViewScroll(false);
                    }
                }

                if (view.getFirstVisiblePosition() == 0) {
                    if (mlp.topMargin > 0) {
                        WVCRenderEngine.getInstance().getContainer().setIsListViewScroll(false);

                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Re-evaluates the container flag on every list scroll; onScrollChanged ignores its
        // arguments.
        onScrollChanged(this, 0, 0, 0, 0);

        // request more rows once the remaining pages fall within loadMoreOffset, at most once per data size
        if (visibleItemCount > 0 && (totalItemCount - firstVisibleItem) / visibleItemCount <= loadMoreOffset / DisplayMetricsHolder.getViewportHeight()) {

            // The condition above uses integer division. With loadMoreOffset 2000 and viewport
            // 1000 the threshold is 2, so 30 rows with the first visible at 22 and 4 visible give
            // 8/4 = 2, which qualifies. The event then waits until the adapter count changes.
            if (preDataCount != listAdapter.getCount()) {
                TaoLog.d(TAG, "onScroll ACTION_LOAD_MORE dispatchEvent");
                wvcCssNode.dispatchEvent(new WVMotionEvent("onloadmore"));

                preDataCount = listAdapter.getCount();
            }
        }


    }
}
