package com.taobao.android.detail.sdk.model.network.size;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a size chart: its title (the first column's title is the row header), the cells
 * top to bottom, the longest cell text in characters (for the column width) and a tip.
 */
public class SizeChartItemModel {
    public String title;
    public List<String> rowData = new ArrayList<>();
    public int maxLength;
    public String tip;
}
