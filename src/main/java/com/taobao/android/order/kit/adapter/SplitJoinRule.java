/*
 * Contract for turning a list of order cells into display-ready cells.
 */
package com.taobao.android.order.kit.adapter;

import com.taobao.order.cell.OrderCell;

import java.util.List;

public interface SplitJoinRule {
    public List<OrderCell> split(List<OrderCell> cells);
}
