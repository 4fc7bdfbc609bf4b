/*
 * A ListView that adds a pull-down header for refreshing and a footer for loading more rows. A
 * downward drag while the first row is shown grows the header by the drag distance divided by 1.8.
 * On release, a header pulled past its content height starts a refresh; otherwise a Scroller
 * driven from computeScroll animates it back. A release while the last position is shown, or a tap
 * on the footer when loading is enabled, starts a load. The caller ends each phase with
 * onRefreshComplete or stopLoadMore. The view is its own scroll listener: it records the row count
 * in onScroll and forwards scroll events to the listener set from outside.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;

import java.util.Date;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    // ListView 滚动监听器
    private OnScrollListener               scrollListener;

    // 顶部区域监听器
    private OnRefreshListener              refreshListener;

    // 底部区域监听器
    private OnLoadMoreListener             loadMoreListener;

    // 用于监听宽高改变新
    private ISizeChangedListener           sizeChangedListener;

    private RelativeLayout                 headerContent;          // 顶部内容
    /**
     * Read once after the header's first layout and 0 until then; releasing with the header taller
     * than this starts a refresh.
     */
    private int                            headerContentHeight;    // 顶部内容高度
    private LinearLayout                   footerContent;          // 底部内容
    private TextView                       lastUpdatedText;        // 顶部文本

    private LoadMoreListViewHeader         header;
    private LoadMoreListViewFooter         footer;

    /**
     * -1 means no gesture is being tracked, so the next event seen by onTouchEvent starts tracking
     * afresh.
     */
    private float                          lastTouchY          = -1;         // 上次触摸Y
    /**
     * Sum of absolute vertical moves in the current gesture; a header pull begins only once this
     * passes 4 px, unless the header is already partly open.
     */
    private float                          totalMoveDistance   = 0;          // 总触摸距离
    /**
     * Total count from the last onScroll, which includes the header and footer views, so itemCount
     * - 1 is the last adapter position.
     */
    private int                            itemCount;                     // 列表总数

    private Scroller                       scroller;

    /**
     * Drag distance is divided by this, so a 90 px finger move grows the header by 50 px.
     */
    private static final float             OFFSET_RADIO        = 1.8f;   // 偏移系数

    private static final int               SCROLL_DURATION     = 400;        // scroll back duration

    private static final int               SCROLL_BACK_HEADER  = 0;
    private static final int               SCROLL_BACK_FOOTER  = 1;

    /**
     * Tells computeScroll whether the running Scroller animation drives the header height or the
     * footer bottom margin.
     */
    private int                            scrollTarget;

    private boolean                        pullRefreshEnabled  = true;
    private boolean                        pullLoadEnabled;

    private boolean                        refreshing          = false;

    private boolean                        loadingMore         = false;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The decelerate interpolator makes the header and footer slide back fast at first and
        // slow near the end.
        scroller = new Scroller(context, new DecelerateInterpolator());

        // ListView滚动监听器
        super.setOnScrollListener(this);

        header = new LoadMoreListViewHeader(context);
        headerContent = (RelativeLayout)header
                .findViewById(R.id.head_contentLayout);
        lastUpdatedText = (TextView)header.findViewById(R.id.head_lastUpdatedTextView);

        footer = new LoadMoreListViewFooter(context);
        footerContent = (LinearLayout)footer
                .findViewById(R.id.view_pull_footer_content);

        // Header and footer are added as non-selectable views, which makes position 0 the header.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);

        // 初始状态设置
        footer.setVisibility(View.GONE);

        // The header content height is only known after layout, so it is read on the first global
        // layout, and the listener removes itself so the value is taken once.
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                headerContentHeight = headerContent.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Only hides the header content; the header view stays in the list, and with refreshing off
     * updateHeaderHeight stops changing its state.
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enabling shows the footer content in its normal state and makes a tap on the footer start a
     * load; disabling hides the content and drops the tap handler.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footerContent.setVisibility(View.GONE);
            footer.setOnClickListener(null);
        } else {
            footerContent.setVisibility(View.VISIBLE);
            footer.setState(LoadMoreListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * Called when a load finishes: hides the whole footer and clears loadingMore so the next
     * release or tap can start another load; the state set here is what shows when the footer
     * appears again.
     */
    public void stopLoadMore() {
        footer.setVisibility(View.GONE);
        loadingMore = false;
        if (pullLoadEnabled) {
            footer.setState(LoadMoreListViewFooter.STATE_NORMAL);
        } else {
            footer.setState(LoadMoreListViewFooter.STATE_LOADING_NODATA);
        }
    }

    /**
     * Acts only while load-more is off: shows the footer with the given hint and no tap handler.
     */
    public void showNullData(String hint) {
        if (!pullLoadEnabled) {
            footer.setVisibility(View.VISIBLE);
            footerContent.setVisibility(View.VISIBLE);
            footer.setOnClickListener(null);
            footer.setState(LoadMoreListViewFooter.STATE_NODATA);
            TextView textView = (TextView)footer.findViewById(R.id.view_pull_footer_hint_textview);
            textView.setText(hint);

        }
    }

    /**
     * Same as showNullData(String), but the hint is the nodata string resource.
     */
    public void showNullData() {
        if (!pullLoadEnabled) {
            footer.setVisibility(View.VISIBLE);
            footerContent.setVisibility(View.VISIBLE);
            footer.setOnClickListener(null);
            footer.setState(LoadMoreListViewFooter.STATE_NODATA);
            TextView textView = (TextView)footer.findViewById(R.id.view_pull_footer_hint_textview);
            textView.setText(R.string.nodata);
        }

    }

    /**
     * Hides only the footer content; the footer view keeps its own visibility.
     */
    public void hideMore() {
        footerContent.setVisibility(View.GONE);
    }

    /**
     * 若滚动监听器为 OnXScrollListener，则通知其头部/底部发生滚动
     */
    private void notifyOnXScroll() {
        if (scrollListener instanceof OnXScrollListener) {
            OnXScrollListener listener = (OnXScrollListener)scrollListener;
            listener.onXScroll(this);
        }
    }

    /**
     * 更新顶部高度
     * 
     * @param delta 变化量
     */
    private void updateHeaderHeight(float delta) {
        // Growth is cumulative: each move adds its scaled delta to the current visible height.
        header.setVisiableHeight((int)delta + header.getVisiableHeight());

        // While a refresh runs, the header keeps its refreshing state however far it is pulled.
        if (pullRefreshEnabled && !refreshing) {
            if (header.getVisiableHeight() > headerContentHeight) {
                header.setState(1); // ready
            } else {
                header.setState(0); // normal
            }
        }

        // Keeps the list pinned to the top while the header grows, so the growth is seen rather
        // than scrolled away.
        setSelection(0);
    }

    /**
     * 重置headerHeight height for pull refresh, height for auto refresh, the
     * height for keeping refresh or do nothing
     */
    private void resetHeaderHeight() {
        int height = header.getVisiableHeight();
        if (height == 0) {
            return; // not visible.
        }

        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headerContentHeight) {
            return;
        }

        int finalHeight = 0; // default: scroll back to dismiss header.
        // A running refresh pulled past the content height settles back to exactly that height;
        // otherwise the header closes. For example, height 250 with content 100 animates by -150
        // to 100.
        if (refreshing && height > headerContentHeight) {
            finalHeight = headerContentHeight;
        }

        scrollTarget = SCROLL_BACK_HEADER;
        // The Scroller moves the height from its current value by finalHeight - height over 400
        // ms, and computeScroll applies each step.
        scroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION);

        // The redraw calls computeScroll, which starts applying the animation.
        invalidate();

    }

    /**
     * Animates a positive footer bottom margin back to 0 through computeScroll; a zero margin
     * needs no animation.
     */
    private void resetFooterMargin() {
        int margin = footer.getBottomMargin();
        if (margin > 0) {
            scrollTarget = SCROLL_BACK_FOOTER;

            scroller.startScroll(0, margin, 0, -margin,
                    SCROLL_DURATION);
            footer.setPadding(0, 0, 0, 15);
            invalidate();
        }
    }

    /**
     * The loadingMore flag makes repeated releases or taps start only one load until stopLoadMore
     * clears it.
     */
    private void startLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Scrolls to the last position, which is the footer, so the loading indicator is on
        // screen.
        setSelection(itemCount - 1);
        footer.setVisibility(View.VISIBLE);
        footer.setState(LoadMoreListViewFooter.STATE_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = true;
        // An event that arrives with no tracked gesture, such as a move whose down was not seen
        // here, starts tracking at the current point.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
            totalMoveDistance = 0;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                totalMoveDistance = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // Raw screen Y is used, so the delta does not change as the list itself moves.
                totalMoveDistance += Math.abs(deltaY);
                // A downward move with the header row on screen pulls the header; the 4 px
                // threshold keeps small jitter at the top from opening it.
                if (getFirstVisiblePosition() == 0
                        && (header.getVisiableHeight() > 0 || totalMoveDistance > 4)
                        && deltaY > 0) {

                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    notifyOnXScroll();
                    // The list gets a cancel in place of the move, so it neither scrolls nor keeps
                    // a pressed row while the header is pulled, and the move is consumed.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                } else if (getLastVisiblePosition() == itemCount - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    if (pullLoadEnabled) {
                    }
                }
                break;
            // Up and cancel end the gesture and reset the tracking state.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1; // 当手指离开
                totalMoveDistance = 0;

                // On release at the top, a header pulled past its content height starts a refresh;
                // then resetHeaderHeight either settles it at content height or closes it.
                if (getFirstVisiblePosition() == 0) {
                    // 更新头
                    if (pullRefreshEnabled && header.getVisiableHeight() > headerContentHeight && !refreshing) {
                        refreshing = true;
                        header.setState(2); // refreshing
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == itemCount - 1) {
                    // 更新底部
                    if (pullLoadEnabled) {
                        // Any release with the last position visible starts a load when enabled,
                        // however short the drag was; startLoadMore ignores it if a load is
                        // already running.
                        startLoadMore();
                    }
                    resetFooterMargin();
                }
                break;
        }

        try {
            // All other events still reach the ListView; an ArrayIndexOutOfBoundsException from it
            // is logged and the event is reported as not handled.
            ret = super.onTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    @Override
    public void computeScroll() {
        // On each frame while the Scroller runs, its current Y becomes the header height or the
        // footer margin, and postInvalidate asks for the next frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == SCROLL_BACK_HEADER) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyOnXScroll();
        }

        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the listener without registering it, so this view stays the ListView's own scroll
        // listener and forwards each event.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Kept for the last-position checks in onTouchEvent and startLoadMore.
        itemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * @function 停止下拉刷新，然后回到头部
     */
    public void onRefreshComplete() {
        String updateString = getResources().getString(R.string.load_more_list_recent_update);
        // Stamps the update time even when no refresh was running; the header is reset only when
        // one was.
        lastUpdatedText.setText(updateString + (new Date()).toLocaleString());
        if (refreshing) {
            refreshing = false;
            // With refreshing cleared, resetHeaderHeight animates the header back to 0.
            resetHeaderHeight();
        }
    }

    /**
     * @function 设置上拉加载更多的监听器
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * @function 重置更新时间文本并设置适配器
     * @param adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        // Each new adapter resets the last-updated text to the no-update string.
        lastUpdatedText.setText(R.string.load_more_list_no_update);

        adapter.notifyDataSetChanged();
        super.setAdapter(adapter);
    }

    /**
     * @function 自动开始刷新
     */
    public void startRefresh() {

        if (!refreshing) {
            refreshing = true;
            header.setState(2); // refreshing
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            // A refresh started from code opens the header only 1 px, with no animation, after the
            // refresh listener has already been called.
            header.setVisiableHeight(1);
            invalidate();
        }
    }

    /**
     * 
     * You can listen ListView.OnScrollListener or this one. it will invoke
     * onXScroll when header/footer scroll.
     */
    public interface OnXScrollListener extends OnScrollListener {
        public void onXScroll(View view);
    }

    /**
     * 
     * @function 顶部刷新
     */
    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * 
     * @function 底部刷新
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    //外部监听listview高度变化
    public void setOnSizeChangedListener(ISizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    /**
     * Forwards every size change to the outside listener, including the first layout, where oldw
     * and oldh are 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged2(w, h, oldw, oldh);
        }
    }

    public interface ISizeChangedListener {
        public void onSizeChanged2(int w, int h, int oldw, int oldh);
    }
}
