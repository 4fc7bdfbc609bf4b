/*
 * Serializable holder for a list of MarketHotActivityItem entries, nothing else.
 */
package com.taobao.android.detail.sdk.model.network.market;

import java.io.Serializable;
import java.util.List;

public class MarketHotActivityData implements Serializable {

    public List<MarketHotActivityItem> items;
}
