package com.taobao.android.sku;

public final class R {
    public static final class styleable {
        public static final int[] DetailCore_TBCircularProgress = {
                2130772191,
                2130772192,
                2130772193,
                2130772194,
                2130772195,
                2130772196,
                2130772197,
                2130772198,
                2130772199,
                2130772200,
                2130772201,
                2130772202,
                2130772203,
                2130772204,
                2130772205,
                2130772206
        };
        public static final int[] DetailExt_FeatureNameSpace = {
                2130772207, 2130772208, 2130772209, 2130772210,
                2130772211, 2130772212, 2130772213, 2130772214,
                2130772215, 2130772216, 2130772217, 2130772218,
                2130772219, 2130772220, 2130772221, 2130772222,
                2130772223, 2130772224, 2130772225, 2130772226,
                2130772227, 2130772228, 2130772229, 2130772230,
                2130772231, 2130772232, 2130772233, 2130772234,
                2130772235, 2130772236, 2130772237, 2130772238,
                2130772239, 2130772240, 2130772241, 2130772242
        };
        public static final int DetailCore_TBCircularProgress_skuRingColor = 0;
        public static final int DetailCore_TBCircularProgress_skuRingWidth = 1;
        public static final int DetailCore_TBCircularProgress_skuRingSize = 2;
        public static final int DetailCore_TBCircularProgress_skuProgressText = 3;
        public static final int DetailCore_TBCircularProgress_skuProgressTextSize = 4;
        public static final int DetailCore_TBCircularProgress_skuProgressTextColor = 5;
        public static final int DetailCore_TBCircularProgress_skuProgressAlpha = 6;
        public static final int DetailCore_TBCircularProgress_skuProgressBackground = 7;
        public static final int DetailExt_FeatureNameSpace_skuClickDrawableMaskFeature = 0;
        public static final int DetailExt_FeatureNameSpace_skuRatioFeature = 1;
        public static final int DetailExt_FeatureNameSpace_skuRoundFeature = 2;
        public static final int DetailExt_FeatureNameSpace_skuRoundRectFeature = 3;
        public static final int DetailExt_FeatureNameSpace_skuClickViewMaskFeature = 4;
        public static final int DetailExt_FeatureNameSpace_skuBinaryPageFeature = 5;
        public static final int DetailExt_FeatureNameSpace_skuPinnedHeaderFeature = 6;
        public static final int DetailExt_FeatureNameSpace_skuPullToRefreshFeature = 7;
        public static final int DetailExt_FeatureNameSpace_skuStickyScrollFeature = 8;
        public static final int DetailExt_FeatureNameSpace_skuParallaxScrollFeature = 9;
        public static final int DetailExt_FeatureNameSpace_skuBounceScrollFeature = 10;
        public static final int DetailExt_FeatureNameSpace_skuPencilShapeFeature = 11;
        public static final int DetailExt_FeatureNameSpace_skuAutoScaleFeature = 12;
        public static final int DetailExt_FeatureNameSpace_skuRotateFeature = 13;
        public static final int DetailExt_FeatureNameSpace_skuImagesavefeature = 14;
        public static final int DetailExt_FeatureNameSpace_skuCellAnimatorFeature = 15;
        public static final int DetailExt_FeatureNameSpace_skuRecyclerskuCellAnimatorFeature = 16;
        public static final int DetailExt_FeatureNameSpace_skuDragToRefreshFeature = 17;
    };
    public static final class style {
        public static final int TaoskuPopupAnimation = 2131362199;
        public static final int TextView_AreaTitle = 2131362265;
        public static final int TextView_SubText2 = 2131362286;
        public static final int Theme_TextView_SettingsItemTitle = 2131362357;
        public static final int Theme_TextView_SpinnerNormal = 2131362358;
    };
    public static final class layout {
        public static final int taodetail_core_external_circular_progress = 2130903826;
        public static final int taosku_activity_main = 2130903828;
        public static final int taosku_area_view = 2130903829;
        public static final int taosku_bottombar = 2130903830;
        public static final int taosku_cascade_list = 2130903831;
        public static final int taosku_cascade_menu_text = 2130903832;
        public static final int taosku_cascade_menu_view = 2130903833;
        public static final int taosku_forward_native = 2130903834;
        public static final int taosku_fragment_hybrid = 2130903835;
        public static final int taosku_fragment_main = 2130903836;
        public static final int taosku_include_banner_view = 2130903837;
        public static final int taosku_include_title_view = 2130903838;
        public static final int taosku_loading_mask = 2130903839;
        public static final int taosku_scaleimage = 2130903840;
        public static final int taosku_select = 2130903841;
        public static final int taosku_service_unit_view = 2130903842;
        public static final int taosku_sku = 2130903843;
        public static final int taosku_sn = 2130903844;
    };
    public static final class id {
        public static final int arrow_image = 2131691988;
        public static final int bottombar = 2131690503;
        public static final int btn_skucard_closecard = 2131692003;
        public static final int btn_taosku_banner_navi_text = 2131692001;
        public static final int buy = 2131690509;
        public static final int cart = 2131690508;
        public static final int cartandbuy = 2131690506;
        public static final int cascade_listview = 2131691985;
        public static final int confirm = 2131689869;
        public static final int detail_buy_tips = 2131690505;
        public static final int detail_sku_limit = 2131692029;
        public static final int detail_sku_limit_count = 2131692034;
        public static final int detail_sku_service_checkbox = 2131692021;
        public static final int detail_sku_service_content = 2131692019;
        public static final int detail_sku_service_price = 2131692020;
        public static final int detail_sku_sn_main_layout = 2131692028;
        public static final int detail_sku_sn_minus = 2131692031;
        public static final int detail_sku_sn_numtv = 2131692032;
        public static final int detail_sku_sn_plus = 2131692033;
        public static final int devider = 2131691989;
        public static final int extern = 2131691978;
        public static final int fl_skucard_sku = 2131691996;
        public static final int forward_detail = 2131691986;
        public static final int forward_detail_page = 2131691987;
        public static final int glassscaleimagelayout = 2131692008;
        public static final int hotalk_menu_view_layout = 2131691984;
        public static final int imageviewtouch = 2131692009;
        public static final int img_skucard_photo = 2131692007;
        public static final int ll_skucard_title = 2131691993;
        public static final int ll_taosku_banner = 2131691994;
        public static final int ln_detail_buy_tips = 2131690504;
        public static final int mask_layout = 2131691356;
        public static final int price_text = 2131692018;
        public static final int progress = 2131689670;
        public static final int qu_price = 2131692016;
        public static final int qu_text = 2131692017;
        public static final int select = 2131692014;
        public static final int select_text = 2131692015;
        public static final int sep3 = 2131692013;
        public static final int sku_area_container = 2131691974;
        public static final int sku_area_content = 2131691977;
        public static final int sku_area_divider = 2131691979;
        public static final int sku_area_title = 2131691975;
        public static final int sku_area_title_layout = 2131691976;
        public static final int sku_cascade_car1 = 2131691980;
        public static final int sku_cascade_car2 = 2131691981;
        public static final int sku_cascade_car3 = 2131691982;
        public static final int sku_compontents_layout = 2131692025;
        public static final int sku_native_view_layout = 2131692024;
        public static final int sku_number_view_layout = 2131692026;
        public static final int sku_scroll = 2131692022;
        public static final int sku_scroll_content = 2131692023;
        public static final int sku_service_view_layout = 2131692027;
        public static final int skucard_content = 2131691992;
        public static final int skucard_top = 2131691991;
        public static final int skucardcard_all = 2131691990;
        public static final int skupage_bottombar_layout = 2131691995;
        public static final int skuselectlayout = 2131692012;
        public static final int taodetail_uik_circularProgress = 2131691971;
        public static final int taodetail_uik_progressText = 2131691972;
        public static final int taosku_main_container = 2131691973;
        public static final int taosku_ll_sn_num = 2131692030;
        public static final int taosku_sku = 2131691997;
        public static final int textview = 2131691983;
        public static final int titv_taosku_banner_right = 2131692000;
        public static final int tv_sku_choosed = 2131692006;
        public static final int tv_skucard_price = 2131692004;
        public static final int tv_skucard_quantity = 2131692005;
        public static final int tv_taosku_banner_subtext = 2131692002;
        public static final int tv_taosku_banner_text = 2131691999;
        public static final int tv_taosku_banner_title = 2131691998;
        public static final int txview_popupwindow = 2131692010;
        public static final int zoomButtons = 2131692011;
    };
    public static final class drawable {
        public static final int ic_launcher = 2130838680;
        public static final int ic_next = 2130838681;
        public static final int ic_split_dot = 2130838685;
        public static final int ic_taosku_checkbox_locked_selected = 2130838694;
        public static final int ic_taosku_checkbox_normal = 2130838695;
        public static final int ic_taosku_checkbox_selected = 2130838696;
        public static final int ic_taosku_empty_tip_taobao = 2130838697;
        public static final int ic_taosku_empty_tip_taobao_big = 2130838698;
        public static final int ic_taosku_next = 2130838699;
        public static final int ic_taosku_roundclose = 2130838700;
        public static final int list_item_bg = 2130838773;
        public static final int spinner_item_text_color_fg = 2130839317;
        public static final int taodetail_core_external_shape_waitview = 2130839350;
        public static final int taosku_barcode_arrow = 2130839354;
        public static final int taosku_bigimgdesc_bg = 2130839355;
        public static final int taosku_bottombar_addtocart_bg = 2130839356;
        public static final int taosku_bottombar_confirm_bg = 2130839357;
        public static final int taosku_bottombar_confirm_jhs_bg = 2130839358;
        public static final int taosku_bottombar_confirm_tmall_bg = 2130839359;
        public static final int taosku_bottombar_green_bg = 2130839360;
        public static final int taosku_bottombar_text_fg = 2130839361;
        public static final int taosku_buynum_minusbtn_bg = 2130839362;
        public static final int taosku_buynum_minusbtn_normal_bg = 2130839363;
        public static final int taosku_buynum_minusbtn_pressed_bg = 2130839364;
        public static final int taosku_buynum_plusbtn_bg = 2130839365;
        public static final int taosku_buynum_plusbtn_normal_bg = 2130839366;
        public static final int taosku_buynum_plusbtn_pressed_bg = 2130839367;
        public static final int taosku_checkbox_bg = 2130839368;
        public static final int taosku_disabled_bg = 2130839369;
        public static final int taosku_line_bg = 2130839370;
        public static final int taosku_list_item_bg = 2130839371;
        public static final int taosku_normal_bg = 2130839372;
        public static final int taosku_picture_load = 2130839373;
        public static final int taosku_picture_load_fail = 2130839374;
        public static final int taosku_prop_bg_nor = 2130839375;
        public static final int taosku_prop_disable_bg = 2130839376;
        public static final int taosku_prop_selected_bg = 2130839377;
        public static final int taosku_prop_selected_jhs_bg = 2130839378;
        public static final int taosku_prop_selected_tmall_bg = 2130839379;
        public static final int taosku_service_checkbox_bg = 2130839380;
        public static final int taosku_shop_hl_bg = 2130839381;
        public static final int taosku_sn_btn_bg = 2130839382;
        public static final int taosku_sn_btn_normal_bg = 2130839383;
        public static final int taosku_sn_btn_press_bg = 2130839384;
        public static final int taosku_sn_minus_normal_bg = 2130839385;
        public static final int taosku_sn_minus_press_bg = 2130839386;
        public static final int taosku_sn_num_bg = 2130839387;
        public static final int taosku_sn_plus_normal_bg = 2130839388;
        public static final int taosku_sn_plus_press_bg = 2130839389;
        public static final int taosku_titleimg_bg = 2130839390;
    };
    public static final class dimen {
        public static final int taodetail_core_external_circular_progress_marginbottom = 2131165842;
        public static final int taodetail_core_external_circular_progress_margintop = 2131165843;
        public static final int taodetail_core_external_circular_progress_ringsize = 2131165844;
        public static final int taodetail_core_external_circular_progress_ringwidth = 2131165845;
        public static final int taodetail_core_external_circular_progress_textsize = 2131165846;
        public static final int taodetail_core_external_loading_mask_size = 2131165847;
        public static final int taosku_hot_cart_font_size = 2131165858;
        public static final int taosku_loading_mask_size = 2131165859;
        public static final int taosku_normal_cart_font_size = 2131165860;
        public static final int taosku_progress_font_size = 2131165861;
        public static final int taosku_sku_view_horizontal_margin = 2131165862;
    };
    public static final class color {
        public static final int detail_3 = 2131558893;
        public static final int detail_4 = 2131558894;
        public static final int detail_4d = 2131558896;
        public static final int detail_4e = 2131558897;
        public static final int detail_6 = 2131558899;
        public static final int detail_9 = 2131558901;
        public static final int detail_a = 2131558902;
        public static final int detail_b = 2131558906;
        public static final int detail_black = 2131558910;
        public static final int detail_c = 2131558927;
        public static final int detail_cf = 2131558928;
        public static final int detail_d = 2131558944;
        public static final int detail_e = 2131558961;
        public static final int detail_e5 = 2131558962;
        public static final int detail_e7 = 2131558963;
        public static final int detail_f5 = 2131558965;
        public static final int detail_f7 = 2131558966;
        public static final int detail_f8 = 2131558967;
        public static final int detail_ff = 2131558970;
        public static final int detail_gray = 2131558980;
        public static final int detail_green = 2131558981;
        public static final int detail_half_orange_light_2 = 2131558982;
        public static final int detail_orange = 2131558993;
        public static final int detail_orange_light_1 = 2131558994;
        public static final int detail_transparent = 2131559028;
        public static final int detail_white = 2131559030;
        public static final int detail_white_70 = 2131559032;
        public static final int detail_white_80 = 2131559033;
        public static final int taodetail_core_external_circular_progress_background = 2131559482;
        public static final int taodetail_core_external_circular_progress_ringcolor = 2131559483;
        public static final int taodetail_core_external_circular_progress_textcolor = 2131559484;
        public static final int taosku_3 = 2131559488;
        public static final int taosku_4 = 2131559489;
        public static final int taosku_4d = 2131559490;
        public static final int taosku_4e = 2131559491;
        public static final int taosku_6 = 2131559492;
        public static final int taosku_9 = 2131559493;
        public static final int taosku_a = 2131559494;
        public static final int taosku_b = 2131559495;
        public static final int taosku_black = 2131559496;
        public static final int taosku_c = 2131559497;
        public static final int taosku_cf = 2131559498;
        public static final int taosku_d = 2131559499;
        public static final int taosku_divider_bg = 2131559500;
        public static final int taosku_e = 2131559501;
        public static final int taosku_e5 = 2131559502;
        public static final int taosku_f5 = 2131559503;
        public static final int taosku_f7 = 2131559504;
        public static final int taosku_fragment_bg = 2131559505;
        public static final int taosku_half_transparent = 2131559506;
        public static final int taosku_jhs_basic_color = 2131559507;
        public static final int taosku_orange = 2131559508;
        public static final int taosku_page_background = 2131559509;
        public static final int taosku_progress_dark_backgroud = 2131559510;
        public static final int taosku_progress_dark_foregroud = 2131559511;
        public static final int taosku_shop_high_bg = 2131559512;
        public static final int taosku_sku_bg = 2131559513;
        public static final int taosku_tabwidget = 2131559514;
        public static final int taosku_taobao_basic_color = 2131559515;
        public static final int taosku_text_accessory = 2131559516;
        public static final int taosku_text_nor_fg = 2131559517;
        public static final int taosku_tips = 2131559518;
        public static final int taosku_tmall_basic_color = 2131559519;
        public static final int taosku_transparent = 2131559520;
        public static final int taosku_white = 2131559521;
    };
}
