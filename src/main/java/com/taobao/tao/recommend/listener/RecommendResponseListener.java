package com.taobao.tao.recommend.listener;

import com.taobao.tao.recommend.core.RecommendContent;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Answer of RecommendEngine.requestRecommend. onError gets null when the answer held no data.
 */
public interface RecommendResponseListener {

    void onSuccess(RecommendContent content);

    void onError(MtopResponse response);
}
