/*
 * Cart component tags, each with a numeric code and a name string. A static map built once from
 * all constants resolves names back to tags, and toString returns the name, so a tag survives a
 * round trip through its string form. Unknown names resolve to UNKOWN rather than null.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import java.util.HashMap;
import java.util.Map;

public enum ComponentTag {
    UNKOWN(0, "unkown"),
    ACTIVITY(1, "activity"),
    ALL_ITEM(2, "allItem"),
    BUNDLE(3, "bundle"),
    BUY(4, "buy"),
    COUDAN(5, "coudan"),
    QUANTITY(7, "quantity"),
    REAL_PAY(8, "realPay"),
    REAL_QUANTITY(9, "realQuantity"),
    REDUCE_ITEM(10, "reduceItem"),
    CONFIRM_CART(11, "confirmCart"),
    SERVICE(12, "service"),
    SHOP_BONUS(13, "shopBonus"),
    SHOP(14, "shop"),
    SKU(15, "sku"),
    STOCK_ITEM(16, "stockItem"),
    SUBMIT(17, "submit"),
    ROOT(18, "root"),
    ITEM(19, "item"),
    ITEM_GROUP(20, "itemGroup"),
    ITEM_INFO(21, "itemInfo"),
    ITEM_OPERATE(22, "itemOperate"),
    ITEM_PAY(23, "itemPay"),
    ORDER(24, "order"),
    ORDER_PAY(25, "orderPay"),
    OPERATE(26, "operate"),
    PROMOTION(27, "promotion"),
    ICONS(28, "icons"),
    ORDER_OPERATE(29, "orderOperate"),
    /**
     * WEIGHT carries code 6 although it is declared after code 29, so declaration order and
     * ordinal do not follow the codes.
     */
    WEIGHT(6, "weight"),
    CART_GOODS(30, "cartGoods"),
    CART_SHOP(31, "cartShop"),
    CART_ORDER_HEAD(32, "cartOrderHead"),
    CART_ORDER_BOTTOM(33, "cartOrderBottom"),
    CART_BUNDLE_HEAD(34, "cartBundleHead"),
    CART_BUNDLE_BOTTOM(35, "cartBundleBottom"),
    PROMOTION_ICON(36, "promotionIcon"),
    STATE_ICON(37, "stateIcon"),
    BUNDLE_PAY(38, "bundlePay"),
    ORDER_PROMOTION(39, "orderPromotion"),
    BANNER(40, "banner"),
    BUNDLE_QUANTITY(41, "bundleQuantity"),
    BUNDLE_WEIGHT(42, "bundleWeight"),
    CHECK_ALL(43, "checkAll"); 

    private static Map<String, ComponentTag> TAG_BY_NAME;

    static {
        // Filled in the static initializer, after every constant exists, so values() returns the
        // full set; keys are the name strings, not the constant names.
        TAG_BY_NAME = new HashMap<String, ComponentTag>();
        ComponentTag[] tags = ComponentTag.values();
        for (ComponentTag tag : tags) {
            TAG_BY_NAME.put(tag.name, tag);
        }
    }

    /**
     * Lookup is case-sensitive: "allItem" gives ALL_ITEM, while "ALL_ITEM", null or an unlisted
     * name give UNKOWN.
     */
    public static ComponentTag fromString(String string) {
        ComponentTag tag = TAG_BY_NAME.get(string);
        return tag == null ? UNKOWN : tag;
    }

    /**
     * The code is kept per constant but nothing here reads it.
     */
    private int code;
    private String name;

    ComponentTag(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
