package com.taobao.cun.family;

public final class R {

	public static final class array {

		public static final int family_clothes_size;

		public static final int family_roles_type;

		public static final int family_shoe_size;

		public static final int cun_uikit_day_with_measure_hint = 2131492865;

		public static final int cun_uikit_month_without_measure_hint = 2131492866;

		public static final int cun_uikit_quarter_without_measure_hint = 2131492867;

		public static final int cun_uikit_year_without_measure_hint = 2131492868;

		static {
			family_clothes_size = 2131492883;
			family_roles_type = 2131492884;
			family_shoe_size = 2131492885;
		}
	}
	
	public static final class color {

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

		public static final int C_white = 2131558429;

		public static final int C_white_20 = 2131558430;

		public static final int C_white_70 = 2131558431;

		public static final int C_white_90 = 2131558432;

		public static final int D = 2131558433;

		public static final int D_black_light_1 = 2131558434;

		public static final int D_half_black_light_1 = 2131558435;

		public static final int E = 2131558436;

		public static final int E_30 = 2131558437;

		public static final int E_black_light_3 = 2131558438;

		public static final int F = 2131558439;

		public static final int F_A = 2131558440;

		public static final int F_B = 2131558441;

		public static final int F_C = 2131558442;

		public static final int F_D = 2131558443;

		public static final int F_E = 2131558444;

		public static final int F_F = 2131558445;

		public static final int F_G = 2131558446;

		public static final int F_Ga = 2131558447;

		public static final int F_H = 2131558448;

		public static final int F_I = 2131558449;

		public static final int F_J = 2131558450;

		public static final int F_K = 2131558451;

		public static final int F_L = 2131558452;

		public static final int F_M = 2131558453;

		public static final int F_black_light_4 = 2131558454;

		public static final int F_black_light_5 = 2131558455;

		public static final int G = 2131558456;

		public static final int G_black_light_30 = 2131558457;

		public static final int G_black_light_5 = 2131558458;

		public static final int Ga = 2131558459;

		public static final int H = 2131558460;

		public static final int H_orange_light_1 = 2131558461;

		public static final int I = 2131558462;

		public static final int I_green = 2131558463;

		public static final int J = 2131558464;

		public static final int J_half_orange_light_2 = 2131558465;

		public static final int J_orange_light_2 = 2131558466;

		public static final int K = 2131558467;

		public static final int K_black_light_6 = 2131558468;

		public static final int Ka = 2131558469;

		public static final int Kb = 2131558470;

		public static final int L = 2131558471;

		public static final int L_A = 2131558472;

		public static final int L_B = 2131558473;

		public static final int L_C = 2131558474;

		public static final int L_D = 2131558475;

		public static final int L_E = 2131558476;

		public static final int L_F = 2131558477;

		public static final int L_black_light_2 = 2131558478;

		public static final int M = 2131558479;

		public static final int M_orange_light_3 = 2131558480;

		public static final int N = 2131558481;

		public static final int N_blue = 2131558482;

		public static final int NoChance = 2131558483;

		public static final int O = 2131558484;

		public static final int O_black_light_7 = 2131558485;

		public static final int O_orange_light = 2131558486;

		public static final int P = 2131558487;

		public static final int P_black_light_8 = 2131558540;

		public static final int Q = 2131558573;

		public static final int Q_black_light_9 = 2131558574;

		public static final int R = 2131558575;

		public static final int R_black_light_10 = 2131558576;

		public static final int S = 2131558577;

		public static final int S_black_light_11 = 2131558578;

		public static final int ScheduleOrder = 2131558579;

		public static final int T = 2131558580;

		public static final int T_black_light_12 = 2131558590;

		public static final int U = 2131558591;

		public static final int WillBegin = 2131558592;

		public static final int a = 2131558593;

		public static final int a_line = 2131558594;

		public static final int abc_background_cache_hint_selector_material_dark = 2131559625;

		public static final int abc_background_cache_hint_selector_material_light = 2131559626;

		public static final int abc_color_highlight_material = 2131559627;

		public static final int abc_input_method_navigation_guard = 2131558595;

		public static final int abc_primary_text_disable_only_material_dark = 2131559628;

		public static final int abc_primary_text_disable_only_material_light = 2131559629;

		public static final int abc_primary_text_material_dark = 2131559630;

		public static final int abc_primary_text_material_light = 2131559631;

		public static final int abc_search_url_text = 2131559632;

		public static final int abc_search_url_text_normal = 2131558596;

		public static final int abc_search_url_text_pressed = 2131558597;

		public static final int abc_search_url_text_selected = 2131558598;

		public static final int abc_secondary_text_material_dark = 2131559633;

		public static final int abc_secondary_text_material_light = 2131559634;

		public static final int abc_subtitle_color = 2131558599;

		public static final int abc_title_color = 2131558600;

		public static final int accent_material_dark = 2131558601;

		public static final int accent_material_light = 2131558602;

		public static final int action_dot_num_bg_color = 2131558603;

		public static final int action_dot_num_line_color = 2131558604;

		public static final int action_icon_bg_color = 2131558605;

		public static final int action_num_color = 2131558606;

		public static final int aliddin_shop_bg = 2131558613;

		public static final int all9 = 2131558628;

		public static final int appcompat_default_icon = 2131558635;

		public static final int b = 2131558642;

		public static final int background_dark = 2131558644;

		public static final int background_floating_material_dark = 2131558645;

		public static final int background_floating_material_light = 2131558646;

		public static final int background_gray = 2131558647;

		public static final int background_light_yellow = 2131558648;

		public static final int background_material_dark = 2131558649;

		public static final int background_material_light = 2131558650;

		public static final int background_white = 2131558651;

		public static final int badge_bg_color = 2131558652;

		public static final int bg_child_cell = 2131558654;

		public static final int bg_label = 2131558655;

		public static final int big_A = 2131558656;

		public static final int big_B = 2131558657;

		public static final int big_C = 2131558658;

		public static final int big_D = 2131558659;

		public static final int big_E = 2131558660;

		public static final int big_E_20 = 2131558661;

		public static final int big_F = 2131558662;

		public static final int big_F_50 = 2131558663;

		public static final int big_G = 2131558664;

		public static final int big_H = 2131558665;

		public static final int big_I = 2131558666;

		public static final int big_J = 2131558667;

		public static final int big_K = 2131558668;

		public static final int big_L = 2131558669;

		public static final int black = 2131558671;

		public static final int blue = 2131558673;

		public static final int blue_m = 2131558674;

		public static final int bright_foreground_disabled_material_dark = 2131558677;

		public static final int bright_foreground_disabled_material_light = 2131558678;

		public static final int bright_foreground_inverse_material_dark = 2131558679;

		public static final int bright_foreground_inverse_material_light = 2131558680;

		public static final int bright_foreground_material_dark = 2131558681;

		public static final int bright_foreground_material_light = 2131558682;

		public static final int bs_dark_divider_color = 2131558684;

		public static final int bs_divider_color = 2131558685;

		public static final int button_black_color = 2131559636;

		public static final int button_green_color = 2131559637;

		public static final int button_grey_color = 2131559638;

		public static final int button_material_dark = 2131558687;

		public static final int button_material_light = 2131558688;

		public static final int button_orange_color = 2131559639;

		public static final int button_red = 2131558689;

		public static final int c = 2131558690;

		public static final int c2_color = 2131558691;

		public static final int c_line = 2131558692;

		public static final int cardview_dark_background = 2131558694;

		public static final int cardview_light_background = 2131558695;

		public static final int cardview_shadow_end_color = 2131558696;

		public static final int cardview_shadow_start_color = 2131558697;

		public static final int cart_goods_color = 2131558709;

		public static final int cart_group_color = 2131558713;

		public static final int cart_orderqueue_entrance_bg = 2131558721;

		public static final int cart_orderqueue_entrance_pressed_bg = 2131558722;

		public static final int colorOrange = 2131558748;

		public static final int common_blue = 2131558774;

		public static final int common_dark = 2131558775;

		public static final int common_grey = 2131558778;

		public static final int common_red = 2131558780;

		public static final int common_white = 2131558784;

		public static final int community_default_separate_color = 2131558787;

		public static final int community_post_list_item_content = 2131558791;

		public static final int community_post_list_item_content_common = 2131558792;

		public static final int community_post_list_item_title = 2131558793;

		public static final int community_post_list_item_title_common = 2131558794;

		public static final int content_black = 2131558795;

		public static final int content_blue = 2131558796;

		public static final int content_dark = 2131558797;

		public static final int content_gray = 2131558798;

		public static final int content_orange = 2131558799;

		public static final int content_slogan = 2131558800;

		public static final int count_down_bg_color = 2131558804;

		public static final int cp_match_award_cancel_bg = 2131558805;

		public static final int cp_match_award_cancel_text = 2131558806;

		public static final int cp_match_award_draw_bg = 2131558807;

		public static final int cp_match_award_draw_text = 2131558808;

		public static final int cp_match_award_lose_bg = 2131558809;

		public static final int cp_match_award_lose_text = 2131558810;

		public static final int cp_match_award_win_bg = 2131558811;

		public static final int cp_match_award_win_text = 2131558812;

		public static final int ct_black;

		public static final int ct_deep_gray;

		public static final int ct_gray;

		public static final int ct_orange = 2131558817;

		public static final int cun_media_color_multiselect_imagefolder_listdivider = 2131558829;

		public static final int cun_media_color_multiselect_imagefolder_listitem_selector_pressed = 2131558830;

		public static final int cun_media_color_toolbar_bg = 2131558831;

		public static final int cun_media_color_toolbar_content_black = 2131558832;

		public static final int cun_media_color_toolbar_content_blue = 2131558833;

		public static final int cun_media_color_toolbar_content_gray = 2131558834;

		public static final int cun_media_color_toolbar_separator = 2131558835;

		public static final int cun_media_color_toolbar_separator_end = 2131558836;

		public static final int cun_media_color_toolbar_tip_gray = 2131558837;

		public static final int cun_media_colorselector_multiselect_folderdetail_sendbtn = 2131559642;

		public static final int cun_media_divider_gray = 2131558838;

		public static final int cun_media_item_pressed = 2131558839;

		public static final int cun_uikit_dialog_options_divider = 2131558840;

		public static final int cun_uikit_selected_mask = 2131558841;

		public static final int cun_uikit_statusbar_translucence_bg_mask = 2131558842;

		public static final int cycle_text_color = 2131558844;

		public static final int d = 2131558845;

		public static final int dark_gray = 2131558846;

		public static final int dark_grey = 2131558847;

		public static final int dark_yellow = 2131558848;

		public static final int default_circle_indicator_fill_color = 2131558870;

		public static final int default_circle_indicator_page_color = 2131558871;

		public static final int default_circle_indicator_stroke_color = 2131558872;

		public static final int default_line_indicator_selected_color = 2131558873;

		public static final int default_line_indicator_unselected_color = 2131558874;

		public static final int default_separate_color = 2131558875;

		public static final int default_theme_color = 2131558876;

		public static final int default_title_indicator_footer_color = 2131558877;

		public static final int default_title_indicator_selected_color = 2131558878;

		public static final int default_title_indicator_text_color = 2131558879;

		public static final int default_underline_indicator_selected_color = 2131558880;

		public static final int design_fab_shadow_end_color = 2131558881;

		public static final int design_fab_shadow_mid_color = 2131558882;

		public static final int design_fab_shadow_start_color = 2131558883;

		public static final int design_fab_stroke_end_inner_color = 2131558884;

		public static final int design_fab_stroke_end_outer_color = 2131558885;

		public static final int design_fab_stroke_top_inner_color = 2131558886;

		public static final int design_fab_stroke_top_outer_color = 2131558887;

		public static final int design_snackbar_background_color = 2131558888;

		public static final int design_textinput_error_color_dark = 2131558889;

		public static final int design_textinput_error_color_light = 2131558890;

		public static final int detail_background = 2131558907;

		public static final int detail_tab_line = 2131559013;

		public static final int dialog_new_folder_background = 2131559037;

		public static final int dim_foreground_disabled_material_dark = 2131559039;

		public static final int dim_foreground_disabled_material_light = 2131559040;

		public static final int dim_foreground_material_dark = 2131559041;

		public static final int dim_foreground_material_light = 2131559042;

		public static final int divider = 2131559046;

		public static final int divider_backgroud = 2131559047;

		public static final int double11_actionbar_bg = 2131559051;

		public static final int double11_default_icon = 2131559052;

		public static final int double11_msg_background = 2131559053;

		public static final int double11_msg_border = 2131559054;

		public static final int double11_msg_num = 2131559055;

		public static final int e = 2131559056;

		public static final int e_line = 2131559057;

		public static final int eeeeee = 2131559058;

		public static final int f0f0f0 = 2131559060;

		public static final int family_role_preference_tag_label;

		public static final int foreground_material_dark = 2131559073;

		public static final int foreground_material_light = 2131559074;

		public static final int french_grey = 2131559076;

		public static final int fresh_blue = 2131559077;

		public static final int global_background = 2131559081;

		public static final int gold = 2131559082;

		public static final int goldicon_result_bg_color = 2131559084;

		public static final int gray = 2131559085;

		public static final int gray_transparent = 2131559087;

		public static final int graywhite = 2131559088;

		public static final int green = 2131559089;

		public static final int grey_ten_percent = 2131559092;

		public static final int guide_bg_color0 = 2131559093;

		public static final int guide_bg_color1 = 2131559094;

		public static final int guide_bg_color2 = 2131559095;

		public static final int guide_bg_color3 = 2131559096;

		public static final int guide_bg_color4 = 2131559097;

		public static final int guide_bg_color5 = 2131559098;

		public static final int guide_bg_color6 = 2131559099;

		public static final int guide_bg_color7 = 2131559100;

		public static final int guide_bg_color8 = 2131559101;

		public static final int half_transparent = 2131559102;

		public static final int hasChance = 2131559103;

		public static final int highlighted_text_material_dark = 2131559106;

		public static final int highlighted_text_material_light = 2131559107;

		public static final int hint_foreground_material_dark = 2131559108;

		public static final int hint_foreground_material_light = 2131559109;

		public static final int home_weitao_card_page_gray_bg = 2131559110;

		public static final int home_weitao_card_page_item_title = 2131559111;

		public static final int homepage_bg = 2131559112;

		public static final int hotflight_highlight = 2131559118;

		public static final int index_item_bg_1 = 2131559121;

		public static final int index_item_bg_2 = 2131559122;

		public static final int index_item_bg_3 = 2131559123;

		public static final int index_item_shadow = 2131559124;

		public static final int jae_popup_background = 2131559139;

		public static final int juTabTxtSelected = 2131559140;

		public static final int juTabTxtUnSelected = 2131559141;

		public static final int ju_cantuan_bg = 2131559142;

		public static final int lifeSortCategoryUnSelected = 2131559151;

		public static final int lifeSortTabSelected = 2131559152;

		public static final int lifeSortTabUnSelected = 2131559153;

		public static final int lifeSortTabbgUnSelected = 2131559154;

		public static final int light_gray = 2131559155;

		public static final int light_orange = 2131559156;

		public static final int light_transparent = 2131559157;

		public static final int light_white = 2131559158;

		public static final int lightblue = 2131559159;

		public static final int lightgray = 2131559163;

		public static final int limit_disable_text_color = 2131559176;

		public static final int list_bg_color = 2131559180;

		public static final int listitem_pressed_gray = 2131559185;

		public static final int logistic_hightlight_textColor = 2131559188;

		public static final int material_blue_grey_800 = 2131559192;

		public static final int material_blue_grey_900 = 2131559193;

		public static final int material_blue_grey_950 = 2131559194;

		public static final int material_deep_teal_200 = 2131559195;

		public static final int material_deep_teal_500 = 2131559196;

		public static final int material_grey_100 = 2131559197;

		public static final int material_grey_300 = 2131559198;

		public static final int material_grey_50 = 2131559199;

		public static final int material_grey_600 = 2131559200;

		public static final int material_grey_800 = 2131559201;

		public static final int material_grey_850 = 2131559202;

		public static final int material_grey_900 = 2131559203;

		public static final int mtopsdk_checkcode_backgroud_Color = 2131559249;

		public static final int mtopsdk_checkcode_button_text_Color = 2131559250;

		public static final int mtopsdk_checkcode_edit_text_Color = 2131559251;

		public static final int mytaobao_numtext_foreground = 2131559254;

		public static final int notify_dialog_backgroud = 2131559257;

		public static final int orange = 2131559263;

		public static final int order_list_guide_tip_bg = 2131559298;

		public static final int orderlistitem_tab = 2131559329;

		public static final int orderqueue_topay_entrance_bg = 2131559330;

		public static final int orderqueue_topay_entrance_pressed_bg = 2131559331;

		public static final int percent_bar_bg = 2131559340;

		public static final int percent_bar_txt_col_cur = 2131559341;

		public static final int percent_bar_txt_col_mention = 2131559342;

		public static final int percent_bar_txt_col_out = 2131559343;

		public static final int popup_menu_background = 2131559352;

		public static final int prev_next_month_day_color = 2131559354;

		public static final int primary_dark_material_dark = 2131559355;

		public static final int primary_dark_material_light = 2131559356;

		public static final int primary_material_dark = 2131559357;

		public static final int primary_material_light = 2131559358;

		public static final int primary_text_default_material_dark = 2131559359;

		public static final int primary_text_default_material_light = 2131559360;

		public static final int primary_text_disabled_material_dark = 2131559361;

		public static final int primary_text_disabled_material_light = 2131559362;

		public static final int progress_dark_backgroud = 2131559363;

		public static final int progress_dark_foregroud = 2131559364;

		public static final int progress_light_backgroud = 2131559365;

		public static final int progress_light_foregroud = 2131559366;

		public static final int purchase_list_item_line = 2131559369;

		public static final int purchase_text_accessory = 2131559371;

		public static final int puti_debug_bg = 2131559374;

		public static final int red = 2131559407;

		public static final int refund_gallery_background = 2131559408;

		public static final int refund_transparent = 2131559409;

		public static final int ripple_material_dark = 2131559414;

		public static final int ripple_material_light = 2131559415;

		public static final int saled_num_color = 2131559419;

		public static final int saled_text_color = 2131559420;

		public static final int scratch_card_face = 2131559424;

		public static final int sdl_background_dark = 2131559425;

		public static final int sdl_background_light = 2131559426;

		public static final int sdl_divider_dark = 2131559427;

		public static final int sdl_divider_light = 2131559428;

		public static final int sdl_pressed_dark = 2131559429;

		public static final int sdl_pressed_light = 2131559430;

		public static final int sdl_text_primary_dark = 2131559431;

		public static final int sdl_text_primary_light = 2131559432;

		public static final int sdl_text_secondary_dark = 2131559433;

		public static final int sdl_text_secondary_light = 2131559434;

		public static final int secondary_text_default_material_dark = 2131559440;

		public static final int secondary_text_default_material_light = 2131559441;

		public static final int secondary_text_disabled_material_dark = 2131559442;

		public static final int secondary_text_disabled_material_light = 2131559443;

		public static final int separator_deep_gray = 2131559445;

		public static final int separator_gray = 2131559446;

		public static final int separator_light_gray = 2131559447;

		public static final int snap_clock_pointer_color = 2131559455;

		public static final int snap_group_bg = 2131559456;

		public static final int snap_group_divider = 2131559457;

		public static final int sunday_saturday_color = 2131559469;

		public static final int switch_thumb_disabled_material_dark = 2131559470;

		public static final int switch_thumb_disabled_material_light = 2131559471;

		public static final int switch_thumb_material_dark = 2131559651;

		public static final int switch_thumb_material_light = 2131559652;

		public static final int switch_thumb_normal_material_dark = 2131559472;

		public static final int switch_thumb_normal_material_light = 2131559473;

		public static final int tab_selected_text = 2131559476;

		public static final int tab_unselected_text = 2131559477;

		public static final int text_color_save_available = 2131559527;

		public static final int text_color_save_unavailable = 2131559528;

		public static final int tf_D_black = 2131559531;

		public static final int tf_G_gray = 2131559532;

		public static final int tf_Q_green = 2131559533;

		public static final int tf_comment_count_bg_color = 2131559534;

		public static final int tf_comment_floor_cycle_color = 2131559535;

		public static final int tf_feedstream_bg = 2131559538;

		public static final int tf_feedstream_divider = 2131559539;

		public static final int tf_new_guide_goto_recommend_background = 2131559540;

		public static final int tf_recommand_bg_color = 2131559541;

		public static final int tf_recommand_bottom_btn_text_shadow_color = 2131559542;

		public static final int tf_recommand_title_text_color = 2131559543;

		public static final int tf_reply_background = 2131559544;

		public static final int tf_spec_color_D = 2131559545;

		public static final int tip_background_gray = 2131559549;

		public static final int titlebar_background = 2131559553;

		public static final int titlebar_separator_gray = 2131559554;

		public static final int transparent = 2131559564;

		public static final int transparent_mask = 2131559565;

		public static final int uik_A_orange = 2131559568;

		public static final int uik_album_bar_alpha_bg = 2131559569;

		public static final int uik_album_item_bg = 2131559570;

		public static final int uik_album_menu = 2131559658;

		public static final int uik_album_menu_disabled = 2131559571;

		public static final int uik_album_menu_enabled = 2131559572;

		public static final int uik_btnAlert = 2131559573;

		public static final int uik_btnDisabled = 2131559574;

		public static final int uik_btnNormal = 2131559575;

		public static final int uik_btnSecondary = 2131559576;

		public static final int uik_choice_divider = 2131559577;

		public static final int uik_dialog_bg = 2131559578;

		public static final int uik_divider_color = 2131559579;

		public static final int uik_errorButtonBackgroud = 2131559580;

		public static final int uik_errorButtonColor = 2131559581;

		public static final int uik_errorIconColor = 2131559582;

		public static final int uik_errorSubTitleColor = 2131559583;

		public static final int uik_errorTitleColor = 2131559584;

		public static final int uik_mdBtnSelected = 2131559585;

		public static final int uik_mdBtnSelectedDark = 2131559586;

		public static final int uik_mdContentColor = 2131559587;

		public static final int uik_mdDividerBlack = 2131559588;

		public static final int uik_mdDividerColor = 2131559589;

		public static final int uik_mdDividerWhite = 2131559590;

		public static final int uik_mdListDivider = 2131559591;

		public static final int uik_mdListItemAlert = 2131559592;

		public static final int uik_mdListItemNormal = 2131559593;

		public static final int uik_mdMaterialBlue600 = 2131559594;

		public static final int uik_mdMaterialBlue800 = 2131559595;

		public static final int uik_mdTitleColor = 2131559596;

		public static final int uik_progressBackground = 2131559597;

		public static final int uik_progressTextColor = 2131559598;

		public static final int uik_ringColor = 2131559599;

		public static final int uik_tbSnackbarActionAccent = 2131559600;

		public static final int uik_tbSnackbarActionNormal = 2131559601;

		public static final int uik_tbSnackbarBg = 2131559602;

		public static final int uik_text_color = 2131559603;

		public static final int uik_title_color = 2131559604;

		public static final int uik_toastBg = 2131559605;

		public static final int uik_toastShadow = 2131559606;

		public static final int vpi__background_holo_dark = 2131559610;

		public static final int vpi__background_holo_light = 2131559611;

		public static final int vpi__bright_foreground_disabled_holo_dark = 2131559612;

		public static final int vpi__bright_foreground_disabled_holo_light = 2131559613;

		public static final int vpi__bright_foreground_holo_dark = 2131559614;

		public static final int vpi__bright_foreground_holo_light = 2131559615;

		public static final int vpi__bright_foreground_inverse_holo_dark = 2131559616;

		public static final int vpi__bright_foreground_inverse_holo_light = 2131559617;

		public static final int vpi__dark_theme = 2131559659;

		public static final int vpi__light_theme = 2131559660;

		public static final int waiting_text_color = 2131559618;

		public static final int white = 2131559620;

		public static final int white_sixty_percent = 2131559621;

		static {
			ct_black = 2131558814;
			ct_deep_gray = 2131558815;
			ct_gray = 2131558816;
			family_role_preference_tag_label = 2131559644;
		}
	}
	
	public static final class drawable {

		public static final int toast_error;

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

		public static final int action_dot_num_bg = 2130837588;

		public static final int action_more_num_bg = 2130837589;

		public static final int ali_info_dialog_button = 2130837623;

		public static final int appcompat_navigation_rainbow = 2130837807;

		public static final int back = 2130837926;

		public static final int back_to_top = 2130837928;

		public static final int bg_line_timepicker = 2130837947;

		public static final int biz_shop_icon = 2130837953;

		public static final int border_deep_gray_gray = 2130837956;

		public static final int border_deep_gray_transparent = 2130837957;

		public static final int border_deep_gray_white = 2130837958;

		public static final int border_gray_transparent = 2130837960;

		public static final int border_gray_white_round = 2130837961;

		public static final int border_orange_white = 2130837963;

		public static final int border_red_transparent = 2130837964;

		public static final int border_slogan_white = 2130837965;

		public static final int border_white_gray_round = 2130837966;

		public static final int bs_ic_clear = 2130837968;

		public static final int bs_ic_clear_light = 2130837969;

		public static final int bs_ic_more = 2130837970;

		public static final int bs_ic_more_light = 2130837971;

		public static final int bs_list_dark_selector = 2130837972;

		public static final int bs_list_selector = 2130837973;

		public static final int button_add = 2130837990;

		public static final int button_bg_cart_no_stroke = 2130837991;

		public static final int button_bg_cart_no_stroke_2 = 2130837992;

		public static final int button_bg_del = 2130837994;

		public static final int button_bg_del_all = 2130837995;

		public static final int button_bg_dialog = 2130837996;

		public static final int button_bg_go_cart = 2130837997;

		public static final int button_bg_normal = 2130838000;

		public static final int button_bg_normal_gray = 2130838001;

		public static final int button_checked_orange = 2130838006;

		public static final int button_green = 2130838010;

		public static final int button_green_fillet = 2130838011;

		public static final int button_hollow = 2130838012;

		public static final int button_hollow_white = 2130838013;

		public static final int button_light_orange = 2130838014;

		public static final int button_orange = 2130838017;

		public static final int button_red = 2130838018;

		public static final int button_round = 2130838019;

		public static final int button_text_normal = 2130838024;

		public static final int button_white = 2130838025;

		public static final int card_list_bg = 2130838035;

		public static final int card_list_btn_bg = 2130838036;

		public static final int card_list_word_bg;

		public static final int circle = 2130838127;

		public static final int close_tip = 2130838128;

		public static final int cmm_action_separate_icon = 2130838130;

		public static final int cmm_favor_new_icon = 2130838145;

		public static final int cmm_favor_un_new_icon = 2130838146;

		public static final int cmm_image_placeholder_common = 2130838148;

		public static final int cmm_list_comment_flag = 2130838149;

		public static final int cmm_list_digg_flag = 2130838150;

		public static final int cmm_list_read_flag = 2130838151;

		public static final int cmm_top_default_img = 2130838169;

		public static final int cmm_top_flag_icon = 2130838170;

		public static final int count_down_text_background = 2130838201;

		public static final int crm_loading_view = 2130838202;

		public static final int cun_empty_page_default = 2130838222;

		public static final int cun_error_page_default = 2130838223;

		public static final int cun_media_default_photo = 2130838225;

		public static final int cun_media_error_photo = 2130838226;

		public static final int cun_media_ic_white_circle_checked = 2130838227;

		public static final int cun_media_ic_white_circle_unchecked = 2130838228;

		public static final int cun_media_list_white_bg = 2130838229;

		public static final int cun_media_multiselect_imagefolder_divider_vertical = 2130838230;

		public static final int cun_media_multiselect_imagefolder_listitem_selector = 2130838231;

		public static final int cun_media_next = 2130838232;

		public static final int cun_media_toolbar_back = 2130838233;

		public static final int cun_media_toolbar_btn_selector = 2130838234;

		public static final int cun_media_toolbar_elevation = 2130838235;

		public static final int cun_media_white_circle_checkbox_selector = 2130838236;

		public static final int cun_pull_refresh_bg = 2130838237;

		public static final int cun_pull_refresh_loading = 2130838238;

		public static final int cun_uikit_dialog_options_bg = 2130838253;

		public static final int cun_uikit_dialog_options_divider = 2130838254;

		public static final int cun_uikit_dialog_options_item_bg = 2130838255;

		public static final int design_fab_background = 2130838266;

		public static final int design_snackbar_background = 2130838267;

		public static final int double11_logo_tag = 2130838387;

		public static final int dynamic_banner_ad_flag = 2130838396;

		public static final int dynamic_image_holder = 2130838397;

		public static final int edittext_clear_btn = 2130838402;

		public static final int error_network = 2130838405;

		public static final int error_no_message = 2130838406;

		public static final int error_no_order = 2130838407;

		public static final int error_search = 2130838408;

		public static final int family_address = 2130838553;

		public static final int family_arrow = 2130838554;

		public static final int family_bg_0 = 2130838555;

		public static final int family_bg_1 = 2130838556;

		public static final int family_bg_10 = 2130838557;

		public static final int family_bg_2 = 2130838558;

		public static final int family_bg_3 = 2130838559;

		public static final int family_bg_4 = 2130838560;

		public static final int family_bg_5 = 2130838561;

		public static final int family_bg_6 = 2130838562;

		public static final int family_bg_7 = 2130838563;

		public static final int family_bg_8 = 2130838564;

		public static final int family_bg_9 = 2130838565;

		public static final int family_delete_icon = 2130838566;

		public static final int family_detail_bottom = 2130838567;

		public static final int family_detail_mid = 2130838568;

		public static final int family_detail_top = 2130838569;

		public static final int family_detail_type_next = 2130838570;

		public static final int family_icon_detail_0 = 2130838571;

		public static final int family_icon_detail_1 = 2130838572;

		public static final int family_icon_detail_10 = 2130838573;

		public static final int family_icon_detail_2 = 2130838574;

		public static final int family_icon_detail_3 = 2130838575;

		public static final int family_icon_detail_4 = 2130838576;

		public static final int family_icon_detail_5 = 2130838577;

		public static final int family_icon_detail_6 = 2130838578;

		public static final int family_icon_detail_7 = 2130838579;

		public static final int family_icon_detail_8 = 2130838580;

		public static final int family_icon_detail_9 = 2130838581;

		public static final int family_icon_input_required = 2130838582;

		public static final int family_icon_list_0 = 2130838583;

		public static final int family_icon_list_1 = 2130838584;

		public static final int family_icon_list_10 = 2130838585;

		public static final int family_icon_list_2 = 2130838586;

		public static final int family_icon_list_3 = 2130838587;

		public static final int family_icon_list_4 = 2130838588;

		public static final int family_icon_list_5 = 2130838589;

		public static final int family_icon_list_6 = 2130838590;

		public static final int family_icon_list_7 = 2130838591;

		public static final int family_icon_list_8 = 2130838592;

		public static final int family_icon_list_9 = 2130838593;

		public static final int family_list_emput_image = 2130838594;

		public static final int family_next = 2130838595;

		public static final int family_role_detail_action = 2130838596;

		public static final int family_role_detail_type = 2130838597;

		public static final int family_role_preference_tag_bg;

		public static final int family_role_tags_warning = 2130838599;

		public static final int family_station = 2130838600;

		public static final int family_tag_1 = 2130838601;

		public static final int family_tag_10 = 2130838602;

		public static final int family_tag_2 = 2130838603;

		public static final int family_tag_3 = 2130838604;

		public static final int family_tag_4 = 2130838605;

		public static final int family_tag_5 = 2130838606;

		public static final int family_tag_6 = 2130838607;

		public static final int family_tag_7 = 2130838608;

		public static final int family_tag_8 = 2130838609;

		public static final int family_tag_9 = 2130838610;

		public static final int family_tag_flag = 2130838611;

		public static final int filter_icon_asc = 2130838616;

		public static final int filter_icon_desc = 2130838617;

		public static final int filter_icon_none = 2130838618;

		public static final int fresh_blue = 2130839550;

		public static final int guide_right_background = 2130838651;

		public static final int ic_launcher = 2130838680;

		public static final int ic_pulltorefresh_arrow = 2130838684;

		public static final int image_line_flag_normal = 2130838719;

		public static final int image_line_flag_normal1 = 2130838720;

		public static final int image_line_flag_selected = 2130838721;

		public static final int image_line_flag_selected1 = 2130838722;

		public static final int image_load_error_big = 2130838723;

		public static final int light_yellow_bg = 2130839551;

		public static final int limit_icon_erronetwork_h = 2130838772;

		public static final int listitem_pressed_gray_selector = 2130838780;

		public static final int loading = 2130838784;

		public static final int loading_big_1 = 2130838803;

		public static final int loading_big_10 = 2130838804;

		public static final int loading_big_13 = 2130838805;

		public static final int loading_big_16 = 2130838806;

		public static final int loading_big_19 = 2130838807;

		public static final int loading_big_4 = 2130838808;

		public static final int loading_big_7 = 2130838809;

		public static final int loading_crm = 2130838810;

		public static final int loading_progressbar = 2130838812;

		public static final int mobile_icon_help = 2130838929;

		public static final int mtopsdk_checkcode_button_normal = 2130838933;

		public static final int mtopsdk_checkcode_logo = 2130838934;

		public static final int network_unavailable_white = 2130838948;

		public static final int no_content = 2130838950;

		public static final int notification_template_icon_bg = 2130839562;

		public static final int popup_menu_bottom_item_bg = 2130839032;

		public static final int popup_menu_item_bg = 2130839033;

		public static final int popup_menu_middle_item_bg = 2130839034;

		public static final int popup_menu_top_item_bg = 2130839035;

		public static final int progress_wave_large = 2130839050;

		public static final int quote_category_item = 2130839115;

		public static final int ripple = 2130839189;

		public static final int sdl_background = 2130839213;

		public static final int sdl_background_dark = 2130839214;

		public static final int sdl_button = 2130839215;

		public static final int sdl_button_normal = 2130839216;

		public static final int sdl_button_pressed = 2130839217;

		public static final int sdl_button_selector = 2130839218;

		public static final int sdl_list = 2130839219;

		public static final int sdl_list_normal = 2130839220;

		public static final int sdl_list_pressed = 2130839221;

		public static final int sdl_list_selector = 2130839222;

		public static final int search_price = 2130839231;

		public static final int sending_progress = 2130839240;

		public static final int shape_button_limit_disalbe = 2130839267;

		public static final int shape_button_limit_enalbe = 2130839268;

		public static final int shape_button_normal_ds = 2130839275;

		public static final int shape_button_normal_dw = 2130839276;

		public static final int shape_button_normal_gray_ds = 2130839277;

		public static final int shape_button_normal_gray_dw = 2130839278;

		public static final int shape_button_normal_gray_nm = 2130839279;

		public static final int shape_button_normal_nm = 2130839282;

		public static final int tb_bg_actionbar = 2130839391;

		public static final int tb_icon_actionbar_back = 2130839395;

		public static final int tb_icon_actionbar_more = 2130839396;

		public static final int tb_shadow_overflow = 2130839422;

		public static final int tmall_badge_logo = 2130839435;

		public static final int toast_background = 2130839436;

		public static final int toast_info = 2130839438;

		public static final int toast_success = 2130839439;

		public static final int uik_album_cover_frame = 2130839448;

		public static final int uik_album_photo_bg = 2130839449;

		public static final int uik_album_photo_camera = 2130839450;

		public static final int uik_album_photo_checkbox = 2130839451;

		public static final int uik_album_photo_nopic = 2130839452;

		public static final int uik_album_photo_selected = 2130839453;

		public static final int uik_album_photo_unselected = 2130839454;

		public static final int uik_album_row_bg_selector = 2130839455;

		public static final int uik_album_row_checkbox = 2130839456;

		public static final int uik_album_row_selected = 2130839457;

		public static final int uik_album_switcher = 2130839458;

		public static final int uik_arrow = 2130839459;

		public static final int uik_button_error = 2130839460;

		public static final int uik_error_icon = 2130839461;

		public static final int uik_imagesave_btn = 2130839462;

		public static final int uik_list_logo = 2130839463;

		public static final int uik_md_btn_selected = 2130839464;

		public static final int uik_md_btn_selected_dark = 2130839465;

		public static final int uik_md_btn_selector = 2130839466;

		public static final int uik_md_btn_selector_dark = 2130839467;

		public static final int uik_md_close = 2130839468;

		public static final int uik_md_item_selected = 2130839469;

		public static final int uik_md_item_selected_dark = 2130839470;

		public static final int uik_md_list_divider = 2130839471;

		public static final int uik_md_list_item_selector = 2130839472;

		public static final int uik_md_list_item_selector_dark = 2130839473;

		public static final int uik_md_transparent = 2130839474;

		public static final int uik_progress_drawable = 2130839475;

		public static final int uik_progress_light = 2130839476;

		public static final int uik_shape_waitview = 2130839477;

		public static final int uik_simplelist_gray_circle = 2130839478;

		public static final int uik_tbsnackbar_background = 2130839479;

		public static final int uik_toast_bg = 2130839480;

		public static final int vpi__tab_indicator = 2130839518;

		public static final int vpi__tab_selected_focused_holo = 2130839519;

		public static final int vpi__tab_selected_holo = 2130839520;

		public static final int vpi__tab_selected_pressed_holo = 2130839521;

		public static final int vpi__tab_unselected_focused_holo = 2130839522;

		public static final int vpi__tab_unselected_holo = 2130839523;

		public static final int vpi__tab_unselected_pressed_holo = 2130839524;

		public static final int wangwang_icon_help = 2130839525;

		public static final int wheel_val = 2130839526;

		static {
			card_list_word_bg = 2130838037;
			family_role_preference_tag_bg = 2130838598;
			toast_error = 2130839437;
		}
	}
	
	public static final class layout {

		public static final int list_header;

		public static final int activity_family_card;

		public static final int activity_family_role;

		public static final int fragment_family_role_detail;

		public static final int item_family_cart_list;

		public static final int abc_action_bar_title_item = 2130903047;

		public static final int abc_action_bar_up_container = 2130903048;

		public static final int abc_action_bar_view_list_nav_layout = 2130903049;

		public static final int abc_action_menu_item_layout = 2130903050;

		public static final int abc_action_menu_layout = 2130903051;

		public static final int abc_action_mode_bar = 2130903052;

		public static final int abc_action_mode_close_item_material = 2130903053;

		public static final int abc_activity_chooser_view = 2130903054;

		public static final int abc_activity_chooser_view_list_item = 2130903055;

		public static final int abc_alert_dialog_button_bar_material = 2130903056;

		public static final int abc_alert_dialog_material = 2130903057;

		public static final int abc_container_layout = 2130903058;

		public static final int abc_dialog_title_material = 2130903059;

		public static final int abc_expanded_menu_layout = 2130903060;

		public static final int abc_list_menu_item_checkbox = 2130903061;

		public static final int abc_list_menu_item_icon = 2130903062;

		public static final int abc_list_menu_item_layout = 2130903063;

		public static final int abc_list_menu_item_new_tag = 2130903064;

		public static final int abc_list_menu_item_radio = 2130903065;

		public static final int abc_list_menu_item_text_icon = 2130903066;

		public static final int abc_list_menu_item_tip = 2130903067;

		public static final int abc_list_menu_item_tip_nonum = 2130903068;

		public static final int abc_popup_menu_item_layout = 2130903069;

		public static final int abc_screen_content_include = 2130903070;

		public static final int abc_screen_simple = 2130903071;

		public static final int abc_screen_simple_overlay_action_mode = 2130903072;

		public static final int abc_screen_toolbar = 2130903073;

		public static final int abc_search_dropdown_item_icons_2line = 2130903074;

		public static final int abc_search_view = 2130903075;

		public static final int abc_select_dialog_material = 2130903076;

		public static final int ali_customer_dialog = 2130903104;

		public static final int ali_progress_dialog = 2130903105;

		public static final int base_view_error = 2130903169;

		public static final int cun_media_activity_multiselect_folder = 2130903253;

		public static final int cun_media_activity_multiselect_folderdetail = 2130903254;

		public static final int cun_media_activity_previewphoto = 2130903255;

		public static final int cun_media_fragment_previewphoto = 2130903256;

		public static final int cun_media_include_toolbar_elevation = 2130903257;

		public static final int cun_media_item_multiselect_folderdetailgrid = 2130903258;

		public static final int cun_media_item_multiselect_folderlist = 2130903259;

		public static final int cun_media_popup_selectphoto = 2130903260;

		public static final int cun_media_recycleview_empty = 2130903261;

		public static final int cun_uikit_datepicker_compat_view = 2130903262;

		public static final int cun_uikit_dialog_datepicker = 2130903263;

		public static final int cun_uikit_dialog_options = 2130903264;

		public static final int cun_uikit_dialog_options_item = 2130903265;

		public static final int cun_uikit_yearquarterpicker_view = 2130903266;

		public static final int design_bottom_sheet_dialog = 2130903268;

		public static final int design_layout_snackbar = 2130903269;

		public static final int design_layout_snackbar_include = 2130903270;

		public static final int design_layout_tab_icon = 2130903271;

		public static final int design_layout_tab_text = 2130903272;

		public static final int design_menu_item_action_area = 2130903273;

		public static final int design_navigation_item = 2130903274;

		public static final int design_navigation_item_header = 2130903275;

		public static final int design_navigation_item_separator = 2130903276;

		public static final int design_navigation_item_subheader = 2130903277;

		public static final int design_navigation_menu = 2130903278;

		public static final int design_navigation_menu_item = 2130903279;

		public static final int dialog_container = 2130903417;

		public static final int dialog_item_single_text = 2130903418;

		public static final int dialog_single_wheel_select = 2130903420;

		public static final int fragment_count_down_text = 2130903449;

		public static final int fragment_image_button = 2130903451;

		public static final int fragment_text_title = 2130903458;

		public static final int guide_mask_tip = 2130903461;

		public static final int image_preview = 2130903467;

		public static final int image_preview_item = 2130903468;

		public static final int item_cell = 2130903470;

		public static final int item_family_detail_address_input = 2130903472;

		public static final int item_family_detail_input = 2130903473;

		public static final int item_family_detail_preference = 2130903474;

		public static final int item_family_detail_separator = 2130903475;

		public static final int item_load_more = 2130903477;

		public static final int item_row = 2130903479;

		public static final int layout_community_images_post_item = 2130903513;

		public static final int layout_community_left_post_item = 2130903516;

		public static final int layout_community_popwindow = 2130903523;

		public static final int layout_community_text_post_item = 2130903544;

		public static final int layout_community_top_post_item = 2130903545;

		public static final int limit_default_view = 2130903572;

		public static final int listview_footer = 2130903577;

		public static final int listview_header = 2130903578;

		public static final int loading_mask_layout = 2130903579;

		public static final int mtopsdk_checkcode_validate = 2130903596;

		public static final int notification_media_action = 2130903599;

		public static final int notification_media_cancel_action = 2130903600;

		public static final int notification_template_big_media = 2130903601;

		public static final int notification_template_big_media_narrow = 2130903602;

		public static final int notification_template_lines = 2130903603;

		public static final int notification_template_media = 2130903604;

		public static final int notification_template_part_chronometer = 2130903605;

		public static final int notification_template_part_time = 2130903606;

		public static final int progress = 2130903662;

		public static final int sdl_datepicker = 2130903779;

		public static final int sdl_dialog = 2130903780;

		public static final int sdl_list_item = 2130903781;

		public static final int sdl_list_item_multichoice = 2130903782;

		public static final int sdl_list_item_singlechoice = 2130903783;

		public static final int sdl_progress = 2130903784;

		public static final int sdl_timepicker = 2130903785;

		public static final int select_dialog_item_material = 2130903801;

		public static final int select_dialog_multichoice_material = 2130903802;

		public static final int select_dialog_singlechoice_material = 2130903803;

		public static final int separator = 2130903804;

		public static final int separator_deep = 2130903805;

		public static final int separator_light = 2130903806;

		public static final int separator_vertical = 2130903807;

		public static final int support_simple_spinner_dropdown_item = 2130903820;

		public static final int toast_image_text_tip = 2130903861;

		public static final int top_tip_panel = 2130903863;

		public static final int ui_no_content_tip = 2130903873;

		public static final int ui_separater_dashline = 2130903874;

		public static final int ui_separater_line = 2130903875;

		public static final int ui_view_banner = 2130903879;

		public static final int uik_album_cam = 2130903880;

		public static final int uik_album_catalog_item_layout = 2130903881;

		public static final int uik_album_item_layout = 2130903882;

		public static final int uik_album_photo_preview = 2130903883;

		public static final int uik_album_photo_preview_fragment = 2130903884;

		public static final int uik_album_pop_up_list = 2130903885;

		public static final int uik_album_preview_toolbar = 2130903886;

		public static final int uik_album_toolbar = 2130903887;

		public static final int uik_banner = 2130903888;

		public static final int uik_choice_divider = 2130903889;

		public static final int uik_circular_progress = 2130903890;

		public static final int uik_edit_multiple_choice = 2130903891;

		public static final int uik_error = 2130903892;

		public static final int uik_error_button = 2130903893;

		public static final int uik_grid_base_item = 2130903894;

		public static final int uik_image_save_choice = 2130903895;

		public static final int uik_image_save_dialog = 2130903896;

		public static final int uik_imageviewer_dialog = 2130903897;

		public static final int uik_list_base_item = 2130903898;

		public static final int uik_md_dialog_basic = 2130903899;

		public static final int uik_md_dialog_card = 2130903900;

		public static final int uik_md_dialog_custom = 2130903901;

		public static final int uik_md_dialog_list = 2130903902;

		public static final int uik_md_listitem = 2130903903;

		public static final int uik_md_listitem_multichoice = 2130903904;

		public static final int uik_md_listitem_singlechoice = 2130903905;

		public static final int uik_md_simplelist_item = 2130903906;

		public static final int uik_md_stub_actionbuttons = 2130903907;

		public static final int uik_md_stub_titleframe = 2130903908;

		public static final int uik_md_stub_titleframe_lesspadding = 2130903909;

		public static final int uik_toast = 2130903910;

		public static final int uik_zoom_page_item = 2130903911;

		public static final int view_pull_footer_crm = 2130903915;

		public static final int view_pull_footer_new = 2130903916;

		public static final int view_pull_head_crm = 2130903918;

		public static final int view_pull_head_new = 2130903919;

		public static final int view_text_title = 2130903920;

		static {
			list_header = 2130903573;
			activity_family_card = 2130903086;
			activity_family_role = 2130903087;
			fragment_family_role_detail = 2130903450;
			item_family_cart_list = 2130903471;
		}
	}
	
	public static final class string {

		public static final int cancel;

		public static final int confirm;

		public static final int network_error;

		public static final int system_internal_exception;

		public static final int family_detail_address_error;

		public static final int family_detail_address_hint;

		public static final int family_detail_brithday_error;

		public static final int family_detail_brithday_hint;

		public static final int family_detail_clothes_hint;

		public static final int family_detail_delete_role;

		public static final int family_detail_name_error;

		public static final int family_detail_name_hint;

		public static final int family_detail_phone_hint;

		public static final int family_detail_phone_number_error;

		public static final int family_detail_preference_hint;

		public static final int family_detail_preference_network_error;

		public static final int family_detail_preference_warning;

		public static final int family_detail_role_hint;

		public static final int family_detail_shoe_hint;

		public static final int family_max_card_size;

		public static final int abc_action_bar_home_description = 2131230986;

		public static final int abc_action_bar_home_description_format = 2131230987;

		public static final int abc_action_bar_home_subtitle_description_format = 2131230988;

		public static final int abc_action_bar_up_description = 2131230989;

		public static final int abc_action_menu_overflow_description = 2131230990;

		public static final int abc_action_mode_done = 2131230991;

		public static final int abc_activity_chooser_view_see_all = 2131230992;

		public static final int abc_activitychooserview_choose_application = 2131230993;

		public static final int abc_capital_off = 2131231866;

		public static final int abc_capital_on = 2131231867;

		public static final int abc_search_hint = 2131230994;

		public static final int abc_searchview_description_clear = 2131230995;

		public static final int abc_searchview_description_query = 2131230996;

		public static final int abc_searchview_description_search = 2131230997;

		public static final int abc_searchview_description_submit = 2131230998;

		public static final int abc_searchview_description_voice = 2131230999;

		public static final int abc_shareactionprovider_share_with = 2131231000;

		public static final int abc_shareactionprovider_share_with_application = 2131231001;

		public static final int abc_toolbar_collapse_description = 2131231002;

		public static final int already_done = 2131232007;

		public static final int app_name = 2131232013;

		public static final int appbar_scrolling_view_behavior = 2131232014;

		public static final int back = 2131231150;

		public static final int bottom_sheet_behavior = 2131232036;

		public static final int bs_more = 2131232037;

		public static final int btn_name = 2131232038;

		public static final int character_counter_pattern = 2131232160;

		public static final int click_to_retry = 2131232170;

		public static final int community_gallery_qrcode = 2131232201;

		public static final int community_gallery_save = 2131232202;

		public static final int community_gallery_save_success = 2131232203;

		public static final int community_post_item_comment = 2131232228;

		public static final int community_post_item_favor = 2131232229;

		public static final int community_post_item_read = 2131232230;

		public static final int compat_uik_icon_message = 2131232263;

		public static final int compat_uik_icon_more_vertical = 2131232264;

		public static final int complete_address = 2131232265;

		public static final int create_now = 2131232295;

		public static final int cun_media_cancel = 2131232309;

		public static final int cun_media_no_take_photo_app = 2131232310;

		public static final int cun_media_preview_textindicator = 2131232311;

		public static final int cun_media_previewfile_canceled = 2131232312;

		public static final int cun_media_previewfile_downloading = 2131232313;

		public static final int cun_media_previewfile_invalid_filelink = 2131232314;

		public static final int cun_media_previewfile_invalid_filename = 2131232315;

		public static final int cun_media_previewfile_invalid_filetype = 2131232316;

		public static final int cun_media_save_fail = 2131232317;

		public static final int cun_media_sdcard_not_mount = 2131232318;

		public static final int cun_media_select_from_album = 2131232319;

		public static final int cun_media_selectphoto_noselected = 2131232320;

		public static final int cun_media_string_activity_previewphoto_recogqr = 2131232321;

		public static final int cun_media_string_activity_previewphoto_savepic = 2131232322;

		public static final int cun_media_string_activity_previewphoto_title = 2131232323;

		public static final int cun_media_string_multiselect_imagefolder_title = 2131232324;

		public static final int cun_media_string_multiselect_imagefolderdetail_rightbtn = 2131232325;

		public static final int cun_media_string_multiselect_imagefolderdetail_toomany = 2131232326;

		public static final int cun_media_string_multiselect_imagefoldernum = 2131232327;

		public static final int cun_media_take_photo = 2131232328;

		public static final int cun_uikit_day = 2131232347;

		public static final int cun_uikit_month = 2131232348;

		public static final int cun_uikit_quarter = 2131232349;

		public static final int cun_uikit_year = 2131232350;

		public static final int dlg_loading = 2131232487;

		public static final int dlg_msg_wait = 2131231201;

		public static final int dont_has_address = 2131232489;

		public static final int ensure = 2131231218;

		public static final int error = 2131231221;

		public static final int error_41X_limit = 2131232509;

		public static final int error_common = 2131232510;

		public static final int error_data = 2131232511;

		public static final int error_no_network = 2131232513;

		public static final int error_session = 2131232514;

		public static final int exception_network = 2131232515;

		public static final int exception_system_internal = 2131232516;

		public static final int family_role_name_0 = 2131232601;

		public static final int family_role_name_1 = 2131232602;

		public static final int family_role_name_10 = 2131232603;

		public static final int family_role_name_2 = 2131232604;

		public static final int family_role_name_3 = 2131232605;

		public static final int family_role_name_4 = 2131232606;

		public static final int family_role_name_5 = 2131232607;

		public static final int family_role_name_6 = 2131232608;

		public static final int family_role_name_7 = 2131232609;

		public static final int family_role_name_8 = 2131232610;

		public static final int family_role_name_9 = 2131232611;

		public static final int family_role_title = 2131232612;

		public static final int family_station_flag = 2131232613;

		public static final int family_take_gift = 2131232614;

		public static final int go_main_page = 2131232642;

		public static final int help = 2131232654;

		public static final int img_save_fail = 2131231282;

		public static final int img_save_success = 2131231283;

		public static final int img_save_success_to_sdcard = 2131232676;

		public static final int insert_sdcard = 2131231304;

		public static final int limit_disable = 2131232717;

		public static final int limit_enable = 2131232718;

		public static final int list_btn_name = 2131232722;

		public static final int list_switch = 2131232723;

		public static final int listview_header_hint_normal = 2131232724;

		public static final int listview_header_hint_release = 2131232725;

		public static final int listview_header_last_time = 2131232726;

		public static final int listview_loading = 2131232727;

		public static final int load_more_list_no_update = 2131231314;

		public static final int load_more_list_recent_update = 2131231315;

		public static final int loading_data_error = 2131231317;

		public static final int loading_done = 2131232729;

		public static final int loading_finish = 2131231318;

		public static final int mobile_to = 2131232780;

		public static final int more = 2131232786;

		public static final int mtopsdkChangeCheckCode = 2131232788;

		public static final int mtopsdkCheckCodeInputContentBlank = 2131232789;

		public static final int mtopsdkCheckCodeValidateFail = 2131232790;

		public static final int mtopsdkCheckCodeValidateSuccess = 2131232791;

		public static final int mtopsdkConfirmCheckCode = 2131232792;

		public static final int my_family_card = 2131232799;

		public static final int name_and_phone;

		public static final int net_work_error = 2131232812;

		public static final int net_work_error_content = 2131232813;

		public static final int new_family_card = 2131232821;

		public static final int no_card_content = 2131232826;

		public static final int no_card_title = 2131232827;

		public static final int nodata = 2131231485;

		public static final int nomore_loading = 2131232843;

		public static final int not_support_tips;

		public static final int refresh = 2131233071;

		public static final int refresh_done = 2131233072;

		public static final int refreshing = 2131233073;

		public static final int save = 2131231734;

		public static final int server_no_result = 2131231757;

		public static final int set_address = 2131233159;

		public static final int status_bar_notification_info_overflow = 2131231767;

		public static final int uik_AlbumLabel = 2131233356;

		public static final int uik_albumActivityName = 2131233357;

		public static final int uik_album_button_done = 2131233358;

		public static final int uik_error_subtitle = 2131233359;

		public static final int uik_error_title = 2131233360;

		public static final int uik_icon_1111 = 2131233361;

		public static final int uik_icon_1212 = 2131233362;

		public static final int uik_icon_38 = 2131233363;

		public static final int uik_icon_activity = 2131233364;

		public static final int uik_icon_activity_fill = 2131233365;

		public static final int uik_icon_add = 2131233366;

		public static final int uik_icon_add_light = 2131233367;

		public static final int uik_icon_address_book = 2131233368;

		public static final int uik_icon_album = 2131233369;

		public static final int uik_icon_all = 2131233370;

		public static final int uik_icon_appreciate = 2131233371;

		public static final int uik_icon_appreciate_fill = 2131233372;

		public static final int uik_icon_appreciate_fill_light = 2131233373;

		public static final int uik_icon_appreciate_light = 2131233374;

		public static final int uik_icon_appreciated_fill = 2131233375;

		public static final int uik_icon_apps = 2131233376;

		public static final int uik_icon_arrow_left_fill = 2131233377;

		public static final int uik_icon_arrow_up_fill = 2131233378;

		public static final int uik_icon_ask = 2131233379;

		public static final int uik_icon_ask_fill = 2131233380;

		public static final int uik_icon_attention = 2131233381;

		public static final int uik_icon_attention_favor = 2131233382;

		public static final int uik_icon_attention_favor_fill = 2131233383;

		public static final int uik_icon_attention_fill = 2131233384;

		public static final int uik_icon_attention_forbid = 2131233385;

		public static final int uik_icon_attention_forbid_fill = 2131233386;

		public static final int uik_icon_baby = 2131233387;

		public static final int uik_icon_baby_fill = 2131233388;

		public static final int uik_icon_back = 2131233389;

		public static final int uik_icon_back_android = 2131233390;

		public static final int uik_icon_back_android_light = 2131233391;

		public static final int uik_icon_back_delete = 2131233392;

		public static final int uik_icon_back_light = 2131233393;

		public static final int uik_icon_backward_fill = 2131233394;

		public static final int uik_icon_bad = 2131233395;

		public static final int uik_icon_bar_code = 2131233396;

		public static final int uik_icon_big = 2131233397;

		public static final int uik_icon_bomb = 2131233398;

		public static final int uik_icon_bomb_fill = 2131233399;

		public static final int uik_icon_brand = 2131233400;

		public static final int uik_icon_brand_fill = 2131233401;

		public static final int uik_icon_brand_sale = 2131233402;

		public static final int uik_icon_brand_sale_fill = 2131233403;

		public static final int uik_icon_calendar = 2131233404;

		public static final int uik_icon_camera = 2131233405;

		public static final int uik_icon_camera_add = 2131233406;

		public static final int uik_icon_camera_fill = 2131233407;

		public static final int uik_icon_camera_light = 2131233408;

		public static final int uik_icon_camera_rotate = 2131233409;

		public static final int uik_icon_cardboard = 2131233410;

		public static final int uik_icon_cardboard_fill = 2131233411;

		public static final int uik_icon_cardboard_forbid = 2131233412;

		public static final int uik_icon_cart = 2131233413;

		public static final int uik_icon_cart_fill = 2131233414;

		public static final int uik_icon_cart_fill_light = 2131233415;

		public static final int uik_icon_cart_light = 2131233416;

		public static final int uik_icon_cascades = 2131233417;

		public static final int uik_icon_check = 2131233418;

		public static final int uik_icon_choiceness = 2131233419;

		public static final int uik_icon_choiceness_fill = 2131233420;

		public static final int uik_icon_circle = 2131233421;

		public static final int uik_icon_circle_fill = 2131233422;

		public static final int uik_icon_close = 2131233423;

		public static final int uik_icon_close_light = 2131233424;

		public static final int uik_icon_clothes = 2131233425;

		public static final int uik_icon_clothes_fill = 2131233426;

		public static final int uik_icon_coin = 2131233427;

		public static final int uik_icon_command = 2131233428;

		public static final int uik_icon_command_fill = 2131233429;

		public static final int uik_icon_comment = 2131233430;

		public static final int uik_icon_comment_fill = 2131233431;

		public static final int uik_icon_comment_fill_light = 2131233432;

		public static final int uik_icon_comment_light = 2131233433;

		public static final int uik_icon_community = 2131233434;

		public static final int uik_icon_community_fill = 2131233435;

		public static final int uik_icon_community_fill_light = 2131233436;

		public static final int uik_icon_community_light = 2131233437;

		public static final int uik_icon_copy = 2131233438;

		public static final int uik_icon_countdown = 2131233439;

		public static final int uik_icon_countdown_fill = 2131233440;

		public static final int uik_icon_crazy = 2131233441;

		public static final int uik_icon_crazy_fill = 2131233442;

		public static final int uik_icon_creative = 2131233443;

		public static final int uik_icon_creative_fill = 2131233444;

		public static final int uik_icon_crown = 2131233445;

		public static final int uik_icon_crown_fill = 2131233446;

		public static final int uik_icon_cut = 2131233447;

		public static final int uik_icon_delete = 2131233448;

		public static final int uik_icon_delete_fill = 2131233449;

		public static final int uik_icon_delete_light = 2131233450;

		public static final int uik_icon_deliver = 2131233451;

		public static final int uik_icon_discover = 2131233452;

		public static final int uik_icon_discover_fill = 2131233453;

		public static final int uik_icon_down = 2131233454;

		public static final int uik_icon_down_light = 2131233455;

		public static final int uik_icon_edit = 2131233456;

		public static final int uik_icon_edit_light = 2131233457;

		public static final int uik_icon_emoji = 2131233458;

		public static final int uik_icon_emoji_add = 2131233459;

		public static final int uik_icon_emoji_fill = 2131233460;

		public static final int uik_icon_emoji_flash_fill = 2131233461;

		public static final int uik_icon_emoji_light = 2131233462;

		public static final int uik_icon_evaluate = 2131233463;

		public static final int uik_icon_exit = 2131233464;

		public static final int uik_icon_explore = 2131233465;

		public static final int uik_icon_explore_fill = 2131233466;

		public static final int uik_icon_expressman = 2131233467;

		public static final int uik_icon_favor = 2131233468;

		public static final int uik_icon_favor_fill = 2131233469;

		public static final int uik_icon_favor_fill_light = 2131233470;

		public static final int uik_icon_favor_light = 2131233471;

		public static final int uik_icon_female = 2131233472;

		public static final int uik_icon_file = 2131233473;

		public static final int uik_icon_filter = 2131233474;

		public static final int uik_icon_flash_light_close = 2131233475;

		public static final int uik_icon_flash_light_open = 2131233476;

		public static final int uik_icon_flashbuy = 2131233477;

		public static final int uik_icon_flashbuy_fill = 2131233478;

		public static final int uik_icon_focus = 2131233479;

		public static final int uik_icon_fold = 2131233480;

		public static final int uik_icon_footprint = 2131233481;

		public static final int uik_icon_form = 2131233482;

		public static final int uik_icon_form_fill = 2131233483;

		public static final int uik_icon_form_fill_light = 2131233484;

		public static final int uik_icon_form_light = 2131233485;

		public static final int uik_icon_forward_fill = 2131233486;

		public static final int uik_icon_friend = 2131233487;

		public static final int uik_icon_friend_add = 2131233488;

		public static final int uik_icon_friend_add_fill = 2131233489;

		public static final int uik_icon_friend_add_light = 2131233490;

		public static final int uik_icon_friend_famous = 2131233491;

		public static final int uik_icon_friend_favor = 2131233492;

		public static final int uik_icon_friend_fill = 2131233493;

		public static final int uik_icon_friend_light = 2131233494;

		public static final int uik_icon_full = 2131233495;

		public static final int uik_icon_game = 2131233496;

		public static final int uik_icon_global = 2131233497;

		public static final int uik_icon_global_light = 2131233498;

		public static final int uik_icon_goods = 2131233499;

		public static final int uik_icon_goods_favor = 2131233500;

		public static final int uik_icon_goods_favor_light = 2131233501;

		public static final int uik_icon_goods_fill = 2131233502;

		public static final int uik_icon_goods_light = 2131233503;

		public static final int uik_icon_goods_new = 2131233504;

		public static final int uik_icon_goods_new_fill = 2131233505;

		public static final int uik_icon_goods_new_fill_light = 2131233506;

		public static final int uik_icon_goods_new_light = 2131233507;

		public static final int uik_icon_group = 2131233508;

		public static final int uik_icon_haodian = 2131233509;

		public static final int uik_icon_home = 2131233510;

		public static final int uik_icon_home_fill = 2131233511;

		public static final int uik_icon_home_fill_light = 2131233512;

		public static final int uik_icon_home_light = 2131233513;

		public static final int uik_icon_hot = 2131233514;

		public static final int uik_icon_hot_fill = 2131233515;

		public static final int uik_icon_hot_light = 2131233516;

		public static final int uik_icon_hua = 2131233517;

		public static final int uik_icon_info = 2131233518;

		public static final int uik_icon_info_fill = 2131233519;

		public static final int uik_icon_ju = 2131233520;

		public static final int uik_icon_juhuasuan = 2131233521;

		public static final int uik_icon_keyboard = 2131233522;

		public static final int uik_icon_keyboard_light = 2131233523;

		public static final int uik_icon_light = 2131233524;

		public static final int uik_icon_light_auto = 2131233525;

		public static final int uik_icon_light_fill = 2131233526;

		public static final int uik_icon_light_forbid = 2131233527;

		public static final int uik_icon_like = 2131233528;

		public static final int uik_icon_like_fill = 2131233529;

		public static final int uik_icon_link = 2131233530;

		public static final int uik_icon_list = 2131233531;

		public static final int uik_icon_loading = 2131233532;

		public static final int uik_icon_location = 2131233533;

		public static final int uik_icon_location_fill = 2131233534;

		public static final int uik_icon_lock = 2131233535;

		public static final int uik_icon_magic = 2131233536;

		public static final int uik_icon_mail = 2131233537;

		public static final int uik_icon_male = 2131233538;

		public static final int uik_icon_mao = 2131233539;

		public static final int uik_icon_mark = 2131233540;

		public static final int uik_icon_mark_fill = 2131233541;

		public static final int uik_icon_medal = 2131233542;

		public static final int uik_icon_medal_fill = 2131233543;

		public static final int uik_icon_medal_fill_light = 2131233544;

		public static final int uik_icon_medal_light = 2131233545;

		public static final int uik_icon_message = 2131233546;

		public static final int uik_icon_message_fill = 2131233547;

		public static final int uik_icon_message_fill_light = 2131233548;

		public static final int uik_icon_message_light = 2131233549;

		public static final int uik_icon_mobile = 2131233550;

		public static final int uik_icon_mobile_fill = 2131233551;

		public static final int uik_icon_mobile_taobao = 2131233552;

		public static final int uik_icon_money_bag = 2131233553;

		public static final int uik_icon_money_bag_fill = 2131233554;

		public static final int uik_icon_more = 2131233555;

		public static final int uik_icon_more_android_light = 2131233556;

		public static final int uik_icon_more_light = 2131233557;

		public static final int uik_icon_move = 2131233558;

		public static final int uik_icon_music_fill = 2131233559;

		public static final int uik_icon_music_forbid_fill = 2131233560;

		public static final int uik_icon_my = 2131233561;

		public static final int uik_icon_my_fill = 2131233562;

		public static final int uik_icon_my_fill_light = 2131233563;

		public static final int uik_icon_my_light = 2131233564;

		public static final int uik_icon_new = 2131233565;

		public static final int uik_icon_new_fill = 2131233566;

		public static final int uik_icon_news = 2131233567;

		public static final int uik_icon_news_fill = 2131233568;

		public static final int uik_icon_news_fill_light = 2131233569;

		public static final int uik_icon_news_hot = 2131233570;

		public static final int uik_icon_news_hot_fill = 2131233571;

		public static final int uik_icon_news_hot_fill_light = 2131233572;

		public static final int uik_icon_news_hot_light = 2131233573;

		public static final int uik_icon_news_light = 2131233574;

		public static final int uik_icon_notice = 2131233575;

		public static final int uik_icon_notice_fill = 2131233576;

		public static final int uik_icon_notification = 2131233577;

		public static final int uik_icon_notification_fill = 2131233578;

		public static final int uik_icon_notification_forbid_fill = 2131233579;

		public static final int uik_icon_order = 2131233580;

		public static final int uik_icon_paint = 2131233581;

		public static final int uik_icon_paint_fill = 2131233582;

		public static final int uik_icon_pay = 2131233583;

		public static final int uik_icon_people = 2131233584;

		public static final int uik_icon_people_fill = 2131233585;

		public static final int uik_icon_people_list = 2131233586;

		public static final int uik_icon_people_list_light = 2131233587;

		public static final int uik_icon_phone = 2131233588;

		public static final int uik_icon_pic = 2131233589;

		public static final int uik_icon_pic_fill = 2131233590;

		public static final int uik_icon_pic_light = 2131233591;

		public static final int uik_icon_play_fill = 2131233592;

		public static final int uik_icon_post = 2131233593;

		public static final int uik_icon_present = 2131233594;

		public static final int uik_icon_present_fill = 2131233595;

		public static final int uik_icon_profile = 2131233596;

		public static final int uik_icon_profile_fill = 2131233597;

		public static final int uik_icon_profile_light = 2131233598;

		public static final int uik_icon_pull_down = 2131233599;

		public static final int uik_icon_pull_left = 2131233600;

		public static final int uik_icon_pull_right = 2131233601;

		public static final int uik_icon_pull_up = 2131233602;

		public static final int uik_icon_punch = 2131233603;

		public static final int uik_icon_punch_light = 2131233604;

		public static final int uik_icon_qi = 2131233605;

		public static final int uik_icon_qiang = 2131233606;

		public static final int uik_icon_qr_code = 2131233607;

		public static final int uik_icon_question = 2131233608;

		public static final int uik_icon_question_fill = 2131233609;

		public static final int uik_icon_radio = 2131233610;

		public static final int uik_icon_radio_box_fill = 2131233611;

		public static final int uik_icon_rank = 2131233612;

		public static final int uik_icon_rank_fill = 2131233613;

		public static final int uik_icon_read = 2131233614;

		public static final int uik_icon_recharge = 2131233615;

		public static final int uik_icon_recharge_fill = 2131233616;

		public static final int uik_icon_record = 2131233617;

		public static final int uik_icon_record_fill = 2131233618;

		public static final int uik_icon_record_light = 2131233619;

		public static final int uik_icon_redpacket = 2131233620;

		public static final int uik_icon_redpacket_fill = 2131233621;

		public static final int uik_icon_refresh = 2131233622;

		public static final int uik_icon_refresh_light = 2131233623;

		public static final int uik_icon_refund = 2131233624;

		public static final int uik_icon_remind = 2131233625;

		public static final int uik_icon_repair = 2131233626;

		public static final int uik_icon_repair_fill = 2131233627;

		public static final int uik_icon_repeal = 2131233628;

		public static final int uik_icon_reward = 2131233629;

		public static final int uik_icon_reward_fill = 2131233630;

		public static final int uik_icon_right = 2131233631;

		public static final int uik_icon_rob = 2131233632;

		public static final int uik_icon_rob_fill = 2131233633;

		public static final int uik_icon_round = 2131233634;

		public static final int uik_icon_round_add = 2131233635;

		public static final int uik_icon_round_add_fill = 2131233636;

		public static final int uik_icon_round_add_light = 2131233637;

		public static final int uik_icon_round_check = 2131233638;

		public static final int uik_icon_round_check_fill = 2131233639;

		public static final int uik_icon_round_close = 2131233640;

		public static final int uik_icon_round_close_fill = 2131233641;

		public static final int uik_icon_round_close_fill_light = 2131233642;

		public static final int uik_icon_round_close_light = 2131233643;

		public static final int uik_icon_round_down = 2131233644;

		public static final int uik_icon_round_left_fill = 2131233645;

		public static final int uik_icon_round_right = 2131233646;

		public static final int uik_icon_round_right_fill = 2131233647;

		public static final int uik_icon_safe = 2131233648;

		public static final int uik_icon_same = 2131233649;

		public static final int uik_icon_same_fill = 2131233650;

		public static final int uik_icon_scan = 2131233651;

		public static final int uik_icon_scan_light = 2131233652;

		public static final int uik_icon_search = 2131233653;

		public static final int uik_icon_search_light = 2131233654;

		public static final int uik_icon_search_list = 2131233655;

		public static final int uik_icon_search_list_light = 2131233656;

		public static final int uik_icon_selection = 2131233657;

		public static final int uik_icon_selection_fill = 2131233658;

		public static final int uik_icon_send = 2131233659;

		public static final int uik_icon_service = 2131233660;

		public static final int uik_icon_service_fill = 2131233661;

		public static final int uik_icon_service_light = 2131233662;

		public static final int uik_icon_settings = 2131233663;

		public static final int uik_icon_shake = 2131233664;

		public static final int uik_icon_share = 2131233665;

		public static final int uik_icon_share_light = 2131233666;

		public static final int uik_icon_shop = 2131233667;

		public static final int uik_icon_shop_fill = 2131233668;

		public static final int uik_icon_shop_light = 2131233669;

		public static final int uik_icon_similar = 2131233670;

		public static final int uik_icon_skin = 2131233671;

		public static final int uik_icon_skin_fill = 2131233672;

		public static final int uik_icon_skin_light = 2131233673;

		public static final int uik_icon_sort = 2131233674;

		public static final int uik_icon_sort_light = 2131233675;

		public static final int uik_icon_sound = 2131233676;

		public static final int uik_icon_sound_light = 2131233677;

		public static final int uik_icon_sponsor = 2131233678;

		public static final int uik_icon_sponsor_fill = 2131233679;

		public static final int uik_icon_square = 2131233680;

		public static final int uik_icon_square_check = 2131233681;

		public static final int uik_icon_square_check_fill = 2131233682;

		public static final int uik_icon_stop = 2131233683;

		public static final int uik_icon_suan = 2131233684;

		public static final int uik_icon_subscription = 2131233685;

		public static final int uik_icon_tag = 2131233686;

		public static final int uik_icon_tag_fill = 2131233687;

		public static final int uik_icon_tao = 2131233688;

		public static final int uik_icon_taoqianggou = 2131233689;

		public static final int uik_icon_taoxiaopu = 2131233690;

		public static final int uik_icon_taxi = 2131233691;

		public static final int uik_icon_text = 2131233692;

		public static final int uik_icon_tian = 2131233693;

		public static final int uik_icon_tianmao = 2131233694;

		public static final int uik_icon_ticket = 2131233695;

		public static final int uik_icon_time = 2131233696;

		public static final int uik_icon_time_fill = 2131233697;

		public static final int uik_icon_tmall = 2131233698;

		public static final int uik_icon_top = 2131233699;

		public static final int uik_icon_triangle_down_fill = 2131233700;

		public static final int uik_icon_triangle_up_fill = 2131233701;

		public static final int uik_icon_unfold = 2131233702;

		public static final int uik_icon_unlock = 2131233703;

		public static final int uik_icon_up_block = 2131233704;

		public static final int uik_icon_upload = 2131233705;

		public static final int uik_icon_upstage = 2131233706;

		public static final int uik_icon_upstage_fill = 2131233707;

		public static final int uik_icon_usefull = 2131233708;

		public static final int uik_icon_usefull_fill = 2131233709;

		public static final int uik_icon_video = 2131233710;

		public static final int uik_icon_video_fill = 2131233711;

		public static final int uik_icon_video_fill_light = 2131233712;

		public static final int uik_icon_video_light = 2131233713;

		public static final int uik_icon_vip = 2131233714;

		public static final int uik_icon_vip_card = 2131233715;

		public static final int uik_icon_voice = 2131233716;

		public static final int uik_icon_voice_fill = 2131233717;

		public static final int uik_icon_voice_light = 2131233718;

		public static final int uik_icon_wang = 2131233719;

		public static final int uik_icon_wang_fill = 2131233720;

		public static final int uik_icon_wang_light = 2131233721;

		public static final int uik_icon_warn = 2131233722;

		public static final int uik_icon_warn_fill = 2131233723;

		public static final int uik_icon_we = 2131233724;

		public static final int uik_icon_we_block = 2131233725;

		public static final int uik_icon_we_fill = 2131233726;

		public static final int uik_icon_we_fill_light = 2131233727;

		public static final int uik_icon_we_light = 2131233728;

		public static final int uik_icon_we_unblock = 2131233729;

		public static final int uik_icon_weibo = 2131233730;

		public static final int uik_icon_wifi = 2131233731;

		public static final int uik_icon_write = 2131233732;

		public static final int uik_icon_write_fill = 2131233733;

		public static final int uik_icon_xiami = 2131233734;

		public static final int uik_icon_xiami_forbid = 2131233735;

		public static final int uik_icon_ye = 2131233736;

		public static final int uik_image_load_error = 2131233737;

		public static final int uik_mdBackLabel = 2131233738;

		public static final int uik_mdCancelLabel = 2131233739;

		public static final int uik_mdChooseLabel = 2131233740;

		public static final int uik_mdCustomLabel = 2131233741;

		public static final int uik_mdDoneLabel = 2131233742;

		public static final int uik_mdErrorLabel = 2131233743;

		public static final int uik_mdPresetsLabel = 2131233744;

		public static final int uik_mdStoragePermError = 2131233745;

		public static final int uik_progressText = 2131233746;

		public static final int uik_refresh_arrow = 2131233747;

		public static final int uik_save_image = 2131233748;

		public static final int uik_save_image_fail = 2131233749;

		public static final int uik_save_image_fail_full = 2131233750;

		public static final int uik_save_image_fail_get = 2131233751;

		public static final int uik_save_image_success = 2131233752;

		public static final int uik_see_origin = 2131233753;

		public static final int uikit_search_text = 2131233754;

		public static final int unit_byte = 2131233756;

		public static final int unit_gibi_byte = 2131233757;

		public static final int unit_kilo_byte = 2131233758;

		public static final int unit_mega_byte = 2131233759;

		public static final int view_pull_footer_hint_normal = 2131231792;

		public static final int view_pull_footer_hint_ready = 2131231793;

		public static final int view_pull_footer_loaded_more = 2131231794;

		public static final int view_pull_footer_loading_more = 2131231795;

		public static final int view_pull_header_hint_loading1 = 2131233806;

		public static final int view_pull_header_hint_normal = 2131231797;

		public static final int view_pull_header_hint_ready1 = 2131233807;

		public static final int wangwang_to = 2131233808;

		public static final int zh_helper_url = 2131233842;

		static {
			cancel = 2131231167;
			confirm = 2131231177;
			network_error = 2131232815;
			system_internal_exception = 2131233229;
			family_detail_address_error = 2131232585;
			family_detail_address_hint = 2131232586;
			family_detail_brithday_error = 2131232587;
			family_detail_brithday_hint = 2131232588;
			family_detail_clothes_hint = 2131232589;
			family_detail_delete_role = 2131232590;
			family_detail_name_error = 2131232591;
			family_detail_name_hint = 2131232592;
			family_detail_phone_hint = 2131232593;
			family_detail_phone_number_error = 2131232594;
			family_detail_preference_hint = 2131232595;
			family_detail_preference_network_error = 2131232596;
			family_detail_preference_warning = 2131232597;
			family_detail_role_hint = 2131232598;
			family_detail_shoe_hint = 2131232599;
			family_max_card_size = 2131232600;
			name_and_phone = 2131232806;
			not_support_tips = 2131232848;
		}

	}
	
	public static final class id {

		public static final int BallGridBeat = 2131689559;

		public static final int BallGridPulse = 2131689560;

		public static final int BallPulse = 2131689561;

		public static final int BallRotate = 2131689562;

		public static final int Year = 2131689595;

		public static final int YearMonth = 2131689596;

		public static final int YearMonthDay = 2131689597;

		public static final int abc_fragment_container = 2131689733;

		public static final int action0 = 2131691394;

		public static final int action_bar = 2131689745;

		public static final int action_bar_activity_content = 2131689472;

		public static final int action_bar_container = 2131689744;

		public static final int action_bar_root = 2131689740;

		public static final int action_bar_spinner = 2131689473;

		public static final int action_bar_subtitle = 2131689715;

		public static final int action_bar_title = 2131689714;

		public static final int action_button = 2131690183;

		public static final int action_context_bar = 2131689746;

		public static final int action_divider = 2131691398;

		public static final int action_main = 2131692222;

		public static final int action_menu_divider = 2131689474;

		public static final int action_menu_presenter = 2131689475;

		public static final int action_mode_bar = 2131689742;

		public static final int action_mode_bar_stub = 2131689741;

		public static final int action_mode_close_button = 2131689716;

		public static final int action_public_msg = 2131692220;

		public static final int action_service = 2131692223;

		public static final int action_ww = 2131692221;

		public static final int activity_chooser_view_content = 2131689717;

		public static final int activity_previewphoto_flagindicator = 2131690468;

		public static final int activity_previewphoto_txtindicator = 2131690469;

		public static final int activity_previewphoto_viewpager = 2131690467;

		public static final int address;

		public static final int address_name;

		public static final int afterRelease = 2131689635;

		public static final int alertTitle = 2131689726;

		public static final int always = 2131689622;

		public static final int appcompat_new_tag = 2131689737;

		public static final int back = 2131689862;

		public static final int banner_container = 2131692110;

		public static final int banner_indicator = 2131692111;

		public static final int beginning = 2131689621;

		public static final int bevel = 2131689619;

		public static final int big_gallery = 2131690692;

		public static final int big_gallery_index = 2131690691;

		public static final int bold = 2131689546;

		public static final int bold_italic = 2131689547;

		public static final int bottom = 2131689579;

		public static final int bottom_layout = 2131689827;

		public static final int bottom_sheet_title = 2131689485;

		public static final int bottom_sheet_title_image = 2131689486;

		public static final int brithday;

		public static final int bs_list_image = 2131689487;

		public static final int bs_list_title = 2131689488;

		public static final int bs_more = 2131689489;

		public static final int buffer = 2131689550;

		public static final int butt = 2131689616;

		public static final int buttonPanel = 2131689721;

		public static final int button_image = 2131691036;

		public static final int button_label = 2131691037;

		public static final int button_overflow = 2131689490;

		public static final int cancel = 2131689887;

		public static final int cancel_action = 2131691395;

		public static final int catalog_list = 2131692125;

		public static final int catalog_name = 2131692116;

		public static final int center = 2131689554;

		public static final int center_horizontal = 2131689580;

		public static final int center_vertical = 2131689581;

		public static final int charCounter = 2131689608;

		public static final int checkbox = 2131689735;

		public static final int checked = 2131692068;

		public static final int chronometer = 2131690779;

		public static final int clip_horizontal = 2131689591;

		public static final int clip_vertical = 2131689592;

		public static final int close_img = 2131692083;

		public static final int clothes_size;

		public static final int collapseActionView = 2131689623;

		public static final int comment_container = 2131691230;

		public static final int comment_img = 2131691198;

		public static final int comment_text = 2131691199;

		public static final int community_name = 2131691223;

		public static final int confirm = 2131689869;

		public static final int content;

		public static final int contentPanel = 2131689727;

		public static final int content_list = 2131690440;

		public static final int count = 2131690473;

		public static final int cun_media_id_imageview_bitmapcache_tagkey = 2131689492;

		public static final int cun_media_id_recogqr = 2131689493;

		public static final int cun_media_id_recycleview_tagkey = 2131689494;

		public static final int cun_media_id_savepic = 2131689495;

		public static final int cun_uikit_exrecycleview_viewholder_tag_touchstate = 2131689496;

		public static final int cun_uikit_recycleview = 2131690482;

		public static final int custom = 2131689649;

		public static final int customPanel = 2131689732;

		public static final int custom_preview_iamge = 2131692120;

		public static final int date_picker = 2131690480;

		public static final int decor_content_parent = 2131689743;

		public static final int default_activity_button = 2131689719;

		public static final int delete;

		public static final int desc_tv = 2131692084;

		public static final int design_bottom_sheet = 2131690487;

		public static final int design_menu_item_action_area = 2131690494;

		public static final int design_menu_item_action_area_stub = 2131690493;

		public static final int design_menu_item_text = 2131690492;

		public static final int design_navigation_view = 2131690491;

		public static final int determinate = 2131689551;

		public static final int dialog_content = 2131689882;

		public static final int dialog_left_button = 2131689883;

		public static final int dialog_mid_button = 2131689884;

		public static final int dialog_right_button = 2131689885;

		public static final int dialog_title = 2131689881;

		public static final int digg_container = 2131691227;

		public static final int digg_img = 2131691228;

		public static final int digg_text = 2131691229;

		public static final int disableHome = 2131689565;

		public static final int display_time = 2131691222;

		public static final int divider = 2131690595;

		public static final int down = 2131689652;

		public static final int draggable = 2131689650;

		public static final int edit_query = 2131689747;

		public static final int empty = 2131691335;

		public static final int empty_view;

		public static final int end = 2131689555;

		public static final int end_padder = 2131691402;

		public static final int enterAlways = 2131689572;

		public static final int enterAlwaysCollapsed = 2131689573;

		public static final int error_layout = 2131690182;

		public static final int error_view;

		public static final int exitUntilCollapsed = 2131689574;

		public static final int expand_activities_button = 2131689718;

		public static final int expanded_menu = 2131689734;

		public static final int family_role_tags_warning;

		public static final int fill = 2131689593;

		public static final int fill_horizontal = 2131689594;

		public static final int fill_vertical = 2131689582;

		public static final int fixed = 2131689639;

		public static final int folder_list = 2131690464;

		public static final int folderdetail_grid = 2131690466;

		public static final int helper = 2131689609;

		public static final int helperWithError = 2131689610;

		public static final int home = 2131689505;

		public static final int homeAsUp = 2131689566;

		public static final int horizontal = 2131689557;

		public static final int hour = 2131689641;

		public static final int hour_label = 2131691019;

		public static final int icon = 2131689720;

		public static final int ifRoom = 2131689624;

		public static final int image;

		public static final int image_choice = 2131692133;

		public static final int image_content = 2131689689;

		public static final int image_first = 2131691218;

		public static final int image_layout = 2131691080;

		public static final int image_second = 2131691219;

		public static final int image_third = 2131691220;

		public static final int images = 2131689663;

		public static final int imageview = 2131690470;

		public static final int img = 2131692156;

		public static final int img_album_cover = 2131692115;

		public static final int img_bg = 2131691217;

		public static final int img_desc = 2131692136;

		public static final int img_desc_layout = 2131692134;

		public static final int indeterminate = 2131689552;

		public static final int indicator = 2131690002;

		public static final int info;

		public static final int input_required;

		public static final int input_zone;

		public static final int input_zone_0;

		public static final int input_zone_1;

		public static final int input_zone_2;

		public static final int introduction = 2131691061;

		public static final int italic = 2131689548;

		public static final int item_touch_helper_previous_elevation = 2131689506;

		public static final int last_refresh_time = 2131691353;

		public static final int left = 2131689583;

		public static final int limit_default_refresh_view = 2131691337;

		public static final int line = 2131690410;

		public static final int line1 = 2131691399;

		public static final int line3 = 2131691401;

		public static final int listMode = 2131689563;

		public static final int listView;

		public static final int list_item = 2131689658;

		public static final int listview_foot_more = 2131691349;

		public static final int listview_foot_progress = 2131691348;

		public static final int listview_header_arrow = 2131691354;

		public static final int listview_header_content = 2131691350;

		public static final int listview_header_progressbar = 2131691355;

		public static final int listview_header_text = 2131691351;

		public static final int load_container = 2131691214;

		public static final int load_img = 2131691215;

		public static final int load_txt = 2131691216;

		public static final int locale = 2131689598;

		public static final int ltr = 2131689599;

		public static final int main_gallerybig = 2131690690;

		public static final int main_grid = 2131692112;

		public static final int marquee = 2131689606;

		public static final int mask_layout = 2131691356;

		public static final int match_parent = 2131689637;

		public static final int match_view = 2131689630;

		public static final int media_actions = 2131691397;

		public static final int media_popup_selectphoto_cancel = 2131690476;

		public static final int media_popup_selectphoto_pickphoto = 2131690475;

		public static final int media_popup_selectphoto_takephoto = 2131690474;

		public static final int middle = 2131689607;

		public static final int mini = 2131689613;

		public static final int minute = 2131689642;

		public static final int minute_label = 2131691020;

		public static final int miter = 2131689620;

		public static final int mobile;

		public static final int mtopsdk_change_checkcode_btn = 2131691388;

		public static final int mtopsdk_checkcode_imageview = 2131691387;

		public static final int mtopsdk_checkcode_input_edittxt = 2131691389;

		public static final int mtopsdk_checkcode_logo_imageview = 2131691386;

		public static final int mtopsdk_confirm_checkcode_btn = 2131691390;

		public static final int multi = 2131689611;

		public static final int multiply = 2131689586;

		public static final int my_title;

		public static final int name;

		public static final int navigation_header_container = 2131690490;

		public static final int never = 2131689625;

		public static final int new_card;

		public static final int new_now;

		public static final int next;

		public static final int no_content_image = 2131692107;

		public static final int no_content_info = 2131692108;

		public static final int no_content_tip = 2131692106;

		public static final int none = 2131689567;

		public static final int normal = 2131689549;

		public static final int num_count = 2131692117;

		public static final int origin_photo = 2131692123;

		public static final int oval = 2131689631;

		public static final int page_num = 2131692135;

		public static final int parallax = 2131689577;

		public static final int parentPanel = 2131689723;

		public static final int phone_number;

		public static final int photo_selected = 2131692124;

		public static final int picker_day = 2131690479;

		public static final int picker_month = 2131690478;

		public static final int picker_quarter = 2131690483;

		public static final int picker_year = 2131690477;

		public static final int pin = 2131689578;

		public static final int post_item_container = 2131690419;

		public static final int preview_bottom_layout = 2131692122;

		public static final int preview_image = 2131692121;

		public static final int price = 2131690000;

		public static final int progress = 2131689670;

		public static final int progress_circular = 2131689515;

		public static final int progress_horizontal = 2131689516;

		public static final int progressbar = 2131692157;

		public static final int progresswheel = 2131690471;

		public static final int query = 2131689553;

		public static final int radio = 2131689738;

		public static final int read_container = 2131691224;

		public static final int read_img = 2131691225;

		public static final int read_text = 2131691226;

		public static final int rectangle = 2131689632;

		public static final int refresh_status_textview = 2131691352;

		public static final int retry = 2131692109;

		public static final int rfq_quote_array_item_img = 2131691076;

		public static final int rfq_quote_array_item_left = 2131691093;

		public static final int rfq_quote_array_item_right = 2131691094;

		public static final int rfq_quote_array_item_text = 2131691078;

		public static final int right = 2131689584;

		public static final int right_image = 2131691058;

		public static final int right_image_badge = 2131691059;

		public static final int right_image_content = 2131691057;

		public static final int role_avater;

		public static final int role_detail;

		public static final int role_info;

		public static final int role_name;

		public static final int round = 2131689617;

		public static final int roundRectShape = 2131689614;

		public static final int roundShape = 2131689615;

		public static final int rtl = 2131689600;

		public static final int sale_count = 2131691079;

		public static final int save_and_shopping;

		public static final int screen = 2131689587;

		public static final int scroll = 2131689575;

		public static final int scrollIndicatorDown = 2131689731;

		public static final int scrollIndicatorUp = 2131689728;

		public static final int scrollView = 2131689729;

		public static final int scrollable = 2131689640;

		public static final int sdl_button_divider = 2131691849;

		public static final int sdl_button_negative = 2131691853;

		public static final int sdl_button_negative_stacked = 2131691857;

		public static final int sdl_button_neutral = 2131691851;

		public static final int sdl_button_neutral_stacked = 2131691858;

		public static final int sdl_button_positive = 2131691854;

		public static final int sdl_button_positive_stacked = 2131691856;

		public static final int sdl_buttons_bottom_space = 2131691859;

		public static final int sdl_buttons_default = 2131691850;

		public static final int sdl_buttons_default_right = 2131691852;

		public static final int sdl_buttons_stacked = 2131691855;

		public static final int sdl_custom = 2131691847;

		public static final int sdl_datepicker = 2131691843;

		public static final int sdl_list = 2131691848;

		public static final int sdl_message = 2131691846;

		public static final int sdl_message_scrollview = 2131691845;

		public static final int sdl_progress = 2131691861;

		public static final int sdl_text = 2131691860;

		public static final int sdl_title = 2131691844;

		public static final int search_badge = 2131689749;

		public static final int search_bar = 2131689748;

		public static final int search_button = 2131689750;

		public static final int search_close_btn = 2131689755;

		public static final int search_edit_frame = 2131689751;

		public static final int search_go_btn = 2131689757;

		public static final int search_mag_icon = 2131689752;

		public static final int search_plate = 2131689753;

		public static final int search_src_text = 2131689754;

		public static final int search_voice_btn = 2131689758;

		public static final int second_label = 2131691021;

		public static final int select_dialog_listview = 2131689759;

		public static final int select_zone = 2131690859;

		public static final int separater_line = 2131689880;

		public static final int shoe_size;

		public static final int shopping_preference;

		public static final int shopping_preference_tags;

		public static final int shopping_preference_zone;

		public static final int shortcut = 2131689736;

		public static final int showCustom = 2131689568;

		public static final int showHome = 2131689569;

		public static final int showTitle = 2131689570;

		public static final int single = 2131689612;

		public static final int snackbar_action = 2131690489;

		public static final int snackbar_text = 2131690488;

		public static final int snap = 2131689576;

		public static final int spacer = 2131689722;

		public static final int split_action_bar = 2131689524;

		public static final int square = 2131689618;

		public static final int src_atop = 2131689588;

		public static final int src_in = 2131689589;

		public static final int src_over = 2131689590;

		public static final int start = 2131689556;

		public static final int station;

		public static final int station_name;

		public static final int station_zone;

		public static final int status_bar_latest_event_content = 2131691396;

		public static final int status_bar_view = 2131689525;

		public static final int submit_area = 2131689756;

		public static final int swipeable = 2131689651;

		public static final int tabMode = 2131689564;

		public static final int tag_image;

		public static final int tags;

		public static final int text = 2131689646;

		public static final int text2 = 2131691400;

		public static final int textSpacerNoButtons = 2131689730;

		public static final int text_content = 2131690855;

		public static final int text_progress = 2131689886;

		public static final int thumb = 2131690472;

		public static final int thumb_check = 2131692119;

		public static final int thumb_image = 2131692118;

		public static final int time = 2131689988;

		public static final int tip = 2131689739;

		public static final int title = 2131689666;

		public static final int title_bar = 2131689664;

		public static final int title_leftbtn = 2131689665;

		public static final int title_template = 2131689725;

		public static final int tmall_logo = 2131691077;

		public static final int toolbar = 2131690463;

		public static final int toolbar_album = 2131692113;

		public static final int toolbar_rightbtn = 2131690465;

		public static final int top = 2131689585;

		public static final int topPanel = 2131689724;

		public static final int top_flag = 2131691221;

		public static final int touch = 2131689633;

		public static final int touch_outside = 2131690486;

		public static final int translucent_bar_view = 2131689530;

		public static final int triangle = 2131689643;

		public static final int tvErrorMsg = 2131691336;

		public static final int tv_catalog_select = 2131692114;

		public static final int uik_circularProgress = 2131692127;

		public static final int uik_errorButtonNag = 2131689532;

		public static final int uik_errorButtonPos = 2131689533;

		public static final int uik_error_button = 2131692132;

		public static final int uik_error_icon = 2131692129;

		public static final int uik_error_subTitle = 2131692131;

		public static final int uik_error_title = 2131692130;

		public static final int uik_item_pic = 2131689534;

		public static final int uik_item_title = 2131689535;

		public static final int uik_mdButtonClose = 2131692141;

		public static final int uik_mdButtonDefaultNegative = 2131692148;

		public static final int uik_mdButtonDefaultNeutral = 2131692147;

		public static final int uik_mdButtonDefaultPositive = 2131692149;

		public static final int uik_mdContent = 2131692138;

		public static final int uik_mdContentListView = 2131692144;

		public static final int uik_mdContentListViewFrame = 2131692143;

		public static final int uik_mdContentScrollView = 2131692142;

		public static final int uik_mdControl = 2131692146;

		public static final int uik_mdCustomViewFrame = 2131692140;

		public static final int uik_mdIcon = 2131692151;

		public static final int uik_mdRoot = 2131692139;

		public static final int uik_mdTitle = 2131692145;

		public static final int uik_mdTitleFrame = 2131692150;

		public static final int uik_md_divider = 2131689536;

		public static final int uik_mdcontentScrollView = 2131692137;

		public static final int uik_page_progressbar = 2131689537;

		public static final int uik_progressText = 2131692128;

		public static final int uik_toast = 2131692152;

		public static final int uik_toast_icon = 2131692153;

		public static final int uik_toast_message = 2131692154;

		public static final int uik_toast_message2 = 2131692155;

		public static final int uik_tv_photo_done = 2131692126;

		public static final int uikit_carousel_viewholder_tag = 2131689538;

		public static final int uikit_extendedrecycleview_item_vh_tagkey = 2131689539;

		public static final int underline = 2131689644;

		public static final int untilRelease = 2131689636;

		public static final int up = 2131689540;

		public static final int useLogo = 2131689571;

		public static final int user_name = 2131691163;

		public static final int vertical = 2131689558;

		public static final int view_offset_helper = 2131689543;

		public static final int view_pull_footer_content = 2131692161;

		public static final int view_pull_footer_hint_textview = 2131692163;

		public static final int view_pull_footer_progressbar = 2131692162;

		public static final int viewpager = 2131690172;

		public static final int warning_label;

		public static final int wave = 2131689634;

		public static final int withText = 2131689626;

		public static final int wrap_content = 2131689638;

		public static final int yearquarter_picker = 2131690481;

		static {
			address = 2131690854;
			address_name = 2131691086;
			brithday = 2131691029;
			clothes_size = 2131691033;
			content = 2131689803;
			delete = 2131691025;
			empty_view = 2131689806;
			error_view = 2131689808;
			family_role_tags_warning = 2131691091;
			image = 2131689669;
			info = 2131691089;
			input_required = 2131691085;
			input_zone = 2131691088;
			input_zone_0 = 2131691026;
			input_zone_1 = 2131691028;
			input_zone_2 = 2131691032;
			listView = 2131689804;
			mobile = 2131691082;
			my_title = 2131689760;
			name = 2131689968;
			new_card = 2131689805;
			new_now = 2131689807;
			next = 2131691056;
			phone_number = 2131691027;
			role_avater = 2131691023;
			role_detail = 2131689809;
			role_info = 2131691022;
			role_name = 2131691024;
			save_and_shopping = 2131691035;
			shoe_size = 2131691034;
			shopping_preference = 2131691030;
			shopping_preference_tags = 2131691090;
			shopping_preference_zone = 2131691031;
			station = 2131691083;
			station_name = 2131689871;
			station_zone = 2131691087;
			tag_image = 2131691081;
			tags = 2131691084;
			warning_label = 2131691092;
		}
	}
}
