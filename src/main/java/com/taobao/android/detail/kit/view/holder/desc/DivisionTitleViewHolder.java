/*
 * Fills an inflated title layout, made of a text view and a line, from a division title model.
 * Text, text color, title background and line color are set only for non-empty values, so blank
 * fields keep the layout's defaults or earlier values. buildView returns the same root view on
 * each call, or null when the model is null or of another type.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.DivisionTitleViewModel;

/**
 * 分割标题ViewHolder
 */
public class DivisionTitleViewHolder extends DescViewHolder {
    /**
     * container布局视图
     */
    private RelativeLayout rootView;
    private TextView titleView;
    private View lineView;

    @Override
    public View makeView(Object model) {
        return buildView((DescViewModel) model);
    }

    public DivisionTitleViewHolder(Context context) {
        super(context);
        rootView = (RelativeLayout) inflater.inflate(R.layout.detail_desc_division_title, null);
        titleView = (TextView) rootView.findViewById(R.id.container_title);
        lineView =  rootView.findViewById(R.id.container_line);
    }

    /**
     * 绑定其他model的内容
     */
    private void applyModel(DivisionTitleViewModel model) {
        String titleColor = model.titleColor;
        if (!TextUtils.isEmpty(titleColor)) {
            titleView.setTextColor(ColorUtils.parseColor(titleColor));
        }
        // The title background is set only here; buildView reaches it through applyModel.
        if (!TextUtils.isEmpty(model.titleBgColor)) {
            titleView.setBackgroundColor(ColorUtils.parseColor(model.titleBgColor));
        }
        String division = model.lineColor;
        if (!TextUtils.isEmpty(division)) {
            lineView.setBackgroundColor(ColorUtils.parseColor(division));
        }
        String title = model.title;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public View buildView(DescViewModel model) {
        if (model != null && model instanceof DivisionTitleViewModel) {
            DivisionTitleViewModel divisionTitleModel = (DivisionTitleViewModel) model;
            String titleColor = divisionTitleModel.titleColor;
            if (!TextUtils.isEmpty(titleColor)) {
                titleView.setTextColor(ColorUtils.parseColor(titleColor));
            }
            String division = divisionTitleModel.lineColor;
            if (!TextUtils.isEmpty(division)) {
                lineView.setBackgroundColor(ColorUtils.parseColor(division));
            }
            String title = divisionTitleModel.title;
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            applyModel(divisionTitleModel);
            return rootView;
        }
        return null;
    }
}
