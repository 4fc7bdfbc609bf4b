/*
 * Sends one like or unlike request for a review entry as a POST through RemoteBusiness and reports
 * the outcome to a single listener. sendLike builds and starts the request. The anonymous
 * remoteListener turns a successful InteractAddRemoveResponse into an InteractInfo that holds only
 * the rate id and the like state. System errors and other errors do nothing, so the listener hears
 * nothing for a failed request.
 */
package com.taobao.android.detail.fragment.comment.helper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.model.comment.DetailCommentItem;
import com.taobao.android.detail.model.comment.InteractAddRemoveResponse;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.android.detail.model.comment.InteractMTOPRequest;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 评论点赞请求类
 *
 */
public class DetailInteractLikeBusiness {
    private RemoteBusiness remoteBusiness;
    private LikeResultListener listener;
    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext) {

        }

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object requestContext) {
            if (mtopResponse != null) {
                // outDo is cast to InteractAddRemoveResponse, the class passed to startRequest.
                // Counts are not filled here; the helper adjusts its cached numbers itself.
                InteractAddRemoveResponse addRemoveResponse = (InteractAddRemoveResponse) outDo;
                if (addRemoveResponse != null) {
                    final InteractInfo info = new InteractInfo();
                    info.rateId = addRemoveResponse.getRateId();
                    info.isLike = addRemoveResponse.getIsLike();
                    if (listener != null)
                        listener.onLikeResult(info);
                }
            }
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object requestContext) {

        }

    };

    public interface LikeResultListener {
        void onLikeResult(InteractInfo info);
    }

    /**
     * dataParams is serialized to JSON into the request data before it is cleared, so these two
     * steps must stay in this order. Each call replaces remoteBusiness and listener, so only the
     * latest caller's listener is kept.
     */
    public void sendLike(String itemId, String rateId, DetailCommentItem.CommentShareItem commentShareItem, LikeResultListener listener) {
        InteractMTOPRequest interactMTOPRequest = new InteractMTOPRequest();
        interactMTOPRequest.setParams(itemId, rateId, commentShareItem);
        interactMTOPRequest.setData(JSONObject.toJSONString(interactMTOPRequest.dataParams));
        interactMTOPRequest.dataParams = null;
        remoteBusiness = RemoteBusiness.build(interactMTOPRequest);
        remoteBusiness.setBizId(97);
        remoteBusiness.reqMethod(MethodEnum.POST);
        remoteBusiness.retryTime(1);
        remoteBusiness.registeListener(remoteListener);
        remoteBusiness.startRequest(InteractAddRemoveResponse.class);
        this.listener = listener;
    }

}
