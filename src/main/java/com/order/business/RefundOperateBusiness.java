/*
 * Sends one refund order operation by POST and passes its outcome to a RequestRemoteListener.
 * requestOperate builds the remote call and registers an adapter that forwards success, error and
 * system error. It then tells the listener it has started and starts the request. With a null
 * listener the request still goes out, but every callback is dropped.
 */
package com.order.business;

import android.app.Activity;

import com.order.pojo.refundorder.operate.RefundOperateRequest;
import com.order.pojo.refundorder.operate.RefundOperateResponse;
import com.order.share.RequestRemoteListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Sends one operation on a refund order (a button's code with the order and refund ids).
 */
public class RefundOperateBusiness {

    private final RequestRemoteListener mListener;
    private final Activity mActivity;

    public RefundOperateBusiness(RequestRemoteListener listener, Activity activity) {
        mListener = listener;
        mActivity = activity;
    }

    public void requestOperate(RefundOperateRequest request) {
        RemoteBusiness business = RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                if (mListener != null) {
                    // Every forwarded callback carries -1 as its callback code.
                    mListener.onSuccess(requestType, response, outDo, context, -1);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                if (mListener != null) {
                    mListener.onError(requestType, response, context, -1);
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                if (mListener != null) {
                    // The held activity goes along, so the listener's default onSystemError shows
                    // the tip through ResponseHelper instead of a plain toast.
                    mListener.onSystemError(requestType, response, context, mActivity, -1);
                }
            }
        });
        business.reqMethod(MethodEnum.POST);
        if (mListener != null) {
            // onStart runs before startRequest, so the caller can show its loading state before
            // any answer arrives.
            mListener.onStart();
        }
        business.startRequest(RefundOperateResponse.class);
    }
}
