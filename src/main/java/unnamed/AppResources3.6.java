package unnamed;

/**
 * Holds the integer ids that view lookups in the app are keyed by. The class is final, so these
 * constants cannot be extended or overridden by a subclass.
 */
public final class AppResources3 {

    /**
     * Fields are listed alphabetically by name, not by value, so neighbouring lines say nothing
     * about neighbouring numbers. Values are not unique by construction here: any lookup keyed by
     * these ints cannot tell apart two names that share a value, so a new entry must not reuse a
     * number already listed.
     */
    public static final class Id {
        /**
         * A static final int with a constant initializer is a compile-time constant. Javac copies
         * the value into every class that reads it. Changing a number here therefore reaches other
         * classes only when they are recompiled as well. Such fields can also appear as switch
         * case labels.
         */
        public static final int activity_safemode_iv_progress = 2131689755;
        public static final int add_contact_tip = 2131689864;
        /**
         * This field is a blank final, so it must be assigned exactly once while the class
         * initializes. Because it is not a compile-time constant, readers fetch it at run time,
         * and it cannot serve as a switch case label. The same holds for every field here declared
         * without a value.
         */
        public static final int address;
        public static final int address_1;
        public static final int address_1_2_3;
        public static final int address_2;
        public static final int address_3;
        public static final int address_4;
        public static final int address_5;
        public static final int address_select = 2131689722;
        public static final int afterRelease = 2131689583;
        public static final int agent_info;
        public static final int alertTitle = 2131689670;
        public static final int always = 2131689570;
        public static final int appcompat_new_tag = 2131689681;
        public static final int arrow = 2131689892;
        public static final int atm_focus_trade_stub = 2131689866;
        /**
         * The five head ids run downwards: atm_head_0 is 2131689975 and atm_head_4 is 2131689971.
         * An index i therefore maps to atm_head_0 - i. atm_head_0 + 1 gives 2131689976, which is
         * none of the five.
         */
        public static final int atm_head_0 = 2131689975;
        public static final int atm_head_1 = 2131689974;
        public static final int atm_head_2 = 2131689973;
        public static final int atm_head_3 = 2131689972;
        public static final int atm_head_4 = 2131689971;
        public static final int atm_hide = 2131689953;
        public static final int atm_id = 2131689899;
        public static final int atm_id_text = 2131689901;
        public static final int atm_id_title = 2131689900;
        public static final int atm_login = 2131689879;
        public static final int atm_login_cancel = 2131689880;
        public static final int atm_offline = 2131689954;
        public static final int atm_online = 2131689952;
        public static final int atm_running_notification = 2131689945;
        public static final int atm_status = 2131689927;
        public static final int atm_status_check = 2131689929;
        public static final int atm_status_info = 2131689928;
        /**
         * atm_talking_title is 2131689614, atm_talking_heads_bar 615 and atm_talking_title_bar
         * 616. In numeric order the heads bar sits between the two title ids, unlike the
         * alphabetical listing.
         */
        public static final int atm_talking_heads_bar = 2131689615;
        public static final int atm_talking_title = 2131689614;
        public static final int atm_talking_title_bar = 2131689616;
        /**
         * atm_talking_title_head (2131689977) and atm_talking_title_head_unread (2131689978) sit
         * just above the head range but are not part of it. Keep them out of any loop over
         * atm_head_0..4.
         */
        public static final int atm_talking_title_head = 2131689977;
        public static final int atm_talking_title_head_unread = 2131689978;
        public static final int atm_talking_title_head_zone = 2131689970;
        public static final int audio_action_zone = 2131689641;
        public static final int audio_input_zone = 2131689627;
        public static final int audio_record = 2131689644;
        public static final int audio_tip = 2131689628;
        public static final int audio_tip_label = 2131689642;
        public static final int audio_volumn = 2131689643;
        public static final int auth_code_img = 2131689876;
        public static final int auth_code_tip = 2131689875;
        public static final int auth_question = 2131689821;
        /**
         * Among the initialized fields, the smallest value is auto_focus at 2131689477 and the
         * largest is navigation_to_account at 2131691540. Both are positive and below
         * Integer.MAX_VALUE (2147483647), so sums of small offsets within a run cannot overflow.
         */
        public static final int auto_focus = 2131689477;
        public static final int auto_sync_msg = 2131689946;
        public static final int avatar = 2131689849;
        public static final int back = 2131689814;
        public static final int backgroundLayout = 2131691475;
        public static final int badge = 2131689835;
        public static final int banner_container = 2131691463;
        public static final int banner_indicator = 2131691464;
        public static final int banner_pic = 2131690020;
        public static final int bar_1;
        public static final int bar_2;
        public static final int bar_search = 2131691208;
        public static final int barrier_main = 2131690021;
        public static final int beginning = 2131689566;
        public static final int bevel = 2131689564;
        /**
         * main_gallerybig, big_gallery_index and big_gallery are 2131690439, 440 and 441. The
         * alphabetical listing shows big_gallery before big_gallery_index, the opposite of their
         * numeric order.
         */
        public static final int big_gallery = 2131690441;
        public static final int big_gallery_index = 2131690440;
        public static final int bold = 2131689518;
        public static final int bold_italic = 2131689519;
        public static final int bottom = 2131689567;
        public static final int browser_fragment_layout = 2131690662;
        public static final int btn_confirm;
        public static final int btn_confirm_selection;
        public static final int btn_next_step;
        public static final int btn_start_shopping = 2131689721;
        public static final int btn_unread_msg = 2131691199;
        public static final int buffer = 2131689522;
        public static final int butt = 2131689561;
        public static final int buttonPanel = 2131689665;
        public static final int button_dialog = 2131690761;
        public static final int button_icon = 2131691453;
        public static final int button_image = 2131690710;
        public static final int button_label = 2131690711;
        public static final int button_name = 2131691454;
        public static final int button_overflow = 2131689478;
        public static final int buttons = 2131690239;
        public static final int cancel = 2131689778;
        public static final int cancel_action = 2131690895;
        public static final int cancel_btn = 2131689825;
        public static final int center = 2131689568;
        public static final int charCounter = 2131689556;
        public static final int chat_inputtext = 2131689625;
        public static final int chat_inputtext_zone = 2131689622;
        public static final int chat_issue = 2131689630;
        public static final int chat_menu = 2131689621;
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
         * command_button_0..3 are consecutive: 2131691449, 2131691450, 2131691451, 2131691452. So
         * command_button_0 + i is valid only for i from 0 to 3. At i = 4 the sum is 2131691453,
         * which is button_icon.
         */
        public static final int command_button_0 = 2131691449;
        public static final int command_button_1 = 2131691450;
        public static final int command_button_2 = 2131691451;
        public static final int command_button_3 = 2131691452;
        public static final int command_panel = 2131689926;
        /**
         * company_name, company_name_title and company_name_text are 2131689909, 910 and 911:
         * base, title, text in that order. atm_id, atm_id_title and atm_id_text (899, 900, 901)
         * follow the same order, as do self_desc_title and self_desc_text (902, 903). self_desc
         * itself is 2131689819, away from its pair.
         */
        public static final int company_name = 2131689909;
        public static final int company_name_text = 2131689911;
        public static final int company_name_title = 2131689910;
        public static final int confirm;
        public static final int confirm_btn = 2131689824;
        public static final int contact_add_btn = 2131689893;
        public static final int contact_search_btn = 2131689815;
        public static final int contacts = 2131689733;
        public static final int contacts_label = 2131689729;
        public static final int container;
        public static final int content = 2131690001;
        public static final int contentPanel = 2131689671;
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
        public static final int decode = 2131689480;
        public static final int decode_failed = 2131689481;
        public static final int decode_succeeded = 2131689482;
        public static final int decor_content_parent = 2131689687;
        public static final int default_activity_button = 2131689663;
        public static final int delete_all_dialogue = 2131689951;
        public static final int detail_menu_share_id = 2131689483;
        /**
         * detentResultTitle (2131690595) and detentResultValue (2131690596) differ by one.
         * detention_result_List (2131690597) follows them.
         */
        public static final int detentResultTitle = 2131690595;
        public static final int detentResultValue = 2131690596;
        public static final int detention_result_List = 2131690597;
        public static final int determinate = 2131689523;
        /**
         * The dialog ids form one run: dialog_title 2131689772, dialog_content 773, then left, mid
         * and right buttons at 774, 775 and 776. dialog_left_button + 1 is the mid button, but
         * dialog_right_button + 1 (2131689777) is text_progress.
         */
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
        public static final int empty_tip = 2131689732;
        public static final int encode_failed = 2131689486;
        public static final int encode_succeeded = 2131689487;
        public static final int end = 2131689552;
        public static final int end_padder = 2131690902;
        public static final int enter_name;
        public static final int enter_phone;
        public static final int error_button = 2131691471;
        public static final int error_icon = 2131690158;
        public static final int error_layout = 2131689769;
        public static final int error_subTitle = 2131691470;
        public static final int error_text = 2131691468;
        public static final int error_title = 2131691469;
        public static final int error_view = 2131690722;
        public static final int errortext = 2131690237;
        public static final int et_enter_door_num;
        public static final int expand_activities_button = 2131689662;
        public static final int expanded_menu = 2131689678;
        public static final int fast_reply_add_button = 2131689640;
        public static final int fast_reply_container = 2131689638;
        public static final int fast_reply_down_pic = 2131689843;
        public static final int fast_reply_list = 2131689639;
        public static final int fastreply_layout = 2131689839;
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
        public static final int groupList = 2131691477;
        public static final int group_name = 2131689853;
        public static final int group_online_count = 2131689854;
        public static final int group_position = 2131689735;
        public static final int head = 2131689817;
        /**
         * The head_* pull-to-refresh ids are not one run. head_contentLayout is 2131691502,
         * head_tipsTextView 504, head_lastUpdatedTextView 505, head_arrowImageView 506 and
         * head_progressBar 507. No listed field holds 2131691503.
         */
        public static final int head_arrowImageView = 2131691506;
        public static final int head_content = 2131689855;
        public static final int head_contentLayout = 2131691502;
        public static final int head_lastUpdatedTextView = 2131691505;
        public static final int head_progressBar = 2131691507;
        public static final int head_tipsTextView = 2131691504;
        public static final int header;
        public static final int helper = 2131689557;
        public static final int helperWithError = 2131689558;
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
         * hour (2131689589) and minute (2131689590) are adjacent, while hour_label, minute_label
         * and second_label follow at 2131690706, 707 and 708. No plain second id is listed, so
         * code pairing each label with a value id has no partner for second_label.
         */
        public static final int hour = 2131689589;
        public static final int hour_label = 2131690706;
        public static final int icon = 2131689664;
        public static final int ifRoom = 2131689572;
        public static final int ignore_btn = 2131689962;
        public static final int image = 2131689612;
        public static final int image1 = 2131689890;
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
        public static final int info = 2131690901;
        public static final int introduction = 2131690759;
        public static final int italic = 2131689520;
        public static final int iv_name = 2131690848;
        public static final int keep_online = 2131689950;
        public static final int last_step;
        public static final int latest_msg = 2131689837;
        public static final int launch_product_query = 2131689490;
        public static final int left = 2131689550;
        public static final int left_head = 2131689867;
        /**
         * The limit_11_* ids are 2131690817 to 2131690820 in the order icon, progressbar, tip,
         * refresh. empty (2131690821) and limit_default_refresh_view (2131690823) follow, with no
         * listed field at 2131690822.
         */
        public static final int limit_11_icon_view = 2131690817;
        public static final int limit_11_progressbar = 2131690818;
        public static final int limit_11_refresh_view = 2131690820;
        public static final int limit_11_tip_view = 2131690819;
        public static final int limit_default_refresh_view = 2131690823;
        public static final int line = 2131690137;
        public static final int line1 = 2131690059;
        public static final int line3 = 2131690900;
        public static final int list = 2131689734;
        public static final int listLayout = 2131691476;
        public static final int listMode = 2131689528;
        public static final int list_item = 2131689601;
        public static final int list_item_cb_check = 2131690828;
        public static final int list_item_tv_bundle_name = 2131690826;
        public static final int list_item_tv_bundle_size = 2131690827;
        public static final int ll_navigation_tab_layout = 2131690748;
        public static final int locale = 2131689542;
        /**
         * The login_country group is consecutive in this order: base 2131689919, title 920, img
         * 921, text 922. The same base/title/img/text order holds for reg_country at 912 to 915.
         * An offset of +3 from the base reaches the text view in both groups.
         */
        public static final int login_country = 2131689919;
        public static final int login_country_img = 2131689921;
        public static final int login_country_text = 2131689922;
        public static final int login_country_title = 2131689920;
        /**
         * login_loc_time runs base 923, title 924, text 925. This is the base/title/text order,
         * not the base/title/img/text order of login_country, so the text is at +2 here rather
         * than +3.
         */
        public static final int login_loc_time = 2131689923;
        public static final int login_loc_time_text = 2131689925;
        public static final int login_loc_time_title = 2131689924;
        public static final int logout_image = 2131689887;
        public static final int logout_text = 2131689888;
        public static final int ltr = 2131689543;
        public static final int main = 2131689828;
        public static final int main_gallerybig = 2131690439;
        public static final int main_radio = 2131689964;
        /**
         * main_radio (2131689964) directly precedes main_radio_btn0..3 (2131689965 to 2131689968).
         * main_radio_btn0 + i is valid only for i from 0 to 3. main_radio_btn3 + 1 is 2131689969,
         * which is test, and main_radio_btn0 - 1 is the container itself.
         */
        public static final int main_radio_btn0 = 2131689965;
        public static final int main_radio_btn1 = 2131689966;
        public static final int main_radio_btn2 = 2131689967;
        public static final int main_radio_btn3 = 2131689968;
        public static final int marquee = 2131689553;
        public static final int mask_layout = 2131690833;
        public static final int mask_layout_transparent = 2131690834;
        public static final int match_parent = 2131689585;
        public static final int match_view = 2131689578;
        public static final int media_actions = 2131690897;
        public static final int member_head = 2131689982;
        public static final int member_name = 2131689983;
        public static final int member_role = 2131689985;
        public static final int member_sign = 2131689984;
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
         * The mtopsdk_* check-code ids run 2131690842 to 2131690846, logo image first and confirm
         * button last. change_checkcode_btn (844) sits between the image view and the input field.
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
        public static final int navigate_to_last_message = 2131689647;
        public static final int navigation_bar_content = 2131689746;
        public static final int navigation_bar_root = 2131689745;
        public static final int navigation_bar_view = 2131689491;
        public static final int navigation_bg = 2131690746;
        public static final int navigation_line = 2131690747;
        /**
         * The navigation_to_* ids run from navigation_to_main 2131691536, through weitao 537,
         * service 538 and cart 539, to navigation_to_account 540. Their numeric order differs from
         * the alphabetical one shown here.
         */
        public static final int navigation_to_account = 2131691540;
        public static final int navigation_to_cart = 2131691539;
        public static final int navigation_to_main = 2131691536;
        public static final int navigation_to_service = 2131691538;
        public static final int navigation_to_weitao = 2131691537;
        public static final int need_alarm = 2131689943;
        public static final int need_auth_tip = 2131689820;
        public static final int need_validate = 2131689942;
        public static final int net_alert_icon = 2131689833;
        public static final int net_alert_toast = 2131689834;
        public static final int net_warn = 2131689832;
        public static final int neterror_popu = 2131690236;
        public static final int never = 2131689573;
        public static final int next = 2131690754;
        public static final int next_step = 2131689723;
        public static final int nick_name = 2131689957;
        public static final int no_content_image = 2131691460;
        public static final int no_content_info = 2131691461;
        public static final int no_content_tip = 2131691459;
        public static final int none = 2131689532;
        public static final int none_station_action = 2131689749;
        public static final int none_station_tip;
        public static final int normal = 2131689521;
        /**
         * offline (2131689795) lies far from offline_state, offline_dot and offline_checked_mark
         * (2131689939 to 941). online_state/online_dot/online/online_checked_mark are 931 to 934,
         * and hide_state/hide_dot/hide/hide_checked_mark are 935 to 938: in those two groups the
         * plain id is state + 2. offline_state + 2 is 941, which is offline_checked_mark, not
         * offline, so that rule must not be applied to this group.
         */
        public static final int offline = 2131689795;
        public static final int offline_checked_mark = 2131689941;
        public static final int offline_dot = 2131689940;
        public static final int offline_state = 2131689939;
        public static final int ok = 2131689861;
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
        public static final int pc_is_online_debug = 2131689949;
        public static final int pc_is_online_debug_layout = 2131689947;
        public static final int people_gender = 2131689898;
        public static final int people_name = 2131689897;
        public static final int pic = 2131689836;
        public static final int price = 2131689850;
        public static final int progress = 2131689613;
        public static final int progress_bar = 2131690781;
        public static final int progress_circular = 2131689492;
        public static final int progress_horizontal = 2131689493;
        public static final int progress_title = 2131690835;
        public static final int progressbar = 2131691487;
        public static final int pwd = 2131689878;
        public static final int pwd_tip = 2131689877;
        public static final int query = 2131689525;
        public static final int quit = 2131689494;
        public static final int radio = 2131689682;
        public static final int rb_service_center_chose;
        public static final int recent_chats = 2131689730;
        public static final int recent_chats_label = 2131689728;
        public static final int rectangle = 2131689580;
        public static final int refresh = 2131690241;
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
        public static final int req_list = 2131689955;
        public static final int req_msg = 2131689959;
        public static final int req_msg_title = 2131689958;
        public static final int restart_preview = 2131689495;
        public static final int result = 2131689657;
        public static final int retry = 2131691462;
        public static final int return_scan_result = 2131689496;
        public static final int right = 2131689551;
        public static final int right_head = 2131689868;
        public static final int right_image;
        public static final int right_image_badge = 2131690757;
        public static final int right_image_content = 2131690755;
        public static final int root = 2131691484;
        public static final int root_layout = 2131689894;
        public static final int round = 2131689562;
        public static final int rtl = 2131689544;
        public static final int safemode_detail = 2131689753;
        public static final int save = 2131689862;
        public static final int scan_container = 2131689656;
        public static final int screen = 2131689538;
        public static final int scroll = 2131689588;
        public static final int scrollIndicatorDown = 2131689675;
        public static final int scrollIndicatorUp = 2131689672;
        public static final int scrollView = 2131689673;
        public static final int scrollerControl = 2131689637;
        public static final int scrollview = 2131689497;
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
        public static final int searchbar = 2131691204;
        public static final int searchbar_inner = 2131691490;
        public static final int searchdoor_tabs = 2131691488;
        public static final int searchedit = 2131691206;
        public static final int second_label = 2131690708;
        public static final int second_message = 2131689826;
        public static final int select_dialog_listview = 2131689703;
        public static final int selected_view = 2131689500;
        public static final int self_desc = 2131689819;
        public static final int self_desc_text = 2131689903;
        public static final int self_desc_title = 2131689902;
        public static final int self_profile_input_area;
        public static final int self_profile_input_area_sepearator = 2131689766;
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
        public static final int src_atop = 2131689539;
        public static final int src_in = 2131689540;
        public static final int src_over = 2131689541;
        public static final int start = 2131689555;
        public static final int station_list;
        public static final int station_name;
        public static final int status_bar_latest_event_content = 2131690896;
        public static final int submit_area = 2131689700;
        public static final int surface_view = 2131689751;
        public static final int sync_progressbar = 2131689830;
        public static final int tabArrow = 2131691473;
        public static final int tabLabel = 2131691472;
        public static final int tabLayout = 2131691474;
        public static final int tabMode = 2131689529;
        public static final int tabhost = 2131689726;
        /**
         * The three tag_for_* ids are consecutive (2131689503 to 505) and sit among the lowest
         * values in the class.
         */
        public static final int tag_for_attach_property = 2131689503;
        public static final int tag_for_binding_data_object = 2131689504;
        public static final int tag_for_view_binding = 2131689505;
        public static final int talk_history_listView = 2131689618;
        public static final int talking_main_layout = 2131689617;
        public static final int tb_dialog_item_txt = 2131691390;
        public static final int tb_progressbardialog_bar = 2131691391;
        public static final int tb_progressbardialog_message = 2131691392;
        public static final int test = 2131689969;
        public static final int text;
        public static final int text2 = 2131690899;
        public static final int textSpacerNoButtons = 2131689674;
        public static final int textView = 2131691203;
        public static final int textView1 = 2131689841;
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
        public static final int title_bar;
        public static final int title_leftbtn = 2131689608;
        public static final int title_right_text_btn = 2131689611;
        public static final int title_rightbtn = 2131689610;
        public static final int title_template = 2131689669;
        public static final int token_tip = 2131689874;
        public static final int top = 2131689569;
        public static final int topPanel = 2131689668;
        public static final int top_fragment_container = 2131689748;
    }
}
