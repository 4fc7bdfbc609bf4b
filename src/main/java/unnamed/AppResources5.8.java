package unnamed;

/**
 * The nested classes hold only int constants, with no state or behaviour, so any change here is a
 * change to a name or a number. Every reader of a changed field sees the new number only once the
 * points above about inlining are taken into account.
 */
public final class AppResources5 {
	/**
	 * Every value in this class is distinct and lies between 2131296256 and 2131296814. ColorIds
	 * starts at 2131558400, so no value here equals one there. Entries are listed by name, not by
	 * value, and the two orders differ here. abc_alert_dialog_button_bar_height holds the lowest
	 * value yet sits well down the list, and abc_action_bar_default_height_material (2131296257)
	 * comes after a larger value.
	 */
	public static final class DimenIds {
		/**
		 * Values in the TS_ run follow the text order of the names, not the number in the suffix.
		 * TS_1 is 2131296276, TS_10 is 2131296277 and TS_2 is 2131296278. Code that takes TS_0
		 * plus n as TS_n gets TS_10's value for n = 2, so look each one up by name.
		 */
		public static final int TS_0 = 2131296275;
		public static final int TS_1 = 2131296276;
		public static final int TS_10 = 2131296277;
		public static final int TS_2 = 2131296278;
		public static final int TS_3 = 2131296279;
		public static final int TS_4 = 2131296280;
		public static final int TS_5 = 2131296281;
		public static final int TS_6 = 2131296282;
		public static final int TS_7 = 2131296283;
		public static final int TS_8 = 2131296284;
		public static final int TS_9 = 2131296285;
		/**
		 * A static final int with a constant initializer, like this and most fields here, is a
		 * compile-time constant. The Java compiler copies the number into every class that reads
		 * it, so changing a value here doesn't reach callers that were already compiled until they
		 * are rebuilt too.
		 */
		public static final int abc_action_bar_content_inset_material = 2131296270;
		public static final int abc_action_bar_default_height = 2131296286;
		public static final int abc_action_bar_default_height_material = 2131296257;
		public static final int abc_action_bar_default_padding_end_material = 2131296271;
		public static final int abc_action_bar_default_padding_start_material = 2131296272;
		public static final int abc_action_bar_icon_vertical_padding = 2131296287;
		public static final int abc_action_bar_icon_vertical_padding_material = 2131296288;
		public static final int abc_action_bar_overflow_padding_end_material = 2131296289;
		public static final int abc_action_bar_overflow_padding_start_material = 2131296290;
		public static final int abc_action_bar_progress_bar_size = 2131296258;
		public static final int abc_action_bar_stacked_max_height = 2131296291;
		public static final int abc_action_bar_stacked_tab_max_width = 2131296292;
		public static final int abc_action_bar_subtitle_bottom_margin = 2131296293;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296294;
		public static final int abc_action_bar_subtitle_text_size = 2131296295;
		public static final int abc_action_bar_subtitle_top_margin = 2131296296;
		public static final int abc_action_bar_subtitle_top_margin_material = 2131296297;
		public static final int abc_action_bar_title_text_size = 2131296298;
		public static final int abc_action_button_min_height_material = 2131296299;
		public static final int abc_action_button_min_width = 2131296300;
		public static final int abc_action_button_min_width_material = 2131296301;
		public static final int abc_action_button_min_width_overflow_material = 2131296302;
		public static final int abc_alert_dialog_button_bar_height = 2131296256;
		public static final int abc_button_inset_horizontal_material = 2131296303;
		public static final int abc_button_inset_vertical_material = 2131296304;
		public static final int abc_button_padding_horizontal_material = 2131296305;
		public static final int abc_button_padding_vertical_material = 2131296306;
		public static final int abc_config_prefDialogWidth = 2131296261;
		public static final int abc_control_corner_material = 2131296307;
		public static final int abc_control_inset_material = 2131296308;
		public static final int abc_control_padding_material = 2131296309;
		public static final int abc_dialog_fixed_height_major = 2131296262;
		public static final int abc_dialog_fixed_height_minor = 2131296263;
		public static final int abc_dialog_fixed_width_major = 2131296264;
		public static final int abc_dialog_fixed_width_minor = 2131296265;
		public static final int abc_dialog_list_padding_vertical_material = 2131296310;
		public static final int abc_dialog_min_width_major = 2131296266;
		public static final int abc_dialog_min_width_minor = 2131296267;
		public static final int abc_dialog_padding_material = 2131296311;
		public static final int abc_dialog_padding_top_material = 2131296312;
		public static final int abc_disabled_alpha_material_dark = 2131296313;
		public static final int abc_disabled_alpha_material_light = 2131296314;
		public static final int abc_dropdown_min_width = 2131296315;
		public static final int abc_dropdownitem_icon_width = 2131296316;
		public static final int abc_dropdownitem_text_padding_left = 2131296317;
		public static final int abc_dropdownitem_text_padding_right = 2131296318;
		public static final int abc_edit_text_inset_bottom_material = 2131296319;
		public static final int abc_edit_text_inset_horizontal_material = 2131296320;
		public static final int abc_edit_text_inset_top_material = 2131296321;
		public static final int abc_floating_window_z = 2131296322;
		public static final int abc_list_item_padding_horizontal_material = 2131296323;
		public static final int abc_over_flow_tip_height = 2131296324;
		public static final int abc_over_flow_tip_width = 2131296325;
		public static final int abc_panel_menu_list_width = 2131296326;
		public static final int abc_search_view_preferred_width = 2131296327;
		public static final int abc_search_view_text_min_width = 2131296268;
		public static final int abc_seekbar_track_background_height_material = 2131296328;
		public static final int abc_seekbar_track_progress_height_material = 2131296329;
		public static final int abc_select_dialog_padding_start_material = 2131296330;
		public static final int abc_switch_padding = 2131296274;
		public static final int abc_text_size_body_1_material = 2131296331;
		public static final int abc_text_size_body_2_material = 2131296332;
		public static final int abc_text_size_button_material = 2131296333;
		public static final int abc_text_size_caption_material = 2131296334;
		public static final int abc_text_size_display_1_material = 2131296335;
		public static final int abc_text_size_display_2_material = 2131296336;
		public static final int abc_text_size_display_3_material = 2131296337;
		public static final int abc_text_size_display_4_material = 2131296338;
		public static final int abc_text_size_headline_material = 2131296339;
		public static final int abc_text_size_large_material = 2131296340;
		public static final int abc_text_size_medium_material = 2131296341;
		public static final int abc_text_size_menu_material = 2131296342;
		public static final int abc_text_size_small_material = 2131296343;
		public static final int abc_text_size_subhead_material = 2131296344;
		public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
		public static final int abc_text_size_title_material = 2131296345;
		public static final int abc_text_size_title_material_toolbar = 2131296260;
		public static final int action_dot_num_bg_radius = 2131296346;
		public static final int action_dot_num_line_width = 2131296347;
		public static final int action_dot_num_margin_right = 2131296348;
		public static final int action_dot_num_margin_top = 2131296349;
		public static final int action_dot_num_radius = 2131296350;
		public static final int action_dot_only_margin_top = 2131296351;
		public static final int action_dot_only_radius = 2131296352;
		public static final int action_icon_padding = 2131296353;
		public static final int action_icon_size = 2131296354;
		public static final int action_num_size = 2131296355;
		public static final int action_three_num_width = 2131296356;
		public static final int action_two_num_width = 2131296357;
		public static final int activity_horizontal_margin = 2131296273;
		public static final int activity_title_height = 2131296358;
		public static final int activity_vertical_margin = 2131296359;
		public static final int agent_search_result_icon = 2131296364;
		public static final int app_defaultsize_h = 2131296365;
		public static final int app_defaultsize_w = 2131296366;
		public static final int app_minimumsize_h = 2131296367;
		public static final int app_minimumsize_w = 2131296368;
		public static final int biz_detail_big_padding = 2131296371;
		public static final int biz_detail_normal_padding = 2131296372;
		public static final int button_font_size = 2131296376;
		public static final int button_height = 2131296377;
		public static final int button_panel_min_height = 2131296378;
		public static final int button_width = 2131296379;
		public static final int count_down_field_sep = 2131296390;
		public static final int count_down_view_height = 2131296391;
		public static final int curr_type_padding_left = 2131296392;
		public static final int default_circle_indicator_radius = 2131296395;
		public static final int default_circle_indicator_stroke_width = 2131296396;
		public static final int default_line_indicator_gap_width = 2131296397;
		public static final int default_line_indicator_line_width = 2131296398;
		public static final int default_line_indicator_stroke_width = 2131296399;
		public static final int default_title_indicator_clip_padding = 2131296401;
		public static final int default_title_indicator_footer_indicator_height = 2131296402;
		public static final int default_title_indicator_footer_indicator_underline_padding = 2131296403;
		public static final int default_title_indicator_footer_line_height = 2131296404;
		public static final int default_title_indicator_footer_padding = 2131296405;
		public static final int default_title_indicator_text_size = 2131296406;
		public static final int default_title_indicator_title_padding = 2131296407;
		public static final int default_title_indicator_top_padding = 2131296408;
		public static final int dialog_margin = 2131296483;
		public static final int dialog_spen_btn_height = 2131296484;
		public static final int dialog_spen_btn_width = 2131296485;
		public static final int dialog_spen_image_width = 2131296486;
		public static final int dimen_height_fourty_four = 2131296487;
		public static final int dimen_height_thirty = 2131296488;
		public static final int dimen_height_thirty_eight = 2131296489;
		public static final int dimen_height_thirty_six = 2131296490;
		public static final int dimen_height_twenty_six = 2131296491;
		public static final int dimen_item_height = 2131296492;
		public static final int disabled_alpha_material_dark = 2131296493;
		public static final int disabled_alpha_material_light = 2131296494;
		public static final int down_layout_padding_bottom = 2131296495;
		public static final int down_layout_padding_left = 2131296496;
		public static final int down_layout_padding_right = 2131296497;
		public static final int down_layout_padding_top = 2131296498;
		public static final int file_mime_icon_dimen = 2131296501;
		public static final int filechooser_panel_margintop = 2131296502;
		public static final int filter_menu_height = 2131296503;
		public static final int flist_framelayout_height = 2131296504;
		public static final int flist_grid_columnwidth = 2131296505;
		public static final int flist_grid_verticalspacing = 2131296506;
		public static final int flist_layout_height = 2131296507;
		public static final int flist_layout_padding = 2131296508;
		public static final int folder_icon_dimen = 2131296509;
		public static final int grid_icon_dimen = 2131296515;
		public static final int grid_layout_margin_left = 2131296516;
		public static final int grid_layout_margin_right = 2131296517;
		public static final int grid_ticker_dimen = 2131296518;
		public static final int header_footer_left_right_padding = 2131296519;
		public static final int header_footer_top_bottom_padding = 2131296520;
		public static final int highlight_alpha_material_colored = 2131296521;
		public static final int highlight_alpha_material_dark = 2131296522;
		public static final int highlight_alpha_material_light = 2131296523;
		/**
		 * Name order here is ASCII too. Upper-case 'P' sorts before 's', which puts this entry
		 * (2131296524) just before homesync_layout_height (2131296525).
		 */
		public static final int homePageCardImageRadius = 2131296524;
		public static final int homesync_layout_height = 2131296525;
		public static final int indicator_corner_radius = 2131296526;
		public static final int indicator_internal_padding = 2131296527;
		public static final int indicator_right_padding = 2131296528;
		public static final int info_icon_dimen = 2131296529;
		public static final int item_name_padding_left = 2131296533;
		public static final int layout_padding_bottom = 2131296535;
		public static final int layout_padding_left = 2131296536;
		public static final int layout_padding_right = 2131296537;
		public static final int layout_padding_top = 2131296538;
		public static final int limit_btn_height = 2131296541;
		public static final int limit_btn_width = 2131296542;
		public static final int lin_layout1_padd_left = 2131296543;
		public static final int lin_layout_padding_left = 2131296544;
		public static final int lin_layout_padding_right = 2131296545;
		public static final int lin_layout_padding_top = 2131296546;
		public static final int lin_layout_prog_padding_bottom = 2131296547;
		public static final int lin_layout_prog_padding_left = 2131296548;
		public static final int lin_layout_prog_padding_right = 2131296549;
		public static final int lin_layout_prog_padding_top = 2131296550;
		public static final int list_icon_dimen = 2131296551;
		public static final int list_layout_margin_left = 2131296552;
		public static final int list_layout_margin_right = 2131296553;
		public static final int list_padding = 2131296554;
		public static final int list_ticker_dimen = 2131296555;
		public static final int login_big_size = 2131296556;
		public static final int login_small_size = 2131296557;
		public static final int main_tab_height = 2131296558;
		public static final int margin = 2131296559;
		public static final int mc_button_margin = 2131296566;
		public static final int mc_button_width = 2131296567;
		public static final int mc_download_icon_dimen = 2131296568;
		public static final int mc_download_minheight = 2131296569;
		public static final int mc_download_title_height = 2131296570;
		public static final int mc_intro_padding_left = 2131296571;
		public static final int mc_intro_padding_right = 2131296572;
		public static final int mc_intro_space_holder_1 = 2131296573;
		public static final int mc_intro_space_holder_2 = 2131296574;
		public static final int mc_intro_space_holder_3 = 2131296575;
		public static final int mc_tmp_info_margin_left = 2131296576;
		public static final int mc_tmp_info_margin_right = 2131296577;
		public static final int mc_tmp_info_padding_bottom = 2131296578;
		public static final int mc_tmp_info_padding_top = 2131296579;
		public static final int mc_tmp_progbar_margin_left = 2131296580;
		public static final int mc_tmp_progbar_margin_right = 2131296581;
		public static final int mc_tmp_progbar_padding_bottom = 2131296582;
		public static final int mc_tmp_progbar_padding_top = 2131296583;
		public static final int menu_backgroud_padding = 2131296584;
		public static final int menu_item_bottom_margin = 2131296585;
		public static final int menu_item_height = 2131296586;
		public static final int menu_item_menu_text_size = 2131296587;
		public static final int menu_item_tip_padding_right = 2131296588;
		public static final int menu_item_tip_padding_top = 2131296589;
		public static final int menu_item_tip_text_size = 2131296590;
		public static final int movecancel_button_margin = 2131296617;
		public static final int movecancel_button_width = 2131296618;
		public static final int multi_button_margin = 2131296629;
		public static final int multi_button_width = 2131296630;
		public static final int my_info_item_height = 2131296631;
		public static final int my_info_order = 2131296632;
		public static final int new_server_margin = 2131296635;
		public static final int notification_large_icon_height = 2131296637;
		public static final int notification_large_icon_width = 2131296638;
		public static final int notification_subtext_size = 2131296639;
		public static final int notify_ll_width = 2131296640;
		public static final int notify_padding_top = 2131296641;
		public static final int notify_progress_text_padding_left = 2131296642;
		public static final int notify_rl_padding_left = 2131296643;
		public static final int notify_text_padding_left = 2131296644;
		public static final int operate_btn_height = 2131296645;
		/**
		 * These five are blank finals, assigned in the static block below rather than given an
		 * initializer here. That makes them ordinary static fields, not compile-time constants.
		 * Callers read them at run time, and that read triggers initialization of DimenIds. They
		 * also can't appear as switch case labels or annotation values. Moving a value up into the
		 * declaration changes all three of those properties.
		 */
		public static final int order_detail_auction_divider_height;
		public static final int order_detail_popwin_height;
		public static final int order_detail_popwin_width;
		public static final int order_detail_price_big_size;
		public static final int order_detail_price_small_size;
		/**
		 * The static-block values 2131296646 to 2131296650 fill the span between
		 * operate_btn_height (2131296645) and this field (2131296651). The run stays unbroken
		 * across both styles of declaration.
		 */
		public static final int order_detail_price_x_small_size = 2131296651;
		/**
		 * As with TS_, the suffix doesn't give the value order. order_font_24 is 2131296662, and
		 * order_font_9, which sorts last as text, is 2131296663.
		 */
		public static final int order_font_10 = 2131296652;
		public static final int order_font_11 = 2131296653;
		public static final int order_font_12 = 2131296654;
		public static final int order_font_13 = 2131296655;
		public static final int order_font_14 = 2131296656;
		public static final int order_font_15 = 2131296657;
		public static final int order_font_16 = 2131296658;
		public static final int order_font_17 = 2131296659;
		public static final int order_font_18 = 2131296660;
		public static final int order_font_20 = 2131296661;
		public static final int order_font_24 = 2131296662;
		public static final int order_font_9 = 2131296663;
		public static final int page_margin_width = 2131296664;
		public static final int pend_layout_padding_bottom = 2131296665;
		public static final int pend_layout_padding_left = 2131296666;
		public static final int pend_layout_padding_right = 2131296667;
		public static final int pend_layout_padding_top = 2131296668;
		public static final int percent_bar_bg_height = 2131296669;
		public static final int percent_bar_height = 2131296670;
		public static final int price_seekbar_font_size = 2131296671;
		public static final int price_seekbar_text_bottom_margin = 2131296672;
		public static final int prog_bar_padding_left = 2131296673;
		public static final int prog_bar_padding_right = 2131296674;
		public static final int prog_bar_width_notify = 2131296675;
		public static final int prog_bar_width_result = 2131296676;
		public static final int prog_button_width = 2131296677;
		public static final int progress_font_size = 2131296678;
		public static final int reauth_text_view_margin = 2131296679;
		public static final int recomment_iteminfo_area_height = 2131296680;
		public static final int recomment_iteminfo_reason_height = 2131296681;
		public static final int recomment_iteminfo_reason_pic_height = 2131296682;
		public static final int recomment_pictitle_pic_height = 2131296683;
		public static final int rel_layout_height = 2131296684;
		public static final int rel_layout_type_padding_left = 2131296685;
		public static final int rel_layout_width = 2131296686;
		public static final int result_text_padding_left = 2131296687;
		public static final int result_text_padding_right = 2131296688;
		public static final int result_text_padding_top = 2131296689;
		public static final int separator_height = 2131296694;
		public static final int separator_margin = 2131296695;
		public static final int shadow_width = 2131296697;
		public static final int slidingmenu_offset = 2131296698;
		public static final int slidingmenu_secondary_offset = 2131296699;
		public static final int snap_item_img_height = 2131296702;
		public static final int snap_item_img_width = 2131296703;
		public static final int snap_up_group_end_time_size = 2131296704;
		public static final int snap_up_group_padding = 2131296705;
		public static final int snap_up_group_title_height = 2131296706;
		public static final int snap_up_group_title_size = 2131296707;
		public static final int spacer_width = 2131296716;
		public static final int textview_height = 2131296755;
		public static final int textview_padding_left = 2131296756;
		public static final int textview_padding_right = 2131296757;
		public static final int textview_padding_top = 2131296758;
		public static final int trans_status_padding_top = 2131296770;
		public static final int uik_choice_height = 2131296771;
		public static final int uik_choice_padding = 2131296772;
		public static final int uik_choice_text_size = 2131296773;
		public static final int uik_choice_width = 2131296774;
		public static final int uik_divider_height = 2131296775;
		public static final int uik_errorButtonHeight = 2131296776;
		public static final int uik_errorButtonMargin = 2131296777;
		public static final int uik_errorButtonRadius = 2131296778;
		public static final int uik_errorButtonStroke = 2131296779;
		public static final int uik_errorButtonTextSize = 2131296780;
		public static final int uik_errorButtonWidth = 2131296781;
		public static final int uik_errorIconFontSize = 2131296782;
		public static final int uik_errorIconMarginBottom = 2131296783;
		public static final int uik_errorIconMarginTop = 2131296784;
		public static final int uik_errorIconSize = 2131296785;
		public static final int uik_errorSubTitleHeight = 2131296786;
		public static final int uik_errorSubTitleSzie = 2131296787;
		public static final int uik_errorTextMarginBottom = 2131296788;
		public static final int uik_errorTitleHeight = 2131296789;
		public static final int uik_errorTitleSize = 2131296790;
		public static final int uik_progressBarMarginBottom = 2131296791;
		public static final int uik_progressBarMarginTop = 2131296792;
		public static final int uik_progressSize = 2131296793;
		public static final int uik_progressTextSize = 2131296794;
		public static final int uik_ringSize = 2131296795;
		public static final int uik_ringWidth = 2131296796;
		/**
		 * All suffixes here are single digits, so text order and numeric order agree. uikit_TS_0
		 * to uikit_TS_7 run from 2131296797 to 2131296804, one apart. Even so, fetch them by name,
		 * since the TS_ run above shows that suffix order and value order can diverge.
		 */
		public static final int uikit_TS_0 = 2131296797;
		public static final int uikit_TS_1 = 2131296798;
		public static final int uikit_TS_2 = 2131296799;
		public static final int uikit_TS_3 = 2131296800;
		public static final int uikit_TS_4 = 2131296801;
		public static final int uikit_TS_5 = 2131296802;
		public static final int uikit_TS_6 = 2131296803;
		public static final int uikit_TS_7 = 2131296804;
		public static final int view_height = 2131296805;
		public static final int zero_dp = 2131296810;
		public static final int zip_dialog_padding = 2131296811;
		public static final int zip_dialog_width = 2131296812;
		public static final int zip_password_margin = 2131296813;
		public static final int zip_prompt_margin = 2131296814;

		static {
			order_detail_auction_divider_height = 2131296646;
			order_detail_popwin_height = 2131296647;
			order_detail_popwin_width = 2131296648;
			order_detail_price_big_size = 2131296649;
			order_detail_price_small_size = 2131296650;
		}
	}

	/**
	 * The 74 entries here are contiguous, running from 2131558400 to 2131558473. Their value order
	 * matches their names compared character by character in ASCII. Upper-case letters sort before
	 * lower-case ones and '_' before 'a'. That is why B_H (2131558410) comes before B_black
	 * (2131558411), and G_black_light_5 (2131558455) before Ga (2131558456).
	 */
	public static final class ColorIds {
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
		/**
		 * "F_Ga" sorts straight after its prefix "F_G", so it sits between F_G and F_H by both
		 * name and value.
		 */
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
	}
}
