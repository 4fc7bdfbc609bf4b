package com.taobao.order.utils;

/**
 * Names of the order module's performance and alarm points.
 */
public class WarnCode {

    public static final String MODULE = "Page_Order";
    public static final String FROM_LIST = "orderList";
    public static final String FROM_DETAIL = "orderDetail";
    public static final String NET_TIME = "netTime";
    public static final String UI_RENDER_TIME = "uiRenderTime";
    public static final String SHOW_PAGE = "showPage";
}
