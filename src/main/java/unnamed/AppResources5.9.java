package unnamed;

// Holds the nested ColorIds resource-id constants and their static initializer.
public final class AppResources5 {

	/**
	 * Every member is a static final int, so ids are read without an instance. Fields given a
	 * literal here are compile-time constants, which javac copies into each class that reads them.
	 * A changed value therefore reaches only callers that are recompiled.
	 */
	public static final class ColorIds {
		 /**
		  * Blank final, set only in the static block below, so it is not a compile-time constant.
		  * Callers read it at run time, which initializes ColorIds first. Unlike the literal
		  * fields, it cannot be used as a switch case label or an annotation element value.
		  */
		 public static final int B_E;
		 /**
		  * Fields are listed by name, not by value. B_E above holds 2131558407, which is lower
		  * than this 2131558474, so where a new entry sits says nothing about which value it
		  * takes.
		  */
		 public static final int L_F = 2131558474;
		 public static final int L_black_light_2 = 2131558475;
		 public static final int M = 2131558476;
		 public static final int M_orange_light_3 = 2131558477;
		 public static final int N = 2131558478;
		 public static final int N_blue = 2131558479;
		 public static final int NoChance = 2131558480;
		 public static final int O = 2131558481;
		 public static final int O_black_light_7 = 2131558482;
		 public static final int O_orange_light = 2131558483;
		 public static final int P = 2131558484;
		 public static final int PC_A_A = 2131558485;
		 public static final int PC_A_B = 2131558486;
		 public static final int PC_L_C = 2131558518;
		 public static final int P_black_light_8 = 2131558523;
		 public static final int Q = 2131558524;
		 public static final int Q_black_light_9 = 2131558525;
		 public static final int R = 2131558526;
		 public static final int R_black_light_10 = 2131558527;
		 public static final int S = 2131558528;
		 public static final int S_black_light_11 = 2131558529;
		 public static final int ScheduleOrder = 2131558530;
		 public static final int T = 2131558531;
		 public static final int T_black_light_12 = 2131558532;
		 public static final int U = 2131558533;
		 public static final int WillBegin = 2131558534;
		 public static final int a = 2131558535;
		 public static final int a_line = 2131558536;
		 /**
		  * The 2131559251–2131559279 band is mixed in among the 2131558xxx values by name. For
		  * example, abc_color_highlight_material is 2131559253, while
		  * abc_input_method_navigation_guard right after it is 2131558537.
		  */
		 public static final int abc_background_cache_hint_selector_material_dark = 2131559251;
		 public static final int abc_background_cache_hint_selector_material_light = 2131559252;
		 public static final int abc_color_highlight_material = 2131559253;
		 public static final int abc_input_method_navigation_guard = 2131558537;
		 public static final int abc_primary_text_disable_only_material_dark = 2131559254;
		 public static final int abc_primary_text_disable_only_material_light = 2131559255;
		 public static final int abc_primary_text_material_dark = 2131559256;
		 public static final int abc_primary_text_material_light = 2131559257;
		 public static final int abc_search_url_text = 2131559258;
		 public static final int abc_search_url_text_normal = 2131558538;
		 public static final int abc_search_url_text_pressed = 2131558539;
		 public static final int abc_search_url_text_selected = 2131558540;
		 public static final int abc_secondary_text_material_dark = 2131559259;
		 public static final int abc_secondary_text_material_light = 2131559260;
		 /**
		  * Set to 2131558541 in the static block, so it is not a constant expression and its value
		  * is fetched when the class is initialized.
		  */
		 public static final int abc_subtitle_color;
		 /**
		  * Set to 2131558542 in the static block, one above abc_subtitle_color. Both are plain
		  * ints, so swapping their two assignments would swap the colours without any compile
		  * error.
		  */
		 public static final int abc_title_color;
		 public static final int accent_material_dark = 2131558543;
		 public static final int accent_material_light = 2131558544;
		 public static final int action_dot_num_bg_color = 2131558545;
		 public static final int action_dot_num_line_color = 2131558546;
		 public static final int action_icon_bg_color = 2131558547;
		 public static final int action_num_color = 2131558548;
		 public static final int aliddin_shop_bg = 2131558554;
		 public static final int all9 = 2131558555;
		 public static final int appcompat_default_icon = 2131558557;
		 public static final int b = 2131558561;
		 public static final int background_dark = 2131558563;
		 public static final int background_floating_material_dark = 2131558564;
		 public static final int background_floating_material_light = 2131558565;
		 public static final int background_gray = 2131558566;
		 public static final int background_light_yellow = 2131558567;
		 public static final int background_material_dark = 2131558568;
		 public static final int background_material_light = 2131558569;
		 public static final int background_white = 2131558570;
		 public static final int badge_bg_color = 2131558571;
		 public static final int bg_child_cell = 2131558572;
		 public static final int bg_label = 2131558573;
		 public static final int big_A = 2131558574;
		 public static final int big_B = 2131558575;
		 public static final int big_C = 2131558576;
		 public static final int big_D = 2131558577;
		 public static final int big_E = 2131558578;
		 public static final int big_E_20 = 2131558579;
		 public static final int big_F = 2131558580;
		 public static final int big_F_50 = 2131558581;
		 public static final int big_G = 2131558582;
		 public static final int big_H = 2131558583;
		 public static final int big_I = 2131558584;
		 public static final int big_J = 2131558585;
		 public static final int big_K = 2131558586;
		 public static final int big_L = 2131558587;
		 /**
		  * Blank final set in the static block. Java requires a blank final to be assigned exactly
		  * once, so removing its assignment below, or adding a second one, fails to compile.
		  */
		 public static final int black;
		 public static final int blue = 2131558589;
		 public static final int blue_m = 2131558590;
		 public static final int bright_foreground_disabled_material_dark = 2131558592;
		 public static final int bright_foreground_disabled_material_light = 2131558593;
		 public static final int bright_foreground_inverse_material_dark = 2131558594;
		 public static final int bright_foreground_inverse_material_light = 2131558595;
		 public static final int bright_foreground_material_dark = 2131558596;
		 public static final int bright_foreground_material_light = 2131558597;
		 public static final int button_black_color = 2131559263;
		 public static final int button_grey_color = 2131559264;
		 public static final int button_material_dark = 2131558598;
		 public static final int button_material_light = 2131558599;
		 public static final int button_orange_color = 2131559265;
		 public static final int button_red = 2131558600;
		 public static final int c = 2131558601;
		 public static final int c2_color = 2131558602;
		 public static final int c_line = 2131558603;
		 public static final int cart_goods_color = 2131558604;
		 public static final int cart_group_color = 2131558605;
		 public static final int cart_orderqueue_entrance_bg = 2131558608;
		 public static final int cart_orderqueue_entrance_pressed_bg = 2131558609;
		 public static final int colorOrange = 2131558625;
		 public static final int common_blue = 2131558633;
		 public static final int common_dark = 2131558634;
		 public static final int common_grey = 2131558637;
		 public static final int common_red = 2131558638;
		 public static final int common_white = 2131558639;
		 /**
		  * content_black and content_orange are set in the static block, but the content_ fields
		  * between them are literals. Only part of this group is compile-time constant and can
		  * appear in case labels.
		  */
		 public static final int content_black;
		 public static final int content_blue = 2131558641;
		 public static final int content_dark = 2131558642;
		 public static final int content_gray = 2131558643;
		 public static final int content_orange;
		 public static final int content_slogan = 2131558645;
		 public static final int count_down_bg_color = 2131558646;
		 public static final int cp_match_award_cancel_bg = 2131558647;
		 public static final int cp_match_award_cancel_text = 2131558648;
		 public static final int cp_match_award_draw_bg = 2131558649;
		 public static final int cp_match_award_draw_text = 2131558650;
		 public static final int cp_match_award_lose_bg = 2131558651;
		 public static final int cp_match_award_lose_text = 2131558652;
		 public static final int cp_match_award_win_bg = 2131558653;
		 public static final int cp_match_award_win_text = 2131558654;
		 public static final int ct_black = 2131558655;
		 public static final int ct_gray = 2131558656;
		 public static final int ct_orange = 2131558657;
		 public static final int cycle_text_color = 2131558658;
		 public static final int d = 2131558659;
		 public static final int dark_gray = 2131558660;
		 public static final int dark_grey = 2131558661;
		 public static final int dark_yellow = 2131558662;
		 public static final int default_circle_indicator_fill_color = 2131558664;
		 public static final int default_circle_indicator_page_color = 2131558665;
		 public static final int default_circle_indicator_stroke_color = 2131558666;
		 public static final int default_line_indicator_selected_color = 2131558668;
		 public static final int default_line_indicator_unselected_color = 2131558669;
		 public static final int default_title_indicator_footer_color = 2131558671;
		 public static final int default_title_indicator_selected_color = 2131558672;
		 public static final int default_title_indicator_text_color = 2131558673;
		 public static final int default_underline_indicator_selected_color = 2131558674;
		 public static final int detail_background = 2131558691;
		 public static final int detail_tab_line = 2131558797;
		 public static final int dialog_new_folder_background = 2131558819;
		 public static final int dim_foreground_disabled_material_dark = 2131558820;
		 public static final int dim_foreground_disabled_material_light = 2131558821;
		 public static final int dim_foreground_material_dark = 2131558822;
		 public static final int dim_foreground_material_light = 2131558823;
		 public static final int disable_solid = 2131558824;
		 public static final int divider = 2131558825;
		 public static final int divider_backgroud = 2131558826;
		 public static final int double11_actionbar_bg = 2131558827;
		 /**
		  * This group runs 2131558827 to 2131558831 in name order. The static-block value
		  * 2131558828 fills the one gap left by the literals around it.
		  */
		 public static final int double11_default_icon;
		 public static final int double11_msg_background = 2131558829;
		 public static final int double11_msg_border = 2131558830;
		 public static final int double11_msg_num = 2131558831;
		 public static final int e = 2131558832;
		 public static final int e_line = 2131558833;
		 public static final int eeeeee = 2131558834;
		 public static final int f0f0f0 = 2131558836;
		 public static final int feedback_hint = 2131558837;
		 public static final int foreground_material_dark = 2131558843;
		 public static final int foreground_material_light = 2131558844;
		 public static final int french_grey = 2131558845;
		 public static final int fresh_blue = 2131558846;
		 public static final int global_background = 2131558847;
		 public static final int gold = 2131558848;
		 public static final int goldicon_result_bg_color = 2131558849;
		 public static final int gray = 2131558850;
		 public static final int graywhite = 2131558851;
		 public static final int green = 2131558852;
		 public static final int grey_ten_percent = 2131558853;
		 public static final int guide_bg_color0 = 2131558854;
		 public static final int guide_bg_color1 = 2131558855;
		 public static final int guide_bg_color2 = 2131558856;
		 public static final int guide_bg_color3 = 2131558857;
		 public static final int guide_bg_color4 = 2131558858;
		 public static final int guide_bg_color5 = 2131558859;
		 public static final int guide_bg_color6 = 2131558860;
		 public static final int guide_bg_color7 = 2131558861;
		 public static final int guide_bg_color8 = 2131558862;
		 public static final int half_transparent = 2131558863;
		 public static final int hasChance = 2131558864;
		 public static final int highlighted_text_material_dark = 2131558867;
		 public static final int highlighted_text_material_light = 2131558868;
		 public static final int hint_foreground_material_dark = 2131558869;
		 public static final int hint_foreground_material_light = 2131558870;
		 public static final int home_weitao_card_page_gray_bg = 2131558871;
		 public static final int home_weitao_card_page_item_title = 2131558872;
		 public static final int homepage_bg = 2131558873;
		 public static final int hotflight_highlight = 2131558874;
		 public static final int index_item_bg_1 = 2131558875;
		 public static final int index_item_bg_2 = 2131558876;
		 public static final int index_item_bg_3 = 2131558877;
		 public static final int index_item_shadow = 2131558878;
		 public static final int jae_popup_background = 2131558890;
		 public static final int juTabTxtSelected = 2131558891;
		 public static final int juTabTxtUnSelected = 2131558892;
		 public static final int ju_cantuan_bg = 2131558893;
		 public static final int lifeSortCategoryUnSelected = 2131558897;
		 public static final int lifeSortTabSelected = 2131558898;
		 public static final int lifeSortTabUnSelected = 2131558899;
		 public static final int lifeSortTabbgUnSelected = 2131558900;
		 public static final int light_gray = 2131558901;
		 public static final int light_orange = 2131558902;
		 public static final int light_transparent = 2131558903;
		 public static final int light_white = 2131558904;
		 public static final int lightblue = 2131558905;
		 public static final int lightgray = 2131558906;
		 public static final int limit_disable_text_color = 2131558907;
		 public static final int limit_refresh_enable_bg = 2131558908;
		 public static final int list_bg_color = 2131558910;
		 public static final int listitem_pressed_gray = 2131558915;
		 public static final int logistic_hightlight_textColor = 2131558917;
		 public static final int material_blue_grey_800 = 2131558918;
		 public static final int material_blue_grey_900 = 2131558919;
		 public static final int material_blue_grey_950 = 2131558920;
		 public static final int material_deep_teal_200 = 2131558921;
		 public static final int material_deep_teal_500 = 2131558922;
		 public static final int material_grey_100 = 2131558923;
		 public static final int material_grey_300 = 2131558924;
		 public static final int material_grey_50 = 2131558925;
		 public static final int material_grey_600 = 2131558926;
		 public static final int material_grey_800 = 2131558927;
		 public static final int material_grey_850 = 2131558928;
		 public static final int material_grey_900 = 2131558929;
		 public static final int mtopsdk_checkcode_backgroud_Color = 2131558963;
		 public static final int mtopsdk_checkcode_button_text_Color = 2131558964;
		 public static final int mtopsdk_checkcode_edit_text_Color = 2131558965;
		 public static final int mytaobao_numtext_foreground = 2131558968;
		 public static final int notify_dialog_backgroud = 2131558969;
		 public static final int orange = 2131558972;
		 public static final int order_a_orange = 2131558973;
		 public static final int order_b_b = 2131558974;
		 public static final int order_b_e = 2131558975;
		 public static final int order_b_g = 2131558976;
		 public static final int order_big_f = 2131558977;
		 public static final int order_big_l = 2131558978;
		 public static final int order_btn_pressed_bg_dark = 2131558979;
		 public static final int order_bundle_divider_color = 2131558980;
		 public static final int order_c_white = 2131558981;
		 public static final int order_detail_auction_bg_color = 2131558982;
		 public static final int order_detail_auction_text_color = 2131558983;
		 public static final int order_detail_bottom_text_color = 2131558984;
		 public static final int order_detail_gray_text_color = 2131558985;
		 public static final int order_detail_head_text_color = 2131558986;
		 public static final int order_detail_highlight_text_color = 2131558987;
		 public static final int order_detail_logistics_text_color = 2131558988;
		 public static final int order_detail_pay_detail_actual_fee_price_color = 2131558989;
		 public static final int order_detail_seller_text_color = 2131558990;
		 public static final int order_f_c = 2131558991;
		 public static final int order_f_g = 2131558992;
		 public static final int order_f_k = 2131558993;
		 public static final int order_global_background = 2131558994;
		 public static final int order_item_background = 2131558995;
		 public static final int order_item_extra_info = 2131558996;
		 public static final int order_item_extra_info_highlight = 2131558997;
		 public static final int order_item_main_ext_info = 2131558998;
		 public static final int order_item_server_bg = 2131558999;
		 public static final int order_item_server_title = 2131559000;
		 public static final int order_k_black_light_6 = 2131559001;
		 public static final int order_l_b = 2131559002;
		 public static final int order_l_c = 2131559003;
		 public static final int order_line_divider_color = 2131559004;
		 public static final int order_list_guide_tip_bg = 2131559005;
		 public static final int order_list_no_data_bg = 2131559006;
		 public static final int order_list_tab_normal_tv = 2131559007;
		 public static final int order_list_tab_select_tv = 2131559008;
		 public static final int order_logistic_hight_light_textColor = 2131559009;
		 public static final int order_normal_color = 2131559010;
		 public static final int order_refund_status_color = 2131559011;
		 public static final int order_search_history_btn = 2131559012;
		 public static final int order_search_history_key_bg = 2131559013;
		 public static final int order_search_history_normal_bg = 2131559014;
		 public static final int order_search_history_press_bg = 2131559015;
		 public static final int order_search_history_tips = 2131559016;
		 public static final int order_search_history_tips_clear = 2131559017;
		 public static final int order_search_price_bg = 2131559018;
		 public static final int order_status_bg_color = 2131559019;
		 /**
		  * order_tab_text through orderlist_tab_select_tv alternate between literal and
		  * static-block values. Together they form the unbroken run 2131559020 to 2131559031, so
		  * moving a field between the two forms keeps the run only if its value stays the same.
		  */
		 public static final int order_tab_text;
		 public static final int orderdetail_auction_bg_color;
		 public static final int orderdetail_auction_text_color;
		 public static final int orderdetail_bottom_text_color = 2131559023;
		 public static final int orderdetail_gray_text_color;
		 public static final int orderdetail_head_text_color = 2131559025;
		 public static final int orderdetail_logistics_text_color;
		 public static final int orderdetail_pay_detail_actual_fee_price_color = 2131559027;
		 public static final int orderdetail_seller_text_color = 2131559028;
		 public static final int orderlist_item_line = 2131559029;
		 public static final int orderlist_tab_normal_tv;
		 public static final int orderlist_tab_select_tv;
		 public static final int orderlistitem_tab = 2131559032;
		 public static final int orderqueue_topay_entrance_bg = 2131559033;
		 public static final int orderqueue_topay_entrance_pressed_bg = 2131559034;
		 public static final int percent_bar_bg = 2131559037;
		 public static final int percent_bar_txt_col_cur = 2131559038;
		 public static final int percent_bar_txt_col_mention = 2131559039;
		 public static final int percent_bar_txt_col_out = 2131559040;
		 public static final int popup_menu_background = 2131559046;
		 public static final int prev_next_month_day_color = 2131559048;
		 public static final int primary_dark_material_dark = 2131559049;
		 public static final int primary_dark_material_light = 2131559050;
		 public static final int primary_material_dark = 2131559051;
		 public static final int primary_material_light = 2131559052;
		 public static final int primary_text_default_material_dark = 2131559053;
		 public static final int primary_text_default_material_light = 2131559054;
		 public static final int primary_text_disabled_material_dark = 2131559055;
		 public static final int primary_text_disabled_material_light = 2131559056;
		 public static final int progress_dark_backgroud = 2131559057;
		 public static final int progress_dark_foregroud = 2131559058;
		 public static final int progress_light_backgroud = 2131559059;
		 public static final int progress_light_foregroud = 2131559060;
		 public static final int purchase_list_item_line = 2131559065;
		 public static final int purchase_text_accessory = 2131559068;
		 public static final int puti_debug_bg = 2131559069;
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
		 public static final int red = 2131559086;
		 public static final int refund_gallery_background = 2131559087;
		 public static final int refund_transparent = 2131559088;
		 public static final int ripple_material_dark = 2131559094;
		 public static final int ripple_material_light = 2131559095;
		 public static final int saled_num_color = 2131559096;
		 public static final int saled_text_color = 2131559097;
		 public static final int scratch_card_face = 2131559099;
		 public static final int secondary_text_default_material_dark = 2131559102;
		 public static final int secondary_text_default_material_light = 2131559103;
		 public static final int secondary_text_disabled_material_dark = 2131559104;
		 public static final int secondary_text_disabled_material_light = 2131559105;
		 public static final int send_disable = 2131559106;
		 public static final int separator_deep_gray = 2131559107;
		 public static final int separator_gray = 2131559108;
		 public static final int separator_light_gray = 2131559109;
		 public static final int snap_clock_pointer_color = 2131559112;
		 public static final int snap_group_bg = 2131559113;
		 public static final int snap_group_divider = 2131559114;
		 public static final int station_bg = 2131559116;
		 public static final int sunday_saturday_color = 2131559120;
		 public static final int switch_thumb_disabled_material_dark = 2131559121;
		 public static final int switch_thumb_disabled_material_light = 2131559122;
		 public static final int switch_thumb_material_dark = 2131559271;
		 public static final int switch_thumb_material_light = 2131559272;
		 public static final int switch_thumb_normal_material_dark = 2131559123;
		 public static final int switch_thumb_normal_material_light = 2131559124;
		 public static final int tab_selected_text = 2131559127;
		 public static final int tab_unselected_text = 2131559128;
		 public static final int text_3c = 2131559174;
		 public static final int text_99 = 2131559175;
		 public static final int text_color_save_available = 2131559176;
		 public static final int text_color_save_unavailable = 2131559177;
		 public static final int tf_D_black = 2131559180;
		 public static final int tf_G_gray = 2131559181;
		 public static final int tf_Q_green = 2131559182;
		 public static final int tf_comment_count_bg_color = 2131559183;
		 public static final int tf_comment_floor_cycle_color = 2131559184;
		 public static final int tf_feedstream_bg = 2131559187;
		 public static final int tf_feedstream_divider = 2131559188;
		 public static final int tf_new_guide_goto_recommend_background = 2131559189;
		 public static final int tf_recommand_bg_color = 2131559190;
		 public static final int tf_recommand_bottom_btn_text_shadow_color = 2131559191;
		 public static final int tf_recommand_title_text_color = 2131559192;
		 public static final int tf_reply_background = 2131559193;
		 public static final int tf_spec_color_D = 2131559194;
		 public static final int tip_background_gray = 2131559197;
		 public static final int titlebar_background = 2131559201;
		 public static final int titlebar_separator_gray = 2131559202;
		 /**
		  * Set to 2131559210 in the static block, one below transparent_mask's 2131559211 on the
		  * next line.
		  */
		 public static final int transparent;
		 public static final int transparent_mask = 2131559211;
		 public static final int uik_A_orange = 2131559213;
		 public static final int uik_choice_divider = 2131559214;
		 public static final int uik_dialog_bg = 2131559215;
		 public static final int uik_divider_color = 2131559216;
		 public static final int uik_errorButtonBackgroud = 2131559217;
		 public static final int uik_errorButtonColor = 2131559218;
		 public static final int uik_errorIconColor = 2131559219;
		 public static final int uik_errorSubTitleColor = 2131559220;
		 public static final int uik_errorTitleColor = 2131559221;
		 public static final int uik_progressBackground = 2131559222;
		 public static final int uik_progressTextColor = 2131559223;
		 public static final int uik_ringColor = 2131559224;
		 public static final int uik_text_color = 2131559225;
		 public static final int uik_title_color = 2131559226;
		 public static final int uikit_A_orange = 2131559227;
		 public static final int uikit_B_A = 2131559228;
		 public static final int uikit_B_F = 2131559229;
		 public static final int uikit_C_white = 2131559230;
		 public static final int uikit_F_black_light_4 = 2131559231;
		 public static final int uikit_G_black_light_5 = 2131559232;
		 public static final int uikit_H_orange_light_1 = 2131559233;
		 public static final int uikit_K_black_light_6 = 2131559234;
		 public static final int uikit_transparent = 2131559235;
		 public static final int url_color = 2131559236;
		 public static final int vpi__background_holo_dark = 2131559238;
		 public static final int vpi__background_holo_light = 2131559239;
		 public static final int vpi__bright_foreground_disabled_holo_dark = 2131559240;
		 public static final int vpi__bright_foreground_disabled_holo_light = 2131559241;
		 public static final int vpi__bright_foreground_holo_dark = 2131559242;
		 public static final int vpi__bright_foreground_holo_light = 2131559243;
		 public static final int vpi__bright_foreground_inverse_holo_dark = 2131559244;
		 public static final int vpi__bright_foreground_inverse_holo_light = 2131559245;
		 /**
		  * vpi__dark_theme and vpi__light_theme hold 2131559278 and 2131559279, the highest values
		  * here, although they are not last in the name order.
		  */
		 public static final int vpi__dark_theme = 2131559278;
		 public static final int vpi__light_theme = 2131559279;
		 public static final int waiting_text_color = 2131559246;
		 /**
		  * Set to 2131559247 in the static block, between waiting_text_color (2131559246) and
		  * white_sixty_percent (2131559248).
		  */
		 public static final int white;
		 public static final int white_sixty_percent = 2131559248;

		 static {
			 // Runs once, when ColorIds is first initialized. Reading a literal-initialized field
			 // from another class does not trigger this, because that value was already copied in
			 // at compile time. Each assignment takes a literal and none reads another field, so
			 // their order does not matter. All sixteen blank finals declared above must each be
			 // assigned here exactly once.
			 B_E = 2131558407;
			 abc_subtitle_color = 2131558541;
			 abc_title_color = 2131558542;
			 black = 2131558588;
			 content_black = 2131558640;
			 content_orange = 2131558644;
			 double11_default_icon = 2131558828;
			 order_tab_text = 2131559020;
			 orderdetail_auction_bg_color = 2131559021;
			 orderdetail_auction_text_color = 2131559022;
			 orderdetail_gray_text_color = 2131559024;
			 orderdetail_logistics_text_color = 2131559026;
			 orderlist_tab_normal_tv = 2131559030;
			 orderlist_tab_select_tv = 2131559031;
			 transparent = 2131559210;
			 white = 2131559247;
		 }
	}
}
