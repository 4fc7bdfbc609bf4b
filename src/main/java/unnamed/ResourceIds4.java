/*
 * Maps names of layouts, views and strings to fixed int identifiers, split across three nested
 * holder classes that hold nothing but public static final int fields. There are no methods, no
 * mutable state and no required call order: a caller reads a constant by its qualified name, such
 * as LayoutIds.atm_login. Each field is a compile-time constant, so javac copies its value into
 * every class that refers to it, and a changed value reaches those classes only after they are
 * recompiled. The three classes use disjoint value ranges (layouts 2130903040 to 2130903677,
 * strings 2131165184 to 2131167400, views 2131689473 to 2131691542), so a value alone tells which
 * group it came from.
 */
package unnamed;

/**
 * Outer holder with no fields of its own. It declares no constructor, so Java supplies a public
 * no-argument one, and any instance would carry no state because every member below is static.
 * Being final, it cannot be extended.
 */
public final class ResourceIds4 {
	
	/**
	 * Layout identifiers: 166 constants whose values strictly increase from top to bottom, from
	 * 2130903040 up to 2130903677. Names are in ASCII order, with the underscore-led entries
	 * before the lowercase ones, so here name order and value order agree. Because no two values
	 * are equal, any of these constants can share one switch as case labels. A new entry keeps
	 * both orders only if its value also falls between those of its neighbours.
	 */
	public static final class LayoutIds {
		
	    /**
	     * Smallest value in the whole document, 2130903040. It is a different layout identifier
	     * from image_preview further down (2130903388); the names differ only by the _atm_ prefix,
	     * so the full name decides which value a caller gets.
	     */
	    public static final int _atm_image_preview = 2130903040;
	    public static final int _atm_image_preview_item = 2130903041;
	    /**
	     * The next value in the list is 2130903046, for _qrcode_main_activity, so 2130903042 plus
	     * one does not name another constant of this class; no layout constant here uses
	     * 2130903043 to 2130903045.
	     */
	    public static final int _atm_talking = 2130903042;

	    /**
	     * The two _qrcode_ layouts are adjacent values, 2130903046 and 2130903047. activity_qrcode
	     * (2130903092) and my_qrcode (2130903417) are separate identifiers far away in value, so
	     * none of these four can stand in for another.
	     */
	    public static final int _qrcode_main_activity = 2130903046;
	    public static final int _qrcode_result_activity = 2130903047;
		
		
		/**
		 * The abc_ entries from here down to abc_select_dialog_material form one unbroken run of
		 * 30 values, 2130903048 through 2130903077: this first one plus 29 gives the last.
		 */
		public static final int abc_action_bar_title_item = 2130903048;
		public static final int abc_action_bar_up_container = 2130903049;
		public static final int abc_action_bar_view_list_nav_layout = 2130903050;
		public static final int abc_action_menu_item_layout = 2130903051;
		public static final int abc_action_menu_layout = 2130903052;
		public static final int abc_action_mode_bar = 2130903053;
		public static final int abc_action_mode_close_item_material = 2130903054;
		public static final int abc_activity_chooser_view = 2130903055;
		
		
		
		/**
		 * The blank lines above do not mark a break in numbering: this value, 2130903056, is
		 * exactly one more than abc_activity_chooser_view at 2130903055.
		 */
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
		/**
		 * abc_screen_content_include (2130903071) and the three abc_screen_ entries after it
		 * (2130903072 to 2130903074) are adjacent both by name and by value.
		 */
		public static final int abc_screen_content_include = 2130903071;
		public static final int abc_screen_simple = 2130903072;
		public static final int abc_screen_simple_overlay_action_mode = 2130903073;
		public static final int abc_screen_toolbar = 2130903074;
		public static final int abc_search_dropdown_item_icons_2line = 2130903075;
		public static final int abc_search_view = 2130903076;
		public static final int abc_select_dialog_material = 2130903077;

		
		
	    /**
	     * The activity_ layouts are not consecutive: 2130903084, 2130903087, 2130903089,
	     * 2130903092 and 2130903093, so no fixed step leads from one to the next.
	     */
	    public static final int activity_atm_select_friend = 2130903084;

	    public static final int activity_main = 2130903087;

	    public static final int activity_navigation_bar = 2130903089;
	    public static final int activity_qrcode = 2130903092;

	    /**
	     * The view entries activity_safemode_btn_fix, activity_safemode_iv_progress and
	     * activity_safemode_btn_skip have their own values in ViewIds (2131689754 to 2131689756),
	     * in the view range rather than near this layout's 2130903093.
	     */
	    public static final int activity_safemode = 2130903093;

	    /**
	     * The two ali_ dialog layouts are adjacent values, 2130903099 and 2130903100, and are the
	     * only layouts in this class whose names start with ali_.
	     */
	    public static final int ali_customer_dialog = 2130903099;
	    public static final int ali_progress_dialog = 2130903100;

	    /**
	     * Start of the largest layout run: the atm_ entries from atm_account_search down to
	     * atm_tribe_profile hold 37 consecutive values, 2130903109 through 2130903145, in the same
	     * order as their names.
	     */
	    public static final int atm_account_search = 2130903109;
	    public static final int atm_add_contact_send_validation = 2130903110;
	    public static final int atm_cloud_message = 2130903111;
	    public static final int atm_cloud_pwd_dialog = 2130903112;
	    public static final int atm_conversation = 2130903113;
	    public static final int atm_conversation_item = 2130903114;
	    public static final int atm_fastreply_footview = 2130903115;
	    public static final int atm_fastreply_item = 2130903116;
	    public static final int atm_focus_trade = 2130903117;
	    public static final int atm_focus_trade_item = 2130903118;
	    public static final int atm_focus_trade_taobao = 2130903119;
	    public static final int atm_friends_group_item = 2130903120;
	    public static final int atm_friends_item = 2130903121;
	    public static final int atm_friends_search_item = 2130903122;
	    public static final int atm_img_preview = 2130903123;
	    public static final int atm_img_view = 2130903124;
	    public static final int atm_list_item_talk = 2130903125;
	    /**
	     * atm_login is declared in all three nested classes with three different values:
	     * 2130903126 here, 2131689879 in ViewIds and 2131165496 in StringIds. Callers therefore
	     * qualify it with the nested class name; the values are not interchangeable.
	     */
	    public static final int atm_login = 2130903126;
	    public static final int atm_login_state_popup = 2130903127;
	    public static final int atm_main_list = 2130903128;
	    public static final int atm_profile = 2130903129;
	    public static final int atm_profile_self = 2130903130;
	    public static final int atm_set = 2130903131;
	    /**
	     * atm_status likewise appears in all three classes: 2130903132 here, 2131689927 in ViewIds
	     * and 2131165511 in StringIds.
	     */
	    public static final int atm_status = 2130903132;
	    public static final int atm_sysfrdreq_conversation = 2130903133;
	    public static final int atm_sysfrdreq_conversation_item = 2130903134;
	    public static final int atm_tab_main = 2130903135;
	    /**
	     * The four atm_talking_ bar and head layouts take 2130903136 to 2130903139. ViewIds reuses
	     * three of these names with unrelated values, for example atm_talking_heads_bar is
	     * 2131689615 there and atm_talking_title_head is 2131689977.
	     */
	    public static final int atm_talking_bar = 2130903136;
	    public static final int atm_talking_heads_bar = 2130903137;
	    public static final int atm_talking_title_bar = 2130903138;
	    public static final int atm_talking_title_head = 2130903139;
	    /**
	     * atm_tribe_bulletin (2130903140) also exists in StringIds as 2131165519, while the view
	     * named tribe_bulletin (2131689979) is a different name again.
	     */
	    public static final int atm_tribe_bulletin = 2130903140;
	    public static final int atm_tribe_item = 2130903141;
	    public static final int atm_tribe_main = 2130903142;
	    public static final int atm_tribe_member_item = 2130903143;
	    public static final int atm_tribe_members = 2130903144;
	    public static final int atm_tribe_profile = 2130903145;

	    /**
	     * banner_item, barrier_detail_main and base_view_error take 2130903152 to 2130903154. The
	     * next entry, connecterror_layout, jumps to 2130903202, a step of 48, so adjacency in this
	     * list says nothing about the size of the step between neighbours.
	     */
	    public static final int banner_item = 2130903152;
	    public static final int barrier_detail_main = 2130903153;
	    public static final int base_view_error = 2130903154;
	    public static final int connecterror_layout = 2130903202;

	    /**
	     * The two detention_ layouts are adjacent (2130903338, 2130903339). The views
	     * detentResultTitle, detentResultValue and detention_result_List in ViewIds take
	     * 2131690595 to 2131690597.
	     */
	    public static final int detention_result_listunit_layout = 2130903338;
	    public static final int detention_result_view = 2130903339;

	    /**
	     * empty_bg_layout is also a ViewIds name, with the value 2131690602 there; the two
	     * constants share a name but not a value.
	     */
	    public static final int empty_bg_layout = 2130903343;

	    /**
	     * The fragment_ layouts are spread out, at 2130903364, 2130903366, 2130903367, 2130903373
	     * and 2130903377, so no arithmetic links them.
	     */
	    public static final int fragment_count_down_text = 2130903364;
	    public static final int fragment_html_page = 2130903366;
	    public static final int fragment_image_button = 2130903367;
	    public static final int fragment_navigation_bar = 2130903373;
	    public static final int fragment_text_title = 2130903377;
	    /**
	     * gallary_viewpage through help_popupwindow form a run of five consecutive values,
	     * 2130903378 to 2130903382, across four different name prefixes.
	     */
	    public static final int gallary_viewpage = 2130903378;
	    public static final int golden_member_tag = 2130903379;
	    public static final int guide_mask_tip = 2130903380;

	    public static final int help_dialog = 2130903381;
	    public static final int help_popupwindow = 2130903382;
	    /**
	     * image_preview and image_preview_item are 2130903388 and 2130903389, a pair that mirrors
	     * the _atm_image_preview pair at 2130903040 and 2130903041 by name but not by value.
	     */
	    public static final int image_preview = 2130903388;
	    public static final int image_preview_item = 2130903389;
	    /**
	     * limit_11_view sorts before limit_default_view because the digit 1 (code 49) precedes the
	     * letter d (code 100); their values, 2130903401 and 2130903402, follow the same order.
	     */
	    public static final int limit_11_view = 2130903401;
	    public static final int limit_default_view = 2130903402;
	    public static final int list_item_bundle_list = 2130903405;

	    /**
	     * The three loading_ layouts are consecutive, 2130903407 to 2130903409, with the
	     * _transparent variant one above the plain mask layout.
	     */
	    public static final int loading_mask_layout = 2130903407;
	    public static final int loading_mask_layout_transparent = 2130903408;
	    public static final int loading_progress = 2130903409;

	    /**
	     * mtopsdk_checkcode_validate, my_qrcode, navigation_bar_icon and network_unavailable take
	     * four consecutive values, 2130903416 to 2130903419, even though they share no prefix.
	     */
	    public static final int mtopsdk_checkcode_validate = 2130903416;
	    public static final int my_qrcode = 2130903417;

	    public static final int navigation_bar_icon = 2130903418;
	    public static final int network_unavailable = 2130903419;
	    
	    /**
	     * The eight notification_ layouts run without a break from 2130903429 to 2130903436, in
	     * name order.
	     */
	    public static final int notification_media_action = 2130903429;
	    public static final int notification_media_cancel_action = 2130903430;
	    public static final int notification_template_big_media = 2130903431;
	    public static final int notification_template_big_media_narrow = 2130903432;
	    public static final int notification_template_lines = 2130903433;
	    public static final int notification_template_media = 2130903434;
	    public static final int notification_template_part_chronometer = 2130903435;
	    public static final int notification_template_part_time = 2130903436;

	    /**
	     * progress here is 2130903506; ViewIds has its own progress at 2131689613, so the bare
	     * name does not pin down one value.
	     */
	    public static final int progress = 2130903506;

	    public static final int search_layout_fragment = 2130903560;
	    
	    
	    /**
	     * The three select_dialog_ layouts and the four separator layouts share one run,
	     * 2130903573 through 2130903579; support_simple_spinner_dropdown_item then moves on to
	     * 2130903587.
	     */
	    public static final int select_dialog_item_material = 2130903573;
		public static final int select_dialog_multichoice_material = 2130903574;
		public static final int select_dialog_singlechoice_material = 2130903575;
		public static final int separator = 2130903576;
		public static final int separator_deep = 2130903577;
		public static final int separator_light = 2130903578;
		public static final int separator_vertical = 2130903579;
		public static final int support_simple_spinner_dropdown_item = 2130903587;

	    /**
	     * The six tb_ layouts are consecutive from 2130903612 to 2130903617; terms follows at
	     * 2130903630.
	     */
	    public static final int tb_copy_guide_dialog = 2130903612;
	    public static final int tb_dialog_frame = 2130903613;
	    public static final int tb_dialog_item = 2130903614;
	    public static final int tb_dialog_list_item_single_choice = 2130903615;
	    public static final int tb_dialog_list_item_single_choice_cancel_order = 2130903616;
	    public static final int tb_dialog_progress = 2130903617;
	    public static final int terms = 2130903630;

	    public static final int toast_image_text_tip = 2130903632;

	    /**
	     * ui_command_panel and ui_command_panel_button are adjacent values, 2130903635 and
	     * 2130903636, three above toast_image_text_tip at 2130903632.
	     */
	    public static final int ui_command_panel = 2130903635;
	    public static final int ui_command_panel_button = 2130903636;

	    /**
	     * ui_no_content_tip and the two ui_separater_ layouts are consecutive, 2130903639 to
	     * 2130903641. ViewIds has a no_content_tip of its own at 2131691459.
	     */
	    public static final int ui_no_content_tip = 2130903639;
	    public static final int ui_separater_dashline = 2130903640;
	    public static final int ui_separater_line = 2130903641;

	    /**
	     * From ui_title_alike down to uikit_search_view there are 21 consecutive values,
	     * 2130903644 to 2130903664.
	     */
	    public static final int ui_title_alike = 2130903644;
	    public static final int ui_view_banner = 2130903645;
	    /**
	     * The uik_ entries sort after ui_view_banner because an underscore (code 95) precedes k
	     * (code 107), and uikit_search_view sorts after uik_zoom_page_item because an underscore
	     * also precedes i (code 105); their values follow the same order.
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

	    /**
	     * view_pull_footer, view_pull_head and view_text_title are 2130903668 to 2130903670,
	     * followed directly by the viewfinder entry at 2130903671 and web_activity at 2130903672.
	     */
	    public static final int view_pull_footer = 2130903668;
	    public static final int view_pull_head = 2130903669;
	    public static final int view_text_title = 2130903670;

	    public static final int viewfinder_taobao = 2130903671;

	    public static final int web_activity = 2130903672;
	    /**
	     * Largest layout value, 2130903677. It is still far below the smallest string value,
	     * 2131165184, so the layout and string ranges cannot overlap.
	     */
	    public static final int wvfragementcontainer = 2130903677;
	}
	
	
	/**
	 * View identifiers. Names follow ASCII order, so uppercase-initial names such as ScrollView
	 * and the TBDialog_ entries come first, then those beginning with an underscore, then
	 * lowercase. Unlike LayoutIds, the values do not follow that order: they range from 2131689473
	 * to 2131691542 in clusters, and action_bar_title is 2131689658 while action_button, the very
	 * next name, is 2131690024. Many names also occur in LayoutIds or StringIds with other values,
	 * so a bare name is not enough to identify a constant.
	 */
	public static final class ViewIds {
		/**
		 * ScrollView (2131689930), scrollView (2131689673) and scrollview (2131689497) are three
		 * separate constants because Java names are case-sensitive; using the wrong one compiles
		 * but yields a different value.
		 */
		public static final int ScrollView = 2131689930;
		
		/**
		 * The fifteen TBDialog_ entries fill 2131691375 to 2131691389 with every value used, but
		 * not in list order: TBDialog_content_ly is the lowest and
		 * TBDialog_mobilephone_assistant_text2 the highest.
		 */
		public static final int TBDialog_buttons = 2131691381;
	    public static final int TBDialog_buttons_Cancel = 2131691382;
	    public static final int TBDialog_buttons_Neutral = 2131691383;
	    public static final int TBDialog_buttons_OK = 2131691384;
	    /**
	     * TBDialog_buttons_bg (2131691379) and TBDialog_buttons_line (2131691380) are listed after
	     * TBDialog_buttons_OK because uppercase letters sort before lowercase ones, yet their
	     * values are lower than TBDialog_buttons at 2131691381.
	     */
	    public static final int TBDialog_buttons_bg = 2131691379;
	    public static final int TBDialog_buttons_line = 2131691380;
		
		public static final int TBDialog_content_coustom = 2131691376;
		public static final int TBDialog_content_ly = 2131691375;
		public static final int TBDialog_content_message = 2131691378;
		public static final int TBDialog_icon = 2131691377;
		/**
		 * The assistant group reads 2131691385 for the base name, 2131691386 for _relative,
		 * 2131691387 for _pic, then 2131691388 and 2131691389 for _text1 and _text2, so the listed
		 * order (_pic before _relative) differs from value order.
		 */
		public static final int TBDialog_mobilephone_assistant = 2131691385;
		public static final int TBDialog_mobilephone_assistant_pic = 2131691387;
		public static final int TBDialog_mobilephone_assistant_relative = 2131691386;
		public static final int TBDialog_mobilephone_assistant_text1 = 2131691388;
		public static final int TBDialog_mobilephone_assistant_text2 = 2131691389;
		/**
		 * The three _atm_talking_ buttons are 2131689623 (send), 2131689624 (left) and 2131689626
		 * (right); chat_inputtext takes 2131689625 between left and right, so the buttons are not
		 * consecutive.
		 */
		public static final int _atm_talking_left_button = 2131689624;
		public static final int _atm_talking_right_button = 2131689626;
		public static final int _atm_talking_send_button = 2131689623;
		/**
		 * abc_fragment_container (2131689677) sits inside a block in which every value from
		 * 2131689656 (scan_container) to 2131689704 (my_title) is used; the 49 entries of that
		 * block are scattered across the whole alphabetical list.
		 */
		public static final int abc_fragment_container = 2131689677;
		
		/**
		 * account_id is 2131689829, between main (2131689828) and sync_progressbar (2131689830),
		 * not next to the account_type entries listed just below it.
		 */
		public static final int account_id = 2131689829;
		/**
		 * In the profile-row pairs (account_type, atm_id, company_name, login_country,
		 * login_loc_time, reg_country, reg_country_time, self_desc) the _title entry has a lower
		 * value than the _text entry even though _text is listed first; here account_type is
		 * 2131689904, _title 2131689905 and _text 2131689908, with gm_tag and golden_member at
		 * 2131689906 and 2131689907 between them.
		 */
		public static final int account_type = 2131689904;
		public static final int account_type_text = 2131689908;
		public static final int account_type_title = 2131689905;
		
		/**
		 * action0 (2131690894) opens a cluster of nine consecutive values up to end_padder at
		 * 2131690902, which also holds cancel_action, status_bar_latest_event_content,
		 * media_actions, action_divider, text2, line3 and info.
		 */
		public static final int action0 = 2131690894;
		public static final int action_bar = 2131689689;
		/**
		 * Lowest view value, 2131689473. The names valued from here up to 2131689517
		 * (ww_download_btn_id) increase strictly in alphabetical order, though some values within
		 * that span are used by no constant.
		 */
		public static final int action_bar_activity_content = 2131689473;
		public static final int action_bar_container = 2131689688;
		public static final int action_bar_root = 2131689684;
		
		public static final int action_bar_spinner = 2131689474;
		public static final int action_bar_subtitle = 2131689659;
		public static final int action_bar_title = 2131689658;
		/**
		 * action_button is 2131690024, the top of a short run that starts at banner_pic
		 * (2131690020) and continues with barrier_main, debug_scroll and debug_info.
		 */
		public static final int action_button = 2131690024;
		/**
		 * Highest view value, 2131691542. The action_ and navigation_to_ entries near it share one
		 * block: action_public_msg, action_ww, action_main and action_service take 2131691532 to
		 * 2131691535, and the five navigation_to_ entries take 2131691536 to 2131691540.
		 */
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
		public static final int action_ww = 2131691533;
		
		
		public static final int activity_chooser_view_content = 2131689661;
		/**
		 * The activity_safemode_ values go by role rather than by name: _btn_fix 2131689754,
		 * _iv_progress 2131689755, _btn_skip 2131689756, with safemode_detail just below at
		 * 2131689753.
		 */
		public static final int activity_safemode_btn_fix = 2131689754;
		public static final int activity_safemode_btn_skip = 2131689756;
		public static final int activity_safemode_iv_progress = 2131689755;
		public static final int add_contact_tip = 2131689864;
		/**
		 * afterRelease (2131689583) and untilRelease (2131689584) are adjacent values though their
		 * names sit far apart in the list; match_parent (2131689585) and wrap_content (2131689586)
		 * follow them.
		 */
		public static final int afterRelease = 2131689583;
		public static final int alertTitle = 2131689670;
		/**
		 * always, collapseActionView, ifRoom, never and withText are five consecutive values,
		 * 2131689570 to 2131689574, scattered through the alphabetical list.
		 */
		public static final int always = 2131689570;
		public static final int appcompat_new_tag = 2131689681;
		public static final int arrow = 2131689892;
		public static final int atm_focus_trade_stub = 2131689866;
		/**
		 * The atm_head_ values count down as the suffix goes up: atm_head_0 is 2131689975 and
		 * index k maps to 2131689975 minus k, so atm_head_4 is 2131689971; atm_head_0 plus k does
		 * not reach atm_head_k.
		 */
		public static final int atm_head_0 = 2131689975;
		public static final int atm_head_1 = 2131689974;
		public static final int atm_head_2 = 2131689973;
		public static final int atm_head_3 = 2131689972;
		public static final int atm_head_4 = 2131689971;
		/**
		 * atm_online, atm_hide and atm_offline are 2131689952, 2131689953 and 2131689954, so by
		 * value the order is online, hide, offline, unlike the alphabetical order shown.
		 */
		public static final int atm_hide = 2131689953;
		public static final int atm_id = 2131689899;
		public static final int atm_id_text = 2131689901;
		public static final int atm_id_title = 2131689900;
		public static final int atm_login = 2131689879;
		public static final int atm_login_cancel = 2131689880;
		
		
		public static final int atm_offline = 2131689954;
		public static final int atm_online = 2131689952;
		/**
		 * atm_running_notification here is 2131689945; StringIds declares the same name with the
		 * value 2131165507.
		 */
		public static final int atm_running_notification = 2131689945;
		/**
		 * atm_status (2131689927), atm_status_info (2131689928) and atm_status_check (2131689929)
		 * are consecutive, with info before check by value; ScrollView follows at 2131689930.
		 */
		public static final int atm_status = 2131689927;
		public static final int atm_status_check = 2131689929;
		public static final int atm_status_info = 2131689928;
		/**
		 * The chat screen identifiers form a run: atm_talking_title 2131689614,
		 * atm_talking_heads_bar 2131689615, atm_talking_title_bar 2131689616, then
		 * talking_main_layout, talk_history_listView, text_line, reply_collect, chat_menu and
		 * chat_inputtext_zone up to 2131689622.
		 */
		public static final int atm_talking_heads_bar = 2131689615;
		public static final int atm_talking_title = 2131689614;
		public static final int atm_talking_title_bar = 2131689616;
		/**
		 * atm_talking_title_head (2131689977) and its _unread companion (2131689978) are adjacent,
		 * while atm_talking_title_head_zone is 2131689970, one below atm_head_4.
		 */
		public static final int atm_talking_title_head = 2131689977;
		
		public static final int atm_talking_title_head_unread = 2131689978;
		public static final int atm_talking_title_head_zone = 2131689970;
		/**
		 * audio_input_zone (2131689627) and audio_tip (2131689628) are adjacent, but
		 * audio_action_zone, audio_tip_label, audio_volumn and audio_record sit together at
		 * 2131689641 to 2131689644, so the audio_ names span two separate value runs.
		 */
		public static final int audio_action_zone = 2131689641;
		public static final int audio_input_zone = 2131689627;
		public static final int audio_record = 2131689644;
		public static final int audio_tip = 2131689628;
		public static final int audio_tip_label = 2131689642;
		public static final int audio_volumn = 2131689643;
		/**
		 * auth_code_tip (2131689875) is one below auth_code_img (2131689876); pwd_tip and pwd
		 * follow at 2131689877 and 2131689878, then atm_login and atm_login_cancel at 2131689879
		 * and 2131689880.
		 */
		public static final int auth_code_img = 2131689876;
		public static final int auth_code_tip = 2131689875;
		/**
		 * auth_question (2131689821) opens a row of consecutive values that continues with
		 * validation_value, first_message, confirm_btn, cancel_btn, second_message, password_text
		 * and main, ending at 2131689828.
		 */
		public static final int auth_question = 2131689821;
		public static final int auto_focus = 2131689477;
		public static final int auto_sync_msg = 2131689946;
		public static final int avatar = 2131689849;
		
		
		/**
		 * back is 2131689814 here and 2131165547 in StringIds; cancel, confirm, next, save and
		 * refresh likewise appear in both classes with different values.
		 */
		public static final int back = 2131689814;
		public static final int backgroundLayout = 2131691475;
		public static final int badge = 2131689835;
		/**
		 * banner_container (2131691463) and banner_indicator (2131691464) are adjacent and come
		 * directly after retry at 2131691462.
		 */
		public static final int banner_container = 2131691463;
		public static final int banner_indicator = 2131691464;
		
		public static final int banner_pic = 2131690020;
		public static final int bar_search = 2131691208;
		public static final int barrier_main = 2131690021;
		/**
		 * bevel, miter, beginning, bottom, center and top occupy 2131689564 to 2131689569 in that
		 * value order, which is not their alphabetical order.
		 */
		public static final int beginning = 2131689566;
		public static final int bevel = 2131689564;
		public static final int big_gallery = 2131690441;
		public static final int big_gallery_index = 2131690440;
		/**
		 * bold, bold_italic, italic and normal are the four consecutive values 2131689518 to
		 * 2131689521, immediately after the sorted run that ends at ww_download_btn_id
		 * (2131689517).
		 */
		public static final int bold = 2131689518;
		public static final int bold_italic = 2131689519;
		public static final int bottom = 2131689567;
		public static final int browser_fragment_layout = 2131690662;
		public static final int btn_unread_msg = 2131691199;
		/**
		 * buffer, determinate, indeterminate and query are consecutive, 2131689522 to 2131689525,
		 * followed by horizontal (2131689526) and vertical (2131689527).
		 */
		public static final int buffer = 2131689522;
		
		/**
		 * butt, round and square take 2131689561 to 2131689563; bevel and miter follow at
		 * 2131689564 and 2131689565.
		 */
		public static final int butt = 2131689561;
		public static final int buttonPanel = 2131689665;
		
		public static final int button_dialog = 2131690761;
		public static final int button_icon = 2131691453;
		public static final int button_image = 2131690710;
		public static final int button_label = 2131690711;
		public static final int button_name = 2131691454;
		public static final int button_overflow = 2131689478;
		public static final int buttons = 2131690239;
		
		/**
		 * cancel here is 2131689778, one above text_progress (2131689777); the dialog_ entries
		 * take 2131689772 to 2131689776 just before those two.
		 */
		public static final int cancel = 2131689778;
		public static final int cancel_action = 2131690895;
		public static final int cancel_btn = 2131689825;
		
		public static final int center = 2131689568;
		/**
		 * charCounter, helper, helperWithError, multi and single are five consecutive values,
		 * 2131689556 to 2131689560, and start (2131689555) sits just below them.
		 */
		public static final int charCounter = 2131689556;
		public static final int chat_inputtext = 2131689625;
		public static final int chat_inputtext_zone = 2131689622;
		public static final int chat_issue = 2131689630;
		public static final int chat_menu = 2131689621;
		/**
		 * The chat_sel_ values are not in name order: emotion 2131689631, camera 2131689633, album
		 * 2131689634, fastreply 2131689635, with image_content at 2131689632 between emotion and
		 * camera.
		 */
		public static final int chat_sel_album = 2131689634;
		public static final int chat_sel_camera = 2131689633;
		public static final int chat_sel_emotion = 2131689631;
		public static final int chat_sel_fastreply = 2131689635;
		public static final int checkbox = 2131689679;
		public static final int checked = 2131691467;
		public static final int childList = 2131691478;
		public static final int child_position = 2131689736;
		public static final int chronometer = 2131690528;
		public static final int cl = 2131689960;
		public static final int collapseActionView = 2131689571;
		/**
		 * Unlike atm_head_, the command_button_ values rise with the suffix: command_button_0 is
		 * 2131691449, so command_button_0 plus k gives command_button_k for k from 0 to 3;
		 * button_icon and button_name follow at 2131691453 and 2131691454.
		 */
		public static final int command_button_0 = 2131691449;
		public static final int command_button_1 = 2131691450;
		public static final int command_button_2 = 2131691451;
		public static final int command_button_3 = 2131691452;
		public static final int command_panel = 2131689926;
		/**
		 * company_name is 2131689909, company_name_title 2131689910 and company_name_text
		 * 2131689911, so title precedes text in value though the list shows text first.
		 */
		public static final int company_name = 2131689909;
		public static final int company_name_text = 2131689911;
		public static final int company_name_title = 2131689910;
		public static final int confirm = 2131689761;
		public static final int confirm_btn = 2131689824;
		public static final int contact_add_btn = 2131689893;
		public static final int contact_search_btn = 2131689815;
		public static final int contacts = 2131689733;
		public static final int contacts_label = 2131689729;
		public static final int content = 2131690001;
		public static final int contentPanel = 2131689671;
		/**
		 * The five copy_ entries fill 2131691370 to 2131691374 in the order image, icon_font,
		 * right_layout, goto, text, and the TBDialog_ block starts right after them at 2131691375.
		 */
		public static final int copy_goto = 2131691373;
		public static final int copy_icon_font = 2131691371;
		public static final int copy_image = 2131691370;
		public static final int copy_right_layout = 2131691372;
		public static final int copy_text = 2131691374;
		public static final int csList = 2131689731;
		public static final int custom = 2131689598;
		public static final int customPanel = 2131689676;
		public static final int debug_info = 2131690023;
		public static final int debug_scroll = 2131690022;
		/**
		 * decode, decode_failed and decode_succeeded are 2131689480 to 2131689482; encode_failed
		 * and encode_succeeded come later at 2131689486 and 2131689487, inside the sorted run that
		 * starts at action_bar_activity_content.
		 */
		public static final int decode = 2131689480;
		public static final int decode_failed = 2131689481;
		
		public static final int decode_succeeded = 2131689482;
		public static final int decor_content_parent = 2131689687;
		public static final int default_activity_button = 2131689663;
		public static final int delete_all_dialogue = 2131689951;
		public static final int detail_menu_share_id = 2131689483;
		public static final int detentResultTitle = 2131690595;
		public static final int detentResultValue = 2131690596;
		public static final int detention_result_List = 2131690597;
		public static final int determinate = 2131689523;
		
		/**
		 * The dialog_ entries are consecutive in an order unlike their names: title 2131689772,
		 * content 2131689773, left_button 2131689774, mid_button 2131689775, right_button
		 * 2131689776.
		 */
		public static final int dialog_content = 2131689773;
		public static final int dialog_left_button = 2131689774;
		
		public static final int dialog_mid_button = 2131689775;
		public static final int dialog_right_button = 2131689776;
		public static final int dialog_title = 2131689772;
		
		/**
		 * disableHome (2131689530) belongs to a run of seven with homeAsUp, none, showCustom,
		 * showHome, showTitle and useLogo, ending at 2131689536; listMode and tabMode sit just
		 * below at 2131689528 and 2131689529.
		 */
		public static final int disableHome = 2131689530;
		public static final int divider = 2131690342;
		public static final int edit_del_btn = 2131691207;
		public static final int edit_query = 2131689691;
		
		
		/**
		 * empty is 2131690821; the limit_11_ entries precede it at 2131690817 to 2131690820, and
		 * tvErrorMsg and limit_default_refresh_view follow at 2131690822 and 2131690823.
		 */
		public static final int empty = 2131690821;
		/**
		 * empty_bg_layout here (2131690602) is a different value from LayoutIds.empty_bg_layout
		 * (2130903343); empty_bg_relative, empty_image and empty_bg_tip take 2131690603 to
		 * 2131690605, image before tip.
		 */
		public static final int empty_bg_layout = 2131690602;
		
		public static final int empty_bg_relative = 2131690603;
		
		public static final int empty_bg_tip = 2131690605;
		
		public static final int empty_image = 2131690604;
		
		public static final int empty_tip = 2131689732;
		public static final int encode_failed = 2131689486;
		public static final int encode_succeeded = 2131689487;
		public static final int end = 2131689552;
		
		public static final int end_padder = 2131690902;
		/**
		 * The error_ entries near the top of the range run text 2131691468, title 2131691469,
		 * subTitle 2131691470, button 2131691471, so here text comes before title by value, the
		 * reverse of the profile rows; error_icon (2131690158), error_layout (2131689769) and
		 * error_view (2131690722) are unrelated values.
		 */
		public static final int error_button = 2131691471;
		public static final int error_icon = 2131690158;
		public static final int error_layout = 2131689769;
		public static final int error_subTitle = 2131691470;
		public static final int error_text = 2131691468;
		public static final int error_title = 2131691469;
		public static final int error_view = 2131690722;
		public static final int errortext = 2131690237;
		
		public static final int expand_activities_button = 2131689662;
		public static final int expanded_menu = 2131689678;
		
		/**
		 * fast_reply_container, fast_reply_list and fast_reply_add_button are 2131689638 to
		 * 2131689640, preceded by smily_scroller (2131689636) and scrollerControl (2131689637);
		 * fast_reply_down_pic stands apart at 2131689843.
		 */
		public static final int fast_reply_add_button = 2131689640;
		public static final int fast_reply_container = 2131689638;
		public static final int fast_reply_down_pic = 2131689843;
		public static final int fast_reply_list = 2131689639;
		public static final int fastreply_layout = 2131689839;
		/**
		 * filter_child_text (2131691483) and filter_group_text (2131691485) are separated by root
		 * at 2131691484.
		 */
		public static final int filter_child_text = 2131691483;
		public static final int filter_group_text = 2131691485;
		public static final int first_message = 2131689823;
		public static final int fixed = 2131689587;
		public static final int focus_trade_head = 2131689844;
		public static final int focus_trade_info_key = 2131689847;
		public static final int focus_trade_info_value = 2131689848;
		public static final int focus_trade_items = 2131689846;
		public static final int focus_trade_title = 2131689845;
		public static final int frameLayout = 2131689896;
		public static final int gm_tag = 2131689906;
		public static final int golden_member = 2131689907;
		public static final int gridview = 2131689488;
		/**
		 * groupList (2131691477) and childList (2131691478) are adjacent and follow
		 * backgroundLayout (2131691475) and listLayout (2131691476).
		 */
		public static final int groupList = 2131691477;
		public static final int group_name = 2131689853;
		public static final int group_online_count = 2131689854;
		/**
		 * group_position (2131689735) and child_position (2131689736) close a consecutive run that
		 * starts with tabhost at 2131689726 and passes through inbox_message_panel, the two _label
		 * entries, recent_chats, csList, empty_tip, contacts and list.
		 */
		public static final int group_position = 2131689735;
		
		public static final int head = 2131689817;
		/**
		 * The pull-down header entries are consecutive: head_contentLayout 2131691502,
		 * xlistview_header_text 2131691503, head_tipsTextView 2131691504, head_lastUpdatedTextView
		 * 2131691505, head_arrowImageView 2131691506 and head_progressBar 2131691507, right after
		 * the view_pull_footer_ trio at 2131691499 to 2131691501.
		 */
		public static final int head_arrowImageView = 2131691506;
		public static final int head_content = 2131689855;
		public static final int head_contentLayout = 2131691502;
		public static final int head_lastUpdatedTextView = 2131691505;
		public static final int head_progressBar = 2131691507;
		public static final int head_tipsTextView = 2131691504;
		public static final int helper = 2131689557;
		public static final int helperWithError = 2131689558;
		/**
		 * hide_state, hide_dot, hide and hide_checked_mark are 2131689935 to 2131689938 in that
		 * value order, the same four-step shape as the online_ group just below them.
		 */
		public static final int hide = 2131689937;
		public static final int hide_checked_mark = 2131689938;
		public static final int hide_dot = 2131689936;
		public static final int hide_image = 2131689883;
		public static final int hide_state = 2131689935;
		public static final int hide_text = 2131689884;
		public static final int home = 2131689489;
		public static final int homeAsUp = 2131689531;
		public static final int horizontal = 2131689526;
		/**
		 * hour (2131689589) and minute (2131689590) are unrelated to hour_label, minute_label and
		 * second_label, which take 2131690706 to 2131690708.
		 */
		public static final int hour = 2131689589;
		public static final int hour_label = 2131690706;
		public static final int icon = 2131689664;
		public static final int ifRoom = 2131689572;
		public static final int ignore_btn = 2131689962;
		/**
		 * image (2131689612) and progress (2131689613) directly follow the title bar group:
		 * title_bar 2131689607, title_leftbtn 2131689608, title 2131689609, title_rightbtn
		 * 2131689610 and title_right_text_btn 2131689611.
		 */
		public static final int image = 2131689612;
		/**
		 * image1 (2131689890) and imageView1 (2131689840) are unrelated values; the digit suffix
		 * only tells names apart.
		 */
		public static final int image1 = 2131689890;
		/**
		 * imageView (2131690238) is in a run of six from neterror_popu (2131690236) through
		 * refresh (2131690241), along with errortext, buttons and set.
		 */
		public static final int imageView = 2131690238;
		public static final int imageView1 = 2131689840;
		public static final int image_choice = 2131691479;
		public static final int image_content = 2131689632;
		public static final int image_show_up_layout = 2131689859;
		public static final int images = 2131689606;
		public static final int img = 2131691486;
		public static final int img_desc = 2131691482;
		public static final int img_desc_layout = 2131691480;
		
		public static final int imgv_point = 2131690850;
		public static final int inbox_message_panel = 2131689727;
		public static final int indeterminate = 2131689524;
		public static final int indicator = 2131689852;
		
		/**
		 * info is 2131690901, inside the cluster from action0 (2131690894) to end_padder
		 * (2131690902).
		 */
		public static final int info = 2131690901;
		public static final int introduction = 2131690759;
		public static final int italic = 2131689520;
		public static final int iv_name = 2131690848;
		
		/**
		 * keep_online is 2131689950 here and 2131165705 in StringIds; need_alarm, need_validate,
		 * online_alarm, online, offline and hide are also declared in both classes with different
		 * values.
		 */
		public static final int keep_online = 2131689950;
		public static final int latest_msg = 2131689837;
		public static final int launch_product_query = 2131689490;
		/**
		 * left (2131689550) and right (2131689551) are adjacent; end, marquee, middle and start
		 * continue the run to 2131689555.
		 */
		public static final int left = 2131689550;
		public static final int left_head = 2131689867;
		/**
		 * The limit_11_ views take 2131690817 to 2131690820 in the order icon, progressbar, tip,
		 * refresh, so the tip view is one below the refresh view even though refresh sorts first.
		 */
		public static final int limit_11_icon_view = 2131690817;
		public static final int limit_11_progressbar = 2131690818;
		public static final int limit_11_refresh_view = 2131690820;
		public static final int limit_11_tip_view = 2131690819;
		public static final int limit_default_refresh_view = 2131690823;
		public static final int line = 2131690137;
		/**
		 * line1 (2131690059) and line3 (2131690900) are far apart in value, so their digits do not
		 * encode a position.
		 */
		public static final int line1 = 2131690059;
		public static final int line3 = 2131690900;
		public static final int list = 2131689734;
		public static final int listLayout = 2131691476;
		public static final int listMode = 2131689528;
		public static final int list_item = 2131689601;
		public static final int list_item_cb_check = 2131690828;
		
		
		/**
		 * list_item_tv_bundle_name, list_item_tv_bundle_size and list_item_cb_check are 2131690826
		 * to 2131690828, the check box last by value though first by name.
		 */
		public static final int list_item_tv_bundle_name = 2131690826;
		public static final int list_item_tv_bundle_size = 2131690827;
		
		
		/**
		 * ll_navigation_tab_layout (2131690748) follows navigation_bg (2131690746) and
		 * navigation_line (2131690747); the similarly named navigation_bar_root and
		 * navigation_bar_content are 2131689745 and 2131689746, in a different part of the range.
		 */
		public static final int ll_navigation_tab_layout = 2131690748;
		/**
		 * locale, ltr and rtl are consecutive, 2131689542 to 2131689544, right after src_over at
		 * 2131689541.
		 */
		public static final int locale = 2131689542;
		/**
		 * login_country (2131689919), its _title (2131689920), _img (2131689921) and _text
		 * (2131689922) are consecutive, followed by login_loc_time and its _title and _text at
		 * 2131689923 to 2131689925.
		 */
		public static final int login_country = 2131689919;
		public static final int login_country_img = 2131689921;
		public static final int login_country_text = 2131689922;
		public static final int login_country_title = 2131689920;
		public static final int login_loc_time = 2131689923;
		
		public static final int login_loc_time_text = 2131689925;
		
		public static final int login_loc_time_title = 2131689924;
		
		public static final int logout_image = 2131689887;
		public static final int logout_text = 2131689888;
		
		public static final int ltr = 2131689543;
		public static final int main = 2131689828;
		public static final int main_gallerybig = 2131690439;
		/**
		 * main_radio is 2131689964 and main_radio_btn0 to main_radio_btn3 are 2131689965 to
		 * 2131689968, so main_radio_btn0 plus k is main_radio_btnk for k from 0 to 3.
		 */
		public static final int main_radio = 2131689964;
		public static final int main_radio_btn0 = 2131689965;
		public static final int main_radio_btn1 = 2131689966;
		public static final int main_radio_btn2 = 2131689967;
		public static final int main_radio_btn3 = 2131689968;
		
		
		public static final int marquee = 2131689553;
		public static final int mask_layout = 2131690833;
		public static final int mask_layout_transparent = 2131690834;
		/**
		 * match_parent and wrap_content are adjacent at 2131689585 and 2131689586, right after
		 * afterRelease and untilRelease and before fixed (2131689587) and scroll (2131689588).
		 */
		public static final int match_parent = 2131689585;
		public static final int match_view = 2131689578;
		public static final int media_actions = 2131690897;
		/**
		 * The member_ values run head 2131689982, name 2131689983, sign 2131689984, role
		 * 2131689985, so role and sign swap places relative to their alphabetical order.
		 */
		public static final int member_head = 2131689982;
		public static final int member_name = 2131689983;
		public static final int member_role = 2131689985;
		public static final int member_sign = 2131689984;
		/**
		 * menu1_layout (2131689889) is the highest of the three menu layouts; menu2_layout is
		 * 2131689882 and menu3_layout 2131689886, so the digits do not track value.
		 */
		public static final int menu1_layout = 2131689889;
		public static final int menu2_layout = 2131689882;
		public static final int menu3_layout = 2131689886;
		public static final int menu_and_navigation_bar_container = 2131689747;
		public static final int message_content = 2131689865;
		public static final int message_sender_name = 2131689869;
		public static final int middle = 2131689554;
		public static final int minute = 2131689590;
		public static final int minute_label = 2131690707;
		public static final int miter = 2131689565;
		public static final int mobile_zone_help = 2131690764;
		public static final int msg_flag = 2131689871;
		public static final int mtImg = 2131689873;
		/**
		 * The five mtopsdk_ views are consecutive from 2131690842 (logo image view) to 2131690846
		 * (confirm button), in an order unlike their names, and are followed by tv_name, iv_name,
		 * tv_num, imgv_point and text_content at 2131690847 to 2131690851.
		 */
		public static final int mtopsdk_change_checkcode_btn = 2131690844;

		public static final int mtopsdk_checkcode_imageview = 2131690843;


		public static final int mtopsdk_checkcode_input_edittxt = 2131690845;


		public static final int mtopsdk_checkcode_logo_imageview = 2131690842;


		public static final int mtopsdk_confirm_checkcode_btn = 2131690846;

		public static final int multi = 2131689559;
		public static final int multiply = 2131689537;
		public static final int my_title = 2131689704;
		public static final int name = 2131689818;
		
		
		/**
		 * navigate_to_last_message (2131689647) comes right after tribe_unblock (2131689646),
		 * which is far from the other tribe_ values at 2131689976 to 2131689993.
		 */
		public static final int navigate_to_last_message = 2131689647;
		public static final int navigation_bar_content = 2131689746;
		public static final int navigation_bar_root = 2131689745;
		public static final int navigation_bar_view = 2131689491;
		public static final int navigation_bg = 2131690746;
		public static final int navigation_line = 2131690747;
		/**
		 * The navigation_to_ values start with main at 2131691536 and end with account at
		 * 2131691540, nearly the reverse of their alphabetical order, so sorting these names does
		 * not sort their values.
		 */
		public static final int navigation_to_account = 2131691540;
		public static final int navigation_to_cart = 2131691539;
		public static final int navigation_to_main = 2131691536;
		public static final int navigation_to_service = 2131691538;
		public static final int navigation_to_weitao = 2131691537;
		/**
		 * need_validate (2131689942) is one below need_alarm (2131689943), and online_alarm
		 * follows at 2131689944.
		 */
		public static final int need_alarm = 2131689943;
		public static final int need_auth_tip = 2131689820;
		public static final int need_validate = 2131689942;
		/**
		 * net_warn, net_alert_icon and net_alert_toast are consecutive, 2131689832 to 2131689834,
		 * with net_warn lowest although it sorts last.
		 */
		public static final int net_alert_icon = 2131689833;
		public static final int net_alert_toast = 2131689834;
		public static final int net_warn = 2131689832;
		public static final int neterror_popu = 2131690236;
		public static final int never = 2131689573;
		public static final int next = 2131690754;
		public static final int nick_name = 2131689957;
		/**
		 * no_content_tip (2131691459), no_content_image (2131691460) and no_content_info
		 * (2131691461) are consecutive with the tip first, and retry follows at 2131691462.
		 */
		public static final int no_content_image = 2131691460;
		
		public static final int no_content_info = 2131691461;
		
		public static final int no_content_tip = 2131691459;
		
		public static final int none = 2131689532;
		public static final int normal = 2131689521;
		/**
		 * offline here is 2131689795, well away from offline_state, offline_dot and
		 * offline_checked_mark at 2131689939 to 2131689941, so it does not take part in that
		 * group's numbering.
		 */
		public static final int offline = 2131689795;
		
		public static final int offline_checked_mark = 2131689941;
		
		public static final int offline_dot = 2131689940;
		
		public static final int offline_state = 2131689939;
		public static final int ok = 2131689861;
		/**
		 * online_state, online_dot, online and online_checked_mark are 2131689931 to 2131689934 in
		 * that value order; the hide_ group repeats the same four-step shape from 2131689935.
		 */
		public static final int online = 2131689933;
		
		public static final int online_alarm = 2131689944;
		public static final int online_checked_mark = 2131689934;
		public static final int online_debug_info = 2131689948;
		public static final int online_dot = 2131689932;
		public static final int online_state = 2131689931;
		public static final int online_text = 2131689891;
		public static final int op_result = 2131689961;
		
		
		
		public static final int oval = 2131689579;
		
		public static final int page_num = 2131691481;
		
		public static final int parentPanel = 2131689667;
		
		
		public static final int password_text = 2131689827;
		
		/**
		 * pc_is_online_debug_layout (2131689947) and pc_is_online_debug (2131689949) bracket
		 * online_debug_info at 2131689948.
		 */
		public static final int pc_is_online_debug = 2131689949;
		
		public static final int pc_is_online_debug_layout = 2131689947;
		
		
		public static final int people_gender = 2131689898;
		public static final int people_name = 2131689897;
		public static final int pic = 2131689836;
		public static final int price = 2131689850;
		/**
		 * progress here is 2131689613, while LayoutIds.progress is 2130903506.
		 */
		public static final int progress = 2131689613;
		public static final int progress_bar = 2131690781;
		/**
		 * progress_circular and progress_horizontal are 2131689492 and 2131689493, inside the
		 * sorted run at the bottom of the view range; progress_bar (2131690781), progress_title
		 * (2131690835) and progressbar (2131691487) are unrelated values.
		 */
		public static final int progress_circular = 2131689492;
		public static final int progress_horizontal = 2131689493;
		
		public static final int progress_title = 2131690835;
		public static final int progressbar = 2131691487;
		public static final int pwd = 2131689878;
		public static final int pwd_tip = 2131689877;
		public static final int query = 2131689525;
		public static final int quit = 2131689494;
		public static final int radio = 2131689682;
		public static final int recent_chats = 2131689730;
		public static final int recent_chats_label = 2131689728;
		public static final int rectangle = 2131689580;
		public static final int refresh = 2131690241;
		/**
		 * reg_country (2131689912), its _title (2131689913), _img (2131689914) and _text
		 * (2131689915) are consecutive, followed by reg_country_time and its _title and _text at
		 * 2131689916 to 2131689918, right before login_country at 2131689919.
		 */
		public static final int reg_country = 2131689912;
		public static final int reg_country_img = 2131689914;
		public static final int reg_country_text = 2131689915;
		public static final int reg_country_time = 2131689916;
		public static final int reg_country_time_text = 2131689918;
		public static final int reg_country_time_title = 2131689917;
		public static final int reg_country_title = 2131689913;
		public static final int relative = 2131689963;
		public static final int reply_collect = 2131689620;
		
		public static final int replytext = 2131689842;
		/**
		 * req_list is 2131689955, and req_msg_title and req_msg are 2131689958 and 2131689959,
		 * with time_text and nick_name between them at 2131689956 and 2131689957.
		 */
		public static final int req_list = 2131689955;
		public static final int req_msg = 2131689959;
		
		public static final int req_msg_title = 2131689958;
		public static final int restart_preview = 2131689495;
		public static final int result = 2131689657;
		public static final int retry = 2131691462;
		
		public static final int return_scan_result = 2131689496;
		public static final int right = 2131689551;
		public static final int right_head = 2131689868;
		
		/**
		 * right_image_content (2131690755), right_image (2131690756) and right_image_badge
		 * (2131690757) are consecutive, content first; next (2131690754) is just below and yrs
		 * (2131690758) just above.
		 */
		public static final int right_image = 2131690756;
		
		public static final int right_image_badge = 2131690757;
		
		public static final int right_image_content = 2131690755;
		public static final int root = 2131691484;
		public static final int root_layout = 2131689894;
		public static final int round = 2131689562;
		public static final int rtl = 2131689544;
		
		
		
		/**
		 * safemode_detail is 2131689753 here and 2131166947 in StringIds.
		 */
		public static final int safemode_detail = 2131689753;
		public static final int save = 2131689862;
		public static final int scan_container = 2131689656;
		public static final int screen = 2131689538;
		public static final int scroll = 2131689588;
		/**
		 * scrollIndicatorUp is 2131689672 and scrollIndicatorDown 2131689675, with scrollView and
		 * textSpacerNoButtons between them.
		 */
		public static final int scrollIndicatorDown = 2131689675;
		public static final int scrollIndicatorUp = 2131689672;
		public static final int scrollView = 2131689673;
		public static final int scrollerControl = 2131689637;
		public static final int scrollview = 2131689497;
		/**
		 * search_bar (2131689692) to search_voice_btn (2131689702) span eleven values with every
		 * one used, one of them by submit_area at 2131689700; search_close_btn is 2131689699 while
		 * search_go_btn is 2131689701.
		 */
		public static final int search_badge = 2131689693;
		public static final int search_bar = 2131689692;
		public static final int search_book_contents_failed = 2131689498;
		public static final int search_book_contents_succeeded = 2131689499;
		public static final int search_button = 2131689694;
		public static final int search_close_btn = 2131689699;
		public static final int search_edit_frame = 2131689695;
		public static final int search_go_btn = 2131689701;
		public static final int search_icon = 2131691205;
		public static final int search_key = 2131689858;
		public static final int search_layout = 2131689857;
		public static final int search_mag_icon = 2131689696;
		public static final int search_plate = 2131689697;
		public static final int search_src_text = 2131689698;
		public static final int search_voice_btn = 2131689702;
		/**
		 * searchbar (2131691204), search_icon (2131691205), searchedit (2131691206), edit_del_btn
		 * (2131691207) and bar_search (2131691208) are consecutive; the similarly named
		 * uikit_searchbar, uikit_searchedit and uikit_edit_del_btn are separate values at
		 * 2131691489, 2131691491 and 2131691492.
		 */
		public static final int searchbar = 2131691204;
		public static final int searchbar_inner = 2131691490;
		
		
		/**
		 * searchdoor_tabs (2131691488) is one below uikit_searchbar (2131691489).
		 */
		public static final int searchdoor_tabs = 2131691488;
		
		
		public static final int searchedit = 2131691206;
		public static final int second_label = 2131690708;
		public static final int second_message = 2131689826;
		public static final int select_dialog_listview = 2131689703;
		public static final int selected_view = 2131689500;
		public static final int self_desc = 2131689819;
		public static final int self_desc_text = 2131689903;
		public static final int self_desc_title = 2131689902;
		public static final int send_url = 2131689851;
		public static final int sending_progressbar = 2131689870;
		public static final int separater_line = 2131690763;
		public static final int seperator = 2131689856;
		public static final int set = 2131690240;
		public static final int settings = 2131689831;
		public static final int shortcut = 2131689680;
		public static final int showCustom = 2131689533;
		public static final int showHome = 2131689534;
		
		public static final int showTitle = 2131689535;
		public static final int show_time = 2131689863;
		public static final int single = 2131689560;
		public static final int smily_scroller = 2131689636;
		public static final int spacer = 2131689666;
		public static final int split_action_bar = 2131689502;
		public static final int splitline = 2131689881;
		public static final int splitline2 = 2131689885;
		public static final int square = 2131689563;
		/**
		 * multiply, screen, src_atop, src_in and src_over are consecutive, 2131689537 to
		 * 2131689541.
		 */
		public static final int src_atop = 2131689539;
		public static final int src_in = 2131689540;
		
		public static final int src_over = 2131689541;
		public static final int start = 2131689555;
		public static final int status_bar_latest_event_content = 2131690896;
		public static final int submit_area = 2131689700;
		public static final int surface_view = 2131689751;
		public static final int sync_progressbar = 2131689830;
		/**
		 * tabLabel (2131691472) is one below tabArrow (2131691473), and tabLayout follows at
		 * 2131691474, so the value order is label, arrow, layout.
		 */
		public static final int tabArrow = 2131691473;
		public static final int tabLabel = 2131691472;
		public static final int tabLayout = 2131691474;
		public static final int tabMode = 2131689529;
		
		
		public static final int tabhost = 2131689726;
		
		/**
		 * The three tag_for_ entries are consecutive, 2131689503 to 2131689505, inside the sorted
		 * run at the bottom of the view range.
		 */
		public static final int tag_for_attach_property = 2131689503;
		
		public static final int tag_for_binding_data_object = 2131689504;
		
		public static final int tag_for_view_binding = 2131689505;
		
		
		public static final int talk_history_listView = 2131689618;
		
		public static final int talking_main_layout = 2131689617;
		public static final int tb_dialog_item_txt = 2131691390;
		public static final int tb_progressbardialog_bar = 2131691391;
		public static final int tb_progressbardialog_message = 2131691392;
		/**
		 * test is 2131689969, one above main_radio_btn3 and one below atm_talking_title_head_zone.
		 */
		public static final int test = 2131689969;
		public static final int text = 2131689600;
		public static final int text2 = 2131690899;
		public static final int textSpacerNoButtons = 2131689674;
		
		public static final int textView = 2131691203;
		public static final int textView1 = 2131689841;
		/**
		 * The textView entries are not numbered by suffix: textView2 2131691200, textView
		 * 2131691203, textView4 2131691209, textView3 2131691210 and textView1 2131689841, so
		 * textView3 is higher than textView4.
		 */
		public static final int textView2 = 2131691200;
		public static final int textView3 = 2131691210;
		public static final int textView4 = 2131691209;
		public static final int textView_talk = 2131689872;
		public static final int text_bottom_dummy = 2131689629;
		public static final int text_content = 2131690851;
		public static final int text_dialog = 2131690760;
		public static final int text_line = 2131689619;
		public static final int text_progress = 2131689777;
		public static final int time = 2131689838;
		public static final int time_text = 2131689956;
		public static final int tip = 2131689683;
		public static final int tip_zone = 2131689645;
		public static final int title = 2131689609;
		public static final int titleLayout = 2131689895;
		public static final int title_bar = 2131689607;
		
		/**
		 * title_leftbtn (2131689608) and title_rightbtn (2131689610) sit on either side of title
		 * (2131689609); title_right_text_btn is 2131689611.
		 */
		public static final int title_leftbtn = 2131689608;
		public static final int title_right_text_btn = 2131689611;
		
		public static final int title_rightbtn = 2131689610;
		public static final int title_template = 2131689669;
		public static final int token_tip = 2131689874;
		public static final int top = 2131689569;
		public static final int topPanel = 2131689668;
		public static final int top_fragment_container = 2131689748;
		public static final int touch = 2131689581;
		public static final int triangle = 2131689591;
		
		/**
		 * tribe_block (2131689980) follows tribe_bulletin (2131689979), and the run goes on with
		 * tribe_inviting 2131689981, the member_ entries 2131689982 to 2131689985, then
		 * tribe_head, tribe_name, tribe_id, tribe_members, tribe_members_count,
		 * tribe_message_receive, tribe_message_status and tribe_clear_msg from 2131689986 to
		 * 2131689993.
		 */
		public static final int tribe_block = 2131689980;
		public static final int tribe_bulletin = 2131689979;
		public static final int tribe_clear_msg = 2131689993;
		public static final int tribe_head = 2131689986;
		public static final int tribe_id = 2131689988;
		public static final int tribe_inviting = 2131689981;
		public static final int tribe_members = 2131689989;
		public static final int tribe_members_count = 2131689990;
		public static final int tribe_message_receive = 2131689991;
		public static final int tribe_message_status = 2131689992;
		public static final int tribe_name = 2131689987;
		public static final int tribe_profile = 2131689976;
		public static final int tribe_unblock = 2131689646;
		/**
		 * tvErrorMsg is 2131690822, between empty (2131690821) and limit_default_refresh_view
		 * (2131690823).
		 */
		public static final int tvErrorMsg = 2131690822;
		public static final int tv_name = 2131690847;
		
		public static final int tv_num = 2131690849;
		public static final int tv_title = 2131689649;
		
		/**
		 * tv_unreadmsg_point (2131691201) is one below tv_unreadmsg_num (2131691202);
		 * btn_unread_msg (2131691199) and textView2 (2131691200) precede them.
		 */
		public static final int tv_unreadmsg_num = 2131691202;
		public static final int tv_unreadmsg_point = 2131691201;
		
		/**
		 * uik_circularProgress (2131691465) and uik_progressText (2131691466) are adjacent;
		 * StringIds also declares uik_progressText, as 2131167325.
		 */
		public static final int uik_circularProgress = 2131691465;
		/**
		 * uik_errorButtonNag, uik_errorButtonPos, uik_item_pic and uik_item_title are consecutive,
		 * 2131689509 to 2131689512.
		 */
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
		public static final int user_id_edit_text = 2131689816;
		public static final int ut_name = 2131689514;
		public static final int ut_param = 2131689515;
		public static final int validation_value = 2131689822;
		public static final int vertical = 2131689527;
		
		public static final int view_pull_footer_content = 2131691499;
		
		public static final int view_pull_footer_hint_textview = 2131691501;
		
		public static final int view_pull_footer_progressbar = 2131691500;
		public static final int viewfinder_view = 2131689752;
		public static final int viewpager = 2131690885;
		public static final int wangwang_zone_help = 2131690762;
		public static final int wave = 2131689582;
		public static final int web_view = 2131689750;
		public static final int webview = 2131689516;
		public static final int withText = 2131689574;
		public static final int wrap_content = 2131689586;
		public static final int ww_download_btn_id = 2131689517;
		public static final int xlistview_header_text = 2131691503;
		public static final int yrs = 2131690758;
		
		public static final int zoom_image = 2131689860;
		
		
		
	}
	
	public static final class StringIds {
		public static final int ATM_set = 2131165366;
		public static final int Cancel = 2131166212;
		public static final int CancelNow = 2131166213;
		public static final int DATA_ERROR = 2131166214;
		public static final int DND_set = 2131165367;
		public static final int DND_state = 2131165368;
		public static final int DND_state_message = 2131165369;
		public static final int Ensure = 2131166215;
		public static final int IMADDCONTACTRESULT_DENYALL = 2131165370;
		
		public static final int IMADDCONTACTRESULT_FILTMSG = 2131165371;
		public static final int IMADDCONTACTRESULT_FULL = 2131165372;
		public static final int IMADDCONTACTRESULT_FULLTODAY = 2131165373;
		public static final int IMADDCONTACTRESULT_HIGHFRENQ = 2131165374;
		public static final int IMADDCONTACTRESULT_NOID = 2131165375;
		public static final int IMADDCONTACTRESULT_NORIGHT = 2131165376;
		public static final int IMADDCONTACTRESULT_NOTACTIVEID = 2131165377;
		public static final int IMADDCONTACTRESULT_UNKNOWN = 2131165378;
		public static final int IMADDCONTACTRESULT_WAITAUTH = 2131165379;
		
		public static final int IMADDCONTACTRESULT_WRONGANSWER = 2131165380;
		public static final int LOGIN_FAIL_NEED_AUTH = 2131165381;
		public static final int LOGIN_FAIL_WRONG_AUTH = 2131165382;
		
		public static final int LOGON_FAIL_COMMON = 2131165383;
		public static final int LOGON_FAIL_ENUID_DISABLED = 2131165384;
		public static final int LOGON_FAIL_INVALIDPWD = 2131165385;
		public static final int LOGON_FAIL_INVALIDPWD_NEEDAUTHCHECK = 2131165386;
		public static final int LOGON_FAIL_INVALIDSERVER = 2131165387;
		public static final int LOGON_FAIL_INVALIDUSER = 2131165388;
		public static final int LOGON_FAIL_INVALID_WANGHAO = 2131165389;
		public static final int LOGON_FAIL_NOT_FIT_SERVER = 2131165390;
		public static final int LOGON_FAIL_UNKNOWN = 2131165391;
		public static final int LOGON_FAIL_WANGHAO_PROHIBITED = 2131165392;
		public static final int LoadUrlFromTms = 2131166216;
		public static final int MIDDLEWARE_CONFIG_PHENIX_DECODER = 2131166217;
		
		public static final int MIDDLEWARE_CONFIG_UIKIT_DECIDEURL = 2131166218;

		public static final int NET_ERROR = 2131166219;
		public static final int RFQ_assistant = 2131165393;
		public static final int RFQ_audit_message = 2131165394;

		public static final int Setting = 2131165395;
		public static final int Shortcut_manage = 2131165396;
		public static final int _atm_audio_exception = 2131166220;
		public static final int _atm_audio_record_shortly = 2131166221;
		public static final int _atm_audio_record_tip = 2131166222;
		public static final int _atm_click_to_send_url = 2131166223;
		public static final int _atm_enable_cloud_tip = 2131165397;
		public static final int _atm_enable_cloud_tip_title = 2131165398;
		public static final int _atm_error_network = 2131165399;
		public static final int _atm_receive_audio_messge = 2131166224;
		
		public static final int _atm_receive_image_messge = 2131166225;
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

		public static final int about_us = 2131165400;
		
		public static final int accept_add_rec_friend = 2131165401;
		public static final int account_bind = 2131165402;

		public static final int account_label_alipay = 2131166239;
		public static final int account_label_taobao = 2131166240;

		
		public static final int account_manager = 2131165403;
		public static final int account_manager_bind = 2131165404;
		public static final int account_manager_not_bind = 2131165405;
		public static final int account_profile_title = 2131165406;
		public static final int account_search_full = 2131165407;
		public static final int account_x_yrs = 2131165408;
		public static final int action_settings = 2131165409;
		public static final int add_attachemnt = 2131165410;
		public static final int add_contact_title = 2131165411;
		public static final int add_contact_which_in_black_list = 2131165412;

		
		public static final int add_favorite_url = 2131165202;
		public static final int add_friends_message = 2131165413;
		public static final int add_inquiry_quickreply = 2131165414;
		public static final int add_inquiry_quickreply_title = 2131165415;
		public static final int add_into_black_list = 2131165416;
		public static final int add_into_black_list_failed = 2131165417;
		public static final int add_into_black_list_success = 2131165418;
		public static final int add_into_black_list_tip = 2131165419;
		public static final int add_into_black_list_title = 2131165420;
		public static final int add_profile = 2131165421;
		public static final int add_profile_failed = 2131165422;
		public static final int add_succeed = 2131165423;
		public static final int added_profile = 2131165424;

		public static final int added_profile_by_colleague = 2131165425;
		public static final int address = 2131165426;
		public static final int agbuyurl = 2131165203;
		
		public static final int agency_url = 2131165204;
		public static final int alarm_set = 2131165427;
		public static final int ali_account_alike = 2131165428;
		public static final int ali_account_icbu = 2131165429;
		public static final int ali_account_icbu_hint = 2131165430;
		public static final int ali_account_icbu_hint_for_auth = 2131165431;
		public static final int ali_account_taobao_hint = 2131165432;
		public static final int ali_alike_name = 2131165433;
		public static final int ali_authority_icbu = 2131165434;
		public static final int ali_authority_taobao = 2131165435;
		public static final int ali_authorization = 2131165436;

		public static final int ali_bind_account = 2131165437;
		public static final int ali_china_country_number = 2131165438;
		public static final int ali_customer_forget_password = 2131165439;
		public static final int ali_customer_register = 2131165440;

		public static final int ali_experience_now = 2131165441;
		public static final int ali_icbu_name = 2131165442;

		public static final int ali_icbu_net = 2131165443;
		public static final int ali_icbu_net_address = 2131165444;
		public static final int ali_input_phone_number = 2131165445;
		public static final int ali_introduction_info = 2131165446;
		
		public static final int ali_introduction_title = 2131165447;
		public static final int ali_login_by_registered_phone = 2131165448;
		public static final int ali_login_forget_pwd = 2131165449;
		public static final int ali_login_help = 2131165450;
		public static final int ali_login_icbu_account_tip = 2131165451;
		public static final int ali_login_taobao_account_tip = 2131165452;
		public static final int ali_mask_introduction_tip = 2131165453;
		public static final int ali_password_error = 2131165454;
		public static final int ali_password_hint = 2131165455;
		public static final int ali_password_hint_for_auth = 2131165456;
		public static final int ali_password_set_hint = 2131165457;
		
		public static final int ali_phone_verification_tip = 2131165458;
		public static final int ali_please_input_account_and_password = 2131165459;

		public static final int ali_register_input_sms_code = 2131165460;
		public static final int ali_register_phone_input_hint = 2131165461;
		public static final int ali_register_phone_number_tip = 2131165462;
		public static final int ali_register_terms_of_service = 2131165463;
		public static final int ali_registered_phone = 2131165464;
		
		public static final int ali_registered_phone_tip = 2131165465;
		public static final int ali_send_verification_code_counter = 2131165466;
		public static final int ali_set_password = 2131165467;
		public static final int ali_set_password_tip = 2131165468;
		public static final int ali_switch_account = 2131165469;
		public static final int ali_term_alike = 2131165470;
		public static final int ali_term_taobao = 2131165471;
		public static final int ali_unbind = 2131165472;
		public static final int ali_unbind_account = 2131165473;
		
		public static final int ali_unbind_account_tip = 2131165474;
		public static final int ali_verification_code_resend = 2131165475;
		
		public static final int ali_verification_input_hint = 2131165476;
		public static final int ali_verify_pwd_tip = 2131165477;
		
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
		public static final int already_copy = 2131165478;
		public static final int api3_base_secure_url = 2131165225;
		public static final int api3_base_url = 2131165226;
		public static final int api_base_url = 2131165227;
		
		public static final int appCenter_url = 2131165228;
		
		public static final int app_about = 2131165479;
		public static final int app_copyright = 2131165480;
		public static final int app_crash = 2131165481;
		public static final int app_judge = 2131165482;
		public static final int app_license = 2131165483;
		
		public static final int app_name = 2131166291;
		public static final int app_version = 2131165484;

		public static final int appkey = 2131165361;
		
		public static final int appsecret = 2131165362;
		public static final int assign_to = 2131165485;
		public static final int atlasdd_deploy_sucess_tip = 2131166292;
		public static final int atm_audio_cancel_label = 2131166293;
		public static final int atm_audio_record_failed = 2131165486;
		public static final int atm_audio_tip_label = 2131166294;
		public static final int atm_back_login_fail = 2131165487;
		public static final int atm_backgroud_running = 2131165488;
		public static final int atm_cloud_pwd_error = 2131165489;
		public static final int atm_cloud_pwd_verify_error = 2131165490;
		public static final int atm_desc = 2131165491;
		public static final int atm_enter_cloud_pwd = 2131165492;
		public static final int atm_enter_cloud_pwd_title = 2131165493;
		public static final int atm_hide = 2131165494;
		public static final int atm_latest_contact_time = 2131165495;
		public static final int atm_login = 2131165496;
		public static final int atm_logining = 2131165497;
		public static final int atm_logout = 2131165498;
		public static final int atm_name = 2131165499;
		public static final int atm_notification_name = 2131165500;
		public static final int atm_online = 2131165501;
		
		public static final int atm_open_auto_sync_tip = 2131165502;
		public static final int atm_open_cloud_error = 2131165503;
		public static final int atm_open_cloud_tip = 2131165504;
		public static final int atm_open_cloud_tip_title = 2131165505;
		public static final int atm_product_detail = 2131165506;
		public static final int atm_running_notification = 2131165507;
		public static final int atm_send = 2131165508;
		public static final int atm_service_not_ready = 2131165509;
		public static final int atm_shortcut = 2131165510;
		public static final int atm_status = 2131165511;
		public static final int atm_status_switch = 2131165512;
		public static final int atm_sync_ing = 2131165513;
		public static final int atm_tab_contact = 2131165514;
		public static final int atm_tab_conversation = 2131165515;
		public static final int atm_tab_me = 2131165516;
		public static final int atm_tab_tribe = 2131165517;
		public static final int atm_tribe_accept_invitation = 2131165518;
		public static final int atm_tribe_bulletin = 2131165519;
		public static final int atm_tribe_clear_msg = 2131165520;
		public static final int atm_tribe_clear_msg_tip = 2131165521;
		public static final int atm_tribe_dismiss_info = 2131165522;
		public static final int atm_tribe_invite_info = 2131165523;
		public static final int atm_tribe_kickout_info = 2131165524;
		public static final int atm_tribe_member = 2131165525;
		public static final int atm_tribe_member_host = 2131165526;
		public static final int atm_tribe_member_label = 2131165527;
		public static final int atm_tribe_member_manager = 2131165528;
		public static final int atm_tribe_message_block = 2131165529;
		public static final int atm_tribe_message_receive = 2131165530;
		public static final int atm_tribe_message_receive_silent = 2131165531;
		public static final int atm_tribe_message_setting = 2131165532;
		public static final int atm_tribe_no_bulletin = 2131165533;
		public static final int atm_tribe_profile = 2131165534;
		public static final int atm_tribe_sys_add_member = 2131165535;
		public static final int atm_tribe_sys_del_member = 2131165536;
		public static final int atm_tribe_sys_quit = 2131165537;
		public static final int atm_tribe_unblock_tip = 2131165538;
		
		public static final int atm_verify_account = 2131165539;
		public static final int auction1_auction_url = 2131165229;
		public static final int auth_conflict = 2131165540;
		public static final int auth_fail = 2131165541;
		public static final int auth_fail_login = 2131165542;
		public static final int auth_login_fail_limit = 2131165543;
		public static final int auth_login_pwd_err = 2131165544;
		public static final int auth_null_member_seq = 2131165545;
		public static final int auto_sync_msg = 2131165546;
		public static final int back = 2131165547;
		
		public static final int back_to_parent = 2131165548;

		
		public static final int backgroud_service_on = 2131166295;
		public static final int banner_activity_timeout = 2131166297;
		public static final int banner_set = 2131165549;
		public static final int banner_setting_content = 2131165550;
		public static final int banner_setting_hint = 2131165551;
		public static final int banner_setting_title = 2131165552;
		public static final int barrier_switch = 2131166300;
		public static final int bendi_h5_url = 2131165230;
		public static final int biaoge_sms_register = 2131165231;
		public static final int bigpipe_base_url = 2131165232;
		public static final int black_list = 2131165553;
		
		public static final int blank = 2131165554;
		public static final int blockedCnt90 = 2131165555;
		public static final int boughtlist_to_order_detail_keyword = 2131165233;
		public static final int boughtlist_url_keyword = 2131165234;
		public static final int browseProductCnt90 = 2131165556;
		public static final int btn_done = 2131165557;
		public static final int btn_submit = 2131165558;
		public static final int buyer_90_action = 2131165559;
		public static final int buyer_profiles = 2131165560;
		public static final int buyer_profiles_hint = 2131165561;
		public static final int can_not_chat_yourself = 2131165562;
		public static final int can_not_play_audio = 2131165563;
		public static final int cancel = 2131165564;
		public static final int cancel_top = 2131165565;
		public static final int cannot_download = 2131165566;
		public static final int check_update = 2131165567;
		public static final int choose_from_contact = 2131165568;
		public static final int clear_history = 2131165569;
		public static final int click_and_refresh = 2131165570;
		public static final int click_to_retry = 2131166392;
		public static final int close_password = 2131165571;
		public static final int close_password_title = 2131165572;
		public static final int close_sync_msg_tip = 2131165573;
		public static	final int cmbchina = 2131165235;
		public static final int compat_uik_icon_message = 2131166397;
		public static final int compat_uik_icon_more_vertical = 2131166398;
		public static final int complete_address = 2131166399;
		public static final int confirm = 2131165574;
		public static final int confirm_back_url_keyword = 2131165236;
		public static final int confirm_delete = 2131165575;
		public static final int confirm_forceupdate_cancel = 2131166403;
		public static final int confirm_forceupdate_install = 2131166404;
		public static final int confirm_install = 2131165576;
		public static final int confirm_install_hint = 2131165577;
		public static final int confirm_install_hint1 = 2131166405;
		public static final int confirm_to_know = 2131165578;
		public static final int contact_add_msg_title = 2131165579;
		public static final int contact_in_blacklist_tip = 2131165580;
		public static final int contact_limit = 2131165581;
		public static final int contact_list_title = 2131165582;
		public static final int contact_profile_title = 2131165583;
		public static final int contact_way = 2131165584;
		public static final int conversation_title = 2131165585;
		public static final int copy_message = 2131165586;
		public static final int coupon_detail_h5 = 2131166415;
		public static final int coupon_list_h5 = 2131166416;
		public static final int cputime_switch = 2131166417;
		public static final int crashHandlerEnabled = 2131166418;
		public static final int ctc_wap_url = 2131165237;
		public static final int cuntao_title_default = 2131166431;
		public static final int custom_progress_tip = 2131166432;
		public static final int custom_progress_title = 2131166433;
		public static final int daren_square_url = 2131165238;
		public static final int day = 2131165587;
		public static final int defalut_desc = 2131165588;
		public static final int default_account_name = 2131166434;

		public static final int delete = 2131165589;
		public static final int delete_all_dialogue = 2131165590;
		public static final int delete_conversation = 2131165591;
		public static final int delete_friend = 2131165592;
		public static final int delete_friend_fail = 2131165593;
		public static final int delete_message = 2131165594;
		public static final int delete_plugin = 2131165595;
		
		public static final int deliver_adress_url = 2131165239;
		public static final int desktop_shortcut = 2131166440;
		public static final int detail_h5_url = 2131165240;
		public static final int detail_qst_url = 2131165241;
		
		public static final int detail_stock_url = 2131165242;
		public static final int dialog_message_update_newversion = 2131166542;
		public static final int dialog_title_update_progress = 2131166543;
		public static final int dialog_verification_code_tip = 2131165596;
		
		public static final int dlg_loading = 2131166545;
		public static final int dlg_msg_update = 2131165597;
		public static final int dlg_msg_wait = 2131165598;
		public static final int dlg_title_wait = 2131165599;
		public static final int do_search = 2131165600;
		public static final int do_update_app = 2131165601;
		public static final int done = 2131165602;
		
		public static final int dont_has_address = 2131166547;
		public static final int downlaod_confirm = 2131165603;
		public static final int download_check = 2131165604;
		public static final int duanqu_video_url = 2131166549;
		public static final int dynamic_package_switch = 2131166550;
		public static final int ebook_detail_keyword = 2131165243;
		
		public static final int ebook_index_url = 2131165244;
		public static final int ebook_reader_download_url = 2131165245;
		public static final int edit_delivery_url = 2131165246;
		public static final int email = 2131165606;
		public static final int email_for = 2131165607;
		public static final int email_full = 2131165608;
		public static final int empty_tip_default = 2131166551;
		public static final int end_time = 2131165609;
		public static final int enquiry = 2131165610;
		public static final int enquiry_assistant = 2131165611;
		public static final int enquiry_detail = 2131165612;
		public static final int enquiry_history = 2131165613;
		public static final int enquiry_reply = 2131165614;
		public static final int ensure = 2131165615;
		public static final int enter_auth_code_error = 2131165616;
		public static final int enter_main = 2131165617;
		public static final int env_switch = 2131166563;
		public static final int error = 2131165618;
		public static final int error_camera_photo_too_large = 2131165619;
		public static final int error_file_been_deleted = 2131165620;
		public static final int error_img_exist_large_file = 2131165621;
		
		public static final int error_img_failed_compress = 2131165622;
		public static final int error_img_size_large_but_can_compress = 2131165623;
		public static final int error_img_size_too_large = 2131165624;
		public static final int error_img_too_many = 2131165625;
		public static final int error_img_unsupport_type = 2131165626;
		public static final int error_input_blank = 2131165627;
		public static final int error_input_login = 2131165628;
		public static final int error_network = 2131166564;
		public static final int error_no_camera_app = 2131165629;
		public static final int error_no_sdcard = 2131165630;
		public static final int error_refresh_token = 2131165631;
		
		public static final int error_size_too_large = 2131165632;
		public static final int error_talking_to_self = 2131165633;
		public static final int error_too_many_files = 2131165634;
		public static final int error_unsupport_type = 2131165635;
		public static final int eticket_detail_url = 2131165247;
		public static final int eticket_pay_url = 2131165248;
		public static final int eticket_secpay_url = 2131165249;
		public static final int event = 2131165636;
		public static final int exception_network = 2131166565;
		public static final int exception_system_internal = 2131166566;
		public static final int exit = 2131165637;
		public static final int exit_content = 2131165638;
		public static final int exit_title = 2131165639;
		public static final int fastreply_add = 2131165640;
		public static final int fastreply_confirm = 2131165641;
		public static final int fastreply_default1 = 2131165642;
		public static final int fastreply_default2 = 2131165643;
		public static final int fastreply_default3 = 2131165644;
		public static final int fastreply_delete = 2131165645;
		public static final int fastreply_edit = 2131165646;
		public static final int fastreply_edit_title = 2131165647;
		public static final int fastreply_empty = 2131165648;
		public static final int fastreply_full = 2131165649;
		public static final int fastreply_too_long = 2131165650;
		public static final int fax = 2131165651;
		public static final int fax_full = 2131165652;
		public static final int feedback = 2131165653;
		public static final int feedback_alarm = 2131165654;
		public static final int feedback_choose = 2131165655;
		public static final int feedback_info = 2131165656;
		public static final int feedback_issue_advise = 2131165657;
		public static final int feedback_ok = 2131165658;
		public static final int feedback_sumbit = 2131165659;
		public static final int feedback_type = 2131165660;
		public static final int feedback_type_alarm = 2131165661;
		public static final int feedback_type_other = 2131165662;
		public static final int forget_password = 2131165663;
		public static final int forget_pattern = 2131165664;
		public static final int friend_accept_info = 2131165665;
		public static final int friend_add_info = 2131165666;

		public static final int friend_add_need_answer = 2131165667;
		public static final int friend_verify_info = 2131165668;
		public static final int friends_add_verify_hint = 2131165669;
		
		public static final int gamecenter_banner = 2131166585;
		public static final int gamecenter_ggk = 2131166587;
		public static final int get_account_error = 2131165670;
		public static final int go_main_page = 2131166591;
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
		public static final int has_add_to_friend = 2131165671;
		public static final int has_ignore = 2131165672;
		public static final int have_unread_msg = 2131165673;
		
		
		public static final int hello_world = 2131165674;
		public static final int help = 2131166599;
		public static final int hide = 2131165675;
		public static final int hide_barcodesech = 2131166601;
		public static final int hide_soundsech = 2131166602;
		public static final int homepage_preview_switch = 2131166608;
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
		public static final int ignore_add_friend = 2131165676;
		public static final int ignore_update = 2131165677;
		public static final int ignore_webview_backward = 2131166610;
		public static final int image_upload_url = 2131165364;
		public static final int img_folder_num = 2131165678;
		public static final int img_save_fail = 2131165679;
		public static final int img_save_success = 2131165680;
		public static final int img_save_success_to_sdcard = 2131166612;
		public static final int inbox = 2131165681;
		public static final int information = 2131165682;
		public static final int information_account_add_tip = 2131165683;
		public static final int information_detail = 2131165684;
		public static final int information_read_all = 2131165685;
		public static final int information_subscribe = 2131165686;
		public static final int information_unsubscribe = 2131165687;
		public static final int information_unsubscribe_account = 2131165688;
		public static final int input_password = 2131165689;
		public static final int input_password_again = 2131165690;
		public static final int input_password_error = 2131165691;
		public static final int input_password_error_count = 2131165692;
		public static final int inquery_rfq_24hours = 2131165693;
		public static final int inquiry_desc = 2131165694;
		public static final int inquiry_detail_tay = 2131165695;
		public static final int inquiry_hidden = 2131165696;
		public static final int inquiry_product_info = 2131165697;
		public static final int inquiry_quick_reply1 = 2131165698;
		public static final int inquiry_quick_reply2 = 2131165699;
		public static final int inquiry_quick_reply3 = 2131165700;
		public static final int insert_sdcard = 2131165701;
		
		
		public static final int install = 2131166614;
		public static final int install_plugin = 2131165702;
		
		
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

		public static final int keep_online = 2131165705;
		public static final int key_search_list_url = 2131165283;
		public static final int kick_off_by_sys = 2131165706;
		public static final int label_compress = 2131165707;
		public static final int label_origin = 2131165708;
		public static final int leave = 2131165709;
		public static final int license = 2131165710;
		public static final int limit_btn_refresh = 2131166641;
		public static final int limit_disable = 2131166642;
		public static final int limit_enable = 2131166643;
		public static final int limit_refresh_tips = 2131166644;
		public static final int limit_refreshing = 2131166645;
		public static final int limit_tips = 2131166646;
		public static final int list_categroy_url = 2131165284;
		public static final int load_more_list_no_update = 2131165711;
		public static final int load_more_list_recent_update = 2131165712;
		
		public static final int loading_data = 2131165713;
		public static final int loading_data_error = 2131165714;
		public static final int loading_finish = 2131165715;
		public static final int login = 2131165716;
		public static final int loginDays90 = 2131165717;
		


		public static final int login_other_account = 2131165718;
		public static final int login_timeout = 2131165719;
		public static final int login_with_atm = 2131165720;
		public static final int loginurl = 2131165285;
		

		public static final int logistic_evaluation_url = 2131165286;
		public static final int logout = 2131165721;
		public static final int logout_content = 2131165722;
		public static final int lottery_url = 2131165287;
		public static final int mail_accept = 2131165723;
		public static final int mail_account_create_success = 2131165724;
		public static final int mail_account_name_content = 2131165725;
		public static final int mail_account_name_duplicate = 2131165726;
		public static final int mail_account_name_format = 2131165727;
		public static final int mail_account_name_hint = 2131165728;
		public static final int mail_account_name_no_hint = 2131165729;
		public static final int mail_account_name_suf_pre_format = 2131165730;
		public static final int mail_add_contact = 2131165731;
		public static final int mail_address = 2131165732;
		public static final int mail_address_domain = 2131165733;
		public static final int mail_address_full = 2131165734;
		public static final int mail_address_hint = 2131165735;
		public static final int mail_address_name = 2131165736;
		public static final int mail_address_title = 2131165737;
		public static final int mail_company_hint = 2131165738;
		public static final int mail_company_name = 2131165739;
		public static final int mail_company_name_hint = 2131165740;
		public static final int mail_create = 2131165741;
		public static final int mail_create_account = 2131165742;
		public static final int mail_delete = 2131165743;
		public static final int mail_delete_success = 2131165744;
		public static final int mail_domain_hint = 2131165745;
		public static final int mail_domain_name = 2131165746;
		public static final int mail_domain_name_content = 2131165747;
		public static final int mail_domain_name_duplicate = 2131165748;
		public static final int mail_domain_name_format = 2131165749;
		public static final int mail_domain_name_hint = 2131165750;
		public static final int mail_domain_name_limit = 2131165751;
		public static final int mail_domain_name_suf_pre_format = 2131165752;
		public static final int mail_enter = 2131165753;
		public static final int mail_invite = 2131165754;
		public static final int mail_invite_by_contact = 2131165755;
		public static final int mail_invite_by_edit = 2131165756;
		public static final int mail_invite_by_phone = 2131165757;
		public static final int mail_invite_choose_one = 2131165758;
		public static final int mail_invite_info = 2131165759;
		public static final int mail_invite_sms = 2131165760;
		public static final int mail_invite_success = 2131165761;
		public static final int mail_invite_teammate = 2131165762;
		public static final int mail_invite_teammate_by_phone = 2131165763;
		public static final int mail_join = 2131165764;
		public static final int mail_join_account = 2131165765;
		public static final int mail_license = 2131165766;
		public static final int mail_not_a_mobile_number = 2131165767;
		public static final int mail_not_join_account = 2131165768;
		
		public static final int mail_phone = 2131165769;
		public static final int mail_phone_confirm = 2131165770;
		public static final int mail_phone_error = 2131165771;
		public static final int mail_send_invite = 2131165772;
		public static final int mail_send_sms = 2131165773;
		public static final int mail_set_account = 2131165774;
		
		public static final int main_account_type = 2131166656;
		public static final int main_shortcut = 2131165775;
		
		public static final int media_upload_file_url = 2131166659;
			
		public static final int menu_from_camera = 2131165776;
		public static final int menu_from_files = 2131165777;
		public static final int menu_from_images = 2131165778;
		public static final int message = 2131165779;
		public static final int message_center = 2131165780;
		public static final int mobile_to = 2131166703;
		public static final int modify = 2131165819;
		public static final int modify_inquiry_quickreply = 2131165820;
		public static final int more = 2131166710;
		public static final int more_option = 2131165821;
		public static final int move_to = 2131165822;
		public static final int msg_cannot_empty = 2131165823;
		public static final int msg_delete_attachment = 2131165824;
		public static final int msg_failed_send = 2131165825;
		public static final int msg_failed_submit = 2131165826;
		public static final int msg_leave_page = 2131165827;
		public static final int msg_network_tip = 2131165828;
		public static final int msg_progress_send = 2131165829;
		public static final int msoft_url = 2131165288;
		public static final int mtaobao_index_url = 2131165289;
		public static final int mtop_api_host = 2131165290;
		public static final int mtopsdkChangeCheckCode = 2131166711;
		public static final int mtopsdkCheckCodeInputContentBlank = 2131166712;
		public static final int mtopsdkCheckCodeValidateFail = 2131166713;
		public static final int mtopsdkCheckCodeValidateSuccess = 2131166714;
		public static final int mtopsdkConfirmCheckCode = 2131166715;
		public static final int muppBuildId = 2131166716;
		public static final int my_folders = 2131165876;
		public static final int my_prefer_rfq = 2131165877;
		public static final int my_rfq = 2131165878;
		public static final int myfavorable_ggk_h5_url = 2131165291;
		public static final int myfavorable_hb_h5_url = 2131165292;
		public static final int myfavorable_yhq_h5_url = 2131165293;
		public static final int mytaobao_url = 2131165294;
		public static final int mytaobao_url_keyword = 2131165295;
		public static final int navigation_data_file = 2131166723;
		public static final int need_alarm = 2131165879;
		public static final int need_validate = 2131165880;
		public static final int net_null_setting = 2131165881;
		public static final int net_work_error = 2131166728;
		public static final int net_work_error_content = 2131166729;
		public static final int network_error = 2131166731;
		
		public static final int network_not_avaliable = 2131165882;
		public static final int network_unavailable_and_check = 2131165883;
		public static final int new_RFQ_message = 2131165884;

		public static final int new_enquiry_message = 2131165885;
		public static final int newest_version = 2131165886;

		public static final int next = 2131165887;
		public static final int no = 2131165888;
		public static final int no_content = 2131165889;
		public static final int no_conversation = 2131165890;
		public static final int no_network = 2131165891;
		public static final int nodata = 2131165892;
		public static final int not_logon = 2131165893;
		public static final int noti_message = 2131165894;
		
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
		public static final int notification = 2131165895;
		public static final int offline = 2131165896;
		public static final int online = 2131165897;
		public static final int online_alarm = 2131165898;
		public static final int only_sent_to_you = 2131165899;
		public static final int oom_switch = 2131166768;
		public static final int open_tbreader_url = 2131165296;
		public static final int order_detail_url = 2131165297;
		public static final int order_url_keyword = 2131165298;
		public static final int orderbaseurl = 2131165299;
		public static final int orderdetailurl = 2131165300;
		public static final int packageTag = 2131166810;
		public static final int packageTime = 2131166811;
		public static final int package_type = 2131166812;
		public static final int password_close_success = 2131165900;
		public static final int password_hint = 2131165901;
		public static final int password_manage = 2131165902;
		public static final int password_release = 2131165903;
		public static final int password_reset = 2131165904;
		public static final int password_set_success = 2131165905;
		public static final int password_setting = 2131165906;
		public static final int password_too_short = 2131165907;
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
		public static final int person = 2131165908;
		public static final int phone = 2131165909;
		public static final int phone_full = 2131165910;
		public static final int photo = 2131166834;
		public static final int pic_preview_title = 2131165911;
		public static final int pic_save = 2131165912;
		public static final int pic_view_title = 2131165913;
		public static final int picbase_url = 2131165301;
		public static final int place_top = 2131165914;
		public static final int play_video_network_tip_details = 2131165915;
		public static final int play_video_network_tip_title = 2131165916;
		public static final int play_video_play = 2131165917;
		public static final int play_video_stop = 2131165918;
		public static final int please_enter_atm_auth_token = 2131165919;
		public static final int please_enter_atm_pwd = 2131165920;
		
		public static final int please_enter_auth_code = 2131165921;
		public static final int please_enter_pwd = 2131165922;
		public static final int please_press_login = 2131165923;
		public static final int please_relogin = 2131165924;
		public static final int please_relogin_again = 2131165925;
		public static final int please_wait = 2131165926;
		public static final int plugin = 2131165927;
		public static final int plugin_add = 2131165928;
		public static final int plugin_binding_alike = 2131165929;
		public static final int plugin_binding_go = 2131165930;
		public static final int plugin_binding_icbu = 2131165931;
		public static final int plugin_binding_tip = 2131165932;
		public static final int plugin_detail = 2131165933;
		public static final int plugin_finish = 2131165934;
		public static final int plugin_get_failed = 2131165935;
		public static final int plugin_install_failed = 2131165936;
		public static final int plugin_installed = 2131165937;
		public static final int plugin_no_installed = 2131165938;
		public static final int plugin_overview = 2131165939;
		public static final int plugin_recommend = 2131165940;
		public static final int plugin_uninstall_failed = 2131165941;
		
		public static final int plugin_workstation_short = 2131165942;
		public static final int pref_about = 2131166839;
		public static final int pref_item1 = 2131166840;
		public static final int pref_item2 = 2131166841;
		public static final int pref_value1_alipay = 2131166842;
		public static final int pref_value1_taobao = 2131166843;
		public static final int pref_value2_alipay = 2131166844;
		public static final int pref_value2_taobao = 2131166845;
		public static final int pref_version = 2131166846;
		public static final int profile_ID = 2131165943;
		
		public static final int profile_account_type_title = 2131165944;
		public static final int profile_company_title = 2131165945;
		public static final int profile_login_country_title = 2131165946;
		public static final int profile_login_loc_time_title = 2131165947;
		public static final int profile_logon_info = 2131165948;
		public static final int profile_reg_country_time_title = 2131165949;
		public static final int profile_reg_country_title = 2131165950;
		public static final int profile_self_info = 2131165951;
		public static final int profile_send_btn = 2131165952;
		public static final int profile_signature = 2131165953;
		public static final int promotion_url = 2131165302;
		public static final int prompt_title = 2131166857;
		public static final int public_account = 2131165954;
		public static final int publish_type = 2131166859;
		public static final int pull_to_refresh_from_bottom_pull_label = 2131165955;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165956;
		
		public static final int pull_to_refresh_from_bottom_release_label = 2131165957;
		public static final int pull_to_refresh_pull_label = 2131165958;
		public static final int pull_to_refresh_refreshing_label = 2131165959;
		public static final int pull_to_refresh_release_label = 2131165960;
		public static final int puti_debug_switch = 2131166910;

		public static final int pwd_not_allow_all_alphabet = 2131165961;
		public static final int pwd_not_allow_all_number = 2131165962;
		public static final int pwd_not_allow_all_symbol = 2131165963;
		public static final int pwd_size_tip = 2131165964;
		public static final int qr_dialog_info = 2131166911;
		
		public static final int qr_dialog_left = 2131166912;
		public static final int qr_dialog_right = 2131166913;
		public static final int qr_dialog_title = 2131166914;
		public static final int qrcode_plugin_not_install = 2131165965;
		
		public static final int qrcode_result = 2131165966;
		public static final int qrcode_scan = 2131165967;
		public static final int qua_action = 2131165968;
		public static final int qua_bs_type = 2131165969;
		public static final int qua_company_name = 2131165970;
		public static final int qua_contact_person = 2131165971;

		public static final int qua_country = 2131165972;
		public static final int qua_date_received = 2131165973;

		public static final int qua_email = 2131165974;
		public static final int qua_expire_after = 2131165975;
		public static final int qua_last_update = 2131165976;

		public static final int qua_location = 2131165977;
		public static final int qua_quote_by = 2131165978;

		public static final int qua_reaction = 2131165979;
		public static final int qua_required = 2131165980;

		public static final int qua_tel = 2131165981;
		public static final int qua_time_quoted = 2131165982;

		public static final int quantity_needed = 2131165983;
		public static final int quick_reply_empty = 2131165984;

		public static final int quick_reply_limit = 2131165985;
		public static final int quick_short = 2131165986;

		public static final int quick_short_title = 2131165987;
		public static final int quo_record = 2131165988;

		public static final int quo_verify = 2131165989;
		public static final int quo_verify_nopass = 2131165990;

		public static final int quo_verify_pass = 2131165991;
		public static final int re = 2131165992;

		public static final int re_login = 2131165993;
		public static final int receiver = 2131165994;

		public static final int recent_chats = 2131165995;
		public static final int recommend_plugin_list_empty = 2131165996;

		public static final int recommend_url = 2131165303;
		public static final int recommended_rfq = 2131165997;

		public static final int refresh = 2131166922;
		public static final int refresh_contact_fail = 2131165998;
		public static final int register_url = 2131165304;
		public static final int reject = 2131165999;
		public static final int remove_from_black_list = 2131166000;
		public static final int remove_from_black_list_failed = 2131166001;
		public static final int remove_from_black_list_success = 2131166002;
		public static final int remove_into_black_list_tip = 2131166003;
		public static final int reply = 2131166004;
		public static final int reply_cannot_empty = 2131166005;
		public static final int reply_failed = 2131166006;
		public static final int reply_success = 2131166007;
		public static final int req_msg_title = 2131166008;
		public static final int request_title = 2131166009;
		public static final int required_specification = 2131166010;
		
		public static final int resend_msg = 2131166011;
		public static final int retrieve_pwd = 2131165305;
		public static final int rfq = 2131166012;
		public static final int rfq_all_category = 2131166013;
		public static final int rfq_all_common_category = 2131166014;

		public static final int rfq_all_country = 2131166015;
		public static final int rfq_all_region = 2131166016;

		public static final int rfq_attachment = 2131166017;
		public static final int rfq_attachments = 2131166018;

		public static final int rfq_authority = 2131166019;
		public static final int rfq_availability = 2131166020;

		public static final int rfq_category = 2131166021;
		public static final int rfq_category_history_tip = 2131166022;

		public static final int rfq_category_setting_all = 2131166023;
		public static final int rfq_chat_now = 2131166024;

		public static final int rfq_checking = 2131166025;
		public static final int rfq_choose_alert = 2131166026;

		public static final int rfq_choose_country = 2131166027;
		public static final int rfq_choose_region = 2131166028;

		public static final int rfq_common_cat = 2131166029;
		public static final int rfq_component_checkbox_off = 2131166030;

		public static final int rfq_component_checkbox_on = 2131166031;
		public static final int rfq_component_required_tip = 2131166032;

		public static final int rfq_confirm = 2131166033;
		public static final int rfq_country = 2131166034;

		public static final int rfq_date_posted = 2131166035;
		public static final int rfq_desc = 2131166036;

		public static final int rfq_detail = 2131166037;
		public static final int rfq_detail_desc = 2131166038;

		public static final int rfq_error_response = 2131166039;
		public static final int rfq_event_details_title = 2131166040;

		public static final int rfq_home_category_tutorial = 2131166041;
		public static final int rfq_home_new_tab_tutorial = 2131166042;

		public static final int rfq_home_title = 2131166043;
		public static final int rfq_last24_count = 2131166044;

		public static final int rfq_loading_image = 2131166045;
		public static final int rfq_managerment = 2131166046;

		public static final int rfq_mark = 2131166047;
		public static final int rfq_market = 2131166048;

		public static final int rfq_market_notify = 2131166049;
		public static final int rfq_market_notify_prefix = 2131166050;

		public static final int rfq_more_cat = 2131166051;
		public static final int rfq_more_filters = 2131166052;

		public static final int rfq_no_buyer_profile_found = 2131166937;
		public static final int rfq_no_quo_record = 2131166053;

		public static final int rfq_not_match = 2131166054;
		public static final int rfq_order_by_match_title = 2131166055;

		public static final int rfq_order_by_time_title = 2131166056;
		public static final int rfq_photo = 2131166057;

		public static final int rfq_preview_attachment = 2131166058;
		public static final int rfq_product_image = 2131166059;

		public static final int rfq_quo_no_match = 2131166060;
		public static final int rfq_quote_array_all = 2131166061;

		public static final int rfq_quote_ask_quantity = 2131166062;
		public static final int rfq_quote_attachment = 2131166063;

		public static final int rfq_quote_back_confirm = 2131166064;
		public static final int rfq_quote_buyer_action = 2131166065;

		public static final int rfq_quote_buyer_question = 2131166066;
		public static final int rfq_quote_default_message_to_buyer = 2131166938;

		public static final int rfq_quote_detail = 2131166067;
		public static final int rfq_quote_detail_inputting_content = 2131166068;

		public static final int rfq_quote_detail_inputting_content_tip = 2131166069;
		public static final int rfq_quote_detail_inputting_name = 2131166070;

		public static final int rfq_quote_detail_inputting_name_tip = 2131166071;
		public static final int rfq_quote_detail_tip = 2131166072;

		public static final int rfq_quote_details_title = 2131166073;
		public static final int rfq_quote_fob_unit_price = 2131166074;

		public static final int rfq_quote_fob_unit_price_tip = 2131166075;
		public static final int rfq_quote_from_camera = 2131166076;

		public static final int rfq_quote_from_gallery = 2131166077;
		public static final int rfq_quote_import_details = 2131166078;

		public static final int rfq_quote_input_form = 2131166079;

		public static final int rfq_quote_inputting_english_tip = 2131166080;
		public static final int rfq_quote_inputting_remain = 2131166939;

		public static final int rfq_quote_leave_message_content_tip = 2131166940;
		public static final int rfq_quote_max_price_decimal = 2131166081;

		public static final int rfq_quote_max_price_tip = 2131166082;
		public static final int rfq_quote_max_quantity_tip = 2131166083;

		public static final int rfq_quote_message_tip = 2131166084;
		public static final int rfq_quote_message_to_buyer = 2131166085;

		public static final int rfq_quote_message_to_buyer_short = 2131166086;
		public static final int rfq_quote_no_product_tip = 2131166087;

		public static final int rfq_quote_now = 2131166088;
		public static final int rfq_quote_owner = 2131166089;

		public static final int rfq_quote_payment_method = 2131166090;
		public static final int rfq_quote_photo = 2131166091;

		public static final int rfq_quote_pick_date = 2131166092;
		public static final int rfq_quote_port = 2131166093;

		public static final int rfq_quote_port_max_size_tip = 2131166094;
		public static final int rfq_quote_port_tip = 2131166095;

		public static final int rfq_quote_preview_commit = 2131166096;
		public static final int rfq_quote_preview_title = 2131166097;

		public static final int rfq_quote_product_details = 2131166098;
		public static final int rfq_quote_product_info = 2131166099;

		public static final int rfq_quote_quantity_tip = 2131166100;
		public static final int rfq_quote_reject_title = 2131166101;

		public static final int rfq_quote_result_goto_channel = 2131166941;
		public static final int rfq_quote_result_view_rfqs = 2131166942;

		public static final int rfq_quote_save_inputting = 2131166102;
		public static final int rfq_quote_shipment_terms = 2131166103;

		public static final int rfq_quote_status = 2131166104;
		public static final int rfq_quote_terms_shipment = 2131166943;

		public static final int rfq_quote_tip = 2131166105;
		public static final int rfq_quote_title = 2131166106;

		public static final int rfq_quote_topic = 2131166107;
		public static final int rfq_quote_ungrouped = 2131166108;

		public static final int rfq_quote_unit = 2131166109;
		public static final int rfq_quote_valid_date = 2131166110;

		public static final int rfq_quote_valid_date_tip = 2131166111;
		public static final int rfq_recommend_cat = 2131166112;

		public static final int rfq_recommend_cat_setting = 2131166113;
		public static final int rfq_region = 2131166114;

		public static final int rfq_reject_quote_edit = 2131166115;
		public static final int rfq_reject_quote_noedit = 2131166116;

		public static final int rfq_reject_quote_status = 2131166117;
		public static final int rfq_reject_quote_title = 2131166118;

		public static final int rfq_reset = 2131166119;
		public static final int rfq_search = 2131166120;

		public static final int rfq_search_history = 2131166121;
		public static final int rfq_search_keyword_tip = 2131166122;

		public static final int rfq_server_no_result = 2131166123;
		public static final int rfq_setting_category = 2131166124;

		public static final int rfq_setting_common_category = 2131166125;
		public static final int rfq_status_closed = 2131166126;

		public static final int rfq_status_expired = 2131166127;
		public static final int rfq_status_reached = 2131166128;

		public static final int rfq_timeleft = 2131166129;
		public static final int rfq_tip_calender = 2131166130;

		public static final int rfq_tip_input = 2131166131;
		public static final int rfq_title = 2131166132;

		public static final int rfq_title_for = 2131166133;
		public static final int rfq_tour_3 = 2131166134;

		public static final int rfq_translate = 2131166135;
		public static final int rfq_translate_term = 2131166136;

		public static final int rfq_view_quote = 2131166137;
		public static final int rfq_view_reject_reason = 2131166138;

		public static final int rfq_vip = 2131166139;
		public static final int right_answer = 2131166140;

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
		public static final int scan_title = 2131166957;
		public static final int scancode_base_h5_url = 2131165306;
		public static final int scancode_base_huoyan_mtop_url = 2131165307;
		public static final int scancode_scanface_result_url = 2131165308;
		public static final int scancode_scanface_share_url = 2131165309;
		public static final int sccm_wap_url = 2131165310;

		public static final int sdcard_root = 2131166142;
		public static final int search = 2131166143;
		
		public static final int searchCnt90 = 2131166144;
		public static final int searchText = 2131166958;
		public static final int search_account_empty = 2131166145;
		public static final int search_fail = 2131166146;
		public static final int search_friend_not_found_message = 2131166147;
		
		public static final int search_friend_processing = 2131166148;
		public static final int search_history_get_url = 2131165311;
		public static final int search_history_removeall_url = 2131165312;
		public static final int search_history_timestamp_url = 2131165313;
		public static final int search_logistic_info_url = 2131165314;
		public static final int search_logistic_url = 2131165315;
		public static final int search_text_hint = 2131166149;
		public static final int search_url = 2131165316;
		public static final int seckill_detail_dynamic_url = 2131165317;
		public static final int seckill_detail_static_url = 2131165318;
		public static final int security = 2131166150;
		public static final int select_picture = 2131166151;
		public static final int select_picture_error = 2131166152;
		public static final int select_picture_type_error = 2131166153;
		
		public static final int seller_detail_url = 2131165319;
		public static final int send = 2131166154;
		public static final int sendInquiryCnt90 = 2131166155;

		public static final int send_country = 2131166156;
		public static final int send_ip = 2131166157;
		public static final int send_to = 2131166158;
		public static final int send_verify_fail = 2131166159;
		public static final int send_verify_success = 2131166160;
		public static final int sender = 2131166161;
		public static final int sent_box = 2131166162;
		public static final int sent_to_all = 2131166163;
		public static final int server_error = 2131166975;
		public static final int server_error_data = 2131166976;

		public static final int server_no_result = 2131166164;
		public static final int server_url = 2131165320;
		public static final int set_address = 2131166994;
		public static final int set_password = 2131166165;
		public static final int setting_personal_account = 2131166166;
		public static final int settings_url_keyword = 2131166996;
		public static final int share = 2131166167;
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
		public static final int shortcut_atm = 2131166168;

		public static final int skip = 2131166169;
		public static final int soft_download_url = 2131165329;
		public static final int some_friends_send_msg = 2131166170;
		public static final int sound_alarm = 2131166171;
		
		public static final int space_no_delable_bundle = 2131167009;
		public static final int spamedCnt90 = 2131166172;
		public static final int sso_version_code_key = 2131167011;
		public static final int start_time = 2131166173;
		public static final int status_bar_notification_info_overflow = 2131165201;
		public static final int svip_fload_url = 2131167021;
		public static final int svip_main = 2131165330;
		public static final int sys_message_desc = 2131166174;
		public static final int sys_notice = 2131166175;
		public static final int tab_tv_id = 2131166176;
		
		public static final int taoapp_for360 = 2131165331;
		public static final int taoapp_homepage = 2131165332;
		public static final int taoapp_url_keyword = 2131165333;
		public static final int taolang_bind_weibo = 2131165334;
		public static final int tbsearch_hot_keywords = 2131165365;
		public static final int tdp_base_url = 2131165335;
		public static final int tf_alibaba_url = 2131165336;


		public static final int tiao = 2131166177;
		public static final int tickets_url = 2131165337;
		public static final int tip_to_add_attachment = 2131166178;
		public static final int title_activity_banner_setting = 2131167088;
		
		public static final int title_delete_attachment = 2131166179;
		public static final int title_failed_send = 2131166180;
		public static final int title_failed_submit = 2131166181;
		public static final int title_image_explorer = 2131166182;
		public static final int title_leave_page = 2131166183;
		public static final int title_network_tip = 2131166184;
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
		public static final int token_is_null = 2131166185;
		public static final int topdetail_url = 2131165343;
		public static final int topdetail_url_keyword = 2131165344;
		public static final int topic = 2131166186;
		public static final int topitem_url_keyword = 2131165345;
		public static final int topshop_url_regularExpression = 2131165346;
		public static final int toshop_url_keyword = 2131165347;
		public static final int trade_detail_keyword = 2131165348;
		public static final int traffic_prompt = 2131167126;
		public static final int ttid = 2131167127;
		public static final int ttidStore = 2131167128;
		public static final int tuituiwap_url = 2131165349;
		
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
		public static final int ungrouped_friends = 2131166187;
		public static final int units = 2131166188;
		public static final int updata_lephone_text = 2131167337;
		public static final int updata_shakira_text = 2131167338;
		public static final int update_file_size = 2131166189;
		public static final int update_no_network = 2131167347;
		public static final int update_no_sdcard = 2131167348;
		public static final int update_no_sdcard_space = 2131167349;
		public static final int update_notification_downloading = 2131167350;
		public static final int update_notification_error = 2131167351;
		public static final int update_notification_fail = 2131167352;
		public static final int update_notification_finish = 2131167353;
		public static final int update_notification_start = 2131167354;
		public static final int update_url_invalid = 2131166190;
		public static final int useJinLiApnUriGetter = 2131167356;
		public static final int use_own_lauch_activity = 2131167357;
		public static final int use_plugin = 2131166191;
		public static final int usedticker_url = 2131165350;
		public static final int userTrackEnabled = 2131167358;
		public static final int userTrackLoadAssertLib = 2131167359;
		public static final int userTrackLogEnable = 2131167360;
		public static final int user_must_know = 2131166192;
		public static final int user_name = 2131166193;
		public static final int user_password = 2131166194;
		public static final int utdid_url = 2131165351;
		public static final int utdid_url_new_task = 2131167364;
		public static final int version = 2131166195;
		public static final int vibrate_alarm = 2131166196;
		public static final int video_url = 2131167367;
		public static final int view_information = 2131166197;
		public static final int view_pull_footer_hint_normal = 2131166198;
		public static final int view_pull_footer_hint_ready = 2131166199;
		public static final int view_pull_footer_loaded_more = 2131166200;
		public static final int view_pull_footer_loading_more = 2131166201;
		public static final int view_pull_header_hint_loading = 2131166202;
		public static final int view_pull_header_hint_normal = 2131166203;
		public static final int view_pull_header_hint_ready = 2131166204;
		public static final int wangwang_h5_url = 2131165352;
		public static final int wangwang_to = 2131167368;
		public static final int want_to_add_you = 2131166205;
		public static final int wap_buy_url = 2131165353;
		public static final int weapp_url = 2131165354;
		public static final int website = 2131166206;
		public static final int webview_file_chooser_title = 2131167372;
		public static final int weitao_cookie_domain = 2131165355;
		public static final int who_send_msg = 2131166207;
		public static final int wifi_check = 2131166208;
		public static final int wishlist_family_image_url = 2131167373;
		public static final int wishlist_myfamily_h5_url = 2131167374;
		public static final int ww_massage_url = 2131165356;
		public static final int ww_url = 2131165357;
		public static final int ww_url_keyword = 2131165358;
		public static final int wwwap_url_keyword = 2131165359;
		public static final int wx_download_url = 2131165360;
		public static final int yes = 2131166209;
		public static final int zh_helper_url = 2131167400;
		public static final int zip = 2131166210;
		public static final int zip_full = 2131166211;
	}
	

}
