package com.taobao.cun.bundle.cart;

public final class R {
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131296260;

        public static final int abc_action_bar_embed_tabs_pre_jb=2131296257;

        public static final int abc_action_bar_expanded_action_views_exclusive=2131296259;

        public static final int abc_allow_stacked_button_bar=2131296256;

        public static final int abc_config_actionMenuItemAllCaps=2131296261;

        public static final int abc_config_allowActionMenuItemTextWithIcon=2131296258;

        public static final int abc_config_closeDialogWhenTouchOutside=2131296262;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=2131296263;

        public static final int cart_title_diff_size=2131296264;

        public static final int default_circle_indicator_centered=2131296265;

        public static final int default_circle_indicator_snap=2131296266;

        public static final int default_line_indicator_centered=2131296267;

        public static final int default_title_indicator_selected_bold=2131296268;

        public static final int default_underline_indicator_fades=2131296269;

        public static final int price_use_diff_size=2131296270;

    }

    public static final class integer {
        public static final int abc_config_activityDefaultDur=2131427330;

        public static final int abc_config_activityShortDur=2131427331;

        public static final int abc_max_action_buttons=2131427328;

        public static final int anim_normal_duration=2131427336;

        public static final int anim_short_duration=2131427337;

        public static final int bottom_sheet_slide_duration=2131427338;

        public static final int bs_grid_colum=2131427339;

        public static final int bs_initial_grid_row=2131427340;

        public static final int bs_initial_list_row=2131427341;

        public static final int cancel_button_image_alpha=2131427342;

        public static final int default_circle_indicator_orientation=2131427345;

        public static final int default_title_indicator_footer_indicator_style=2131427346;

        public static final int default_title_indicator_line_position=2131427347;

        public static final int default_underline_indicator_fade_delay=2131427348;

        public static final int default_underline_indicator_fade_length=2131427349;

        public static final int design_snackbar_text_max_lines=2131427329;

        public static final int no_limit=2131427352;

        public static final int price_size_count=2131427355;

        public static final int price_size_decimal=2131427356;

        public static final int price_size_integer=2131427357;

        public static final int price_size_moneysymbol=2131427358;

        public static final int price_size_text=2131427359;

        public static final int status_bar_notification_info_maxnum=2131427361;

        public static final int title_size_=2131427362;

    }

    public static final class string {
        public static final int abc_action_bar_home_description=2131230986;

        public static final int abc_action_bar_home_description_format=2131230987;

        public static final int abc_action_bar_home_subtitle_description_format=2131230988;

        public static final int abc_action_bar_up_description=2131230989;

        public static final int abc_action_menu_overflow_description=2131230990;

        public static final int abc_action_mode_done=2131230991;

        public static final int abc_activity_chooser_view_see_all=2131230992;

        public static final int abc_activitychooserview_choose_application=2131230993;

        public static final int abc_capital_off=2131231866;

        public static final int abc_capital_on=2131231867;

        public static final int abc_search_hint=2131230994;

        public static final int abc_searchview_description_clear=2131230995;

        public static final int abc_searchview_description_query=2131230996;

        public static final int abc_searchview_description_search=2131230997;

        public static final int abc_searchview_description_submit=2131230998;

        public static final int abc_searchview_description_voice=2131230999;

        public static final int abc_shareactionprovider_share_with=2131231000;

        public static final int abc_shareactionprovider_share_with_application=2131231001;

        public static final int abc_toolbar_collapse_description=2131231002;

        public static final int activity_has_end=2131231881;

        public static final int add_cart_success=2131231890;

        public static final int add_into_cart=2131231891;

        public static final int addcart=2131231892;

        public static final int all_rate=2131232005;

        public static final int already_done=2131232007;

        public static final int app_name=2131232013;

        public static final int appbar_scrolling_view_behavior=2131232014;

        public static final int appname=2131232015;

        public static final int back=2131231150;

        public static final int bad_rate=2131232020;

        public static final int biz_detail=2131232030;

        public static final int biz_detail_help=2131232031;

        public static final int bottom_sheet_behavior=2131232036;

        public static final int bs_more=2131232037;

        public static final int btn_name=2131232038;

        public static final int buy=2131232039;

        public static final int cancel=2131231167;

        public static final int cart_all=2131232046;

        public static final int cart_area_choose_area=2131232047;

        public static final int cart_cancel=2131232048;

        public static final int cart_charge=2131232049;

        public static final int cart_charge_max_tips=2131232050;

        public static final int cart_charge_with_count=2131232051;

        public static final int cart_check_all=2131232052;

        public static final int cart_connecterrortool_neterror=2131232053;

        public static final int cart_delete=2131232054;

        public static final int cart_delete_combo_confirm=2131232055;

        public static final int cart_delete_confirm=2131232056;

        public static final int cart_delete_n_confirm=2131232057;

        public static final int cart_delete_oneditall=2131232058;

        public static final int cart_dialog_button_iknow=2131232059;

        public static final int cart_dialog_cannot_merge=2131232060;

        public static final int cart_dialog_clear_invalid_message=2131232061;

        public static final int cart_dialog_clear_invalid_title=2131232062;

        public static final int cart_dialog_select_type=2131232063;

        public static final int cart_edit_count_price=2131232064;

        public static final int cart_edit_count_title=2131232065;

        public static final int cart_empty_tip_invalid_cart=2131232066;

        public static final int cart_ensure=2131232067;

        public static final int cart_failed=2131232068;

        public static final int cart_fav_confirm=2131232069;

        public static final int cart_fav_n_confirm=2131232070;

        public static final int cart_favorite=2131232071;

        public static final int cart_favorite_fail=2131232072;

        public static final int cart_favorite_oneditall=2131232073;

        public static final int cart_find_similarity=2131232074;

        public static final int cart_gather_order=2131232075;

        public static final int cart_get_promotion_fail=2131232076;

        public static final int cart_get_promotion_success=2131232077;

        public static final int cart_getpromotion=2131232078;

        public static final int cart_getpromotion_hastake=2131232079;

        public static final int cart_getpromotion_take=2131232080;

        public static final int cart_group_charge_quantity=2131232081;

        public static final int cart_group_charge_title=2131232082;

        public static final int cart_interface_error_btn=2131232083;

        public static final int cart_interface_error_sub_tips=2131232084;

        public static final int cart_interface_error_tips=2131232085;

        public static final int cart_invalid=2131232086;

        public static final int cart_invalid_goods=2131232087;

        public static final int cart_invalid_goods_clear=2131232088;

        public static final int cart_invalid_goods_group=2131232089;

        public static final int cart_list_group_title=2131232090;

        public static final int cart_list_no_data_sub_tips=2131232091;

        public static final int cart_list_no_data_tips=2131232092;

        public static final int cart_msg_add_bag_error=2131232093;

        public static final int cart_msg_add_bag_success=2131232094;

        public static final int cart_msg_add_fav_success=2131232095;

        public static final int cart_msg_cannot_buy_more=2131232096;

        public static final int cart_msg_cannot_load_next_onedit=2131232097;

        public static final int cart_msg_cannot_modify=2131232098;

        public static final int cart_msg_cannot_modify_count=2131232099;

        public static final int cart_msg_cannot_package_goods=2131232100;

        public static final int cart_msg_cannot_reduce=2131232101;

        public static final int cart_msg_cannot_refresh_onedit=2131232102;

        public static final int cart_msg_click_done=2131232103;

        public static final int cart_msg_must_multiple=2131232104;

        public static final int cart_msg_network_error=2131232105;

        public static final int cart_msg_select_none=2131232106;

        public static final int cart_mytitle=2131232107;

        public static final int cart_network_err_tip=2131232108;

        public static final int cart_network_error_tips=2131232109;

        public static final int cart_no_data_btn=2131232110;

        public static final int cart_no_data_for1111_filter_sub_tips=2131232111;

        public static final int cart_no_data_for1111_filter_tips=2131232112;

        public static final int cart_no_data_for1111_sub_tips=2131232113;

        public static final int cart_no_data_for1111_tips=2131232114;

        public static final int cart_no_data_sub_tips=2131232115;

        public static final int cart_no_data_tips=2131232116;

        public static final int cart_no_promotion=2131232117;

        public static final int cart_page_end_tip=2131232118;

        public static final int cart_progress_tip=2131232119;

        public static final int cart_progress_title=2131232120;

        public static final int cart_promotion=2131232121;

        public static final int cart_purge_confirm=2131232122;

        public static final int cart_quantity_invalid=2131232123;

        public static final int cart_quantity_out_of=2131232124;

        public static final int cart_quantity_set_success=2131232125;

        public static final int cart_quantity_skuset_success=2131232126;

        public static final int cart_query_promotion_fail=2131232127;

        public static final int cart_reach_order_limit=2131232128;

        public static final int cart_rmb_symbol=2131232129;

        public static final int cart_see_new_item=2131232130;

        public static final int cart_server_busy=2131232131;

        public static final int cart_sku_set_success=2131232132;

        public static final int cart_stock=2131232133;

        public static final int cart_tab2_no_data_sub_tips=2131232134;

        public static final int cart_tab2_no_data_tips=2131232135;

        public static final int cart_tab3_no_data_sub_tips=2131232136;

        public static final int cart_tab3_no_data_tips=2131232137;

        public static final int cart_tab_interface_error_sub_tips=2131232138;

        public static final int cart_take_coupon=2131232139;

        public static final int cart_text_clearinvalid=2131232140;

        public static final int cart_text_done=2131232141;

        public static final int cart_text_edit=2131232142;

        public static final int cart_text_recommend_addcart_icon=2131232143;

        public static final int cart_text_recommend_tips=2131232144;

        public static final int cart_text_recommend_tips_icon=2131232145;

        public static final int cart_text_shop_arrow=2131232146;

        public static final int cart_text_shop_icon=2131232147;

        public static final int cart_tip_title=2131232148;

        public static final int cart_title=2131232149;

        public static final int cart_title_count=2131232150;

        public static final int cart_title_price=2131232151;

        public static final int cart_total_price_title=2131232152;

        public static final int cart_total_weight=2131232153;

        public static final int cart_total_weight_title=2131232154;

        public static final int cart_yuan=2131232155;

        public static final int character_counter_pattern=2131232160;

        public static final int click_to_retry=2131232170;

        public static final int clipboard_copied=2131232171;

        public static final int close=2131232172;

        public static final int community_gallery_qrcode=2131232201;

        public static final int community_gallery_save=2131232202;

        public static final int community_gallery_save_success=2131232203;

        public static final int community_post_item_comment=2131232228;

        public static final int community_post_item_favor=2131232229;

        public static final int community_post_item_read=2131232230;

        public static final int compat_uik_icon_message=2131232263;

        public static final int compat_uik_icon_more_vertical=2131232264;

        public static final int complete_address=2131232265;

        public static final int config_app_type=2131232266;

        public static final int confirm=2131231177;

        public static final int confirm_order=2131232282;

        public static final int contact_seller=2131232288;

        public static final int ct_pack_trade_progress_text=2131232296;

        public static final int ct_pack_trade_time_text=2131232297;

        public static final int cun_media_cancel=2131232309;

        public static final int cun_media_no_take_photo_app=2131232310;

        public static final int cun_media_preview_textindicator=2131232311;

        public static final int cun_media_previewfile_canceled=2131232312;

        public static final int cun_media_previewfile_downloading=2131232313;

        public static final int cun_media_previewfile_invalid_filelink=2131232314;

        public static final int cun_media_previewfile_invalid_filename=2131232315;

        public static final int cun_media_previewfile_invalid_filetype=2131232316;

        public static final int cun_media_save_fail=2131232317;

        public static final int cun_media_sdcard_not_mount=2131232318;

        public static final int cun_media_select_from_album=2131232319;

        public static final int cun_media_selectphoto_noselected=2131232320;

        public static final int cun_media_string_activity_previewphoto_recogqr=2131232321;

        public static final int cun_media_string_activity_previewphoto_savepic=2131232322;

        public static final int cun_media_string_activity_previewphoto_title=2131232323;

        public static final int cun_media_string_multiselect_imagefolder_title=2131232324;

        public static final int cun_media_string_multiselect_imagefolderdetail_rightbtn=2131232325;

        public static final int cun_media_string_multiselect_imagefolderdetail_toomany=2131232326;

        public static final int cun_media_string_multiselect_imagefoldernum=2131232327;

        public static final int cun_media_take_photo=2131232328;

        public static final int cun_uikit_day=2131232347;

        public static final int cun_uikit_month=2131232348;

        public static final int cun_uikit_quarter=2131232349;

        public static final int cun_uikit_year=2131232350;

        public static final int default_layout=2131232362;

        public static final int desc_mock_layout=2131232371;

        public static final int detail_action_bar_cart=2131232373;

        public static final int detail_action_bar_home=2131232374;

        public static final int detail_action_bar_message=2131232375;

        public static final int detail_action_bar_share=2131232376;

        public static final int detail_action_bar_title=2131232377;

        public static final int detail_additional=2131232378;

        public static final int detail_allcomments=2131232379;

        public static final int detail_ask_default_text=2131232380;

        public static final int detail_badcomments=2131232381;

        public static final int detail_badcommentsnonum=2131232382;

        public static final int detail_bottom_bar_jhs_countdowntip=2131232383;

        public static final int detail_busy_error=2131232384;

        public static final int detail_buy_more=2131232385;

        public static final int detail_call_service=2131232386;

        public static final int detail_cancel=2131232387;

        public static final int detail_cart=2131232388;

        public static final int detail_comment_footer1=2131232389;

        public static final int detail_comment_footer3=2131232390;

        public static final int detail_comment_footer6=2131232391;

        public static final int detail_content_description_backtotop=2131232392;

        public static final int detail_content_description_pic=2131232393;

        public static final int detail_desc_caption_desc=2131232394;

        public static final int detail_desc_caption_recommend=2131232395;

        public static final int detail_desc_caption_spec=2131232396;

        public static final int detail_desc_dataquerying_tip=2131232397;

        public static final int detail_desc_error_emptydata_tip=2131232398;

        public static final int detail_desc_error_network_tip=2131232399;

        public static final int detail_desc_pack_up=2131232400;

        public static final int detail_desc_see_more=2131232401;

        public static final int detail_enter_market=2131232402;

        public static final int detail_explain=2131232403;

        public static final int detail_fulldesc_caption_desc=2131232404;

        public static final int detail_fulldesc_caption_recommend=2131232405;

        public static final int detail_fulldesc_caption_spec=2131232406;

        public static final int detail_fulldesc_dataquerying_tip=2131232407;

        public static final int detail_fulldesc_error_emptydata_tip=2131232408;

        public static final int detail_fulldesc_error_network_tip=2131232409;

        public static final int detail_gallery_scroll_limit_tips=2131232410;

        public static final int detail_glass_footer1=2131232411;

        public static final int detail_glass_footer3=2131232412;

        public static final int detail_goodcomments=2131232413;

        public static final int detail_goodcommentsnonum=2131232414;

        public static final int detail_goto_comment=2131232415;

        public static final int detail_hot_activity=2131232416;

        public static final int detail_hot_bottombar_remind_name=2131232417;

        public static final int detail_hot_bottombar_seckill_name=2131232418;

        public static final int detail_hot_bottombar_warm_name=2131232419;

        public static final int detail_hot_get_quest_fail=2131232420;

        public static final int detail_hot_seckill_unstart=2131232421;

        public static final int detail_hot_set_remind_fail=2131232422;

        public static final int detail_hot_set_remind_success=2131232423;

        public static final int detail_image_more=2131232424;

        public static final int detail_img_empty=2131232425;

        public static final int detail_img_empty_tip=2131232426;

        public static final int detail_limit_count=2131232427;

        public static final int detail_main_collection_coupon=2131232428;

        public static final int detail_main_coupon=2131232429;

        public static final int detail_main_shopinfo_alldetail=2131232430;

        public static final int detail_main_shopinfo_fans=2131232431;

        public static final int detail_main_shopinfo_new=2131232432;

        public static final int detail_midcomments=2131232433;

        public static final int detail_midcommentsnonum=2131232434;

        public static final int detail_minidetail_error_tips=2131232435;

        public static final int detail_minidetail_loading_tips=2131232436;

        public static final int detail_minidetail_neterror_tips=2131232437;

        public static final int detail_minidetail_notlogin_tips=2131232438;

        public static final int detail_minidetail_page_name=2131232439;

        public static final int detail_net_error=2131232440;

        public static final int detail_newshop=2131232441;

        public static final int detail_no_data=2131232442;

        public static final int detail_pcdetailbtn_text=2131232443;

        public static final int detail_pcdetailbtn_tips=2131232444;

        public static final int detail_prepay=2131232445;

        public static final int detail_prepay_time=2131232446;

        public static final int detail_presale_outdate=2131232447;

        public static final int detail_price=2131232448;

        public static final int detail_price_with_sale=2131232449;

        public static final int detail_pulldown_arrow=2131232450;

        public static final int detail_query_error=2131232451;

        public static final int detail_reader_install=2131232452;

        public static final int detail_reader_update=2131232453;

        public static final int detail_reload=2131232454;

        public static final int detail_seckill_submit_answer=2131232455;

        public static final int detail_see_more=2131232456;

        public static final int detail_seller_pause=2131232457;

        public static final int detail_seller_play=2131232458;

        public static final int detail_seller_talk=2131232459;

        public static final int detail_share=2131232460;

        public static final int detail_sold=2131232461;

        public static final int detail_tab_comment=2131232462;

        public static final int detail_tab_detail=2131232463;

        public static final int detail_tab_parameter=2131232464;

        public static final int detail_tab_recommend=2131232465;

        public static final int detail_title_back=2131232466;

        public static final int detail_title_cart=2131232467;

        public static final int detail_title_more=2131232468;

        public static final int detail_title_search=2131232469;

        public static final int detail_tmallcomments=2131232470;

        public static final int detail_total_price=2131232471;

        public static final int dlg_loading=2131232487;

        public static final int dlg_msg_wait=2131231201;

        public static final int dont_has_address=2131232489;

        public static final int drag_for_more_info=2131232492;

        public static final int empty_tip_prop=2131232497;

        public static final int empty_tip_recommend=2131232498;

        public static final int empty_tip_wapdetail=2131232499;

        public static final int ensure=2131231218;

        public static final int enter_shop=2131232505;

        public static final int error=2131231221;

        public static final int error_41X_limit=2131232509;

        public static final int error_common=2131232510;

        public static final int error_data=2131232511;

        public static final int error_no_network=2131232513;

        public static final int error_session=2131232514;

        public static final int exception_network=2131232515;

        public static final int exception_system_internal=2131232516;

        public static final int fair_score=2131232584;

        public static final int fastbacktop=2131232615;

        public static final int get_item_detail=2131232640;

        public static final int go_main_page=2131232642;

        public static final int good_rate=2131232643;

        public static final int goto_fix=2131232645;

        public static final int help=2131232654;

        public static final int high_score=2131232658;

        public static final int img_save_fail=2131231282;

        public static final int img_save_success=2131231283;

        public static final int img_save_success_to_sdcard=2131232676;

        public static final int insert_sdcard=2131231304;

        public static final int item_share_tips=2131232701;

        public static final int jhs_buy=2131232704;

        public static final int left_time=2131232715;

        public static final int limit_disable=2131232717;

        public static final int limit_enable=2131232718;

        public static final int list_btn_name=2131232722;

        public static final int list_switch=2131232723;

        public static final int listview_header_hint_normal=2131232724;

        public static final int listview_header_hint_release=2131232725;

        public static final int listview_header_last_time=2131232726;

        public static final int listview_loading=2131232727;

        public static final int load_more_list_no_update=2131231314;

        public static final int load_more_list_recent_update=2131231315;

        public static final int loading_data_error=2131231317;

        public static final int loading_done=2131232729;

        public static final int loading_finish=2131231318;

        public static final int low_score=2131232742;

        public static final int media_prepare_err=2131232748;

        public static final int mobile_to=2131232780;

        public static final int mock_comm_activity=2131232781;

        public static final int mock_count_down=2131232782;

        public static final int mock_layout=2131232783;

        public static final int mock_seebuy=2131232784;

        public static final int month_sell=2131232785;

        public static final int more=2131232786;

        public static final int mtopsdkChangeCheckCode=2131232788;

        public static final int mtopsdkCheckCodeInputContentBlank=2131232789;

        public static final int mtopsdkCheckCodeValidateFail=2131232790;

        public static final int mtopsdkCheckCodeValidateSuccess=2131232791;

        public static final int mtopsdkConfirmCheckCode=2131232792;

        public static final int net_work_error=2131232812;

        public static final int net_work_error_content=2131232813;

        public static final int network_err_tip=2131232814;

        public static final int network_error=2131232815;

        public static final int no_more_rates=2131232832;

        public static final int no_rates=2131232834;

        public static final int no_recommendation=2131232835;

        public static final int no_seckill=2131232839;

        public static final int nodata=2131231485;

        public static final int nomore_loading=2131232843;

        public static final int normal_rate=2131232847;

        public static final int notice_share_juhuasuan=2131232853;

        public static final int notice_share_tair=2131232854;

        public static final int order_limit_label=2131232885;

        public static final int order_now=2131232894;

        public static final int order_number=2131232895;

        public static final int pack_trade=2131232908;

        public static final int pc_detail=2131232917;

        public static final int pc_detail_warning=2131232918;

        public static final int pic_and_text_description=2131232938;

        public static final int postfree=2131232941;

        public static final int price_label=2131232953;

        public static final int product_data=2131232955;

        public static final int product_end_time=2131232956;

        public static final int product_rate_info=2131232958;

        public static final int prompt_title=2131232962;

        public static final int quantity_label=2131233031;

        public static final int read=2131233066;

        public static final int rebind_station=2131233067;

        public static final int refresh=2131233071;

        public static final int refresh_done=2131233072;

        public static final int refreshing=2131233073;

        public static final int save=2131231734;

        public static final int seckill_detail_stock_resubmit=2131233125;

        public static final int seckill_detail_stock_sku_zero=2131233126;

        public static final int seckill_detail_stock_zero=2131233127;

        public static final int seckill_detail_unselect_answer=2131233128;

        public static final int selected=2131233132;

        public static final int seller_label=2131233133;

        public static final int send_in=2131233136;

        public static final int send_in_select=2131233137;

        public static final int server_busy=2131233138;

        public static final int server_no_result=2131231757;

        public static final int service_tag_close=2131233150;

        public static final int service_tag_lian_bao_desc=2131233151;

        public static final int service_tag_lian_bao_name=2131233152;

        public static final int service_tag_list_title=2131233153;

        public static final int service_tag_send_desc=2131233154;

        public static final int service_tag_send_name=2131233155;

        public static final int service_tag_tui_huang_desc=2131233156;

        public static final int service_tag_tui_huang_name=2131233157;

        public static final int set_address=2131233159;

        public static final int share_title_item=2131233178;

        public static final int shop_attitude_label=2131233182;

        public static final int shop_delivery_label=2131233183;

        public static final int shop_description_label=2131233184;

        public static final int sold_out=2131233191;

        public static final int spike_before_begin=2131233193;

        public static final int status_bar_notification_info_overflow=2131231767;

        public static final int str_recommend_item_price=2131233210;

        public static final int system_internal_exception=2131233229;

        public static final int tao_iconfont_services_right=2131233232;

        public static final int taodetail_api3_base_url=2131233237;

        public static final int taodetail_api_base_url=2131233238;

        public static final int taodetail_avatar_80_url=2131233239;

        public static final int taodetail_avatar_url=2131233240;

        public static final int taodetail_buy_url=2131233241;

        public static final int taodetail_core_external_circular_progress_text=2131233242;

        public static final int taodetail_ebook_reader_download_url=2131233243;

        public static final int taodetail_external_circular_progress_text=2131233244;

        public static final int taodetail_iconfont_add=2131233245;

        public static final int taodetail_iconfont_back=2131233246;

        public static final int taodetail_iconfont_cart=2131233247;

        public static final int taodetail_iconfont_check=2131233248;

        public static final int taodetail_iconfont_fav=2131233249;

        public static final int taodetail_iconfont_fav_done=2131233250;

        public static final int taodetail_iconfont_info=2131233251;

        public static final int taodetail_iconfont_location_fill=2131233252;

        public static final int taodetail_iconfont_more=2131233253;

        public static final int taodetail_iconfont_more_android=2131233254;

        public static final int taodetail_iconfont_present=2131233255;

        public static final int taodetail_iconfont_recharge=2131233256;

        public static final int taodetail_iconfont_right=2131233257;

        public static final int taodetail_iconfont_round_check=2131233258;

        public static final int taodetail_iconfont_round_close=2131233259;

        public static final int taodetail_iconfont_search=2131233260;

        public static final int taodetail_iconfont_share=2131233261;

        public static final int taodetail_iconfont_share_gift=2131233262;

        public static final int taodetail_iconfont_share_present=2131233263;

        public static final int taodetail_iconfont_shop=2131233264;

        public static final int taodetail_iconfont_tag=2131233265;

        public static final int taodetail_iconfont_tag_fill=2131233266;

        public static final int taodetail_iconfont_wifi=2131233267;

        public static final int taodetail_item_detail_short_url=2131233268;

        public static final int taodetail_shopcategory_url=2131233269;

        public static final int taosku_content_description_button_close=2131233270;

        public static final int taosku_content_description_close=2131233271;

        public static final int taosku_content_description_minus_buynum=2131233272;

        public static final int taosku_content_description_pic=2131233273;

        public static final int taosku_content_description_plus_buynum=2131233274;

        public static final int taosku_content_description_skuimage=2131233275;

        public static final int taosku_iconfont_right=2131233276;

        public static final int title_detail_comment=2131233312;

        public static final int title_topdetail=2131233316;

        public static final int tm_detail_miaoxiansheng_content1=2131233322;

        public static final int tm_detail_miaoxiansheng_content2=2131233323;

        public static final int tm_detail_miaoxiansheng_content3=2131233324;

        public static final int tm_detail_miaoxiansheng_tittle=2131233325;

        public static final int tm_detal_tmall_point_times=2131233326;

        public static final int tm_detal_tmall_points=2131233327;

        public static final int tm_mcart_str_coupon_get=2131233328;

        public static final int tm_mcart_str_coupon_get_coupons=2131233329;

        public static final int tm_mcart_str_coupon_got=2131233330;

        public static final int tm_mcart_str_get_coupon=2131233331;

        public static final int tm_str_pls_login=2131233332;

        public static final int tmall_iconfont_fav=2131233333;

        public static final int tmall_iconfont_fav_done=2131233334;

        public static final int tmall_iconfont_pack_up=2131233335;

        public static final int tmall_iconfont_see_more=2131233336;

        public static final int tmall_iconfont_shop=2131233337;

        public static final int tmall_iconfont_wangwang=2131233338;

        public static final int uik_AlbumLabel=2131233356;

        public static final int uik_albumActivityName=2131233357;

        public static final int uik_album_button_done=2131233358;

        public static final int uik_error_subtitle=2131233359;

        public static final int uik_error_title=2131233360;

        public static final int uik_icon_1111=2131233361;

        public static final int uik_icon_1212=2131233362;

        public static final int uik_icon_38=2131233363;

        public static final int uik_icon_activity=2131233364;

        public static final int uik_icon_activity_fill=2131233365;

        public static final int uik_icon_add=2131233366;

        public static final int uik_icon_add_light=2131233367;

        public static final int uik_icon_address_book=2131233368;

        public static final int uik_icon_album=2131233369;

        public static final int uik_icon_all=2131233370;

        public static final int uik_icon_appreciate=2131233371;

        public static final int uik_icon_appreciate_fill=2131233372;

        public static final int uik_icon_appreciate_fill_light=2131233373;

        public static final int uik_icon_appreciate_light=2131233374;

        public static final int uik_icon_appreciated_fill=2131233375;

        public static final int uik_icon_apps=2131233376;

        public static final int uik_icon_arrow_left_fill=2131233377;

        public static final int uik_icon_arrow_up_fill=2131233378;

        public static final int uik_icon_ask=2131233379;

        public static final int uik_icon_ask_fill=2131233380;

        public static final int uik_icon_attention=2131233381;

        public static final int uik_icon_attention_favor=2131233382;

        public static final int uik_icon_attention_favor_fill=2131233383;

        public static final int uik_icon_attention_fill=2131233384;

        public static final int uik_icon_attention_forbid=2131233385;

        public static final int uik_icon_attention_forbid_fill=2131233386;

        public static final int uik_icon_baby=2131233387;

        public static final int uik_icon_baby_fill=2131233388;

        public static final int uik_icon_back=2131233389;

        public static final int uik_icon_back_android=2131233390;

        public static final int uik_icon_back_android_light=2131233391;

        public static final int uik_icon_back_delete=2131233392;

        public static final int uik_icon_back_light=2131233393;

        public static final int uik_icon_backward_fill=2131233394;

        public static final int uik_icon_bad=2131233395;

        public static final int uik_icon_bar_code=2131233396;

        public static final int uik_icon_big=2131233397;

        public static final int uik_icon_bomb=2131233398;

        public static final int uik_icon_bomb_fill=2131233399;

        public static final int uik_icon_brand=2131233400;

        public static final int uik_icon_brand_fill=2131233401;

        public static final int uik_icon_brand_sale=2131233402;

        public static final int uik_icon_brand_sale_fill=2131233403;

        public static final int uik_icon_calendar=2131233404;

        public static final int uik_icon_camera=2131233405;

        public static final int uik_icon_camera_add=2131233406;

        public static final int uik_icon_camera_fill=2131233407;

        public static final int uik_icon_camera_light=2131233408;

        public static final int uik_icon_camera_rotate=2131233409;

        public static final int uik_icon_cardboard=2131233410;

        public static final int uik_icon_cardboard_fill=2131233411;

        public static final int uik_icon_cardboard_forbid=2131233412;

        public static final int uik_icon_cart=2131233413;

        public static final int uik_icon_cart_fill=2131233414;

        public static final int uik_icon_cart_fill_light=2131233415;

        public static final int uik_icon_cart_light=2131233416;

        public static final int uik_icon_cascades=2131233417;

        public static final int uik_icon_check=2131233418;

        public static final int uik_icon_choiceness=2131233419;

        public static final int uik_icon_choiceness_fill=2131233420;

        public static final int uik_icon_circle=2131233421;

        public static final int uik_icon_circle_fill=2131233422;

        public static final int uik_icon_close=2131233423;

        public static final int uik_icon_close_light=2131233424;

        public static final int uik_icon_clothes=2131233425;

        public static final int uik_icon_clothes_fill=2131233426;

        public static final int uik_icon_coin=2131233427;

        public static final int uik_icon_command=2131233428;

        public static final int uik_icon_command_fill=2131233429;

        public static final int uik_icon_comment=2131233430;

        public static final int uik_icon_comment_fill=2131233431;

        public static final int uik_icon_comment_fill_light=2131233432;

        public static final int uik_icon_comment_light=2131233433;

        public static final int uik_icon_community=2131233434;

        public static final int uik_icon_community_fill=2131233435;

        public static final int uik_icon_community_fill_light=2131233436;

        public static final int uik_icon_community_light=2131233437;

        public static final int uik_icon_copy=2131233438;

        public static final int uik_icon_countdown=2131233439;

        public static final int uik_icon_countdown_fill=2131233440;

        public static final int uik_icon_crazy=2131233441;

        public static final int uik_icon_crazy_fill=2131233442;

        public static final int uik_icon_creative=2131233443;

        public static final int uik_icon_creative_fill=2131233444;

        public static final int uik_icon_crown=2131233445;

        public static final int uik_icon_crown_fill=2131233446;

        public static final int uik_icon_cut=2131233447;

        public static final int uik_icon_delete=2131233448;

        public static final int uik_icon_delete_fill=2131233449;

        public static final int uik_icon_delete_light=2131233450;

        public static final int uik_icon_deliver=2131233451;

        public static final int uik_icon_discover=2131233452;

        public static final int uik_icon_discover_fill=2131233453;

        public static final int uik_icon_down=2131233454;

        public static final int uik_icon_down_light=2131233455;

        public static final int uik_icon_edit=2131233456;

        public static final int uik_icon_edit_light=2131233457;

        public static final int uik_icon_emoji=2131233458;

        public static final int uik_icon_emoji_add=2131233459;

        public static final int uik_icon_emoji_fill=2131233460;

        public static final int uik_icon_emoji_flash_fill=2131233461;

        public static final int uik_icon_emoji_light=2131233462;

        public static final int uik_icon_evaluate=2131233463;

        public static final int uik_icon_exit=2131233464;

        public static final int uik_icon_explore=2131233465;

        public static final int uik_icon_explore_fill=2131233466;

        public static final int uik_icon_expressman=2131233467;

        public static final int uik_icon_favor=2131233468;

        public static final int uik_icon_favor_fill=2131233469;

        public static final int uik_icon_favor_fill_light=2131233470;

        public static final int uik_icon_favor_light=2131233471;

        public static final int uik_icon_female=2131233472;

        public static final int uik_icon_file=2131233473;

        public static final int uik_icon_filter=2131233474;

        public static final int uik_icon_flash_light_close=2131233475;

        public static final int uik_icon_flash_light_open=2131233476;

        public static final int uik_icon_flashbuy=2131233477;

        public static final int uik_icon_flashbuy_fill=2131233478;

        public static final int uik_icon_focus=2131233479;

        public static final int uik_icon_fold=2131233480;

        public static final int uik_icon_footprint=2131233481;

        public static final int uik_icon_form=2131233482;

        public static final int uik_icon_form_fill=2131233483;

        public static final int uik_icon_form_fill_light=2131233484;

        public static final int uik_icon_form_light=2131233485;

        public static final int uik_icon_forward_fill=2131233486;

        public static final int uik_icon_friend=2131233487;

        public static final int uik_icon_friend_add=2131233488;

        public static final int uik_icon_friend_add_fill=2131233489;

        public static final int uik_icon_friend_add_light=2131233490;

        public static final int uik_icon_friend_famous=2131233491;

        public static final int uik_icon_friend_favor=2131233492;

        public static final int uik_icon_friend_fill=2131233493;

        public static final int uik_icon_friend_light=2131233494;

        public static final int uik_icon_full=2131233495;

        public static final int uik_icon_game=2131233496;

        public static final int uik_icon_global=2131233497;

        public static final int uik_icon_global_light=2131233498;

        public static final int uik_icon_goods=2131233499;

        public static final int uik_icon_goods_favor=2131233500;

        public static final int uik_icon_goods_favor_light=2131233501;

        public static final int uik_icon_goods_fill=2131233502;

        public static final int uik_icon_goods_light=2131233503;

        public static final int uik_icon_goods_new=2131233504;

        public static final int uik_icon_goods_new_fill=2131233505;

        public static final int uik_icon_goods_new_fill_light=2131233506;

        public static final int uik_icon_goods_new_light=2131233507;

        public static final int uik_icon_group=2131233508;

        public static final int uik_icon_haodian=2131233509;

        public static final int uik_icon_home=2131233510;

        public static final int uik_icon_home_fill=2131233511;

        public static final int uik_icon_home_fill_light=2131233512;

        public static final int uik_icon_home_light=2131233513;

        public static final int uik_icon_hot=2131233514;

        public static final int uik_icon_hot_fill=2131233515;

        public static final int uik_icon_hot_light=2131233516;

        public static final int uik_icon_hua=2131233517;

        public static final int uik_icon_info=2131233518;

        public static final int uik_icon_info_fill=2131233519;

        public static final int uik_icon_ju=2131233520;

        public static final int uik_icon_juhuasuan=2131233521;

        public static final int uik_icon_keyboard=2131233522;

        public static final int uik_icon_keyboard_light=2131233523;

        public static final int uik_icon_light=2131233524;

        public static final int uik_icon_light_auto=2131233525;

        public static final int uik_icon_light_fill=2131233526;

        public static final int uik_icon_light_forbid=2131233527;

        public static final int uik_icon_like=2131233528;

        public static final int uik_icon_like_fill=2131233529;

        public static final int uik_icon_link=2131233530;

        public static final int uik_icon_list=2131233531;

        public static final int uik_icon_loading=2131233532;

        public static final int uik_icon_location=2131233533;

        public static final int uik_icon_location_fill=2131233534;

        public static final int uik_icon_lock=2131233535;

        public static final int uik_icon_magic=2131233536;

        public static final int uik_icon_mail=2131233537;

        public static final int uik_icon_male=2131233538;

        public static final int uik_icon_mao=2131233539;

        public static final int uik_icon_mark=2131233540;

        public static final int uik_icon_mark_fill=2131233541;

        public static final int uik_icon_medal=2131233542;

        public static final int uik_icon_medal_fill=2131233543;

        public static final int uik_icon_medal_fill_light=2131233544;

        public static final int uik_icon_medal_light=2131233545;

        public static final int uik_icon_message=2131233546;

        public static final int uik_icon_message_fill=2131233547;

        public static final int uik_icon_message_fill_light=2131233548;

        public static final int uik_icon_message_light=2131233549;

        public static final int uik_icon_mobile=2131233550;

        public static final int uik_icon_mobile_fill=2131233551;

        public static final int uik_icon_mobile_taobao=2131233552;

        public static final int uik_icon_money_bag=2131233553;

        public static final int uik_icon_money_bag_fill=2131233554;

        public static final int uik_icon_more=2131233555;

        public static final int uik_icon_more_android_light=2131233556;

        public static final int uik_icon_more_light=2131233557;

        public static final int uik_icon_move=2131233558;

        public static final int uik_icon_music_fill=2131233559;

        public static final int uik_icon_music_forbid_fill=2131233560;

        public static final int uik_icon_my=2131233561;

        public static final int uik_icon_my_fill=2131233562;

        public static final int uik_icon_my_fill_light=2131233563;

        public static final int uik_icon_my_light=2131233564;

        public static final int uik_icon_new=2131233565;

        public static final int uik_icon_new_fill=2131233566;

        public static final int uik_icon_news=2131233567;

        public static final int uik_icon_news_fill=2131233568;

        public static final int uik_icon_news_fill_light=2131233569;

        public static final int uik_icon_news_hot=2131233570;

        public static final int uik_icon_news_hot_fill=2131233571;

        public static final int uik_icon_news_hot_fill_light=2131233572;

        public static final int uik_icon_news_hot_light=2131233573;

        public static final int uik_icon_news_light=2131233574;

        public static final int uik_icon_notice=2131233575;

        public static final int uik_icon_notice_fill=2131233576;

        public static final int uik_icon_notification=2131233577;

        public static final int uik_icon_notification_fill=2131233578;

        public static final int uik_icon_notification_forbid_fill=2131233579;

        public static final int uik_icon_order=2131233580;

        public static final int uik_icon_paint=2131233581;

        public static final int uik_icon_paint_fill=2131233582;

        public static final int uik_icon_pay=2131233583;

        public static final int uik_icon_people=2131233584;

        public static final int uik_icon_people_fill=2131233585;

        public static final int uik_icon_people_list=2131233586;

        public static final int uik_icon_people_list_light=2131233587;

        public static final int uik_icon_phone=2131233588;

        public static final int uik_icon_pic=2131233589;

        public static final int uik_icon_pic_fill=2131233590;

        public static final int uik_icon_pic_light=2131233591;

        public static final int uik_icon_play_fill=2131233592;

        public static final int uik_icon_post=2131233593;

        public static final int uik_icon_present=2131233594;

        public static final int uik_icon_present_fill=2131233595;

        public static final int uik_icon_profile=2131233596;

        public static final int uik_icon_profile_fill=2131233597;

        public static final int uik_icon_profile_light=2131233598;

        public static final int uik_icon_pull_down=2131233599;

        public static final int uik_icon_pull_left=2131233600;

        public static final int uik_icon_pull_right=2131233601;

        public static final int uik_icon_pull_up=2131233602;

        public static final int uik_icon_punch=2131233603;

        public static final int uik_icon_punch_light=2131233604;

        public static final int uik_icon_qi=2131233605;

        public static final int uik_icon_qiang=2131233606;

        public static final int uik_icon_qr_code=2131233607;

        public static final int uik_icon_question=2131233608;

        public static final int uik_icon_question_fill=2131233609;

        public static final int uik_icon_radio=2131233610;

        public static final int uik_icon_radio_box_fill=2131233611;

        public static final int uik_icon_rank=2131233612;

        public static final int uik_icon_rank_fill=2131233613;

        public static final int uik_icon_read=2131233614;

        public static final int uik_icon_recharge=2131233615;

        public static final int uik_icon_recharge_fill=2131233616;

        public static final int uik_icon_record=2131233617;

        public static final int uik_icon_record_fill=2131233618;

        public static final int uik_icon_record_light=2131233619;

        public static final int uik_icon_redpacket=2131233620;

        public static final int uik_icon_redpacket_fill=2131233621;

        public static final int uik_icon_refresh=2131233622;

        public static final int uik_icon_refresh_light=2131233623;

        public static final int uik_icon_refund=2131233624;

        public static final int uik_icon_remind=2131233625;

        public static final int uik_icon_repair=2131233626;

        public static final int uik_icon_repair_fill=2131233627;

        public static final int uik_icon_repeal=2131233628;

        public static final int uik_icon_reward=2131233629;

        public static final int uik_icon_reward_fill=2131233630;

        public static final int uik_icon_right=2131233631;

        public static final int uik_icon_rob=2131233632;

        public static final int uik_icon_rob_fill=2131233633;

        public static final int uik_icon_round=2131233634;

        public static final int uik_icon_round_add=2131233635;

        public static final int uik_icon_round_add_fill=2131233636;

        public static final int uik_icon_round_add_light=2131233637;

        public static final int uik_icon_round_check=2131233638;

        public static final int uik_icon_round_check_fill=2131233639;

        public static final int uik_icon_round_close=2131233640;

        public static final int uik_icon_round_close_fill=2131233641;

        public static final int uik_icon_round_close_fill_light=2131233642;

        public static final int uik_icon_round_close_light=2131233643;

        public static final int uik_icon_round_down=2131233644;

        public static final int uik_icon_round_left_fill=2131233645;

        public static final int uik_icon_round_right=2131233646;

        public static final int uik_icon_round_right_fill=2131233647;

        public static final int uik_icon_safe=2131233648;

        public static final int uik_icon_same=2131233649;

        public static final int uik_icon_same_fill=2131233650;

        public static final int uik_icon_scan=2131233651;

        public static final int uik_icon_scan_light=2131233652;

        public static final int uik_icon_search=2131233653;

        public static final int uik_icon_search_light=2131233654;

        public static final int uik_icon_search_list=2131233655;

        public static final int uik_icon_search_list_light=2131233656;

        public static final int uik_icon_selection=2131233657;

        public static final int uik_icon_selection_fill=2131233658;

        public static final int uik_icon_send=2131233659;

        public static final int uik_icon_service=2131233660;

        public static final int uik_icon_service_fill=2131233661;

        public static final int uik_icon_service_light=2131233662;

        public static final int uik_icon_settings=2131233663;

        public static final int uik_icon_shake=2131233664;

        public static final int uik_icon_share=2131233665;

        public static final int uik_icon_share_light=2131233666;

        public static final int uik_icon_shop=2131233667;

        public static final int uik_icon_shop_fill=2131233668;

        public static final int uik_icon_shop_light=2131233669;

        public static final int uik_icon_similar=2131233670;

        public static final int uik_icon_skin=2131233671;

        public static final int uik_icon_skin_fill=2131233672;

        public static final int uik_icon_skin_light=2131233673;

        public static final int uik_icon_sort=2131233674;

        public static final int uik_icon_sort_light=2131233675;

        public static final int uik_icon_sound=2131233676;

        public static final int uik_icon_sound_light=2131233677;

        public static final int uik_icon_sponsor=2131233678;

        public static final int uik_icon_sponsor_fill=2131233679;

        public static final int uik_icon_square=2131233680;

        public static final int uik_icon_square_check=2131233681;

        public static final int uik_icon_square_check_fill=2131233682;

        public static final int uik_icon_stop=2131233683;

        public static final int uik_icon_suan=2131233684;

        public static final int uik_icon_subscription=2131233685;

        public static final int uik_icon_tag=2131233686;

        public static final int uik_icon_tag_fill=2131233687;

        public static final int uik_icon_tao=2131233688;

        public static final int uik_icon_taoqianggou=2131233689;

        public static final int uik_icon_taoxiaopu=2131233690;

        public static final int uik_icon_taxi=2131233691;

        public static final int uik_icon_text=2131233692;

        public static final int uik_icon_tian=2131233693;

        public static final int uik_icon_tianmao=2131233694;

        public static final int uik_icon_ticket=2131233695;

        public static final int uik_icon_time=2131233696;

        public static final int uik_icon_time_fill=2131233697;

        public static final int uik_icon_tmall=2131233698;

        public static final int uik_icon_top=2131233699;

        public static final int uik_icon_triangle_down_fill=2131233700;

        public static final int uik_icon_triangle_up_fill=2131233701;

        public static final int uik_icon_unfold=2131233702;

        public static final int uik_icon_unlock=2131233703;

        public static final int uik_icon_up_block=2131233704;

        public static final int uik_icon_upload=2131233705;

        public static final int uik_icon_upstage=2131233706;

        public static final int uik_icon_upstage_fill=2131233707;

        public static final int uik_icon_usefull=2131233708;

        public static final int uik_icon_usefull_fill=2131233709;

        public static final int uik_icon_video=2131233710;

        public static final int uik_icon_video_fill=2131233711;

        public static final int uik_icon_video_fill_light=2131233712;

        public static final int uik_icon_video_light=2131233713;

        public static final int uik_icon_vip=2131233714;

        public static final int uik_icon_vip_card=2131233715;

        public static final int uik_icon_voice=2131233716;

        public static final int uik_icon_voice_fill=2131233717;

        public static final int uik_icon_voice_light=2131233718;

        public static final int uik_icon_wang=2131233719;

        public static final int uik_icon_wang_fill=2131233720;

        public static final int uik_icon_wang_light=2131233721;

        public static final int uik_icon_warn=2131233722;

        public static final int uik_icon_warn_fill=2131233723;

        public static final int uik_icon_we=2131233724;

        public static final int uik_icon_we_block=2131233725;

        public static final int uik_icon_we_fill=2131233726;

        public static final int uik_icon_we_fill_light=2131233727;

        public static final int uik_icon_we_light=2131233728;

        public static final int uik_icon_we_unblock=2131233729;

        public static final int uik_icon_weibo=2131233730;

        public static final int uik_icon_wifi=2131233731;

        public static final int uik_icon_write=2131233732;

        public static final int uik_icon_write_fill=2131233733;

        public static final int uik_icon_xiami=2131233734;

        public static final int uik_icon_xiami_forbid=2131233735;

        public static final int uik_icon_ye=2131233736;

        public static final int uik_image_load_error=2131233737;

        public static final int uik_mdBackLabel=2131233738;

        public static final int uik_mdCancelLabel=2131233739;

        public static final int uik_mdChooseLabel=2131233740;

        public static final int uik_mdCustomLabel=2131233741;

        public static final int uik_mdDoneLabel=2131233742;

        public static final int uik_mdErrorLabel=2131233743;

        public static final int uik_mdPresetsLabel=2131233744;

        public static final int uik_mdStoragePermError=2131233745;

        public static final int uik_progressText=2131233746;

        public static final int uik_refresh_arrow=2131233747;

        public static final int uik_save_image=2131233748;

        public static final int uik_save_image_fail=2131233749;

        public static final int uik_save_image_fail_full=2131233750;

        public static final int uik_save_image_fail_get=2131233751;

        public static final int uik_save_image_success=2131233752;

        public static final int uik_see_origin=2131233753;

        public static final int uikit_search_text=2131233754;

        public static final int unit_byte=2131233756;

        public static final int unit_gibi_byte=2131233757;

        public static final int unit_kilo_byte=2131233758;

        public static final int unit_mega_byte=2131233759;

        public static final int view_pull_footer_hint_normal=2131231792;

        public static final int view_pull_footer_hint_ready=2131231793;

        public static final int view_pull_footer_loaded_more=2131231794;

        public static final int view_pull_footer_loading_more=2131231795;

        public static final int view_pull_header_hint_loading1=2131233806;

        public static final int view_pull_header_hint_normal=2131231797;

        public static final int view_pull_header_hint_ready1=2131233807;

        public static final int wangwang_to=2131233808;

        public static final int wap_detail=2131233809;

        public static final int xlistview_footer_hint_normal=2131233829;

        public static final int xlistview_footer_hint_ready=2131233830;

        public static final int xlistview_header_hint_loading=2131233831;

        public static final int xlistview_header_hint_normal=2131233832;

        public static final int xlistview_header_hint_ready=2131233833;

        public static final int xlistview_header_last_time=2131233834;

        public static final int zh_helper_url=2131233842;

    }

    public static final class layout {
        public static final int abc_action_bar_title_item=2130903047;

        public static final int abc_action_bar_up_container=2130903048;

        public static final int abc_action_bar_view_list_nav_layout=2130903049;

        public static final int abc_action_menu_item_layout=2130903050;

        public static final int abc_action_menu_layout=2130903051;

        public static final int abc_action_mode_bar=2130903052;

        public static final int abc_action_mode_close_item_material=2130903053;

        public static final int abc_activity_chooser_view=2130903054;

        public static final int abc_activity_chooser_view_list_item=2130903055;

        public static final int abc_alert_dialog_button_bar_material=2130903056;

        public static final int abc_alert_dialog_material=2130903057;

        public static final int abc_container_layout=2130903058;

        public static final int abc_dialog_title_material=2130903059;

        public static final int abc_expanded_menu_layout=2130903060;

        public static final int abc_list_menu_item_checkbox=2130903061;

        public static final int abc_list_menu_item_icon=2130903062;

        public static final int abc_list_menu_item_layout=2130903063;

        public static final int abc_list_menu_item_new_tag=2130903064;

        public static final int abc_list_menu_item_radio=2130903065;

        public static final int abc_list_menu_item_text_icon=2130903066;

        public static final int abc_list_menu_item_tip=2130903067;

        public static final int abc_list_menu_item_tip_nonum=2130903068;

        public static final int abc_popup_menu_item_layout=2130903069;

        public static final int abc_screen_content_include=2130903070;

        public static final int abc_screen_simple=2130903071;

        public static final int abc_screen_simple_overlay_action_mode=2130903072;

        public static final int abc_screen_toolbar=2130903073;

        public static final int abc_search_dropdown_item_icons_2line=2130903074;

        public static final int abc_search_view=2130903075;

        public static final int abc_select_dialog_material=2130903076;

        public static final int ali_customer_dialog=2130903104;

        public static final int ali_progress_dialog=2130903105;

        public static final int base_view_error=2130903169;

        public static final int cart_activity=2130903176;

        public static final int cart_activity_base=2130903177;

        public static final int cart_activity_title=2130903178;

        public static final int cart_api_setting_board=2130903179;

        public static final int cart_banner=2130903180;

        public static final int cart_bottom_charge_view=2130903181;

        public static final int cart_dialog_delete_and_find_similar=2130903182;

        public static final int cart_dialog_edit_num=2130903183;

        public static final int cart_dialog_frame_layout=2130903184;

        public static final int cart_group_charge_fragment=2130903185;

        public static final int cart_group_charge_fragment_base=2130903186;

        public static final int cart_group_charge_listview_item=2130903187;

        public static final int cart_guess_you_like_toast=2130903188;

        public static final int cart_interface_error=2130903189;

        public static final int cart_list_no_data_head=2130903190;

        public static final int cart_listview_item_bundlebottom=2130903191;

        public static final int cart_listview_item_clearinvalid=2130903192;

        public static final int cart_listview_item_exhibitionbar=2130903193;

        public static final int cart_listview_item_goods=2130903194;

        public static final int cart_listview_item_goods_edit=2130903195;

        public static final int cart_listview_item_invalid=2130903196;

        public static final int cart_listview_item_page_end=2130903197;

        public static final int cart_listview_item_relation_item_group=2130903198;

        public static final int cart_listview_item_shop=2130903199;

        public static final int cart_no_data=2130903200;

        public static final int cart_poppanel=2130903201;

        public static final int cart_promotion_fragment=2130903202;

        public static final int cart_promotion_listview_item=2130903203;

        public static final int cart_user_guide_tip=2130903204;

        public static final int component_detail_provider=2130903215;

        public static final int ct_cart_activity_title=2130903226;

        public static final int cun_media_activity_multiselect_folder=2130903253;

        public static final int cun_media_activity_multiselect_folderdetail=2130903254;

        public static final int cun_media_activity_previewphoto=2130903255;

        public static final int cun_media_fragment_previewphoto=2130903256;

        public static final int cun_media_include_toolbar_elevation=2130903257;

        public static final int cun_media_item_multiselect_folderdetailgrid=2130903258;

        public static final int cun_media_item_multiselect_folderlist=2130903259;

        public static final int cun_media_popup_selectphoto=2130903260;

        public static final int cun_media_recycleview_empty=2130903261;

        public static final int cun_uikit_datepicker_compat_view=2130903262;

        public static final int cun_uikit_dialog_datepicker=2130903263;

        public static final int cun_uikit_dialog_options=2130903264;

        public static final int cun_uikit_dialog_options_item=2130903265;

        public static final int cun_uikit_yearquarterpicker_view=2130903266;

        public static final int design_bottom_sheet_dialog=2130903268;

        public static final int design_layout_snackbar=2130903269;

        public static final int design_layout_snackbar_include=2130903270;

        public static final int design_layout_tab_icon=2130903271;

        public static final int design_layout_tab_text=2130903272;

        public static final int design_menu_item_action_area=2130903273;

        public static final int design_navigation_item=2130903274;

        public static final int design_navigation_item_header=2130903275;

        public static final int design_navigation_item_separator=2130903276;

        public static final int design_navigation_item_subheader=2130903277;

        public static final int design_navigation_menu=2130903278;

        public static final int design_navigation_menu_item=2130903279;

        public static final int detail_actionbar_imageviewwithtip=2130903280;

        public static final int detail_activity_new=2130903281;

        public static final int detail_bottombar=2130903282;

        public static final int detail_bottombar_fav_view=2130903283;

        public static final int detail_bottombar_hotspot_normal=2130903284;

        public static final int detail_bottombar_hotspot_remind=2130903285;

        public static final int detail_bottombar_hotspot_seckill=2130903286;

        public static final int detail_bottombar_icon_view=2130903287;

        public static final int detail_bottombar_jhs=2130903288;

        public static final int detail_bottombar_jhs_waiting=2130903289;

        public static final int detail_bottombar_presale=2130903290;

        public static final int detail_bottombar_shop_view=2130903291;

        public static final int detail_bottombar_spike=2130903292;

        public static final int detail_bottombar_waitforstart=2130903293;

        public static final int detail_bottombar_wang_view=2130903294;

        public static final int detail_cnquality_price=2130903295;

        public static final int detail_cnquality_priceinfo=2130903296;

        public static final int detail_comment_ask_layout=2130903297;

        public static final int detail_comment_fragment=2130903298;

        public static final int detail_comment_item_image=2130903299;

        public static final int detail_comment_item_new=2130903300;

        public static final int detail_ct_price_layout=2130903301;

        public static final int detail_desc_containerstyle4=2130903302;

        public static final int detail_desc_coupon=2130903303;

        public static final int detail_desc_division_title=2130903304;

        public static final int detail_desc_errorview=2130903305;

        public static final int detail_desc_goodsmatching=2130903306;

        public static final int detail_desc_image_with_title=2130903307;

        public static final int detail_desc_iteminfo=2130903308;

        public static final int detail_desc_iteminfo2=2130903309;

        public static final int detail_desc_measures_layout=2130903310;

        public static final int detail_desc_measures_title_item=2130903311;

        public static final int detail_desc_miaoshifu=2130903312;

        public static final int detail_desc_model_wear=2130903313;

        public static final int detail_desc_model_wear_item=2130903314;

        public static final int detail_desc_packing_list_item=2130903315;

        public static final int detail_desc_packing_list_layout=2130903316;

        public static final int detail_desc_skubar=2130903317;

        public static final int detail_float_dialog=2130903318;

        public static final int detail_fulldesc_fragment=2130903319;

        public static final int detail_hot_answer=2130903320;

        public static final int detail_include_combo_item=2130903321;

        public static final int detail_include_desc_size_chart_title_column=2130903322;

        public static final int detail_include_my_size_chart=2130903323;

        public static final int detail_include_my_size_chart_dropdown=2130903324;

        public static final int detail_include_recommend_size_chart=2130903325;

        public static final int detail_inner_webview_fragment=2130903326;

        public static final int detail_jhs_common_priceinfo_item=2130903327;

        public static final int detail_jhs_price_tip=2130903328;

        public static final int detail_jhs_priceinfo_layout=2130903329;

        public static final int detail_jhs_qqjx_priceinfo_item=2130903330;

        public static final int detail_listitem_role_size_chart=2130903331;

        public static final int detail_main=2130903332;

        public static final int detail_main_bottompage=2130903333;

        public static final int detail_main_bottompage_native=2130903334;

        public static final int detail_main_brand_info=2130903335;

        public static final int detail_main_comment_item=2130903336;

        public static final int detail_main_coupon=2130903337;

        public static final int detail_main_coupon_item=2130903338;

        public static final int detail_main_divider=2130903339;

        public static final int detail_main_down=2130903340;

        public static final int detail_main_entrance=2130903341;

        public static final int detail_main_entry_bar=2130903342;

        public static final int detail_main_entry_with_icon=2130903343;

        public static final int detail_main_float_dialog=2130903344;

        public static final int detail_main_gallarybig=2130903345;

        public static final int detail_main_gallery=2130903346;

        public static final int detail_main_gallery_scroll_limit_tip=2130903347;

        public static final int detail_main_gallery_scroll_limit_tip_blackbg=2130903348;

        public static final int detail_main_inter_tip=2130903349;

        public static final int detail_main_moda_bar=2130903350;

        public static final int detail_main_new_title=2130903351;

        public static final int detail_main_price=2130903352;

        public static final int detail_main_product_info_item=2130903353;

        public static final int detail_main_promotion=2130903354;

        public static final int detail_main_protection=2130903355;

        public static final int detail_main_protection_item=2130903356;

        public static final int detail_main_protection_label=2130903357;

        public static final int detail_main_qianggou_price=2130903358;

        public static final int detail_main_rate_bottom=2130903359;

        public static final int detail_main_rate_header=2130903360;

        public static final int detail_main_rate_questaion_all=2130903361;

        public static final int detail_main_rate_single=2130903362;

        public static final int detail_main_rate_tags=2130903363;

        public static final int detail_main_saleinfo=2130903364;

        public static final int detail_main_saleinfo_jhs=2130903365;

        public static final int detail_main_shop_bottom=2130903366;

        public static final int detail_main_shop_dsr=2130903367;

        public static final int detail_main_shop_dsr_item=2130903368;

        public static final int detail_main_shop_header=2130903369;

        public static final int detail_main_shop_info=2130903370;

        public static final int detail_main_shop_item=2130903371;

        public static final int detail_main_shop_promotion_bar=2130903372;

        public static final int detail_main_shop_promotion_item=2130903373;

        public static final int detail_main_show_bar=2130903374;

        public static final int detail_main_skuview=2130903375;

        public static final int detail_main_sys_button=2130903376;

        public static final int detail_main_title=2130903377;

        public static final int detail_main_title_copypopup=2130903378;

        public static final int detail_main_top=2130903379;

        public static final int detail_main_weapp=2130903380;

        public static final int detail_main_youhui=2130903381;

        public static final int detail_market_bottombar=2130903382;

        public static final int detail_market_flash_activity=2130903383;

        public static final int detail_market_hot_activity=2130903384;

        public static final int detail_market_hot_activity_item=2130903385;

        public static final int detail_market_recommend=2130903386;

        public static final int detail_market_recommend_holder=2130903387;

        public static final int detail_market_recommend_item=2130903388;

        public static final int detail_mini_minilist_itemview=2130903389;

        public static final int detail_mini_minilist_main=2130903390;

        public static final int detail_mini_minilist_main_meeting=2130903391;

        public static final int detail_mini_minilist_wattingview=2130903392;

        public static final int detail_pack_trade_layout=2130903393;

        public static final int detail_seckill_layout=2130903394;

        public static final int detail_size_chart_fragment=2130903395;

        public static final int detail_specs_fragment=2130903396;

        public static final int detail_specs_itemview=2130903397;

        public static final int detail_tips_view=2130903398;

        public static final int detail_vh_bottom_bar=2130903399;

        public static final int detail_vh_bottom_bar_buy=2130903400;

        public static final int detail_vh_bottom_bar_cart=2130903401;

        public static final int detail_vh_bottom_bar_market_shop=2130903402;

        public static final int detail_vh_bottom_bar_sm_cart=2130903403;

        public static final int detail_vh_combo=2130903404;

        public static final int detail_vh_o2o=2130903405;

        public static final int detail_video=2130903406;

        public static final int detail_view_empty=2130903407;

        public static final int detail_view_error=2130903408;

        public static final int detail_view_loading=2130903409;

        public static final int detail_view_toast=2130903410;

        public static final int detail_view_wavingsymbol=2130903411;

        public static final int detail_widge_videoview=2130903412;

        public static final int dialog_container=2130903417;

        public static final int dialog_item_single_text=2130903418;

        public static final int dialog_single_wheel_select=2130903420;

        public static final int fragment_count_down_text=2130903449;

        public static final int fragment_image_button=2130903451;

        public static final int fragment_text_title=2130903458;

        public static final int guide_mask_tip=2130903461;

        public static final int image_preview=2130903467;

        public static final int image_preview_item=2130903468;

        public static final int item_cell=2130903470;

        public static final int item_load_more=2130903477;

        public static final int item_row=2130903479;

        public static final int layout_community_images_post_item=2130903513;

        public static final int layout_community_left_post_item=2130903516;

        public static final int layout_community_popwindow=2130903523;

        public static final int layout_community_text_post_item=2130903544;

        public static final int layout_community_top_post_item=2130903545;

        public static final int limit_default_view=2130903572;

        public static final int listview_footer=2130903577;

        public static final int listview_header=2130903578;

        public static final int loading_mask_layout=2130903579;

        public static final int mtopsdk_checkcode_validate=2130903596;

        public static final int notification_media_action=2130903599;

        public static final int notification_media_cancel_action=2130903600;

        public static final int notification_template_big_media=2130903601;

        public static final int notification_template_big_media_narrow=2130903602;

        public static final int notification_template_lines=2130903603;

        public static final int notification_template_media=2130903604;

        public static final int notification_template_part_chronometer=2130903605;

        public static final int notification_template_part_time=2130903606;

        public static final int progress=2130903662;

        public static final int promotion_fragment=2130903664;

        public static final int recommend_item_good=2130903765;

        public static final int recommend_item_venue=2130903766;

        public static final int recommend_title_brand=2130903767;

        public static final int recommend_title_pictitle=2130903768;

        public static final int recommend_title_texttitle=2130903769;

        public static final int sdl_datepicker=2130903779;

        public static final int sdl_dialog=2130903780;

        public static final int sdl_list_item=2130903781;

        public static final int sdl_list_item_multichoice=2130903782;

        public static final int sdl_list_item_singlechoice=2130903783;

        public static final int sdl_progress=2130903784;

        public static final int sdl_timepicker=2130903785;

        public static final int select_dialog_item_material=2130903801;

        public static final int select_dialog_multichoice_material=2130903802;

        public static final int select_dialog_singlechoice_material=2130903803;

        public static final int separator=2130903804;

        public static final int separator_deep=2130903805;

        public static final int separator_light=2130903806;

        public static final int separator_vertical=2130903807;

        public static final int support_simple_spinner_dropdown_item=2130903820;

        public static final int taodetail_core_dialog_connecterror_layout=2130903824;

        public static final int taodetail_core_dialog_tb_container=2130903825;

        public static final int taodetail_core_external_circular_progress=2130903826;

        public static final int taodetail_loading_mask=2130903827;

        public static final int taosku_activity_main=2130903828;

        public static final int taosku_area_view=2130903829;

        public static final int taosku_bottombar=2130903830;

        public static final int taosku_cascade_list=2130903831;

        public static final int taosku_cascade_menu_text=2130903832;

        public static final int taosku_cascade_menu_view=2130903833;

        public static final int taosku_forward_native=2130903834;

        public static final int taosku_fragment_hybrid=2130903835;

        public static final int taosku_fragment_main=2130903836;

        public static final int taosku_include_banner_view=2130903837;

        public static final int taosku_include_title_view=2130903838;

        public static final int taosku_loading_mask=2130903839;

        public static final int taosku_scaleimage=2130903840;

        public static final int taosku_select=2130903841;

        public static final int taosku_service_unit_view=2130903842;

        public static final int taosku_sku=2130903843;

        public static final int taosku_sn=2130903844;

        public static final int test=2130903860;

        public static final int toast_image_text_tip=2130903861;

        public static final int top_tip_panel=2130903863;

        public static final int ui_no_content_tip=2130903873;

        public static final int ui_separater_dashline=2130903874;

        public static final int ui_separater_line=2130903875;

        public static final int ui_view_banner=2130903879;

        public static final int uik_album_cam=2130903880;

        public static final int uik_album_catalog_item_layout=2130903881;

        public static final int uik_album_item_layout=2130903882;

        public static final int uik_album_photo_preview=2130903883;

        public static final int uik_album_photo_preview_fragment=2130903884;

        public static final int uik_album_pop_up_list=2130903885;

        public static final int uik_album_preview_toolbar=2130903886;

        public static final int uik_album_toolbar=2130903887;

        public static final int uik_banner=2130903888;

        public static final int uik_choice_divider=2130903889;

        public static final int uik_circular_progress=2130903890;

        public static final int uik_edit_multiple_choice=2130903891;

        public static final int uik_error=2130903892;

        public static final int uik_error_button=2130903893;

        public static final int uik_grid_base_item=2130903894;

        public static final int uik_image_save_choice=2130903895;

        public static final int uik_image_save_dialog=2130903896;

        public static final int uik_imageviewer_dialog=2130903897;

        public static final int uik_list_base_item=2130903898;

        public static final int uik_md_dialog_basic=2130903899;

        public static final int uik_md_dialog_card=2130903900;

        public static final int uik_md_dialog_custom=2130903901;

        public static final int uik_md_dialog_list=2130903902;

        public static final int uik_md_listitem=2130903903;

        public static final int uik_md_listitem_multichoice=2130903904;

        public static final int uik_md_listitem_singlechoice=2130903905;

        public static final int uik_md_simplelist_item=2130903906;

        public static final int uik_md_stub_actionbuttons=2130903907;

        public static final int uik_md_stub_titleframe=2130903908;

        public static final int uik_md_stub_titleframe_lesspadding=2130903909;

        public static final int uik_toast=2130903910;

        public static final int uik_zoom_page_item=2130903911;

        public static final int view_pull_footer_crm=2130903915;

        public static final int view_pull_footer_new=2130903916;

        public static final int view_pull_head_crm=2130903918;

        public static final int view_pull_head_new=2130903919;

        public static final int view_text_title=2130903920;

    }

    public static final class id {
        public static final int BallGridBeat=2131689559;

        public static final int BallGridPulse=2131689560;

        public static final int BallPulse=2131689561;

        public static final int BallRotate=2131689562;

        public static final int TBDialog_buttons=2131690254;

        public static final int TBDialog_buttons_Cancel=2131690255;

        public static final int TBDialog_buttons_Neutral=2131690256;

        public static final int TBDialog_buttons_OK=2131690257;

        public static final int TBDialog_buttons_bg=2131690252;

        public static final int TBDialog_buttons_line=2131690253;

        public static final int TBDialog_content_coustom=2131690249;

        public static final int TBDialog_content_ly=2131690248;

        public static final int TBDialog_content_message=2131690251;

        public static final int TBDialog_icon=2131690250;

        public static final int Year=2131689595;

        public static final int YearMonth=2131689596;

        public static final int YearMonthDay=2131689597;

        public static final int abc_fragment_container=2131689733;

        public static final int action0=2131691394;

        public static final int action_bar=2131689745;

        public static final int action_bar_activity_content=2131689472;

        public static final int action_bar_container=2131689744;

        public static final int action_bar_root=2131689740;

        public static final int action_bar_spinner=2131689473;

        public static final int action_bar_subtitle=2131689715;

        public static final int action_bar_title=2131689714;

        public static final int action_button=2131690183;

        public static final int action_context_bar=2131689746;

        public static final int action_divider=2131691398;

        public static final int action_main=2131692222;

        public static final int action_menu_divider=2131689474;

        public static final int action_menu_presenter=2131689475;

        public static final int action_mode_bar=2131689742;

        public static final int action_mode_bar_stub=2131689741;

        public static final int action_mode_close_button=2131689716;

        public static final int action_public_msg=2131692220;

        public static final int action_service=2131692223;

        public static final int action_ww=2131692221;

        public static final int actionbar_layout=2131690501;

        public static final int activity_chooser_view_content=2131689717;

        public static final int activity_left=2131690790;

        public static final int activity_previewphoto_flagindicator=2131690468;

        public static final int activity_previewphoto_txtindicator=2131690469;

        public static final int activity_previewphoto_viewpager=2131690467;

        public static final int activity_right=2131690791;

        public static final int add_cart=2131690775;

        public static final int addtion_detail_comment_explain=2131690562;

        public static final int afterRelease=2131689635;

        public static final int alertTitle=2131689726;

        public static final int always=2131689622;

        public static final int appcompat_new_tag=2131689737;

        public static final int arrow_image=2131691988;

        public static final int back=2131689862;

        public static final int background=2131690751;

        public static final int banner_container=2131692110;

        public static final int banner_indicator=2131692111;

        public static final int beginning=2131689621;

        public static final int bevel=2131689619;

        public static final int big_gallery=2131690692;

        public static final int big_gallery_index=2131690691;

        public static final int bold=2131689546;

        public static final int bold_italic=2131689547;

        public static final int bottom=2131689579;

        public static final int bottom_layout=2131689827;

        public static final int bottom_sheet_title=2131689485;

        public static final int bottom_sheet_title_image=2131689486;

        public static final int bottombar=2131690503;

        public static final int bottombar_layout=2131690499;

        public static final int bottombar_seckill=2131690526;

        public static final int bs_list_image=2131689487;

        public static final int bs_list_title=2131689488;

        public static final int bs_more=2131689489;

        public static final int btnMore=2131690573;

        public static final int btn_charge=2131690266;

        public static final int btn_meeting=2131690801;

        public static final int btn_skucard_closecard=2131692003;

        public static final int btn_taosku_banner_navi_text=2131692001;

        public static final int buffer=2131689550;

        public static final int butt=2131689616;

        public static final int buttonPanel=2131689721;

        public static final int button_cart_charge=2131690239;

        public static final int button_edit=2131690213;

        public static final int button_edit_num=2131690315;

        public static final int button_gather_order=2131690282;

        public static final int button_goto_homepage=2131690278;

        public static final int button_group_charge_closecard=2131690262;

        public static final int button_image=2131691036;

        public static final int button_invalid=2131690322;

        public static final int button_invalid_similarity=2131690325;

        public static final int button_label=2131691037;

        public static final int button_overflow=2131689490;

        public static final int button_promotion_closecard=2131690348;

        public static final int button_retry=2131690273;

        public static final int button_similarity=2131690242;

        public static final int buy=2131690509;

        public static final int buy_container=2131690793;

        public static final int cancel=2131689887;

        public static final int cancel_action=2131691395;

        public static final int cart=2131690508;

        public static final int cartandbuy=2131690506;

        public static final int cascade_listview=2131691985;

        public static final int catalog_list=2131692125;

        public static final int catalog_name=2131692116;

        public static final int center=2131689554;

        public static final int center_horizontal=2131689580;

        public static final int center_vertical=2131689581;

        public static final int charCounter=2131689608;

        public static final int checkbox=2131689735;

        public static final int checkbox_charge=2131690233;

        public static final int checkbox_goods=2131690292;

        public static final int checkbox_shop=2131690333;

        public static final int checked=2131692068;

        public static final int childrenContainer=2131690572;

        public static final int chronometer=2131690779;

        public static final int clip_horizontal=2131689591;

        public static final int clip_vertical=2131689592;

        public static final int close_img=2131692083;

        public static final int collapseActionView=2131689623;

        public static final int comment_container=2131691230;

        public static final int comment_flipper=2131690551;

        public static final int comment_img=2131691198;

        public static final int comment_text=2131691199;

        public static final int community_name=2131691223;

        public static final int confirm=2131689869;

        public static final int container=2131689858;

        public static final int container_line=2131690580;

        public static final int container_title=2131690581;

        public static final int content=2131689803;

        public static final int contentPanel=2131689727;

        public static final int content_list=2131690440;

        public static final int count=2131690473;

        public static final int count_down_chronometer=2131690535;

        public static final int count_down_desc=2131690534;

        public static final int cu_icon=2131690749;

        public static final int cun_media_id_imageview_bitmapcache_tagkey=2131689492;

        public static final int cun_media_id_recogqr=2131689493;

        public static final int cun_media_id_recycleview_tagkey=2131689494;

        public static final int cun_media_id_savepic=2131689495;

        public static final int cun_uikit_exrecycleview_viewholder_tag_touchstate=2131689496;

        public static final int cun_uikit_recycleview=2131690482;

        public static final int current_price=2131690570;

        public static final int custom=2131689649;

        public static final int customPanel=2131689732;

        public static final int custom_preview_iamge=2131692120;

        public static final int dataColumn=2131690593;

        public static final int date_picker=2131690480;

        public static final int decor_content_parent=2131689743;

        public static final int default_activity_button=2131689719;

        public static final int desc_tv=2131692084;

        public static final int design_bottom_sheet=2131690487;

        public static final int design_menu_item_action_area=2131690494;

        public static final int design_menu_item_action_area_stub=2131690493;

        public static final int design_menu_item_text=2131690492;

        public static final int design_navigation_view=2131690491;

        public static final int detail_actionbar_moreview_img=2131690495;

        public static final int detail_actionbar_moreview_msgcount=2131690496;

        public static final int detail_actionbar_moreview_msgdot=2131690497;

        public static final int detail_ask_icon=2131690543;

        public static final int detail_ask_indicate=2131690544;

        public static final int detail_ask_text=2131690545;

        public static final int detail_buy_tips=2131690505;

        public static final int detail_comment_additionalImages=2131690560;

        public static final int detail_comment_additionalView=2131690558;

        public static final int detail_comment_additional_day=2131690559;

        public static final int detail_comment_content=2131690556;

        public static final int detail_comment_explain=2131690561;

        public static final int detail_comment_fragment_header=2131690548;

        public static final int detail_comment_fragment_tag=2131690549;

        public static final int detail_comment_fragment_tag_more=2131690550;

        public static final int detail_comment_header_ask=2131690546;

        public static final int detail_comment_headimg=2131690553;

        public static final int detail_comment_images=2131690557;

        public static final int detail_comment_itemimg=2131690552;

        public static final int detail_comment_main_relativelayout=2131690547;

        public static final int detail_comment_nick=2131690554;

        public static final int detail_comment_sku=2131690563;

        public static final int detail_comment_userrank=2131690555;

        public static final int detail_description=2131690686;

        public static final int detail_empty_view=2131690626;

        public static final int detail_errorview_erroricon=2131690838;

        public static final int detail_errorview_tip=2131690839;

        public static final int detail_fulldesc_bottom_gopcdesc=2131690660;

        public static final int detail_fulldesc_btn_desc=2131690653;

        public static final int detail_fulldesc_btn_recommend=2131690655;

        public static final int detail_fulldesc_btn_spec=2131690654;

        public static final int detail_fulldesc_coupon_container=2131690575;

        public static final int detail_fulldesc_empty=2131690609;

        public static final int detail_fulldesc_empty_tips=2131690610;

        public static final int detail_fulldesc_errorview_erroricon=2131690582;

        public static final int detail_fulldesc_errorview_tip=2131690583;

        public static final int detail_fulldesc_indicator=2131690656;

        public static final int detail_fulldesc_shadow=2131690657;

        public static final int detail_fulldesc_webview=2131690608;

        public static final int detail_inner_webview=2131690625;

        public static final int detail_main_bottom_gotop=2131690678;

        public static final int detail_main_bottom_mark=2131690659;

        public static final int detail_main_bottom_tabcontainer=2131690652;

        public static final int detail_main_bottom_viewcontainer=2131690658;

        public static final int detail_main_bottompage_empty=2131690649;

        public static final int detail_main_bottompage_empty_tips=2131690650;

        public static final int detail_main_bottompage_native_topmargin=2131690651;

        public static final int detail_main_bottompage_topmargin=2131690647;

        public static final int detail_main_bottompage_webview=2131690648;

        public static final int detail_main_comment_count=2131690725;

        public static final int detail_main_comment_headimg=2131690661;

        public static final int detail_main_comment_list=2131690726;

        public static final int detail_main_comment_listitem_content=2131690665;

        public static final int detail_main_comment_listitem_content_sku=2131690667;

        public static final int detail_main_comment_listitem_datetime=2131690666;

        public static final int detail_main_comment_listitem_nick=2131690662;

        public static final int detail_main_comment_listitem_userrank=2131690664;

        public static final int detail_main_comment_tag=2131690728;

        public static final int detail_main_comment_tag_layout=2131690727;

        public static final int detail_main_comment_view_all_comments=2131690724;

        public static final int detail_main_coupon_content=2131690669;

        public static final int detail_main_coupon_logo=2131690668;

        public static final int detail_main_divider_blank=2131690675;

        public static final int detail_main_divider_line_bottom=2131690677;

        public static final int detail_main_divider_line_top=2131690674;

        public static final int detail_main_divider_text=2131690676;

        public static final int detail_main_dsr_item=2131690734;

        public static final int detail_main_gallery_3dbutton=2131690698;

        public static final int detail_main_gallery_index=2131690696;

        public static final int detail_main_gallery_mask=2131690695;

        public static final int detail_main_gallery_scroll_limit_tip_image=2131690699;

        public static final int detail_main_gallery_scroll_limit_tip_text=2131690700;

        public static final int detail_main_gallery_video_play=2131690697;

        public static final int detail_main_item_tv=2131690745;

        public static final int detail_main_pg_container=2131690729;

        public static final int detail_main_pg_list=2131690731;

        public static final int detail_main_pg_more=2131690730;

        public static final int detail_main_pg_tips=2131690708;

        public static final int detail_main_price_lt=2131690705;

        public static final int detail_main_rights=2131690709;

        public static final int detail_main_seller_credit=2131690742;

        public static final int detail_main_seller_dsr_info=2131690733;

        public static final int detail_main_seller_gold=2131690738;

        public static final int detail_main_seller_head=2131690737;

        public static final int detail_main_seller_head_container=2131690736;

        public static final int detail_main_seller_logo=2131690743;

        public static final int detail_main_seller_shopinfo=2131690735;

        public static final int detail_main_seller_title=2131690741;

        public static final int detail_main_seller_title_lt=2131690739;

        public static final int detail_main_shop_bottom_content=2131690732;

        public static final int detail_main_shop_info=2131690744;

        public static final int detail_main_shop_international_icon=2131690740;

        public static final int detail_main_show_gift=2131690763;

        public static final int detail_main_sku_content=2131690753;

        public static final int detail_main_sku_next=2131690752;

        public static final int detail_main_sys_button=2131690757;

        public static final int detail_main_tips_container=2131690816;

        public static final int detail_main_tips_logo=2131690818;

        public static final int detail_main_tips_txt=2131690819;

        public static final int detail_main_title=2131690758;

        public static final int detail_main_title_copy_title=2131690765;

        public static final int detail_main_title_copy_url=2131690767;

        public static final int detail_main_title_divider=2131690760;

        public static final int detail_main_title_logo=2131690759;

        public static final int detail_main_title_placeHolder=2131690703;

        public static final int detail_main_title_pop_share=2131690769;

        public static final int detail_main_title_share=2131690761;

        public static final int detail_main_title_share_icon=2131690762;

        public static final int detail_main_title_share_text=2131690764;

        public static final int detail_main_title_text=2131690704;

        public static final int detail_main_weapp_content=2131690771;

        public static final int detail_main_weapp_title=2131690772;

        public static final int detail_moda=2131690701;

        public static final int detail_my_size_chart_dropdown=2131690622;

        public static final int detail_rate_comment=2131690566;

        public static final int detail_rate_comment_count=2131690567;

        public static final int detail_rate_like=2131690568;

        public static final int detail_rate_like_count=2131690569;

        public static final int detail_rate_op_container=2131690564;

        public static final int detail_rate_visitor_count=2131690565;

        public static final int detail_service_container=2131690710;

        public static final int detail_service_desc=2131690715;

        public static final int detail_service_icon=2131690713;

        public static final int detail_service_name=2131690714;

        public static final int detail_sku_limit=2131692029;

        public static final int detail_sku_limit_count=2131692034;

        public static final int detail_sku_service_checkbox=2131692021;

        public static final int detail_sku_service_content=2131692019;

        public static final int detail_sku_service_price=2131692020;

        public static final int detail_sku_sn_main_layout=2131692028;

        public static final int detail_sku_sn_minus=2131692031;

        public static final int detail_sku_sn_numtv=2131692032;

        public static final int detail_sku_sn_plus=2131692033;

        public static final int detail_specs_container=2131690813;

        public static final int detail_specs_itemview_specname=2131690814;

        public static final int detail_specs_itemview_specvalue=2131690815;

        public static final int detail_tm_level_image=2131690663;

        public static final int detail_toast_icon=2131690840;

        public static final int detail_toast_tip=2131690841;

        public static final int detail_videoView=2131690837;

        public static final int determinate=2131689551;

        public static final int devider=2131691989;

        public static final int dialog_content=2131689882;

        public static final int dialog_left_button=2131689883;

        public static final int dialog_mid_button=2131689884;

        public static final int dialog_right_button=2131689885;

        public static final int dialog_title=2131689881;

        public static final int digg_container=2131691227;

        public static final int digg_img=2131691228;

        public static final int digg_text=2131691229;

        public static final int disableHome=2131689565;

        public static final int display_time=2131691222;

        public static final int div=2131690766;

        public static final int div_2=2131690768;

        public static final int divide_view=2131690230;

        public static final int divider=2131690595;

        public static final int down=2131689652;

        public static final int draggable=2131689650;

        public static final int edit_query=2131689747;

        public static final int edittext_edit_num=2131690246;

        public static final int empty=2131691335;

        public static final int empty_view=2131689806;

        public static final int end=2131689555;

        public static final int end_padder=2131691402;

        public static final int enterAlways=2131689572;

        public static final int enterAlwaysCollapsed=2131689573;

        public static final int entrance_background=2131690680;

        public static final int entrance_container=2131690679;

        public static final int entrance_foreground=2131690681;

        public static final int entrance_left_view=2131690682;

        public static final int entrance_right_view=2131690685;

        public static final int entrance_tv_subtitle=2131690684;

        public static final int entrance_tv_title=2131690683;

        public static final int error_layout=2131690182;

        public static final int error_view=2131689808;

        public static final int et_addbag_api_name=2131690219;

        public static final int et_addbag_api_version=2131690220;

        public static final int et_addfavor_api_name=2131690221;

        public static final int et_addfavor_api_version=2131690222;

        public static final int et_merge_combo=2131690223;

        public static final int et_querybag_api_name=2131690215;

        public static final int et_querybag_api_version=2131690216;

        public static final int et_updatebag_api_name=2131690217;

        public static final int et_updatebag_api_version=2131690218;

        public static final int exitUntilCollapsed=2131689574;

        public static final int expand_activities_button=2131689718;

        public static final int expanded_menu=2131689734;

        public static final int extern=2131691978;

        public static final int fav=2131690510;

        public static final int fav_container=2131690507;

        public static final int fav_icon=2131690511;

        public static final int fav_title=2131690512;

        public static final int fav_waiting=2131690513;

        public static final int fill=2131689593;

        public static final int fill_horizontal=2131689594;

        public static final int fill_vertical=2131689582;

        public static final int fixed=2131689639;

        public static final int fl_action_bar=2131690203;

        public static final int fl_exhibitionbar=2131690287;

        public static final int fl_loading=2131690607;

        public static final int fl_size_chart_actionbar_container=2131690806;

        public static final int fl_skucard_sku=2131691996;

        public static final int flash_container=2131690776;

        public static final int flash_icon=2131690777;

        public static final int flash_title=2131690778;

        public static final int folder_list=2131690464;

        public static final int folderdetail_grid=2131690466;

        public static final int foreground=2131690817;

        public static final int forward_detail=2131691986;

        public static final int forward_detail_page=2131691987;

        public static final int fragment_getpromotion=2131691570;

        public static final int fragment_group_charge=2131690264;

        public static final int gallery_layout=2131690693;

        public static final int glassscaleimagelayout=2131692008;

        public static final int goods_all_layout=2131690320;

        public static final int helper=2131689609;

        public static final int helperWithError=2131689610;

        public static final int home=2131689505;

        public static final int homeAsUp=2131689566;

        public static final int horizontal=2131689557;

        public static final int hot_activity_container=2131690789;

        public static final int hot_answer_view=2131690612;

        public static final int hotalk_menu_view_layout=2131691984;

        public static final int hour=2131689641;

        public static final int hour_label=2131691019;

        public static final int iamgeview_arrow_down=2131690341;

        public static final int icon=2131689720;

        public static final int icon_allow=2131690331;

        public static final int ifRoom=2131689624;

        public static final int iftv_icon=2131690518;

        public static final int image=2131689669;

        public static final int image_choice=2131692133;

        public static final int image_content=2131689689;

        public static final int image_first=2131691218;

        public static final int image_second=2131691219;

        public static final int image_third=2131691220;

        public static final int image_view_icon=2131690280;

        public static final int imagebutton_close_banner=2131690231;

        public static final int imagebutton_dialog_num_decrease=2131690245;

        public static final int imagebutton_dialog_num_increase=2131690247;

        public static final int imagebutton_num_decrease=2131690314;

        public static final int imagebutton_num_increase=2131690316;

        public static final int images=2131689663;

        public static final int imageview=2131690470;

        public static final int imageview_back_to_detail=2131690211;

        public static final int imageview_banner=2131690225;

        public static final int imageview_error_icon=2131690271;

        public static final int imageview_goods_icon=2131690294;

        public static final int imageview_goods_tag=2131690295;

        public static final int imageview_goods_tag2=2131690296;

        public static final int imageview_no_data_icon=2131690275;

        public static final int imageview_shop_icon=2131690334;

        public static final int imageview_show_more_icon=2131690319;

        public static final int imageview_wireless_price=2131690306;

        public static final int imageviewtouch=2131692009;

        public static final int img=2131692156;

        public static final int imgIcon=2131690720;

        public static final int imgPic=2131690799;

        public static final int imgWatting=2131690802;

        public static final int img_album_cover=2131692115;

        public static final int img_bg=2131691217;

        public static final int img_cnquality_location_ic=2131690537;

        public static final int img_combo_item=2131690613;

        public static final int img_desc=2131692136;

        public static final int img_desc_layout=2131692134;

        public static final int img_gallery=2131690694;

        public static final int img_pause=2131690845;

        public static final int img_play=2131690846;

        public static final int img_skucard_photo=2131692007;

        public static final int img_watting=2131690847;

        public static final int indeterminate=2131689552;

        public static final int indicator=2131690002;

        public static final int info=2131691089;

        public static final int introduction=2131691061;

        public static final int italic=2131689548;

        public static final int item0_container=2131690780;

        public static final int item1_container=2131690783;

        public static final int item2_container=2131690786;

        public static final int itemPic=2131690587;

        public static final int item_icon=2131690795;

        public static final int item_icon0=2131690781;

        public static final int item_icon1=2131690784;

        public static final int item_icon2=2131690787;

        public static final int item_price=2131690798;

        public static final int item_price0=2131690782;

        public static final int item_price1=2131690785;

        public static final int item_price2=2131690788;

        public static final int item_title=2131690796;

        public static final int item_touch_helper_previous_elevation=2131689506;

        public static final int item_tv=2131690594;

        public static final int iv_banner_icon=2131690227;

        public static final int iv_close=2131690353;

        public static final int iv_promo_bg=2131690288;

        public static final int iv_promotion_icon=2131690329;

        public static final int iv_qqjx_flag=2131690636;

        public static final int l_back=2131690611;

        public static final int last_refresh_time=2131691353;

        public static final int layout_banner=2131690224;

        public static final int layout_cart_bottom_view=2131690205;

        public static final int layout_cart_getpromotion=2131690342;

        public static final int layout_cart_getpromotion_content=2131690344;

        public static final int layout_cart_group_charge=2131690258;

        public static final int layout_cart_group_charge_content=2131690260;

        public static final int layout_cart_group_charge_top=2131690259;

        public static final int layout_cart_list_no_data=2131690274;

        public static final int layout_cart_no_data=2131690339;

        public static final int layout_cart_pop_panel=2131690206;

        public static final int layout_cart_promotion_title=2131690345;

        public static final int layout_cartgetpromotion_top=2131690343;

        public static final int layout_cnquality_price=2131690532;

        public static final int layout_edit_detail=2131690309;

        public static final int layout_edit_num_region=2131690312;

        public static final int layout_edit_sku=2131690317;

        public static final int layout_goods_check_icon=2131690293;

        public static final int layout_goods_detail=2131690323;

        public static final int layout_goods_price=2131690301;

        public static final int layout_group_charge_fragment=2131690209;

        public static final int layout_icon=2131690321;

        public static final int layout_interface_error=2131690270;

        public static final int layout_jhs_common_price=2131690627;

        public static final int layout_jhs_price=2131690633;

        public static final int layout_jhs_qqjx_price=2131690634;

        public static final int layout_normal_detail=2131690297;

        public static final int layout_normal_status=2131690235;

        public static final int layout_promotion_fragment=2131690208;

        public static final int layout_root=2131690202;

        public static final int layout_sku_fragment=2131690207;

        public static final int layout_title=2131690210;

        public static final int left=2131689583;

        public static final int limit_default_refresh_view=2131691337;

        public static final int line=2131690410;

        public static final int line1=2131691399;

        public static final int line3=2131691401;

        public static final int line_bottom=2131690574;

        public static final int list=2131689794;

        public static final int listMode=2131689563;

        public static final int list_item=2131689658;

        public static final int listview_cart=2131690204;

        public static final int listview_cart_group_charge=2131690263;

        public static final int listview_cart_promotion=2131690349;

        public static final int listview_foot_more=2131691349;

        public static final int listview_foot_progress=2131691348;

        public static final int listview_header_arrow=2131691354;

        public static final int listview_header_content=2131691350;

        public static final int listview_header_progressbar=2131691355;

        public static final int listview_header_text=2131691351;

        public static final int ll_bottom_bar=2131690820;

        public static final int ll_bottom_bar_content=2131690823;

        public static final int ll_combo_item_list=2131690829;

        public static final int ll_container=2131690602;

        public static final int ll_count_down_container=2131690533;

        public static final int ll_hint_banner=2131690821;

        public static final int ll_icon=2131690517;

        public static final int ll_jhs_waiting=2131690519;

        public static final int ll_presell_btn=2131690521;

        public static final int ll_qqjx_country_area=2131690635;

        public static final int ll_qqjx_price=2131690638;

        public static final int ll_show_promotion=2131690328;

        public static final int ll_skucard_title=2131691993;

        public static final int ll_smcart=2131690825;

        public static final int ll_taosku_banner=2131691994;

        public static final int ll_text_banner_view=2131690226;

        public static final int ln_detail_buy_tips=2131690504;

        public static final int load_container=2131691214;

        public static final int load_img=2131691215;

        public static final int load_txt=2131691216;

        public static final int locale=2131689598;

        public static final int ltr=2131689599;

        public static final int lv_data=2131690605;

        public static final int mainImg=2131690585;

        public static final int main_gallerybig=2131690690;

        public static final int main_grid=2131692112;

        public static final int mainpage=2131690770;

        public static final int mainpages=2131690646;

        public static final int marquee=2131689606;

        public static final int mask_layout=2131691356;

        public static final int match_parent=2131689637;

        public static final int match_title=2131690702;

        public static final int match_view=2131689630;

        public static final int matchingContainer=2131690586;

        public static final int media_actions=2131691397;

        public static final int media_popup_selectphoto_cancel=2131690476;

        public static final int media_popup_selectphoto_pickphoto=2131690475;

        public static final int media_popup_selectphoto_takephoto=2131690474;

        public static final int middle=2131689607;

        public static final int mini=2131689613;

        public static final int miniListViewPager=2131690800;

        public static final int minute=2131689642;

        public static final int minute_label=2131691020;

        public static final int miter=2131689620;

        public static final int more=2131690687;

        public static final int mtopsdk_change_checkcode_btn=2131691388;

        public static final int mtopsdk_checkcode_imageview=2131691387;

        public static final int mtopsdk_checkcode_input_edittxt=2131691389;

        public static final int mtopsdk_checkcode_logo_imageview=2131691386;

        public static final int mtopsdk_confirm_checkcode_btn=2131691390;

        public static final int multi=2131689611;

        public static final int multiply=2131689586;

        public static final int name=2131689968;

        public static final int navigation_header_container=2131690490;

        public static final int never=2131689625;

        public static final int next=2131691056;

        public static final int no_content_image=2131692107;

        public static final int no_content_info=2131692108;

        public static final int no_content_tip=2131692106;

        public static final int none=2131689567;

        public static final int normal=2131689549;

        public static final int num_count=2131692117;

        public static final int origin_photo=2131692123;

        public static final int origin_price=2131690571;

        public static final int oval=2131689631;

        public static final int packing_list_divider=2131690601;

        public static final int page_num=2131692135;

        public static final int pagecontent=2131690500;

        public static final int pagegroup=2131690498;

        public static final int parallax=2131689577;

        public static final int parentPanel=2131689723;

        public static final int photo_selected=2131692124;

        public static final int picker_day=2131690479;

        public static final int picker_month=2131690478;

        public static final int picker_quarter=2131690483;

        public static final int picker_year=2131690477;

        public static final int pin=2131689578;

        public static final int point_icon=2131690773;

        public static final int post_item_container=2131690419;

        public static final int presell_btn=2131690523;

        public static final int presell_tips=2131690522;

        public static final int preview_bottom_layout=2131692122;

        public static final int preview_image=2131692121;

        public static final int price=2131690000;

        public static final int price_text=2131692018;

        public static final int progress=2131689670;

        public static final int progress_circular=2131689515;

        public static final int progress_detail_size=2131690812;

        public static final int progress_horizontal=2131689516;

        public static final int progress_text=2131690805;

        public static final int progressbar=2131692157;

        public static final int progresswheel=2131690471;

        public static final int provider_name=2131690364;

        public static final int qu_price=2131692016;

        public static final int qu_text=2131692017;

        public static final int query=2131689553;

        public static final int radio=2131689738;

        public static final int read_container=2131691224;

        public static final int read_img=2131691225;

        public static final int read_text=2131691226;

        public static final int recommend_brand_title=2131691813;

        public static final int recommend_brand_title_icon=2131691814;

        public static final int recommend_brand_title_tv=2131691815;

        public static final int recommend_cart_title_img=2131691816;

        public static final int recommend_cart_title_title=2131691817;

        public static final int recommend_good_extra_btn=2131691811;

        public static final int recommend_good_img=2131691802;

        public static final int recommend_good_market_price=2131691806;

        public static final int recommend_good_normal_price=2131691807;

        public static final int recommend_good_recommend_detail=2131691809;

        public static final int recommend_good_recommend_detail_title=2131691810;

        public static final int recommend_good_title=2131691804;

        public static final int recommend_item=2131691801;

        public static final int recommend_item_venue_bg=2131691812;

        public static final int recommend_normal_title_tv=2131691818;

        public static final int recomment_iteminfo_area=2131691803;

        public static final int rectangle=2131689632;

        public static final int recycler_view=2131690794;

        public static final int refresh_status_textview=2131691352;

        public static final int reloadButton=2131690584;

        public static final int remind_btn=2131690528;

        public static final int remind_settting=2131690515;

        public static final int retry=2131692109;

        public static final int rfq_quote_array_item_img=2131691076;

        public static final int rfq_quote_array_item_left=2131691093;

        public static final int rfq_quote_array_item_right=2131691094;

        public static final int rfq_quote_array_item_text=2131691078;

        public static final int right=2131689584;

        public static final int right_image=2131691058;

        public static final int right_image_badge=2131691059;

        public static final int right_image_content=2131691057;

        public static final int rl_cnquality_price_info=2131690536;

        public static final int rl_combo_container=2131690826;

        public static final int rl_coudan_view=2131690279;

        public static final int rl_o2o_container=2131690830;

        public static final int rl_panel=2131690604;

        public static final int root_container=2131690688;

        public static final int round=2131689617;

        public static final int roundRectShape=2131689614;

        public static final int roundShape=2131689615;

        public static final int rtl=2131689600;

        public static final int rv_my_size_chart=2131690621;

        public static final int sale_count=2131691079;

        public static final int screen=2131689587;

        public static final int scroll=2131689575;

        public static final int scrollIndicatorDown=2131689731;

        public static final int scrollIndicatorUp=2131689728;

        public static final int scrollView=2131689729;

        public static final int scrollable=2131689640;

        public static final int sdl_button_divider=2131691849;

        public static final int sdl_button_negative=2131691853;

        public static final int sdl_button_negative_stacked=2131691857;

        public static final int sdl_button_neutral=2131691851;

        public static final int sdl_button_neutral_stacked=2131691858;

        public static final int sdl_button_positive=2131691854;

        public static final int sdl_button_positive_stacked=2131691856;

        public static final int sdl_buttons_bottom_space=2131691859;

        public static final int sdl_buttons_default=2131691850;

        public static final int sdl_buttons_default_right=2131691852;

        public static final int sdl_buttons_stacked=2131691855;

        public static final int sdl_custom=2131691847;

        public static final int sdl_datepicker=2131691843;

        public static final int sdl_list=2131691848;

        public static final int sdl_message=2131691846;

        public static final int sdl_message_scrollview=2131691845;

        public static final int sdl_progress=2131691861;

        public static final int sdl_text=2131691860;

        public static final int sdl_title=2131691844;

        public static final int search_badge=2131689749;

        public static final int search_bar=2131689748;

        public static final int search_button=2131689750;

        public static final int search_close_btn=2131689755;

        public static final int search_edit_frame=2131689751;

        public static final int search_go_btn=2131689757;

        public static final int search_mag_icon=2131689752;

        public static final int search_plate=2131689753;

        public static final int search_src_text=2131689754;

        public static final int search_voice_btn=2131689758;

        public static final int second_label=2131691021;

        public static final int see_container=2131690792;

        public static final int select=2131692014;

        public static final int select_dialog_listview=2131689759;

        public static final int select_text=2131692015;

        public static final int select_zone=2131690859;

        public static final int sep3=2131692013;

        public static final int separater_line=2131689880;

        public static final int service_desc=2131690712;

        public static final int service_icon=2131690371;

        public static final int service_icon_font=2131690711;

        public static final int service_name=2131690373;

        public static final int shadow=2131690592;

        public static final int shop=2131690524;

        public static final int shop_icon=2131689863;

        public static final int shop_name=2131689864;

        public static final int shop_title=2131690525;

        public static final int shortcut=2131689736;

        public static final int showCustom=2131689568;

        public static final int showHome=2131689569;

        public static final int showTitle=2131689570;

        public static final int single=2131689612;

        public static final int sku_area_container=2131691974;

        public static final int sku_area_content=2131691977;

        public static final int sku_area_divider=2131691979;

        public static final int sku_area_title=2131691975;

        public static final int sku_area_title_layout=2131691976;

        public static final int sku_cascade_car1=2131691980;

        public static final int sku_cascade_car2=2131691981;

        public static final int sku_cascade_car3=2131691982;

        public static final int sku_compontents_layout=2131692025;

        public static final int sku_native_view_layout=2131692024;

        public static final int sku_number_view_layout=2131692026;

        public static final int sku_scroll=2131692022;

        public static final int sku_scroll_content=2131692023;

        public static final int sku_service_view_layout=2131692027;

        public static final int skucard_content=2131691992;

        public static final int skucard_top=2131691991;

        public static final int skucardcard_all=2131691990;

        public static final int skupage_bottombar_layout=2131691995;

        public static final int skuselectlayout=2131692012;

        public static final int snackbar_action=2131690489;

        public static final int snackbar_text=2131690488;

        public static final int snap=2131689576;

        public static final int space=2131690706;

        public static final int spacer=2131689722;

        public static final int spike=2131690516;

        public static final int split_action_bar=2131689524;

        public static final int square=2131689618;

        public static final int src_atop=2131689588;

        public static final int src_in=2131689589;

        public static final int src_over=2131689590;

        public static final int start=2131689556;

        public static final int status_bar_latest_event_content=2131691396;

        public static final int status_bar_view=2131689525;

        public static final int submit_area=2131689756;

        public static final int subtitle=2131690596;

        public static final int swipeable=2131689651;

        public static final int tabMode=2131689564;

        public static final int tagContainer=2131690589;

        public static final int tagContainerBigSale=2131691805;

        public static final int tagContainerNormal=2131691808;

        public static final int taodetail_TBDialog_buttons=2131691967;

        public static final int taodetail_TBDialog_buttons_Cancel=2131691968;

        public static final int taodetail_TBDialog_buttons_Neutral=2131691969;

        public static final int taodetail_TBDialog_buttons_OK=2131691970;

        public static final int taodetail_TBDialog_buttons_bg=2131691965;

        public static final int taodetail_TBDialog_buttons_line=2131691966;

        public static final int taodetail_TBDialog_content_coustom=2131691962;

        public static final int taodetail_TBDialog_content_ly=2131691961;

        public static final int taodetail_TBDialog_content_message=2131691964;

        public static final int taodetail_TBDialog_icon=2131691963;

        public static final int taodetail_buttons=2131691957;

        public static final int taodetail_cancel=2131691960;

        public static final int taodetail_errortext=2131691955;

        public static final int taodetail_imageView=2131691956;

        public static final int taodetail_neterror_popu=2131691954;

        public static final int taodetail_refresh=2131691959;

        public static final int taodetail_set=2131691958;

        public static final int taodetail_uik_circularProgress=2131691971;

        public static final int taodetail_uik_progressText=2131691972;

        public static final int taosku_ll_sn_num=2131692030;

        public static final int taosku_main_container=2131691973;

        public static final int taosku_sku=2131691997;

        public static final int text=2131689646;

        public static final int text2=2131691400;

        public static final int textSpacerNoButtons=2131689730;

        public static final int text_content=2131690855;

        public static final int text_progress=2131689886;

        public static final int text_title=2131690244;

        public static final int textview=2131691983;

        public static final int textview_cart_activity=2131690228;

        public static final int textview_cart_check_all=2131690234;

        public static final int textview_cart_delete=2131690241;

        public static final int textview_cart_group_charge_title=2131690261;

        public static final int textview_cart_no_data_sub_tips=2131690277;

        public static final int textview_cart_no_data_tips=2131690276;

        public static final int textview_cartpromotion_title=2131690346;

        public static final int textview_clearinvalid_goods=2131690286;

        public static final int textview_closingcost_fee_tip=2131690240;

        public static final int textview_closingcost_fee_tip2=2131690238;

        public static final int textview_closingcost_price=2131690237;

        public static final int textview_closingcost_price_tip=2131690236;

        public static final int textview_count=2131690302;

        public static final int textview_delete_item=2131690313;

        public static final int textview_edit=2131690337;

        public static final int textview_error_tips=2131690272;

        public static final int textview_getpromotion=2131690347;

        public static final int textview_goods_count=2131690326;

        public static final int textview_goods_sku=2131690318;

        public static final int textview_goods_sku_normal=2131690299;

        public static final int textview_goods_tag=2131690310;

        public static final int textview_goods_tax_rate=2131690300;

        public static final int textview_goods_title=2131690298;

        public static final int textview_invalid_reason=2131690324;

        public static final int textview_ori_price=2131690304;

        public static final int textview_pageend_item=2131690327;

        public static final int textview_placeHolder=2131690308;

        public static final int textview_pop_note=2131690340;

        public static final int textview_promotion=2131690281;

        public static final int textview_promotion_info=2131690351;

        public static final int textview_promotion_price=2131690350;

        public static final int textview_promotion_time=2131690352;

        public static final int textview_real_price=2131690303;

        public static final int textview_shop_icon=2131690335;

        public static final int textview_shop_title=2131690336;

        public static final int textview_title=2131690212;

        public static final int textview_weight=2131690305;

        public static final int textview_wireless_price=2131690307;

        public static final int thumb=2131690472;

        public static final int thumb_check=2131692119;

        public static final int thumb_image=2131692118;

        public static final int time=2131689988;

        public static final int time_text=2131690106;

        public static final int time_text_2=2131690804;

        public static final int time_tip=2131690514;

        public static final int tip=2131689739;

        public static final int tips=2131690527;

        public static final int title=2131689666;

        public static final int titleColumn=2131690591;

        public static final int title_bar=2131689664;

        public static final int title_headline_view=2131690214;

        public static final int title_leftbtn=2131689665;

        public static final int title_template=2131689725;

        public static final int titv_taosku_banner_right=2131692000;

        public static final int tm_detail_background=2131690603;

        public static final int tm_detail_coupon_blank=2131690689;

        public static final int tm_detail_enter_youhui=2131690746;

        public static final int tm_mcart_coupon_amount_textview=2131690670;

        public static final int tm_mcart_coupon_desc_textview=2131690672;

        public static final int tm_mcart_coupon_get_btn=2131690671;

        public static final int tm_mcart_coupon_valid_time_textview=2131690673;

        public static final int tmall_logo=2131691077;

        public static final int tmall_point_icon=2131690747;

        public static final int tmall_point_text=2131690748;

        public static final int tmall_youhui_text=2131690774;

        public static final int toolbar=2131690463;

        public static final int toolbar_album=2131692113;

        public static final int toolbar_rightbtn=2131690465;

        public static final int top=2131689585;

        public static final int topPanel=2131689724;

        public static final int top_flag=2131691221;

        public static final int touch=2131689633;

        public static final int touch_outside=2131690486;

        public static final int translucent_bar_view=2131689530;

        public static final int triangle=2131689643;

        public static final int tvErrorMsg=2131691336;

        public static final int tvItemTitle=2131690588;

        public static final int tvN=2131690723;

        public static final int tvPercentage=2131690721;

        public static final int tvPeriod=2131690579;

        public static final int tvPrice=2131690577;

        public static final int tvPrice1=2131690716;

        public static final int tvPrice2=2131690718;

        public static final int tvSaleCount=2131690590;

        public static final int tvTip=2131690717;

        public static final int tvTips=2131690803;

        public static final int tvTitle=2131690578;

        public static final int tv_banner_show_detail=2131690229;

        public static final int tv_bottombar_total_price=2131689531;

        public static final int tv_buy=2131690824;

        public static final int tv_catalog_select=2131692114;

        public static final int tv_chose_sku=2131690754;

        public static final int tv_close=2131690606;

        public static final int tv_cnquality_common_price=2131690540;

        public static final int tv_cnquality_original_price=2131690541;

        public static final int tv_cnquality_price_location=2131690538;

        public static final int tv_cnquality_price_slogan=2131690539;

        public static final int tv_cnquality_sales=2131690542;

        public static final int tv_combo_ic=2131690828;

        public static final int tv_combo_item_price=2131690614;

        public static final int tv_combo_name=2131690827;

        public static final int tv_common_original_price=2131690632;

        public static final int tv_common_original_price_label=2131690631;

        public static final int tv_common_sold_count=2131690630;

        public static final int tv_delete=2131690243;

        public static final int tv_desc_size_chart_item=2131690617;

        public static final int tv_desc_size_chart_recommend=2131690616;

        public static final int tv_group_title=2131690265;

        public static final int tv_guess_you_like_text=2131690269;

        public static final int tv_hint=2131690822;

        public static final int tv_jhs_common_price=2131690629;

        public static final int tv_jhs_common_price_rmb=2131690628;

        public static final int tv_jhs_qqjx_price=2131690640;

        public static final int tv_jhs_qqjx_price_rmb=2131690639;

        public static final int tv_jhs_waiting_title=2131690520;

        public static final int tv_listitem_my_size_chart_title=2131690644;

        public static final int tv_listitem_my_size_chart_val=2131690645;

        public static final int tv_my_size_chart_tip=2131690620;

        public static final int tv_my_size_chart_title=2131690619;

        public static final int tv_next_title=2131690283;

        public static final int tv_o2o_arrow_right=2131690831;

        public static final int tv_o2o_location=2131690835;

        public static final int tv_o2o_location_ic=2131690832;

        public static final int tv_o2o_see_more=2131690836;

        public static final int tv_o2o_shop_distance=2131690834;

        public static final int tv_o2o_shop_name=2131690833;

        public static final int tv_promo_count_down=2131690290;

        public static final int tv_promo_expired=2131690291;

        public static final int tv_promo_title=2131690289;

        public static final int tv_qqjx_goods_way=2131690637;

        public static final int tv_qqjx_original_price=2131690642;

        public static final int tv_qqjx_original_price_label=2131690641;

        public static final int tv_qqjx_sold_count=2131690643;

        public static final int tv_recommend_size_chart_tip=2131690624;

        public static final int tv_recommend_size_chart_title=2131690623;

        public static final int tv_recommend_tip=2131690755;

        public static final int tv_relation_item_group=2131690330;

        public static final int tv_size_chart_actionbar_back=2131690807;

        public static final int tv_size_chart_actionbar_edit=2131690809;

        public static final int tv_size_chart_actionbar_title=2131690808;

        public static final int tv_sku_choosed=2131692006;

        public static final int tv_sku_navi_text=2131690756;

        public static final int tv_skucard_price=2131692004;

        public static final int tv_skucard_quantity=2131692005;

        public static final int tv_taosku_banner_subtext=2131692002;

        public static final int tv_taosku_banner_text=2131691999;

        public static final int tv_taosku_banner_title=2131691998;

        public static final int tv_title=2131689706;

        public static final int tv_total_price=2131690268;

        public static final int tv_total_quantity=2131690267;

        public static final int txview_popupwindow=2131692010;

        public static final int uik_circularProgress=2131692127;

        public static final int uik_errorButtonNag=2131689532;

        public static final int uik_errorButtonPos=2131689533;

        public static final int uik_error_button=2131692132;

        public static final int uik_error_icon=2131692129;

        public static final int uik_error_subTitle=2131692131;

        public static final int uik_error_title=2131692130;

        public static final int uik_item_pic=2131689534;

        public static final int uik_item_title=2131689535;

        public static final int uik_mdButtonClose=2131692141;

        public static final int uik_mdButtonDefaultNegative=2131692148;

        public static final int uik_mdButtonDefaultNeutral=2131692147;

        public static final int uik_mdButtonDefaultPositive=2131692149;

        public static final int uik_mdContent=2131692138;

        public static final int uik_mdContentListView=2131692144;

        public static final int uik_mdContentListViewFrame=2131692143;

        public static final int uik_mdContentScrollView=2131692142;

        public static final int uik_mdControl=2131692146;

        public static final int uik_mdCustomViewFrame=2131692140;

        public static final int uik_mdIcon=2131692151;

        public static final int uik_mdRoot=2131692139;

        public static final int uik_mdTitle=2131692145;

        public static final int uik_mdTitleFrame=2131692150;

        public static final int uik_md_divider=2131689536;

        public static final int uik_mdcontentScrollView=2131692137;

        public static final int uik_page_progressbar=2131689537;

        public static final int uik_progressText=2131692128;

        public static final int uik_toast=2131692152;

        public static final int uik_toast_icon=2131692153;

        public static final int uik_toast_message=2131692154;

        public static final int uik_toast_message2=2131692155;

        public static final int uik_tv_photo_done=2131692126;

        public static final int uikit_carousel_viewholder_tag=2131689538;

        public static final int uikit_extendedrecycleview_item_vh_tagkey=2131689539;

        public static final int underline=2131689644;

        public static final int unit=2131690797;

        public static final int untilRelease=2131689636;

        public static final int up=2131689540;

        public static final int upBlock=2131690576;

        public static final int useLogo=2131689571;

        public static final int user_name=2131691163;

        public static final int vLeftLine=2131691819;

        public static final int vPercentage=2131690719;

        public static final int vRightLine=2131691820;

        public static final int vTimeCountDown=2131690722;

        public static final int v_detail_size_chart_bottom_div=2131690618;

        public static final int v_detail_size_chart_top_div=2131690615;

        public static final int v_my_size_chart=2131690810;

        public static final int v_recommend_size_chart=2131690811;

        public static final int v_symbol_point=2131690843;

        public static final int v_symbol_shadow=2131690842;

        public static final int value=2131690707;

        public static final int vertical=2131689558;

        public static final int videoTao=2131690844;

        public static final int view_bottom_line=2131690311;

        public static final int view_cart_line=2131690284;

        public static final int view_detail_toast=2131690502;

        public static final int view_head_line=2131690232;

        public static final int view_linetop=2131690332;

        public static final int view_offset_helper=2131689543;

        public static final int view_pull_footer_content=2131692161;

        public static final int view_pull_footer_hint_textview=2131692163;

        public static final int view_pull_footer_progressbar=2131692162;

        public static final int view_space=2131690285;

        public static final int view_split_line=2131690338;

        public static final int viewpager=2131690172;

        public static final int wangwang=2131690529;

        public static final int wangwang_icon=2131690530;

        public static final int wangwang_title=2131690531;

        public static final int wave=2131689634;

        public static final int wear_dataColumn=2131690597;

        public static final int wear_item_content_lt=2131690600;

        public static final int wear_item_title=2131690599;

        public static final int wear_item_title_line=2131690598;

        public static final int withText=2131689626;

        public static final int wrap_content=2131689638;

        public static final int yearquarter_picker=2131690481;

        public static final int youhui_text=2131690750;

        public static final int zoomButtons=2131692011;

    }

}
