package unnamed;

/**
 * Holds resource ids as plain int constants, grouped by resource kind in nested classes; only
 * string ids are declared here. Every field is static, so callers read the ids through the nested
 * class name and never need an instance of either class.
 */
public final class AppResources3 {

	/**
	 * Each field with a literal initializer is a compile-time constant. It can serve as a switch
	 * case label, and javac copies its number into every class that reads it, so a caller compiled
	 * against an old number keeps that number until it is recompiled too. The numbers follow
	 * neither the field order nor the name order, and they leave gaps. For example, ensure is
	 * 2131165615, the next field enter_address is 2131166555, and the one after it,
	 * enter_auth_code_error, is 2131165616. So an id must never be worked out from a neighbouring
	 * field by adding an offset; always refer to the field by name.
	 */
	public static final class StringResources {

		/**
		 * Id of the string resource empty_tip_default
		 */
		public static final int empty_tip_default = 2131166551;
		/**
		 * Id of the string resource email_full
		 */
		public static final int email_full = 2131165608;
		/**
		 * Id of the string resource end_time
		 */
		public static final int end_time = 2131165609;
		/**
		 * Id of the string resource enquiry
		 */
		public static final int enquiry = 2131165610;
		/**
		 * Id of the string resource enquiry_assistant
		 */
		public static final int enquiry_assistant = 2131165611;
		/**
		 * Id of the string resource enquiry_detail
		 */
		public static final int enquiry_detail = 2131165612;
		/**
		 * Id of the string resource enquiry_history
		 */
		public static final int enquiry_history = 2131165613;
		/**
		 * Id of the string resource enquiry_reply
		 */
		public static final int enquiry_reply = 2131165614;
		/**
		 * Id of the string resource ensure
		 */
		public static final int ensure = 2131165615;
		/**
		 * Id of the string resource enter_address
		 */
		public static final int enter_address = 2131166555;
		/**
		 * Id of the string resource enter_auth_code_error
		 */
		public static final int enter_auth_code_error = 2131165616;
		/**
		 * Id of the string resource enter_doornum
		 */
		public static final int enter_doornum = 2131166556;
		/**
		 * Id of the string resource enter_main
		 */
		public static final int enter_main = 2131165617;
		/**
		 * Id of the string resource enter_name
		 */
		public static final int enter_name = 2131166557;
		/**
		 * Id of the string resource enter_phone
		 */
		public static final int enter_phone = 2131166558;
		/**
		 * Id of the string resource enter_province_city
		 */
		public static final int enter_province_city = 2131166559;
		/**
		 * Id of the string resource enter_town_country
		 */
		public static final int enter_town_country = 2131166561;
		/**
		 * Id of the string resource env_switch
		 */
		public static final int env_switch = 2131166563;
		/**
		 * Id of the string resource error
		 */
		public static final int error = 2131165618;
		/**
		 * Id of the string resource error_network
		 */
		public static final int error_network = 2131166564;
		/**
		 * Id of the string resource error_camera_photo_too_large
		 */
		public static final int error_camera_photo_too_large = 2131165619;
		/**
		 * Id of the string resource error_file_been_deleted
		 */
		public static final int error_file_been_deleted = 2131165620;
		/**
		 * Id of the string resource error_img_exist_large_file
		 */
		public static final int error_img_exist_large_file = 2131165621;
		/**
		 * Id of the string resource error_img_failed_compress
		 */
		public static final int error_img_failed_compress = 2131165622;
		/**
		 * Id of the string resource error_img_size_large_but_can_compress
		 */
		public static final int error_img_size_large_but_can_compress = 2131165623;
		/**
		 * Id of the string resource error_img_size_too_large
		 */
		public static final int error_img_size_too_large = 2131165624;
		/**
		 * Id of the string resource error_img_too_many
		 */
		public static final int error_img_too_many = 2131165625;
		/**
		 * Id of the string resource error_img_unsupport_type
		 */
		public static final int error_img_unsupport_type = 2131165626;
		/**
		 * Id of the string resource error_input_blank
		 */
		public static final int error_input_blank = 2131165627;
		/**
		 * Id of the string resource error_input_login
		 */
		public static final int error_input_login = 2131165628;
		/**
		 * Id of the string resource error_no_camera_app
		 */
		public static final int error_no_camera_app = 2131165629;
		/**
		 * Id of the string resource error_no_sdcard
		 */
		public static final int error_no_sdcard = 2131165630;
		/**
		 * Id of the string resource error_refresh_token
		 */
		public static final int error_refresh_token = 2131165631;
		/**
		 * Id of the string resource error_size_too_large
		 */
		public static final int error_size_too_large = 2131165632;
		/**
		 * Id of the string resource error_talking_to_self
		 */
		public static final int error_talking_to_self = 2131165633;
		/**
		 * Id of the string resource error_too_many_files
		 */
		public static final int error_too_many_files = 2131165634;
		/**
		 * Id of the string resource error_unsupport_type
		 */
		public static final int error_unsupport_type = 2131165635;
		/**
		 * Id of the string resource eticket_detail_url
		 */
		public static final int eticket_detail_url = 2131165247;
		/**
		 * Id of the string resource eticket_pay_url
		 */
		public static final int eticket_pay_url = 2131165248;
		/**
		 * Id of the string resource eticket_secpay_url
		 */
		public static final int eticket_secpay_url = 2131165249;
		/**
		 * Id of the string resource event
		 */
		public static final int event = 2131165636;
		/**
		 * Id of the string resource exception_network
		 */
		public static final int exception_network = 2131166565;
		/**
		 * Id of the string resource exception_system_internal
		 */
		public static final int exception_system_internal = 2131166566;
		/**
		 * Id of the string resource exit
		 */
		public static final int exit = 2131165637;
		/**
		 * Id of the string resource exit_content
		 */
		public static final int exit_content = 2131165638;
		/**
		 * Id of the string resource exit_title
		 */
		public static final int exit_title = 2131165639;
		/**
		 * Id of the string resource fastreply_add
		 */
		public static final int fastreply_add = 2131165640;
		/**
		 * Id of the string resource fastreply_confirm
		 */
		public static final int fastreply_confirm = 2131165641;
		/**
		 * Id of the string resource fastreply_default1
		 */
		public static final int fastreply_default1 = 2131165642;
		/**
		 * Id of the string resource fastreply_default2
		 */
		public static final int fastreply_default2 = 2131165643;
		/**
		 * Id of the string resource fastreply_default3
		 */
		public static final int fastreply_default3 = 2131165644;
		/**
		 * Id of the string resource fastreply_delete
		 */
		public static final int fastreply_delete = 2131165645;
		/**
		 * Id of the string resource fastreply_edit
		 */
		public static final int fastreply_edit = 2131165646;
		/**
		 * Id of the string resource fastreply_edit_title
		 */
		public static final int fastreply_edit_title = 2131165647;
		/**
		 * Id of the string resource fastreply_empty
		 */
		public static final int fastreply_empty = 2131165648;
		/**
		 * Id of the string resource fastreply_full
		 */
		public static final int fastreply_full = 2131165649;
		/**
		 * Id of the string resource fastreply_too_long
		 */
		public static final int fastreply_too_long = 2131165650;
		/**
		 * Id of the string resource fax
		 */
		public static final int fax = 2131165651;
		/**
		 * Id of the string resource fax_full
		 */
		public static final int fax_full = 2131165652;
		/**
		 * Id of the string resource feedback
		 */
		public static final int feedback = 2131165653;
		/**
		 * Id of the string resource feedback_alarm
		 */
		public static final int feedback_alarm = 2131165654;
		/**
		 * Id of the string resource feedback_choose
		 */
		public static final int feedback_choose = 2131165655;
		/**
		 * Id of the string resource feedback_info
		 */
		public static final int feedback_info = 2131165656;
		/**
		 * Id of the string resource feedback_issue_advise
		 */
		public static final int feedback_issue_advise = 2131165657;
		/**
		 * Id of the string resource feedback_ok
		 */
		public static final int feedback_ok = 2131165658;
		/**
		 * Id of the string resource feedback_sumbit
		 */
		public static final int feedback_sumbit = 2131165659;
		/**
		 * Id of the string resource feedback_type
		 */
		public static final int feedback_type = 2131165660;
		/**
		 * Id of the string resource feedback_type_alarm
		 */
		public static final int feedback_type_alarm = 2131165661;
		/**
		 * Id of the string resource feedback_type_other
		 */
		public static final int feedback_type_other = 2131165662;
		/**
		 * Id of the string resource forget_password
		 */
		public static final int forget_password = 2131165663;
		/**
		 * Id of the string resource forget_pattern
		 */
		public static final int forget_pattern = 2131165664;
		/**
		 * Id of the string resource friend_accept_info
		 */
		public static final int friend_accept_info = 2131165665;
		/**
		 * Id of the string resource friend_add_info
		 */
		public static final int friend_add_info = 2131165666;
		/**
		 * Id of the string resource friend_add_need_answer
		 */
		public static final int friend_add_need_answer = 2131165667;
		/**
		 * Id of the string resource friend_verify_info
		 */
		public static final int friend_verify_info = 2131165668;
		/**
		 * Id of the string resource friends_add_verify_hint
		 */
		public static final int friends_add_verify_hint = 2131165669;
		/**
		 * Id of the string resource gamecenter_banner
		 */
		public static final int gamecenter_banner = 2131166585;
		/**
		 * Id of the string resource gamecenter_ggk
		 */
		public static final int gamecenter_ggk = 2131166587;
		/**
		 * Id of the string resource get_account_error
		 */
		public static final int get_account_error = 2131165670;
		/**
		 * Id of the string resource go_main_page
		 */
		public static final int go_main_page = 2131166591;
		/**
		 * Id of the string resource goldcoin_vip_birthday
		 */
		public static final int goldcoin_vip_birthday = 2131165250;
		/**
		 * Id of the string resource goldcoin_vip_equity
		 */
		public static final int goldcoin_vip_equity = 2131165251;
		/**
		 * Id of the string resource goldcoin_vip_erweima
		 */
		public static final int goldcoin_vip_erweima = 2131165252;
		/**
		 * Id of the string resource goldcoin_vip_exchange
		 */
		public static final int goldcoin_vip_exchange = 2131165253;
		/**
		 * Id of the string resource goldcoin_vip_index2
		 */
		public static final int goldcoin_vip_index2 = 2131165254;
		/**
		 * Id of the string resource goldcoin_vip_list
		 */
		public static final int goldcoin_vip_list = 2131165255;
		/**
		 * Id of the string resource goldcoin_vip_memberCard
		 */
		public static final int goldcoin_vip_memberCard = 2131165256;
		/**
		 * Id of the string resource goldcoin_vip_ttsy
		 */
		public static final int goldcoin_vip_ttsy = 2131165257;
		/**
		 * Id of the string resource goldcoin_vip_tuikuan
		 */
		public static final int goldcoin_vip_tuikuan = 2131165258;
		/**
		 * Id of the string resource gray_feedback
		 */
		public static final int gray_feedback = 2131166594;
		/**
		 * Id of the string resource guaguaka_url_keyword
		 */
		public static final int guaguaka_url_keyword = 2131165259;
		/**
		 * Id of the string resource has_add_to_friend
		 */
		public static final int has_add_to_friend = 2131165671;
		/**
		 * Id of the string resource has_ignore
		 */
		public static final int has_ignore = 2131165672;
		/**
		 * Id of the string resource have_unread_msg
		 */
		public static final int have_unread_msg = 2131165673;
		/**
		 * Id of the string resource hello_world
		 */
		public static final int hello_world = 2131165674;
		/**
		 * Id of the string resource help
		 */
		public static final int help = 2131166599;
		/**
		 * Id of the string resource hide
		 */
		public static final int hide = 2131165675;
		/**
		 * Id of the string resource hide_barcodesech
		 */
		public static final int hide_barcodesech = 2131166601;
		/**
		 * Id of the string resource hide_soundsech
		 */
		public static final int hide_soundsech = 2131166602;
		/**
		 * Id of the string resource homepage_preview_switch
		 */
		public static final int homepage_preview_switch = 2131166608;
		/**
		 * Id of the string resource host_X_we_app_jae_m_taobao_com
		 */
		public static final int host_X_we_app_jae_m_taobao_com = 2131165260;
		/**
		 * Id of the string resource host_a_m_taobao_com
		 */
		public static final int host_a_m_taobao_com = 2131165261;
		/**
		 * Id of the string resource host_a_m_tmall_com
		 */
		public static final int host_a_m_tmall_com = 2131165262;
		/**
		 * Id of the string resource host_api_s_m_taobao_com
		 */
		public static final int host_api_s_m_taobao_com = 2131165263;
		/**
		 * Id of the string resource host_atlas_m_taobao_com
		 */
		public static final int host_atlas_m_taobao_com = 2131165264;
		/**
		 * Id of the string resource host_bendi_m_taobao_com
		 */
		public static final int host_bendi_m_taobao_com = 2131165265;
		/**
		 * Id of the string resource host_d_m_taobao_com
		 */
		public static final int host_d_m_taobao_com = 2131165266;
		/**
		 * Id of the string resource host_fav_m_taobao_com
		 */
		public static final int host_fav_m_taobao_com = 2131165267;
		/**
		 * Id of the string resource host_h5_m_taobao_com
		 */
		public static final int host_h5_m_taobao_com = 2131165268;
		/**
		 * Id of the string resource host_im_m_taobao_com
		 */
		public static final int host_im_m_taobao_com = 2131165269;
		/**
		 * Id of the string resource host_ju_m_taobao_com
		 */
		public static final int host_ju_m_taobao_com = 2131165270;
		/**
		 * Id of the string resource host_login_m_taobao_com
		 */
		public static final int host_login_m_taobao_com = 2131165363;
		/**
		 * Id of the string resource host_m_taobao_com
		 */
		public static final int host_m_taobao_com = 2131165271;
		/**
		 * Id of the string resource host_my_m_taobao_com
		 */
		public static final int host_my_m_taobao_com = 2131165272;
		/**
		 * Id of the string resource host_q_m_taobao_com
		 */
		public static final int host_q_m_taobao_com = 2131165273;
		/**
		 * Id of the string resource host_s_m_taobao_com
		 */
		public static final int host_s_m_taobao_com = 2131165274;
		/**
		 * Id of the string resource host_shop_m_taobao_com
		 */
		public static final int host_shop_m_taobao_com = 2131165275;
		/**
		 * Id of the string resource host_tm_m_taobao_com
		 */
		public static final int host_tm_m_taobao_com = 2131165276;
		/**
		 * Id of the string resource host_u_m_taobao_com
		 */
		public static final int host_u_m_taobao_com = 2131165277;
		/**
		 * Id of the string resource huawei_traffic_prompt
		 */
		public static final int huawei_traffic_prompt = 2131166609;
		/**
		 * Id of the string resource ignore_add_friend
		 */
		public static final int ignore_add_friend = 2131165676;
		/**
		 * Id of the string resource ignore_update
		 */
		public static final int ignore_update = 2131165677;
		/**
		 * Id of the string resource ignore_webview_backward
		 */
		public static final int ignore_webview_backward = 2131166610;
		/**
		 * Id of the string resource image_upload_url
		 */
		public static final int image_upload_url = 2131165364;
		/**
		 * Id of the string resource img_folder_num
		 */
		public static final int img_folder_num = 2131165678;
		/**
		 * Id of the string resource img_save_fail
		 */
		public static final int img_save_fail = 2131165679;
		/**
		 * Id of the string resource img_save_success
		 */
		public static final int img_save_success = 2131165680;
		/**
		 * Id of the string resource img_save_success_to_sdcard
		 */
		public static final int img_save_success_to_sdcard = 2131166612;
		/**
		 * Id of the string resource inbox
		 */
		public static final int inbox = 2131165681;
		/**
		 * Id of the string resource information
		 */
		public static final int information = 2131165682;
		/**
		 * Id of the string resource information_account_add_tip
		 */
		public static final int information_account_add_tip = 2131165683;
		/**
		 * Id of the string resource information_detail
		 */
		public static final int information_detail = 2131165684;
		/**
		 * Id of the string resource information_read_all
		 */
		public static final int information_read_all = 2131165685;
		/**
		 * Id of the string resource information_subscribe
		 */
		public static final int information_subscribe = 2131165686;
		/**
		 * Id of the string resource information_unsubscribe
		 */
		public static final int information_unsubscribe = 2131165687;
		/**
		 * Id of the string resource information_unsubscribe_account
		 */
		public static final int information_unsubscribe_account = 2131165688;
		/**
		 * Id of the string resource input_password
		 */
		public static final int input_password = 2131165689;
		/**
		 * Id of the string resource input_password_again
		 */
		public static final int input_password_again = 2131165690;
		/**
		 * Id of the string resource input_password_error
		 */
		public static final int input_password_error = 2131165691;
		/**
		 * Id of the string resource input_password_error_count
		 */
		public static final int input_password_error_count = 2131165692;
		/**
		 * Id of the string resource inquery_rfq_24hours
		 */
		public static final int inquery_rfq_24hours = 2131165693;
		/**
		 * Id of the string resource inquiry_desc
		 */
		public static final int inquiry_desc = 2131165694;
		/**
		 * Id of the string resource inquiry_detail_tay
		 */
		public static final int inquiry_detail_tay = 2131165695;
		/**
		 * Id of the string resource inquiry_hidden
		 */
		public static final int inquiry_hidden = 2131165696;
		/**
		 * Id of the string resource inquiry_product_info
		 */
		public static final int inquiry_product_info = 2131165697;
		/**
		 * Id of the string resource inquiry_quick_reply1
		 */
		public static final int inquiry_quick_reply1 = 2131165698;
		/**
		 * Id of the string resource inquiry_quick_reply2
		 */
		public static final int inquiry_quick_reply2 = 2131165699;
		/**
		 * Id of the string resource inquiry_quick_reply3
		 */
		public static final int inquiry_quick_reply3 = 2131165700;
		/**
		 * Id of the string resource insert_sdcard
		 */
		public static final int insert_sdcard = 2131165701;
		/**
		 * Id of the string resource install
		 */
		public static final int install = 2131166614;
		/**
		 * Id of the string resource install_plugin
		 */
		public static final int install_plugin = 2131165702;
		/**
		 * Id of the string resource instruction_on_coupon_1
		 */
		public static final int instruction_on_coupon_1 = 2131166615;
		/**
		 * Id of the string resource instruction_on_coupon_2
		 */
		public static final int instruction_on_coupon_2 = 2131166616;
		/**
		 * Id of the string resource instruction_on_coupon_3
		 */
		public static final int instruction_on_coupon_3 = 2131166617;
		/**
		 * Id of the string resource instruction_on_coupon_4
		 */
		public static final int instruction_on_coupon_4 = 2131166618;
		/**
		 * Id of the string resource instruction_on_coupon_title
		 */
		public static final int instruction_on_coupon_title = 2131166619;
		/**
		 * Id of the string resource isAlertAvailableSizeDialog
		 */
		public static final int isAlertAvailableSizeDialog = 2131166620;
		/**
		 * Id of the string resource isFlashlightSupported
		 */
		public static final int isFlashlightSupported = 2131166621;
		/**
		 * Id of the string resource isFourSquareSensor
		 */
		public static final int isFourSquareSensor = 2131166622;
		/**
		 * Id of the string resource isKillProcessOnExit
		 */
		public static final int isKillProcessOnExit = 2131166623;
		/**
		 * Id of the string resource isLotterySupported
		 */
		public static final int isLotterySupported = 2131166624;
		/**
		 * Id of the string resource isMiniPackage
		 */
		public static final int isMiniPackage = 2131166625;
		/**
		 * Id of the string resource isMotoDevice
		 */
		public static final int isMotoDevice = 2131166626;
		/**
		 * Id of the string resource isNeedFeatureGuide
		 */
		public static final int isNeedFeatureGuide = 2131166627;
		/**
		 * Id of the string resource isNormalDialogStyle
		 */
		public static final int isNormalDialogStyle = 2131166628;
		/**
		 * Id of the string resource isWWMessageServiceEnabled
		 */
		public static final int isWWMessageServiceEnabled = 2131166629;
		/**
		 * Id of the string resource isprintlog
		 */
		public static final int isprintlog = 2131166630;
		/**
		 * Id of the string resource item_detail_tmall_url_short
		 */
		public static final int item_detail_tmall_url_short = 2131165278;
		/**
		 * Id of the string resource item_detail_url
		 */
		public static final int item_detail_url = 2131165279;
		/**
		 * Id of the string resource item_detail_url_favorite
		 */
		public static final int item_detail_url_favorite = 2131165280;
		/**
		 * Id of the string resource item_detail_url_short
		 */
		public static final int item_detail_url_short = 2131165281;
		/**
		 * Id of the string resource item_imgdetail_url
		 */
		public static final int item_imgdetail_url = 2131165282;
		/**
		 * Id of the string resource keep_online
		 */
		public static final int keep_online = 2131165705;
		/**
		 * Id of the string resource key_search_list_url
		 */
		public static final int key_search_list_url = 2131165283;
		/**
		 * Id of the string resource kick_off_by_sys
		 */
		public static final int kick_off_by_sys = 2131165706;
		/**
		 * Id of the string resource label_compress
		 */
		public static final int label_compress = 2131165707;
		/**
		 * Id of the string resource label_origin
		 */
		public static final int label_origin = 2131165708;
		/**
		 * Id of the string resource last_step
		 */
		public static final int last_step = 2131166639;
		/**
		 * Id of the string resource leave
		 */
		public static final int leave = 2131165709;
		/**
		 * Id of the string resource license
		 */
		public static final int license = 2131165710;
		/**
		 * Id of the string resource limit_btn_refresh
		 */
		public static final int limit_btn_refresh = 2131166641;
		/**
		 * Id of the string resource limit_disable
		 */
		public static final int limit_disable = 2131166642;
		/**
		 * Id of the string resource limit_enable
		 */
		public static final int limit_enable = 2131166643;
		/**
		 * Id of the string resource limit_refresh_tips
		 */
		public static final int limit_refresh_tips = 2131166644;
		/**
		 * Id of the string resource limit_refreshing
		 */
		public static final int limit_refreshing = 2131166645;
		/**
		 * Id of the string resource limit_tips
		 */
		public static final int limit_tips = 2131166646;
		/**
		 * Id of the string resource list_categroy_url
		 */
		public static final int list_categroy_url = 2131165284;
		/**
		 * Id of the string resource load_more_list_no_update
		 */
		public static final int load_more_list_no_update = 2131165711;
		/**
		 * Id of the string resource load_more_list_recent_update
		 */
		public static final int load_more_list_recent_update = 2131165712;
		/**
		 * Id of the string resource loading_data
		 */
		public static final int loading_data = 2131165713;
		/**
		 * Id of the string resource loading_data_error
		 */
		public static final int loading_data_error = 2131165714;
		/**
		 * Id of the string resource loading_finish
		 */
		public static final int loading_finish = 2131165715;
		/**
		 * Id of the string resource loc_info_one
		 */
		public static final int loc_info_one;
		/**
		 * Id of the string resource locate_failed
		 */
		public static final int locate_failed = 2131166648;
		/**
		 * Id of the string resource locate_failed_tip
		 */
		public static final int locate_failed_tip = 2131166649;
		/**
		 * Id of the string resource locating
		 */
		public static final int locating = 2131166650;
		/**
		 * Id of the string resource login
		 */
		public static final int login = 2131165716;
		/**
		 * Id of the string resource loginDays90
		 */
		public static final int loginDays90 = 2131165717;
		/**
		 * Id of the string resource login_other_account
		 */
		public static final int login_other_account = 2131165718;
		/**
		 * Id of the string resource login_timeout
		 */
		public static final int login_timeout = 2131165719;
		/**
		 * Id of the string resource login_with_atm
		 */
		public static final int login_with_atm = 2131165720;
		/**
		 * Id of the string resource loginurl
		 */
		public static final int loginurl = 2131165285;
		/**
		 * Id of the string resource logistic_evaluation_url
		 */
		public static final int logistic_evaluation_url = 2131165286;
		/**
		 * Id of the string resource logout
		 */
		public static final int logout = 2131165721;
		/**
		 * Id of the string resource logout_content
		 */
		public static final int logout_content = 2131165722;
		/**
		 * Id of the string resource lottery_url
		 */
		public static final int lottery_url = 2131165287;
		/**
		 * Id of the string resource mail_accept
		 */
		public static final int mail_accept = 2131165723;
		/**
		 * Id of the string resource mail_account_create_success
		 */
		public static final int mail_account_create_success = 2131165724;
		/**
		 * Id of the string resource mail_account_name_content
		 */
		public static final int mail_account_name_content = 2131165725;
		/**
		 * Id of the string resource mail_account_name_duplicate
		 */
		public static final int mail_account_name_duplicate = 2131165726;
		/**
		 * Id of the string resource mail_account_name_format
		 */
		public static final int mail_account_name_format = 2131165727;
		/**
		 * Id of the string resource mail_account_name_hint
		 */
		public static final int mail_account_name_hint = 2131165728;
		/**
		 * Id of the string resource mail_account_name_no_hint
		 */
		public static final int mail_account_name_no_hint = 2131165729;
		/**
		 * Id of the string resource mail_account_name_suf_pre_format
		 */
		public static final int mail_account_name_suf_pre_format = 2131165730;
		/**
		 * Id of the string resource mail_add_contact
		 */
		public static final int mail_add_contact = 2131165731;
		/**
		 * Id of the string resource mail_address
		 */
		public static final int mail_address = 2131165732;
		/**
		 * Id of the string resource mail_address_domain
		 */
		public static final int mail_address_domain = 2131165733;
		/**
		 * Id of the string resource mail_address_full
		 */
		public static final int mail_address_full = 2131165734;
		/**
		 * Id of the string resource mail_address_hint
		 */
		public static final int mail_address_hint = 2131165735;
		/**
		 * Id of the string resource mail_address_name
		 */
		public static final int mail_address_name = 2131165736;
		/**
		 * Id of the string resource mail_address_title
		 */
		public static final int mail_address_title = 2131165737;
		/**
		 * Id of the string resource mail_company_hint
		 */
		public static final int mail_company_hint = 2131165738;
		/**
		 * Id of the string resource mail_company_name
		 */
		public static final int mail_company_name = 2131165739;
		/**
		 * Id of the string resource mail_company_name_hint
		 */
		public static final int mail_company_name_hint = 2131165740;
		/**
		 * Id of the string resource mail_create
		 */
		public static final int mail_create = 2131165741;
		/**
		 * Id of the string resource mail_create_account
		 */
		public static final int mail_create_account = 2131165742;
		/**
		 * Id of the string resource mail_delete
		 */
		public static final int mail_delete = 2131165743;
		/**
		 * Id of the string resource mail_delete_success
		 */
		public static final int mail_delete_success = 2131165744;
		/**
		 * Id of the string resource mail_domain_hint
		 */
		public static final int mail_domain_hint = 2131165745;
		/**
		 * Id of the string resource mail_domain_name
		 */
		public static final int mail_domain_name = 2131165746;
		/**
		 * Id of the string resource mail_domain_name_content
		 */
		public static final int mail_domain_name_content = 2131165747;
		/**
		 * Id of the string resource mail_domain_name_duplicate
		 */
		public static final int mail_domain_name_duplicate = 2131165748;
		/**
		 * Id of the string resource mail_domain_name_format
		 */
		public static final int mail_domain_name_format = 2131165749;
		/**
		 * Id of the string resource mail_domain_name_hint
		 */
		public static final int mail_domain_name_hint = 2131165750;
		/**
		 * Id of the string resource mail_domain_name_limit
		 */
		public static final int mail_domain_name_limit = 2131165751;
		/**
		 * Id of the string resource mail_domain_name_suf_pre_format
		 */
		public static final int mail_domain_name_suf_pre_format = 2131165752;
		/**
		 * Id of the string resource mail_enter
		 */
		public static final int mail_enter = 2131165753;
		/**
		 * Id of the string resource mail_invite
		 */
		public static final int mail_invite = 2131165754;
		/**
		 * Id of the string resource mail_invite_by_contact
		 */
		public static final int mail_invite_by_contact = 2131165755;
		/**
		 * Id of the string resource mail_invite_by_edit
		 */
		public static final int mail_invite_by_edit = 2131165756;
		/**
		 * Id of the string resource mail_invite_by_phone
		 */
		public static final int mail_invite_by_phone = 2131165757;
		/**
		 * Id of the string resource mail_invite_choose_one
		 */
		public static final int mail_invite_choose_one = 2131165758;
		/**
		 * Id of the string resource mail_invite_info
		 */
		public static final int mail_invite_info = 2131165759;
		/**
		 * Id of the string resource mail_invite_sms
		 */
		public static final int mail_invite_sms = 2131165760;
		/**
		 * Id of the string resource mail_invite_success
		 */
		public static final int mail_invite_success = 2131165761;
		/**
		 * Id of the string resource mail_invite_teammate
		 */
		public static final int mail_invite_teammate = 2131165762;
		/**
		 * Id of the string resource mail_invite_teammate_by_phone
		 */
		public static final int mail_invite_teammate_by_phone = 2131165763;
		/**
		 * Id of the string resource mail_join
		 */
		public static final int mail_join = 2131165764;
		/**
		 * Id of the string resource mail_join_account
		 */
		public static final int mail_join_account = 2131165765;
		/**
		 * Id of the string resource mail_license
		 */
		public static final int mail_license = 2131165766;
		/**
		 * Id of the string resource mail_not_a_mobile_number
		 */
		public static final int mail_not_a_mobile_number = 2131165767;
		/**
		 * Id of the string resource mail_not_join_account
		 */
		public static final int mail_not_join_account = 2131165768;
		/**
		 * Id of the string resource mail_phone
		 */
		public static final int mail_phone = 2131165769;
		/**
		 * Id of the string resource mail_phone_confirm
		 */
		public static final int mail_phone_confirm = 2131165770;
		/**
		 * Id of the string resource mail_phone_error
		 */
		public static final int mail_phone_error = 2131165771;
		/**
		 * Id of the string resource mail_send_invite
		 */
		public static final int mail_send_invite = 2131165772;
		/**
		 * Id of the string resource mail_send_sms
		 */
		public static final int mail_send_sms = 2131165773;
		/**
		 * Id of the string resource mail_set_account
		 */
		public static final int mail_set_account = 2131165774;
		/**
		 * Id of the string resource main_account_type
		 */
		public static final int main_account_type = 2131166656;
		/**
		 * Id of the string resource main_shortcut
		 */
		public static final int main_shortcut = 2131165775;
		/**
		 * Id of the string resource media_upload_file_url
		 */
		public static final int media_upload_file_url = 2131166659;
		/**
		 * Id of the string resource menu_from_camera
		 */
		public static final int menu_from_camera = 2131165776;
		/**
		 * Id of the string resource menu_from_files
		 */
		public static final int menu_from_files = 2131165777;
		/**
		 * Id of the string resource menu_from_images
		 */
		public static final int menu_from_images = 2131165778;
		/**
		 * Id of the string resource message
		 */
		public static final int message = 2131165779;
		/**
		 * Id of the string resource message_center
		 */
		public static final int message_center = 2131165780;
		/**
		 * Id of the string resource mobile_to
		 */
		public static final int mobile_to = 2131166703;
		/**
		 * Id of the string resource modify
		 */
		public static final int modify = 2131165819;
		/**
		 * Id of the string resource modify_inquiry_quickreply
		 */
		public static final int modify_inquiry_quickreply = 2131165820;
		/**
		 * Id of the string resource more
		 */
		public static final int more = 2131166710;
		/**
		 * Id of the string resource more_option
		 */
		public static final int more_option = 2131165821;
		/**
		 * Id of the string resource move_to
		 */
		public static final int move_to = 2131165822;
		/**
		 * Id of the string resource msg_cannot_empty
		 */
		public static final int msg_cannot_empty = 2131165823;
		/**
		 * Id of the string resource msg_delete_attachment
		 */
		public static final int msg_delete_attachment = 2131165824;
		/**
		 * Id of the string resource msg_failed_send
		 */
		public static final int msg_failed_send = 2131165825;
		/**
		 * Id of the string resource msg_failed_submit
		 */
		public static final int msg_failed_submit = 2131165826;
		/**
		 * Id of the string resource msg_leave_page
		 */
		public static final int msg_leave_page = 2131165827;
		/**
		 * Id of the string resource msg_network_tip
		 */
		public static final int msg_network_tip = 2131165828;
		/**
		 * Id of the string resource msg_progress_send
		 */
		public static final int msg_progress_send = 2131165829;
		/**
		 * Id of the string resource msoft_url
		 */
		public static final int msoft_url = 2131165288;
		/**
		 * Id of the string resource mtaobao_index_url
		 */
		public static final int mtaobao_index_url = 2131165289;
		/**
		 * Id of the string resource mtop_api_host
		 */
		public static final int mtop_api_host = 2131165290;
		/**
		 * Id of the string resource mtopsdkChangeCheckCode
		 */
		public static final int mtopsdkChangeCheckCode = 2131166711;
		/**
		 * Id of the string resource mtopsdkCheckCodeInputContentBlank
		 */
		public static final int mtopsdkCheckCodeInputContentBlank = 2131166712;
		/**
		 * Id of the string resource mtopsdkCheckCodeValidateFail
		 */
		public static final int mtopsdkCheckCodeValidateFail = 2131166713;
		/**
		 * Id of the string resource mtopsdkCheckCodeValidateSuccess
		 */
		public static final int mtopsdkCheckCodeValidateSuccess = 2131166714;
		/**
		 * Id of the string resource mtopsdkConfirmCheckCode
		 */
		public static final int mtopsdkConfirmCheckCode = 2131166715;
		/**
		 * Id of the string resource muppBuildId
		 */
		public static final int muppBuildId = 2131166716;
		/**
		 * Id of the string resource my_folders
		 */
		public static final int my_folders = 2131165876;
		/**
		 * Id of the string resource my_prefer_rfq
		 */
		public static final int my_prefer_rfq = 2131165877;
		/**
		 * Id of the string resource my_rfq
		 */
		public static final int my_rfq = 2131165878;
		/**
		 * Id of the string resource myfavorable_ggk_h5_url
		 */
		public static final int myfavorable_ggk_h5_url = 2131165291;
		/**
		 * Id of the string resource myfavorable_hb_h5_url
		 */
		public static final int myfavorable_hb_h5_url = 2131165292;
		/**
		 * Id of the string resource myfavorable_yhq_h5_url
		 */
		public static final int myfavorable_yhq_h5_url = 2131165293;
		/**
		 * Id of the string resource mymodify
		 */
		public static final int mymodify = 2131166722;
		/**
		 * Id of the string resource mytaobao_url
		 */
		public static final int mytaobao_url = 2131165294;
		/**
		 * Id of the string resource mytaobao_url_keyword
		 */
		public static final int mytaobao_url_keyword = 2131165295;
		/**
		 * Id of the string resource navigation_data_file
		 */
		public static final int navigation_data_file = 2131166723;
		/**
		 * Id of the string resource near_station_is
		 */
		public static final int near_station_is;
		/**
		 * Id of the string resource need_alarm
		 */
		public static final int need_alarm = 2131165879;
		/**
		 * Id of the string resource need_validate
		 */
		public static final int need_validate = 2131165880;
		/**
		 * Id of the string resource net_null_setting
		 */
		public static final int net_null_setting = 2131165881;
		/**
		 * Id of the string resource net_work_error
		 */
		public static final int net_work_error = 2131166728;
		/**
		 * Id of the string resource net_work_error_content
		 */
		public static final int net_work_error_content = 2131166729;
		/**
		 * Id of the string resource network_error
		 */
		public static final int network_error = 2131166731;
		/**
		 * Id of the string resource network_not_avaliable
		 */
		public static final int network_not_avaliable = 2131165882;
		/**
		 * Id of the string resource network_unavailable_and_check
		 */
		public static final int network_unavailable_and_check = 2131165883;
		/**
		 * Id of the string resource new_RFQ_message
		 */
		public static final int new_RFQ_message = 2131165884;
		/**
		 * Id of the string resource new_enquiry_message
		 */
		public static final int new_enquiry_message = 2131165885;
		/**
		 * Id of the string resource newest_version
		 */
		public static final int newest_version = 2131165886;
		/**
		 * Id of the string resource next
		 */
		public static final int next = 2131165887;
		/**
		 * Id of the string resource next_step
		 */
		public static final int next_step = 2131166737;
		/**
		 * Id of the string resource no
		 */
		public static final int no = 2131165888;
		/**
		 * Id of the string resource no_content
		 */
		public static final int no_content = 2131165889;
		/**
		 * Id of the string resource no_conversation
		 */
		public static final int no_conversation = 2131165890;
		/**
		 * Id of the string resource no_network
		 */
		public static final int no_network = 2131165891;
		/**
		 * Id of the string resource no_station
		 */
		public static final int no_station;
		/**
		 * Id of the string resource no_station_title
		 */
		public static final int no_station_title;
		/**
		 * Id of the string resource nodata
		 */
		public static final int nodata = 2131165892;
		/**
		 * Id of the string resource not_logon
		 */
		public static final int not_logon = 2131165893;
		/**
		 * Id of the string resource noti_message
		 */
		public static final int noti_message = 2131165894;
		/**
		 * Id of the string resource notice_errorupdate
		 */
		public static final int notice_errorupdate = 2131166751;
		/**
		 * Id of the string resource notice_externbrowser
		 */
		public static final int notice_externbrowser = 2131166752;
		/**
		 * Id of the string resource notice_noupdate
		 */
		public static final int notice_noupdate = 2131166754;
		/**
		 * Id of the string resource notice_undercapacity
		 */
		public static final int notice_undercapacity = 2131166757;
		/**
		 * Id of the string resource notice_unspport_cardbar_sacn
		 */
		public static final int notice_unspport_cardbar_sacn = 2131166758;
		/**
		 * Id of the string resource notice_update_app
		 */
		public static final int notice_update_app = 2131166759;
		/**
		 * Id of the string resource notice_update_checking
		 */
		public static final int notice_update_checking = 2131166760;
		/**
		 * Id of the string resource notice_update_err_io
		 */
		public static final int notice_update_err_io = 2131166761;
		/**
		 * Id of the string resource notice_update_err_md5
		 */
		public static final int notice_update_err_md5 = 2131166762;
		/**
		 * Id of the string resource notice_update_err_network
		 */
		public static final int notice_update_err_network = 2131166763;
		/**
		 * Id of the string resource notice_update_err_nonetwork
		 */
		public static final int notice_update_err_nonetwork = 2131166764;
		/**
		 * Id of the string resource notice_update_err_url
		 */
		public static final int notice_update_err_url = 2131166765;
		/**
		 * Id of the string resource notice_update_service_err
		 */
		public static final int notice_update_service_err = 2131166766;
		/**
		 * Id of the string resource notification
		 */
		public static final int notification = 2131165895;
		/**
		 * Id of the string resource ok
		 */
		public static final int ok;
		/**
		 * Id of the string resource offline
		 */
		public static final int offline = 2131165896;
		/**
		 * Id of the string resource online
		 */
		public static final int online = 2131165897;
		/**
		 * Id of the string resource online_alarm
		 */
		public static final int online_alarm = 2131165898;
		/**
		 * Id of the string resource oom_switch
		 */
		public static final int oom_switch = 2131166768;
		/**
		 * Id of the string resource only_sent_to_you
		 */
		public static final int only_sent_to_you = 2131165899;
		/**
		 * Id of the string resource open_tbreader_url
		 */
		public static final int open_tbreader_url = 2131165296;
		/**
		 * Id of the string resource order_detail_url
		 */
		public static final int order_detail_url = 2131165297;
		/**
		 * Id of the string resource order_url_keyword
		 */
		public static final int order_url_keyword = 2131165298;
		/**
		 * Id of the string resource orderbaseurl
		 */
		public static final int orderbaseurl = 2131165299;
		/**
		 * Id of the string resource orderdetailurl
		 */
		public static final int orderdetailurl = 2131165300;
		/**
		 * Id of the string resource packageTag
		 */
		public static final int packageTag = 2131166810;
		/**
		 * Id of the string resource packageTime
		 */
		public static final int packageTime = 2131166811;
		/**
		 * Id of the string resource package_type
		 */
		public static final int package_type = 2131166812;
		/**
		 * Id of the string resource password_close_success
		 */
		public static final int password_close_success = 2131165900;
		/**
		 * Id of the string resource password_hint
		 */
		public static final int password_hint = 2131165901;
		/**
		 * Id of the string resource password_manage
		 */
		public static final int password_manage = 2131165902;
		/**
		 * Id of the string resource password_release
		 */
		public static final int password_release = 2131165903;
		/**
		 * Id of the string resource password_reset
		 */
		public static final int password_reset = 2131165904;
		/**
		 * Id of the string resource password_set_success
		 */
		public static final int password_set_success = 2131165905;
		/**
		 * Id of the string resource password_setting
		 */
		public static final int password_setting = 2131165906;
		/**
		 * Id of the string resource password_too_short
		 */
		public static final int password_too_short = 2131165907;
		/**
		 * Id of the string resource permission_group_alipay_account
		 */
		public static final int permission_group_alipay_account = 2131166817;
		/**
		 * Id of the string resource permission_group_alipay_account_desc
		 */
		public static final int permission_group_alipay_account_desc = 2131166818;
		/**
		 * Id of the string resource permission_group_taobao_account
		 */
		public static final int permission_group_taobao_account = 2131166819;
		/**
		 * Id of the string resource permission_group_taobao_account_desc
		 */
		public static final int permission_group_taobao_account_desc = 2131166820;
		/**
		 * Id of the string resource permission_update_alipay_account_credentials
		 */
		public static final int permission_update_alipay_account_credentials = 2131166821;
		/**
		 * Id of the string resource permission_update_alipay_account_credentials_desc
		 */
		public static final int permission_update_alipay_account_credentials_desc = 2131166822;
		/**
		 * Id of the string resource permission_update_taobao_account_credentials
		 */
		public static final int permission_update_taobao_account_credentials = 2131166823;
		/**
		 * Id of the string resource permission_update_taobao_account_credentials_desc
		 */
		public static final int permission_update_taobao_account_credentials_desc = 2131166824;
		/**
		 * Id of the string resource permission_use_alipay_account_credentials
		 */
		public static final int permission_use_alipay_account_credentials = 2131166825;
		/**
		 * Id of the string resource permission_use_alipay_account_credentials_desc
		 */
		public static final int permission_use_alipay_account_credentials_desc = 2131166826;
		/**
		 * Id of the string resource permission_use_taobao_account_credentials
		 */
		public static final int permission_use_taobao_account_credentials = 2131166827;
		/**
		 * Id of the string resource permission_use_taobao_account_credentials_desc
		 */
		public static final int permission_use_taobao_account_credentials_desc = 2131166828;
		/**
		 * Id of the string resource person
		 */
		public static final int person = 2131165908;
		/**
		 * Id of the string resource person_name
		 */
		public static final int person_name = 2131166829;
		/**
		 * Id of the string resource person_phone
		 */
		public static final int person_phone = 2131166830;
		/**
		 * Id of the string resource phone
		 */
		public static final int phone = 2131165909;
		/**
		 * Id of the string resource phone_full
		 */
		public static final int phone_full = 2131165910;
		/**
		 * Id of the string resource photo
		 */
		public static final int photo = 2131166834;
		/**
		 * Id of the string resource pic_preview_title
		 */
		public static final int pic_preview_title = 2131165911;
		/**
		 * Id of the string resource pic_save
		 */
		public static final int pic_save = 2131165912;
		/**
		 * Id of the string resource pic_view_title
		 */
		public static final int pic_view_title = 2131165913;
		/**
		 * Id of the string resource picbase_url
		 */
		public static final int picbase_url = 2131165301;
		/**
		 * Id of the string resource place_top
		 */
		public static final int place_top = 2131165914;
		/**
		 * Id of the string resource play_video_network_tip_details
		 */
		public static final int play_video_network_tip_details = 2131165915;
		/**
		 * Id of the string resource play_video_network_tip_title
		 */
		public static final int play_video_network_tip_title = 2131165916;
		/**
		 * Id of the string resource play_video_play
		 */
		public static final int play_video_play = 2131165917;
		/**
		 * Id of the string resource play_video_stop
		 */
		public static final int play_video_stop = 2131165918;
		/**
		 * Id of the string resource please_enter_atm_auth_token
		 */
		public static final int please_enter_atm_auth_token = 2131165919;
		/**
		 * Id of the string resource please_enter_atm_pwd
		 */
		public static final int please_enter_atm_pwd = 2131165920;
		/**
		 * Id of the string resource please_enter_auth_code
		 */
		public static final int please_enter_auth_code = 2131165921;
		/**
		 * Id of the string resource please_enter_pwd
		 */
		public static final int please_enter_pwd = 2131165922;
		/**
		 * Id of the string resource please_press_login
		 */
		public static final int please_press_login = 2131165923;
		/**
		 * Id of the string resource please_relogin
		 */
		public static final int please_relogin = 2131165924;
		/**
		 * Id of the string resource please_relogin_again
		 */
		public static final int please_relogin_again = 2131165925;
		/**
		 * Id of the string resource please_wait
		 */
		public static final int please_wait = 2131165926;
		/**
		 * Id of the string resource plugin
		 */
		public static final int plugin = 2131165927;
		/**
		 * Id of the string resource plugin_add
		 */
		public static final int plugin_add = 2131165928;
		/**
		 * Id of the string resource plugin_binding_alike
		 */
		public static final int plugin_binding_alike = 2131165929;
		/**
		 * Id of the string resource plugin_binding_go
		 */
		public static final int plugin_binding_go = 2131165930;
		/**
		 * Id of the string resource plugin_binding_icbu
		 */
		public static final int plugin_binding_icbu = 2131165931;
		/**
		 * Id of the string resource plugin_binding_tip
		 */
		public static final int plugin_binding_tip = 2131165932;
		/**
		 * Id of the string resource plugin_detail
		 */
		public static final int plugin_detail = 2131165933;
		/**
		 * Id of the string resource plugin_finish
		 */
		public static final int plugin_finish = 2131165934;
		/**
		 * Id of the string resource plugin_get_failed
		 */
		public static final int plugin_get_failed = 2131165935;
		/**
		 * Id of the string resource plugin_install_failed
		 */
		public static final int plugin_install_failed = 2131165936;
		/**
		 * Id of the string resource plugin_installed
		 */
		public static final int plugin_installed = 2131165937;
		/**
		 * Id of the string resource plugin_no_installed
		 */
		public static final int plugin_no_installed = 2131165938;
		/**
		 * Id of the string resource plugin_overview
		 */
		public static final int plugin_overview = 2131165939;
		/**
		 * Id of the string resource plugin_recommend
		 */
		public static final int plugin_recommend = 2131165940;
		/**
		 * Id of the string resource plugin_uninstall_failed
		 */
		public static final int plugin_uninstall_failed = 2131165941;
		/**
		 * Id of the string resource plugin_workstation_short
		 */
		public static final int plugin_workstation_short = 2131165942;
		/**
		 * Id of the string resource pref_about
		 */
		public static final int pref_about = 2131166839;
		/**
		 * Id of the string resource pref_item1
		 */
		public static final int pref_item1 = 2131166840;
		/**
		 * Id of the string resource pref_item2
		 */
		public static final int pref_item2 = 2131166841;
		/**
		 * Id of the string resource pref_value1_alipay
		 */
		public static final int pref_value1_alipay = 2131166842;
		/**
		 * Id of the string resource pref_value1_taobao
		 */
		public static final int pref_value1_taobao = 2131166843;
		/**
		 * Id of the string resource pref_value2_alipay
		 */
		public static final int pref_value2_alipay = 2131166844;
		/**
		 * Id of the string resource pref_value2_taobao
		 */
		public static final int pref_value2_taobao = 2131166845;
		/**
		 * Id of the string resource pref_version
		 */
		public static final int pref_version = 2131166846;
		/**
		 * Id of the string resource profile_ID
		 */
		public static final int profile_ID = 2131165943;
		/**
		 * Id of the string resource profile_account_type_title
		 */
		public static final int profile_account_type_title = 2131165944;
		/**
		 * Id of the string resource profile_company_title
		 */
		public static final int profile_company_title = 2131165945;
		/**
		 * Id of the string resource profile_login_country_title
		 */
		public static final int profile_login_country_title = 2131165946;
		/**
		 * Id of the string resource profile_login_loc_time_title
		 */
		public static final int profile_login_loc_time_title = 2131165947;
		/**
		 * Id of the string resource profile_logon_info
		 */
		public static final int profile_logon_info = 2131165948;
		/**
		 * Id of the string resource profile_reg_country_time_title
		 */
		public static final int profile_reg_country_time_title = 2131165949;
		/**
		 * Id of the string resource profile_reg_country_title
		 */
		public static final int profile_reg_country_title = 2131165950;
		/**
		 * Id of the string resource profile_self_info
		 */
		public static final int profile_self_info = 2131165951;
		/**
		 * Id of the string resource profile_send_btn
		 */
		public static final int profile_send_btn = 2131165952;
		/**
		 * Id of the string resource profile_signature
		 */
		public static final int profile_signature = 2131165953;
		/**
		 * Id of the string resource promotion_url
		 */
		public static final int promotion_url = 2131165302;
		/**
		 * Id of the string resource prompt_title
		 */
		public static final int prompt_title = 2131166857;
		/**
		 * Id of the string resource public_account
		 */
		public static final int public_account = 2131165954;
		/**
		 * Id of the string resource publish_type
		 */
		public static final int publish_type = 2131166859;
		/**
		 * Id of the string resource pull_to_refresh_from_bottom_pull_label
		 */
		public static final int pull_to_refresh_from_bottom_pull_label = 2131165955;
		/**
		 * Id of the string resource pull_to_refresh_from_bottom_refreshing_label
		 */
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165956;
		/**
		 * Id of the string resource pull_to_refresh_from_bottom_release_label
		 */
		public static final int pull_to_refresh_from_bottom_release_label = 2131165957;
		/**
		 * Id of the string resource pull_to_refresh_pull_label
		 */
		public static final int pull_to_refresh_pull_label = 2131165958;
		/**
		 * Id of the string resource pull_to_refresh_refreshing_label
		 */
		public static final int pull_to_refresh_refreshing_label = 2131165959;
		/**
		 * Id of the string resource pull_to_refresh_release_label
		 */
		public static final int pull_to_refresh_release_label = 2131165960;
		/**
		 * Id of the string resource puti_debug_switch
		 */
		public static final int puti_debug_switch = 2131166910;
		/**
		 * Id of the string resource pwd_not_allow_all_alphabet
		 */
		public static final int pwd_not_allow_all_alphabet = 2131165961;
		/**
		 * Id of the string resource pwd_not_allow_all_number
		 */
		public static final int pwd_not_allow_all_number = 2131165962;
		/**
		 * Id of the string resource pwd_not_allow_all_symbol
		 */
		public static final int pwd_not_allow_all_symbol = 2131165963;
		/**
		 * Id of the string resource pwd_size_tip
		 */
		public static final int pwd_size_tip = 2131165964;
		/**
		 * Id of the string resource qr_dialog_info
		 */
		public static final int qr_dialog_info = 2131166911;
		/**
		 * Id of the string resource qr_dialog_left
		 */
		public static final int qr_dialog_left = 2131166912;
		/**
		 * Id of the string resource qr_dialog_right
		 */
		public static final int qr_dialog_right = 2131166913;
		/**
		 * Id of the string resource qr_dialog_title
		 */
		public static final int qr_dialog_title = 2131166914;
		/**
		 * Id of the string resource qrcode_plugin_not_install
		 */
		public static final int qrcode_plugin_not_install = 2131165965;
	};
};
