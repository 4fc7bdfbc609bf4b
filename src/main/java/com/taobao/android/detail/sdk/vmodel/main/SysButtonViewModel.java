/*
 * A widget button whose text, number, enabled state and ratio come from the template model. It is
 * valid when it has a non-empty icon text or a non-empty number.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 系统按钮：一个图标字（或数字），可用或不可用。Its text, number, state and row share come from the
 * template's model: iconText, iconNumber, enabled (true unless given false), ratio.
 */
public class SysButtonViewModel extends WidgetViewModel {
    public String iconText;
    public String iconNumber;
    /**
     * Defaults to true; only an explicit enabled key in the model can turn it off.
     */
    public boolean enabled = true;
    public double ratio;

    public SysButtonViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        JSONObject model = componentModel == null ? null : componentModel.model;
        if (model != null) {
            iconText = model.getString("iconText");
            iconNumber = model.getString("iconNumber");
            // containsKey protects the default, because getBooleanValue would return false for a
            // missing key and disable every button that lacks it.
            if (model.containsKey("enabled")) {
                enabled = model.getBooleanValue("enabled");
            }
            if (model.containsKey("ratio")) {
                // The float is widened to double; without a ratio key the ratio stays 0.0.
                ratio = model.getFloatValue("ratio");
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 10001;
    }

    @Override
    public double getRatio() {
        // Returns the model's value as it is, or 0.0 when absent, unlike the fixed 1 in
        // ShopInfoItemViewModel.
        return ratio;
    }

    @Override
    public boolean isValid() {
        // Either field alone is enough; both being null or empty makes the button invalid.
        return (iconText != null && iconText.length() > 0) || (iconNumber != null && iconNumber.length() > 0);
    }
}
