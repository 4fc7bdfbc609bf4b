/*
 * Builds a new view on every call: makeView casts the data to DescViewModel, and bindView returns
 * a blank View unless the model is a ModelWearViewModel with at least one item. The columns sit in
 * a horizontal scroll view, so many models scroll sideways rather than wrap.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ModelWearViewModel;

/**
 * 描述模块 - 模特试穿：标题下横排每位模特一列（名字，再一行一项 "身高: 170"）。
 */
public class ModelWearHolder extends DescViewHolder {

    public ModelWearHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView(Object data) {
        return bindView((DescViewModel) data);
    }

    public View bindView(DescViewModel model) {
        if (!(model instanceof ModelWearViewModel) || ((ModelWearViewModel) model).itemModels == null
                || ((ModelWearViewModel) model).itemModels.isEmpty()) {
            return new View(context);
        }
        ModelWearViewModel wear = (ModelWearViewModel) model;
        int padding = CommonUtils.dp2px(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Vertical padding is half the horizontal padding in pixels, rounded down by integer
        // division: 25px gives 12px at the top and bottom.
        root.setPadding(padding, padding / 2, padding, padding / 2);
        if (!TextUtils.isEmpty(wear.title)) {
            root.addView(newText(wear.title, 14, Color.rgb(51, 51, 51)));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (ModelWearViewModel.ModelWearItemModel item : wear.itemModels) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            // The right padding separates each column from the next, and it is added after the
            // last column as well.
            column.setPadding(0, 0, padding * 2, 0);
            column.addView(newText(item.title, 13, Color.rgb(51, 51, 51)));
            // Without wearData the column shows only the model's name.
            if (item.wearData != null) {
                for (Pair<String, String> pair : item.wearData) {
                    // String concatenation prints a null half of a pair as "null".
                    column.addView(newText(pair.first + ": " + pair.second, 12, Color.rgb(102, 102, 102)));
                }
            }
            columns.addView(column);
        }
        scroll.addView(columns);
        root.addView(scroll);
        return root;
    }

    private TextView newText(String text, int sizeDp, int color) {
        TextView view = new TextView(context);
        // Every line gets 2dp above and below, which spaces the rows within a column.
        view.setPadding(0, CommonUtils.dp2px(2), 0, CommonUtils.dp2px(2));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
