package com.taobao.tao.recommend;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130838343;
        public static final int recommend_brand_icon = 2130838737;
        public static final int recommend_cart_btn_bg_selector = 2130838738;
        public static final int recommend_cart_normal_bg = 2130838739;
        public static final int recommend_cart_pressed_bg = 2130838740;
        public static final int recommend_favor_bg = 2130838742;
        public static final int recommend_favor_state2_bg = 2130838743;
        public static final int recommend_normal_bg = 2130838745;
    }

    public static final class string {
        public static final int str_recommend_item_price = 2131167019;
    }

    public static final class layout {
        public static final int recommend_item_good = 2130903543;
        public static final int recommend_item_venue = 2130903544;
        public static final int recommend_title_brand = 2130903546;
        public static final int recommend_title_pictitle = 2130903547;
        public static final int recommend_title_texttitle = 2130903548;
        public static final int test = 2130903631;
    }

    public static final class id {
        public static final int list = 2131689734;
        public static final int recommend_brand_title = 2131691157;
        public static final int recommend_brand_title_icon = 2131691158;
        public static final int recommend_brand_title_tv = 2131691159;
        public static final int recommend_cart_title_img = 2131691160;
        public static final int recommend_cart_title_title = 2131691161;
        public static final int recommend_good_extra_btn = 2131691127;
        public static final int recommend_good_img = 2131691118;
        public static final int recommend_good_market_price = 2131691122;
        public static final int recommend_good_normal_price = 2131691123;
        public static final int recommend_good_recommend_detail = 2131691125;
        public static final int recommend_good_recommend_detail_title = 2131691126;
        public static final int recommend_good_title = 2131691120;
        public static final int recommend_item = 2131691117;
        public static final int recommend_item_venue_bg = 2131691128;
        public static final int recommend_normal_title_tv = 2131691162;
        public static final int recomment_iteminfo_area = 2131691119;
        public static final int tagContainerBigSale = 2131691121;
        public static final int tagContainerNormal = 2131691124;
        public static final int vLeftLine = 2131691163;
        public static final int vRightLine = 2131691164;
    }

    public static final class dimen {
        public static final int recomment_iteminfo_area_height = 2131296680;
        public static final int recomment_iteminfo_reason_height = 2131296681;
        public static final int recomment_iteminfo_reason_pic_height = 2131296682;
        public static final int recomment_pictitle_pic_height = 2131296683;
    }

    public static final class color {
        public static final int recommend_black_10 = 2131559070;
        public static final int recommend_black_4 = 2131559071;
        public static final int recommend_imageview_dddddd = 2131559072;
        public static final int recommend_imageview_ffffff = 2131559073;
        public static final int recommend_relativelayout_666666 = 2131559074;
        public static final int recommend_relativelayout_eeeeee = 2131559075;
        public static final int recommend_relativelayout_f8f8f8 = 2131559076;
        public static final int recommend_relativelayout_f9f9f9 = 2131559077;
        public static final int recommend_relativelayout_ffffff = 2131559078;
        public static final int recommend_textview_051b28 = 2131559079;
        public static final int recommend_textview_999999 = 2131559080;
        public static final int recommend_textview_ff5500 = 2131559081;
        public static final int recommend_view_c7c7c7 = 2131559082;
        public static final int recommend_view_d9d9d9 = 2131559083;
        public static final int recommend_view_dddddd = 2131559084;
        public static final int recommend_view_eeeeee = 2131559085;
    }
}
