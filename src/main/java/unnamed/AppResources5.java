package unnamed;

// Style resource identifiers.
public final class AppResources5 {
    /**
     * All members are compile-time constants, so javac copies each value into every class that
     * reads it. A class compiled against an older value keeps that value until it is recompiled
     * itself. Change a number here only together with a rebuild of every caller.
     */
    public static final class StyleIds {

        /**
         * The values are not contiguous. This one is 2131361922 and the next two are 2131361923
         * and 2131361931, which leaves 2131361924 to 2131361930 unnamed here. Code must not step
         * through a numeric range and assume each step is one of these styles.
         */
        public static final int AlertDialog_AppCompat = 2131361922;

        public static final int AlertDialog_AppCompat_Light = 2131361923;

        public static final int Animation_AppCompat_Dialog = 2131361931;

        public static final int Animation_AppCompat_DropDownUp = 2131361932;

        public static final int Base_AlertDialog_AppCompat = 2131361936;

        public static final int Base_AlertDialog_AppCompat_Light = 2131361937;

        public static final int Base_Animation_AppCompat_Dialog = 2131361938;

        public static final int Base_Animation_AppCompat_DropDownUp = 2131361939;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131361941;

        /**
         * Declarations follow ASCII name order, not numeric order. The underscore (0x5F) sorts
         * after the capital B of "Background", so Base_DialogWindowTitle_AppCompat (2131361940)
         * comes after Base_DialogWindowTitleBackground_AppCompat (2131361941). Position in the
         * file says nothing about relative value.
         */
        public static final int Base_DialogWindowTitle_AppCompat = 2131361940;

        public static final int Base_TextAppearance_AppCompat = 2131361842;

        public static final int Base_TextAppearance_AppCompat_Body1 = 2131361843;

        public static final int Base_TextAppearance_AppCompat_Body2 = 2131361844;

        /**
         * This value, 2131361820, sits far below its neighbours 2131361844 and 2131361845. A block
         * of names sharing a prefix does not share a value range, so nothing can be derived from a
         * prefix.
         */
        public static final int Base_TextAppearance_AppCompat_Button = 2131361820;

        public static final int Base_TextAppearance_AppCompat_Caption = 2131361845;

        public static final int Base_TextAppearance_AppCompat_Display1 = 2131361846;

        public static final int Base_TextAppearance_AppCompat_Display2 = 2131361847;

        public static final int Base_TextAppearance_AppCompat_Display3 = 2131361848;

        public static final int Base_TextAppearance_AppCompat_Display4 = 2131361849;

        public static final int Base_TextAppearance_AppCompat_Headline = 2131361850;

        public static final int Base_TextAppearance_AppCompat_Inverse = 2131361797;

        public static final int Base_TextAppearance_AppCompat_Large = 2131361851;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131361798;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361852;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361853;

        public static final int Base_TextAppearance_AppCompat_Medium = 2131361854;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361799;

        public static final int Base_TextAppearance_AppCompat_Menu = 2131361855;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131361942;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361856;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361857;

        public static final int Base_TextAppearance_AppCompat_Small = 2131361858;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131361800;

        public static final int Base_TextAppearance_AppCompat_Subhead = 2131361859;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361801;

        public static final int Base_TextAppearance_AppCompat_Title = 2131361860;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131361802;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361861;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361862;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361863;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361864;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361865;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361866;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361867;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131361868;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131361916;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361943;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361869;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361870;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131361871;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361872;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361944;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361873;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361874;

        public static final int Base_ThemeOverlay_AppCompat = 2131361953;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131361954;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131361955;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361956;

        public static final int Base_ThemeOverlay_AppCompat_Light = 2131361957;

        public static final int Base_Theme_AppCompat = 2131361875;

        public static final int Base_Theme_AppCompat_CompactMenu = 2131361945;

        public static final int Base_Theme_AppCompat_Dialog = 2131361803;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131361793;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131361946;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131361947;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131361948;

        public static final int Base_Theme_AppCompat_Light = 2131361876;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131361949;

        public static final int Base_Theme_AppCompat_Light_Dialog = 2131361804;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361794;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361950;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361951;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361952;

        public static final int Base_V11_Theme_AppCompat_Dialog = 2131361805;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131361806;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361816;

        public static final int Base_V12_Widget_AppCompat_EditText = 2131361817;

        public static final int Base_V21_Theme_AppCompat = 2131361877;

        public static final int Base_V21_Theme_AppCompat_Dialog = 2131361878;

        public static final int Base_V21_Theme_AppCompat_Light = 2131361879;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131361880;

        public static final int Base_V22_Theme_AppCompat = 2131361914;

        public static final int Base_V22_Theme_AppCompat_Light = 2131361915;

        public static final int Base_V23_Theme_AppCompat = 2131361917;

        public static final int Base_V23_Theme_AppCompat_Light = 2131361918;

        public static final int Base_V7_Theme_AppCompat = 2131361958;

        public static final int Base_V7_Theme_AppCompat_Dialog = 2131361959;

        public static final int Base_V7_Theme_AppCompat_Light = 2131361960;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131361961;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361962;

        public static final int Base_V7_Widget_AppCompat_EditText = 2131361963;

        public static final int Base_Widget_AppCompat_ActionBar = 2131361964;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131361965;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131361966;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131361881;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131361882;

        public static final int Base_Widget_AppCompat_ActionButton = 2131361883;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361884;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131361885;

        public static final int Base_Widget_AppCompat_ActionMode = 2131361967;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131361968;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131361818;

        public static final int Base_Widget_AppCompat_Button = 2131361886;

        public static final int Base_Widget_AppCompat_ButtonBar = 2131361890;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131361970;

        public static final int Base_Widget_AppCompat_Button_Borderless = 2131361887;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361888;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361969;

        public static final int Base_Widget_AppCompat_Button_Colored = 2131361919;

        public static final int Base_Widget_AppCompat_Button_Small = 2131361889;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361891;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361892;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131361971;

        /**
         * This is the smallest value in the class, 2131361792. The largest is RadioButton at
         * 2131362118. The span holds 327 values but the class declares only 297 constants, so at
         * least 30 numbers in that span have no name here. A bounds check on min and max does not
         * prove a value is one of these constants.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131361792;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131361972;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361893;

        public static final int Base_Widget_AppCompat_EditText = 2131361819;

        public static final int Base_Widget_AppCompat_ImageButton = 2131361894;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131361973;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131361974;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131361975;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361895;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361896;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361897;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131361898;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361899;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131361900;

        public static final int Base_Widget_AppCompat_ListView = 2131361901;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131361902;

        public static final int Base_Widget_AppCompat_ListView_Menu = 2131361903;

        public static final int Base_Widget_AppCompat_PopupMenu = 2131361904;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361905;

        public static final int Base_Widget_AppCompat_PopupWindow = 2131361976;

        public static final int Base_Widget_AppCompat_ProgressBar = 2131361807;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361808;

        public static final int Base_Widget_AppCompat_RatingBar = 2131361906;

        public static final int Base_Widget_AppCompat_SearchView = 2131361977;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131361978;

        public static final int Base_Widget_AppCompat_SeekBar = 2131361907;

        public static final int Base_Widget_AppCompat_Spinner = 2131361908;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361795;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361909;

        public static final int Base_Widget_AppCompat_Toolbar = 2131361979;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361910;

        public static final int BlackText_16dp = 2131361980;

        public static final int BlackText_16dp_padding5 = 2131361981;

        public static final int BlackText_18dp = 2131361982;

        /**
         * By the same ASCII rule, ButtonGreen, ButtonLightOrange, ButtonOrange and ButtonWhite
         * (2131361992 to 2131361995) are declared before Button_Divider (2131361984). A new
         * constant should be placed by name, and its number should not be assumed from the place
         * it lands.
         */
        public static final int Button = 2131361983;

        public static final int ButtonGreen = 2131361992;

        public static final int ButtonLightOrange = 2131361993;

        public static final int ButtonOrange = 2131361994;

        public static final int ButtonWhite = 2131361995;

        public static final int Button_Divider = 2131361984;

        public static final int Button_FullScreen = 2131361985;

        public static final int Button_HalfScreen = 2131361986;

        public static final int Button_HalfScreenWhite = 2131361987;

        public static final int Button_LoginHalfScreen = 2131361988;

        public static final int Button_MatchScreen = 2131361989;

        public static final int Button_Normal = 2131361990;

        public static final int Button_NormalGray = 2131361991;

        /**
         * CategoryNoTitle and the Categroy-prefixed names below are spelled differently, and both
         * spellings are the identifiers callers compile against. Renaming either one to match the
         * other breaks every reference to it.
         */
        public static final int CategoryNoTitle = 2131361997;

        public static final int CategroyFooterText = 2131361998;

        public static final int CategroySetMax = 2131361999;

        public static final int CategroyText = 2131362000;

        public static final int CategroyTitleText = 2131362001;

        public static final int ChargeSetMax = 2131362002;

        public static final int CheckBox = 2131362003;

        public static final int DialogAnimation = 2131362007;

        public static final int DialogNoAnimation = 2131362008;

        public static final int Dialog_Fullscreen = 2131362009;

        public static final int Dialog_Fullscreen_NoDim = 2131362010;

        public static final int EditText_Bounded = 2131362011;

        public static final int EditText_Login = 2131362012;

        public static final int EditText_Normal = 2131362013;

        public static final int GrayText_14dp = 2131362014;

        public static final int GrayText_16dp = 2131362015;

        public static final int ImageButton_Green = 2131362016;

        public static final int ImageButton_Normal = 2131362017;

        public static final int ImageButton_Square = 2131362018;

        public static final int ImageButton_TitleBarButton = 2131362019;

        public static final int ImageButton_Transparent = 2131362020;

        public static final int ImageViewerDialog = 2131362021;

        public static final int ListItem = 2131362023;

        public static final int ListItem_Divider = 2131362024;

        public static final int ListItem_ItemLarge = 2131362025;

        public static final int ListItem_ItemNormal = 2131362026;

        public static final int ListItem_SectionTitle = 2131362027;

        public static final int ListItem_SpinnerItemDivider = 2131362028;

        public static final int ListItem_SpinnerItemLarge = 2131362029;

        public static final int ListItem_SpinnerItemNormal = 2131362030;

        public static final int List_Normal = 2131362022;

        public static final int LoginTheme_NoBackgroundAndTitle = 2131362031;

        public static final int Material = 2131362032;

        public static final int Material_App = 2131362033;

        public static final int Material_App_BottomSheetDialog = 2131362034;

        public static final int Material_App_Dialog = 2131362035;

        public static final int Material_App_Dialog_DatePicker = 2131362036;

        public static final int Material_App_Dialog_DatePicker_Light = 2131362037;

        public static final int Material_App_Dialog_Light = 2131362038;

        public static final int Material_App_Dialog_Simple = 2131362039;

        public static final int Material_App_Dialog_Simple_Light = 2131362040;

        public static final int Material_App_Dialog_TimePicker = 2131362041;

        public static final int Material_App_Dialog_TimePicker_Light = 2131362042;

        public static final int Material_Drawable = 2131362043;

        public static final int Material_Drawable_CheckBox = 2131362044;

        public static final int Material_Drawable_CircularProgress = 2131362045;

        public static final int Material_Drawable_CircularProgress_Determinate = 2131362046;

        public static final int Material_Drawable_LinearProgress = 2131362047;

        public static final int Material_Drawable_LinearProgress_Buffer = 2131362048;

        public static final int Material_Drawable_LinearProgress_Determinate = 2131362049;

        public static final int Material_Drawable_LinearProgress_Query = 2131362050;

        public static final int Material_Drawable_NavigationDrawer = 2131362051;

        public static final int Material_Drawable_NavigationDrawerIcon = 2131362053;

        public static final int Material_Drawable_NavigationDrawerIcon_Light = 2131362054;

        /**
         * Material_Drawable_NavigationDrawer_Light is 2131362052 but follows the
         * NavigationDrawerIcon names (2131362053 and 2131362054) for the same ASCII reason. The
         * Material_ block runs 2131362032 to 2131362099 with no gap, which makes it the one long
         * contiguous run in this class.
         */
        public static final int Material_Drawable_NavigationDrawer_Light = 2131362052;

        public static final int Material_Drawable_RadioButton = 2131362055;

        public static final int Material_Drawable_Ripple = 2131362056;

        public static final int Material_Drawable_Ripple_Touch = 2131362057;

        public static final int Material_Drawable_Ripple_Touch_Light = 2131362058;

        public static final int Material_Drawable_Ripple_Touch_MatchView = 2131362059;

        public static final int Material_Drawable_Ripple_Touch_MatchView_Light = 2131362060;

        public static final int Material_Drawable_Ripple_Wave = 2131362061;

        public static final int Material_Drawable_Ripple_Wave_Light = 2131362062;

        public static final int Material_TextAppearance = 2131362063;

        public static final int Material_TextAppearance_SimpleDialog = 2131362064;

        public static final int Material_TextAppearance_SimpleDialog_Light = 2131362065;

        public static final int Material_Widget = 2131362066;

        public static final int Material_Widget_DatePicker = 2131362067;

        public static final int Material_Widget_DatePicker_Light = 2131362068;

        public static final int Material_Widget_EditText = 2131362069;

        public static final int Material_Widget_EditText_Light = 2131362070;

        public static final int Material_Widget_FloatingActionButton = 2131362071;

        public static final int Material_Widget_FloatingActionButton_Light = 2131362072;

        public static final int Material_Widget_FloatingActionButton_Mini = 2131362073;

        public static final int Material_Widget_FloatingActionButton_Mini_Light = 2131362074;

        public static final int Material_Widget_ProgressView = 2131362075;

        public static final int Material_Widget_ProgressView_Circular = 2131362076;

        public static final int Material_Widget_ProgressView_Circular_Determinate = 2131362077;

        public static final int Material_Widget_ProgressView_Linear = 2131362078;

        public static final int Material_Widget_ProgressView_Linear_Buffer = 2131362079;

        public static final int Material_Widget_ProgressView_Linear_Determinate = 2131362080;

        public static final int Material_Widget_ProgressView_Linear_Query = 2131362081;

        public static final int Material_Widget_Slider = 2131362082;

        public static final int Material_Widget_Slider_Discrete = 2131362083;

        public static final int Material_Widget_SnackBar = 2131362084;

        public static final int Material_Widget_SnackBar_Mobile = 2131362085;

        public static final int Material_Widget_SnackBar_Mobile_MultiLine = 2131362086;

        public static final int Material_Widget_SnackBar_Tablet = 2131362087;

        public static final int Material_Widget_SnackBar_Tablet_MultiLine = 2131362088;

        public static final int Material_Widget_Spinner = 2131362089;

        public static final int Material_Widget_Spinner_Light = 2131362090;

        public static final int Material_Widget_Switch = 2131362091;

        public static final int Material_Widget_TabPageIndicator = 2131362092;

        public static final int Material_Widget_TabPageIndicator_Fixed = 2131362093;

        public static final int Material_Widget_TabPageIndicator_Fixed_Light = 2131362094;

        public static final int Material_Widget_TabPageIndicator_Light = 2131362095;

        public static final int Material_Widget_TimePicker = 2131362096;

        public static final int Material_Widget_TimePicker_Light = 2131362097;

        public static final int Material_Widget_YearPicker = 2131362098;

        public static final int Material_Widget_YearPicker_Light = 2131362099;

        public static final int NativeDetailText = 2131362102;

        public static final int OrangeText_16dp = 2131362103;

        public static final int Platform_AppCompat = 2131361811;

        public static final int Platform_AppCompat_Light = 2131361812;

        public static final int Platform_ThemeOverlay_AppCompat = 2131361911;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361912;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361913;

        public static final int Platform_V11_AppCompat = 2131361813;

        public static final int Platform_V11_AppCompat_Light = 2131361814;

        public static final int Platform_V14_AppCompat = 2131361821;

        public static final int Platform_V14_AppCompat_Light = 2131361822;

        public static final int Platform_Widget_AppCompat_Spinner = 2131361815;

        public static final int PopupAboutAnimation = 2131362104;

        public static final int PopupAnimation = 2131362105;

        public static final int PopupAnimationFromLeftBottom = 2131362106;

        public static final int PopupAnimationFromRightTop = 2131362107;

        public static final int ProgressBar_CircleColor = 2131362108;

        public static final int ProgressBar_CircleDark = 2131362109;

        public static final int ProgressBar_CircleLight = 2131362110;

        /**
         * ProgressBar_Mini (2131362114) is declared before ProgressBar_Wave (2131362111) because M
         * sorts before W. Its value is higher than all three ProgressBar_Wave names.
         */
        public static final int ProgressBar_Mini = 2131362114;

        public static final int ProgressBar_Wave = 2131362111;

        public static final int ProgressBar_WaveGray = 2131362112;

        public static final int ProgressBar_WaveLarge = 2131362113;

        /**
         * This is the largest value in the class, 2131362118. The values 2131362115 to 2131362117
         * between it and ProgressBar_Mini have no name here.
         */
        public static final int RadioButton = 2131362118;

        /**
         * The RtlOverlay_ names occupy 2131361828 to 2131361839. Of these, SearchView_MagIcon
         * (2131361839) is declared before Search_DropDown (2131361834) because "SearchV" sorts
         * before "Search_". The range is filled without gaps only if that swap is taken into
         * account.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361828;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361829;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361830;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361831;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361832;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361833;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361839;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361834;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361835;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361836;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361837;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361838;

        /**
         * This value is 2131361840, one above the last RtlOverlay_ value, even though the name
         * sorts last. Adjacent numbers can belong to names far apart in the file.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361840;
    }
}
