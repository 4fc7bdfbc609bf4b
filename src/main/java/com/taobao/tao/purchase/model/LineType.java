package com.taobao.tao.purchase.model;

/**
 * The divider styles that LineComponent draws between the rows of the purchase list.
 */
public enum LineType {
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4,
    STYLE_5
}
