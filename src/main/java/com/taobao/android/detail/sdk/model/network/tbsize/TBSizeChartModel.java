package com.taobao.android.detail.sdk.model.network.tbsize;

/**
 * The size chart answer: the item's chart with the column recommended for the buyer, and the
 * buyer's own sizes. Either may be missing.
 */
public class TBSizeChartModel {
    public SizeChart sizeChart;
    public RoleSize roleSize;
}
