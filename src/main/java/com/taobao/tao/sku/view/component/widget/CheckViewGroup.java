/*
 * Multi-select variant of RadioViewGroup that reads its options from a CheckBox model and lets
 * each click toggle one box freely, so any number of boxes, including none, may be selected.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.view.View;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.CheckBox;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;

import java.util.List;
import java.util.Map;

/**
 * 多选，支持多选
 */

public class CheckViewGroup extends RadioViewGroup {
    public CheckViewGroup(Context context, AutoWrapLineLayout lineLayout,
        BaseInputView dataSourceModel, Map<String, String> query) {
        super(context, lineLayout, dataSourceModel, query);
    }

    @Override
    protected List<BaseInputView.Element> getElements(BaseInputView dataSourceModel) {
        return ((CheckBox) dataSourceModel).elements;
    }

    @Override
    public void onClick(View v) {
        ((CheckView) v).click();
        // The query entry is rebuilt after every toggle and removed once nothing is selected.
        setSelectedValue();
    }

}
