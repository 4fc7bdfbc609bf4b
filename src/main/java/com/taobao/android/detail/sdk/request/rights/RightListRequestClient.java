/*
 * Calls the mtop.order.queryOrderService API, version 3.1, with parameters from
 * RightListRequestParams. The response is parsed as RightListResult. Its data, a RightListModel,
 * goes to the listener held by the inherited mRequestListenerRef.
 */
package com.taobao.android.detail.sdk.request.rights;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.model.network.right.RightListModel;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 权益信息Mtop请求实现类
 *
 */
public class RightListRequestClient extends MtopRequestClient<RightListRequestParams, RightListModel> {

    /**
     * API相关信息
     */
    private static final String
                                        API_NAME    = "mtop.order.queryOrderService",
                                        API_VERSION = "3.1";

    /**
     * The params object supplies the request fields through buildParams, and ttid is passed
     * unchanged to the base class.
     */
    public RightListRequestClient(RightListRequestParams params, String ttid,
        MtopRequestListener<RightListModel> mtopRequestListener) {
        super(params, ttid, mtopRequestListener);
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void execute() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // If mRemoteBusiness is null, no request starts and the listener is never called, so a
        // caller waiting on a callback gets nothing.
        if (mRemoteBusiness != null) {
            // The class given here must match the cast in onSuccess, or that cast throws.
            mRemoteBusiness.startRequest(RightListResult.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse,
                          BaseOutDo baseOutDo, Object requestContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null baseOutDo skips the cast and becomes a null result, so the listener still gets
        // onSuccess(null).
        RightListResult result = baseOutDo == null ? null : (RightListResult) baseOutDo;
        // If the reference yields null, the parsed data is dropped.
        MtopRequestListener<RightListModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            if (result != null) {
                listener.onSuccess(result.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
