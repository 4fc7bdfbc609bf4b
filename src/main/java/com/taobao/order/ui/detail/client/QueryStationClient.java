/*
 * Sends one remote station query for a stored station id and forwards the response data to the
 * view listener. Both error callbacks forward null instead. init sets the id, but start does not
 * check that it was called, so an unset id goes out as null. Nothing is sent if the fragment
 * reference is gone.
 */
package com.taobao.order.ui.detail.client;

import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.detail.mtop.QueryStationRequest;
import com.taobao.order.ui.detail.mtop.QueryStationResponse;
import com.taobao.order.ui.detail.mtop.QueryStationResponseData;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AppEnvironment;
import unnamed.BaseClient;
import unnamed.OrderDetailView;

/**
 * 查询菜鸟驿站详情
 */

public class QueryStationClient extends BaseClient<QueryStationResponseData> implements IRemoteBaseListener {

    /**
     * Passed to startRequest and checked again in onSuccess, so only this request's response is
     * forwarded.
     */
    private static final int REQ_TYPE_QUERY_STATION = 101;

    private String stationId ;

    public QueryStationClient(AbsFragment activity, OrderDetailView<QueryStationResponseData> listener) {
        super(activity, listener);
    }


    public void init(String cainiaoId) {
        stationId = cainiaoId;
    }

    @Override
    public void start() {

        AbsFragment activity = mAct.get();
        if (activity != null) {

            QueryStationRequest request = new QueryStationRequest();
            request.setCainiaoId(stationId);

            RemoteBusiness mtopBusiness = RemoteBusiness.build(activity.getActivity(), request, AppEnvironment.getInstance().getTtid());
            // Registering this client routes the callbacks of this request back to the onSuccess
            // and error methods below.
            mtopBusiness.registeListener(this).startRequest(REQ_TYPE_QUERY_STATION, QueryStationResponse.class);
        }

    }

    @Override
    public void cancel() {


    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        if (mListener != null) {
            mListener.onData(null);
        }

    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (requestType == REQ_TYPE_QUERY_STATION && baseOutDo instanceof QueryStationResponse) {
            //解析菜鸟驿站数据
            QueryStationResponseData data = ((QueryStationResponse) baseOutDo).getData();

            // The data from getData is passed on without a null check, so the view must handle
            // null from a success as well as from errors.
            if (mListener != null) {
                mListener.onData(data);
            }
        }

    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        // Sends null, as onSystemError does, so the view treats business and system failures the
        // same way.
        if (mListener != null) {
            mListener.onData(null);
        }

    }
}
