/*
 * Builds a group description as a vertical stack: header views, a horizontal scroll strip, then a
 * 9dp white spacer. The strip holds one view per child model and can end with a centered more-tip
 * label. The constructor creates the empty view tree and createView returns it as is. bindData
 * adds all content when it receives a GroupDescModel that has children, and then marks the layout
 * initialized. Every view is produced by DescViewHolderFactory.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.ArrayList;

public class HorizontalScrollDescHolder extends DescViewHolder {
    private LinearLayout rowLayout;
    private LinearLayout rootLayout;
    private HorizontalScrollView scrollView;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * 3dp converted to pixels with the screen density, used as the right margin after every child
     * in the strip.
     */
    private final int itemMarginRight = (int) (3.0f * UiUtils.density);

    public HorizontalScrollDescHolder(Context context) {
        super(context);
        rootLayout = new LinearLayout(this.context);

        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 for both width and height means MATCH_PARENT.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        scrollView = new HorizontalScrollView(this.context);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setHorizontalScrollBarEnabled(false);

        rowLayout = new LinearLayout(this.context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is the scroll view's only child, full width and wrap-content high, so it can
        // grow wider than the screen and scroll.
        scrollView.addView(rowLayout, new LinearLayout.LayoutParams(-1, -2));

        layoutState = LayoutState.WAITTINGDATA;
    }

    /**
     * Reuses the item view's own LinearLayout params if it has them, otherwise wrap-content on
     * both axes. It sets the right margin on those params before adding the view to the row.
     */
    private void addItemToRow(DescModel model) {
        DescViewHolder holder = holderFactory.createDescViewHolder(context, model);

        holder.bindData(model);
        View itemView = holder.createView(model);
        LinearLayout.LayoutParams params = itemView == null ? null : (LinearLayout.LayoutParams) itemView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(-2, -2);
        }
        params.rightMargin = itemMarginRight;
        if (holder.createView(model) != null) {
            rowLayout.addView(holder.createView(model), params);
            holder.bindData(model);
        }
    }

    @Override
    public View createView(DescModel descModel) {
        return rootLayout;
    }

    /**
     * A GroupDescModel with no children returns false and adds nothing. Other model types go
     * straight to the base bindData.
     */
    @Override
    public boolean bindData(DescModel data) {
        if (data instanceof GroupDescModel) {
            GroupDescModel groupDescModel = (GroupDescModel) data;
            if (groupDescModel.children.isEmpty()) {
                return false;
            } else {
                //header描述
                ArrayList<DescModel> headers = groupDescModel.getItems();
                // Headers come from getItems(), while the strip's entries come from the separate
                // children list.
                for (DescModel header : headers) {
                    DescViewHolder holder = holderFactory.createDescViewHolder(context, header);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rootLayout.addView(holder.createView(header), params);
                    holder.bindData(header);
                }

                //列表部分
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootLayout.addView(scrollView, params);

                //列表底部
                View v = new View(context);
                v.setBackgroundColor(resources.getColor(R.color.detail_white));
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(9)));
                rootLayout.addView(v);

                // These views go into rowLayout inside the scroll view, so they appear above the
                // spacer even though they are added after it.
                for (DescModel model : groupDescModel.children) {
                    addItemToRow(model);
                }

                //查看更多
                if (!TextUtils.isEmpty(groupDescModel.moreTip)) {
                    TextView moreTip = new TextView(context);
                    moreTip.setText(groupDescModel.moreTip);
                    moreTip.setGravity(Gravity.CENTER);
                    moreTip.setTextColor(resources.getColor(R.color.detail_desc_container_style2_nomoretip_textcolor));
                    moreTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    moreTip.setBackgroundColor(resources.getColor(R.color.detail_desc_container_style2_nomoretip_bg));
                    ViewGroup.LayoutParams moreViewParams = rowLayout.getChildAt(rowLayout.getChildCount() - 1).getLayoutParams();
                    moreTip.setLayoutParams(moreViewParams == null
                            ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            : moreViewParams);
                    // The label's width is taken from DescDimens.itemHeight, and its height
                    // matches the row.
                    LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams((int) DescDimens.itemHeight, -1);
                    rowLayout.addView(moreTip, rowParam);
                }
                layoutState = LayoutState.INITIALIZED;
            }
        }
        // The base bindData runs for every model, including after the group content has been
        // built.
        return super.bindData(data);
    }
}
