/*
 * Activity content with title, picture, link, item list, and start and end times stored as longs.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;
import java.util.List;

public class MarketFlashActivityData implements Serializable {

    public String title;
    public String picUrl;
    public List<MarketFlashActivityItem> items;
    public long startTime;
    public long endTime;
    public String linkUrl;
}
