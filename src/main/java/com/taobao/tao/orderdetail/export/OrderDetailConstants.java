package com.taobao.tao.orderdetail.export;

/**
 * Keys for extras passed to order detail. The string values are what senders and readers match on.
 * IN_PARAM_BIZ_ORDER_TYPE is sent as "archive", so renaming a constant is harmless but changing a
 * value is not.
 */
public class OrderDetailConstants {

    /** allspark order detail 传入参数*/
    public static final String IN_PARAM_BIZ_ORDER_ID = "bizOrderId";

    /** allspark order detail 传入参数*/
    public static final String IN_PARAM_ORDER_ITEM_DATA_OBJECT = "orderItemDataObject";

    /** allspark order detail 传入参数*/
    public static final String IN_PARAM_BIAOGE_MODIFY = "biaoGeModify";

    /** allspark order detail 传入参数*/
    public static final String IN_PARAM_VIEW_SNAPSHOT = "viewSnapshot";

    /** allspark order detail 传入参数*/
    public static final String IN_PARAM_BIZ_ORDER_TYPE = "archive";
    
    /** allspark order detail 传入参数*/
    public static final String IN_PARAM_SHARE_FROM_ALLSPARK = "share_from_allSpark";

    /** allspark order detail 传入参数*/
    public static final String INTENT_KEY_ORDER_DETAIL_NEED_REFRESH = "orderDetailNeedRefresh";

    /** 宝贝详情来源 */
    public static final String CAME_FROM = "came_from";

    /** 宝贝Id */
    public static final String ITEM_ID = "item_id";
}
