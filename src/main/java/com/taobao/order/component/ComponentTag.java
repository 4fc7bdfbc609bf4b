/*
 * Names the business kinds a biz component can have and resolves the JSON "tag" string to one of
 * them. A static map from desc to constant, filled once when the enum loads, serves the lookups,
 * and unmatched strings resolve to UNKNOWN. toString returns the desc, so printing a tag
 * reproduces its JSON string.
 */
package com.taobao.order.component;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务Item
 */
public enum ComponentTag {
    /**
     * index is a number given per constant, not the ordinal; the sequence skips values and ends at
     * 99, so it is not an array position.
     */
    STORAGE(1, "storage"),
    SELLER(2, "seller"),
    PAGE(3, "page"),
    STATUS(4, "status"),
    ITEM(5, "item"),
    ORDEROP(6, "orderop"),
    PAY(7, "pay"),
    ADDRESS(8, "address"),
    TALK_SELLER(9, "talkseller"),
    ORDER_INFO(11, "orderinfo"),
    MEMO(12, "memo"),
    PAY_DETAIL(15, "paydetail"),
    SUB_ORDER_OP(16, "suborderop"),
    LOGISTICS_HOLDER(17, "logisticsholder"),
    SERVICE_INFO(18, "serviceinfo"),

    STEP(19, "step"),
    RECOMMEND_HOLDER(20, "recommendholder"),
    GALLERY(21, "gallery"),
    TEMPLATE(22, "template"),
    PAY_DETAIL_V2(23, "paydetailV2"),
    ORDER_TIMEOUT(24, "ordertimeout"),
    UNKNOWN(99, "unknown");
    private static Map<String, ComponentTag> tagsByDesc = new HashMap<String, ComponentTag>();
    public int index;
    public String desc;

    static {
        ComponentTag[] statuses = ComponentTag.values();
        for (ComponentTag tag : statuses) {
            tagsByDesc.put(tag.desc, tag);
        }
    }

    public static ComponentTag getComponentTagByDesc(String desc) {
        // Lookup is case-sensitive: "paydetailv2" or a null desc both give UNKNOWN.
        ComponentTag tag = tagsByDesc.get(desc);
        return tag == null ? UNKNOWN : tag;
    }

    public static int size() {
        // Counts every constant, UNKNOWN included, which comes to 22.
        return ComponentTag.values().length;
    }

    ComponentTag(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
