package com.taobao.wireless.trade.mbuy.sdk.co;

import java.util.HashMap;
import java.util.Map;

/**
 * What a business component of an order stands for, named by its "tag" in the order data.
 * fromString, fromTag and a are the same lookup under the names the two screen versions call;
 * an unknown or missing tag gives UNKNOWN.
 */
public enum ComponentTag {
    UNKNOWN("unknown"),
    ADDRESS("address"),
    SERVICE_ADDRESS("serviceAddress"),
    ITEM("item"),
    ITEM_INFO("itemInfo"),
    ITEM_PAY("itemPay"),
    QUANTITY("quantity"),
    ACTIVITY("activity"),
    ORDER_GROUP("orderGroup"),
    ORDER_INFO("orderInfo"),
    ORDER_PAY("orderPay"),
    INVALID_GROUP("invalidGroup"),
    DELIVERY_METHOD("deliveryMethod"),
    SHIP_DATE_PICKER("shipDatePicker"),
    TERMS("terms"),
    TAX_INFO("taxInfo"),
    COUPON("coupon"),
    COUPON_CARD("couponCard"),
    TMALL_POINT("tmallPoint"),
    TBGOLD("tbGold"),
    ANONYMOUS("anonymous"),
    AGENCY_PAY("agencyPay"),
    INSTALLMENT("installment"),
    INSTALLMENT_PICKER("installmentPicker"),
    INSTALLMENT_TOGGLE("installmentToggle"),
    TOWN_REMIND("townRemind"),
    SHOP_PROMOTION_DETAIL("shopPromotionDetail"),
    REAL_PAY("realPay"),
    SUBMIT_ORDER("submitOrder");

    private static final Map<String, ComponentTag> TAG_BY_NAME = new HashMap<String, ComponentTag>();

    static {
        for (ComponentTag tag : values()) {
            TAG_BY_NAME.put(tag.desc, tag);
        }
    }

    private final String desc;

    ComponentTag(String desc) {
        this.desc = desc;
    }

    public static ComponentTag fromString(String string) {
        ComponentTag tag = string == null ? null : TAG_BY_NAME.get(string);
        return tag == null ? UNKNOWN : tag;
    }

    public static ComponentTag fromTag(String string) {
        return fromString(string);
    }

    @Override
    public String toString() {
        return desc;
    }
}
