package unnamed;

/**
 * Generated resource identifier constants, grouped into nested id and drawable classes.
 */
public final class AppResources5 {

	/**
	 * Each value packs three fields: the top byte 0x7f is the application package, the next byte
	 * 0x02 is the drawable type, and the low 16 bits are the entry index. For example, 0x7f020002
	 * is package 0x7f, type 0x02, entry 0x0002. A drawable added here must keep type byte 0x02, or
	 * a lookup by this number will land on a resource of another type.
	 */
	public static final class Drawable2{

	/**
	 * These are compile-time constants, so javac copies the number into every class that reads
	 * them. After a value changes, every such class must be recompiled, or it keeps the old
	 * number.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f020002;

	public static final int abc_action_bar_item_background_material=0x7f020003;

	public static final int abc_btn_borderless_material=0x7f020004;

	public static final int abc_btn_check_material=0x7f020005;

	public static final int abc_btn_check_to_on_mtrl_000=0x7f020006;

	public static final int abc_btn_check_to_on_mtrl_015=0x7f020007;

	public static final int abc_btn_colored_material=0x7f020008;

	public static final int abc_btn_default_material=0x7f020009;

	public static final int abc_btn_default_mtrl_shape=0x7f02000a;

	public static final int abc_btn_radio_material=0x7f02000b;

	public static final int abc_btn_radio_to_on_mtrl_000=0x7f02000c;

	public static final int abc_btn_radio_to_on_mtrl_015=0x7f02000d;

	public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f02000e;

	public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000f;

	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f020010;

	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f020011;

	public static final int abc_cab_background_internal_bg=0x7f020012;

	public static final int abc_cab_background_top_material=0x7f020013;

	public static final int abc_cab_background_top_mtrl_alpha=0x7f020014;

	public static final int abc_control_background_material=0x7f020015;

	public static final int abc_dialog_material_background_dark=0x7f020016;

	public static final int abc_dialog_material_background_light=0x7f020017;

	public static final int abc_edit_text_material=0x7f020018;

	public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020019;

	public static final int abc_ic_clear_mtrl_alpha=0x7f02001a;

	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f02001b;

	public static final int abc_ic_go_search_api_mtrl_alpha=0x7f02001c;

	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f02001d;

	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02001e;

	public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f02001f;

	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f020020;

	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020021;

	public static final int abc_ic_menu_share_mtrl_alpha=0x7f020022;

	public static final int abc_ic_search_api_mtrl_alpha=0x7f020023;

	public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f020024;

	public static final int abc_item_background_holo_dark=0x7f020025;

	public static final int abc_item_background_holo_light=0x7f020026;

	public static final int abc_list_divider_mtrl_alpha=0x7f020027;

	public static final int abc_list_focused_holo=0x7f020028;

	public static final int abc_list_longpressed_holo=0x7f020029;

	public static final int abc_list_pressed_holo_dark=0x7f02002a;

	public static final int abc_list_pressed_holo_light=0x7f02002b;

	public static final int abc_list_selector_background_transition_holo_dark=0x7f02002c;

	public static final int abc_list_selector_background_transition_holo_light=0x7f02002d;

	public static final int abc_list_selector_disabled_holo_dark=0x7f02002e;

	public static final int abc_list_selector_disabled_holo_light=0x7f02002f;

	public static final int abc_list_selector_holo_dark=0x7f020030;

	public static final int abc_list_selector_holo_light=0x7f020031;

	public static final int abc_menu_dropdown_panel_holo_light=0x7f020032;

	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020033;

	public static final int abc_over_flow_new_tag_bg=0x7f020034;

	public static final int abc_over_flow_tip_bg=0x7f020035;

	public static final int abc_popup_background_mtrl_mult=0x7f020036;

	public static final int abc_ratingbar_full_material=0x7f020037;

	public static final int abc_refresh=0x7f020038;

	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f020039;

	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f02003a;

	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f02003b;

	public static final int abc_scrubber_primary_mtrl_alpha=0x7f02003c;

	public static final int abc_scrubber_track_mtrl_alpha=0x7f02003d;

	public static final int abc_search=0x7f02003e;

	public static final int abc_seekbar_thumb_material=0x7f02003f;

	public static final int abc_seekbar_track_material=0x7f020040;

	public static final int abc_spinner_mtrl_am_alpha=0x7f020041;

	public static final int abc_spinner_textfield_background_material=0x7f020042;

	public static final int abc_switch_thumb_material=0x7f020043;

	public static final int abc_switch_track_mtrl_alpha=0x7f020044;

	public static final int abc_tab_indicator_material=0x7f020045;

	public static final int abc_tab_indicator_mtrl_alpha=0x7f020046;

	public static final int abc_text_cursor_material=0x7f020047;

	public static final int abc_textfield_activated_mtrl_alpha=0x7f020048;

	public static final int abc_textfield_default_mtrl_alpha=0x7f020049;

	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f02004a;

	public static final int abc_textfield_search_default_holo_light=0x7f02004b;

	public static final int abc_textfield_search_default_mtrl_alpha=0x7f02004c;

	public static final int abc_textfield_search_material=0x7f02004d;

	public static final int abc_textfield_search_right_default_holo_light=0x7f02004e;

	public static final int abc_textfield_search_right_selected_holo_light=0x7f02004f;

	public static final int abc_textfield_search_selected_holo_light=0x7f020050;

	public static final int abc_textfield_searchview_holo_light=0x7f020051;

	/**
	 * The entry indexes jump from 0x0051 to 0x0053 here, and jump again further down, for example
	 * from 0x006c to 0x00c5. Do not renumber the entries to close the gaps. Each number must stay
	 * equal to the one the resource table holds for that name, or lookups return the wrong
	 * resource or fail.
	 */
	public static final int action_dot_num_bg=0x7f020053;

	public static final int action_more_num_bg=0x7f020054;

	public static final int activated_background_indicator=0x7f020056;

	public static final int add=0x7f020057;

	public static final int addtofirstpage_bk=0x7f020067;

	public static final int ali_info_dialog_button=0x7f02006c;

	public static final int android_icon_camera=0x7f0200c5;

	public static final int android_icon_pic=0x7f0200c6;

	public static final int appcompat_navigation_rainbow=0x7f0200c7;

	public static final int arrow=0x7f0200c8;

	public static final int arrow3=0x7f0200c9;

	public static final int arrow_down_hilight=0x7f0200ca;

	public static final int arrow_expend=0x7f0200cb;

	public static final int arrow_expend_right=0x7f0200cc;

	public static final int arrow_expend_up=0x7f0200cd;

	public static final int arrow_head=0x7f0200ce;

	public static final int arrow_up=0x7f0200d1;

	public static final int arrow_up_hilight=0x7f0200d2;

	public static final int assispay=0x7f0200d4;

	public static final int b_rate_cap=0x7f02013c;

	public static final int b_rate_crown=0x7f02013d;

	public static final int b_rate_red=0x7f02013e;

	public static final int b_rate_yellow=0x7f02013f;

	public static final int back=0x7f020140;

	public static final int back_to_top=0x7f020145;

	public static final int banner_round_normal;

	public static final int banner_round_select=0x7f020148;

	public static final int bg_line_timepicker=0x7f020151;

	public static final int bg_more_frame=0x7f020152;

	public static final int border_deep_gray_gray=0x7f020165;

	public static final int border_deep_gray_transparent=0x7f020166;

	public static final int border_deep_gray_white=0x7f020167;

	public static final int border_gray_transparent=0x7f020168;

	public static final int border_gray_white_round=0x7f020169;

	public static final int border_orange_white=0x7f02016c;

	public static final int border_red_transparent=0x7f02016d;

	public static final int border_slogan_white=0x7f02016e;

	public static final int border_white_gray_round=0x7f02016f;

	public static final int btn_share_promotion_link=0x7f020178;

	public static final int btn_white=0x7f02017a;

	public static final int button_abc=0x7f02017b;

	public static final int button_abc1=0x7f02017c;

	public static final int button_abc1_on=0x7f02017d;

	public static final int button_abc_on=0x7f02017e;

	public static final int button_add=0x7f02017f;

	public static final int button_bg_cart_no_stroke=0x7f020183;

	public static final int button_bg_cart_no_stroke_2=0x7f020184;

	public static final int button_bg_default=0x7f020186;

	public static final int button_bg_del=0x7f020187;

	public static final int button_bg_del_all=0x7f020188;

	public static final int button_bg_dialog=0x7f020189;

	public static final int button_bg_go_cart=0x7f02018a;

	public static final int button_bg_gray=0x7f02018b;

	public static final int button_bg_green=0x7f02018c;

	public static final int button_bg_normal=0x7f02018d;

	public static final int button_bg_normal_gray=0x7f02018e;

	public static final int button_bg_rect_trans_gray=0x7f02018f;

	public static final int button_bg_rect_trans_white=0x7f020190;

	public static final int button_bg_rect_white_gray=0x7f020191;

	public static final int button_bg_trans_gray=0x7f020192;

	public static final int button_checked_orange=0x7f020193;

	public static final int button_del=0x7f020194;

	public static final int button_del_on=0x7f020195;

	public static final int button_disable=0x7f020196;

	public static final int button_green=0x7f020197;

	public static final int button_hollow=0x7f020198;

	public static final int button_hollow_white=0x7f020199;

	public static final int button_light_orange=0x7f02019a;

	public static final int button_more1=0x7f02019b;

	public static final int button_more2=0x7f02019c;

	public static final int button_orange=0x7f02019d;

	public static final int button_red=0x7f02019e;

	public static final int button_round=0x7f02019f;

	public static final int button_show=0x7f0201a0;

	public static final int button_space=0x7f0201a1;

	public static final int button_space_on=0x7f0201a2;

	public static final int button_text_normal=0x7f0201a3;

	public static final int button_white=0x7f0201a4;

	public static final int calendarsdk_default_icon=0x7f0201aa;

	public static final int check_ok=0x7f0201d4;

	public static final int checkbox=0x7f0201d6;

	public static final int checkbox_cart_goods_on=0x7f0201d9;

	public static final int checkbox_locked=0x7f0201da;

	public static final int checkbox_locked_unchecked=0x7f0201db;

	public static final int checkbox_normal=0x7f0201dc;

	public static final int checkbox_on=0x7f0201df;

	public static final int checkcodeerr=0x7f0201e3;

	public static final int circle=0x7f0201e6;

	public static final int connecterrordialog_bt_cs=0x7f0201ee;

	public static final int connectorer_white_bg=0x7f0201ef;

	public static final int connectorerr_bg=0x7f0201f0;

	public static final int content_bg_envsetting=0x7f0201f1;

	public static final int count_down_text_background=0x7f0201f4;

	public static final int cs_dw=0x7f0201f5;

	public static final int cs_mn=0x7f0201f6;

	public static final int download_qrcode=0x7f02027a;

	public static final int downloading=0x7f02027b;

	public static final int drawer_shadow=0x7f02027c;

	public static final int edittext_clear_btn=0x7f02027f;

	public static final int empty_img=0x7f020281;

	public static final int error_network;

	public static final int error_no_message=0x7f020283;

	public static final int error_no_order;

	public static final int error_search=0x7f020285;

	/**
	 * f001 through f099 form one unbroken run from 0x7f020287 to 0x7f0202e9, so fNNN equals
	 * 0x7f020286 + NNN. For example, f099 is 0x7f020286 + 99 = 0x7f020286 + 0x63 = 0x7f0202e9.
	 * This arithmetic only holds while no entry is inserted into, or removed from, the run.
	 */
	public static final int f001=0x7f020287;

	public static final int f002=0x7f020288;

	public static final int f003=0x7f020289;

	public static final int f004=0x7f02028a;

	public static final int f005=0x7f02028b;

	public static final int f006=0x7f02028c;

	public static final int f007=0x7f02028d;

	public static final int f008=0x7f02028e;

	public static final int f009=0x7f02028f;

	public static final int f010=0x7f020290;

	public static final int f011=0x7f020291;

	public static final int f012=0x7f020292;

	public static final int f013=0x7f020293;

	public static final int f014=0x7f020294;

	public static final int f015=0x7f020295;

	public static final int f016=0x7f020296;

	public static final int f017=0x7f020297;

	public static final int f018=0x7f020298;

	public static final int f019=0x7f020299;

	public static final int f020=0x7f02029a;

	public static final int f021=0x7f02029b;

	public static final int f022=0x7f02029c;

	public static final int f023=0x7f02029d;

	public static final int f024=0x7f02029e;

	public static final int f025=0x7f02029f;

	public static final int f026=0x7f0202a0;

	public static final int f027=0x7f0202a1;

	public static final int f028=0x7f0202a2;

	public static final int f029=0x7f0202a3;

	public static final int f030=0x7f0202a4;

	public static final int f031=0x7f0202a5;

	public static final int f032=0x7f0202a6;

	public static final int f033=0x7f0202a7;

	public static final int f034=0x7f0202a8;

	public static final int f035=0x7f0202a9;

	public static final int f036=0x7f0202aa;

	public static final int f037=0x7f0202ab;

	public static final int f038=0x7f0202ac;

	public static final int f039=0x7f0202ad;

	public static final int f040=0x7f0202ae;

	public static final int f041=0x7f0202af;

	public static final int f042=0x7f0202b0;

	public static final int f043=0x7f0202b1;

	public static final int f044=0x7f0202b2;

	public static final int f045=0x7f0202b3;

	public static final int f046=0x7f0202b4;

	public static final int f047=0x7f0202b5;

	public static final int f048=0x7f0202b6;

	public static final int f049=0x7f0202b7;

	public static final int f050=0x7f0202b8;

	public static final int f051=0x7f0202b9;

	public static final int f052=0x7f0202ba;

	public static final int f053=0x7f0202bb;

	public static final int f054=0x7f0202bc;

	public static final int f055=0x7f0202bd;

	public static final int f056=0x7f0202be;

	public static final int f057=0x7f0202bf;

	public static final int f058=0x7f0202c0;

	public static final int f059=0x7f0202c1;

	public static final int f060=0x7f0202c2;

	public static final int f061=0x7f0202c3;

	public static final int f062=0x7f0202c4;

	public static final int f063=0x7f0202c5;

	public static final int f064=0x7f0202c6;

	public static final int f065=0x7f0202c7;

	public static final int f066=0x7f0202c8;

	public static final int f067=0x7f0202c9;

	public static final int f068=0x7f0202ca;

	public static final int f069=0x7f0202cb;

	public static final int f070=0x7f0202cc;

	public static final int f071=0x7f0202cd;

	public static final int f072=0x7f0202ce;

	public static final int f073=0x7f0202cf;

	public static final int f074=0x7f0202d0;

	public static final int f075=0x7f0202d1;

	public static final int f076=0x7f0202d2;

	public static final int f077=0x7f0202d3;

	public static final int f078=0x7f0202d4;

	public static final int f079=0x7f0202d5;

	public static final int f080=0x7f0202d6;

	public static final int f081=0x7f0202d7;

	public static final int f082=0x7f0202d8;

	public static final int f083=0x7f0202d9;

	public static final int f084=0x7f0202da;

	public static final int f085=0x7f0202db;

	public static final int f086=0x7f0202dc;

	public static final int f087=0x7f0202dd;

	public static final int f088=0x7f0202de;

	public static final int f089=0x7f0202df;

	public static final int f090=0x7f0202e0;

	public static final int f091=0x7f0202e1;

	public static final int f092=0x7f0202e2;

	public static final int f093=0x7f0202e3;

	public static final int f094=0x7f0202e4;

	public static final int f095=0x7f0202e5;

	public static final int f096=0x7f0202e6;

	public static final int f097=0x7f0202e7;

	public static final int f098=0x7f0202e8;

	public static final int f099=0x7f0202e9;

	/**
	 * Entries keep rising in field order through the end of this class, ending at entry 0x02f0. A
	 * new drawable placed after this field by name would need an index above that, not one reused
	 * from a gap.
	 */
	public static final int filter_icon_asc=0x7f0202ef;

	public static final int filter_icon_desc=0x7f0202f0;
	}
	
	/**
	 * Every value here carries type byte 0x0f, so an id never equals any drawable value above,
	 * even when the low 16 bits match. The fields are sorted by name, but their values are not.
	 * For example, bt_refund is 0x7f0f0603 while the next field, btn_searchOrder, is the smaller
	 * 0x7f0f05e9. The field order therefore says nothing about numeric order.
	 */
	public static final class Id {
	/**
	 * Since these are constant expressions, they can appear as case labels in a switch. Two fields
	 * sharing one value would then clash as duplicate labels, so each id stays unique within this
	 * class.
	 */
	public static final int bt_refund=0x7f0f0603;

	public static final int btn_searchOrder=0x7f0f05e9;

	public static final int clear_history_tv=0x7f0f06be;

	public static final int clrv_orderList=0x7f0f058d;

	public static final int content=0x7f0f0211;

	public static final int divider=0x7f0f0366;

	public static final int divider_bottomBar=0x7f0f05f8;

	public static final int empty_bg_layout=0x7f0f046a;

	public static final int et_search=0x7f0f05ea;

	public static final int goods_title_layout=0x7f0f0568;

	public static final int history_ll_two=0x7f0f06ba;

	public static final int im_refund_shop_icon=0x7f0f06aa;

	public static final int imgv_goodsimage=0x7f0f0600;

	public static final int imgv_refund_goodsimage=0x7f0f069f;

	public static final int iv_call_atm=0x7f0f05fd;

	public static final int iv_call_phone=0x7f0f05fe;

	public static final int iv_ww=0x7f0f0621;

	public static final int label_arrow=0x7f0f05a4;

	public static final int label_text_container=0x7f0f05a8;

	public static final int layout_fee=0x7f0f0601;

	public static final int ll_main_order_cell=0x7f0f05f7;

	public static final int ll_step_pay_info_items=0x7f0f061b;

	public static final int mask_layout=0x7f0f0551;

	/**
	 * The entry index is independent of name prefix. net_error_view (0x059b) falls between
	 * tv_deliver_* values such as tv_deliver_name_title (0x059e) and orderlist_* values such as
	 * orderlist_batch_button_layout (0x058b). So any range check on these numbers would need to
	 * list the exact values rather than rely on grouping by name.
	 */
	public static final int net_error_view=0x7f0f059b;

	public static final int order_batch_bottom_bar=0x7f0f0586;

	public static final int order_list_goods_total_tv_text=0x7f0f0579;

	public static final int order_list_post_fee_tv=0x7f0f0575;

	public static final int order_list_price_int_tv=0x7f0f0576;

	public static final int order_list_price_rmb_tv_text=0x7f0f0577;

	public static final int order_list_price_total_tv_text=0x7f0f0578;

	public static final int order_list_root_layout=0x7f0f0580;

	public static final int order_recommend_lv=0x7f0f05e7;

	public static final int order_search_suggest_lv=0x7f0f05e8;

	public static final int orderlist_batch_btn=0x7f0f05d6;

	public static final int orderlist_batch_button_layout=0x7f0f058b;

	public static final int orderlist_count_tv=0x7f0f056d;

	public static final int orderlist_goods_iv=0x7f0f0566;

	public static final int orderlist_goods_layout=0x7f0f0565;

	public static final int orderlist_refund_status_tv=0x7f0f0567;

	public static final int orderlist_service_count_tv=0x7f0f0573;

	public static final int orderlist_service_name_tv=0x7f0f056f;

	public static final int orderlist_service_refund_status_tv=0x7f0f0571;

	public static final int orderlist_service_totalfee_tv=0x7f0f0572;

	public static final int orderlist_sku_tv=0x7f0f056b;

	public static final int orderlist_title_tv=0x7f0f056a;

	public static final int orderlist_total_layout=0x7f0f0569;

	public static final int orderlist_totalfee_tv=0x7f0f056c;

	public static final int ordertype_layout=0x7f0f0583;

	public static final int ordertype_scrollview=0x7f0f0582;

	public static final int popwindow_layout=0x7f0f05e4;

	public static final int refund_orderListView=0x7f0f069e;

	public static final int refund_order_list_button_layout=0x7f0f06a3;

	public static final int refund_shop_layout=0x7f0f06a9;

	public static final int rl_action_bottomBar=0x7f0f0599;

	public static final int rl_station_layout=0x7f0f05fa;

	public static final int sc_order_root=0x7f0f059a;

	public static final int search_suggest_tv=0x7f0f06ed;

	public static final int service_layout=0x7f0f056e;

	public static final int station_divider=0x7f0f05f9;

	public static final int tab_placeholder=0x7f0f04e4;

	/**
	 * title_bar at 0x7f0f0087 and tv_title at 0x7f0f00b1 have far lower entry indexes than the
	 * other ids, which mostly lie between 0x0551 and 0x06ed. The entry range alone does not
	 * identify which names belong together.
	 */
	public static final int title_bar=0x7f0f0087;

	public static final int tv_contact_ww=0x7f0f05d1;

	public static final int tv_copy_text=0x7f0f0617;

	public static final int tv_deliver_address=0x7f0f05a1;

	public static final int tv_deliver_name=0x7f0f059f;

	public static final int tv_deliver_name_title=0x7f0f059e;

	public static final int tv_deliver_phone=0x7f0f05a0;

	public static final int tv_logistic_info=0x7f0f05af;

	public static final int tv_logistic_info_time=0x7f0f05b0;

	public static final int tv_memo_info=0x7f0f05b3;

	public static final int tv_memo_more=0x7f0f05b4;

	public static final int tv_notice=0x7f0f0608;

	public static final int tv_num=0x7f0f0561;

	public static final int tv_orderStatus=0x7f0f057e;

	public static final int tv_orderStatusInfo=0x7f0f061e;

	public static final int tv_order_confirm_time=0x7f0f057f;

	public static final int tv_order_seller_nick=0x7f0f0620;

	public static final int tv_order_total_pay_price=0x7f0f05bc;

	public static final int tv_order_total_pay_title=0x7f0f05bb;

	public static final int tv_orderinfo_name=0x7f0f0606;

	public static final int tv_orderinfo_value=0x7f0f0607;

	public static final int tv_originalFee=0x7f0f05d8;

	public static final int tv_pay_all_fee=0x7f0f06a6;

	public static final int tv_payinfo_name=0x7f0f05c0;

	public static final int tv_payinfo_value=0x7f0f05bf;

	public static final int tv_promotionFee=0x7f0f05d7;

	public static final int tv_refund_shop_name=0x7f0f06ac;

	public static final int tv_refund_sku=0x7f0f06a1;

	public static final int tv_refund_status=0x7f0f06ad;

	public static final int tv_refund_time=0x7f0f06ae;

	public static final int tv_refund_title=0x7f0f06a0;

	public static final int tv_refund_total_fee=0x7f0f06a8;

	public static final int tv_skuInfo=0x7f0f0602;

	public static final int tv_station_address=0x7f0f05fc;

	public static final int tv_station_info=0x7f0f05ff;

	public static final int tv_stepName=0x7f0f061d;

	public static final int tv_title=0x7f0f00b1;

	public static final int viewpager=0x7f0f0585;
}
}
