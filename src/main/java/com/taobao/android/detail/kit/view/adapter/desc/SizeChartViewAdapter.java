/*
 * Binds one size chart column per RecyclerView item: each bound column is rebuilt as a vertical
 * LinearLayout with a grey title cell and one white cell per row. Column width comes from the
 * item's maxLength and SizeChartViewHolder's character width and padding, raised to minWidth. Each
 * setter stores its value and redraws every column through notifyDataSetChanged.
 */
package com.taobao.android.detail.kit.view.adapter.desc;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.SizeChartViewHolder;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

import java.util.List;

/**
 * The size chart's data columns side by side: each column its title, then one cell a row, as
 * wide as its longest text (maxLength characters) and never narrower than the minimum width. The
 * selected row is highlighted in every column.
 */
public class SizeChartViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<SizeChartItemModel> columns;
    private int minWidth;
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 selects no row, since row indexes start at 0.
     */
    private int selectedPosition = -1;

    public SizeChartViewAdapter(Context context, List<SizeChartItemModel> columns) {
        this.context = context;
        this.columns = columns;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        notifyDataSetChanged();
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    /** Highlights data row position (0: the first row under the titles). */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return new RecyclerView.ViewHolder(column) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout column = (LinearLayout) holder.itemView;
        // A recycled column still holds the previous item's cells, so they are cleared before
        // refilling.
        column.removeAllViews();
        SizeChartItemModel item = columns.get(position);
        // With charWidth 20 and cellPadding 10, maxLength 4 gives 4*20+10*2 = 100 px; a null item
        // gets width 0, which is then raised to minWidth.
        int width = item == null ? 0
                : item.maxLength * SizeChartViewHolder.charWidth + SizeChartViewHolder.cellPadding * 2;
        if (width < minWidth) {
            width = minWidth;
        }
        column.setLayoutParams(new RecyclerView.LayoutParams(width, itemHeight));
        // A null item leaves an empty column of the computed width.
        if (item == null) {
            return;
        }
        column.addView(cell(item.title, Color.rgb(245, 245, 245), Color.rgb(51, 51, 51)));
        if (item.rowData != null) {
            for (int i = 0; i < item.rowData.size(); i++) {
                // Row i is highlighted in orange when it equals selectedPosition, so the same row
                // lights up in every column.
                column.addView(cell(item.rowData.get(i), Color.WHITE,
                        i == selectedPosition ? Color.rgb(255, 80, 0) : Color.rgb(102, 102, 102)));
            }
        }
    }

    private TextView cell(String text, int background, int color) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setBackgroundColor(background);
        cell.setTextColor(color);
        // Every cell uses the shared rowHeight, so rows line up across columns.
        cell.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeChartViewHolder.rowHeight));
        return cell;
    }

    @Override
    public int getItemCount() {
        // A null column list shows nothing rather than failing.
        return columns == null ? 0 : columns.size();
    }
}
