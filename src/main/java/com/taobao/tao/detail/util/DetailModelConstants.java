/*
 * Shared constants for the detail model: empty values, default display texts, a reusable string
 * converter and the marker that tells expressions apart from literal text.
 */
package com.taobao.tao.detail.util;

public class DetailModelConstants {
    /**
     * The converter keeps no state, so this one instance can serve every caller.
     */
    public static final DetailModelUtils.StringEntryConverter STRING_ENTRY_CONVERTER = new DetailModelUtils.StringEntryConverter();
    public static final String EMPTY_STRING = "";
    /**
     * A zero-length array shared in place of allocating new empty arrays.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final String BLANK_SPACE = " ";
    public static final String SKU_PICK_DEFAULT_AREA = "选择配送区域";
    public static final String SKU_PICK_DEFAULT_PROMPT = "选择商品属性";
    public static final String BUY_NOW_DEFAULT_TEXT = "立即购买";
    public static final String ADD_CART_DEFAULT_TEXT = "加入购物车";
    public static final String FETCH_COUPON_DEFAULT_TITLE = "点击领取优惠劵";
    public static final String RATE_NORMAL_TITLE = "宝贝评价";
    public static final String RATE_NORMAL_TITLE_TMALL = "商品评价";
    public static final String RATE_NO_COMMENT_TITLE = "暂无评价";
    public static final String RATE_READ_MORE_TITLE = "查看全部评价";
    /**
     * getStringFromExpr evaluates any value that starts with this prefix as an expression instead
     * of returning it as literal text.
     */
    public static final String EXPR_START_CHAR = "$";
}
