package com.taobao.order.common.constants;

/**
 * Values the order pages share.
 */
public class CoreConstants {

    /**
     * The list footer's texts: pull up, release, loading, no more.
     */
    public static final String[] ORDER_LIST_FOOTER_TIPS = {"上拉查看下一页", "松手加载下一页", "正在加载中...", "没有更多了"};

    /**
     * The screen density, set by the first order page that opens.
     */
    public static float screen_density = 1.0f;
}
