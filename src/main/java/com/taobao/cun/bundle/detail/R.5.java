package com.taobao.cun.bundle.detail;

public final class R {

	
    public static final class dimen {

        public static final int abc_dialog_fixed_width_major=0x7f070009;

        public static final int abc_dialog_fixed_width_minor=0x7f07000a;

        public static final int abc_dialog_list_padding_vertical_material=0x7f070050;

        public static final int abc_dialog_min_width_major=0x7f07000b;

        public static final int abc_dialog_min_width_minor=0x7f07000c;

        public static final int abc_dialog_padding_material=0x7f070051;

        public static final int abc_dialog_padding_top_material=0x7f070052;

        public static final int abc_disabled_alpha_material_dark=0x7f070053;

        public static final int abc_disabled_alpha_material_light=0x7f070054;

        public static final int abc_dropdown_min_width=0x7f070055;

        public static final int abc_dropdownitem_icon_width=0x7f070056;

        public static final int abc_dropdownitem_text_padding_left=0x7f070057;

        public static final int abc_dropdownitem_text_padding_right=0x7f070058;

        public static final int abc_edit_text_inset_bottom_material=0x7f070059;

        public static final int abc_edit_text_inset_horizontal_material=0x7f07005a;

        public static final int abc_edit_text_inset_top_material=0x7f07005b;

        public static final int abc_floating_window_z=0x7f07005c;

        public static final int abc_list_item_padding_horizontal_material=0x7f07005d;

        public static final int abc_over_flow_tip_height=0x7f07005e;

        public static final int abc_over_flow_tip_width=0x7f07005f;

        public static final int abc_panel_menu_list_width=0x7f070060;

        public static final int abc_search_view_preferred_width=0x7f070061;

        public static final int abc_search_view_text_min_width=0x7f07000d;

        public static final int abc_seekbar_track_background_height_material=0x7f070062;

        public static final int abc_seekbar_track_progress_height_material=0x7f070063;

        public static final int abc_select_dialog_padding_start_material=0x7f070064;

        public static final int abc_switch_padding=0x7f07001a;

        public static final int abc_text_size_body_1_material=0x7f070065;

        public static final int abc_text_size_body_2_material=0x7f070066;

        public static final int abc_text_size_button_material=0x7f070067;

        public static final int abc_text_size_caption_material=0x7f070068;

        public static final int abc_text_size_display_1_material=0x7f070069;

        public static final int abc_text_size_display_2_material=0x7f07006a;

        public static final int abc_text_size_display_3_material=0x7f07006b;

        public static final int abc_text_size_display_4_material=0x7f07006c;

        public static final int abc_text_size_headline_material=0x7f07006d;

        public static final int abc_text_size_large_material=0x7f07006e;

        public static final int abc_text_size_medium_material=0x7f07006f;

        public static final int abc_text_size_menu_material=0x7f070070;

        public static final int abc_text_size_small_material=0x7f070071;

        public static final int abc_text_size_subhead_material=0x7f070072;

        public static final int abc_text_size_subtitle_material_toolbar=0x7f070004;

        public static final int abc_text_size_title_material=0x7f070073;

        public static final int abc_text_size_title_material_toolbar=0x7f070005;

        public static final int action_dot_num_bg_radius=0x7f070076;

        public static final int action_dot_num_line_width=0x7f070077;

        public static final int action_dot_num_margin_right=0x7f070078;

        public static final int action_dot_num_margin_top=0x7f070079;

        public static final int action_dot_num_radius=0x7f07007a;

        public static final int action_dot_only_margin_top=0x7f07007b;

        public static final int action_dot_only_radius=0x7f07007c;

        public static final int action_icon_padding=0x7f07007d;

        public static final int action_icon_size=0x7f07007e;

        public static final int action_num_size=0x7f07007f;

        public static final int action_three_num_width=0x7f070080;

        public static final int action_two_num_width=0x7f070081;

        public static final int activity_title_height=0x7f070083;

        public static final int agent_search_result_icon=0x7f070089;

        public static final int biz_detail_big_padding=0x7f07009c;

        public static final int biz_detail_normal_padding=0x7f07009d;

        public static final int bs_grid_bottom_padding=0x7f07009f;

        public static final int bs_grid_left_padding=0x7f0700a0;

        public static final int bs_grid_right_padding=0x7f0700a1;

        public static final int bs_grid_top_padding=0x7f0700a2;

        public static final int button_font_size=0x7f0700a5;

        public static final int cardview_compat_inset_shadow=0x7f0700a9;

        public static final int cardview_default_elevation=0x7f0700aa;

        public static final int cardview_default_radius=0x7f0700ab;

        public static final int community_post_list_item_content=0x7f0700d3;

        public static final int community_post_list_item_content_common=0x7f0700d4;

        public static final int community_post_list_item_title=0x7f0700d5;

        public static final int community_post_list_item_title_common=0x7f0700d6;

        public static final int cun_media_fragment_previewphoto_progress_height=0x7f0700de;

        public static final int cun_media_fragment_previewphoto_progress_with=0x7f0700df;

        public static final int cun_uikit_actionbar_height=0x7f0700e0;

        public static final int cun_uikit_actionbar_subtitle_size=0x7f0700e1;

        public static final int cun_uikit_actionbar_title_size=0x7f0700e2;

        public static final int cun_uikit_divider_height=0x7f0700e3;

        public static final int cun_uikit_radius_small=0x7f0700e4;

        public static final int cun_uikit_status_bar_height=0x7f07001d;

        public static final int cun_uikit_toolbar_elevation=0x7f0700e5;

        public static final int default_circle_indicator_radius=0x7f0700e9;

        public static final int default_circle_indicator_stroke_width=0x7f0700ea;

        public static final int default_line_indicator_gap_width=0x7f0700eb;

        public static final int default_line_indicator_line_width=0x7f0700ec;

        public static final int default_line_indicator_stroke_width=0x7f0700ed;

        public static final int default_title_indicator_clip_padding=0x7f0700ef;

        public static final int default_title_indicator_footer_indicator_height=0x7f0700f0;

        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0700f1;

        public static final int default_title_indicator_footer_line_height=0x7f0700f2;

        public static final int default_title_indicator_footer_padding=0x7f0700f3;

        public static final int default_title_indicator_text_size=0x7f0700f4;

        public static final int default_title_indicator_title_padding=0x7f0700f5;

        public static final int default_title_indicator_top_padding=0x7f0700f6;

        public static final int design_appbar_elevation=0x7f0700f7;

        public static final int design_bottom_sheet_modal_elevation=0x7f0700f8;

        public static final int design_bottom_sheet_modal_peek_height=0x7f0700f9;

        public static final int design_fab_border_width=0x7f0700fa;

        public static final int design_fab_elevation=0x7f0700fb;

        public static final int design_fab_image_size=0x7f0700fc;

        public static final int design_fab_size_mini=0x7f0700fd;

        public static final int design_fab_size_normal=0x7f0700fe;

        public static final int design_fab_translation_z_pressed=0x7f0700ff;

        public static final int design_navigation_elevation=0x7f070100;

        public static final int design_navigation_icon_padding=0x7f070101;

        public static final int design_navigation_icon_size=0x7f070102;

        public static final int design_navigation_max_width=0x7f070012;

        public static final int design_navigation_padding_bottom=0x7f070103;

        public static final int design_navigation_separator_vertical_padding=0x7f070104;

        public static final int design_snackbar_action_inline_max_width=0x7f070013;

        public static final int design_snackbar_background_corner_radius=0x7f070014;

        public static final int design_snackbar_elevation=0x7f070105;

        public static final int design_snackbar_extra_spacing_horizontal=0x7f070015;

        public static final int design_snackbar_max_width=0x7f070016;

        public static final int design_snackbar_min_width=0x7f070017;

        public static final int design_snackbar_padding_horizontal=0x7f070106;

        public static final int design_snackbar_padding_vertical=0x7f070107;

        public static final int design_snackbar_padding_vertical_2lines=0x7f070018;

        public static final int design_snackbar_text_size=0x7f070108;

        public static final int design_tab_max_width=0x7f070109;

        public static final int design_tab_scrollable_min_width=0x7f070019;

        public static final int design_tab_text_size=0x7f07010a;

        public static final int design_tab_text_size_2line=0x7f07010b;

        public static final int detail_ask_padding_bottom=0x7f07010c;

        public static final int detail_ask_padding_left=0x7f07010d;

        public static final int detail_ask_padding_right=0x7f07010e;

        public static final int detail_ask_padding_top=0x7f07010f;

        public static final int detail_bottom_bar_height=0x7f070110;

        public static final int detail_bottom_bar_hint_height=0x7f070111;

        public static final int detail_comment_addtional_textsize=0x7f070112;

        public static final int detail_comment_contenttext_size=0x7f070113;

        public static final int detail_comment_explain_textsize=0x7f070114;

        public static final int detail_comment_headimg_bg_size=0x7f070115;

        public static final int detail_comment_headimg_size=0x7f070116;

        public static final int detail_comment_image_height=0x7f070117;

        public static final int detail_comment_images_height=0x7f070118;

        public static final int detail_comment_nicktext_size=0x7f070119;

        public static final int detail_comment_sku_textsize=0x7f07011a;

        public static final int detail_d10=0x7f07011b;

        public static final int detail_d12=0x7f07011c;

        public static final int detail_d14=0x7f07011d;

        public static final int detail_d15=0x7f07011e;

        public static final int detail_d16=0x7f07011f;

        public static final int detail_d18=0x7f070120;

        public static final int detail_d2=0x7f070121;

        public static final int detail_d20=0x7f070122;

        public static final int detail_d21=0x7f070123;

        public static final int detail_d24=0x7f070124;

        public static final int detail_d3=0x7f070125;

        public static final int detail_d30=0x7f070126;

        public static final int detail_d32=0x7f070127;

        public static final int detail_d34=0x7f070128;

        public static final int detail_d4=0x7f070129;

        public static final int detail_d42=0x7f07012a;

        public static final int detail_d5=0x7f07012b;

        public static final int detail_d50=0x7f07012c;

        public static final int detail_d6=0x7f07012d;

        public static final int detail_d7=0x7f07012e;

        public static final int detail_d8=0x7f07012f;

        public static final int detail_d9=0x7f070130;

        public static final int detail_desc_goodsmatching_itempicwidth=0x7f070131;

        public static final int detail_desc_picwithtitle_picwidth=0x7f070132;

        public static final int detail_extra_price_text_size=0x7f070133;

        public static final int detail_f10_dp=0x7f070134;

        public static final int detail_f11_dp=0x7f070135;

        public static final int detail_f12_dp=0x7f070136;

        public static final int detail_f13_dp=0x7f070137;

        public static final int detail_f14_dp=0x7f070138;

        public static final int detail_f15_dp=0x7f070139;

        public static final int detail_f16_dp=0x7f07013a;

        public static final int detail_f17_dp=0x7f07013b;

        public static final int detail_f18_dp=0x7f07013c;

        public static final int detail_f20_dp=0x7f07013d;

        public static final int detail_f24_dp=0x7f07013e;

        public static final int detail_f28_dp=0x7f07013f;

        public static final int detail_f9_dp=0x7f070140;

        public static final int detail_filter_btn_height=0x7f070141;

        public static final int detail_filter_btn_textsize=0x7f070142;

        public static final int detail_filter_btn_width=0x7f070143;

        public static final int detail_line_spacing=0x7f070144;

        public static final int detail_list_item_height=0x7f070145;

        public static final int detail_main_price_text_size_big=0x7f070146;

        public static final int detail_main_price_text_size_normal=0x7f070147;

        public static final int detail_mini_minilist_meeting_height;

        public static final int detail_mini_minilist_meeting_width;

        public static final int detail_mini_minilist_pic_width;

        public static final int detail_mini_minilist_pic_width2=0x7f07014b;

        public static final int detail_mini_minilist_width=0x7f07014c;

        public static final int detail_pcdetailbtn_height=0x7f07014d;

        public static final int detail_pcdetailbtn_textsize=0x7f07014e;

        public static final int detail_recommendation_price_textsize=0x7f07014f;

        public static final int detail_recommendation_sold_textsize=0x7f070150;

        public static final int detail_recommendation_title_textsize=0x7f070151;

        public static final int detail_seckill_answer_wh=0x7f070152;

        public static final int detail_sub_price_text_size_normal=0x7f070153;

        public static final int detail_sub_price_text_size_small=0x7f070154;

        public static final int detail_tab_text_size=0x7f070155;

        public static final int disabled_alpha_material_dark=0x7f070160;

        public static final int disabled_alpha_material_light=0x7f070161;

        public static final int filter_menu_height=0x7f07016a;

        public static final int grid_1=0x7f070177;

        public static final int grid_10=0x7f070178;

        public static final int grid_11=0x7f070179;

        public static final int grid_12=0x7f07017a;

        public static final int grid_13=0x7f07017b;

        public static final int grid_14=0x7f07017c;

        public static final int grid_15=0x7f07017d;

        public static final int grid_16=0x7f07017e;

        public static final int grid_17=0x7f07017f;

        public static final int grid_18=0x7f070180;

        public static final int grid_2=0x7f070181;

        public static final int grid_20=0x7f070182;

        public static final int grid_26=0x7f070183;

        public static final int grid_27=0x7f070184;

        public static final int grid_28=0x7f070185;

        public static final int grid_3=0x7f070186;

        public static final int grid_4=0x7f070187;

        public static final int grid_43=0x7f070188;

        public static final int grid_44=0x7f070189;

        public static final int grid_45=0x7f07018a;

        public static final int grid_46=0x7f07018b;

        public static final int grid_5=0x7f07018c;

        public static final int grid_55=0x7f07018d;

        public static final int grid_57=0x7f07018e;

        public static final int grid_58=0x7f07018f;

        public static final int grid_6=0x7f070190;

        public static final int grid_7=0x7f070191;

        public static final int grid_8=0x7f070192;

        public static final int grid_9=0x7f070193;

        public static final int grid_90=0x7f070194;

        public static final int header_footer_left_right_padding=0x7f070199;

        public static final int header_footer_top_bottom_padding=0x7f07019a;

        public static final int highlight_alpha_material_colored=0x7f07019b;

        public static final int highlight_alpha_material_dark=0x7f07019c;

        public static final int highlight_alpha_material_light=0x7f07019d;

        public static final int indicator_corner_radius=0x7f0701a0;

        public static final int indicator_internal_padding=0x7f0701a1;

        public static final int indicator_right_padding=0x7f0701a2;

        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0701a8;

        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0701a9;

        public static final int item_touch_helper_swipe_escape_velocity=0x7f0701aa;

        public static final int list_menu_num_label_width=0x7f0701c1;

        public static final int main_tab_height=0x7f0701c7;

        public static final int menu_backgroud_padding=0x7f0701e1;

        public static final int menu_item_bottom_margin=0x7f0701e2;

        public static final int menu_item_height=0x7f0701e3;

        public static final int menu_item_menu_text_size=0x7f0701e4;

        public static final int menu_item_tip_padding_right=0x7f0701e5;

        public static final int menu_item_tip_padding_top=0x7f0701e6;

        public static final int menu_item_tip_text_size=0x7f0701e7;

        public static final int notification_large_icon_height=0x7f070218;

        public static final int notification_large_icon_width=0x7f070219;

        public static final int notification_subtext_size=0x7f07021a;

        public static final int page_margin_width=0x7f070238;

        public static final int recomment_iteminfo_area_height=0x7f07025e;

        public static final int recomment_iteminfo_reason_height=0x7f07025f;

        public static final int recomment_iteminfo_reason_pic_height=0x7f070260;

        public static final int recomment_pictitle_pic_height=0x7f070261;

        public static final int taodetail_action_bar_height;

        public static final int taodetail_action_bar_iconfont_size=0x7f07028e;

        public static final int taodetail_action_bar_image_height=0x7f07000e;

        public static final int taodetail_action_bar_popup_menu_item_height=0x7f07028f;

        public static final int taodetail_action_bar_popup_menu_width=0x7f070290;

        public static final int taodetail_action_bar_text_size=0x7f070291;

        public static final int taodetail_core_external_circular_progress_marginbottom=0x7f070292;

        public static final int taodetail_core_external_circular_progress_margintop=0x7f070293;

        public static final int taodetail_core_external_circular_progress_ringsize=0x7f070294;

        public static final int taodetail_core_external_circular_progress_ringwidth=0x7f070295;

        public static final int taodetail_core_external_circular_progress_textsize=0x7f070296;

        public static final int taodetail_core_external_loading_mask_size=0x7f070297;

        public static final int taodetail_external_circular_progress_marginbottom=0x7f070298;

        public static final int taodetail_external_circular_progress_margintop=0x7f070299;

        public static final int taodetail_external_circular_progress_ringsize=0x7f07029a;

        public static final int taodetail_external_circular_progress_ringwidth=0x7f07029b;

        public static final int taodetail_external_circular_progress_textsize=0x7f07029c;

        public static final int taodetail_loading_mask_size=0x7f07029d;

        public static final int taodetail_main_view_horizontal_margin=0x7f07029e;

        public static final int taodetail_main_view_vertical_margin=0x7f07029f;

        public static final int taodetail_progress_font_size=0x7f0702a0;

        public static final int taodetail_sku_view_horizontal_margin=0x7f0702a1;

        public static final int taosku_hot_cart_font_size=0x7f0702a2;

        public static final int taosku_loading_mask_size=0x7f0702a3;

        public static final int taosku_normal_cart_font_size=0x7f0702a4;

        public static final int taosku_progress_font_size=0x7f0702a5;

        public static final int taosku_sku_view_horizontal_margin=0x7f0702a6;

        public static final int textandiconmargin=0x7f0702aa;

        public static final int tm_detail_margin_one=0x7f0702b3;

        public static final int uik_AlbumBottomBarHeight=0x7f0702b5;

        public static final int uik_AlbumBottomBarPaddingHorizontal=0x7f0702b6;

        public static final int uik_choice_height=0x7f0702b7;

        public static final int uik_choice_padding=0x7f0702b8;

        public static final int uik_choice_text_size=0x7f0702b9;

        public static final int uik_choice_width=0x7f0702ba;

        public static final int uik_divider_height=0x7f0702bb;

        public static final int uik_errorButtonHeight=0x7f0702bc;

        public static final int uik_errorButtonMargin=0x7f0702bd;

        public static final int uik_errorButtonRadius=0x7f0702be;

        public static final int uik_errorButtonStroke=0x7f0702bf;

        public static final int uik_errorButtonTextSize=0x7f0702c0;

        public static final int uik_errorButtonWidth=0x7f0702c1;

        public static final int uik_errorIconFontSize=0x7f0702c2;

        public static final int uik_errorIconMarginBottom=0x7f0702c3;

        public static final int uik_errorIconMarginTop=0x7f0702c4;

        public static final int uik_errorIconSize=0x7f0702c5;

        public static final int uik_errorSubTitleHeight=0x7f0702c6;

        public static final int uik_errorSubTitleSzie=0x7f0702c7;

        public static final int uik_errorTextMarginBottom=0x7f0702c8;

        public static final int uik_errorTitleHeight=0x7f0702c9;

        public static final int uik_errorTitleSize=0x7f0702ca;

        public static final int uik_mdActionCornerRadius=0x7f0702cb;

        public static final int uik_mdBgCornerRadius=0x7f0702cc;

        public static final int uik_mdBttonFrameVerticalPadding=0x7f0702cd;

        public static final int uik_mdButtonHeight=0x7f0702ce;

        public static final int uik_mdButtonInsetHorizontal=0x7f0702cf;

        public static final int uik_mdButtonInsetVertical=0x7f0702d0;

        public static final int uik_mdButtonMinWidth=0x7f0702d1;

        public static final int uik_mdButtonPaddingFrameSide=0x7f0702d2;

        public static final int uik_mdButtonPaddingHorizontal=0x7f0702d3;

        public static final int uik_mdButtonPaddingHorizontalInternalexternal=0x7f0702d4;

        public static final int uik_mdButtonPaddingVertical=0x7f0702d5;

        public static final int uik_mdButtonTextPaddingHorizontal=0x7f0702d6;

        public static final int uik_mdButtonTextSize=0x7f0702d7;

        public static final int uik_mdContentPaddingBottom=0x7f0702d8;

        public static final int uik_mdContentPaddingTop=0x7f0702d9;

        public static final int uik_mdContentTextSize=0x7f0702da;

        public static final int uik_mdDialogFrameMargin=0x7f0702db;

        public static final int uik_mdDividerHeight=0x7f0702dc;

        public static final int uik_mdIconMargin=0x7f0702dd;

        public static final int uik_mdIconMaxSize=0x7f0702de;

        public static final int uik_mdListItemControlMargin=0x7f0702df;

        public static final int uik_mdListItemHeight=0x7f0702e0;

        public static final int uik_mdListItemMarginLeft=0x7f0702e1;

        public static final int uik_mdListItemTextSize=0x7f0702e2;

        public static final int uik_mdListItemVerticalMargin=0x7f0702e3;

        public static final int uik_mdListItemVerticalMarginChoice=0x7f0702e4;

        public static final int uik_mdMaxBoundedHeight=0x7f0702e5;

        public static final int uik_mdMaxCardHeight=0x7f0702e6;

        public static final int uik_mdMaxCardWidth=0x7f0702e7;

        public static final int uik_mdNeutralButtonMargin=0x7f0702e8;

        public static final int uik_mdSimpleItemHeight=0x7f0702e9;

        public static final int uik_mdSimpleListIcon=0x7f0702ea;

        public static final int uik_mdSimpleListIconMargin=0x7f0702eb;

        public static final int uik_mdSimpleListTextSize=0x7f0702ec;

        public static final int uik_mdTitleFrameMarginBottom=0x7f0702ed;

        public static final int uik_mdTitleFrameMarginBottomLess=0x7f0702ee;

        public static final int uik_mdTitleTextSize=0x7f0702ef;

        public static final int uik_mdTitleVerticalPadding=0x7f0702f0;

        public static final int uik_progressBarMarginBottom=0x7f0702f1;

        public static final int uik_progressBarMarginTop=0x7f0702f2;

        public static final int uik_progressSize=0x7f0702f3;

        public static final int uik_progressTextSize=0x7f0702f4;

        public static final int uik_progress_light_height=0x7f0702f5;

        public static final int uik_progress_light_width=0x7f0702f6;

        public static final int uik_ringSize=0x7f0702f7;

        public static final int uik_ringWidth=0x7f0702f8;

        public static final int uik_spacing_1=0x7f0702f9;

        public static final int uik_spacing_2=0x7f0702fa;

        public static final int uik_spacing_3=0x7f0702fb;

        public static final int uik_spacing_4=0x7f0702fc;
    }

}
