/*
 * Drives the cart list query with key 701 and the follow-up steps after each answer. Callers
 * trigger startQuery through notifyOperate, and a QueryTask sends the request. The queryListener
 * runs this module's hook for each callback before forwarding it to the module listener. The hooks
 * record timings with CartProfiler, decide whether to query again after 100 ms through the
 * handler, and set flags such as needsPageEnd that appendPageEndIfNeeded later consumes. Most
 * state is boolean flags shared between the trigger path and the callbacks, so the outcome of one
 * query changes how the next one is sent.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;
import android.os.Message;

import com.taobao.android.cart.core.business.CartRequestOperate;
import com.taobao.android.cart.core.core.BaseAsyncTask;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.cart.protocol.business.CartUIBusiness;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.model.CartPageEndComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.DataProcessResult;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.CartMessage;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 购物车查询会有多种触发场景，以及多种回调接口
 * 这里集中进行逻辑处理
 */
public class CartQueryModule extends CartModule {

    /**
     * While true on the first call, startQuery sends nothing. The next result or error hook clears
     * it and treats that outcome as a cache-first answer.
     */
    private boolean cacheFirst = false;

    /**
     * Passed to every profiler call; within this class only handleQueryError and setFirstQuery
     * change it.
     */
    private boolean firstQuery = true;

    private boolean refreshing = false;

    private boolean forceRefreshRequested = false;
    /**
     * True until the first query is actually sent; while it and cacheFirst are both true,
     * startQuery returns before sending.
     */
    private boolean pendingInitial = true;
    /**
     * Set by a forced query. It makes onSuccessBefore2 call b() on the engine even when autoQuery
     * is off, and is cleared there or on error.
     */
    private boolean needEngineReset = false;
    private boolean ready = true;
    private boolean suspended = false;

    private boolean autoQuery = true;

    private boolean cachedResultShown = false;
    /**
     * True until the first successful result that is not a cache-first answer.
     */
    private boolean awaitingFirstResult = true;
    private boolean needsRetry = false;

    /**
     * Set when a forced refresh starts, so reportQueryDone reports a refresh end instead of a
     * query end.
     */
    private boolean refreshPending;
    /**
     * Set when retries give up or a cache-first query fails. appendPageEndIfNeeded consumes it
     * once, and each notifyOperate clears it.
     */
    private boolean needsPageEnd = false;

    /**
     * Delayed retries scheduled since the last reset; retryIfNeeded caps it at 5.
     */
    private int retryCount = 0;

    private CartFromPage fromPage = CartFromPage.TAOBAO;

    /**
     * Each callback runs this module's hook first, then forwards to the listener with the module's
     * requestId, which is 701 after a query, instead of the callback's id.
     */
    protected final TradeQueryBagListListener queryListener = new TradeQueryBagListListener() {
        @Override
        public void onSuccessBefore(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data) {
            onSuccessBefore2(CartQueryModule.this.requestId, response, baseOutDo, data);

            if (CartQueryModule.this.listener != null) {
                CartQueryModule.this.listener.onSuccessBefore(CartQueryModule.this.requestId, response, baseOutDo, data);
            }
        }

        @Override
        public void onSuccessExt(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data, DataProcessResult result) {
            onSuccessExt2(CartQueryModule.this.requestId, response, baseOutDo, data, result);
            CartProfiler.querySuccess();
            if (CartQueryModule.this.listener != null) {
                CartQueryModule.this.listener.onSuccessExt(CartQueryModule.this.requestId, response, baseOutDo, data, result);
            }
        }

        @Override
        public void onErrorExt(int requestId, MtopResponse response, Object data, CartMessage msg) {
            onErrorExt2(CartQueryModule.this.requestId, response, data, msg);

            if (CartQueryModule.this.listener != null) {
                CartQueryModule.this.listener.onErrorExt(CartQueryModule.this.requestId, response, data, msg);
            }
        }

        @Override
        public void onSystemErrorExt(int requestId, MtopResponse response, Object data, CartMessage msg) {
            onSystemErrorExt2(CartQueryModule.this.requestId, response, data, msg);
            if (CartQueryModule.this.listener != null) {
                CartQueryModule.this.listener.onSystemErrorExt(CartQueryModule.this.requestId, response, data, msg);
            }
        }

        @Override
        public void onCachedExt(MtopCacheEvent cacheEvent, BaseOutDo baseOutDo, Object data, DataProcessResult result) {
            onCachedExt2(cacheEvent, baseOutDo, data, result);
            if (CartQueryModule.this.listener != null) {
                CartQueryModule.this.listener.onCachedExt(cacheEvent, baseOutDo, data, result);
            }
        }

        // Cached-before events are neither handled nor forwarded.
        @Override
        public void onCachedBefore(MtopCacheEvent cacheEvent, BaseOutDo baseOutDo, Object data) {
        }
    };

    public CartQueryModule(Activity activity, CartRequestOperate requestOperate) {
        super(activity, requestOperate);

        // Keeps the TAOBAO default when no global core instance exists.
        CartGlobalCore globalCore = CartGlobalCore.getInstance();
        if (globalCore != null) {
            this.fromPage = globalCore.getFromPage();
        }
    }

    @Override
    public void notifyOperate(boolean force) {
        if (firstQuery) {
            CartProfiler.firstLoadStart();
        }
        // Clears any pending page-end marker before the new query; only the callbacks of this
        // query can set it again.
        needsPageEnd = false;
        startQuery(CartQueryType.QUERYTYPE_ALL, force, "");
        // Runs startQuery first, and then the base class notifies onDoOperate.
        super.notifyOperate(force);
    }

    @Override
    public void notifyOperate(boolean force, String pushCartId) {
        if (firstQuery) {
            CartProfiler.firstLoadStart();
        }
        needsPageEnd = false;
        startQuery(CartQueryType.QUERYTYPE_ALL, force, pushCartId);
        super.notifyOperate(force);
    }

    public boolean getCachedResultShown() {
        return cachedResultShown;
    }

    public void setCacheFirst(boolean cacheFirst) {
        this.cacheFirst = cacheFirst;
    }

    public boolean getCacheFirst() {
        return cacheFirst;
    }

    public boolean getFirstQuery() {
        return firstQuery;
    }

    public void setFirstQuery(boolean flag) {
        this.firstQuery = flag;
    }

    public boolean getAutoQuery() {
        return this.autoQuery;
    }

    public void setAutoQuery(boolean flag) {
        this.autoQuery = flag;
    }

    public boolean getNeedsRetry() {
        return this.needsRetry;
    }

    public void setNeedsRetry(boolean flag) {
        this.needsRetry = flag;
    }

    /**
     * Each start reported through refreshStart or queryStart gets its matching end here.
     */
    private void reportQueryDone() {
        if (refreshPending) {
            CartProfiler.refreshEnd(firstQuery);
            refreshPending = false;
        } else {
            CartProfiler.queryEnd(firstQuery);
        }
    }

    private void startQuery(CartQueryType type, boolean forceRefresh, String pushCartId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("type", type);
        param.put("pushcartId", pushCartId);

        // refreshing is updated even when the cache-first check below returns without sending.
        if (forceRefresh || this.forceRefreshRequested) {
            refreshing = true;
        } else {
            refreshing = false;
        }

        // Example: with cacheFirst set before the first call, pendingInitial stays true, and every
        // call returns here until cacheFirst is cleared.
        if (pendingInitial && getCacheFirst()) {
            return;
        }

        if (forceRefresh || forceRefreshRequested) {
            param.put("isForceRefresh", "true");
            // A forced query resets the retry counter and asks for the engine reset in
            // onSuccessBefore2.
            this.needEngineReset = true;
            this.retryCount = 0;
        } else {
            param.put("isForceRefresh", "false");
        }

        this.forceRefreshRequested = false;

        if (pendingInitial) {
            pendingInitial = false;
        }

        new QueryTask(param).execute();
        // Only the forceRefresh argument, not forceRefreshRequested, decides between refresh
        // timing and query timing.
        if (forceRefresh) {
            CartProfiler.refreshStart(firstQuery);
            refreshPending = true;
        } else {
            CartProfiler.queryStart(firstQuery);
        }
    }

    class QueryTask extends BaseAsyncTask {
        Map<String, Object> params;
        public QueryTask(Map<String, Object> params) {
            this.params = params;
        }
        @Override
        protected void doWork() {
            // Sends through the base sendRequest, which sets requestId to 701 and does nothing
            // after release().
            sendRequest(701, queryListener, params, null);
        }
    }

    @Override
    public void onSuccessBefore2(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data) {
        // With autoQuery off, b() runs only after a forced query.
        if (!needEngineReset && !autoQuery) {
            return;
        }

        CartEngineForMtop.a().b();
        needEngineReset = false;
    }

    public void setSuspended(boolean flag) {
        this.suspended = flag;
    }

    public boolean getSuspended() {
        return this.suspended;
    }

    @Override
    protected void handleMessage2(Message msg) {
        // Delayed retries that arrive after release() are dropped.
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            // 延迟重新查询
            case 1:
                // Retries are never forced, so they keep retryCount and do not reset the engine.
                startQuery(CartQueryType.QUERYTYPE_ALL, false, "");
                break;
            default:
                super.handleMessage2(msg);
                break;
        }
    }

    private void scheduleRetry() {
        handler.sendEmptyMessageDelayed(1, 100L);
    }

    public void retryIfNeeded(boolean retry) {
        // When the cart is over the item limit outside TMALL_SUPERMARKET, the retry chain stops
        // and the counter resets unless retry is true. Every call in this class passes false.
        if (!retry && CartUIBusiness.isOverItemLimit() && fromPage != CartFromPage.TMALL_SUPERMARKET) {
            retryCount = 0;
        } else if (!CartEngineForMtop.a().j()) {
            // Example: counts 0 to 4 each schedule a retry, giving five retries 100 ms apart. The
            // next call, at count 5, sets needsPageEnd and resets the count to 0. Nothing happens
            // when j() is true.
            if (retryCount < 5) {
                scheduleRetry();
                retryCount++;
            } else {
                needsPageEnd = true;
                retryCount = 0;
            }
        }
    }

    @Override
    public void onSuccessExt2(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object data, DataProcessResult result) {
        if (response != null) {
            CartProfiler.recordResponse(response, firstQuery);
        }
        CartProfiler.recordResult(result, firstQuery);

        // This branch handles the answer to a cache-first query: it turns cache-first off and sets
        // needsRetry.
        if (getCacheFirst()) {
            reportQueryDone();
            setCacheFirst(false);
            needsRetry = true;
        } else if (awaitingFirstResult) {
            reportQueryDone();
            CartProfiler.firstLoadEnd();
            awaitingFirstResult = false;

            // On the first real result, if k() is true or the page is TMALL_SUPERMARKET, and j()
            // is false, one retry is scheduled without using the counter. Outside
            // TMALL_SUPERMARKET, cacheFirst is also set again.
            if (CartEngineForMtop.a().k() || fromPage == CartFromPage.TMALL_SUPERMARKET) {
                if (!CartEngineForMtop.a().j()) {
                    if (fromPage != CartFromPage.TMALL_SUPERMARKET) {
                        setCacheFirst(true);
                    }
                    scheduleRetry();
                }
            } else {
                retryIfNeeded(false);
            }
        } else {
            reportQueryDone();
            // Later results on page 1 follow the same k() check without the TMALL_SUPERMARKET
            // case; other pages always go through the counted retry.
            if (CartUIBusiness.getPageNo() == 1) {
                if (CartEngineForMtop.a().k()) {
                    if (!CartEngineForMtop.a().j()) {
                        scheduleRetry();
                    }
                } else {
                    retryIfNeeded(false);
                }
            } else {
                retryIfNeeded(false);
            }
        }

        if (!this.ready) {
            this.ready = true;
            setSuspended(false);
        }
    }

    @Override
    public void onCachedExt2(MtopCacheEvent event, BaseOutDo baseOutDo, Object data, DataProcessResult result) {
        CartProfiler.recordResult(result, firstQuery);
        if (event != null) {
            CartProfiler.recordResponse(event.getMtopResponse(), firstQuery);
        }

        // Cached results close the timing the same way network results do.
        reportQueryDone();

        if (getCacheFirst()) {
            setCacheFirst(false);
            needsRetry = true;
        } else if (this.firstQuery) {
            CartProfiler.firstLoadEnd();
            // Lets callers see that the first screen came from cache; firstQuery stays true.
            cachedResultShown = true;
        }
    }

    @Override
    public void onErrorExt2(int requestId, MtopResponse response, Object data, CartMessage msg) {
        // Business errors and system errors get the same handling.
        onSystemErrorExt2(requestId, response, data, msg);
    }

    @Override
    public void onSystemErrorExt2(int requestId, MtopResponse response, Object data, CartMessage msg) {
        if (response != null) {
            CartProfiler.recordResponse(response, firstQuery);
        }

        // Null responses, expired sessions and API-locked results skip the failure handling, so
        // their timings stay open and no retry is scheduled.
        if (response != null && !"FAIL_SYS_SESSION_EXPIRED".equals(response.getRetCode()) && !response.isApiLockedResult()) {
            CartProfiler.queryFail();
            handleQueryError(response.isNetworkError());
        }
    }

    private void handleQueryError(boolean isNetworkError) {
        // A failed forced query drops the pending engine reset.
        if (needEngineReset) {
            needEngineReset = false;
        }

        reportQueryDone();

        if (getCacheFirst()) {
            setCacheFirst(false);
            needsRetry = false;
            // A failed cache-first query marks the page end at once for network errors or
            // over-limit carts, and otherwise enters the counted retry; both happen only when j()
            // is false.
            if (isNetworkError || CartUIBusiness.isOverItemLimit()) {
                if (!CartEngineForMtop.a().j()) {
                    needsPageEnd = true;
                }
            } else {
                if (!CartEngineForMtop.a().j()) {
                    retryIfNeeded(false);
                }
            }
        } else if (firstQuery) {
            firstQuery = false;
            CartProfiler.firstLoadEnd();
        }
    }

    public void appendPageEndIfNeeded(List<Component> components) {
        // One-shot: the flag is cleared as the component is added.
        if (needsPageEnd) {
            needsPageEnd = false;
            addPageEndComponent(components);
        }
    }

    public static void addPageEndComponent(List<Component> components) {
        CartPageEndComponent pageEndComponent = new CartPageEndComponent();
        // A null list is ignored, though the component is still created.
        if (components != null) {
            components.add(pageEndComponent);
        }
    }

    public boolean getRefreshing() {
        return this.refreshing;
    }

    public void setRefreshing(boolean flag) {
        this.refreshing = flag;
    }

}
