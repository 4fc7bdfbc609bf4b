/*
 * Select sub-component whose value falls back to the first allowed choice value when nothing was
 * chosen.
 */
package com.taobao.tao.rate.net.mtop.model.main.query.old;

import java.util.ArrayList;

/**
 * 选择子组件.
 */
public class SelectCell extends BaseCell {

    public String nullable;
    public ArrayList<String> choiceNameEnum; // 可选项名称
    public ArrayList<String> choiceValueEnum;

    @Override
    public String getValue() {
        if ((value == null || value.equals("")) && choiceValueEnum != null) {
            // 没有给出选择结果，取第一个可选值
            return choiceValueEnum.get(0);
        }
        // A non-empty value, or a null choice list, defers to the base getValue.
        return super.getValue();
    }
}
