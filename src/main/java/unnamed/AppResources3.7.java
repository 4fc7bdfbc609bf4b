package unnamed;

/**
 * Holds int constants only, grouped per kind in nested classes. Every field is static final with a
 * constant initializer, so it is a compile-time constant. Java copies such values into each class
 * that reads them when that class is compiled. Changing a number here reaches other classes only
 * after they are recompiled too.
 */
public final class AppResources3 {
	/**
	 * Every value in this class has the upper 16 bits 0x7f02. Only the low 16 bits tell entries
	 * apart. For example, 0x7f02000a has low half 0x000a, which is entry 10. The low halves are
	 * not contiguous, so a neighbour's value cannot be derived by adding or subtracting one.
	 */
	public static final class Drawable2 {
		/**
		 * The leading underscore is part of the name and must be kept as is. This field holds the
		 * lowest value in the class, 0x7f020000, which is entry 0.
		 */
		public static final int _atm_button_orange = 0x7f020000;
		public static final int _atm_white_background_light_gray_border = 0x7f020001;
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020002;
		public static final int abc_action_bar_item_background_material = 0x7f020003;
		public static final int abc_btn_borderless_material = 0x7f020004;
		public static final int abc_btn_check_material = 0x7f020005;
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020006;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020007;
		public static final int abc_btn_colored_material = 0x7f020008;
		public static final int abc_btn_default_material = 0x7f020009;
		public static final int abc_btn_default_mtrl_shape = 0x7f02000a;
		public static final int abc_btn_radio_material = 0x7f02000b;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000c;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000d;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000e;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000f;
		/**
		 * The suffixes 00001 and 00012 are just name text, not indices. The two values are
		 * consecutive (0x7f020010 and 0x7f020011), even though the suffixes differ by eleven.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020010;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020011;
		public static final int abc_cab_background_internal_bg = 0x7f020012;
		public static final int abc_cab_background_top_material = 0x7f020013;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f020014;
		public static final int abc_control_background_material = 0x7f020015;
		public static final int abc_dialog_material_background_dark = 0x7f020016;
		public static final int abc_dialog_material_background_light = 0x7f020017;
		public static final int abc_edit_text_material = 0x7f020018;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020019;
		public static final int abc_ic_clear_mtrl_alpha = 0x7f02001a;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001b;
		public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02001c;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001d;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001e;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001f;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020020;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020021;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020022;
		public static final int abc_ic_search_api_mtrl_alpha = 0x7f020023;
		public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020024;
		public static final int abc_item_background_holo_dark = 0x7f020025;
		public static final int abc_item_background_holo_light = 0x7f020026;
		public static final int abc_list_divider_mtrl_alpha = 0x7f020027;
		public static final int abc_list_focused_holo = 0x7f020028;
		public static final int abc_list_longpressed_holo = 0x7f020029;
		public static final int abc_list_pressed_holo_dark = 0x7f02002a;
		public static final int abc_list_pressed_holo_light = 0x7f02002b;
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002c;
		public static final int abc_list_selector_background_transition_holo_light = 0x7f02002d;
		public static final int abc_list_selector_disabled_holo_dark = 0x7f02002e;
		public static final int abc_list_selector_disabled_holo_light = 0x7f02002f;
		public static final int abc_list_selector_holo_dark = 0x7f020030;
		public static final int abc_list_selector_holo_light = 0x7f020031;
		public static final int abc_menu_dropdown_panel_holo_light = 0x7f020032;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
		public static final int abc_over_flow_new_tag_bg = 0x7f020034;
		public static final int abc_over_flow_tip_bg = 0x7f020035;
		public static final int abc_popup_background_mtrl_mult = 0x7f020036;
		public static final int abc_ratingbar_full_material = 0x7f020037;
		public static final int abc_refresh = 0x7f020038;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
		public static final int abc_search = 0x7f02003e;
		public static final int abc_seekbar_thumb_material = 0x7f02003f;
		public static final int abc_seekbar_track_material = 0x7f020040;
		public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
		public static final int abc_spinner_textfield_background_material = 0x7f020042;
		public static final int abc_switch_thumb_material = 0x7f020043;
		public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
		public static final int abc_tab_indicator_material = 0x7f020045;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
		public static final int abc_text_cursor_material = 0x7f020047;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f020048;
		public static final int abc_textfield_default_mtrl_alpha = 0x7f020049;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004a;
		public static final int abc_textfield_search_default_holo_light = 0x7f02004b;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02004c;
		public static final int abc_textfield_search_material = 0x7f02004d;
		public static final int abc_textfield_search_right_default_holo_light = 0x7f02004e;
		public static final int abc_textfield_search_right_selected_holo_light = 0x7f02004f;
		public static final int abc_textfield_search_selected_holo_light = 0x7f020050;
		public static final int abc_textfield_searchview_holo_light = 0x7f020051;
		public static final int accept_request = 0x7f020052;
		public static final int action_dot_num_bg = 0x7f020053;
		public static final int action_more_num_bg = 0x7f020054;
		/**
		 * The value jumps from 0x7f020054 to 0x7f020056. No field here uses 0x7f020055, so an id
		 * cannot be found by counting fields.
		 */
		public static final int activated_background_indicator = 0x7f020056;
		public static final int add = 0x7f020057;
		public static final int add_blacklist = 0x7f020058;
		public static final int add_friend = 0x7f020059;
		public static final int add_quick_msg = 0x7f02005a;
		public static final int add_quick_msg_bg = 0x7f02005b;
		public static final int add_quick_msg_white = 0x7f02005c;
		public static final int address_arrow = 0x7f02005d;
		public static final int address_bar_dark = 0x7f02005e;
		public static final int address_bar_light = 0x7f02005f;
		public static final int address_bar_middle_1 = 0x7f020060;
		public static final int address_bar_middle_2 = 0x7f020061;
		public static final int address_bar_num_1_dark = 0x7f020062;
		public static final int address_bar_num_1_light = 0x7f020063;
		public static final int address_bar_num_2_dark = 0x7f020064;
		public static final int address_bar_num_2_light = 0x7f020065;
		public static final int address_close;
		public static final int addtofirstpage_bk = 0x7f020067;
		public static final int ali_button_disable = 0x7f020068;
		public static final int ali_button_lighter = 0x7f020069;
		public static final int ali_button_lighter_no_border = 0x7f02006a;
		public static final int ali_button_transparent_no_border = 0x7f02006b;
		public static final int ali_info_dialog_button = 0x7f02006c;
		public static final int ali_info_single_select_background = 0x7f02006d;
		public static final int ali_plugin_info_bg = 0x7f02006e;
		/**
		 * The value jumps from 0x7f02006e to 0x7f0200c5. That leaves 86 values in between (0x6f
		 * through 0xc4) with no field in this class.
		 */
		public static final int android_icon_camera = 0x7f0200c5;
		public static final int android_icon_pic = 0x7f0200c6;
		public static final int appcompat_navigation_rainbow = 0x7f0200c7;
		public static final int arrow = 0x7f0200c8;
		public static final int arrow3 = 0x7f0200c9;
		public static final int arrow_down_hilight = 0x7f0200ca;
		public static final int arrow_expend = 0x7f0200cb;
		public static final int arrow_expend_right = 0x7f0200cc;
		public static final int arrow_expend_up = 0x7f0200cd;
		public static final int arrow_head = 0x7f0200ce;
		public static final int arrow_up = 0x7f0200d1;
		public static final int arrow_up_hilight = 0x7f0200d2;
		public static final int assispay = 0x7f0200d4;
		public static final int atm_audio_expand_hover = 0x7f0200d5;
		public static final int atm_audio_expand_normal = 0x7f0200d6;
		public static final int atm_audio_tip_bg = 0x7f0200d7;
		public static final int atm_audio_volumn = 0x7f0200d8;
		public static final int atm_bg_list_dw = 0x7f0200d9;
		public static final int atm_bg_list_nm = 0x7f0200da;
		public static final int atm_bg_list_on = 0x7f0200db;
		public static final int atm_bg_search_nm = 0x7f0200dc;
		public static final int atm_bg_search_on = 0x7f0200dd;
		public static final int atm_btn_selector = 0x7f0200de;
		public static final int atm_chatting_detail_button = 0x7f0200df;
		public static final int atm_chatting_detail_sel_album_nor = 0x7f0200e0;
		public static final int atm_chatting_detail_sel_album_pressed = 0x7f0200e1;
		public static final int atm_chatting_detail_sel_camera_nor = 0x7f0200e2;
		public static final int atm_chatting_detail_sel_camera_pressed = 0x7f0200e3;
		public static final int atm_chatting_detail_sel_emotion_nor = 0x7f0200e4;
		public static final int atm_chatting_detail_sel_emotion_pressed = 0x7f0200e5;
		public static final int atm_chatting_detail_sel_fastreply_nor = 0x7f0200e6;
		public static final int atm_chatting_detail_sel_fastreply_pressed = 0x7f0200e7;
		public static final int atm_chatting_detail_select_album = 0x7f0200e8;
		public static final int atm_chatting_detail_select_camera = 0x7f0200e9;
		public static final int atm_chatting_detail_select_emotion = 0x7f0200ea;
		public static final int atm_chatting_detail_select_fastreply = 0x7f0200eb;
		public static final int atm_chatting_image_left_bg = 0x7f0200ec;
		public static final int atm_chatting_image_right_bg = 0x7f0200ed;
		public static final int atm_chatting_left_content_bg = 0x7f0200ee;
		public static final int atm_chatting_right_content_bg = 0x7f0200ef;
		public static final int atm_column_first_grade_color = 0x7f0200f0;
		public static final int atm_column_second_grade_color = 0x7f0200f1;
		public static final int atm_comment_l_new = 0x7f0200f2;
		public static final int atm_comment_l_new_hover = 0x7f0200f3;
		public static final int atm_comment_r_new = 0x7f0200f4;
		public static final int atm_comment_r_new_hover = 0x7f0200f5;
		public static final int atm_common_btn_bg = 0x7f0200f6;
		public static final int atm_common_btn_normal = 0x7f0200f7;
		public static final int atm_common_btn_pressed = 0x7f0200f8;
		public static final int atm_expand_audio = 0x7f0200f9;
		public static final int atm_expand_bg_keyboard = 0x7f0200fa;
		public static final int atm_expand_bg_keyboard_hover = 0x7f0200fb;
		public static final int atm_expand_bg_normal = 0x7f0200fc;
		public static final int atm_expand_bg_normal_pressed = 0x7f0200fd;
		public static final int atm_expand_keyboard = 0x7f0200fe;
		public static final int atm_expand_more = 0x7f0200ff;
		public static final int atm_fast_reply_btn_bg = 0x7f020100;
		public static final int atm_fast_reply_font_color = 0x7f020101;
		public static final int atm_fast_reply_item_bg = 0x7f020102;
		public static final int atm_forbid = 0x7f020103;
		public static final int atm_friend_group_bg = 0x7f020104;
		public static final int atm_friend_group_indicator_normal = 0x7f020105;
		public static final int atm_friend_group_indicator_pressed = 0x7f020106;
		public static final int atm_friend_group_normal = 0x7f020107;
		public static final int atm_friend_group_pressed = 0x7f020108;
		public static final int atm_friend_item_normal = 0x7f020109;
		public static final int atm_gray_btn_bg = 0x7f02010a;
		public static final int atm_ic_search = 0x7f02010b;
		public static final int atm_info_tip = 0x7f02010c;
		public static final int atm_intput_text_bg = 0x7f02010d;
		public static final int atm_item_bg = 0x7f02010e;
		public static final int atm_launcher = 0x7f02010f;
		public static final int atm_message_down_menu = 0x7f020110;
		/**
		 * No field here holds 0x7f020111, the value between atm_message_down_menu and this one.
		 * The two menu fields are not adjacent numbers.
		 */
		public static final int atm_message_up_menu = 0x7f020112;
		/**
		 * The trailing underscore makes this a different name from atm_microphone_normal and the
		 * other microphone fields. It must be referenced with the underscore.
		 */
		public static final int atm_microphone_ = 0x7f020113;
		public static final int atm_microphone_cancel = 0x7f020114;
		public static final int atm_microphone_normal = 0x7f020115;
		public static final int atm_microphone_pressed = 0x7f020116;
		public static final int atm_msg_add_contact_tip_bg = 0x7f020117;
		public static final int atm_msg_showtime_bg = 0x7f020118;
		public static final int atm_notification_bg_new = 0x7f020119;
		public static final int atm_notification_offline = 0x7f02011a;
		public static final int atm_online = 0x7f02011b;
		public static final int atm_orange_btn_bg = 0x7f02011c;
		public static final int atm_search_icon = 0x7f02011d;
		public static final int atm_search_icon_delete = 0x7f02011e;
		public static final int atm_search_text_bg = 0x7f02011f;
		public static final int atm_search_view_bg = 0x7f020120;
		public static final int atm_setting = 0x7f020121;
		public static final int atm_smily_delete_bg = 0x7f020122;
		public static final int atm_sysfrdreq_item_bg = 0x7f020123;
		public static final int atm_tab_contact_nm = 0x7f020124;
		public static final int atm_tab_contact_se = 0x7f020125;
		public static final int atm_tab_conversation_nm = 0x7f020126;
		public static final int atm_tab_conversation_se = 0x7f020127;
		public static final int atm_tab_group_nm = 0x7f020128;
		public static final int atm_tab_group_se = 0x7f020129;
		public static final int atm_tab_me_nm = 0x7f02012a;
		public static final int atm_tab_me_se = 0x7f02012b;
		public static final int atm_talking_title_head_selector = 0x7f02012c;
		public static final int atm_top_conversation_bg = 0x7f02012d;
		public static final int atm_volumn_1 = 0x7f02012e;
		public static final int atm_volumn_2 = 0x7f02012f;
		public static final int atm_volumn_3 = 0x7f020130;
		public static final int atm_volumn_4 = 0x7f020131;
		public static final int atm_volumn_5 = 0x7f020132;
		public static final int attachment_icon = 0x7f020133;
		public static final int audio_left_icon = 0x7f020134;
		public static final int audio_left_icon_1 = 0x7f020135;
		public static final int audio_left_icon_2 = 0x7f020136;
		public static final int audio_left_icon_3 = 0x7f020137;
		public static final int audio_right_icon = 0x7f020138;
		public static final int audio_right_icon_1 = 0x7f020139;
		public static final int audio_right_icon_2 = 0x7f02013a;
		public static final int audio_right_icon_3 = 0x7f02013b;
		public static final int b_rate_cap = 0x7f02013c;
		public static final int b_rate_crown = 0x7f02013d;
		public static final int b_rate_red = 0x7f02013e;
		public static final int b_rate_yellow = 0x7f02013f;
		public static final int back = 0x7f020140;
		public static final int back_alike = 0x7f020141;
		/**
		 * The values around this field skip 0x7f020142 to 0x7f020144 and 0x7f020146. Neighbouring
		 * names do not imply neighbouring values.
		 */
		public static final int back_to_top = 0x7f020145;
		public static final int banner_round_normal = 0x7f020147;
		public static final int banner_round_select = 0x7f020148;
		public static final int bg_edittext_focused = 0x7f02014b;
		public static final int bg_edittext_normal = 0x7f02014c;
		public static final int bg_edittext_selector = 0x7f02014d;
		public static final int bg_line_timepicker = 0x7f020151;
		public static final int bg_more_frame = 0x7f020152;
		public static final int binded_icon = 0x7f020153;
		/**
		 * The value jumps from 0x7f020153 to 0x7f020164. Within the shown fields, the low halves
		 * go up in the same order as the names.
		 */
		public static final int border = 0x7f020164;
		public static final int border_deep_gray_gray = 0x7f020165;
		public static final int border_deep_gray_transparent = 0x7f020166;
		public static final int border_deep_gray_white = 0x7f020167;
		public static final int border_gray_transparent = 0x7f020168;
		public static final int border_gray_white_round = 0x7f020169;
		public static final int border_light_blue_white = 0x7f02016b;
		public static final int border_orange_white = 0x7f02016c;
		public static final int border_red_transparent = 0x7f02016d;
		public static final int border_slogan_white = 0x7f02016e;
		public static final int border_white_gray_round = 0x7f02016f;
		public static final int btn_blue_border_left = 0x7f020171;
		public static final int btn_blue_border_right = 0x7f020172;
		public static final int btn_share_promotion_link = 0x7f020178;
		public static final int btn_white = 0x7f02017a;
		public static final int button_abc = 0x7f02017b;
		public static final int button_abc1 = 0x7f02017c;
		public static final int button_abc1_on = 0x7f02017d;
		public static final int button_abc_on = 0x7f02017e;
		public static final int button_add = 0x7f02017f;
		public static final int button_bg_cart_no_stroke = 0x7f020183;
		public static final int button_bg_cart_no_stroke_2 = 0x7f020184;
		public static final int button_bg_default = 0x7f020186;
		public static final int button_bg_del = 0x7f020187;
		public static final int button_bg_del_all = 0x7f020188;
		public static final int button_bg_dialog = 0x7f020189;
		public static final int button_bg_go_cart = 0x7f02018a;
		public static final int button_bg_gray = 0x7f02018b;
		public static final int button_bg_green = 0x7f02018c;
		public static final int button_bg_normal = 0x7f02018d;
		public static final int button_bg_normal_gray = 0x7f02018e;
		public static final int button_bg_rect_trans_gray = 0x7f02018f;
		public static final int button_bg_rect_trans_white = 0x7f020190;
		public static final int button_bg_rect_white_gray = 0x7f020191;
		public static final int button_bg_trans_gray = 0x7f020192;
		public static final int button_checked_orange = 0x7f020193;
		public static final int button_del = 0x7f020194;
		public static final int button_del_on = 0x7f020195;
		public static final int button_green = 0x7f020197;
		public static final int button_hollow = 0x7f020198;
		public static final int button_hollow_white = 0x7f020199;
		public static final int button_light_orange = 0x7f02019a;
		public static final int button_more1 = 0x7f02019b;
		public static final int button_more2 = 0x7f02019c;
		public static final int button_orange = 0x7f02019d;
		public static final int button_red = 0x7f02019e;
		public static final int button_round = 0x7f02019f;
		public static final int button_show = 0x7f0201a0;
		public static final int button_space = 0x7f0201a1;
		public static final int button_space_on = 0x7f0201a2;
		public static final int button_text_normal = 0x7f0201a3;
		public static final int button_white = 0x7f0201a4;
		/**
		 * The value jumps from 0x7f0201aa to 0x7f0201ce, with no field in between here.
		 */
		public static final int calendarsdk_default_icon = 0x7f0201aa;
		public static final int chatting_detail_image_cover_left = 0x7f0201ce;
		public static final int chatting_detail_image_cover_left_hover = 0x7f0201cf;
		public static final int chatting_detail_image_cover_right = 0x7f0201d0;
		public static final int chatting_detail_image_cover_right_hover = 0x7f0201d1;
		public static final int check = 0x7f0201d2;
		public static final int check_ok = 0x7f0201d4;
		public static final int checkbox = 0x7f0201d6;
		public static final int checkbox_cart_goods_on = 0x7f0201d9;
		public static final int checkbox_locked = 0x7f0201da;
		public static final int checkbox_locked_unchecked = 0x7f0201db;
		public static final int checkbox_normal = 0x7f0201dc;
		public static final int checkbox_on = 0x7f0201df;
	}

	/**
	 * Every value in this class has the upper 16 bits 0x7f0f. Drawable2 values use 0x7f02, so an
	 * Id value can never equal a Drawable2 value. Unlike Drawable2, the fields here are not in
	 * value order. For example, address (0x7f0f0469) is listed before address_1 (0x7f0f0466).
	 * Within this class every shown value is distinct. A new entry must not reuse one of them.
	 */
	public static final class Id {
		public static final int address = 0x7f0f0469;
		/**
		 * The numbered address fields are not in value order either. address_1 to address_3 are
		 * 0x7f0f0466 to 0x7f0f0468, while address_4 and address_5 jump to 0x7f0f04a8 and
		 * 0x7f0f04a9. A suffix cannot be turned into a value by adding an offset.
		 */
		public static final int address_1 = 0x7f0f0466;
		public static final int address_1_2_3 = 0x7f0f04a7;
		public static final int address_2 = 0x7f0f0467;
		public static final int address_3 = 0x7f0f0468;
		public static final int address_4 = 0x7f0f04a8;
		public static final int address_5 = 0x7f0f04a9;
		public static final int agent_info = 0x7f0f0124;
		public static final int bar_1 = 0x7f0f011d;
		public static final int bar_2 = 0x7f0f011e;
		public static final int btn_confirm = 0x7f0f0122;
		public static final int btn_confirm_selection = 0x7f0f010d;
		public static final int btn_next_step = 0x7f0f0120;
		public static final int confirm = 0x7f0f0121;
		public static final int container = 0x7f0f011f;
		public static final int enter_name = 0x7f0f04fe;
		public static final int enter_phone = 0x7f0f04ff;
		public static final int et_enter_door_num = 0x7f0f04aa;
		public static final int header = 0x7f0f04fd;
		public static final int last_step = 0x7f0f010c;
		public static final int none_station_tip = 0x7f0f010b;
		public static final int rb_service_center_chose = 0x7f0f0550;
		public static final int right_image = 0x7f0f0504;
		public static final int self_profile_input_area = 0x7f0f0125;
		public static final int station_list = 0x7f0f010a;
		public static final int station_name = 0x7f0f0123;
		public static final int text = 0x7f0f0080;
		public static final int title_bar = 0x7f0f0087;
		public static final int tv_service_center_dis = 0x7f0f054f;
		public static final int tv_service_center_manager = 0x7f0f054e;
		public static final int tv_service_center_name = 0x7f0f054d;
		/**
		 * This field follows the tv_service_center fields, so the list is not in strict name order
		 * either. Do not binary-search it by name.
		 */
		public static final int touch = 0x7f0f006d;
		public static final int triangle = 0x7f0f0077;
		public static final int tribe_block = 0x7f0f01fc;
		public static final int tribe_bulletin = 0x7f0f01fb;
		public static final int tribe_clear_msg = 0x7f0f0209;
		public static final int tribe_head = 0x7f0f0202;
		public static final int tribe_id = 0x7f0f0204;
		public static final int tribe_inviting = 0x7f0f01fd;
		public static final int tribe_members = 0x7f0f0205;
		public static final int tribe_members_count = 0x7f0f0206;
		public static final int tribe_message_receive = 0x7f0f0207;
		public static final int tribe_message_status = 0x7f0f0208;
		public static final int tribe_name = 0x7f0f0203;
		public static final int tribe_profile = 0x7f0f01f8;
		/**
		 * This field is listed with the other tribe fields, but its value (0x7f0f00ae) is far
		 * below theirs (0x7f0f01f8 to 0x7f0f0209). The shared prefix says nothing about the
		 * number.
		 */
		public static final int tribe_unblock = 0x7f0f00ae;
		/**
		 * The camel-case name is kept as is. It is a separate field from tv_name, tv_num and
		 * tv_title.
		 */
		public static final int tvErrorMsg = 0x7f0f0546;
		public static final int tv_name = 0x7f0f055f;
		public static final int tv_num = 0x7f0f0561;
		public static final int tv_title = 0x7f0f00b1;
		public static final int tv_unreadmsg_num = 0x7f0f06c2;
		public static final int tv_unreadmsg_point = 0x7f0f06c1;
		/**
		 * This field and uik_progressText hold adjacent values (0x7f0f07c9 and 0x7f0f07ca). The
		 * other uik fields sit far lower, from 0x7f0f0025 to 0x7f0f0028.
		 */
		public static final int uik_circularProgress = 0x7f0f07c9;
		public static final int uik_errorButtonNag = 0x7f0f0025;
		public static final int uik_errorButtonPos = 0x7f0f0026;
		public static final int uik_item_pic = 0x7f0f0027;
		public static final int uik_item_title = 0x7f0f0028;
		public static final int uik_progressText = 0x7f0f07ca;
		public static final int uikit_edit_del_btn = 0x7f0f07e4;
		public static final int uikit_searchbar = 0x7f0f07e1;
		public static final int uikit_searchbtn = 0x7f0f07e6;
		public static final int uikit_searchbtn_container = 0x7f0f07e5;
		public static final int uikit_searchedit = 0x7f0f07e3;
		public static final int underline = 0x7f0f0078;
		public static final int untilRelease = 0x7f0f0070;
		public static final int up = 0x7f0f0029;
		public static final int useLogo = 0x7f0f0040;
		public static final int user_id_edit_text = 0x7f0f0158;
		public static final int ut_name = 0x7f0f002a;
		public static final int ut_param = 0x7f0f002b;
		public static final int validation_value = 0x7f0f015e;
		public static final int vertical = 0x7f0f0037;
		/**
		 * The list order here differs from the value order. The footer content is 0x7f0f07eb, the
		 * hint text is 0x7f0f07ed and the progress bar is 0x7f0f07ec.
		 */
		public static final int view_pull_footer_content = 0x7f0f07eb;
		public static final int view_pull_footer_hint_textview = 0x7f0f07ed;
		public static final int view_pull_footer_progressbar = 0x7f0f07ec;
		public static final int viewfinder_view = 0x7f0f0118;
		public static final int viewpager = 0x7f0f0585;
		public static final int wangwang_zone_help = 0x7f0f050a;
		public static final int wave = 0x7f0f006e;
		/**
		 * web_view (0x7f0f0116) and webview (0x7f0f002c) are two distinct ids. Swapping one for
		 * the other changes which value is passed.
		 */
		public static final int web_view = 0x7f0f0116;
		public static final int webview = 0x7f0f002c;
		public static final int withText = 0x7f0f0066;
		public static final int wrap_content = 0x7f0f0072;
		public static final int ww_download_btn_id = 0x7f0f002d;
		public static final int xlistview_header_text = 0x7f0f07ef;
		public static final int yrs = 0x7f0f0506;
		public static final int zoom_image = 0x7f0f0184;
	}
}
