/*
 * Reads the SKU entry's tips, button-mode flags and add-to-cart colours from the template model.
 * When the model gives no tip, it builds a default one from the SKU property names. The entry is
 * valid only when the bundle has a SKU base node with at least one property.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * SKU 选择入口：没有选择时的提示（默认“请选择 属性名…”）、推荐的提示、面板上的按钮，来自模板的 model。
 */
public class SkuPickerViewModel extends MainViewModel {
    public String defaultTip;
    public String recommendTip;
    /** the panel offers only add-to-cart, or only a confirm button */
    public boolean addCartOnly;
    public boolean confirmOnly;
    /** the add-to-cart button's colours (0 = the default look) */
    public int normalBgColor;
    public int pressedBgColor;

    public SkuPickerViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        com.alibaba.fastjson.JSONObject model = component == null ? null : component.model;
        if (model != null) {
            defaultTip = model.getString("defaultTip");
            recommendTip = model.getString("recommendTip");
            addCartOnly = model.getBooleanValue("addCartOnly");
            confirmOnly = model.getBooleanValue("confirmOnly");
            // Colour strings go through parseColor, so a missing or malformed value becomes 0
            // instead of throwing.
            normalBgColor = parseColor(model.getString("normalBgColor"));
            pressedBgColor = parseColor(model.getString("pressedBgColor"));
        }
        // The fallback runs only when the tip is null or empty and a SKU base node exists; a tip
        // given in the model is kept as it is.
        if ((defaultTip == null || defaultTip.length() == 0) && nodeBundle != null && nodeBundle.skuBase != null) {
            StringBuilder tip = new StringBuilder("请选择");
            for (com.taobao.android.detail.sdk.model.node.SkuBaseNode.SkuProperty prop : nodeBundle.skuBase.props) {
                // Each name is preceded by a space; example: properties 颜色 and 尺码 give "请选择 颜色
                // 尺码".
                tip.append(' ').append(prop.name);
            }
            defaultTip = tip.toString();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. Both null and
     * that exception map to 0, so a fully transparent black, #00000000, cannot be told apart from
     * no colour.
     */
    private static int parseColor(String color) {
        try {
            return color == null ? 0 : android.graphics.Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    @Override
    public int getViewModelType() {
        return 30012;
    }

    @Override
    public boolean isValid() {
        // Validity ignores the model: a picker with no SKU properties is invalid whatever tips are
        // set.
        return nodeBundle != null && nodeBundle.skuBase != null && !nodeBundle.skuBase.props.isEmpty();
    }
}
