/*
 * Holds the fields of an answer check and appends them to a given Uri.Builder as query parameters,
 * in the order itemId, skuId, sign, answer, amount.
 */
package com.taobao.tao.detail.request;

import android.net.Uri;

import unnamed.dqz;

public class HotAnswerCheckRequestParams extends HttpRequestParams {
    public static final String K_ITEM_ID = "itemId";
    public static final String K_ITEM_SKUID = "skuId";
    public static final String K_ITEM_SIGN = "sign";
    public static final String K_ITEM_ANSWER = "answer";
    public static final String K_ITEM_AMOUNT = "amount";

    private String itemId;
    private String skuId;
    private String sign;
    private String answer;
    private long amount;



    /**
     * 构造函数.
     *  @param answer  answer
     * @param itemId 宝贝ID
     * @param skuId  规格ID
     * @param sign   请求sign
     * @param amount amount
     */
    public HotAnswerCheckRequestParams(String answer,String itemId, String skuId,
            String sign, long amount) {
        // The constructor takes answer first, ahead of itemId, so callers must follow that
        // argument order and not the field order.
        this.itemId = itemId;
        this.skuId = skuId;
        this.sign = sign;
        this.answer = answer;
        this.amount = amount;
    }


    /**
     * 拼接参数
     */
    @Override
    public void addQueryParameter(Uri.Builder builder) {
        // itemId is skipped only when null. skuId is appended only when non-null and dqz.a(skuId)
        // is false. sign, answer and amount are always appended.
        if (itemId != null) {
            builder.appendQueryParameter(K_ITEM_ID, itemId);
        }

        if (null != skuId && !dqz.a(skuId)) {
            builder.appendQueryParameter(K_ITEM_SKUID, skuId);
        }

        builder.appendQueryParameter(K_ITEM_SIGN, sign);
        builder.appendQueryParameter(K_ITEM_ANSWER, answer);
        // amount is sent as decimal text: 25 becomes "25", and a negative value keeps its minus
        // sign.
        builder.appendQueryParameter(K_ITEM_AMOUNT, ""+amount);

    }

}
