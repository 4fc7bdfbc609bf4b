/*
 * Builds a new view on each call; only trackName and the two row limits outlive it. bindView adds
 * every item as a row and hides the rows beyond the collapsed count. If any rows are hidden, it
 * appends a see-more text whose tap records a click, shows all children and then hides itself.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.PackingListViewModel;

/**
 * 描述模块 - 包装清单：一行一件（名称 × 数量）。超过 maxRows 行时先显示 collapsedRows 行，"查看更多"
 * 展开全部（点击记为容器的 trackName）。
 */
public class PackingListViewHolder extends DescViewHolder {

    private String trackName;
    /**
     * Defaults that positive model values overwrite; an overwritten value stays in place for later
     * binds whose model gives zero.
     */
    private int maxRows = 8;
    private int collapsedRows = 5;

    public PackingListViewHolder(Context context) {
        super(context);
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    @Override
    public View makeView(Object data) {
        return bindView((DescViewModel) data);
    }

    public View bindView(DescViewModel model) {
        // items is used without a null test, so the model must supply a list.
        if (!(model instanceof PackingListViewModel) || ((PackingListViewModel) model).items.isEmpty()) {
            return new View(context);
        }
        final PackingListViewModel packing = (PackingListViewModel) model;
        if (packing.maxRows > 0) {
            maxRows = packing.maxRows;
        }
        if (packing.collapsedRows > 0) {
            collapsedRows = packing.collapsedRows;
        }
        // Keeps maxRows at least as large as collapsedRows: a model with collapsedRows 10 and no
        // maxRows lifts the default 8 to 10.
        if (collapsedRows > maxRows) {
            maxRows = collapsedRows;
        }
        final LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = CommonUtils.dp2px(10);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        if (!TextUtils.isEmpty(packing.title)) {
            root.addView(newText(packing.title, 14, Color.rgb(51, 51, 51)));
        }
        final int total = packing.items.size();
        // With maxRows 8 and collapsedRows 5, ten items show 5 rows and hide 5, while eight items
        // show all 8 rows and no see-more.
        final int shown = total > maxRows ? collapsedRows : total;
        for (int i = 0; i < total; i++) {
            PackingListViewModel.PackingListItem item = packing.items.get(i);
            // An empty count shows the name alone; otherwise the row reads "name × count".
            String text = TextUtils.isEmpty(item.count) ? item.name : item.name + " × " + item.count;
            TextView row = newText(text, 13, Color.rgb(102, 102, 102));
            // Hidden rows are still added so that the click can reveal them without rebuilding the
            // list.
            if (i >= shown) {
                row.setVisibility(View.GONE);
            }
            root.addView(row);
        }
        if (shown < total) {
            final TextView more = newText(resources.getString(R.string.detail_desc_see_more), 14, Color.rgb(102, 102, 102));
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty trackName falls back to the default track name.
                    TrackUtils.trackClick(TrackType.BUTTON, TextUtils.isEmpty(trackName) ? "DESC-PackingList" : trackName);
                    // The loop also makes the see-more text visible, which is why it is hidden
                    // only after the loop.
                    for (int i = 0; i < root.getChildCount(); i++) {
                        root.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    more.setVisibility(View.GONE);
                }
            });
            root.addView(more);
        }
        return root;
    }

    private TextView newText(String text, int sizeDp, int color) {
        TextView view = new TextView(context);
        view.setPadding(0, CommonUtils.dp2px(4), 0, CommonUtils.dp2px(4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
