/*
 * A widget rather than a main-list model. It reads title, value and formatValue from the
 * template's model and reports a fixed ratio of 1. It is valid only when both title and value are
 * present, which lets ShopInfoViewModel drop it.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 店铺信息里的一项：数值在上、名称在下（如“全部宝贝 120”）。title, value and formatValue (a whole
 * count shown in its short form) come from the template's model.
 */
public class ShopInfoItemViewModel extends WidgetViewModel {
    public String title;
    public String value;
    public boolean formatValue;

    public ShopInfoItemViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        JSONObject model = componentModel == null ? null : componentModel.model;
        if (model != null) {
            title = model.getString("title");
            value = model.getString("value");
            // getBooleanValue gives false when the key is missing, so formatValue defaults to
            // false.
            formatValue = model.getBooleanValue("formatValue");
        }
    }

    @Override
    public int getViewModelType() {
        return 48001;
    }

    @Override
    public double getRatio() {
        // A fixed share of 1 whatever the model says, whereas SysButtonViewModel reads its ratio
        // from the model.
        return 1;
    }

    @Override
    public boolean isValid() {
        // An empty string passes; only a null title or value fails.
        return title != null && value != null;
    }
}
