/*
 * Data for a single-text dialog row: its text, an optional click action and a gravity code that
 * SingleTextItemHolder reads.
 */
package com.taobao.cun.ui.dialog.model;

public class SingleTextItemModel {
    public String text;
    public IItemClickAction clickAction;
    /**
     * 1: left, 2: right, 3: center (all vertically centered)
     */
    public int gravity = 1;

    /**
     * Gravity is reset to 1 (left); callers change the public field afterwards.
     */
    public SingleTextItemModel(String text, IItemClickAction clickAction) {
        this.text = text;
        this.clickAction = clickAction;
        gravity = 1;
    }

    public static String getSimpleClassName() {
        return SingleTextItemModel.class.getSimpleName();
    }

    public interface IItemClickAction {
        void onClick();
    }
}
