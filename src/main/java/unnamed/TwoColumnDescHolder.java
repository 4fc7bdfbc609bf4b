/*
 * Lays out a column description: header views stacked vertically, then one horizontal row holding
 * every item at an equal column width with a gap between neighbours. createView returns the root
 * built in the constructor. bindData fills it for a non-empty ColumnsDescModel, recomputing the
 * column width from the model's column count. Unlike a single build, bindData first clears the
 * root and the shared row, so a repeat call replaces the content instead of appending to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

public class TwoColumnDescHolder extends DescViewHolder {
    private LinearLayout rowLayout;
    private LinearLayout rootLayout;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * 3dp in pixels rounded up, used both between columns and as the root's bottom padding.
     */
    private final int gap = (int) Math.ceil(3.0f * UiUtils.density);
    /**
     * Default width for two columns. Example: a 1080 px screen with gap 9 gives (1080 - 9) / 2 =
     * 535.
     */
    private int columnWidth = (int) Math.ceil((UiUtils.screenWidth - gap) / 2);

    public TwoColumnDescHolder(Context context) {
        super(context);
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setPadding(0, 0, 0, gap);

        layoutState = LayoutState.WAITTINGDATA;
    }

    /**
     * The row is created on the first call and reused afterwards. Each view keeps its own margin
     * params when present; otherwise it gets wrap-content params. It is then given columnWidth and
     * a right margin of gap, or 0 for the last item.
     */
    private void addItemToRow(DescModel model, boolean isLast) {
        DescViewHolder holder = holderFactory.createDescViewHolder(context, model);
        ViewGroup.MarginLayoutParams params = null;
        if (holder.createView(model) != null) {
            if (holder.createView(model).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) holder.createView(model).getLayoutParams();
            }

            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            if (rowLayout == null) {
                rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            params.width = columnWidth;
            if (!isLast) {
                params.rightMargin = gap;
            } else {
                params.rightMargin = 0;
            }
            rowLayout.addView(holder.createView(model), params);
            holder.bindData(model);
        }
    }

    @Override
    public View createView(DescModel data) {
        return rootLayout;
    }

    @Override
    public boolean bindData(DescModel data) {
        if (data != null && data instanceof ColumnsDescModel) {
            ColumnsDescModel columnModel = (ColumnsDescModel) data;
            if (columnModel.items.isEmpty()) {
                return false;
            } else {
                // Example: width 1080, gap 9 and 2 columns give (1080 - 9) / 2 = 535 px per
                // column.
                columnWidth = (int) Math.ceil((UiUtils.screenWidth - gap * (columnModel.getColumnCount() - 1)) / columnModel.getColumnCount());

                // Clearing the root also detaches the old row, which is emptied and added back
                // after the items are placed.
                rootLayout.removeAllViews();
                if (rowLayout != null) {
                    rowLayout.removeAllViews();
                }

                for (DescModel model : columnModel.getItems()) {
                    DescViewHolder holder = holderFactory.createDescViewHolder(context, model);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rootLayout.addView(holder.createView(model), params);
                    holder.bindData(model);
                }

                for (DescModel model : columnModel.items) {
                    // Only the item found at the final index is marked last, so only it loses the
                    // right margin.
                    if (columnModel.items.indexOf(model) == columnModel.items.size() - 1) {
                        addItemToRow(model, true);
                    } else {
                        addItemToRow(model, false);
                    }
                }
                rootLayout.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                layoutState = LayoutState.INITIALIZED;
            }
        }
        // The base bindData runs for every model, after the columns are built.
        return super.bindData(data);
    }
}
