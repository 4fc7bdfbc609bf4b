package unnamed;

/**
 * Holder for integer resource identifiers. Each nested class is its own namespace, so the same
 * name can appear in more than one of them without clashing. The outer class only groups them.
 */
public final class AppResources5 {

  /**
   * Layout identifiers. Names are declared in alphabetical order and their values rise in the same
   * order, so no two entries share a value. The numbering has gaps, for example
   * activity_account_detail 2130903080 then activity_help 2130903086. Refer to each entry by name,
   * never by adding an offset to a neighbour.
   */
  public static final class Layout2 {
    /**
     * Fields given a literal here are constant variables. The Java compiler copies their values
     * into every class that reads them. If one of these numbers changes, every caller must be
     * recompiled, or it keeps the old value. These fields may also be used as switch case labels.
     */
    public static final int abc_action_bar_title_item = 2130903048;
    public static final int abc_action_bar_up_container = 2130903049;
    public static final int abc_action_bar_view_list_nav_layout = 2130903050;
    public static final int abc_action_menu_item_layout = 2130903051;
    public static final int abc_action_menu_layout = 2130903052;
    public static final int abc_action_mode_bar = 2130903053;
    public static final int abc_action_mode_close_item_material = 2130903054;
    public static final int abc_activity_chooser_view = 2130903055;
    public static final int abc_activity_chooser_view_list_item = 2130903056;
    public static final int abc_alert_dialog_button_bar_material = 2130903057;
    public static final int abc_alert_dialog_material = 2130903058;
    public static final int abc_container_layout = 2130903059;
    public static final int abc_dialog_title_material = 2130903060;
    public static final int abc_expanded_menu_layout = 2130903061;
    public static final int abc_list_menu_item_checkbox = 2130903062;
    public static final int abc_list_menu_item_icon = 2130903063;
    public static final int abc_list_menu_item_layout = 2130903064;
    public static final int abc_list_menu_item_new_tag = 2130903065;
    public static final int abc_list_menu_item_radio = 2130903066;
    public static final int abc_list_menu_item_text_icon = 2130903067;
    public static final int abc_list_menu_item_tip = 2130903068;
    public static final int abc_list_menu_item_tip_nonum = 2130903069;
    public static final int abc_popup_menu_item_layout = 2130903070;
    public static final int abc_screen_content_include = 2130903071;
    public static final int abc_screen_simple = 2130903072;
    public static final int abc_screen_simple_overlay_action_mode = 2130903073;
    public static final int abc_screen_toolbar = 2130903074;
    public static final int abc_search_dropdown_item_icons_2line = 2130903075;
    public static final int abc_search_view = 2130903076;
    public static final int abc_select_dialog_material = 2130903077;
    /**
     * Values stay ascending across name groups: abc_select_dialog_material 2130903077 is followed
     * by activity_about 2130903078.
     */
    public static final int activity_about = 2130903078;
    public static final int activity_about2 = 2130903079;
    public static final int activity_account_detail = 2130903080;
    public static final int activity_help = 2130903086;
    public static final int activity_my_information = 2130903088;
    public static final int activity_navigation_bar = 2130903089;
    public static final int activity_profile_alipay = 2130903091;
    public static final int activity_safemode = 2130903093;
    public static final int ali_customer_dialog = 2130903099;
    public static final int ali_progress_dialog = 2130903100;
    public static final int banner_item = 2130903152;
    public static final int barrier_detail_main = 2130903153;
    public static final int base_view_error = 2130903154;
    public static final int connecterror_layout = 2130903202;
    public static final int detention_result_listunit_layout = 2130903338;
    public static final int detention_result_view = 2130903339;
    public static final int empty_bg_layout = 2130903343;
    public static final int feedback_activity = 2130903346;
    public static final int fragment_count_down_text = 2130903364;
    public static final int fragment_html_page = 2130903366;
    public static final int fragment_image_button = 2130903367;
    public static final int fragment_my_information = 2130903371;
    public static final int fragment_my_information_old = 2130903372;
    public static final int fragment_navigation_bar = 2130903373;
    public static final int fragment_text_title = 2130903377;
    public static final int gallary_viewpage = 2130903378;
    public static final int guide_mask_tip = 2130903380;
    public static final int help_dialog = 2130903381;
    public static final int help_popupwindow = 2130903382;
    public static final int image_preview = 2130903388;
    public static final int image_preview_item = 2130903389;
    public static final int include_my_info_add_agent = 2130903390;
    public static final int include_my_info_add_village = 2130903391;
    public static final int include_my_info_buy = 2130903392;
    public static final int include_my_info_more = 2130903393;
    public static final int include_my_info_order = 2130903394;
    public static final int include_my_info_top = 2130903395;
    public static final int item_my_information = 2130903396;
    public static final int limit_11_view = 2130903401;
    public static final int limit_default_view = 2130903402;
    public static final int list_item_bundle_list = 2130903405;
    public static final int loading_mask_layout = 2130903407;
    public static final int loading_mask_layout_transparent = 2130903408;
    public static final int mtopsdk_checkcode_validate = 2130903416;
    public static final int navigation_bar_icon = 2130903418;
    /**
     * This and the other blank finals in Layout2 get their values only in the static block below.
     * They are not constant expressions, so callers read them from this class at run time and
     * cannot use them as switch case labels. Each one must be assigned exactly once in that block,
     * or the class does not compile.
     */
    public static final int new_order_list_item_button;
    public static final int new_order_list_item_goods;
    public static final int new_order_list_item_operate;
    public static final int new_order_list_item_pay;
    public static final int new_order_list_item_shop;
    public static final int new_orderlist_activity;
    /**
     * Literal and blank entries interleave in one numbering. new_orderlist_banner 2130903426 sits
     * between new_orderlist_activity 2130903425 and new_orderlist_vew_pager_item 2130903428, both
     * of which are set in the static block.
     */
    public static final int new_orderlist_banner = 2130903426;
    public static final int new_orderlist_batch_bottom_bar = 2130903427;
    public static final int new_orderlist_vew_pager_item;
    public static final int notification_media_action = 2130903429;
    public static final int notification_media_cancel_action = 2130903430;
    public static final int notification_template_big_media = 2130903431;
    public static final int notification_template_big_media_narrow = 2130903432;
    public static final int notification_template_lines = 2130903433;
    public static final int notification_template_media = 2130903434;
    public static final int notification_template_part_chronometer = 2130903435;
    public static final int notification_template_part_time = 2130903436;
    public static final int order_actionbar = 2130903437;
    public static final int order_activity_container;
    public static final int order_bundle_divider = 2130903439;
    public static final int order_detail_activity = 2130903440;
    public static final int order_detail_address = 2130903441;
    public static final int order_detail_container = 2130903442;
    public static final int order_detail_label = 2130903443;
    public static final int order_detail_label_item = 2130903444;
    public static final int order_detail_logistic = 2130903445;
    public static final int order_detail_memo = 2130903446;
    public static final int order_detail_orderinfo = 2130903447;
    public static final int order_detail_orderinfo_item = 2130903448;
    public static final int order_detail_paydetail = 2130903449;
    public static final int order_detail_paydetail_item = 2130903450;
    public static final int order_detail_seller = 2130903451;
    public static final int order_detail_status_tb = 2130903452;
    public static final int order_detail_step_pay_info = 2130903453;
    public static final int order_detail_step_pay_info_item = 2130903454;
    public static final int order_detail_talkseller = 2130903455;
    public static final int order_gallery = 2130903456;
    public static final int order_item_divider = 2130903457;
    public static final int order_item_divider_bg = 2130903458;
    public static final int order_line_divider = 2130903459;
    public static final int order_list_activity = 2130903460;
    public static final int order_list_batch_bottom_bar = 2130903461;
    public static final int order_list_batch_button = 2130903462;
    public static final int order_list_item_button = 2130903463;
    public static final int order_list_item_button_highlight = 2130903464;
    public static final int order_list_item_extrainfo = 2130903465;
    public static final int order_list_item_goods = 2130903466;
    public static final int order_list_item_operate = 2130903467;
    public static final int order_list_item_pay = 2130903468;
    public static final int order_list_item_shop = 2130903469;
    public static final int order_list_vew_pager_item = 2130903470;
    /**
     * Set in the static block to 2130903471. That fills the slot between order_list_vew_pager_item
     * 2130903470 and order_no_data 2130903472.
     */
    public static final int order_more_button_layout;
    public static final int order_no_data = 2130903472;
    public static final int order_popupwindow;
    public static final int order_search_activity;
    public static final int order_search_view = 2130903475;
    public static final int order_step_pop_button = 2130903476;
    public static final int order_step_pop_item = 2130903477;
    public static final int order_step_popwindow = 2130903478;
    public static final int orderdetail_activity;
    public static final int orderdetail_address;
    public static final int orderdetail_auction_listitem;
    public static final int orderdetail_auctionlist;
    public static final int orderdetail_big_divider;
    public static final int orderdetail_button;
    public static final int orderdetail_container;
    public static final int orderdetail_label;
    public static final int orderdetail_label_item;
    public static final int orderdetail_logistic;
    public static final int orderdetail_memo;
    public static final int orderdetail_orderinfo;
    public static final int orderdetail_orderinfo_item;
    public static final int orderdetail_paydetail;
    public static final int orderdetail_paydetail_item;
    /**
     * One of only a few orderdetail_ entries with a literal. The rest of that group takes the
     * surrounding numbers from the static block: orderdetail_paydetail_item 2130903493, this
     * 2130903494, orderdetail_popwindow 2130903495.
     */
    public static final int orderdetail_payinfo = 2130903494;
    public static final int orderdetail_popwindow;
    public static final int orderdetail_seller = 2130903496;
    public static final int orderdetail_small_divider;
    public static final int orderdetail_status;
    public static final int orderdetail_step_pay_info;
    public static final int orderdetail_step_pay_info_item;
    public static final int orderdetail_talkseller;
    public static final int orderdetail_yfx = 2130903502;
    public static final int orderlist_batch_button;
    public static final int orderlist_item_button = 2130903504;
    public static final int progress = 2130903506;
    public static final int recommend_item_good = 2130903543;
    public static final int recommend_item_venue = 2130903544;
    public static final int recommend_title_brand = 2130903546;
    public static final int recommend_title_pictitle = 2130903547;
    public static final int recommend_title_texttitle = 2130903548;
    public static final int refund_order_list_activity;
    public static final int refund_order_list_goods_item;
    public static final int refund_order_list_item_button;
    public static final int refund_order_list_operate_item;
    public static final int refund_order_list_pay_item;
    public static final int refund_order_list_shop_item;
    public static final int search_history_holder;
    public static final int search_history_tips_holder;
    public static final int search_layout_fragment = 2130903560;
    public static final int search_recommend_holder;
    public static final int search_recommend_shop_holder = 2130903564;
    public static final int search_recommend_tips_holder;
    public static final int search_suggest_holder;
    public static final int search_suggest_tips_holder;
    public static final int select_dialog_item_material = 2130903573;
    public static final int select_dialog_multichoice_material = 2130903574;
    public static final int select_dialog_singlechoice_material = 2130903575;
    public static final int separator = 2130903576;
    public static final int separator_deep = 2130903577;
    public static final int separator_light = 2130903578;
    public static final int separator_vertical = 2130903579;
    /**
     * Assigned 2130903587 in the static block. That keeps the name order between
     * separator_vertical 2130903579 and tb_copy_guide_dialog 2130903612.
     */
    public static final int support_simple_spinner_dropdown_item;
    public static final int tb_copy_guide_dialog = 2130903612;
    public static final int tb_dialog_frame = 2130903613;
    public static final int tb_dialog_item = 2130903614;
    public static final int tb_dialog_list_item_single_choice = 2130903615;
    public static final int tb_dialog_list_item_single_choice_cancel_order = 2130903616;
    public static final int tb_dialog_progress = 2130903617;
    public static final int test = 2130903631;
    public static final int toast_image_text_tip = 2130903632;
    public static final int ui_no_content_tip = 2130903639;
    public static final int ui_separater_dashline = 2130903640;
    public static final int ui_separater_line = 2130903641;
    public static final int ui_separater_line_1 = 2130903642;
    public static final int ui_separater_line_2 = 2130903643;
    public static final int ui_view_banner = 2130903645;
    public static final int uik_banner = 2130903646;
    public static final int uik_choice_divider = 2130903647;
    public static final int uik_circular_progress = 2130903648;
    public static final int uik_edit_multiple_choice = 2130903649;
    public static final int uik_error = 2130903650;
    public static final int uik_error_button = 2130903651;
    public static final int uik_filter_tab = 2130903652;
    public static final int uik_fragment_filter = 2130903653;
    public static final int uik_grid_base_item = 2130903654;
    public static final int uik_image_save_choice = 2130903655;
    public static final int uik_image_save_dialog = 2130903656;
    public static final int uik_imageviewer_dialog = 2130903657;
    public static final int uik_list_base_item = 2130903658;
    public static final int uik_listitem_filter_child = 2130903659;
    public static final int uik_listitem_filter_group = 2130903660;
    public static final int uik_newbie_hint_fragment = 2130903661;
    public static final int uik_zoom_image = 2130903662;
    public static final int uik_zoom_page_item = 2130903663;
    public static final int uikit_search_view = 2130903664;
    public static final int view_pull_footer = 2130903668;
    public static final int view_pull_head = 2130903669;
    public static final int view_text_title = 2130903670;
    public static final int web_activity = 2130903672;
    public static final int wvfragementcontainer = 2130903677;

    static {
      // Runs once, when Layout2 is initialized. Reading one of the literal constants above does
      // not trigger this block, because those reads are compiled in as plain numbers. Any value
      // added here must fit the ascending order of its neighbours and must not reuse a number
      // already used in Layout2.
      new_order_list_item_button = 2130903420;
      new_order_list_item_goods = 2130903421;
      new_order_list_item_operate = 2130903422;
      new_order_list_item_pay = 2130903423;
      new_order_list_item_shop = 2130903424;
      new_orderlist_activity = 2130903425;
      new_orderlist_vew_pager_item = 2130903428;
      // 2130903438 lies between order_actionbar 2130903437 and order_bundle_divider 2130903439.
      // Every assignment in this block fills a gap of this kind.
      order_activity_container = 2130903438;
      order_more_button_layout = 2130903471;
      order_popupwindow = 2130903473;
      order_search_activity = 2130903474;
      orderdetail_activity = 2130903479;
      orderdetail_address = 2130903480;
      orderdetail_auction_listitem = 2130903481;
      orderdetail_auctionlist = 2130903482;
      orderdetail_big_divider = 2130903483;
      orderdetail_button = 2130903484;
      orderdetail_container = 2130903485;
      orderdetail_label = 2130903486;
      orderdetail_label_item = 2130903487;
      orderdetail_logistic = 2130903488;
      orderdetail_memo = 2130903489;
      orderdetail_orderinfo = 2130903490;
      orderdetail_orderinfo_item = 2130903491;
      orderdetail_paydetail = 2130903492;
      orderdetail_paydetail_item = 2130903493;
      orderdetail_popwindow = 2130903495;
      orderdetail_small_divider = 2130903497;
      orderdetail_status = 2130903498;
      orderdetail_step_pay_info = 2130903499;
      orderdetail_step_pay_info_item = 2130903500;
      orderdetail_talkseller = 2130903501;
      orderlist_batch_button = 2130903503;
      // The refund_order_list_ entries take the run 2130903549 to 2130903554, directly after
      // recommend_title_texttitle 2130903548.
      refund_order_list_activity = 2130903549;
      refund_order_list_goods_item = 2130903550;
      refund_order_list_item_button = 2130903551;
      refund_order_list_operate_item = 2130903552;
      refund_order_list_pay_item = 2130903553;
      refund_order_list_shop_item = 2130903554;
      // The search_ holders do not form one unbroken run. search_layout_fragment 2130903560 and
      // search_recommend_shop_holder 2130903564 are literals placed between the values set here.
      search_history_holder = 2130903558;
      search_history_tips_holder = 2130903559;
      search_recommend_holder = 2130903563;
      search_recommend_tips_holder = 2130903565;
      search_suggest_holder = 2130903569;
      search_suggest_tips_holder = 2130903570;
      support_simple_spinner_dropdown_item = 2130903587;
    }
  }

  /**
   * View identifiers. Names are declared in alphabetical order, but the values are not sorted. Do
   * not infer a value, or the order of views, from a field's position in this list. Values range
   * from 2131689473 (action_bar_activity_content) to 2131691542 (action_clear).
   */
  public static final class Id {
    /**
     * The TBDialog_ entries use the contiguous run 2131691375 to 2131691389, but not in
     * declaration order. TBDialog_content_ly has the lowest value and TBDialog_buttons_bg
     * (2131691379) comes before TBDialog_buttons (2131691381).
     */
    public static final int TBDialog_buttons = 2131691381;
    public static final int TBDialog_buttons_Cancel = 2131691382;
    public static final int TBDialog_buttons_Neutral = 2131691383;
    public static final int TBDialog_buttons_OK = 2131691384;
    public static final int TBDialog_buttons_bg = 2131691379;
    public static final int TBDialog_buttons_line = 2131691380;
    public static final int TBDialog_content_coustom = 2131691376;
    public static final int TBDialog_content_ly = 2131691375;
    public static final int TBDialog_content_message = 2131691378;
    public static final int TBDialog_icon = 2131691377;
    /**
     * Within this subgroup the value order is assistant 2131691385, then _relative 2131691386,
     * then _pic 2131691387, which differs from the alphabetical order of the names.
     */
    public static final int TBDialog_mobilephone_assistant = 2131691385;
    public static final int TBDialog_mobilephone_assistant_pic = 2131691387;
    public static final int TBDialog_mobilephone_assistant_relative = 2131691386;
    public static final int TBDialog_mobilephone_assistant_text1 = 2131691388;
    public static final int TBDialog_mobilephone_assistant_text2 = 2131691389;
    public static final int abc_fragment_container = 2131689677;
    public static final int about_introduction = 2131689712;
    public static final int about_protocol = 2131689714;
    public static final int about_right = 2131689713;
    public static final int about_share = 2131689715;
    public static final int account_detail = 2131690802;
    public static final int account_message = 2131690800;
    public static final int action0 = 2131690894;
    public static final int action_bar = 2131689689;
    /**
     * The lowest value in Id. It lies far below the neighbouring action_bar entries (action_bar
     * 2131689689), so related names need not have nearby numbers.
     */
    public static final int action_bar_activity_content = 2131689473;
    public static final int action_bar_container = 2131689688;
    public static final int action_bar_root = 2131689684;
    public static final int action_bar_spinner = 2131689474;
    public static final int action_bar_subtitle = 2131689659;
    public static final int action_bar_title = 2131689658;
    public static final int action_button = 2131690024;
    /**
     * The highest value in Id.
     */
    public static final int action_clear = 2131691542;
    public static final int action_context_bar = 2131689690;
    public static final int action_divider = 2131690898;
    public static final int action_main = 2131691534;
    public static final int action_menu_divider = 2131689475;
    public static final int action_menu_presenter = 2131689476;
    public static final int action_mode_bar = 2131689686;
    public static final int action_mode_bar_stub = 2131689685;
    public static final int action_mode_close_button = 2131689660;
    public static final int action_public_msg = 2131691532;
    public static final int action_service = 2131691535;
    public static final int action_settings = 2131691531;
    public static final int action_ww = 2131691533;
    public static final int activity_chooser_view_content = 2131689661;
    /**
     * Declared as btn_fix, btn_skip, iv_progress, but the values run btn_fix 2131689754,
     * iv_progress 2131689755, btn_skip 2131689756.
     */
    public static final int activity_safemode_btn_fix = 2131689754;
    public static final int activity_safemode_btn_skip = 2131689756;
    public static final int activity_safemode_iv_progress = 2131689755;
    public static final int adaptive = 2131689575;
    public static final int addressLayout = 2131690732;
    public static final int address_layout_agent = 2131690782;
    public static final int address_layout_village = 2131690788;
    public static final int afterRelease = 2131689583;
    public static final int alertTitle = 2131689670;
    public static final int alipay_zone = 2131689720;
    public static final int all_order = 2131690799;
    public static final int always = 2131689570;
    public static final int appcompat_new_tag = 2131689681;
    public static final int auto_focus = 2131689477;
    public static final int back = 2131689814;
    public static final int backgroundLayout = 2131691475;
    public static final int banner_container = 2131691463;
    public static final int banner_indicator = 2131691464;
    public static final int banner_pic = 2131690020;
    public static final int bar_search = 2131691208;
    public static final int barrier_main = 2131690021;
    public static final int beginning = 2131689566;
    public static final int bevel = 2131689564;
    public static final int big_gallery = 2131690441;
    public static final int big_gallery_index = 2131690440;
    public static final int biz_label_copy = 2131690936;
    public static final int biz_label_desc_container = 2131690933;
    public static final int biz_label_desc_title = 2131690934;
    public static final int biz_label_desc_value = 2131690935;
    public static final int black_line = 2131690890;
    public static final int bold = 2131689518;
    public static final int bold_italic = 2131689519;
    public static final int bottom = 2131689567;
    public static final int browser_fragment_layout = 2131690662;
    public static final int bt_order_operate = 2131691013;
    public static final int bt_refund;
    public static final int btn_searchOrder;
    public static final int btn_unread_msg = 2131691199;
    public static final int buffer = 2131689522;
    public static final int butt = 2131689561;
    public static final int buttonPanel = 2131689665;
    public static final int button_dialog = 2131690761;
    public static final int button_image = 2131690710;
    public static final int button_label = 2131690711;
    public static final int button_overflow = 2131689478;
    public static final int buttons = 2131690239;
    public static final int buttons_layout = 2131690868;
    /**
     * cancel 2131689778 and cancel_action 2131690895 are unrelated numbers despite the shared
     * prefix.
     */
    public static final int cancel = 2131689778;
    public static final int cancel_action = 2131690895;
    public static final int center = 2131689568;
    public static final int charCounter = 2131689556;
    public static final int check_new_version_about = 2131689718;
    public static final int checkbox = 2131689679;
    public static final int checked = 2131691467;
    public static final int childList = 2131691478;
    public static final int chronometer = 2131690528;
    public static final int clear_history_tv;
    public static final int clrv_orderList;
    public static final int collapseActionView = 2131689571;
    public static final int content;
    public static final int contentPanel = 2131689671;
    public static final int copy_goto = 2131691373;
    public static final int copy_icon_font = 2131691371;
    public static final int copy_image = 2131691370;
    public static final int copy_right_layout = 2131691372;
    public static final int copy_text = 2131691374;
    public static final int current_step = 2131690951;
    public static final int custom = 2131689598;
    public static final int customPanel = 2131689676;
    public static final int debug_info = 2131690023;
    public static final int debug_scroll = 2131690022;
    public static final int debug_test = 2131690744;
    public static final int debug_test2 = 2131690745;
    public static final int decode = 2131689480;
    public static final int decode_failed = 2131689481;
    public static final int decode_succeeded = 2131689482;
    public static final int decor_content_parent = 2131689687;
    public static final int default_activity_button = 2131689663;
    public static final int detail_menu_share_id = 2131689483;
    public static final int detentResultTitle = 2131690595;
    public static final int detentResultValue = 2131690596;
    public static final int detention_result_List = 2131690597;
    public static final int determinate = 2131689523;
    /**
     * The dialog_ entries run in value order title 2131689772, content 2131689773, then left, mid
     * and right buttons 2131689774 to 2131689776. Alphabetical declaration puts title last.
     */
    public static final int dialog_content = 2131689773;
    public static final int dialog_left_button = 2131689774;
    public static final int dialog_mid_button = 2131689775;
    public static final int dialog_right_button = 2131689776;
    public static final int dialog_title = 2131689772;
    public static final int disableHome = 2131689530;
    public static final int divider;
    public static final int divider_bottomBar;
    public static final int edit_del_btn = 2131691207;
    public static final int edit_query = 2131689691;
    public static final int empty = 2131690821;
    /**
     * The name empty_bg_layout also exists in Layout2, with the value 2130903343. Always qualify
     * by the nested class, because the two fields are independent.
     */
    public static final int empty_bg_layout;
    public static final int empty_bg_relative = 2131690603;
    public static final int empty_bg_tip = 2131690605;
    public static final int empty_image = 2131690604;
    public static final int end = 2131689552;
    public static final int end_padder = 2131690902;
    public static final int error_button = 2131691471;
    public static final int error_icon = 2131690158;
    public static final int error_layout = 2131689769;
    public static final int error_subTitle = 2131691470;
    public static final int error_text = 2131691468;
    public static final int error_title = 2131691469;
    public static final int error_view = 2131690722;
    public static final int errortext = 2131690237;
    public static final int et_search;
    public static final int expand_activities_button = 2131689662;
    public static final int expanded_menu = 2131689678;
    public static final int feedback = 2131690036;
    public static final int feedback_type = 2131690614;
    public static final int filter_child_text = 2131691483;
    public static final int filter_group_text = 2131691485;
    public static final int fixed = 2131689587;
    public static final int gallery_close_btn = 2131690965;
    public static final int gallery_iv = 2131690964;
    public static final int goods_title_layout;
    public static final int groupList = 2131691477;
    /**
     * The head_ entries span 2131691502 to 2131691507. Their declaration order does not match
     * value order: contentLayout is lowest, progressBar is highest.
     */
    public static final int head_arrowImageView = 2131691506;
    public static final int head_contentLayout = 2131691502;
    public static final int head_lastUpdatedTextView = 2131691505;
    public static final int head_progressBar = 2131691507;
    public static final int head_tipsTextView = 2131691504;
    public static final int helper = 2131689557;
    public static final int helperWithError = 2131689558;
    /**
     * The history_ labels rise one to six (2131691191, 2131691192, 2131691193, 2131691195,
     * 2131691196, 2131691197). Alphabetical declaration lists five and four first, so do not
     * iterate these fields in declaration order to get slot order.
     */
    public static final int history_five = 2131691196;
    public static final int history_four = 2131691195;
    /**
     * history_ll_one 2131691190 is one below history_one.
     */
    public static final int history_ll_one = 2131691190;
    public static final int history_ll_two;
    public static final int history_one = 2131691191;
    public static final int history_six = 2131691197;
    public static final int history_three = 2131691193;
    public static final int history_two = 2131691192;
    public static final int home = 2131689489;
    public static final int homeAsUp = 2131689531;
    public static final int horizontal = 2131689526;
    public static final int hour = 2131689589;
    public static final int hour_label = 2131690706;
    public static final int icon = 2131689664;
    public static final int icon_contact_ww = 2131690960;
    public static final int icon_logistic = 2131690909;
    public static final int ifRoom = 2131689572;
    public static final int im_refund_shop_icon;
    public static final int image = 2131689612;
    public static final int imageView = 2131690238;
    public static final int image_choice = 2131691479;
    public static final int image_content = 2131689632;
    public static final int images = 2131689606;
    /**
     * The last declared entry, but not the highest value.
     */
    public static final int img = 2131691486;
  }
}
