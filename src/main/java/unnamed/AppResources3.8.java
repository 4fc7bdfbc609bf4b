package unnamed;

/**
 * Nested classes that group drawable and color resource identifiers.
 */
public final class AppResources3 {
    /**
     * Color identifiers form one unbroken run, from 0x7f0d0000 for A up to 0x7f0d0018 for C3. That
     * is 25 values, each one above the last, in the same order as the names. A new entry inserted
     * mid-list shifts every later value, so any stored or serialized number would stop matching
     * its name.
     */
    public static final class Color {
        /**
         * Every constant here has a literal initializer, which makes it a compile-time constant.
         * Callers get the value copied into their own class files, so changing a number here needs
         * every referencing class recompiled, or they keep the old value.
         */
        public static final int A = 0x7f0d0000;
        public static final int A_orange = 0x7f0d0001;
        public static final int B = 0x7f0d0002;
        public static final int B_A = 0x7f0d0003;
        public static final int B_B = 0x7f0d0004;
        public static final int B_C = 0x7f0d0005;
        public static final int B_D = 0x7f0d0006;
        public static final int B_E = 0x7f0d0007;
        public static final int B_F = 0x7f0d0008;
        public static final int B_G = 0x7f0d0009;
        public static final int B_H = 0x7f0d000a;
        public static final int B_black = 0x7f0d000b;
        public static final int B_black_30 = 0x7f0d000c;
        public static final int B_black_50 = 0x7f0d000d;
        public static final int B_black_85 = 0x7f0d000e;
        public static final int B_black_light_detail_card = 0x7f0d000f;
        public static final int B_black_light_mjsname = 0x7f0d0010;
        public static final int B_black_light_mjstxt = 0x7f0d0011;
        public static final int B_black_light_skutitle = 0x7f0d0012;
        public static final int B_black_prop_value = 0x7f0d0013;
        public static final int Begin = 0x7f0d0014;
        public static final int C = 0x7f0d0015;
        public static final int C1 = 0x7f0d0016;
        public static final int C2 = 0x7f0d0017;
        /**
         * Last entry of the run: 0x7f0d0018 - 0x7f0d0000 = 0x18 = 24, so C3 is the 25th value. A
         * name appended after it would take 0x7f0d0019 if the run stays unbroken.
         */
        public static final int C3 = 0x7f0d0018;
    }
    /**
     * Drawable identifiers all share the upper half 0x7f02 and are listed by name, not by value.
     * The numbers rise with the names for most entries but skip values in places, so a
     * neighbouring name gives no reliable way to compute a missing one.
     */
    public static final class Drawable {
        /**
         * Declared without an initializer, so this is a blank final that the static block below
         * must assign exactly once. It is not a compile-time constant: it cannot be used as a
         * switch case label, and callers read it from this class at run time instead of holding a
         * copied value.
         */
        public static final int address_close;
        /**
         * Constants from here on are literal-initialized and get inlined into callers, unlike
         * address_close and toast_info.
         */
        public static final int checkbox_selector = 0x7f0201e2;
        public static final int checkcodeerr = 0x7f0201e3;
        public static final int checked = 0x7f0201e4;
        public static final int checked_mark = 0x7f0201e5;
        public static final int circle = 0x7f0201e6;
        public static final int column_third_grade_color = 0x7f0201ea;
        public static final int common_line = 0x7f0201ec;
        public static final int common_toobar_btn_bg = 0x7f0201ed;
        public static final int connecterrordialog_bt_cs = 0x7f0201ee;
        public static final int connectorer_white_bg = 0x7f0201ef;
        public static final int connectorerr_bg = 0x7f0201f0;
        public static final int content_bg_envsetting = 0x7f0201f1;
        public static final int count_down_text_background = 0x7f0201f4;
        public static final int cs_dw = 0x7f0201f5;
        public static final int cs_mn = 0x7f0201f6;
        public static final int default_photo = 0x7f020200;
        public static final int default_ptr_flip = 0x7f020202;
        public static final int default_ptr_rotate = 0x7f020203;
        public static final int down_icon = 0x7f020279;
        public static final int downloading = 0x7f02027b;
        public static final int drawer_shadow = 0x7f02027c;
        public static final int dropdown_arrow_down_gray = 0x7f02027d;
        public static final int dropdown_arrow_up_blue = 0x7f02027e;
        public static final int edittext_clear_btn = 0x7f02027f;
        public static final int email = 0x7f020280;
        public static final int empty_img = 0x7f020281;
        public static final int error_network = 0x7f020282;
        public static final int error_no_message = 0x7f020283;
        public static final int error_no_order = 0x7f020284;
        public static final int error_search = 0x7f020285;
        /**
         * The numbered names f001 to f099 hold 99 consecutive values, from 0x7f020287 to
         * 0x7f0202e9 (0x2e9 - 0x287 = 0x62 = 98). A lookup that adds an index to f001 holds only
         * while this run stays unbroken. For example, f001 + 9 = 0x7f020290 = f010.
         */
        public static final int f001 = 0x7f020287;
        public static final int f002 = 0x7f020288;
        public static final int f003 = 0x7f020289;
        public static final int f004 = 0x7f02028a;
        public static final int f005 = 0x7f02028b;
        public static final int f006 = 0x7f02028c;
        public static final int f007 = 0x7f02028d;
        public static final int f008 = 0x7f02028e;
        public static final int f009 = 0x7f02028f;
        public static final int f010 = 0x7f020290;
        public static final int f011 = 0x7f020291;
        public static final int f012 = 0x7f020292;
        public static final int f013 = 0x7f020293;
        public static final int f014 = 0x7f020294;
        public static final int f015 = 0x7f020295;
        public static final int f016 = 0x7f020296;
        public static final int f017 = 0x7f020297;
        public static final int f018 = 0x7f020298;
        public static final int f019 = 0x7f020299;
        public static final int f020 = 0x7f02029a;
        public static final int f021 = 0x7f02029b;
        public static final int f022 = 0x7f02029c;
        public static final int f023 = 0x7f02029d;
        public static final int f024 = 0x7f02029e;
        public static final int f025 = 0x7f02029f;
        public static final int f026 = 0x7f0202a0;
        public static final int f027 = 0x7f0202a1;
        public static final int f028 = 0x7f0202a2;
        public static final int f029 = 0x7f0202a3;
        public static final int f030 = 0x7f0202a4;
        public static final int f031 = 0x7f0202a5;
        public static final int f032 = 0x7f0202a6;
        public static final int f033 = 0x7f0202a7;
        public static final int f034 = 0x7f0202a8;
        public static final int f035 = 0x7f0202a9;
        public static final int f036 = 0x7f0202aa;
        public static final int f037 = 0x7f0202ab;
        public static final int f038 = 0x7f0202ac;
        public static final int f039 = 0x7f0202ad;
        public static final int f040 = 0x7f0202ae;
        public static final int f041 = 0x7f0202af;
        public static final int f042 = 0x7f0202b0;
        public static final int f043 = 0x7f0202b1;
        public static final int f044 = 0x7f0202b2;
        public static final int f045 = 0x7f0202b3;
        public static final int f046 = 0x7f0202b4;
        public static final int f047 = 0x7f0202b5;
        public static final int f048 = 0x7f0202b6;
        public static final int f049 = 0x7f0202b7;
        public static final int f050 = 0x7f0202b8;
        public static final int f051 = 0x7f0202b9;
        public static final int f052 = 0x7f0202ba;
        public static final int f053 = 0x7f0202bb;
        public static final int f054 = 0x7f0202bc;
        public static final int f055 = 0x7f0202bd;
        public static final int f056 = 0x7f0202be;
        public static final int f057 = 0x7f0202bf;
        public static final int f058 = 0x7f0202c0;
        public static final int f059 = 0x7f0202c1;
        public static final int f060 = 0x7f0202c2;
        public static final int f061 = 0x7f0202c3;
        public static final int f062 = 0x7f0202c4;
        public static final int f063 = 0x7f0202c5;
        public static final int f064 = 0x7f0202c6;
        public static final int f065 = 0x7f0202c7;
        public static final int f066 = 0x7f0202c8;
        public static final int f067 = 0x7f0202c9;
        public static final int f068 = 0x7f0202ca;
        public static final int f069 = 0x7f0202cb;
        public static final int f070 = 0x7f0202cc;
        public static final int f071 = 0x7f0202cd;
        public static final int f072 = 0x7f0202ce;
        public static final int f073 = 0x7f0202cf;
        public static final int f074 = 0x7f0202d0;
        public static final int f075 = 0x7f0202d1;
        public static final int f076 = 0x7f0202d2;
        public static final int f077 = 0x7f0202d3;
        public static final int f078 = 0x7f0202d4;
        public static final int f079 = 0x7f0202d5;
        public static final int f080 = 0x7f0202d6;
        public static final int f081 = 0x7f0202d7;
        public static final int f082 = 0x7f0202d8;
        public static final int f083 = 0x7f0202d9;
        public static final int f084 = 0x7f0202da;
        public static final int f085 = 0x7f0202db;
        public static final int f086 = 0x7f0202dc;
        public static final int f087 = 0x7f0202dd;
        public static final int f088 = 0x7f0202de;
        public static final int f089 = 0x7f0202df;
        public static final int f090 = 0x7f0202e0;
        public static final int f091 = 0x7f0202e1;
        public static final int f092 = 0x7f0202e2;
        public static final int f093 = 0x7f0202e3;
        public static final int f094 = 0x7f0202e4;
        public static final int f095 = 0x7f0202e5;
        public static final int f096 = 0x7f0202e6;
        public static final int f097 = 0x7f0202e7;
        public static final int f098 = 0x7f0202e8;
        public static final int f099 = 0x7f0202e9;
        /**
         * The run of numbered names ends at 0x7f0202e9. This entry continues at 0x7f0202eb, so
         * 0x7f0202ea belongs to no name in this class.
         */
        public static final int fast_reply = 0x7f0202eb;
        public static final int fast_reply_item_bg_pressed = 0x7f0202ec;
        public static final int filter_icon_asc = 0x7f0202ef;
        public static final int filter_icon_desc = 0x7f0202f0;
        public static final int filter_icon_none = 0x7f0202f1;
        /**
         * This value, 0x7f020632, is higher than its alphabetical neighbours, which sit around
         * 0x7f0202f0 to 0x7f0202f9. It falls in the range starting near the end of the list, so
         * sorting by name does not give sorting by value.
         */
        public static final int fresh_blue = 0x7f020632;
        public static final int friend_item_pressed = 0x7f0202f9;
        public static final int friendassistant = 0x7f0202fa;
        public static final int gallery_combtn_click = 0x7f0202fb;
        public static final int gift_pic = 0x7f0202fc;
        public static final int golden_member = 0x7f0202fe;
        public static final int gradient_line = 0x7f020300;
        public static final int gray_border = 0x7f020301;
        public static final int group_detail = 0x7f020302;
        public static final int guide_account_nm = 0x7f020303;
        public static final int guide_account_on = 0x7f020304;
        public static final int guide_cart_nm = 0x7f020305;
        public static final int guide_cart_on = 0x7f020306;
        public static final int guide_discover_nm = 0x7f020307;
        public static final int guide_discover_on = 0x7f020308;
        public static final int guide_home_nm = 0x7f020309;
        public static final int guide_home_on = 0x7f02030a;
        public static final int guide_nearby_nm = 0x7f02030e;
        public static final int guide_nearby_on = 0x7f02030f;
        public static final int guide_right_background = 0x7f020310;
        public static final int guide_tfaccount_nm = 0x7f020311;
        public static final int guide_tfaccount_on = 0x7f020312;
        public static final int head_default = 0x7f020313;
        public static final int hide_dot = 0x7f020315;
        public static final int home_message_unread_flow_bg = 0x7f020317;
        public static final int home_message_unread_nums_bg = 0x7f020318;
        public static final int homepage_tab_selector = 0x7f020341;
        public static final int house_pic = 0x7f020342;
        public static final int ic_drawer = 0x7f020345;
        public static final int ic_launcher = 0x7f020347;
        public static final int ic_sso_alipay_account = 0x7f02034c;
        public static final int ic_sso_taobao_account = 0x7f02034d;
        public static final int icon = 0x7f020355;
        public static final int icon_add_friends = 0x7f020356;
        public static final int icon_more = 0x7f020358;
        public static final int icon_search_little = 0x7f020359;
        public static final int icon_switch_off = 0x7f02035a;
        public static final int icon_switch_on = 0x7f02035b;
        public static final int icon_wangwang = 0x7f02035c;
        public static final int ignore_request = 0x7f02035d;
        public static final int image_line_flag_normal = 0x7f020360;
        public static final int image_line_flag_normal1 = 0x7f020361;
        public static final int image_line_flag_selected = 0x7f020362;
        public static final int image_line_flag_selected1 = 0x7f020363;
        public static final int image_load_error_big = 0x7f020364;
        public static final int image_unselect = 0x7f020365;
        public static final int indicator_bg_bottom = 0x7f020368;
        public static final int indicator_bg_top = 0x7f020369;
        public static final int information_account_status = 0x7f02036b;
        public static final int input_delete = 0x7f02036d;
        public static final int item_bg = 0x7f02036e;
        public static final int item_lighter = 0x7f02036f;
        public static final int label_down = 0x7f02038d;
        public static final int label_up = 0x7f02038e;
        public static final int laiwang_activity = 0x7f02038f;
        public static final int laiwang_chat = 0x7f020390;
        public static final int laiwang_share = 0x7f020391;
        public static final int left_audio_animation = 0x7f020393;
        public static final int light_blue_background_blue_border = 0x7f020395;
        /**
         * Like fresh_blue, this value, 0x7f020633, lies above the values of the names around it.
         */
        public static final int light_yellow_bg = 0x7f020633;
        public static final int limit_icon_double12 = 0x7f020398;
        public static final int limit_icon_erronetwork_h = 0x7f020399;
        /**
         * Falls in the same high range as fresh_blue and light_yellow_bg, at 0x7f020634.
         * list_background follows at 0x7f020635.
         */
        public static final int line_seperater = 0x7f020634;
        public static final int list_background = 0x7f020635;
        public static final int list_item_bg = 0x7f02039a;
        public static final int list_transparent_selector = 0x7f02039b;
        public static final int listitem_border = 0x7f02039c;
        public static final int listitem_border_white = 0x7f02039d;
        public static final int listitem_disable_round_selector = 0x7f02039e;
        public static final int listitem_gray_selector = 0x7f02039f;
        public static final int listitem_normal_round_selector = 0x7f0203a0;
        public static final int listitem_pressed_gray_selector = 0x7f0203a1;
        public static final int listitem_selector = 0x7f0203a2;
        public static final int listview_round_corner_bg = 0x7f0203a3;
        public static final int ljcwbg = 0x7f0203a4;
        public static final int loading = 0x7f0203a5;
        /**
         * The loading frame names sort as text, so _1, _10, _13, _16, _19, _4, _7 get consecutive
         * values in that order, not in numeric suffix order. For example, loading_a_1 = 0x7f0203c0
         * and loading_a_10 = 0x7f0203c1. Stepping through these as numbers does not give frames 1,
         * 4, 7, and so on.
         */
        public static final int loading_a_1 = 0x7f0203c0;
        public static final int loading_a_10 = 0x7f0203c1;
        public static final int loading_a_13 = 0x7f0203c2;
        public static final int loading_a_16 = 0x7f0203c3;
        public static final int loading_a_19 = 0x7f0203c4;
        public static final int loading_a_4 = 0x7f0203c5;
        public static final int loading_a_7 = 0x7f0203c6;
        /**
         * Same text ordering as the loading_a_ entries: the suffix 1 maps to 0x7f0203c7 and 10
         * maps to 0x7f0203c8.
         */
        public static final int loading_a_dark_1 = 0x7f0203c7;
        public static final int loading_a_dark_10 = 0x7f0203c8;
        public static final int loading_a_dark_13 = 0x7f0203c9;
        public static final int loading_a_dark_16 = 0x7f0203ca;
        public static final int loading_a_dark_19 = 0x7f0203cb;
        public static final int loading_a_dark_4 = 0x7f0203cc;
        public static final int loading_a_dark_7 = 0x7f0203cd;
        public static final int loading_b_color = 0x7f0203ce;
        public static final int loading_b_dark = 0x7f0203cf;
        public static final int loading_b_light = 0x7f0203d0;
        public static final int loading_bg = 0x7f0203d1;
        /**
         * Same text ordering again: loading_big_1 through loading_big_7 take 0x7f0203d2 through
         * 0x7f0203d8 in the order 1, 10, 13, 16, 19, 4, 7.
         */
        public static final int loading_big_1 = 0x7f0203d2;
        public static final int loading_big_10 = 0x7f0203d3;
        public static final int loading_big_13 = 0x7f0203d4;
        public static final int loading_big_16 = 0x7f0203d5;
        public static final int loading_big_19 = 0x7f0203d6;
        public static final int loading_big_4 = 0x7f0203d7;
        public static final int loading_big_7 = 0x7f0203d8;
        public static final int loading_progress = 0x7f0203ec;
        public static final int loading_progressbar = 0x7f0203ed;
        public static final int locate_failed = 0x7f0203ef;
        public static final int menu_state = 0x7f0203f6;
        public static final int message_picture = 0x7f0203f7;
        public static final int messages = 0x7f0203fb;
        public static final int mobile_icon_help = 0x7f02041f;
        public static final int more = 0x7f020420;
        public static final int msg_unsent = 0x7f020421;
        public static final int mtopsdk_checkcode_button_normal = 0x7f020423;
        public static final int mtopsdk_checkcode_logo = 0x7f020424;
        public static final int my_alert_bg = 0x7f020425;
        public static final int name_pic = 0x7f02043c;
        public static final int network_unavailable = 0x7f02043e;
        public static final int network_unavailable_white = 0x7f02043f;
        public static final int next = 0x7f020441;
        public static final int no_content = 0x7f020442;
        public static final int no_vibration = 0x7f020444;
        public static final int nopic = 0x7f020445;
        /**
         * Another entry whose value, 0x7f02063e, sits well above its alphabetical neighbours. It
         * is also the highest value in this class.
         */
        public static final int notification_template_icon_bg = 0x7f02063e;
        public static final int offline_dot = 0x7f020446;
        public static final int online_dot = 0x7f020447;
        public static final int phone_pic = 0x7f02048c;
        public static final int picture_load = 0x7f02048e;
        public static final int plugin_grid_background_with_border = 0x7f02048f;
        public static final int plugin_grid_item_normal = 0x7f020490;
        public static final int plugin_grid_item_pressed = 0x7f020491;
        public static final int plugin_installed = 0x7f020492;
        public static final int plugin_not_installed = 0x7f020493;
        public static final int plugin_recommend_border = 0x7f020494;
        public static final int pop_win_arrow_down_nm = 0x7f020495;
        public static final int pop_win_arrow_up_nm = 0x7f020496;
        public static final int pop_win_bg = 0x7f020497;
        public static final int popup_menu_bottom_item_bg = 0x7f020498;
        public static final int popup_menu_item_bg = 0x7f020499;
        public static final int popup_menu_middle_item_bg = 0x7f02049a;
        public static final int popup_menu_top_item_bg = 0x7f02049b;
        public static final int progress = 0x7f0204a0;
        public static final int progress_bg = 0x7f0204a1;
        public static final int progress_circle_color = 0x7f0204a2;
        public static final int progress_circle_dark = 0x7f0204a3;
        public static final int progress_circle_light = 0x7f0204a4;
        public static final int progress_drawable = 0x7f0204a5;
        public static final int progress_horizontal_bg = 0x7f0204a6;
        public static final int progress_wave = 0x7f0204a7;
        public static final int progress_wave_gray = 0x7f0204a8;
        public static final int progress_wave_large = 0x7f0204a9;
        public static final int progressbar_mini = 0x7f0204aa;
        public static final int qrcode_share_icon = 0x7f0204c4;
        public static final int radiobutton = 0x7f0204c7;
        public static final int radiobutton_nm = 0x7f0204c8;
        public static final int radiobutton_on = 0x7f0204c9;
        public static final int rate_bad = 0x7f0204ca;
        public static final int rate_good = 0x7f0204cc;
        public static final int rate_mid = 0x7f0204ce;
        public static final int rectangle_bg = 0x7f0204da;
        public static final int red_border = 0x7f0204db;
        public static final int remove_blacklist = 0x7f0204e5;
        public static final int reply = 0x7f0204e6;
        public static final int right_audio_animation = 0x7f0204e7;
        public static final int room_rating_bar = 0x7f0204e9;
        public static final int room_select = 0x7f0204ea;
        public static final int room_unselect = 0x7f0204eb;
        public static final int round_disable_background = 0x7f0204ec;
        public static final int round_rect_gradien = 0x7f0204ed;
        public static final int s_rate_blue = 0x7f0204ee;
        public static final int s_rate_cap = 0x7f0204ef;
        public static final int s_rate_crown = 0x7f0204f0;
        public static final int s_rate_red = 0x7f0204f1;
        public static final int safe_icon = 0x7f0204f2;
        public static final int safemode_fix_btn_bg = 0x7f0204f3;
        public static final int scan_pic = 0x7f0204f4;
        public static final int search_layout_fragment_background = 0x7f0204fa;
        public static final int search_layout_fragment_edit_background = 0x7f0204fb;
        public static final int selected = 0x7f0204fd;
        public static final int sending_progress = 0x7f020503;
        public static final int setting_bottom = 0x7f020511;
        public static final int setting_mid = 0x7f020512;
        public static final int setting_text_color = 0x7f020513;
        public static final int setting_top = 0x7f020514;
        public static final int shanchu_dw = 0x7f020515;
        public static final int shanchu_nm = 0x7f020516;
        public static final int shape_button = 0x7f020517;
        public static final int shape_button_click = 0x7f020518;
        public static final int shape_button_gray_dw = 0x7f020519;
        public static final int shape_button_gray_nm = 0x7f02051a;
        public static final int shape_button_green_dw = 0x7f02051b;
        public static final int shape_button_green_nm = 0x7f02051c;
        public static final int shape_button_limit_disalbe = 0x7f02051d;
        public static final int shape_button_limit_enalbe = 0x7f02051e;
        public static final int shape_button_normal_ds = 0x7f020525;
        public static final int shape_button_normal_dw = 0x7f020526;
        public static final int shape_button_normal_gray_ds = 0x7f020527;
        public static final int shape_button_normal_gray_dw = 0x7f020528;
        public static final int shape_button_normal_gray_nm = 0x7f020529;
        public static final int shape_button_normal_green_dw = 0x7f02052a;
        public static final int shape_button_normal_green_nm = 0x7f02052b;
        public static final int shape_button_normal_nm = 0x7f02052c;
        public static final int shape_button_trans_nm = 0x7f02052d;
        public static final int shape_edittext_bg_nm = 0x7f02052e;
        public static final int shape_navigation_bar_icon = 0x7f02052f;
        public static final int shape_navigation_bar_icon_selected = 0x7f020530;
        public static final int shape_red_filled_circle = 0x7f020531;
        public static final int share_btn_nor = 0x7f020532;
        public static final int share_btn_press = 0x7f020533;
        public static final int share_copy = 0x7f020534;
        public static final int share_sms = 0x7f020535;
        public static final int share_weibo = 0x7f020536;
        public static final int share_weixin = 0x7f020537;
        public static final int share_weixin_pengyou = 0x7f020538;
        public static final int sharetao = 0x7f02053a;
        public static final int shop_shape_circle_head = 0x7f020550;
        public static final int shophead_wangwang_icon = 0x7f020551;
        public static final int slogo_hdpi = 0x7f020554;
        public static final int spinner_item_bg = 0x7f020555;
        public static final int spinner_item_text_color = 0x7f020556;
        public static final int split_dot = 0x7f020559;
        public static final int splitline_1 = 0x7f02055a;
        public static final int star_bad = 0x7f020561;
        public static final int star_good = 0x7f020562;
        public static final int star_null = 0x7f020563;
        public static final int station_list_radio_selector = 0x7f020564;
        public static final int station_radio_click = 0x7f020565;
        public static final int station_radio_non = 0x7f020566;
        public static final int station_select_distance = 0x7f020567;
        public static final int station_select_manager = 0x7f020568;
        public static final int station_select_station = 0x7f020569;
        public static final int tao_mag_icon = 0x7f020593;
        public static final int taoapp_icon_alpha0 = 0x7f020594;
        public static final int tb_bg_actionbar = 0x7f0205c2;
        public static final int tb_btn_login_orange_normal = 0x7f0205c6;
        public static final int tb_btn_login_white_normal = 0x7f0205c7;
        public static final int tb_btn_login_white_press = 0x7f0205c8;
        public static final int tb_icon_actionbar_back = 0x7f0205c9;
        public static final int tb_icon_actionbar_more = 0x7f0205ca;
        public static final int tb_icon_home_message_icon = 0x7f0205cd;
        public static final int tb_icon_home_qrcode_normal = 0x7f0205ce;
        public static final int tb_icon_more_cart_56 = 0x7f0205d1;
        public static final int tb_icon_more_home_56 = 0x7f0205d2;
        public static final int tb_icon_more_msg_56 = 0x7f0205d3;
        public static final int tb_icon_more_my_56 = 0x7f0205d4;
        public static final int tb_icon_more_nearby_56 = 0x7f0205d5;
        public static final int tb_icon_more_servers_56 = 0x7f0205d6;
        public static final int tb_icon_more_wangwang_56 = 0x7f0205d7;
        public static final int tb_icon_more_weitao_56 = 0x7f0205d8;
        public static final int tb_shadow_overflow = 0x7f0205e3;
        public static final int text_1111 = 0x7f0205e9;
        public static final int text_1111_selected = 0x7f0205ea;
        public static final int tmall_badge_logo = 0x7f0205f1;
        public static final int toast_background = 0x7f0205f2;
        public static final int toast_error = 0x7f0205f3;
        /**
         * Blank final like address_close: assigned in the static block, not a compile-time
         * constant, and not usable as a switch case label. Its value, 0x7f0205f4, fills the gap
         * between toast_error at 0x7f0205f3 and toast_success at 0x7f0205f5.
         */
        public static final int toast_info;
        public static final int toast_success = 0x7f0205f5;
        public static final int transparent = 0x7f0205f7;
        public static final int tribe_default = 0x7f0205f8;
        public static final int tupian_bg = 0x7f0205f9;
        public static final int tupian_bg1 = 0x7f0205fa;
        public static final int tupian_bg_tmall = 0x7f0205fb;
        public static final int uik_arrow = 0x7f0205fc;
        public static final int uik_button_error = 0x7f0205fd;
        public static final int uik_error_img = 0x7f0205fe;
        public static final int uik_filter_group_dw = 0x7f0205ff;
        public static final int uik_filter_group_nm = 0x7f020600;
        public static final int uik_icon_selected = 0x7f020601;
        public static final int uik_imagesave_btn = 0x7f020602;
        public static final int uik_list_logo = 0x7f020603;
        public static final int uik_loading_icon = 0x7f020604;
        public static final int uik_loading_progress = 0x7f020605;
        public static final int uik_shape_waitview = 0x7f020606;
        public static final int uikit_button_bg_normal = 0x7f020607;
        public static final int uikit_button_text_normal = 0x7f020608;
        public static final int uikit_filter_fold = 0x7f020609;
        public static final int uikit_filter_unfold_gray = 0x7f02060a;
        public static final int uikit_filter_unfold_orange = 0x7f02060b;
        public static final int uikit_input_delete = 0x7f02060c;
        public static final int uikit_shape_button_normal_ds = 0x7f02060d;
        public static final int uikit_shape_button_normal_dw = 0x7f02060e;
        public static final int uikit_shape_button_normal_nm = 0x7f02060f;
        public static final int uikit_tbsearch_fragment_edit_background = 0x7f020610;
        public static final int uikit_tbsearch_search_btn = 0x7f020611;
        public static final int unread_dot = 0x7f020612;
        public static final int unselected = 0x7f020613;
        public static final int update_dot = 0x7f020614;
        public static final int viewfinder_laser = 0x7f020617;
        public static final int viewfinder_left_bottom = 0x7f020618;
        public static final int viewfinder_left_top = 0x7f020619;
        public static final int viewfinder_right_bottom = 0x7f02061a;
        public static final int viewfinder_right_top = 0x7f02061b;
        public static final int vpi__tab_indicator = 0x7f02061c;
        public static final int vpi__tab_selected_focused_holo = 0x7f02061d;
        public static final int vpi__tab_selected_holo = 0x7f02061e;
        public static final int vpi__tab_selected_pressed_holo = 0x7f02061f;
        public static final int vpi__tab_unselected_focused_holo = 0x7f020620;
        public static final int vpi__tab_unselected_holo = 0x7f020621;
        public static final int vpi__tab_unselected_pressed_holo = 0x7f020622;
        public static final int wangwang_icon_help = 0x7f020623;
        public static final int wheel_val = 0x7f020624;
        public static final int white_background_deep_gray_border_5_radius = 0x7f020625;
        public static final int white_background_gray_border = 0x7f020626;
        public static final int white_failure = 0x7f020627;
        public static final int white_successful = 0x7f020628;
        public static final int wv_icon_actionbar_refresh_48 = 0x7f02062d;
        public static final int wxshare = 0x7f02062f;
        public static final int year = 0x7f020630;
        public static final int yw_1222 = 0x7f020631;

        static {
            // Each blank final must be assigned exactly once here. Leaving one out, or assigning
            // it twice, fails compilation. Reading either field from another class triggers this
            // class's initialization, so the values are set before first use.
            address_close = 0x7f020066;
            // Keeps toast_info one above toast_error (0x7f0205f3 + 1 = 0x7f0205f4), so the three
            // toast entries stay consecutive.
            toast_info = 0x7f0205f4;
        }
    }
}
