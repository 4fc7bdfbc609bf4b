package com.taobao.cun.bundle.atm;

public final class R {
    public static final class string {
        public static final int ATM_set = 2131230952;

        public static final int DND_set = 2131230953;

        public static final int DND_state = 2131230954;

        public static final int DND_state_message = 2131230955;

        public static final int IMADDCONTACTRESULT_DENYALL = 2131230956;

        public static final int IMADDCONTACTRESULT_FILTMSG = 2131230957;

        public static final int IMADDCONTACTRESULT_FULL = 2131230958;

        public static final int IMADDCONTACTRESULT_FULLTODAY = 2131230959;

        public static final int IMADDCONTACTRESULT_HIGHFRENQ = 2131230960;

        public static final int IMADDCONTACTRESULT_NOID = 2131230961;

        public static final int IMADDCONTACTRESULT_NORIGHT = 2131230962;

        public static final int IMADDCONTACTRESULT_NOTACTIVEID = 2131230963;

        public static final int IMADDCONTACTRESULT_UNKNOWN = 2131230964;

        public static final int IMADDCONTACTRESULT_WAITAUTH = 2131230965;

        public static final int IMADDCONTACTRESULT_WRONGANSWER = 2131230966;

        public static final int LOGIN_FAIL_NEED_AUTH = 2131230967;

        public static final int LOGIN_FAIL_WRONG_AUTH = 2131230968;

        public static final int LOGON_FAIL_COMMON = 2131230969;

        public static final int LOGON_FAIL_ENUID_DISABLED = 2131230970;

        public static final int LOGON_FAIL_INVALIDPWD = 2131230971;

        public static final int LOGON_FAIL_INVALIDPWD_NEEDAUTHCHECK = 2131230972;

        public static final int LOGON_FAIL_INVALIDSERVER = 2131230973;

        public static final int LOGON_FAIL_INVALIDUSER = 2131230974;

        public static final int LOGON_FAIL_INVALID_WANGHAO = 2131230975;

        public static final int LOGON_FAIL_NOT_FIT_SERVER = 2131230976;

        public static final int LOGON_FAIL_UNKNOWN = 2131230977;

        public static final int LOGON_FAIL_WANGHAO_PROHIBITED = 2131230978;

        public static final int RFQ_assistant = 2131230979;

        public static final int RFQ_audit_message = 2131230980;

        public static final int Setting = 2131230981;

        public static final int Shortcut_manage = 2131230982;

        public static final int _atm_enable_cloud_tip = 2131230983;

        public static final int _atm_enable_cloud_tip_title = 2131230984;

        public static final int _atm_error_network = 2131230985;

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

        public static final int about_us = 2131231003;

        public static final int accept_add_rec_friend = 2131231004;

        public static final int account_bind = 2131231005;

        public static final int account_manager = 2131231006;

        public static final int account_manager_bind = 2131231007;

        public static final int account_manager_not_bind = 2131231008;

        public static final int account_profile_title = 2131231009;

        public static final int account_search_full = 2131231010;

        public static final int account_x_yrs = 2131231011;

        public static final int action_settings = 2131231012;

        public static final int add_attachemnt = 2131231013;

        public static final int add_contact_title = 2131231014;

        public static final int add_contact_which_in_black_list = 2131231015;

        public static final int add_friends_message = 2131231016;

        public static final int add_inquiry_quickreply = 2131231017;

        public static final int add_inquiry_quickreply_title = 2131231018;

        public static final int add_into_black_list = 2131231019;

        public static final int add_into_black_list_failed = 2131231020;

        public static final int add_into_black_list_success = 2131231021;

        public static final int add_into_black_list_tip = 2131231022;

        public static final int add_into_black_list_title = 2131231023;

        public static final int add_profile = 2131231024;

        public static final int add_profile_failed = 2131231025;

        public static final int add_succeed = 2131231026;

        public static final int added_profile = 2131231027;

        public static final int added_profile_by_colleague = 2131231028;

        public static final int address = 2131231029;

        public static final int alarm_set = 2131231030;

        public static final int ali_account_alike = 2131231031;

        public static final int ali_account_icbu = 2131231032;

        public static final int ali_account_icbu_hint = 2131231033;

        public static final int ali_account_icbu_hint_for_auth = 2131231034;

        public static final int ali_account_taobao_hint = 2131231035;

        public static final int ali_alike_name = 2131231036;

        public static final int ali_authority_icbu = 2131231037;

        public static final int ali_authority_taobao = 2131231038;

        public static final int ali_authorization = 2131231039;

        public static final int ali_bind_account = 2131231040;

        public static final int ali_china_country_number = 2131231041;

        public static final int ali_customer_forget_password = 2131231042;

        public static final int ali_customer_register = 2131231043;

        public static final int ali_experience_now = 2131231044;

        public static final int ali_icbu_name = 2131231045;

        public static final int ali_icbu_net = 2131231046;

        public static final int ali_icbu_net_address = 2131231047;

        public static final int ali_input_phone_number = 2131231048;

        public static final int ali_introduction_info = 2131231049;

        public static final int ali_introduction_title = 2131231050;

        public static final int ali_login_by_registered_phone = 2131231051;

        public static final int ali_login_forget_pwd = 2131231052;

        public static final int ali_login_help = 2131231053;

        public static final int ali_login_icbu_account_tip = 2131231054;

        public static final int ali_login_taobao_account_tip = 2131231055;

        public static final int ali_mask_introduction_tip = 2131231056;

        public static final int ali_password_error = 2131231057;

        public static final int ali_password_hint = 2131231058;

        public static final int ali_password_hint_for_auth = 2131231059;

        public static final int ali_password_set_hint = 2131231060;

        public static final int ali_phone_verification_tip = 2131231061;

        public static final int ali_please_input_account_and_password = 2131231062;

        public static final int ali_register_input_sms_code = 2131231063;

        public static final int ali_register_phone_input_hint = 2131231064;

        public static final int ali_register_phone_number_tip = 2131231065;

        public static final int ali_register_terms_of_service = 2131231066;

        public static final int ali_registered_phone = 2131231067;

        public static final int ali_registered_phone_tip = 2131231068;

        public static final int ali_send_verification_code_counter = 2131231069;

        public static final int ali_set_password = 2131231070;

        public static final int ali_set_password_tip = 2131231071;

        public static final int ali_switch_account = 2131231072;

        public static final int ali_term_alike = 2131231073;

        public static final int ali_term_taobao = 2131231074;

        public static final int ali_unbind = 2131231075;

        public static final int ali_unbind_account = 2131231076;

        public static final int ali_unbind_account_tip = 2131231077;

        public static final int ali_verification_code_resend = 2131231078;

        public static final int ali_verification_input_hint = 2131231079;

        public static final int ali_verify_pwd_tip = 2131231080;

        public static final int already_copy = 2131231081;

        public static final int already_done = 2131232007;

        public static final int app_about = 2131231082;

        public static final int app_copyright = 2131231083;

        public static final int app_crash = 2131231084;

        public static final int app_judge = 2131231085;

        public static final int app_license = 2131231086;

        public static final int app_name = 2131232013;

        public static final int app_version = 2131231087;

        public static final int appbar_scrolling_view_behavior = 2131232014;

        public static final int assign_to = 2131231088;

        public static final int atm_audio_record_failed = 2131231089;

        public static final int atm_back_login_fail = 2131231090;

        public static final int atm_backgroud_running = 2131231091;

        public static final int atm_cloud_pwd_error = 2131231092;

        public static final int atm_cloud_pwd_verify_error = 2131231093;

        public static final int atm_desc = 2131231094;

        public static final int atm_enter_cloud_pwd = 2131231095;

        public static final int atm_enter_cloud_pwd_title = 2131231096;

        public static final int atm_hide = 2131231097;

        public static final int atm_latest_contact_time = 2131231098;

        public static final int atm_login = 2131231099;

        public static final int atm_logining = 2131231100;

        public static final int atm_logout = 2131231101;

        public static final int atm_name = 2131231102;

        public static final int atm_notification_name = 2131231103;

        public static final int atm_online = 2131231104;

        public static final int atm_open_auto_sync_tip = 2131231105;

        public static final int atm_open_cloud_error = 2131231106;

        public static final int atm_open_cloud_tip = 2131231107;

        public static final int atm_open_cloud_tip_title = 2131231108;

        public static final int atm_product_detail = 2131231109;

        public static final int atm_running_notification = 2131231110;

        public static final int atm_send = 2131231111;

        public static final int atm_service_not_ready = 2131231112;

        public static final int atm_shortcut = 2131231113;

        public static final int atm_status = 2131231114;

        public static final int atm_status_switch = 2131231115;

        public static final int atm_sync_ing = 2131231116;

        public static final int atm_tab_contact = 2131231117;

        public static final int atm_tab_conversation = 2131231118;

        public static final int atm_tab_me = 2131231119;

        public static final int atm_tab_tribe = 2131231120;

        public static final int atm_tribe_accept_invitation = 2131231121;

        public static final int atm_tribe_bulletin = 2131231122;

        public static final int atm_tribe_clear_msg = 2131231123;

        public static final int atm_tribe_clear_msg_tip = 2131231124;

        public static final int atm_tribe_dismiss_info = 2131231125;

        public static final int atm_tribe_invite_info = 2131231126;

        public static final int atm_tribe_kickout_info = 2131231127;

        public static final int atm_tribe_member = 2131231128;

        public static final int atm_tribe_member_host = 2131231129;

        public static final int atm_tribe_member_label = 2131231130;

        public static final int atm_tribe_member_manager = 2131231131;

        public static final int atm_tribe_message_block = 2131231132;

        public static final int atm_tribe_message_receive = 2131231133;

        public static final int atm_tribe_message_receive_silent = 2131231134;

        public static final int atm_tribe_message_setting = 2131231135;

        public static final int atm_tribe_no_bulletin = 2131231136;

        public static final int atm_tribe_profile = 2131231137;

        public static final int atm_tribe_sys_add_member = 2131231138;

        public static final int atm_tribe_sys_del_member = 2131231139;

        public static final int atm_tribe_sys_quit = 2131231140;

        public static final int atm_tribe_unblock_tip = 2131231141;

        public static final int atm_verify_account = 2131231142;

        public static final int auth_conflict = 2131231143;

        public static final int auth_fail = 2131231144;

        public static final int auth_fail_login = 2131231145;

        public static final int auth_login_fail_limit = 2131231146;

        public static final int auth_login_pwd_err = 2131231147;

        public static final int auth_null_member_seq = 2131231148;

        public static final int auto_sync_msg = 2131231149;

        public static final int back = 2131231150;

        public static final int back_to_parent = 2131231151;

        public static final int banner_activity_timeout = 2131232021;

        public static final int banner_set = 2131231152;

        public static final int banner_setting_content = 2131231153;

        public static final int banner_setting_hint = 2131231154;

        public static final int banner_setting_title = 2131231155;

        public static final int black_list = 2131231156;

        public static final int blank = 2131231157;

        public static final int blockedCnt90 = 2131231158;

        public static final int bottom_sheet_behavior = 2131232036;

        public static final int browseProductCnt90 = 2131231159;

        public static final int bs_more = 2131232037;

        public static final int btn_name = 2131232038;

        public static final int btn_done = 2131231160;

        public static final int btn_submit = 2131231161;

        public static final int buyer_90_action = 2131231162;

        public static final int buyer_profiles = 2131231163;

        public static final int buyer_profiles_hint = 2131231164;

        public static final int can_not_chat_yourself = 2131231165;

        public static final int can_not_play_audio = 2131231166;

        public static final int cancel = 2131231167;

        public static final int cancel_top = 2131231168;

        public static final int cannot_download = 2131231169;

        public static final int character_counter_pattern = 2131232160;

        public static final int click_to_retry = 2131232170;

        public static final int check_update = 2131231170;

        public static final int choose_from_contact = 2131231171;

        public static final int clear_history = 2131231172;

        public static final int click_and_refresh = 2131231173;

        public static final int close_password = 2131231174;

        public static final int close_password_title = 2131231175;

        public static final int close_sync_msg_tip = 2131231176;

        public static final int community_gallery_qrcode = 2131232201;

        public static final int community_gallery_save = 2131232202;

        public static final int community_gallery_save_success = 2131232203;

        public static final int community_post_item_comment = 2131232228;

        public static final int community_post_item_favor = 2131232229;

        public static final int community_post_item_read = 2131232230;

        public static final int compat_uik_icon_message = 2131232263;

        public static final int compat_uik_icon_more_vertical = 2131232264;

        public static final int complete_address = 2131232265;

        public static final int confirm = 2131231177;

        public static final int confirm_delete = 2131231178;

        public static final int confirm_install = 2131231179;

        public static final int confirm_install_hint = 2131231180;

        public static final int confirm_to_know = 2131231181;

        public static final int contact_add_msg_title = 2131231182;

        public static final int contact_in_blacklist_tip = 2131231183;

        public static final int contact_limit = 2131231184;

        public static final int contact_list_title = 2131231185;

        public static final int contact_profile_title = 2131231186;

        public static final int contact_way = 2131231187;

        public static final int conversation_title = 2131231188;

        public static final int copy_message = 2131231189;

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

        public static final int day = 2131231190;

        public static final int defalut_desc = 2131231191;

        public static final int delete = 2131231192;

        public static final int delete_all_dialogue = 2131231193;

        public static final int delete_conversation = 2131231194;

        public static final int delete_friend = 2131231195;

        public static final int delete_friend_fail = 2131231196;

        public static final int delete_message = 2131231197;

        public static final int delete_plugin = 2131231198;

        public static final int dialog_verification_code_tip = 2131231199;

        public static final int dlg_loading = 2131232487;

        public static final int dlg_msg_update = 2131231200;

        public static final int dlg_msg_wait = 2131231201;

        public static final int dlg_title_wait = 2131231202;

        public static final int do_search = 2131231203;

        public static final int do_update_app = 2131231204;

        public static final int done = 2131231205;

        public static final int dont_has_address = 2131232489;

        public static final int downlaod_confirm = 2131231206;

        public static final int download_check = 2131231207;

        public static final int email = 2131231209;

        public static final int email_for = 2131231210;

        public static final int email_full = 2131231211;

        public static final int end_time = 2131231212;

        public static final int enquiry = 2131231213;

        public static final int enquiry_assistant = 2131231214;

        public static final int enquiry_detail = 2131231215;

        public static final int enquiry_history = 2131231216;

        public static final int enquiry_reply = 2131231217;

        public static final int ensure = 2131231218;

        public static final int enter_auth_code_error = 2131231219;

        public static final int enter_main = 2131231220;

        public static final int error = 2131231221;

        public static final int error_41X_limit = 2131232509;

        public static final int error_camera_photo_too_large = 2131231222;

        public static final int error_common = 2131232510;

        public static final int error_data = 2131232511;

        public static final int error_file_been_deleted = 2131231223;

        public static final int error_img_exist_large_file = 2131231224;

        public static final int error_img_failed_compress = 2131231225;

        public static final int error_img_size_large_but_can_compress = 2131231226;

        public static final int error_img_size_too_large = 2131231227;

        public static final int error_img_too_many = 2131231228;

        public static final int error_img_unsupport_type = 2131231229;

        public static final int error_input_blank = 2131231230;

        public static final int error_input_login = 2131231231;

        public static final int error_no_camera_app = 2131231232;

        public static final int error_no_network = 2131232513;

        public static final int error_no_sdcard = 2131231233;

        public static final int error_refresh_token = 2131231234;

        public static final int error_session = 2131232514;

        public static final int error_size_too_large = 2131231235;

        public static final int error_talking_to_self = 2131231236;

        public static final int error_too_many_files = 2131231237;

        public static final int error_unsupport_type = 2131231238;

        public static final int event = 2131231239;

        public static final int exit = 2131231240;

        public static final int exit_content = 2131231241;

        public static final int exit_title = 2131231242;

        public static final int fastreply_add = 2131231243;

        public static final int fastreply_confirm = 2131231244;

        public static final int fastreply_default1 = 2131231245;

        public static final int fastreply_default2 = 2131231246;

        public static final int fastreply_default3 = 2131231247;

        public static final int fastreply_delete = 2131231248;

        public static final int fastreply_edit = 2131231249;

        public static final int fastreply_edit_title = 2131231250;

        public static final int fastreply_empty = 2131231251;

        public static final int fastreply_full = 2131231252;

        public static final int fastreply_too_long = 2131231253;

        public static final int fax = 2131231254;

        public static final int fax_full = 2131231255;

        public static final int feedback = 2131231256;

        public static final int feedback_alarm = 2131231257;

        public static final int feedback_choose = 2131231258;

        public static final int feedback_info = 2131231259;

        public static final int feedback_issue_advise = 2131231260;

        public static final int feedback_ok = 2131231261;

        public static final int feedback_sumbit = 2131231262;

        public static final int feedback_type = 2131231263;

        public static final int feedback_type_alarm = 2131231264;

        public static final int feedback_type_other = 2131231265;

        public static final int forget_password = 2131231266;

        public static final int forget_pattern = 2131231267;

        public static final int friend_accept_info = 2131231268;

        public static final int friend_add_info = 2131231269;

        public static final int friend_add_need_answer = 2131231270;

        public static final int friend_verify_info = 2131231271;

        public static final int friends_add_verify_hint = 2131231272;

        public static final int get_account_error = 2131231273;

        public static final int go_main_page = 2131232642;

        public static final int has_add_to_friend = 2131231274;

        public static final int has_ignore = 2131231275;

        public static final int have_unread_msg = 2131231276;

        public static final int hello_world = 2131231277;

        public static final int help = 2131232654;

        public static final int hide = 2131231278;

        public static final int ignore_add_friend = 2131231279;

        public static final int ignore_update = 2131231280;

        public static final int img_folder_num = 2131231281;

        public static final int img_save_fail = 2131231282;

        public static final int img_save_success = 2131231283;

        public static final int img_save_success_to_sdcard = 2131232676;

        public static final int inbox = 2131231284;

        public static final int information = 2131231285;

        public static final int information_account_add_tip = 2131231286;

        public static final int information_detail = 2131231287;

        public static final int information_read_all = 2131231288;

        public static final int information_subscribe = 2131231289;

        public static final int information_unsubscribe = 2131231290;

        public static final int information_unsubscribe_account = 2131231291;

        public static final int input_password = 2131231292;

        public static final int input_password_again = 2131231293;

        public static final int input_password_error = 2131231294;

        public static final int input_password_error_count = 2131231295;

        public static final int inquery_rfq_24hours = 2131231296;

        public static final int inquiry_desc = 2131231297;

        public static final int inquiry_detail_tay = 2131231298;

        public static final int inquiry_hidden = 2131231299;

        public static final int inquiry_product_info = 2131231300;

        public static final int inquiry_quick_reply1 = 2131231301;

        public static final int inquiry_quick_reply2 = 2131231302;

        public static final int inquiry_quick_reply3 = 2131231303;

        public static final int insert_sdcard = 2131231304;

        public static final int install_plugin = 2131231305;

        public static final int keep_online = 2131231308;

        public static final int kick_off_by_sys = 2131231309;

        public static final int label_compress = 2131231310;

        public static final int label_origin = 2131231311;

        public static final int leave = 2131231312;

        public static final int license = 2131231313;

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

        public static final int loading_data = 2131231316;

        public static final int loading_data_error = 2131231317;

        public static final int loading_done = 2131232729;

        public static final int loading_finish = 2131231318;

        public static final int login = 2131231319;

        public static final int loginDays90 = 2131231320;

        public static final int login_other_account = 2131231321;

        public static final int login_timeout = 2131231322;

        public static final int login_with_atm = 2131231323;

        public static final int logout = 2131231324;

        public static final int logout_content = 2131231325;

        public static final int mail_accept = 2131231326;

        public static final int mail_account_create_success = 2131231327;

        public static final int mail_account_name_content = 2131231328;

        public static final int mail_account_name_duplicate = 2131231329;

        public static final int mail_account_name_format = 2131231330;

        public static final int mail_account_name_hint = 2131231331;

        public static final int mail_account_name_no_hint = 2131231332;

        public static final int mail_account_name_suf_pre_format = 2131231333;

        public static final int mail_add_contact = 2131231334;

        public static final int mail_address = 2131231335;

        public static final int mail_address_domain = 2131231336;

        public static final int mail_address_full = 2131231337;

        public static final int mail_address_hint = 2131231338;

        public static final int mail_address_name = 2131231339;

        public static final int mail_address_title = 2131231340;

        public static final int mail_company_hint = 2131231341;

        public static final int mail_company_name = 2131231342;

        public static final int mail_company_name_hint = 2131231343;

        public static final int mail_create = 2131231344;

        public static final int mail_create_account = 2131231345;

        public static final int mail_delete = 2131231346;

        public static final int mail_delete_success = 2131231347;

        public static final int mail_domain_hint = 2131231348;

        public static final int mail_domain_name = 2131231349;

        public static final int mail_domain_name_content = 2131231350;

        public static final int mail_domain_name_duplicate = 2131231351;

        public static final int mail_domain_name_format = 2131231352;

        public static final int mail_domain_name_hint = 2131231353;

        public static final int mail_domain_name_limit = 2131231354;

        public static final int mail_domain_name_suf_pre_format = 2131231355;

        public static final int mail_enter = 2131231356;

        public static final int mail_invite = 2131231357;

        public static final int mail_invite_by_contact = 2131231358;

        public static final int mail_invite_by_edit = 2131231359;

        public static final int mail_invite_by_phone = 2131231360;

        public static final int mail_invite_choose_one = 2131231361;

        public static final int mail_invite_info = 2131231362;

        public static final int mail_invite_sms = 2131231363;

        public static final int mail_invite_success = 2131231364;

        public static final int mail_invite_teammate = 2131231365;

        public static final int mail_invite_teammate_by_phone = 2131231366;

        public static final int mail_join = 2131231367;

        public static final int mail_join_account = 2131231368;

        public static final int mail_license = 2131231369;

        public static final int mail_not_a_mobile_number = 2131231370;

        public static final int mail_not_join_account = 2131231371;

        public static final int mail_phone = 2131231372;

        public static final int mail_phone_confirm = 2131231373;

        public static final int mail_phone_error = 2131231374;

        public static final int mail_send_invite = 2131231375;

        public static final int mail_send_sms = 2131231376;

        public static final int mail_set_account = 2131231377;

        public static final int main_shortcut = 2131231378;

        public static final int menu_from_camera = 2131231379;

        public static final int menu_from_files = 2131231380;

        public static final int menu_from_images = 2131231381;

        public static final int message = 2131231382;

        public static final int message_center = 2131231383;

        public static final int mobile_to = 2131232780;

        public static final int modify = 2131231416;

        public static final int modify_inquiry_quickreply = 2131231417;

        public static final int more = 2131232786;

        public static final int more_option = 2131231418;

        public static final int move_to = 2131231419;

        public static final int msg_cannot_empty = 2131231420;

        public static final int msg_delete_attachment = 2131231421;

        public static final int msg_failed_send = 2131231422;

        public static final int msg_failed_submit = 2131231423;

        public static final int msg_leave_page = 2131231424;

        public static final int msg_network_tip = 2131231425;

        public static final int msg_progress_send = 2131231426;

        public static final int mtopsdkChangeCheckCode = 2131232788;

        public static final int mtopsdkCheckCodeInputContentBlank = 2131232789;

        public static final int mtopsdkCheckCodeValidateFail = 2131232790;

        public static final int mtopsdkCheckCodeValidateSuccess = 2131232791;

        public static final int mtopsdkConfirmCheckCode = 2131232792;

        public static final int muppBuildId = 2131232793;

        public static final int my_folders = 2131231469;

        public static final int my_prefer_rfq = 2131231470;

        public static final int my_rfq = 2131231471;

        public static final int need_alarm = 2131231472;

        public static final int need_validate = 2131231473;

        public static final int net_null_setting = 2131231474;

        public static final int net_work_error = 2131232812;

        public static final int net_work_error_content = 2131232813;

        public static final int network_error = 2131232815;

        public static final int network_not_avaliable = 2131231475;

        public static final int network_unavailable_and_check = 2131231476;

        public static final int new_RFQ_message = 2131231477;

        public static final int new_enquiry_message = 2131231478;

        public static final int newest_version = 2131231479;

        public static final int next = 2131231480;

        public static final int no = 2131231481;

        public static final int no_content = 2131231482;

        public static final int no_conversation = 2131231483;

        public static final int no_network = 2131231484;

        public static final int nodata = 2131231485;

        public static final int nomore_loading = 2131232843;

        public static final int not_logon = 2131231486;

        public static final int noti_message = 2131231487;

        public static final int notification = 2131231488;

        public static final int offline = 2131231489;

        public static final int online = 2131231490;

        public static final int online_alarm = 2131231491;

        public static final int only_sent_to_you = 2131231492;

        public static final int password_close_success = 2131231493;

        public static final int password_hint = 2131231494;

        public static final int password_manage = 2131231495;

        public static final int password_release = 2131231496;

        public static final int password_reset = 2131231497;

        public static final int password_set_success = 2131231498;

        public static final int password_setting = 2131231499;

        public static final int password_too_short = 2131231500;

        public static final int person = 2131231501;

        public static final int phone = 2131231502;

        public static final int phone_full = 2131231503;

        public static final int pic_preview_title = 2131231504;

        public static final int pic_save = 2131231505;

        public static final int pic_view_title = 2131231506;

        public static final int place_top = 2131231507;

        public static final int play_video_network_tip_details = 2131231508;

        public static final int play_video_network_tip_title = 2131231509;

        public static final int play_video_play = 2131231510;

        public static final int play_video_stop = 2131231511;

        public static final int please_enter_atm_auth_token = 2131231512;

        public static final int please_enter_atm_pwd = 2131231513;

        public static final int please_enter_auth_code = 2131231514;

        public static final int please_enter_pwd = 2131231515;

        public static final int please_press_login = 2131231516;

        public static final int please_relogin = 2131231517;

        public static final int please_relogin_again = 2131231518;

        public static final int please_wait = 2131231519;

        public static final int plugin = 2131231520;

        public static final int plugin_add = 2131231521;

        public static final int plugin_binding_alike = 2131231522;

        public static final int plugin_binding_go = 2131231523;

        public static final int plugin_binding_icbu = 2131231524;

        public static final int plugin_binding_tip = 2131231525;

        public static final int plugin_detail = 2131231526;

        public static final int plugin_finish = 2131231527;

        public static final int plugin_get_failed = 2131231528;

        public static final int plugin_install_failed = 2131231529;

        public static final int plugin_installed = 2131231530;

        public static final int plugin_no_installed = 2131231531;

        public static final int plugin_overview = 2131231532;

        public static final int plugin_recommend = 2131231533;

        public static final int plugin_uninstall_failed = 2131231534;

        public static final int plugin_workstation_short = 2131231535;

        public static final int profile_ID = 2131231536;

        public static final int profile_account_type_title = 2131231537;

        public static final int profile_company_title = 2131231538;

        public static final int profile_login_country_title = 2131231539;

        public static final int profile_login_loc_time_title = 2131231540;

        public static final int profile_logon_info = 2131231541;

        public static final int profile_reg_country_time_title = 2131231542;

        public static final int profile_reg_country_title = 2131231543;

        public static final int profile_self_info = 2131231544;

        public static final int profile_send_btn = 2131231545;

        public static final int profile_signature = 2131231546;

        public static final int public_account = 2131231547;

        public static final int pull_to_refresh_from_bottom_pull_label = 2131231548;

        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131231549;

        public static final int pull_to_refresh_from_bottom_release_label = 2131231550;

        public static final int pull_to_refresh_pull_label = 2131231551;

        public static final int pull_to_refresh_refreshing_label = 2131231552;

        public static final int pull_to_refresh_release_label = 2131231553;

        public static final int pwd_not_allow_all_alphabet = 2131231554;

        public static final int pwd_not_allow_all_number = 2131231555;

        public static final int pwd_not_allow_all_symbol = 2131231556;

        public static final int pwd_size_tip = 2131231557;

        public static final int qrcode_plugin_not_install = 2131231558;

        public static final int qrcode_result = 2131231559;

        public static final int qrcode_scan = 2131231560;

        public static final int qua_action = 2131231561;

        public static final int qua_bs_type = 2131231562;

        public static final int qua_company_name = 2131231563;

        public static final int qua_contact_person = 2131231564;

        public static final int qua_country = 2131231565;

        public static final int qua_date_received = 2131231566;

        public static final int qua_email = 2131231567;

        public static final int qua_expire_after = 2131231568;

        public static final int qua_last_update = 2131231569;

        public static final int qua_location = 2131231570;

        public static final int qua_quote_by = 2131231571;

        public static final int qua_reaction = 2131231572;

        public static final int qua_required = 2131231573;

        public static final int qua_tel = 2131231574;

        public static final int qua_time_quoted = 2131231575;

        public static final int quantity_needed = 2131231576;

        public static final int quick_reply_empty = 2131231577;

        public static final int quick_reply_limit = 2131231578;

        public static final int quick_short = 2131231579;

        public static final int quick_short_title = 2131231580;

        public static final int quo_record = 2131231581;

        public static final int quo_verify = 2131231582;

        public static final int quo_verify_nopass = 2131231583;

        public static final int quo_verify_pass = 2131231584;

        public static final int re = 2131231585;

        public static final int re_login = 2131231586;

        public static final int receiver = 2131231587;

        public static final int recent_chats = 2131231588;

        public static final int recommend_plugin_list_empty = 2131231589;

        public static final int recommended_rfq = 2131231590;

        public static final int refresh = 2131233071;

        public static final int refresh_contact_fail = 2131231591;

        public static final int refresh_done = 2131233072;

        public static final int refreshing = 2131233073;

        public static final int reject = 2131231592;

        public static final int remove_from_black_list = 2131231593;

        public static final int remove_from_black_list_failed = 2131231594;

        public static final int remove_from_black_list_success = 2131231595;

        public static final int remove_into_black_list_tip = 2131231596;

        public static final int reply = 2131231597;

        public static final int reply_cannot_empty = 2131231598;

        public static final int reply_failed = 2131231599;

        public static final int reply_success = 2131231600;

        public static final int req_msg_title = 2131231601;

        public static final int request_title = 2131231602;

        public static final int required_specification = 2131231603;

        public static final int resend_msg = 2131231604;

        public static final int rfq = 2131231605;

        public static final int rfq_all_category = 2131231606;

        public static final int rfq_all_common_category = 2131231607;

        public static final int rfq_all_country = 2131231608;

        public static final int rfq_all_region = 2131231609;

        public static final int rfq_attachment = 2131231610;

        public static final int rfq_attachments = 2131231611;

        public static final int rfq_authority = 2131231612;

        public static final int rfq_availability = 2131231613;

        public static final int rfq_category = 2131231614;

        public static final int rfq_category_history_tip = 2131231615;

        public static final int rfq_category_setting_all = 2131231616;

        public static final int rfq_chat_now = 2131231617;

        public static final int rfq_checking = 2131231618;

        public static final int rfq_choose_alert = 2131231619;

        public static final int rfq_choose_country = 2131231620;

        public static final int rfq_choose_region = 2131231621;

        public static final int rfq_common_cat = 2131231622;

        public static final int rfq_component_checkbox_off = 2131231623;

        public static final int rfq_component_checkbox_on = 2131231624;

        public static final int rfq_component_required_tip = 2131231625;

        public static final int rfq_confirm = 2131231626;

        public static final int rfq_country = 2131231627;

        public static final int rfq_date_posted = 2131231628;

        public static final int rfq_desc = 2131231629;

        public static final int rfq_detail = 2131231630;

        public static final int rfq_detail_desc = 2131231631;

        public static final int rfq_error_response = 2131231632;

        public static final int rfq_event_details_title = 2131231633;

        public static final int rfq_home_category_tutorial = 2131231634;

        public static final int rfq_home_new_tab_tutorial = 2131231635;

        public static final int rfq_home_title = 2131231636;

        public static final int rfq_last24_count = 2131231637;

        public static final int rfq_loading_image = 2131231638;

        public static final int rfq_managerment = 2131231639;

        public static final int rfq_mark = 2131231640;

        public static final int rfq_market = 2131231641;

        public static final int rfq_market_notify = 2131231642;

        public static final int rfq_market_notify_prefix = 2131231643;

        public static final int rfq_more_cat = 2131231644;

        public static final int rfq_more_filters = 2131231645;

        public static final int rfq_no_buyer_profile_found = 2131233092;

        public static final int rfq_no_quo_record = 2131231646;

        public static final int rfq_not_match = 2131231647;

        public static final int rfq_order_by_match_title = 2131231648;

        public static final int rfq_order_by_time_title = 2131231649;

        public static final int rfq_photo = 2131231650;

        public static final int rfq_preview_attachment = 2131231651;

        public static final int rfq_product_image = 2131231652;

        public static final int rfq_quo_no_match = 2131231653;

        public static final int rfq_quote_array_all = 2131231654;

        public static final int rfq_quote_ask_quantity = 2131231655;

        public static final int rfq_quote_attachment = 2131231656;

        public static final int rfq_quote_back_confirm = 2131231657;

        public static final int rfq_quote_buyer_action = 2131231658;

        public static final int rfq_quote_buyer_question = 2131231659;

        public static final int rfq_quote_default_message_to_buyer = 2131233093;

        public static final int rfq_quote_detail = 2131231660;

        public static final int rfq_quote_detail_inputting_content = 2131231661;

        public static final int rfq_quote_detail_inputting_content_tip = 2131231662;

        public static final int rfq_quote_detail_inputting_name = 2131231663;

        public static final int rfq_quote_detail_inputting_name_tip = 2131231664;

        public static final int rfq_quote_detail_tip = 2131231665;

        public static final int rfq_quote_details_title = 2131231666;

        public static final int rfq_quote_fob_unit_price = 2131231667;

        public static final int rfq_quote_fob_unit_price_tip = 2131231668;

        public static final int rfq_quote_from_camera = 2131231669;

        public static final int rfq_quote_from_gallery = 2131231670;

        public static final int rfq_quote_import_details = 2131231671;

        public static final int rfq_quote_input_form = 2131231672;

        public static final int rfq_quote_inputting_english_tip = 2131231673;

        public static final int rfq_quote_inputting_remain = 2131233094;

        public static final int rfq_quote_leave_message_content_tip = 2131233095;

        public static final int rfq_quote_max_price_decimal = 2131231674;

        public static final int rfq_quote_max_price_tip = 2131231675;

        public static final int rfq_quote_max_quantity_tip = 2131231676;

        public static final int rfq_quote_message_tip = 2131231677;

        public static final int rfq_quote_message_to_buyer = 2131231678;

        public static final int rfq_quote_message_to_buyer_short = 2131231679;

        public static final int rfq_quote_no_product_tip = 2131231680;

        public static final int rfq_quote_now = 2131231681;

        public static final int rfq_quote_owner = 2131231682;

        public static final int rfq_quote_payment_method = 2131231683;

        public static final int rfq_quote_photo = 2131231684;

        public static final int rfq_quote_pick_date = 2131231685;

        public static final int rfq_quote_port = 2131231686;

        public static final int rfq_quote_port_max_size_tip = 2131231687;

        public static final int rfq_quote_port_tip = 2131231688;

        public static final int rfq_quote_preview_commit = 2131231689;

        public static final int rfq_quote_preview_title = 2131231690;

        public static final int rfq_quote_product_details = 2131231691;

        public static final int rfq_quote_product_info = 2131231692;

        public static final int rfq_quote_quantity_tip = 2131231693;

        public static final int rfq_quote_reject_title = 2131231694;

        public static final int rfq_quote_result_goto_channel = 2131233096;

        public static final int rfq_quote_result_view_rfqs = 2131233097;

        public static final int rfq_quote_save_inputting = 2131231695;

        public static final int rfq_quote_shipment_terms = 2131231696;

        public static final int rfq_quote_status = 2131231697;

        public static final int rfq_quote_terms_shipment = 2131233098;

        public static final int rfq_quote_tip = 2131231698;

        public static final int rfq_quote_title = 2131231699;

        public static final int rfq_quote_topic = 2131231700;

        public static final int rfq_quote_ungrouped = 2131231701;

        public static final int rfq_quote_unit = 2131231702;

        public static final int rfq_quote_valid_date = 2131231703;

        public static final int rfq_quote_valid_date_tip = 2131231704;

        public static final int rfq_recommend_cat = 2131231705;

        public static final int rfq_recommend_cat_setting = 2131231706;

        public static final int rfq_region = 2131231707;

        public static final int rfq_reject_quote_edit = 2131231708;

        public static final int rfq_reject_quote_noedit = 2131231709;

        public static final int rfq_reject_quote_status = 2131231710;

        public static final int rfq_reject_quote_title = 2131231711;

        public static final int rfq_reset = 2131231712;

        public static final int rfq_search = 2131231713;

        public static final int rfq_search_history = 2131231714;

        public static final int rfq_search_keyword_tip = 2131231715;

        public static final int rfq_server_no_result = 2131231716;

        public static final int rfq_setting_category = 2131231717;

        public static final int rfq_setting_common_category = 2131231718;

        public static final int rfq_status_closed = 2131231719;

        public static final int rfq_status_expired = 2131231720;

        public static final int rfq_status_reached = 2131231721;

        public static final int rfq_timeleft = 2131231722;

        public static final int rfq_tip_calender = 2131231723;

        public static final int rfq_tip_input = 2131231724;

        public static final int rfq_title = 2131231725;

        public static final int rfq_title_for = 2131231726;

        public static final int rfq_tour_3 = 2131231727;

        public static final int rfq_translate = 2131231728;

        public static final int rfq_translate_term = 2131231729;

        public static final int rfq_view_quote = 2131231730;

        public static final int rfq_view_reject_reason = 2131231731;

        public static final int rfq_vip = 2131231732;

        public static final int right_answer = 2131231733;

        public static final int save = 2131231734;

        public static final int sdcard_root = 2131231735;

        public static final int search = 2131231736;

        public static final int searchCnt90 = 2131231737;

        public static final int search_account_empty = 2131231738;

        public static final int search_fail = 2131231739;

        public static final int search_friend_not_found_message = 2131231740;

        public static final int search_friend_processing = 2131231741;

        public static final int search_text_hint = 2131231742;

        public static final int security = 2131231743;

        public static final int select_picture = 2131231744;

        public static final int select_picture_error = 2131231745;

        public static final int select_picture_type_error = 2131231746;

        public static final int send = 2131231747;

        public static final int sendInquiryCnt90 = 2131231748;

        public static final int send_country = 2131231749;

        public static final int send_ip = 2131231750;

        public static final int send_to = 2131231751;

        public static final int send_verify_fail = 2131231752;

        public static final int send_verify_success = 2131231753;

        public static final int sender = 2131231754;

        public static final int sent_box = 2131231755;

        public static final int sent_to_all = 2131231756;

        public static final int server_no_result = 2131231757;

        public static final int set_address = 2131233159;

        public static final int set_password = 2131231758;

        public static final int setting_personal_account = 2131231759;

        public static final int share = 2131231760;

        public static final int shortcut_atm = 2131231761;

        public static final int skip = 2131231762;

        public static final int some_friends_send_msg = 2131231763;

        public static final int sound_alarm = 2131231764;

        public static final int spamedCnt90 = 2131231765;

        public static final int start_time = 2131231766;

        public static final int status_bar_notification_info_overflow = 2131231767;

        public static final int sys_message_desc = 2131231768;

        public static final int sys_notice = 2131231769;

        public static final int system_internal_exception = 2131233229;

        public static final int tab_tv_id = 2131231770;

        public static final int tiao = 2131231771;

        public static final int tip_to_add_attachment = 2131231772;

        public static final int title_activity_banner_setting = 2131233303;

        public static final int title_delete_attachment = 2131231773;

        public static final int title_failed_send = 2131231774;

        public static final int title_failed_submit = 2131231775;

        public static final int title_image_explorer = 2131231776;

        public static final int title_leave_page = 2131231777;

        public static final int title_network_tip = 2131231778;

        public static final int token_is_null = 2131231779;

        public static final int topic = 2131231780;

        public static final int ttid = 2131233353;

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

        public static final int ungrouped_friends = 2131231781;

        public static final int units = 2131231782;

        public static final int update_file_size = 2131231783;

        public static final int update_url_invalid = 2131231784;

        public static final int use_plugin = 2131231785;

        public static final int user_must_know = 2131231786;

        public static final int user_name = 2131231787;

        public static final int user_password = 2131231788;

        public static final int version = 2131231789;

        public static final int vibrate_alarm = 2131231790;

        public static final int view_information = 2131231791;

        public static final int view_pull_footer_hint_normal = 2131231792;

        public static final int view_pull_footer_hint_ready = 2131231793;

        public static final int view_pull_footer_loaded_more = 2131231794;

        public static final int view_pull_footer_loading_more = 2131231795;

        public static final int view_pull_header_hint_loading = 2131231796;

        public static final int view_pull_header_hint_loading1 = 2131233806;

        public static final int view_pull_header_hint_normal = 2131231797;

        public static final int view_pull_header_hint_ready = 2131231798;

        public static final int view_pull_header_hint_ready1 = 2131233807;

        public static final int wangwang_to = 2131233808;

        public static final int want_to_add_you = 2131231799;

        public static final int website = 2131231800;

        public static final int who_send_msg = 2131231801;

        public static final int wifi_check = 2131231802;

        public static final int yes = 2131231803;

        public static final int zip = 2131231804;

        public static final int zip_full = 2131231805;

        public static final int zh_helper_url = 2131233842;

        public static final int unit_byte = 2131233756;

        public static final int unit_gibi_byte = 2131233757;

        public static final int unit_kilo_byte = 2131233758;

        public static final int unit_mega_byte = 2131233759;

        public static final int exception_network = 2131232515;

        public static final int exception_system_internal = 2131232516;

        public static final int uikit_search_text = 2131233754;

        public static final int uik_image_load_error = 2131233737;

        public static final int _atm_audio_record_tip = 2131231855;

        public static final int _atm_audio_exception = 2131231853;

        public static final int _atm_receive_image_messge = 2131231858;

        public static final int _atm_receive_audio_messge = 2131231857;

        public static final int _atm_click_to_send_url = 2131231856;

        public static final int atm_audio_cancel_label = 2131232017;

        public static final int atm_audio_tip_label = 2131232018;

        public static final int _atm_audio_record_shortly = 2131231854;
    }
}
