/*
 * Feeds one size chart column to a vertical RecyclerView. Position 0 is the model's title row and
 * positions 1 onward are its values; every row gets the same width and ROW_HEIGHT. The width is
 * derived from the model's maxLength and floored at minWidth. SizeChartAdapter builds one adapter
 * per column, then calls setMinWidth, setShowDivider and setRecommendation before attaching it.
 * The last two of these trigger a full rebind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.android.detail.kit.R;

/**
 * 尺码项Adapter
 */
public class SizeChartItemAdapter extends AlternateColorAdapter {

    private final int TYPE_TITLE = 0;
    private final int TYPE_COLUMN = 1;
    private int minWidth = SizeChartDescViewHolder.DATA_COLUMN_WIDTH;
    /**
     * -1 means no row is highlighted, since no adapter position is negative.
     */
    private int recommendedPosition = -1;
    private boolean recommendVisible;

    private SizeChartItemModel model;
    /**
     * The number of values plus one for the title; it stays 0, giving an empty list, when the
     * model or its values are missing.
     */
    private int itemCount = 0;
    private boolean showDivider;

    public SizeChartItemAdapter(Context context, SizeChartItemModel model) {
        super(context);
        this.model = model;
        try {
            // Example: three values give itemCount 4, with the title at position 0 and values at
            // positions 1 to 3.
            itemCount = model.values.size() + 1;
        } catch (Exception e) {
            TrackLogger.logThrowable(e);
        }
    }

    /**
     * Does not notify, so it only affects rows bound afterwards.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyDataSetChanged();
    }

    public boolean isTitlePosition(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_TITLE) {
            // Both layouts are inflated with a null parent, so their root layout params are
            // ignored and later replaced in applyLayoutSize.
            TitleViewHolder titleHolder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_desc_measures_title_item, null));
            holder = titleHolder;
        } else {
            View itemView = View.inflate(parent.getContext(), R.layout.detail_include_desc_size_chart_title_column, null);
            SizeChartViewHolder sizeChartHolder = new SizeChartViewHolder(itemView);
            holder = sizeChartHolder;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof SizeChartViewHolder) {

            SizeChartViewHolder sizeChartViewholder = ((SizeChartViewHolder) holder);
            sizeChartViewholder.sizeTextView.setText(getCellText(position));

            // The highlight is applied only here, for the matching position; the label follows
            // recommendVisible, while the background and dividers show either way.
            if (recommendedPosition == position) {
                sizeChartViewholder.recommendTextView.setVisibility(recommendVisible?View.VISIBLE:View.GONE);
                sizeChartViewholder.itemView.setBackgroundResource(R.drawable.detail_size_chart_recommend_line_bg);
                sizeChartViewholder.topDivider.setVisibility(View.VISIBLE);
                sizeChartViewholder.bottomDivider.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = ((TitleViewHolder) holder);
            titleHolder.getTitleView().setText(getCellText(position));
            // A null or empty tip leaves the tip view as the layout inflated it.
            if (!TextUtils.isEmpty(model.tip)) {
                TextView tipView = titleHolder.getTipView();
                tipView.setText(model.tip);
                tipView.setVisibility(View.VISIBLE);
            }
            if (showDivider) {
                titleHolder.getDividerView().setVisibility(View.VISIBLE);
            } else {
                titleHolder.getDividerView().setVisibility(View.GONE);
            }
        }

        // Every row, the title included, gets the same width so the column lines up.
        int width = computeItemWidth();
        if (minWidth > width) {
            width = minWidth;
        }
        applyLayoutSize(holder.itemView, width);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return isTitlePosition(position)?TYPE_TITLE:TYPE_COLUMN;
    }

    protected void applyLayoutSize(View view, int width) {
        // Row height is the fixed ROW_HEIGHT, unlike SizeChartAdapter, which takes the column
        // height from its own field.
        int height = SizeChartDescViewHolder.ROW_HEIGHT;

        ViewGroup.LayoutParams l = view.getLayoutParams();
        if (l == null) {
            l = new ViewGroup.LayoutParams(width, height);
        } else {
            l.width = width;
            l.height = height;
        }
        view.setLayoutParams(l);
    }

    protected String getCellText(int position) {
        String cellText = "";
        try {
            if (position == 0) {
                cellText = model.title;
            } else {
                // For positions 1 to itemCount-1 the modulo leaves the position unchanged, so the
                // index is position - 1; with itemCount 4, position 2 reads values[1].
                int itemPosition = position % itemCount - 1;
                cellText = model.values.get(itemPosition);
            }
        } catch (Exception e) {
            // On failure the exception is logged and the initial cellText is returned; a null
            // title is passed through unchanged.
            TrackLogger.logThrowable(e);
        }
        return cellText;
    }

    protected int computeItemWidth() {
        int cellWidth = 0;
        try {
            // Same formula as SizeChartAdapter.computeItemWidth; that adapter passes its final
            // width in as minWidth, so the rows end up matching the column width.
            cellWidth = model.maxLength * SizeChartDescViewHolder.LINE_SPACING + SizeChartDescViewHolder.PADDING + SizeChartDescViewHolder.PADDING;
        } catch (Exception e) {
            cellWidth = SizeChartDescViewHolder.DATA_COLUMN_WIDTH;
        }
        return cellWidth;
    }

    /**
     * Both values are stored before the rebind, so each row sees them together.
     */
    public void setRecommendation(int position, boolean recommend) {
        this.recommendedPosition = position;
        recommendVisible = recommend;
        this.notifyDataSetChanged();
    }

    /**
     * 标题ViewHolder
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView tipView;
        private View dividerView;

        public TitleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.item_tv);
            tipView = (TextView) view.findViewById(R.id.tip);
            dividerView = view.findViewById(R.id.divider);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTipView() {
            return tipView;
        }

        public View getDividerView() {
            return dividerView;
        }
    }

    /**
     * 尺码信息ViewHolder
     */
    public class SizeChartViewHolder extends RecyclerView.ViewHolder {
        public TextView recommendTextView;
        public TextView sizeTextView;
        public View topDivider;
        public View bottomDivider;

        public SizeChartViewHolder(View view) {
            super(view);
            recommendTextView = (TextView) view.findViewById(R.id.tv_desc_size_chart_recommend);
            sizeTextView = (TextView) view.findViewById(R.id.tv_desc_size_chart_item);
            topDivider = (View) view.findViewById(R.id.v_detail_size_chart_top_div);
            bottomDivider = (View) view.findViewById(R.id.v_detail_size_chart_bottom_div);
        }

    }
}
