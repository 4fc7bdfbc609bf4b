package com.taobao.android.detail.sdk.model.network.tbsize;

import java.util.List;

/**
 * The item's size chart (RecommendSizeChartView): data holds its columns as the description's
 * size chart reads them ({title, tip, maxLength, rowData}); highlightColumn is the recommended
 * size's row, -1 for none.
 */
public class SizeChart {
    public String title;
    public String tip;
    public List<Object> data;
    public boolean shadowVisible;
    public int highlightColumn = -1;
}
