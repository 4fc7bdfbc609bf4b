/*
 * Asks the server for the interaction counts of a batch of review entries and delivers them as
 * InteractInfo objects. queryInteract builds the request with the rate ids and the logged-in
 * user's id, sends it as a POST, and records the listener. Because startRequest is given no
 * response class, the anonymous remoteListener decodes the raw response bytes itself on success.
 * Errors do nothing, so the listener is called only on success.
 */
package com.taobao.android.detail.fragment.comment.helper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.android.detail.model.comment.QueryInteractDatasMTOPRequest;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 评论交互信息查询请求类
 *
 */
public class DetailInteractQueryBusiness {
    private RemoteBusiness remoteBusiness;
    private QueryResultListener listener;
    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext) {

        }

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object requestContext) {
            if (mtopResponse != null) {
                // The "data" object maps each rate id to its counters. For
                // {"r1":{"likeCount":5,"alreadyLike":true}}, the list gets one entry with rateId
                // "r1", likeNum 5 and isLike true, while commentNum and visitorNum are 0 because
                // fastjson's getLongValue returns 0 for an absent key.
                JSONObject bodyObject = JSONObject.parseObject(toUtf8(mtopResponse.getBytedata())).getJSONObject("data");
                // List order follows the key-set order of the parsed object.
                List<InteractInfo> list = new ArrayList<InteractInfo>();
                InteractInfo info;
                for (String key : bodyObject.keySet()) {
                    JSONObject infoObject = bodyObject.getJSONObject(key);
                    info = new InteractInfo();
                    info.rateId = key;
                    info.commentNum = infoObject.getLongValue("commentCount");
                    info.likeNum = infoObject.getLongValue("likeCount");
                    info.visitorNum = infoObject.getLongValue("readCount");
                    info.isLike = infoObject.getBooleanValue("alreadyLike");
                    list.add(info);
                }
                if (listener != null) {
                    listener.onQueryResult(list);
                }
            }
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object requestContext) {

        }

    };

    public interface QueryResultListener {
        void onQueryResult(List<InteractInfo> list);
    }

    /**
     * Returns null if UTF-8 is reported as unsupported; the exception is swallowed.
     */
    private String toUtf8(byte[] bd) {
        String string = null;
        try {
            string = new String(bd, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return string;
    }

    /**
     * The user id comes from the login adapter. dataParams is serialized before it is cleared, and
     * each call replaces remoteBusiness and listener, so overlapping queries all report to the
     * latest listener.
     */
    public void queryInteract(List<String> rateIds, QueryResultListener listener) {
        QueryInteractDatasMTOPRequest queryInteractDatasMTOPRequest = new QueryInteractDatasMTOPRequest();
        queryInteractDatasMTOPRequest.setRateIds(rateIds);
        queryInteractDatasMTOPRequest.setCurrentUserId(DetailAdapterManager.getLoginAdapter().getUserId());
        queryInteractDatasMTOPRequest.setData(JSONObject.toJSONString(queryInteractDatasMTOPRequest.dataParams));
        queryInteractDatasMTOPRequest.dataParams = null;
        remoteBusiness = RemoteBusiness.build(queryInteractDatasMTOPRequest);
        remoteBusiness.setBizId(97);
        remoteBusiness.reqMethod(MethodEnum.POST);
        remoteBusiness.retryTime(1);
        remoteBusiness.registeListener(remoteListener);
        remoteBusiness.startRequest();
        this.listener = listener;
    }

}
