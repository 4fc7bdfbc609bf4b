/*
 * Supplies the cells of one size-chart column to a RecyclerView: adapter position 0 is the column
 * title and position n is data row n - 1. Each setter stores its value and then calls
 * notifyDataSetChanged, so every bound cell is rebound with the new width, highlight or padding.
 */
package com.taobao.android.detail.kit.view.adapter.desc;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.SizeChartViewHolder;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

/**
 * The size chart's fixed first column, top to bottom: its title, then one cell a row. A
 * recommended row is highlighted; the divider line on its right shows unless the data columns'
 * shadow stands there.
 */
public class SizeChartViewColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SizeChartItemModel column;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Index into rowData of the highlighted row, or -1 for none; that row sits at adapter position
     * recommendedRow + 1.
     */
    private int recommendedRow = -1;
    private boolean showDivider = true;

    public SizeChartViewColumnAdapter(Context context, SizeChartItemModel column) {
        this.context = context;
        this.column = column;
    }

    public void setMinWidth(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    /** Highlights row position (0: the first data row) when recommend is set. */
    public void setRecommendation(int position, boolean recommend) {
        // Clearing forgets the row only if it is the one highlighted: with row 2 highlighted,
        // setRecommendation(3, false) keeps 2, while setRecommendation(2, false) gives -1.
        recommendedRow = recommend ? position : (recommendedRow == position ? -1 : recommendedRow);
        notifyDataSetChanged();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, SizeChartViewHolder.rowHeight));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        // Set again on every bind so that cells built before a setMinWidth call take the new
        // width.
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, SizeChartViewHolder.rowHeight));
        cell.setText(position == 0 ? column.title : column.rowData.get(position - 1));
        // The position > 0 test keeps the title from matching when recommendedRow is -1, since
        // position 0 gives -1 on the left side too.
        boolean highlighted = position - 1 == recommendedRow && position > 0;
        cell.setTextColor(highlighted ? Color.rgb(255, 80, 0) : Color.rgb(51, 51, 51));
        cell.setBackgroundColor(position == 0 ? Color.rgb(245, 245, 245) : Color.WHITE);
        cell.setPadding(SizeChartViewHolder.cellPadding, 0, showDivider ? SizeChartViewHolder.cellPadding : 0, 0);
    }

    @Override
    public int getItemCount() {
        // A null column or rowData yields no cells at all, not even the title; otherwise there is
        // one cell per row plus one for the title.
        return column == null || column.rowData == null ? 0 : column.rowData.size() + 1;
    }
}
