package com.taobao.android.detail.sdk.vmodel.actionbar;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 导航栏上的一项：位置（left、center、right、custom）、字（图标字）和字高占导航栏高的比例，来自模板的 model。
 */
public class ActionBarItemViewModel extends WidgetViewModel {
    public String position;
    public String text;
    public double sizeRatio;

    public ActionBarItemViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        JSONObject model = componentModel == null ? null : componentModel.model;
        if (model != null) {
            position = model.getString("position");
            text = model.getString("text");
            sizeRatio = model.getFloatValue("sizeRatio");
        }
    }

    @Override
    public int getViewModelType() {
        return 20004;
    }

    @Override
    public double getRatio() {
        return 0;
    }
}
