/*
 * One listed item with ID, name, image URL and price, all strings.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketFlashActivityItem implements Serializable {

    public String itemId;
    public String itemName;
    public String imageUrl;
    public String price;
}
