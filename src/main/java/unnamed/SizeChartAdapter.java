/*
 * Lays out a size chart as columns; each column is a nested vertical RecyclerView driven by its
 * own SizeChartItemAdapter over one SizeChartItemModel. Column width comes from the model's
 * longest text, floored at minWidth, and column height comes from itemHeight. Both sizes are
 * applied to the nested view on every bind. setSelectedPosition rebinds every column, so each
 * inner adapter marks the same row as recommended.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

import java.util.ArrayList;

/**
 * 尺码表Adapter
 */
public class SizeChartAdapter extends RecyclerView.Adapter {
    private int minWidth = SizeChartDescViewHolder.DATA_COLUMN_WIDTH;
    /**
     * Stays 0 until setItemHeight is called, and is applied unchanged as the column height.
     */
    private int itemHeight;

    private Context context;
    private ArrayList<SizeChartItemModel> sizeCharts;

    /**
     * -1 marks no row; this value is passed to each column as its recommended position.
     */
    private int selectedPosition = -1;

    public SizeChartAdapter(Context context, ArrayList<SizeChartItemModel> sizeCharts) {
        this.context = context;
        this.sizeCharts = sizeCharts;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        RecyclerViewHolder holder = new RecyclerViewHolder(recyclerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            int width = computeItemWidth(position);
            // Example: a computed width of 52 with minWidth 80 becomes 80; a computed width above
            // minWidth is kept.
            if (minWidth > width) {
                width = minWidth;
            }
            applyLayoutSize(holder.itemView, width, itemHeight);
            RecyclerView recyclerView  = ((RecyclerViewHolder) holder).getRecyclerView();
            // A new layout manager and inner adapter are built on every bind, so a recycled column
            // never shows the previous column's values.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            SizeChartItemAdapter adapter = new SizeChartItemAdapter(context, sizeCharts.get(position));
            adapter.setMinWidth(width);
            adapter.setShowDivider(true);
            // Passes false, so the inner recommend label stays hidden while the selected row still
            // gets the highlight background and dividers.
            adapter.setRecommendation(selectedPosition, false);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        return sizeCharts == null ? 0 : sizeCharts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    protected void applyLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams l = view.getLayoutParams();
        if (l == null) {
            l = new ViewGroup.LayoutParams(width, height);
        } else {
            l.width = width;
            l.height = height;
        }
        view.setLayoutParams(l);
    }

    protected int computeItemWidth(int position) {
        int cellWidth = 0;
        try {
            // Width is maxLength times LINE_SPACING plus PADDING on each side; any failure, such
            // as a null entry, falls back to DATA_COLUMN_WIDTH.
            cellWidth = sizeCharts.get(position).maxLength
                    * SizeChartDescViewHolder.LINE_SPACING + SizeChartDescViewHolder.PADDING + SizeChartDescViewHolder.PADDING;
        } catch (Exception e) {
            cellWidth = SizeChartDescViewHolder.DATA_COLUMN_WIDTH;
        }
        return cellWidth;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public RecyclerViewHolder(RecyclerView view) {
            super(view);
            this.recyclerView = view;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

    }

}
