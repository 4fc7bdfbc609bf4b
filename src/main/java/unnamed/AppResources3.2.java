package unnamed;

/**
 * Holds only nested classes of int constants. The class is final, so nothing can subclass it to
 * add or shadow IDs.
 */
public final class AppResources3 {

    /**
     * 样式 ID
     */
    public static final class StyleIds {
        /**
         * Every initialized entry is a compile-time constant, so javac copies the number into each
         * class that reads it. If a value here changes, every reader must be recompiled, or it
         * keeps using the old number.
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361835;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361836;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361837;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361838;
        /**
         * The numbers are not contiguous: 2131361838 is followed by 2131361840, and 2131361839 is
         * skipped. Never derive one ID by adding an offset to a neighbour.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361840;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361841;
        /**
         * Values jump here from 2131361841 to 2131362119. Adjacency in this listing says nothing
         * about how close two values are.
         */
        public static final int ShortcutPopupAnimation = 2131362119;
        public static final int TBDialog = 2131362121;
        public static final int TBDialog1 = 2131362122;
        public static final int TBDialog2 = 2131362123;
        public static final int TF_ActivityAnimation = 2131362124;
        public static final int TF_ActivityTheme = 2131362125;
        /**
         * From here through TextAppearance_AppCompat_Widget_TextView_SpinnerItem, the values rise
         * by exactly 1 per line. For example, 2131362131 + 1 = 2131362132 for Body1, and the run
         * ends at 2131362174. This is only how the current numbers fall, so code should not rely
         * on it.
         */
        public static final int TextAppearance_AppCompat = 2131362131;
        public static final int TextAppearance_AppCompat_Body1 = 2131362132;
        public static final int TextAppearance_AppCompat_Body2 = 2131362133;
        public static final int TextAppearance_AppCompat_Button = 2131362134;
        public static final int TextAppearance_AppCompat_Caption = 2131362135;
        public static final int TextAppearance_AppCompat_Display1 = 2131362136;
        public static final int TextAppearance_AppCompat_Display2 = 2131362137;
        public static final int TextAppearance_AppCompat_Display3 = 2131362138;
        public static final int TextAppearance_AppCompat_Display4 = 2131362139;
        public static final int TextAppearance_AppCompat_Headline = 2131362140;
        public static final int TextAppearance_AppCompat_Inverse = 2131362141;
        public static final int TextAppearance_AppCompat_Large = 2131362142;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131362143;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362144;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362145;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362146;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362147;
        public static final int TextAppearance_AppCompat_Medium = 2131362148;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362149;
        public static final int TextAppearance_AppCompat_Menu = 2131362150;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362151;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362152;
        public static final int TextAppearance_AppCompat_Small = 2131362153;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131362154;
        public static final int TextAppearance_AppCompat_Subhead = 2131362155;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362156;
        public static final int TextAppearance_AppCompat_Title = 2131362157;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131362158;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362159;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362160;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362161;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362162;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362163;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362164;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362165;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362166;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362167;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131362168;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362169;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362170;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362171;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362172;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131362173;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362174;
        /**
         * These five values (2131361823 to 2131361827) are lower than every entry above them. The
         * name order puts them here even though their numbers sort first.
         */
        public static final int TextAppearance_StatusBar_EventContent = 2131361823;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131361824;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361825;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131361826;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131361827;
        public static final int TextAppearance_TabPageIndicator = 2131362175;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362176;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362177;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362178;
        /**
         * TextView_4F_ListTitle is 2131362184, but this run skips to 2131362187 for
         * TextView_5D_ListTitle. The run also skips from 2131362194 to 2131362202 before
         * TextView_SectionText.
         */
        public static final int TextView_2D_ListTitle = 2131362182;
        public static final int TextView_3D_ListTitle = 2131362183;
        public static final int TextView_4F_ListTitle = 2131362184;
        public static final int TextView_5D_ListTitle = 2131362187;
        public static final int TextView_AreaTitle = 2131362189;
        public static final int TextView_BarTitle = 2131362190;
        public static final int TextView_CartPrice = 2131362191;
        public static final int TextView_HintText = 2131362192;
        public static final int TextView_JuPrice = 2131362193;
        public static final int TextView_NumberPriceDecimal = 2131362194;
        public static final int TextView_NumberPriceInteger = 2131362195;
        public static final int TextView_SectionText = 2131362202;
        public static final int TextView_SettingsItemAccessory = 2131362203;
        public static final int TextView_SettingsItemSubtitle = 2131362204;
        public static final int TextView_SettingsItemTitle = 2131362205;
        public static final int TextView_SettingsSectionTitle = 2131362206;
        public static final int TextView_SpinnerItem = 2131362207;
        public static final int TextView_SpinnerNormal = 2131362208;
        public static final int TextView_SubText1 = 2131362209;
        public static final int TextView_SubText2 = 2131362210;
        public static final int TextView_SubText2A = 2131362211;
        public static final int TextView_SubText2D = 2131362212;
        public static final int TextView_SubText3 = 2131362213;
        public static final int TextView_SubText3G = 2131362214;
        public static final int TextView_SubTitle = 2131362215;
        public static final int TextView_SubTitle2 = 2131362216;
        public static final int TextView_SubTitle3 = 2131362217;
        public static final int TextView_TabSubitle = 2131362218;
        public static final int TextView_TabSubitleD = 2131362219;
        public static final int TextView_TabTitleDisabled = 2131362220;
        public static final int TextView_TabTitleNormal = 2131362221;
        public static final int TextView_Title = 2131362222;
        public static final int TextView_Title1B = 2131362223;
        public static final int TextView_Title1C = 2131362224;
        public static final int TextView_Title1D = 2131362225;
        public static final int TextView_Title4C = 2131362226;
        public static final int TextView_Title5C = 2131362227;
        public static final int Theme = 2131362228;
        /**
         * ThemeOverlay_* sorts before Theme_* because 'O' has a lower character code than '_'. By
         * value it comes after them: 2131362276 follows Theme_ZoomLight at 2131362275.
         */
        public static final int ThemeOverlay_AppCompat = 2131362276;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131362277;
        public static final int ThemeOverlay_AppCompat_Dark = 2131362278;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362279;
        public static final int ThemeOverlay_AppCompat_Light = 2131362280;
        public static final int Theme_ActionModeOverlay = 2131362229;
        public static final int Theme_AppCompat = 2131362230;
        public static final int Theme_AppCompat_CompactMenu = 2131362231;
        public static final int Theme_AppCompat_Dialog = 2131362232;
        /**
         * DialogWhenLarge (2131362235) is listed before Dialog_Alert (2131362233) because 'W'
         * sorts before '_'. Here the listing order and the value order run opposite ways.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 2131362235;
        public static final int Theme_AppCompat_Dialog_Alert = 2131362233;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131362234;
        public static final int Theme_AppCompat_Light = 2131362236;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131362237;
        public static final int Theme_AppCompat_Light_Dialog = 2131362238;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362241;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362239;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362240;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131362242;
        public static final int Theme_AppCompat_Light_v14 = 2131362243;
        public static final int Theme_AppCompat_NoActionBar = 2131362244;
        public static final int Theme_Custom_Dialog = 2131362245;
        public static final int Theme_FloatingWindow = 2131362246;
        public static final int Theme_Homepage = 2131362247;
        public static final int Theme_LoadingProgress = 2131362248;
        public static final int Theme_NoBackground = 2131362249;
        public static final int Theme_NoBackgroundAndOverLayingActionBar = 2131362250;
        public static final int Theme_NoBackgroundAndTitle = 2131362251;
        public static final int Theme_NoBackgroundAndTitleWithHalfTranslucent = 2131362253;
        public static final int Theme_NoBackgroundAndTitleWithTranslucent = 2131362254;
        public static final int Theme_NoBackgroundAndTitleWithTranslucent_NoActionBar = 2131362255;
        public static final int Theme_NoBackgroundAndTitle_NoActionBar = 2131362252;
        public static final int Theme_NoBackgroundAndTitle_v14 = 2131362256;
        public static final int Theme_NoBackgroundNoOverLayingActionBar = 2131362257;
        public static final int Theme_NoTitleBar_FullScreen = 2131362258;
        public static final int Theme_Overlay = 2131362259;
        public static final int Theme_PageIndicatorDefaults = 2131362260;
        public static final int Theme_Router = 2131362261;
        public static final int Theme_Router_Overlay = 2131362262;
        public static final int Theme_Router_Overlay_Fullscreen = 2131362263;
        public static final int Theme_Transparent = 2131362273;
        public static final int Theme_Welcome = 2131362274;
        public static final int Theme_ZoomLight = 2131362275;
        public static final int TitleBar = 2131362281;
        public static final int Transparent = 2131362282;
        public static final int Transparent_appcompat = 2131362283;
        public static final int UIKit_Button_Normal = 2131362284;
        public static final int UIKit_EditText_Normal = 2131362285;
        public static final int VoiceDialogAnimation = 2131362286;
        public static final int Widget = 2131362288;
        public static final int Widget_AppCompat_ActionBar = 2131362289;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131362290;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131362291;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131362292;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131362293;
        public static final int Widget_AppCompat_ActionButton = 2131362294;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362295;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131362296;
        public static final int Widget_AppCompat_ActionMode = 2131362297;
        public static final int Widget_AppCompat_ActivityChooserView = 2131362298;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131362299;
        public static final int Widget_AppCompat_Button = 2131362300;
        /**
         * ButtonBar (2131362306) sorts ahead of Button_Borderless (2131362301) for the same
         * reason: 'B' comes before '_'. The values of the Button_* group therefore sit between
         * Widget_AppCompat_Button and this line.
         */
        public static final int Widget_AppCompat_ButtonBar = 2131362306;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362307;
        public static final int Widget_AppCompat_Button_Borderless = 2131362301;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362302;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362303;
        public static final int Widget_AppCompat_Button_Colored = 2131362304;
        public static final int Widget_AppCompat_Button_Small = 2131362305;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362308;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362309;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131362310;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131362311;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362312;
        public static final int Widget_AppCompat_EditText = 2131362313;
        public static final int Widget_AppCompat_ImageButton = 2131362314;
        public static final int Widget_AppCompat_Light_ActionBar = 2131362315;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362316;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362317;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362318;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362319;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362320;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362321;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362322;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362323;
        public static final int Widget_AppCompat_Light_ActionButton = 2131362324;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362325;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362326;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362327;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362328;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362329;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362330;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362331;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362332;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131362333;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362334;
        public static final int Widget_AppCompat_Light_SearchView = 2131362335;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362336;
        public static final int Widget_AppCompat_ListPopupWindow = 2131362337;
        public static final int Widget_AppCompat_ListView = 2131362338;
        public static final int Widget_AppCompat_ListView_DropDown = 2131362339;
        public static final int Widget_AppCompat_ListView_Menu = 2131362340;
        public static final int Widget_AppCompat_PopupMenu = 2131362341;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362342;
        public static final int Widget_AppCompat_PopupWindow = 2131362343;
        public static final int Widget_AppCompat_ProgressBar = 2131362344;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362345;
        public static final int Widget_AppCompat_RatingBar = 2131362346;
        public static final int Widget_AppCompat_SearchView = 2131362347;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131362348;
        public static final int Widget_AppCompat_SeekBar = 2131362349;
        public static final int Widget_AppCompat_Spinner = 2131362350;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131362351;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362352;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131362353;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362354;
        public static final int Widget_AppCompat_Toolbar = 2131362355;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362356;
        public static final int Widget_GifMoviewView = 2131362357;
        public static final int Widget_IconPageIndicator = 2131362358;
        public static final int Widget_TabPageIndicator = 2131362359;
        /**
         * Uppercase letters sort before lowercase, so this name follows Widget_TabPageIndicator.
         * For the same reason, every name starting with a lowercase letter comes after all the
         * capitalized ones, beginning with aliSeparatorLine.
         */
        public static final int Widget_circelPageIndicator = 2131362360;
        public static final int aliSeparatorLine = 2131362361;
        public static final int ali_exittext_normal = 2131362362;
        public static final int ali_exittext_normal_login = 2131362363;
        public static final int ali_info_dialog_button = 2131362364;
        public static final int ali_login_page_button = 2131362365;
        public static final int ali_login_page_button_lighter = 2131362366;
        public static final int ali_orange_btn_background = 2131362367;
        public static final int ali_text_view_tip = 2131362368;
        public static final int alitoolLeftButton = 2131362369;
        public static final int alitoolRightbutton = 2131362370;
        public static final int alitoolbar = 2131362371;
        public static final int alitoolbarTitle = 2131362372;
        public static final int atm_chatting_input_panel_image_button = 2131362373;
        public static final int atm_chatting_input_panel_image_frame = 2131362374;
        public static final int atm_tab_item = 2131362375;
        public static final int atm_trade_focus_table_key = 2131362376;
        public static final int atm_trade_focus_table_value = 2131362377;
        public static final int atm_tribe_profile_bulletin = 2131362378;
        public static final int atm_tribe_profile_text = 2131362379;
        public static final int background = 2131362380;
        public static final int base_fill = 2131362381;
        public static final int base_fill_wrap = 2131362382;
        public static final int base_wrap = 2131362383;
        public static final int base_wrap_fill = 2131362384;
        /**
         * The value jumps here from 2131362384 to 2131362400. Look up bottom_status_bar by name,
         * not by counting from base_wrap_fill.
         */
        public static final int bottom_status_bar = 2131362400;
        public static final int cent_secant = 2131362401;
        public static final int cent_secant_gray = 2131362402;
        public static final int cent_secant_red = 2131362403;
        public static final int cent_secant_vertical = 2131362404;
        public static final int chatTitle = 2131362405;
        public static final int chat_content_date_style = 2131362406;
        public static final int chat_content_layout_style = 2131362407;
        public static final int chat_content_right_date_style = 2131362408;
        public static final int chat_layout_style = 2131362409;
        public static final int chat_text_date_style = 2131362410;
        public static final int chat_text_name_style = 2131362411;
        public static final int chatting_detail_chat_expand_style = 2131362412;
        public static final int chatting_detail_chat_send_style = 2131362413;
        public static final int chatting_detail_fast_reply_style = 2131362414;
        public static final int chatting_detail_input_text_style = 2131362415;
        public static final int chatting_detail_radio_button_style = 2131362416;
        public static final int chatting_detail_show_time_style = 2131362417;
        public static final int chatting_detail_title_ok_style = 2131362418;
        public static final int column_first_grade_style = 2131362420;
        public static final int column_first_grade_with_click_style = 2131362421;
        public static final int column_second_grade_style = 2131362422;
        public static final int column_second_grade_with_click_style = 2131362423;
        public static final int column_third_grade_style = 2131362424;
        public static final int column_third_grade_with_click_style = 2131362425;
        public static final int common_head_view_style = 2131362426;
        public static final int common_text_shadow_black_offset_0_2_75_down = 2131362427;
        public static final int common_text_shadow_white_offset_0_2_75_down = 2131362428;
        public static final int common_top_grade_style = 2131362429;
        public static final int count_down_text = 2131362430;
        public static final int count_down_text_separator = 2131362431;
        public static final int dark_grey = 2131362432;
        public static final int dark_grey_bold = 2131362433;
        /**
         * dialog (2131362438) and dialog2 (2131362439) are consecutive, but that does not make the
         * numbers a sequence to extend.
         */
        public static final int dialog = 2131362438;
        public static final int dialog2 = 2131362439;
        public static final int dialog3;
        public static final int enquiry_command_button = 2131362441;
        public static final int enquiry_quick_short_button = 2131362442;
        public static final int enquiry_send_button = 2131362443;
        public static final int footbar = 2131362444;
        public static final int french_grey = 2131362445;
        public static final int image_button_text = 2131362447;
        public static final int information_image_content = 2131362448;
        public static final int information_text_content = 2131362449;
        /**
         * The value jumps from 2131362449 to 2131362456 between information_text_content and this
         * entry.
         */
        public static final int large_head_view_style = 2131362456;
        public static final int list_content_text = 2131362457;
        public static final int loading_progressbar = 2131362458;
        public static final int loginAnimation = 2131362459;
        public static final int loginEditText = 2131362460;
        public static final int loginMargin = 2131362461;
        public static final int loginTextview = 2131362462;
        public static final int login_dialog = 2131362464;
        public static final int main_head_title = 2131362466;
        public static final int main_menu_text = 2131362467;
        public static final int menuAnimation = 2131362470;
        public static final int msg_icon = 2131362474;
        public static final int mtopsdk_checkcode_bg = 2131362475;
        public static final int mtopsdk_checkcode_button_style = 2131362476;
        public static final int mtopsdk_checkcode_mainButtonStyle = 2131362477;
        public static final int normal_edittext = 2131362478;
        public static final int orange = 2131362479;
        public static final int pale_blue = 2131362480;
        public static final int pale_blue_small = 2131362481;
        public static final int popup_menu = 2131362482;
        public static final int popup_state = 2131362483;
        public static final int profile_content_text_style = 2131362484;
        public static final int profile_content_text_style_ex = 2131362485;
        public static final int profile_title_text_style = 2131362486;
        /**
         * red is 2131362491, while pale_blue_small and popup_* end at 2131362486 after
         * profile_title_text_style. The gap before this line is 2131362487 to 2131362490.
         */
        public static final int red = 2131362491;
        public static final int rfq_item_table_key = 2131362493;
        public static final int rfq_item_table_value = 2131362494;
        public static final int rfq_quote_detail_inputting_label = 2131362495;
        public static final int rfq_quote_error_tip = 2131362496;
        public static final int rfq_quote_line_margin = 2131362497;
        public static final int rfq_quote_normal_input = 2131362498;
        public static final int rfq_quote_normal_input_no_border = 2131362499;
        public static final int rfq_quote_normal_no_border = 2131362500;
        public static final int rfq_quote_normal_no_border_with_right_arrow = 2131362501;
        public static final int rfq_quote_normal_tip = 2131362502;
        public static final int rfq_quote_preview_info = 2131362503;
        public static final int rfq_quote_preview_table_info = 2131362504;
        public static final int rfq_quote_preview_table_row = 2131362505;
        /**
         * This is the last entry by name and also the highest value shown, 2131362506. A new name
         * that sorts earlier still belongs at its alphabetical position, whatever number it gets.
         */
        public static final int rfq_quote_table_row = 2131362506;
    }
}
