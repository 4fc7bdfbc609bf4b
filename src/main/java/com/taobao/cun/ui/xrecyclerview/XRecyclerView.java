/*
 * loadingData is set when load-more fires and cleared by either complete method, so onLoadMore is
 * not repeated meanwhile. The header and footer are single views that the wrapper hands to
 * RecyclerView, detached from any earlier parent first. Vertical finger movement is halved and fed
 * to the header while it is on screen. The two enable flags decide whether the header and footer
 * rows exist, so changing them shifts positions and needs a full notify.
 */
package com.taobao.cun.ui.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.taobao.cun.ui.xrecyclerview.header.BaseRefreshHeader;
import com.taobao.cun.ui.xrecyclerview.header.CunHomeRefreshHeader;

/**
 * A RecyclerView with a pull-down refresh header above the items and a loading footer below them.
 * The adapter given to setAdapter is wrapped: position 0 is the refresh header, the last position
 * the footer. Pulling down at the top past the header's threshold, or refresh(), calls
 * LoadingListener.onRefresh; scrolling to the last item calls onLoadMore. The caller ends each with
 * refreshComplete() or loadMoreComplete().
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The wrapper's own view types; a wrapped adapter that returned the same values would have
     * those items built as header or footer.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /**
     * The header moves half as far as the finger: a 100 px drag gives onMove(50).
     */
    private static final float DRAG_RATE = 2;

    private LoadingListener loadingListener;
    private BaseRefreshHeader refreshHeader;
    private View footerView;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData = false;
    /**
     * -1 means no baseline, so the next touch event records its raw Y before any delta is taken.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new CunHomeRefreshHeader(context);
        FrameLayout footer = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        footer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // GONE keeps the footer row at zero size until a load-more starts.
        footer.setVisibility(View.GONE);
        footerView = footer;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // The header row appears or vanishes, which shifts every position, hence the full notify.
        notifyWrapper();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footerView.setVisibility(View.GONE);
        }
        notifyWrapper();
    }

    public void setRefreshHeader(BaseRefreshHeader header) {
        refreshHeader = header;
        if (wrapAdapter != null) {
            // Setting the same wrapper again makes RecyclerView lay its rows out afresh, so the
            // header row can be created from the new view.
            super.setAdapter(wrapAdapter);
        }
    }

    /** Shows the header refreshing and calls onRefresh, as a pull past the threshold does. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            // This path skips releaseAction and puts the header straight into the refreshing
            // state.
            refreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        // Also ends a pending load-more, so reaching the end can fire onLoadMore again.
        loadingData = false;
    }

    public void loadMoreComplete() {
        loadingData = false;
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The wrapper observes the caller's adapter, so the caller keeps notifying its own adapter
        // with its own positions.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? super.getAdapter() : wrapAdapter.adapter;
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling stops.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible = -1;
        // GridLayoutManager extends LinearLayoutManager; any other layout manager leaves -1, so
        // load-more never fires for it.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // getItemCount counts wrapper rows: with header, footer and 10 items there are 12 rows, so
        // this fires once position 11 is visible, unless the header is refreshing.
        if (layoutManager != null && layoutManager.getChildCount() > 0
                && lastVisible >= layoutManager.getItemCount() - 1
                && refreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
            loadingData = true;
            footerView.setVisibility(View.VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a pointer change or a release, this takes the current event as the baseline, so
        // the first delta is zero.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Another finger changes the tracked pointer, so the next event takes a new baseline.
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // isOnTop is true while the header view is a child of this list, that is, while
                // the header row is laid out.
                if (pullRefreshEnabled && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is pulled out but not refreshing, the move is kept from
                    // RecyclerView, so the list does not scroll as the header grows.
                    if (refreshHeader.getVisibleHeight() > 0
                            && refreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the drag; onRefresh runs only when
                // releaseAction returns true.
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction()
                        && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    /** Puts the refresh header before and the loading footer after the caller's items. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Caller positions are shifted by the header row: its item 3 is wrapper row 4
                    // while pull refresh is on.
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int headerCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        private boolean isHeader(int position) {
            return pullRefreshEnabled && position == 0;
        }

        private boolean isFooter(int position) {
            // With load-more off, there is no footer row and the last row is a normal item.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // A view can have only one parent, so the header is removed from any earlier
                // holder before it is reused.
                return new SimpleViewHolder(detach(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(footerView));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer have nothing to bind; their state is set directly through
            // refreshHeader and footerView.
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - headerCount());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // In a grid, the header and footer span the full width, while other rows take one span
            // each.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isHeader(position) || isFooter(position) ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
