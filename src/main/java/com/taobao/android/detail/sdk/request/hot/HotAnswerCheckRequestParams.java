/*
 * Carries the fields of an answer-check request and appends them to a URI builder as query
 * parameters.
 */
package com.taobao.android.detail.sdk.request.hot;

import android.net.Uri;

import com.taobao.android.detail.sdk.request.HttpRequestParams;
import com.taobao.wireless.lang.CheckUtils;

public class HotAnswerCheckRequestParams extends HttpRequestParams{

    private String itemId;
    private String skuId;
    private String sign;
    private String answer;
    private long amount;

    public HotAnswerCheckRequestParams(String answer, String itemId, String skuId, String sign, long amount) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.sign = sign;
        this.answer = answer;
        this.amount = amount;
    }


    @Override
    public void applyParams(Uri.Builder builder) {
        // itemId is left out when null, and skuId when null or empty. sign, answer and amount are
        // appended on every call.
        if (itemId != null) {
            builder.appendQueryParameter("itemId", itemId);
        }
        if (skuId != null && (!CheckUtils.isEmpty(skuId))) {
            builder.appendQueryParameter("skuId", skuId);
        }

        builder.appendQueryParameter("sign",sign);
        builder.appendQueryParameter("answer",answer);
        // amount is written in decimal, so 150 becomes amount=150.
        builder.appendQueryParameter("amount", amount + "");


    }
}
