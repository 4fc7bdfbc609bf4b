package com.taobao.tao.recommend;

public final class R {
    public static final class color {
        /**
         * 85%透明度色
         */
        public static final int recommend_black_10=0x7f0d03df;
        /**
         * 4%透明度色
         */
        public static final int recommend_black_4=0x7f0d03e0;
        public static final int recommend_imageview_dddddd=0x7f0d03e1;
        public static final int recommend_imageview_ffffff=0x7f0d03e2;
        public static final int recommend_relativelayout_666666=0x7f0d03e3;
        public static final int recommend_relativelayout_eeeeee=0x7f0d03e4;
        public static final int recommend_relativelayout_f8f8f8=0x7f0d03e5;
        public static final int recommend_relativelayout_f9f9f9=0x7f0d03e6;
        public static final int recommend_relativelayout_ffffff=0x7f0d03e7;
        public static final int recommend_textview_051b28=0x7f0d03e8;
        public static final int recommend_textview_999999=0x7f0d03e9;
        public static final int recommend_textview_ff5500=0x7f0d03ea;
        public static final int recommend_view_c7c7c7=0x7f0d03eb;
        public static final int recommend_view_d9d9d9=0x7f0d03ec;
        public static final int recommend_view_dddddd=0x7f0d03ed;
        public static final int recommend_view_eeeeee=0x7f0d03ee;
    }

    public static final class drawable {
        public static final int ic_launcher=0x7f020498;
        /**
         * 品牌推荐标题品牌图标
         */
        public static final int recommend_brand_icon=0x7f020681;
        /**
         * 加入购物车按钮背景
         */
        public static final int recommend_cart_btn_bg_selector=0x7f020682;
        /**
         * 加购物车正常态
         */
        public static final int recommend_cart_normal_bg=0x7f020683;
        /**
         * 加购物车按钮按下态
         */
        public static final int recommend_cart_pressed_bg=0x7f020684;
        public static final int recommend_favor_bg=0x7f020685;
        /**
         * 第二种收藏按钮图标
         */
        public static final int recommend_favor_state2_bg=0x7f020686;
        /**
         * 推荐左侧白色背景色
         */
        public static final int recommend_normal_bg=0x7f020687;
    }

    public static final class layout {
        /**
         * 宝贝推荐布局，包含可加入购物车按钮
         */
        public static final int recommend_item_good=0x7f0302d5;
        /**
         * 现场推荐布局
         */
        public static final int recommend_item_venue=0x7f0302d6;
        /**
         * 推荐标题栏
         */
        public static final int recommend_title_brand=0x7f0302d7;
        /**
         * 品牌推荐布局
         */
        public static final int recommend_title_pictitle=0x7f0302d8;
        /**
         * 加入购物车推荐布局
         */
        public static final int recommend_title_texttitle=0x7f0302d9;
        public static final int test=0x7f030334;
    }

    public static final class id {
        public static final int list=0x7f0f0142;
        /**
         * 品牌推荐区域
         */
        public static final int recommend_brand_title=0x7f0f0925;
        /**
         * 品牌推荐图标
         */
        public static final int recommend_brand_title_icon=0x7f0f0926;
        /**
         * 品牌推荐标题：<标题>
         */
        public static final int recommend_brand_title_tv=0x7f0f0927;
        public static final int recommend_cart_title_img=0x7f0f0928;
        public static final int recommend_cart_title_title=0x7f0f0929;
        public static final int recommend_good_extra_btn=0x7f0f0923;
        public static final int recommend_good_img=0x7f0f091a;
        public static final int recommend_good_market_price=0x7f0f091e;
        public static final int recommend_good_normal_price=0x7f0f091f;
        /**
         * 宝贝推荐详情
         */
        public static final int recommend_good_recommend_detail=0x7f0f0921;
        public static final int recommend_good_recommend_detail_title=0x7f0f0922;
        public static final int recommend_good_title=0x7f0f091c;
        /**
         * 推荐每项
         */
        public static final int recommend_item=0x7f0f0919;
        /**
         * 现场浏览商品推荐
         */
        public static final int recommend_item_venue_bg=0x7f0f0924;
        public static final int recommend_normal_title_tv=0x7f0f092a;
        /**
         * 宝贝信息区域id
         */
        public static final int recomment_iteminfo_area=0x7f0f091b;
        /**
         * 宝贝收藏价放置区域
         */
        public static final int tagContainerBigSale=0x7f0f091d;
        /**
         * 宝贝销量价放置区域
         */
        public static final int tagContainerNormal=0x7f0f0920;
        /**
         * 订单推荐大图左侧一条线
         */
        public static final int vLeftLine=0x7f0f092b;
        /**
         * 订单推荐大图右侧一条线
         */
        public static final int vRightLine=0x7f0f092c;
    }

    public static final class dimen {
        /**
         * 宝贝推荐布局高度
         */
        public static final int recomment_iteminfo_area_height=0x7f07025e;
        /**
         * 宝贝收藏价部分高度
         */
        public static final int recomment_iteminfo_reason_height=0x7f07025f;
        /**
         * 宝贝收藏价图标高度
         */
        public static final int recomment_iteminfo_reason_pic_height=0x7f070260;
        /**
         * 订单推荐大图高度
         */
        public static final int recomment_pictitle_pic_height=0x7f070261;
    }

    public static final class string {
        public static final int str_recommend_item_price=0x7f0809ba;
    }
}
