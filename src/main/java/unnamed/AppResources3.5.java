package unnamed;

/** 
 * auto generated resource id define.
 */
public final class AppResources3 { 

    
    /**
     * Every field here is a static final int with a constant initializer, so it is a compile-time
     * constant. The compiler copies its value into each class that reads it. If a value changes
     * here, classes compiled earlier keep the old number until they are rebuilt.
     */
    public static final class StringResources { 
        /**
         * This entry starts the longest run, which climbs by exactly one per name. qrcode_result
         * is 2131165966, and the run continues in name order through topic at 2131166186. Names
         * whose values lie outside that run are skipped by it, not inserted into it. For example,
         * quick_short_title is 2131165987 and quo_record, the next numbered name, is 2131165988.
         */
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
        public static final int quit_address;
        public static final int quo_record = 2131165988;
        public static final int quo_verify = 2131165989;
        public static final int quo_verify_nopass = 2131165990;
        public static final int quo_verify_pass = 2131165991;
        public static final int re = 2131165992;
        public static final int re_login = 2131165993;
        public static final int receiver = 2131165994;
        public static final int recent_chats = 2131165995;
        public static final int recommend_plugin_list_empty = 2131165996;
        /**
         * This value belongs to a lower run, 2131165303 to 2131165349. That run is shared by many
         * names ending in _url, _keyword or _regularExpression. recommended_rfq, one line below,
         * is 2131165997, so adjacent names can differ by several hundred.
         */
        public static final int recommend_url = 2131165303;
        public static final int recommended_rfq = 2131165997;
        /**
         * This value comes from the higher run that starts at 2131166922, not from the run around
         * it. refresh is 2131166922, while refresh_contact_fail on the next line is 2131165998.
         */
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
        public static final int request_station_failed_tip = 2131166932;
        public static final int request_station_none_tip = 2131166933;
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
        /**
         * Like rfq_quote_default_message_to_buyer, rfq_quote_inputting_remain and the other values
         * from 2131166937 to 2131166943, this one sits in the higher run. Its neighbours in the
         * name order continue the 2131166053-and-up sequence.
         */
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
        public static final int save_next_step = 2131166954;
        public static final int scan_add_center = 2131166955;
        /**
         * scan_add_center is 2131166955 and scan_title is 2131166957. No name shown here takes
         * 2131166956, so the higher run is not continuous.
         */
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
        public static final int service_center_num = 2131166979;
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
        public static final int start_shopping = 2131167012;
        public static final int start_time = 2131166173;
        public static final int station_agency_info;
        public static final int station_bind_title = 2131167015;
        public static final int station_distance;
        public static final int station_list_footer = 2131167018;
        /**
         * This is the smallest value shown, 2131165201. It stands apart from the run starting at
         * 2131165303 and from every other run in this class.
         */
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
        /**
         * This value is 2131165365, which is above the last value in the 2131165303 run
         * (tuituiwap_url, 2131165349) and not contiguous with it. It is listed among the t-names
         * only because of its name.
         */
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
        public static final int top_note = 2131167123;
        public static final int top_note_2 = 2131167124;
        public static final int top_note_enter_address = 2131167125;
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
        /**
         * The uik_icon_ entries form one contiguous run, one step per name in list order.
         * uik_icon_1212 is 2131167130 and uik_icon_paint is 2131167236. That gives 2131167236 -
         * 2131167130 + 1 = 107 values for the 107 names from here to the end of the class. An
         * entry added inside this block would break that one-to-one step unless the later values
         * moved up too.
         */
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
    }

}
