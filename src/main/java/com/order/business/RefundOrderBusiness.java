/*
 * Keeps the paging state of the refund order list for one tab and sends each page request.
 * requestListData asks for the page after the last one answered. The wrapping listener built in
 * the constructor counts each answered page through onPage before passing the success on, so the
 * counters move only when a request succeeds. A tab change resets the state through clearData. The
 * static accessors let other code in the package reach the private listener, activity and page
 * meta.
 */
package com.order.business;

import android.app.Activity;

import com.order.pojo.refundorder.querylist.RefundOrderData;
import com.order.pojo.refundorder.querylist.RefundOrderListRequest;
import com.order.pojo.refundorder.querylist.RefundOrderListResponse;
import com.order.pojo.refundorder.querylist.meta.PageMeta;
import com.order.share.RequestRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Loads the refund order list page by page; its answers reach the caller's listener through
 * RefundOrderBusiness$1. A page as long as the page size may have a next one;
 * a shorter page is the last.
 */
public class RefundOrderBusiness {

    private static final int PAGE_SIZE = 10;

    private final RequestRemoteListener mListener;
    private final Activity mActivity;
    /**
     * Only setPageMeta fills this field, and clearData empties it.
     */
    private PageMeta mPageMeta;
    private int mLoadedPage;
    private int mRequestedPage;
    private boolean mHasNextPage = true;
    private boolean mTaobaoTab;

    public RefundOrderBusiness(final RequestRemoteListener listener, Activity activity) {
        mActivity = activity;
        mListener = new RequestRemoteListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context, int callbackCode) {
                // A missing answer, or data of another type, counts as an empty page, which ends
                // the paging.
                onPage(outDo != null && outDo.getData() instanceof RefundOrderData ? (RefundOrderData) outDo.getData() : null);
                if (listener != null) {
                    listener.onSuccess(requestType, response, outDo, context, callbackCode);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context, int callbackCode) {
                if (listener != null) {
                    listener.onError(requestType, response, context, callbackCode);
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context, Activity errorActivity, int callbackCode) {
                if (listener != null) {
                    listener.onSystemError(requestType, response, context, errorActivity, callbackCode);
                }
            }
        };
    }

    /**
     * Asks for the next page of the tab; a change of tab starts again from the first page.
     */
    public void requestListData(boolean isTaobaoTab) {
        // mTaobaoTab starts false, so a first request for the first tab keeps the fresh counters,
        // while a first request for the other tab clears them.
        if (isTaobaoTab != mTaobaoTab) {
            clearData();
            mTaobaoTab = isTaobaoTab;
        }
        RefundOrderListRequest request = new RefundOrderListRequest();
        // Pages count from 1: after two answered pages this asks for page 3, and after a failed
        // request the same page is asked for again.
        request.page = mLoadedPage + 1;
        mRequestedPage = request.page;
        request.pageSize = PAGE_SIZE;
        request.tab = isTaobaoTab ? 1 : 0;
        RemoteBusiness business = RemoteBusiness.build(request)
                .registeListener(new RefundOrderBusiness$1(this));
        business.reqMethod(MethodEnum.POST);
        // The wrapping listener passes onStart on to the caller before the request starts.
        mListener.onStart();
        business.startRequest(RefundOrderListResponse.class);
    }

    public void clearData() {
        mLoadedPage = 0;
        mRequestedPage = 0;
        mHasNextPage = true;
        mPageMeta = null;
    }

    /**
     * The page asked for last, 0 before the first request.
     */
    public int getCurrentPage() {
        return mRequestedPage;
    }

    public boolean isHasNextPage() {
        return mHasNextPage;
    }

    public PageMeta getPageMeta() {
        return mPageMeta;
    }

    /**
     * Counts a page answered, and whether another may follow.
     */
    void onPage(RefundOrderData data) {
        mLoadedPage++;
        int count = data != null && data.viewModules != null ? data.viewModules.size() : 0;
        // A full page of 10 orders leaves another page possible, while 7 orders or none ends the
        // list; each entry in viewModules is one refund order.
        mHasNextPage = count >= PAGE_SIZE;
    }

    /**
     * These package-level accessors reach the private fields from outside an instance.
     */
    static void setPageMeta(RefundOrderBusiness business, PageMeta pageMeta) {
        business.mPageMeta = pageMeta;
    }

    static RequestRemoteListener getListener(RefundOrderBusiness business) {
        return business.mListener;
    }

    static Activity getErrorExtra(RefundOrderBusiness business) {
        return business.mActivity;
    }
}
