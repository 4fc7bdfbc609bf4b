/*
 * One recommended item with ID, title, picture URL and price, all strings.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketRecommendItem implements Serializable {

    public String itemId;
    public String title;
    public String picUrl;
    public String price;
}
