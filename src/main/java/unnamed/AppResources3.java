package unnamed;

/**
 * Holder for resource ID constants. It has no instance state and no methods; it only nests
 * StyleIds. Every field is a static final int with a constant initializer, so javac copies the
 * number into each class that reads it. After a value here changes, every class that refers to it
 * must be recompiled too, or it keeps using the old number.
 */
public final class AppResources3 {
    /**
     * Style resource IDs. Each value packs three fields in the Android layout 0xPPTTEEEE: package
     * byte 0x7f, type byte 0x0a (shared by every entry in this class), and a 16-bit entry index.
     * Styles are looked up by this number alone, not by the field name. A value must therefore
     * match the entry the compiled resource table gives that style. Renaming a field keeps lookups
     * working; changing its number does not, unless the table changes with it. Values must stay
     * distinct, because two fields with one number would name the same style.
     */
    public static final class StyleIds {
        /**
         * Fields are listed by name, not by value, and the values are not contiguous. An ID cannot
         * be worked out by adding an offset to a neighbouring field; always read the constant
         * itself.
         */
        public static final int ActivityAnimation = 0x7f0a0081;

        public static final int AlertDialog_AppCompat = 0x7f0a0082;

        public static final int AlertDialog_AppCompat_Light = 0x7f0a0083;

        public static final int AliButton = 0x7f0a0084;

        public static final int AliRectRound = 0x7f0a0085;

        public static final int AliRectRoundButton = 0x7f0a0086;

        public static final int AliRectRoundButton2 = 0x7f0a0087;

        public static final int AliStateBar = 0x7f0a0088;

        public static final int AliTitle = 0x7f0a0089;

        public static final int AliTitleBar = 0x7f0a008a;

        public static final int Animation_AppCompat_Dialog = 0x7f0a008b;

        public static final int Animation_AppCompat_DropDownUp = 0x7f0a008c;

        public static final int Animations = 0x7f0a008d;

        public static final int Animations_Dialog = 0x7f0a008e;

        public static final int AppBaseTheme = 0x7f0a0004;

        /**
         * Worked decode: 0x7f0a008f splits into package 0x7f, type 0x0a and entry 0x008f, which is
         * entry 143 of the style type.
         */
        public static final int AppTheme = 0x7f0a008f;

        public static final int Base_AlertDialog_AppCompat = 0x7f0a0090;

        public static final int Base_AlertDialog_AppCompat_Light = 0x7f0a0091;

        public static final int Base_Animation_AppCompat_Dialog = 0x7f0a0092;

        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0a0093;

        /**
         * Listing order and value order disagree here. This entry is 0x0095 yet comes before
         * Base_DialogWindowTitle_AppCompat at 0x0094, because the names sort with 'B' ahead of
         * '_'.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0a0095;

        public static final int Base_DialogWindowTitle_AppCompat = 0x7f0a0094;

        public static final int Base_TextAppearance_AppCompat = 0x7f0a0032;

        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0a0033;

        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0a0034;

        public static final int Base_TextAppearance_AppCompat_Button = 0x7f0a001c;

        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0a0035;

        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0a0036;

        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0a0037;

        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0a0038;

        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0a0039;

        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0a003a;

        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0a0005;

        public static final int Base_TextAppearance_AppCompat_Large = 0x7f0a003b;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0a0006;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a003c;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a003d;

        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0a003e;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0007;

        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0a003f;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0a0096;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a0040;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0a0041;

        public static final int Base_TextAppearance_AppCompat_Small = 0x7f0a0042;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0a0008;

        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0a0043;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a0009;

        public static final int Base_TextAppearance_AppCompat_Title = 0x7f0a0044;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0a000a;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a0045;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a0046;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a0047;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a0048;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a0049;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a004a;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a004b;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0a004c;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a007c;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0097;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a004d;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a004e;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0a004f;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a0050;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0098;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a0051;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a0052;

        public static final int Base_ThemeOverlay_AppCompat = 0x7f0a00a1;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0a00a2;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0a00a3;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a00a4;

        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0a00a5;

        public static final int Base_Theme_AppCompat = 0x7f0a0053;

        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0a0099;

        public static final int Base_Theme_AppCompat_Dialog = 0x7f0a000b;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0a0001;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0a009a;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0a009b;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0a009c;

        public static final int Base_Theme_AppCompat_Light = 0x7f0a0054;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0a009d;

        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0a000c;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a0002;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0a009e;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0a009f;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a00a0;

        public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0a000d;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0a000e;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0a0018;

        public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0a0019;

        /**
         * Android turns each dot in a style name into an underscore when it builds these field
         * names, so this field stands for Base.V21.Theme.AppCompat. The mapping does not reliably
         * run backwards, since a name may also hold real underscores. Don't rebuild a style name
         * by swapping every underscore for a dot.
         */
        public static final int Base_V21_Theme_AppCompat = 0x7f0a0055;

        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0a0056;

        public static final int Base_V21_Theme_AppCompat_Light = 0x7f0a0057;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0a0058;

        public static final int Base_V22_Theme_AppCompat = 0x7f0a007a;

        public static final int Base_V22_Theme_AppCompat_Light = 0x7f0a007b;

        public static final int Base_V23_Theme_AppCompat = 0x7f0a007d;

        public static final int Base_V23_Theme_AppCompat_Light = 0x7f0a007e;

        public static final int Base_V7_Theme_AppCompat = 0x7f0a00a6;

        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0a00a7;

        public static final int Base_V7_Theme_AppCompat_Light = 0x7f0a00a8;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0a00a9;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0a00aa;

        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0a00ab;

        public static final int Base_Widget_AppCompat_ActionBar = 0x7f0a00ac;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0a00ad;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0a00ae;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0a0059;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0a005a;

        public static final int Base_Widget_AppCompat_ActionButton = 0x7f0a005b;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0a005c;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0a005d;

        public static final int Base_Widget_AppCompat_ActionMode = 0x7f0a00af;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0a00b0;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0a001a;

        public static final int Base_Widget_AppCompat_Button = 0x7f0a005e;

        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0a0062;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a00b2;

        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0a005f;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0a0060;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a00b1;

        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0a007f;

        public static final int Base_Widget_AppCompat_Button_Small = 0x7f0a0061;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0063;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a0064;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0a00b3;

        /**
         * This is entry index 0, the lowest value in the class. The full ID 0x7f0a0000 is still
         * non-zero, so it is not mistaken for 0, which Android uses to mean "no resource".
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0a0000;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0a00b4;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0a0065;

        public static final int Base_Widget_AppCompat_EditText = 0x7f0a001b;

        public static final int Base_Widget_AppCompat_ImageButton = 0x7f0a0066;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0a00b5;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a00b6;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a00b7;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0067;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0068;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0069;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0a006a;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a006b;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0a006c;

        public static final int Base_Widget_AppCompat_ListView = 0x7f0a006d;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0a006e;

        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0a006f;

        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0a0070;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0a0071;

        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0a00b8;

        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0a000f;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0010;

        public static final int Base_Widget_AppCompat_RatingBar = 0x7f0a0072;

        public static final int Base_Widget_AppCompat_SearchView = 0x7f0a00b9;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0a00ba;

        public static final int Base_Widget_AppCompat_SeekBar = 0x7f0a0073;

        public static final int Base_Widget_AppCompat_Spinner = 0x7f0a0074;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0a0003;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0075;

        public static final int Base_Widget_AppCompat_Toolbar = 0x7f0a00bb;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0076;

        public static final int BlackText_16dp = 0x7f0a00bc;

        public static final int BlackText_16dp_padding5 = 0x7f0a00bd;

        public static final int BlackText_18dp = 0x7f0a00be;

        public static final int Button = 0x7f0a00bf;

        public static final int ButtonGreen = 0x7f0a00c8;

        public static final int ButtonLightOrange = 0x7f0a00c9;

        public static final int ButtonOrange = 0x7f0a00ca;

        public static final int ButtonWhite = 0x7f0a00cb;

        public static final int Button_FullScreen = 0x7f0a00c1;

        public static final int Button_HalfScreen = 0x7f0a00c2;

        public static final int Button_HalfScreenWhite = 0x7f0a00c3;

        public static final int Button_LoginHalfScreen = 0x7f0a00c4;

        public static final int Button_MatchScreen = 0x7f0a00c5;

        public static final int Button_Normal = 0x7f0a00c6;

        public static final int Button_NormalGray = 0x7f0a00c7;

        public static final int CategoryNoTitle = 0x7f0a00cd;

        public static final int CategroyFooterText = 0x7f0a00ce;

        public static final int CategroySetMax = 0x7f0a00cf;

        public static final int CategroyText = 0x7f0a00d0;

        public static final int CategroyTitleText = 0x7f0a00d1;

        public static final int ChargeSetMax = 0x7f0a00d2;

        public static final int CheckBox = 0x7f0a00d3;

        public static final int ContentOverlay = 0x7f0a00d4;

        public static final int DialogAnimation = 0x7f0a00d7;

        public static final int DialogNoAnimation = 0x7f0a00d8;

        public static final int Dialog_Fullscreen = 0x7f0a00d9;

        public static final int Dialog_Fullscreen_NoDim = 0x7f0a00da;

        public static final int EditText_Bounded = 0x7f0a00db;

        public static final int EditText_Login = 0x7f0a00dc;

        public static final int EditText_Normal = 0x7f0a00dd;

        public static final int GrayText_14dp = 0x7f0a00de;

        public static final int GrayText_16dp = 0x7f0a00df;

        public static final int ImageButton_Green = 0x7f0a00e0;

        public static final int ImageButton_Normal = 0x7f0a00e1;

        public static final int ImageButton_Square = 0x7f0a00e2;

        public static final int ImageButton_TitleBarButton = 0x7f0a00e3;

        public static final int ImageButton_Transparent = 0x7f0a00e4;

        public static final int ImageViewerDialog = 0x7f0a00e5;

        public static final int List_Normal = 0x7f0a00e6;

        public static final int ListItem_Divider = 0x7f0a00e8;

        public static final int ListItem_ItemLarge = 0x7f0a00e9;

        public static final int ListItem_ItemNormal = 0x7f0a00ea;

        public static final int ListItem_SectionTitle = 0x7f0a00eb;

        public static final int ListItem_SpinnerItemDivider = 0x7f0a00ec;

        public static final int ListItem_SpinnerItemLarge = 0x7f0a00ed;

        public static final int ListItem_SpinnerItemNormal = 0x7f0a00ee;

        public static final int LoginTheme_NoBackgroundAndTitle = 0x7f0a00ef;

        public static final int Material = 0x7f0a00f0;

        public static final int Material_App = 0x7f0a00f1;

        public static final int Material_App_BottomSheetDialog = 0x7f0a00f2;

        public static final int Material_App_Dialog = 0x7f0a00f3;

        public static final int Material_App_Dialog_DatePicker = 0x7f0a00f4;

        public static final int Material_App_Dialog_DatePicker_Light = 0x7f0a00f5;

        public static final int Material_App_Dialog_Light = 0x7f0a00f6;

        public static final int Material_App_Dialog_Simple = 0x7f0a00f7;

        public static final int Material_App_Dialog_Simple_Light = 0x7f0a00f8;

        public static final int Material_App_Dialog_TimePicker = 0x7f0a00f9;

        public static final int Material_App_Dialog_TimePicker_Light = 0x7f0a00fa;

        public static final int Material_Drawable = 0x7f0a00fb;

        public static final int Material_Drawable_CheckBox = 0x7f0a00fc;

        public static final int Material_Drawable_CircularProgress = 0x7f0a00fd;

        public static final int Material_Drawable_CircularProgress_Determinate = 0x7f0a00fe;

        public static final int Material_Drawable_LinearProgress = 0x7f0a00ff;

        public static final int Material_Drawable_LinearProgress_Buffer = 0x7f0a0100;

        public static final int Material_Drawable_LinearProgress_Determinate = 0x7f0a0101;

        public static final int Material_Drawable_LinearProgress_Query = 0x7f0a0102;

        public static final int Material_Drawable_NavigationDrawer = 0x7f0a0103;

        public static final int Material_Drawable_NavigationDrawerIcon = 0x7f0a0105;

        public static final int Material_Drawable_NavigationDrawerIcon_Light = 0x7f0a0106;

        public static final int Material_Drawable_NavigationDrawer_Light = 0x7f0a0104;

        public static final int Material_Drawable_RadioButton = 0x7f0a0107;

        public static final int Material_Drawable_Ripple = 0x7f0a0108;

        public static final int Material_Drawable_Ripple_Touch = 0x7f0a0109;

        public static final int Material_Drawable_Ripple_Touch_Light = 0x7f0a010a;

        public static final int Material_Drawable_Ripple_Touch_MatchView = 0x7f0a010b;

        public static final int Material_Drawable_Ripple_Touch_MatchView_Light = 0x7f0a010c;

        public static final int Material_Drawable_Ripple_Wave = 0x7f0a010d;

        public static final int Material_Drawable_Ripple_Wave_Light = 0x7f0a010e;

        public static final int Material_TextAppearance = 0x7f0a010f;

        public static final int Material_TextAppearance_SimpleDialog = 0x7f0a0110;

        public static final int Material_TextAppearance_SimpleDialog_Light = 0x7f0a0111;

        public static final int Material_Widget = 0x7f0a0112;

        public static final int Material_Widget_DatePicker = 0x7f0a0113;

        public static final int Material_Widget_DatePicker_Light = 0x7f0a0114;

        public static final int Material_Widget_EditText = 0x7f0a0115;

        public static final int Material_Widget_EditText_Light = 0x7f0a0116;

        public static final int Material_Widget_FloatingActionButton = 0x7f0a0117;

        public static final int Material_Widget_FloatingActionButton_Light = 0x7f0a0118;

        public static final int Material_Widget_FloatingActionButton_Mini = 0x7f0a0119;

        public static final int Material_Widget_FloatingActionButton_Mini_Light = 0x7f0a011a;

        public static final int Material_Widget_ProgressView = 0x7f0a011b;

        public static final int Material_Widget_ProgressView_Circular = 0x7f0a011c;

        public static final int Material_Widget_ProgressView_Circular_Determinate = 0x7f0a011d;

        public static final int Material_Widget_ProgressView_Linear = 0x7f0a011e;

        public static final int Material_Widget_ProgressView_Linear_Buffer = 0x7f0a011f;

        public static final int Material_Widget_ProgressView_Linear_Determinate = 0x7f0a0120;

        public static final int Material_Widget_ProgressView_Linear_Query = 0x7f0a0121;

        public static final int Material_Widget_Slider = 0x7f0a0122;

        public static final int Material_Widget_Slider_Discrete = 0x7f0a0123;

        public static final int Material_Widget_SnackBar = 0x7f0a0124;

        public static final int Material_Widget_SnackBar_Mobile = 0x7f0a0125;

        public static final int Material_Widget_SnackBar_Mobile_MultiLine = 0x7f0a0126;

        public static final int Material_Widget_SnackBar_Tablet = 0x7f0a0127;

        public static final int Material_Widget_SnackBar_Tablet_MultiLine = 0x7f0a0128;

        public static final int Material_Widget_Spinner = 0x7f0a0129;

        public static final int Material_Widget_Spinner_Light = 0x7f0a012a;

        public static final int Material_Widget_Switch = 0x7f0a012b;

        public static final int Material_Widget_TabPageIndicator = 0x7f0a012c;

        public static final int Material_Widget_TabPageIndicator_Fixed = 0x7f0a012d;

        public static final int Material_Widget_TabPageIndicator_Fixed_Light = 0x7f0a012e;

        public static final int Material_Widget_TabPageIndicator_Light = 0x7f0a012f;

        public static final int Material_Widget_TimePicker = 0x7f0a0130;

        public static final int Material_Widget_TimePicker_Light = 0x7f0a0131;

        public static final int Material_Widget_YearPicker = 0x7f0a0132;

        public static final int Material_Widget_YearPicker_Light = 0x7f0a0133;

        public static final int NativeDetailText = 0x7f0a0136;

        public static final int OrangeText_16dp = 0x7f0a0137;

        public static final int Platform_AppCompat = 0x7f0a0013;

        public static final int Platform_AppCompat_Light = 0x7f0a0014;

        public static final int Platform_ThemeOverlay_AppCompat = 0x7f0a0077;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0a0078;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0a0079;

        public static final int Platform_V11_AppCompat = 0x7f0a0015;

        public static final int Platform_V11_AppCompat_Light = 0x7f0a0016;

        public static final int Platform_V14_AppCompat = 0x7f0a001d;

        public static final int Platform_V14_AppCompat_Light = 0x7f0a001e;

        public static final int Platform_Widget_AppCompat_Spinner = 0x7f0a0017;

        public static final int PopupAboutAnimation = 0x7f0a0138;

        public static final int PopupAnimation = 0x7f0a0139;

        public static final int PopupAnimationFromLeftBottom = 0x7f0a013a;

        public static final int PopupAnimationFromRightTop = 0x7f0a013b;

        public static final int ProgressBar_CircleColor = 0x7f0a013c;

        public static final int ProgressBar_CircleDark = 0x7f0a013d;

        public static final int ProgressBar_CircleLight = 0x7f0a013e;

        public static final int ProgressBar_Mini = 0x7f0a0142;

        public static final int ProgressBar_Wave = 0x7f0a013f;

        public static final int ProgressBar_WaveGray = 0x7f0a0140;

        public static final int ProgressBar_WaveLarge = 0x7f0a0141;

        /**
         * This holds the highest entry index in the class, 0x0146 (326), so every entry index here
         * lies between 0x0000 and 0x0146.
         */
        public static final int RadioButton = 0x7f0a0146;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a0024;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a0025;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a0026;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a0027;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a0028;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a0029;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a002f;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a002a;
    }
}
