/*
 * Names each screen of the app as an enum constant, some carrying a string label that toString
 * returns in place of the constant name.
 */
package com.taobao.cun.bundle;

import pnf.this_.object.does.not.Exist;

public enum ActivityType {
    splash, main, login, qrcode, qrcode_result, home, special, special_list, message, message_list, userinfo,
    feedback, my_procurement, html5, tb_html5, image_preview, about("setting_about"), term,
    biz_detail("productdetail"), agent_order_confirm("productdetail_confirm_purchase_orders"), agent_order_success("productdetail_purchasing_success"), agent_order_cart("agent_car_home"),
    setting, my_infomation, my_infomation_edit, search_agent_service, agent_service_info, alarm_set, launch, my_qrcode, web,
    pc_item_detail, h5_biz_detail, search_main, search_result,help, introduction, alipay, cart
    , order_list, order_detail
    , agent_bind("address_management"), completing_loc_info("address_management"), address_select("address_management"), address_none_station
    , load_profile
    ,transaction_message;
    /**
     * Constants declared without a label leave it null, so toString returns null for them; for
     * example splash returns null, while about returns "setting_about". Several constants share
     * one label, such as agent_bind and address_select, which both return "address_management".
     */
    private String label;

    private ActivityType() {
    }

    private ActivityType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.label;
    }

}
