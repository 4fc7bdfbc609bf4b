/*
 * Supplies fixed int numbers for layouts, view ids, strings, animations, colors, drawables, styles
 * and one attribute array, so other code can name each entry by a field instead of a raw number.
 * Two families of holders sit side by side: the LayoutResources, IdResources and StringResources
 * tables, and the lowercase string, Anim, color, drawable, id, layout, style and styleable tables.
 * Some names appear in both families with equal numbers. Most fields are constant expressions the
 * compiler copies into callers; the rest are blank finals set by static blocks and read at run
 * time. Nothing is computed, and the only run-time work is each static block, which runs once when
 * its class is first initialized.
 */
package unnamed;

/**
 * Holds int constants grouped by kind into nested classes, with no instance state. Each nested
 * class is final and only declares static final ints, so callers read them as
 * AppResources.LayoutResources.x, AppResources.IdResources.x and so on. The outer class is final
 * and declares no members of its own.
 */
public final class AppResources {
    /**
     * Layout numbers listed in name order, with values that rise down the whole list and gaps
     * wherever a number has no name here. Most entries carry their value in the declaration. Ten
     * are blank finals whose values come from the static block at the end of this class, and each
     * of those still lands in the ascending sequence between its neighbours.
     */
    public final static class LayoutResources {
        /**
         * A field with a constant initializer like this is a compile-time constant. javac copies
         * 2130903040 into each class that reads _atm_image_preview, so changing the number here
         * has no effect on an already compiled caller until that caller is rebuilt. Such fields
         * can also appear as case labels in a switch.
         */
        public final static int _atm_image_preview = 2130903040;
        public final static int _atm_image_preview_item = 2130903041;
        /**
         * _atm_talking is 2130903042 and the next entry is 2130903046, so 2130903043 through
         * 2130903045 have no name in this table. Nothing in this class walks the values in
         * sequence, so a gap like this needs no placeholder.
         */
        public final static int _atm_talking = 2130903042;
        public final static int _qrcode_main_activity = 2130903046;
        public final static int _qrcode_result_activity = 2130903047;
        /**
         * The abc_ entries from here through abc_select_dialog_material take every value from
         * 2130903048 to 2130903077 in order, thirty names for thirty numbers. A name inserted into
         * this run without a fresh number would duplicate a neighbour's value.
         */
        public final static int abc_action_bar_title_item = 2130903048;
        public final static int abc_action_bar_up_container = 2130903049;
        public final static int abc_action_bar_view_list_nav_layout = 2130903050;
        public final static int abc_action_menu_item_layout = 2130903051;
        public final static int abc_action_menu_layout = 2130903052;
        public final static int abc_action_mode_bar = 2130903053;
        public final static int abc_action_mode_close_item_material = 2130903054;
        public final static int abc_activity_chooser_view = 2130903055;
        public final static int abc_activity_chooser_view_list_item = 2130903056;
        public final static int abc_alert_dialog_button_bar_material = 2130903057;
        public final static int abc_alert_dialog_material = 2130903058;
        public final static int abc_container_layout = 2130903059;
        public final static int abc_dialog_title_material = 2130903060;
        public final static int abc_expanded_menu_layout = 2130903061;
        public final static int abc_list_menu_item_checkbox = 2130903062;
        public final static int abc_list_menu_item_icon = 2130903063;
        public final static int abc_list_menu_item_layout = 2130903064;
        public final static int abc_list_menu_item_new_tag = 2130903065;
        public final static int abc_list_menu_item_radio = 2130903066;
        public final static int abc_list_menu_item_text_icon = 2130903067;
        public final static int abc_list_menu_item_tip = 2130903068;
        public final static int abc_list_menu_item_tip_nonum = 2130903069;
        public final static int abc_popup_menu_item_layout = 2130903070;
        public final static int abc_screen_content_include = 2130903071;
        public final static int abc_screen_simple = 2130903072;
        public final static int abc_screen_simple_overlay_action_mode = 2130903073;
        public final static int abc_screen_toolbar = 2130903074;
        public final static int abc_search_dropdown_item_icons_2line = 2130903075;
        public final static int abc_search_view = 2130903076;
        public final static int abc_select_dialog_material = 2130903077;
        /**
         * Blank final with no initializer; the static block sets it to 2130903081. That value is
         * not a constant expression, so callers read it from this class at run time instead of
         * inlining it, and reading it forces LayoutResources to initialize first. It also cannot
         * serve as a switch case label or an annotation value.
         */
        public final static int activity_address_completed;
        /**
         * 2130903082 follows the 2130903081 that the static block gives to
         * activity_address_completed, so the ascending order holds across both ways of assigning a
         * value.
         */
        public final static int activity_address_select = 2130903082;
        public final static int activity_atm_select_friend = 2130903084;
        /**
         * Set to 2130903085 in the static block, which fits between activity_atm_select_friend at
         * 2130903084 and activity_main at 2130903087.
         */
        public final static int activity_bind_station;
        public final static int activity_main = 2130903087;
        public final static int activity_navigation_bar = 2130903089;
        public final static int activity_none_station;
        public final static int activity_qrcode = 2130903092;
        public final static int activity_safemode = 2130903093;
        /**
         * The static block gives activity_self_profile_input 2130903094 and activity_station_info
         * 2130903096, and activity_none_station above gets 2130903090. The blank finals in this
         * stretch fill slots between the written values 2130903089, 2130903092, 2130903093 and
         * 2130903099.
         */
        public final static int activity_self_profile_input;
        public final static int activity_station_info;
        public final static int ali_customer_dialog = 2130903099;
        public final static int ali_progress_dialog = 2130903100;
        public final static int atm_account_search = 2130903109;
        public final static int atm_add_contact_send_validation = 2130903110;
        public final static int atm_cloud_message = 2130903111;
        public final static int atm_cloud_pwd_dialog = 2130903112;
        public final static int atm_conversation = 2130903113;
        public final static int atm_conversation_item = 2130903114;
        public final static int atm_fastreply_footview = 2130903115;
        public final static int atm_fastreply_item = 2130903116;
        public final static int atm_focus_trade = 2130903117;
        public final static int atm_focus_trade_item = 2130903118;
        public final static int atm_focus_trade_taobao = 2130903119;
        public final static int atm_friends_group_item = 2130903120;
        public final static int atm_friends_item = 2130903121;
        public final static int atm_friends_search_item = 2130903122;
        public final static int atm_img_preview = 2130903123;
        public final static int atm_img_view = 2130903124;
        public final static int atm_list_item_talk = 2130903125;
        public final static int atm_login = 2130903126;
        public final static int atm_login_state_popup = 2130903127;
        public final static int atm_main_list = 2130903128;
        public final static int atm_profile = 2130903129;
        public final static int atm_profile_self = 2130903130;
        public final static int atm_set = 2130903131;
        public final static int atm_status = 2130903132;
        public final static int atm_sysfrdreq_conversation = 2130903133;
        public final static int atm_sysfrdreq_conversation_item = 2130903134;
        public final static int atm_tab_main = 2130903135;
        public final static int atm_talking_bar = 2130903136;
        public final static int atm_talking_heads_bar = 2130903137;
        public final static int atm_talking_title_bar = 2130903138;
        public final static int atm_talking_title_head = 2130903139;
        public final static int atm_tribe_bulletin = 2130903140;
        public final static int atm_tribe_item = 2130903141;
        public final static int atm_tribe_main = 2130903142;
        public final static int atm_tribe_member_item = 2130903143;
        public final static int atm_tribe_members = 2130903144;
        public final static int atm_tribe_profile = 2130903145;
        public final static int banner_item = 2130903152;
        public final static int barrier_detail_main = 2130903153;
        public final static int base_view_error = 2130903154;
        /**
         * connecterror_layout jumps from 2130903154 to 2130903202, and
         * detention_result_listunit_layout on the next line jumps again to 2130903338. The
         * ascending order is kept; only the spacing is irregular.
         */
        public final static int connecterror_layout = 2130903202;
        public final static int detention_result_listunit_layout = 2130903338;
        public final static int detention_result_view = 2130903339;
        /**
         * Both dialog_ entries are blank finals set to 2130903340 and 2130903341. These slot
         * exactly between detention_result_view at 2130903339 and empty_bg_layout at 2130903343.
         */
        public final static int dialog_address_select;
        public final static int dialog_address_single_select;
        public final static int empty_bg_layout = 2130903343;
        public final static int fragment_address_select = 2130903358;
        public final static int fragment_count_down_text = 2130903364;
        public final static int fragment_html_page = 2130903366;
        public final static int fragment_image_button = 2130903367;
        public final static int fragment_navigation_bar = 2130903373;
        /**
         * Set to 2130903374 by the static block, between fragment_navigation_bar at 2130903373 and
         * fragment_text_title at 2130903377.
         */
        public final static int fragment_self_profile_input;
        public final static int fragment_text_title = 2130903377;
        public final static int gallary_viewpage = 2130903378;
        public final static int golden_member_tag = 2130903379;
        public final static int guide_mask_tip = 2130903380;
        public final static int help_dialog = 2130903381;
        public final static int help_popupwindow = 2130903382;
        public final static int image_preview = 2130903388;
        public final static int image_preview_item = 2130903389;
        public final static int limit_11_view = 2130903401;
        public final static int limit_default_view = 2130903402;
        public final static int list_item_bundle_list = 2130903405;
        /**
         * listitem_station receives 2130903406 in the static block. That is the single value
         * between list_item_bundle_list at 2130903405 and loading_mask_layout at 2130903407, so
         * renumbering it would show up as a gap or a clash in this run.
         */
        public final static int listitem_station;
        public final static int loading_mask_layout = 2130903407;
        public final static int loading_mask_layout_transparent = 2130903408;
        public final static int loading_progress = 2130903409;
        public final static int mtopsdk_checkcode_validate = 2130903416;
        public final static int my_qrcode = 2130903417;
        public final static int navigation_bar_icon = 2130903418;
        public final static int network_unavailable = 2130903419;
        public final static int notification_media_action = 2130903429;
        public final static int notification_media_cancel_action = 2130903430;
        public final static int notification_template_big_media = 2130903431;
        public final static int notification_template_big_media_narrow = 2130903432;
        public final static int notification_template_lines = 2130903433;
        public final static int notification_template_media = 2130903434;
        public final static int notification_template_part_chronometer = 2130903435;
        public final static int notification_template_part_time = 2130903436;
        public final static int progress = 2130903506;
        public final static int search_layout_fragment = 2130903560;
        public final static int select_dialog_item_material = 2130903573;
        public final static int select_dialog_multichoice_material = 2130903574;
        public final static int select_dialog_singlechoice_material = 2130903575;
        public final static int separator = 2130903576;
        /**
         * separator_deep holds 2130903577, and the lowercase layout class below repeats the same
         * number under the same name. Either holder therefore resolves to the same layout, and a
         * change to one must be copied to the other to keep them equal.
         */
        public final static int separator_deep = 2130903577;
        public final static int separator_light = 2130903578;
        public final static int separator_vertical = 2130903579;
        /**
         * Blank final set to 2130903585, between separator_vertical at 2130903579 and
         * support_simple_spinner_dropdown_item at 2130903587.
         */
        public final static int station_list_footer;
        public final static int support_simple_spinner_dropdown_item = 2130903587;
        public final static int tb_copy_guide_dialog = 2130903612;
        public final static int tb_dialog_frame = 2130903613;
        public final static int tb_dialog_item = 2130903614;
        public final static int tb_dialog_list_item_single_choice = 2130903615;
        public final static int tb_dialog_list_item_single_choice_cancel_order = 2130903616;
        public final static int tb_dialog_progress = 2130903617;
        public final static int terms = 2130903630;
        public final static int toast_image_text_tip = 2130903632;
        public final static int ui_command_panel = 2130903635;
        public final static int ui_command_panel_button = 2130903636;
        public final static int ui_no_content_tip = 2130903639;
        public final static int ui_separater_dashline = 2130903640;
        public final static int ui_separater_line = 2130903641;
        public final static int ui_title_alike = 2130903644;
        public final static int ui_view_banner = 2130903645;
        public final static int uik_banner = 2130903646;
        public final static int uik_choice_divider = 2130903647;
        public final static int uik_circular_progress = 2130903648;
        public final static int uik_edit_multiple_choice = 2130903649;
        public final static int uik_error = 2130903650;
        public final static int uik_error_button = 2130903651;
        public final static int uik_filter_tab = 2130903652;
        public final static int uik_fragment_filter = 2130903653;
        public final static int uik_grid_base_item = 2130903654;
        public final static int uik_image_save_choice = 2130903655;
        public final static int uik_image_save_dialog = 2130903656;
        public final static int uik_imageviewer_dialog = 2130903657;
        public final static int uik_list_base_item = 2130903658;
        public final static int uik_listitem_filter_child = 2130903659;
        public final static int uik_listitem_filter_group = 2130903660;
        public final static int uik_newbie_hint_fragment = 2130903661;
        public final static int uik_zoom_image = 2130903662;
        public final static int uik_zoom_page_item = 2130903663;
        public final static int uikit_search_view = 2130903664;
        public final static int view_pull_footer = 2130903668;
        public final static int view_pull_head = 2130903669;
        public final static int view_text_title = 2130903670;
        public final static int viewfinder_taobao = 2130903671;
        public final static int web_activity = 2130903672;
        /**
         * Highest number in this table. Apart from its copy of separator_deep, the lowercase
         * layout class holds numbers from 2130904001 upward.
         */
        public final static int wvfragementcontainer = 2130903677;

        static {
            // Runs once, when LayoutResources is first initialized, and gives each of the ten
            // blank finals its value. Java's definite-assignment rules require exactly one
            // assignment to each of them here, so deleting a line or adding a second assignment
            // stops compilation. No line here reads another field, so the order of lines inside
            // the block changes no result.
            activity_address_completed = 2130903081;
            activity_bind_station = 2130903085;
            activity_none_station = 2130903090;
            activity_self_profile_input = 2130903094;
            activity_station_info = 2130903096;
            dialog_address_select = 2130903340;
            dialog_address_single_select = 2130903341;
            fragment_self_profile_input = 2130903374;
            listitem_station = 2130903406;
            station_list_footer = 2130903585;
        }
    }

    /**
     * View id numbers, all with constant initializers and no static block, so every one is inlined
     * into callers. Entries are sorted by name in character-code order: capitals come before the
     * underscore, and the underscore comes before lowercase letters. That is why ScrollView and
     * the TBDialog_ names precede _atm_ and abc_, and why the values do not rise down the list.
     */
    public final static class IdResources {
        public final static int ScrollView = 2131689930;
        /**
         * The fifteen TBDialog_ ids together use every value from 2131691375 to 2131691389, but in
         * a different order from the names. content_ly is 2131691375, content_coustom 2131691376,
         * icon 2131691377, content_message 2131691378, buttons_bg 2131691379 and buttons_line
         * 2131691380. Then buttons, Cancel, Neutral and OK run from 2131691381 to 2131691384.
         */
        public final static int TBDialog_buttons = 2131691381;
        public final static int TBDialog_buttons_Cancel = 2131691382;
        public final static int TBDialog_buttons_Neutral = 2131691383;
        public final static int TBDialog_buttons_OK = 2131691384;
        public final static int TBDialog_buttons_bg = 2131691379;
        public final static int TBDialog_buttons_line = 2131691380;
        public final static int TBDialog_content_coustom = 2131691376;
        public final static int TBDialog_content_ly = 2131691375;
        public final static int TBDialog_content_message = 2131691378;
        public final static int TBDialog_icon = 2131691377;
        /**
         * The five mobilephone_assistant ids take 2131691385 to 2131691389 in the order base,
         * relative, pic, text1, text2, while the names sort pic before relative.
         */
        public final static int TBDialog_mobilephone_assistant = 2131691385;
        public final static int TBDialog_mobilephone_assistant_pic = 2131691387;
        public final static int TBDialog_mobilephone_assistant_relative = 2131691386;
        public final static int TBDialog_mobilephone_assistant_text1 = 2131691388;
        public final static int TBDialog_mobilephone_assistant_text2 = 2131691389;
        /**
         * The three _atm_talking_ button ids are 2131689623 for send, 2131689624 for left and
         * 2131689626 for right; 2131689625 is not named in this table.
         */
        public final static int _atm_talking_left_button = 2131689624;
        public final static int _atm_talking_right_button = 2131689626;
        public final static int _atm_talking_send_button = 2131689623;
        public final static int abc_fragment_container = 2131689677;
        public final static int account_id = 2131689829;
        public final static int account_type = 2131689904;
        public final static int account_type_text = 2131689908;
        public final static int account_type_title = 2131689905;
        public final static int action0 = 2131690894;
        public final static int action_bar = 2131689689;
        /**
         * action_bar_activity_content, action_bar_spinner, action_menu_divider and
         * action_menu_presenter hold the consecutive values 2131689473 to 2131689476. These are
         * far below the other action_ ids around them, so neighbouring names here need not have
         * neighbouring numbers.
         */
        public final static int action_bar_activity_content = 2131689473;
        public final static int action_bar_container = 2131689688;
        public final static int action_bar_root = 2131689684;
        public final static int action_bar_spinner = 2131689474;
        public final static int action_bar_subtitle = 2131689659;
        public final static int action_bar_title = 2131689658;
        public final static int action_button = 2131690024;
        public final static int action_clear = 2131691542;
        public final static int action_context_bar = 2131689690;
        public final static int action_divider = 2131690898;
        public final static int action_main = 2131691534;
        public final static int action_menu_divider = 2131689475;
        public final static int action_menu_presenter = 2131689476;
        public final static int action_mode_bar = 2131689686;
        public final static int action_mode_bar_stub = 2131689685;
        public final static int action_mode_close_button = 2131689660;
        public final static int action_public_msg = 2131691532;
        public final static int action_service = 2131691535;
        public final static int action_settings = 2131691531;
        public final static int action_ww = 2131691533;
        public final static int action_zone = 2131689737;
        public final static int activity_chooser_view_content = 2131689661;
        public final static int activity_safemode_btn_fix = 2131689754;
        /**
         * activity_safemode_btn_fix is 2131689754 and this entry is 2131689756, so 2131689755 has
         * no name here.
         */
        public final static int activity_safemode_btn_skip = 2131689756;
    }

    /**
     * String numbers sorted by name. Twenty-two entries are blank finals set in the static block
     * at the end of this class; the rest are constants. The values interleave from several
     * separate numeric runs as the names go by, so sorting by value would scatter names that sit
     * together here.
     */
    public final static class StringResources {
        /**
         * The blank finals from address_bind_error_1 to station_distance get their values in the
         * static block. Callers therefore cannot inline them or use them as switch case labels,
         * and the first read of any of them initializes StringResources.
         */
        public final static int address_bind_error_1;
        public final static int address_bind_error_2;
        public final static int address_bind_error_3;
        public final static int address_bind_error_4;
        public final static int address_error_tip;
        public final static int address_modify_station_address;
        public final static int address_no_more_tip;
        public final static int address_none_station;
        public final static int address_none_station_tip;
        public final static int address_save_success;
        public final static int address_scan_station_address;
        public final static int cancel;
        public final static int loc_info_one;
        public final static int near_station_is;
        public final static int no_station;
        public final static int no_station_title;
        public final static int ok;
        public final static int quit_address;
        public final static int station_agency_info;
        public final static int station_distance;
        /**
         * From uik_icon_paint_fill through uikit_search_text the values rise by one per line, from
         * 2131167237 to 2131167333. Every one of these names also appears in the lowercase string
         * class with the same number, so a caller gets the same id from either holder, and a
         * change here has to be repeated there to keep the two in step.
         */
        public final static int uik_icon_paint_fill = 2131167237;
        public final static int uik_icon_pay = 2131167238;
        public final static int uik_icon_people = 2131167239;
        public final static int uik_icon_people_fill = 2131167240;
        public final static int uik_icon_phone = 2131167241;
        public final static int uik_icon_pic = 2131167242;
        public final static int uik_icon_pic_fill = 2131167243;
        public final static int uik_icon_present = 2131167244;
        public final static int uik_icon_present_fill = 2131167245;
        public final static int uik_icon_profile = 2131167246;
        public final static int uik_icon_pull_down = 2131167247;
        public final static int uik_icon_pull_left = 2131167248;
        public final static int uik_icon_pull_right = 2131167249;
        public final static int uik_icon_pull_up = 2131167250;
        public final static int uik_icon_qiang = 2131167251;
        public final static int uik_icon_qr_code = 2131167252;
        public final static int uik_icon_question = 2131167253;
        public final static int uik_icon_question_fill = 2131167254;
        public final static int uik_icon_rank = 2131167255;
        public final static int uik_icon_rank_fill = 2131167256;
        public final static int uik_icon_read = 2131167257;
        public final static int uik_icon_recharge = 2131167258;
        public final static int uik_icon_recharge_fill = 2131167259;
        public final static int uik_icon_redpacket = 2131167260;
        public final static int uik_icon_refresh = 2131167261;
        public final static int uik_icon_refund = 2131167262;
        public final static int uik_icon_remind = 2131167263;
        public final static int uik_icon_repair = 2131167264;
        public final static int uik_icon_repair_fill = 2131167265;
        public final static int uik_icon_repeal = 2131167266;
        public final static int uik_icon_reward = 2131167267;
        public final static int uik_icon_reward_fill = 2131167268;
        public final static int uik_icon_right = 2131167269;
        public final static int uik_icon_round = 2131167270;
        public final static int uik_icon_round_add = 2131167271;
        public final static int uik_icon_round_add_fill = 2131167272;
        public final static int uik_icon_round_check = 2131167273;
        public final static int uik_icon_round_check_fill = 2131167274;
        public final static int uik_icon_round_close = 2131167275;
        public final static int uik_icon_round_close_fill = 2131167276;
        public final static int uik_icon_round_right = 2131167277;
        public final static int uik_icon_round_right_fill = 2131167278;
        public final static int uik_icon_same = 2131167279;
        public final static int uik_icon_same_fill = 2131167280;
        public final static int uik_icon_scan = 2131167281;
        public final static int uik_icon_search = 2131167282;
        public final static int uik_icon_search_list = 2131167283;
        public final static int uik_icon_selection = 2131167284;
        public final static int uik_icon_selection_fill = 2131167285;
        public final static int uik_icon_send = 2131167286;
        public final static int uik_icon_service = 2131167287;
        public final static int uik_icon_service_fill = 2131167288;
        public final static int uik_icon_settings = 2131167289;
        public final static int uik_icon_share = 2131167290;
        public final static int uik_icon_shop = 2131167291;
        public final static int uik_icon_shop_fill = 2131167292;
        public final static int uik_icon_similar = 2131167293;
        public final static int uik_icon_sort = 2131167294;
        public final static int uik_icon_square = 2131167295;
        public final static int uik_icon_square_check = 2131167296;
        public final static int uik_icon_square_check_fill = 2131167297;
        public final static int uik_icon_tag = 2131167298;
        public final static int uik_icon_tag_fill = 2131167299;
        public final static int uik_icon_tao = 2131167300;
        public final static int uik_icon_taoxiaopu = 2131167301;
        public final static int uik_icon_taxi = 2131167302;
        public final static int uik_icon_ticket = 2131167303;
        public final static int uik_icon_time = 2131167304;
        public final static int uik_icon_time_fill = 2131167305;
        public final static int uik_icon_tmall = 2131167306;
        public final static int uik_icon_top = 2131167307;
        public final static int uik_icon_unfold = 2131167308;
        public final static int uik_icon_unlock = 2131167309;
        public final static int uik_icon_upstage = 2131167310;
        public final static int uik_icon_upstage_fill = 2131167311;
        public final static int uik_icon_vip = 2131167312;
        public final static int uik_icon_vip_card = 2131167313;
        public final static int uik_icon_voice = 2131167314;
        public final static int uik_icon_voice_fill = 2131167315;
        public final static int uik_icon_wang = 2131167316;
        public final static int uik_icon_wang_fill = 2131167317;
        public final static int uik_icon_warn = 2131167318;
        public final static int uik_icon_warn_fill = 2131167319;
        public final static int uik_icon_we = 2131167320;
        public final static int uik_icon_we_fill = 2131167321;
        public final static int uik_icon_weibo = 2131167322;
        /**
         * StringResources.uik_icon_wifi holds 2131167323 as a constant, whereas
         * string.uik_icon_wifi gets the same number from a static block. The values match, but
         * only this one is inlined into callers and usable as a case label.
         */
        public final static int uik_icon_wifi = 2131167323;
        public final static int uik_image_load_error = 2131167324;
        public final static int uik_progressText = 2131167325;
        public final static int uik_refresh_arrow = 2131167326;
        public final static int uik_save_image = 2131167327;
        public final static int uik_save_image_fail = 2131167328;
        public final static int uik_save_image_fail_full = 2131167329;
        public final static int uik_save_image_fail_get = 2131167330;
        public final static int uik_save_image_success = 2131167331;
        public final static int uik_see_origin = 2131167332;
        public final static int uikit_search_text = 2131167333;
        /**
         * un_modify_tips and unmodified are set in the static block to 2131167334 and 2131167335,
         * filling the two numbers after uikit_search_text at 2131167333. updata_lephone_text then
         * resumes at 2131167337.
         */
        public final static int un_modify_tips;
        /**
         * ungrouped_friends at 2131166187 starts a run that continues, one number per name,
         * through zip_full at 2131166211: twenty-five names in all. Names from other runs are
         * interleaved between them; for example, units is 2131166188 and update_file_size, a few
         * lines further on, is 2131166189.
         */
        public final static int ungrouped_friends = 2131166187;
        public final static int units = 2131166188;
        public final static int unmodified;
        public final static int updata_lephone_text = 2131167337;
        public final static int updata_shakira_text = 2131167338;
        public final static int update_file_size = 2131166189;
        public final static int update_no_network = 2131167347;
        public final static int update_no_sdcard = 2131167348;
        public final static int update_no_sdcard_space = 2131167349;
        public final static int update_notification_downloading = 2131167350;
        public final static int update_notification_error = 2131167351;
        public final static int update_notification_fail = 2131167352;
        public final static int update_notification_finish = 2131167353;
        public final static int update_notification_start = 2131167354;
        public final static int update_url_invalid = 2131166190;
        public final static int useJinLiApnUriGetter = 2131167356;
        public final static int use_own_lauch_activity = 2131167357;
        public final static int use_plugin = 2131166191;
        /**
         * usedticker_url at 2131165350 opens another run of eleven entries that ends with
         * wx_download_url at 2131165360. Every name in that run ends in _url, _domain or _keyword.
         */
        public final static int usedticker_url = 2131165350;
        public final static int userTrackEnabled = 2131167358;
        public final static int userTrackLoadAssertLib = 2131167359;
        public final static int userTrackLogEnable = 2131167360;
        public final static int user_must_know = 2131166192;
        public final static int user_name = 2131166193;
        public final static int user_password = 2131166194;
        public final static int utdid_url = 2131165351;
        public final static int utdid_url_new_task = 2131167364;
        public final static int version = 2131166195;
        public final static int vibrate_alarm = 2131166196;
        public final static int video_url = 2131167367;
        public final static int view_information = 2131166197;
        public final static int view_pull_footer_hint_normal = 2131166198;
        public final static int view_pull_footer_hint_ready = 2131166199;
        public final static int view_pull_footer_loaded_more = 2131166200;
        public final static int view_pull_footer_loading_more = 2131166201;
        public final static int view_pull_header_hint_loading = 2131166202;
        public final static int view_pull_header_hint_normal = 2131166203;
        public final static int view_pull_header_hint_ready = 2131166204;
        public final static int wangwang_h5_url = 2131165352;
        public final static int wangwang_to = 2131167368;
        public final static int want_to_add_you = 2131166205;
        public final static int wap_buy_url = 2131165353;
        public final static int weapp_url = 2131165354;
        public final static int website = 2131166206;
        public final static int webview_file_chooser_title = 2131167372;
        public final static int weitao_cookie_domain = 2131165355;
        public final static int who_send_msg = 2131166207;
        public final static int wifi_check = 2131166208;
        public final static int wishlist_family_image_url = 2131167373;
        public final static int wishlist_myfamily_h5_url = 2131167374;
        public final static int ww_massage_url = 2131165356;
        public final static int ww_url = 2131165357;
        public final static int ww_url_keyword = 2131165358;
        public final static int wwwap_url_keyword = 2131165359;
        public final static int wx_download_url = 2131165360;
        public final static int yes = 2131166209;
        public final static int your_address_is = 2131167393;
        public final static int your_country = 2131167394;
        public final static int your_detail_address = 2131167395;
        public final static int your_name_is = 2131167396;
        public final static int your_province_city = 2131167397;
        public final static int your_service_center_is = 2131167398;
        public final static int your_town_country = 2131167399;
        /**
         * Highest number in this table, 2131167400. The lowercase string class ends with the same
         * name and the same number.
         */
        public final static int zh_helper_url = 2131167400;
        public final static int zip = 2131166210;
        public final static int zip_full = 2131166211;

        static {
            // Runs once at first initialization of StringResources and assigns each of the
            // twenty-two blank finals exactly once, as the compiler requires for a static final
            // without an initializer. No line here reads another field, so the order of the
            // assignments does not affect any value.
            address_bind_error_1 = 2131166251;
            address_bind_error_2 = 2131166252;
            address_bind_error_3 = 2131166253;
            address_bind_error_4 = 2131166254;
            address_error_tip = 2131166256;
            address_modify_station_address = 2131166258;
            address_no_more_tip = 2131166259;
            address_none_station = 2131166260;
            address_none_station_tip = 2131166261;
            address_save_success = 2131166263;
            address_scan_station_address = 2131166264;
            // cancel gets 2131165564 here, while id.cancel below is 2131689778. A shared name maps
            // to different numbers by kind, so a caller picks the value through the holder, not by
            // the name alone.
            cancel = 2131165564;
            loc_info_one = 2131166647;
            near_station_is = 2131166724;
            no_station = 2131166748;
            no_station_title = 2131166749;
            ok = 2131166767;
            quit_address = 2131166916;
            station_agency_info = 2131167014;
            station_distance = 2131167017;
            un_modify_tips = 2131167334;
            unmodified = 2131167335;
        }
    }

    /**
     * Declared final so it cannot be subclassed. It holds no state of its own, only the nested table
     * of resource IDs.
     */
    // String resource IDs for order, network-error, update, URL and UI icon texts.
    public static final class string {
        /**
         * The eighteen entries from net_error_button through refund_orderlist_change_goods have no
         * initializer, and neither do uik_icon_form and uik_icon_wifi further down. Each is
         * assigned once in the static block, so the first read of any of them initializes this
         * class.
         */
        public static final int net_error_button;
        public static final int net_error_subtips;
        public static final int net_error_tips;
        public static final int order_call_phone_unavailable_tip;
        public static final int order_detail_title;
        public static final int order_more_tv;
        public static final int order_no_order_button;
        public static final int order_no_order_subtips;
        public static final int order_no_order_tips;
        public static final int order_payment_title;
        public static final int order_station_person_info;
        public static final int order_status_notice_normal;
        public static final int order_status_notice_wait_confirm;
        public static final int order_status_notice_wait_send;
        public static final int orderlist_cancle_order_title;
        public static final int orderlist_title_refundorder;
        public static final int orderlist_title_totalorder;
        public static final int refund_orderlist_change_goods;
        /**
         * uik_icon_deliver at 2131167175 begins a run that rises by one per line through
         * uikit_search_text at 2131167333. From uik_icon_paint_fill onward, the names and numbers
         * repeat those in StringResources.
         */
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
        /**
         * Like uik_icon_wifi, this entry has no written value. The static block sets it to
         * 2131167194, the number between uik_icon_footprint at 2131167193 and uik_icon_friend at
         * 2131167195, which keeps the icon run consecutive.
         */
        public static final int uik_icon_form;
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
        /**
         * The static block sets this to 2131167323, so the run from uik_icon_weibo at 2131167322
         * to uik_image_load_error at 2131167324 stays unbroken only through that assignment.
         */
        public static final int uik_icon_wifi;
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
        /**
         * After uikit_search_text the numbers skip 2131167334 to 2131167336 and resume at
         * 2131167337. StringResources names 2131167334 and 2131167335 as un_modify_tips and
         * unmodified, while this class has no name for them.
         */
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
        /**
         * update_success, user_name_agent, user_name_village and warn exist in this holder but not
         * in StringResources, so code that needs them reads them from string.
         */
        public static final int update_success = 2131167355;
        public static final int useJinLiApnUriGetter = 2131167356;
        public static final int use_own_lauch_activity = 2131167357;
        public static final int usedticker_url = 2131165350;
        public static final int userTrackEnabled = 2131167358;
        public static final int userTrackLoadAssertLib = 2131167359;
        public static final int userTrackLogEnable = 2131167360;
        public static final int user_name_agent = 2131167362;
        public static final int user_name_village = 2131167363;
        public static final int utdid_url = 2131165351;
        public static final int utdid_url_new_task = 2131167364;
        public static final int video_url = 2131167367;
        /**
         * The seven view_pull_ entries keep the numbers 2131166198 to 2131166204 they have in
         * StringResources, although the entries around them here come from the 2131167 range.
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
        public static final int warn = 2131167370;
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
        static {
            // Runs once at first initialization of string and assigns each blank final exactly
            // once. Its twenty lines cover the eighteen order and network entries at the top plus
            // uik_icon_form and uik_icon_wifi, which sit mid-run so that the icon numbers stay
            // consecutive.
            net_error_button = 2131166725;
            net_error_subtips = 2131166726;
            net_error_tips = 2131166727;
            order_call_phone_unavailable_tip = 2131166776;
            order_detail_title = 2131166779;
            order_more_tv = 2131166784;
            order_no_order_button = 2131166785;
            order_no_order_subtips = 2131166786;
            order_no_order_tips = 2131166787;
            order_payment_title = 2131166790;
            order_station_person_info = 2131166795;
            order_status_notice_normal = 2131166797;
            order_status_notice_wait_confirm = 2131166798;
            order_status_notice_wait_send = 2131166799;
            orderlist_cancle_order_title = 2131166801;
            orderlist_title_refundorder = 2131166804;
            orderlist_title_totalorder = 2131166805;
            refund_orderlist_change_goods = 2131166928;
            uik_icon_form = 2131167194;
            uik_icon_wifi = 2131167323;
        }
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int add_into_cart = 2131231891;
        public final static int all_rate = 2131232005;
        public final static int bad_rate = 2131232020;
        /**
         * The twenty entries from add_into_cart to shop_description_label rise in value as the
         * names go down, but with wide steps, such as bad_rate at 2131232020 to fair_score at
         * 2131232584.
         */
        public final static int fair_score = 2131232584;
        public final static int good_rate = 2131232643;
        public final static int high_score = 2131232658;
        public final static int low_score = 2131232742;
        public final static int month_sell = 2131232785;
        public final static int no_more_rates = 2131232832;
        public final static int no_rates = 2131232834;
        public final static int normal_rate = 2131232847;
        public final static int order_limit_label = 2131232885;
        public final static int order_now = 2131232894;
        public final static int order_number = 2131232895;
        public final static int price_label = 2131232953;
        public final static int product_end_time = 2131232956;
        public final static int quantity_label = 2131233031;
        public final static int shop_attitude_label = 2131233182;
        public final static int shop_delivery_label = 2131233183;
        public final static int shop_description_label = 2131233184;
    }

    /**
     * push_right_in and push_right_out hold the consecutive values 2130968629 and 2130968630, both
     * constants and so inlined into callers.
     */
    public final static class Anim {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int push_right_in = 2130968629;
        public final static int push_right_out = 2130968630;
    }

    /**
     * A single constant, 2131559108. As with every initialized field here, callers compiled
     * against it keep this number until they are rebuilt.
     */
    public final static class color {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int separator_gray = 2131559108;
    }

    /**
     * next and tmall, 2130838593 and 2130839024, are both constants; nothing in this class relates
     * the two values.
     */
    public final static class drawable {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int next = 2130838593;
        public final static int tmall = 2130839024;
    }

    /**
     * Forty-one of these ids take every number from 2131692254 to 2131692294 in name order, one
     * per line. The others come from lower ranges and sit among them by name: add at 2131689876,
     * cancel at 2131689778, label at 2131689655, and shop_icon and shop_name at 2131689863 and
     * 2131689864.
     */
    public final static class id {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int action_tip = 2131692254;
        public final static int add = 2131689876;
        public final static int add_into_cart = 2131692255;
        public final static int all_rate = 2131692256;
        public final static int back_tip = 2131692257;
        public final static int bad_rate = 2131692258;
        public final static int buyer_icon = 2131692259;
        public final static int buyer_level = 2131692260;
        public final static int buyer_name = 2131692261;
        public final static int cancel = 2131689778;
        public final static int detail_more_action_bar = 2131692262;
        public final static int expiration_date = 2131692263;
        public final static int feedback = 2131690036;
        public final static int feedback_supplement = 2131692264;
        public final static int fragment_stub = 2131692265;
        public final static int good_rate = 2131692266;
        public final static int images_banner = 2131692267;
        public final static int images_indicator = 2131692268;
        public final static int label = 2131689655;
        public final static int normal_rate = 2131692269;
        public final static int number = 2131691340;
        public final static int order_now = 2131692270;
        public final static int order_number_input_container = 2131692271;
        public final static int pic_and_text_detail = 2131692272;
        public final static int product_data = 2131692273;
        public final static int product_icon = 2131692274;
        public final static int product_info = 2131692275;
        public final static int product_location = 2131692276;
        /**
         * product_postage, product_sales and product_price use 2131691575, 2131691576 and
         * 2131691577, so by number sales sits between postage and price, although the names put
         * price before sales.
         */
        public final static int product_postage = 2131691575;
        public final static int product_price = 2131691577;
        public final static int product_sales = 2131691576;
        public final static int product_sku = 2131692277;
        public final static int product_sku_separator = 2131692278;
        public final static int product_title = 2131692279;
        public final static int provider_name = 2131690364;
        public final static int rate_comment = 2131692280;
        public final static int rate_info = 2131692281;
        public final static int rates_zone = 2131692282;
        public final static int scroll_content = 2131690965;
        public final static int select_choices = 2131692283;
        public final static int select_choices_zone = 2131692284;
        public final static int select_title = 2131692285;
        public final static int service_tag = 2131692286;
        public final static int service_tag_separator = 2131692287;
        public final static int shop_attitude_score = 2131692288;
        public final static int shop_delivery_score = 2131692289;
        public final static int shop_description_score = 2131692290;
        public final static int shop_icon = 2131689863;
        public final static int shop_level = 2131692291;
        public final static int shop_name = 2131689864;
        public final static int shop_score = 2131692292;
        public final static int sub = 2131692293;
        public final static int table_content = 2131692294;
    }

    /**
     * The eight biz and fragment entries take 2130904001 to 2130904008 in name order.
     * separator_deep, at 2130903577, is the same number that LayoutResources.separator_deep holds.
     */
    public final static class layout {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int biz_rate_item = 2130904001;
        public final static int fragment_biz_detail_more_page = 2130904002;
        public final static int fragment_biz_detail_order_number = 2130904003;
        public final static int fragment_biz_detail_page = 2130904004;
        public final static int fragment_biz_detail_sku_page = 2130904005;
        public final static int fragment_biz_item_rate = 2130904006;
        public final static int fragment_item_select = 2130904007;
        public final static int fragment_table_info = 2130904008;
        public final static int separator_deep = 2130903577;
    }

    /**
     * Nine constants with the consecutive numbers 2131362721 to 2131362729: six biz_ styles, then
     * shop_score_fair, shop_score_high and shop_score_low. Their numbers follow name order rather
     * than any ranking of the scores.
     */
    public final static class style {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public final static int biz_current_price = 2131362721;
        public final static int biz_current_price_in_sku = 2131362722;
        public final static int biz_detail_more_info = 2131362723;
        public final static int biz_detail_table_key = 2131362724;
        public final static int biz_detail_table_value = 2131362725;
        public final static int biz_old_price = 2131362726;
        public final static int shop_score_fair = 2131362727;
        public final static int shop_score_high = 2131362728;
        public final static int shop_score_low = 2131362729;
    }

    /**
     * Pairs an int array of attribute numbers with index constants into it; each index constant
     * has meaning only against the array whose name it starts with.
     */
    public final static class styleable {
        // Read by BizDetailOrderNumberFragment.onInflate; the attr ids res/values/public.xml pins.
        public final static int[] BizDetailOrderNumberFragment = {2130772938, 2130772939};
        /**
         * Index 0, so BizDetailOrderNumberFragment[BizDetailOrderNumberFragment_default_number]
         * yields 2130772938.
         */
        public final static int BizDetailOrderNumberFragment_default_number = 0;
        /**
         * Index 1, so BizDetailOrderNumberFragment[BizDetailOrderNumberFragment_label] yields
         * 2130772939. Reordering the array without updating these two indices would swap the
         * attribute each one selects.
         */
        public final static int BizDetailOrderNumberFragment_label = 1;
    }
}
