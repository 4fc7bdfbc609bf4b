/*
 * Lists the business tags a biz component can carry, each with an index and the exact text code
 * used in the "tag" field. A static map from code to constant is filled once when the enum loads
 * and serves getComponentTagByDesc. Unmatched or null codes give UNKNOWN.
 */
package com.taobao.order.sdk.component;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件标签定义
 * 通过getComponentTagByDesc方法可以转换类型
 */
public enum ComponentTag {

    STORAGE(1, "storage"),          //仓储
    SELLER(2, "seller"),            //卖家店铺
    PAGE(3, "page"),                //页面
    STATUS(4, "status"),            //状态
    ITEM(5, "item"),                //宝贝
    ORDEROP(6, "orderop"),          //订单操作
    PAY(7, "pay"),                  //支付条目
    ADDRESS(8, "address"),          //地址
    TALK_SELLER(9, "talkseller"),   //联系卖家
    ORDER_INFO(11, "orderinfo"),
    MEMO(12,"memo"),
    PAY_DETAIL(15,"paydetail"),
    SUB_ORDER_OP(16,"suborderop"),
    LOGISTICS_HOLDER(17,"logisticsholder"),
    SERVICE_INFO(18,"serviceinfo"),
    STEP(19,"step"),
    RECOMMEND_HOLDER(20,"recommendholder"),
    ORDER_TIMEOUT(21,"ordertimeout"),
    UNKNOWN(99, "unknown");           //未知的类型

    /**
     * This map is declared before the static block, so it exists before the block fills it.
     */
    private static Map<String, ComponentTag> descMap = new HashMap<>();
    public int index;
    public String desc;

    static {
        for (ComponentTag componentTag : ComponentTag.values()) {
            descMap.put(componentTag.desc, componentTag);
        }
    }

    /**
     * For example, "suborderop" gives SUB_ORDER_OP, and "SubOrderOp" gives UNKNOWN.
     */
    public static ComponentTag getComponentTagByDesc(String desc) {
        ComponentTag type = descMap.get(desc);
        return type != null ? type : UNKNOWN;
    }

    /**
     * This counts the constants, 19 including UNKNOWN, not the largest index. The indices have
     * gaps and run up to 99.
     */
    public static int size() {
        return values().length;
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
        return this.desc;
    }

}
