package com.taobao.tao.recommend.listener;

import com.taobao.tao.recommend.util.RecMaker;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Answer of RecRequestTool.request. onError gets null when the answer held no data.
 */
public interface RecRequestListener {

    void onSuccess(RecMaker maker);

    void onError(MtopResponse response);
}
