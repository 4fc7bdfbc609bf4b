/*
 * Holds shared string constants: the web page addresses the rate pages navigate to, and the
 * argument keys used to pass data to the rate detail, show-command and edit pages.
 */
package com.taobao.tao.rate.kit.engine;

public class RateConstants {

    public final static String URL_ITEM_DETAIL_PAGE = "http://item.taobao.com/item.htm";
    public final static String URL_EDIT_RATE_PAGE = "http://h5.m.taobao.com/awp/mtb/editrate.htm?spm=a2141.7773457.5.1";
    public final static String URL_APPEND_RATE_PAGE = "http://h5.m.taobao.com/rate/appendRate.html";
    public final static String URL_COMMENT_PAGE = "http://h5.m.taobao.com/social/commentList.htm";
    public final static String URL_WAIT_TO_RATE_PAGE = "http://tm.m.taobao.com/list.htm?OrderListType=wait_to_evaluate&spm=a2141.7773457.1.1";
    public static final String URL_SHOW_COMMAND_PAGE = "http://native.taobao.com/go/showcommand.html?spm=a2141.7773457.3.2";

    /**
     * 跳转到评价详情页面的参数
     */
    public final static String RATE_DETAIL_PAGE_PARAM_RATEID = "rateId";
    public final static String RATE_DETAIL_PAGE_PARAM_SELLERID = "sellerId";
    public final static String RATE_DETAIL_PAGE_PARAM_ISENCODE = "isEncode";
    public final static String RATE_DETAIL_PAGE_PARAM_SOURCE = "source";

    /**
     * 显示晒单页面的过程数据，以名字做key，通过跳转的参数传递进来
     */
    public final static String SHOW_COMMAND_MAIN_COMPONENT_NAME = "main_component";
    public final static String SHOW_COMMAND_RATE_INFO_NAME = "rate_info";
    public final static String SHOW_COMMAND_COMMAND_BUTTON_LIST_NAME = "command_button_list";

    /**
     * 显示修改晒单页面，以名字做key，通过跳转的参数传递进来
     */
    public final static String RATE_EDIT_MAIN_COMPONENT_NAME = "main_component";
    public final static String RATE_EDIT_RATE_INFO_NAME = "rate_info";

    /**
     * Pull-to-load tips, in order: pull hint, release hint, loading, and last page reached.
     */
    public final static String[] TIPS_RATE_LIST_PULL_TO_REFRESH = {"上拉查看下一页", "松手加载下一页", "正在加载中...", "已经是最后一页"};
}
