/*
 * Fetches logistics details for one order through a remote business call and hands the first
 * parsed bag to the view listener. init must be called with the order id before start, or start
 * throws. Success delivers data only when parsing yields at least one bag, while both error
 * callbacks deliver null. If the fragment reference is gone, start does nothing.
 */
package com.taobao.order.ui.detail.client;

import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.tao.apicachecenter.TaoApiCacheCenter;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AppEnvironment;
import unnamed.BaseClient;
import unnamed.LogisticDataParser;
import unnamed.LogisticDetailBusiness;
import unnamed.LoginCenter;
import unnamed.OrderDetailView;

public class LogisticClient extends BaseClient<LogisticBagObject> implements IRemoteBaseListener {

    private String mOrderId;
    /**
     * Guards start so a query is never sent with an order id that was never set.
     */
    private boolean mInit = false;

    private LogisticDetailBusiness mLogisticBusiness = null;


    public LogisticClient(AbsFragment activity, OrderDetailView<LogisticBagObject> view) {
        super(activity, view);
    }

    /**
     * Delivers null so the view can end its waiting state, the same as onSystemError.
     */
    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        if (mListener != null) {
            mListener.onData(null);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Only request type 4 with the matching response class is handled. Anything else, or an
        // empty or null parse result, leaves the listener uncalled, even with null.
        if (requestType == 4
                && baseOutDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
            List<LogisticBagObject> logisticList = LogisticDataParser.parse((MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) baseOutDo);
            if (logisticList != null && !logisticList.isEmpty() && mListener != null) {
                // Only the first bag is shown. Any further bags in the list are dropped.
                mListener.onData(logisticList.get(0));
            }
        }
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        if (mListener != null) {
            mListener.onData(null);
        }
    }

    /**
     * Sets the state that start checks. Calling init again replaces the order id for the next
     * start.
     */
    public void init(String orderId) {
        this.mOrderId = orderId;

        mInit = true;
    }

    @Override
    public void start() {
        if (!mInit) {
            throw new RuntimeException("Client not initialized, call init function!");
        }

        AbsFragment context = mAct.get();
        if (context != null) {
            // The cache group is keyed by both the logged-in user id and the order id, so cached
            // details are not shared across users or orders.
            mLogisticBusiness = new LogisticDetailBusiness(context.getActivity(), mOrderId,
                    TaoApiCacheCenter.getOrderDataForLogisticDetailApiCacheGroup(LoginCenter.getInstance().getSession().getUserId(), mOrderId),
                    this);
            mLogisticBusiness.query(null, AppEnvironment.getInstance().getTtid());
        }
    }

    @Override
    public void cancel() {

    }
}
