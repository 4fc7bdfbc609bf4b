/*
 * Adds pull-to-refresh and load-more to ExpandableListView: a header grows when the list is
 * dragged down at the top, and a footer's bottom margin grows when it is dragged up at the end.
 * onTouchEvent tracks the finger's raw Y and resizes either view while moving. On release it
 * decides whether to fire the refresh or load-more listener, then hands the snap-back to a
 * Scroller that computeScroll steps frame by frame. Callers end a refresh with onRefreshComplete
 * and a load with stopLoadMore.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;

import java.util.Date;

public class LoadMoreExpandListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private Scroller scroller;
    private OnScrollListener scrollListener;
    private LoadMoreExpandListView.OnRefreshListener refreshListener;
    private LoadMoreExpandListView.OnLoadMoreListener loadMoreListener;

    /**
     * Raw Y of the previous touch event; -1 means none is recorded, so the next event sets it
     * first.
     */
    private float lastRawY = -1;
    private LoadMoreListViewHeader header;
    private LinearLayout footerContent;
    private RelativeLayout headContentLayout;
    private LoadMoreListViewFooter footer;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    /**
     * Item count from the last onScroll call; compared with getLastVisiblePosition to tell whether
     * the end of the list is on screen.
     */
    private int totalItemCount;

    /**
     * Height of the header content, measured on the first layout and 0 until then; pulling past it
     * arms a refresh.
     */
    private int headContentHeight;

    // 0: scrolling back the header, 1: scrolling back the footer
    private int scrollDirection;
    /**
     * True from the release that fires onRefresh until onRefreshComplete; while set, the header
     * state is left alone and the header settles at its content height.
     */
    private boolean refreshing = false;
    private TextView lastUpdatedTextView;

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Installed through super so the overridden setOnScrollListener can hold the client's
        // listener while this view keeps receiving and forwarding the callbacks.
        super.setOnScrollListener(this);

        header = new LoadMoreListViewHeader(context);
        headContentLayout = (RelativeLayout) header.findViewById(R.id.head_contentLayout);
        lastUpdatedTextView = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);
        footer = new LoadMoreListViewFooter(context);
        footerContent = (LinearLayout) footer.findViewById(R.id.view_pull_footer_content);
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                headContentHeight = headContentLayout.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

        });
    }

    public LoadMoreExpandListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            headContentLayout.setVisibility(View.INVISIBLE);
        } else {
            headContentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footerContent.setVisibility(View.GONE);
            footer.setOnClickListener(null);
        } else {
            footerContent.setVisibility(View.VISIBLE);
            footer.setState(0);
            // Enabling also makes a click on the footer start a load, the same as pulling it past
            // the threshold.
            footer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void stopLoadMore() {
        if (pullLoadEnabled == true)
            footer.setState(0);
        else {
            footer.setState(4);
        }
    }

    public void showNullData(String hintString) {
        // Acts only while load-more is disabled; the footer click is cleared so tapping the hint
        // does nothing.
        if (pullLoadEnabled == false) {
            footerContent.setVisibility(View.VISIBLE);
            footer.setOnClickListener(null);
            footer.setState(3);
            ((TextView) footer.findViewById(R.id.view_pull_footer_hint_textview))
                    .setText(hintString);
        }
    }

    public void showNullData() {
        if (pullLoadEnabled == false) {
            footerContent.setVisibility(View.VISIBLE);
            footer.setOnClickListener(null);
            footer.setState(3);
            ((TextView) footer.findViewById(R.id.view_pull_footer_hint_textview))
                    .setText(R.string.nodata);
        }
    }

    public void hideMore() {
        footerContent.setVisibility(View.GONE);
    }

    private void notifyScrollChanged() {
        if (scrollListener instanceof LoadMoreExpandListView.OnXScrollListener) {
            ((LoadMoreExpandListView.OnXScrollListener) scrollListener).onXScroll(this);
        }
    }

    private void moveHeader(float deltaY) {
        header.setVisiableHeight((int) deltaY + header.getVisiableHeight());
        if (pullRefreshEnabled && !refreshing) {
            if (header.getVisiableHeight() > headContentHeight) {
                header.setState(1);
            } else {
                header.setState(0);
            }
        }
        setSelection(0);
    }

    private void resetHeader() {
        int visiableHiehgt = header.getVisiableHeight();
        if (visiableHiehgt == 0)
            return;
        // Three cases: when not refreshing, the header closes to 0; when refreshing and pulled
        // beyond the content height, it settles back to that height; when refreshing and at or
        // below it, it is left as is. Example: refreshing, visible 150 and content 100 give
        // startScroll from 150 by -50 over 400 ms.
        if (!refreshing || visiableHiehgt > headContentHeight) {
            int finalHeight = 0;
            if (refreshing && visiableHiehgt > headContentHeight) {
                finalHeight = headContentHeight;
            }
            scrollDirection = 0;
            scroller.startScroll(0, visiableHiehgt, 0, finalHeight - visiableHiehgt, 400);
            invalidate();
        }
    }

    private void moveFooter(float deltaY) {
        int bottomMargin = footer.getBottomMargin() + (int) deltaY;
        if (pullLoadEnabled) {
            // A bottom margin above 50 arms the footer; the same 50 is the release threshold in
            // onTouchEvent.
            if (bottomMargin > 50) {
                footer.setState(1);
            } else {
                footer.setState(0);
            }
        }
        footer.setBottomMargin(bottomMargin);
        setSelection(totalItemCount - 1);
    }

    private void resetFooter() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollDirection = 1;
            // Animates the margin from its current value to 0; computeScroll applies each step to
            // the footer because scrollDirection is 1.
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            footer.setPadding(0, 0, 0, 15);
            invalidate();
        }
    }

    private void startLoadMore() {
        footer.setState(2);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose ACTION_DOWN never reached this method, so its first move gives a
        // delta of 0.
        if (lastRawY == -1) {
            lastRawY = ev.getRawY();
        }

        // The action is masked so that pointer down and up events are told apart from a release.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastRawY;
                lastRawY = ev.getRawY();
                // The header is taken over only when the first row is visible and either the
                // header is already open or the finger moves down.
                if (getFirstVisiblePosition() == 0
                        && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    // Dividing by 1.8 damps the pull: a 90 px finger move opens the header by 50
                    // px.
                    moveHeader(deltaY / 1.8f);
                    notifyScrollChanged();
                    // The list gets a cancel instead of the move, so it neither scrolls nor treats
                    // the gesture as a tap while the header is dragged.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;// 拦截
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // The delta is negated because dragging up gives a negative delta, which must
                    // enlarge the footer margin; unlike the header branch, the move still reaches
                    // the list.
                    if (pullLoadEnabled)
                        moveFooter(-deltaY / 1.8f);
                }
                break;
            default:
                // Any other action, such as an up or a cancel, ends the drag and chooses between
                // refresh, load-more or just snapping back.
                lastRawY = -1;
                if (getFirstVisiblePosition() == 0 && header.getVisiableHeight() > 0) {
                    // A refresh starts only if the header is pulled past the content height and
                    // none is running; resetHeader then keeps the header at that height because
                    // refreshing is now true.
                    if (pullRefreshEnabled
                            && header.getVisiableHeight() > headContentHeight
                            && !refreshing) {
                        refreshing = true;
                        header.setState(2);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                    resetHeader();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (pullLoadEnabled && footer.getBottomMargin() > 50) {
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation started by resetHeader or resetFooter runs;
        // scrollDirection picks which view gets the current value.
        if (scroller.computeScrollOffset()) {
            if (scrollDirection == 0) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollChanged();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stored: the view itself stays the AbsListView listener and forwards to this one.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setOnRefreshListener(LoadMoreExpandListView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void onRefreshComplete() {
        String lastupdateText = getResources().getString(R.string.load_more_list_recent_update);
        // The timestamp text is updated on every call, even when no refresh is running.
        lastUpdatedTextView.setText(lastupdateText + new Date().toLocaleString());
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
    }

    public void setOnLoadMoreListener(LoadMoreExpandListView.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    /**
     * An overload, not an override: it refreshes the update text and notifies the adapter before
     * attaching it.
     */
    public void setAdapter(BaseAdapter adapter) {
        String lastupdateText = getResources().getString(R.string.load_more_list_recent_update);
        lastUpdatedTextView.setText(lastupdateText + new Date().toLocaleString());
        adapter.notifyDataSetChanged();
        super.setAdapter(adapter);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        String lastupdateText = getResources().getString(R.string.load_more_list_recent_update);
        lastUpdatedTextView.setText(lastupdateText + new Date().toLocaleString());
        ((BaseExpandableListAdapter) adapter).notifyDataSetChanged();
        super.setAdapter(adapter);
    }

    /**
     * Receives onXScroll whenever a drag or a snap-back animation moves the header or footer,
     * along with the normal scroll callbacks.
     */
    public interface OnXScrollListener extends OnScrollListener {
        public void onXScroll(View view);
    }
}
