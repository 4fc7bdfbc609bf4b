/*
 * Builds the header text from the template model's text when it is non-empty. Otherwise it uses a
 * default label with the review count. There is no isValid override, so the header is always
 * valid.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 评价区的头：“宝贝评价(评价数)”，模板 model 的 text 可另给。
 */
public class RateHeaderViewModel extends MainViewModel {
    public String text;

    public RateHeaderViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        com.alibaba.fastjson.JSONObject model = component == null ? null : component.model;
        // A missing bundle or rate node gives a count of 0.
        int count = nodeBundle == null || nodeBundle.rate == null ? 0 : nodeBundle.rate.rateCount;
        text = model == null ? null : model.getString("text");
        if (text == null || text.length() == 0) {
            // Example: with no model text and a rateCount of 25, this gives 宝贝评价(25).
            text = "宝贝评价(" + count + ")";
        }
    }

    @Override
    public int getViewModelType() {
        return 30013;
    }
}
