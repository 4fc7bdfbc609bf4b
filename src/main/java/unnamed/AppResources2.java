/*
 * Maps names to fixed int identifiers. Each entry is a public static final field of the nested
 * Drawable2 class, holding a hexadecimal literal in the 0x7f02xxxx range. There is no logic to
 * run: callers read a name such as Drawable2.ic_launcher and get a number back, so the whole
 * behaviour is the name-to-value table. Fields are listed in ASCII order of their names. Their
 * values mostly rise by one in that same order from 0x7f020000, except for a small set of names
 * whose values come after the rest of the run. Each field is a compile-time constant, so callers
 * copy the number into their own compiled code, and the table and its users must be rebuilt
 * together.
 */
package unnamed;

/**
 * Holder with no fields or methods of its own. As a public class with no declared constructor, it
 * gets the default public no-argument constructor, so it can be instantiated, but an instance
 * carries no state. Lookups are written AppResources2.Drawable2.name, or Drawable2.name once the
 * nested class is imported.
 */
public final class AppResources2 {
    /**
     * Static nested class, so its constants are reachable without any AppResources2 instance. Each
     * field is a constant variable under the Java rules. A reference from another class is
     * therefore resolved at compile time, and reading it does not load or initialize Drawable2 at
     * run time. The class also has no static initializer that could run. Because the values are
     * literals and not computed from position, inserting or removing a field leaves every other
     * value unchanged. The compiler also accepts two fields with the same value, so no check here
     * keeps the values apart.
     */
    public static final class Drawable2 {
        /**
         * First in the list because its leading underscore, 0x5F in ASCII, sorts before every
         * lowercase letter (0x61 to 0x7A), which puts it ahead of all the abc_ names. Its value
         * 0x7f020000 is the start of the run. In decimal it is 2130837504, which is what a log
         * printing ints in base ten shows for it. Other names that begin with atm_ sit much
         * further down, from 0x7f0200d5, so a search for an atm name has to look in both places.
         */
        public static final int _atm_button_orange=0x7f020000;
        /**
         * One past the base. For the run of consecutive values, the last three hex digits equal
         * the field's zero-based position in the list, so this second field has offset 0x001.
         * Fields given values above 0x7f020631 are the exception to that rule.
         */
        public static final int _atm_white_background_light_gray_border=0x7f020001;
        /**
         * Sorts ahead of abc_action_bar_item_background_material because the two names first
         * differ at the sixth character, where 'b' (0x62) precedes 'c' (0x63). The abc_ names run
         * from this value, 0x7f020002, through abc_textfield_searchview_holo_light at 0x7f020051,
         * which is 0x51 - 0x02 + 1 = 80 consecutive entries.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f020002;
        public static final int abc_action_bar_item_background_material=0x7f020003;
        public static final int abc_btn_borderless_material=0x7f020004;
        public static final int abc_btn_check_material=0x7f020005;
        /**
         * The 000 and 015 suffixes are compared as text. Because both are three digits wide, text
         * order matches numeric order, so _000 gets 0x7f020006 and _015 gets the very next value,
         * 0x7f020007.
         */
        public static final int abc_btn_check_to_on_mtrl_000=0x7f020006;
        public static final int abc_btn_check_to_on_mtrl_015=0x7f020007;
        public static final int abc_btn_colored_material=0x7f020008;
        public static final int abc_btn_default_material=0x7f020009;
        public static final int abc_btn_default_mtrl_shape=0x7f02000a;
        public static final int abc_btn_radio_material=0x7f02000b;
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f02000c;
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f02000d;
        public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f02000e;
        public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000f;
        /**
         * Five-digit suffixes behave the same way: 00001 and 00012 have equal width, so text order
         * again matches numeric order, giving 0x7f020010 and 0x7f020011. Width matters only when
         * two numeric suffixes differ in length, as with the loading frames further down.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f020010;
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f020011;
        public static final int abc_cab_background_internal_bg=0x7f020012;
        public static final int abc_cab_background_top_material=0x7f020013;
        public static final int abc_cab_background_top_mtrl_alpha=0x7f020014;
        public static final int abc_control_background_material=0x7f020015;
        /**
         * Where a name differs only in a trailing _dark or _light, the _dark entry comes first
         * because 'd' (0x64) sorts below 'l' (0x6C). The light entry is therefore exactly one
         * higher: here 0x7f020016 and 0x7f020017.
         */
        public static final int abc_dialog_material_background_dark=0x7f020016;
        public static final int abc_dialog_material_background_light=0x7f020017;
        public static final int abc_edit_text_material=0x7f020018;
        public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020019;
        public static final int abc_ic_clear_mtrl_alpha=0x7f02001a;
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f02001b;
        public static final int abc_ic_go_search_api_mtrl_alpha=0x7f02001c;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f02001d;
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02001e;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f02001f;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f020020;
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020021;
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f020022;
        public static final int abc_ic_search_api_mtrl_alpha=0x7f020023;
        public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f020024;
        /**
         * Same dark-before-light rule: holo_dark is 0x7f020025 and holo_light is 0x7f020026. The
         * pairs on the following lines for list_pressed, list_selector_background_transition,
         * list_selector_disabled and list_selector repeat that one-apart pattern.
         */
        public static final int abc_item_background_holo_dark=0x7f020025;
        public static final int abc_item_background_holo_light=0x7f020026;
        public static final int abc_list_divider_mtrl_alpha=0x7f020027;
        public static final int abc_list_focused_holo=0x7f020028;
        public static final int abc_list_longpressed_holo=0x7f020029;
        public static final int abc_list_pressed_holo_dark=0x7f02002a;
        public static final int abc_list_pressed_holo_light=0x7f02002b;
        public static final int abc_list_selector_background_transition_holo_dark=0x7f02002c;
        public static final int abc_list_selector_background_transition_holo_light=0x7f02002d;
        public static final int abc_list_selector_disabled_holo_dark=0x7f02002e;
        public static final int abc_list_selector_disabled_holo_light=0x7f02002f;
        public static final int abc_list_selector_holo_dark=0x7f020030;
        public static final int abc_list_selector_holo_light=0x7f020031;
        public static final int abc_menu_dropdown_panel_holo_light=0x7f020032;
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020033;
        public static final int abc_over_flow_new_tag_bg=0x7f020034;
        public static final int abc_over_flow_tip_bg=0x7f020035;
        public static final int abc_popup_background_mtrl_mult=0x7f020036;
        public static final int abc_ratingbar_full_material=0x7f020037;
        public static final int abc_refresh=0x7f020038;
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f020039;
        /**
         * Another three-digit pair: _000 at 0x7f02003a and _005 at 0x7f02003b. It is preceded by
         * abc_scrubber_control_off_mtrl_alpha at 0x7f020039, because "off" sorts before "to_" ('o'
         * 0x6F < 't' 0x74).
         */
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f02003a;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f02003b;
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f02003c;
        public static final int abc_scrubber_track_mtrl_alpha=0x7f02003d;
        public static final int abc_search=0x7f02003e;
        public static final int abc_seekbar_thumb_material=0x7f02003f;
        public static final int abc_seekbar_track_material=0x7f020040;
        public static final int abc_spinner_mtrl_am_alpha=0x7f020041;
        public static final int abc_spinner_textfield_background_material=0x7f020042;
        public static final int abc_switch_thumb_material=0x7f020043;
        public static final int abc_switch_track_mtrl_alpha=0x7f020044;
        public static final int abc_tab_indicator_material=0x7f020045;
        public static final int abc_tab_indicator_mtrl_alpha=0x7f020046;
        public static final int abc_text_cursor_material=0x7f020047;
        public static final int abc_textfield_activated_mtrl_alpha=0x7f020048;
        public static final int abc_textfield_default_mtrl_alpha=0x7f020049;
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f02004a;
        public static final int abc_textfield_search_default_holo_light=0x7f02004b;
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f02004c;
        public static final int abc_textfield_search_material=0x7f02004d;
        public static final int abc_textfield_search_right_default_holo_light=0x7f02004e;
        public static final int abc_textfield_search_right_selected_holo_light=0x7f02004f;
        public static final int abc_textfield_search_selected_holo_light=0x7f020050;
        public static final int abc_textfield_searchview_holo_light=0x7f020051;
        /**
         * First name after the abc_ block. abc_ sorts ahead of acc because the second characters
         * differ: 'b' (0x62) before 'c' (0x63). The value 0x7f020052 continues directly from
         * abc_textfield_searchview_holo_light at 0x7f020051.
         */
        public static final int accept_request=0x7f020052;
        public static final int action_dot_num_bg=0x7f020053;
        public static final int action_more_num_bg=0x7f020054;
        public static final int actionbar_btn_selector=0x7f020055;
        public static final int activated_background_indicator=0x7f020056;
        /**
         * A name that is a prefix of longer names sorts before all of them. So add takes
         * 0x7f020057, and add_blacklist, add_friend and the add_quick_msg entries follow at 0x58
         * through 0x5c.
         */
        public static final int add=0x7f020057;
        public static final int add_blacklist=0x7f020058;
        public static final int add_friend=0x7f020059;
        public static final int add_quick_msg=0x7f02005a;
        public static final int add_quick_msg_bg=0x7f02005b;
        public static final int add_quick_msg_white=0x7f02005c;
        public static final int address_arrow=0x7f02005d;
        public static final int address_bar_dark=0x7f02005e;
        public static final int address_bar_light=0x7f02005f;
        public static final int address_bar_middle_1=0x7f020060;
        public static final int address_bar_middle_2=0x7f020061;
        /**
         * The digit is compared before the dark/light word, so both variants of _1 come before
         * both variants of _2: num_1_dark 0x62, num_1_light 0x63, num_2_dark 0x64, num_2_light
         * 0x65.
         */
        public static final int address_bar_num_1_dark=0x7f020062;
        public static final int address_bar_num_1_light=0x7f020063;
        public static final int address_bar_num_2_dark=0x7f020064;
        public static final int address_bar_num_2_light=0x7f020065;
        public static final int address_close=0x7f020066;
        public static final int addtofirstpage_bk=0x7f020067;
        /**
         * ali_ names come before the alimember_, alipay_ and aliuser_ groups because '_' (0x5F)
         * sorts below 'm', 'p' and 'u'. The seven ali_ entries span 0x7f020068 to 0x7f02006e.
         */
        public static final int ali_button_disable=0x7f020068;
        public static final int ali_button_lighter=0x7f020069;
        public static final int ali_button_lighter_no_border=0x7f02006a;
        public static final int ali_button_transparent_no_border=0x7f02006b;
        public static final int ali_info_dialog_button=0x7f02006c;
        public static final int ali_info_single_select_background=0x7f02006d;
        public static final int ali_plugin_info_bg=0x7f02006e;
        public static final int alimember_btn_hide_password=0x7f02006f;
        public static final int alimember_btn_show_password=0x7f020070;
        public static final int alipay_dialog_progress_bg=0x7f020071;
        public static final int alipay_icon=0x7f020072;
        public static final int alipay_logo=0x7f020073;
        public static final int alipay_msp_biz=0x7f020074;
        public static final int alipay_msp_black_point=0x7f020075;
        public static final int alipay_msp_busy=0x7f020076;
        public static final int alipay_msp_item=0x7f020077;
        /**
         * The aliuser_ group runs from 0x7f020078 to aliuser_title_progree_bar_bg at 0x7f0200c4,
         * which is 0xc4 - 0x78 + 1 = 77 consecutive entries.
         */
        public static final int aliuser_account_arrow_down=0x7f020078;
        public static final int aliuser_app_titlebar_bg=0x7f020079;
        public static final int aliuser_btn_bg_disable=0x7f02007a;
        public static final int aliuser_btn_disable_bg_darkbg=0x7f02007b;
        public static final int aliuser_btn_layout_bg=0x7f02007c;
        public static final int aliuser_btn_layout_bg_darkbg=0x7f02007d;
        public static final int aliuser_btn_layout_bg_darkbg_press=0x7f02007e;
        public static final int aliuser_btn_layout_bg_press=0x7f02007f;
        public static final int aliuser_btn_main_bg=0x7f020080;
        public static final int aliuser_btn_main_bg_darkbg=0x7f020081;
        public static final int aliuser_btn_main_bg_darkbg_press=0x7f020082;
        public static final int aliuser_btn_main_bg_press=0x7f020083;
        public static final int aliuser_btn_sub_bg_darkbg=0x7f020084;
        public static final int aliuser_btn_sub_bg_darkbg_press=0x7f020085;
        public static final int aliuser_btn_subsub_bg=0x7f020086;
        public static final int aliuser_btn_subsub_bg_press=0x7f020087;
        public static final int aliuser_checkbox_disable=0x7f020088;
        public static final int aliuser_checkbox_normal_new=0x7f020089;
        public static final int aliuser_checkbox_press=0x7f02008a;
        public static final int aliuser_checkbox_style=0x7f02008b;
        public static final int aliuser_checkcode_btn_color=0x7f02008c;
        public static final int aliuser_contact_list_item_selector=0x7f02008d;
        public static final int aliuser_grayline=0x7f02008e;
        public static final int aliuser_history_user_down=0x7f02008f;
        /**
         * Single-digit suffixes need no padding to stay in numeric order, so sync_n equals
         * 0x7f02008f + n. For example, sync_3 is 0x7f02008f + 3 = 0x7f020092.
         */
        public static final int aliuser_ic_popup_sync_1=0x7f020090;
        public static final int aliuser_ic_popup_sync_2=0x7f020091;
        public static final int aliuser_ic_popup_sync_3=0x7f020092;
        public static final int aliuser_ic_popup_sync_4=0x7f020093;
        public static final int aliuser_input_bottom_dark=0x7f020094;
        public static final int aliuser_input_bottom_normal=0x7f020095;
        public static final int aliuser_input_center_dark=0x7f020096;
        public static final int aliuser_input_center_normal=0x7f020097;
        public static final int aliuser_input_delete=0x7f020098;
        public static final int aliuser_input_matched_btn=0x7f020099;
        public static final int aliuser_input_normal=0x7f02009a;
        public static final int aliuser_input_normal_dark=0x7f02009b;
        public static final int aliuser_input_top_dark=0x7f02009c;
        public static final int aliuser_input_top_normal=0x7f02009d;
        public static final int aliuser_layout_button=0x7f02009e;
        public static final int aliuser_layout_button_darkbg=0x7f02009f;
        public static final int aliuser_main_button=0x7f0200a0;
        public static final int aliuser_main_button_color=0x7f0200a1;
        public static final int aliuser_main_button_darkbg=0x7f0200a2;
        public static final int aliuser_question=0x7f0200a3;
        public static final int aliuser_refresh_ani=0x7f0200a4;
        public static final int aliuser_region_background=0x7f0200a5;
        public static final int aliuser_region_item_bg=0x7f0200a6;
        public static final int aliuser_simple_toast_bg=0x7f0200a7;
        public static final int aliuser_sub_btn_color=0x7f0200a8;
        public static final int aliuser_sub_button_sub=0x7f0200a9;
        public static final int aliuser_sub_button_sub_darkbg=0x7f0200aa;
        public static final int aliuser_subsub_btn_color=0x7f0200ab;
        public static final int aliuser_table_arrow=0x7f0200ac;
        public static final int aliuser_table_bottom_press=0x7f0200ad;
        public static final int aliuser_table_bottom_selector=0x7f0200ae;
        public static final int aliuser_table_center_press=0x7f0200af;
        public static final int aliuser_table_center_selector=0x7f0200b0;
        public static final int aliuser_table_item_bottom_normal=0x7f0200b1;
        public static final int aliuser_table_item_bottom_normal_selector=0x7f0200b2;
        public static final int aliuser_table_item_press=0x7f0200b3;
        public static final int aliuser_table_item_sticky=0x7f0200b4;
        public static final int aliuser_table_item_top_center=0x7f0200b5;
        public static final int aliuser_table_item_top_center_selector=0x7f0200b6;
        public static final int aliuser_table_normal=0x7f0200b7;
        public static final int aliuser_table_normal_press=0x7f0200b8;
        public static final int aliuser_table_normal_selector=0x7f0200b9;
        public static final int aliuser_table_sticky_selector=0x7f0200ba;
        public static final int aliuser_table_top_press=0x7f0200bb;
        public static final int aliuser_table_top_selector=0x7f0200bc;
        public static final int aliuser_title_back_bar_btn_selector=0x7f0200bd;
        public static final int aliuser_title_back_down=0x7f0200be;
        public static final int aliuser_title_back_normal=0x7f0200bf;
        public static final int aliuser_title_bar_btn_bg=0x7f0200c0;
        public static final int aliuser_title_bar_btn_bg_press=0x7f0200c1;
        public static final int aliuser_title_bar_btn_selector=0x7f0200c2;
        /**
         * The name is kept exactly as written. Being a prefix of the entry below it, it takes the
         * lower value: 0x7f0200c3, then 0x7f0200c4 for the _bg form.
         */
        public static final int aliuser_title_progree_bar=0x7f0200c3;
        public static final int aliuser_title_progree_bar_bg=0x7f0200c4;
        /**
         * Follows the aliuser_ group because "ali" and "and" differ at the second character, where
         * 'l' (0x6C) sorts before 'n' (0x6E).
         */
        public static final int android_icon_camera=0x7f0200c5;
        public static final int android_icon_pic=0x7f0200c6;
        public static final int appcompat_navigation_rainbow=0x7f0200c7;
        /**
         * arrow3 sits between arrow and arrow_down_hilight because the digit '3' (0x33) sorts
         * below '_' (0x5F). The three values are 0x7f0200c8, 0x7f0200c9 and 0x7f0200ca.
         */
        public static final int arrow=0x7f0200c8;
        public static final int arrow3=0x7f0200c9;
        public static final int arrow_down_hilight=0x7f0200ca;
        public static final int arrow_expend=0x7f0200cb;
        public static final int arrow_expend_right=0x7f0200cc;
        public static final int arrow_expend_up=0x7f0200cd;
        public static final int arrow_head=0x7f0200ce;
        public static final int arrow_left=0x7f0200cf;
        public static final int arrow_right=0x7f0200d0;
        public static final int arrow_up=0x7f0200d1;
        public static final int arrow_up_hilight=0x7f0200d2;
        /**
         * Every arrow_ name comes before arrows_down, since '_' (0x5F) is lower than 's' (0x73).
         * That is why this entry follows arrow_up_hilight at 0x7f0200d2 with 0x7f0200d3.
         */
        public static final int arrows_down=0x7f0200d3;
        public static final int assispay=0x7f0200d4;
        /**
         * Start of the atm_ group: 0x7f0200d5 through atm_volumn_5 at 0x7f020132, which is 0x132 -
         * 0xd5 + 1 = 94 entries. The one atm name with a leading underscore is not part of this
         * run; it is at the very start of the list.
         */
        public static final int atm_audio_expand_hover=0x7f0200d5;
        public static final int atm_audio_expand_normal=0x7f0200d6;
        public static final int atm_audio_tip_bg=0x7f0200d7;
        public static final int atm_audio_volumn=0x7f0200d8;
        public static final int atm_bg_list_dw=0x7f0200d9;
        public static final int atm_bg_list_nm=0x7f0200da;
        public static final int atm_bg_list_on=0x7f0200db;
        public static final int atm_bg_search_nm=0x7f0200dc;
        public static final int atm_bg_search_on=0x7f0200dd;
        public static final int atm_btn_selector=0x7f0200de;
        public static final int atm_chatting_detail_button=0x7f0200df;
        /**
         * The sel_ names precede the select_ names because, after the shared "sel", '_' (0x5F)
         * beats 'e' (0x65). The eight sel_..._nor/_pressed fields therefore take 0x7f0200e0
         * through 0x7f0200e7, and the four select_ fields follow at 0x7f0200e8 through 0x7f0200eb.
         */
        public static final int atm_chatting_detail_sel_album_nor=0x7f0200e0;
        public static final int atm_chatting_detail_sel_album_pressed=0x7f0200e1;
        public static final int atm_chatting_detail_sel_camera_nor=0x7f0200e2;
        public static final int atm_chatting_detail_sel_camera_pressed=0x7f0200e3;
        public static final int atm_chatting_detail_sel_emotion_nor=0x7f0200e4;
        public static final int atm_chatting_detail_sel_emotion_pressed=0x7f0200e5;
        public static final int atm_chatting_detail_sel_fastreply_nor=0x7f0200e6;
        public static final int atm_chatting_detail_sel_fastreply_pressed=0x7f0200e7;
        public static final int atm_chatting_detail_select_album=0x7f0200e8;
        public static final int atm_chatting_detail_select_camera=0x7f0200e9;
        public static final int atm_chatting_detail_select_emotion=0x7f0200ea;
        public static final int atm_chatting_detail_select_fastreply=0x7f0200eb;
        public static final int atm_chatting_image_left_bg=0x7f0200ec;
        public static final int atm_chatting_image_right_bg=0x7f0200ed;
        public static final int atm_chatting_left_content_bg=0x7f0200ee;
        public static final int atm_chatting_right_content_bg=0x7f0200ef;
        /**
         * Only the first and second grade names carry the atm_ prefix. column_third_grade_color,
         * without the prefix, sorts among the c names at 0x7f0201ea, far from these two at
         * 0x7f0200f0 and 0x7f0200f1.
         */
        public static final int atm_column_first_grade_color=0x7f0200f0;
        public static final int atm_column_second_grade_color=0x7f0200f1;
        public static final int atm_comment_l_new=0x7f0200f2;
        public static final int atm_comment_l_new_hover=0x7f0200f3;
        public static final int atm_comment_r_new=0x7f0200f4;
        public static final int atm_comment_r_new_hover=0x7f0200f5;
        public static final int atm_common_btn_bg=0x7f0200f6;
        public static final int atm_common_btn_normal=0x7f0200f7;
        public static final int atm_common_btn_pressed=0x7f0200f8;
        public static final int atm_expand_audio=0x7f0200f9;
        public static final int atm_expand_bg_keyboard=0x7f0200fa;
        public static final int atm_expand_bg_keyboard_hover=0x7f0200fb;
        public static final int atm_expand_bg_normal=0x7f0200fc;
        public static final int atm_expand_bg_normal_pressed=0x7f0200fd;
        public static final int atm_expand_keyboard=0x7f0200fe;
        public static final int atm_expand_more=0x7f0200ff;
        public static final int atm_fast_reply_btn_bg=0x7f020100;
        public static final int atm_fast_reply_font_color=0x7f020101;
        public static final int atm_fast_reply_item_bg=0x7f020102;
        public static final int atm_forbid=0x7f020103;
        public static final int atm_friend_group_bg=0x7f020104;
        public static final int atm_friend_group_indicator_normal=0x7f020105;
        public static final int atm_friend_group_indicator_pressed=0x7f020106;
        public static final int atm_friend_group_normal=0x7f020107;
        public static final int atm_friend_group_pressed=0x7f020108;
        public static final int atm_friend_item_normal=0x7f020109;
        public static final int atm_gray_btn_bg=0x7f02010a;
        public static final int atm_ic_search=0x7f02010b;
        public static final int atm_info_tip=0x7f02010c;
        public static final int atm_intput_text_bg=0x7f02010d;
        public static final int atm_item_bg=0x7f02010e;
        public static final int atm_launcher=0x7f02010f;
        public static final int atm_message_down_menu=0x7f020110;
        public static final int atm_message_icon=0x7f020111;
        public static final int atm_message_up_menu=0x7f020112;
        /**
         * The trailing underscore is part of the name as written. Because this name is a prefix of
         * atm_microphone_cancel, it sorts directly before it: 0x7f020113, then 0x7f020114.
         */
        public static final int atm_microphone_=0x7f020113;
        public static final int atm_microphone_cancel=0x7f020114;
        public static final int atm_microphone_normal=0x7f020115;
        public static final int atm_microphone_pressed=0x7f020116;
        public static final int atm_msg_add_contact_tip_bg=0x7f020117;
        public static final int atm_msg_showtime_bg=0x7f020118;
        public static final int atm_notification_bg_new=0x7f020119;
        public static final int atm_notification_offline=0x7f02011a;
        public static final int atm_online=0x7f02011b;
        public static final int atm_orange_btn_bg=0x7f02011c;
        public static final int atm_search_icon=0x7f02011d;
        public static final int atm_search_icon_delete=0x7f02011e;
        public static final int atm_search_text_bg=0x7f02011f;
        public static final int atm_search_view_bg=0x7f020120;
        public static final int atm_setting=0x7f020121;
        public static final int atm_smily_delete_bg=0x7f020122;
        public static final int atm_sysfrdreq_item_bg=0x7f020123;
        /**
         * In each _nm/_se pair, nm comes first ('n' 0x6E < 's' 0x73). The four pairs here hold
         * 0x124/0x125, 0x126/0x127, 0x128/0x129 and 0x12a/0x12b, so every _nm value is even and
         * its _se partner is the next odd value.
         */
        public static final int atm_tab_contact_nm=0x7f020124;
        public static final int atm_tab_contact_se=0x7f020125;
        public static final int atm_tab_conversation_nm=0x7f020126;
        public static final int atm_tab_conversation_se=0x7f020127;
        public static final int atm_tab_group_nm=0x7f020128;
        public static final int atm_tab_group_se=0x7f020129;
        public static final int atm_tab_me_nm=0x7f02012a;
        public static final int atm_tab_me_se=0x7f02012b;
        public static final int atm_talking_title_head_selector=0x7f02012c;
        public static final int atm_top_conversation_bg=0x7f02012d;
        /**
         * Consecutive single-digit frames: atm_volumn_n equals 0x7f02012d + n, so atm_volumn_3 is
         * 0x7f020130 and atm_volumn_5 is 0x7f020132.
         */
        public static final int atm_volumn_1=0x7f02012e;
        public static final int atm_volumn_2=0x7f02012f;
        public static final int atm_volumn_3=0x7f020130;
        public static final int atm_volumn_4=0x7f020131;
        public static final int atm_volumn_5=0x7f020132;
        public static final int attachment_icon=0x7f020133;
        /**
         * The bare name sorts before its numbered forms: audio_left_icon is 0x7f020134, and _1 to
         * _3 are 0x135 to 0x137. The right-hand set repeats the pattern four higher, at 0x138 to
         * 0x13b, so any left entry plus 4 gives its right counterpart.
         */
        public static final int audio_left_icon=0x7f020134;
        public static final int audio_left_icon_1=0x7f020135;
        public static final int audio_left_icon_2=0x7f020136;
        public static final int audio_left_icon_3=0x7f020137;
        public static final int audio_right_icon=0x7f020138;
        public static final int audio_right_icon_1=0x7f020139;
        public static final int audio_right_icon_2=0x7f02013a;
        public static final int audio_right_icon_3=0x7f02013b;
        /**
         * b_rate_ comes before back because '_' (0x5F) is lower than 'a' (0x61). Its four suffixes
         * cap, crown, red and yellow take 0x7f02013c to 0x7f02013f.
         */
        public static final int b_rate_cap=0x7f02013c;
        public static final int b_rate_crown=0x7f02013d;
        public static final int b_rate_red=0x7f02013e;
        public static final int b_rate_yellow=0x7f02013f;
        public static final int back=0x7f020140;
        public static final int back_alike=0x7f020141;
        public static final int back_close=0x7f020142;
        public static final int back_down=0x7f020143;
        public static final int back_normal=0x7f020144;
        public static final int back_to_top=0x7f020145;
        public static final int banner_holder=0x7f020146;
        public static final int banner_round_normal=0x7f020147;
        public static final int banner_round_select=0x7f020148;
        /**
         * The dw entry precedes the mn entry ('d' < 'm'), giving 0x7f020149 and 0x7f02014a. The
         * same suffix pair appears without the bg_ prefix as cs_dw and cs_mn at 0x7f0201f5 and
         * 0x7f0201f6.
         */
        public static final int bg_cs_dw=0x7f020149;
        public static final int bg_cs_mn=0x7f02014a;
        public static final int bg_edittext_focused=0x7f02014b;
        public static final int bg_edittext_normal=0x7f02014c;
        public static final int bg_edittext_selector=0x7f02014d;
        public static final int bg_errorpage_button=0x7f02014e;
        public static final int bg_errorpage_button_default=0x7f02014f;
        public static final int bg_errorpage_button_press=0x7f020150;
        public static final int bg_line_timepicker=0x7f020151;
        public static final int bg_more_frame=0x7f020152;
        public static final int binded_icon=0x7f020153;
        public static final int biz_detail_more_tab_background_drawable=0x7f020154;
        public static final int biz_detail_more_tab_background_selected=0x7f020155;
        public static final int biz_detail_order_number_drawable=0x7f020156;
        public static final int biz_detail_rate_background=0x7f020157;
        public static final int biz_detail_sku_item_disable=0x7f020158;
        public static final int biz_detail_sku_item_drawable=0x7f020159;
        public static final int biz_detail_sku_item_normal=0x7f02015a;
        public static final int biz_detail_sku_item_selected=0x7f02015b;
        public static final int biz_shop_icon=0x7f02015c;
        /**
         * Within biz_sku_, the word order add < cancel < sub puts the cancel icon between the two
         * triples. add, add_bg and add_disable are 0x15d to 0x15f, cancel_icon is 0x160, and sub,
         * sub_bg and sub_disable are 0x161 to 0x163.
         */
        public static final int biz_sku_add=0x7f02015d;
        public static final int biz_sku_add_bg=0x7f02015e;
        public static final int biz_sku_add_disable=0x7f02015f;
        public static final int biz_sku_cancel_icon=0x7f020160;
        public static final int biz_sku_sub=0x7f020161;
        public static final int biz_sku_sub_bg=0x7f020162;
        public static final int biz_sku_sub_disable=0x7f020163;
        public static final int border=0x7f020164;
        public static final int border_deep_gray_gray=0x7f020165;
        public static final int border_deep_gray_transparent=0x7f020166;
        public static final int border_deep_gray_white=0x7f020167;
        public static final int border_gray_transparent=0x7f020168;
        public static final int border_gray_white_round=0x7f020169;
        public static final int border_layer=0x7f02016a;
        public static final int border_light_blue_white=0x7f02016b;
        public static final int border_orange_white=0x7f02016c;
        public static final int border_red_transparent=0x7f02016d;
        public static final int border_slogan_white=0x7f02016e;
        public static final int border_white_gray_round=0x7f02016f;
        /**
         * Follows border_white_gray_round because "bo" sorts below "br". All border entries,
         * 0x7f020164 to 0x7f02016f, come first.
         */
        public static final int browser_addtodesktop=0x7f020170;
        public static final int btn_blue_border_left=0x7f020171;
        public static final int btn_blue_border_right=0x7f020172;
        public static final int btn_cart_goods_left_bg=0x7f020173;
        public static final int btn_cart_goods_right_bg=0x7f020174;
        public static final int btn_detail_combtn_click=0x7f020175;
        public static final int btn_gray_bg=0x7f020176;
        public static final int btn_nor_bg=0x7f020177;
        public static final int btn_share_promotion_link=0x7f020178;
        public static final int btn_text_nor_fg=0x7f020179;
        public static final int btn_white=0x7f02017a;
        /**
         * Digits sort below '_', so the order is button_abc 0x17b, button_abc1 0x17c,
         * button_abc1_on 0x17d, then button_abc_on 0x17e. button_abc_on is therefore three past
         * button_abc, not one.
         */
        public static final int button_abc=0x7f02017b;
        public static final int button_abc1=0x7f02017c;
        public static final int button_abc1_on=0x7f02017d;
        public static final int button_abc_on=0x7f02017e;
        public static final int button_add=0x7f02017f;
        public static final int button_bg_aladdin=0x7f020180;
        public static final int button_bg_aladdin_text=0x7f020181;
        /**
         * Shorter prefixes come first here as well: button_bg_cart 0x182, _cart_no_stroke 0x183,
         * _cart_no_stroke_2 0x184, then _cart_text 0x185, since "no" sorts before "te".
         */
        public static final int button_bg_cart=0x7f020182;
        public static final int button_bg_cart_no_stroke=0x7f020183;
        public static final int button_bg_cart_no_stroke_2=0x7f020184;
        public static final int button_bg_cart_text=0x7f020185;
        public static final int button_bg_default=0x7f020186;
        public static final int button_bg_del=0x7f020187;
        public static final int button_bg_del_all=0x7f020188;
        public static final int button_bg_dialog=0x7f020189;
        public static final int button_bg_go_cart=0x7f02018a;
        public static final int button_bg_gray=0x7f02018b;
        public static final int button_bg_green=0x7f02018c;
        public static final int button_bg_normal=0x7f02018d;
        public static final int button_bg_normal_gray=0x7f02018e;
        public static final int button_bg_rect_trans_gray=0x7f02018f;
        public static final int button_bg_rect_trans_white=0x7f020190;
        public static final int button_bg_rect_white_gray=0x7f020191;
        public static final int button_bg_trans_gray=0x7f020192;
        public static final int button_checked_orange=0x7f020193;
        public static final int button_del=0x7f020194;
        public static final int button_del_on=0x7f020195;
        public static final int button_disable=0x7f020196;
        public static final int button_green=0x7f020197;
        public static final int button_hollow=0x7f020198;
        public static final int button_hollow_white=0x7f020199;
        public static final int button_light_orange=0x7f02019a;
        /**
         * Single-digit suffixes, consecutive: button_more1 is 0x7f02019b and button_more2 is
         * 0x7f02019c.
         */
        public static final int button_more1=0x7f02019b;
        public static final int button_more2=0x7f02019c;
        public static final int button_orange=0x7f02019d;
        public static final int button_red=0x7f02019e;
        public static final int button_round=0x7f02019f;
        public static final int button_show=0x7f0201a0;
        public static final int button_space=0x7f0201a1;
        public static final int button_space_on=0x7f0201a2;
        public static final int button_text_normal=0x7f0201a3;
        public static final int button_white=0x7f0201a4;
        public static final int buyer_level=0x7f0201a5;
        /**
         * buyer_rate_ reuses the suffixes cap, crown, red and yellow in the same order as b_rate_,
         * but at 0x1a6 to 0x1a9. Each entry is 0x1a6 - 0x13c = 0x6a (106) above its b_rate_
         * counterpart.
         */
        public static final int buyer_rate_cap=0x7f0201a6;
        public static final int buyer_rate_crown=0x7f0201a7;
        public static final int buyer_rate_red=0x7f0201a8;
        public static final int buyer_rate_yellow=0x7f0201a9;
        public static final int calendarsdk_default_icon=0x7f0201aa;
        public static final int camera_pictures_no=0x7f0201ab;
        public static final int camera_pictures_select_icon=0x7f0201ac;
        public static final int camera_select_icon_selected=0x7f0201ad;
        public static final int camera_select_icon_unselected=0x7f0201ae;
        public static final int cart=0x7f0201af;
        public static final int cart_all_checkbox=0x7f0201b0;
        public static final int cart_animation=0x7f0201b1;
        public static final int cart_btn_bg=0x7f0201b2;
        public static final int cart_btn_public_orange_nor=0x7f0201b3;
        public static final int cart_btn_public_orange_press=0x7f0201b4;
        public static final int cart_btn_public_red_nor=0x7f0201b5;
        public static final int cart_btn_public_red_press=0x7f0201b6;
        public static final int cart_btn_public_white_nor=0x7f0201b7;
        public static final int cart_btn_public_white_press=0x7f0201b8;
        public static final int cart_comment=0x7f0201b9;
        /**
         * The digit '2' (0x32) sorts below 'p' (0x70), so each _2x entry precedes its _press
         * partner: left_2x 0x1bb then left_press 0x1bc, and right_2x 0x1bd then right_press 0x1be.
         * center_2x at 0x1ba comes before both pairs because 'c' < 'l'.
         */
        public static final int cart_control_flow_number_center_2x=0x7f0201ba;
        public static final int cart_control_flow_number_left_2x=0x7f0201bb;
        public static final int cart_control_flow_number_left_press=0x7f0201bc;
        public static final int cart_control_flow_number_right_2x=0x7f0201bd;
        public static final int cart_control_flow_number_right_press=0x7f0201be;
        public static final int cart_delete_bg=0x7f0201bf;
        public static final int cart_fav_bg=0x7f0201c0;
        public static final int cart_good_icon_bg=0x7f0201c1;
        public static final int cart_goods_checkbox=0x7f0201c2;
        public static final int cart_group_bg=0x7f0201c3;
        public static final int cart_group_charge_bg=0x7f0201c4;
        public static final int cart_group_checkbox=0x7f0201c5;
        public static final int cart_icon_public_backarrowa=0x7f0201c6;
        public static final int cart_icon_public_networkerror_a=0x7f0201c7;
        public static final int cart_item_dw=0x7f0201c8;
        public static final int cart_pic_home=0x7f0201c9;
        /**
         * The bare name comes first, then the digit forms: border 0x1ca, border2 0x1cb, border3
         * 0x1cc.
         */
        public static final int cart_textview_invalid_border=0x7f0201ca;
        public static final int cart_textview_invalid_border2=0x7f0201cb;
        public static final int cart_textview_invalid_border3=0x7f0201cc;
        /**
         * Follows the cart_ names because the second letters differ, with 'a' before 'e'.
         */
        public static final int cellbg=0x7f0201cd;
        public static final int chatting_detail_image_cover_left=0x7f0201ce;
        public static final int chatting_detail_image_cover_left_hover=0x7f0201cf;
        public static final int chatting_detail_image_cover_right=0x7f0201d0;
        public static final int chatting_detail_image_cover_right_hover=0x7f0201d1;
        /**
         * The check_ names precede checkbox because '_' (0x5F) is below 'b' (0x62). check is 0x1d2
         * and check_selected is 0x1d5, checkbox starts at 0x1d6, and checkcodeerr (0x1e3) and
         * checked (0x1e4) come after the checkbox_ run, since 'b' < 'c' < 'e'.
         */
        public static final int check=0x7f0201d2;
        public static final int check_disable=0x7f0201d3;
        public static final int check_ok=0x7f0201d4;
        public static final int check_selected=0x7f0201d5;
        public static final int checkbox=0x7f0201d6;
        public static final int checkbox_cart_all_normal=0x7f0201d7;
        public static final int checkbox_cart_goods_normal=0x7f0201d8;
        public static final int checkbox_cart_goods_on=0x7f0201d9;
        public static final int checkbox_locked=0x7f0201da;
        public static final int checkbox_locked_unchecked=0x7f0201db;
        public static final int checkbox_normal=0x7f0201dc;
        /**
         * Within checkbox_, "not_selected" sorts before "on" and "selected" ('n' < 'o' < 's'). So
         * checkbox_not_selected_locked is 0x1dd, and checkbox_selected_locked follows later at
         * 0x1e0.
         */
        public static final int checkbox_not_selected_locked=0x7f0201dd;
        public static final int checkbox_not_selected_normal=0x7f0201de;
        public static final int checkbox_on=0x7f0201df;
        public static final int checkbox_selected_locked=0x7f0201e0;
        public static final int checkbox_selected_normal=0x7f0201e1;
        public static final int checkbox_selector=0x7f0201e2;
        public static final int checkcodeerr=0x7f0201e3;
        public static final int checked=0x7f0201e4;
        public static final int checked_mark=0x7f0201e5;
        public static final int circle=0x7f0201e6;
        public static final int close=0x7f0201e7;
        public static final int close_down=0x7f0201e8;
        public static final int close_normal=0x7f0201e9;
        /**
         * Without the atm_ prefix, this name falls among the c entries at 0x7f0201ea. It is far
         * from atm_column_first_grade_color (0x7f0200f0) and atm_column_second_grade_color
         * (0x7f0200f1).
         */
        public static final int column_third_grade_color=0x7f0201ea;
        public static final int comment_popbnt=0x7f0201eb;
        public static final int common_line=0x7f0201ec;
        public static final int common_toobar_btn_bg=0x7f0201ed;
        public static final int connecterrordialog_bt_cs=0x7f0201ee;
        public static final int connectorer_white_bg=0x7f0201ef;
        public static final int connectorerr_bg=0x7f0201f0;
        public static final int content_bg_envsetting=0x7f0201f1;
        public static final int copy_link=0x7f0201f2;
        public static final int copy_title=0x7f0201f3;
        public static final int count_down_text_background=0x7f0201f4;
        public static final int cs_dw=0x7f0201f5;
        public static final int cs_mn=0x7f0201f6;
        /**
         * Single-digit pages starting at 0: page_n equals 0x7f0201f7 + n. For example, page_2 is
         * 0x7f0201f9 and page_3 is 0x7f0201fa.
         */
        public static final int cuntao_introduction_page_0=0x7f0201f7;
        public static final int cuntao_introduction_page_1=0x7f0201f8;
        public static final int cuntao_introduction_page_2=0x7f0201f9;
        public static final int cuntao_introduction_page_3=0x7f0201fa;
        public static final int cvv=0x7f0201fb;
        public static final int default_banner_float=0x7f0201fc;
        public static final int default_head_background=0x7f0201fd;
        public static final int default_head_bottom=0x7f0201fe;
        public static final int default_head_roof=0x7f0201ff;
        public static final int default_photo=0x7f020200;
        public static final int default_product_list_head=0x7f020201;
        /**
         * flip sorts before rotate ('f' < 'r'), so the two default_ptr_ names take 0x7f020202 and
         * 0x7f020203.
         */
        public static final int default_ptr_flip=0x7f020202;
        public static final int default_ptr_rotate=0x7f020203;
        public static final int desc_packing_list_dash_line=0x7f020204;
        /**
         * Start of the detail_ group, which follows desc_packing_list_dash_line because "des"
         * sorts below "det". It runs from 0x7f020205 to detail_viewbg_circular_orange at
         * 0x7f020277, which is 0x277 - 0x205 + 1 = 115 consecutive entries.
         */
        public static final int detail_actionbar_circularbg=0x7f020205;
        public static final int detail_actionbar_moreview_msgcount_bg=0x7f020206;
        public static final int detail_actionbar_moreview_msgcount_double_bg=0x7f020207;
        public static final int detail_border_btn=0x7f020208;
        public static final int detail_border_default_btn=0x7f020209;
        public static final int detail_bottombar_addtocart_bg=0x7f02020a;
        public static final int detail_bottombar_confirm_bg=0x7f02020b;
        public static final int detail_bottombar_hotspot_waiting_bg=0x7f02020c;
        public static final int detail_bottombar_ic_jhs=0x7f02020d;
        public static final int detail_bottombar_jhs_common_waiting_bg=0x7f02020e;
        public static final int detail_bottombar_jhs_fcdp_waiting_bg=0x7f02020f;
        public static final int detail_bottombar_jhs_qqjx_waiting_bg=0x7f020210;
        public static final int detail_bottombar_jhs_waiting_reminded_bg=0x7f020211;
        public static final int detail_bottombar_presale_buy_bg=0x7f020212;
        public static final int detail_bottombar_text_fg=0x7f020213;
        /**
         * The bare detail_btn_red sorts first (0x214). Its suffixed forms follow alphabetically:
         * _disabled 0x215, _normal 0x216, _pressed 0x217, then _white 0x218.
         */
        public static final int detail_btn_red=0x7f020214;
        public static final int detail_btn_red_disabled=0x7f020215;
        public static final int detail_btn_red_normal=0x7f020216;
        public static final int detail_btn_red_pressed=0x7f020217;
        public static final int detail_btn_red_white=0x7f020218;
        public static final int detail_btn_white_normal=0x7f020219;
        public static final int detail_btn_white_pressed=0x7f02021a;
        public static final int detail_chinaquality_location=0x7f02021b;
        public static final int detail_chinaquality_sales_bg=0x7f02021c;
        public static final int detail_comment_headimg_bg=0x7f02021d;
        public static final int detail_comment_item_imgboder=0x7f02021e;
        /**
         * The three tag words sort bad, good, medium, followed by the two _bg variants (normal_bg,
         * selected_bg). This gives 0x21f through 0x223.
         */
        public static final int detail_comment_tag_bad=0x7f02021f;
        public static final int detail_comment_tag_good=0x7f020220;
        public static final int detail_comment_tag_medium=0x7f020221;
        public static final int detail_comment_tag_normal_bg=0x7f020222;
        public static final int detail_comment_tag_selected_bg=0x7f020223;
        public static final int detail_desc_error_btn_bg=0x7f020224;
        public static final int detail_desc_error_icon_bg=0x7f020225;
        public static final int detail_desc_morebtn_arrow=0x7f020226;
        public static final int detail_desc_sizechart_thumb=0x7f020227;
        public static final int detail_desc_skubar_checked_bg=0x7f020228;
        public static final int detail_desc_skubar_unchecked_bg=0x7f020229;
        public static final int detail_desc_view_tab_bg=0x7f02022a;
        public static final int detail_desc_view_tab_checked_bg=0x7f02022b;
        public static final int detail_float_dialog_divider=0x7f02022c;
        public static final int detail_gallery_3dbtnbg=0x7f02022d;
        /**
         * Being a prefix of the _black name, the plain arrow takes the lower value: 0x7f02022e,
         * then 0x7f02022f.
         */
        public static final int detail_gallery_scroll_limit_arrow=0x7f02022e;
        public static final int detail_gallery_scroll_limit_arrow_black=0x7f02022f;
        public static final int detail_header_ask_bg=0x7f020230;
        public static final int detail_icon_cart=0x7f020231;
        public static final int detail_icon_cart_market=0x7f020232;
        public static final int detail_icon_checkbox_locked_selected=0x7f020233;
        public static final int detail_icon_checkbox_normal=0x7f020234;
        public static final int detail_icon_checkbox_selected=0x7f020235;
        public static final int detail_icon_collapse=0x7f020236;
        public static final int detail_icon_entershop=0x7f020237;
        public static final int detail_icon_entershop_normal=0x7f020238;
        public static final int detail_icon_entershop_pressed=0x7f020239;
        public static final int detail_icon_expand=0x7f02023a;
        public static final int detail_icon_fav_normal=0x7f02023b;
        public static final int detail_icon_fav_pressed=0x7f02023c;
        public static final int detail_icon_fqg=0x7f02023d;
        public static final int detail_icon_guarantee=0x7f02023e;
        public static final int detail_icon_jhslogo=0x7f02023f;
        public static final int detail_icon_loading=0x7f020240;
        public static final int detail_icon_mjs=0x7f020241;
        public static final int detail_icon_next=0x7f020242;
        public static final int detail_icon_share=0x7f020243;
        public static final int detail_icon_tag=0x7f020244;
        /**
         * The bare wangxin name comes first at 0x245, followed by _enable 0x246, _normal 0x247 and
         * _pressed 0x248.
         */
        public static final int detail_icon_wangxin=0x7f020245;
        public static final int detail_icon_wangxin_enable=0x7f020246;
        public static final int detail_icon_wangxin_normal=0x7f020247;
        public static final int detail_icon_wangxin_pressed=0x7f020248;
        public static final int detail_img_load_fail=0x7f020249;
        public static final int detail_index_dot_normal=0x7f02024a;
        public static final int detail_index_dot_selected=0x7f02024b;
        public static final int detail_jhs_common_bottombar_confirm_bg=0x7f02024c;
        public static final int detail_jhs_fcdp_bottombar_confirm_bg=0x7f02024d;
        public static final int detail_jhs_qqjx_bottombar_confirm_bg=0x7f02024e;
        public static final int detail_jhs_qqjx_default_bg=0x7f02024f;
        public static final int detail_jhs_sold_bg=0x7f020250;
        public static final int detail_main_bottom_gopcdesc=0x7f020251;
        public static final int detail_main_degrade_fulldesc_gopc_bg=0x7f020252;
        public static final int detail_main_desc_gotop=0x7f020253;
        public static final int detail_main_gallery_mask=0x7f020254;
        public static final int detail_main_promotion_link_bg=0x7f020255;
        public static final int detail_main_seller_gold=0x7f020256;
        public static final int detail_main_view_bg=0x7f020257;
        public static final int detail_main_view_internal_bg=0x7f020258;
        public static final int detail_main_view_internal_bg_2=0x7f020259;
        public static final int detail_main_view_logo_bg=0x7f02025a;
        public static final int detail_main_view_transparent_bg=0x7f02025b;
        public static final int detail_main_view_withcorners_bg=0x7f02025c;
        public static final int detail_main_view_withcorners_bold_bg=0x7f02025d;
        public static final int detail_market_bg_addcart=0x7f02025e;
        public static final int detail_market_bg_countdown_timer=0x7f02025f;
        public static final int detail_market_ic_flash=0x7f020260;
        public static final int detail_mian_qianggou_icon=0x7f020261;
        public static final int detail_new_hint_bg=0x7f020262;
        public static final int detail_picture_load=0x7f020263;
        public static final int detail_popup_list_item_bg=0x7f020264;
        public static final int detail_popup_list_item_fg=0x7f020265;
        public static final int detail_popup_share=0x7f020266;
        public static final int detail_rate_comment_background=0x7f020267;
        public static final int detail_rate_comment_normal=0x7f020268;
        public static final int detail_rate_like_false_background=0x7f020269;
        public static final int detail_rate_like_normal=0x7f02026a;
        public static final int detail_rate_like_selected=0x7f02026b;
        public static final int detail_rate_like_true_background=0x7f02026c;
        public static final int detail_rate_tag_negative_bg=0x7f02026d;
        public static final int detail_rate_tag_positive_bg=0x7f02026e;
        public static final int detail_seckill_qstloadfail=0x7f02026f;
        public static final int detail_shop_hl_bg=0x7f020270;
        /**
         * Compared character by character, "hl_bg" beats "hl_green_bg" ('b' < 'g'), and both beat
         * "jhs_" ('h' < 'j'). The order is therefore 0x270, 0x271, 0x272.
         */
        public static final int detail_shop_hl_green_bg=0x7f020271;
        public static final int detail_shop_jhs_hl_bg=0x7f020272;
        public static final int detail_size_chart_dropdown_window_bg=0x7f020273;
        public static final int detail_size_chart_recommend_line_bg=0x7f020274;
        public static final int detail_toast_bg=0x7f020275;
        public static final int detail_video_play=0x7f020276;
        public static final int detail_viewbg_circular_orange=0x7f020277;
        public static final int dialog_error_bt_cs=0x7f020278;
        public static final int down_icon=0x7f020279;
        public static final int download_qrcode=0x7f02027a;
        public static final int downloading=0x7f02027b;
        public static final int drawer_shadow=0x7f02027c;
        public static final int dropdown_arrow_down_gray=0x7f02027d;
        public static final int dropdown_arrow_up_blue=0x7f02027e;
        public static final int edittext_clear_btn=0x7f02027f;
        public static final int email=0x7f020280;
        public static final int empty_img=0x7f020281;
        public static final int error_network=0x7f020282;
        public static final int error_no_message=0x7f020283;
        public static final int error_no_order=0x7f020284;
        public static final int error_search=0x7f020285;
        public static final int express_message_icon=0x7f020286;
        /**
         * Zero-padded three-digit names keep text order equal to numeric order. As a result, f0NN
         * equals 0x7f020287 + (NN - 1) for NN from 1 to 99. f001 in decimal is 2130838151.
         */
        public static final int f001=0x7f020287;
        public static final int f002=0x7f020288;
        public static final int f003=0x7f020289;
        public static final int f004=0x7f02028a;
        public static final int f005=0x7f02028b;
        public static final int f006=0x7f02028c;
        public static final int f007=0x7f02028d;
        public static final int f008=0x7f02028e;
        public static final int f009=0x7f02028f;
        /**
         * Worked check of the formula: f010 = 0x7f020287 + 9 = 0x7f020290, which matches the
         * literal.
         */
        public static final int f010=0x7f020290;
        public static final int f011=0x7f020291;
        public static final int f012=0x7f020292;
        public static final int f013=0x7f020293;
        public static final int f014=0x7f020294;
        public static final int f015=0x7f020295;
        public static final int f016=0x7f020296;
        public static final int f017=0x7f020297;
        public static final int f018=0x7f020298;
        public static final int f019=0x7f020299;
        public static final int f020=0x7f02029a;
        public static final int f021=0x7f02029b;
        public static final int f022=0x7f02029c;
        public static final int f023=0x7f02029d;
        public static final int f024=0x7f02029e;
        public static final int f025=0x7f02029f;
        public static final int f026=0x7f0202a0;
        public static final int f027=0x7f0202a1;
        public static final int f028=0x7f0202a2;
        public static final int f029=0x7f0202a3;
        public static final int f030=0x7f0202a4;
        public static final int f031=0x7f0202a5;
        public static final int f032=0x7f0202a6;
        public static final int f033=0x7f0202a7;
        public static final int f034=0x7f0202a8;
        public static final int f035=0x7f0202a9;
        public static final int f036=0x7f0202aa;
        public static final int f037=0x7f0202ab;
        public static final int f038=0x7f0202ac;
        public static final int f039=0x7f0202ad;
        public static final int f040=0x7f0202ae;
        public static final int f041=0x7f0202af;
        public static final int f042=0x7f0202b0;
        public static final int f043=0x7f0202b1;
        public static final int f044=0x7f0202b2;
        public static final int f045=0x7f0202b3;
        public static final int f046=0x7f0202b4;
        public static final int f047=0x7f0202b5;
        public static final int f048=0x7f0202b6;
        public static final int f049=0x7f0202b7;
        /**
         * Midpoint check: f050 = 0x7f020287 + 49, and 49 is 0x31, so the value is 0x7f0202b8.
         */
        public static final int f050=0x7f0202b8;
        public static final int f051=0x7f0202b9;
        public static final int f052=0x7f0202ba;
        public static final int f053=0x7f0202bb;
        public static final int f054=0x7f0202bc;
        public static final int f055=0x7f0202bd;
        public static final int f056=0x7f0202be;
        public static final int f057=0x7f0202bf;
        public static final int f058=0x7f0202c0;
        public static final int f059=0x7f0202c1;
        public static final int f060=0x7f0202c2;
        public static final int f061=0x7f0202c3;
        public static final int f062=0x7f0202c4;
        public static final int f063=0x7f0202c5;
        public static final int f064=0x7f0202c6;
        public static final int f065=0x7f0202c7;
        public static final int f066=0x7f0202c8;
        public static final int f067=0x7f0202c9;
        public static final int f068=0x7f0202ca;
        public static final int f069=0x7f0202cb;
        public static final int f070=0x7f0202cc;
        public static final int f071=0x7f0202cd;
        public static final int f072=0x7f0202ce;
        public static final int f073=0x7f0202cf;
        public static final int f074=0x7f0202d0;
        public static final int f075=0x7f0202d1;
        public static final int f076=0x7f0202d2;
        public static final int f077=0x7f0202d3;
        public static final int f078=0x7f0202d4;
        public static final int f079=0x7f0202d5;
        public static final int f080=0x7f0202d6;
        public static final int f081=0x7f0202d7;
        public static final int f082=0x7f0202d8;
        public static final int f083=0x7f0202d9;
        public static final int f084=0x7f0202da;
        public static final int f085=0x7f0202db;
        public static final int f086=0x7f0202dc;
        public static final int f087=0x7f0202dd;
        public static final int f088=0x7f0202de;
        public static final int f089=0x7f0202df;
        public static final int f090=0x7f0202e0;
        public static final int f091=0x7f0202e1;
        public static final int f092=0x7f0202e2;
        public static final int f093=0x7f0202e3;
        public static final int f094=0x7f0202e4;
        public static final int f095=0x7f0202e5;
        public static final int f096=0x7f0202e6;
        public static final int f097=0x7f0202e7;
        public static final int f098=0x7f0202e8;
        /**
         * End of the run: f099 = 0x7f020287 + 98 = 0x7f0202e9, so the f names cover 99 consecutive
         * values.
         */
        public static final int f099=0x7f0202e9;
        /**
         * Every f0NN name precedes fan because the digit '0' (0x30) sorts below 'a' (0x61).
         */
        public static final int fan=0x7f0202ea;
        public static final int fast_reply=0x7f0202eb;
        public static final int fast_reply_item_bg_pressed=0x7f0202ec;
        public static final int filter_close_normal=0x7f0202ed;
        public static final int filter_close_open=0x7f0202ee;
        public static final int filter_icon_asc=0x7f0202ef;
        public static final int filter_icon_desc=0x7f0202f0;
        public static final int filter_icon_none=0x7f0202f1;
        public static final int filter_normal_arrow=0x7f0202f2;
        public static final int filter_selected_arrow=0x7f0202f3;
        public static final int filter_selected_normal=0x7f0202f4;
        public static final int filter_selected_open=0x7f0202f5;
        public static final int flag_diamond=0x7f0202f6;
        public static final int flybird_bg=0x7f0202f7;
        public static final int flybird_hdpay_btn_txt=0x7f0202f8;
        /**
         * Declared between flybird_hdpay_btn_txt (0x7f0202f8) and friend_item_pressed (0x7f0202f9)
         * in name order, but its value 0x7f020632 lies one past yw_1222 at the end of the
         * consecutive run. Its two neighbours are consecutive with each other, not with it.
         * Position in the file does not give this value; read the literal.
         */
        public static final int fresh_blue=0x7f020632;
        /**
         * Continues the run directly after flybird_hdpay_btn_txt at 0x7f0202f8. The out-of-place
         * value on the line above does not use up a slot in the sequence. It follows fresh_blue by
         * name because "fre" sorts before "fri".
         */
        public static final int friend_item_pressed=0x7f0202f9;
        public static final int friendassistant=0x7f0202fa;
        public static final int gallery_combtn_click=0x7f0202fb;
        public static final int gift_pic=0x7f0202fc;
        public static final int go_home_button=0x7f0202fd;
        public static final int golden_member=0x7f0202fe;
        public static final int gou=0x7f0202ff;
        public static final int gradient_line=0x7f020300;
        public static final int gray_border=0x7f020301;
        public static final int group_detail=0x7f020302;
        /**
         * In each _nm/_on pair, nm precedes on ('n' < 'o'): account 0x303/0x304, cart 0x305/0x306,
         * discover 0x307/0x308 and home 0x309/0x30a. The three guide_icon_ names (0x30b to 0x30d)
         * fall between home and nearby, because 'i' sorts between 'h' and 'n'.
         */
        public static final int guide_account_nm=0x7f020303;
        public static final int guide_account_on=0x7f020304;
        public static final int guide_cart_nm=0x7f020305;
        public static final int guide_cart_on=0x7f020306;
        public static final int guide_discover_nm=0x7f020307;
        public static final int guide_discover_on=0x7f020308;
        public static final int guide_home_nm=0x7f020309;
        public static final int guide_home_on=0x7f02030a;
        public static final int guide_icon_cart=0x7f02030b;
        public static final int guide_icon_profile=0x7f02030c;
        public static final int guide_icon_service_center=0x7f02030d;
        public static final int guide_nearby_nm=0x7f02030e;
        public static final int guide_nearby_on=0x7f02030f;
        public static final int guide_right_background=0x7f020310;
        /**
         * Placed after guide_right_background ('r' < 't'). Its own _nm/_on pair takes 0x311 and
         * 0x312.
         */
        public static final int guide_tfaccount_nm=0x7f020311;
        public static final int guide_tfaccount_on=0x7f020312;
        public static final int head_default=0x7f020313;
        public static final int help=0x7f020314;
        public static final int hide_dot=0x7f020315;
        public static final int history_item_selector=0x7f020316;
        public static final int home_message_unread_flow_bg=0x7f020317;
        public static final int home_message_unread_nums_bg=0x7f020318;
        public static final int home_page_search_background=0x7f020319;
        public static final int home_refresh_bg=0x7f02031a;
        /**
         * The frame numbers differ in width, so text order and numeric order part ways. _1 is
         * 0x31b, then _10 to _15 take 0x31c to 0x321, and only then comes _2 at 0x322, seven past
         * _1. Frame n cannot be computed as _1 + (n - 1); each frame needs its own name.
         */
        public static final int home_refresh_car_animate_1=0x7f02031b;
        public static final int home_refresh_car_animate_10=0x7f02031c;
        public static final int home_refresh_car_animate_11=0x7f02031d;
        public static final int home_refresh_car_animate_12=0x7f02031e;
        public static final int home_refresh_car_animate_13=0x7f02031f;
        public static final int home_refresh_car_animate_14=0x7f020320;
        public static final int home_refresh_car_animate_15=0x7f020321;
        public static final int home_refresh_car_animate_2=0x7f020322;
        public static final int home_refresh_car_animate_3=0x7f020323;
        public static final int home_refresh_car_animate_4=0x7f020324;
        public static final int home_refresh_car_animate_5=0x7f020325;
        public static final int home_refresh_car_animate_6=0x7f020326;
        public static final int home_refresh_car_animate_7=0x7f020327;
        public static final int home_refresh_car_animate_8=0x7f020328;
        public static final int home_refresh_car_animate_9=0x7f020329;
        /**
         * The static name follows all the animate frames because 's' sorts above 'a'. It takes
         * 0x32a, one past animate_9 at 0x329.
         */
        public static final int home_refresh_car_static=0x7f02032a;
        /**
         * The cloud frames use single digits only, so they stay consecutive. cloud_animate_n
         * equals 0x7f02032a + n (1 to 7 gives 0x32b to 0x331), and cloud_static_n equals
         * 0x7f020331 + n (1 to 8 gives 0x332 to 0x339).
         */
        public static final int home_refresh_cloud_animate_1=0x7f02032b;
        public static final int home_refresh_cloud_animate_2=0x7f02032c;
        public static final int home_refresh_cloud_animate_3=0x7f02032d;
        public static final int home_refresh_cloud_animate_4=0x7f02032e;
        public static final int home_refresh_cloud_animate_5=0x7f02032f;
        public static final int home_refresh_cloud_animate_6=0x7f020330;
        public static final int home_refresh_cloud_animate_7=0x7f020331;
        public static final int home_refresh_cloud_static_1=0x7f020332;
        public static final int home_refresh_cloud_static_2=0x7f020333;
        public static final int home_refresh_cloud_static_3=0x7f020334;
        public static final int home_refresh_cloud_static_4=0x7f020335;
        public static final int home_refresh_cloud_static_5=0x7f020336;
        public static final int home_refresh_cloud_static_6=0x7f020337;
        public static final int home_refresh_cloud_static_7=0x7f020338;
        public static final int home_refresh_cloud_static_8=0x7f020339;
        /**
         * The bare name, then _checked, then _normal, all consecutive: 0x33a, 0x33b, 0x33c. The
         * same three-part pattern recurs for message_tab_icon (0x3f8 to 0x3fa), order_tab_icon
         * (0x479 to 0x47b) and profile_tab_icon (0x49d to 0x49f).
         */
        public static final int home_tab_icon=0x7f02033a;
        public static final int home_tab_icon_checked=0x7f02033b;
        public static final int home_tab_icon_normal=0x7f02033c;
        public static final int home_title_bar=0x7f02033d;
        public static final int home_title_bar_background=0x7f02033e;
        public static final int home_title_bar_blur=0x7f02033f;
        public static final int home_title_bar_label=0x7f020340;
        public static final int homepage_tab_selector=0x7f020341;
        public static final int house_pic=0x7f020342;
        public static final int hui=0x7f020343;
        public static final int ic_banner_avatar=0x7f020344;
        public static final int ic_drawer=0x7f020345;
        public static final int ic_flights_discount_picker_loadinge=0x7f020346;
        /**
         * Value 0x7f020347, which is 2130838343 in decimal: the base 2130837504 plus 0x347 (839).
         */
        public static final int ic_launcher=0x7f020347;
        public static final int ic_next=0x7f020348;
        public static final int ic_open_wopc_auth_default=0x7f020349;
        public static final int ic_open_wopc_auth_taobao=0x7f02034a;
        public static final int ic_split_dot=0x7f02034b;
        public static final int ic_sso_alipay_account=0x7f02034c;
        public static final int ic_sso_taobao_account=0x7f02034d;
        /**
         * The ic_taosku_ names sort among the i entries at 0x34e to 0x354. They are well apart
         * from the taosku_ group, which starts at 0x7f02059d, even though the names differ only by
         * the ic_ prefix.
         */
        public static final int ic_taosku_checkbox_locked_selected=0x7f02034e;
        public static final int ic_taosku_checkbox_normal=0x7f02034f;
        public static final int ic_taosku_checkbox_selected=0x7f020350;
        public static final int ic_taosku_empty_tip_taobao=0x7f020351;
        public static final int ic_taosku_empty_tip_taobao_big=0x7f020352;
        public static final int ic_taosku_next=0x7f020353;
        public static final int ic_taosku_roundclose=0x7f020354;
        /**
         * Follows ic_taosku_roundclose because "ic_" sorts below "ico" ('_' 0x5F < 'o' 0x6F). The
         * value 0x7f020355 is 2130838357 in decimal.
         */
        public static final int icon=0x7f020355;
        public static final int icon_add_friends=0x7f020356;
        public static final int icon_camera=0x7f020357;
        public static final int icon_more=0x7f020358;
        public static final int icon_search_little=0x7f020359;
        public static final int icon_switch_off=0x7f02035a;
        public static final int icon_switch_on=0x7f02035b;
        public static final int icon_wangwang=0x7f02035c;
        public static final int ignore_request=0x7f02035d;
        public static final int image_dot_focused=0x7f02035e;
        public static final int image_dot_normal=0x7f02035f;
        /**
         * The bare flags come before their 1-suffixed forms, and normal before selected: normal
         * 0x360, normal1 0x361, selected 0x362, selected1 0x363.
         */
        public static final int image_line_flag_normal=0x7f020360;
        public static final int image_line_flag_normal1=0x7f020361;
        public static final int image_line_flag_selected=0x7f020362;
        public static final int image_line_flag_selected1=0x7f020363;
        public static final int image_load_error_big=0x7f020364;
        public static final int image_unselect=0x7f020365;
        /**
         * The name is kept as written. It is a prefix of indicatior_loading, so it takes the lower
         * value, 0x366, with the loading form at 0x367.
         */
        public static final int indicatior=0x7f020366;
        public static final int indicatior_loading=0x7f020367;
        public static final int indicator_bg_bottom=0x7f020368;
        public static final int indicator_bg_top=0x7f020369;
        public static final int info=0x7f02036a;
        public static final int information_account_status=0x7f02036b;
        public static final int inner=0x7f02036c;
        public static final int input_delete=0x7f02036d;
        public static final int item_bg=0x7f02036e;
        public static final int item_lighter=0x7f02036f;
        public static final int jhs_bg_common_detail_price_countdown=0x7f020370;
        public static final int jhs_bg_fcdp_detail_price_countdown=0x7f020371;
        public static final int jhs_bg_qqjx_detail_price_countdown=0x7f020372;
        /**
         * Start of the keyboard_ group, 0x7f020373 to keyboard_space_src at 0x7f02038b. Many of
         * these names recur with a mini_ prefix from 0x7f020407, and mini_keyboard_bg carries a
         * value from the late 0x63x range.
         */
        public static final int keyboard_item_bg=0x7f020373;
        public static final int keyboard_item_bg_down=0x7f020374;
        public static final int keyboard_key_123_bg=0x7f020375;
        public static final int keyboard_key_bg=0x7f020376;
        public static final int keyboard_key_bg_down=0x7f020377;
        public static final int keyboard_key_bg_normal=0x7f020378;
        public static final int keyboard_key_bg_pressed=0x7f020379;
        /**
         * The bare name first, then _bg, then _down: 0x37a, 0x37b, 0x37c. The
         * mini_keyboard_key_delete trio at 0x409 to 0x40b has the same shape.
         */
        public static final int keyboard_key_delete=0x7f02037a;
        public static final int keyboard_key_delete_bg=0x7f02037b;
        public static final int keyboard_key_delete_down=0x7f02037c;
        public static final int keyboard_key_item_bg_press=0x7f02037d;
        public static final int keyboard_key_num_bg=0x7f02037e;
        public static final int keyboard_key_num_bg_normal=0x7f02037f;
        public static final int keyboard_key_num_bg_pressed=0x7f020380;
        public static final int keyboard_key_ok_bg=0x7f020381;
        public static final int keyboard_key_ok_bg_normal=0x7f020382;
        public static final int keyboard_key_ok_bg_pressed=0x7f020383;
        public static final int keyboard_key_shift_down=0x7f020384;
        public static final int keyboard_key_shift_up=0x7f020385;
        public static final int keyboard_keyback=0x7f020386;
        public static final int keyboard_safe_icon=0x7f020387;
        public static final int keyboard_shape=0x7f020388;
        public static final int keyboard_space=0x7f020389;
        public static final int keyboard_space_down=0x7f02038a;
        public static final int keyboard_space_src=0x7f02038b;
        /**
         * The name is kept as written. It sorts after every keyboard_ name because the sixth
         * characters differ, with 'a' (keyboa) before 'r' (keybor). It takes 0x38c, one past
         * keyboard_space_src.
         */
        public static final int keyborad_show=0x7f02038c;
        public static final int label_down=0x7f02038d;
        public static final int label_up=0x7f02038e;
        public static final int laiwang_activity=0x7f02038f;
        public static final int laiwang_chat=0x7f020390;
        public static final int laiwang_share=0x7f020391;
        public static final int layer_list=0x7f020392;
        public static final int left_audio_animation=0x7f020393;
        public static final int left_span_holder=0x7f020394;
        public static final int light_blue_background_blue_border=0x7f020395;
        /**
         * Another entry whose value is out of step with its position. It sits by name between
         * light_blue_background_blue_border (0x395) and limit_disable (0x396), but holds
         * 0x7f020633, one above fresh_blue's 0x7f020632.
         */
        public static final int light_yellow_bg=0x7f020633;
        public static final int limit_disable=0x7f020396;
        public static final int limit_enable=0x7f020397;
        public static final int limit_icon_double12=0x7f020398;
        public static final int limit_icon_erronetwork_h=0x7f020399;
        /**
         * Both this entry and list_background below have late values, 0x634 and 0x635. They are
         * declared between limit_icon_erronetwork_h (0x399) and list_item_bg (0x39a), which remain
         * consecutive with each other. list_background precedes list_item_bg because 'b' < 'i'.
         */
        public static final int line_seperater=0x7f020634;
        public static final int list_background=0x7f020635;
        public static final int list_item_bg=0x7f02039a;
        public static final int list_transparent_selector=0x7f02039b;
        public static final int listitem_border=0x7f02039c;
        public static final int listitem_border_white=0x7f02039d;
        public static final int listitem_disable_round_selector=0x7f02039e;
        public static final int listitem_gray_selector=0x7f02039f;
        public static final int listitem_normal_round_selector=0x7f0203a0;
        public static final int listitem_pressed_gray_selector=0x7f0203a1;
        public static final int listitem_selector=0x7f0203a2;
        public static final int listview_round_corner_bg=0x7f0203a3;
        public static final int ljcwbg=0x7f0203a4;
        /**
         * The frame numbers here vary in width, so order is by text. loading1 is 0x3a6, loading10
         * to loading19 take 0x3a7 to 0x3b0, and loading2 lands at 0x3b1, eleven past loading1.
         * Code that walks frames has to name each one rather than add an offset to loading1.
         */
        public static final int loading=0x7f0203a5;
        public static final int loading1=0x7f0203a6;
        public static final int loading10=0x7f0203a7;
        public static final int loading11=0x7f0203a8;
        public static final int loading12=0x7f0203a9;
        public static final int loading13=0x7f0203aa;
        public static final int loading14=0x7f0203ab;
        public static final int loading15=0x7f0203ac;
        public static final int loading16=0x7f0203ad;
        public static final int loading17=0x7f0203ae;
        public static final int loading18=0x7f0203af;
        public static final int loading19=0x7f0203b0;
        public static final int loading2=0x7f0203b1;
        public static final int loading20=0x7f0203b2;
        public static final int loading21=0x7f0203b3;
        public static final int loading22=0x7f0203b4;
        public static final int loading23=0x7f0203b5;
        public static final int loading24=0x7f0203b6;
        public static final int loading25=0x7f0203b7;
        public static final int loading26=0x7f0203b8;
        /**
         * loading3 follows loading26 (0x3b8), because after the shared "loading", '2' sorts below
         * '3'. It takes 0x3b9, and loading4 to loading9 continue up to 0x3bf.
         */
        public static final int loading3=0x7f0203b9;
        public static final int loading4=0x7f0203ba;
        public static final int loading5=0x7f0203bb;
        public static final int loading6=0x7f0203bc;
        public static final int loading7=0x7f0203bd;
        public static final int loading8=0x7f0203be;
        public static final int loading9=0x7f0203bf;
        /**
         * The digit forms all precede loading_a_, since digits sort below '_'. The loading_a_
         * frames are ordered as text: 1, 10, 13, 16, 19, 4, 7 at 0x3c0 to 0x3c6. loading_a_dark_
         * uses the same order seven higher (0x3c7 to 0x3cd), and loading_big_ uses it at 0x3d2 to
         * 0x3d8.
         */
        public static final int loading_a_1=0x7f0203c0;
        public static final int loading_a_10=0x7f0203c1;
        public static final int loading_a_13=0x7f0203c2;
        public static final int loading_a_16=0x7f0203c3;
        public static final int loading_a_19=0x7f0203c4;
        public static final int loading_a_4=0x7f0203c5;
        public static final int loading_a_7=0x7f0203c6;
        public static final int loading_a_dark_1=0x7f0203c7;
        public static final int loading_a_dark_10=0x7f0203c8;
        public static final int loading_a_dark_13=0x7f0203c9;
        public static final int loading_a_dark_16=0x7f0203ca;
        public static final int loading_a_dark_19=0x7f0203cb;
        public static final int loading_a_dark_4=0x7f0203cc;
        public static final int loading_a_dark_7=0x7f0203cd;
        /**
         * The suffixes color, dark and light appear in that alphabetical order at 0x3ce to 0x3d0.
         * progress_circle_color, _dark and _light use the same order at 0x4a2 to 0x4a4.
         */
        public static final int loading_b_color=0x7f0203ce;
        public static final int loading_b_dark=0x7f0203cf;
        public static final int loading_b_light=0x7f0203d0;
        public static final int loading_bg=0x7f0203d1;
        public static final int loading_big_1=0x7f0203d2;
        public static final int loading_big_10=0x7f0203d3;
        public static final int loading_big_13=0x7f0203d4;
        public static final int loading_big_16=0x7f0203d5;
        public static final int loading_big_19=0x7f0203d6;
        public static final int loading_big_4=0x7f0203d7;
        public static final int loading_big_7=0x7f0203d8;
        /**
         * The bare name first at 0x3d9, then text order: blue1 0x3da, blue10 0x3db, blue11,
         * blue14, blue15, blue16 and blue19, then blue2 at 0x3e1. blue2 is therefore seven past
         * blue1, and blue5 to blue9 sit at the end, at 0x3e7 to 0x3eb.
         */
        public static final int loading_blue=0x7f0203d9;
        public static final int loading_blue1=0x7f0203da;
        public static final int loading_blue10=0x7f0203db;
        public static final int loading_blue11=0x7f0203dc;
        public static final int loading_blue14=0x7f0203dd;
        public static final int loading_blue15=0x7f0203de;
        public static final int loading_blue16=0x7f0203df;
        public static final int loading_blue19=0x7f0203e0;
        public static final int loading_blue2=0x7f0203e1;
        public static final int loading_blue20=0x7f0203e2;
        public static final int loading_blue23=0x7f0203e3;
        public static final int loading_blue24=0x7f0203e4;
        public static final int loading_blue27=0x7f0203e5;
        public static final int loading_blue28=0x7f0203e6;
        public static final int loading_blue5=0x7f0203e7;
        public static final int loading_blue6=0x7f0203e8;
        public static final int loading_blue7=0x7f0203e9;
        public static final int loading_blue8=0x7f0203ea;
        public static final int loading_blue9=0x7f0203eb;
        public static final int loading_progress=0x7f0203ec;
        public static final int loading_progressbar=0x7f0203ed;
        public static final int local_item_tag_bg=0x7f0203ee;
        public static final int locate_failed=0x7f0203ef;
        public static final int login_register_button=0x7f0203f0;
        public static final int logo_about=0x7f0203f1;
        public static final int logo_about_new=0x7f0203f2;
        public static final int main_search_icon=0x7f0203f3;
        public static final int market_offer_holder=0x7f0203f4;
        public static final int market_price=0x7f0203f5;
        public static final int menu_state=0x7f0203f6;
        public static final int message_picture=0x7f0203f7;
        public static final int message_tab_icon=0x7f0203f8;
        public static final int message_tab_icon_checked=0x7f0203f9;
        public static final int message_tab_icon_normal=0x7f0203fa;
        public static final int messages=0x7f0203fb;
        public static final int mini_arrow=0x7f0203fc;
        public static final int mini_back_bg=0x7f0203fd;
        public static final int mini_bg=0x7f0203fe;
        public static final int mini_btn_switch=0x7f0203ff;
        public static final int mini_card_title_bg=0x7f020400;
        public static final int mini_default_head=0x7f020401;
        public static final int mini_finger=0x7f020402;
        public static final int mini_footer_line=0x7f020403;
        /**
         * Two more late values, 0x7f020636 and 0x7f020637. By name they sit between
         * mini_footer_line (0x403) and mini_icon_fail (0x404), which are consecutive with each
         * other.
         */
        public static final int mini_hdpay_btn_press=0x7f020636;
        public static final int mini_hdpay_dialog_bg=0x7f020637;
        public static final int mini_icon_fail=0x7f020404;
        public static final int mini_icon_ok=0x7f020405;
        public static final int mini_insurance=0x7f020406;
        /**
         * Declared between mini_insurance (0x406) and mini_keyboard_item_bg (0x407), but holds the
         * late value 0x7f020638. The mini_keyboard_ names that follow run consecutively from 0x407
         * to 0x415.
         */
        public static final int mini_keyboard_bg=0x7f020638;
        public static final int mini_keyboard_item_bg=0x7f020407;
        public static final int mini_keyboard_key_bg=0x7f020408;
        public static final int mini_keyboard_key_delete=0x7f020409;
        public static final int mini_keyboard_key_delete_bg=0x7f02040a;
        public static final int mini_keyboard_key_delete_down=0x7f02040b;
        public static final int mini_keyboard_key_item_bg_press=0x7f02040c;
        public static final int mini_keyboard_key_shift_down=0x7f02040d;
        public static final int mini_keyboard_key_shift_up=0x7f02040e;
        public static final int mini_keyboard_shape=0x7f02040f;
        public static final int mini_keyboard_space=0x7f020410;
        public static final int mini_keyboard_space_down=0x7f020411;
        public static final int mini_keyboard_space_src=0x7f020412;
        public static final int mini_keyboard_system=0x7f020413;
        public static final int mini_keyboard_system_normal_hdpi=0x7f020414;
        public static final int mini_keyboard_system_prsdown_hdpi=0x7f020415;
        public static final int mini_keyborad_preview=0x7f020416;
        public static final int mini_list_bottom_mask=0x7f020417;
        public static final int mini_list_coner_bg=0x7f020418;
        /**
         * This entry and mini_page_bg_color take the late values 0x639 and 0x63a. The neighbours
         * on either side, mini_list_coner_bg (0x418) and mini_progress_bar_webview (0x419), are
         * consecutive with each other.
         */
        public static final int mini_list_devider=0x7f020639;
        public static final int mini_page_bg_color=0x7f02063a;
        public static final int mini_progress_bar_webview=0x7f020419;
        public static final int mini_promotion_close=0x7f02041a;
        public static final int mini_safty_code_dialog_bg=0x7f02041b;
        /**
         * mini_web_ sorts before mini_webview_ because '_' is below 'v'. The two
         * mini_web_back_text_ names hold the late values 0x63b and 0x63c, while
         * mini_webview_close_text_selector continues the run at 0x41c.
         */
        public static final int mini_web_back_text_default=0x7f02063b;
        public static final int mini_web_back_text_press=0x7f02063c;
        public static final int mini_webview_close_text_selector=0x7f02041c;
        public static final int mini_widget_toast_bg=0x7f02041d;
        /**
         * Holds 0x7f02063d although it is declared between mini_widget_toast_bg (0x41d) and
         * mmtitle_bg_alpha (0x41e).
         */
        public static final int mini_win_background_draw=0x7f02063d;
        public static final int mmtitle_bg_alpha=0x7f02041e;
        public static final int mobile_icon_help=0x7f02041f;
        public static final int more=0x7f020420;
        public static final int msg_unsent=0x7f020421;
        public static final int msgbg=0x7f020422;
        public static final int mtopsdk_checkcode_button_normal=0x7f020423;
        public static final int mtopsdk_checkcode_logo=0x7f020424;
        public static final int my_alert_bg=0x7f020425;
        /**
         * The my_info_ group spans 0x7f020426 to my_info_talk_ww at 0x7f02043b, which is 0x43b -
         * 0x426 + 1 = 22 consecutive entries.
         */
        public static final int my_info_account_bg=0x7f020426;
        public static final int my_info_icon_about=0x7f020427;
        public static final int my_info_icon_account_agent=0x7f020428;
        public static final int my_info_icon_account_right=0x7f020429;
        public static final int my_info_icon_account_village=0x7f02042a;
        public static final int my_info_icon_address=0x7f02042b;
        public static final int my_info_icon_alipay=0x7f02042c;
        public static final int my_info_icon_cart=0x7f02042d;
        public static final int my_info_icon_feedback=0x7f02042e;
        public static final int my_info_icon_help=0x7f02042f;
        public static final int my_info_icon_packet=0x7f020430;
        public static final int my_info_icon_phone=0x7f020431;
        public static final int my_info_icon_pre_pay=0x7f020432;
        public static final int my_info_icon_pre_receive=0x7f020433;
        public static final int my_info_icon_pre_send=0x7f020434;
        public static final int my_info_icon_refund=0x7f020435;
        public static final int my_info_icon_station=0x7f020436;
        public static final int my_info_icon_village=0x7f020437;
        public static final int my_info_login_bg=0x7f020438;
        public static final int my_info_next=0x7f020439;
        public static final int my_info_talk_phone=0x7f02043a;
        public static final int my_info_talk_ww=0x7f02043b;
        public static final int name_pic=0x7f02043c;
        public static final int navi=0x7f02043d;
        public static final int network_unavailable=0x7f02043e;
        public static final int network_unavailable_white=0x7f02043f;
        public static final int new_order_back_btn_bg=0x7f020440;
        public static final int next=0x7f020441;
        public static final int no_content=0x7f020442;
        public static final int no_search_result=0x7f020443;
        public static final int no_vibration=0x7f020444;
        public static final int nopic=0x7f020445;
        /**
         * Highest value in the table, 0x7f02063e, which is 2130839102 in decimal. It is declared
         * between nopic (0x445) and offline_dot (0x446), which stay consecutive with each other.
         */
        public static final int notification_template_icon_bg=0x7f02063e;
        public static final int offline_dot=0x7f020446;
        public static final int online_dot=0x7f020447;
        /**
         * Start of the order_ group: 0x7f020448 through order_tb_icon_detail_shop at 0x7f02047d,
         * which is 54 entries. The orderlist_ names come after all of them ('_' < 'l') at 0x47e to
         * 0x482.
         */
        public static final int order_address_icon=0x7f020448;
        public static final int order_atm_icon=0x7f020449;
        public static final int order_btn_orange_nor=0x7f02044a;
        public static final int order_btn_orange_press=0x7f02044b;
        public static final int order_btn_public_orange_nor=0x7f02044c;
        public static final int order_btn_public_orange_press=0x7f02044d;
        public static final int order_btn_public_white_nor=0x7f02044e;
        public static final int order_btn_public_white_press=0x7f02044f;
        public static final int order_btn_space=0x7f020450;
        public static final int order_btn_white=0x7f020451;
        public static final int order_btn_white_disable=0x7f020452;
        public static final int order_btn_white_normal=0x7f020453;
        public static final int order_btn_white_pressed=0x7f020454;
        /**
         * Three suffixes in text order, disable, normal, on, give 0x455, 0x456 and 0x457.
         * cart_goods_checkbox elsewhere is a single name, not a set like this.
         */
        public static final int order_checkbox_goods_disable=0x7f020455;
        public static final int order_checkbox_goods_normal=0x7f020456;
        public static final int order_checkbox_goods_on=0x7f020457;
        public static final int order_close_banner=0x7f020458;
        public static final int order_default_goods_bg=0x7f020459;
        public static final int order_detail_address_icon=0x7f02045a;
        public static final int order_detail_logistics_icon=0x7f02045b;
        public static final int order_detail_memo_icon=0x7f02045c;
        public static final int order_detail_phone=0x7f02045d;
        public static final int order_detail_status_icon=0x7f02045e;
        public static final int order_detail_wangwang=0x7f02045f;
        public static final int order_good_icon_bg=0x7f020460;
        public static final int order_group_checkbox=0x7f020461;
        public static final int order_head_arrow=0x7f020462;
        public static final int order_ic_wangwang=0x7f020463;
        public static final int order_icon_orderdetail_logistics=0x7f020464;
        public static final int order_icon_public_arrow_down_a=0x7f020465;
        public static final int order_icon_public_arrow_up_a=0x7f020466;
        public static final int order_item_service_tag=0x7f020467;
        public static final int order_list_other_btn_bg=0x7f020468;
        public static final int order_list_shop_bg=0x7f020469;
        public static final int order_loading_bg=0x7f02046a;
        public static final int order_logistics_icon=0x7f02046b;
        public static final int order_more_down_bg=0x7f02046c;
        public static final int order_more_up_bg=0x7f02046d;
        public static final int order_no_data=0x7f02046e;
        public static final int order_normal_arrow=0x7f02046f;
        public static final int order_phone_icon=0x7f020470;
        public static final int order_rainbow=0x7f020471;
        public static final int order_red_btn_bg=0x7f020472;
        public static final int order_search=0x7f020473;
        public static final int order_search_history_btn_bg=0x7f020474;
        public static final int order_search_history_btn_normal_bg=0x7f020475;
        public static final int order_search_history_btn_press_bg=0x7f020476;
        public static final int order_status_icon=0x7f020477;
        public static final int order_step_btn_red=0x7f020478;
        public static final int order_tab_icon=0x7f020479;
        public static final int order_tab_icon_checked=0x7f02047a;
        public static final int order_tab_icon_normal=0x7f02047b;
        public static final int order_tb_bg_blackbubble_aa=0x7f02047c;
        public static final int order_tb_icon_detail_shop=0x7f02047d;
        public static final int orderlist_btn_public_white_nor=0x7f02047e;
        public static final int orderlist_btn_public_white_press=0x7f02047f;
        public static final int orderlist_detailarrow=0x7f020480;
        public static final int orderlist_icon_public_checkbox_disable_a=0x7f020481;
        public static final int orderlist_other_btn_bg=0x7f020482;
        /**
         * paylogo is a prefix of paylogo_login, so it takes 0x483 and paylogo_login takes 0x484.
         * pcreditpaylogo follows both because "pa" sorts before "pc".
         */
        public static final int paylogo=0x7f020483;
        public static final int paylogo_login=0x7f020484;
        public static final int pcreditpaylogo=0x7f020485;
        /**
         * The name is kept as written. It precedes the personal_ names because "pen" sorts below
         * "per".
         */
        public static final int pensonal_voucher_image=0x7f020486;
        public static final int personal_lace=0x7f020487;
        public static final int personal_shadowbar=0x7f020488;
        public static final int personal_station_bg=0x7f020489;
        public static final int personal_titleimage=0x7f02048a;
        public static final int personal_titleimage_2=0x7f02048b;
        public static final int phone_pic=0x7f02048c;
        public static final int phonepass=0x7f02048d;
        public static final int picture_load=0x7f02048e;
        public static final int plugin_grid_background_with_border=0x7f02048f;
        public static final int plugin_grid_item_normal=0x7f020490;
        public static final int plugin_grid_item_pressed=0x7f020491;
        public static final int plugin_installed=0x7f020492;
        public static final int plugin_not_installed=0x7f020493;
        public static final int plugin_recommend_border=0x7f020494;
        public static final int pop_win_arrow_down_nm=0x7f020495;
        public static final int pop_win_arrow_up_nm=0x7f020496;
        public static final int pop_win_bg=0x7f020497;
        /**
         * The bare item name sorts between bottom and middle ("i" lies between "b" and "m"):
         * bottom_item_bg 0x498, item_bg 0x499, middle_item_bg 0x49a, top_item_bg 0x49b.
         */
        public static final int popup_menu_bottom_item_bg=0x7f020498;
        public static final int popup_menu_item_bg=0x7f020499;
        public static final int popup_menu_middle_item_bg=0x7f02049a;
        public static final int popup_menu_top_item_bg=0x7f02049b;
        public static final int product_proto_background=0x7f02049c;
        public static final int profile_tab_icon=0x7f02049d;
        public static final int profile_tab_icon_checked=0x7f02049e;
        public static final int profile_tab_icon_normal=0x7f02049f;
        public static final int progress=0x7f0204a0;
        public static final int progress_bg=0x7f0204a1;
        public static final int progress_circle_color=0x7f0204a2;
        public static final int progress_circle_dark=0x7f0204a3;
        public static final int progress_circle_light=0x7f0204a4;
        public static final int progress_drawable=0x7f0204a5;
        public static final int progress_horizontal_bg=0x7f0204a6;
        public static final int progress_wave=0x7f0204a7;
        public static final int progress_wave_gray=0x7f0204a8;
        public static final int progress_wave_large=0x7f0204a9;
        public static final int progressbar_mini=0x7f0204aa;
        public static final int psts_tab_bg=0x7f0204ab;
        public static final int ptr_rotate_arrow=0x7f0204ac;
        public static final int pull_down_refresh_car=0x7f0204ad;
        public static final int pull_down_refresh_cloud=0x7f0204ae;
        public static final int pull_down_static_cloud=0x7f0204af;
        /**
         * The purchase_ group runs from 0x7f0204b0 to purchase_wheel_center at 0x7f0204c3, which
         * is 20 consecutive entries.
         */
        public static final int purchase_action_bar_back=0x7f0204b0;
        public static final int purchase_back_btn_bg=0x7f0204b1;
        public static final int purchase_checkbox_bg=0x7f0204b2;
        public static final int purchase_confirm_btn_bg=0x7f0204b3;
        public static final int purchase_confirm_text_color=0x7f0204b4;
        public static final int purchase_date_picker_btn_bg=0x7f0204b5;
        public static final int purchase_dialog_btn_bg=0x7f0204b6;
        public static final int purchase_image_border=0x7f0204b7;
        public static final int purchase_input_box=0x7f0204b8;
        public static final int purchase_installment_warning=0x7f0204b9;
        public static final int purchase_item_bg=0x7f0204ba;
        public static final int purchase_link=0x7f0204bb;
        public static final int purchase_progress_bg=0x7f0204bc;
        /**
         * Each side is a bare name followed by _down and _normal: left at 0x4bd to 0x4bf, right at
         * 0x4c0 to 0x4c2. Each right entry is therefore the matching left entry plus 3.
         */
        public static final int purchase_quantity_left=0x7f0204bd;
        public static final int purchase_quantity_left_down=0x7f0204be;
        public static final int purchase_quantity_left_normal=0x7f0204bf;
        public static final int purchase_quantity_right=0x7f0204c0;
        public static final int purchase_quantity_right_down=0x7f0204c1;
        public static final int purchase_quantity_right_normal=0x7f0204c2;
        public static final int purchase_wheel_center=0x7f0204c3;
        public static final int qrcode_share_icon=0x7f0204c4;
        public static final int quarter_item_holder=0x7f0204c5;
        public static final int quote_category_item=0x7f0204c6;
        /**
         * The bare name, then _nm, then _on: 0x4c7, 0x4c8, 0x4c9.
         */
        public static final int radiobutton=0x7f0204c7;
        public static final int radiobutton_nm=0x7f0204c8;
        public static final int radiobutton_on=0x7f0204c9;
        /**
         * In text order, each rate word is followed directly by its _icon form: bad 0x4ca,
         * bad_icon 0x4cb, good 0x4cc, good_icon 0x4cd. rate_mid (0x4ce) has no _icon neighbour,
         * and the last entry is rate_normal_icon at 0x4cf.
         */
        public static final int rate_bad=0x7f0204ca;
        public static final int rate_bad_icon=0x7f0204cb;
        public static final int rate_good=0x7f0204cc;
        public static final int rate_good_icon=0x7f0204cd;
        public static final int rate_mid=0x7f0204ce;
        public static final int rate_normal_icon=0x7f0204cf;
        public static final int recommend_bg_more=0x7f0204d0;
        public static final int recommend_brand_icon=0x7f0204d1;
        public static final int recommend_cart_btn_bg_selector=0x7f0204d2;
        public static final int recommend_cart_normal_bg=0x7f0204d3;
        public static final int recommend_cart_pressed_bg=0x7f0204d4;
        public static final int recommend_dotted_line=0x7f0204d5;
        public static final int recommend_favor_bg=0x7f0204d6;
        public static final int recommend_favor_state2_bg=0x7f0204d7;
        public static final int recommend_linearlayout=0x7f0204d8;
        public static final int recommend_normal_bg=0x7f0204d9;
        public static final int rectangle_bg=0x7f0204da;
        public static final int red_border=0x7f0204db;
        public static final int refund_good_disable_tv_bg=0x7f0204dc;
        public static final int refund_good_icon_bg=0x7f0204dd;
        public static final int refund_order_btn_orange_nor=0x7f0204de;
        public static final int refund_order_btn_orange_press=0x7f0204df;
        public static final int refund_order_btn_public_white_nor=0x7f0204e0;
        public static final int refund_order_btn_public_white_press=0x7f0204e1;
        public static final int refund_order_list_other_btn_bg=0x7f0204e2;
        public static final int refund_order_list_shop_bg=0x7f0204e3;
        public static final int refund_order_red_btn_bg=0x7f0204e4;
        public static final int remove_blacklist=0x7f0204e5;
        public static final int reply=0x7f0204e6;
        public static final int right_audio_animation=0x7f0204e7;
        public static final int right_holder=0x7f0204e8;
        public static final int room_rating_bar=0x7f0204e9;
        public static final int room_select=0x7f0204ea;
        public static final int room_unselect=0x7f0204eb;
        public static final int round_disable_background=0x7f0204ec;
        public static final int round_rect_gradien=0x7f0204ed;
        /**
         * s_rate_ precedes safe_icon because '_' sorts below 'a'. seller_rate_ repeats the
         * suffixes blue, cap, crown and red at 0x4fe to 0x501, exactly 0x10 (16) above these four.
         */
        public static final int s_rate_blue=0x7f0204ee;
        public static final int s_rate_cap=0x7f0204ef;
        public static final int s_rate_crown=0x7f0204f0;
        public static final int s_rate_red=0x7f0204f1;
        public static final int safe_icon=0x7f0204f2;
        public static final int safemode_fix_btn_bg=0x7f0204f3;
        public static final int scan_pic=0x7f0204f4;
        public static final int scan_pic_home=0x7f0204f5;
        public static final int search_bar_bg=0x7f0204f6;
        public static final int search_bar_bg_grey=0x7f0204f7;
        public static final int search_bar_bg_white=0x7f0204f8;
        public static final int search_icon_grey=0x7f0204f9;
        public static final int search_layout_fragment_background=0x7f0204fa;
        public static final int search_layout_fragment_edit_background=0x7f0204fb;
        public static final int search_suggest_magic_key=0x7f0204fc;
        public static final int selected=0x7f0204fd;
        public static final int seller_rate_blue=0x7f0204fe;
        public static final int seller_rate_cap=0x7f0204ff;
        public static final int seller_rate_crown=0x7f020500;
        public static final int seller_rate_red=0x7f020501;
        public static final int semicircle=0x7f020502;
        public static final int sending_progress=0x7f020503;
        public static final int separator_bottom_background=0x7f020504;
        public static final int service_icon_bus_ticket=0x7f020505;
        public static final int service_icon_city_facilitator=0x7f020506;
        public static final int service_icon_fly_ticket=0x7f020507;
        public static final int service_icon_life_payment=0x7f020508;
        public static final int service_icon_loan_farmer=0x7f020509;
        public static final int service_icon_phone_recharge=0x7f02050a;
        public static final int service_icon_place_holder=0x7f02050b;
        public static final int service_item_background=0x7f02050c;
        public static final int service_item_holder=0x7f02050d;
        public static final int service_logo_free_return=0x7f02050e;
        public static final int service_logo_home_deliver=0x7f02050f;
        public static final int service_logo_national_warranty=0x7f020510;
        public static final int setting_bottom=0x7f020511;
        public static final int setting_mid=0x7f020512;
        public static final int setting_text_color=0x7f020513;
        public static final int setting_top=0x7f020514;
        /**
         * The dw entry comes before the nm entry, giving 0x515 and 0x516.
         */
        public static final int shanchu_dw=0x7f020515;
        public static final int shanchu_nm=0x7f020516;
        public static final int shape_button=0x7f020517;
        public static final int shape_button_click=0x7f020518;
        public static final int shape_button_gray_dw=0x7f020519;
        public static final int shape_button_gray_nm=0x7f02051a;
        public static final int shape_button_green_dw=0x7f02051b;
        public static final int shape_button_green_nm=0x7f02051c;
        public static final int shape_button_limit_disalbe=0x7f02051d;
        public static final int shape_button_limit_enalbe=0x7f02051e;
        /**
         * nor_ names precede normal_ names because, after "nor", '_' (0x5F) beats 'm' (0x6D). The
         * six nor_ entries take 0x51f to 0x524, and the eight normal_ entries follow at 0x525 to
         * 0x52c.
         */
        public static final int shape_button_nor_ds=0x7f02051f;
        public static final int shape_button_nor_dw=0x7f020520;
        public static final int shape_button_nor_gray_ds=0x7f020521;
        public static final int shape_button_nor_gray_dw=0x7f020522;
        public static final int shape_button_nor_gray_nm=0x7f020523;
        public static final int shape_button_nor_nm=0x7f020524;
        public static final int shape_button_normal_ds=0x7f020525;
        public static final int shape_button_normal_dw=0x7f020526;
        public static final int shape_button_normal_gray_ds=0x7f020527;
        public static final int shape_button_normal_gray_dw=0x7f020528;
        public static final int shape_button_normal_gray_nm=0x7f020529;
        public static final int shape_button_normal_green_dw=0x7f02052a;
        public static final int shape_button_normal_green_nm=0x7f02052b;
        public static final int shape_button_normal_nm=0x7f02052c;
        public static final int shape_button_trans_nm=0x7f02052d;
        public static final int shape_edittext_bg_nm=0x7f02052e;
        public static final int shape_navigation_bar_icon=0x7f02052f;
        public static final int shape_navigation_bar_icon_selected=0x7f020530;
        public static final int shape_red_filled_circle=0x7f020531;
        public static final int share_btn_nor=0x7f020532;
        public static final int share_btn_press=0x7f020533;
        public static final int share_copy=0x7f020534;
        public static final int share_sms=0x7f020535;
        public static final int share_weibo=0x7f020536;
        public static final int share_weixin=0x7f020537;
        public static final int share_weixin_pengyou=0x7f020538;
        public static final int sharedata=0x7f020539;
        public static final int sharetao=0x7f02053a;
        /**
         * The bare shop_level is 0x53b, then in text order: _1 0x53c, _10 to _19 at 0x53d to
         * 0x546, _2 at 0x547, _20 at 0x548, and _3 to _9 at 0x549 to 0x54f. _2 is eleven past _1,
         * and _20 sits between _2 and _3.
         */
        public static final int shop_level=0x7f02053b;
        public static final int shop_level_1=0x7f02053c;
        public static final int shop_level_10=0x7f02053d;
        public static final int shop_level_11=0x7f02053e;
        public static final int shop_level_12=0x7f02053f;
        public static final int shop_level_13=0x7f020540;
        public static final int shop_level_14=0x7f020541;
        public static final int shop_level_15=0x7f020542;
        public static final int shop_level_16=0x7f020543;
        public static final int shop_level_17=0x7f020544;
        public static final int shop_level_18=0x7f020545;
        public static final int shop_level_19=0x7f020546;
        public static final int shop_level_2=0x7f020547;
        public static final int shop_level_20=0x7f020548;
        public static final int shop_level_3=0x7f020549;
        public static final int shop_level_4=0x7f02054a;
        public static final int shop_level_5=0x7f02054b;
        public static final int shop_level_6=0x7f02054c;
        public static final int shop_level_7=0x7f02054d;
        public static final int shop_level_8=0x7f02054e;
        public static final int shop_level_9=0x7f02054f;
        public static final int shop_shape_circle_head=0x7f020550;
        public static final int shophead_wangwang_icon=0x7f020551;
        /**
         * sla is a prefix of sla11, so they take 0x552 and 0x553.
         */
        public static final int sla=0x7f020552;
        public static final int sla11=0x7f020553;
        public static final int slogo_hdpi=0x7f020554;
        public static final int spinner_item_bg=0x7f020555;
        public static final int spinner_item_text_color=0x7f020556;
        public static final int spinner_item_text_color_fg=0x7f020557;
        public static final int splash=0x7f020558;
        public static final int split_dot=0x7f020559;
        public static final int splitline_1=0x7f02055a;
        public static final int sso_button_bg_normal=0x7f02055b;
        public static final int sso_button_text_normal=0x7f02055c;
        public static final int sso_shape_button_normal_dw=0x7f02055d;
        public static final int sso_shape_button_normal_nm=0x7f02055e;
        public static final int sso_shape_circle_head_in=0x7f02055f;
        public static final int sso_shape_circle_head_out=0x7f020560;
        public static final int star_bad=0x7f020561;
        public static final int star_good=0x7f020562;
        public static final int star_null=0x7f020563;
        public static final int station_list_radio_selector=0x7f020564;
        public static final int station_radio_click=0x7f020565;
        public static final int station_radio_non=0x7f020566;
        public static final int station_select_distance=0x7f020567;
        public static final int station_select_manager=0x7f020568;
        public static final int station_select_station=0x7f020569;
        /**
         * The bare name at 0x56a, then text order: success1 0x56b, the two-digit names starting
         * with 1 at 0x56c to 0x574, and success2 at 0x575, ten past success1. success20 follows
         * success2 at 0x576, and success3 to success9 close the run at 0x577 to 0x57d.
         */
        public static final int success=0x7f02056a;
        public static final int success1=0x7f02056b;
        public static final int success10=0x7f02056c;
        public static final int success11=0x7f02056d;
        public static final int success12=0x7f02056e;
        public static final int success13=0x7f02056f;
        public static final int success14=0x7f020570;
        public static final int success15=0x7f020571;
        public static final int success17=0x7f020572;
        public static final int success18=0x7f020573;
        public static final int success19=0x7f020574;
        public static final int success2=0x7f020575;
        public static final int success20=0x7f020576;
        public static final int success3=0x7f020577;
        public static final int success4=0x7f020578;
        public static final int success5=0x7f020579;
        public static final int success6=0x7f02057a;
        public static final int success7=0x7f02057b;
        public static final int success8=0x7f02057c;
        public static final int success9=0x7f02057d;
        /**
         * The same text ordering: success_blue 0x57e, success_blue1 0x57f, success_blue10 to 13 at
         * 0x580 to 0x583, then success_blue2 at 0x584, five past success_blue1.
         */
        public static final int success_blue=0x7f02057e;
        public static final int success_blue1=0x7f02057f;
        public static final int success_blue10=0x7f020580;
        public static final int success_blue11=0x7f020581;
        public static final int success_blue12=0x7f020582;
        public static final int success_blue13=0x7f020583;
        public static final int success_blue2=0x7f020584;
        public static final int success_blue3=0x7f020585;
        public static final int success_blue4=0x7f020586;
        public static final int success_blue5=0x7f020587;
        public static final int success_blue6=0x7f020588;
        public static final int success_blue7=0x7f020589;
        public static final int success_blue8=0x7f02058a;
        public static final int success_blue9=0x7f02058b;
        /**
         * success_blue_norepeat precedes success_norepeat because the characters after "success_"
         * differ, with 'b' before 'n'. They take 0x58c and 0x58d.
         */
        public static final int success_blue_norepeat=0x7f02058c;
        public static final int success_norepeat=0x7f02058d;
        public static final int switch_off=0x7f02058e;
        public static final int switch_on=0x7f02058f;
        public static final int tab_icon_service=0x7f020590;
        public static final int tab_icon_service_checked=0x7f020591;
        public static final int tab_service_icon=0x7f020592;
        public static final int tao_mag_icon=0x7f020593;
        public static final int taoapp_icon_alpha0=0x7f020594;
        public static final int taodetail_action_bar_popup_bg=0x7f020595;
        public static final int taodetail_action_bar_popup_selector=0x7f020596;
        public static final int taodetail_action_bar_view_bg=0x7f020597;
        public static final int taodetail_actionbar_bg=0x7f020598;
        public static final int taodetail_core_external_shape_waitview=0x7f020599;
        public static final int taodetail_ic_avatar=0x7f02059a;
        public static final int taodetail_spinner_item_text_color=0x7f02059b;
        public static final int taodetail_waiting=0x7f02059c;
        /**
         * The taosku_ group spans 0x7f02059d to taosku_titleimg_bg at 0x7f0205c1, which is 37
         * entries. It is distinct from the ic_taosku_ names at 0x34e to 0x354.
         */
        public static final int taosku_barcode_arrow=0x7f02059d;
        public static final int taosku_bigimgdesc_bg=0x7f02059e;
        public static final int taosku_bottombar_addtocart_bg=0x7f02059f;
        public static final int taosku_bottombar_confirm_bg=0x7f0205a0;
        public static final int taosku_bottombar_confirm_jhs_bg=0x7f0205a1;
        public static final int taosku_bottombar_confirm_tmall_bg=0x7f0205a2;
        public static final int taosku_bottombar_green_bg=0x7f0205a3;
        public static final int taosku_bottombar_text_fg=0x7f0205a4;
        /**
         * Each button has three names, the bare _bg form followed by normal and pressed: minus at
         * 0x5a5 to 0x5a7, plus at 0x5a8 to 0x5aa.
         */
        public static final int taosku_buynum_minusbtn_bg=0x7f0205a5;
        public static final int taosku_buynum_minusbtn_normal_bg=0x7f0205a6;
        public static final int taosku_buynum_minusbtn_pressed_bg=0x7f0205a7;
        public static final int taosku_buynum_plusbtn_bg=0x7f0205a8;
        public static final int taosku_buynum_plusbtn_normal_bg=0x7f0205a9;
        public static final int taosku_buynum_plusbtn_pressed_bg=0x7f0205aa;
        public static final int taosku_checkbox_bg=0x7f0205ab;
        public static final int taosku_disabled_bg=0x7f0205ac;
        public static final int taosku_line_bg=0x7f0205ad;
        public static final int taosku_list_item_bg=0x7f0205ae;
        public static final int taosku_normal_bg=0x7f0205af;
        public static final int taosku_picture_load=0x7f0205b0;
        public static final int taosku_picture_load_fail=0x7f0205b1;
        public static final int taosku_prop_bg_nor=0x7f0205b2;
        public static final int taosku_prop_disable_bg=0x7f0205b3;
        public static final int taosku_prop_selected_bg=0x7f0205b4;
        public static final int taosku_prop_selected_jhs_bg=0x7f0205b5;
        public static final int taosku_prop_selected_tmall_bg=0x7f0205b6;
        public static final int taosku_service_checkbox_bg=0x7f0205b7;
        public static final int taosku_shop_hl_bg=0x7f0205b8;
        public static final int taosku_sn_btn_bg=0x7f0205b9;
        public static final int taosku_sn_btn_normal_bg=0x7f0205ba;
        public static final int taosku_sn_btn_press_bg=0x7f0205bb;
        public static final int taosku_sn_minus_normal_bg=0x7f0205bc;
        public static final int taosku_sn_minus_press_bg=0x7f0205bd;
        public static final int taosku_sn_num_bg=0x7f0205be;
        public static final int taosku_sn_plus_normal_bg=0x7f0205bf;
        public static final int taosku_sn_plus_press_bg=0x7f0205c0;
        public static final int taosku_titleimg_bg=0x7f0205c1;
        /**
         * The tb_ group runs from 0x7f0205c2 to tb_shadow_overflow at 0x7f0205e3, which is 34
         * entries.
         */
        public static final int tb_bg_actionbar=0x7f0205c2;
        public static final int tb_btn_detail_closecard=0x7f0205c3;
        public static final int tb_btn_detail_closecard_nor=0x7f0205c4;
        public static final int tb_btn_detail_closecard_press=0x7f0205c5;
        public static final int tb_btn_login_orange_normal=0x7f0205c6;
        public static final int tb_btn_login_white_normal=0x7f0205c7;
        public static final int tb_btn_login_white_press=0x7f0205c8;
        public static final int tb_icon_actionbar_back=0x7f0205c9;
        public static final int tb_icon_actionbar_more=0x7f0205ca;
        public static final int tb_icon_actionbar_refresh_48=0x7f0205cb;
        public static final int tb_icon_detail_tmallicon=0x7f0205cc;
        public static final int tb_icon_home_message_icon=0x7f0205cd;
        public static final int tb_icon_home_qrcode_normal=0x7f0205ce;
        public static final int tb_icon_mobg=0x7f0205cf;
        public static final int tb_icon_mobile_empty=0x7f0205d0;
        public static final int tb_icon_more_cart_56=0x7f0205d1;
        public static final int tb_icon_more_home_56=0x7f0205d2;
        public static final int tb_icon_more_msg_56=0x7f0205d3;
        public static final int tb_icon_more_my_56=0x7f0205d4;
        public static final int tb_icon_more_nearby_56=0x7f0205d5;
        public static final int tb_icon_more_servers_56=0x7f0205d6;
        public static final int tb_icon_more_wangwang_56=0x7f0205d7;
        public static final int tb_icon_more_weitao_56=0x7f0205d8;
        public static final int tb_icon_navibar_default_right=0x7f0205d9;
        public static final int tb_icon_order_location=0x7f0205da;
        public static final int tb_icon_orderform_48=0x7f0205db;
        public static final int tb_icon_public_arrow_down_a=0x7f0205dc;
        public static final int tb_icon_public_cart_empty_a=0x7f0205dd;
        public static final int tb_icon_public_shoptype_hk=0x7f0205de;
        public static final int tb_icon_public_shoptype_sm=0x7f0205df;
        public static final int tb_icon_public_shoptype_tmall=0x7f0205e0;
        public static final int tb_icon_public_shoptype_trip=0x7f0205e1;
        public static final int tb_icon_public_shoptype_yy=0x7f0205e2;
        public static final int tb_shadow_overflow=0x7f0205e3;
        public static final int telephone_icon_helpcenter=0x7f0205e4;
        public static final int template_clean_icon=0x7f0205e5;
        public static final int template_year_month_picker_button=0x7f0205e6;
        public static final int template_year_month_picker_down=0x7f0205e7;
        public static final int template_year_month_picker_up=0x7f0205e8;
        public static final int text_1111=0x7f0205e9;
        public static final int text_1111_selected=0x7f0205ea;
        public static final int text_view_border=0x7f0205eb;
        /**
         * tm_ names precede tmall because '_' (0x5F) is below 'a'. So tm_camera_back to
         * tm_user_head take 0x5ec to 0x5ef, tmall is 0x5f0, and tmall_badge_logo is 0x5f1.
         */
        public static final int tm_camera_back=0x7f0205ec;
        public static final int tm_camera_btn=0x7f0205ed;
        public static final int tm_camera_change=0x7f0205ee;
        public static final int tm_user_head=0x7f0205ef;
        public static final int tmall=0x7f0205f0;
        public static final int tmall_badge_logo=0x7f0205f1;
        public static final int toast_background=0x7f0205f2;
        public static final int toast_error=0x7f0205f3;
        public static final int toast_info=0x7f0205f4;
        public static final int toast_success=0x7f0205f5;
        public static final int transaction_message_icon=0x7f0205f6;
        public static final int transparent=0x7f0205f7;
        public static final int tribe_default=0x7f0205f8;
        public static final int tupian_bg=0x7f0205f9;
        public static final int tupian_bg1=0x7f0205fa;
        public static final int tupian_bg_tmall=0x7f0205fb;
        /**
         * uik_ precedes uikit_ because '_' sorts below 'i'. Each group has 11 entries: uik_ at
         * 0x5fc to 0x606 and uikit_ at 0x607 to 0x611.
         */
        public static final int uik_arrow=0x7f0205fc;
        public static final int uik_button_error=0x7f0205fd;
        public static final int uik_error_img=0x7f0205fe;
        public static final int uik_filter_group_dw=0x7f0205ff;
        public static final int uik_filter_group_nm=0x7f020600;
        public static final int uik_icon_selected=0x7f020601;
        public static final int uik_imagesave_btn=0x7f020602;
        public static final int uik_list_logo=0x7f020603;
        public static final int uik_loading_icon=0x7f020604;
        public static final int uik_loading_progress=0x7f020605;
        public static final int uik_shape_waitview=0x7f020606;
        public static final int uikit_button_bg_normal=0x7f020607;
        public static final int uikit_button_text_normal=0x7f020608;
        public static final int uikit_filter_fold=0x7f020609;
        public static final int uikit_filter_unfold_gray=0x7f02060a;
        public static final int uikit_filter_unfold_orange=0x7f02060b;
        public static final int uikit_input_delete=0x7f02060c;
        public static final int uikit_shape_button_normal_ds=0x7f02060d;
        public static final int uikit_shape_button_normal_dw=0x7f02060e;
        public static final int uikit_shape_button_normal_nm=0x7f02060f;
        public static final int uikit_tbsearch_fragment_edit_background=0x7f020610;
        public static final int uikit_tbsearch_search_btn=0x7f020611;
        public static final int unread_dot=0x7f020612;
        public static final int unselected=0x7f020613;
        public static final int update_dot=0x7f020614;
        public static final int validate=0x7f020615;
        public static final int video_player=0x7f020616;
        /**
         * laser sorts before left and right, and bottom before top within each side: laser 0x617,
         * left_bottom 0x618, left_top 0x619, right_bottom 0x61a, right_top 0x61b.
         */
        public static final int viewfinder_laser=0x7f020617;
        public static final int viewfinder_left_bottom=0x7f020618;
        public static final int viewfinder_left_top=0x7f020619;
        public static final int viewfinder_right_bottom=0x7f02061a;
        public static final int viewfinder_right_top=0x7f02061b;
        /**
         * The double underscore is part of the name as written. The seven vpi__tab_ entries run
         * from 0x61c to 0x622.
         */
        public static final int vpi__tab_indicator=0x7f02061c;
        public static final int vpi__tab_selected_focused_holo=0x7f02061d;
        public static final int vpi__tab_selected_holo=0x7f02061e;
        public static final int vpi__tab_selected_pressed_holo=0x7f02061f;
        public static final int vpi__tab_unselected_focused_holo=0x7f020620;
        public static final int vpi__tab_unselected_holo=0x7f020621;
        public static final int vpi__tab_unselected_pressed_holo=0x7f020622;
        public static final int wangwang_icon_help=0x7f020623;
        public static final int wheel_val=0x7f020624;
        public static final int white_background_deep_gray_border_5_radius=0x7f020625;
        public static final int white_background_gray_border=0x7f020626;
        public static final int white_failure=0x7f020627;
        public static final int white_successful=0x7f020628;
        /**
         * The wopc_ names sort among the w entries at 0x629 to 0x62c. ic_open_wopc_auth_default
         * and ic_open_wopc_auth_taobao, which share the word, are at 0x349 and 0x34a.
         */
        public static final int wopc_arrow=0x7f020629;
        public static final int wopc_auth_transfer=0x7f02062a;
        public static final int wopc_background_button_auth=0x7f02062b;
        public static final int wopc_dialog_shape=0x7f02062c;
        /**
         * Shares its suffix with tb_icon_actionbar_refresh_48, but the differing prefix separates
         * them: this one is 0x62d, the tb_ one is 0x5cb.
         */
        public static final int wv_icon_actionbar_refresh_48=0x7f02062d;
        public static final int wx_icon=0x7f02062e;
        public static final int wxshare=0x7f02062f;
        public static final int year=0x7f020630;
        /**
         * Last declared field and last of the consecutive run: 0x7f020631, which is 2130839089 in
         * decimal. Thirteen fields declared earlier hold higher values, 0x7f020632 through
         * 0x7f02063e.
         */
        public static final int yw_1222=0x7f020631;
    }
}
