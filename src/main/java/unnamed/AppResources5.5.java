package unnamed;

public final class AppResources5 {

    /**
     * Every assigned constant here shares the 0x7f0f prefix, so only the low 16 bits tell them
     * apart. Fields are listed by name, not by value: img_desc (0x7f0f07da) comes before
     * img_desc_layout (0x7f0f07d8). A range or ordering check across neighbouring names therefore
     * proves nothing.
     */
    public static final class Id {

        /**
         * Each final id is a compile-time constant, so javac copies the number into every class
         * that reads it. Changing a value here does not reach callers that are already compiled
         * until they are rebuilt. The number follows the Android 0xPPTTEEEE layout: 0x7f0f07da
         * splits into package 0x7f, type 0x0f and entry 0x07da.
         */
        public static final int img_desc = 0x7f0f07da;
        public static final int img_desc_layout = 0x7f0f07d8;
        /**
         * This field is not final, unlike its neighbours. It starts at 0 and holds a usable id
         * only after code assigns it at run time. 0 is Android's ID_NULL and names no resource, so
         * a lookup made before assignment finds nothing. A non-final field also cannot be a case
         * label in a switch.
         */
        public static int imgv_goodsimage;
        public static final int imgv_point = 0x7f0f0562;
        public static int imgv_refund_goodsimage;
        public static final int indeterminate = 0x7f0f0034;
        public static final int indicator = 0x7f0f017c;
        public static final int info = 0x7f0f0595;
        public static final int introduction = 0x7f0f0507;
        /**
         * italic and normal (0x7f0f0030, 0x7f0f0031) are ids, not Typeface style flags.
         * Typeface.NORMAL is 0 and Typeface.ITALIC is 2.
         */
        public static final int italic = 0x7f0f0030;
        public static final int item_title = 0x7f0f0431;
        public static final int item_title_tips = 0x7f0f05f0;
        public static final int item_value = 0x7f0f05ee;
        public static final int item_value_tips = 0x7f0f05ef;
        public static final int item_value_view = 0x7f0f05ed;
        public static int iv_call_atm;
        public static int iv_call_phone;
        public static final int iv_logistic_expend = 0x7f0f05b1;
        public static final int iv_name = 0x7f0f0560;
        public static final int iv_seller_nick_expend = 0x7f0f0618;
        public static int iv_ww;
        public static int label_arrow;
        public static final int label_desc = 0x7f0f05a6;
        public static final int label_detail_container = 0x7f0f05a9;
        public static final int label_detail_desc = 0x7f0f05ad;
        public static final int label_detail_title = 0x7f0f05ab;
        public static final int label_detail_value = 0x7f0f05ac;
        public static final int label_icon = 0x7f0f05a3;
        public static final int label_layout = 0x7f0f05a2;
        public static int label_text_container;
        public static final int label_title = 0x7f0f05a7;
        public static final int label_title_container = 0x7f0f05a5;
        /**
         * Starts at 0 until assigned, like every non-final id in this class. Reading it too early
         * gives ID_NULL, not a view id.
         */
        public static int layout_fee;
        public static final int limit_11_icon_view = 0x7f0f0541;
        public static final int limit_11_progressbar = 0x7f0f0542;
        public static final int limit_11_refresh_view = 0x7f0f0544;
        public static final int limit_11_tip_view = 0x7f0f0543;
        public static final int limit_default_refresh_view = 0x7f0f0547;
        public static final int line = 0x7f0f0299;
        public static final int line1 = 0x7f0f024b;
        public static final int line2 = 0x7f0f057b;
        public static final int line3 = 0x7f0f0594;
        public static final int line_divider = 0x7f0f05ec;
        public static final int list = 0x7f0f0106;
        public static final int listLayout = 0x7f0f07d4;
        public static final int listMode = 0x7f0f0038;
        public static final int list_item = 0x7f0f0081;
        public static final int list_item_cb_check = 0x7f0f054c;
        public static final int list_item_tv_bundle_name = 0x7f0f054a;
        public static final int list_item_tv_bundle_size = 0x7f0f054b;
        public static final int ll_address_cell = 0x7f0f059c;
        public static final int ll_logistic_info = 0x7f0f05ae;
        public static int ll_main_order_cell;
        public static final int ll_memo = 0x7f0f05b2;
        public static final int ll_navigation_tab_layout = 0x7f0f04fc;
        public static final int ll_order_contact_phone = 0x7f0f05d2;
        public static final int ll_order_contact_ww = 0x7f0f05cf;
        public static final int ll_order_pay_info = 0x7f0f05b9;
        public static final int ll_order_status = 0x7f0f05c4;
        public static final int ll_stepInfo_item = 0x7f0f061c;
        public static final int ll_step_pay_info = 0x7f0f0619;
        public static int ll_step_pay_info_items;
        public static final int ll_tab = 0x7f0f057c;
        public static final int locale = 0x7f0f0046;
        public static final int login_reg = 0x7f0f0533;
        public static final int logo = 0x7f0f00e9;
        /**
         * ltr and rtl are ids, not View.LAYOUT_DIRECTION_LTR (0) or LAYOUT_DIRECTION_RTL (1). Code
         * that needs a direction value must not read it from here.
         */
        public static final int ltr = 0x7f0f0047;
        public static final int lv_auctionList = 0x7f0f0604;
        public static final int main_gallerybig = 0x7f0f03c7;
        public static final int marquee = 0x7f0f0051;
        public static int mask_layout;
        public static final int mask_layout_transparent = 0x7f0f0552;
        /**
         * This is a view id, not a layout size. ViewGroup.LayoutParams.MATCH_PARENT is -1, while
         * 0x7f0f0071 is 2131689585 as a decimal int (0x7f0f0000 = 2131689472, plus 0x71 = 113).
         * Passed as a width or height, it would be read as a huge pixel size.
         */
        public static final int match_parent = 0x7f0f0071;
        public static final int match_view = 0x7f0f006a;
        public static final int media_actions = 0x7f0f0591;
        public static final int menu_and_navigation_bar_container = 0x7f0f0113;
        public static final int middle = 0x7f0f0052;
        public static final int minute = 0x7f0f0076;
        public static final int minute_label = 0x7f0f04d3;
        public static final int miter = 0x7f0f005d;
        public static final int mobile_zone_help = 0x7f0f050c;
        public static final int mtopsdk_change_checkcode_btn = 0x7f0f055c;
        public static final int mtopsdk_checkcode_imageview = 0x7f0f055b;
        public static final int mtopsdk_checkcode_input_edittxt = 0x7f0f055d;
        public static final int mtopsdk_checkcode_logo_imageview = 0x7f0f055a;
        public static final int mtopsdk_confirm_checkcode_btn = 0x7f0f055e;
        public static final int multi = 0x7f0f0057;
        public static final int multiply = 0x7f0f0041;
        public static final int my_alipay_packet_zone = 0x7f0f04ea;
        public static final int my_alipay_zone = 0x7f0f04e8;
        public static final int my_cart_zone = 0x7f0f0529;
        public static final int my_information_fragment = 0x7f0f0110;
        public static final int my_station_zone = 0x7f0f051f;
        public static final int my_telephone_zone = 0x7f0f04e6;
        public static final int my_title = 0x7f0f00e8;
        public static final int my_villages_zone = 0x7f0f04eb;
        public static final int native_layout = 0x7f0f069d;
        public static final int navigation_bar_content = 0x7f0f0112;
        public static final int navigation_bar_root = 0x7f0f0111;
        /**
         * Entry numbers here run from 0x0013 up to 0x0815 with no link to name groups.
         * navigation_bar_view (0x0013) is far from navigation_bar_root (0x0111), so a gap between
         * values says nothing about which views belong together.
         */
        public static final int navigation_bar_view = 0x7f0f0013;
        public static final int navigation_bg = 0x7f0f04fa;
        public static final int navigation_line = 0x7f0f04fb;
        public static final int navigation_to_account = 0x7f0f0814;
        public static final int navigation_to_cart = 0x7f0f0813;
        public static final int navigation_to_main = 0x7f0f0810;
        public static final int navigation_to_service = 0x7f0f0812;
        public static final int navigation_to_weitao = 0x7f0f0811;
        /**
         * Non-final, so it is 0 until set at run time. A lookup with it before then must be
         * treated as finding nothing.
         */
        public static int net_error_view;
        public static final int neterror_popu = 0x7f0f02fc;
        public static final int never = 0x7f0f0065;
        public static final int next = 0x7f0f0502;
        public static final int no_content_image = 0x7f0f07c4;
        public static final int no_content_info = 0x7f0f07c5;
        public static final int no_content_tip = 0x7f0f07c3;
        /**
         * The name does not mean "no id": none is 0x7f0f003c, a real non-zero value. Only the
         * unassigned non-final fields carry the 0 that marks absence.
         */
        public static final int none = 0x7f0f003c;
        public static final int normal = 0x7f0f0031;
        public static final int one_float_price_tv = 0x7f0f06d2;
        public static final int one_goods_layout = 0x7f0f06ce;
        public static final int one_integer_price_tv = 0x7f0f06d1;
        public static final int one_iv = 0x7f0f06cf;
        public static final int one_linear_layout = 0x7f0f06cd;
        public static final int one_rmb_tv = 0x7f0f06d0;
        public static final int order_actionbar_item_tv = 0x7f0f0597;
        public static final int order_activity_close_btn = 0x7f0f0588;
        public static final int order_activity_iv = 0x7f0f0587;
        public static final int order_activity_layout = 0x7f0f0581;
        /**
         * Final and non-final ids are mixed within one group of names. Here order_batch_bottom_bar
         * may still be 0 while orderlist_batch_layout is always 0x7f0f0589. Code that dispatches
         * over both kinds must compare with if/else rather than switch, and must allow for the 0
         * value.
         */
        public static int order_batch_bottom_bar;
        public static final int order_extra_info_container = 0x7f0f05d9;
        public static final int order_icon_shop = 0x7f0f05c2;
        public static int order_list_goods_total_tv_text;
        public static int order_list_post_fee_tv;
        public static int order_list_price_int_tv;
        public static int order_list_price_rmb_tv_text;
        public static int order_list_price_total_tv_text;
        public static final int order_list_price_tv = 0x7f0f05dc;
        public static int order_list_root_layout;
        public static final int order_main_info_container = 0x7f0f05db;
        public static final int order_mainext_info_container = 0x7f0f05da;
        public static final int order_more_btn = 0x7f0f06a2;
        public static final int order_op_btn = 0x7f0f05eb;
        public static final int order_pay_detail_icon = 0x7f0f05be;
        public static final int order_pre_pay = 0x7f0f052b;
        public static final int order_pre_receive = 0x7f0f052d;
        public static final int order_pre_send = 0x7f0f052c;
        public static int order_recommend_lv;
        public static final int order_refund = 0x7f0f052e;
        public static final int order_search = 0x7f0f0815;
        public static int order_search_suggest_lv;
        public static final int order_status_info = 0x7f0f05cc;
        public static final int order_status_iv = 0x7f0f05c5;
        public static final int order_yfx_tv = 0x7f0f0623;
        /**
         * orderlist_batch_btn and orderlist_batch_button_layout are non-final, yet
         * orderlist_batch_layout is final. Keep this split in mind when grouping these ids in one
         * check.
         */
        public static int orderlist_batch_btn;
        public static int orderlist_batch_button_layout;
        public static final int orderlist_batch_layout = 0x7f0f0589;
        public static final int orderlist_button = 0x7f0f0564;
        public static final int orderlist_checkbox_layout = 0x7f0f05dd;
        public static int orderlist_count_tv;
        public static int orderlist_goods_iv;
        public static int orderlist_goods_layout;
        public static final int orderlist_one_button = 0x7f0f05e1;
        public static int orderlist_refund_status_tv;
        public static int orderlist_service_count_tv;
        public static int orderlist_service_name_tv;
        public static int orderlist_service_refund_status_tv;
        public static final int orderlist_service_total_layout = 0x7f0f0570;
        public static int orderlist_service_totalfee_tv;
        public static final int orderlist_shop_check = 0x7f0f05df;
        public static final int orderlist_shop_icon = 0x7f0f05e0;
        public static final int orderlist_shop_uncheck_iv = 0x7f0f05de;
        public static int orderlist_sku_tv;
        public static final int orderlist_three_button = 0x7f0f05e3;
        public static int orderlist_title_tv;
        public static int orderlist_total_layout;
        public static int orderlist_totalfee_tv;
        public static final int orderlist_two_button = 0x7f0f05e2;
        public static final int orderlist_viewpager_item = 0x7f0f058c;
        public static int ordertype_layout;
        public static int ordertype_scrollview;
        public static final int oval = 0x7f0f006b;
        /**
         * Entries in the 0x07xx range, such as page_num at 0x07d9, sit beside img_desc at 0x07da
         * by value, although their names are far apart in this list.
         */
        public static final int page_num = 0x7f0f07d9;
        public static final int parentPanel = 0x7f0f00c3;
        public static final int personal_about_zone = 0x7f0f04f7;
        public static final int personal_address = 0x7f0f04f1;
        public static final int personal_admin_name = 0x7f0f04f3;
        public static final int personal_admin_telephone = 0x7f0f04f4;
        public static final int personal_alipayid = 0x7f0f04e9;
        public static final int personal_changepd_zone = 0x7f0f04f5;
        public static final int personal_exit_zone = 0x7f0f04e3;
        public static final int personal_feedback_zone = 0x7f0f052a;
        public static final int personal_help_zone = 0x7f0f04f6;
        public static final int personal_receiver = 0x7f0f04f0;
        public static final int personal_receiver_notice = 0x7f0f04ee;
        public static final int personal_receiver_title_zone = 0x7f0f04ed;
        public static final int personal_receiver_zone = 0x7f0f04ef;
        public static final int personal_station = 0x7f0f04f2;
        public static final int personal_station_address = 0x7f0f0523;
        public static final int personal_station_agent = 0x7f0f0522;
        public static final int personal_telephone = 0x7f0f04e7;
        public static final int personal_user_icon = 0x7f0f0531;
        public static final int personal_user_name = 0x7f0f04e5;
        public static final int phone_iv_help = 0x7f0f010e;
        public static final int phone_zone = 0x7f0f00f7;
        public static int popwindow_layout;
        public static final int progress = 0x7f0f008d;
        public static final int progress_circular = 0x7f0f0014;
        public static final int progress_horizontal = 0x7f0f0015;
        public static final int progressbar = 0x7f0f07df;
        public static final int qr_code_image = 0x7f0f00f4;
        public static final int query = 0x7f0f0035;
        public static final int quit = 0x7f0f0016;
        public static final int radio = 0x7f0f00d2;
        public static final int receiver_tv = 0x7f0f0525;
        public static final int recommend_brand_title = 0x7f0f0695;
        public static final int recommend_brand_title_icon = 0x7f0f0696;
        public static final int recommend_brand_title_tv = 0x7f0f0697;
        public static final int recommend_cart_title_img = 0x7f0f0698;
        public static final int recommend_cart_title_title = 0x7f0f0699;
        public static final int recommend_good_extra_btn = 0x7f0f0677;
        public static final int recommend_good_img = 0x7f0f066e;
        public static final int recommend_good_market_price = 0x7f0f0672;
        public static final int recommend_good_normal_price = 0x7f0f0673;
        public static final int recommend_good_recommend_detail = 0x7f0f0675;
        public static final int recommend_good_recommend_detail_title = 0x7f0f0676;
        public static final int recommend_good_title = 0x7f0f0670;
        public static final int recommend_item = 0x7f0f066d;
        public static final int recommend_item_venue_bg = 0x7f0f0678;
        public static final int recommend_normal_title_tv = 0x7f0f069a;
        public static final int recommend_one_shop_icon = 0x7f0f06df;
        public static final int recommend_one_shop_ll = 0x7f0f06de;
        public static final int recommend_one_shop_name = 0x7f0f06e0;
        public static final int recommend_two_shop_icon = 0x7f0f06e2;
        public static final int recommend_two_shop_ll = 0x7f0f06e1;
        public static final int recommend_two_shop_name = 0x7f0f06e3;
        public static final int recomment_iteminfo_area = 0x7f0f066f;
        public static final int rectangle = 0x7f0f006c;
        public static final int refresh = 0x7f0f0301;
        public static final int refund_fee_layout = 0x7f0f06a4;
        /**
         * Non-final. It is 0 until assigned, so code that looks up this list must run after the
         * assignment, or it gets ID_NULL.
         */
        public static int refund_orderListView;
        public static int refund_order_list_button_layout;
        public static final int refund_orderlist_all_fee_text = 0x7f0f06a5;
        public static int refund_shop_layout;
        public static final int refund_status_layout = 0x7f0f06ab;
        public static final int restart_preview = 0x7f0f0017;
        public static final int retry = 0x7f0f07c6;
        public static final int return_scan_result = 0x7f0f0018;
        public static final int right = 0x7f0f004f;
        public static final int right_image = 0x7f0f0504;
        public static final int right_image_badge = 0x7f0f0505;
        public static final int right_image_content = 0x7f0f0503;
        public static int rl_action_bottomBar;
        public static final int rl_freight_insurance = 0x7f0f060c;
        public static final int rl_order_12_hongbao = 0x7f0f05bd;
        public static final int rl_order_postFee = 0x7f0f0609;
        public static final int rl_order_total_pay = 0x7f0f05ba;
        public static final int rl_search = 0x7f0f05e5;
        public static final int rl_seller = 0x7f0f05c1;
        public static int rl_station_layout;
        public static final int rl_tb_gold = 0x7f0f060f;
        public static final int rl_tmall_point = 0x7f0f0612;
        public static final int rl_top = 0x7f0f0598;
        public static final int root = 0x7f0f07dc;
        public static final int round = 0x7f0f005a;
        public static final int rtl = 0x7f0f0048;
        public static final int safemode_detail = 0x7f0f0119;
        public static int sc_order_root;
        public static final int screen = 0x7f0f0042;
        public static final int scroll = 0x7f0f0074;
        public static final int scrollIndicatorDown = 0x7f0f00cb;
        public static final int scrollIndicatorUp = 0x7f0f00c8;
        public static final int scrollView = 0x7f0f00c9;
        public static final int search_badge = 0x7f0f00dd;
        public static final int search_bar = 0x7f0f00dc;
        public static final int search_button = 0x7f0f00de;
        public static final int search_close_btn = 0x7f0f00e3;
        public static final int search_edit_frame = 0x7f0f00df;
        public static final int search_go_btn = 0x7f0f00e5;
        public static final int search_icon = 0x7f0f06c5;
        public static final int search_mag_icon = 0x7f0f00e0;
        public static final int search_plate = 0x7f0f00e1;
        public static final int search_src_text = 0x7f0f00e2;
        public static int search_suggest_tv;
        public static final int search_title_layout = 0x7f0f05e6;
        public static final int search_voice_btn = 0x7f0f00e6;
        public static final int searchbar = 0x7f0f06c4;
        public static final int searchbar_inner = 0x7f0f07e2;
        public static final int searchdoor_tabs = 0x7f0f07e0;
        public static final int searchedit = 0x7f0f06c6;
        public static final int second_label = 0x7f0f04d4;
        public static final int select_dialog_listview = 0x7f0f00e7;
        public static final int selected_view = 0x7f0f001c;
        public static final int separater_line = 0x7f0f050b;
        public static int service_layout;
        public static final int set = 0x7f0f0300;
        public static final int shop_line1 = 0x7f0f06dd;
        public static final int shortcut = 0x7f0f00d0;
        public static final int showCustom = 0x7f0f003d;
        public static final int showHome = 0x7f0f003e;
        public static final int showTitle = 0x7f0f003f;
        public static final int single = 0x7f0f0058;
        public static final int spacer = 0x7f0f00c2;
        public static final int split_action_bar = 0x7f0f001e;
        public static final int square = 0x7f0f005b;
        public static final int src_atop = 0x7f0f0043;
        public static final int src_in = 0x7f0f0044;
        public static final int src_over = 0x7f0f0045;
        public static final int start = 0x7f0f0053;
        public static int station_divider;
        public static final int station_tv = 0x7f0f0526;
        public static final int station_tv_2 = 0x7f0f0520;
        public static final int station_tv_3 = 0x7f0f0521;
        public static final int status_bar_latest_event_content = 0x7f0f0590;
        public static final int step_desc = 0x7f0f05ce;
        public static final int step_name = 0x7f0f05c9;
        public static final int step_name_ll = 0x7f0f05c8;
        public static final int step_pay_listview = 0x7f0f05f5;
        public static final int step_pay_title = 0x7f0f05f1;
        public static final int step_price = 0x7f0f05ca;
        public static final int step_status_desc = 0x7f0f05cd;
        public static final int step_status_desc_container = 0x7f0f05cb;
        public static final int steppay_op_view = 0x7f0f05f6;
        public static final int submit = 0x7f0f0477;
        public static final int submit_area = 0x7f0f00e4;
        public static final int tabArrow = 0x7f0f07d1;
        public static final int tabLabel = 0x7f0f07d0;
        public static final int tabLayout = 0x7f0f07d2;
        public static final int tabMode = 0x7f0f0039;
        public static int tab_placeholder;
        public static final int tagContainerBigSale = 0x7f0f0671;
        public static final int tagContainerNormal = 0x7f0f0674;
        /**
         * These three tag_for_* ids may serve as keys for View.setTag(int, Object). Android
         * rejects a key whose top byte is below 0x02, and 0x7f0f001f passes because its package
         * byte is 0x7f. A plain small int in its place would throw IllegalArgumentException.
         */
        public static final int tag_for_attach_property = 0x7f0f001f;
        public static final int tag_for_binding_data_object = 0x7f0f0020;
        public static final int tag_for_view_binding = 0x7f0f0021;
        public static final int talk_phone = 0x7f0f0528;
        public static final int talk_ww = 0x7f0f0527;
        public static final int tb_dialog_item_txt = 0x7f0f077e;
        public static final int tb_progressbardialog_bar = 0x7f0f077f;
        public static final int tb_progressbardialog_message = 0x7f0f0780;
        public static final int text = 0x7f0f0080;
        public static final int text1_about = 0x7f0f00ea;
        public static final int text2 = 0x7f0f0593;
        public static final int text2_about = 0x7f0f00eb;
        public static final int text3_about = 0x7f0f00ec;
        public static final int text4_about = 0x7f0f00ed;
        public static final int text5_about = 0x7f0f00ee;
        public static final int text6_about = 0x7f0f00ef;
        public static final int textSpacerNoButtons = 0x7f0f00ca;
        public static final int textView = 0x7f0f06c3;
        public static final int textView2 = 0x7f0f06c0;
        public static final int textView3 = 0x7f0f06ca;
        public static final int textView4 = 0x7f0f06c9;
        public static final int text_content = 0x7f0f0563;
        public static final int text_dialog = 0x7f0f0508;
        public static final int text_progress = 0x7f0f0131;
        public static final int three_float_price_tv = 0x7f0f06dc;
        public static final int three_goods_layout = 0x7f0f06d8;
        public static final int three_integer_price_tv = 0x7f0f06db;
        public static final int three_iv = 0x7f0f06d9;
        public static final int three_rmb_tv = 0x7f0f06da;
        public static final int time = 0x7f0f016e;
        public static final int tip = 0x7f0f00d3;
        public static final int tips = 0x7f0f0324;
        public static final int title = 0x7f0f0089;
        /**
         * title_bar is non-final while title and title_leftbtn are constants. A switch over title
         * ids can include the constants only.
         */
        public static int title_bar;
        public static final int title_leftbtn = 0x7f0f0088;
        public static final int title_rr = 0x7f0f05aa;
        public static final int title_template = 0x7f0f00c5;
        public static final int top = 0x7f0f0061;
        public static final int topPanel = 0x7f0f00c4;
        public static final int top_fragment_container = 0x7f0f0114;
        public static final int touch = 0x7f0f006d;
        public static final int triangle = 0x7f0f0077;
        public static final int tvErrorMsg = 0x7f0f0546;
        public static final int tv_area_step_pay_info = 0x7f0f061a;
        public static final int tv_contact_phone = 0x7f0f05d3;
        public static int tv_contact_ww;
        public static int tv_copy_text;
        public static int tv_deliver_address;
        public static int tv_deliver_name;
        public static int tv_deliver_name_title;
        public static int tv_deliver_phone;
        public static final int tv_freight_insurance = 0x7f0f060e;
        public static final int tv_freight_insurance_title = 0x7f0f060d;
        public static int tv_logistic_info;
        public static int tv_logistic_info_time;
        public static int tv_memo_info;
        public static int tv_memo_more;
        public static final int tv_name = 0x7f0f055f;
        public static int tv_notice;
        public static int tv_num;
        public static int tv_orderStatus;
        public static int tv_orderStatusInfo;
        public static final int tv_orderStatus_layout = 0x7f0f057d;
        public static final int tv_order_12_hongbao_price = 0x7f0f0616;
        public static final int tv_order_12_hongbao_title = 0x7f0f0615;
        public static int tv_order_confirm_time;
        public static final int tv_order_postFee_price = 0x7f0f060b;
        public static final int tv_order_postFee_title = 0x7f0f060a;
        public static int tv_order_seller_nick;
        public static final int tv_order_seller_nick_title = 0x7f0f061f;
        public static final int tv_order_status_describe = 0x7f0f05c6;
        public static int tv_order_total_pay_price;
        public static int tv_order_total_pay_title;
        public static int tv_orderinfo_name;
        public static int tv_orderinfo_value;
        public static int tv_originalFee;
        public static int tv_pay_all_fee;
        public static int tv_payinfo_name;
        public static int tv_payinfo_value;
        public static int tv_promotionFee;
        public static final int tv_refund_fee_text = 0x7f0f06a7;
        public static int tv_refund_shop_name;
        public static int tv_refund_sku;
        public static int tv_refund_status;
        public static int tv_refund_time;
        public static int tv_refund_title;
        public static int tv_refund_total_fee;
        public static final int tv_shopName = 0x7f0f05c3;
        public static int tv_skuInfo;
        public static int tv_station_address;
        public static int tv_station_info;
        public static final int tv_station_title = 0x7f0f05fb;
        public static int tv_stepName;
        public static final int tv_tb_gold = 0x7f0f0611;
        public static final int tv_tb_gold_title = 0x7f0f0610;
        public static int tv_title;
        public static final int tv_tmall_point = 0x7f0f0614;
        public static final int tv_tmall_point_title = 0x7f0f0613;
        public static final int tv_unreadmsg_num = 0x7f0f06c2;
        public static final int tv_unreadmsg_point = 0x7f0f06c1;
        public static final int two_float_price_tv = 0x7f0f06d7;
        public static final int two_goods_layout = 0x7f0f06d3;
        public static final int two_integer_price_tv = 0x7f0f06d6;
        public static final int two_iv = 0x7f0f06d4;
        public static final int two_rmb_tv = 0x7f0f06d5;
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
        public static final int unit_dp = 0x7f0f0068;
        public static final int unit_sp = 0x7f0f0069;
        public static final int untilRelease = 0x7f0f0070;
        public static final int up = 0x7f0f0029;
        public static final int useLogo = 0x7f0f0040;
        public static final int ut_name = 0x7f0f002a;
        public static final int ut_param = 0x7f0f002b;
        public static final int vLeftLine = 0x7f0f069b;
        public static final int vRightLine = 0x7f0f069c;
        public static final int v_nav_dived = 0x7f0f0584;
        public static final int verson_about = 0x7f0f00f5;
        public static final int vertical = 0x7f0f0037;
        /**
         * Entries close to 0x057a, such as view_bg and line1-line3, are ordinary ids; their
         * nearness in value carries no meaning.
         */
        public static final int view_bg = 0x7f0f057a;
        public static final int view_pull_footer_content = 0x7f0f07eb;
        public static final int view_pull_footer_hint_textview = 0x7f0f07ed;
        public static final int view_pull_footer_progressbar = 0x7f0f07ec;
        public static int viewpager;
        public static final int wangwang_zone_help = 0x7f0f050a;
        public static final int warn_tips_icon = 0x7f0f05f3;
        public static final int warn_tips_title = 0x7f0f05f4;
        public static final int warn_tips_view = 0x7f0f05f2;
        public static final int wave = 0x7f0f006e;
        public static final int web_view = 0x7f0f0116;
        public static final int withText = 0x7f0f0066;
        /**
         * Same as match_parent: 0x7f0f0072 is an id. ViewGroup.LayoutParams.WRAP_CONTENT is -2, so
         * the two values are not interchangeable.
         */
        public static final int wrap_content = 0x7f0f0072;
        public static final int ww_download_btn_id = 0x7f0f002d;
        public static final int xlistview_header_text = 0x7f0f07ef;
        public static final int yfx_layout = 0x7f0f0622;
    }
}
