/*
 * Lets a list fetch pages on a background thread when its footer asks for a refresh or for more
 * items, and reports the outcome back to that footer. onRefresh and onLoadMore both start a
 * PageLoadTask. The task calls the client's OnPageLoadListener off the UI thread, then updates the
 * footer on the UI thread.
 */
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;

import com.taobao.uikit.feature.view.TListView;

import unnamed.LoadMoreFooter;
import unnamed.PagingState;

public class TPagingListView extends TListView implements LoadMoreFooter.LoadMoreListener
{
    private LoadMoreFooter footerView;
    private PagingState pagingState;
    private OnPageLoadListener pageLoadListener;

    public TPagingListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public TPagingListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this. The view registers as the footer's listener, so the footer's
     * refresh and load-more requests arrive at onRefresh and onLoadMore below.
     */
    private void initView()
    {
        this.footerView = new LoadMoreFooter(getContext());
        this.footerView.setRefreshEnabled(true);
        this.footerView.setLoadMoreEnabled(true);
        addFeature(this.footerView);
        this.footerView.setLoadMoreListener(this);
        this.pagingState = new PagingState();
        addFeature(this.pagingState);
    }

    public void setShowType(int showType)
    {
        this.pagingState.setShowType(showType);
    }

    public void setOnPageLoadListener(OnPageLoadListener listener)
    {
        this.pageLoadListener = listener;
    }

    public void setPageSize(int pageSize)
    {
        this.pagingState.setPageSize(pageSize);
    }

    public void setTotalCount(int totalCount)
    {
        this.pagingState.setTotalCount(totalCount);
    }

    @Override
    public void onRefresh()
    {
        // A refresh always asks for page 0. onPostExecute later uses that index to tell a refresh
        // result from a load-more result, so a load-more for page 0 is also reported as a refresh.
        new PageLoadTask(0).execute(new Void[0]);
    }

    @Override
    public void onLoadMore()
    {
        new PageLoadTask(this.pagingState.getPageIndex()).execute(new Void[0]);
    }

    class PageLoadTask extends AsyncTask<Void, Void, Boolean>
    {
        private int pageIndex;

        public PageLoadTask(int pageIndex)
        {
            this.pageIndex = pageIndex;
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            // This runs on the AsyncTask worker thread, so loadPage must not touch views. With no
            // listener set, the load counts as failed.
            return TPagingListView.this.pageLoadListener != null ? Boolean.valueOf(TPagingListView.this.pageLoadListener.loadPage(this.pageIndex)) : Boolean.valueOf(false);
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            // The footer is told that loading ended whatever the result. A failed load sets
            // neither a refresh result nor a load-more result.
            TPagingListView.this.footerView.onLoadFinished();
            if(result.booleanValue())
            {
                if(this.pageIndex == 0)
                    TPagingListView.this.footerView.setRefreshResult(true);
                else
                    TPagingListView.this.footerView.setLoadMoreResult(true);
            }
        }
    }

    /**
     * loadPage receives the index of the page to fetch and returns true when the page loaded. It
     * is called on a background thread.
     */
    public static interface OnPageLoadListener
    {
        public abstract boolean loadPage(int i);
    }
}
