package com.taobao.cun.bundle.foundation.media;

public final class R {
    public static final class style {
        public static final int ActionBarStyle = 0x7F0A0033;

        public static final int ActionBarSubTitleStyle = 0x7F0A0034;

        public static final int ActionBarTitleStyle = 0x7F0A0035;

        public static final int AlertDialog_AppCompat = 0x7F0A0090;

        public static final int AlertDialog_AppCompat_Light = 0x7F0A0091;

        public static final int Animation_AppCompat_Dialog = 0x7F0A0099;

        public static final int Animation_AppCompat_DropDownUp = 0x7F0A009A;

        public static final int Animation_Design_BottomSheetDialog = 0x7F0A009B;

        public static final int Base_AlertDialog_AppCompat = 0x7F0A00A0;

        public static final int Base_AlertDialog_AppCompat_Light = 0x7F0A00A1;

        public static final int Base_Animation_AppCompat_Dialog = 0x7F0A00A2;

        public static final int Base_Animation_AppCompat_DropDownUp = 0x7F0A00A3;

        public static final int Base_CardView = 0x7F0A00A4;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7F0A00A6;

        public static final int Base_DialogWindowTitle_AppCompat = 0x7F0A00A5;

        public static final int Base_TextAppearance_AppCompat = 0x7F0A003F;

        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7F0A0040;

        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7F0A0041;

        public static final int Base_TextAppearance_AppCompat_Button = 0x7F0A001B;

        public static final int Base_TextAppearance_AppCompat_Caption = 0x7F0A0042;

        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7F0A0043;

        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7F0A0044;

        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7F0A0045;

        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7F0A0046;

        public static final int Base_TextAppearance_AppCompat_Headline = 0x7F0A0047;

        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7F0A0005;

        public static final int Base_TextAppearance_AppCompat_Large = 0x7F0A0048;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7F0A0006;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7F0A0049;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7F0A004A;

        public static final int Base_TextAppearance_AppCompat_Medium = 0x7F0A004B;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7F0A0007;

        public static final int Base_TextAppearance_AppCompat_Menu = 0x7F0A004C;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7F0A00A7;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7F0A004D;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7F0A004E;

        public static final int Base_TextAppearance_AppCompat_Small = 0x7F0A004F;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7F0A0008;

        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7F0A0050;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7F0A0009;

        public static final int Base_TextAppearance_AppCompat_Title = 0x7F0A0051;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7F0A000A;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7F0A0052;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7F0A0053;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7F0A0054;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7F0A0055;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7F0A0056;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7F0A0057;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7F0A0058;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7F0A0059;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7F0A0089;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7F0A00A8;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7F0A005A;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7F0A005B;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7F0A005C;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7F0A005D;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7F0A00A9;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7F0A005E;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7F0A005F;

        public static final int Base_ThemeOverlay_AppCompat = 0x7F0A00B2;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7F0A00B3;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7F0A00B4;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7F0A00B5;

        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7F0A00B6;

        public static final int Base_Theme_AppCompat = 0x7F0A0060;

        public static final int Base_Theme_AppCompat_CompactMenu = 0x7F0A00AA;

        public static final int Base_Theme_AppCompat_Dialog = 0x7F0A000B;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7F0A0002;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7F0A00AB;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7F0A00AC;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7F0A00AD;

        public static final int Base_Theme_AppCompat_Light = 0x7F0A0061;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7F0A00AE;

        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7F0A000C;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7F0A0003;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7F0A00AF;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7F0A00B0;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7F0A00B1;

        public static final int Base_V11_Theme_AppCompat_Dialog = 0x7F0A000D;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7F0A000E;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7F0A0017;

        public static final int Base_V12_Widget_AppCompat_EditText = 0x7F0A0018;

        public static final int Base_V21_Theme_AppCompat = 0x7F0A0062;

        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7F0A0063;

        public static final int Base_V21_Theme_AppCompat_Light = 0x7F0A0064;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7F0A0065;

        public static final int Base_V22_Theme_AppCompat = 0x7F0A0087;

        public static final int Base_V22_Theme_AppCompat_Light = 0x7F0A0088;

        public static final int Base_V23_Theme_AppCompat = 0x7F0A008A;

        public static final int Base_V23_Theme_AppCompat_Light = 0x7F0A008B;

        public static final int Base_V7_Theme_AppCompat = 0x7F0A00B7;

        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7F0A00B8;

        public static final int Base_V7_Theme_AppCompat_Light = 0x7F0A00B9;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7F0A00BA;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7F0A00BB;

        public static final int Base_V7_Widget_AppCompat_EditText = 0x7F0A00BC;

        public static final int Base_Widget_AppCompat_ActionBar = 0x7F0A00BD;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7F0A00BE;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7F0A00BF;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7F0A0066;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7F0A0067;

        public static final int Base_Widget_AppCompat_ActionButton = 0x7F0A0068;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7F0A0069;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7F0A006A;

        public static final int Base_Widget_AppCompat_ActionMode = 0x7F0A00C0;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7F0A00C1;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7F0A0019;

        public static final int Base_Widget_AppCompat_Button = 0x7F0A006B;

        public static final int Base_Widget_AppCompat_ButtonBar = 0x7F0A006F;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7F0A00C3;

        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7F0A006C;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7F0A006D;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7F0A00C2;

        public static final int Base_Widget_AppCompat_Button_Colored = 0x7F0A008C;

        public static final int Base_Widget_AppCompat_Button_Small = 0x7F0A006E;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7F0A0070;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7F0A0071;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7F0A00C4;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7F0A0000;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7F0A00C5;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7F0A0072;

        public static final int Base_Widget_AppCompat_EditText = 0x7F0A001A;

        public static final int Base_Widget_AppCompat_ImageButton = 0x7F0A0073;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7F0A00C6;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7F0A00C7;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7F0A00C8;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7F0A0074;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7F0A0075;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7F0A0076;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7F0A0077;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7F0A0078;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7F0A0079;

        public static final int Base_Widget_AppCompat_ListView = 0x7F0A007A;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7F0A007B;

        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7F0A007C;

        public static final int Base_Widget_AppCompat_PopupMenu = 0x7F0A007D;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7F0A007E;

        public static final int Base_Widget_AppCompat_PopupWindow = 0x7F0A00C9;

        public static final int Base_Widget_AppCompat_ProgressBar = 0x7F0A000F;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7F0A0010;

        public static final int Base_Widget_AppCompat_RatingBar = 0x7F0A007F;

        public static final int Base_Widget_AppCompat_SearchView = 0x7F0A00CA;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7F0A00CB;

        public static final int Base_Widget_AppCompat_SeekBar = 0x7F0A0080;

        public static final int Base_Widget_AppCompat_Spinner = 0x7F0A0081;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7F0A0004;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7F0A0082;

        public static final int Base_Widget_AppCompat_Toolbar = 0x7F0A00CC;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7F0A0083;

        public static final int Base_Widget_Design_TabLayout = 0x7F0A00CD;

        public static final int BlackText_16dp = 0x7F0A00CE;

        public static final int BlackText_16dp_padding5 = 0x7F0A00CF;

        public static final int BlackText_18dp = 0x7F0A00D0;

        public static final int Button = 0x7F0A00D1;

        public static final int ButtonGreen = 0x7F0A00DA;

        public static final int ButtonLightOrange = 0x7F0A00DB;

        public static final int ButtonOrange = 0x7F0A00DC;

        public static final int ButtonWhite = 0x7F0A00DD;

        public static final int Button_Normal = 0x7F0A00D8;

        public static final int Button_NormalGray = 0x7F0A00D9;

        public static final int CardView = 0x7F0A008D;

        public static final int CardView_Dark = 0x7F0A00DE;

        public static final int CardView_Light = 0x7F0A00DF;

        public static final int CunUIKit_OptionsDialog = 0x7F0A00EB;

        public static final int Cun_UIKit_ScrimInsetsLayoutCompat = 0x7F0A00EA;

        public static final int DialogNoAnimation = 0x7F0A00EE;

        public static final int GrayText_14dp = 0x7F0A00F5;

        public static final int GrayText_16dp = 0x7F0A00F6;

        public static final int ImageViewerDialog = 0x7F0A00FC;

        public static final int Material = 0x7F0A010A;

        public static final int Material_App = 0x7F0A010B;

        public static final int Material_App_BottomSheetDialog = 0x7F0A010C;

        public static final int Material_App_Dialog = 0x7F0A010D;

        public static final int Material_App_Dialog_DatePicker = 0x7F0A010E;

        public static final int Material_App_Dialog_DatePicker_Light = 0x7F0A010F;

        public static final int Material_App_Dialog_Light = 0x7F0A0110;

        public static final int Material_App_Dialog_Simple = 0x7F0A0111;

        public static final int Material_App_Dialog_Simple_Light = 0x7F0A0112;

        public static final int Material_App_Dialog_TimePicker = 0x7F0A0113;

        public static final int Material_App_Dialog_TimePicker_Light = 0x7F0A0114;

        public static final int Material_Drawable = 0x7F0A0115;

        public static final int Material_Drawable_CheckBox = 0x7F0A0116;

        public static final int Material_Drawable_CircularProgress = 0x7F0A0117;

        public static final int Material_Drawable_CircularProgress_Determinate = 0x7F0A0118;

        public static final int Material_Drawable_LinearProgress = 0x7F0A0119;

        public static final int Material_Drawable_LinearProgress_Buffer = 0x7F0A011A;

        public static final int Material_Drawable_LinearProgress_Determinate = 0x7F0A011B;

        public static final int Material_Drawable_LinearProgress_Query = 0x7F0A011C;

        public static final int Material_Drawable_NavigationDrawer = 0x7F0A011D;

        public static final int Material_Drawable_NavigationDrawerIcon = 0x7F0A011F;

        public static final int Material_Drawable_NavigationDrawerIcon_Light = 0x7F0A0120;

        public static final int Material_Drawable_NavigationDrawer_Light = 0x7F0A011E;

        public static final int Material_Drawable_RadioButton = 0x7F0A0121;

        public static final int Material_Drawable_Ripple = 0x7F0A0122;

        public static final int Material_Drawable_Ripple_Touch = 0x7F0A0123;

        public static final int Material_Drawable_Ripple_Touch_Light = 0x7F0A0124;

        public static final int Material_Drawable_Ripple_Touch_MatchView = 0x7F0A0125;

        public static final int Material_Drawable_Ripple_Touch_MatchView_Light = 0x7F0A0126;

        public static final int Material_Drawable_Ripple_Wave = 0x7F0A0127;

        public static final int Material_Drawable_Ripple_Wave_Light = 0x7F0A0128;

        public static final int Material_TextAppearance = 0x7F0A0129;

        public static final int Material_TextAppearance_SimpleDialog = 0x7F0A012A;

        public static final int Material_TextAppearance_SimpleDialog_Light = 0x7F0A012B;

        public static final int Material_Widget = 0x7F0A012C;

        public static final int Material_Widget_DatePicker = 0x7F0A012D;

        public static final int Material_Widget_DatePicker_Light = 0x7F0A012E;

        public static final int Material_Widget_EditText = 0x7F0A012F;

        public static final int Material_Widget_EditText_Light = 0x7F0A0130;

        public static final int Material_Widget_FloatingActionButton = 0x7F0A0131;

        public static final int Material_Widget_FloatingActionButton_Light = 0x7F0A0132;

        public static final int Material_Widget_FloatingActionButton_Mini = 0x7F0A0133;

        public static final int Material_Widget_FloatingActionButton_Mini_Light = 0x7F0A0134;

        public static final int Material_Widget_ProgressView = 0x7F0A0135;

        public static final int Material_Widget_ProgressView_Circular = 0x7F0A0136;

        public static final int Material_Widget_ProgressView_Circular_Determinate = 0x7F0A0137;

        public static final int Material_Widget_ProgressView_Linear = 0x7F0A0138;

        public static final int Material_Widget_ProgressView_Linear_Buffer = 0x7F0A0139;

        public static final int Material_Widget_ProgressView_Linear_Determinate = 0x7F0A013A;

        public static final int Material_Widget_ProgressView_Linear_Query = 0x7F0A013B;

        public static final int Material_Widget_Slider = 0x7F0A013C;

        public static final int Material_Widget_Slider_Discrete = 0x7F0A013D;

        public static final int Material_Widget_SnackBar = 0x7F0A013E;

        public static final int Material_Widget_SnackBar_Mobile = 0x7F0A013F;

        public static final int Material_Widget_SnackBar_Mobile_MultiLine = 0x7F0A0140;

        public static final int Material_Widget_SnackBar_Tablet = 0x7F0A0141;

        public static final int Material_Widget_SnackBar_Tablet_MultiLine = 0x7F0A0142;

        public static final int Material_Widget_Spinner = 0x7F0A0143;

        public static final int Material_Widget_Spinner_Light = 0x7F0A0144;

        public static final int Material_Widget_Switch = 0x7F0A0145;

        public static final int Material_Widget_TabPageIndicator = 0x7F0A0146;

        public static final int Material_Widget_TabPageIndicator_Fixed = 0x7F0A0147;

        public static final int Material_Widget_TabPageIndicator_Fixed_Light = 0x7F0A0148;

        public static final int Material_Widget_TabPageIndicator_Light = 0x7F0A0149;

        public static final int Material_Widget_TimePicker = 0x7F0A014A;

        public static final int Material_Widget_TimePicker_Light = 0x7F0A014B;

        public static final int Material_Widget_YearPicker = 0x7F0A014C;

        public static final int Material_Widget_YearPicker_Light = 0x7F0A014D;

        public static final int OrangeText_16dp = 0x7F0A0153;

        public static final int Platform_AppCompat = 0x7F0A0012;

        public static final int Platform_AppCompat_Light = 0x7F0A0013;

        public static final int Platform_ThemeOverlay_AppCompat = 0x7F0A0084;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7F0A0085;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7F0A0086;

        public static final int Platform_V11_AppCompat = 0x7F0A0014;

        public static final int Platform_V11_AppCompat_Light = 0x7F0A0015;

        public static final int Platform_V14_AppCompat = 0x7F0A001C;

        public static final int Platform_V14_AppCompat_Light = 0x7F0A001D;

        public static final int Platform_Widget_AppCompat_Spinner = 0x7F0A0016;

        public static final int ProgressBar_WaveLarge = 0x7F0A015E;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7F0A0025;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7F0A0026;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7F0A0027;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7F0A0028;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7F0A0029;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7F0A002A;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7F0A0030;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7F0A002B;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7F0A002C;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7F0A002D;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7F0A002E;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7F0A002F;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7F0A0031;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7F0A0032;

        public static final int SDL = 0x7F0A001E;

        public static final int SDL_Button = 0x7F0A0165;

        public static final int SDL_Button_Neutral = 0x7F0A0166;

        public static final int SDL_Button_Stacked = 0x7F0A0167;

        public static final int SDL_Dark = 0x7F0A001F;

        public static final int SDL_Dark_Dialog = 0x7F0A0168;

        public static final int SDL_DatePicker = 0x7F0A0169;

        public static final int SDL_Dialog = 0x7F0A016A;

        public static final int SDL_Divider = 0x7F0A016B;

        public static final int SDL_Expander = 0x7F0A016C;

        public static final int SDL_Layout = 0x7F0A016D;

        public static final int SDL_Layout_Buttons = 0x7F0A016E;

        public static final int SDL_Layout_Buttons_Right = 0x7F0A016F;

        public static final int SDL_Layout_Buttons_Stacked = 0x7F0A0170;

        public static final int SDL_Layout_Content = 0x7F0A0171;

        public static final int SDL_Layout_Custom = 0x7F0A0172;

        public static final int SDL_Layout_Progress = 0x7F0A0173;

        public static final int SDL_ListItem = 0x7F0A0174;

        public static final int SDL_ListItemControl = 0x7F0A0175;

        public static final int SDL_ListView = 0x7F0A0176;

        public static final int SDL_Progress = 0x7F0A0177;

        public static final int SDL_ScrollView = 0x7F0A0178;

        public static final int SDL_Space = 0x7F0A0179;

        public static final int SDL_Space_ButtonsBottom = 0x7F0A017A;

        public static final int SDL_TextView = 0x7F0A017B;

        public static final int SDL_TextView_ListItem = 0x7F0A017C;

        public static final int SDL_TextView_Message = 0x7F0A017D;

        public static final int SDL_TextView_Message_Progress = 0x7F0A017E;

        public static final int SDL_TextView_MultiChoice = 0x7F0A017F;

        public static final int SDL_TextView_Title = 0x7F0A0180;

        public static final int TBMD_ActionButton = 0x7F0A0188;

        public static final int TBMD_ActionButtonStacked = 0x7F0A018A;

        public static final int TBMD_ActionButton_Text = 0x7F0A0189;

        public static final int TBMD_CardAnimation = 0x7F0A018B;

        public static final int TBMD_Dark = 0x7F0A018C;

        public static final int TBMD_Light = 0x7F0A018D;

        public static final int TBMD_WindowAnimation = 0x7F0A018E;

        public static final int TB_AlbumChooser = 0x7F0A018F;

        public static final int TB_AlbumPhotoPreview = 0x7F0A0190;

        public static final int TF_ActivityAnimation = 0x7F0A0191;

        public static final int TF_ActivityTheme = 0x7F0A0192;

        public static final int TextAppearance_AppCompat = 0x7F0A0198;

        public static final int TextAppearance_AppCompat_Body1 = 0x7F0A0199;

        public static final int TextAppearance_AppCompat_Body2 = 0x7F0A019A;

        public static final int TextAppearance_AppCompat_Button = 0x7F0A019B;

        public static final int TextAppearance_AppCompat_Caption = 0x7F0A019C;

        public static final int TextAppearance_AppCompat_Display1 = 0x7F0A019D;

        public static final int TextAppearance_AppCompat_Display2 = 0x7F0A019E;

        public static final int TextAppearance_AppCompat_Display3 = 0x7F0A019F;

        public static final int TextAppearance_AppCompat_Display4 = 0x7F0A01A0;

        public static final int TextAppearance_AppCompat_Headline = 0x7F0A01A1;

        public static final int TextAppearance_AppCompat_Inverse = 0x7F0A01A2;

        public static final int TextAppearance_AppCompat_Large = 0x7F0A01A3;

        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7F0A01A4;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7F0A01A5;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7F0A01A6;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7F0A01A7;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7F0A01A8;

        public static final int TextAppearance_AppCompat_Medium = 0x7F0A01A9;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7F0A01AA;

        public static final int TextAppearance_AppCompat_Menu = 0x7F0A01AB;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7F0A01AC;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7F0A01AD;

        public static final int TextAppearance_AppCompat_Small = 0x7F0A01AE;

        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7F0A01AF;

        public static final int TextAppearance_AppCompat_Subhead = 0x7F0A01B0;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7F0A01B1;

        public static final int TextAppearance_AppCompat_Title = 0x7F0A01B2;

        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7F0A01B3;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7F0A01B4;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7F0A01B5;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7F0A01B6;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7F0A01B7;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7F0A01B8;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7F0A01B9;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7F0A01BA;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7F0A01BB;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7F0A01BC;

        public static final int TextAppearance_AppCompat_Widget_Button = 0x7F0A01BD;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7F0A01BE;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7F0A01BF;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7F0A01C0;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7F0A01C1;

        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7F0A01C2;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7F0A01C3;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7F0A01C4;

        public static final int TextAppearance_Design_Counter = 0x7F0A01C5;

        public static final int TextAppearance_Design_Counter_Overflow = 0x7F0A01C6;

        public static final int TextAppearance_Design_Error = 0x7F0A01C7;

        public static final int TextAppearance_Design_Hint = 0x7F0A01C8;

        public static final int TextAppearance_Design_Snackbar_Message = 0x7F0A01C9;

        public static final int TextAppearance_Design_Tab = 0x7F0A01CA;

        public static final int TextAppearance_StatusBar_EventContent = 0x7F0A0020;

        public static final int TextAppearance_StatusBar_EventContent_Info = 0x7F0A0021;

        public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7F0A0022;

        public static final int TextAppearance_StatusBar_EventContent_Time = 0x7F0A0023;

        public static final int TextAppearance_StatusBar_EventContent_Title = 0x7F0A0024;

        public static final int TextAppearance_TabPageIndicator = 0x7F0A01CB;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7F0A01CC;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7F0A01CD;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7F0A01CE;

        public static final int TextView_BarTitle = 0x7F0A01DA;

        public static final int TextView_CartPrice = 0x7F0A01DB;

        public static final int TextView_SectionText = 0x7F0A01E6;

        public static final int TextView_SubText1 = 0x7F0A01ED;

        public static final int Theme = 0x7F0A0200;

        public static final int ThemeOverlay_AppCompat = 0x7F0A023A;

        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7F0A023B;

        public static final int ThemeOverlay_AppCompat_Dark = 0x7F0A023C;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7F0A023D;

        public static final int ThemeOverlay_AppCompat_Light = 0x7F0A023E;

        public static final int Theme_AppCompat = 0x7F0A0202;

        public static final int Theme_AppCompat_CompactMenu = 0x7F0A0203;

        public static final int Theme_AppCompat_Dialog = 0x7F0A0204;

        public static final int Theme_AppCompat_DialogWhenLarge = 0x7F0A0207;

        public static final int Theme_AppCompat_Dialog_Alert = 0x7F0A0205;

        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7F0A0206;

        public static final int Theme_AppCompat_Light = 0x7F0A0208;

        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7F0A0209;

        public static final int Theme_AppCompat_Light_Dialog = 0x7F0A020A;

        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7F0A020D;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7F0A020B;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7F0A020C;

        public static final int Theme_AppCompat_Light_NoActionBar = 0x7F0A020E;

        public static final int Theme_AppCompat_NoActionBar = 0x7F0A0210;

        public static final int Theme_CunUIKit = 0x7F0A0036;

        public static final int Theme_CunUIKit_ActionBar = 0x7F0A0037;

        public static final int Theme_CunUIKit_AppBarOverlay = 0x7F0A0211;

        public static final int Theme_CunUIKit_AsemiImmersed = 0x7F0A0038;

        public static final int Theme_CunUIKit_Immersed = 0x7F0A0039;

        public static final int Theme_CunUIKit_NoActionBar = 0x7F0A003A;

        public static final int Theme_CunUIKit_PopupOverlay = 0x7F0A0212;

        public static final int Theme_Design = 0x7F0A0214;

        public static final int Theme_Design_BottomSheetDialog = 0x7F0A0215;

        public static final int Theme_Design_Light = 0x7F0A0216;

        public static final int Theme_Design_Light_BottomSheetDialog = 0x7F0A0217;

        public static final int Theme_Design_Light_NoActionBar = 0x7F0A0218;

        public static final int Theme_Design_NoActionBar = 0x7F0A0219;

        public static final int Theme_PageIndicatorDefaults = 0x7F0A0229;

        public static final int Theme_Welcome = 0x7F0A0238;

        public static final int TitleBar = 0x7F0A023F;

        public static final int ToolbarStyle = 0x7F0A003B;

        public static final int ToolbarSubTitleStyle = 0x7F0A003C;

        public static final int ToolbarTitleStyle = 0x7F0A003D;

        public static final int TransparentTheme = 0x7F0A003E;

        public static final int Widget = 0x7F0A0247;

        public static final int Widget_AppCompat_ActionBar = 0x7F0A0248;

        public static final int Widget_AppCompat_ActionBar_Solid = 0x7F0A0249;

        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7F0A024A;

        public static final int Widget_AppCompat_ActionBar_TabText = 0x7F0A024B;

        public static final int Widget_AppCompat_ActionBar_TabView = 0x7F0A024C;

        public static final int Widget_AppCompat_ActionButton = 0x7F0A024D;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7F0A024E;

        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7F0A024F;

        public static final int Widget_AppCompat_ActionMode = 0x7F0A0250;

        public static final int Widget_AppCompat_ActivityChooserView = 0x7F0A0251;

        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7F0A0252;

        public static final int Widget_AppCompat_Button = 0x7F0A0253;

        public static final int Widget_AppCompat_ButtonBar = 0x7F0A0259;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7F0A025A;

        public static final int Widget_AppCompat_Button_Borderless = 0x7F0A0254;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7F0A0255;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7F0A0256;

        public static final int Widget_AppCompat_Button_Colored = 0x7F0A0257;

        public static final int Widget_AppCompat_Button_Small = 0x7F0A0258;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7F0A025B;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7F0A025C;

        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7F0A025D;

        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7F0A025E;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7F0A025F;

        public static final int Widget_AppCompat_EditText = 0x7F0A0260;

        public static final int Widget_AppCompat_ImageButton = 0x7F0A0261;

        public static final int Widget_AppCompat_Light_ActionBar = 0x7F0A0262;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7F0A0263;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7F0A0264;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7F0A0265;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7F0A0266;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7F0A0267;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7F0A0268;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7F0A0269;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7F0A026A;

        public static final int Widget_AppCompat_Light_ActionButton = 0x7F0A026B;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7F0A026C;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7F0A026D;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7F0A026E;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7F0A026F;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7F0A0270;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7F0A0271;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7F0A0272;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7F0A0273;

        public static final int Widget_AppCompat_Light_PopupMenu = 0x7F0A0274;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7F0A0275;

        public static final int Widget_AppCompat_Light_SearchView = 0x7F0A0276;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7F0A0277;

        public static final int Widget_AppCompat_ListPopupWindow = 0x7F0A0278;

        public static final int Widget_AppCompat_ListView = 0x7F0A0279;

        public static final int Widget_AppCompat_ListView_DropDown = 0x7F0A027A;

        public static final int Widget_AppCompat_ListView_Menu = 0x7F0A027B;

        public static final int Widget_AppCompat_PopupMenu = 0x7F0A027C;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7F0A027D;

        public static final int Widget_AppCompat_PopupWindow = 0x7F0A027E;

        public static final int Widget_AppCompat_ProgressBar = 0x7F0A027F;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7F0A0280;

        public static final int Widget_AppCompat_RatingBar = 0x7F0A0281;

        public static final int Widget_AppCompat_SearchView = 0x7F0A0282;

        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7F0A0283;

        public static final int Widget_AppCompat_SeekBar = 0x7F0A0284;

        public static final int Widget_AppCompat_Spinner = 0x7F0A0285;

        public static final int Widget_AppCompat_Spinner_DropDown = 0x7F0A0286;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7F0A0287;

        public static final int Widget_AppCompat_Spinner_Underlined = 0x7F0A0288;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7F0A0289;

        public static final int Widget_AppCompat_Toolbar = 0x7F0A028A;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7F0A028B;

        public static final int Widget_Design_AppBarLayout = 0x7F0A028C;

        public static final int Widget_Design_BottomSheet_Modal = 0x7F0A028D;

        public static final int Widget_Design_CollapsingToolbar = 0x7F0A028E;

        public static final int Widget_Design_CoordinatorLayout = 0x7F0A028F;

        public static final int Widget_Design_FloatingActionButton = 0x7F0A0290;

        public static final int Widget_Design_NavigationView = 0x7F0A0291;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7F0A0292;

        public static final int Widget_Design_Snackbar = 0x7F0A0293;

        public static final int Widget_Design_TabLayout = 0x7F0A0001;

        public static final int Widget_Design_TextInputLayout = 0x7F0A0294;

        public static final int Widget_IconPageIndicator = 0x7F0A0296;

        public static final int Widget_TabPageIndicator = 0x7F0A0297;

        public static final int ali_info_dialog_button = 0x7F0A029C;

        public static final int ali_login_page_button = 0x7F0A029D;

        public static final int count_down_text = 0x7F0A02D5;

        public static final int count_down_text_separator = 0x7F0A02D6;

        public static final int cun_media_SelectPhotoAnimStyle;

        public static final int dialog = 0x7F0A02E3;

        public static final int dialog2 = 0x7F0A02E4;

        public static final int dialog3 = 0x7F0A02E5;

        public static final int image_button_text = 0x7F0A02EC;

        public static final int translucent = 0x7F0A0393;

        public static final int uik_imagesavechoice = 0x7F0A0394;

        public static final int uik_imagesavedialog = 0x7F0A0395;

        public static final int uik_toast = 0x7F0A0396;

        public static final int uik_toastAnim = 0x7F0A0397;

        public static final int uik_toast_icon = 0x7F0A0398;

        public static final int uik_toast_message = 0x7F0A0399;

        public static final int uik_toast_message2 = 0x7F0A039A;

        static {
            cun_media_SelectPhotoAnimStyle = 0x7F0A02D9;
        }
    }

    public static final class string {
        public static final int abc_action_bar_home_description = 0x7F08010A;

        public static final int abc_action_bar_home_description_format = 0x7F08010B;

        public static final int abc_action_bar_home_subtitle_description_format = 0x7F08010C;

        public static final int abc_action_bar_up_description = 0x7F08010D;

        public static final int abc_action_menu_overflow_description = 0x7F08010E;

        public static final int abc_action_mode_done = 0x7F08010F;

        public static final int abc_activity_chooser_view_see_all = 0x7F080110;

        public static final int abc_activitychooserview_choose_application = 0x7F080111;

        public static final int abc_capital_off = 0x7F08047A;

        public static final int abc_capital_on = 0x7F08047B;

        public static final int abc_search_hint = 0x7F080112;

        public static final int abc_searchview_description_clear = 0x7F080113;

        public static final int abc_searchview_description_query = 0x7F080114;

        public static final int abc_searchview_description_search = 0x7F080115;

        public static final int abc_searchview_description_submit = 0x7F080116;

        public static final int abc_searchview_description_voice = 0x7F080117;

        public static final int abc_shareactionprovider_share_with = 0x7F080118;

        public static final int abc_shareactionprovider_share_with_application = 0x7F080119;

        public static final int abc_toolbar_collapse_description = 0x7F08011A;

        public static final int app_name = 0x7F08050D;

        public static final int appbar_scrolling_view_behavior = 0x7F08050E;

        public static final int back = 0x7F0801AE;

        public static final int bottom_sheet_behavior = 0x7F080524;

        public static final int bs_more = 0x7F080525;

        public static final int btn_name = 0x7F080526;

        public static final int cancel = 0x7F0801BF;

        public static final int character_counter_pattern = 0x7F0805A0;

        public static final int click_to_retry = 0x7F0805AA;

        public static final int compat_uik_icon_message = 0x7F080607;

        public static final int compat_uik_icon_more_vertical = 0x7F080608;

        public static final int confirm = 0x7F0801C9;

        public static final int cun_media_cancel = 0x7F080635;

        public static final int cun_media_no_take_photo_app;

        public static final int cun_media_preview_textindicator;

        public static final int cun_media_previewfile_canceled;

        public static final int cun_media_previewfile_downloading = 0x7F080639;

        public static final int cun_media_previewfile_invalid_filelink;

        public static final int cun_media_previewfile_invalid_filename;

        public static final int cun_media_previewfile_invalid_filetype;

        public static final int cun_media_save_fail;

        public static final int cun_media_sdcard_not_mount;

        public static final int cun_media_select_from_album = 0x7F08063F;

        public static final int cun_media_selectphoto_noselected;

        public static final int cun_media_string_activity_previewphoto_recogqr;

        public static final int cun_media_string_activity_previewphoto_savepic;

        public static final int cun_media_string_activity_previewphoto_title = 0x7F080643;

        public static final int cun_media_string_multiselect_imagefolder_title = 0x7F080644;

        public static final int cun_media_string_multiselect_imagefolderdetail_rightbtn = 0x7F080645;

        public static final int cun_media_string_multiselect_imagefolderdetail_toomany;

        public static final int cun_media_string_multiselect_imagefoldernum;

        public static final int cun_media_take_photo = 0x7F080648;

        public static final int cun_uikit_day = 0x7F08065B;

        public static final int cun_uikit_month = 0x7F08065C;

        public static final int cun_uikit_quarter = 0x7F08065D;

        public static final int cun_uikit_year = 0x7F08065E;

        public static final int dlg_loading = 0x7F0806E7;

        public static final int dlg_msg_wait = 0x7F0801E1;

        public static final int ensure = 0x7F0801F2;

        public static final int error = 0x7F0801F5;

        public static final int error_41X_limit = 0x7F0806FD;

        public static final int error_common = 0x7F0806FE;

        public static final int error_data = 0x7F0806FF;

        public static final int error_no_network = 0x7F080701;

        public static final int error_session = 0x7F080702;

        public static final int limit_disable = 0x7F0807CD;

        public static final int limit_enable = 0x7F0807CE;

        public static final int list_btn_name = 0x7F0807D2;

        public static final int list_switch = 0x7F0807D3;

        public static final int listview_header_hint_normal = 0x7F0807D4;

        public static final int listview_header_hint_release = 0x7F0807D5;

        public static final int listview_header_last_time = 0x7F0807D6;

        public static final int listview_loading = 0x7F0807D7;

        public static final int load_more_list_no_update = 0x7F080252;

        public static final int load_more_list_recent_update = 0x7F080253;

        public static final int loading_data_error = 0x7F080255;

        public static final int loading_done = 0x7F0807D9;

        public static final int net_work_error = 0x7F08082C;

        public static final int net_work_error_content = 0x7F08082D;

        public static final int nodata = 0x7F0802FD;

        public static final int nomore_loading = 0x7F08084B;

        public static final int refresh = 0x7F08092F;

        public static final int refresh_done = 0x7F080930;

        public static final int refreshing = 0x7F080931;

        public static final int status_bar_notification_info_overflow = 0x7F080417;

        public static final int system_internal_exception = 0x7F0809CD;

        public static final int uik_AlbumLabel = 0x7F080A4C;

        public static final int uik_albumActivityName = 0x7F080A4D;

        public static final int uik_album_button_done = 0x7F080A4E;

        public static final int uik_error_subtitle = 0x7F080A4F;

        public static final int uik_error_title = 0x7F080A50;

        public static final int uik_icon_1111 = 0x7F080A51;

        public static final int uik_icon_1212 = 0x7F080A52;

        public static final int uik_icon_38 = 0x7F080A53;

        public static final int uik_icon_activity = 0x7F080A54;

        public static final int uik_icon_activity_fill = 0x7F080A55;

        public static final int uik_icon_add = 0x7F080A56;

        public static final int uik_icon_add_light = 0x7F080A57;

        public static final int uik_icon_address_book = 0x7F080A58;

        public static final int uik_icon_album = 0x7F080A59;

        public static final int uik_icon_all = 0x7F080A5A;

        public static final int uik_icon_appreciate = 0x7F080A5B;

        public static final int uik_icon_appreciate_fill = 0x7F080A5C;

        public static final int uik_icon_appreciate_fill_light = 0x7F080A5D;

        public static final int uik_icon_appreciate_light = 0x7F080A5E;

        public static final int uik_icon_appreciated_fill = 0x7F080A5F;

        public static final int uik_icon_apps = 0x7F080A60;

        public static final int uik_icon_arrow_left_fill = 0x7F080A61;

        public static final int uik_icon_arrow_up_fill = 0x7F080A62;

        public static final int uik_icon_ask = 0x7F080A63;

        public static final int uik_icon_ask_fill = 0x7F080A64;

        public static final int uik_icon_attention = 0x7F080A65;

        public static final int uik_icon_attention_favor = 0x7F080A66;

        public static final int uik_icon_attention_favor_fill = 0x7F080A67;

        public static final int uik_icon_attention_fill = 0x7F080A68;

        public static final int uik_icon_attention_forbid = 0x7F080A69;

        public static final int uik_icon_attention_forbid_fill = 0x7F080A6A;

        public static final int uik_icon_baby = 0x7F080A6B;

        public static final int uik_icon_baby_fill = 0x7F080A6C;

        public static final int uik_icon_back = 0x7F080A6D;

        public static final int uik_icon_back_android = 0x7F080A6E;

        public static final int uik_icon_back_android_light = 0x7F080A6F;

        public static final int uik_icon_back_delete = 0x7F080A70;

        public static final int uik_icon_back_light = 0x7F080A71;

        public static final int uik_icon_backward_fill = 0x7F080A72;

        public static final int uik_icon_bad = 0x7F080A73;

        public static final int uik_icon_bar_code = 0x7F080A74;

        public static final int uik_icon_big = 0x7F080A75;

        public static final int uik_icon_bomb = 0x7F080A76;

        public static final int uik_icon_bomb_fill = 0x7F080A77;

        public static final int uik_icon_brand = 0x7F080A78;

        public static final int uik_icon_brand_fill = 0x7F080A79;

        public static final int uik_icon_brand_sale = 0x7F080A7A;

        public static final int uik_icon_brand_sale_fill = 0x7F080A7B;

        public static final int uik_icon_calendar = 0x7F080A7C;

        public static final int uik_icon_camera = 0x7F080A7D;

        public static final int uik_icon_camera_add = 0x7F080A7E;

        public static final int uik_icon_camera_fill = 0x7F080A7F;

        public static final int uik_icon_camera_light = 0x7F080A80;

        public static final int uik_icon_camera_rotate = 0x7F080A81;

        public static final int uik_icon_cardboard = 0x7F080A82;

        public static final int uik_icon_cardboard_fill = 0x7F080A83;

        public static final int uik_icon_cardboard_forbid = 0x7F080A84;

        public static final int uik_icon_cart = 0x7F080A85;

        public static final int uik_icon_cart_fill = 0x7F080A86;

        public static final int uik_icon_cart_fill_light = 0x7F080A87;

        public static final int uik_icon_cart_light = 0x7F080A88;

        public static final int uik_icon_cascades = 0x7F080A89;

        public static final int uik_icon_check = 0x7F080A8A;

        public static final int uik_icon_choiceness = 0x7F080A8B;

        public static final int uik_icon_choiceness_fill = 0x7F080A8C;

        public static final int uik_icon_circle = 0x7F080A8D;

        public static final int uik_icon_circle_fill = 0x7F080A8E;

        public static final int uik_icon_close = 0x7F080A8F;

        public static final int uik_icon_close_light = 0x7F080A90;

        public static final int uik_icon_clothes = 0x7F080A91;

        public static final int uik_icon_clothes_fill = 0x7F080A92;

        public static final int uik_icon_coin = 0x7F080A93;

        public static final int uik_icon_command = 0x7F080A94;

        public static final int uik_icon_command_fill = 0x7F080A95;

        public static final int uik_icon_comment = 0x7F080A96;

        public static final int uik_icon_comment_fill = 0x7F080A97;

        public static final int uik_icon_comment_fill_light = 0x7F080A98;

        public static final int uik_icon_comment_light = 0x7F080A99;

        public static final int uik_icon_community = 0x7F080A9A;

        public static final int uik_icon_community_fill = 0x7F080A9B;

        public static final int uik_icon_community_fill_light = 0x7F080A9C;

        public static final int uik_icon_community_light = 0x7F080A9D;

        public static final int uik_icon_copy = 0x7F080A9E;

        public static final int uik_icon_countdown = 0x7F080A9F;

        public static final int uik_icon_countdown_fill = 0x7F080AA0;

        public static final int uik_icon_crazy = 0x7F080AA1;

        public static final int uik_icon_crazy_fill = 0x7F080AA2;

        public static final int uik_icon_creative = 0x7F080AA3;

        public static final int uik_icon_creative_fill = 0x7F080AA4;

        public static final int uik_icon_crown = 0x7F080AA5;

        public static final int uik_icon_crown_fill = 0x7F080AA6;

        public static final int uik_icon_cut = 0x7F080AA7;

        public static final int uik_icon_delete = 0x7F080AA8;

        public static final int uik_icon_delete_fill = 0x7F080AA9;

        public static final int uik_icon_delete_light = 0x7F080AAA;

        public static final int uik_icon_deliver = 0x7F080AAB;

        public static final int uik_icon_discover = 0x7F080AAC;

        public static final int uik_icon_discover_fill = 0x7F080AAD;

        public static final int uik_icon_down = 0x7F080AAE;

        public static final int uik_icon_down_light = 0x7F080AAF;

        public static final int uik_icon_edit = 0x7F080AB0;

        public static final int uik_icon_edit_light = 0x7F080AB1;

        public static final int uik_icon_emoji = 0x7F080AB2;

        public static final int uik_icon_emoji_add = 0x7F080AB3;

        public static final int uik_icon_emoji_fill = 0x7F080AB4;

        public static final int uik_icon_emoji_flash_fill = 0x7F080AB5;

        public static final int uik_icon_emoji_light = 0x7F080AB6;

        public static final int uik_icon_evaluate = 0x7F080AB7;

        public static final int uik_icon_exit = 0x7F080AB8;

        public static final int uik_icon_explore = 0x7F080AB9;

        public static final int uik_icon_explore_fill = 0x7F080ABA;

        public static final int uik_icon_expressman = 0x7F080ABB;

        public static final int uik_icon_favor = 0x7F080ABC;

        public static final int uik_icon_favor_fill = 0x7F080ABD;

        public static final int uik_icon_favor_fill_light = 0x7F080ABE;

        public static final int uik_icon_favor_light = 0x7F080ABF;

        public static final int uik_icon_female = 0x7F080AC0;

        public static final int uik_icon_file = 0x7F080AC1;

        public static final int uik_icon_filter = 0x7F080AC2;

        public static final int uik_icon_flash_light_close = 0x7F080AC3;

        public static final int uik_icon_flash_light_open = 0x7F080AC4;

        public static final int uik_icon_flashbuy = 0x7F080AC5;

        public static final int uik_icon_flashbuy_fill = 0x7F080AC6;

        public static final int uik_icon_focus = 0x7F080AC7;

        public static final int uik_icon_fold = 0x7F080AC8;

        public static final int uik_icon_footprint = 0x7F080AC9;

        public static final int uik_icon_form = 0x7F080ACA;

        public static final int uik_icon_form_fill = 0x7F080ACB;

        public static final int uik_icon_form_fill_light = 0x7F080ACC;

        public static final int uik_icon_form_light = 0x7F080ACD;

        public static final int uik_icon_forward_fill = 0x7F080ACE;

        public static final int uik_icon_friend = 0x7F080ACF;

        public static final int uik_icon_friend_add = 0x7F080AD0;

        public static final int uik_icon_friend_add_fill = 0x7F080AD1;

        public static final int uik_icon_friend_add_light = 0x7F080AD2;

        public static final int uik_icon_friend_famous = 0x7F080AD3;

        public static final int uik_icon_friend_favor = 0x7F080AD4;

        public static final int uik_icon_friend_fill = 0x7F080AD5;

        public static final int uik_icon_friend_light = 0x7F080AD6;

        public static final int uik_icon_full = 0x7F080AD7;

        public static final int uik_icon_game = 0x7F080AD8;

        public static final int uik_icon_global = 0x7F080AD9;

        public static final int uik_icon_global_light = 0x7F080ADA;

        public static final int uik_icon_goods = 0x7F080ADB;

        public static final int uik_icon_goods_favor = 0x7F080ADC;

        public static final int uik_icon_goods_favor_light = 0x7F080ADD;

        public static final int uik_icon_goods_fill = 0x7F080ADE;

        public static final int uik_icon_goods_light = 0x7F080ADF;

        public static final int uik_icon_goods_new = 0x7F080AE0;

        public static final int uik_icon_goods_new_fill = 0x7F080AE1;

        public static final int uik_icon_goods_new_fill_light = 0x7F080AE2;

        public static final int uik_icon_goods_new_light = 0x7F080AE3;

        public static final int uik_icon_group = 0x7F080AE4;

        public static final int uik_icon_haodian = 0x7F080AE5;

        public static final int uik_icon_home = 0x7F080AE6;

        public static final int uik_icon_home_fill = 0x7F080AE7;

        public static final int uik_icon_home_fill_light = 0x7F080AE8;

        public static final int uik_icon_home_light = 0x7F080AE9;

        public static final int uik_icon_hot = 0x7F080AEA;

        public static final int uik_icon_hot_fill = 0x7F080AEB;

        public static final int uik_icon_hot_light = 0x7F080AEC;

        public static final int uik_icon_hua = 0x7F080AED;

        public static final int uik_icon_info = 0x7F080AEE;

        public static final int uik_icon_info_fill = 0x7F080AEF;

        public static final int uik_icon_ju = 0x7F080AF0;

        public static final int uik_icon_juhuasuan = 0x7F080AF1;

        public static final int uik_icon_keyboard = 0x7F080AF2;

        public static final int uik_icon_keyboard_light = 0x7F080AF3;

        public static final int uik_icon_light = 0x7F080AF4;

        public static final int uik_icon_light_auto = 0x7F080AF5;

        public static final int uik_icon_light_fill = 0x7F080AF6;

        public static final int uik_icon_light_forbid = 0x7F080AF7;

        public static final int uik_icon_like = 0x7F080AF8;

        public static final int uik_icon_like_fill = 0x7F080AF9;

        public static final int uik_icon_link = 0x7F080AFA;

        public static final int uik_icon_list = 0x7F080AFB;

        public static final int uik_icon_loading = 0x7F080AFC;

        public static final int uik_icon_location = 0x7F080AFD;

        public static final int uik_icon_location_fill = 0x7F080AFE;

        public static final int uik_icon_lock = 0x7F080AFF;

        public static final int uik_icon_magic = 0x7F080B00;

        public static final int uik_icon_mail = 0x7F080B01;

        public static final int uik_icon_male = 0x7F080B02;

        public static final int uik_icon_mao = 0x7F080B03;

        public static final int uik_icon_mark = 0x7F080B04;

        public static final int uik_icon_mark_fill = 0x7F080B05;

        public static final int uik_icon_medal = 0x7F080B06;

        public static final int uik_icon_medal_fill = 0x7F080B07;

        public static final int uik_icon_medal_fill_light = 0x7F080B08;

        public static final int uik_icon_medal_light = 0x7F080B09;

        public static final int uik_icon_message = 0x7F080B0A;

        public static final int uik_icon_message_fill = 0x7F080B0B;

        public static final int uik_icon_message_fill_light = 0x7F080B0C;

        public static final int uik_icon_message_light = 0x7F080B0D;

        public static final int uik_icon_mobile = 0x7F080B0E;

        public static final int uik_icon_mobile_fill = 0x7F080B0F;

        public static final int uik_icon_mobile_taobao = 0x7F080B10;

        public static final int uik_icon_money_bag = 0x7F080B11;

        public static final int uik_icon_money_bag_fill = 0x7F080B12;

        public static final int uik_icon_more = 0x7F080B13;

        public static final int uik_icon_more_android_light = 0x7F080B14;

        public static final int uik_icon_more_light = 0x7F080B15;

        public static final int uik_icon_move = 0x7F080B16;

        public static final int uik_icon_music_fill = 0x7F080B17;

        public static final int uik_icon_music_forbid_fill = 0x7F080B18;

        public static final int uik_icon_my = 0x7F080B19;

        public static final int uik_icon_my_fill = 0x7F080B1A;

        public static final int uik_icon_my_fill_light = 0x7F080B1B;

        public static final int uik_icon_my_light = 0x7F080B1C;

        public static final int uik_icon_new = 0x7F080B1D;

        public static final int uik_icon_new_fill = 0x7F080B1E;

        public static final int uik_icon_news = 0x7F080B1F;

        public static final int uik_icon_news_fill = 0x7F080B20;

        public static final int uik_icon_news_fill_light = 0x7F080B21;

        public static final int uik_icon_news_hot = 0x7F080B22;

        public static final int uik_icon_news_hot_fill = 0x7F080B23;

        public static final int uik_icon_news_hot_fill_light = 0x7F080B24;

        public static final int uik_icon_news_hot_light = 0x7F080B25;

        public static final int uik_icon_news_light = 0x7F080B26;

        public static final int uik_icon_notice = 0x7F080B27;

        public static final int uik_icon_notice_fill = 0x7F080B28;

        public static final int uik_icon_notification = 0x7F080B29;

        public static final int uik_icon_notification_fill = 0x7F080B2A;

        public static final int uik_icon_notification_forbid_fill = 0x7F080B2B;

        public static final int uik_icon_order = 0x7F080B2C;

        public static final int uik_icon_paint = 0x7F080B2D;

        public static final int uik_icon_paint_fill = 0x7F080B2E;

        public static final int uik_icon_pay = 0x7F080B2F;

        public static final int uik_icon_people = 0x7F080B30;

        public static final int uik_icon_people_fill = 0x7F080B31;

        public static final int uik_icon_people_list = 0x7F080B32;

        public static final int uik_icon_people_list_light = 0x7F080B33;

        public static final int uik_icon_phone = 0x7F080B34;

        public static final int uik_icon_pic = 0x7F080B35;

        public static final int uik_icon_pic_fill = 0x7F080B36;

        public static final int uik_icon_pic_light = 0x7F080B37;

        public static final int uik_icon_play_fill = 0x7F080B38;

        public static final int uik_icon_post = 0x7F080B39;

        public static final int uik_icon_present = 0x7F080B3A;

        public static final int uik_icon_present_fill = 0x7F080B3B;

        public static final int uik_icon_profile = 0x7F080B3C;

        public static final int uik_icon_profile_fill = 0x7F080B3D;

        public static final int uik_icon_profile_light = 0x7F080B3E;

        public static final int uik_icon_pull_down = 0x7F080B3F;

        public static final int uik_icon_pull_left = 0x7F080B40;

        public static final int uik_icon_pull_right = 0x7F080B41;

        public static final int uik_icon_pull_up = 0x7F080B42;

        public static final int uik_icon_punch = 0x7F080B43;

        public static final int uik_icon_punch_light = 0x7F080B44;

        public static final int uik_icon_qi = 0x7F080B45;

        public static final int uik_icon_qiang = 0x7F080B46;

        public static final int uik_icon_qr_code = 0x7F080B47;

        public static final int uik_icon_question = 0x7F080B48;

        public static final int uik_icon_question_fill = 0x7F080B49;

        public static final int uik_icon_radio = 0x7F080B4A;

        public static final int uik_icon_radio_box_fill = 0x7F080B4B;

        public static final int uik_icon_rank = 0x7F080B4C;

        public static final int uik_icon_rank_fill = 0x7F080B4D;

        public static final int uik_icon_read = 0x7F080B4E;

        public static final int uik_icon_recharge = 0x7F080B4F;

        public static final int uik_icon_recharge_fill = 0x7F080B50;

        public static final int uik_icon_record = 0x7F080B51;

        public static final int uik_icon_record_fill = 0x7F080B52;

        public static final int uik_icon_record_light = 0x7F080B53;

        public static final int uik_icon_redpacket = 0x7F080B54;

        public static final int uik_icon_redpacket_fill = 0x7F080B55;

        public static final int uik_icon_refresh = 0x7F080B56;

        public static final int uik_icon_refresh_light = 0x7F080B57;

        public static final int uik_icon_refund = 0x7F080B58;

        public static final int uik_icon_remind = 0x7F080B59;

        public static final int uik_icon_repair = 0x7F080B5A;

        public static final int uik_icon_repair_fill = 0x7F080B5B;

        public static final int uik_icon_repeal = 0x7F080B5C;

        public static final int uik_icon_reward = 0x7F080B5D;

        public static final int uik_icon_reward_fill = 0x7F080B5E;

        public static final int uik_icon_right = 0x7F080B5F;

        public static final int uik_icon_rob = 0x7F080B60;

        public static final int uik_icon_rob_fill = 0x7F080B61;

        public static final int uik_icon_round = 0x7F080B62;

        public static final int uik_icon_round_add = 0x7F080B63;

        public static final int uik_icon_round_add_fill = 0x7F080B64;

        public static final int uik_icon_round_add_light = 0x7F080B65;

        public static final int uik_icon_round_check = 0x7F080B66;

        public static final int uik_icon_round_check_fill = 0x7F080B67;

        public static final int uik_icon_round_close = 0x7F080B68;

        public static final int uik_icon_round_close_fill = 0x7F080B69;

        public static final int uik_icon_round_close_fill_light = 0x7F080B6A;

        public static final int uik_icon_round_close_light = 0x7F080B6B;

        public static final int uik_icon_round_down = 0x7F080B6C;

        public static final int uik_icon_round_left_fill = 0x7F080B6D;

        public static final int uik_icon_round_right = 0x7F080B6E;

        public static final int uik_icon_round_right_fill = 0x7F080B6F;

        public static final int uik_icon_safe = 0x7F080B70;

        public static final int uik_icon_same = 0x7F080B71;

        public static final int uik_icon_same_fill = 0x7F080B72;

        public static final int uik_icon_scan = 0x7F080B73;

        public static final int uik_icon_scan_light = 0x7F080B74;

        public static final int uik_icon_search = 0x7F080B75;

        public static final int uik_icon_search_light = 0x7F080B76;

        public static final int uik_icon_search_list = 0x7F080B77;

        public static final int uik_icon_search_list_light = 0x7F080B78;

        public static final int uik_icon_selection = 0x7F080B79;

        public static final int uik_icon_selection_fill = 0x7F080B7A;

        public static final int uik_icon_send = 0x7F080B7B;

        public static final int uik_icon_service = 0x7F080B7C;

        public static final int uik_icon_service_fill = 0x7F080B7D;

        public static final int uik_icon_service_light = 0x7F080B7E;

        public static final int uik_icon_settings = 0x7F080B7F;

        public static final int uik_icon_shake = 0x7F080B80;

        public static final int uik_icon_share = 0x7F080B81;

        public static final int uik_icon_share_light = 0x7F080B82;

        public static final int uik_icon_shop = 0x7F080B83;

        public static final int uik_icon_shop_fill = 0x7F080B84;

        public static final int uik_icon_shop_light = 0x7F080B85;

        public static final int uik_icon_similar = 0x7F080B86;

        public static final int uik_icon_skin = 0x7F080B87;

        public static final int uik_icon_skin_fill = 0x7F080B88;

        public static final int uik_icon_skin_light = 0x7F080B89;

        public static final int uik_icon_sort = 0x7F080B8A;

        public static final int uik_icon_sort_light = 0x7F080B8B;

        public static final int uik_icon_sound = 0x7F080B8C;

        public static final int uik_icon_sound_light = 0x7F080B8D;

        public static final int uik_icon_sponsor = 0x7F080B8E;

        public static final int uik_icon_sponsor_fill = 0x7F080B8F;

        public static final int uik_icon_square = 0x7F080B90;

        public static final int uik_icon_square_check = 0x7F080B91;

        public static final int uik_icon_square_check_fill = 0x7F080B92;

        public static final int uik_icon_stop = 0x7F080B93;

        public static final int uik_icon_suan = 0x7F080B94;

        public static final int uik_icon_subscription = 0x7F080B95;

        public static final int uik_icon_tag = 0x7F080B96;

        public static final int uik_icon_tag_fill = 0x7F080B97;

        public static final int uik_icon_tao = 0x7F080B98;

        public static final int uik_icon_taoqianggou = 0x7F080B99;

        public static final int uik_icon_taoxiaopu = 0x7F080B9A;

        public static final int uik_icon_taxi = 0x7F080B9B;

        public static final int uik_icon_text = 0x7F080B9C;

        public static final int uik_icon_tian = 0x7F080B9D;

        public static final int uik_icon_tianmao = 0x7F080B9E;

        public static final int uik_icon_ticket = 0x7F080B9F;

        public static final int uik_icon_time = 0x7F080BA0;

        public static final int uik_icon_time_fill = 0x7F080BA1;

        public static final int uik_icon_tmall = 0x7F080BA2;

        public static final int uik_icon_top = 0x7F080BA3;

        public static final int uik_icon_triangle_down_fill = 0x7F080BA4;

        public static final int uik_icon_triangle_up_fill = 0x7F080BA5;

        public static final int uik_icon_unfold = 0x7F080BA6;

        public static final int uik_icon_unlock = 0x7F080BA7;

        public static final int uik_icon_up_block = 0x7F080BA8;

        public static final int uik_icon_upload = 0x7F080BA9;

        public static final int uik_icon_upstage = 0x7F080BAA;

        public static final int uik_icon_upstage_fill = 0x7F080BAB;

        public static final int uik_icon_usefull = 0x7F080BAC;

        public static final int uik_icon_usefull_fill = 0x7F080BAD;

        public static final int uik_icon_video = 0x7F080BAE;

        public static final int uik_icon_video_fill = 0x7F080BAF;

        public static final int uik_icon_video_fill_light = 0x7F080BB0;

        public static final int uik_icon_video_light = 0x7F080BB1;

        public static final int uik_icon_vip = 0x7F080BB2;

        public static final int uik_icon_vip_card = 0x7F080BB3;

        public static final int uik_icon_voice = 0x7F080BB4;

        public static final int uik_icon_voice_fill = 0x7F080BB5;

        public static final int uik_icon_voice_light = 0x7F080BB6;

        public static final int uik_icon_wang = 0x7F080BB7;

        public static final int uik_icon_wang_fill = 0x7F080BB8;

        public static final int uik_icon_wang_light = 0x7F080BB9;

        public static final int uik_icon_warn = 0x7F080BBA;

        public static final int uik_icon_warn_fill = 0x7F080BBB;

        public static final int uik_icon_we = 0x7F080BBC;

        public static final int uik_icon_we_block = 0x7F080BBD;

        public static final int uik_icon_we_fill = 0x7F080BBE;

        public static final int uik_icon_we_fill_light = 0x7F080BBF;

        public static final int uik_icon_we_light = 0x7F080BC0;

        public static final int uik_icon_we_unblock = 0x7F080BC1;

        public static final int uik_icon_weibo = 0x7F080BC2;

        public static final int uik_icon_wifi = 0x7F080BC3;

        public static final int uik_icon_write = 0x7F080BC4;

        public static final int uik_icon_write_fill = 0x7F080BC5;

        public static final int uik_icon_xiami = 0x7F080BC6;

        public static final int uik_icon_xiami_forbid = 0x7F080BC7;

        public static final int uik_icon_ye = 0x7F080BC8;

        public static final int uik_image_load_error = 0x7F080BC9;

        public static final int uik_mdBackLabel = 0x7F080BCA;

        public static final int uik_mdCancelLabel = 0x7F080BCB;

        public static final int uik_mdChooseLabel = 0x7F080BCC;

        public static final int uik_mdCustomLabel = 0x7F080BCD;

        public static final int uik_mdDoneLabel = 0x7F080BCE;

        public static final int uik_mdErrorLabel = 0x7F080BCF;

        public static final int uik_mdPresetsLabel = 0x7F080BD0;

        public static final int uik_mdStoragePermError = 0x7F080BD1;

        public static final int uik_progressText = 0x7F080BD2;

        public static final int uik_refresh_arrow = 0x7F080BD3;

        public static final int uik_save_image = 0x7F080BD4;

        public static final int uik_save_image_fail = 0x7F080BD5;

        public static final int uik_save_image_fail_full = 0x7F080BD6;

        public static final int uik_save_image_fail_get = 0x7F080BD7;

        public static final int uik_save_image_success = 0x7F080BD8;

        public static final int uik_see_origin = 0x7F080BD9;

        public static final int uikit_search_text = 0x7F080BDA;

        public static final int unit_byte = 0x7F080BDC;

        public static final int unit_gibi_byte = 0x7F080BDD;

        public static final int unit_kilo_byte = 0x7F080BDE;

        public static final int unit_mega_byte = 0x7F080BDF;

        public static final int view_pull_footer_hint_normal = 0x7F080430;

        public static final int view_pull_footer_hint_ready = 0x7F080431;

        public static final int view_pull_footer_loaded_more = 0x7F080432;

        public static final int view_pull_footer_loading_more = 0x7F080433;

        public static final int view_pull_header_hint_loading1 = 0x7F080C0E;

        public static final int view_pull_header_hint_normal = 0x7F080435;

        public static final int view_pull_header_hint_ready1 = 0x7F080C0F;

        public static final int zh_helper_url = 0x7F080C32;

        static {
            cun_media_no_take_photo_app = 0x7F080636;
            cun_media_preview_textindicator = 0x7F080637;
            cun_media_previewfile_canceled = 0x7F080638;
            cun_media_previewfile_invalid_filelink = 0x7F08063A;
            cun_media_previewfile_invalid_filename = 0x7F08063B;
            cun_media_previewfile_invalid_filetype = 0x7F08063C;
            cun_media_save_fail = 0x7F08063D;
            cun_media_sdcard_not_mount = 0x7F08063E;
            cun_media_selectphoto_noselected = 0x7F080640;
            cun_media_string_activity_previewphoto_recogqr = 0x7F080641;
            cun_media_string_activity_previewphoto_savepic = 0x7F080642;
            cun_media_string_multiselect_imagefolderdetail_toomany = 0x7F080646;
            cun_media_string_multiselect_imagefoldernum = 0x7F080647;
        }
    }

    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7F020002;

        public static final int abc_action_bar_item_background_material = 0x7F020003;

        public static final int abc_btn_borderless_material = 0x7F020004;

        public static final int abc_btn_check_material = 0x7F020005;

        public static final int abc_btn_check_to_on_mtrl_000 = 0x7F020006;

        public static final int abc_btn_check_to_on_mtrl_015 = 0x7F020007;

        public static final int abc_btn_colored_material = 0x7F020008;

        public static final int abc_btn_default_material = 0x7F020009;

        public static final int abc_btn_default_mtrl_shape = 0x7F02000A;

        public static final int abc_btn_radio_material = 0x7F02000B;

        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F02000C;

        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F02000D;

        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7F02000E;

        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7F02000F;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F020010;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F020011;

        public static final int abc_cab_background_internal_bg = 0x7F020012;

        public static final int abc_cab_background_top_material = 0x7F020013;

        public static final int abc_cab_background_top_mtrl_alpha = 0x7F020014;

        public static final int abc_control_background_material = 0x7F020015;

        public static final int abc_dialog_material_background_dark = 0x7F020016;

        public static final int abc_dialog_material_background_light = 0x7F020017;

        public static final int abc_edit_text_material = 0x7F020018;

        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7F020019;

        public static final int abc_ic_clear_mtrl_alpha = 0x7F02001A;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F02001B;

        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7F02001C;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F02001D;

        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F02001E;

        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7F02001F;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F020020;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F020021;

        public static final int abc_ic_menu_share_mtrl_alpha = 0x7F020022;

        public static final int abc_ic_search_api_mtrl_alpha = 0x7F020023;

        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7F020024;

        public static final int abc_item_background_holo_dark = 0x7F020025;

        public static final int abc_item_background_holo_light = 0x7F020026;

        public static final int abc_list_divider_mtrl_alpha = 0x7F020027;

        public static final int abc_list_focused_holo = 0x7F020028;

        public static final int abc_list_longpressed_holo = 0x7F020029;

        public static final int abc_list_pressed_holo_dark = 0x7F02002A;

        public static final int abc_list_pressed_holo_light = 0x7F02002B;

        public static final int abc_list_selector_background_transition_holo_dark = 0x7F02002C;

        public static final int abc_list_selector_background_transition_holo_light = 0x7F02002D;

        public static final int abc_list_selector_disabled_holo_dark = 0x7F02002E;

        public static final int abc_list_selector_disabled_holo_light = 0x7F02002F;

        public static final int abc_list_selector_holo_dark = 0x7F020030;

        public static final int abc_list_selector_holo_light = 0x7F020031;

        public static final int abc_menu_dropdown_panel_holo_light = 0x7F020032;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F020033;

        public static final int abc_over_flow_new_tag_bg = 0x7F020034;

        public static final int abc_over_flow_tip_bg = 0x7F020035;

        public static final int abc_popup_background_mtrl_mult = 0x7F020036;

        public static final int abc_ratingbar_full_material = 0x7F020037;

        public static final int abc_refresh = 0x7F020038;

        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F020039;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F02003A;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F02003B;

        public static final int abc_scrubber_primary_mtrl_alpha = 0x7F02003C;

        public static final int abc_scrubber_track_mtrl_alpha = 0x7F02003D;

        public static final int abc_search = 0x7F02003E;

        public static final int abc_seekbar_thumb_material = 0x7F02003F;

        public static final int abc_seekbar_track_material = 0x7F020040;

        public static final int abc_spinner_mtrl_am_alpha = 0x7F020041;

        public static final int abc_spinner_textfield_background_material = 0x7F020042;

        public static final int abc_switch_thumb_material = 0x7F020043;

        public static final int abc_switch_track_mtrl_alpha = 0x7F020044;

        public static final int abc_tab_indicator_material = 0x7F020045;

        public static final int abc_tab_indicator_mtrl_alpha = 0x7F020046;

        public static final int abc_text_cursor_material = 0x7F020047;

        public static final int abc_textfield_activated_mtrl_alpha = 0x7F020048;

        public static final int abc_textfield_default_mtrl_alpha = 0x7F020049;

        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F02004A;

        public static final int abc_textfield_search_default_holo_light = 0x7F02004B;

        public static final int abc_textfield_search_default_mtrl_alpha = 0x7F02004C;

        public static final int abc_textfield_search_material = 0x7F02004D;

        public static final int abc_textfield_search_right_default_holo_light = 0x7F02004E;

        public static final int abc_textfield_search_right_selected_holo_light = 0x7F02004F;

        public static final int abc_textfield_search_selected_holo_light = 0x7F020050;

        public static final int abc_textfield_searchview_holo_light = 0x7F020051;

        public static final int action_dot_num_bg = 0x7F020054;

        public static final int action_more_num_bg = 0x7F020055;

        public static final int ali_info_dialog_button = 0x7F020077;

        public static final int appcompat_navigation_rainbow = 0x7F02012F;

        public static final int back = 0x7F0201A6;

        public static final int back_to_top = 0x7F0201A8;

        public static final int bg_line_timepicker = 0x7F0201BB;

        public static final int border_deep_gray_gray = 0x7F0201C4;

        public static final int border_deep_gray_transparent = 0x7F0201C5;

        public static final int border_deep_gray_white = 0x7F0201C6;

        public static final int border_gray_transparent = 0x7F0201C8;

        public static final int border_gray_white_round = 0x7F0201C9;

        public static final int border_orange_white = 0x7F0201CB;

        public static final int border_red_transparent = 0x7F0201CC;

        public static final int border_slogan_white = 0x7F0201CD;

        public static final int border_white_gray_round = 0x7F0201CE;

        public static final int bs_ic_clear = 0x7F0201D0;

        public static final int bs_ic_clear_light = 0x7F0201D1;

        public static final int bs_ic_more = 0x7F0201D2;

        public static final int bs_ic_more_light = 0x7F0201D3;

        public static final int bs_list_dark_selector = 0x7F0201D4;

        public static final int bs_list_selector = 0x7F0201D5;

        public static final int button_bg_cart_no_stroke = 0x7F0201E7;

        public static final int button_bg_cart_no_stroke_2 = 0x7F0201E8;

        public static final int button_bg_del = 0x7F0201EA;

        public static final int button_bg_del_all = 0x7F0201EB;

        public static final int button_bg_dialog = 0x7F0201EC;

        public static final int button_bg_go_cart = 0x7F0201ED;

        public static final int button_bg_normal = 0x7F0201F0;

        public static final int button_bg_normal_gray = 0x7F0201F1;

        public static final int button_checked_orange = 0x7F0201F6;

        public static final int button_green = 0x7F0201FA;

        public static final int button_green_fillet = 0x7F0201FB;

        public static final int button_hollow = 0x7F0201FC;

        public static final int button_hollow_white = 0x7F0201FD;

        public static final int button_light_orange = 0x7F0201FE;

        public static final int button_orange = 0x7F020201;

        public static final int button_red = 0x7F020202;

        public static final int button_text_normal = 0x7F020208;

        public static final int button_white = 0x7F020209;

        public static final int circle = 0x7F02026F;

        public static final int close_tip = 0x7F020270;

        public static final int count_down_text_background = 0x7F0202B9;

        public static final int crm_loading_view = 0x7F0202BA;

        public static final int cun_empty_page_default = 0x7F0202CE;

        public static final int cun_error_page_default = 0x7F0202CF;

        public static final int cun_media_default_photo;

        public static final int cun_media_error_photo;

        public static final int cun_media_ic_white_circle_checked = 0x7F0202D3;

        public static final int cun_media_ic_white_circle_unchecked = 0x7F0202D4;

        public static final int cun_media_list_white_bg = 0x7F0202D5;

        public static final int cun_media_multiselect_imagefolder_divider_vertical;

        public static final int cun_media_multiselect_imagefolder_listitem_selector = 0x7F0202D7;

        public static final int cun_media_next = 0x7F0202D8;

        public static final int cun_media_toolbar_back = 0x7F0202D9;

        public static final int cun_media_toolbar_btn_selector = 0x7F0202DA;

        public static final int cun_media_toolbar_elevation = 0x7F0202DB;

        public static final int cun_media_white_circle_checkbox_selector = 0x7F0202DC;

        public static final int cun_pull_refresh_bg = 0x7F0202DD;

        public static final int cun_pull_refresh_loading = 0x7F0202DE;

        public static final int cun_uikit_dialog_options_bg = 0x7F0202ED;

        public static final int cun_uikit_dialog_options_divider = 0x7F0202EE;

        public static final int cun_uikit_dialog_options_item_bg = 0x7F0202EF;

        public static final int design_fab_background = 0x7F0202FA;

        public static final int design_snackbar_background = 0x7F0202FB;

        public static final int double11_logo_tag = 0x7F020373;

        public static final int dynamic_banner_ad_flag = 0x7F02037C;

        public static final int dynamic_image_holder = 0x7F02037D;

        public static final int edittext_clear_btn = 0x7F020382;

        public static final int error_network = 0x7F020385;

        public static final int error_no_message = 0x7F020386;

        public static final int error_no_order = 0x7F020387;

        public static final int error_search = 0x7F020388;

        public static final int filter_icon_asc = 0x7F020458;

        public static final int filter_icon_desc = 0x7F020459;

        public static final int filter_icon_none = 0x7F02045A;

        public static final int fresh_blue = 0x7F0207FE;

        public static final int guide_right_background = 0x7F02047B;

        public static final int ic_pulltorefresh_arrow = 0x7F02049C;

        public static final int image_line_flag_normal = 0x7F0204BF;

        public static final int image_line_flag_normal1 = 0x7F0204C0;

        public static final int image_line_flag_selected = 0x7F0204C1;

        public static final int image_line_flag_selected1 = 0x7F0204C2;

        public static final int light_yellow_bg = 0x7F0207FF;

        public static final int limit_icon_erronetwork_h = 0x7F0204F4;

        public static final int loading = 0x7F020500;

        public static final int loading_big_1 = 0x7F020513;

        public static final int loading_big_10 = 0x7F020514;

        public static final int loading_big_13 = 0x7F020515;

        public static final int loading_big_16 = 0x7F020516;

        public static final int loading_big_19 = 0x7F020517;

        public static final int loading_big_4 = 0x7F020518;

        public static final int loading_big_7 = 0x7F020519;

        public static final int loading_crm = 0x7F02051A;

        public static final int loading_progressbar = 0x7F02051C;

        public static final int network_unavailable_white = 0x7F0205A4;

        public static final int no_content = 0x7F0205A6;

        public static final int notification_template_icon_bg = 0x7F02080A;

        public static final int popup_menu_bottom_item_bg = 0x7F0205F8;

        public static final int popup_menu_item_bg = 0x7F0205F9;

        public static final int popup_menu_middle_item_bg = 0x7F0205FA;

        public static final int popup_menu_top_item_bg = 0x7F0205FB;

        public static final int progress_wave_large = 0x7F02060A;

        public static final int quote_category_item = 0x7F02064B;

        public static final int sdl_background = 0x7F0206AD;

        public static final int sdl_background_dark = 0x7F0206AE;

        public static final int sdl_button = 0x7F0206AF;

        public static final int sdl_button_normal = 0x7F0206B0;

        public static final int sdl_button_pressed = 0x7F0206B1;

        public static final int sdl_button_selector = 0x7F0206B2;

        public static final int sdl_list = 0x7F0206B3;

        public static final int sdl_list_normal = 0x7F0206B4;

        public static final int sdl_list_pressed = 0x7F0206B5;

        public static final int sdl_list_selector = 0x7F0206B6;

        public static final int search_price = 0x7F0206BF;

        public static final int sending_progress = 0x7F0206C8;

        public static final int shape_button_limit_disalbe = 0x7F0206E3;

        public static final int shape_button_limit_enalbe = 0x7F0206E4;

        public static final int shape_button_normal_ds = 0x7F0206EB;

        public static final int shape_button_normal_dw = 0x7F0206EC;

        public static final int shape_button_normal_gray_ds = 0x7F0206ED;

        public static final int shape_button_normal_gray_dw = 0x7F0206EE;

        public static final int shape_button_normal_gray_nm = 0x7F0206EF;

        public static final int shape_button_normal_nm = 0x7F0206F2;

        public static final int tb_bg_actionbar = 0x7F02075F;

        public static final int tb_icon_actionbar_back = 0x7F020763;

        public static final int tb_icon_actionbar_more = 0x7F020764;

        public static final int tb_shadow_overflow = 0x7F02077E;

        public static final int tmall_badge_logo = 0x7F02078B;

        public static final int toast_background = 0x7F02078C;

        public static final int toast_error = 0x7F02078D;

        public static final int toast_info = 0x7F02078E;

        public static final int toast_success = 0x7F02078F;

        public static final int uik_album_cover_frame = 0x7F020798;

        public static final int uik_album_photo_bg = 0x7F020799;

        public static final int uik_album_photo_camera = 0x7F02079A;

        public static final int uik_album_photo_checkbox = 0x7F02079B;

        public static final int uik_album_photo_nopic = 0x7F02079C;

        public static final int uik_album_photo_selected = 0x7F02079D;

        public static final int uik_album_photo_unselected = 0x7F02079E;

        public static final int uik_album_row_bg_selector = 0x7F02079F;

        public static final int uik_album_row_checkbox = 0x7F0207A0;

        public static final int uik_album_row_selected = 0x7F0207A1;

        public static final int uik_album_switcher = 0x7F0207A2;

        public static final int uik_arrow = 0x7F0207A3;

        public static final int uik_button_error = 0x7F0207A4;

        public static final int uik_error_icon = 0x7F0207A5;

        public static final int uik_imagesave_btn = 0x7F0207A6;

        public static final int uik_list_logo = 0x7F0207A7;

        public static final int uik_md_btn_selected = 0x7F0207A8;

        public static final int uik_md_btn_selected_dark = 0x7F0207A9;

        public static final int uik_md_btn_selector = 0x7F0207AA;

        public static final int uik_md_btn_selector_dark = 0x7F0207AB;

        public static final int uik_md_close = 0x7F0207AC;

        public static final int uik_md_item_selected = 0x7F0207AD;

        public static final int uik_md_item_selected_dark = 0x7F0207AE;

        public static final int uik_md_list_divider = 0x7F0207AF;

        public static final int uik_md_list_item_selector = 0x7F0207B0;

        public static final int uik_md_list_item_selector_dark = 0x7F0207B1;

        public static final int uik_md_transparent = 0x7F0207B2;

        public static final int uik_progress_drawable = 0x7F0207B3;

        public static final int uik_progress_light = 0x7F0207B4;

        public static final int uik_shape_waitview = 0x7F0207B5;

        public static final int uik_simplelist_gray_circle = 0x7F0207B6;

        public static final int uik_tbsnackbar_background = 0x7F0207B7;

        public static final int uik_toast_bg = 0x7F0207B8;

        public static final int vpi__tab_indicator = 0x7F0207DE;

        public static final int vpi__tab_selected_focused_holo = 0x7F0207DF;

        public static final int vpi__tab_selected_holo = 0x7F0207E0;

        public static final int vpi__tab_selected_pressed_holo = 0x7F0207E1;

        public static final int vpi__tab_unselected_focused_holo = 0x7F0207E2;

        public static final int vpi__tab_unselected_holo = 0x7F0207E3;

        public static final int vpi__tab_unselected_pressed_holo = 0x7F0207E4;

        public static final int wheel_val = 0x7F0207E6;

        static {
            cun_media_default_photo = 0x7F0202D1;
            cun_media_error_photo = 0x7F0202D2;
            cun_media_multiselect_imagefolder_divider_vertical = 0x7F0202D6;
        }
    }

    public static final class layout {
        public static final int abc_action_bar_title_item = 0x7F030007;

        public static final int abc_action_bar_up_container = 0x7F030008;

        public static final int abc_action_bar_view_list_nav_layout = 0x7F030009;

        public static final int abc_action_menu_item_layout = 0x7F03000A;

        public static final int abc_action_menu_layout = 0x7F03000B;

        public static final int abc_action_mode_bar = 0x7F03000C;

        public static final int abc_action_mode_close_item_material = 0x7F03000D;

        public static final int abc_activity_chooser_view = 0x7F03000E;

        public static final int abc_activity_chooser_view_list_item = 0x7F03000F;

        public static final int abc_alert_dialog_button_bar_material = 0x7F030010;

        public static final int abc_alert_dialog_material = 0x7F030011;

        public static final int abc_container_layout = 0x7F030012;

        public static final int abc_dialog_title_material = 0x7F030013;

        public static final int abc_expanded_menu_layout = 0x7F030014;

        public static final int abc_list_menu_item_checkbox = 0x7F030015;

        public static final int abc_list_menu_item_icon = 0x7F030016;

        public static final int abc_list_menu_item_layout = 0x7F030017;

        public static final int abc_list_menu_item_new_tag = 0x7F030018;

        public static final int abc_list_menu_item_radio = 0x7F030019;

        public static final int abc_list_menu_item_text_icon = 0x7F03001A;

        public static final int abc_list_menu_item_tip = 0x7F03001B;

        public static final int abc_list_menu_item_tip_nonum = 0x7F03001C;

        public static final int abc_popup_menu_item_layout = 0x7F03001D;

        public static final int abc_screen_content_include = 0x7F03001E;

        public static final int abc_screen_simple = 0x7F03001F;

        public static final int abc_screen_simple_overlay_action_mode = 0x7F030020;

        public static final int abc_screen_toolbar = 0x7F030021;

        public static final int abc_search_dropdown_item_icons_2line = 0x7F030022;

        public static final int abc_search_view = 0x7F030023;

        public static final int abc_select_dialog_material = 0x7F030024;

        public static final int ali_customer_dialog = 0x7F030040;

        public static final int ali_progress_dialog = 0x7F030041;

        public static final int base_view_error = 0x7F030081;

        public static final int cun_media_activity_multiselect_folder;

        public static final int cun_media_activity_multiselect_folderdetail;

        public static final int cun_media_activity_previewphoto;

        public static final int cun_media_fragment_previewphoto;

        public static final int cun_media_include_toolbar_elevation = 0x7F0300D9;

        public static final int cun_media_item_multiselect_folderdetailgrid;

        public static final int cun_media_item_multiselect_folderlist;

        public static final int cun_media_popup_selectphoto;

        public static final int cun_media_recycleview_empty;

        public static final int cun_uikit_datepicker_compat_view = 0x7F0300DE;

        public static final int cun_uikit_dialog_datepicker = 0x7F0300DF;

        public static final int cun_uikit_dialog_options = 0x7F0300E0;

        public static final int cun_uikit_dialog_options_item = 0x7F0300E1;

        public static final int cun_uikit_yearquarterpicker_view = 0x7F0300E2;

        public static final int design_bottom_sheet_dialog = 0x7F0300E4;

        public static final int design_layout_snackbar = 0x7F0300E5;

        public static final int design_layout_snackbar_include = 0x7F0300E6;

        public static final int design_layout_tab_icon = 0x7F0300E7;

        public static final int design_layout_tab_text = 0x7F0300E8;

        public static final int design_menu_item_action_area = 0x7F0300E9;

        public static final int design_navigation_item = 0x7F0300EA;

        public static final int design_navigation_item_header = 0x7F0300EB;

        public static final int design_navigation_item_separator = 0x7F0300EC;

        public static final int design_navigation_item_subheader = 0x7F0300ED;

        public static final int design_navigation_menu = 0x7F0300EE;

        public static final int design_navigation_menu_item = 0x7F0300EF;

        public static final int dialog_container = 0x7F030179;

        public static final int dialog_item_single_text = 0x7F03017A;

        public static final int dialog_single_wheel_select = 0x7F03017C;

        public static final int fragment_count_down_text = 0x7F030199;

        public static final int fragment_image_button = 0x7F03019B;

        public static final int fragment_text_title = 0x7F0301A2;

        public static final int guide_mask_tip = 0x7F0301A5;

        public static final int item_cell = 0x7F0301AE;

        public static final int item_load_more = 0x7F0301B5;

        public static final int item_row = 0x7F0301B7;

        public static final int limit_default_view = 0x7F030214;

        public static final int listview_footer = 0x7F030219;

        public static final int listview_header = 0x7F03021A;

        public static final int loading_mask_layout = 0x7F03021B;

        public static final int notification_media_action = 0x7F03022F;

        public static final int notification_media_cancel_action = 0x7F030230;

        public static final int notification_template_big_media = 0x7F030231;

        public static final int notification_template_big_media_narrow = 0x7F030232;

        public static final int notification_template_lines = 0x7F030233;

        public static final int notification_template_media = 0x7F030234;

        public static final int notification_template_part_chronometer = 0x7F030235;

        public static final int notification_template_part_time = 0x7F030236;

        public static final int progress = 0x7F03026E;

        public static final int sdl_datepicker = 0x7F0302E3;

        public static final int sdl_dialog = 0x7F0302E4;

        public static final int sdl_list_item = 0x7F0302E5;

        public static final int sdl_list_item_multichoice = 0x7F0302E6;

        public static final int sdl_list_item_singlechoice = 0x7F0302E7;

        public static final int sdl_progress = 0x7F0302E8;

        public static final int sdl_timepicker = 0x7F0302E9;

        public static final int select_dialog_item_material = 0x7F0302F9;

        public static final int select_dialog_multichoice_material = 0x7F0302FA;

        public static final int select_dialog_singlechoice_material = 0x7F0302FB;

        public static final int separator = 0x7F0302FC;

        public static final int separator_deep = 0x7F0302FD;

        public static final int separator_light = 0x7F0302FE;

        public static final int separator_vertical = 0x7F0302FF;

        public static final int support_simple_spinner_dropdown_item = 0x7F03030C;

        public static final int toast_image_text_tip = 0x7F030335;

        public static final int top_tip_panel = 0x7F030337;

        public static final int ui_no_content_tip = 0x7F030341;

        public static final int ui_separater_dashline = 0x7F030342;

        public static final int ui_separater_line = 0x7F030343;

        public static final int ui_view_banner = 0x7F030347;

        public static final int uik_album_cam = 0x7F030348;

        public static final int uik_album_catalog_item_layout = 0x7F030349;

        public static final int uik_album_item_layout = 0x7F03034A;

        public static final int uik_album_photo_preview = 0x7F03034B;

        public static final int uik_album_photo_preview_fragment = 0x7F03034C;

        public static final int uik_album_pop_up_list = 0x7F03034D;

        public static final int uik_album_preview_toolbar = 0x7F03034E;

        public static final int uik_album_toolbar = 0x7F03034F;

        public static final int uik_banner = 0x7F030350;

        public static final int uik_choice_divider = 0x7F030351;

        public static final int uik_circular_progress = 0x7F030352;

        public static final int uik_edit_multiple_choice = 0x7F030353;

        public static final int uik_error = 0x7F030354;

        public static final int uik_error_button = 0x7F030355;

        public static final int uik_grid_base_item = 0x7F030356;

        public static final int uik_image_save_choice = 0x7F030357;

        public static final int uik_image_save_dialog = 0x7F030358;

        public static final int uik_imageviewer_dialog = 0x7F030359;

        public static final int uik_list_base_item = 0x7F03035A;

        public static final int uik_md_dialog_basic = 0x7F03035B;

        public static final int uik_md_dialog_card = 0x7F03035C;

        public static final int uik_md_dialog_custom = 0x7F03035D;

        public static final int uik_md_dialog_list = 0x7F03035E;

        public static final int uik_md_listitem = 0x7F03035F;

        public static final int uik_md_listitem_multichoice = 0x7F030360;

        public static final int uik_md_listitem_singlechoice = 0x7F030361;

        public static final int uik_md_simplelist_item = 0x7F030362;

        public static final int uik_md_stub_actionbuttons = 0x7F030363;

        public static final int uik_md_stub_titleframe = 0x7F030364;

        public static final int uik_md_stub_titleframe_lesspadding = 0x7F030365;

        public static final int uik_toast = 0x7F030366;

        public static final int uik_zoom_page_item = 0x7F030367;

        public static final int view_pull_footer_crm = 0x7F03036B;

        public static final int view_pull_footer_new = 0x7F03036C;

        public static final int view_pull_head_crm = 0x7F03036E;

        public static final int view_pull_head_new = 0x7F03036F;

        public static final int view_text_title = 0x7F030370;

        static {
            cun_media_activity_multiselect_folder = 0x7F0300D5;
            cun_media_activity_multiselect_folderdetail = 0x7F0300D6;
            cun_media_activity_previewphoto = 0x7F0300D7;
            cun_media_fragment_previewphoto = 0x7F0300D8;
            cun_media_item_multiselect_folderdetailgrid = 0x7F0300DA;
            cun_media_item_multiselect_folderlist = 0x7F0300DB;
            cun_media_popup_selectphoto = 0x7F0300DC;
            cun_media_recycleview_empty = 0x7F0300DD;
        }
    }

    public static final class id {
        public static final int BallGridBeat = 0x7F0F0057;

        public static final int BallGridPulse = 0x7F0F0058;

        public static final int BallPulse = 0x7F0F0059;

        public static final int BallRotate = 0x7F0F005A;

        public static final int Year = 0x7F0F007B;

        public static final int YearMonth = 0x7F0F007C;

        public static final int YearMonthDay = 0x7F0F007D;

        public static final int abc_fragment_container = 0x7F0F0105;

        public static final int action0 = 0x7F0F0782;

        public static final int action_bar = 0x7F0F0111;

        public static final int action_bar_activity_content = 0x7F0F0000;

        public static final int action_bar_container = 0x7F0F0110;

        public static final int action_bar_root = 0x7F0F010C;

        public static final int action_bar_spinner = 0x7F0F0001;

        public static final int action_bar_subtitle = 0x7F0F00F3;

        public static final int action_bar_title = 0x7F0F00F2;

        public static final int action_button = 0x7F0F02C7;

        public static final int action_context_bar = 0x7F0F0112;

        public static final int action_divider = 0x7F0F0786;

        public static final int action_main = 0x7F0F0ABE;

        public static final int action_menu_divider = 0x7F0F0002;

        public static final int action_menu_presenter = 0x7F0F0003;

        public static final int action_mode_bar = 0x7F0F010E;

        public static final int action_mode_bar_stub = 0x7F0F010D;

        public static final int action_mode_close_button = 0x7F0F00F4;

        public static final int action_public_msg = 0x7F0F0ABC;

        public static final int action_service = 0x7F0F0ABF;

        public static final int action_ww = 0x7F0F0ABD;

        public static final int activity_chooser_view_content = 0x7F0F00F5;

        public static final int activity_previewphoto_flagindicator;

        public static final int activity_previewphoto_txtindicator;

        public static final int activity_previewphoto_viewpager;

        public static final int afterRelease = 0x7F0F00A3;

        public static final int alertTitle = 0x7F0F00FE;

        public static final int always = 0x7F0F0096;

        public static final int appcompat_new_tag = 0x7F0F0109;

        public static final int back = 0x7F0F0186;

        public static final int banner_container = 0x7F0F0A4E;

        public static final int banner_indicator = 0x7F0F0A4F;

        public static final int beginning = 0x7F0F0095;

        public static final int bevel = 0x7F0F0093;

        public static final int bold = 0x7F0F004A;

        public static final int bold_italic = 0x7F0F004B;

        public static final int bottom = 0x7F0F006B;

        public static final int bottom_layout = 0x7F0F0163;

        public static final int bottom_sheet_title = 0x7F0F000D;

        public static final int bottom_sheet_title_image = 0x7F0F000E;

        public static final int bs_list_image = 0x7F0F000F;

        public static final int bs_list_title = 0x7F0F0010;

        public static final int bs_more = 0x7F0F0011;

        public static final int buffer = 0x7F0F004E;

        public static final int butt = 0x7F0F0090;

        public static final int buttonPanel = 0x7F0F00F9;

        public static final int button_image = 0x7F0F061C;

        public static final int button_label = 0x7F0F061D;

        public static final int button_overflow = 0x7F0F0012;

        public static final int cancel = 0x7F0F019F;

        public static final int cancel_action = 0x7F0F0783;

        public static final int catalog_list = 0x7F0F0A5D;

        public static final int catalog_name = 0x7F0F0A54;

        public static final int center = 0x7F0F0052;

        public static final int center_horizontal = 0x7F0F006C;

        public static final int center_vertical = 0x7F0F006D;

        public static final int charCounter = 0x7F0F0088;

        public static final int checkbox;

        public static final int checked = 0x7F0F0A24;

        public static final int chronometer = 0x7F0F051B;

        public static final int clip_horizontal = 0x7F0F0077;

        public static final int clip_vertical = 0x7F0F0078;

        public static final int close_img = 0x7F0F0A33;

        public static final int collapseActionView = 0x7F0F0097;

        public static final int confirm = 0x7F0F018D;

        public static final int content = 0x7F0F014B;

        public static final int contentPanel = 0x7F0F00FF;

        public static final int content_list = 0x7F0F03C8;

        public static final int count;

        public static final int cun_media_id_imageview_bitmapcache_tagkey = 0x7F0F0014;

        public static final int cun_media_id_recogqr;

        public static final int cun_media_id_recycleview_tagkey = 0x7F0F0016;

        public static final int cun_media_id_savepic;

        public static final int cun_uikit_exrecycleview_viewholder_tag_touchstate = 0x7F0F0018;

        public static final int cun_uikit_recycleview = 0x7F0F03F2;

        public static final int custom = 0x7F0F00B1;

        public static final int customPanel = 0x7F0F0104;

        public static final int custom_preview_iamge = 0x7F0F0A58;

        public static final int date_picker = 0x7F0F03F0;

        public static final int decor_content_parent = 0x7F0F010F;

        public static final int default_activity_button = 0x7F0F00F7;

        public static final int desc_tv = 0x7F0F0A34;

        public static final int design_bottom_sheet = 0x7F0F03F7;

        public static final int design_menu_item_action_area = 0x7F0F03FE;

        public static final int design_menu_item_action_area_stub = 0x7F0F03FD;

        public static final int design_menu_item_text = 0x7F0F03FC;

        public static final int design_navigation_view = 0x7F0F03FB;

        public static final int determinate = 0x7F0F004F;

        public static final int dialog_content = 0x7F0F019A;

        public static final int dialog_left_button = 0x7F0F019B;

        public static final int dialog_mid_button = 0x7F0F019C;

        public static final int dialog_right_button = 0x7F0F019D;

        public static final int dialog_title = 0x7F0F0199;

        public static final int disableHome = 0x7F0F005D;

        public static final int divider = 0x7F0F0463;

        public static final int down = 0x7F0F00B4;

        public static final int draggable = 0x7F0F00B2;

        public static final int edit_query = 0x7F0F0113;

        public static final int empty = 0x7F0F0747;

        public static final int empty_view;

        public static final int end = 0x7F0F0053;

        public static final int end_padder = 0x7F0F078A;

        public static final int enterAlways = 0x7F0F0064;

        public static final int enterAlwaysCollapsed = 0x7F0F0065;

        public static final int error_layout = 0x7F0F02C6;

        public static final int error_view = 0x7F0F0150;

        public static final int exitUntilCollapsed = 0x7F0F0066;

        public static final int expand_activities_button = 0x7F0F00F6;

        public static final int expanded_menu = 0x7F0F0106;

        public static final int fill = 0x7F0F0079;

        public static final int fill_horizontal = 0x7F0F007A;

        public static final int fill_vertical = 0x7F0F006E;

        public static final int fixed = 0x7F0F00A7;

        public static final int folder_list;

        public static final int folderdetail_grid;

        public static final int helper = 0x7F0F0089;

        public static final int helperWithError = 0x7F0F008A;

        public static final int home = 0x7F0F0021;

        public static final int homeAsUp = 0x7F0F005E;

        public static final int horizontal = 0x7F0F0055;

        public static final int hour = 0x7F0F00A9;

        public static final int hour_label = 0x7F0F060B;

        public static final int icon = 0x7F0F00F8;

        public static final int ifRoom = 0x7F0F0098;

        public static final int image;

        public static final int image_choice = 0x7F0F0A65;

        public static final int image_content = 0x7F0F00D9;

        public static final int imageview;

        public static final int img = 0x7F0F0A7C;

        public static final int img_album_cover = 0x7F0F0A53;

        public static final int img_bg = 0x7F0F06D1;

        public static final int img_desc = 0x7F0F0A68;

        public static final int img_desc_layout = 0x7F0F0A66;

        public static final int indeterminate = 0x7F0F0050;

        public static final int indicator = 0x7F0F0212;

        public static final int info = 0x7F0F0651;

        public static final int introduction = 0x7F0F0635;

        public static final int italic = 0x7F0F004C;

        public static final int item_touch_helper_previous_elevation = 0x7F0F0022;

        public static final int last_refresh_time = 0x7F0F0759;

        public static final int left = 0x7F0F006F;

        public static final int limit_default_refresh_view = 0x7F0F0749;

        public static final int line = 0x7F0F03AA;

        public static final int line1 = 0x7F0F0787;

        public static final int line3 = 0x7F0F0789;

        public static final int listMode = 0x7F0F005B;

        public static final int list_item = 0x7F0F00BA;

        public static final int listview_foot_more = 0x7F0F0755;

        public static final int listview_foot_progress = 0x7F0F0754;

        public static final int listview_header_arrow = 0x7F0F075A;

        public static final int listview_header_content = 0x7F0F0756;

        public static final int listview_header_progressbar = 0x7F0F075B;

        public static final int listview_header_text = 0x7F0F0757;

        public static final int load_container = 0x7F0F06CE;

        public static final int load_img = 0x7F0F06CF;

        public static final int load_txt = 0x7F0F06D0;

        public static final int locale = 0x7F0F007E;

        public static final int ltr = 0x7F0F007F;

        public static final int main_grid = 0x7F0F0A50;

        public static final int marquee = 0x7F0F0086;

        public static final int mask_layout = 0x7F0F075C;

        public static final int match_parent = 0x7F0F00A5;

        public static final int match_view = 0x7F0F009E;

        public static final int media_actions = 0x7F0F0785;

        public static final int media_popup_selectphoto_cancel;

        public static final int media_popup_selectphoto_pickphoto;

        public static final int media_popup_selectphoto_takephoto;

        public static final int middle = 0x7F0F0087;

        public static final int mini = 0x7F0F008D;

        public static final int minute = 0x7F0F00AA;

        public static final int minute_label = 0x7F0F060C;

        public static final int miter = 0x7F0F0094;

        public static final int multi = 0x7F0F008B;

        public static final int multiply = 0x7F0F0072;

        public static final int name;

        public static final int navigation_header_container = 0x7F0F03FA;

        public static final int never = 0x7F0F0099;

        public static final int next = 0x7F0F0630;

        public static final int no_content_image = 0x7F0F0A4B;

        public static final int no_content_info = 0x7F0F0A4C;

        public static final int no_content_tip = 0x7F0F0A4A;

        public static final int none = 0x7F0F005F;

        public static final int normal = 0x7F0F004D;

        public static final int num_count = 0x7F0F0A55;

        public static final int origin_photo = 0x7F0F0A5B;

        public static final int oval = 0x7F0F009F;

        public static final int page_num = 0x7F0F0A67;

        public static final int parallax = 0x7F0F0069;

        public static final int parentPanel = 0x7F0F00FB;

        public static final int photo_selected = 0x7F0F0A5C;

        public static final int picker_day = 0x7F0F03EF;

        public static final int picker_month = 0x7F0F03EE;

        public static final int picker_quarter = 0x7F0F03F3;

        public static final int picker_year = 0x7F0F03ED;

        public static final int pin = 0x7F0F006A;

        public static final int preview_bottom_layout = 0x7F0F0A5A;

        public static final int preview_image = 0x7F0F0A59;

        public static final int price = 0x7F0F0210;

        public static final int progress = 0x7F0F00C6;

        public static final int progress_circular = 0x7F0F002B;

        public static final int progress_horizontal = 0x7F0F002C;

        public static final int progressbar = 0x7F0F0A7D;

        public static final int progresswheel;

        public static final int query = 0x7F0F0051;

        public static final int radio = 0x7F0F010A;

        public static final int rectangle = 0x7F0F00A0;

        public static final int refresh_status_textview = 0x7F0F0758;

        public static final int retry = 0x7F0F0A4D;

        public static final int rfq_quote_array_item_img = 0x7F0F0644;

        public static final int rfq_quote_array_item_left = 0x7F0F0655;

        public static final int rfq_quote_array_item_right = 0x7F0F0656;

        public static final int rfq_quote_array_item_text = 0x7F0F0646;

        public static final int right = 0x7F0F0070;

        public static final int right_image = 0x7F0F0632;

        public static final int right_image_badge = 0x7F0F0633;

        public static final int right_image_content = 0x7F0F0631;

        public static final int round = 0x7F0F0091;

        public static final int roundRectShape = 0x7F0F008E;

        public static final int roundShape = 0x7F0F008F;

        public static final int rtl = 0x7F0F0080;

        public static final int sale_count = 0x7F0F0647;

        public static final int screen = 0x7F0F0073;

        public static final int scroll = 0x7F0F0067;

        public static final int scrollIndicatorDown = 0x7F0F0103;

        public static final int scrollIndicatorUp = 0x7F0F0100;

        public static final int scrollView = 0x7F0F0101;

        public static final int scrollable = 0x7F0F00A8;

        public static final int sdl_button_divider = 0x7F0F0949;

        public static final int sdl_button_negative = 0x7F0F094D;

        public static final int sdl_button_negative_stacked = 0x7F0F0951;

        public static final int sdl_button_neutral = 0x7F0F094B;

        public static final int sdl_button_neutral_stacked = 0x7F0F0952;

        public static final int sdl_button_positive = 0x7F0F094E;

        public static final int sdl_button_positive_stacked = 0x7F0F0950;

        public static final int sdl_buttons_bottom_space = 0x7F0F0953;

        public static final int sdl_buttons_default = 0x7F0F094A;

        public static final int sdl_buttons_default_right = 0x7F0F094C;

        public static final int sdl_buttons_stacked = 0x7F0F094F;

        public static final int sdl_custom = 0x7F0F0947;

        public static final int sdl_datepicker = 0x7F0F0943;

        public static final int sdl_list = 0x7F0F0948;

        public static final int sdl_message = 0x7F0F0946;

        public static final int sdl_message_scrollview = 0x7F0F0945;

        public static final int sdl_progress = 0x7F0F0955;

        public static final int sdl_text = 0x7F0F0954;

        public static final int sdl_title = 0x7F0F0944;

        public static final int search_badge = 0x7F0F0115;

        public static final int search_bar = 0x7F0F0114;

        public static final int search_button = 0x7F0F0116;

        public static final int search_close_btn = 0x7F0F011B;

        public static final int search_edit_frame = 0x7F0F0117;

        public static final int search_go_btn = 0x7F0F011D;

        public static final int search_mag_icon = 0x7F0F0118;

        public static final int search_plate = 0x7F0F0119;

        public static final int search_src_text = 0x7F0F011A;

        public static final int search_voice_btn = 0x7F0F011E;

        public static final int second_label = 0x7F0F060D;

        public static final int select_dialog_listview = 0x7F0F011F;

        public static final int select_zone = 0x7F0F056B;

        public static final int separater_line = 0x7F0F0198;

        public static final int shortcut = 0x7F0F0108;

        public static final int showCustom = 0x7F0F0060;

        public static final int showHome = 0x7F0F0061;

        public static final int showTitle = 0x7F0F0062;

        public static final int single = 0x7F0F008C;

        public static final int snackbar_action = 0x7F0F03F9;

        public static final int snackbar_text = 0x7F0F03F8;

        public static final int snap = 0x7F0F0068;

        public static final int spacer = 0x7F0F00FA;

        public static final int split_action_bar = 0x7F0F0034;

        public static final int square = 0x7F0F0092;

        public static final int src_atop = 0x7F0F0074;

        public static final int src_in = 0x7F0F0075;

        public static final int src_over = 0x7F0F0076;

        public static final int start = 0x7F0F0054;

        public static final int status_bar_latest_event_content = 0x7F0F0784;

        public static final int status_bar_view = 0x7F0F0035;

        public static final int submit_area = 0x7F0F011C;

        public static final int swipeable = 0x7F0F00B3;

        public static final int tabMode = 0x7F0F005C;

        public static final int text = 0x7F0F00AE;

        public static final int text2 = 0x7F0F0788;

        public static final int textSpacerNoButtons = 0x7F0F0102;

        public static final int text_content = 0x7F0F0567;

        public static final int text_progress = 0x7F0F019E;

        public static final int thumb;

        public static final int thumb_check = 0x7F0F0A57;

        public static final int thumb_image = 0x7F0F0A56;

        public static final int time = 0x7F0F0204;

        public static final int tip = 0x7F0F010B;

        public static final int title = 0x7F0F00C2;

        public static final int title_template = 0x7F0F00FD;

        public static final int tmall_logo = 0x7F0F0645;

        public static final int toolbar;

        public static final int toolbar_album = 0x7F0F0A51;

        public static final int toolbar_rightbtn;

        public static final int top = 0x7F0F0071;

        public static final int topPanel = 0x7F0F00FC;

        public static final int touch = 0x7F0F00A1;

        public static final int touch_outside = 0x7F0F03F6;

        public static final int translucent_bar_view = 0x7F0F003A;

        public static final int triangle = 0x7F0F00AB;

        public static final int tvErrorMsg = 0x7F0F0748;

        public static final int tv_catalog_select = 0x7F0F0A52;

        public static final int uik_circularProgress = 0x7F0F0A5F;

        public static final int uik_errorButtonNag = 0x7F0F003C;

        public static final int uik_errorButtonPos = 0x7F0F003D;

        public static final int uik_error_button = 0x7F0F0A64;

        public static final int uik_error_icon = 0x7F0F0A61;

        public static final int uik_error_subTitle = 0x7F0F0A63;

        public static final int uik_error_title = 0x7F0F0A62;

        public static final int uik_item_pic = 0x7F0F003E;

        public static final int uik_item_title = 0x7F0F003F;

        public static final int uik_mdButtonClose = 0x7F0F0A6D;

        public static final int uik_mdButtonDefaultNegative = 0x7F0F0A74;

        public static final int uik_mdButtonDefaultNeutral = 0x7F0F0A73;

        public static final int uik_mdButtonDefaultPositive = 0x7F0F0A75;

        public static final int uik_mdContent = 0x7F0F0A6A;

        public static final int uik_mdContentListView = 0x7F0F0A70;

        public static final int uik_mdContentListViewFrame = 0x7F0F0A6F;

        public static final int uik_mdContentScrollView = 0x7F0F0A6E;

        public static final int uik_mdControl = 0x7F0F0A72;

        public static final int uik_mdCustomViewFrame = 0x7F0F0A6C;

        public static final int uik_mdIcon = 0x7F0F0A77;

        public static final int uik_mdRoot = 0x7F0F0A6B;

        public static final int uik_mdTitle = 0x7F0F0A71;

        public static final int uik_mdTitleFrame = 0x7F0F0A76;

        public static final int uik_md_divider = 0x7F0F0040;

        public static final int uik_mdcontentScrollView = 0x7F0F0A69;

        public static final int uik_page_progressbar = 0x7F0F0041;

        public static final int uik_progressText = 0x7F0F0A60;

        public static final int uik_toast = 0x7F0F0A78;

        public static final int uik_toast_icon = 0x7F0F0A79;

        public static final int uik_toast_message = 0x7F0F0A7A;

        public static final int uik_toast_message2 = 0x7F0F0A7B;

        public static final int uik_tv_photo_done = 0x7F0F0A5E;

        public static final int uikit_carousel_viewholder_tag = 0x7F0F0042;

        public static final int uikit_extendedrecycleview_item_vh_tagkey = 0x7F0F0043;

        public static final int underline = 0x7F0F00AC;

        public static final int untilRelease = 0x7F0F00A4;

        public static final int up = 0x7F0F0044;

        public static final int useLogo = 0x7F0F0063;

        public static final int vertical = 0x7F0F0056;

        public static final int view_offset_helper = 0x7F0F0047;

        public static final int view_pull_footer_content = 0x7F0F0A81;

        public static final int view_pull_footer_hint_textview = 0x7F0F0A83;

        public static final int view_pull_footer_progressbar = 0x7F0F0A82;

        public static final int viewpager = 0x7F0F02BC;

        public static final int wave = 0x7F0F00A2;

        public static final int withText = 0x7F0F009A;

        public static final int wrap_content = 0x7F0F00A6;

        public static final int yearquarter_picker = 0x7F0F03F1;

        static {
            activity_previewphoto_flagindicator = 0x7F0F03E4;
            activity_previewphoto_txtindicator = 0x7F0F03E5;
            activity_previewphoto_viewpager = 0x7F0F03E3;
            checkbox = 0x7F0F0107;
            count = 0x7F0F03E9;
            cun_media_id_recogqr = 0x7F0F0015;
            cun_media_id_savepic = 0x7F0F0017;
            empty_view = 0x7F0F014E;
            folder_list = 0x7F0F03E0;
            folderdetail_grid = 0x7F0F03E2;
            image = 0x7F0F00C5;
            imageview = 0x7F0F03E6;
            media_popup_selectphoto_cancel = 0x7F0F03EC;
            media_popup_selectphoto_pickphoto = 0x7F0F03EB;
            media_popup_selectphoto_takephoto = 0x7F0F03EA;
            name = 0x7F0F01F0;
            progresswheel = 0x7F0F03E7;
            thumb = 0x7F0F03E8;
            toolbar = 0x7F0F03DF;
            toolbar_rightbtn = 0x7F0F03E1;
        }
    }
}
