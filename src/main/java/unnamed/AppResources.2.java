package unnamed;

/**
 * Declared final so it cannot be subclassed. It holds no state of its own, only the nested table
 * of resource IDs.
 */
public final class AppResources {

	// String resource IDs for order, network-error, update, URL and UI icon texts.
	public static final class string {
		/**
		 * This field and the other fields declared without a value get their values in the static
		 * block below. These are net_error_button through refund_orderlist_change_goods, plus
		 * uik_icon_form and uik_icon_wifi. Because they lack a constant initializer, they are not
		 * compile-time constants. Other classes read them at runtime, and that first read
		 * initializes this nested class. They also cannot be used as switch case labels. Each one
		 * must be assigned exactly once in the static block, or the class does not compile.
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
		 * A field with an inline literal is a compile-time constant, so javac copies its value
		 * into every class that reads it. If a number here changes, the other classes only see the
		 * new value after they are recompiled.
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
		 * uik_icon_form is set to 2131167194 in the static block. That value fills the gap between
		 * uik_icon_footprint (2131167193) and uik_icon_friend (2131167195), so giving the same
		 * number to another field would make two names share one ID.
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
		 * uik_icon_wifi is set to 2131167323 in the static block. That value sits between
		 * uik_icon_weibo (2131167322) and uik_image_load_error (2131167324).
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
		 * The numbering jumps here, from 2131167333 to 2131167337. Other entries sit in separate
		 * ranges, such as 2131165350 to 2131165360 and 2131166198 to 2131166204. The fields are
		 * listed by name, not by value, so a number cannot be worked out from a field's position.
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
		public static final int update_success = 2131167355;
		public static final int useJinLiApnUriGetter = 2131167356;
		public static final int use_own_lauch_activity = 2131167357;
		/**
		 * usedticker_url is 2131165350, far below its neighbours. utdid_url, wangwang_h5_url and
		 * the other url entries with 21311653xx values are placed the same way. Look up the field
		 * itself rather than inferring a value from the ones around it.
		 */
		public static final int usedticker_url = 2131165350;
		public static final int userTrackEnabled = 2131167358;
		public static final int userTrackLoadAssertLib = 2131167359;
		public static final int userTrackLogEnable = 2131167360;
		public static final int user_name_agent = 2131167362;
		public static final int user_name_village = 2131167363;
		public static final int utdid_url = 2131165351;
		public static final int utdid_url_new_task = 2131167364;
		public static final int video_url = 2131167367;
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
			// Runs once, when the nested class is first initialized, so every reader sees these
			// values already set. The numbers follow the same scheme as the inline ones. For
			// example, net_error_button, net_error_subtips and net_error_tips are consecutive,
			// 2131166725 to 2131166727. The order_ and orderlist_ entries run from 2131166776 to
			// 2131166805 with gaps.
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
	}
}
