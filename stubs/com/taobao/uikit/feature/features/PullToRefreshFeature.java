/*
 * Stand-in for the maker's UI kit pull-to-refresh feature (outside code, not available): a footer
 * under the list that asks for the next page when the list is scrolled to its end, and a refresh
 * when the list is pulled down at its top. The one-letter methods are the short names the first
 * commit calls: a(boolean) pull-down on, b(boolean) pull-up on, c(boolean) load the next page as
 * soon as the end shows, a(String[]) the footer texts (pull up, release, loading, no more),
 * a(listener), d(boolean) no more pages (or no load for now), h()/j() show the footer loading,
 * i() the pull-up load ended, k() every refresh ended.
 */
package com.taobao.uikit.feature.features;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshFeature extends AbsFeature<ListView> implements AbsListView.OnScrollListener {

    public interface OnPullToRefreshListener {
        /** The list was pulled down at its top: refresh it. */
        void a();

        /** The list reached its end: load the next page. */
        void b();
    }

    private final Context context;
    private final TextView footer;
    private OnPullToRefreshListener listener;
    private boolean pullDownEnabled;
    private boolean pullUpEnabled;
    private boolean autoLoad;
    private boolean noMore;
    private boolean loadingUp;
    private boolean loadingDown;
    private String[] tips = {"", "", "", ""};
    private float downY = -1;

    public PullToRefreshFeature(Context context) {
        this.context = context;
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    @Override
    public void setHost(ListView host) {
        super.setHost(host);
        if (host != null) {
            host.addFooterView(footer, null, false);
            host.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    trackPullDown(event);
                    return false;
                }
            });
        }
        updateFooter();
    }

    public void a(boolean pullDownEnabled) {
        this.pullDownEnabled = pullDownEnabled;
    }

    public void b(boolean pullUpEnabled) {
        this.pullUpEnabled = pullUpEnabled;
        updateFooter();
    }

    public void c(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void a(String[] tips) {
        if (tips != null) {
            String[] copy = {"", "", "", ""};
            System.arraycopy(tips, 0, copy, 0, Math.min(tips.length, copy.length));
            this.tips = copy;
        }
        updateFooter();
    }

    public void a(OnPullToRefreshListener listener) {
        this.listener = listener;
    }

    public void d(boolean noMore) {
        this.noMore = noMore;
        updateFooter();
    }

    public void h() {
        loadingUp = true;
        updateFooter();
    }

    public void j() {
        h();
    }

    public void i() {
        loadingUp = false;
        updateFooter();
    }

    public void k() {
        loadingUp = false;
        loadingDown = false;
        updateFooter();
    }

    public boolean isLoading() {
        return loadingUp || loadingDown;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && atEnd(view)) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (autoLoad && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > visibleItemCount) {
            loadMore();
        }
    }

    private boolean atEnd(AbsListView view) {
        return view.getLastVisiblePosition() >= view.getCount() - 1;
    }

    private void loadMore() {
        if (!pullUpEnabled || noMore || isLoading() || listener == null) {
            return;
        }
        loadingUp = true;
        updateFooter();
        listener.b();
    }

    private void trackPullDown(MotionEvent event) {
        ListView host = getHost();
        if (!pullDownEnabled || host == null || isLoading() || listener == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                boolean atTop = host.getFirstVisiblePosition() == 0
                        && (host.getChildCount() == 0 || host.getChildAt(0).getTop() >= 0);
                if (downY >= 0 && atTop && event.getY() - downY > 60 * context.getResources().getDisplayMetrics().density) {
                    loadingDown = true;
                    listener.a();
                }
                downY = -1;
                break;
            default:
                break;
        }
    }

    private void updateFooter() {
        footer.setVisibility(pullUpEnabled ? View.VISIBLE : View.GONE);
        footer.setText(noMore ? tips[3] : (loadingUp ? tips[2] : tips[0]));
    }
}
