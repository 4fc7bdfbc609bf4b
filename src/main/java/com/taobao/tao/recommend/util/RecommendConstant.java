/*
 * Collects the parameter names, scene codes and numeric app ids used with the recommendation
 * service; it holds only compile-time constants and no logic.
 */
package com.taobao.tao.recommend.util;

/**
 * 推荐API的包装配置类
 *
 */
public class RecommendConstant {

    /**
     * 推荐接口的参数名
     */
    public static final String BIZ_APP_ID_KEY = "appid";

    /**
     * 推荐接口的参数名
     */
    public static final String BIZ_CAT_ID_KEY = "catIds";

    /**
     * 推荐接口的参数名
     */
    public static final String BIZ_ITEM_ID_KEY = "itemIds";

    /**
     * 推荐接口的参数名
     */
    public static final String BIZ_ORDER_ID_KEY = "orderId";

    /**
     * 推荐场景：物流：物流详情
     */
    public static final String WU_LIU = "REC_WULIU";


    /**
     * 推荐场景：购物车：在线业务
     */
    public static final String CART = "REC_ONLINE_CAR";


    /**
     * 推荐场景：购物车：超市
     */
    public static final String MC_CART = "REC_ONLINE_MC_CAR";


    /**
     * 推荐场景：订单：已买到的宝贝
     */
    public static final String ORDER_DETAIL = "REC_ORDER_BUY";


    /**
     * 推荐场景：订单：订单列表为空
     */
    public static final String ORDER_LIST = "REC_ORDER_LIST_NULL";

    /**
     * 推荐场景：详情：店铺推荐
     */
    public static final String DETAIL_SHOP_RECOMMEND = "REC_SHOP"; // shopRecommend

    /**
     * 订单详情的appid
     */
    public static final int APPID_ORDER_DETAIL = 1639;

    /**
     * 推荐场景：宝贝详情：双十一
     */
    public static final String GOOD_DETAIL_DOUBLE11 ="REC_DETAIL_GOOD_DOUBLE11";

    /**
     * Grouped with the int app ids below rather than the string scene codes, though its name lacks
     * the APPID_ prefix.
     */
    public static final int ORDER_DETAILS_CN_WL = 2113;

    /**
     * App ids for the order list, successful payment and confirm receipt pages; as compile-time
     * constants their values are inlined into callers, so changing one needs those callers
     * recompiled.
     */
    public static final int APPID_ORDER_LIST = 2497;
    public static final int APPID_SUCCESSFUL_PAYMENT = 1640;
    public static final int APPID_CONFIRM_RECEIPT = 1560;
}
