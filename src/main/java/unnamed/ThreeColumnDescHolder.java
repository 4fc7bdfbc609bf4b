/*
 * Lays out a column description: header views stacked vertically, then one horizontal row holding
 * every item side by side at an equal column width with a gap between neighbours. createView
 * returns the root built in the constructor. bindData fills it for a non-empty ThirdsDescModel. It
 * first recomputes the column width from the model's column count, so items are sized before they
 * are placed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

public class ThreeColumnDescHolder extends DescViewHolder {
    private LinearLayout rowLayout;
    private LinearLayout rootLayout;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * 3dp in pixels rounded up, used both between columns and as the root's bottom padding.
     */
    private final int gap = (int) Math.ceil(3.0f * UiUtils.density);
    /**
     * Default width for three columns; bindData replaces it using the model's column count.
     */
    private int columnWidth = (int) Math.ceil((UiUtils.screenWidth - gap * 2) / 3);

    public ThreeColumnDescHolder(Context context) {
        super(context);
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootLayout.setPadding(0, 0, 0, gap);

        layoutState = LayoutState.WAITTINGDATA;
    }

    /**
     * The row is created on the first call and shared by every later one. Each view keeps its own
     * margin params when it has them; otherwise it gets wrap-content params. It is then given
     * columnWidth and a right margin of gap, or 0 for the last item.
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
    public View createView(DescModel descModel) {
        return rootLayout;
    }

    @Override
    public boolean bindData(DescModel data) {
        if (data != null && data instanceof ThirdsDescModel) {
            ThirdsDescModel columnModel = (ThirdsDescModel) data;
            if (columnModel.items.isEmpty()) {
                return false;
            } else {
                // Example: a 1080 px screen at density 3 gives a gap of 9. With 3 columns each is
                // (1080 - 18) / 3 = 354 px, so three columns plus two gaps fill 1080.
                columnWidth = (int) Math.ceil((UiUtils.screenWidth - gap * (columnModel.getColumnCount() - 1)) / columnModel.getColumnCount());

                for (DescModel model : columnModel.getItems()) {
                    DescViewHolder holder = holderFactory.createDescViewHolder(context, model);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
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
                // rowLayout was created by the first addItemToRow call above.
                rootLayout.addView(rowLayout, new LinearLayout.LayoutParams(-1, -2));

                layoutState = LayoutState.INITIALIZED;
            }
        }
        // The base bindData runs for every model, after the columns are built.
        return super.bindData(data);
    }
}
