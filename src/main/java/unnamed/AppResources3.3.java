package unnamed;

/**
 * Holder for int id constants, split by kind into nested classes. Every initialized field is a
 * compile-time constant, so Java copies its value into each class that reads it. After changing a
 * value here, recompile every user, or it keeps the old number.
 */
public final class AppResources3 {

    /** String resource ids. */
    public static final class StringResources {
        /**
         * Ids in this run are consecutive: 2131165184 here up to 2131165200 for
         * abc_toolbar_collapse_description, 17 values. The two abc_capital_ entries interrupt the
         * run. Ids are not computed from one another, so a new entry needs its own literal rather
         * than a neighbour plus one.
         */
        public static final int abc_action_bar_home_description = 2131165184;
        public static final int abc_action_bar_home_description_format = 2131165185;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        public static final int abc_action_bar_up_description = 2131165187;
        public static final int abc_action_menu_overflow_description = 2131165188;
        public static final int abc_action_mode_done = 2131165189;
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        public static final int abc_activitychooserview_choose_application = 2131165191;
        /**
         * Declaration order does not follow value order. These two ids are 2131166229 and
         * 2131166230, over a thousand above the 2131165192 that follows. Sorting or moving fields
         * changes no value, but readers should not assume adjacent lines hold adjacent ids.
         */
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
        /**
         * A second consecutive run starts here at 2131165367 and continues to 2131165396 on
         * Shortcut_manage. It resumes at 2131165397 on _atm_enable_cloud_tip and ends at
         * 2131165399. The _atm_ entries between them sit at 2131166220 and up.
         */
        public static final int DND_set = 2131165367;
        public static final int DND_state = 2131165368;
        public static final int DND_state_message = 2131165369;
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
        public static final int RFQ_assistant = 2131165393;
        public static final int RFQ_audit_message = 2131165394;
        public static final int Setting = 2131165395;
        public static final int Shortcut_manage = 2131165396;
        /**
         * A leading underscore is a legal Java identifier start. These _atm_ fields are separate
         * from the atm_ fields further down, so both spellings must be kept exactly as written.
         */
        public static final int _atm_audio_exception = 2131166220;
        public static final int _atm_audio_record_shortly = 2131166221;
        public static final int _atm_audio_record_tip = 2131166222;
        public static final int _atm_click_to_send_url = 2131166223;
        public static final int _atm_enable_cloud_tip = 2131165397;
        public static final int _atm_enable_cloud_tip_title = 2131165398;
        public static final int _atm_error_network = 2131165399;
        public static final int _atm_receive_audio_messge = 2131166224;
        public static final int _atm_receive_image_messge = 2131166225;
        /**
         * The add_ group is not one block of values. add_favorite_url is 2131165202, and
         * add_contact_title begins at 2131165411. add_inquiry_quickreply, declared much later,
         * fills 2131165414 and 2131165415 between add_friends_message and add_into_black_list.
         */
        public static final int add_favorite_url = 2131165202;
        public static final int add_contact_title = 2131165411;
        public static final int add_contact_which_in_black_list = 2131165412;
        public static final int add_friends_message = 2131165413;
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
        public static final int bar_text_1 = 2131166298;
        public static final int bar_text_2 = 2131166299;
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
        public static final int cancel;
        public static final int cancel_top = 2131165565;
        public static final int cannot_download = 2131165566;
        public static final int check_update = 2131165567;
        public static final int choose_from_contact = 2131165568;
        public static final int clear_history = 2131165569;
        public static final int click_and_refresh = 2131165570;
        public static final int click_to_retry = 2131166392;
        public static final int close = 2131166394;
        public static final int close_password = 2131165571;
        public static final int close_password_title = 2131165572;
        public static final int close_sync_msg_tip = 2131165573;
        public static final int cmbchina = 2131165235;
        public static final int compat_uik_icon_message = 2131166397;
        public static final int compat_uik_icon_more_vertical = 2131166398;
        public static final int complete_address = 2131166399;
        public static final int confirm = 2131165574;
        /**
         * confirm2 is not derived from confirm. The values are 2131166401 and 2131165574, far
         * apart, so the suffix carries no numeric relation.
         */
        public static final int confirm2 = 2131166401;
        public static final int confirm_back_url_keyword = 2131165236;
        public static final int confirm_delete = 2131165575;
        public static final int confirm_forceupdate_cancel = 2131166403;
        public static final int confirm_forceupdate_install = 2131166404;
        public static final int confirm_install = 2131165576;
        public static final int confirm_install_hint = 2131165577;
        public static final int confirm_install_hint1 = 2131166405;
        public static final int confirm_selection = 2131166411;
        public static final int confirm_service_center_address = 2131166412;
        public static final int confirm_to_know = 2131165578;
        public static final int congrats_complete = 2131166413;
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
        /**
         * Names are used as they stand, including unusual spellings. Any code naming a field must
         * match its exact characters, and a rename breaks every such reference at compile time.
         */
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
        /**
         * Upper-case names here are plain int fields like the rest, not an enum. Code that refers
         * to them by name must match the exact spelling.
         */
        public static final int MIDDLEWARE_CONFIG_PHENIX_DECODER = 2131166217;
        public static final int MIDDLEWARE_CONFIG_UIKIT_DECIDEURL = 2131166218;
        /**
         * Java names are case-sensitive, so Cancel (2131166212) and the lower-case cancel above
         * are two distinct fields. Merging or renaming either one changes which constant callers
         * get.
         */
        public static final int Cancel = 2131166212;
        public static final int CancelNow = 2131166213;
        public static final int DATA_ERROR = 2131166214;
        public static final int ATM_set = 2131165366;
        public static final int Ensure = 2131166215;
        public static final int LoadUrlFromTms = 2131166216;
        public static final int NET_ERROR = 2131166219;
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
        public static final int address_1_2_3_hint = 2131166245;
        public static final int address_1_2_3_title = 2131166246;
        public static final int address_4_hint = 2131166247;
        public static final int address_4_title = 2131166248;
        public static final int address_5_hint = 2131166249;
        public static final int address_5_title = 2131166250;
        public static final int address_bind_error_1;
        public static final int address_bind_error_2;
        public static final int address_bind_error_3;
        public static final int address_bind_error_4;
        public static final int address_completed = 2131166255;
        public static final int address_error_tip;
        public static final int address_input_title = 2131166257;
        public static final int address_modify_station_address;
        public static final int address_no_more_tip;
        public static final int address_none_station;
        public static final int address_none_station_tip;
        public static final int address_save_success;
        public static final int address_scan_station_address;
        public static final int address_select_station = 2131166265;
        public static final int address_select_tip = 2131166266;
        /**
         * Declared after the address_ group, but the values 2131165414 and 2131165415 place these
         * two between add_friends_message (2131165413) and add_into_black_list (2131165416).
         */
        public static final int add_inquiry_quickreply = 2131165414;
        public static final int add_inquiry_quickreply_title = 2131165415;
    }

    /** Style resource ids. */
    public static final class StyleIds {
        /**
         * All style ids lie between 2131362440 and 2131362621. Every string id above is at most
         * 2131166550, so the two classes never share a value. A number alone shows which class it
         * came from.
         */
        public static final int rfq_textview_rightarrow = 2131362507;
        public static final int rfq_title_label = 2131362508;
        public static final int roomRatingBar = 2131362509;
        public static final int safekeyboard_line4 = 2131362510;
        /**
         * The values skip 2131362511 between safekeyboard_line4 (2131362510) and this entry
         * (2131362512). Style ids have gaps, so counting declarations does not give a field's
         * value.
         */
        public static final int setting_checkbox = 2131362512;
        public static final int setting_listitem = 2131362513;
        public static final int setting_listitem_noright = 2131362514;
        public static final int setting_text_style = 2131362515;
        public static final int sharewishlist_dialog = 2131362516;
        /**
         * Another gap: sharewishlist_dialog is 2131362516 and this is 2131362520, leaving three
         * values unused in this class.
         */
        public static final int small_french_grey = 2131362520;
        public static final int small_head_view_style = 2131362521;
        /**
         * The styleMsg fields run from 2131362523 to 2131362530 in declaration order. Entries of
         * one family can still be taken one by one; none is defined as an offset of another.
         */
        public static final int styleMsgRecv = 2131362523;
        public static final int styleMsgSend = 2131362524;
        public static final int styleMsgSmallFontFrom = 2131362525;
        public static final int styleMsgSmallFontTo = 2131362526;
        public static final int styleMsgSystemLogout = 2131362527;
        public static final int styleMsgTime = 2131362528;
        public static final int styleMsgTimeSmallFontFrom = 2131362529;
        public static final int styleMsgTimeSmallFontTo = 2131362530;
        public static final int styleUntrustedUrl = 2131362531;
        public static final int styleUntrustedUrlFrom = 2131362532;
        public static final int styleUntrustedUrlTo = 2131362533;
        public static final int style_address_select_info = 2131362534;
        public static final int style_address_select_info2 = 2131362535;
        public static final int style_address_select_input = 2131362536;
        public static final int style_address_select_title = 2131362537;
        public static final int style_address_select_title2 = 2131362538;
        public static final int style_address_select_zone = 2131362539;
        public static final int style_address_text_normal = 2131362540;
        /**
         * The jump from 2131362540 on style_address_text_normal to 2131362608 here leaves 67
         * values unused in this class.
         */
        public static final int titleMsg = 2131362608;
        public static final int toolLeftButton = 2131362610;
        public static final int toolRightbutton = 2131362611;
        public static final int toolbar = 2131362612;
        public static final int toolbarTitle = 2131362613;
        public static final int top_status_bar = 2131362614;
        public static final int uik_imagesavechoice = 2131362615;
        public static final int uik_imagesavedialog = 2131362616;
        public static final int white14 = 2131362617;
        public static final int white15 = 2131362618;
        public static final int white16 = 2131362619;
        public static final int white18 = 2131362620;
        public static final int zoomLightAnim = 2131362621;
        /**
         * Declared last but holds the smallest style id, 2131362440, below
         * rfq_textview_rightarrow's 2131362507. Do not find the lowest id by reading the first
         * line of the class.
         */
        public static final int dialog3 = 2131362440;
    }
}
