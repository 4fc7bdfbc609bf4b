package unnamed;

/**
 * Holds only nested groups of int constants and is never instantiated by the code shown. Fields
 * with a constant initializer are compile-time constants, so javac copies their values into every
 * class that reads them. After changing a value here, recompile all of those classes, or they keep
 * the old number.
 */
public final class AppResources3 {
    // Color resource ids.
    public static final class Color2 {
        /**
         * Fields are sorted by name in plain character order: uppercase names come before
         * lowercase ones, and digits and underscores sort by their character codes. Every value
         * shares the upper half 0x7f0d, and no two fields hold the same value. The lower halves
         * are neither contiguous nor in name order, so never work out an id from its neighbour's
         * value.
         */
        public static final int C4=0x7f0d0019;
        public static final int C_white=0x7f0d001a;
        public static final int C_white_20=0x7f0d001b;
        public static final int C_white_70=0x7f0d001c;
        public static final int C_white_90=0x7f0d001d;
        public static final int D=0x7f0d001e;
        public static final int D_black_light_1=0x7f0d001f;
        public static final int D_half_black_light_1=0x7f0d0020;
        public static final int E=0x7f0d0021;
        public static final int E_30=0x7f0d0022;
        public static final int E_black_light_3=0x7f0d0023;
        public static final int F=0x7f0d0024;
        public static final int F_A=0x7f0d0025;
        public static final int F_B=0x7f0d0026;
        public static final int F_C=0x7f0d0027;
        public static final int F_D=0x7f0d0028;
        public static final int F_E=0x7f0d0029;
        public static final int F_F=0x7f0d002a;
        public static final int F_G=0x7f0d002b;
        public static final int F_Ga=0x7f0d002c;
        public static final int F_H=0x7f0d002d;
        public static final int F_I=0x7f0d002e;
        public static final int F_J=0x7f0d002f;
        public static final int F_K=0x7f0d0030;
        public static final int F_L=0x7f0d0031;
        public static final int F_M=0x7f0d0032;
        public static final int F_black_light_4=0x7f0d0033;
        public static final int F_black_light_5=0x7f0d0034;
        public static final int G=0x7f0d0035;
        public static final int G_black_light_30=0x7f0d0036;
        public static final int G_black_light_5=0x7f0d0037;
        public static final int Ga=0x7f0d0038;
        public static final int H=0x7f0d0039;
        public static final int H_orange_light_1=0x7f0d003a;
        public static final int I=0x7f0d003b;
        public static final int I_green=0x7f0d003c;
        public static final int J=0x7f0d003d;
        public static final int J_half_orange_light_2=0x7f0d003e;
        public static final int J_orange_light_2=0x7f0d003f;
        public static final int K=0x7f0d0040;
        public static final int K_black_light_6=0x7f0d0041;
        public static final int Ka=0x7f0d0042;
        public static final int Kb=0x7f0d0043;
        public static final int L=0x7f0d0044;
        public static final int L_A=0x7f0d0045;
        public static final int L_B=0x7f0d0046;
        public static final int L_C=0x7f0d0047;
        public static final int L_D=0x7f0d0048;
        public static final int L_E=0x7f0d0049;
        public static final int L_F=0x7f0d004a;
        public static final int L_black_light_2=0x7f0d004b;
        public static final int M=0x7f0d004c;
        public static final int M_orange_light_3=0x7f0d004d;
        public static final int N=0x7f0d004e;
        public static final int N_blue=0x7f0d004f;
        public static final int NoChance=0x7f0d0050;
        public static final int O=0x7f0d0051;
        public static final int O_black_light_7=0x7f0d0052;
        public static final int O_orange_light=0x7f0d0053;
        public static final int P=0x7f0d0054;
        /**
         * The value jumps here from P at 0x7f0d0054 to 0x7f0d007b. The order of names does not fix
         * the value, so look up each id by its own field.
         */
        public static final int P_black_light_8=0x7f0d007b;
        public static final int Q=0x7f0d007c;
        public static final int Q_black_light_9=0x7f0d007d;
        public static final int R=0x7f0d007e;
        public static final int R_black_light_10=0x7f0d007f;
        public static final int S=0x7f0d0080;
        public static final int S_black_light_11=0x7f0d0081;
        public static final int ScheduleOrder=0x7f0d0082;
        public static final int T=0x7f0d0083;
        public static final int T_black_light_12=0x7f0d0084;
        public static final int U=0x7f0d0085;
        public static final int WillBegin=0x7f0d0086;
        public static final int a=0x7f0d0087;
        public static final int a_line=0x7f0d0088;
        /**
         * This field and the nine abc_ fields that follow sit in a separate run, 0x7f0d0353 to
         * 0x7f0d035c. The fields around them use values near 0x7f0d0089. A value far from its
         * neighbours is expected here and should be left as it is.
         */
        public static final int abc_background_cache_hint_selector_material_dark=0x7f0d0353;
        public static final int abc_background_cache_hint_selector_material_light=0x7f0d0354;
        public static final int abc_color_highlight_material=0x7f0d0355;
        public static final int abc_input_method_navigation_guard=0x7f0d0089;
        public static final int abc_primary_text_disable_only_material_dark=0x7f0d0356;
        public static final int abc_primary_text_disable_only_material_light=0x7f0d0357;
        public static final int abc_primary_text_material_dark=0x7f0d0358;
        public static final int abc_primary_text_material_light=0x7f0d0359;
        public static final int abc_search_url_text=0x7f0d035a;
        public static final int abc_search_url_text_normal=0x7f0d008a;
        public static final int abc_search_url_text_pressed=0x7f0d008b;
        public static final int abc_search_url_text_selected=0x7f0d008c;
        public static final int abc_secondary_text_material_dark=0x7f0d035b;
        public static final int abc_secondary_text_material_light=0x7f0d035c;
        public static final int abc_subtitle_color=0x7f0d008d;
        public static final int abc_title_color=0x7f0d008e;
        public static final int accent_material_dark=0x7f0d008f;
        public static final int accent_material_light=0x7f0d0090;
        public static final int action_dot_num_bg_color=0x7f0d0091;
        public static final int action_dot_num_line_color=0x7f0d0092;
        public static final int action_icon_bg_color=0x7f0d0093;
        public static final int action_num_color=0x7f0d0094;
        public static final int alert_dialog_cancel_button=0x7f0d0095;
        public static final int alert_dialog_cancel_button_hl=0x7f0d0096;
        public static final int alert_dialog_confirm_button=0x7f0d0097;
        public static final int alert_dialog_confirm_button_hl=0x7f0d0098;
        public static final int ali_toolbar_color=0x7f0d0099;
        public static final int aliddin_shop_bg=0x7f0d009a;
        public static final int all9=0x7f0d009b;
        public static final int appcompat_default_icon=0x7f0d009d;
        public static final int atm_logout_color=0x7f0d009e;
        public static final int atm_online_color=0x7f0d009f;
        public static final int atm_stealth_color=0x7f0d00a0;
        public static final int b=0x7f0d00a1;
        public static final int background_dark=0x7f0d00a3;
        public static final int background_floating_material_dark=0x7f0d00a4;
        public static final int background_floating_material_light=0x7f0d00a5;
        public static final int background_gray=0x7f0d00a6;
        public static final int background_light_yellow=0x7f0d00a7;
        public static final int background_material_dark=0x7f0d00a8;
        public static final int background_material_light=0x7f0d00a9;
        public static final int background_white=0x7f0d00aa;
        public static final int badge_bg_color=0x7f0d00ab;
        public static final int bg_child_cell=0x7f0d00ac;
        public static final int bg_label=0x7f0d00ad;
        public static final int big_A=0x7f0d00ae;
        public static final int big_B=0x7f0d00af;
        public static final int big_C=0x7f0d00b0;
        public static final int big_D=0x7f0d00b1;
        public static final int big_E=0x7f0d00b2;
        public static final int big_E_20=0x7f0d00b3;
        public static final int big_F=0x7f0d00b4;
        public static final int big_F_50=0x7f0d00b5;
        public static final int big_G=0x7f0d00b6;
        public static final int big_H=0x7f0d00b7;
        public static final int big_I=0x7f0d00b8;
        public static final int big_J=0x7f0d00b9;
        public static final int big_K=0x7f0d00ba;
        public static final int big_L=0x7f0d00bb;
        public static final int black=0x7f0d00bc;
        public static final int blue=0x7f0d00bd;
        public static final int blue_m=0x7f0d00be;
        public static final int bright_foreground_disabled_material_dark=0x7f0d00c0;
        public static final int bright_foreground_disabled_material_light=0x7f0d00c1;
        public static final int bright_foreground_inverse_material_dark=0x7f0d00c2;
        public static final int bright_foreground_inverse_material_light=0x7f0d00c3;
        public static final int bright_foreground_material_dark=0x7f0d00c4;
        public static final int bright_foreground_material_light=0x7f0d00c5;
        /**
         * button_black_color and button_grey_color (0x7f0d035f, 0x7f0d0360) are in the same high
         * run, as is button_orange_color (0x7f0d0361). The button_material entries between them
         * use 0x7f0d00c6 and 0x7f0d00c7.
         */
        public static final int button_black_color=0x7f0d035f;
        public static final int button_grey_color=0x7f0d0360;
        public static final int button_material_dark=0x7f0d00c6;
        public static final int button_material_light=0x7f0d00c7;
        public static final int button_orange_color=0x7f0d0361;
        public static final int button_red=0x7f0d00c8;
        public static final int c=0x7f0d00c9;
        public static final int c2_color=0x7f0d00ca;
        public static final int c_line=0x7f0d00cb;
        public static final int cart_goods_color=0x7f0d00cc;
        public static final int cart_group_color=0x7f0d00cd;
        public static final int cart_orderqueue_entrance_bg=0x7f0d00d0;
        public static final int cart_orderqueue_entrance_pressed_bg=0x7f0d00d1;
        public static final int chatting_detail_show_time_color=0x7f0d00d6;
        public static final int colorOrange=0x7f0d00e1;
        public static final int common_bg_color=0x7f0d00e8;
        public static final int common_blue=0x7f0d00e9;
        public static final int common_dark=0x7f0d00ea;
        public static final int common_def_deep_gray=0x7f0d00eb;
        public static final int common_def_gray=0x7f0d00ec;
        public static final int common_grey=0x7f0d00ed;
        public static final int common_red=0x7f0d00ee;
        public static final int common_white=0x7f0d00ef;
        public static final int content_black=0x7f0d00f0;
        public static final int content_blue=0x7f0d00f1;
        public static final int content_dark=0x7f0d00f2;
        public static final int content_gray=0x7f0d00f3;
        public static final int content_orange=0x7f0d00f4;
        public static final int content_slogan=0x7f0d00f5;
        public static final int count_down_bg_color=0x7f0d00f6;
        public static final int cp_match_award_cancel_bg=0x7f0d00f7;
        public static final int cp_match_award_cancel_text=0x7f0d00f8;
        public static final int cp_match_award_draw_bg=0x7f0d00f9;
        public static final int cp_match_award_draw_text=0x7f0d00fa;
        public static final int cp_match_award_lose_bg=0x7f0d00fb;
        public static final int cp_match_award_lose_text=0x7f0d00fc;
        public static final int cp_match_award_win_bg=0x7f0d00fd;
        public static final int cp_match_award_win_text=0x7f0d00fe;
        public static final int ct_black=0x7f0d00ff;
        public static final int ct_gray=0x7f0d0100;
        public static final int ct_orange=0x7f0d0101;
        public static final int cycle_text_color=0x7f0d0102;
        public static final int d=0x7f0d0103;
        public static final int dark_gray=0x7f0d0104;
        public static final int dark_grey=0x7f0d0105;
        public static final int dark_yellow=0x7f0d0106;
        public static final int default_circle_indicator_fill_color=0x7f0d0108;
        public static final int default_circle_indicator_page_color=0x7f0d0109;
        public static final int default_circle_indicator_stroke_color=0x7f0d010a;
        public static final int default_line_indicator_selected_color=0x7f0d010c;
        public static final int default_line_indicator_unselected_color=0x7f0d010d;
        public static final int default_title_indicator_footer_color=0x7f0d010f;
        public static final int default_title_indicator_selected_color=0x7f0d0110;
        public static final int default_title_indicator_text_color=0x7f0d0111;
        public static final int default_underline_indicator_selected_color=0x7f0d0112;
        public static final int detail_background=0x7f0d0123;
        public static final int detail_tab_line=0x7f0d018d;
        public static final int dialog_new_folder_background=0x7f0d01a3;
        public static final int dim_foreground_disabled_material_dark=0x7f0d01a4;
        public static final int dim_foreground_disabled_material_light=0x7f0d01a5;
        public static final int dim_foreground_material_dark=0x7f0d01a6;
        public static final int dim_foreground_material_light=0x7f0d01a7;
        public static final int disable_solid=0x7f0d01a8;
        public static final int divider=0x7f0d01a9;
        public static final int divider_backgroud=0x7f0d01aa;
        public static final int double11_actionbar_bg=0x7f0d01ab;
        public static final int double11_default_icon=0x7f0d01ac;
        public static final int double11_msg_background=0x7f0d01ad;
        public static final int double11_msg_border=0x7f0d01ae;
        public static final int double11_msg_num=0x7f0d01af;
        public static final int e=0x7f0d01b0;
        public static final int e_line=0x7f0d01b1;
        /**
         * Like every field in this class, eeeeee holds a resource id, 0x7f0d01b2. It is not a
         * colour value. The same applies to f0f0f0 below. Pass these fields only where an id is
         * expected.
         */
        public static final int eeeeee=0x7f0d01b2;
        public static final int error_hint=0x7f0d01b3;
        public static final int f0f0f0=0x7f0d01b4;
        public static final int feedback_hint=0x7f0d01b5;
        public static final int first_grade_color=0x7f0d01b6;
        public static final int float_button_bg=0x7f0d01b7;
        public static final int foreground_material_dark=0x7f0d01bb;
        public static final int foreground_material_light=0x7f0d01bc;
        public static final int french_grey=0x7f0d01bd;
        public static final int fresh_blue=0x7f0d01be;
        public static final int global_background=0x7f0d01bf;
        public static final int gold=0x7f0d01c0;
        public static final int goldicon_result_bg_color=0x7f0d01c1;
        public static final int gray=0x7f0d01c2;
        public static final int graywhite=0x7f0d01c3;
        public static final int green=0x7f0d01c4;
        public static final int grey_ten_percent=0x7f0d01c5;
        public static final int guide_bg_color0=0x7f0d01c6;
        public static final int guide_bg_color1=0x7f0d01c7;
        public static final int guide_bg_color2=0x7f0d01c8;
        public static final int guide_bg_color3=0x7f0d01c9;
        public static final int guide_bg_color4=0x7f0d01ca;
        public static final int guide_bg_color5=0x7f0d01cb;
        public static final int guide_bg_color6=0x7f0d01cc;
        public static final int guide_bg_color7=0x7f0d01cd;
        public static final int guide_bg_color8=0x7f0d01ce;
        public static final int half_transparent=0x7f0d01cf;
        public static final int hasChance=0x7f0d01d0;
        public static final int head_text=0x7f0d01d1;
        public static final int heavegray=0x7f0d01d2;
        public static final int highlighted_text_material_dark=0x7f0d01d3;
        public static final int highlighted_text_material_light=0x7f0d01d4;
        public static final int hint_foreground_material_dark=0x7f0d01d5;
        public static final int hint_foreground_material_light=0x7f0d01d6;
        public static final int home_weitao_card_page_gray_bg=0x7f0d01d7;
        public static final int home_weitao_card_page_item_title=0x7f0d01d8;
        public static final int homepage_bg=0x7f0d01d9;
        public static final int hotflight_highlight=0x7f0d01da;
        public static final int index_item_bg_1=0x7f0d01db;
        public static final int index_item_bg_2=0x7f0d01dc;
        public static final int index_item_bg_3=0x7f0d01dd;
        public static final int index_item_shadow=0x7f0d01de;
        public static final int inquiry_detail_fontcolor_blue=0x7f0d01df;
        public static final int inquiry_list_bg_color=0x7f0d01e0;
        public static final int inquiry_listitem_fontcolor_black=0x7f0d01e1;
        public static final int inquiry_listitem_fontcolor_click=0x7f0d01e2;
        public static final int inquiry_listitem_fontcolor_grey=0x7f0d01e3;
        public static final int inquiry_quick_reply_bg_color=0x7f0d01e4;
        public static final int inquiry_reply_fontcolor_grey=0x7f0d01e5;
        public static final int inquiry_rfq_24hours_background=0x7f0d01e6;
        public static final int inquiry_title_color=0x7f0d01e7;
        public static final int inquiry_title_message_color=0x7f0d01e8;
        public static final int jae_popup_background=0x7f0d01ea;
        public static final int juTabTxtSelected=0x7f0d01eb;
        public static final int juTabTxtUnSelected=0x7f0d01ec;
        public static final int ju_cantuan_bg=0x7f0d01ed;
        public static final int lifeSortCategoryUnSelected=0x7f0d01f1;
        public static final int lifeSortTabSelected=0x7f0d01f2;
        public static final int lifeSortTabUnSelected=0x7f0d01f3;
        public static final int lifeSortTabbgUnSelected=0x7f0d01f4;
        public static final int light_gray=0x7f0d01f5;
        public static final int light_orange=0x7f0d01f6;
        public static final int light_transparent=0x7f0d01f7;
        public static final int light_white=0x7f0d01f8;
        public static final int lightblue=0x7f0d01f9;
        public static final int lightgray=0x7f0d01fa;
        public static final int limit_disable_text_color=0x7f0d01fb;
        public static final int limit_refresh_enable_bg=0x7f0d01fc;
        public static final int list_bg_color=0x7f0d01fe;
        public static final int listitem_pressed_gray=0x7f0d0203;
        public static final int logistic_hightlight_textColor=0x7f0d0205;
        public static final int material_blue_grey_800=0x7f0d0206;
        public static final int material_blue_grey_900=0x7f0d0207;
        public static final int material_blue_grey_950=0x7f0d0208;
        public static final int material_deep_teal_200=0x7f0d0209;
        public static final int material_deep_teal_500=0x7f0d020a;
        public static final int material_grey_100=0x7f0d020b;
        public static final int material_grey_300=0x7f0d020c;
        public static final int material_grey_50=0x7f0d020d;
        public static final int material_grey_600=0x7f0d020e;
        public static final int material_grey_800=0x7f0d020f;
        public static final int material_grey_850=0x7f0d0210;
        public static final int material_grey_900=0x7f0d0211;
        public static final int mtopsdk_checkcode_backgroud_Color=0x7f0d0233;
        public static final int mtopsdk_checkcode_button_text_Color=0x7f0d0234;
        public static final int mtopsdk_checkcode_edit_text_Color=0x7f0d0235;
        public static final int multi_media_background=0x7f0d0236;
        public static final int musk_color=0x7f0d0237;
        public static final int mytaobao_numtext_foreground=0x7f0d0238;
        public static final int notify_dialog_backgroud=0x7f0d0239;
        public static final int orange=0x7f0d023c;
        public static final int order_list_guide_tip_bg=0x7f0d025d;
        public static final int orderlistitem_tab=0x7f0d0278;
        public static final int orderqueue_topay_entrance_bg=0x7f0d0279;
        public static final int orderqueue_topay_entrance_pressed_bg=0x7f0d027a;
        public static final int percent_bar_bg=0x7f0d027d;
        public static final int percent_bar_txt_col_cur=0x7f0d027e;
        public static final int percent_bar_txt_col_mention=0x7f0d027f;
        public static final int percent_bar_txt_col_out=0x7f0d0280;
        public static final int plugin_ali_textcolor=0x7f0d0281;
        public static final int plugin_grid_background=0x7f0d0282;
        public static final int plugin_grid_border=0x7f0d0283;
        public static final int plugin_page_bg=0x7f0d0284;
        public static final int plugin_title_bg=0x7f0d0285;
        public static final int popup_menu_background=0x7f0d0286;
        public static final int prev_next_month_day_color=0x7f0d0288;
        public static final int primary_dark_material_dark=0x7f0d0289;
        public static final int primary_dark_material_light=0x7f0d028a;
        public static final int primary_material_dark=0x7f0d028b;
        public static final int primary_material_light=0x7f0d028c;
        public static final int primary_text_default_material_dark=0x7f0d028d;
        public static final int primary_text_default_material_light=0x7f0d028e;
        public static final int primary_text_disabled_material_dark=0x7f0d028f;
        public static final int primary_text_disabled_material_light=0x7f0d0290;
        public static final int progress_dark_backgroud=0x7f0d0291;
        public static final int progress_dark_foregroud=0x7f0d0292;
        public static final int progress_light_backgroud=0x7f0d0293;
        public static final int progress_light_foregroud=0x7f0d0294;
        public static final int purchase_list_item_line=0x7f0d0299;
        public static final int purchase_text_accessory=0x7f0d029c;
        public static final int puti_debug_bg=0x7f0d029d;
        public static final int red=0x7f0d02ae;
        public static final int refund_gallery_background=0x7f0d02af;
        public static final int refund_transparent=0x7f0d02b0;
        public static final int rfq_gray_color=0x7f0d02b4;
        public static final int rfq_menu_background=0x7f0d02b5;
        public static final int ripple_material_dark=0x7f0d02b6;
        public static final int ripple_material_light=0x7f0d02b7;
        public static final int saled_num_color=0x7f0d02b8;
        public static final int saled_text_color=0x7f0d02b9;
        public static final int scan=0x7f0d02ba;
        public static final int scratch_card_face=0x7f0d02bb;
        public static final int search_bar_gray=0x7f0d02bc;
        public static final int second_grade_color=0x7f0d02bd;
        public static final int secondary_text_default_material_dark=0x7f0d02be;
        public static final int secondary_text_default_material_light=0x7f0d02bf;
        public static final int secondary_text_disabled_material_dark=0x7f0d02c0;
        public static final int secondary_text_disabled_material_light=0x7f0d02c1;
        public static final int send_disable=0x7f0d02c2;
        public static final int separator_deep_gray=0x7f0d02c3;
        public static final int separator_gray=0x7f0d02c4;
        public static final int separator_light_gray=0x7f0d02c5;
        public static final int setting_line=0x7f0d02c6;
        public static final int snap_clock_pointer_color=0x7f0d02c8;
        public static final int snap_group_bg=0x7f0d02c9;
        public static final int snap_group_divider=0x7f0d02ca;
        /**
         * This is a blank final, so it is not a constant expression. Unlike the constants above,
         * it is read at run time and its value is not copied into other classes. It also cannot be
         * used as a switch case label or an annotation value. It gets its value in the static
         * block at the end of Color2.
         */
        public static final int station_item_station_text_black;
        public static final int station_item_station_text_other=0x7f0d02ce;
        /**
         * This is another blank final. It is set in the static block, not here. Java requires it
         * to be assigned exactly once before the class finishes initializing. Giving it an
         * initializer here as well would not compile.
         */
        public static final int station_item_station_text_red;
        public static final int sunday_saturday_color=0x7f0d02d0;
        public static final int switch_thumb_disabled_material_dark=0x7f0d02d1;
        public static final int switch_thumb_disabled_material_light=0x7f0d02d2;
        /**
         * switch_thumb_material_dark and switch_thumb_material_light are in the high run
         * (0x7f0d0367, 0x7f0d0368). The switch_thumb fields on either side of them are not.
         */
        public static final int switch_thumb_material_dark=0x7f0d0367;
        public static final int switch_thumb_material_light=0x7f0d0368;
        public static final int switch_thumb_normal_material_dark=0x7f0d02d3;
        public static final int switch_thumb_normal_material_light=0x7f0d02d4;
        /**
         * tab_font_color and tab_font_gray_color are in the high run too (0x7f0d036a, 0x7f0d036b).
         * The next field, tab_selected_text, goes back to 0x7f0d02d7.
         */
        public static final int tab_font_color=0x7f0d036a;
        public static final int tab_font_gray_color=0x7f0d036b;
        public static final int tab_selected_text=0x7f0d02d7;
        public static final int tab_unselected_text=0x7f0d02d8;
        /**
         * This is a blank final, like station_item_station_text_black. It is assigned in the
         * static block, so its value is not inlined into other classes and it cannot serve as a
         * case label. The same holds for the unavailable variant on the next line.
         */
        public static final int text_color_save_available;
        public static final int text_color_save_unavailable;
        public static final int tf_D_black=0x7f0d030c;
        public static final int tf_G_gray=0x7f0d030d;
        public static final int tf_Q_green=0x7f0d030e;
        public static final int tf_comment_count_bg_color=0x7f0d030f;
        public static final int tf_comment_floor_cycle_color=0x7f0d0310;
        public static final int tf_feedstream_bg=0x7f0d0313;
        public static final int tf_feedstream_divider=0x7f0d0314;
        public static final int tf_new_guide_goto_recommend_background=0x7f0d0315;
        public static final int tf_recommand_bg_color=0x7f0d0316;
        public static final int tf_recommand_bottom_btn_text_shadow_color=0x7f0d0317;
        public static final int tf_recommand_title_text_color=0x7f0d0318;
        public static final int tf_reply_background=0x7f0d0319;
        public static final int tf_spec_color_D=0x7f0d031a;
        public static final int third_grade_color=0x7f0d031b;
        public static final int tip_audio_recording=0x7f0d031c;
        public static final int tip_background_gray=0x7f0d031d;
        public static final int tip_gray=0x7f0d031e;
        public static final int titlebar_background=0x7f0d0321;
        public static final int titlebar_separator_gray=0x7f0d0322;
        public static final int toolbar_color=0x7f0d0328;
        public static final int top_grade_color=0x7f0d0329;
        public static final int transparent=0x7f0d032a;
        public static final int transparent_mask=0x7f0d032b;
        public static final int uik_A_orange=0x7f0d032d;
        public static final int uik_choice_divider=0x7f0d032e;
        public static final int uik_dialog_bg=0x7f0d032f;
        public static final int uik_divider_color=0x7f0d0330;
        public static final int uik_errorButtonBackgroud=0x7f0d0331;
        public static final int uik_errorButtonColor=0x7f0d0332;
        public static final int uik_errorIconColor=0x7f0d0333;
        public static final int uik_errorSubTitleColor=0x7f0d0334;
        public static final int uik_errorTitleColor=0x7f0d0335;
        public static final int uik_progressBackground=0x7f0d0336;
        public static final int uik_progressTextColor=0x7f0d0337;
        public static final int uik_ringColor=0x7f0d0338;
        public static final int uik_text_color=0x7f0d0339;
        public static final int uik_title_color=0x7f0d033a;
        public static final int uikit_A_orange=0x7f0d033b;
        public static final int uikit_B_A=0x7f0d033c;
        public static final int uikit_B_F=0x7f0d033d;
        public static final int uikit_C_white=0x7f0d033e;
        public static final int uikit_F_black_light_4=0x7f0d033f;
        public static final int uikit_G_black_light_5=0x7f0d0340;
        public static final int uikit_H_orange_light_1=0x7f0d0341;
        public static final int uikit_K_black_light_6=0x7f0d0342;
        public static final int uikit_transparent=0x7f0d0343;
        public static final int url_color=0x7f0d0344;
        public static final int vpi__background_holo_dark=0x7f0d0346;
        public static final int vpi__background_holo_light=0x7f0d0347;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0d0348;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0d0349;
        public static final int vpi__bright_foreground_holo_dark=0x7f0d034a;
        public static final int vpi__bright_foreground_holo_light=0x7f0d034b;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0d034c;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0d034d;
        /**
         * vpi__dark_theme and vpi__light_theme (0x7f0d036e, 0x7f0d036f) close the high run. They
         * are the largest values in this class. The vpi__ fields before them end at 0x7f0d034d.
         */
        public static final int vpi__dark_theme=0x7f0d036e;
        public static final int vpi__light_theme=0x7f0d036f;
        public static final int waiting_text_color=0x7f0d034e;
        public static final int white=0x7f0d034f;
        public static final int white_sixty_percent=0x7f0d0350;
        public static final int yellow=0x7f0d0352;

        static{
            // These four assignments run once, the first time Color2 is initialized. That happens
            // before any other class can read the fields, so outside readers always see the values
            // set here, never 0. Each blank final must be assigned exactly once. Removing a line
            // here, or adding a second assignment, is a compile error. The values fit between the
            // neighbouring fields in name order. station_item_station_text_black takes 0x7f0d02cd,
            // between snap_group_divider at 0x7f0d02ca and station_item_station_text_other at
            // 0x7f0d02ce.
            station_item_station_text_black=0x7f0d02cd;
            // 0x7f0d02cf lies between station_item_station_text_other at 0x7f0d02ce and
            // sunday_saturday_color at 0x7f0d02d0. It must stay different from both.
            station_item_station_text_red=0x7f0d02cf;
            // text_color_save_available and text_color_save_unavailable take 0x7f0d0308 and
            // 0x7f0d0309. Both lie between tab_unselected_text at 0x7f0d02d8 and tf_D_black at
            // 0x7f0d030c, and no other field in this class uses either value.
            text_color_save_available=0x7f0d0308;
            text_color_save_unavailable=0x7f0d0309;
        }
    }
}
