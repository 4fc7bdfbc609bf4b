/*
 * Handles the reply to a batch query of review interactions. The raw response bytes are decoded by
 * the querier and parsed as JSON. Each entry under "data" becomes one InteractInfo. The full list
 * is passed to the querier's listener through onInteractsQueried.
 */
package com.taobao.android.detail.fragment.comment.helper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.model.comment.InteractInfo;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.InteractQuerier;

public class DetailInteractQueryBusiness$1 implements IRemoteBaseListener {
    final InteractQuerier querier;

    public DetailInteractQueryBusiness$1(InteractQuerier querier) {
        this.querier = querier;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (mtopResponse != null) {
            String body = InteractQuerier.decodeBody(this.querier, mtopResponse.getBytedata());
            // The body must be a JSON object with a "data" object keyed by rateId.
            JSONObject json = JSONObject.parseObject(body).getJSONObject("data");
            List<InteractInfo> list = new ArrayList();
            Iterator iterator = json.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                // For example, "data": {"r1":
                // {"commentCount":3,"likeCount":5,"readCount":10,"alreadyLike":true}} yields one
                // entry with rateId "r1", three comments, five likes, ten reads and isLike true.
                // Absent fields read as 0 or false.
                JSONObject jsonItem = json.getJSONObject(key);
                InteractInfo info = new InteractInfo();
                info.rateId = key;
                info.commentCount = jsonItem.getLongValue("commentCount");
                info.likeCount = jsonItem.getLongValue("likeCount");
                info.readCount = jsonItem.getLongValue("readCount");
                info.isLike = jsonItem.getBooleanValue("alreadyLike");
                list.add(info);
            }

            // The listener is called even when "data" is empty, receiving an empty list.
            if (InteractQuerier.getListener(this.querier) != null) {
                InteractQuerier.getListener(this.querier).onInteractsQueried(list);
            }
        }

    }

    /**
     * Failed queries produce no callback.
     */
    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
    }
}
