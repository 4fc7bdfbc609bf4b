/*
 * Fetches hot question data for one item over HTTP. The request url is the base url plus an itemId
 * query parameter, and a dfq request client runs it and reports to the given listener. cancel
 * stops that client only after execute has created it. Calling execute again replaces the stored
 * client without cancelling the earlier one.
 */
package com.taobao.tao.detail.request;

import android.net.Uri;
import android.text.TextUtils;

import anetwork.channel.entity.RequestImpl;

import com.taobao.tao.detail.model.hot.HotAnswerModel;

import unnamed.dfq;

/**
 * 热点问答
 */
public class HotAnswerClient {
    public static final String TAG = HotAnswerClient.class.getSimpleName();

    public static final String K_ITEM_ID = "itemId";

    protected String itemId;

    /**
     * Default base url, used unless the constructor receives a non-empty one.
     */
    private String url = "http://ext.mdskip.market.example/question.jhtm";

    private HttpRequestClient<HotAnswerModel> mDataRequestClient;

    protected HttpRequestListener<HotAnswerModel> mDataRequestListener;

    public HotAnswerClient(String itemId, String url,
                           HttpRequestListener<HotAnswerModel> requestListener) {
        this.itemId = itemId;
        this.mDataRequestListener = requestListener;
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
    }

    public void execute() {
        RequestImpl request = new RequestImpl(generateDataUrl());
        mDataRequestClient = new dfq(this, null, request, mDataRequestListener);
        mDataRequestClient.execute();

    }

    public void cancel() {
        if (mDataRequestClient != null) {
            mDataRequestClient.cancel();
        }
    }

    private String generateDataUrl() {
        Uri.Builder builder = new Uri.Builder();
        // encodedPath takes the whole base url, scheme and host included, as an already-encoded
        // path. The built string is therefore that url followed by "?itemId=" and the encoded id,
        // for example "?itemId=123".
        builder.encodedPath(url);
        builder.appendQueryParameter(K_ITEM_ID, itemId);

        return builder.build().toString();

    }
}
