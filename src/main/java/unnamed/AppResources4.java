/*
 * Named int constants sit in five nested holder classes: colors, drawables, view ids, layouts and
 * strings, going by the class names. There are no methods and no logic, so callers only read the
 * fields. Most fields are compile-time constants, so javac copies their values into each class
 * that reads them. A few fields in each group are blank finals, set in that nested class's static
 * block; these are read at run time, and reading one first makes that nested class initialize.
 * Each group's values occupy their own numeric range, and no two groups' ranges overlap.
 */
package unnamed;

/**
 * Serves only as a namespace. It declares no fields of its own, and every nested class is static,
 * so no instance of this class is ever needed to reach the constants.
 */
public final class AppResources4
{
  /**
   * Holds every value between 2131558400 and 2131559279 inclusive, so a number outside that span
   * did not come from here. Fields are listed mostly by name, and values mostly rise with them,
   * but there are gaps and a high tail of entries from 2131559246 upward. Adjacent names therefore
   * do not guarantee adjacent values. Only the white field is a blank final. All the others are
   * constant variables, so editing one of their values has no effect on classes compiled earlier
   * until those classes are recompiled.
   */
  public static final class ColorRes
  {
    /**
     * The capitalised names come first and take the lowest values, rising by one per line from
     * 2131558400 for A up to 2131558484 for P. Code that reads these only by name is unaffected by
     * the ordering.
     */
    public static final int A = 2131558400;
    public static final int A_orange = 2131558401;
    public static final int B = 2131558402;
    public static final int B_A = 2131558403;
    public static final int B_B = 2131558404;
    public static final int B_C = 2131558405;
    public static final int B_D = 2131558406;
    public static final int B_E = 2131558407;
    public static final int B_F = 2131558408;
    public static final int B_G = 2131558409;
    public static final int B_H = 2131558410;
    public static final int B_black = 2131558411;
    public static final int B_black_30 = 2131558412;
    public static final int B_black_50 = 2131558413;
    public static final int B_black_85 = 2131558414;
    public static final int B_black_light_detail_card = 2131558415;
    public static final int B_black_light_mjsname = 2131558416;
    public static final int B_black_light_mjstxt = 2131558417;
    public static final int B_black_light_skutitle = 2131558418;
    public static final int B_black_prop_value = 2131558419;
    public static final int Begin = 2131558420;
    public static final int C = 2131558421;
    public static final int C1 = 2131558422;
    public static final int C2 = 2131558423;
    public static final int C3 = 2131558424;
    public static final int C4 = 2131558425;
    public static final int C_white = 2131558426;
    public static final int C_white_20 = 2131558427;
    public static final int C_white_70 = 2131558428;
    public static final int C_white_90 = 2131558429;
    public static final int D = 2131558430;
    public static final int D_black_light_1 = 2131558431;
    public static final int D_half_black_light_1 = 2131558432;
    public static final int E = 2131558433;
    public static final int E_30 = 2131558434;
    public static final int E_black_light_3 = 2131558435;
    public static final int F = 2131558436;
    public static final int F_A = 2131558437;
    public static final int F_B = 2131558438;
    public static final int F_C = 2131558439;
    public static final int F_D = 2131558440;
    public static final int F_E = 2131558441;
    public static final int F_F = 2131558442;
    public static final int F_G = 2131558443;
    public static final int F_Ga = 2131558444;
    public static final int F_H = 2131558445;
    public static final int F_I = 2131558446;
    public static final int F_J = 2131558447;
    public static final int F_K = 2131558448;
    public static final int F_L = 2131558449;
    public static final int F_M = 2131558450;
    public static final int F_black_light_4 = 2131558451;
    public static final int F_black_light_5 = 2131558452;
    public static final int G = 2131558453;
    public static final int G_black_light_30 = 2131558454;
    public static final int G_black_light_5 = 2131558455;
    public static final int Ga = 2131558456;
    public static final int H = 2131558457;
    public static final int H_orange_light_1 = 2131558458;
    public static final int I = 2131558459;
    public static final int I_green = 2131558460;
    public static final int J = 2131558461;
    public static final int J_half_orange_light_2 = 2131558462;
    public static final int J_orange_light_2 = 2131558463;
    public static final int K = 2131558464;
    public static final int K_black_light_6 = 2131558465;
    public static final int Ka = 2131558466;
    public static final int Kb = 2131558467;
    public static final int L = 2131558468;
    public static final int L_A = 2131558469;
    public static final int L_B = 2131558470;
    public static final int L_C = 2131558471;
    public static final int L_D = 2131558472;
    public static final int L_E = 2131558473;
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
    /**
     * There is a jump here. P is 2131558484 and P_black_light_8 is 2131558523, so the 38 numbers
     * from 2131558485 to 2131558522 belong to no field of this class. Arithmetic on neighbouring
     * values cannot be used to step from one entry to the next.
     */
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
     * This value, 2131559251, lies in the high tail far above its neighbours, 2131558536 just
     * before it and 2131558537 just after. Some entries in this class are numbered outside the
     * name order, and abc_color_highlight_material through abc_secondary_text_material_light mix
     * both stretches.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131559251;
    public static final int abc_background_cache_hint_selector_material_light = 2131559252;
    public static final int abc_color_highlight_material = 2131559253;
    /**
     * This entry returns to the main run at 2131558537, one above a_line. The abc_ entries with
     * values 2131558537 to 2131558544 are interleaved with the high-tail ones at 2131559251 to
     * 2131559260.
     */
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
    public static final int abc_subtitle_color = 2131558541;
    public static final int abc_title_color = 2131558542;
    public static final int accent_material_dark = 2131558543;
    public static final int accent_material_light = 2131558544;
    public static final int action_dot_num_bg_color = 2131558545;
    public static final int action_dot_num_line_color = 2131558546;
    public static final int action_icon_bg_color = 2131558547;
    public static final int action_num_color = 2131558548;
    /**
     * Here 2131558549 to 2131558553 are skipped after action_num_color, which is another gap in
     * this class's numbering.
     */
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
    public static final int black = 2131558588;
    public static final int blue = 2131558589;
    public static final int blue_m = 2131558590;
    public static final int bright_foreground_disabled_material_dark = 2131558592;
    public static final int bright_foreground_disabled_material_light = 2131558593;
    public static final int bright_foreground_inverse_material_dark = 2131558594;
    public static final int bright_foreground_inverse_material_light = 2131558595;
    public static final int bright_foreground_material_dark = 2131558596;
    public static final int bright_foreground_material_light = 2131558597;
    /**
     * The three button_*_color entries take 2131559263, 2131559264 and 2131559265 in the high
     * tail. The nearby button_material_* and button_red entries remain in the main run at
     * 2131558598 to 2131558600.
     */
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
    public static final int content_black = 2131558640;
    public static final int content_blue = 2131558641;
    public static final int content_dark = 2131558642;
    public static final int content_gray = 2131558643;
    public static final int content_orange = 2131558644;
    public static final int content_slogan = 2131558645;
    public static final int count_down_bg_color = 2131558646;
    /**
     * The cp_match_award_* entries run consecutively from 2131558647 to 2131558654, with each _bg
     * entry one below its matching _text entry. For example, win_bg is 2131558653 and win_text is
     * 2131558654.
     */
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
    /**
     * The default_*_indicator entries are not all consecutive: 2131558667 and 2131558670 are
     * skipped between the circle, line and title groups.
     */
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
    public static final int double11_default_icon = 2131558828;
    public static final int double11_msg_background = 2131558829;
    public static final int double11_msg_border = 2131558830;
    public static final int double11_msg_num = 2131558831;
    public static final int e = 2131558832;
    public static final int e_line = 2131558833;
    public static final int eeeeee = 2131558834;
    public static final int f0f0f0 = 2131558836;
    public static final int feedback_hint = 2131558837;
    public static final int float_button_bg = 2131558839;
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
    /**
     * The values run consecutively from 2131558854 to 2131558862, so guide_bg_colorN equals
     * 2131558854 plus N. For instance, guide_bg_color5 is 2131558859. This holds only for the nine
     * shown entries, and the class does nothing to keep it true.
     */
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
    /**
     * The three index_item_bg_N entries take 2131558875, 2131558876 and 2131558877, and
     * index_item_shadow follows at 2131558878.
     */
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
    /**
     * Values follow the text order of the names, not the numeric suffix. material_grey_50
     * (2131558925) therefore sits after material_grey_300 (2131558924) and before
     * material_grey_600 (2131558926), even though 50 is the smallest suffix.
     */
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
    public static final int order_list_guide_tip_bg = 2131559005;
    public static final int orderlistitem_tab = 2131559032;
    public static final int orderqueue_topay_entrance_bg = 2131559033;
    public static final int orderqueue_topay_entrance_pressed_bg = 2131559034;
    public static final int page_background = 2131559035;
    public static final int page_viewer_margin_color = 2131559036;
    /**
     * The percent_bar_* entries fill 2131559037 to 2131559040 consecutively.
     */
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
    public static final int sold_out = 2131559115;
    public static final int sunday_saturday_color = 2131559120;
    public static final int switch_thumb_disabled_material_dark = 2131559121;
    public static final int switch_thumb_disabled_material_light = 2131559122;
    /**
     * The switch_thumb_material_* pair takes 2131559271 and 2131559272 in the high tail. The
     * switch_thumb_disabled_* and switch_thumb_normal_* entries sit at 2131559121 to 2131559124,
     * so names that share a prefix can be far apart in value.
     */
    public static final int switch_thumb_material_dark = 2131559271;
    public static final int switch_thumb_material_light = 2131559272;
    public static final int switch_thumb_normal_material_dark = 2131559123;
    public static final int switch_thumb_normal_material_light = 2131559124;
    public static final int tab_indicator_text_selected = 2131559125;
    public static final int tab_indicator_text_unselected = 2131559126;
    public static final int tab_selected_text = 2131559127;
    public static final int tab_unselected_text = 2131559128;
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
    public static final int title_background = 2131559199;
    public static final int title_separate_line = 2131559200;
    public static final int titlebar_background = 2131559201;
    public static final int titlebar_separator_gray = 2131559202;
    public static final int toolbar_color = 2131559208;
    public static final int transparent = 2131559210;
    public static final int transparent_mask = 2131559211;
    /**
     * The uik_ and uikit_ entries form one unbroken run from 2131559213 through 2131559235, in
     * name order.
     */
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
    /**
     * The vpi__ entries use 2131559238 to 2131559245 consecutively, while vpi__dark_theme and
     * vpi__light_theme below sit apart at 2131559278 and 2131559279. Those two are the highest
     * values in this class.
     */
    public static final int vpi__background_holo_dark = 2131559238;
    public static final int vpi__background_holo_light = 2131559239;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131559240;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131559241;
    public static final int vpi__bright_foreground_holo_dark = 2131559242;
    public static final int vpi__bright_foreground_holo_light = 2131559243;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131559244;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131559245;
    public static final int vpi__dark_theme = 2131559278;
    public static final int vpi__light_theme = 2131559279;
    public static final int waiting_text_color = 2131559246;
    /**
     * This is a blank final, declared without an initializer. The Java rules require exactly one
     * assignment to it in this class's static initializer. Removing that assignment, or adding a
     * second one, stops the class from compiling. Because it is not a constant variable, it cannot
     * appear as a case label in a switch or as an annotation element value.
     */
    public static final int white;
    public static final int white_sixty_percent = 2131559248;

    /**
     * This block runs once, when ColorRes is initialized. Reading white is what triggers that
     * initialization, since reads of the constant-initialized fields are resolved at compile time
     * and do not initialize the class. Classes that read white fetch it from here at run time, so
     * a new value reaches them without recompiling them, unlike every other field in this class.
     */
    static
    {
      // The assigned value 2131559247 falls between waiting_text_color (2131559246) and
      // white_sixty_percent (2131559248), so it continues the same numbering as its named
      // neighbours.
      white = 2131559247;
    }
  }

  /**
   * Values lie between 2130837506 and 2130839102 inclusive, below every other group here. Five
   * fields are blank finals set in this class's static block; the rest are constant variables
   * copied into reading classes at compile time. Several names repeat names from ColorRes, such as
   * fresh_blue and transparent, but with different values. A bare copied name can therefore pick
   * the wrong group, and references should stay qualified by the nested class.
   */
  public static final class DrawableRes
  {
    /**
     * The 80 abc_ entries from here to abc_textfield_searchview_holo_light are consecutive, from
     * 2130837506 to 2130837585. The entry k lines below this one holds 2130837506 plus k; for
     * example, abc_list_longpressed_holo, 39 lines down, is 2130837545.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837506;
    public static final int abc_action_bar_item_background_material = 2130837507;
    public static final int abc_btn_borderless_material = 2130837508;
    public static final int abc_btn_check_material = 2130837509;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837510;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837511;
    public static final int abc_btn_colored_material = 2130837512;
    public static final int abc_btn_default_material = 2130837513;
    public static final int abc_btn_default_mtrl_shape = 2130837514;
    public static final int abc_btn_radio_material = 2130837515;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837516;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837517;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837518;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837519;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837520;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837521;
    public static final int abc_cab_background_internal_bg = 2130837522;
    public static final int abc_cab_background_top_material = 2130837523;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837524;
    public static final int abc_control_background_material = 2130837525;
    public static final int abc_dialog_material_background_dark = 2130837526;
    public static final int abc_dialog_material_background_light = 2130837527;
    public static final int abc_edit_text_material = 2130837528;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837529;
    public static final int abc_ic_clear_mtrl_alpha = 2130837530;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837531;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837533;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837534;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837535;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837536;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837537;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837538;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837539;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837540;
    public static final int abc_item_background_holo_dark = 2130837541;
    public static final int abc_item_background_holo_light = 2130837542;
    public static final int abc_list_divider_mtrl_alpha = 2130837543;
    public static final int abc_list_focused_holo = 2130837544;
    public static final int abc_list_longpressed_holo = 2130837545;
    public static final int abc_list_pressed_holo_dark = 2130837546;
    public static final int abc_list_pressed_holo_light = 2130837547;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837548;
    public static final int abc_list_selector_background_transition_holo_light = 2130837549;
    public static final int abc_list_selector_disabled_holo_dark = 2130837550;
    public static final int abc_list_selector_disabled_holo_light = 2130837551;
    public static final int abc_list_selector_holo_dark = 2130837552;
    public static final int abc_list_selector_holo_light = 2130837553;
    public static final int abc_menu_dropdown_panel_holo_light = 2130837554;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
    public static final int abc_over_flow_new_tag_bg = 2130837556;
    public static final int abc_over_flow_tip_bg = 2130837557;
    public static final int abc_popup_background_mtrl_mult = 2130837558;
    public static final int abc_ratingbar_full_material = 2130837559;
    public static final int abc_refresh = 2130837560;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837561;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837562;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837563;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837564;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837565;
    public static final int abc_search = 2130837566;
    public static final int abc_seekbar_thumb_material = 2130837567;
    public static final int abc_seekbar_track_material = 2130837568;
    public static final int abc_spinner_mtrl_am_alpha = 2130837569;
    public static final int abc_spinner_textfield_background_material = 2130837570;
    public static final int abc_switch_thumb_material = 2130837571;
    public static final int abc_switch_track_mtrl_alpha = 2130837572;
    public static final int abc_tab_indicator_material = 2130837573;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837574;
    public static final int abc_text_cursor_material = 2130837575;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837576;
    public static final int abc_textfield_default_mtrl_alpha = 2130837577;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837578;
    public static final int abc_textfield_search_default_holo_light = 2130837579;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837580;
    public static final int abc_textfield_search_material = 2130837581;
    public static final int abc_textfield_search_right_default_holo_light = 2130837582;
    public static final int abc_textfield_search_right_selected_holo_light = 2130837583;
    public static final int abc_textfield_search_selected_holo_light = 2130837584;
    public static final int abc_textfield_searchview_holo_light = 2130837585;
    /**
     * Here 2130837586 is skipped after the abc_ run ends at 2130837585.
     */
    public static final int action_dot_num_bg = 2130837587;
    public static final int action_more_num_bg = 2130837588;
    public static final int activated_background_indicator = 2130837590;
    public static final int add = 2130837591;
    public static final int addtofirstpage_bk = 2130837607;
    public static final int ali_info_dialog_button = 2130837612;
    public static final int android_icon_camera = 2130837701;
    public static final int android_icon_pic = 2130837702;
    public static final int appcompat_navigation_rainbow = 2130837703;
    public static final int arrow = 2130837704;
    public static final int arrow3 = 2130837705;
    public static final int arrow_down_hilight = 2130837706;
    public static final int arrow_expend = 2130837707;
    public static final int arrow_expend_right = 2130837708;
    public static final int arrow_expend_up = 2130837709;
    public static final int arrow_head = 2130837710;
    public static final int arrow_up = 2130837713;
    public static final int arrow_up_hilight = 2130837714;
    public static final int assispay = 2130837716;
    /**
     * This blank final gets 2130837777 in the static block below. That value lies between assispay
     * (2130837716) and b_rate_cap (2130837820), within this class's range.
     */
    public static final int atm_message_icon;
    public static final int b_rate_cap = 2130837820;
    public static final int b_rate_crown = 2130837821;
    public static final int b_rate_red = 2130837822;
    public static final int b_rate_yellow = 2130837823;
    public static final int back = 2130837824;
    public static final int back_to_top = 2130837829;
    public static final int banner_round_normal = 2130837831;
    public static final int banner_round_select = 2130837832;
    public static final int bg_line_timepicker = 2130837841;
    public static final int bg_more_frame = 2130837842;
    public static final int border_deep_gray_gray = 2130837861;
    public static final int border_deep_gray_transparent = 2130837862;
    public static final int border_deep_gray_white = 2130837863;
    public static final int border_gray_transparent = 2130837864;
    public static final int border_gray_white_round = 2130837865;
    public static final int border_orange_white = 2130837868;
    public static final int border_red_transparent = 2130837869;
    public static final int border_slogan_white = 2130837870;
    public static final int border_white_gray_round = 2130837871;
    public static final int btn_share_promotion_link = 2130837880;
    public static final int btn_white = 2130837882;
    public static final int button_abc = 2130837883;
    public static final int button_abc1 = 2130837884;
    public static final int button_abc1_on = 2130837885;
    public static final int button_abc_on = 2130837886;
    public static final int button_add = 2130837887;
    public static final int button_bg_cart_no_stroke = 2130837891;
    public static final int button_bg_cart_no_stroke_2 = 2130837892;
    public static final int button_bg_default = 2130837894;
    public static final int button_bg_del = 2130837895;
    public static final int button_bg_del_all = 2130837896;
    public static final int button_bg_dialog = 2130837897;
    public static final int button_bg_go_cart = 2130837898;
    public static final int button_bg_gray = 2130837899;
    public static final int button_bg_green = 2130837900;
    public static final int button_bg_normal = 2130837901;
    public static final int button_bg_normal_gray = 2130837902;
    public static final int button_bg_rect_trans_gray = 2130837903;
    public static final int button_bg_rect_trans_white = 2130837904;
    public static final int button_bg_rect_white_gray = 2130837905;
    public static final int button_bg_trans_gray = 2130837906;
    public static final int button_checked_orange = 2130837907;
    public static final int button_del = 2130837908;
    public static final int button_del_on = 2130837909;
    public static final int button_green = 2130837911;
    public static final int button_hollow = 2130837912;
    public static final int button_hollow_white = 2130837913;
    public static final int button_light_orange = 2130837914;
    public static final int button_more1 = 2130837915;
    public static final int button_more2 = 2130837916;
    public static final int button_orange = 2130837917;
    public static final int button_red = 2130837918;
    public static final int button_round = 2130837919;
    public static final int button_show = 2130837920;
    public static final int button_space = 2130837921;
    public static final int button_space_on = 2130837922;
    public static final int button_text_normal = 2130837923;
    public static final int button_white = 2130837924;
    /**
     * The run jumps from 2130837924 to 2130837930 here and continues with gaps up to checkbox_on
     * at 2130837983.
     */
    public static final int calendarsdk_default_icon = 2130837930;
    public static final int check_ok = 2130837972;
    public static final int checkbox = 2130837974;
    public static final int checkbox_cart_goods_on = 2130837977;
    public static final int checkbox_locked = 2130837978;
    public static final int checkbox_locked_unchecked = 2130837979;
    public static final int checkbox_normal = 2130837980;
    public static final int checkbox_on = 2130837983;
    public static final int checkcodeerr = 2130837987;
    public static final int circle = 2130837990;
    public static final int connecterrordialog_bt_cs = 2130837998;
    public static final int connectorer_white_bg = 2130837999;
    public static final int connectorerr_bg = 2130838000;
    public static final int content_bg_envsetting = 2130838001;
    public static final int count_down_text_background = 2130838004;
    public static final int cs_dw = 2130838005;
    public static final int cs_mn = 2130838006;
    public static final int downloading = 2130838139;
    public static final int drawer_shadow = 2130838140;
    public static final int edittext_clear_btn = 2130838143;
    public static final int empty_img = 2130838145;
    public static final int error_network = 2130838146;
    /**
     * This blank final is set to 2130838147 in the static block, between error_network
     * (2130838146) and error_no_order (2130838148). Its numbering matches its neighbours; the only
     * difference is how other classes read it.
     */
    public static final int error_no_message;
    public static final int error_no_order = 2130838148;
    public static final int error_search = 2130838149;
    /**
     * This blank final is set to 2130838150 in the static block, one below f001 (2130838151).
     */
    public static final int express_message_icon;
    /**
     * The 99 entries f001 to f099 are consecutive, from 2130838151 to 2130838249. Each one equals
     * 2130838150 plus its three-digit suffix, so f050 is 2130838200. Any code that computes one of
     * these from a number relies on that spacing, which nothing in this class enforces.
     */
    public static final int f001 = 2130838151;
    public static final int f002 = 2130838152;
    public static final int f003 = 2130838153;
    public static final int f004 = 2130838154;
    public static final int f005 = 2130838155;
    public static final int f006 = 2130838156;
    public static final int f007 = 2130838157;
    public static final int f008 = 2130838158;
    public static final int f009 = 2130838159;
    public static final int f010 = 2130838160;
    public static final int f011 = 2130838161;
    public static final int f012 = 2130838162;
    public static final int f013 = 2130838163;
    public static final int f014 = 2130838164;
    public static final int f015 = 2130838165;
    public static final int f016 = 2130838166;
    public static final int f017 = 2130838167;
    public static final int f018 = 2130838168;
    public static final int f019 = 2130838169;
    public static final int f020 = 2130838170;
    public static final int f021 = 2130838171;
    public static final int f022 = 2130838172;
    public static final int f023 = 2130838173;
    public static final int f024 = 2130838174;
    public static final int f025 = 2130838175;
    public static final int f026 = 2130838176;
    public static final int f027 = 2130838177;
    public static final int f028 = 2130838178;
    public static final int f029 = 2130838179;
    public static final int f030 = 2130838180;
    public static final int f031 = 2130838181;
    public static final int f032 = 2130838182;
    public static final int f033 = 2130838183;
    public static final int f034 = 2130838184;
    public static final int f035 = 2130838185;
    public static final int f036 = 2130838186;
    public static final int f037 = 2130838187;
    public static final int f038 = 2130838188;
    public static final int f039 = 2130838189;
    public static final int f040 = 2130838190;
    public static final int f041 = 2130838191;
    public static final int f042 = 2130838192;
    public static final int f043 = 2130838193;
    public static final int f044 = 2130838194;
    public static final int f045 = 2130838195;
    public static final int f046 = 2130838196;
    public static final int f047 = 2130838197;
    public static final int f048 = 2130838198;
    public static final int f049 = 2130838199;
    public static final int f050 = 2130838200;
    public static final int f051 = 2130838201;
    public static final int f052 = 2130838202;
    public static final int f053 = 2130838203;
    public static final int f054 = 2130838204;
    public static final int f055 = 2130838205;
    public static final int f056 = 2130838206;
    public static final int f057 = 2130838207;
    public static final int f058 = 2130838208;
    public static final int f059 = 2130838209;
    public static final int f060 = 2130838210;
    public static final int f061 = 2130838211;
    public static final int f062 = 2130838212;
    public static final int f063 = 2130838213;
    public static final int f064 = 2130838214;
    public static final int f065 = 2130838215;
    public static final int f066 = 2130838216;
    public static final int f067 = 2130838217;
    public static final int f068 = 2130838218;
    public static final int f069 = 2130838219;
    public static final int f070 = 2130838220;
    public static final int f071 = 2130838221;
    public static final int f072 = 2130838222;
    public static final int f073 = 2130838223;
    public static final int f074 = 2130838224;
    public static final int f075 = 2130838225;
    public static final int f076 = 2130838226;
    public static final int f077 = 2130838227;
    public static final int f078 = 2130838228;
    public static final int f079 = 2130838229;
    public static final int f080 = 2130838230;
    public static final int f081 = 2130838231;
    public static final int f082 = 2130838232;
    public static final int f083 = 2130838233;
    public static final int f084 = 2130838234;
    public static final int f085 = 2130838235;
    public static final int f086 = 2130838236;
    public static final int f087 = 2130838237;
    public static final int f088 = 2130838238;
    public static final int f089 = 2130838239;
    public static final int f090 = 2130838240;
    public static final int f091 = 2130838241;
    public static final int f092 = 2130838242;
    public static final int f093 = 2130838243;
    public static final int f094 = 2130838244;
    public static final int f095 = 2130838245;
    public static final int f096 = 2130838246;
    public static final int f097 = 2130838247;
    public static final int f098 = 2130838248;
    public static final int f099 = 2130838249;
    public static final int filter_icon_asc = 2130838255;
    public static final int filter_icon_desc = 2130838256;
    public static final int filter_icon_none = 2130838257;
    /**
     * This value, 2130839090, lies far outside its neighbours, filter_icon_none (2130838257) and
     * gallery_combtn_click (2130838267). It belongs to a high tail shared with light_yellow_bg
     * (2130839091) and notification_template_icon_bg (2130839102). ColorRes.fresh_blue is a
     * separate field with the value 2131558846.
     */
    public static final int fresh_blue = 2130839090;
    public static final int gallery_combtn_click = 2130838267;
    /**
     * Each guide_*_on value is one more than its guide_*_nm value in every pair shown: account
     * 2130838275/276, cart 277/278, discover 279/280, home 281/282, nearby 286/287 and tfaccount
     * 289/290. The numbers 2130838283 to 2130838285 are skipped before the nearby pair.
     */
    public static final int guide_account_nm = 2130838275;
    public static final int guide_account_on = 2130838276;
    public static final int guide_cart_nm = 2130838277;
    public static final int guide_cart_on = 2130838278;
    public static final int guide_discover_nm = 2130838279;
    public static final int guide_discover_on = 2130838280;
    public static final int guide_home_nm = 2130838281;
    public static final int guide_home_on = 2130838282;
    public static final int guide_nearby_nm = 2130838286;
    public static final int guide_nearby_on = 2130838287;
    public static final int guide_right_background = 2130838288;
    public static final int guide_tfaccount_nm = 2130838289;
    public static final int guide_tfaccount_on = 2130838290;
    public static final int home_message_unread_flow_bg = 2130838295;
    public static final int home_message_unread_nums_bg = 2130838296;
    public static final int ic_banner_avatar = 2130838340;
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
    public static final int light_yellow_bg = 2130839091;
    public static final int limit_icon_double12 = 2130838424;
    public static final int limit_icon_erronetwork_h = 2130838425;
    public static final int list_item_bg = 2130838426;
    public static final int listitem_pressed_gray_selector = 2130838433;
    public static final int ljcwbg = 2130838436;
    public static final int loading = 2130838437;
    /**
     * The numeric suffixes are ordered as text, not as numbers. The values run 1, 10, 13, 16, 19,
     * 4, 7, so loading_a_4 (2130838469) is larger than loading_a_19 (2130838468). Sorting these by
     * value does not give the order 1, 4, 7, 10.
     */
    public static final int loading_a_1 = 2130838464;
    public static final int loading_a_10 = 2130838465;
    public static final int loading_a_13 = 2130838466;
    public static final int loading_a_16 = 2130838467;
    public static final int loading_a_19 = 2130838468;
    public static final int loading_a_4 = 2130838469;
    public static final int loading_a_7 = 2130838470;
    /**
     * The loading_a_dark_* entries from 2130838471 to 2130838477 follow the same text ordering. So
     * do the loading_big_* entries from 2130838482 to 2130838488: _19 comes before _4 in both.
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
    public static final int loading_big_1 = 2130838482;
    public static final int loading_big_10 = 2130838483;
    public static final int loading_big_13 = 2130838484;
    public static final int loading_big_16 = 2130838485;
    public static final int loading_big_19 = 2130838486;
    public static final int loading_big_4 = 2130838487;
    public static final int loading_big_7 = 2130838488;
    public static final int loading_progressbar = 2130838509;
    public static final int menu_state = 2130838518;
    /**
     * This blank final is set to 2130838520 in the static block, one below
     * message_tab_icon_checked (2130838521) and two below message_tab_icon_normal (2130838522).
     */
    public static final int message_tab_icon;
    public static final int message_tab_icon_checked = 2130838521;
    public static final int message_tab_icon_normal = 2130838522;
    public static final int mobile_icon_help = 2130838559;
    public static final int mtopsdk_checkcode_button_normal = 2130838563;
    public static final int mtopsdk_checkcode_logo = 2130838564;
    public static final int network_unavailable_white = 2130838591;
    public static final int next = 2130838593;
    public static final int no_content = 2130838594;
    public static final int nopic = 2130838597;
    public static final int notification_template_icon_bg = 2130839102;
    public static final int picture_load = 2130838670;
    public static final int popup_menu_bottom_item_bg = 2130838680;
    public static final int popup_menu_item_bg = 2130838681;
    public static final int popup_menu_middle_item_bg = 2130838682;
    public static final int popup_menu_top_item_bg = 2130838683;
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
    public static final int separator_bottom_background = 2130838788;
    /**
     * The shape_button_* values run from 2130838807 to 2130838814, then skip 2130838815 to
     * 2130838820 before shape_button_normal_ds at 2130838821.
     */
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
    /**
     * The share_* entries from share_btn_nor to share_weixin_pengyou run from 2130838834 to
     * 2130838840. sharetao then skips to 2130838842.
     */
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
    /**
     * The three star_* entries take 2130838881, 2130838882 and 2130838883.
     */
    public static final int star_bad = 2130838881;
    public static final int star_good = 2130838882;
    public static final int star_null = 2130838883;
    public static final int tao_mag_icon = 2130838931;
    public static final int taoapp_icon_alpha0 = 2130838932;
    public static final int tb_bg_actionbar = 2130838978;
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
    public static final int text_1111 = 2130839017;
    public static final int text_1111_selected = 2130839018;
    public static final int tmall_badge_logo = 2130839025;
    public static final int toast_background = 2130839026;
    public static final int toast_error = 2130839027;
    public static final int toast_info = 2130839028;
    public static final int toast_success = 2130839029;
    /**
     * This blank final is set to 2130839030 in the static block, between toast_success
     * (2130839029) and transparent (2130839031).
     */
    public static final int transaction_message_icon;
    /**
     * This shares its name with ColorRes.transparent (2131559210), but the two are different
     * fields with different values.
     */
    public static final int transparent = 2130839031;
    public static final int tupian_bg = 2130839033;
    public static final int tupian_bg1 = 2130839034;
    public static final int tupian_bg_tmall = 2130839035;
    /**
     * The uik_ and uikit_ drawables form one unbroken run, from 2130839036 to 2130839057.
     */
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
    /**
     * The vpi__tab_* entries run consecutively from 2130839068 to 2130839074.
     */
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

    /**
     * This block runs once, on the first read of any of the five blank finals above. No assignment
     * reads another field, so the order of the statements does not change any result.
     */
    static
    {
      atm_message_icon = 2130837777;
      error_no_message = 2130838147;
      express_message_icon = 2130838150;
      message_tab_icon = 2130838520;
      transaction_message_icon = 2130839030;
    }
  }

  /**
   * Values lie between 2131689473 and 2131691542 inclusive. Twenty-three fields are blank finals
   * assigned in the static block at the end of this class. As in the other groups, those 23 cannot
   * serve as switch case labels, while the rest can.
   */
  public static final class IdRes
  {
    /**
     * The fifteen TBDialog_ entries fill 2131691375 to 2131691389 with no gaps, but not in name
     * order. TBDialog_content_ly is the lowest at 2131691375, and TBDialog_buttons is 2131691381.
     */
    public static final int TBDialog_buttons = 2131691381;
    public static final int TBDialog_buttons_Cancel = 2131691382;
    public static final int TBDialog_buttons_Neutral = 2131691383;
    public static final int TBDialog_buttons_OK = 2131691384;
    public static final int TBDialog_buttons_bg = 2131691379;
    public static final int TBDialog_buttons_line = 2131691380;
    public static final int TBDialog_content_coustom = 2131691376;
    public static final int TBDialog_content_ly = 2131691375;
    public static final int TBDialog_content_message = 2131691378;
    public static final int TBDialog_icon = 2131691377;
    public static final int TBDialog_mobilephone_assistant = 2131691385;
    public static final int TBDialog_mobilephone_assistant_pic = 2131691387;
    public static final int TBDialog_mobilephone_assistant_relative = 2131691386;
    public static final int TBDialog_mobilephone_assistant_text1 = 2131691388;
    public static final int TBDialog_mobilephone_assistant_text2 = 2131691389;
    public static final int abc_fragment_container = 2131689677;
    public static final int action0 = 2131690894;
    public static final int action_bar = 2131689689;
    public static final int action_bar_activity_content = 2131689473;
    public static final int action_bar_container = 2131689688;
    public static final int action_bar_root = 2131689684;
    public static final int action_bar_spinner = 2131689474;
    public static final int action_bar_subtitle = 2131689659;
    public static final int action_bar_title = 2131689658;
    public static final int action_button = 2131690024;
    public static final int action_clear = 2131691542;
    public static final int action_context_bar = 2131689690;
    public static final int action_divider = 2131690898;
    public static final int action_main = 2131691534;
    public static final int action_menu_divider = 2131689475;
    public static final int action_menu_presenter = 2131689476;
    public static final int action_mode_bar = 2131689686;
    public static final int action_mode_bar_stub = 2131689685;
    public static final int action_mode_close_button = 2131689660;
    public static final int action_public_msg = 2131691532;
    public static final int action_service = 2131691535;
    public static final int action_settings = 2131691531;
    public static final int action_ww = 2131691533;
    public static final int activity_chooser_view_content = 2131689661;
    public static final int activity_safemode_btn_fix = 2131689754;
    public static final int activity_safemode_btn_skip = 2131689756;
    public static final int activity_safemode_iv_progress = 2131689755;
    public static final int afterRelease = 2131689583;
    /**
     * This blank final gets 2131691455 in the static block. That is one below message_title
     * (2131691456), message_time (2131691457) and message_info (2131691458), which are also blank
     * finals, so the four form one consecutive stretch.
     */
    public static final int alarm;
    public static final int alertTitle = 2131689670;
    public static final int always = 2131689570;
    public static final int appcompat_new_tag = 2131689681;
    public static final int auto_focus = 2131689477;
    /**
     * This blank final is set to 2131689814. StringRes.back is a different field, with the value
     * 2131165547.
     */
    public static final int back;
    public static final int backgroundLayout = 2131691475;
    public static final int banner_container = 2131691463;
    public static final int banner_indicator = 2131691464;
    public static final int banner_pic = 2131690020;
    public static final int bar_search = 2131691208;
    public static final int barrier_main = 2131690021;
    public static final int beginning = 2131689566;
    public static final int bevel = 2131689564;
    public static final int big_gallery = 2131690441;
    public static final int big_gallery_index = 2131690440;
    public static final int bold = 2131689518;
    public static final int bold_italic = 2131689519;
    public static final int bottom = 2131689567;
    public static final int browser_fragment_layout = 2131690662;
    public static final int btn_unread_msg = 2131691199;
    public static final int buffer = 2131689522;
    public static final int butt = 2131689561;
    public static final int buttonPanel = 2131689665;
    public static final int button_dialog = 2131690761;
    public static final int button_image = 2131690710;
    public static final int button_label = 2131690711;
    public static final int button_overflow = 2131689478;
    public static final int buttons = 2131690239;
    public static final int cancel = 2131689778;
    public static final int cancel_action = 2131690895;
    public static final int center = 2131689568;
    public static final int charCounter = 2131689556;
    public static final int checkbox = 2131689679;
    public static final int checked = 2131691467;
    public static final int childList = 2131691478;
    public static final int chronometer = 2131690528;
    public static final int collapseActionView = 2131689571;
    public static final int content;
    public static final int contentPanel = 2131689671;
    public static final int copy_goto = 2131691373;
    public static final int copy_icon_font = 2131691371;
    public static final int copy_image = 2131691370;
    public static final int copy_right_layout = 2131691372;
    public static final int copy_text = 2131691374;
    public static final int custom = 2131689598;
    public static final int customPanel = 2131689676;
    public static final int debug_info = 2131690023;
    public static final int debug_scroll = 2131690022;
    public static final int decode = 2131689480;
    public static final int decode_failed = 2131689481;
    public static final int decode_succeeded = 2131689482;
    public static final int decor_content_parent = 2131689687;
    public static final int default_activity_button = 2131689663;
    public static final int detail_content = 2131690025;
    public static final int detail_menu_share_id = 2131689483;
    public static final int detentResultTitle = 2131690595;
    public static final int detentResultValue = 2131690596;
    public static final int detention_result_List = 2131690597;
    public static final int determinate = 2131689523;
    public static final int dialog_content = 2131689773;
    public static final int dialog_left_button = 2131689774;
    public static final int dialog_mid_button = 2131689775;
    public static final int dialog_right_button = 2131689776;
    public static final int dialog_title = 2131689772;
    public static final int disableHome = 2131689530;
    public static final int divider = 2131690342;
    public static final int edit_del_btn = 2131691207;
    public static final int edit_query = 2131689691;
    public static final int empty = 2131690821;
    public static final int empty_bg_layout = 2131690602;
    public static final int empty_bg_relative = 2131690603;
    public static final int empty_bg_tip = 2131690605;
    public static final int empty_image = 2131690604;
    public static final int end = 2131689552;
    public static final int end_padder = 2131690902;
    public static final int error_button = 2131691471;
    public static final int error_icon = 2131690158;
    public static final int error_layout = 2131689769;
    public static final int error_subTitle = 2131691470;
    public static final int error_text = 2131691468;
    public static final int error_title = 2131691469;
    public static final int error_view;
    public static final int errortext = 2131690237;
    public static final int expand_activities_button = 2131689662;
    public static final int expanded_menu = 2131689678;
    /**
     * The express_ view ids fill 2131690606 to 2131690613 consecutively: title_time 606, zone 607,
     * message_title 608, item_icon 609, message_info 610, num_text 611, num 612, message_detail
     * 613. Of these eight, only express_num_text has its value inline.
     */
    public static final int express_item_icon;
    public static final int express_message_detail;
    public static final int express_message_info;
    public static final int express_message_title;
    public static final int express_num;
    public static final int express_num_text = 2131690611;
    public static final int express_title_time;
    public static final int express_zone;
    public static final int filter_child_text = 2131691483;
    public static final int filter_group_text = 2131691485;
    public static final int fixed = 2131689587;
    public static final int groupList = 2131691477;
    public static final int head_arrowImageView = 2131691506;
    public static final int head_contentLayout = 2131691502;
    public static final int head_lastUpdatedTextView = 2131691505;
    public static final int head_progressBar = 2131691507;
    public static final int head_tipsTextView = 2131691504;
    public static final int helper = 2131689557;
    public static final int helperWithError = 2131689558;
    public static final int home = 2131689489;
    public static final int homeAsUp = 2131689531;
    public static final int horizontal = 2131689526;
    public static final int hour = 2131689589;
    public static final int hour_label = 2131690706;
    public static final int icon = 2131689664;
    public static final int ifRoom = 2131689572;
    public static final int image = 2131689612;
    public static final int imageView = 2131690238;
    public static final int image_choice = 2131691479;
    public static final int image_content = 2131689632;
    public static final int images = 2131689606;
    public static final int img = 2131691486;
    public static final int img_desc = 2131691482;
    public static final int img_desc_layout = 2131691480;
    public static final int imgv_point = 2131690850;
    public static final int indeterminate = 2131689524;
    public static final int indicator = 2131689852;
    public static final int info = 2131690901;
    public static final int introduction = 2131690759;
    public static final int italic = 2131689520;
    public static final int iv_name = 2131690848;
    public static final int limit_11_icon_view = 2131690817;
    public static final int limit_11_progressbar = 2131690818;
    public static final int limit_11_refresh_view = 2131690820;
    public static final int limit_11_tip_view = 2131690819;
    public static final int limit_default_refresh_view = 2131690823;
    public static final int line = 2131690137;
    public static final int line1 = 2131690059;
    public static final int line3 = 2131690900;
    public static final int list;
    public static final int listLayout = 2131691476;
    public static final int listMode = 2131689528;
    public static final int list_item = 2131689601;
    public static final int list_item_cb_check = 2131690828;
    public static final int list_item_tv_bundle_name = 2131690826;
    public static final int list_item_tv_bundle_size = 2131690827;
    public static final int ll_navigation_tab_layout = 2131690748;
    public static final int locale = 2131689542;
    public static final int ltr = 2131689543;
    public static final int main_gallerybig = 2131690439;
    public static final int marquee = 2131689553;
    public static final int mask_layout = 2131690833;
    public static final int mask_layout_transparent = 2131690834;
    public static final int match_parent = 2131689585;
    public static final int match_view = 2131689578;
    public static final int media_actions = 2131690897;
    public static final int menu_and_navigation_bar_container = 2131689747;
    public static final int message_info;
    public static final int message_time;
    public static final int message_title;
    public static final int middle = 2131689554;
    public static final int minute = 2131689590;
    public static final int minute_label = 2131690707;
    public static final int miter = 2131689565;
    public static final int mobile_zone_help = 2131690764;
    /**
     * The five mtopsdk_ ids fill 2131690842 to 2131690846, in the order logo, image view, change
     * button, input, confirm, which differs from their name order.
     */
    public static final int mtopsdk_change_checkcode_btn = 2131690844;
    public static final int mtopsdk_checkcode_imageview = 2131690843;
    public static final int mtopsdk_checkcode_input_edittxt = 2131690845;
    public static final int mtopsdk_checkcode_logo_imageview = 2131690842;
    public static final int mtopsdk_confirm_checkcode_btn = 2131690846;
    public static final int multi = 2131689559;
    public static final int multiply = 2131689537;
    public static final int my_title;
    public static final int navigation_bar_content = 2131689746;
    public static final int navigation_bar_root = 2131689745;
    public static final int navigation_bar_view = 2131689491;
    public static final int navigation_bg = 2131690746;
    public static final int navigation_line = 2131690747;
    public static final int navigation_to_account = 2131691540;
    public static final int navigation_to_cart = 2131691539;
    public static final int navigation_to_main = 2131691536;
    public static final int navigation_to_service = 2131691538;
    public static final int navigation_to_weitao = 2131691537;
    public static final int neterror_popu = 2131690236;
    public static final int never = 2131689573;
    public static final int next = 2131690754;
    public static final int no_content_image = 2131691460;
    public static final int no_content_info = 2131691461;
    public static final int no_content_tip = 2131691459;
    public static final int none = 2131689532;
    public static final int normal = 2131689521;
    public static final int oval = 2131689579;
    public static final int page_num = 2131691481;
    public static final int parentPanel = 2131689667;
    public static final int progress = 2131689613;
    public static final int progress_circular = 2131689492;
    public static final int progress_horizontal = 2131689493;
    public static final int progressbar = 2131691487;
    public static final int query = 2131689525;
    public static final int quit = 2131689494;
    public static final int radio = 2131689682;
    public static final int rectangle = 2131689580;
    public static final int refresh = 2131690241;
    public static final int restart_preview = 2131689495;
    public static final int retry = 2131691462;
    public static final int return_scan_result = 2131689496;
    /**
     * This blank final is set to 2131689551, just below end (2131689552), marquee (2131689553),
     * middle (2131689554) and start (2131689555).
     */
    public static final int right;
    public static final int right_image = 2131690756;
    public static final int right_image_badge = 2131690757;
    public static final int right_image_content = 2131690755;
    public static final int root = 2131691484;
    public static final int round = 2131689562;
    public static final int rtl = 2131689544;
    public static final int safemode_detail = 2131689753;
    public static final int screen = 2131689538;
    public static final int scroll = 2131689588;
    public static final int scrollIndicatorDown = 2131689675;
    public static final int scrollIndicatorUp = 2131689672;
    public static final int scrollView = 2131689673;
    /**
     * The search_ ids from 2131689692 to 2131689702 form one block that includes submit_area
     * (2131689700), listed much further down. search_icon at 2131691205 lies outside that block.
     */
    public static final int search_badge = 2131689693;
    public static final int search_bar = 2131689692;
    public static final int search_button = 2131689694;
    public static final int search_close_btn = 2131689699;
    public static final int search_edit_frame = 2131689695;
    public static final int search_go_btn = 2131689701;
    public static final int search_icon = 2131691205;
    public static final int search_mag_icon = 2131689696;
    public static final int search_plate = 2131689697;
    public static final int search_src_text = 2131689698;
    public static final int search_voice_btn = 2131689702;
    public static final int searchbar = 2131691204;
    /**
     * searchbar_inner (2131691490) lies inside the uikit_ run further down, which spans 2131691489
     * to 2131691494.
     */
    public static final int searchbar_inner = 2131691490;
    public static final int searchdoor_tabs = 2131691488;
    public static final int searchedit = 2131691206;
    public static final int second_label = 2131690708;
    public static final int select_dialog_listview = 2131689703;
    public static final int selected_view = 2131689500;
    public static final int separater_line = 2131690763;
    public static final int set = 2131690240;
    public static final int shortcut = 2131689680;
    public static final int showCustom = 2131689533;
    public static final int showHome = 2131689534;
    public static final int showTitle = 2131689535;
    public static final int single = 2131689560;
    public static final int spacer = 2131689666;
    public static final int split_action_bar = 2131689502;
    public static final int square = 2131689563;
    public static final int src_atop = 2131689539;
    public static final int src_in = 2131689540;
    public static final int src_over = 2131689541;
    public static final int start = 2131689555;
    public static final int status_bar_latest_event_content = 2131690896;
    public static final int submit_area = 2131689700;
    public static final int tabArrow = 2131691473;
    public static final int tabLabel = 2131691472;
    public static final int tabLayout = 2131691474;
    public static final int tabMode = 2131689529;
    /**
     * The three tag_for_* entries are consecutive, from 2131689503 to 2131689505.
     */
    public static final int tag_for_attach_property = 2131689503;
    public static final int tag_for_binding_data_object = 2131689504;
    public static final int tag_for_view_binding = 2131689505;
    public static final int tb_dialog_item_txt = 2131691390;
    public static final int tb_progressbardialog_bar = 2131691391;
    public static final int tb_progressbardialog_message = 2131691392;
    public static final int text = 2131689600;
    public static final int text2 = 2131690899;
    public static final int textView = 2131691203;
    public static final int textView2 = 2131691200;
    public static final int textView3 = 2131691210;
    public static final int textView4 = 2131691209;
    /**
     * This entry comes after textView4 even though "textS" sorts before "textV" by character code,
     * so the name order in this class is not strict.
     */
    public static final int textSpacerNoButtons = 2131689674;
    public static final int text_content = 2131690851;
    public static final int text_dialog = 2131690760;
    public static final int text_progress = 2131689777;
    public static final int time = 2131689838;
    public static final int tip = 2131689683;
    /**
     * This blank final is set to 2131689609, directly after title_bar (2131689607) and
     * title_leftbtn (2131689608).
     */
    public static final int title;
    public static final int title_bar = 2131689607;
    public static final int title_leftbtn = 2131689608;
    public static final int title_template = 2131689669;
    public static final int top = 2131689569;
    public static final int topPanel = 2131689668;
    public static final int top_fragment_container = 2131689748;
    public static final int touch = 2131689581;
    public static final int transaction_message_detail;
    public static final int transaction_message_info;
    public static final int transaction_message_title;
    public static final int transaction_title_time;
    public static final int transaction_zone;
    public static final int triangle = 2131689591;
    public static final int tvErrorMsg = 2131690822;
    public static final int tv_name = 2131690847;
    public static final int tv_num = 2131690849;
    public static final int tv_title = 2131689649;
    public static final int tv_unreadmsg_num = 2131691202;
    public static final int tv_unreadmsg_point = 2131691201;
    public static final int uik_circularProgress = 2131691465;
    public static final int uik_errorButtonNag = 2131689509;
    public static final int uik_errorButtonPos = 2131689510;
    public static final int uik_item_pic = 2131689511;
    public static final int uik_item_title = 2131689512;
    public static final int uik_progressText = 2131691466;
    public static final int uikit_edit_del_btn = 2131691492;
    public static final int uikit_searchbar = 2131691489;
    public static final int uikit_searchbtn = 2131691494;
    public static final int uikit_searchbtn_container = 2131691493;
    public static final int uikit_searchedit = 2131691491;
    public static final int underline = 2131689592;
    public static final int untilRelease = 2131689584;
    public static final int up = 2131689513;
    public static final int useLogo = 2131689536;
    public static final int ut_name = 2131689514;
    public static final int ut_param = 2131689515;
    public static final int vertical = 2131689527;
    /**
     * The footer ids use 2131691499 to 2131691501. The head_ ids use 2131691502 and 2131691504 to
     * 2131691507, with xlistview_header_text taking 2131691503 between them.
     */
    public static final int view_pull_footer_content = 2131691499;
    public static final int view_pull_footer_hint_textview = 2131691501;
    public static final int view_pull_footer_progressbar = 2131691500;
    public static final int viewpager = 2131690885;
    public static final int wangwang_zone_help = 2131690762;
    public static final int wave = 2131689582;
    public static final int web_view = 2131689750;
    public static final int withText = 2131689574;
    public static final int wrap_content = 2131689586;
    public static final int ww_download_btn_id = 2131689517;
    public static final int xlistview_header_text = 2131691503;

    /**
     * Runs once, on the first read of any of the 23 blank finals. Each field here is assigned
     * exactly once and no statement reads another field, so the order of the lines carries no
     * meaning.
     */
    static
    {
      alarm = 2131691455;
      back = 2131689814;
      content = 2131690001;
      error_view = 2131690722;
      express_item_icon = 2131690609;
      express_message_detail = 2131690613;
      express_message_info = 2131690610;
      express_message_title = 2131690608;
      express_num = 2131690612;
      express_title_time = 2131690606;
      express_zone = 2131690607;
      // list is set to 2131689734, apart from the express_ and transaction_ stretches assigned
      // around it.
      list = 2131689734;
      message_info = 2131691458;
      message_time = 2131691457;
      message_title = 2131691456;
      my_title = 2131689704;
      right = 2131689551;
      title = 2131689609;
      // The transaction_ ids fill 2131691444 to 2131691448: title_time 444, zone 445,
      // message_title 446, message_info 447, message_detail 448.
      transaction_message_detail = 2131691448;
      transaction_message_info = 2131691447;
      transaction_message_title = 2131691446;
      transaction_title_time = 2131691444;
      transaction_zone = 2131691445;
    }
  }

  /**
   * Values lie between 2130903048 and 2130903677 inclusive, between DrawableRes and StringRes.
   * Five fields are blank finals set in this class's static block.
   */
  public static final class LayoutRes
  {
    /**
     * The thirty abc_ layouts are consecutive, from 2130903048 to 2130903077. The entry k lines
     * below here holds 2130903048 plus k; for example, abc_list_menu_item_icon, 15 lines down, is
     * 2130903063.
     */
    public static final int abc_action_bar_title_item = 2130903048;
    public static final int abc_action_bar_up_container = 2130903049;
    public static final int abc_action_bar_view_list_nav_layout = 2130903050;
    public static final int abc_action_menu_item_layout = 2130903051;
    public static final int abc_action_menu_layout = 2130903052;
    public static final int abc_action_mode_bar = 2130903053;
    public static final int abc_action_mode_close_item_material = 2130903054;
    public static final int abc_activity_chooser_view = 2130903055;
    public static final int abc_activity_chooser_view_list_item = 2130903056;
    public static final int abc_alert_dialog_button_bar_material = 2130903057;
    public static final int abc_alert_dialog_material = 2130903058;
    public static final int abc_container_layout = 2130903059;
    public static final int abc_dialog_title_material = 2130903060;
    public static final int abc_expanded_menu_layout = 2130903061;
    public static final int abc_list_menu_item_checkbox = 2130903062;
    public static final int abc_list_menu_item_icon = 2130903063;
    public static final int abc_list_menu_item_layout = 2130903064;
    public static final int abc_list_menu_item_new_tag = 2130903065;
    public static final int abc_list_menu_item_radio = 2130903066;
    public static final int abc_list_menu_item_text_icon = 2130903067;
    public static final int abc_list_menu_item_tip = 2130903068;
    public static final int abc_list_menu_item_tip_nonum = 2130903069;
    public static final int abc_popup_menu_item_layout = 2130903070;
    public static final int abc_screen_content_include = 2130903071;
    public static final int abc_screen_simple = 2130903072;
    public static final int abc_screen_simple_overlay_action_mode = 2130903073;
    public static final int abc_screen_toolbar = 2130903074;
    public static final int abc_search_dropdown_item_icons_2line = 2130903075;
    public static final int abc_search_view = 2130903076;
    public static final int abc_select_dialog_material = 2130903077;
    public static final int activity_navigation_bar = 2130903089;
    public static final int activity_safemode = 2130903093;
    public static final int ali_customer_dialog = 2130903099;
    public static final int ali_progress_dialog = 2130903100;
    public static final int banner_item = 2130903152;
    public static final int barrier_detail_main = 2130903153;
    public static final int base_view_error = 2130903154;
    public static final int connecterror_layout = 2130903202;
    public static final int detention_result_listunit_layout = 2130903338;
    public static final int detention_result_view = 2130903339;
    public static final int empty_bg_layout = 2130903343;
    /**
     * This blank final is set to 2130903345, between empty_bg_layout (2130903343) and
     * fragment_count_down_text (2130903364).
     */
    public static final int express_message_item;
    public static final int fragment_count_down_text = 2130903364;
    public static final int fragment_html_page = 2130903366;
    public static final int fragment_image_button = 2130903367;
    /**
     * This blank final is set to 2130903370, between fragment_image_button (2130903367) and
     * fragment_navigation_bar (2130903373).
     */
    public static final int fragment_message;
    public static final int fragment_navigation_bar = 2130903373;
    public static final int fragment_text_title = 2130903377;
    public static final int gallary_viewpage = 2130903378;
    public static final int guide_mask_tip = 2130903380;
    public static final int help_dialog = 2130903381;
    public static final int help_popupwindow = 2130903382;
    public static final int image_preview = 2130903388;
    public static final int image_preview_item = 2130903389;
    public static final int limit_11_view = 2130903401;
    public static final int limit_default_view = 2130903402;
    public static final int list_item_bundle_list = 2130903405;
    public static final int loading_mask_layout = 2130903407;
    public static final int loading_mask_layout_transparent = 2130903408;
    /**
     * This blank final is set to 2130903410, after loading_mask_layout_transparent (2130903408).
     */
    public static final int message_layout_container;
    public static final int mtopsdk_checkcode_validate = 2130903416;
    public static final int navigation_bar_icon = 2130903418;
    public static final int notification_media_action = 2130903429;
    public static final int notification_media_cancel_action = 2130903430;
    /**
     * The notification_ layouts from notification_media_action to notification_template_part_time
     * run consecutively from 2130903429 to 2130903436.
     */
    public static final int notification_template_big_media = 2130903431;
    public static final int notification_template_big_media_narrow = 2130903432;
    public static final int notification_template_lines = 2130903433;
    public static final int notification_template_media = 2130903434;
    public static final int notification_template_part_chronometer = 2130903435;
    public static final int notification_template_part_time = 2130903436;
    public static final int progress = 2130903506;
    public static final int search_layout_fragment = 2130903560;
    public static final int select_dialog_item_material = 2130903573;
    public static final int select_dialog_multichoice_material = 2130903574;
    public static final int select_dialog_singlechoice_material = 2130903575;
    public static final int separator = 2130903576;
    public static final int separator_deep = 2130903577;
    public static final int separator_light = 2130903578;
    public static final int separator_vertical = 2130903579;
    public static final int support_simple_spinner_dropdown_item = 2130903587;
    public static final int tb_copy_guide_dialog = 2130903612;
    public static final int tb_dialog_frame = 2130903613;
    public static final int tb_dialog_item = 2130903614;
    public static final int tb_dialog_list_item_single_choice = 2130903615;
    public static final int tb_dialog_list_item_single_choice_cancel_order = 2130903616;
    public static final int tb_dialog_progress = 2130903617;
    public static final int toast_image_text_tip = 2130903632;
    /**
     * These two blank finals are set to 2130903633 and 2130903638 in the static block.
     * ui_message_listitem therefore sits just below ui_no_content_tip (2130903639).
     */
    public static final int transaction_message_item;
    public static final int ui_message_listitem;
    public static final int ui_no_content_tip = 2130903639;
    public static final int ui_separater_dashline = 2130903640;
    public static final int ui_separater_line = 2130903641;
    public static final int ui_view_banner = 2130903645;
    /**
     * The uik_ and uikit_ layouts from uik_banner to uikit_search_view run consecutively from
     * 2130903646 to 2130903664.
     */
    public static final int uik_banner = 2130903646;
    public static final int uik_choice_divider = 2130903647;
    public static final int uik_circular_progress = 2130903648;
    public static final int uik_edit_multiple_choice = 2130903649;
    public static final int uik_error = 2130903650;
    public static final int uik_error_button = 2130903651;
    public static final int uik_filter_tab = 2130903652;
    public static final int uik_fragment_filter = 2130903653;
    public static final int uik_grid_base_item = 2130903654;
    public static final int uik_image_save_choice = 2130903655;
    public static final int uik_image_save_dialog = 2130903656;
    public static final int uik_imageviewer_dialog = 2130903657;
    public static final int uik_list_base_item = 2130903658;
    public static final int uik_listitem_filter_child = 2130903659;
    public static final int uik_listitem_filter_group = 2130903660;
    public static final int uik_newbie_hint_fragment = 2130903661;
    public static final int uik_zoom_image = 2130903662;
    public static final int uik_zoom_page_item = 2130903663;
    public static final int uikit_search_view = 2130903664;
    public static final int view_pull_footer = 2130903668;
    public static final int view_pull_head = 2130903669;
    public static final int view_text_title = 2130903670;
    public static final int web_activity = 2130903672;
    public static final int wvfragementcontainer = 2130903677;

    /**
     * Runs once, on the first read of any of the five blank finals. The other layout fields are
     * reached without initializing this class.
     */
    static
    {
      express_message_item = 2130903345;
      fragment_message = 2130903370;
      message_layout_container = 2130903410;
      transaction_message_item = 2130903633;
      ui_message_listitem = 2130903638;
    }
  }

  /**
   * Values lie between 2131165184 and 2131167400 inclusive, above LayoutRes and below ColorRes.
   * Ten fields are blank finals assigned in this class's static block. Names differing only in
   * case, such as Cancel and cancel, are separate fields with unrelated values.
   */
  public static final class StringRes
  {
    /**
     * The eight capitalised entries run consecutively, from 2131166212 to 2131166219. Cancel
     * (2131166212) is not the same field as cancel (2131165564) further down.
     */
    public static final int Cancel = 2131166212;
    public static final int CancelNow = 2131166213;
    public static final int DATA_ERROR = 2131166214;
    public static final int Ensure = 2131166215;
    public static final int LoadUrlFromTms = 2131166216;
    public static final int MIDDLEWARE_CONFIG_PHENIX_DECODER = 2131166217;
    public static final int MIDDLEWARE_CONFIG_UIKIT_DECIDEURL = 2131166218;
    public static final int NET_ERROR = 2131166219;
    /**
     * The abc_ descriptions take the lowest values in this class, from 2131165184 up.
     * abc_capital_off and abc_capital_on sit apart, at 2131166229 and 2131166230.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int abc_capital_off = 2131166229;
    public static final int abc_capital_on = 2131166230;
    public static final int abc_search_hint = 2131165192;
    public static final int abc_searchview_description_clear = 2131165193;
    public static final int abc_searchview_description_query = 2131165194;
    public static final int abc_searchview_description_search = 2131165195;
    public static final int abc_searchview_description_submit = 2131165196;
    public static final int abc_searchview_description_voice = 2131165197;
    public static final int abc_shareactionprovider_share_with = 2131165198;
    public static final int abc_shareactionprovider_share_with_application = 2131165199;
    public static final int abc_toolbar_collapse_description = 2131165200;
    public static final int account_label_alipay = 2131166239;
    public static final int account_label_taobao = 2131166240;
    public static final int action_settings = 2131165409;
    /**
     * This entry starts a stretch from 2131165202 in which most entries named *_url or *_keyword
     * lie, up to about 2131165365. Other string entries are numbered from 2131165409 upward.
     */
    public static final int add_favorite_url = 2131165202;
    public static final int agbuyurl = 2131165203;
    public static final int agency_url = 2131165204;
    public static final int alipay_activity_url = 2131165205;
    public static final int alipay_app = 2131165206;
    public static final int alipay_batch_pay_url = 2131165207;
    public static final int alipay_pay_url = 2131165208;
    public static final int alipay_to_myhome_url = 2131165209;
    public static final int alipay_to_order_detail = 2131165210;
    public static final int alipay_to_pay = 2131165211;
    public static final int alipay_to_rate = 2131165212;
    public static final int alipay_to_taobao = 2131165213;
    public static final int alipay_url = 2131165214;
    public static final int alipay_url_key = 2131165215;
    public static final int alipay_user_url = 2131165216;
    public static final int alipayback_order_url = 2131165217;
    public static final int allspark_banner_url = 2131165218;
    public static final int allspark_comment_header_url = 2131165219;
    public static final int allspark_feed_url = 2131165220;
    public static final int allspark_h5_header_url = 2131165221;
    public static final int allspark_h5_url = 2131165222;
    public static final int allspark_qucode_url = 2131165223;
    public static final int allspark_wapp_detail_url = 2131165224;
    public static final int api3_base_secure_url = 2131165225;
    public static final int api3_base_url = 2131165226;
    public static final int api_base_url = 2131165227;
    public static final int appCenter_url = 2131165228;
    public static final int app_name = 2131166291;
    public static final int appkey = 2131165361;
    public static final int appsecret = 2131165362;
    public static final int atlasdd_deploy_sucess_tip = 2131166292;
    public static final int auction1_auction_url = 2131165229;
    public static final int back = 2131165547;
    public static final int backgroud_service_on = 2131166295;
    public static final int barrier_switch = 2131166300;
    public static final int bendi_h5_url = 2131165230;
    public static final int biaoge_sms_register = 2131165231;
    public static final int bigpipe_base_url = 2131165232;
    public static final int boughtlist_to_order_detail_keyword = 2131165233;
    public static final int boughtlist_url_keyword = 2131165234;
    /**
     * This field is distinct from Cancel, declared above with the value 2131166212.
     */
    public static final int cancel = 2131165564;
    public static final int click_to_retry = 2131166392;
    public static final int cmbchina = 2131165235;
    public static final int compat_uik_icon_message = 2131166397;
    public static final int compat_uik_icon_more_vertical = 2131166398;
    public static final int complete_address = 2131166399;
    public static final int confirm = 2131165574;
    public static final int confirm_back_url_keyword = 2131165236;
    public static final int confirm_forceupdate_cancel = 2131166403;
    public static final int confirm_forceupdate_install = 2131166404;
    public static final int confirm_install_hint = 2131165577;
    public static final int confirm_install_hint1 = 2131166405;
    public static final int coupon_detail_h5 = 2131166415;
    public static final int coupon_list_h5 = 2131166416;
    public static final int cputime_switch = 2131166417;
    public static final int crashHandlerEnabled = 2131166418;
    public static final int ctc_wap_url = 2131165237;
    public static final int custom_progress_tip = 2131166432;
    public static final int custom_progress_title = 2131166433;
    public static final int daren_square_url = 2131165238;
    public static final int default_account_name = 2131166434;
    public static final int delete = 2131165589;
    public static final int deliver_adress_url = 2131165239;
    public static final int desktop_shortcut = 2131166440;
    public static final int detail_h5_url = 2131165240;
    public static final int detail_qst_url = 2131165241;
    public static final int detail_stock_url = 2131165242;
    public static final int dialog_message_update_newversion = 2131166542;
    public static final int dialog_title_update_progress = 2131166543;
    public static final int dlg_loading = 2131166545;
    public static final int dont_has_address = 2131166547;
    public static final int duanqu_video_url = 2131166549;
    public static final int dynamic_package_switch = 2131166550;
    public static final int ebook_detail_keyword = 2131165243;
    public static final int ebook_index_url = 2131165244;
    public static final int ebook_reader_download_url = 2131165245;
    public static final int edit_delivery_url = 2131165246;
    public static final int empty_tip_default = 2131166551;
    public static final int env_switch = 2131166563;
    public static final int error = 2131165618;
    public static final int error_network = 2131166564;
    public static final int eticket_detail_url = 2131165247;
    public static final int eticket_pay_url = 2131165248;
    public static final int eticket_secpay_url = 2131165249;
    public static final int exception_network = 2131166565;
    public static final int exception_system_internal = 2131166566;
    public static final int exit = 2131165637;
    public static final int express_num = 2131166567;
    public static final int gamecenter_banner = 2131166585;
    public static final int gamecenter_ggk = 2131166587;
    /**
     * This blank final is set to 2131166591 in the static block.
     */
    public static final int go_main_page;
    public static final int goldcoin_vip_birthday = 2131165250;
    public static final int goldcoin_vip_equity = 2131165251;
    public static final int goldcoin_vip_erweima = 2131165252;
    public static final int goldcoin_vip_exchange = 2131165253;
    public static final int goldcoin_vip_index2 = 2131165254;
    public static final int goldcoin_vip_list = 2131165255;
    public static final int goldcoin_vip_memberCard = 2131165256;
    public static final int goldcoin_vip_ttsy = 2131165257;
    public static final int goldcoin_vip_tuikuan = 2131165258;
    public static final int gray_feedback = 2131166594;
    public static final int guaguaka_url_keyword = 2131165259;
    public static final int hello_blank_fragment = 2131166598;
    public static final int hello_world = 2131165674;
    public static final int help = 2131166599;
    public static final int hide_barcodesech = 2131166601;
    public static final int hide_soundsech = 2131166602;
    public static final int homepage_preview_switch = 2131166608;
    /**
     * Every host_ entry except host_login_m_taobao_com is consecutive, from 2131165260 to
     * 2131165277. host_login_m_taobao_com breaks that run at 2131165363.
     */
    public static final int host_X_we_app_jae_m_taobao_com = 2131165260;
    public static final int host_a_m_taobao_com = 2131165261;
    public static final int host_a_m_tmall_com = 2131165262;
    public static final int host_api_s_m_taobao_com = 2131165263;
    public static final int host_atlas_m_taobao_com = 2131165264;
    public static final int host_bendi_m_taobao_com = 2131165265;
    public static final int host_d_m_taobao_com = 2131165266;
    public static final int host_fav_m_taobao_com = 2131165267;
    public static final int host_h5_m_taobao_com = 2131165268;
    public static final int host_im_m_taobao_com = 2131165269;
    public static final int host_ju_m_taobao_com = 2131165270;
    public static final int host_login_m_taobao_com = 2131165363;
    public static final int host_m_taobao_com = 2131165271;
    public static final int host_my_m_taobao_com = 2131165272;
    public static final int host_q_m_taobao_com = 2131165273;
    public static final int host_s_m_taobao_com = 2131165274;
    public static final int host_shop_m_taobao_com = 2131165275;
    public static final int host_tm_m_taobao_com = 2131165276;
    public static final int host_u_m_taobao_com = 2131165277;
    public static final int huawei_traffic_prompt = 2131166609;
    public static final int ignore_webview_backward = 2131166610;
    public static final int image_upload_url = 2131165364;
    public static final int img_save_fail = 2131165679;
    public static final int img_save_success = 2131165680;
    public static final int img_save_success_to_sdcard = 2131166612;
    public static final int insert_sdcard = 2131165701;
    public static final int install = 2131166614;
    public static final int isAlertAvailableSizeDialog = 2131166620;
    public static final int isFlashlightSupported = 2131166621;
    public static final int isFourSquareSensor = 2131166622;
    public static final int isKillProcessOnExit = 2131166623;
    public static final int isLotterySupported = 2131166624;
    public static final int isMiniPackage = 2131166625;
    public static final int isMotoDevice = 2131166626;
    public static final int isNeedFeatureGuide = 2131166627;
    public static final int isNormalDialogStyle = 2131166628;
    public static final int isWWMessageServiceEnabled = 2131166629;
    public static final int isprintlog = 2131166630;
    public static final int item_detail_tmall_url_short = 2131165278;
    public static final int item_detail_url = 2131165279;
    public static final int item_detail_url_favorite = 2131165280;
    public static final int item_detail_url_short = 2131165281;
    public static final int item_imgdetail_url = 2131165282;
    public static final int key_search_list_url = 2131165283;
    public static final int limit_btn_refresh = 2131166641;
    public static final int limit_disable = 2131166642;
    public static final int limit_enable = 2131166643;
    public static final int limit_refresh_tips = 2131166644;
    public static final int limit_refreshing = 2131166645;
    public static final int limit_tips = 2131166646;
    public static final int list_categroy_url = 2131165284;
    public static final int load_more_list_no_update = 2131165711;
    public static final int load_more_list_recent_update = 2131165712;
    public static final int loading_data_error = 2131165714;
    /**
     * This blank final is set to 2131165715, one above loading_data_error (2131165714).
     */
    public static final int loading_finish;
    public static final int loginurl = 2131165285;
    public static final int logistic_evaluation_url = 2131165286;
    public static final int lottery_url = 2131165287;
    public static final int main_account_type = 2131166656;
    public static final int media_upload_file_url = 2131166659;
    /**
     * The message_ entries fill 2131166660 to 2131166666: express 660, notice 661,
     * notification_agent 662, notification_express 663, tab_title 664, transaction 665, wangwang
     * 666. Of these seven, only message_notice has its value inline.
     */
    public static final int message_express;
    public static final int message_notice = 2131166661;
    public static final int message_notification_agent;
    public static final int message_notification_express;
    public static final int message_tab_title;
    public static final int message_transaction;
    public static final int message_wangwang;
    public static final int mobile_to = 2131166703;
    public static final int more = 2131166710;
    public static final int msoft_url = 2131165288;
    public static final int mtaobao_index_url = 2131165289;
    public static final int mtop_api_host = 2131165290;
    public static final int mtopsdkChangeCheckCode = 2131166711;
    public static final int mtopsdkCheckCodeInputContentBlank = 2131166712;
    public static final int mtopsdkCheckCodeValidateFail = 2131166713;
    public static final int mtopsdkCheckCodeValidateSuccess = 2131166714;
    public static final int mtopsdkConfirmCheckCode = 2131166715;
    public static final int myfavorable_ggk_h5_url = 2131165291;
    public static final int myfavorable_hb_h5_url = 2131165292;
    public static final int myfavorable_yhq_h5_url = 2131165293;
    public static final int mytaobao_url = 2131165294;
    public static final int mytaobao_url_keyword = 2131165295;
    public static final int navigation_data_file = 2131166723;
    public static final int net_work_error = 2131166728;
    public static final int net_work_error_content = 2131166729;
    public static final int network_error = 2131166731;
    /**
     * These two blank finals are set to 2131166739 and 2131166740 in the static block.
     */
    public static final int no_message_content;
    public static final int no_message_title;
    public static final int nodata = 2131165892;
    public static final int notice_errorupdate = 2131166751;
    public static final int notice_externbrowser = 2131166752;
    public static final int notice_noupdate = 2131166754;
    public static final int notice_undercapacity = 2131166757;
    public static final int notice_unspport_cardbar_sacn = 2131166758;
    public static final int notice_update_app = 2131166759;
    public static final int notice_update_checking = 2131166760;
    public static final int notice_update_err_io = 2131166761;
    public static final int notice_update_err_md5 = 2131166762;
    public static final int notice_update_err_network = 2131166763;
    public static final int notice_update_err_nonetwork = 2131166764;
    public static final int notice_update_err_url = 2131166765;
    public static final int notice_update_service_err = 2131166766;
    public static final int oom_switch = 2131166768;
    public static final int open_tbreader_url = 2131165296;
    public static final int order_detail_url = 2131165297;
    public static final int order_url_keyword = 2131165298;
    public static final int orderbaseurl = 2131165299;
    public static final int orderdetailurl = 2131165300;
    public static final int packageTag = 2131166810;
    public static final int packageTime = 2131166811;
    public static final int package_type = 2131166812;
    public static final int permission_group_alipay_account = 2131166817;
    public static final int permission_group_alipay_account_desc = 2131166818;
    public static final int permission_group_taobao_account = 2131166819;
    public static final int permission_group_taobao_account_desc = 2131166820;
    public static final int permission_update_alipay_account_credentials = 2131166821;
    public static final int permission_update_alipay_account_credentials_desc = 2131166822;
    public static final int permission_update_taobao_account_credentials = 2131166823;
    public static final int permission_update_taobao_account_credentials_desc = 2131166824;
    public static final int permission_use_alipay_account_credentials = 2131166825;
    public static final int permission_use_alipay_account_credentials_desc = 2131166826;
    public static final int permission_use_taobao_account_credentials = 2131166827;
    public static final int permission_use_taobao_account_credentials_desc = 2131166828;
    public static final int picbase_url = 2131165301;
    public static final int pref_about = 2131166839;
    public static final int pref_item1 = 2131166840;
    public static final int pref_item2 = 2131166841;
    public static final int pref_value1_alipay = 2131166842;
    public static final int pref_value1_taobao = 2131166843;
    public static final int pref_value2_alipay = 2131166844;
    public static final int pref_value2_taobao = 2131166845;
    public static final int pref_version = 2131166846;
    public static final int promotion_url = 2131165302;
    public static final int prompt_title = 2131166857;
    public static final int publish_type = 2131166859;
    public static final int puti_debug_switch = 2131166910;
    public static final int recommend_url = 2131165303;
    public static final int refresh = 2131166922;
    public static final int register_url = 2131165304;
    public static final int retrieve_pwd = 2131165305;
    public static final int safemode_clear = 2131166945;
    public static final int safemode_clearing = 2131166946;
    public static final int safemode_detail = 2131166947;
    public static final int safemode_detail_diskfull = 2131166948;
    public static final int safemode_fix = 2131166949;
    public static final int safemode_fixing = 2131166950;
    public static final int safemode_skip = 2131166951;
    public static final int safemode_title = 2131166952;
    public static final int samsung_note3_ua1 = 2131166953;
    public static final int save = 2131166141;
    public static final int scancode_base_h5_url = 2131165306;
    public static final int scancode_base_huoyan_mtop_url = 2131165307;
    public static final int scancode_scanface_result_url = 2131165308;
    public static final int scancode_scanface_share_url = 2131165309;
    public static final int sccm_wap_url = 2131165310;
    public static final int searchText = 2131166958;
    public static final int search_history_get_url = 2131165311;
    public static final int search_history_removeall_url = 2131165312;
    public static final int search_history_timestamp_url = 2131165313;
    public static final int search_logistic_info_url = 2131165314;
    public static final int search_logistic_url = 2131165315;
    public static final int search_url = 2131165316;
    public static final int seckill_detail_dynamic_url = 2131165317;
    public static final int seckill_detail_static_url = 2131165318;
    public static final int see_deteil = 2131166967;
    public static final int seller_detail_url = 2131165319;
    public static final int server_error = 2131166975;
    public static final int server_error_data = 2131166976;
    public static final int server_no_result = 2131166164;
    public static final int server_url = 2131165320;
    public static final int set_address = 2131166994;
    public static final int settings_url_keyword = 2131166996;
    public static final int share_default_title = 2131166997;
    public static final int share_detail_url = 2131165321;
    public static final int share_error_content = 2131166998;
    public static final int share_promotion_url = 2131165322;
    public static final int share_title_allspark = 2131166999;
    public static final int share_title_item = 2131167000;
    public static final int share_title_shop = 2131167001;
    public static final int share_title_software = 2131167002;
    public static final int sharshops_callback_result = 2131165323;
    public static final int shenqi_promotion_h5_url = 2131165324;
    public static final int shenqi_promotion_url_keyword = 2131165325;
    public static final int shop_detail_url_regularExpression = 2131165326;
    public static final int shop_url_keywrod = 2131165327;
    public static final int shoprecommand_url = 2131165328;
    public static final int soft_download_url = 2131165329;
    public static final int space_no_delable_bundle = 2131167009;
    public static final int sso_version_code_key = 2131167011;
    /**
     * This value is 2131165201, one above the last abc_ description (2131165200), even though the
     * name is listed far below them.
     */
    public static final int status_bar_notification_info_overflow = 2131165201;
    public static final int svip_fload_url = 2131167021;
    public static final int svip_main = 2131165330;
    public static final int taoapp_for360 = 2131165331;
    public static final int taoapp_homepage = 2131165332;
    public static final int taoapp_url_keyword = 2131165333;
    public static final int taolang_bind_weibo = 2131165334;
    public static final int tbsearch_hot_keywords = 2131165365;
    public static final int tdp_base_url = 2131165335;
    public static final int tf_alibaba_url = 2131165336;
    public static final int tickets_url = 2131165337;
    public static final int title_activity_express_detail_web_view = 2131167089;
    public static final int title_activity_express_message = 2131167090;
    public static final int title_activity_message = 2131167092;
    public static final int title_message_center = 2131167099;
    public static final int tlog_auto_close = 2131167101;
    public static final int tlog_level = 2131167102;
    public static final int tlog_module = 2131167103;
    public static final int tlog_pull = 2131167104;
    public static final int tlog_switch = 2131167105;
    public static final int tmall_detail_detail_url = 2131165338;
    public static final int tmall_item_detail_url = 2131165339;
    public static final int to_alipay = 2131165340;
    public static final int to_buy = 2131165341;
    public static final int to_item_detail = 2131165342;
    public static final int topdetail_url = 2131165343;
    public static final int topdetail_url_keyword = 2131165344;
    public static final int topitem_url_keyword = 2131165345;
    public static final int topshop_url_regularExpression = 2131165346;
    public static final int toshop_url_keyword = 2131165347;
    public static final int trade_detail_keyword = 2131165348;
    public static final int traffic_prompt = 2131167126;
    public static final int ttid = 2131167127;
    public static final int ttidStore = 2131167128;
    public static final int tuituiwap_url = 2131165349;
    /**
     * The 194 uik_icon_ entries are consecutive, from 2131167130 (uik_icon_1212) to 2131167323
     * (uik_icon_wifi). The entry k lines below here holds 2131167130 plus k; for example,
     * uik_icon_message, 91 lines down, is 2131167221. The digit-named entries come first because
     * digits sort before letters.
     */
    public static final int uik_icon_1212 = 2131167130;
    public static final int uik_icon_38 = 2131167131;
    public static final int uik_icon_activity = 2131167132;
    public static final int uik_icon_add = 2131167133;
    public static final int uik_icon_address_book = 2131167134;
    public static final int uik_icon_album = 2131167135;
    public static final int uik_icon_appreciate = 2131167136;
    public static final int uik_icon_appreciated_fill = 2131167137;
    public static final int uik_icon_apps = 2131167138;
    public static final int uik_icon_attention = 2131167139;
    public static final int uik_icon_attention_fill = 2131167140;
    public static final int uik_icon_baby = 2131167141;
    public static final int uik_icon_baby_fill = 2131167142;
    public static final int uik_icon_back = 2131167143;
    public static final int uik_icon_bad = 2131167144;
    public static final int uik_icon_bar_code = 2131167145;
    public static final int uik_icon_big = 2131167146;
    public static final int uik_icon_brand = 2131167147;
    public static final int uik_icon_brand_fill = 2131167148;
    public static final int uik_icon_camera = 2131167149;
    public static final int uik_icon_camera_add = 2131167150;
    public static final int uik_icon_camera_fill = 2131167151;
    public static final int uik_icon_camera_rotate = 2131167152;
    public static final int uik_icon_cart = 2131167153;
    public static final int uik_icon_cart_fill = 2131167154;
    public static final int uik_icon_cascades = 2131167155;
    public static final int uik_icon_check = 2131167156;
    public static final int uik_icon_choiceness = 2131167157;
    public static final int uik_icon_choiceness_fill = 2131167158;
    public static final int uik_icon_close = 2131167159;
    public static final int uik_icon_clothes = 2131167160;
    public static final int uik_icon_clothes_fill = 2131167161;
    public static final int uik_icon_command = 2131167162;
    public static final int uik_icon_command_fill = 2131167163;
    public static final int uik_icon_comment = 2131167164;
    public static final int uik_icon_comment_fill = 2131167165;
    public static final int uik_icon_community = 2131167166;
    public static final int uik_icon_community_fill = 2131167167;
    public static final int uik_icon_copy = 2131167168;
    public static final int uik_icon_countdown = 2131167169;
    public static final int uik_icon_countdown_fill = 2131167170;
    public static final int uik_icon_creative = 2131167171;
    public static final int uik_icon_creative_fill = 2131167172;
    public static final int uik_icon_delete = 2131167173;
    public static final int uik_icon_delete_fill = 2131167174;
    public static final int uik_icon_deliver = 2131167175;
    public static final int uik_icon_discover = 2131167176;
    public static final int uik_icon_discover_fill = 2131167177;
    public static final int uik_icon_down = 2131167178;
    public static final int uik_icon_edit = 2131167179;
    public static final int uik_icon_emoji = 2131167180;
    public static final int uik_icon_evaluate = 2131167181;
    public static final int uik_icon_explore = 2131167182;
    public static final int uik_icon_explore_fill = 2131167183;
    public static final int uik_icon_favor = 2131167184;
    public static final int uik_icon_favor_fill = 2131167185;
    public static final int uik_icon_female = 2131167186;
    public static final int uik_icon_file = 2131167187;
    public static final int uik_icon_filter = 2131167188;
    public static final int uik_icon_flash_light_close = 2131167189;
    public static final int uik_icon_flash_light_open = 2131167190;
    public static final int uik_icon_focus = 2131167191;
    public static final int uik_icon_fold = 2131167192;
    public static final int uik_icon_footprint = 2131167193;
    public static final int uik_icon_form = 2131167194;
    public static final int uik_icon_friend = 2131167195;
    public static final int uik_icon_friend_add = 2131167196;
    public static final int uik_icon_friend_add_fill = 2131167197;
    public static final int uik_icon_friend_famous = 2131167198;
    public static final int uik_icon_friend_favor = 2131167199;
    public static final int uik_icon_friend_fill = 2131167200;
    public static final int uik_icon_game = 2131167201;
    public static final int uik_icon_goods = 2131167202;
    public static final int uik_icon_home = 2131167203;
    public static final int uik_icon_home_fill = 2131167204;
    public static final int uik_icon_info = 2131167205;
    public static final int uik_icon_info_fill = 2131167206;
    public static final int uik_icon_keyboard = 2131167207;
    public static final int uik_icon_light = 2131167208;
    public static final int uik_icon_light_auto = 2131167209;
    public static final int uik_icon_light_fill = 2131167210;
    public static final int uik_icon_light_forbid = 2131167211;
    public static final int uik_icon_like = 2131167212;
    public static final int uik_icon_like_fill = 2131167213;
    public static final int uik_icon_link = 2131167214;
    public static final int uik_icon_list = 2131167215;
    public static final int uik_icon_loading = 2131167216;
    public static final int uik_icon_location = 2131167217;
    public static final int uik_icon_location_fill = 2131167218;
    public static final int uik_icon_lock = 2131167219;
    public static final int uik_icon_male = 2131167220;
    public static final int uik_icon_message = 2131167221;
    public static final int uik_icon_mobile = 2131167222;
    public static final int uik_icon_mobile_fill = 2131167223;
    public static final int uik_icon_mobile_taobao = 2131167224;
    public static final int uik_icon_more = 2131167225;
    public static final int uik_icon_my = 2131167226;
    public static final int uik_icon_my_fill = 2131167227;
    public static final int uik_icon_new = 2131167228;
    public static final int uik_icon_new_fill = 2131167229;
    public static final int uik_icon_notice = 2131167230;
    public static final int uik_icon_notice_fill = 2131167231;
    public static final int uik_icon_notification = 2131167232;
    public static final int uik_icon_notification_fill = 2131167233;
    public static final int uik_icon_notification_forbid_fill = 2131167234;
    public static final int uik_icon_order = 2131167235;
    public static final int uik_icon_paint = 2131167236;
    public static final int uik_icon_paint_fill = 2131167237;
    public static final int uik_icon_pay = 2131167238;
    public static final int uik_icon_people = 2131167239;
    public static final int uik_icon_people_fill = 2131167240;
    public static final int uik_icon_phone = 2131167241;
    public static final int uik_icon_pic = 2131167242;
    public static final int uik_icon_pic_fill = 2131167243;
    public static final int uik_icon_present = 2131167244;
    public static final int uik_icon_present_fill = 2131167245;
    public static final int uik_icon_profile = 2131167246;
    public static final int uik_icon_pull_down = 2131167247;
    public static final int uik_icon_pull_left = 2131167248;
    public static final int uik_icon_pull_right = 2131167249;
    public static final int uik_icon_pull_up = 2131167250;
    public static final int uik_icon_qiang = 2131167251;
    public static final int uik_icon_qr_code = 2131167252;
    public static final int uik_icon_question = 2131167253;
    public static final int uik_icon_question_fill = 2131167254;
    public static final int uik_icon_rank = 2131167255;
    public static final int uik_icon_rank_fill = 2131167256;
    public static final int uik_icon_read = 2131167257;
    public static final int uik_icon_recharge = 2131167258;
    public static final int uik_icon_recharge_fill = 2131167259;
    public static final int uik_icon_redpacket = 2131167260;
    public static final int uik_icon_refresh = 2131167261;
    public static final int uik_icon_refund = 2131167262;
    public static final int uik_icon_remind = 2131167263;
    public static final int uik_icon_repair = 2131167264;
    public static final int uik_icon_repair_fill = 2131167265;
    public static final int uik_icon_repeal = 2131167266;
    public static final int uik_icon_reward = 2131167267;
    public static final int uik_icon_reward_fill = 2131167268;
    public static final int uik_icon_right = 2131167269;
    public static final int uik_icon_round = 2131167270;
    public static final int uik_icon_round_add = 2131167271;
    public static final int uik_icon_round_add_fill = 2131167272;
    public static final int uik_icon_round_check = 2131167273;
    public static final int uik_icon_round_check_fill = 2131167274;
    public static final int uik_icon_round_close = 2131167275;
    public static final int uik_icon_round_close_fill = 2131167276;
    public static final int uik_icon_round_right = 2131167277;
    public static final int uik_icon_round_right_fill = 2131167278;
    public static final int uik_icon_same = 2131167279;
    public static final int uik_icon_same_fill = 2131167280;
    public static final int uik_icon_scan = 2131167281;
    public static final int uik_icon_search = 2131167282;
    public static final int uik_icon_search_list = 2131167283;
    public static final int uik_icon_selection = 2131167284;
    public static final int uik_icon_selection_fill = 2131167285;
    public static final int uik_icon_send = 2131167286;
    public static final int uik_icon_service = 2131167287;
    public static final int uik_icon_service_fill = 2131167288;
    public static final int uik_icon_settings = 2131167289;
    public static final int uik_icon_share = 2131167290;
    public static final int uik_icon_shop = 2131167291;
    public static final int uik_icon_shop_fill = 2131167292;
    public static final int uik_icon_similar = 2131167293;
    public static final int uik_icon_sort = 2131167294;
    public static final int uik_icon_square = 2131167295;
    public static final int uik_icon_square_check = 2131167296;
    public static final int uik_icon_square_check_fill = 2131167297;
    public static final int uik_icon_tag = 2131167298;
    public static final int uik_icon_tag_fill = 2131167299;
    public static final int uik_icon_tao = 2131167300;
    public static final int uik_icon_taoxiaopu = 2131167301;
    public static final int uik_icon_taxi = 2131167302;
    public static final int uik_icon_ticket = 2131167303;
    public static final int uik_icon_time = 2131167304;
    public static final int uik_icon_time_fill = 2131167305;
    public static final int uik_icon_tmall = 2131167306;
    public static final int uik_icon_top = 2131167307;
    public static final int uik_icon_unfold = 2131167308;
    public static final int uik_icon_unlock = 2131167309;
    public static final int uik_icon_upstage = 2131167310;
    public static final int uik_icon_upstage_fill = 2131167311;
    public static final int uik_icon_vip = 2131167312;
    public static final int uik_icon_vip_card = 2131167313;
    public static final int uik_icon_voice = 2131167314;
    public static final int uik_icon_voice_fill = 2131167315;
    public static final int uik_icon_wang = 2131167316;
    public static final int uik_icon_wang_fill = 2131167317;
    public static final int uik_icon_warn = 2131167318;
    public static final int uik_icon_warn_fill = 2131167319;
    public static final int uik_icon_we = 2131167320;
    public static final int uik_icon_we_fill = 2131167321;
    public static final int uik_icon_weibo = 2131167322;
    public static final int uik_icon_wifi = 2131167323;
    /**
     * The uik_ strings after the icons continue the same run, from 2131167324 to 2131167332.
     */
    public static final int uik_image_load_error = 2131167324;
    public static final int uik_progressText = 2131167325;
    public static final int uik_refresh_arrow = 2131167326;
    public static final int uik_save_image = 2131167327;
    public static final int uik_save_image_fail = 2131167328;
    public static final int uik_save_image_fail_full = 2131167329;
    public static final int uik_save_image_fail_get = 2131167330;
    public static final int uik_save_image_success = 2131167331;
    public static final int uik_see_origin = 2131167332;
    public static final int uikit_search_text = 2131167333;
    public static final int updata_lephone_text = 2131167337;
    public static final int updata_shakira_text = 2131167338;
    public static final int update_no_network = 2131167347;
    public static final int update_no_sdcard = 2131167348;
    public static final int update_no_sdcard_space = 2131167349;
    public static final int update_notification_downloading = 2131167350;
    public static final int update_notification_error = 2131167351;
    public static final int update_notification_fail = 2131167352;
    public static final int update_notification_finish = 2131167353;
    public static final int update_notification_start = 2131167354;
    public static final int useJinLiApnUriGetter = 2131167356;
    public static final int use_own_lauch_activity = 2131167357;
    public static final int usedticker_url = 2131165350;
    public static final int userTrackEnabled = 2131167358;
    public static final int userTrackLoadAssertLib = 2131167359;
    public static final int userTrackLogEnable = 2131167360;
    public static final int utdid_url = 2131165351;
    public static final int utdid_url_new_task = 2131167364;
    public static final int video_url = 2131167367;
    /**
     * The seven view_pull_ strings are consecutive, from 2131166198 to 2131166204.
     */
    public static final int view_pull_footer_hint_normal = 2131166198;
    public static final int view_pull_footer_hint_ready = 2131166199;
    public static final int view_pull_footer_loaded_more = 2131166200;
    public static final int view_pull_footer_loading_more = 2131166201;
    public static final int view_pull_header_hint_loading = 2131166202;
    public static final int view_pull_header_hint_normal = 2131166203;
    public static final int view_pull_header_hint_ready = 2131166204;
    public static final int wangwang_h5_url = 2131165352;
    public static final int wangwang_to = 2131167368;
    public static final int wap_buy_url = 2131165353;
    public static final int weapp_url = 2131165354;
    public static final int webview_file_chooser_title = 2131167372;
    public static final int weitao_cookie_domain = 2131165355;
    public static final int wishlist_family_image_url = 2131167373;
    public static final int wishlist_myfamily_h5_url = 2131167374;
    public static final int ww_massage_url = 2131165356;
    public static final int ww_url = 2131165357;
    public static final int ww_url_keyword = 2131165358;
    public static final int wwwap_url_keyword = 2131165359;
    public static final int wx_download_url = 2131165360;
    public static final int zh_helper_url = 2131167400;

    /**
     * Runs once, on the first read of any of the ten blank finals. Every value assigned here lies
     * inside this class's range, so range checks treat these fields like the inline ones.
     */
    static
    {
      go_main_page = 2131166591;
      loading_finish = 2131165715;
      message_express = 2131166660;
      message_notification_agent = 2131166662;
      message_notification_express = 2131166663;
      message_tab_title = 2131166664;
      message_transaction = 2131166665;
      message_wangwang = 2131166666;
      no_message_content = 2131166739;
      no_message_title = 2131166740;
    }
  }
}
