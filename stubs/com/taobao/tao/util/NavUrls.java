/*
 * Stand-in for the maker's app runtime link table (outside code, not available): the links of the
 * app's own screens that navigation opens (order list, shop, item detail). The screens take them
 * through their intent filters.
 */
package com.taobao.tao.util;

public class NavUrls {

    public static final String[] NAV_URL_ORDER_LIST = {"http://tm.m.shop.example/order/order_list.htm"};

    public static final String[] nav_urls_shop = {"http://shop.m.shop.example/shop/shop_index.htm"};

    public static final String[] urls = {"http://m.shop.example/index.htm", "http://s.m.shop.example/search.htm",
            "http://h5.m.shop.example/awp/core/detail.htm"};

    public static final String[] URLS = {"http://m.shop.example/index.htm", "http://s.m.shop.example/search.htm",
            "http://a.m.shop.example/i"};
}
