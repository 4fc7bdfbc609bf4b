package com.taobao.tao.orderlist.export;

public class OrderListConstants {

    /**
     * 订单列表页面 allbuy & archive传入参数key
     */
    public static final String IN_PARAM_ORDER_LIST_TYPE = "OrderListType";
    
    /**
     * Order list tabs, chosen through IN_PARAM_ORDER_LIST_TYPE. Renaming a constant changes its
     * name(), so any sender and reader using it must change together.
     */
    public enum OrderListType {
        /** 待付款 */
        WAIT_TO_PAY,
        /** 待发货 */
        WAIT_TO_SHIPMENTS,
        /** 待确认 */
        WAIT_TO_CONFIRM,
        /** 退款中 */
        REFUNDING_ORDERS,
        /** 待评价 */
        WAIT_TO_EVALUATE,
        /** 全部 */
        TOTAL_ORDERS,
        /** 同城送已完成 */
        ALLSPAEK_SENDFINISHED_ORDERS,
    }
    
    /**
     * 订单列表是否需要刷新的intent参数key
     */
    public static final String INTENT_KEY_ORDER_LIST_NEED_REFRESH = "orderListNeedRefresh";

}
