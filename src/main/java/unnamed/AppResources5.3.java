package unnamed;

/**
 * Holds only constant tables. Callers refer to the fields by name, so renaming or removing a field
 * breaks every class that names it.
 */
public final class AppResources5 {
    /**
     * Each field is an int id, not the text or setting its name suggests. Fields declared static
     * final with a literal are compile-time constants: javac copies the number into every class
     * that reads them. After changing one of those numbers, every user must be recompiled, or it
     * keeps the old number. The fields without final and without an initializer are ordinary
     * static variables. They read as 0 until some code assigns them, and they cannot appear in
     * switch case labels or annotation values.
     */
    public static final class StringIds {
        /**
         * Names ending in _url, _keyword or _h5 still hold an int. For example,
         * allspark_banner_url is 2131165218, which is an id and not an address. Pass the id to
         * whatever resolves it rather than treating it as the value.
         */
        public static final int allspark_banner_url = 2131165218;
        public static final int allspark_comment_header_url = 2131165219;
        public static final int allspark_feed_url = 2131165220;
        public static final int allspark_h5_header_url = 2131165221;
        public static final int allspark_h5_url = 2131165222;
        public static final int allspark_qucode_url = 2131165223;
        public static final int allspark_wapp_detail_url = 2131165224;
        public static final int api3_base_secure_url = 2131165225;
        public static final int api3_base_url = 2131165226;
        public static final int api_base_url = 2131165227;
        public static final int appCenter_url = 2131165228;
        /**
         * The numbers do not follow declaration order. app_license is 2131165483, which falls
         * between appCenter_url (2131165228) and app_name (2131166291). Never derive one id from
         * another by adding an offset; always read the field by name.
         */
        public static final int app_license = 2131165483;
        public static final int app_name = 2131166291;
        public static final int app_version = 2131165484;
        /**
         * appkey and appsecret hold ids like every other field here. The int itself is not the key
         * or secret.
         */
        public static final int appkey = 2131165361;
        public static final int appsecret = 2131165362;
        public static final int atlasdd_deploy_sucess_tip = 2131166292;
        public static final int auction1_auction_url = 2131165229;
        public static final int back = 2131165547;
        public static final int backgroud_service_on = 2131166295;
        /**
         * Names ending in _switch, and names starting with is, hold ids too, not booleans. Reading
         * one as a flag would test an always-nonzero int.
         */
        public static final int barrier_switch = 2131166300;
        public static final int bendi_h5_url = 2131165230;
        public static final int biaoge_sms_register = 2131165231;
        public static final int bigpipe_base_url = 2131165232;
        public static final int boughtlist_to_order_detail_keyword = 2131165233;
        public static final int boughtlist_url_keyword = 2131165234;
        public static final int cancel = 2131165564;
        /**
         * canel (2131166314) and cancel (2131165564) are separate fields with different values.
         * Keep both names as they are, because code that reads one gets a different id from the
         * other.
         */
        public static final int canel = 2131166314;
        public static final int change_password = 2131166385;
        public static final int check_new_version = 2131166388;
        public static final int click_to_retry = 2131166392;
        public static final int cmbchina = 2131165235;
        public static final int compat_uik_icon_message = 2131166397;
        public static final int compat_uik_icon_more_vertical = 2131166398;
        public static final int complete_address = 2131166399;
        public static final int confirm = 2131165574;
        public static final int confirm_back_url_keyword = 2131165236;
        public static final int confirm_forceupdate_cancel = 2131166403;
        public static final int confirm_forceupdate_install = 2131166404;
        public static final int confirm_install_hint = 2131165577;
        public static final int confirm_install_hint1 = 2131166405;
        public static final int confirm_logout = 2131166406;
        public static final int coupon_detail_h5 = 2131166415;
        public static final int coupon_list_h5 = 2131166416;
        public static final int cputime_switch = 2131166417;
        public static final int crashHandlerEnabled = 2131166418;
        public static final int ctc_wap_url = 2131165237;
        public static final int custom_progress_tip = 2131166432;
        public static final int custom_progress_title = 2131166433;
        public static final int daren_square_url = 2131165238;
        public static final int default_account_name = 2131166434;
        public static final int default_address = 2131166435;
        public static final int delete = 2131165589;
        public static final int deliver_adress_url = 2131165239;
        public static final int desktop_shortcut = 2131166440;
        public static final int detail_h5_url = 2131165240;
        public static final int detail_qst_url = 2131165241;
        public static final int detail_stock_url = 2131165242;
        public static final int dialog_message_update_newversion = 2131166542;
        public static final int dialog_title_update_progress = 2131166543;
        public static final int dlg_loading = 2131166545;
        public static final int dont_has_address = 2131166547;
        public static final int duanqu_video_url = 2131166549;
        public static final int dynamic_package_switch = 2131166550;
        public static final int ebook_detail_keyword = 2131165243;
        public static final int ebook_index_url = 2131165244;
        public static final int ebook_reader_download_url = 2131165245;
        public static final int edit_delivery_url = 2131165246;
        public static final int empty_tip_default = 2131166551;
        public static final int env_switch = 2131166563;
        public static final int error = 2131165618;
        public static final int error_network = 2131166564;
        public static final int eticket_detail_url = 2131165247;
        public static final int eticket_pay_url = 2131165248;
        public static final int eticket_secpay_url = 2131165249;
        public static final int exception_network = 2131166565;
        public static final int exception_system_internal = 2131166566;
        public static final int exit = 2131165637;
        public static final int feedback = 2131165653;
        public static final int feedback_choose = 2131165655;
        public static final int feedback_info = 2131165656;
        public static final int feedback_issue_advise = 2131165657;
        public static final int feedback_ok = 2131165658;
        public static final int feedback_sumbit = 2131165659;
        public static final int feedback_type = 2131165660;
        public static final int fill_in = 2131166569;
        public static final int gamecenter_banner = 2131166585;
        public static final int gamecenter_ggk = 2131166587;
        public static final int get_profile_fail = 2131166590;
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
        public static final int hello_world = 2131165674;
        public static final int help = 2131166599;
        public static final int help_center = 2131166600;
        public static final int hide_barcodesech = 2131166601;
        public static final int hide_soundsech = 2131166602;
        public static final int homepage_preview_switch = 2131166608;
        /**
         * The capital X in this name is part of the identifier. Callers must use exactly this
         * spelling.
         */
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
        public static final int ignore_webview_backward = 2131166610;
        public static final int image_upload_url = 2131165364;
        public static final int img_save_fail = 2131165679;
        public static final int img_save_success = 2131165680;
        public static final int img_save_success_to_sdcard = 2131166612;
        public static final int insert_sdcard = 2131165701;
        public static final int install = 2131166614;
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
        public static final int key_search_list_url = 2131165283;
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
        public static final int loading_data_error = 2131165714;
        public static final int login_reg = 2131166653;
        public static final int loginurl = 2131165285;
        public static final int logistic_evaluation_url = 2131165286;
        public static final int logout_now = 2131166654;
        public static final int lottery_url = 2131165287;
        public static final int main_account_type = 2131166656;
        public static final int media_upload_file_url = 2131166659;
        public static final int mobile_num = 2131166702;
        public static final int mobile_to = 2131166703;
        public static final int more = 2131166710;
        public static final int msoft_url = 2131165288;
        public static final int mtaobao_index_url = 2131165289;
        public static final int mtop_api_host = 2131165290;
        public static final int mtopsdkChangeCheckCode = 2131166711;
        public static final int mtopsdkCheckCodeInputContentBlank = 2131166712;
        public static final int mtopsdkCheckCodeValidateFail = 2131166713;
        public static final int mtopsdkCheckCodeValidateSuccess = 2131166714;
        public static final int mtopsdkConfirmCheckCode = 2131166715;
        public static final int muppBuildId = 2131166716;
        public static final int my_alipay = 2131166717;
        public static final int my_alipay_packet = 2131166718;
        public static final int my_cart = 2131166719;
        public static final int my_station = 2131166720;
        public static final int my_villages = 2131166721;
        public static final int myfavorable_ggk_h5_url = 2131165291;
        public static final int myfavorable_hb_h5_url = 2131165292;
        public static final int myfavorable_yhq_h5_url = 2131165293;
        public static final int mytaobao_url = 2131165294;
        public static final int mytaobao_url_keyword = 2131165295;
        public static final int navigation_data_file = 2131166723;
        /**
         * This field has no final and no initializer, so it starts at 0 and must be assigned
         * before use. Every literal value in this class is nonzero, so 0 here only ever means the
         * field has not been set. The field is a plain static with no synchronization. A value
         * written by one thread is not guaranteed to be seen by another unless the write and the
         * read are ordered by other means, such as assigning it before the reading threads start.
         */
        public static int net_error_button;
        public static int net_error_subtips;
        public static int net_error_tips;
        public static final int net_work_error = 2131166728;
        public static final int net_work_error_content = 2131166729;
        public static final int network_error = 2131166731;
        public static final int nodata = 2131165892;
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
        public static final int ok = 2131166767;
        public static final int oom_switch = 2131166768;
        public static final int open_tbreader_url = 2131165296;
        /**
         * Same rule as net_error_button: this field is 0 until assigned and can be overwritten by
         * any code. It sits among final constants, so check the modifier before using any of these
         * names in a switch.
         */
        public static int order_call_phone_unavailable_tip;
        public static final int order_clear_btn = 2131166777;
        public static final int order_contact_seller = 2131166778;
        /**
         * Non-final field that reads 0 until assigned. The neighbouring order_detail_url is a
         * final constant (2131165297), so the two names behave differently even though they look
         * alike.
         */
        public static int order_detail_title;
        public static final int order_detail_url = 2131165297;
        public static final int order_history_key = 2131166780;
        public static final int order_list_more = 2131166782;
        public static final int order_list_title = 2131166783;
        /**
         * order_more_tv and the three order_no_order_ fields that follow are all non-final and
         * start at 0. Assign them together before any of them is read.
         */
        public static int order_more_tv;
        public static int order_no_order_button;
        public static int order_no_order_subtips;
        public static int order_no_order_tips;
        public static int order_payment_title;
        public static final int order_search_btn = 2131166791;
        public static final int order_search_recommend = 2131166792;
        public static final int order_search_recommend_more = 2131166793;
        public static final int order_seller_title = 2131166794;
        public static int order_station_person_info;
        public static final int order_station_tilte = 2131166796;
        /**
         * The three order_status_notice_ fields are non-final and read 0 until set. Callers that
         * pick among them by status get 0 for any field that has not been assigned.
         */
        public static int order_status_notice_normal;
        public static int order_status_notice_wait_confirm;
        public static int order_status_notice_wait_send;
        public static final int order_tab_title = 2131166800;
        public static final int order_url_keyword = 2131165298;
        public static final int orderbaseurl = 2131165299;
        public static final int orderdetailurl = 2131165300;
        /**
         * Non-final field that reads 0 until assigned, like the other order fields without a value
         * here.
         */
        public static int orderlist_cancle_order_title;
        public static final int orderlist_searchedit_hint_text = 2131166802;
        public static final int orderlist_searchorder_tips = 2131166803;
        /**
         * orderlist_title_refundorder and orderlist_title_totalorder are non-final and start at 0.
         */
        public static int orderlist_title_refundorder;
        public static int orderlist_title_totalorder;
        public static final int packageTag = 2131166810;
        public static final int packageTime = 2131166811;
        public static final int package_type = 2131166812;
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
        public static final int personal_logout_failed = 2131166831;
        public static final int picbase_url = 2131165301;
        public static final int pre_pay = 2131166836;
        public static final int pre_receive = 2131166837;
        public static final int pre_send = 2131166838;
        public static final int pref_about = 2131166839;
        public static final int pref_item1 = 2131166840;
        public static final int pref_item2 = 2131166841;
        public static final int pref_value1_alipay = 2131166842;
        public static final int pref_value1_taobao = 2131166843;
        public static final int pref_value2_alipay = 2131166844;
        public static final int pref_value2_taobao = 2131166845;
        public static final int pref_version = 2131166846;
        public static final int profile_failed_to_load = 2131166854;
        public static final int profile_guide_cart = 2131166855;
        public static final int profile_tab_title = 2131166856;
        public static final int promotion_url = 2131165302;
        public static final int prompt_title = 2131166857;
        public static final int publish_type = 2131166859;
        public static final int puti_debug_switch = 2131166910;
        public static final int receiver_man = 2131166919;
        public static final int recommend_url = 2131165303;
        public static final int red_packet_tip = 2131166920;
        public static final int red_packet_title = 2131166921;
        public static final int refresh = 2131166922;
        public static final int refund = 2131166923;
        public static final int refund_order = 2131166925;
        public static final int refund_orderlist_all_money_tips = 2131166926;
        public static final int refund_orderlist_apply_tips = 2131166927;
        /**
         * This is the only refund_orderlist_ field without final. Its siblings are compile-time
         * constants around 2131166929, but this one reads 0 until assigned.
         */
        public static int refund_orderlist_change_goods;
        public static final int refund_orderlist_refund_money_tips = 2131166929;
        public static final int register_url = 2131165304;
        public static final int retrieve_pwd = 2131165305;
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
        public static final int scancode_base_h5_url = 2131165306;
        public static final int scancode_base_huoyan_mtop_url = 2131165307;
        public static final int scancode_scanface_result_url = 2131165308;
        public static final int scancode_scanface_share_url = 2131165309;
        public static final int sccm_wap_url = 2131165310;
        public static final int searchText = 2131166958;
        public static final int search_history_get_url = 2131165311;
        public static final int search_history_removeall_url = 2131165312;
        public static final int search_history_timestamp_url = 2131165313;
        public static final int search_logistic_info_url = 2131165314;
        public static final int search_logistic_url = 2131165315;
        public static final int search_url = 2131165316;
        public static final int seckill_detail_dynamic_url = 2131165317;
        public static final int seckill_detail_static_url = 2131165318;
        public static final int seller_detail_url = 2131165319;
        public static final int server_error = 2131166975;
        public static final int server_error_data = 2131166976;
        public static final int server_no_result = 2131166164;
        public static final int server_url = 2131165320;
        public static final int set_address = 2131166994;
        public static final int settings_url_keyword = 2131166996;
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
        public static final int soft_download_url = 2131165329;
        public static final int space_no_delable_bundle = 2131167009;
        public static final int sso_version_code_key = 2131167011;
        public static final int station = 2131167013;
        public static final int station_can_not_modify = 2131167016;
        /**
         * This field holds the smallest value in the class (2131165201). It lies below
         * allspark_banner_url (2131165218) even though it is declared far later. Do not assume any
         * minimum or maximum from declaration position.
         */
        public static final int status_bar_notification_info_overflow = 2131165201;
        public static final int str_recommend_item_price = 2131167019;
        public static final int sub_image = 2131167020;
        public static final int svip_fload_url = 2131167021;
        public static final int svip_main = 2131165330;
        public static final int taoapp_for360 = 2131165331;
        public static final int taoapp_homepage = 2131165332;
        public static final int taoapp_url_keyword = 2131165333;
        public static final int taolang_bind_weibo = 2131165334;
        public static final int tbsearch_hot_keywords = 2131165365;
        public static final int tdp_base_url = 2131165335;
        public static final int telephone_help = 2131167070;
        public static final int telephone_help_e = 2131167071;
        /**
         * The text*_about and text*_help fields alternate in consecutive values, from 2131167072
         * for text1_about to 2131167083 for text6_help. Code that steps through them should still
         * list the fields by name, because any later renumbering only preserves names.
         */
        public static final int text1_about = 2131167072;
        public static final int text1_help = 2131167073;
        public static final int text2_about = 2131167074;
        public static final int text2_help = 2131167075;
        public static final int text3_about = 2131167076;
        public static final int text3_help = 2131167077;
        public static final int text4_about = 2131167078;
        public static final int text4_help = 2131167079;
        public static final int text5_about = 2131167080;
        public static final int text5_help = 2131167081;
        public static final int text6_about = 2131167082;
        public static final int text6_help = 2131167083;
        public static final int tf_alibaba_url = 2131165336;
        public static final int this_version = 2131167084;
        public static final int tickets_url = 2131165337;
        public static final int title_activity_about = 2131167086;
        public static final int title_activity_help = 2131167091;
        public static final int title_activity_my_information = 2131167093;
        public static final int title_activity_profile_alipay = 2131167094;
        public static final int title_activity_terms = 2131167095;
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
        public static final int topdetail_url = 2131165343;
        public static final int topdetail_url_keyword = 2131165344;
        public static final int topitem_url_keyword = 2131165345;
        public static final int topshop_url_regularExpression = 2131165346;
        public static final int toshop_url_keyword = 2131165347;
        public static final int trade_detail_keyword = 2131165348;
        public static final int traffic_prompt = 2131167126;
        public static final int ttid = 2131167127;
        public static final int ttidStore = 2131167128;
        public static final int tuituiwap_url = 2131165349;
        /**
         * The uik_icon_ fields run in consecutive values in declaration order, from 2131167130 to
         * 2131167174. compat_uik_icon_message (2131166397) is not part of that run, so do not
         * treat a uik_icon_ prefix as a range test on the value.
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
        /**
         * This is the last field of the class. New fields can go anywhere, since callers locate
         * them by name and not by position.
         */
        public static final int uik_icon_delete_fill = 2131167174;
    }
}
