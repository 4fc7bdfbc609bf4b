/*
 * Single-select group that builds one CheckView per element of a RadioBox model into a wrapping
 * row and mirrors the selected elements' values into a shared query map under the model's key.
 * Clicking an unselected box selects it and clears all others; clicking a selected one clears it
 * only when another box is also selected. Subclasses change the element source and the click rule
 * through getElements and onClick.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.view.View;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.RadioBox;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单选组件
 */

public class RadioViewGroup implements View.OnClickListener {
    protected Map<View, BaseInputView.Element> mViewDataMap;
    protected String mKey;
    private Map<String, String> mQuery;

    public RadioViewGroup(Context context, AutoWrapLineLayout lineLayout,
        BaseInputView baseInputView, Map<String, String> query) {
        this.mViewDataMap = new HashMap<View, BaseInputView.Element>();
        mKey = baseInputView.key;
        mQuery = query;
        for (BaseInputView.Element element : getElements(baseInputView)) {
            CheckView checkView = new CheckView(context);
            // Only changeable elements get this group as their click listener; the others are
            // drawn but ignore taps.
            if (element.changeable) {
                checkView.setOnClickListener(this);
            }
            checkView.bindData(element);
            lineLayout.addView(checkView);
            mViewDataMap.put(checkView, element);
        }

        // Publishes any preselected values to the query right away, before any click.
        setSelectedValue();
    }

    protected List<BaseInputView.Element> getElements(BaseInputView dataSourceModel) {
        return ((RadioBox) dataSourceModel).elements;
    }

    protected void setSelectedValue() {
        StringBuilder sb = new StringBuilder();

        // Values are joined in HashMap iteration order, not element order; selected values "a" and
        // "b" build ",a,b", and substring(1) stores "a,b".
        for (BaseInputView.Element value : mViewDataMap.values()) {
            if (value.selected) {
                sb.append(",").append(value.value);
            }
        }

        if (sb.length() > 0) {
            mQuery.put(mKey, sb.substring(1));
        } else {
            mQuery.remove(mKey);
        }

    }

    @Override
    public void onClick(View v) {
        CheckView currentView = (CheckView)v;
        // 点击了某个已选中的,点击已选中的有特殊逻辑
        if (currentView.isChecked()) {
            // Clearing the only selected box is refused, so once the group has a selection, clicks
            // never remove it.
            boolean canCancle =false;
            // 其他项中是否有已经是选中的
            for (View itemView: mViewDataMap.keySet()) {
                if (itemView != currentView && ((CheckView)itemView).isChecked()) {
                    canCancle = true;
                    break;
                }
            }
            if (canCancle) {
                currentView.click();
                setSelectedValue();
            }
            return;
        }

            currentView.click();

            //取消其他选中
            for (View itemView: mViewDataMap.keySet()) {
                if (itemView != currentView) {
                    ((CheckView)itemView).checkOff();
                }
            }
        setSelectedValue();
    }
}
