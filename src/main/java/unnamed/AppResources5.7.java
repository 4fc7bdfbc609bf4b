package unnamed;

/**
 * Holds only the nested Drawable2 table. Nothing here is instance state, so every value is reached
 * through a static field.
 */
public final class AppResources5 {
    /**
     * Maps each name to a fixed int. Values mostly rise with the field names in alphabetical
     * order, but there are gaps. For example, guide_icon_cart is 2130838283 and guide_nearby_nm is
     * 2130838286, so two values in between have no field here. Some fields also sit outside the
     * run, such as fresh_blue, light_yellow_bg, notification_template_icon_bg and
     * banner_round_normal. So never work out one value by adding an offset to another; always read
     * the named field.
     */
    public static final class Drawable2 {
        /**
         * Blank final, assigned once in the static block at the end of this class. Fields like
         * this are not compile-time constants. They cannot be used as switch case labels or
         * annotation values, and other classes read them at run time instead of inlining them.
         * Removing or repeating the assignment in the static block is a compile error.
         */
        public static final int banner_round_normal;
        public static final int error_network;
        public static final int error_no_order;
        /**
         * A field with an initializer like this one is a constant expression. Classes that use it
         * copy the number into their own bytecode when they are compiled. A new value here reaches
         * those classes only after they are compiled again.
         */
        public static final int filter_icon_none = 2130838257;
        /**
         * Out of alphabetical sequence: this value is above every other fresh_ or filter_
         * neighbour and sits just below light_yellow_bg.
         */
        public static final int fresh_blue = 2130839090;
        public static final int gallery_combtn_click = 2130838267;
        public static final int guide_account_nm = 2130838275;
        public static final int guide_account_on = 2130838276;
        public static final int guide_cart_nm = 2130838277;
        public static final int guide_cart_on = 2130838278;
        public static final int guide_discover_nm = 2130838279;
        public static final int guide_discover_on = 2130838280;
        public static final int guide_home_nm = 2130838281;
        public static final int guide_home_on = 2130838282;
        public static final int guide_icon_cart = 2130838283;
        public static final int guide_nearby_nm = 2130838286;
        public static final int guide_nearby_on = 2130838287;
        public static final int guide_right_background = 2130838288;
        public static final int guide_tfaccount_nm = 2130838289;
        public static final int guide_tfaccount_on = 2130838290;
        public static final int home_message_unread_flow_bg = 2130838295;
        public static final int home_message_unread_nums_bg = 2130838296;
        public static final int ic_drawer = 2130838341;
        public static final int ic_launcher = 2130838343;
        public static final int ic_sso_alipay_account = 2130838348;
        public static final int ic_sso_taobao_account = 2130838349;
        public static final int icon = 2130838357;
        public static final int icon_search_little = 2130838361;
        public static final int icon_wangwang = 2130838364;
        public static final int image_line_flag_normal = 2130838368;
        public static final int image_line_flag_normal1 = 2130838369;
        public static final int image_line_flag_selected = 2130838370;
        public static final int image_line_flag_selected1 = 2130838371;
        public static final int image_load_error_big = 2130838372;
        public static final int input_delete = 2130838381;
        public static final int item_bg = 2130838382;
        public static final int label_down = 2130838413;
        public static final int label_up = 2130838414;
        public static final int laiwang_activity = 2130838415;
        public static final int laiwang_chat = 2130838416;
        public static final int laiwang_share = 2130838417;
        /**
         * Out of sequence like fresh_blue. It is one above fresh_blue, not next to limit_disable
         * (2130838422).
         */
        public static final int light_yellow_bg = 2130839091;
        public static final int limit_disable = 2130838422;
        public static final int limit_enable = 2130838423;
        public static final int limit_icon_double12 = 2130838424;
        public static final int limit_icon_erronetwork_h = 2130838425;
        public static final int list_item_bg = 2130838426;
        public static final int listitem_pressed_gray_selector = 2130838433;
        public static final int ljcwbg = 2130838436;
        public static final int loading = 2130838437;
        /**
         * The frame fields are numbered in the string order of their suffixes (1, 10, 13, 16, 19,
         * 4, 7), not in numeric order. For example, loading_a_1 is 2130838464, loading_a_10 is
         * 2130838465 and loading_a_4 is 2130838469. Stepping up by one from loading_a_1 gives the
         * frames in that string order, so to go 1, 4, 7, 10 you must name each field.
         */
        public static final int loading_a_1 = 2130838464;
        public static final int loading_a_10 = 2130838465;
        public static final int loading_a_13 = 2130838466;
        public static final int loading_a_16 = 2130838467;
        public static final int loading_a_19 = 2130838468;
        public static final int loading_a_4 = 2130838469;
        public static final int loading_a_7 = 2130838470;
        /**
         * Same string-ordered numbering as the loading_a_ frames. loading_a_dark_1 is 2130838471,
         * one past loading_a_7.
         */
        public static final int loading_a_dark_1 = 2130838471;
        public static final int loading_a_dark_10 = 2130838472;
        public static final int loading_a_dark_13 = 2130838473;
        public static final int loading_a_dark_16 = 2130838474;
        public static final int loading_a_dark_19 = 2130838475;
        public static final int loading_a_dark_4 = 2130838476;
        public static final int loading_a_dark_7 = 2130838477;
        public static final int loading_b_color = 2130838478;
        public static final int loading_b_dark = 2130838479;
        public static final int loading_b_light = 2130838480;
        public static final int loading_bg = 2130838481;
        /**
         * Same string-ordered numbering again. loading_big_1 is 2130838482 and loading_big_7 is
         * 2130838488.
         */
        public static final int loading_big_1 = 2130838482;
        public static final int loading_big_10 = 2130838483;
        public static final int loading_big_13 = 2130838484;
        public static final int loading_big_16 = 2130838485;
        public static final int loading_big_19 = 2130838486;
        public static final int loading_big_4 = 2130838487;
        public static final int loading_big_7 = 2130838488;
        public static final int loading_progressbar = 2130838509;
        public static final int logo_about = 2130838513;
        public static final int logo_about_new = 2130838514;
        public static final int menu_state = 2130838518;
        public static final int mobile_icon_help = 2130838559;
        public static final int mtopsdk_checkcode_button_normal = 2130838563;
        public static final int mtopsdk_checkcode_logo = 2130838564;
        public static final int my_info_account_bg = 2130838566;
        public static final int my_info_icon_about = 2130838567;
        public static final int my_info_icon_account_agent = 2130838568;
        public static final int my_info_icon_account_right = 2130838569;
        public static final int my_info_icon_account_village = 2130838570;
        public static final int my_info_icon_address = 2130838571;
        public static final int my_info_icon_alipay = 2130838572;
        public static final int my_info_icon_cart = 2130838573;
        public static final int my_info_icon_feedback = 2130838574;
        public static final int my_info_icon_help = 2130838575;
        public static final int my_info_icon_packet = 2130838576;
        public static final int my_info_icon_phone = 2130838577;
        public static final int my_info_icon_pre_pay = 2130838578;
        public static final int my_info_icon_pre_receive = 2130838579;
        public static final int my_info_icon_pre_send = 2130838580;
        public static final int my_info_icon_refund = 2130838581;
        public static final int my_info_icon_station = 2130838582;
        public static final int my_info_icon_village = 2130838583;
        public static final int my_info_login_bg = 2130838584;
        public static final int my_info_next = 2130838585;
        public static final int my_info_talk_phone = 2130838586;
        public static final int my_info_talk_ww = 2130838587;
        public static final int network_unavailable_white = 2130838591;
        public static final int new_order_back_btn_bg = 2130838592;
        public static final int next = 2130838593;
        public static final int no_content = 2130838594;
        public static final int nopic = 2130838597;
        /**
         * Out of sequence: 2130839102 is above every other value in this table, not between
         * no_content/nopic and order_address_icon.
         */
        public static final int notification_template_icon_bg = 2130839102;
        public static final int order_address_icon = 2130838600;
        public static final int order_atm_icon = 2130838601;
        public static final int order_btn_orange_nor = 2130838602;
        public static final int order_btn_orange_press = 2130838603;
        public static final int order_btn_public_orange_nor = 2130838604;
        public static final int order_btn_public_orange_press = 2130838605;
        public static final int order_btn_public_white_nor = 2130838606;
        public static final int order_btn_public_white_press = 2130838607;
        public static final int order_btn_space = 2130838608;
        public static final int order_btn_white = 2130838609;
        public static final int order_btn_white_disable = 2130838610;
        public static final int order_btn_white_normal = 2130838611;
        public static final int order_btn_white_pressed = 2130838612;
        public static final int order_checkbox_goods_disable = 2130838613;
        public static final int order_checkbox_goods_normal = 2130838614;
        public static final int order_checkbox_goods_on = 2130838615;
        public static final int order_close_banner = 2130838616;
        public static final int order_default_goods_bg = 2130838617;
        public static final int order_detail_address_icon = 2130838618;
        public static final int order_detail_logistics_icon = 2130838619;
        public static final int order_detail_memo_icon = 2130838620;
        public static final int order_detail_phone = 2130838621;
        public static final int order_detail_status_icon = 2130838622;
        public static final int order_detail_wangwang = 2130838623;
        public static final int order_good_icon_bg = 2130838624;
        public static final int order_group_checkbox = 2130838625;
        public static final int order_head_arrow = 2130838626;
        public static final int order_ic_wangwang = 2130838627;
        public static final int order_icon_orderdetail_logistics = 2130838628;
        /**
         * Blank final set in the static block, so not a compile-time constant. Its value
         * 2130838629 still fits the alphabetical slot between 2130838628 and
         * order_item_service_tag's 2130838631.
         */
        public static final int order_icon_public_arrow_down_a;
        public static final int order_icon_public_arrow_up_a;
        public static final int order_item_service_tag = 2130838631;
        public static final int order_list_other_btn_bg = 2130838632;
        public static final int order_list_shop_bg = 2130838633;
        public static final int order_loading_bg = 2130838634;
        public static final int order_logistics_icon = 2130838635;
        /**
         * Blank final set in the static block to 2130838636, the slot between order_logistics_icon
         * (2130838635) and order_no_data (2130838638).
         */
        public static final int order_more_down_bg;
        public static final int order_more_up_bg;
        public static final int order_no_data = 2130838638;
        public static final int order_normal_arrow = 2130838639;
        public static final int order_phone_icon = 2130838640;
        public static final int order_rainbow = 2130838641;
        public static final int order_red_btn_bg;
        public static final int order_search = 2130838643;
        public static final int order_search_history_btn_bg = 2130838644;
        public static final int order_search_history_btn_normal_bg = 2130838645;
        public static final int order_search_history_btn_press_bg = 2130838646;
        public static final int order_status_icon = 2130838647;
        public static final int order_step_btn_red = 2130838648;
        public static final int order_tab_icon = 2130838649;
        public static final int order_tab_icon_checked = 2130838650;
        public static final int order_tab_icon_normal = 2130838651;
        public static final int order_tb_bg_blackbubble_aa = 2130838652;
        public static final int order_tb_icon_detail_shop;
        public static final int orderlist_btn_public_white_nor = 2130838654;
        public static final int orderlist_btn_public_white_press = 2130838655;
        public static final int orderlist_detailarrow = 2130838656;
        public static final int orderlist_icon_public_checkbox_disable_a = 2130838657;
        public static final int orderlist_other_btn_bg;
        public static final int pensonal_voucher_image = 2130838662;
        public static final int personal_lace = 2130838663;
        public static final int personal_shadowbar = 2130838664;
        public static final int personal_station_bg = 2130838665;
        public static final int personal_titleimage = 2130838666;
        public static final int personal_titleimage_2 = 2130838667;
        public static final int picture_load = 2130838670;
        public static final int popup_menu_bottom_item_bg = 2130838680;
        public static final int popup_menu_item_bg = 2130838681;
        public static final int popup_menu_middle_item_bg = 2130838682;
        public static final int popup_menu_top_item_bg = 2130838683;
        public static final int profile_tab_icon = 2130838685;
        public static final int profile_tab_icon_checked = 2130838686;
        public static final int profile_tab_icon_normal = 2130838687;
        public static final int progress = 2130838688;
        public static final int progress_bg = 2130838689;
        public static final int progress_circle_color = 2130838690;
        public static final int progress_circle_dark = 2130838691;
        public static final int progress_circle_light = 2130838692;
        public static final int progress_drawable = 2130838693;
        public static final int progress_horizontal_bg = 2130838694;
        public static final int progress_wave = 2130838695;
        public static final int progress_wave_gray = 2130838696;
        public static final int progress_wave_large = 2130838697;
        public static final int progressbar_mini = 2130838698;
        public static final int qrcode_share_icon = 2130838724;
        public static final int radiobutton = 2130838727;
        public static final int radiobutton_nm = 2130838728;
        public static final int radiobutton_on = 2130838729;
        public static final int rate_bad = 2130838730;
        public static final int rate_good = 2130838732;
        public static final int rate_mid = 2130838734;
        public static final int recommend_brand_icon = 2130838737;
        public static final int recommend_cart_btn_bg_selector = 2130838738;
        public static final int recommend_cart_normal_bg = 2130838739;
        public static final int recommend_cart_pressed_bg = 2130838740;
        public static final int recommend_favor_bg = 2130838742;
        public static final int recommend_favor_state2_bg = 2130838743;
        public static final int recommend_normal_bg = 2130838745;
        public static final int refund_good_disable_tv_bg = 2130838748;
        public static final int refund_good_icon_bg = 2130838749;
        public static final int refund_order_btn_orange_nor = 2130838750;
        public static final int refund_order_btn_orange_press = 2130838751;
        public static final int refund_order_btn_public_white_nor = 2130838752;
        public static final int refund_order_btn_public_white_press = 2130838753;
        /**
         * Blank final set in the static block to 2130838754, the slot between 2130838753 and
         * refund_order_list_shop_bg's 2130838755.
         */
        public static final int refund_order_list_other_btn_bg;
        public static final int refund_order_list_shop_bg = 2130838755;
        public static final int refund_order_red_btn_bg;
        public static final int room_rating_bar = 2130838761;
        public static final int room_select = 2130838762;
        public static final int room_unselect = 2130838763;
        public static final int s_rate_blue = 2130838766;
        public static final int s_rate_cap = 2130838767;
        public static final int s_rate_crown = 2130838768;
        public static final int s_rate_red = 2130838769;
        public static final int safe_icon = 2130838770;
        public static final int safemode_fix_btn_bg = 2130838771;
        public static final int search_layout_fragment_background = 2130838778;
        public static final int search_layout_fragment_edit_background = 2130838779;
        public static final int sending_progress = 2130838787;
        public static final int shape_button = 2130838807;
        public static final int shape_button_click = 2130838808;
        public static final int shape_button_gray_dw = 2130838809;
        public static final int shape_button_gray_nm = 2130838810;
        public static final int shape_button_green_dw = 2130838811;
        public static final int shape_button_green_nm = 2130838812;
        public static final int shape_button_limit_disalbe = 2130838813;
        public static final int shape_button_limit_enalbe = 2130838814;
        public static final int shape_button_normal_ds = 2130838821;
        public static final int shape_button_normal_dw = 2130838822;
        public static final int shape_button_normal_gray_ds = 2130838823;
        public static final int shape_button_normal_gray_dw = 2130838824;
        public static final int shape_button_normal_gray_nm = 2130838825;
        public static final int shape_button_normal_green_dw = 2130838826;
        public static final int shape_button_normal_green_nm = 2130838827;
        public static final int shape_button_normal_nm = 2130838828;
        public static final int shape_button_trans_nm = 2130838829;
        public static final int shape_edittext_bg_nm = 2130838830;
        public static final int shape_navigation_bar_icon = 2130838831;
        public static final int shape_navigation_bar_icon_selected = 2130838832;
        public static final int shape_red_filled_circle = 2130838833;
        public static final int share_btn_nor = 2130838834;
        public static final int share_btn_press = 2130838835;
        public static final int share_copy = 2130838836;
        public static final int share_sms = 2130838837;
        public static final int share_weibo = 2130838838;
        public static final int share_weixin = 2130838839;
        public static final int share_weixin_pengyou = 2130838840;
        public static final int sharetao = 2130838842;
        public static final int shop_shape_circle_head = 2130838864;
        public static final int shophead_wangwang_icon = 2130838865;
        public static final int slogo_hdpi = 2130838868;
        public static final int spinner_item_bg = 2130838869;
        public static final int spinner_item_text_color = 2130838870;
        public static final int split_dot = 2130838873;
        public static final int star_bad = 2130838881;
        public static final int star_good = 2130838882;
        public static final int star_null = 2130838883;
        public static final int tao_mag_icon = 2130838931;
        public static final int taoapp_icon_alpha0 = 2130838932;
        /**
         * Blank final set in the static block, unlike its tb_ neighbours that carry inline values.
         */
        public static final int tb_bg_actionbar;
        public static final int tb_btn_login_orange_normal = 2130838982;
        public static final int tb_btn_login_white_normal = 2130838983;
        public static final int tb_btn_login_white_press = 2130838984;
        public static final int tb_icon_actionbar_back = 2130838985;
        public static final int tb_icon_actionbar_more = 2130838986;
        public static final int tb_icon_home_message_icon = 2130838989;
        public static final int tb_icon_home_qrcode_normal = 2130838990;
        public static final int tb_icon_more_cart_56 = 2130838993;
        public static final int tb_icon_more_home_56 = 2130838994;
        public static final int tb_icon_more_msg_56 = 2130838995;
        public static final int tb_icon_more_my_56 = 2130838996;
        public static final int tb_icon_more_nearby_56 = 2130838997;
        public static final int tb_icon_more_servers_56 = 2130838998;
        public static final int tb_icon_more_wangwang_56 = 2130838999;
        public static final int tb_icon_more_weitao_56 = 2130839000;
        public static final int tb_shadow_overflow = 2130839011;
        public static final int telephone_icon_helpcenter = 2130839012;
        public static final int text_1111 = 2130839017;
        public static final int text_1111_selected = 2130839018;
        public static final int text_view_border = 2130839019;
        public static final int tmall_badge_logo = 2130839025;
        public static final int toast_background = 2130839026;
        public static final int toast_error = 2130839027;
        public static final int toast_info = 2130839028;
        public static final int toast_success = 2130839029;
        public static final int transparent = 2130839031;
        /**
         * Blank final set in the static block to 2130839033, one below tupian_bg1 (2130839034).
         */
        public static final int tupian_bg;
        public static final int tupian_bg1 = 2130839034;
        public static final int tupian_bg_tmall = 2130839035;
        public static final int uik_arrow = 2130839036;
        public static final int uik_button_error = 2130839037;
        public static final int uik_error_img = 2130839038;
        public static final int uik_filter_group_dw = 2130839039;
        public static final int uik_filter_group_nm = 2130839040;
        public static final int uik_icon_selected = 2130839041;
        public static final int uik_imagesave_btn = 2130839042;
        public static final int uik_list_logo = 2130839043;
        public static final int uik_loading_icon = 2130839044;
        public static final int uik_loading_progress = 2130839045;
        public static final int uik_shape_waitview = 2130839046;
        public static final int uikit_button_bg_normal = 2130839047;
        public static final int uikit_button_text_normal = 2130839048;
        public static final int uikit_filter_fold = 2130839049;
        public static final int uikit_filter_unfold_gray = 2130839050;
        public static final int uikit_filter_unfold_orange = 2130839051;
        public static final int uikit_input_delete = 2130839052;
        public static final int uikit_shape_button_normal_ds = 2130839053;
        public static final int uikit_shape_button_normal_dw = 2130839054;
        public static final int uikit_shape_button_normal_nm = 2130839055;
        public static final int uikit_tbsearch_fragment_edit_background = 2130839056;
        public static final int uikit_tbsearch_search_btn = 2130839057;
        public static final int vpi__tab_indicator = 2130839068;
        public static final int vpi__tab_selected_focused_holo = 2130839069;
        public static final int vpi__tab_selected_holo = 2130839070;
        public static final int vpi__tab_selected_pressed_holo = 2130839071;
        public static final int vpi__tab_unselected_focused_holo = 2130839072;
        public static final int vpi__tab_unselected_holo = 2130839073;
        public static final int vpi__tab_unselected_pressed_holo = 2130839074;
        public static final int wangwang_icon_help = 2130839075;
        public static final int wheel_val = 2130839076;
        public static final int wv_icon_actionbar_refresh_48 = 2130839085;
        public static final int wxshare = 2130839087;
        public static final int yw_1222 = 2130839089;

        static {
            // Runs once, when Drawable2 is first initialized, for example on the first read of one
            // of the blank finals from another class. Each blank final declared above gets exactly
            // one assignment here. Adding a new blank final field needs a matching line in this
            // block, or the class does not compile. Reads of these fields can set off this block;
            // reads of the inline constants never do, since callers already hold those numbers.
            banner_round_normal = 2130837831;
            error_network = 2130838146;
            error_no_order = 2130838148;
            // Fills the pair of slots 2130838629 and 2130838630, between
            // order_icon_orderdetail_logistics (2130838628) and order_item_service_tag
            // (2130838631).
            order_icon_public_arrow_down_a = 2130838629;
            order_icon_public_arrow_up_a = 2130838630;
            order_more_down_bg = 2130838636;
            order_more_up_bg = 2130838637;
            order_red_btn_bg = 2130838642;
            order_tb_icon_detail_shop = 2130838653;
            orderlist_other_btn_bg = 2130838658;
            refund_order_list_other_btn_bg = 2130838754;
            refund_order_red_btn_bg = 2130838756;
            // Fills the slot just before tb_btn_login_orange_normal's range (2130838982). The ids
            // from 2130838979 to 2130838981 have no field in this table.
            tb_bg_actionbar = 2130838978;
            tupian_bg = 2130839033;
        }
    }
}
