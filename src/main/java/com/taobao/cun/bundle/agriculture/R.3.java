package com.taobao.cun.bundle.agriculture;

public final class R {
  
  public static final class id { 
    public static final int BallGridBeat = 2131689559;
    public static final int BallGridPulse = 2131689560;
    public static final int BallPulse = 2131689561;
    public static final int BallRotate = 2131689562;
    public static final int TBDialog_buttons = 2131690254;
    public static final int TBDialog_buttons_Cancel = 2131690255;
    public static final int TBDialog_buttons_Neutral = 2131690256;
    public static final int TBDialog_buttons_OK = 2131690257;
    public static final int TBDialog_buttons_bg = 2131690252;
    public static final int TBDialog_buttons_line = 2131690253;
    public static final int TBDialog_content_coustom = 2131690249;
    public static final int TBDialog_content_ly = 2131690248;
    public static final int TBDialog_content_message = 2131690251;
    public static final int TBDialog_icon = 2131690250;
    public static final int TBDialog_mobilephone_assistant = 2131692040;
    public static final int TBDialog_mobilephone_assistant_pic = 2131692042;
    public static final int TBDialog_mobilephone_assistant_relative = 2131692041;
    public static final int TBDialog_mobilephone_assistant_text1 = 2131692043;
    public static final int TBDialog_mobilephone_assistant_text2 = 2131692044;
    public static final int Year = 2131689595;
    public static final int YearMonth = 2131689596;
    public static final int YearMonthDay = 2131689597;
    public static final int abc_fragment_container = 2131689733;
    public static final int action0 = 2131691394;
    public static final int action_bar = 2131689745;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689744;
    public static final int action_bar_root = 2131689740;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689715;
    public static final int action_bar_title = 2131689714;
    public static final int action_button = 2131690183;
    public static final int action_clear = 2131692230;
    public static final int action_context_bar = 2131689746;
    public static final int action_divider = 2131691398;
    public static final int action_main = 2131692222;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689742;
    public static final int action_mode_bar_stub = 2131689741;
    public static final int action_mode_close_button = 2131689716;
    public static final int action_public_msg = 2131692220;
    public static final int action_service = 2131692223;
    public static final int action_ww = 2131692221;
    public static final int activity_chooser_view_content = 2131689717;
    public static final int activity_previewphoto_flagindicator = 2131690468;
    public static final int activity_previewphoto_txtindicator = 2131690469;
    public static final int activity_previewphoto_viewpager = 2131690467;
    public static final int afterRelease = 2131689635;
    public static final int agriculture_home_header_router_layout;
    public static final int agriculture_home_header_title;
    public static final int agriculture_home_weather_address_icon;
    public static final int agriculture_info_img;
    public static final int agriculture_weather_cell_img;
    public static final int agriculture_weather_cell_tv;
    public static final int alertTitle = 2131689726;
    public static final int always = 2131689622;
  }
  
  public static final class layout { 
    
    public static final int cun_agriculture_activity_main;
    
    public static final int cun_agriculture_fragment_community;
    
    public static final int cun_agriculture_fragment_home;
    
    public static final int cun_agriculture_fragment_information;
    
    public static final int cun_agriculture_fragment_method;
    
    public static final int cun_agriculture_fragment_product;
    
    public static final int cun_agriculture_hoder_weather_cell;
    
    public static final int cun_agriculture_holder_blank_separate;
    
    public static final int cun_agriculture_holder_information__post_photo_item;
    
    public static final int cun_agriculture_holder_information_detail_content_item;
    
    public static final int cun_agriculture_holder_information_detail_title;
    
    public static final int cun_agriculture_holder_information_img_item;
    
    public static final int cun_agriculture_holder_information_text_item;
    
    public static final int cun_agriculture_holder_information_vertical_scroll;
    
    public static final int cun_agriculture_holder_separate_dash;
    
    public static final int cun_agriculture_holder_weather;
    
    public static final int cun_agriculture_home_top_community;
    
    public static final int cun_agriculture_home_top_seller;
    
    public static final int cun_agriculture_info_detail_activity;
    
    public static final int cun_agriculture_post_gray_separate_item;
    
    public static final int cun_agriculture_product_category_header_open;
    
    public static final int cun_agriculture_product_categorys_header;
    
    public static final int cun_agriculture_product_list_header = 2130903249;
    
    public static final int cun_agriculture_recycler_view__holder_information;
    
    public static final int cun_agriculture_view_tab_trip;
  
    public static final int cun_media_activity_multiselect_folder = 2130903253;
    
    public static final int cun_media_activity_multiselect_folderdetail = 2130903254;
    
    public static final int cun_media_activity_previewphoto = 2130903255;
    
    public static final int cun_media_fragment_previewphoto = 2130903256; 
    
    public static final int cun_media_include_toolbar_elevation = 2130903257;
    
    public static final int cun_media_item_multiselect_folderdetailgrid = 2130903258;
    
    public static final int cun_media_item_multiselect_folderlist = 2130903259;
    
    public static final int cun_media_popup_selectphoto = 2130903260;
    
    public static final int cun_media_recycleview_empty = 2130903261;

    public static final int cun_uikit_datepicker_compat_view = 2130903262;

    public static final int cun_uikit_dialog_datepicker = 2130903263;

    public static final int cun_uikit_dialog_options = 2130903264;

    public static final int cun_uikit_dialog_options_item = 2130903265;

    public static final int cun_uikit_yearquarterpicker_view = 2130903266;

    public static final int abc_action_bar_title_item = 2130903047;
    
    public static final int abc_action_bar_up_container = 2130903048;
    
    public static final int abc_action_bar_view_list_nav_layout = 2130903049;
    
    public static final int abc_action_menu_item_layout = 2130903050;
    
    public static final int abc_action_menu_layout = 2130903051;
    
    public static final int abc_action_mode_bar = 2130903052;
    
    public static final int abc_action_mode_close_item_material = 2130903053;
    
    public static final int abc_activity_chooser_view = 2130903054;
    
    public static final int abc_activity_chooser_view_list_item = 2130903055;
    
    public static final int abc_alert_dialog_button_bar_material = 2130903056;
    
    public static final int abc_alert_dialog_material = 2130903057;
    
    public static final int abc_container_layout = 2130903058;
    
    public static final int abc_dialog_title_material = 2130903059;

    public static final int abc_expanded_menu_layout = 2130903060;

    public static final int abc_list_menu_item_checkbox = 2130903061;

    public static final int abc_list_menu_item_icon = 2130903062;

    public static final int abc_list_menu_item_layout = 2130903063;

    public static final int abc_list_menu_item_new_tag = 2130903064;

    public static final int abc_list_menu_item_radio = 2130903065;

    public static final int abc_list_menu_item_text_icon = 2130903066;

    public static final int abc_list_menu_item_tip = 2130903067;
    
    public static final int abc_list_menu_item_tip_nonum = 2130903068;

    public static final int abc_popup_menu_item_layout = 2130903069;

    public static final int abc_screen_content_include = 2130903070;

    public static final int abc_screen_simple = 2130903071;

    public static final int abc_screen_simple_overlay_action_mode = 2130903072;

    public static final int abc_screen_toolbar = 2130903073;

    public static final int abc_search_dropdown_item_icons_2line = 2130903074;

    public static final int abc_search_view = 2130903075;

    public static final int abc_select_dialog_material = 2130903076;

    public static final int activity_navigation_bar = 2130903091;

    public static final int ali_customer_dialog = 2130903104;

    public static final int ali_progress_dialog = 2130903105;

    public static final int banner_item = 2130903164;
    
    public static final int barrier_detail_main = 2130903165;

    public static final int base_view_error = 2130903169;

    public static final int connecterror_layout = 2130903220;

    public static final int design_bottom_sheet_dialog = 2130903268;

    public static final int design_layout_snackbar = 2130903269;

    public static final int design_layout_snackbar_include = 2130903270;

    public static final int design_layout_tab_icon = 2130903271;

    public static final int design_layout_tab_text = 2130903272;

    public static final int design_menu_item_action_area = 2130903273;

    public static final int design_navigation_item = 2130903274;

    public static final int design_navigation_item_header = 2130903275;

    public static final int design_navigation_item_separator = 2130903276;

    public static final int design_navigation_item_subheader = 2130903277;

    public static final int design_navigation_menu = 2130903278;

    public static final int design_navigation_menu_item = 2130903279;

    public static final int detention_result_listunit_layout = 2130903413;

    public static final int detention_result_view = 2130903414;

    public static final int dialog_container = 2130903417;

    public static final int dialog_item_single_text = 2130903418;

    public static final int dialog_single_wheel_select = 2130903420;

    public static final int empty_bg_layout = 2130903421;

    public static final int fragment_count_down_text = 2130903449;

    public static final int fragment_image_button = 2130903451;

    public static final int fragment_navigation_bar = 2130903455;

    public static final int fragment_text_title = 2130903458;

    public static final int gallary_viewpage = 2130903459;

    public static final int guide_mask_tip = 2130903461;

    public static final int image_preview = 2130903467;

    public static final int image_preview_item = 2130903468;

    public static final int item_cell = 2130903470;

    public static final int item_load_more = 2130903477;

    public static final int item_row = 2130903479;

    public static final int layout_community_images_post_item = 2130903513;

    public static final int layout_community_left_post_item = 2130903516;

    public static final int layout_community_popwindow = 2130903523;

    public static final int layout_community_text_post_item = 2130903544;

    public static final int layout_community_top_post_item = 2130903545;

    public static final int limit_11_view = 2130903571;
    public static final int limit_default_view = 2130903572;

    public static final int list_item_bundle_list = 2130903575;

    public static final int listview_footer = 2130903577;

    public static final int listview_header = 2130903578;

    public static final int loading_mask_layout = 2130903579;

    public static final int loading_mask_layout_transparent = 2130903580;

    public static final int mtopsdk_checkcode_validate = 2130903596;

    public static final int navigation_bar_icon = 2130903597;

    public static final int notification_media_action = 2130903599;
    public static final int notification_media_cancel_action = 2130903600;
    public static final int notification_template_big_media = 2130903601;
    public static final int notification_template_big_media_narrow = 2130903602;
    public static final int notification_template_lines = 2130903603;
    public static final int notification_template_media = 2130903604;
    public static final int notification_template_part_chronometer = 2130903605;
    public static final int notification_template_part_time = 2130903606;

    public static final int progress = 2130903662;

    public static final int sdl_datepicker = 2130903779;
    public static final int sdl_dialog = 2130903780;
    public static final int sdl_list_item = 2130903781;
    public static final int sdl_list_item_multichoice = 2130903782;
    public static final int sdl_list_item_singlechoice = 2130903783;
    public static final int sdl_progress = 2130903784;
    public static final int sdl_timepicker = 2130903785;

    public static final int search_layout_fragment = 2130903789;
    
    public static final int select_dialog_item_material = 2130903801;
    public static final int select_dialog_multichoice_material = 2130903802;
    public static final int select_dialog_singlechoice_material = 2130903803;

    public static final int separator = 2130903804;
    public static final int separator_deep = 2130903805;
    public static final int separator_light = 2130903806;
    public static final int separator_vertical = 2130903807;

    public static final int support_simple_spinner_dropdown_item = 2130903820;

    public static final int tb_copy_guide_dialog = 2130903845;
    public static final int tb_dialog_frame = 2130903846;
    public static final int tb_dialog_item = 2130903847;
    public static final int tb_dialog_list_item_single_choice = 2130903848;
    public static final int tb_dialog_list_item_single_choice_cancel_order = 2130903849;
    public static final int tb_dialog_progress = 2130903850;

    public static final int toast_image_text_tip = 2130903861;

    public static final int top_tip_panel = 2130903863;

    public static final int ui_no_content_tip = 2130903873;
    public static final int ui_separater_dashline = 2130903874;
    public static final int ui_separater_line = 2130903875;
    public static final int ui_view_banner = 2130903879;

    public static final int uik_album_cam = 2130903880;
    public static final int uik_album_catalog_item_layout = 2130903881;
    public static final int uik_album_item_layout = 2130903882;
    public static final int uik_album_photo_preview = 2130903883;
    public static final int uik_album_photo_preview_fragment = 2130903884;
    public static final int uik_album_pop_up_list = 2130903885;
    public static final int uik_album_preview_toolbar = 2130903886;
    public static final int uik_album_toolbar = 2130903887;
    public static final int uik_banner = 2130903888;
    public static final int uik_choice_divider = 2130903889;
    public static final int uik_circular_progress = 2130903890;
    public static final int uik_edit_multiple_choice = 2130903891;
    public static final int uik_error = 2130903892;
    public static final int uik_error_button = 2130903893;
    public static final int uik_grid_base_item = 2130903894;
    public static final int uik_image_save_choice = 2130903895;
    public static final int uik_image_save_dialog = 2130903896;
    public static final int uik_imageviewer_dialog = 2130903897;
    public static final int uik_list_base_item = 2130903898;
    public static final int uik_md_dialog_basic = 2130903899;
    public static final int uik_md_dialog_card = 2130903900;
    public static final int uik_md_dialog_custom = 2130903901;
    public static final int uik_md_dialog_list = 2130903902;
    public static final int uik_md_listitem = 2130903903;
    public static final int uik_md_listitem_multichoice = 2130903904;
    public static final int uik_md_listitem_singlechoice = 2130903905;
    public static final int uik_md_simplelist_item = 2130903906;
    public static final int uik_md_stub_actionbuttons = 2130903907;
    public static final int uik_md_stub_titleframe = 2130903908;
    public static final int uik_md_stub_titleframe_lesspadding = 2130903909;
    public static final int uik_toast = 2130903910;
    public static final int uik_zoom_page_item = 2130903911;

    public static final int view_pull_footer_crm = 2130903915;
    public static final int view_pull_footer_new = 2130903916;
    public static final int view_pull_head_crm = 2130903918;
    public static final int view_pull_head_new = 2130903919;

    public static final int view_text_title = 2130903920;

    public static final int wvfragementcontainer = 2130903930;

    static {
      cun_agriculture_activity_main = 2130903227;
      cun_agriculture_fragment_community = 2130903228;
      cun_agriculture_fragment_home = 2130903229;
      cun_agriculture_fragment_information = 2130903230;
      cun_agriculture_fragment_method = 2130903231;
      cun_agriculture_fragment_product = 2130903232;
      cun_agriculture_hoder_weather_cell = 2130903233;
      cun_agriculture_holder_blank_separate = 2130903234;
      cun_agriculture_holder_information__post_photo_item = 2130903235;
      cun_agriculture_holder_information_detail_content_item = 2130903236;
      cun_agriculture_holder_information_detail_title = 2130903237;
      cun_agriculture_holder_information_img_item = 2130903238;
      cun_agriculture_holder_information_text_item = 2130903239;
      cun_agriculture_holder_information_vertical_scroll = 2130903240;
      cun_agriculture_holder_separate_dash = 2130903241;
      cun_agriculture_holder_weather = 2130903242;
      cun_agriculture_home_top_community = 2130903243;
      cun_agriculture_home_top_seller = 2130903244;
      cun_agriculture_info_detail_activity = 2130903245;
      cun_agriculture_post_gray_separate_item = 2130903246;
      cun_agriculture_product_category_header_open = 2130903247;
      cun_agriculture_product_categorys_header = 2130903248;
      cun_agriculture_recycler_view__holder_information = 2130903250;
      cun_agriculture_view_tab_trip = 2130903251;
    }
  }
  public static final class string { 

    public static final int already_done;
    
    public static final int cun_agriculture_commodity_tab_title;

    public static final int cun_agriculture_empty_title;

    public static final int cun_agriculture_error_refresh;

    public static final int cun_agriculture_error_title;

    public static final int cun_agriculture_home_tab_title; 
    public static final int cun_agriculture_method_tab_title; 
    public static final int loading_finish;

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
    
    public static final int uik_image_load_error = 2131233737;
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
    
    public static final int uikit_search_text = 2131233754;
    public static final int unit_byte = 2131233756;
    public static final int unit_gibi_byte = 2131233757;
    
    public static final int unit_kilo_byte = 2131233758;
    public static final int unit_mega_byte = 2131233759;
    public static final int updata_lephone_text = 2131233763;
    
    public static final int updata_shakira_text = 2131233764;
    public static final int update_no_network = 2131233780;
    
    public static final int update_no_sdcard = 2131233781;
    public static final int update_no_sdcard_space = 2131233782;
    public static final int update_notification_downloading = 2131233785;
    public static final int update_notification_error = 2131233786;
    public static final int update_notification_fail = 2131233787;
    public static final int update_notification_finish = 2131233788;
    public static final int update_notification_start = 2131233789;
    public static final int useJinLiApnUriGetter = 2131233793;
    
    public static final int use_own_lauch_activity = 2131233794;
    public static final int usedticker_url = 2131230937;
    public static final int userTrackEnabled = 2131233795;
    public static final int userTrackLoadAssertLib = 2131233796;
    
    public static final int userTrackLogEnable = 2131233797;
    public static final int utdid_url = 2131230938;
    public static final int utdid_url_new_task = 2131233802;
    
    public static final int video_url = 2131233805;
    public static final int view_pull_footer_hint_normal = 2131231792;
    public static final int view_pull_footer_hint_ready = 2131231793;
    public static final int view_pull_footer_loaded_more = 2131231794;
    public static final int view_pull_footer_loading_more = 2131231795;
    public static final int view_pull_header_hint_loading1 = 2131233806;
    public static final int view_pull_header_hint_normal = 2131231797;
    public static final int view_pull_header_hint_ready1 = 2131233807;
    
    public static final int wangwang_h5_url = 2131230939;
    public static final int wangwang_to = 2131233808;
    public static final int wap_buy_url = 2131230940;
    public static final int weapp_url = 2131230941;
    
    public static final int webview_file_chooser_title = 2131233812;
    public static final int weitao_cookie_domain = 2131230942;
    public static final int wishlist_family_image_url = 2131233816;
    public static final int wishlist_myfamily_h5_url = 2131233817;
    public static final int ww_massage_url = 2131230943;
    public static final int ww_url = 2131230944;
    public static final int ww_url_keyword = 2131230945;
    public static final int wwwap_url_keyword = 2131230946;
    public static final int wx_download_url = 2131230947;
    public static final int zh_helper_url = 2131233842;

    static {
      already_done = 2131232007;
      cun_agriculture_commodity_tab_title = 2131232298;
      cun_agriculture_empty_title = 2131232300;
      cun_agriculture_error_refresh = 2131232301;
      cun_agriculture_error_title = 2131232302;
      cun_agriculture_home_tab_title = 2131232305;
      cun_agriculture_method_tab_title = 2131232306;
      loading_finish = 2131231318;
    }
    
  }
}
