/*
 * Builds the request parameters for a market recommendation from an item id, seller id and logica
 * value given to the constructor. buildParams copies the non-null values into a new map and then
 * adds the fixed appId and resultSize entries.
 */
package com.taobao.android.detail.sdk.request.market;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

public class MarketRecommendRequestParams implements MtopRequestParams {

    private static final String K_ITEM_ID = "itemId";

    private static final String K_SELLER_ID = "sellerId";

    private static final String K_LOGICA = "logica";

    private static final String K_APP_ID = "appId";
    private static final String K_RESULT_SIZE = "resultSize";

    /**
     * appId and resultSize go out on every request, whatever the other fields are. resultSize is
     * sent as the string "8".
     */
    private static final String mAppId = "YOUR_APP_ID_1,YOUR_APP_ID_2";
    private static final String mResultSize = "8";

    private String mItemId;
    private String mSellerId;
    private String mLogica;

    /**
     * Any argument may be null; nothing is checked here, and nulls only matter later in
     * buildParams.
     */
    public MarketRecommendRequestParams(String itemId, String sellerId, String logica) {
        this.mItemId = itemId;
        this.mSellerId = sellerId;
        this.mLogica = logica;
    }

    @Override
    public HashMap<String, String> buildParams() {

        // A new map is made on every call, so a caller can change the result without affecting
        // later calls.
        HashMap<String, String> params = new HashMap<String, String>();

        // itemId, sellerId and logica are each omitted when null.
        if (this.mItemId != null) {
            params.put(K_ITEM_ID, this.mItemId);
        }

        if (this.mSellerId != null) {
            params.put(K_SELLER_ID, this.mSellerId);
        }

        if (this.mLogica != null) {
            params.put(K_LOGICA, this.mLogica);
        }

        // These entries are added unconditionally, so even with all three arguments null the map
        // still holds two entries.
        params.put(K_APP_ID, mAppId);
        params.put(K_RESULT_SIZE, mResultSize);

        return params;
    }

}
