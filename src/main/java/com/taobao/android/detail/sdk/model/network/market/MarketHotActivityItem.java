/*
 * One item entry with ID, name, image URL and link, all strings.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;

public class MarketHotActivityItem implements Serializable {

    public String itemId;
    public String itemName;
    public String imageUrl;
    public String linkUrl;
}
