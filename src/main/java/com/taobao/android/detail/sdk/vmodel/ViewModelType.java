/*
 * Maps view-model type names to integer type ids through a static table that is filled once when
 * the class loads. getTypeId reads the table and returns 0 for any name it does not hold. The
 * table is a public HashMap, so any later put replaces a name's id for every subsequent lookup.
 */
package com.taobao.android.detail.sdk.vmodel;

import java.util.HashMap;

public class ViewModelType {

    /**
     * Public and mutable: getTypeId sees whatever the table holds at the moment of the call.
     */
    public static final HashMap<String, Integer> typeIds = new HashMap<>();

    public static int getTypeId(String typeStr){
        Integer i = typeIds.get(typeStr);
        // Unknown names return 0, and so does null, since HashMap allows a null-key lookup. No
        // entry in the table maps to 0, so callers can test for 0 to detect an unknown name.
        return (i != null)? i : 0;
    }


    static {
        // The static initializer runs once, before getTypeId can first read the table, so every
        // lookup sees these entries.
        typeIds.put("sys_button", 10001);
        typeIds.put("sys_label", 10002);
        typeIds.put("sys_list", 10003);

        typeIds.put("navi_bar", 20001);
        typeIds.put("navi_item", 20004);
        typeIds.put("navi_item_group", 20005);

        typeIds.put("pic_gallery", 30001);
        typeIds.put("title_share", 30002);
        typeIds.put("price", 30003);
        typeIds.put("price_tags", 30004);
        typeIds.put("tip", 30005);
        typeIds.put("subinfo", 30007);
        typeIds.put("rights", 30008);
        typeIds.put("right_vertical", 30009);
        typeIds.put("shop_promotion", 30011);
        typeIds.put("sku", 30012);

        typeIds.put("rate_header", 30013);
        typeIds.put("rate_tags", 30014);
        typeIds.put("rate_single", 30015);
        typeIds.put("shop_header", 30017);

        typeIds.put("shop_info", 30018);
        typeIds.put("division", 30020);
        typeIds.put("pairs", 30022);
        typeIds.put("common_picture_jumper", 30025);
        typeIds.put("image_bar", 30027);
        typeIds.put("question_all", 30028);
        typeIds.put("o2o", 30029);
        typeIds.put("combo",30030);
        typeIds.put("h5", 34002);
        // Entries need not be added in numeric order, because a HashMap keeps no insertion order
        // and only the name-to-id pairs matter.
        typeIds.put("magic_pairs", 30024);
        typeIds.put("price_jhs", 40002);
        typeIds.put("recommend_chaoshi", 41001);
        typeIds.put("hot_activity_chaoshi", 41002);
        typeIds.put("timelimit_activity_chaoshi", 41003);
        // Bottom-bar names do not share one id range. For example, bottom_bar is 20002,
        // bottom_bar_group_jhs is 40003 and bottom_bar_group_market is 41004.
        typeIds.put("bottom_bar", 20002);
        typeIds.put("bottom_bar_group_jhs", 40003);
        typeIds.put("bottom_bar_group_waiting", 40004);
        typeIds.put("bottom_bar_group_market", 41004);
        typeIds.put("bottom_bar_seckill", 20003);
        typeIds.put("bottom_bar_hot", 43002);
        typeIds.put("bottom_bar_buy", 20006);
        typeIds.put("bottom_bar_buy_jhs", 20012);
        typeIds.put("bottom_bar_sm_cart", 20013);
        typeIds.put("bottom_bar_cart", 20007);
        typeIds.put("bottom_bar_fav", 20008);
        typeIds.put("bottom_bar_shop", 20009);
        typeIds.put("bottom_bar_ww", 20011);
        typeIds.put("bottom_bar_hotspot", 20014);
        typeIds.put("bottom_bar_presale", 20015);
        typeIds.put("bottom_bar_wait_for_start", 20016);
        typeIds.put("bottom_bar_icon", 20017);
        typeIds.put("bottom_bar_remind", 20018);
        typeIds.put("bottom_bar_group_presale", 43001);
        typeIds.put("bottom_bar_group_market_presale", 41005);
        typeIds.put("price_cnquality", 44001);
        typeIds.put("price_qianggou", 44002);

        // detail container style tyep
        typeIds.put("detail_container_style1", 35001);
        typeIds.put("detail_container_style2", 35002);
        typeIds.put("detail_container_style3", 35003);
        typeIds.put("detail_container_style4", 35004);
        typeIds.put("detail_container_style5", 35005);
        typeIds.put("detail_container_style6", 35006);
        // detail_container_style7 maps to 35017, not 35007, which belongs to detail_iteminfo. No
        // two names in the table share an id.
        typeIds.put("detail_container_style7", 35017);

        typeIds.put("detail_iteminfo",         35007);
        typeIds.put("detail_coupon",           35008);
        typeIds.put("detail_division_title",   35009);
        typeIds.put("detail_sku_bar",          35010);
        typeIds.put("detail_pic_jumper",       35011);
        typeIds.put("detail_iteminfo2",        35012);
        typeIds.put("detail_goodsmatching",    35013);
        typeIds.put("detail_sizechart",        35014);
        typeIds.put("detail_productinfo",      35015);
        typeIds.put("detail_picwithtitle",     35016);
        typeIds.put("detail_packinglist",      35018);

        typeIds.put("detail_hotarea",          35019);
        typeIds.put("detail_modelwear",        35020);
        typeIds.put("detail_service",          35021);
        typeIds.put("entrance",                46001);

        // sys_button is put a second time with the same id, 10001, so the table is left unchanged.
        typeIds.put("sys_button",              10001);
        typeIds.put("button_container",        47001);

        typeIds.put("shop_info_item",         48001);
        typeIds.put("tip2",                   45001);
        typeIds.put("title",                  30031);
    }
}
