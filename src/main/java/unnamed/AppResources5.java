/*
 * Holds integer Android resource identifiers, sorted into nested classes for styles, strings,
 * layouts, view ids, drawables, dimensions and colors, with no methods anywhere. Most fields are
 * compile-time constants, and javac copies their values into every caller, so a changed value
 * reaches only callers that are recompiled. Each nested class also has fields that are either
 * blank finals or plain static ints with no initializer. A static block at the end of that class
 * sets them when the JVM first initialises the class, and they are read at run time rather than
 * inlined. The nested classes share no state, and a name can repeat across classes with a
 * different value in each.
 */
package unnamed;

// Style resource identifiers.
public final class AppResources5 {
    /**
     * Maps style and theme names to ids, written in decimal in the first block and in hex further
     * down. Both notations fall in one range: 2131361792 is 0x7f0a0000, so the hex entries lower
     * down belong to the same set of values. Theme_AppCompat_Light is the one style field here
     * without an initializer. It is a blank final set in the static block at the end, so it can't
     * be a switch case label, and reading it triggers initialisation of StyleIds. Every other
     * field is a constant that callers inline.
     */
    public static final class StyleIds {

        /**
         * Worked conversion: 2131361922 minus 2131361792 is 130, which is 0x82, so this id equals
         * 0x7f0a0082 in the hex notation used by the later fields.
         */
        public static final int AlertDialog_AppCompat = 2131361922;

        /**
         * Is 2131361923, one above the plain AlertDialog_AppCompat. Adjacent names often get
         * adjacent values, but nothing here guarantees it, so callers must read the field and
         * never compute a neighbour from an offset.
         */
        public static final int AlertDialog_AppCompat_Light = 2131361923;

        public static final int Animation_AppCompat_Dialog = 2131361931;

        public static final int Animation_AppCompat_DropDownUp = 2131361932;

        public static final int Base_AlertDialog_AppCompat = 2131361936;

        public static final int Base_AlertDialog_AppCompat_Light = 2131361937;

        public static final int Base_Animation_AppCompat_Dialog = 2131361938;

        public static final int Base_Animation_AppCompat_DropDownUp = 2131361939;

        /**
         * Declared before Base_DialogWindowTitle_AppCompat because 'B' sorts before '_', yet its
         * value 2131361941 is one higher than that field's 2131361940. Source position and value
         * order disagree here.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131361941;

        public static final int Base_DialogWindowTitle_AppCompat = 2131361940;

        /**
         * The plain text appearance is 2131361842, while its Button variant two names later is
         * 2131361820. Values within one name family need not be contiguous or rising.
         */
        public static final int Base_TextAppearance_AppCompat = 2131361842;

        public static final int Base_TextAppearance_AppCompat_Body1 = 2131361843;

        public static final int Base_TextAppearance_AppCompat_Body2 = 2131361844;

        public static final int Base_TextAppearance_AppCompat_Button = 2131361820;

        public static final int Base_TextAppearance_AppCompat_Caption = 2131361845;

        public static final int Base_TextAppearance_AppCompat_Display1 = 2131361846;

        public static final int Base_TextAppearance_AppCompat_Display2 = 2131361847;

        public static final int Base_TextAppearance_AppCompat_Display3 = 2131361848;

        public static final int Base_TextAppearance_AppCompat_Display4 = 2131361849;

        public static final int Base_TextAppearance_AppCompat_Headline = 2131361850;

        /**
         * Starts a low run apart from its family: the Inverse, Large_Inverse, Medium_Inverse,
         * Small_Inverse, Subhead_Inverse and Title_Inverse fields hold 2131361797 through
         * 2131361802, while their plain siblings sit near 2131361850.
         */
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131361797;

        public static final int Base_TextAppearance_AppCompat_Large = 2131361851;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131361798;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361852;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361853;

        public static final int Base_TextAppearance_AppCompat_Medium = 2131361854;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361799;

        public static final int Base_TextAppearance_AppCompat_Menu = 2131361855;

        /**
         * Is 2131361942, far above the neighbouring SearchResult_Subtitle (2131361856) and
         * SearchResult_Title (2131361857). One name prefix can span several value runs.
         */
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

        /**
         * The Button_Inverse variant is 2131361916, about fifty above its plain Button sibling
         * (2131361868). This is another member of a family placed in a separate run.
         */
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

        /**
         * The base theme is 2131361875, and its Light counterpart two fields down is 2131361876.
         * Both are constants, unlike the later Theme_AppCompat_Light, which the static block
         * assigns.
         */
        public static final int Base_Theme_AppCompat = 2131361875;

        public static final int Base_Theme_AppCompat_CompactMenu = 2131361945;

        public static final int Base_Theme_AppCompat_Dialog = 2131361803;

        /**
         * Is 2131361793, which is 0x7f0a0001, the second lowest style value in this class. Only
         * Base_Widget_AppCompat_DrawerArrowToggle at 0x7f0a0000 is lower.
         */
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

        /**
         * Names carrying version tags are kept as written. Each is its own id: this one is
         * 2131361805, while Base_V7_Theme_AppCompat_Dialog further down is 2131361959.
         */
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

        /**
         * ButtonBar (2131361890) is declared after the Button_ fields but before
         * Button_Borderless, which shows the same letter-versus-underscore ordering of names. The
         * value is still only one above Button_Small (2131361889).
         */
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
         * Is 2131361792, exactly 0x7f0a0000, the lowest style value in the class. Its _Common
         * variant two fields down is 2131361972, unrelated in value.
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

        /**
         * Is 2131361795, which is 0x7f0a0003. This low value sits beside Spinner at 2131361908.
         */
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361795;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361909;

        public static final int Base_Widget_AppCompat_Toolbar = 2131361979;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361910;

        /**
         * From here the names leave the platform-style families, and values mostly climb by one in
         * name order: BlackText_16dp 2131361980, BlackText_16dp_padding5 2131361981,
         * BlackText_18dp 2131361982, Button 2131361983.
         */
        public static final int BlackText_16dp = 2131361980;

        public static final int BlackText_16dp_padding5 = 2131361981;

        public static final int BlackText_18dp = 2131361982;

        public static final int Button = 2131361983;

        /**
         * Declared before Button_Divider because a letter sorts before '_' in the source, yet its
         * value 2131361992 comes after the whole Button_ run (2131361984 to 2131361991). The
         * values treat '_' as sorting first, the declarations the other way.
         */
        public static final int ButtonGreen = 2131361992;

        public static final int ButtonLightOrange = 2131361993;

        public static final int ButtonOrange = 2131361994;

        public static final int ButtonWhite = 2131361995;

        /**
         * Is 2131361984, one above the plain Button field (2131361983), even though four
         * Button-colour fields are declared between them.
         */
        public static final int Button_Divider = 2131361984;

        public static final int Button_FullScreen = 2131361985;

        public static final int Button_HalfScreen = 2131361986;

        public static final int Button_HalfScreenWhite = 2131361987;

        public static final int Button_LoginHalfScreen = 2131361988;

        public static final int Button_MatchScreen = 2131361989;

        public static final int Button_Normal = 2131361990;

        public static final int Button_NormalGray = 2131361991;

        /**
         * CategoryNoTitle and the following Categroy fields are spelled differently, so a search
         * on one spelling misses the others. The values still run on: 2131361997, then 2131361998
         * to 2131362001.
         */
        public static final int CategoryNoTitle = 2131361997;

        public static final int CategroyFooterText = 2131361998;

        public static final int CategroySetMax = 2131361999;

        public static final int CategroyText = 2131362000;

        public static final int CategroyTitleText = 2131362001;

        public static final int ChargeSetMax = 2131362002;

        public static final int CheckBox = 2131362003;

        /**
         * Dialog styles run 2131362007 to 2131362010, with Dialog_Fullscreen_NoDim at the top.
         * These are separate from the TBDialog and dialog fields further down in hex.
         */
        public static final int DialogAnimation = 2131362007;

        public static final int DialogNoAnimation = 2131362008;

        public static final int Dialog_Fullscreen = 2131362009;

        public static final int Dialog_Fullscreen_NoDim = 2131362010;

        /**
         * EditText_Bounded, EditText_Login and EditText_Normal hold 2131362011 to 2131362013. The
         * lowercase loginEditText in the hex block is a different field with a different value.
         */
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

        /**
         * ListItem is 2131362023, while List_Normal, declared later, is 2131362022. This is the
         * same underscore ordering seen among the Button fields.
         */
        public static final int ListItem = 2131362023;

        public static final int ListItem_Divider = 2131362024;

        public static final int ListItem_ItemLarge = 2131362025;

        public static final int ListItem_ItemNormal = 2131362026;

        public static final int ListItem_SectionTitle = 2131362027;

        public static final int ListItem_SpinnerItemDivider = 2131362028;

        public static final int ListItem_SpinnerItemLarge = 2131362029;

        public static final int ListItem_SpinnerItemNormal = 2131362030;

        /**
         * List_Normal is the lowest of the List and ListItem names, at 2131362022, despite being
         * declared last of them.
         */
        public static final int List_Normal = 2131362022;

        public static final int LoginTheme_NoBackgroundAndTitle = 2131362031;

        /**
         * Material begins a run that reaches Material_Widget_YearPicker_Light at 2131362099.
         * Inside it, declaration order still differs from value order where '_' is involved.
         */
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

        /**
         * NavigationDrawerIcon is 2131362053, while NavigationDrawer_Light, declared four lines
         * later, is 2131362052.
         */
        public static final int Material_Drawable_NavigationDrawerIcon = 2131362053;

        public static final int Material_Drawable_NavigationDrawerIcon_Light = 2131362054;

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

        /**
         * Is 2131362102, placed between the Material run that ends at 2131362099 and
         * OrangeText_16dp at 2131362103.
         */
        public static final int NativeDetailText = 2131362102;

        public static final int OrangeText_16dp = 2131362103;

        /**
         * Platform fields sit low, 2131361811 to 2131361822. The _V14 pair is 2131361821 and
         * 2131361822, close to the Base_TextAppearance low entries rather than the other Platform_
         * fields.
         */
        public static final int Platform_AppCompat = 2131361811;

        public static final int Platform_AppCompat_Light = 2131361812;

        /**
         * The Platform ThemeOverlay entries are 2131361911 to 2131361913, a separate run from the
         * Platform_AppCompat pair at 2131361811 and 2131361812.
         */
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
         * ProgressBar_Mini is 2131362114 and is declared before ProgressBar_Wave (2131362111) and
         * its variants (2131362112, 2131362113). This repeats the underscore ordering split.
         */
        public static final int ProgressBar_Mini = 2131362114;

        public static final int ProgressBar_Wave = 2131362111;

        public static final int ProgressBar_WaveGray = 2131362112;

        public static final int ProgressBar_WaveLarge = 2131362113;

        public static final int RadioButton = 2131362118;

        /**
         * RtlOverlay entries occupy 2131361828 to 2131361839. SearchView_MagIcon, declared before
         * Search_DropDown, holds the top value 2131361839.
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
         * Is 2131361840, which is 0x7f0a0030. Its _Overflow sibling among the hex fields is
         * 0x7f0a0031, so the two notations continue one sequence.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361840;
        /*
         * Nested classes that map style and string resource names to their numeric
         * identifiers.
         */
        // assigned in the static initializer below
        public static final int Theme_AppCompat_Light;
        // aapt resource value: 0x7f0a0147
        public static final int ShortcutPopupAnimation = 0x7f0a0147;
        // aapt resource value: 0x7f0a0149
        public static final int TBDialog = 0x7f0a0149;
        // aapt resource value: 0x7f0a014a
        public static final int TBDialog1 = 0x7f0a014a;
        // aapt resource value: 0x7f0a014b
        public static final int TBDialog2 = 0x7f0a014b;
        // aapt resource value: 0x7f0a014c
        public static final int TF_ActivityAnimation = 0x7f0a014c;
        // aapt resource value: 0x7f0a014d
        public static final int TF_ActivityTheme = 0x7f0a014d;
        // aapt resource value: 0x7f0a0031
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0a0031;
        // aapt resource value: 0x7f0a0153
        public static final int TextAppearance_AppCompat = 0x7f0a0153;
        // aapt resource value: 0x7f0a0154
        public static final int TextAppearance_AppCompat_Body1 = 0x7f0a0154;
        // aapt resource value: 0x7f0a0155
        public static final int TextAppearance_AppCompat_Body2 = 0x7f0a0155;
        // aapt resource value: 0x7f0a0156
        public static final int TextAppearance_AppCompat_Button = 0x7f0a0156;
        // aapt resource value: 0x7f0a0157
        public static final int TextAppearance_AppCompat_Caption = 0x7f0a0157;
        // aapt resource value: 0x7f0a0158
        public static final int TextAppearance_AppCompat_Display1 = 0x7f0a0158;
        // aapt resource value: 0x7f0a0159
        public static final int TextAppearance_AppCompat_Display2 = 0x7f0a0159;
        // aapt resource value: 0x7f0a015a
        public static final int TextAppearance_AppCompat_Display3 = 0x7f0a015a;
        // aapt resource value: 0x7f0a015b
        public static final int TextAppearance_AppCompat_Display4 = 0x7f0a015b;
        // aapt resource value: 0x7f0a015c
        public static final int TextAppearance_AppCompat_Headline = 0x7f0a015c;
        // aapt resource value: 0x7f0a015d
        public static final int TextAppearance_AppCompat_Inverse = 0x7f0a015d;
        // aapt resource value: 0x7f0a015e
        public static final int TextAppearance_AppCompat_Large = 0x7f0a015e;
        // aapt resource value: 0x7f0a015f
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0a015f;
        // aapt resource value: 0x7f0a0160
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0a0160;
        // aapt resource value: 0x7f0a0161
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0a0161;
        // aapt resource value: 0x7f0a0162
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a0162;
        // aapt resource value: 0x7f0a0163
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a0163;
        // aapt resource value: 0x7f0a0164
        public static final int TextAppearance_AppCompat_Medium = 0x7f0a0164;
        // aapt resource value: 0x7f0a0165
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0165;
        // aapt resource value: 0x7f0a0166
        public static final int TextAppearance_AppCompat_Menu = 0x7f0a0166;
        // aapt resource value: 0x7f0a0167
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a0167;
        // aapt resource value: 0x7f0a0168
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0a0168;
        // aapt resource value: 0x7f0a0169
        public static final int TextAppearance_AppCompat_Small = 0x7f0a0169;
        // aapt resource value: 0x7f0a016a
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0a016a;
        // aapt resource value: 0x7f0a016b
        public static final int TextAppearance_AppCompat_Subhead = 0x7f0a016b;
        // aapt resource value: 0x7f0a016c
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a016c;
        // aapt resource value: 0x7f0a016d
        public static final int TextAppearance_AppCompat_Title = 0x7f0a016d;
        // aapt resource value: 0x7f0a016e
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0a016e;
        // aapt resource value: 0x7f0a016f
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a016f;
        // aapt resource value: 0x7f0a0170
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a0170;
        // aapt resource value: 0x7f0a0171
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a0171;
        // aapt resource value: 0x7f0a0172
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a0172;
        // aapt resource value: 0x7f0a0173
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a0173;
        // aapt resource value: 0x7f0a0174
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a0174;
        // aapt resource value: 0x7f0a0175
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0a0175;
        // aapt resource value: 0x7f0a0176
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a0176;
        // aapt resource value: 0x7f0a0177
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0a0177;
        // aapt resource value: 0x7f0a0178
        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0a0178;
        // aapt resource value: 0x7f0a0179
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a0179;
        // aapt resource value: 0x7f0a017a
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a017a;
        // aapt resource value: 0x7f0a017b
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a017b;
        // aapt resource value: 0x7f0a017c
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a017c;
        // aapt resource value: 0x7f0a017d
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0a017d;
        // aapt resource value: 0x7f0a017e
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a017e;
        // aapt resource value: 0x7f0a001f
        public static final int TextAppearance_StatusBar_EventContent = 0x7f0a001f;
        // aapt resource value: 0x7f0a0020
        public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f0a0020;
        // aapt resource value: 0x7f0a0021
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f0a0021;
        // aapt resource value: 0x7f0a0022
        public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f0a0022;
        // aapt resource value: 0x7f0a0023
        public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f0a0023;
        // aapt resource value: 0x7f0a017f
        public static final int TextAppearance_TabPageIndicator = 0x7f0a017f;
        // aapt resource value: 0x7f0a0180
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0180;
        // aapt resource value: 0x7f0a0181
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a0181;
        // aapt resource value: 0x7f0a0182
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a0182;
        // aapt resource value: 0x7f0a0186
        public static final int TextView_2D_ListTitle = 0x7f0a0186;
        // aapt resource value: 0x7f0a0187
        public static final int TextView_3D_ListTitle = 0x7f0a0187;
        // aapt resource value: 0x7f0a0188
        public static final int TextView_4F_ListTitle = 0x7f0a0188;
        // aapt resource value: 0x7f0a0189
        public static final int TextView_4F_Order_Title = 0x7f0a0189;
        // aapt resource value: 0x7f0a018a
        public static final int TextView_4L_Order_Title = 0x7f0a018a;
        // aapt resource value: 0x7f0a018b
        public static final int TextView_5D_ListTitle = 0x7f0a018b;
        // aapt resource value: 0x7f0a018c
        public static final int TextView_5L_Order_info = 0x7f0a018c;
        // aapt resource value: 0x7f0a018d
        public static final int TextView_AreaTitle = 0x7f0a018d;
        // aapt resource value: 0x7f0a018e
        public static final int TextView_BarTitle = 0x7f0a018e;
        // aapt resource value: 0x7f0a018f
        public static final int TextView_CartPrice = 0x7f0a018f;
        // aapt resource value: 0x7f0a0190
        public static final int TextView_HintText = 0x7f0a0190;
        // aapt resource value: 0x7f0a0191
        public static final int TextView_JuPrice = 0x7f0a0191;
        // aapt resource value: 0x7f0a0192
        public static final int TextView_NumberPriceDecimal = 0x7f0a0192;
        // aapt resource value: 0x7f0a0193
        public static final int TextView_NumberPriceInteger = 0x7f0a0193;
        // aapt resource value: 0x7f0a0194
        public static final int TextView_Order_Detail_Auction_Info = 0x7f0a0194;
        // aapt resource value: 0x7f0a0195
        public static final int TextView_Order_Detail_Bottom_Info = 0x7f0a0195;
        // aapt resource value: 0x7f0a0196
        public static final int TextView_Order_Detail_Bottom_Info_Little = 0x7f0a0196;
        // aapt resource value: 0x7f0a0197
        public static final int TextView_Order_Detail_Head_Info = 0x7f0a0197;
        // aapt resource value: 0x7f0a0198
        public static final int TextView_Order_Detail_Head_Info_Little = 0x7f0a0198;
        // aapt resource value: 0x7f0a0199
        public static final int TextView_Order_Detail_Seller_Info = 0x7f0a0199;
        // aapt resource value: 0x7f0a019a
        public static final int TextView_SectionText = 0x7f0a019a;
        // aapt resource value: 0x7f0a019b
        public static final int TextView_SettingsItemAccessory = 0x7f0a019b;
        // aapt resource value: 0x7f0a019c
        public static final int TextView_SettingsItemSubtitle = 0x7f0a019c;
        // aapt resource value: 0x7f0a019d
        public static final int TextView_SettingsItemTitle = 0x7f0a019d;
        // aapt resource value: 0x7f0a019e
        public static final int TextView_SettingsSectionTitle = 0x7f0a019e;
        // aapt resource value: 0x7f0a019f
        public static final int TextView_SpinnerItem = 0x7f0a019f;
        // aapt resource value: 0x7f0a01a0
        public static final int TextView_SpinnerNormal = 0x7f0a01a0;
        // aapt resource value: 0x7f0a01a1
        public static final int TextView_SubText1 = 0x7f0a01a1;
        // aapt resource value: 0x7f0a01a2
        public static final int TextView_SubText2 = 0x7f0a01a2;
        // aapt resource value: 0x7f0a01a3
        public static final int TextView_SubText2A = 0x7f0a01a3;
        // aapt resource value: 0x7f0a01a4
        public static final int TextView_SubText2D = 0x7f0a01a4;
        // aapt resource value: 0x7f0a01a5
        public static final int TextView_SubText3 = 0x7f0a01a5;
        // aapt resource value: 0x7f0a01a6
        public static final int TextView_SubText3G = 0x7f0a01a6;
        // aapt resource value: 0x7f0a01a7
        public static final int TextView_SubTitle = 0x7f0a01a7;
        // aapt resource value: 0x7f0a01a8
        public static final int TextView_SubTitle2 = 0x7f0a01a8;
        // aapt resource value: 0x7f0a01a9
        public static final int TextView_SubTitle3 = 0x7f0a01a9;
        // aapt resource value: 0x7f0a01aa
        public static final int TextView_TabSubitle = 0x7f0a01aa;
        // aapt resource value: 0x7f0a01ab
        public static final int TextView_TabSubitleD = 0x7f0a01ab;
        // aapt resource value: 0x7f0a01ac
        public static final int TextView_TabTitleDisabled = 0x7f0a01ac;
        // aapt resource value: 0x7f0a01ad
        public static final int TextView_TabTitleNormal = 0x7f0a01ad;
        // aapt resource value: 0x7f0a01ae
        public static final int TextView_Title = 0x7f0a01ae;
        // aapt resource value: 0x7f0a01af
        public static final int TextView_Title1B = 0x7f0a01af;
        // aapt resource value: 0x7f0a01b0
        public static final int TextView_Title1C = 0x7f0a01b0;
        // aapt resource value: 0x7f0a01b1
        public static final int TextView_Title1D = 0x7f0a01b1;
        // aapt resource value: 0x7f0a01b2
        public static final int TextView_Title4C = 0x7f0a01b2;
        // aapt resource value: 0x7f0a01b3
        public static final int TextView_Title5C = 0x7f0a01b3;
        // aapt resource value: 0x7f0a01b4
        public static final int Theme = 0x7f0a01b4;
        // aapt resource value: 0x7f0a01e4
        public static final int ThemeOverlay_AppCompat = 0x7f0a01e4;
        // aapt resource value: 0x7f0a01e5
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0a01e5;
        // aapt resource value: 0x7f0a01e6
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f0a01e6;
        // aapt resource value: 0x7f0a01e7
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a01e7;
        // aapt resource value: 0x7f0a01e8
        public static final int ThemeOverlay_AppCompat_Light = 0x7f0a01e8;
        // aapt resource value: 0x7f0a01b5
        public static final int Theme_ActionModeOverlay = 0x7f0a01b5;
        // aapt resource value: 0x7f0a01b6
        public static final int Theme_AppCompat = 0x7f0a01b6;
        // aapt resource value: 0x7f0a01b7
        public static final int Theme_AppCompat_CompactMenu = 0x7f0a01b7;
        // aapt resource value: 0x7f0a01b8
        public static final int Theme_AppCompat_Dialog = 0x7f0a01b8;
        // aapt resource value: 0x7f0a01b9
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f0a01b9;
        // aapt resource value: 0x7f0a01ba
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0a01ba;
        // aapt resource value: 0x7f0a01bb
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0a01bb;
        // aapt resource value: 0x7f0a01bd
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0a01bd;
        // aapt resource value: 0x7f0a01be
        public static final int Theme_AppCompat_Light_Dialog = 0x7f0a01be;
        // aapt resource value: 0x7f0a01bf
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0a01bf;
        // aapt resource value: 0x7f0a01c0
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a01c0;
        // aapt resource value: 0x7f0a01c1
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a01c1;
        // aapt resource value: 0x7f0a01c2
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0a01c2;
        // aapt resource value: 0x7f0a01c3
        public static final int Theme_AppCompat_Light_v14 = 0x7f0a01c3;
        // aapt resource value: 0x7f0a01c4
        public static final int Theme_AppCompat_NoActionBar = 0x7f0a01c4;
        // aapt resource value: 0x7f0a01c5
        public static final int Theme_Custom_Dialog = 0x7f0a01c5;
        // aapt resource value: 0x7f0a01c6
        public static final int Theme_FloatingWindow = 0x7f0a01c6;
        // aapt resource value: 0x7f0a01c7
        public static final int Theme_Homepage = 0x7f0a01c7;
        // aapt resource value: 0x7f0a01c9
        public static final int Theme_NoBackground = 0x7f0a01c9;
        // aapt resource value: 0x7f0a01ca
        public static final int Theme_NoBackgroundAndOverLayingActionBar = 0x7f0a01ca;
        // aapt resource value: 0x7f0a01cb
        public static final int Theme_NoBackgroundAndTitle = 0x7f0a01cb;
        // aapt resource value: 0x7f0a01cc
        public static final int Theme_NoBackgroundAndTitle_NoActionBar = 0x7f0a01cc;
        // aapt resource value: 0x7f0a01cd
        public static final int Theme_NoBackgroundAndTitleWithHalfTranslucent = 0x7f0a01cd;
        // aapt resource value: 0x7f0a01ce
        public static final int Theme_NoBackgroundAndTitleWithTranslucent = 0x7f0a01ce;
        // aapt resource value: 0x7f0a01cf
        public static final int Theme_NoBackgroundAndTitleWithTranslucent_NoActionBar = 0x7f0a01cf;
        // aapt resource value: 0x7f0a01d0
        public static final int Theme_NoBackgroundAndTitle_v14 = 0x7f0a01d0;
        // aapt resource value: 0x7f0a01d1
        public static final int Theme_NoBackgroundNoOverLayingActionBar = 0x7f0a01d1;
        // aapt resource value: 0x7f0a01d2
        public static final int Theme_NoTitleBar_FullScreen = 0x7f0a01d2;
        // aapt resource value: 0x7f0a01d3
        public static final int Theme_Overlay = 0x7f0a01d3;
        // aapt resource value: 0x7f0a01d4
        public static final int Theme_PageIndicatorDefaults = 0x7f0a01d4;
        // aapt resource value: 0x7f0a01d5
        public static final int Theme_Router = 0x7f0a01d5;
        // aapt resource value: 0x7f0a01d6
        public static final int Theme_Router_Overlay = 0x7f0a01d6;
        // aapt resource value: 0x7f0a01d7
        public static final int Theme_Router_Overlay_Fullscreen = 0x7f0a01d7;
        // aapt resource value: 0x7f0a01e2
        public static final int Theme_Welcome = 0x7f0a01e2;
        // aapt resource value: 0x7f0a01e9
        public static final int TitleBar = 0x7f0a01e9;
        // aapt resource value: 0x7f0a01ea
        public static final int Transparent = 0x7f0a01ea;
        // aapt resource value: 0x7f0a01eb
        public static final int Transparent_appcompat = 0x7f0a01eb;
        // aapt resource value: 0x7f0a01ec
        public static final int UIKit_Button_Normal = 0x7f0a01ec;
        // aapt resource value: 0x7f0a01ed
        public static final int UIKit_EditText_Normal = 0x7f0a01ed;
        // aapt resource value: 0x7f0a01ee
        public static final int VoiceDialogAnimation = 0x7f0a01ee;
        // aapt resource value: 0x7f0a01f0
        public static final int Widget = 0x7f0a01f0;
        // aapt resource value: 0x7f0a01f1
        public static final int Widget_AppCompat_ActionBar = 0x7f0a01f1;
        // aapt resource value: 0x7f0a01f2
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0a01f2;
        // aapt resource value: 0x7f0a01f3
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0a01f3;
        // aapt resource value: 0x7f0a01f4
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0a01f4;
        // aapt resource value: 0x7f0a01f5
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0a01f5;
        // aapt resource value: 0x7f0a01f6
        public static final int Widget_AppCompat_ActionButton = 0x7f0a01f6;
        // aapt resource value: 0x7f0a01f7
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0a01f7;
        // aapt resource value: 0x7f0a01f8
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0a01f8;
        // aapt resource value: 0x7f0a01f9
        public static final int Widget_AppCompat_ActionMode = 0x7f0a01f9;
        // aapt resource value: 0x7f0a01fa
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f0a01fa;
        // aapt resource value: 0x7f0a01fb
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0a01fb;
        // aapt resource value: 0x7f0a01fc
        public static final int Widget_AppCompat_Button = 0x7f0a01fc;
        // aapt resource value: 0x7f0a01fd
        public static final int Widget_AppCompat_Button_Borderless = 0x7f0a01fd;
        // aapt resource value: 0x7f0a01fe
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0a01fe;
        // aapt resource value: 0x7f0a01ff
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a01ff;
        // aapt resource value: 0x7f0a0200
        public static final int Widget_AppCompat_Button_Colored = 0x7f0a0200;
        // aapt resource value: 0x7f0a0201
        public static final int Widget_AppCompat_Button_Small = 0x7f0a0201;
        // aapt resource value: 0x7f0a0202
        public static final int Widget_AppCompat_ButtonBar = 0x7f0a0202;
        // aapt resource value: 0x7f0a0203
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a0203;
        // aapt resource value: 0x7f0a0204
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0204;
        // aapt resource value: 0x7f0a0205
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a0205;
        // aapt resource value: 0x7f0a0206
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0a0206;
        // aapt resource value: 0x7f0a0207
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0a0207;
        // aapt resource value: 0x7f0a0208
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0a0208;
        // aapt resource value: 0x7f0a0209
        public static final int Widget_AppCompat_EditText = 0x7f0a0209;
        // aapt resource value: 0x7f0a020a
        public static final int Widget_AppCompat_ImageButton = 0x7f0a020a;
        // aapt resource value: 0x7f0a020b
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f0a020b;
        // aapt resource value: 0x7f0a020c
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a020c;
        // aapt resource value: 0x7f0a020d
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0a020d;
        // aapt resource value: 0x7f0a020e
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a020e;
        // aapt resource value: 0x7f0a020f
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0a020f;
        // aapt resource value: 0x7f0a0210
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0210;
        // aapt resource value: 0x7f0a0211
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0211;
        // aapt resource value: 0x7f0a0212
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0212;
        // aapt resource value: 0x7f0a0213
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0a0213;
        // aapt resource value: 0x7f0a0214
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f0a0214;
        // aapt resource value: 0x7f0a0215
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0a0215;
        // aapt resource value: 0x7f0a0216
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0a0216;
        // aapt resource value: 0x7f0a0217
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0a0217;
        // aapt resource value: 0x7f0a0218
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0a0218;
        // aapt resource value: 0x7f0a0219
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0a0219;
        // aapt resource value: 0x7f0a021a
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0a021a;
        // aapt resource value: 0x7f0a021b
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0a021b;
        // aapt resource value: 0x7f0a021c
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0a021c;
        // aapt resource value: 0x7f0a021d
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0a021d;
        // aapt resource value: 0x7f0a021e
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a021e;
        // aapt resource value: 0x7f0a021f
        public static final int Widget_AppCompat_Light_SearchView = 0x7f0a021f;
        // aapt resource value: 0x7f0a0220
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0a0220;
        // aapt resource value: 0x7f0a0221
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f0a0221;
        // aapt resource value: 0x7f0a0222
        public static final int Widget_AppCompat_ListView = 0x7f0a0222;
        // aapt resource value: 0x7f0a0223
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f0a0223;
        // aapt resource value: 0x7f0a0224
        public static final int Widget_AppCompat_ListView_Menu = 0x7f0a0224;
        // aapt resource value: 0x7f0a0225
        public static final int Widget_AppCompat_PopupMenu = 0x7f0a0225;
        // aapt resource value: 0x7f0a0226
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0a0226;
        // aapt resource value: 0x7f0a0227
        public static final int Widget_AppCompat_PopupWindow = 0x7f0a0227;
        // aapt resource value: 0x7f0a0228
        public static final int Widget_AppCompat_ProgressBar = 0x7f0a0228;
        // aapt resource value: 0x7f0a0229
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0229;
        // aapt resource value: 0x7f0a022a
        public static final int Widget_AppCompat_RatingBar = 0x7f0a022a;
        // aapt resource value: 0x7f0a022b
        public static final int Widget_AppCompat_SearchView = 0x7f0a022b;
        // aapt resource value: 0x7f0a022c
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0a022c;
        // aapt resource value: 0x7f0a022d
        public static final int Widget_AppCompat_SeekBar = 0x7f0a022d;
        // aapt resource value: 0x7f0a022e
        public static final int Widget_AppCompat_Spinner = 0x7f0a022e;
        // aapt resource value: 0x7f0a022f
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0a022f;
        // aapt resource value: 0x7f0a0230
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0a0230;
        // aapt resource value: 0x7f0a0231
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0a0231;
        // aapt resource value: 0x7f0a0232
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0232;
        // aapt resource value: 0x7f0a0233
        public static final int Widget_AppCompat_Toolbar = 0x7f0a0233;
        // aapt resource value: 0x7f0a0234
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0234;
        // aapt resource value: 0x7f0a0235
        public static final int Widget_GifMoviewView = 0x7f0a0235;
        // aapt resource value: 0x7f0a0236
        public static final int Widget_IconPageIndicator = 0x7f0a0236;
        // aapt resource value: 0x7f0a0237
        public static final int Widget_TabPageIndicator = 0x7f0a0237;
        // aapt resource value: 0x7f0a0238
        public static final int Widget_circelPageIndicator = 0x7f0a0238;
        // aapt resource value: 0x7f0a023c
        public static final int ali_info_dialog_button = 0x7f0a023c;
        // aapt resource value: 0x7f0a023d
        public static final int ali_login_page_button = 0x7f0a023d;
        // aapt resource value: 0x7f0a024c
        public static final int background = 0x7f0a024c;
        // aapt resource value: 0x7f0a024d
        public static final int base_fill = 0x7f0a024d;
        // aapt resource value: 0x7f0a024e
        public static final int base_fill_wrap = 0x7f0a024e;
        // aapt resource value: 0x7f0a024f
        public static final int base_wrap = 0x7f0a024f;
        // aapt resource value: 0x7f0a0250
        public static final int base_wrap_fill = 0x7f0a0250;
        // aapt resource value: 0x7f0a0260
        public static final int bottom_status_bar = 0x7f0a0260;
        // aapt resource value: 0x7f0a0261
        public static final int cent_secant = 0x7f0a0261;
        // aapt resource value: 0x7f0a0262
        public static final int cent_secant_gray = 0x7f0a0262;
        // aapt resource value: 0x7f0a0263
        public static final int cent_secant_red = 0x7f0a0263;
        // aapt resource value: 0x7f0a0264
        public static final int cent_secant_vertical = 0x7f0a0264;
        // aapt resource value: 0x7f0a0266
        public static final int chat_content_date_style = 0x7f0a0266;
        // aapt resource value: 0x7f0a0267
        public static final int chat_content_layout_style = 0x7f0a0267;
        // aapt resource value: 0x7f0a0268
        public static final int chat_content_right_date_style = 0x7f0a0268;
        // aapt resource value: 0x7f0a0269
        public static final int chat_layout_style = 0x7f0a0269;
        // aapt resource value: 0x7f0a026a
        public static final int chat_text_date_style = 0x7f0a026a;
        // aapt resource value: 0x7f0a026b
        public static final int chat_text_name_style = 0x7f0a026b;
        // aapt resource value: 0x7f0a027e
        public static final int count_down_text = 0x7f0a027e;
        // aapt resource value: 0x7f0a027f
        public static final int count_down_text_separator = 0x7f0a027f;
        // aapt resource value: 0x7f0a0280
        public static final int dark_grey = 0x7f0a0280;
        // aapt resource value: 0x7f0a0281
        public static final int dark_grey_bold = 0x7f0a0281;
        // aapt resource value: 0x7f0a0286
        public static final int dialog = 0x7f0a0286;
        // aapt resource value: 0x7f0a0287
        public static final int dialog2 = 0x7f0a0287;
        // aapt resource value: 0x7f0a0288
        public static final int dialog3 = 0x7f0a0288;
        // aapt resource value: 0x7f0a028d
        public static final int french_grey = 0x7f0a028d;
        // aapt resource value: 0x7f0a028e
        public static final int history_btn = 0x7f0a028e;
        // aapt resource value: 0x7f0a028f
        public static final int image_button_text = 0x7f0a028f;
        // aapt resource value: 0x7f0a029a
        public static final int loading_progressbar = 0x7f0a029a;
        // aapt resource value: 0x7f0a029b
        public static final int loginAnimation = 0x7f0a029b;
        // aapt resource value: 0x7f0a029c
        public static final int loginEditText = 0x7f0a029c;
        // aapt resource value: 0x7f0a029d
        public static final int loginMargin = 0x7f0a029d;
        // aapt resource value: 0x7f0a029e
        public static final int loginTextview = 0x7f0a029e;
        // aapt resource value: 0x7f0a02a3
        public static final int main_menu_text = 0x7f0a02a3;
        // aapt resource value: 0x7f0a02a6
        public static final int menuAnimation = 0x7f0a02a6;
        // aapt resource value: 0x7f0a02ab
        public static final int mtopsdk_checkcode_bg = 0x7f0a02ab;
        // aapt resource value: 0x7f0a02ac
        public static final int mtopsdk_checkcode_button_style = 0x7f0a02ac;
        // aapt resource value: 0x7f0a02ad
        public static final int mtopsdk_checkcode_mainButtonStyle = 0x7f0a02ad;
        // aapt resource value: 0x7f0a02af
        public static final int orange = 0x7f0a02af;
        // aapt resource value: 0x7f0a02b0
        public static final int pale_blue = 0x7f0a02b0;
        // aapt resource value: 0x7f0a02b1
        public static final int pale_blue_small = 0x7f0a02b1;
        // aapt resource value: 0x7f0a02b8
        public static final int recommend_price_bg = 0x7f0a02b8;
        // aapt resource value: 0x7f0a02b9
        public static final int recommend_price_maxdp_tv = 0x7f0a02b9;
        // aapt resource value: 0x7f0a02ba
        public static final int recommend_price_mindp_tv = 0x7f0a02ba;
        // aapt resource value: 0x7f0a02bb
        public static final int red = 0x7f0a02bb;
        // aapt resource value: 0x7f0a02cd
        public static final int roomRatingBar = 0x7f0a02cd;
        // aapt resource value: 0x7f0a02ce
        public static final int safekeyboard_line4 = 0x7f0a02ce;
        // aapt resource value: 0x7f0a02d4
        public static final int sharewishlist_dialog = 0x7f0a02d4;
        // aapt resource value: 0x7f0a02d8
        public static final int small_french_grey = 0x7f0a02d8;
        // aapt resource value: 0x7f0a0336
        public static final int top_status_bar = 0x7f0a0336;
        // aapt resource value: 0x7f0a0337
        public static final int uik_imagesavechoice = 0x7f0a0337;
        // aapt resource value: 0x7f0a0338
        public static final int uik_imagesavedialog = 0x7f0a0338;
        // aapt resource value: 0x7f0a0339
        public static final int white14 = 0x7f0a0339;
        // aapt resource value: 0x7f0a033a
        public static final int white15 = 0x7f0a033a;
        // aapt resource value: 0x7f0a033b
        public static final int white16 = 0x7f0a033b;
        // aapt resource value: 0x7f0a033c
        public static final int white18 = 0x7f0a033c;
        static {
            // aapt resource value: 0x7f0a01bc
            Theme_AppCompat_Light = 0x7f0a01bc;
        }
    }

    /**
     * Maps string names to ids and mixes two kinds of field. Most are constants. Eighteen are
     * plain public static ints with no initializer: net_error_button through net_error_tips, the
     * order_ and orderlist_ names, and refund_orderlist_change_goods. The static block at the end
     * sets those. Because they are neither final nor constant, they can't be case labels or
     * annotation values, reading one initialises StringIds first, and any class may assign them. A
     * new plain field left out of that block would compile and stay 0.
     */
    public static final class StringIds {
        // aapt resource value: 0x7f070404
        public static final int Cancel = 0x7f070404;
        // aapt resource value: 0x7f070405
        public static final int CancelNow = 0x7f070405;
        // aapt resource value: 0x7f070406
        public static final int DATA_ERROR = 0x7f070406;
        // aapt resource value: 0x7f070407
        public static final int Ensure = 0x7f070407;
        // aapt resource value: 0x7f070408
        public static final int LoadUrlFromTms = 0x7f070408;
        // aapt resource value: 0x7f070409
        public static final int MIDDLEWARE_CONFIG_PHENIX_DECODER = 0x7f070409;
        // aapt resource value: 0x7f07040a
        public static final int MIDDLEWARE_CONFIG_UIKIT_DECIDEURL = 0x7f07040a;
        // aapt resource value: 0x7f07040b
        public static final int NET_ERROR = 0x7f07040b;
        // aapt resource value: 0x7f070000
        public static final int abc_action_bar_home_description = 0x7f070000;
        // aapt resource value: 0x7f070001
        public static final int abc_action_bar_home_description_format = 0x7f070001;
        // aapt resource value: 0x7f070002
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
        // aapt resource value: 0x7f070003
        public static final int abc_action_bar_up_description = 0x7f070003;
        // aapt resource value: 0x7f070004
        public static final int abc_action_menu_overflow_description = 0x7f070004;
        // aapt resource value: 0x7f070005
        public static final int abc_action_mode_done = 0x7f070005;
        // aapt resource value: 0x7f070006
        public static final int abc_activity_chooser_view_see_all = 0x7f070006;
        // aapt resource value: 0x7f070007
        public static final int abc_activitychooserview_choose_application = 0x7f070007;
        // aapt resource value: 0x7f070415
        public static final int abc_capital_off = 0x7f070415;
        // aapt resource value: 0x7f070416
        public static final int abc_capital_on = 0x7f070416;
        // aapt resource value: 0x7f070008
        public static final int abc_search_hint = 0x7f070008;
        // aapt resource value: 0x7f070009
        public static final int abc_searchview_description_clear = 0x7f070009;
        // aapt resource value: 0x7f07000a
        public static final int abc_searchview_description_query = 0x7f07000a;
        // aapt resource value: 0x7f07000b
        public static final int abc_searchview_description_search = 0x7f07000b;
        // aapt resource value: 0x7f07000c
        public static final int abc_searchview_description_submit = 0x7f07000c;
        // aapt resource value: 0x7f07000d
        public static final int abc_searchview_description_voice = 0x7f07000d;
        // aapt resource value: 0x7f07000e
        public static final int abc_shareactionprovider_share_with = 0x7f07000e;
        // aapt resource value: 0x7f07000f
        public static final int abc_shareactionprovider_share_with_application = 0x7f07000f;
        // aapt resource value: 0x7f070010
        public static final int abc_toolbar_collapse_description = 0x7f070010;
        // aapt resource value: 0x7f070417
        public static final int about = 0x7f070417;
        // aapt resource value: 0x7f070418
        public static final int about_introduction = 0x7f070418;
        // aapt resource value: 0x7f070419
        public static final int about_protocol = 0x7f070419;
        // aapt resource value: 0x7f07041a
        public static final int about_right = 0x7f07041a;
        // aapt resource value: 0x7f07041b
        public static final int about_share = 0x7f07041b;
        // aapt resource value: 0x7f07041d
        public static final int account_detail = 0x7f07041d;
        // aapt resource value: 0x7f07041f
        public static final int account_label_alipay = 0x7f07041f;
        // aapt resource value: 0x7f070420
        public static final int account_label_taobao = 0x7f070420;
        // aapt resource value: 0x7f0700e1
        public static final int action_settings = 0x7f0700e1;
        // aapt resource value: 0x7f070012
        public static final int add_favorite_url = 0x7f070012;
        // aapt resource value: 0x7f070436
        public static final int address_receive = 0x7f070436;
        // aapt resource value: 0x7f070013
        public static final int agbuyurl = 0x7f070013;
        // aapt resource value: 0x7f070014
        public static final int agency_url = 0x7f070014;
        // aapt resource value: 0x7f07043e
        public static final int agent = 0x7f07043e;
        // aapt resource value: 0x7f070015
        public static final int alipay_activity_url = 0x7f070015;
        // aapt resource value: 0x7f070016
        public static final int alipay_app = 0x7f070016;
        // aapt resource value: 0x7f070017
        public static final int alipay_batch_pay_url = 0x7f070017;
        // aapt resource value: 0x7f070018
        public static final int alipay_pay_url = 0x7f070018;
        // aapt resource value: 0x7f070019
        public static final int alipay_to_myhome_url = 0x7f070019;
        // aapt resource value: 0x7f07001a
        public static final int alipay_to_order_detail = 0x7f07001a;
        // aapt resource value: 0x7f07001b
        public static final int alipay_to_pay = 0x7f07001b;
        // aapt resource value: 0x7f07001c
        public static final int alipay_to_rate = 0x7f07001c;
        // aapt resource value: 0x7f07001d
        public static final int alipay_to_taobao = 0x7f07001d;
        // aapt resource value: 0x7f07001e
        public static final int alipay_url = 0x7f07001e;
        // aapt resource value: 0x7f07001f
        public static final int alipay_url_key = 0x7f07001f;
        // aapt resource value: 0x7f070020
        public static final int alipay_user_url = 0x7f070020;
        // aapt resource value: 0x7f070021
        public static final int alipayback_order_url = 0x7f070021;
        // aapt resource value: 0x7f070450
        public static final int all_order = 0x7f070450;
        /**
         * Worked conversion: 2131165218 minus 2131165184 (0x7f070000) is 34, which is 0x22. So
         * this is 0x7f070022, the value straight after alipayback_order_url at 0x7f070021, and the
         * decimal block carries on the hex block.
         */
        public static final int allspark_banner_url = 2131165218;
        public static final int allspark_comment_header_url = 2131165219;
        public static final int allspark_feed_url = 2131165220;
        public static final int allspark_h5_header_url = 2131165221;
        public static final int allspark_h5_url = 2131165222;
        public static final int allspark_qucode_url = 2131165223;
        public static final int allspark_wapp_detail_url = 2131165224;
        public static final int api3_base_secure_url = 2131165225;
        public static final int api3_base_url = 2131165226;
        public static final int api_base_url = 2131165227;
        public static final int appCenter_url = 2131165228;
        /**
         * app_license (2131165483), app_name (2131166291) and app_version (2131165484) sit in
         * different runs. Names sorted together do not imply nearby values.
         */
        public static final int app_license = 2131165483;
        public static final int app_name = 2131166291;
        public static final int app_version = 2131165484;
        public static final int appkey = 2131165361;
        public static final int appsecret = 2131165362;
        public static final int atlasdd_deploy_sucess_tip = 2131166292;
        public static final int auction1_auction_url = 2131165229;
        /**
         * StringIds.back is 2131165547. Id.back (2131689814) and Drawable2.back (0x7f020140) are
         * unrelated fields, so callers must qualify back by class.
         */
        public static final int back = 2131165547;
        public static final int backgroud_service_on = 2131166295;
        public static final int barrier_switch = 2131166300;
        public static final int bendi_h5_url = 2131165230;
        public static final int biaoge_sms_register = 2131165231;
        public static final int bigpipe_base_url = 2131165232;
        public static final int boughtlist_to_order_detail_keyword = 2131165233;
        public static final int boughtlist_url_keyword = 2131165234;
        /**
         * Java names are case sensitive, so cancel (2131165564), Cancel (0x7f070404) and canel
         * (2131166314) are three fields with three values. A slip between them compiles and
         * silently selects a different string.
         */
        public static final int cancel = 2131165564;
        public static final int canel = 2131166314;
        public static final int change_password = 2131166385;
        public static final int check_new_version = 2131166388;
        public static final int click_to_retry = 2131166392;
        public static final int cmbchina = 2131165235;
        public static final int compat_uik_icon_message = 2131166397;
        public static final int compat_uik_icon_more_vertical = 2131166398;
        public static final int complete_address = 2131166399;
        /**
         * confirm is 2131165574, while the confirm_back_url_keyword declared just after is
         * 2131165236. The confirm_ prefix spans unrelated runs.
         */
        public static final int confirm = 2131165574;
        public static final int confirm_back_url_keyword = 2131165236;
        public static final int confirm_forceupdate_cancel = 2131166403;
        public static final int confirm_forceupdate_install = 2131166404;
        /**
         * confirm_install_hint (2131165577) and confirm_install_hint1 (2131166405) are separate
         * strings in separate runs, despite the shared stem.
         */
        public static final int confirm_install_hint = 2131165577;
        public static final int confirm_install_hint1 = 2131166405;
        public static final int confirm_logout = 2131166406;
        public static final int coupon_detail_h5 = 2131166415;
        public static final int coupon_list_h5 = 2131166416;
        public static final int cputime_switch = 2131166417;
        public static final int crashHandlerEnabled = 2131166418;
        public static final int ctc_wap_url = 2131165237;
        public static final int custom_progress_tip = 2131166432;
        public static final int custom_progress_title = 2131166433;
        public static final int daren_square_url = 2131165238;
        public static final int default_account_name = 2131166434;
        public static final int default_address = 2131166435;
        public static final int delete = 2131165589;
        public static final int deliver_adress_url = 2131165239;
        public static final int desktop_shortcut = 2131166440;
        public static final int detail_h5_url = 2131165240;
        public static final int detail_qst_url = 2131165241;
        public static final int detail_stock_url = 2131165242;
        public static final int dialog_message_update_newversion = 2131166542;
        public static final int dialog_title_update_progress = 2131166543;
        public static final int dlg_loading = 2131166545;
        public static final int dont_has_address = 2131166547;
        public static final int duanqu_video_url = 2131166549;
        public static final int dynamic_package_switch = 2131166550;
        public static final int ebook_detail_keyword = 2131165243;
        public static final int ebook_index_url = 2131165244;
        public static final int ebook_reader_download_url = 2131165245;
        public static final int edit_delivery_url = 2131165246;
        public static final int empty_tip_default = 2131166551;
        public static final int env_switch = 2131166563;
        /**
         * error is 2131165618, while error_network just below is 2131166564. The Id and Drawable2
         * classes have their own error_ fields with other values.
         */
        public static final int error = 2131165618;
        public static final int error_network = 2131166564;
        public static final int eticket_detail_url = 2131165247;
        public static final int eticket_pay_url = 2131165248;
        public static final int eticket_secpay_url = 2131165249;
        public static final int exception_network = 2131166565;
        public static final int exception_system_internal = 2131166566;
        public static final int exit = 2131165637;
        /**
         * StringIds.feedback is 2131165653, different from Id.feedback (2131690036). The feedback_
         * strings follow it at 2131165655 to 2131165660, which skips 2131165654.
         */
        public static final int feedback = 2131165653;
        public static final int feedback_choose = 2131165655;
        public static final int feedback_info = 2131165656;
        public static final int feedback_issue_advise = 2131165657;
        public static final int feedback_ok = 2131165658;
        public static final int feedback_sumbit = 2131165659;
        public static final int feedback_type = 2131165660;
        public static final int fill_in = 2131166569;
        public static final int gamecenter_banner = 2131166585;
        public static final int gamecenter_ggk = 2131166587;
        public static final int get_profile_fail = 2131166590;
        public static final int go_main_page = 2131166591;
        public static final int goldcoin_vip_birthday = 2131165250;
        public static final int goldcoin_vip_equity = 2131165251;
        public static final int goldcoin_vip_erweima = 2131165252;
        public static final int goldcoin_vip_exchange = 2131165253;
        public static final int goldcoin_vip_index2 = 2131165254;
        public static final int goldcoin_vip_list = 2131165255;
        public static final int goldcoin_vip_memberCard = 2131165256;
        public static final int goldcoin_vip_ttsy = 2131165257;
        public static final int goldcoin_vip_tuikuan = 2131165258;
        public static final int gray_feedback = 2131166594;
        public static final int guaguaka_url_keyword = 2131165259;
        public static final int hello_world = 2131165674;
        public static final int help = 2131166599;
        public static final int help_center = 2131166600;
        public static final int hide_barcodesech = 2131166601;
        public static final int hide_soundsech = 2131166602;
        public static final int homepage_preview_switch = 2131166608;
        /**
         * The host_ string fields in this group take 2131165260 to 2131165277 in declaration
         * order. The one login entry among them is the exception at 2131165363, which sits in the
         * same run as appkey (2131165361) and appsecret (2131165362).
         */
        public static final int host_X_we_app_jae_m_taobao_com = 2131165260;
        public static final int host_a_m_taobao_com = 2131165261;
        public static final int host_a_m_tmall_com = 2131165262;
        public static final int host_api_s_m_taobao_com = 2131165263;
        public static final int host_atlas_m_taobao_com = 2131165264;
        public static final int host_bendi_m_taobao_com = 2131165265;
        public static final int host_d_m_taobao_com = 2131165266;
        public static final int host_fav_m_taobao_com = 2131165267;
        public static final int host_h5_m_taobao_com = 2131165268;
        public static final int host_im_m_taobao_com = 2131165269;
        public static final int host_ju_m_taobao_com = 2131165270;
        public static final int host_login_m_taobao_com = 2131165363;
        public static final int host_m_taobao_com = 2131165271;
        public static final int host_my_m_taobao_com = 2131165272;
        public static final int host_q_m_taobao_com = 2131165273;
        public static final int host_s_m_taobao_com = 2131165274;
        public static final int host_shop_m_taobao_com = 2131165275;
        public static final int host_tm_m_taobao_com = 2131165276;
        public static final int host_u_m_taobao_com = 2131165277;
        public static final int huawei_traffic_prompt = 2131166609;
        public static final int ignore_webview_backward = 2131166610;
        public static final int image_upload_url = 2131165364;
        public static final int img_save_fail = 2131165679;
        public static final int img_save_success = 2131165680;
        public static final int img_save_success_to_sdcard = 2131166612;
        public static final int insert_sdcard = 2131165701;
        public static final int install = 2131166614;
        public static final int isAlertAvailableSizeDialog = 2131166620;
        public static final int isFlashlightSupported = 2131166621;
        public static final int isFourSquareSensor = 2131166622;
        public static final int isKillProcessOnExit = 2131166623;
        public static final int isLotterySupported = 2131166624;
        public static final int isMiniPackage = 2131166625;
        public static final int isMotoDevice = 2131166626;
        public static final int isNeedFeatureGuide = 2131166627;
        public static final int isNormalDialogStyle = 2131166628;
        public static final int isWWMessageServiceEnabled = 2131166629;
        public static final int isprintlog = 2131166630;
        public static final int item_detail_tmall_url_short = 2131165278;
        public static final int item_detail_url = 2131165279;
        public static final int item_detail_url_favorite = 2131165280;
        public static final int item_detail_url_short = 2131165281;
        public static final int item_imgdetail_url = 2131165282;
        public static final int key_search_list_url = 2131165283;
        /**
         * license (2131165710) is a different field from app_license (2131165483), with no shared
         * value.
         */
        public static final int license = 2131165710;
        public static final int limit_btn_refresh = 2131166641;
        public static final int limit_disable = 2131166642;
        public static final int limit_enable = 2131166643;
        public static final int limit_refresh_tips = 2131166644;
        public static final int limit_refreshing = 2131166645;
        public static final int limit_tips = 2131166646;
        public static final int list_categroy_url = 2131165284;
        public static final int load_more_list_no_update = 2131165711;
        public static final int load_more_list_recent_update = 2131165712;
        public static final int loading_data_error = 2131165714;
        public static final int login_reg = 2131166653;
        public static final int loginurl = 2131165285;
        public static final int logistic_evaluation_url = 2131165286;
        public static final int logout_now = 2131166654;
        public static final int lottery_url = 2131165287;
        public static final int main_account_type = 2131166656;
        public static final int media_upload_file_url = 2131166659;
        public static final int mobile_num = 2131166702;
        public static final int mobile_to = 2131166703;
        public static final int more = 2131166710;
        public static final int msoft_url = 2131165288;
        public static final int mtaobao_index_url = 2131165289;
        public static final int mtop_api_host = 2131165290;
        public static final int mtopsdkChangeCheckCode = 2131166711;
        public static final int mtopsdkCheckCodeInputContentBlank = 2131166712;
        public static final int mtopsdkCheckCodeValidateFail = 2131166713;
        public static final int mtopsdkCheckCodeValidateSuccess = 2131166714;
        public static final int mtopsdkConfirmCheckCode = 2131166715;
        public static final int muppBuildId = 2131166716;
        public static final int my_alipay = 2131166717;
        public static final int my_alipay_packet = 2131166718;
        public static final int my_cart = 2131166719;
        public static final int my_station = 2131166720;
        public static final int my_villages = 2131166721;
        public static final int myfavorable_ggk_h5_url = 2131165291;
        public static final int myfavorable_hb_h5_url = 2131165292;
        public static final int myfavorable_yhq_h5_url = 2131165293;
        public static final int mytaobao_url = 2131165294;
        public static final int mytaobao_url_keyword = 2131165295;
        public static final int navigation_data_file = 2131166723;
        /**
         * A plain static int, so it holds 0 only until the static block runs, which happens before
         * any read from another class. Its value 0x7f070605 works out to 2131166725, just above
         * navigation_data_file (2131166723).
         */
        public static int net_error_button;
        /**
         * Set to 0x7f070606, which is 2131166726, one above net_error_button. Like it, this field
         * is not a compile-time constant.
         */
        public static int net_error_subtips;
        /**
         * Set to 0x7f070607, which is 2131166727, directly below the constant net_work_error at
         * 2131166728.
         */
        public static int net_error_tips;
        public static final int net_work_error = 2131166728;
        public static final int net_work_error_content = 2131166729;
        /**
         * network_error (2131166731) and net_work_error (2131166728) are different fields that
         * differ only by an underscore. The same holds for net_work_error_content (2131166729).
         */
        public static final int network_error = 2131166731;
        public static final int nodata = 2131165892;
        public static final int notice_errorupdate = 2131166751;
        public static final int notice_externbrowser = 2131166752;
        public static final int notice_noupdate = 2131166754;
        public static final int notice_undercapacity = 2131166757;
        public static final int notice_unspport_cardbar_sacn = 2131166758;
        public static final int notice_update_app = 2131166759;
        public static final int notice_update_checking = 2131166760;
        public static final int notice_update_err_io = 2131166761;
        public static final int notice_update_err_md5 = 2131166762;
        public static final int notice_update_err_network = 2131166763;
        public static final int notice_update_err_nonetwork = 2131166764;
        public static final int notice_update_err_url = 2131166765;
        public static final int notice_update_service_err = 2131166766;
        public static final int ok = 2131166767;
        public static final int oom_switch = 2131166768;
        public static final int open_tbreader_url = 2131165296;
        /**
         * Assigned 0x7f070638 in the static block. Being non-final, it reads as a run-time value
         * and can't be inlined.
         */
        public static int order_call_phone_unavailable_tip;
        public static final int order_clear_btn = 2131166777;
        public static final int order_contact_seller = 2131166778;
        /**
         * Set to 0x7f07063b, which is 2131166779, between the constants order_contact_seller
         * (2131166778) and order_history_key (2131166780). order_detail_url just below is an
         * unrelated constant, 2131165297.
         */
        public static int order_detail_title;
        public static final int order_detail_url = 2131165297;
        public static final int order_history_key = 2131166780;
        public static final int order_list_more = 2131166782;
        public static final int order_list_title = 2131166783;
        /**
         * order_more_tv is assigned 0x7f070640, and the three order_no_order_ fields after it take
         * 0x7f070641 to 0x7f070643, all from the static block.
         */
        public static int order_more_tv;
        public static int order_no_order_button;
        public static int order_no_order_subtips;
        public static int order_no_order_tips;
        /**
         * Assigned 0x7f070646 in the static block, one of the order_ strings that are not
         * constants.
         */
        public static int order_payment_title;
        public static final int order_search_btn = 2131166791;
        public static final int order_search_recommend = 2131166792;
        public static final int order_search_recommend_more = 2131166793;
        public static final int order_seller_title = 2131166794;
        /**
         * Assigned 0x7f07064b. order_station_tilte on the next line is a constant, spelled as
         * written, at 2131166796.
         */
        public static int order_station_person_info;
        public static final int order_station_tilte = 2131166796;
        /**
         * order_status_notice_normal and the two wait_ variants below receive 0x7f07064d,
         * 0x7f07064e and 0x7f07064f from the static block.
         */
        public static int order_status_notice_normal;
        public static int order_status_notice_wait_confirm;
        public static int order_status_notice_wait_send;
        public static final int order_tab_title = 2131166800;
        public static final int order_url_keyword = 2131165298;
        public static final int orderbaseurl = 2131165299;
        public static final int orderdetailurl = 2131165300;
        /**
         * Assigned 0x7f070651. The searchedit and searchorder fields just below are ordinary
         * constants.
         */
        public static int orderlist_cancle_order_title;
        public static final int orderlist_searchedit_hint_text = 2131166802;
        public static final int orderlist_searchorder_tips = 2131166803;
        /**
         * orderlist_title_refundorder and orderlist_title_totalorder get 0x7f070654 and 0x7f070655
         * in the static block.
         */
        public static int orderlist_title_refundorder;
        public static int orderlist_title_totalorder;
        public static final int packageTag = 2131166810;
        public static final int packageTime = 2131166811;
        public static final int package_type = 2131166812;
        public static final int permission_group_alipay_account = 2131166817;
        public static final int permission_group_alipay_account_desc = 2131166818;
        public static final int permission_group_taobao_account = 2131166819;
        public static final int permission_group_taobao_account_desc = 2131166820;
        public static final int permission_update_alipay_account_credentials = 2131166821;
        public static final int permission_update_alipay_account_credentials_desc = 2131166822;
        public static final int permission_update_taobao_account_credentials = 2131166823;
        public static final int permission_update_taobao_account_credentials_desc = 2131166824;
        public static final int permission_use_alipay_account_credentials = 2131166825;
        public static final int permission_use_alipay_account_credentials_desc = 2131166826;
        public static final int permission_use_taobao_account_credentials = 2131166827;
        public static final int permission_use_taobao_account_credentials_desc = 2131166828;
        public static final int personal_logout_failed = 2131166831;
        public static final int picbase_url = 2131165301;
        public static final int pre_pay = 2131166836;
        public static final int pre_receive = 2131166837;
        public static final int pre_send = 2131166838;
        public static final int pref_about = 2131166839;
        public static final int pref_item1 = 2131166840;
        public static final int pref_item2 = 2131166841;
        public static final int pref_value1_alipay = 2131166842;
        public static final int pref_value1_taobao = 2131166843;
        public static final int pref_value2_alipay = 2131166844;
        public static final int pref_value2_taobao = 2131166845;
        public static final int pref_version = 2131166846;
        public static final int profile_failed_to_load = 2131166854;
        public static final int profile_guide_cart = 2131166855;
        public static final int profile_tab_title = 2131166856;
        public static final int promotion_url = 2131165302;
        public static final int prompt_title = 2131166857;
        public static final int publish_type = 2131166859;
        public static final int puti_debug_switch = 2131166910;
        public static final int receiver_man = 2131166919;
        public static final int recommend_url = 2131165303;
        public static final int red_packet_tip = 2131166920;
        public static final int red_packet_title = 2131166921;
        public static final int refresh = 2131166922;
        public static final int refund = 2131166923;
        public static final int refund_order = 2131166925;
        public static final int refund_orderlist_all_money_tips = 2131166926;
        public static final int refund_orderlist_apply_tips = 2131166927;
        /**
         * Its static value 0x7f0706d0 works out to 2131166928. That falls exactly between the
         * constants refund_orderlist_apply_tips (2131166927) and
         * refund_orderlist_refund_money_tips (2131166929).
         */
        public static int refund_orderlist_change_goods;
        public static final int refund_orderlist_refund_money_tips = 2131166929;
        public static final int register_url = 2131165304;
        public static final int retrieve_pwd = 2131165305;
        public static final int safemode_clear = 2131166945;
        public static final int safemode_clearing = 2131166946;
        public static final int safemode_detail = 2131166947;
        public static final int safemode_detail_diskfull = 2131166948;
        public static final int safemode_fix = 2131166949;
        public static final int safemode_fixing = 2131166950;
        public static final int safemode_skip = 2131166951;
        public static final int safemode_title = 2131166952;
        public static final int samsung_note3_ua1 = 2131166953;
        /**
         * save is 2131166141, far from neighbours such as safemode_title (2131166952). This is
         * another single string in its own run.
         */
        public static final int save = 2131166141;
        public static final int scancode_base_h5_url = 2131165306;
        public static final int scancode_base_huoyan_mtop_url = 2131165307;
        public static final int scancode_scanface_result_url = 2131165308;
        public static final int scancode_scanface_share_url = 2131165309;
        public static final int sccm_wap_url = 2131165310;
        public static final int searchText = 2131166958;
        public static final int search_history_get_url = 2131165311;
        public static final int search_history_removeall_url = 2131165312;
        public static final int search_history_timestamp_url = 2131165313;
        public static final int search_logistic_info_url = 2131165314;
        public static final int search_logistic_url = 2131165315;
        public static final int search_url = 2131165316;
        public static final int seckill_detail_dynamic_url = 2131165317;
        public static final int seckill_detail_static_url = 2131165318;
        public static final int seller_detail_url = 2131165319;
        public static final int server_error = 2131166975;
        public static final int server_error_data = 2131166976;
        /**
         * server_no_result (2131166164) sits apart from server_error (2131166975) and
         * server_error_data (2131166976), despite the shared prefix.
         */
        public static final int server_no_result = 2131166164;
        public static final int server_url = 2131165320;
        public static final int set_address = 2131166994;
        public static final int settings_url_keyword = 2131166996;
        public static final int share_default_title = 2131166997;
        public static final int share_detail_url = 2131165321;
        public static final int share_error_content = 2131166998;
        public static final int share_promotion_url = 2131165322;
        public static final int share_title_allspark = 2131166999;
        public static final int share_title_item = 2131167000;
        public static final int share_title_shop = 2131167001;
        public static final int share_title_software = 2131167002;
        public static final int sharshops_callback_result = 2131165323;
        public static final int shenqi_promotion_h5_url = 2131165324;
        public static final int shenqi_promotion_url_keyword = 2131165325;
        public static final int shop_detail_url_regularExpression = 2131165326;
        public static final int shop_url_keywrod = 2131165327;
        public static final int shoprecommand_url = 2131165328;
        public static final int soft_download_url = 2131165329;
        public static final int space_no_delable_bundle = 2131167009;
        public static final int sso_version_code_key = 2131167011;
        public static final int station = 2131167013;
        public static final int station_can_not_modify = 2131167016;
        /**
         * Is 2131165201, which is 0x7f070011. It falls between abc_toolbar_collapse_description at
         * 0x7f070010 and add_favorite_url at 0x7f070012.
         */
        public static final int status_bar_notification_info_overflow = 2131165201;
        public static final int str_recommend_item_price = 2131167019;
        public static final int sub_image = 2131167020;
        public static final int svip_fload_url = 2131167021;
        public static final int svip_main = 2131165330;
        public static final int taoapp_for360 = 2131165331;
        public static final int taoapp_homepage = 2131165332;
        public static final int taoapp_url_keyword = 2131165333;
        public static final int taolang_bind_weibo = 2131165334;
        public static final int tbsearch_hot_keywords = 2131165365;
        public static final int tdp_base_url = 2131165335;
        public static final int telephone_help = 2131167070;
        public static final int telephone_help_e = 2131167071;
        public static final int text1_about = 2131167072;
        public static final int text1_help = 2131167073;
        public static final int text2_about = 2131167074;
        public static final int text2_help = 2131167075;
        public static final int text3_about = 2131167076;
        public static final int text3_help = 2131167077;
        public static final int text4_about = 2131167078;
        public static final int text4_help = 2131167079;
        public static final int text5_about = 2131167080;
        public static final int text5_help = 2131167081;
        public static final int text6_about = 2131167082;
        public static final int text6_help = 2131167083;
        public static final int tf_alibaba_url = 2131165336;
        public static final int this_version = 2131167084;
        public static final int tickets_url = 2131165337;
        public static final int title_activity_about = 2131167086;
        public static final int title_activity_help = 2131167091;
        public static final int title_activity_my_information = 2131167093;
        public static final int title_activity_profile_alipay = 2131167094;
        public static final int title_activity_terms = 2131167095;
        public static final int tlog_auto_close = 2131167101;
        public static final int tlog_level = 2131167102;
        public static final int tlog_module = 2131167103;
        public static final int tlog_pull = 2131167104;
        public static final int tlog_switch = 2131167105;
        public static final int tmall_detail_detail_url = 2131165338;
        public static final int tmall_item_detail_url = 2131165339;
        public static final int to_alipay = 2131165340;
        public static final int to_buy = 2131165341;
        public static final int to_item_detail = 2131165342;
        public static final int topdetail_url = 2131165343;
        public static final int topdetail_url_keyword = 2131165344;
        public static final int topitem_url_keyword = 2131165345;
        public static final int topshop_url_regularExpression = 2131165346;
        public static final int toshop_url_keyword = 2131165347;
        public static final int trade_detail_keyword = 2131165348;
        public static final int traffic_prompt = 2131167126;
        public static final int ttid = 2131167127;
        public static final int ttidStore = 2131167128;
        public static final int tuituiwap_url = 2131165349;
        /**
         * Starts an unbroken run: uik_icon_1212 is 2131167130, and each uik_icon_ field below
         * rises by one up to uik_icon_delete_fill at 2131167174, 44 steps over 44 lines.
         */
        public static final int uik_icon_1212 = 2131167130;
        public static final int uik_icon_38 = 2131167131;
        public static final int uik_icon_activity = 2131167132;
        public static final int uik_icon_add = 2131167133;
        public static final int uik_icon_address_book = 2131167134;
        public static final int uik_icon_album = 2131167135;
        public static final int uik_icon_appreciate = 2131167136;
        public static final int uik_icon_appreciated_fill = 2131167137;
        public static final int uik_icon_apps = 2131167138;
        public static final int uik_icon_attention = 2131167139;
        public static final int uik_icon_attention_fill = 2131167140;
        public static final int uik_icon_baby = 2131167141;
        public static final int uik_icon_baby_fill = 2131167142;
        public static final int uik_icon_back = 2131167143;
        public static final int uik_icon_bad = 2131167144;
        public static final int uik_icon_bar_code = 2131167145;
        public static final int uik_icon_big = 2131167146;
        public static final int uik_icon_brand = 2131167147;
        public static final int uik_icon_brand_fill = 2131167148;
        public static final int uik_icon_camera = 2131167149;
        public static final int uik_icon_camera_add = 2131167150;
        public static final int uik_icon_camera_fill = 2131167151;
        public static final int uik_icon_camera_rotate = 2131167152;
        public static final int uik_icon_cart = 2131167153;
        public static final int uik_icon_cart_fill = 2131167154;
        public static final int uik_icon_cascades = 2131167155;
        public static final int uik_icon_check = 2131167156;
        public static final int uik_icon_choiceness = 2131167157;
        public static final int uik_icon_choiceness_fill = 2131167158;
        public static final int uik_icon_close = 2131167159;
        public static final int uik_icon_clothes = 2131167160;
        public static final int uik_icon_clothes_fill = 2131167161;
        public static final int uik_icon_command = 2131167162;
        public static final int uik_icon_command_fill = 2131167163;
        public static final int uik_icon_comment = 2131167164;
        public static final int uik_icon_comment_fill = 2131167165;
        public static final int uik_icon_community = 2131167166;
        public static final int uik_icon_community_fill = 2131167167;
        public static final int uik_icon_copy = 2131167168;
        public static final int uik_icon_countdown = 2131167169;
        public static final int uik_icon_countdown_fill = 2131167170;
        public static final int uik_icon_creative = 2131167171;
        public static final int uik_icon_creative_fill = 2131167172;
        public static final int uik_icon_delete = 2131167173;
        /**
         * Last uik_icon_ entry, 2131167174. The static block below sets only the plain fields,
         * never a constant.
         */
        public static final int uik_icon_delete_fill = 2131167174;
        static {
            // Not assigned in the pieces: the same name's id in the app's other id classes.
            net_error_button = 0x7f070605;
            // Each assignment here must match a plain field declared above. The order of lines
            // doesn't matter, because every one sets a different field.
            net_error_subtips = 0x7f070606;
            net_error_tips = 0x7f070607;
            // Gives order_call_phone_unavailable_tip its value, 0x7f070638.
            order_call_phone_unavailable_tip = 0x7f070638;
            // Gives order_detail_title its value, 0x7f07063b.
            order_detail_title = 0x7f07063b;
            order_more_tv = 0x7f070640;
            order_no_order_button = 0x7f070641;
            order_no_order_subtips = 0x7f070642;
            order_no_order_tips = 0x7f070643;
            order_payment_title = 0x7f070646;
            order_station_person_info = 0x7f07064b;
            order_status_notice_normal = 0x7f07064d;
            order_status_notice_wait_confirm = 0x7f07064e;
            order_status_notice_wait_send = 0x7f07064f;
            orderlist_cancle_order_title = 0x7f070651;
            orderlist_title_refundorder = 0x7f070654;
            orderlist_title_totalorder = 0x7f070655;
            // Last assignment. refund_orderlist_change_goods gets 0x7f0706d0, the highest value
            // this block hands out.
            refund_orderlist_change_goods = 0x7f0706d0;
        }
    }

    /**
     * Maps layout names to ids. About sixty fields are blank finals (no initializer) set in the
     * static block. The compiler demands exactly one assignment for each, so removing or doubling
     * a line there fails to compile, unlike the plain static ints in StringIds and Id. Those blank
     * finals are not constants, so they can't be case labels, and reading one initialises Layout2.
     */
    public static final class Layout2 {
        /**
         * Worked conversion: 2130903048 minus 2130903040 (0x7f030000) is 8, so this layout id is
         * 0x7f030008.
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
         * activity_about (2130903078) and activity_about2 (2130903079) are adjacent values but
         * separate layouts.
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
         * Blank final, given 2130903420 in the static block. The other new_order_list_item_ fields
         * take 2130903421 to 2130903424 in declaration order.
         */
        public static final int new_order_list_item_button;
        public static final int new_order_list_item_goods;
        public static final int new_order_list_item_operate;
        public static final int new_order_list_item_pay;
        public static final int new_order_list_item_shop;
        /**
         * Blank final new_orderlist_activity, set to 2130903425. The constant new_orderlist_banner
         * on the next line continues at 2130903426.
         */
        public static final int new_orderlist_activity;
        /**
         * A constant at 2130903426, between new_orderlist_activity (2130903425, static) and
         * new_orderlist_batch_bottom_bar (2130903427, constant).
         */
        public static final int new_orderlist_banner = 2130903426;
        public static final int new_orderlist_batch_bottom_bar = 2130903427;
        /**
         * Blank final set to 2130903428, the next value after new_orderlist_batch_bottom_bar.
         */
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
        /**
         * Blank final set to 2130903438, between order_actionbar (2130903437) and
         * order_bundle_divider (2130903439).
         */
        public static final int order_activity_container;
        public static final int order_bundle_divider = 2130903439;
        /**
         * order_detail_activity (2130903440) is a different layout from orderdetail_activity
         * further down (2130903479). The underscore is part of the name.
         */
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
         * Blank final set to 2130903471, between order_list_vew_pager_item (2130903470) and
         * order_no_data (2130903472).
         */
        public static final int order_more_button_layout;
        public static final int order_no_data = 2130903472;
        /**
         * order_popupwindow and order_search_activity are blank finals getting 2130903473 and
         * 2130903474. order_search_view after them is a constant, 2130903475.
         */
        public static final int order_popupwindow;
        public static final int order_search_activity;
        public static final int order_search_view = 2130903475;
        public static final int order_step_pop_button = 2130903476;
        public static final int order_step_pop_item = 2130903477;
        public static final int order_step_popwindow = 2130903478;
        /**
         * Starts a block of orderdetail_ blank finals, 2130903479 to 2130903493, all set by the
         * static block in declaration order.
         */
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
         * A constant at 2130903494, placed among static-set neighbours orderdetail_paydetail_item
         * (2130903493) and orderdetail_popwindow (2130903495).
         */
        public static final int orderdetail_payinfo = 2130903494;
        public static final int orderdetail_popwindow;
        /**
         * A constant at 2130903496. orderdetail_small_divider, next in value at 2130903497, is a
         * blank final.
         */
        public static final int orderdetail_seller = 2130903496;
        public static final int orderdetail_small_divider;
        public static final int orderdetail_status;
        public static final int orderdetail_step_pay_info;
        public static final int orderdetail_step_pay_info_item;
        public static final int orderdetail_talkseller;
        /**
         * A constant at 2130903502, right after the static-set orderdetail_talkseller
         * (2130903501).
         */
        public static final int orderdetail_yfx = 2130903502;
        public static final int orderlist_batch_button;
        /**
         * orderlist_item_button (2130903504) differs from order_list_item_button (2130903463).
         * orderlist_batch_button just above is a blank final at 2130903503.
         */
        public static final int orderlist_item_button = 2130903504;
        public static final int progress = 2130903506;
        public static final int recommend_item_good = 2130903543;
        public static final int recommend_item_venue = 2130903544;
        public static final int recommend_title_brand = 2130903546;
        public static final int recommend_title_pictitle = 2130903547;
        public static final int recommend_title_texttitle = 2130903548;
        /**
         * refund_order_list_ blank finals take 2130903549 to 2130903554, a run assigned in the
         * static block.
         */
        public static final int refund_order_list_activity;
        public static final int refund_order_list_goods_item;
        public static final int refund_order_list_item_button;
        public static final int refund_order_list_operate_item;
        public static final int refund_order_list_pay_item;
        public static final int refund_order_list_shop_item;
        /**
         * search_history_holder and search_history_tips_holder are blank finals at 2130903558 and
         * 2130903559. search_layout_fragment follows as a constant at 2130903560.
         */
        public static final int search_history_holder;
        public static final int search_history_tips_holder;
        public static final int search_layout_fragment = 2130903560;
        public static final int search_recommend_holder;
        /**
         * A constant at 2130903564, between the blank finals search_recommend_holder (2130903563)
         * and search_recommend_tips_holder (2130903565).
         */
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
         * Blank final set to 2130903587, far from the separator_ constants around it (2130903576
         * to 2130903579).
         */
        public static final int support_simple_spinner_dropdown_item;
        public static final int tb_copy_guide_dialog = 2130903612;
        public static final int tb_dialog_frame = 2130903613;
        public static final int tb_dialog_item = 2130903614;
        public static final int tb_dialog_list_item_single_choice = 2130903615;
        public static final int tb_dialog_list_item_single_choice_cancel_order = 2130903616;
        public static final int tb_dialog_progress = 2130903617;
        /**
         * test is an ordinary layout id, 2130903631, like its neighbours.
         */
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
        /**
         * Last constant, 2130903677, the highest layout id declared here.
         */
        public static final int wvfragementcontainer = 2130903677;
        static {
            // Static assignments begin. Each line gives one blank final its single permitted
            // value.
            new_order_list_item_button = 2130903420;
            new_order_list_item_goods = 2130903421;
            new_order_list_item_operate = 2130903422;
            new_order_list_item_pay = 2130903423;
            new_order_list_item_shop = 2130903424;
            new_orderlist_activity = 2130903425;
            new_orderlist_vew_pager_item = 2130903428;
            order_activity_container = 2130903438;
            order_more_button_layout = 2130903471;
            order_popupwindow = 2130903473;
            order_search_activity = 2130903474;
            // orderdetail_activity gets 2130903479 here. It opens the orderdetail_ sequence that
            // runs to 2130903501 below.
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
            // refund_order_list_activity gets 2130903549, starting the six refund_order_list_
            // values.
            refund_order_list_activity = 2130903549;
            refund_order_list_goods_item = 2130903550;
            refund_order_list_item_button = 2130903551;
            refund_order_list_operate_item = 2130903552;
            refund_order_list_pay_item = 2130903553;
            refund_order_list_shop_item = 2130903554;
            search_history_holder = 2130903558;
            search_history_tips_holder = 2130903559;
            search_recommend_holder = 2130903563;
            search_recommend_tips_holder = 2130903565;
            search_suggest_holder = 2130903569;
            search_suggest_tips_holder = 2130903570;
            // Last assignment. support_simple_spinner_dropdown_item gets 2130903587.
            support_simple_spinner_dropdown_item = 2130903587;
        }
    }

    /**
     * Maps view names to ids in decimal and in hex, with and without spaces around '='. Around
     * ninety fields are plain public static ints set in the static block. Like the ones in
     * StringIds, they are not constants, they trigger initialisation of Id when read, and a plain
     * field missing from the block would compile and stay 0.
     */
    public static final class Id {
        /**
         * The TBDialog_ values run 2131691375 to 2131691389 but not in name order:
         * TBDialog_content_ly, declared eighth, holds the lowest value.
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
        public static final int TBDialog_mobilephone_assistant = 2131691385;
        public static final int TBDialog_mobilephone_assistant_pic = 2131691387;
        public static final int TBDialog_mobilephone_assistant_relative = 2131691386;
        public static final int TBDialog_mobilephone_assistant_text1 = 2131691388;
        public static final int TBDialog_mobilephone_assistant_text2 = 2131691389;
        public static final int abc_fragment_container = 2131689677;
        /**
         * Id.about_introduction (2131689712) is unrelated to StringIds.about_introduction
         * (0x7f070418). Each nested class has its own names.
         */
        public static final int about_introduction = 2131689712;
        public static final int about_protocol = 2131689714;
        /**
         * about_right is 2131689713, below about_protocol (2131689714), though it is declared
         * after it.
         */
        public static final int about_right = 2131689713;
        public static final int about_share = 2131689715;
        public static final int account_detail = 2131690802;
        public static final int account_message = 2131690800;
        public static final int action0 = 2131690894;
        public static final int action_bar = 2131689689;
        /**
         * Worked conversion: 2131689473 minus 2131689472 (0x7f0f0000) is 1, so this id is
         * 0x7f0f0001, the same range the hex fields further down use.
         */
        public static final int action_bar_activity_content = 2131689473;
        public static final int action_bar_container = 2131689688;
        public static final int action_bar_root = 2131689684;
        public static final int action_bar_spinner = 2131689474;
        public static final int action_bar_subtitle = 2131689659;
        public static final int action_bar_title = 2131689658;
        public static final int action_button = 2131690024;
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
        /**
         * Id.back (2131689814) is a view id, separate from StringIds.back and Drawable2.back.
         */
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
        /**
         * Written in hex without spaces. 0x7f0f0603 equals 2131691011, two below bt_order_operate
         * (2131691013) on the previous line.
         */
        public static final int bt_refund=0x7f0f0603;
        public static final int btn_searchOrder=0x7f0f05e9;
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
         * Id.cancel (2131689778) has no link to StringIds.cancel (2131165564). Both exist because
         * the classes are separate namespaces.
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
        public static final int clear_history_tv=0x7f0f06be;
        public static final int clrv_orderList=0x7f0f058d;
        public static final int collapseActionView = 2131689571;
        /**
         * content is 0x7f0f0211, which is 2131690001, while its neighbour contentPanel is
         * 2131689671. The two notations interleave freely.
         */
        public static final int content=0x7f0f0211;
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
        /**
         * Is 2131689523, which is 0x7f0f0033. indeterminate, declared much later, is 0x7f0f0034,
         * the next value.
         */
        public static final int determinate = 2131689523;
        public static final int dialog_content = 2131689773;
        public static final int dialog_left_button = 2131689774;
        public static final int dialog_mid_button = 2131689775;
        public static final int dialog_right_button = 2131689776;
        public static final int dialog_title = 2131689772;
        public static final int disableHome = 2131689530;
        /**
         * Id.divider (0x7f0f0366) is a view id, unrelated to ColorIds.divider (2131558825).
         */
        public static final int divider=0x7f0f0366;
        public static final int divider_bottomBar=0x7f0f05f8;
        public static final int edit_del_btn = 2131691207;
        public static final int edit_query = 2131689691;
        public static final int empty = 2131690821;
        /**
         * Id.empty_bg_layout (0x7f0f046a) is a view id, while Layout2.empty_bg_layout (2130903343)
         * is a layout. Callers must pick the right class.
         */
        public static final int empty_bg_layout=0x7f0f046a;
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
        public static final int et_search=0x7f0f05ea;
        public static final int expand_activities_button = 2131689662;
        public static final int expanded_menu = 2131689678;
        public static final int feedback = 2131690036;
        public static final int feedback_type = 2131690614;
        public static final int filter_child_text = 2131691483;
        public static final int filter_group_text = 2131691485;
        public static final int fixed = 2131689587;
        public static final int gallery_close_btn = 2131690965;
        public static final int gallery_iv = 2131690964;
        public static final int goods_title_layout=0x7f0f0568;
        public static final int groupList = 2131691477;
        public static final int head_arrowImageView = 2131691506;
        public static final int head_contentLayout = 2131691502;
        public static final int head_lastUpdatedTextView = 2131691505;
        public static final int head_progressBar = 2131691507;
        public static final int head_tipsTextView = 2131691504;
        public static final int helper = 2131689557;
        public static final int helperWithError = 2131689558;
        public static final int history_five = 2131691196;
        public static final int history_four = 2131691195;
        public static final int history_ll_one = 2131691190;
        public static final int history_ll_two=0x7f0f06ba;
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
        public static final int im_refund_shop_icon=0x7f0f06aa;
        public static final int image = 2131689612;
        public static final int imageView = 2131690238;
        public static final int image_choice = 2131691479;
        public static final int image_content = 2131689632;
        public static final int images = 2131689606;
        public static final int img = 2131691486;
        /**
         * From here to the end of Id, the constants are written in hex.
         */
        public static final int img_desc = 0x7f0f07da;
        public static final int img_desc_layout = 0x7f0f07d8;
        /**
         * A plain static int set to 0x7f0f0600 in the static block. Not a constant, so no case
         * label can use it.
         */
        public static int imgv_goodsimage;
        public static final int imgv_point = 0x7f0f0562;
        /**
         * Set to 0x7f0f069f, one below refund_orderListView (0x7f0f069e) plus one. Both come from
         * the static block.
         */
        public static int imgv_refund_goodsimage;
        /**
         * Is 0x7f0f0034, the value after determinate (2131689523, or 0x7f0f0033).
         */
        public static final int indeterminate = 0x7f0f0034;
        public static final int indicator = 0x7f0f017c;
        public static final int info = 0x7f0f0595;
        public static final int introduction = 0x7f0f0507;
        public static final int italic = 0x7f0f0030;
        public static final int item_title = 0x7f0f0431;
        public static final int item_title_tips = 0x7f0f05f0;
        public static final int item_value = 0x7f0f05ee;
        public static final int item_value_tips = 0x7f0f05ef;
        public static final int item_value_view = 0x7f0f05ed;
        /**
         * iv_call_atm and iv_call_phone are plain fields set to 0x7f0f05fd and 0x7f0f05fe.
         */
        public static int iv_call_atm;
        public static int iv_call_phone;
        public static final int iv_logistic_expend = 0x7f0f05b1;
        public static final int iv_name = 0x7f0f0560;
        public static final int iv_seller_nick_expend = 0x7f0f0618;
        /**
         * Set to 0x7f0f0621, just below the constant yfx_layout (0x7f0f0622).
         */
        public static int iv_ww;
        /**
         * Set to 0x7f0f05a4, between the constants label_icon (0x7f0f05a3) and
         * label_title_container (0x7f0f05a5).
         */
        public static int label_arrow;
        public static final int label_desc = 0x7f0f05a6;
        public static final int label_detail_container = 0x7f0f05a9;
        public static final int label_detail_desc = 0x7f0f05ad;
        public static final int label_detail_title = 0x7f0f05ab;
        public static final int label_detail_value = 0x7f0f05ac;
        public static final int label_icon = 0x7f0f05a3;
        public static final int label_layout = 0x7f0f05a2;
        /**
         * Set to 0x7f0f05a8, between label_title (0x7f0f05a7) and label_detail_container
         * (0x7f0f05a9).
         */
        public static int label_text_container;
        public static final int label_title = 0x7f0f05a7;
        public static final int label_title_container = 0x7f0f05a5;
        /**
         * Set to 0x7f0f0601, right after imgv_goodsimage (0x7f0f0600).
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
        /**
         * Set to 0x7f0f05f7 in the static block.
         */
        public static int ll_main_order_cell;
        public static final int ll_memo = 0x7f0f05b2;
        public static final int ll_navigation_tab_layout = 0x7f0f04fc;
        public static final int ll_order_contact_phone = 0x7f0f05d2;
        public static final int ll_order_contact_ww = 0x7f0f05cf;
        public static final int ll_order_pay_info = 0x7f0f05b9;
        public static final int ll_order_status = 0x7f0f05c4;
        public static final int ll_stepInfo_item = 0x7f0f061c;
        public static final int ll_step_pay_info = 0x7f0f0619;
        /**
         * Set to 0x7f0f061b, between tv_area_step_pay_info (0x7f0f061a) and ll_stepInfo_item
         * (0x7f0f061c).
         */
        public static int ll_step_pay_info_items;
        public static final int ll_tab = 0x7f0f057c;
        public static final int locale = 0x7f0f0046;
        public static final int login_reg = 0x7f0f0533;
        public static final int logo = 0x7f0f00e9;
        public static final int ltr = 0x7f0f0047;
        public static final int lv_auctionList = 0x7f0f0604;
        public static final int main_gallerybig = 0x7f0f03c7;
        public static final int marquee = 0x7f0f0051;
        /**
         * Set to 0x7f0f0551. mask_layout_transparent below is a constant at 0x7f0f0552.
         */
        public static int mask_layout;
        public static final int mask_layout_transparent = 0x7f0f0552;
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
        public static final int navigation_bar_view = 0x7f0f0013;
        public static final int navigation_bg = 0x7f0f04fa;
        public static final int navigation_line = 0x7f0f04fb;
        public static final int navigation_to_account = 0x7f0f0814;
        public static final int navigation_to_cart = 0x7f0f0813;
        public static final int navigation_to_main = 0x7f0f0810;
        public static final int navigation_to_service = 0x7f0f0812;
        public static final int navigation_to_weitao = 0x7f0f0811;
        /**
         * Set to 0x7f0f059b, one below the constant ll_address_cell (0x7f0f059c).
         */
        public static int net_error_view;
        public static final int neterror_popu = 0x7f0f02fc;
        public static final int never = 0x7f0f0065;
        public static final int next = 0x7f0f0502;
        public static final int no_content_image = 0x7f0f07c4;
        public static final int no_content_info = 0x7f0f07c5;
        public static final int no_content_tip = 0x7f0f07c3;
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
         * Set to 0x7f0f0586 in the static block.
         */
        public static int order_batch_bottom_bar;
        public static final int order_extra_info_container = 0x7f0f05d9;
        public static final int order_icon_shop = 0x7f0f05c2;
        /**
         * The five order_list_ plain fields here get 0x7f0f0575 to 0x7f0f0579. The constant
         * order_list_price_tv is separate at 0x7f0f05dc.
         */
        public static int order_list_goods_total_tv_text;
        public static int order_list_post_fee_tv;
        public static int order_list_price_int_tv;
        public static int order_list_price_rmb_tv_text;
        public static int order_list_price_total_tv_text;
        public static final int order_list_price_tv = 0x7f0f05dc;
        /**
         * Set to 0x7f0f0580.
         */
        public static int order_list_root_layout;
        public static final int order_main_info_container = 0x7f0f05db;
        public static final int order_mainext_info_container = 0x7f0f05da;
        public static final int order_more_btn = 0x7f0f06a2;
        public static final int order_op_btn = 0x7f0f05eb;
        public static final int order_pay_detail_icon = 0x7f0f05be;
        public static final int order_pre_pay = 0x7f0f052b;
        public static final int order_pre_receive = 0x7f0f052d;
        public static final int order_pre_send = 0x7f0f052c;
        /**
         * order_recommend_lv and order_search_suggest_lv get 0x7f0f05e7 and 0x7f0f05e8 in the
         * static block.
         */
        public static int order_recommend_lv;
        public static final int order_refund = 0x7f0f052e;
        public static final int order_search = 0x7f0f0815;
        public static int order_search_suggest_lv;
        public static final int order_status_info = 0x7f0f05cc;
        public static final int order_status_iv = 0x7f0f05c5;
        public static final int order_yfx_tv = 0x7f0f0623;
        /**
         * orderlist_batch_btn and orderlist_batch_button_layout get 0x7f0f05d6 and 0x7f0f058b. The
         * constant orderlist_batch_layout is 0x7f0f0589.
         */
        public static int orderlist_batch_btn;
        public static int orderlist_batch_button_layout;
        public static final int orderlist_batch_layout = 0x7f0f0589;
        public static final int orderlist_button = 0x7f0f0564;
        public static final int orderlist_checkbox_layout = 0x7f0f05dd;
        /**
         * Set to 0x7f0f056d. The orderlist_ plain fields take values from 0x7f0f0565 to
         * 0x7f0f0573.
         */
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
        /**
         * ordertype_layout and ordertype_scrollview get 0x7f0f0583 and 0x7f0f0582, reversed from
         * their declaration order.
         */
        public static int ordertype_layout;
        public static int ordertype_scrollview;
        public static final int oval = 0x7f0f006b;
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
        /**
         * Set to 0x7f0f05e4.
         */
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
         * refund_orderListView gets 0x7f0f069e and refund_order_list_button_layout gets
         * 0x7f0f06a3, both in the static block.
         */
        public static int refund_orderListView;
        public static int refund_order_list_button_layout;
        public static final int refund_orderlist_all_fee_text = 0x7f0f06a5;
        /**
         * Set to 0x7f0f06a9.
         */
        public static int refund_shop_layout;
        public static final int refund_status_layout = 0x7f0f06ab;
        public static final int restart_preview = 0x7f0f0017;
        public static final int retry = 0x7f0f07c6;
        public static final int return_scan_result = 0x7f0f0018;
        public static final int right = 0x7f0f004f;
        public static final int right_image = 0x7f0f0504;
        public static final int right_image_badge = 0x7f0f0505;
        public static final int right_image_content = 0x7f0f0503;
        /**
         * Set to 0x7f0f0599, one above the constant rl_top (0x7f0f0598).
         */
        public static int rl_action_bottomBar;
        public static final int rl_freight_insurance = 0x7f0f060c;
        public static final int rl_order_12_hongbao = 0x7f0f05bd;
        public static final int rl_order_postFee = 0x7f0f0609;
        public static final int rl_order_total_pay = 0x7f0f05ba;
        public static final int rl_search = 0x7f0f05e5;
        public static final int rl_seller = 0x7f0f05c1;
        /**
         * Set to 0x7f0f05fa.
         */
        public static int rl_station_layout;
        public static final int rl_tb_gold = 0x7f0f060f;
        public static final int rl_tmall_point = 0x7f0f0612;
        public static final int rl_top = 0x7f0f0598;
        public static final int root = 0x7f0f07dc;
        public static final int round = 0x7f0f005a;
        public static final int rtl = 0x7f0f0048;
        public static final int safemode_detail = 0x7f0f0119;
        /**
         * Set to 0x7f0f059a.
         */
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
        /**
         * Set to 0x7f0f06ed.
         */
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
        /**
         * Set to 0x7f0f056e.
         */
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
        /**
         * Set to 0x7f0f05f9.
         */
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
        /**
         * Set to 0x7f0f04e4.
         */
        public static int tab_placeholder;
        public static final int tagContainerBigSale = 0x7f0f0671;
        public static final int tagContainerNormal = 0x7f0f0674;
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
         * Set to 0x7f0f0087, one below the constant title_leftbtn (0x7f0f0088) on the next line.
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
        /**
         * The tv_ plain fields from here on are set in the static block with values near the
         * constants around them, for example tv_contact_ww at 0x7f0f05d1.
         */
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
        /**
         * A constant at 0x7f0f055f. It is one of the few tv_ names here with an initializer.
         */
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
        /**
         * Set to 0x7f0f00b1, much lower than the other tv_ plain fields, which sit from 0x7f0f05
         * upward.
         */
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
        public static final int view_bg = 0x7f0f057a;
        public static final int view_pull_footer_content = 0x7f0f07eb;
        public static final int view_pull_footer_hint_textview = 0x7f0f07ed;
        public static final int view_pull_footer_progressbar = 0x7f0f07ec;
        /**
         * Set to 0x7f0f0585.
         */
        public static int viewpager;
        public static final int wangwang_zone_help = 0x7f0f050a;
        public static final int warn_tips_icon = 0x7f0f05f3;
        public static final int warn_tips_title = 0x7f0f05f4;
        public static final int warn_tips_view = 0x7f0f05f2;
        public static final int wave = 0x7f0f006e;
        public static final int web_view = 0x7f0f0116;
        public static final int withText = 0x7f0f0066;
        public static final int wrap_content = 0x7f0f0072;
        public static final int ww_download_btn_id = 0x7f0f002d;
        public static final int xlistview_header_text = 0x7f0f07ef;
        /**
         * Last constant in Id, 0x7f0f0622.
         */
        public static final int yfx_layout = 0x7f0f0622;
        static {
            // The static block sets the plain fields. Each is assigned once here, but nothing in
            // the language prevents later reassignment.
            imgv_goodsimage = 0x7f0f0600;
            imgv_refund_goodsimage = 0x7f0f069f;
            iv_call_atm = 0x7f0f05fd;
            iv_call_phone = 0x7f0f05fe;
            iv_ww = 0x7f0f0621;
            label_arrow = 0x7f0f05a4;
            label_text_container = 0x7f0f05a8;
            layout_fee = 0x7f0f0601;
            ll_main_order_cell = 0x7f0f05f7;
            ll_step_pay_info_items = 0x7f0f061b;
            mask_layout = 0x7f0f0551;
            net_error_view = 0x7f0f059b;
            order_batch_bottom_bar = 0x7f0f0586;
            order_list_goods_total_tv_text = 0x7f0f0579;
            order_list_post_fee_tv = 0x7f0f0575;
            order_list_price_int_tv = 0x7f0f0576;
            order_list_price_rmb_tv_text = 0x7f0f0577;
            order_list_price_total_tv_text = 0x7f0f0578;
            order_list_root_layout = 0x7f0f0580;
            order_recommend_lv = 0x7f0f05e7;
            order_search_suggest_lv = 0x7f0f05e8;
            orderlist_batch_btn = 0x7f0f05d6;
            orderlist_batch_button_layout = 0x7f0f058b;
            orderlist_count_tv = 0x7f0f056d;
            orderlist_goods_iv = 0x7f0f0566;
            orderlist_goods_layout = 0x7f0f0565;
            orderlist_refund_status_tv = 0x7f0f0567;
            orderlist_service_count_tv = 0x7f0f0573;
            orderlist_service_name_tv = 0x7f0f056f;
            orderlist_service_refund_status_tv = 0x7f0f0571;
            orderlist_service_totalfee_tv = 0x7f0f0572;
            orderlist_sku_tv = 0x7f0f056b;
            orderlist_title_tv = 0x7f0f056a;
            orderlist_total_layout = 0x7f0f0569;
            orderlist_totalfee_tv = 0x7f0f056c;
            ordertype_layout = 0x7f0f0583;
            ordertype_scrollview = 0x7f0f0582;
            popwindow_layout = 0x7f0f05e4;
            refund_orderListView = 0x7f0f069e;
            refund_order_list_button_layout = 0x7f0f06a3;
            refund_shop_layout = 0x7f0f06a9;
            rl_action_bottomBar = 0x7f0f0599;
            rl_station_layout = 0x7f0f05fa;
            sc_order_root = 0x7f0f059a;
            search_suggest_tv = 0x7f0f06ed;
            service_layout = 0x7f0f056e;
            station_divider = 0x7f0f05f9;
            tab_placeholder = 0x7f0f04e4;
            title_bar = 0x7f0f0087;
            tv_contact_ww = 0x7f0f05d1;
            tv_copy_text = 0x7f0f0617;
            tv_deliver_address = 0x7f0f05a1;
            tv_deliver_name = 0x7f0f059f;
            tv_deliver_name_title = 0x7f0f059e;
            tv_deliver_phone = 0x7f0f05a0;
            tv_logistic_info = 0x7f0f05af;
            tv_logistic_info_time = 0x7f0f05b0;
            tv_memo_info = 0x7f0f05b3;
            tv_memo_more = 0x7f0f05b4;
            tv_notice = 0x7f0f0608;
            tv_num = 0x7f0f0561;
            tv_orderStatus = 0x7f0f057e;
            tv_orderStatusInfo = 0x7f0f061e;
            tv_order_confirm_time = 0x7f0f057f;
            tv_order_seller_nick = 0x7f0f0620;
            tv_order_total_pay_price = 0x7f0f05bc;
            tv_order_total_pay_title = 0x7f0f05bb;
            tv_orderinfo_name = 0x7f0f0606;
            tv_orderinfo_value = 0x7f0f0607;
            tv_originalFee = 0x7f0f05d8;
            tv_pay_all_fee = 0x7f0f06a6;
            tv_payinfo_name = 0x7f0f05c0;
            tv_payinfo_value = 0x7f0f05bf;
            tv_promotionFee = 0x7f0f05d7;
            tv_refund_shop_name = 0x7f0f06ac;
            tv_refund_sku = 0x7f0f06a1;
            tv_refund_status = 0x7f0f06ad;
            tv_refund_time = 0x7f0f06ae;
            tv_refund_title = 0x7f0f06a0;
            tv_refund_total_fee = 0x7f0f06a8;
            tv_skuInfo = 0x7f0f0602;
            tv_station_address = 0x7f0f05fc;
            tv_station_info = 0x7f0f05ff;
            tv_stepName = 0x7f0f061d;
            // tv_title gets 0x7f0f00b1, the lowest value this block assigns.
            tv_title = 0x7f0f00b1;
            // Last assignment, viewpager at 0x7f0f0585.
            viewpager = 0x7f0f0585;
        }
    }

    /**
     * Generated resource identifier constants, grouped into nested id and drawable classes.
     */
    public static final class Drawable2{
        /**
         * Drawable ids start at 0x7f020002. Some fields are blank finals set in the static block
         * below, such as banner_round_normal and error_network, and those are not constants.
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
         * Is 0x7f020053, one above abc_textfield_searchview_holo_light at 0x7f020051. 0x7f020052
         * does not appear among the fields here.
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
        /**
         * Drawable2.back (0x7f020140) is unrelated to StringIds.back and Id.back.
         */
        public static final int back=0x7f020140;
        public static final int back_to_top=0x7f020145;
        /**
         * Blank final set to 2130837831, which is 0x7f020147, one below banner_round_select
         * (0x7f020148).
         */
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
        /**
         * Blank final set to 2130838146, which is 0x7f020282, directly below error_no_message at
         * 0x7f020283.
         */
        public static final int error_network;
        public static final int error_no_message=0x7f020283;
        /**
         * Blank final set to 2130838148, which is 0x7f020284, between error_no_message
         * (0x7f020283) and error_search (0x7f020285).
         */
        public static final int error_no_order;
        public static final int error_search=0x7f020285;
        /**
         * f001 through f099 form an unbroken run from 0x7f020287 to 0x7f0202e9. That is 647 to 745
         * above 0x7f020000, 99 values over 99 names.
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
        /**
         * Worked check of the run: f050 should be 0x7f020287 plus 49, which is 0x7f0202b8, and
         * that is the value declared here.
         */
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
         * After the f run there is a gap: filter_icon_asc is 0x7f0202ef, not 0x7f0202ea.
         */
        public static final int filter_icon_asc=0x7f0202ef;
        public static final int filter_icon_desc=0x7f0202f0;
        /**
         * Written in decimal: 2130838257 minus 2130837504 (0x7f020000) is 753, which is 0x2f1.
         * This follows filter_icon_desc at 0x7f0202f0.
         */
        public static final int filter_icon_none = 2130838257;
        /**
         * Is 2130839090, far above its neighbours. Drawable2.fresh_blue and ColorIds.fresh_blue
         * (2131558846) are separate fields.
         */
        public static final int fresh_blue = 2130839090;
        public static final int gallery_combtn_click = 2130838267;
        public static final int guide_account_nm = 2130838275;
        public static final int guide_account_on = 2130838276;
        public static final int guide_cart_nm = 2130838277;
        public static final int guide_cart_on = 2130838278;
        public static final int guide_discover_nm = 2130838279;
        public static final int guide_discover_on = 2130838280;
        public static final int guide_home_nm = 2130838281;
        public static final int guide_home_on = 2130838282;
        public static final int guide_icon_cart = 2130838283;
        public static final int guide_nearby_nm = 2130838286;
        public static final int guide_nearby_on = 2130838287;
        public static final int guide_right_background = 2130838288;
        public static final int guide_tfaccount_nm = 2130838289;
        public static final int guide_tfaccount_on = 2130838290;
        public static final int home_message_unread_flow_bg = 2130838295;
        public static final int home_message_unread_nums_bg = 2130838296;
        public static final int ic_drawer = 2130838341;
        public static final int ic_launcher = 2130838343;
        public static final int ic_sso_alipay_account = 2130838348;
        public static final int ic_sso_taobao_account = 2130838349;
        public static final int icon = 2130838357;
        public static final int icon_search_little = 2130838361;
        public static final int icon_wangwang = 2130838364;
        public static final int image_line_flag_normal = 2130838368;
        public static final int image_line_flag_normal1 = 2130838369;
        public static final int image_line_flag_selected = 2130838370;
        public static final int image_line_flag_selected1 = 2130838371;
        public static final int image_load_error_big = 2130838372;
        public static final int input_delete = 2130838381;
        public static final int item_bg = 2130838382;
        public static final int label_down = 2130838413;
        public static final int label_up = 2130838414;
        public static final int laiwang_activity = 2130838415;
        public static final int laiwang_chat = 2130838416;
        public static final int laiwang_share = 2130838417;
        /**
         * Is 2130839091, next to fresh_blue's value rather than to its declared neighbours.
         */
        public static final int light_yellow_bg = 2130839091;
        public static final int limit_disable = 2130838422;
        public static final int limit_enable = 2130838423;
        public static final int limit_icon_double12 = 2130838424;
        public static final int limit_icon_erronetwork_h = 2130838425;
        public static final int list_item_bg = 2130838426;
        public static final int listitem_pressed_gray_selector = 2130838433;
        public static final int ljcwbg = 2130838436;
        public static final int loading = 2130838437;
        /**
         * The loading_a_ numbers are ordered as text, so loading_a_10 (2130838465) comes right
         * after loading_a_1 (2130838464), and loading_a_4 (2130838469) is above loading_a_19
         * (2130838468).
         */
        public static final int loading_a_1 = 2130838464;
        public static final int loading_a_10 = 2130838465;
        public static final int loading_a_13 = 2130838466;
        public static final int loading_a_16 = 2130838467;
        public static final int loading_a_19 = 2130838468;
        public static final int loading_a_4 = 2130838469;
        public static final int loading_a_7 = 2130838470;
        public static final int loading_a_dark_1 = 2130838471;
        public static final int loading_a_dark_10 = 2130838472;
        public static final int loading_a_dark_13 = 2130838473;
        public static final int loading_a_dark_16 = 2130838474;
        public static final int loading_a_dark_19 = 2130838475;
        public static final int loading_a_dark_4 = 2130838476;
        public static final int loading_a_dark_7 = 2130838477;
        public static final int loading_b_color = 2130838478;
        public static final int loading_b_dark = 2130838479;
        public static final int loading_b_light = 2130838480;
        public static final int loading_bg = 2130838481;
        public static final int loading_big_1 = 2130838482;
        public static final int loading_big_10 = 2130838483;
        public static final int loading_big_13 = 2130838484;
        public static final int loading_big_16 = 2130838485;
        public static final int loading_big_19 = 2130838486;
        public static final int loading_big_4 = 2130838487;
        public static final int loading_big_7 = 2130838488;
        public static final int loading_progressbar = 2130838509;
        public static final int logo_about = 2130838513;
        public static final int logo_about_new = 2130838514;
        public static final int menu_state = 2130838518;
        public static final int mobile_icon_help = 2130838559;
        public static final int mtopsdk_checkcode_button_normal = 2130838563;
        public static final int mtopsdk_checkcode_logo = 2130838564;
        public static final int my_info_account_bg = 2130838566;
        public static final int my_info_icon_about = 2130838567;
        public static final int my_info_icon_account_agent = 2130838568;
        public static final int my_info_icon_account_right = 2130838569;
        public static final int my_info_icon_account_village = 2130838570;
        public static final int my_info_icon_address = 2130838571;
        public static final int my_info_icon_alipay = 2130838572;
        public static final int my_info_icon_cart = 2130838573;
        public static final int my_info_icon_feedback = 2130838574;
        public static final int my_info_icon_help = 2130838575;
        public static final int my_info_icon_packet = 2130838576;
        public static final int my_info_icon_phone = 2130838577;
        public static final int my_info_icon_pre_pay = 2130838578;
        public static final int my_info_icon_pre_receive = 2130838579;
        public static final int my_info_icon_pre_send = 2130838580;
        public static final int my_info_icon_refund = 2130838581;
        public static final int my_info_icon_station = 2130838582;
        public static final int my_info_icon_village = 2130838583;
        public static final int my_info_login_bg = 2130838584;
        public static final int my_info_next = 2130838585;
        public static final int my_info_talk_phone = 2130838586;
        public static final int my_info_talk_ww = 2130838587;
        public static final int network_unavailable_white = 2130838591;
        public static final int new_order_back_btn_bg = 2130838592;
        public static final int next = 2130838593;
        public static final int no_content = 2130838594;
        public static final int nopic = 2130838597;
        /**
         * Is 2130839102, again far above the values of the fields declared around it.
         */
        public static final int notification_template_icon_bg = 2130839102;
        public static final int order_address_icon = 2130838600;
        public static final int order_atm_icon = 2130838601;
        public static final int order_btn_orange_nor = 2130838602;
        public static final int order_btn_orange_press = 2130838603;
        public static final int order_btn_public_orange_nor = 2130838604;
        public static final int order_btn_public_orange_press = 2130838605;
        public static final int order_btn_public_white_nor = 2130838606;
        public static final int order_btn_public_white_press = 2130838607;
        public static final int order_btn_space = 2130838608;
        public static final int order_btn_white = 2130838609;
        public static final int order_btn_white_disable = 2130838610;
        public static final int order_btn_white_normal = 2130838611;
        public static final int order_btn_white_pressed = 2130838612;
        public static final int order_checkbox_goods_disable = 2130838613;
        public static final int order_checkbox_goods_normal = 2130838614;
        public static final int order_checkbox_goods_on = 2130838615;
        public static final int order_close_banner = 2130838616;
        public static final int order_default_goods_bg = 2130838617;
        public static final int order_detail_address_icon = 2130838618;
        public static final int order_detail_logistics_icon = 2130838619;
        public static final int order_detail_memo_icon = 2130838620;
        public static final int order_detail_phone = 2130838621;
        public static final int order_detail_status_icon = 2130838622;
        public static final int order_detail_wangwang = 2130838623;
        public static final int order_good_icon_bg = 2130838624;
        public static final int order_group_checkbox = 2130838625;
        public static final int order_head_arrow = 2130838626;
        public static final int order_ic_wangwang = 2130838627;
        public static final int order_icon_orderdetail_logistics = 2130838628;
        /**
         * order_icon_public_arrow_down_a and order_icon_public_arrow_up_a are blank finals set to
         * 2130838629 and 2130838630, between order_icon_orderdetail_logistics (2130838628) and
         * order_item_service_tag (2130838631).
         */
        public static final int order_icon_public_arrow_down_a;
        public static final int order_icon_public_arrow_up_a;
        public static final int order_item_service_tag = 2130838631;
        public static final int order_list_other_btn_bg = 2130838632;
        public static final int order_list_shop_bg = 2130838633;
        public static final int order_loading_bg = 2130838634;
        public static final int order_logistics_icon = 2130838635;
        /**
         * order_more_down_bg and order_more_up_bg are blank finals set to 2130838636 and
         * 2130838637.
         */
        public static final int order_more_down_bg;
        public static final int order_more_up_bg;
        public static final int order_no_data = 2130838638;
        public static final int order_normal_arrow = 2130838639;
        public static final int order_phone_icon = 2130838640;
        public static final int order_rainbow = 2130838641;
        /**
         * Blank final set to 2130838642, between order_rainbow (2130838641) and order_search
         * (2130838643).
         */
        public static final int order_red_btn_bg;
        public static final int order_search = 2130838643;
        public static final int order_search_history_btn_bg = 2130838644;
        public static final int order_search_history_btn_normal_bg = 2130838645;
        public static final int order_search_history_btn_press_bg = 2130838646;
        public static final int order_status_icon = 2130838647;
        public static final int order_step_btn_red = 2130838648;
        public static final int order_tab_icon = 2130838649;
        public static final int order_tab_icon_checked = 2130838650;
        public static final int order_tab_icon_normal = 2130838651;
        public static final int order_tb_bg_blackbubble_aa = 2130838652;
        /**
         * Blank final set to 2130838653, one above order_tb_bg_blackbubble_aa (2130838652).
         */
        public static final int order_tb_icon_detail_shop;
        public static final int orderlist_btn_public_white_nor = 2130838654;
        public static final int orderlist_btn_public_white_press = 2130838655;
        public static final int orderlist_detailarrow = 2130838656;
        public static final int orderlist_icon_public_checkbox_disable_a = 2130838657;
        /**
         * Blank final set to 2130838658.
         */
        public static final int orderlist_other_btn_bg;
        public static final int pensonal_voucher_image = 2130838662;
        public static final int personal_lace = 2130838663;
        public static final int personal_shadowbar = 2130838664;
        public static final int personal_station_bg = 2130838665;
        public static final int personal_titleimage = 2130838666;
        public static final int personal_titleimage_2 = 2130838667;
        public static final int picture_load = 2130838670;
        public static final int popup_menu_bottom_item_bg = 2130838680;
        public static final int popup_menu_item_bg = 2130838681;
        public static final int popup_menu_middle_item_bg = 2130838682;
        public static final int popup_menu_top_item_bg = 2130838683;
        public static final int profile_tab_icon = 2130838685;
        public static final int profile_tab_icon_checked = 2130838686;
        public static final int profile_tab_icon_normal = 2130838687;
        public static final int progress = 2130838688;
        public static final int progress_bg = 2130838689;
        public static final int progress_circle_color = 2130838690;
        public static final int progress_circle_dark = 2130838691;
        public static final int progress_circle_light = 2130838692;
        public static final int progress_drawable = 2130838693;
        public static final int progress_horizontal_bg = 2130838694;
        public static final int progress_wave = 2130838695;
        public static final int progress_wave_gray = 2130838696;
        public static final int progress_wave_large = 2130838697;
        public static final int progressbar_mini = 2130838698;
        public static final int qrcode_share_icon = 2130838724;
        public static final int radiobutton = 2130838727;
        public static final int radiobutton_nm = 2130838728;
        public static final int radiobutton_on = 2130838729;
        public static final int rate_bad = 2130838730;
        public static final int rate_good = 2130838732;
        public static final int rate_mid = 2130838734;
        public static final int recommend_brand_icon = 2130838737;
        public static final int recommend_cart_btn_bg_selector = 2130838738;
        public static final int recommend_cart_normal_bg = 2130838739;
        public static final int recommend_cart_pressed_bg = 2130838740;
        public static final int recommend_favor_bg = 2130838742;
        public static final int recommend_favor_state2_bg = 2130838743;
        public static final int recommend_normal_bg = 2130838745;
        public static final int refund_good_disable_tv_bg = 2130838748;
        public static final int refund_good_icon_bg = 2130838749;
        public static final int refund_order_btn_orange_nor = 2130838750;
        public static final int refund_order_btn_orange_press = 2130838751;
        public static final int refund_order_btn_public_white_nor = 2130838752;
        public static final int refund_order_btn_public_white_press = 2130838753;
        /**
         * Blank final set to 2130838754, between refund_order_btn_public_white_press (2130838753)
         * and refund_order_list_shop_bg (2130838755).
         */
        public static final int refund_order_list_other_btn_bg;
        public static final int refund_order_list_shop_bg = 2130838755;
        /**
         * Blank final set to 2130838756.
         */
        public static final int refund_order_red_btn_bg;
        public static final int room_rating_bar = 2130838761;
        public static final int room_select = 2130838762;
        public static final int room_unselect = 2130838763;
        public static final int s_rate_blue = 2130838766;
        public static final int s_rate_cap = 2130838767;
        public static final int s_rate_crown = 2130838768;
        public static final int s_rate_red = 2130838769;
        public static final int safe_icon = 2130838770;
        public static final int safemode_fix_btn_bg = 2130838771;
        public static final int search_layout_fragment_background = 2130838778;
        public static final int search_layout_fragment_edit_background = 2130838779;
        public static final int sending_progress = 2130838787;
        public static final int shape_button = 2130838807;
        public static final int shape_button_click = 2130838808;
        public static final int shape_button_gray_dw = 2130838809;
        public static final int shape_button_gray_nm = 2130838810;
        public static final int shape_button_green_dw = 2130838811;
        public static final int shape_button_green_nm = 2130838812;
        public static final int shape_button_limit_disalbe = 2130838813;
        public static final int shape_button_limit_enalbe = 2130838814;
        public static final int shape_button_normal_ds = 2130838821;
        public static final int shape_button_normal_dw = 2130838822;
        public static final int shape_button_normal_gray_ds = 2130838823;
        public static final int shape_button_normal_gray_dw = 2130838824;
        public static final int shape_button_normal_gray_nm = 2130838825;
        public static final int shape_button_normal_green_dw = 2130838826;
        public static final int shape_button_normal_green_nm = 2130838827;
        public static final int shape_button_normal_nm = 2130838828;
        public static final int shape_button_trans_nm = 2130838829;
        public static final int shape_edittext_bg_nm = 2130838830;
        public static final int shape_navigation_bar_icon = 2130838831;
        public static final int shape_navigation_bar_icon_selected = 2130838832;
        public static final int shape_red_filled_circle = 2130838833;
        public static final int share_btn_nor = 2130838834;
        public static final int share_btn_press = 2130838835;
        public static final int share_copy = 2130838836;
        public static final int share_sms = 2130838837;
        public static final int share_weibo = 2130838838;
        public static final int share_weixin = 2130838839;
        public static final int share_weixin_pengyou = 2130838840;
        public static final int sharetao = 2130838842;
        public static final int shop_shape_circle_head = 2130838864;
        public static final int shophead_wangwang_icon = 2130838865;
        public static final int slogo_hdpi = 2130838868;
        public static final int spinner_item_bg = 2130838869;
        public static final int spinner_item_text_color = 2130838870;
        public static final int split_dot = 2130838873;
        public static final int star_bad = 2130838881;
        public static final int star_good = 2130838882;
        public static final int star_null = 2130838883;
        public static final int tao_mag_icon = 2130838931;
        public static final int taoapp_icon_alpha0 = 2130838932;
        /**
         * Blank final set to 2130838978.
         */
        public static final int tb_bg_actionbar;
        public static final int tb_btn_login_orange_normal = 2130838982;
        public static final int tb_btn_login_white_normal = 2130838983;
        public static final int tb_btn_login_white_press = 2130838984;
        public static final int tb_icon_actionbar_back = 2130838985;
        public static final int tb_icon_actionbar_more = 2130838986;
        public static final int tb_icon_home_message_icon = 2130838989;
        public static final int tb_icon_home_qrcode_normal = 2130838990;
        public static final int tb_icon_more_cart_56 = 2130838993;
        public static final int tb_icon_more_home_56 = 2130838994;
        public static final int tb_icon_more_msg_56 = 2130838995;
        public static final int tb_icon_more_my_56 = 2130838996;
        public static final int tb_icon_more_nearby_56 = 2130838997;
        public static final int tb_icon_more_servers_56 = 2130838998;
        public static final int tb_icon_more_wangwang_56 = 2130838999;
        public static final int tb_icon_more_weitao_56 = 2130839000;
        public static final int tb_shadow_overflow = 2130839011;
        public static final int telephone_icon_helpcenter = 2130839012;
        public static final int text_1111 = 2130839017;
        public static final int text_1111_selected = 2130839018;
        public static final int text_view_border = 2130839019;
        public static final int tmall_badge_logo = 2130839025;
        public static final int toast_background = 2130839026;
        public static final int toast_error = 2130839027;
        public static final int toast_info = 2130839028;
        public static final int toast_success = 2130839029;
        /**
         * Drawable2.transparent (2130839031) is a drawable. ColorIds.transparent and
         * StyleIds.Transparent are other fields with other values.
         */
        public static final int transparent = 2130839031;
        /**
         * Blank final set to 2130839033. tupian_bg1 below is a constant at 2130839034.
         */
        public static final int tupian_bg;
        public static final int tupian_bg1 = 2130839034;
        public static final int tupian_bg_tmall = 2130839035;
        public static final int uik_arrow = 2130839036;
        public static final int uik_button_error = 2130839037;
        public static final int uik_error_img = 2130839038;
        public static final int uik_filter_group_dw = 2130839039;
        public static final int uik_filter_group_nm = 2130839040;
        public static final int uik_icon_selected = 2130839041;
        public static final int uik_imagesave_btn = 2130839042;
        public static final int uik_list_logo = 2130839043;
        public static final int uik_loading_icon = 2130839044;
        public static final int uik_loading_progress = 2130839045;
        public static final int uik_shape_waitview = 2130839046;
        public static final int uikit_button_bg_normal = 2130839047;
        public static final int uikit_button_text_normal = 2130839048;
        public static final int uikit_filter_fold = 2130839049;
        public static final int uikit_filter_unfold_gray = 2130839050;
        public static final int uikit_filter_unfold_orange = 2130839051;
        public static final int uikit_input_delete = 2130839052;
        public static final int uikit_shape_button_normal_ds = 2130839053;
        public static final int uikit_shape_button_normal_dw = 2130839054;
        public static final int uikit_shape_button_normal_nm = 2130839055;
        public static final int uikit_tbsearch_fragment_edit_background = 2130839056;
        public static final int uikit_tbsearch_search_btn = 2130839057;
        public static final int vpi__tab_indicator = 2130839068;
        public static final int vpi__tab_selected_focused_holo = 2130839069;
        public static final int vpi__tab_selected_holo = 2130839070;
        public static final int vpi__tab_selected_pressed_holo = 2130839071;
        public static final int vpi__tab_unselected_focused_holo = 2130839072;
        public static final int vpi__tab_unselected_holo = 2130839073;
        public static final int vpi__tab_unselected_pressed_holo = 2130839074;
        public static final int wangwang_icon_help = 2130839075;
        public static final int wheel_val = 2130839076;
        public static final int wv_icon_actionbar_refresh_48 = 2130839085;
        public static final int wxshare = 2130839087;
        /**
         * Last drawable constant, 2130839089.
         */
        public static final int yw_1222 = 2130839089;
        static {
            // Assigns the fourteen drawable blank finals. Each needs exactly one assignment here
            // for the class to compile.
            banner_round_normal = 2130837831;
            error_network = 2130838146;
            error_no_order = 2130838148;
            order_icon_public_arrow_down_a = 2130838629;
            order_icon_public_arrow_up_a = 2130838630;
            order_more_down_bg = 2130838636;
            order_more_up_bg = 2130838637;
            order_red_btn_bg = 2130838642;
            order_tb_icon_detail_shop = 2130838653;
            orderlist_other_btn_bg = 2130838658;
            refund_order_list_other_btn_bg = 2130838754;
            refund_order_red_btn_bg = 2130838756;
            tb_bg_actionbar = 2130838978;
            // Last assignment, tupian_bg at 2130839033.
            tupian_bg = 2130839033;
        }
    }

    /**
     * Maps dimension names to ids. Five order_detail_ fields are blank finals set in the static
     * block, and every other field is a constant.
     */
    public static final class DimenIds {
        /**
         * The TS_ names sort as text, so TS_10 (2131296277) is declared and numbered between TS_1
         * (2131296276) and TS_2 (2131296278).
         */
        public static final int TS_0 = 2131296275;
        public static final int TS_1 = 2131296276;
        public static final int TS_10 = 2131296277;
        public static final int TS_2 = 2131296278;
        public static final int TS_3 = 2131296279;
        public static final int TS_4 = 2131296280;
        public static final int TS_5 = 2131296281;
        public static final int TS_6 = 2131296282;
        public static final int TS_7 = 2131296283;
        public static final int TS_8 = 2131296284;
        public static final int TS_9 = 2131296285;
        public static final int abc_action_bar_content_inset_material = 2131296270;
        public static final int abc_action_bar_default_height = 2131296286;
        public static final int abc_action_bar_default_height_material = 2131296257;
        public static final int abc_action_bar_default_padding_end_material = 2131296271;
        public static final int abc_action_bar_default_padding_start_material = 2131296272;
        public static final int abc_action_bar_icon_vertical_padding = 2131296287;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131296288;
        public static final int abc_action_bar_overflow_padding_end_material = 2131296289;
        public static final int abc_action_bar_overflow_padding_start_material = 2131296290;
        public static final int abc_action_bar_progress_bar_size = 2131296258;
        public static final int abc_action_bar_stacked_max_height = 2131296291;
        public static final int abc_action_bar_stacked_tab_max_width = 2131296292;
        public static final int abc_action_bar_subtitle_bottom_margin = 2131296293;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296294;
        public static final int abc_action_bar_subtitle_text_size = 2131296295;
        public static final int abc_action_bar_subtitle_top_margin = 2131296296;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131296297;
        public static final int abc_action_bar_title_text_size = 2131296298;
        public static final int abc_action_button_min_height_material = 2131296299;
        public static final int abc_action_button_min_width = 2131296300;
        public static final int abc_action_button_min_width_material = 2131296301;
        public static final int abc_action_button_min_width_overflow_material = 2131296302;
        /**
         * Is 2131296256, which is 0x7f090000, the lowest dimension value declared.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131296256;
        public static final int abc_button_inset_horizontal_material = 2131296303;
        public static final int abc_button_inset_vertical_material = 2131296304;
        public static final int abc_button_padding_horizontal_material = 2131296305;
        public static final int abc_button_padding_vertical_material = 2131296306;
        public static final int abc_config_prefDialogWidth = 2131296261;
        public static final int abc_control_corner_material = 2131296307;
        public static final int abc_control_inset_material = 2131296308;
        public static final int abc_control_padding_material = 2131296309;
        public static final int abc_dialog_fixed_height_major = 2131296262;
        public static final int abc_dialog_fixed_height_minor = 2131296263;
        public static final int abc_dialog_fixed_width_major = 2131296264;
        public static final int abc_dialog_fixed_width_minor = 2131296265;
        public static final int abc_dialog_list_padding_vertical_material = 2131296310;
        public static final int abc_dialog_min_width_major = 2131296266;
        public static final int abc_dialog_min_width_minor = 2131296267;
        public static final int abc_dialog_padding_material = 2131296311;
        public static final int abc_dialog_padding_top_material = 2131296312;
        public static final int abc_disabled_alpha_material_dark = 2131296313;
        public static final int abc_disabled_alpha_material_light = 2131296314;
        public static final int abc_dropdown_min_width = 2131296315;
        public static final int abc_dropdownitem_icon_width = 2131296316;
        public static final int abc_dropdownitem_text_padding_left = 2131296317;
        public static final int abc_dropdownitem_text_padding_right = 2131296318;
        public static final int abc_edit_text_inset_bottom_material = 2131296319;
        public static final int abc_edit_text_inset_horizontal_material = 2131296320;
        public static final int abc_edit_text_inset_top_material = 2131296321;
        public static final int abc_floating_window_z = 2131296322;
        public static final int abc_list_item_padding_horizontal_material = 2131296323;
        public static final int abc_over_flow_tip_height = 2131296324;
        public static final int abc_over_flow_tip_width = 2131296325;
        public static final int abc_panel_menu_list_width = 2131296326;
        public static final int abc_search_view_preferred_width = 2131296327;
        public static final int abc_search_view_text_min_width = 2131296268;
        public static final int abc_seekbar_track_background_height_material = 2131296328;
        public static final int abc_seekbar_track_progress_height_material = 2131296329;
        public static final int abc_select_dialog_padding_start_material = 2131296330;
        public static final int abc_switch_padding = 2131296274;
        public static final int abc_text_size_body_1_material = 2131296331;
        public static final int abc_text_size_body_2_material = 2131296332;
        public static final int abc_text_size_button_material = 2131296333;
        public static final int abc_text_size_caption_material = 2131296334;
        public static final int abc_text_size_display_1_material = 2131296335;
        public static final int abc_text_size_display_2_material = 2131296336;
        public static final int abc_text_size_display_3_material = 2131296337;
        public static final int abc_text_size_display_4_material = 2131296338;
        public static final int abc_text_size_headline_material = 2131296339;
        public static final int abc_text_size_large_material = 2131296340;
        public static final int abc_text_size_medium_material = 2131296341;
        public static final int abc_text_size_menu_material = 2131296342;
        public static final int abc_text_size_small_material = 2131296343;
        public static final int abc_text_size_subhead_material = 2131296344;
        public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
        public static final int abc_text_size_title_material = 2131296345;
        public static final int abc_text_size_title_material_toolbar = 2131296260;
        public static final int action_dot_num_bg_radius = 2131296346;
        public static final int action_dot_num_line_width = 2131296347;
        public static final int action_dot_num_margin_right = 2131296348;
        public static final int action_dot_num_margin_top = 2131296349;
        public static final int action_dot_num_radius = 2131296350;
        public static final int action_dot_only_margin_top = 2131296351;
        public static final int action_dot_only_radius = 2131296352;
        public static final int action_icon_padding = 2131296353;
        public static final int action_icon_size = 2131296354;
        public static final int action_num_size = 2131296355;
        public static final int action_three_num_width = 2131296356;
        public static final int action_two_num_width = 2131296357;
        public static final int activity_horizontal_margin = 2131296273;
        public static final int activity_title_height = 2131296358;
        public static final int activity_vertical_margin = 2131296359;
        public static final int agent_search_result_icon = 2131296364;
        public static final int app_defaultsize_h = 2131296365;
        public static final int app_defaultsize_w = 2131296366;
        public static final int app_minimumsize_h = 2131296367;
        public static final int app_minimumsize_w = 2131296368;
        public static final int biz_detail_big_padding = 2131296371;
        public static final int biz_detail_normal_padding = 2131296372;
        public static final int button_font_size = 2131296376;
        public static final int button_height = 2131296377;
        public static final int button_panel_min_height = 2131296378;
        public static final int button_width = 2131296379;
        public static final int count_down_field_sep = 2131296390;
        public static final int count_down_view_height = 2131296391;
        public static final int curr_type_padding_left = 2131296392;
        public static final int default_circle_indicator_radius = 2131296395;
        public static final int default_circle_indicator_stroke_width = 2131296396;
        public static final int default_line_indicator_gap_width = 2131296397;
        public static final int default_line_indicator_line_width = 2131296398;
        public static final int default_line_indicator_stroke_width = 2131296399;
        public static final int default_title_indicator_clip_padding = 2131296401;
        public static final int default_title_indicator_footer_indicator_height = 2131296402;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131296403;
        public static final int default_title_indicator_footer_line_height = 2131296404;
        public static final int default_title_indicator_footer_padding = 2131296405;
        public static final int default_title_indicator_text_size = 2131296406;
        public static final int default_title_indicator_title_padding = 2131296407;
        public static final int default_title_indicator_top_padding = 2131296408;
        public static final int dialog_margin = 2131296483;
        public static final int dialog_spen_btn_height = 2131296484;
        public static final int dialog_spen_btn_width = 2131296485;
        public static final int dialog_spen_image_width = 2131296486;
        public static final int dimen_height_fourty_four = 2131296487;
        public static final int dimen_height_thirty = 2131296488;
        public static final int dimen_height_thirty_eight = 2131296489;
        public static final int dimen_height_thirty_six = 2131296490;
        public static final int dimen_height_twenty_six = 2131296491;
        public static final int dimen_item_height = 2131296492;
        public static final int disabled_alpha_material_dark = 2131296493;
        public static final int disabled_alpha_material_light = 2131296494;
        public static final int down_layout_padding_bottom = 2131296495;
        public static final int down_layout_padding_left = 2131296496;
        public static final int down_layout_padding_right = 2131296497;
        public static final int down_layout_padding_top = 2131296498;
        public static final int file_mime_icon_dimen = 2131296501;
        public static final int filechooser_panel_margintop = 2131296502;
        public static final int filter_menu_height = 2131296503;
        public static final int flist_framelayout_height = 2131296504;
        public static final int flist_grid_columnwidth = 2131296505;
        public static final int flist_grid_verticalspacing = 2131296506;
        public static final int flist_layout_height = 2131296507;
        public static final int flist_layout_padding = 2131296508;
        public static final int folder_icon_dimen = 2131296509;
        public static final int grid_icon_dimen = 2131296515;
        public static final int grid_layout_margin_left = 2131296516;
        public static final int grid_layout_margin_right = 2131296517;
        public static final int grid_ticker_dimen = 2131296518;
        public static final int header_footer_left_right_padding = 2131296519;
        public static final int header_footer_top_bottom_padding = 2131296520;
        public static final int highlight_alpha_material_colored = 2131296521;
        public static final int highlight_alpha_material_dark = 2131296522;
        public static final int highlight_alpha_material_light = 2131296523;
        public static final int homePageCardImageRadius = 2131296524;
        public static final int homesync_layout_height = 2131296525;
        public static final int indicator_corner_radius = 2131296526;
        public static final int indicator_internal_padding = 2131296527;
        public static final int indicator_right_padding = 2131296528;
        public static final int info_icon_dimen = 2131296529;
        public static final int item_name_padding_left = 2131296533;
        public static final int layout_padding_bottom = 2131296535;
        public static final int layout_padding_left = 2131296536;
        public static final int layout_padding_right = 2131296537;
        public static final int layout_padding_top = 2131296538;
        public static final int limit_btn_height = 2131296541;
        public static final int limit_btn_width = 2131296542;
        public static final int lin_layout1_padd_left = 2131296543;
        public static final int lin_layout_padding_left = 2131296544;
        public static final int lin_layout_padding_right = 2131296545;
        public static final int lin_layout_padding_top = 2131296546;
        public static final int lin_layout_prog_padding_bottom = 2131296547;
        public static final int lin_layout_prog_padding_left = 2131296548;
        public static final int lin_layout_prog_padding_right = 2131296549;
        public static final int lin_layout_prog_padding_top = 2131296550;
        public static final int list_icon_dimen = 2131296551;
        public static final int list_layout_margin_left = 2131296552;
        public static final int list_layout_margin_right = 2131296553;
        public static final int list_padding = 2131296554;
        public static final int list_ticker_dimen = 2131296555;
        public static final int login_big_size = 2131296556;
        public static final int login_small_size = 2131296557;
        public static final int main_tab_height = 2131296558;
        public static final int margin = 2131296559;
        public static final int mc_button_margin = 2131296566;
        public static final int mc_button_width = 2131296567;
        public static final int mc_download_icon_dimen = 2131296568;
        public static final int mc_download_minheight = 2131296569;
        public static final int mc_download_title_height = 2131296570;
        public static final int mc_intro_padding_left = 2131296571;
        public static final int mc_intro_padding_right = 2131296572;
        public static final int mc_intro_space_holder_1 = 2131296573;
        public static final int mc_intro_space_holder_2 = 2131296574;
        public static final int mc_intro_space_holder_3 = 2131296575;
        public static final int mc_tmp_info_margin_left = 2131296576;
        public static final int mc_tmp_info_margin_right = 2131296577;
        public static final int mc_tmp_info_padding_bottom = 2131296578;
        public static final int mc_tmp_info_padding_top = 2131296579;
        public static final int mc_tmp_progbar_margin_left = 2131296580;
        public static final int mc_tmp_progbar_margin_right = 2131296581;
        public static final int mc_tmp_progbar_padding_bottom = 2131296582;
        public static final int mc_tmp_progbar_padding_top = 2131296583;
        public static final int menu_backgroud_padding = 2131296584;
        public static final int menu_item_bottom_margin = 2131296585;
        public static final int menu_item_height = 2131296586;
        public static final int menu_item_menu_text_size = 2131296587;
        public static final int menu_item_tip_padding_right = 2131296588;
        public static final int menu_item_tip_padding_top = 2131296589;
        public static final int menu_item_tip_text_size = 2131296590;
        public static final int movecancel_button_margin = 2131296617;
        public static final int movecancel_button_width = 2131296618;
        public static final int multi_button_margin = 2131296629;
        public static final int multi_button_width = 2131296630;
        public static final int my_info_item_height = 2131296631;
        public static final int my_info_order = 2131296632;
        public static final int new_server_margin = 2131296635;
        public static final int notification_large_icon_height = 2131296637;
        public static final int notification_large_icon_width = 2131296638;
        public static final int notification_subtext_size = 2131296639;
        public static final int notify_ll_width = 2131296640;
        public static final int notify_padding_top = 2131296641;
        public static final int notify_progress_text_padding_left = 2131296642;
        public static final int notify_rl_padding_left = 2131296643;
        public static final int notify_text_padding_left = 2131296644;
        public static final int operate_btn_height = 2131296645;
        /**
         * Blank final set to 2131296646. The five order_detail_ blank finals take 2131296646 to
         * 2131296650 in declaration order.
         */
        public static final int order_detail_auction_divider_height;
        public static final int order_detail_popwin_height;
        public static final int order_detail_popwin_width;
        public static final int order_detail_price_big_size;
        public static final int order_detail_price_small_size;
        /**
         * A constant at 2131296651, the value right after order_detail_price_small_size
         * (2131296650), which the static block sets.
         */
        public static final int order_detail_price_x_small_size = 2131296651;
        /**
         * The order_font_ names sort as text, so order_font_9 is last at 2131296663, after
         * order_font_24 (2131296662).
         */
        public static final int order_font_10 = 2131296652;
        public static final int order_font_11 = 2131296653;
        public static final int order_font_12 = 2131296654;
        public static final int order_font_13 = 2131296655;
        public static final int order_font_14 = 2131296656;
        public static final int order_font_15 = 2131296657;
        public static final int order_font_16 = 2131296658;
        public static final int order_font_17 = 2131296659;
        public static final int order_font_18 = 2131296660;
        public static final int order_font_20 = 2131296661;
        public static final int order_font_24 = 2131296662;
        public static final int order_font_9 = 2131296663;
        public static final int page_margin_width = 2131296664;
        public static final int pend_layout_padding_bottom = 2131296665;
        public static final int pend_layout_padding_left = 2131296666;
        public static final int pend_layout_padding_right = 2131296667;
        public static final int pend_layout_padding_top = 2131296668;
        public static final int percent_bar_bg_height = 2131296669;
        public static final int percent_bar_height = 2131296670;
        public static final int price_seekbar_font_size = 2131296671;
        public static final int price_seekbar_text_bottom_margin = 2131296672;
        public static final int prog_bar_padding_left = 2131296673;
        public static final int prog_bar_padding_right = 2131296674;
        public static final int prog_bar_width_notify = 2131296675;
        public static final int prog_bar_width_result = 2131296676;
        public static final int prog_button_width = 2131296677;
        public static final int progress_font_size = 2131296678;
        public static final int reauth_text_view_margin = 2131296679;
        public static final int recomment_iteminfo_area_height = 2131296680;
        public static final int recomment_iteminfo_reason_height = 2131296681;
        public static final int recomment_iteminfo_reason_pic_height = 2131296682;
        public static final int recomment_pictitle_pic_height = 2131296683;
        public static final int rel_layout_height = 2131296684;
        public static final int rel_layout_type_padding_left = 2131296685;
        public static final int rel_layout_width = 2131296686;
        public static final int result_text_padding_left = 2131296687;
        public static final int result_text_padding_right = 2131296688;
        public static final int result_text_padding_top = 2131296689;
        public static final int separator_height = 2131296694;
        public static final int separator_margin = 2131296695;
        public static final int shadow_width = 2131296697;
        public static final int slidingmenu_offset = 2131296698;
        public static final int slidingmenu_secondary_offset = 2131296699;
        public static final int snap_item_img_height = 2131296702;
        public static final int snap_item_img_width = 2131296703;
        public static final int snap_up_group_end_time_size = 2131296704;
        public static final int snap_up_group_padding = 2131296705;
        public static final int snap_up_group_title_height = 2131296706;
        public static final int snap_up_group_title_size = 2131296707;
        public static final int spacer_width = 2131296716;
        public static final int textview_height = 2131296755;
        public static final int textview_padding_left = 2131296756;
        public static final int textview_padding_right = 2131296757;
        public static final int textview_padding_top = 2131296758;
        public static final int trans_status_padding_top = 2131296770;
        public static final int uik_choice_height = 2131296771;
        public static final int uik_choice_padding = 2131296772;
        public static final int uik_choice_text_size = 2131296773;
        public static final int uik_choice_width = 2131296774;
        public static final int uik_divider_height = 2131296775;
        public static final int uik_errorButtonHeight = 2131296776;
        public static final int uik_errorButtonMargin = 2131296777;
        public static final int uik_errorButtonRadius = 2131296778;
        public static final int uik_errorButtonStroke = 2131296779;
        public static final int uik_errorButtonTextSize = 2131296780;
        public static final int uik_errorButtonWidth = 2131296781;
        public static final int uik_errorIconFontSize = 2131296782;
        public static final int uik_errorIconMarginBottom = 2131296783;
        public static final int uik_errorIconMarginTop = 2131296784;
        public static final int uik_errorIconSize = 2131296785;
        public static final int uik_errorSubTitleHeight = 2131296786;
        public static final int uik_errorSubTitleSzie = 2131296787;
        public static final int uik_errorTextMarginBottom = 2131296788;
        public static final int uik_errorTitleHeight = 2131296789;
        public static final int uik_errorTitleSize = 2131296790;
        public static final int uik_progressBarMarginBottom = 2131296791;
        public static final int uik_progressBarMarginTop = 2131296792;
        public static final int uik_progressSize = 2131296793;
        public static final int uik_progressTextSize = 2131296794;
        public static final int uik_ringSize = 2131296795;
        public static final int uik_ringWidth = 2131296796;
        public static final int uikit_TS_0 = 2131296797;
        public static final int uikit_TS_1 = 2131296798;
        public static final int uikit_TS_2 = 2131296799;
        public static final int uikit_TS_3 = 2131296800;
        public static final int uikit_TS_4 = 2131296801;
        public static final int uikit_TS_5 = 2131296802;
        public static final int uikit_TS_6 = 2131296803;
        public static final int uikit_TS_7 = 2131296804;
        public static final int view_height = 2131296805;
        public static final int zero_dp = 2131296810;
        public static final int zip_dialog_padding = 2131296811;
        public static final int zip_dialog_width = 2131296812;
        public static final int zip_password_margin = 2131296813;
        /**
         * Last dimension constant, 2131296814.
         */
        public static final int zip_prompt_margin = 2131296814;
        static {
            // Sets the five blank finals. Removing a line here leaves a blank final unassigned,
            // which the compiler rejects.
            order_detail_auction_divider_height = 2131296646;
            order_detail_popwin_height = 2131296647;
            order_detail_popwin_width = 2131296648;
            order_detail_price_big_size = 2131296649;
            order_detail_price_small_size = 2131296650;
        }
    }

    /**
     * Maps color names to ids. Fifteen fields, among them black, white and transparent, are blank
     * finals set in the static block. Every other field is a constant.
     */
    public static final class ColorIds {
        public static final int A = 2131558400;
        public static final int A_orange = 2131558401;
        public static final int B = 2131558402;
        public static final int B_A = 2131558403;
        public static final int B_B = 2131558404;
        public static final int B_C = 2131558405;
        public static final int B_D = 2131558406;
        public static final int B_E = 2131558407;
        public static final int B_F = 2131558408;
        public static final int B_G = 2131558409;
        public static final int B_H = 2131558410;
        public static final int B_black = 2131558411;
        public static final int B_black_30 = 2131558412;
        public static final int B_black_50 = 2131558413;
        public static final int B_black_85 = 2131558414;
        public static final int B_black_light_detail_card = 2131558415;
        public static final int B_black_light_mjsname = 2131558416;
        public static final int B_black_light_mjstxt = 2131558417;
        public static final int B_black_light_skutitle = 2131558418;
        public static final int B_black_prop_value = 2131558419;
        public static final int Begin = 2131558420;
        public static final int C = 2131558421;
        public static final int C1 = 2131558422;
        public static final int C2 = 2131558423;
        public static final int C3 = 2131558424;
        public static final int C4 = 2131558425;
        public static final int C_white = 2131558426;
        public static final int C_white_20 = 2131558427;
        public static final int C_white_70 = 2131558428;
        public static final int C_white_90 = 2131558429;
        public static final int D = 2131558430;
        public static final int D_black_light_1 = 2131558431;
        public static final int D_half_black_light_1 = 2131558432;
        public static final int E = 2131558433;
        public static final int E_30 = 2131558434;
        public static final int E_black_light_3 = 2131558435;
        public static final int F = 2131558436;
        public static final int F_A = 2131558437;
        public static final int F_B = 2131558438;
        public static final int F_C = 2131558439;
        public static final int F_D = 2131558440;
        public static final int F_E = 2131558441;
        public static final int F_F = 2131558442;
        public static final int F_G = 2131558443;
        public static final int F_Ga = 2131558444;
        public static final int F_H = 2131558445;
        public static final int F_I = 2131558446;
        public static final int F_J = 2131558447;
        public static final int F_K = 2131558448;
        public static final int F_L = 2131558449;
        public static final int F_M = 2131558450;
        public static final int F_black_light_4 = 2131558451;
        public static final int F_black_light_5 = 2131558452;
        public static final int G = 2131558453;
        public static final int G_black_light_30 = 2131558454;
        public static final int G_black_light_5 = 2131558455;
        public static final int Ga = 2131558456;
        public static final int H = 2131558457;
        public static final int H_orange_light_1 = 2131558458;
        public static final int I = 2131558459;
        public static final int I_green = 2131558460;
        public static final int J = 2131558461;
        public static final int J_half_orange_light_2 = 2131558462;
        public static final int J_orange_light_2 = 2131558463;
        public static final int K = 2131558464;
        public static final int K_black_light_6 = 2131558465;
        public static final int Ka = 2131558466;
        public static final int Kb = 2131558467;
        public static final int L = 2131558468;
        public static final int L_A = 2131558469;
        public static final int L_B = 2131558470;
        public static final int L_C = 2131558471;
        public static final int L_D = 2131558472;
        public static final int L_E = 2131558473;
        // Holds the nested ColorIds resource-id constants and their static initializer.
        public static final int L_F = 2131558474;
        public static final int L_black_light_2 = 2131558475;
        public static final int M = 2131558476;
        public static final int M_orange_light_3 = 2131558477;
        public static final int N = 2131558478;
        public static final int N_blue = 2131558479;
        public static final int NoChance = 2131558480;
        public static final int O = 2131558481;
        public static final int O_black_light_7 = 2131558482;
        public static final int O_orange_light = 2131558483;
        public static final int P = 2131558484;
        public static final int PC_A_A = 2131558485;
        public static final int PC_A_B = 2131558486;
        public static final int PC_L_C = 2131558518;
        public static final int P_black_light_8 = 2131558523;
        public static final int Q = 2131558524;
        public static final int Q_black_light_9 = 2131558525;
        public static final int R = 2131558526;
        public static final int R_black_light_10 = 2131558527;
        public static final int S = 2131558528;
        public static final int S_black_light_11 = 2131558529;
        public static final int ScheduleOrder = 2131558530;
        public static final int T = 2131558531;
        public static final int T_black_light_12 = 2131558532;
        public static final int U = 2131558533;
        public static final int WillBegin = 2131558534;
        public static final int a = 2131558535;
        public static final int a_line = 2131558536;
        /**
         * Is 2131559251, part of a high run shared with abc_primary_text_material_dark and
         * abc_search_url_text. Other abc_ colors sit near 2131558537.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131559251;
        public static final int abc_background_cache_hint_selector_material_light = 2131559252;
        public static final int abc_color_highlight_material = 2131559253;
        /**
         * Worked conversion: 2131558537 minus 2131558400 (0x7f0d0000) is 137, which is 0x89, so
         * this id is 0x7f0d0089.
         */
        public static final int abc_input_method_navigation_guard = 2131558537;
        public static final int abc_primary_text_disable_only_material_dark = 2131559254;
        public static final int abc_primary_text_disable_only_material_light = 2131559255;
        public static final int abc_primary_text_material_dark = 2131559256;
        public static final int abc_primary_text_material_light = 2131559257;
        public static final int abc_search_url_text = 2131559258;
        public static final int abc_search_url_text_normal = 2131558538;
        public static final int abc_search_url_text_pressed = 2131558539;
        public static final int abc_search_url_text_selected = 2131558540;
        public static final int abc_secondary_text_material_dark = 2131559259;
        public static final int abc_secondary_text_material_light = 2131559260;
        /**
         * abc_subtitle_color and abc_title_color are blank finals set to 2131558541 and
         * 2131558542.
         */
        public static final int abc_subtitle_color;
        public static final int abc_title_color;
        public static final int accent_material_dark = 2131558543;
        public static final int accent_material_light = 2131558544;
        public static final int action_dot_num_bg_color = 2131558545;
        public static final int action_dot_num_line_color = 2131558546;
        public static final int action_icon_bg_color = 2131558547;
        public static final int action_num_color = 2131558548;
        public static final int aliddin_shop_bg = 2131558554;
        public static final int all9 = 2131558555;
        public static final int appcompat_default_icon = 2131558557;
        public static final int b = 2131558561;
        public static final int background_dark = 2131558563;
        public static final int background_floating_material_dark = 2131558564;
        public static final int background_floating_material_light = 2131558565;
        public static final int background_gray = 2131558566;
        public static final int background_light_yellow = 2131558567;
        public static final int background_material_dark = 2131558568;
        public static final int background_material_light = 2131558569;
        public static final int background_white = 2131558570;
        public static final int badge_bg_color = 2131558571;
        public static final int bg_child_cell = 2131558572;
        public static final int bg_label = 2131558573;
        public static final int big_A = 2131558574;
        public static final int big_B = 2131558575;
        public static final int big_C = 2131558576;
        public static final int big_D = 2131558577;
        public static final int big_E = 2131558578;
        public static final int big_E_20 = 2131558579;
        public static final int big_F = 2131558580;
        public static final int big_F_50 = 2131558581;
        public static final int big_G = 2131558582;
        public static final int big_H = 2131558583;
        public static final int big_I = 2131558584;
        public static final int big_J = 2131558585;
        public static final int big_K = 2131558586;
        public static final int big_L = 2131558587;
        /**
         * Blank final set to 2131558588, one below the constant blue (2131558589).
         */
        public static final int black;
        public static final int blue = 2131558589;
        public static final int blue_m = 2131558590;
        public static final int bright_foreground_disabled_material_dark = 2131558592;
        public static final int bright_foreground_disabled_material_light = 2131558593;
        public static final int bright_foreground_inverse_material_dark = 2131558594;
        public static final int bright_foreground_inverse_material_light = 2131558595;
        public static final int bright_foreground_material_dark = 2131558596;
        public static final int bright_foreground_material_light = 2131558597;
        public static final int button_black_color = 2131559263;
        public static final int button_grey_color = 2131559264;
        public static final int button_material_dark = 2131558598;
        public static final int button_material_light = 2131558599;
        public static final int button_orange_color = 2131559265;
        public static final int button_red = 2131558600;
        public static final int c = 2131558601;
        public static final int c2_color = 2131558602;
        public static final int c_line = 2131558603;
        public static final int cart_goods_color = 2131558604;
        public static final int cart_group_color = 2131558605;
        public static final int cart_orderqueue_entrance_bg = 2131558608;
        public static final int cart_orderqueue_entrance_pressed_bg = 2131558609;
        public static final int colorOrange = 2131558625;
        public static final int common_blue = 2131558633;
        public static final int common_dark = 2131558634;
        public static final int common_grey = 2131558637;
        public static final int common_red = 2131558638;
        public static final int common_white = 2131558639;
        /**
         * Blank final set to 2131558640. content_orange at 3959 is likewise set in the static
         * block, to 2131558644.
         */
        public static final int content_black;
        public static final int content_blue = 2131558641;
        public static final int content_dark = 2131558642;
        public static final int content_gray = 2131558643;
        public static final int content_orange;
        public static final int content_slogan = 2131558645;
        public static final int count_down_bg_color = 2131558646;
        public static final int cp_match_award_cancel_bg = 2131558647;
        public static final int cp_match_award_cancel_text = 2131558648;
        public static final int cp_match_award_draw_bg = 2131558649;
        public static final int cp_match_award_draw_text = 2131558650;
        public static final int cp_match_award_lose_bg = 2131558651;
        public static final int cp_match_award_lose_text = 2131558652;
        public static final int cp_match_award_win_bg = 2131558653;
        public static final int cp_match_award_win_text = 2131558654;
        public static final int ct_black = 2131558655;
        public static final int ct_gray = 2131558656;
        public static final int ct_orange = 2131558657;
        public static final int cycle_text_color = 2131558658;
        public static final int d = 2131558659;
        /**
         * dark_gray (2131558660) and dark_grey (2131558661) are two fields with two values.
         * StyleIds.dark_grey is a third.
         */
        public static final int dark_gray = 2131558660;
        public static final int dark_grey = 2131558661;
        public static final int dark_yellow = 2131558662;
        public static final int default_circle_indicator_fill_color = 2131558664;
        public static final int default_circle_indicator_page_color = 2131558665;
        public static final int default_circle_indicator_stroke_color = 2131558666;
        public static final int default_line_indicator_selected_color = 2131558668;
        public static final int default_line_indicator_unselected_color = 2131558669;
        public static final int default_title_indicator_footer_color = 2131558671;
        public static final int default_title_indicator_selected_color = 2131558672;
        public static final int default_title_indicator_text_color = 2131558673;
        public static final int default_underline_indicator_selected_color = 2131558674;
        public static final int detail_background = 2131558691;
        public static final int detail_tab_line = 2131558797;
        public static final int dialog_new_folder_background = 2131558819;
        public static final int dim_foreground_disabled_material_dark = 2131558820;
        public static final int dim_foreground_disabled_material_light = 2131558821;
        public static final int dim_foreground_material_dark = 2131558822;
        public static final int dim_foreground_material_light = 2131558823;
        public static final int disable_solid = 2131558824;
        /**
         * ColorIds.divider (2131558825) differs from Id.divider (0x7f0f0366).
         */
        public static final int divider = 2131558825;
        public static final int divider_backgroud = 2131558826;
        public static final int double11_actionbar_bg = 2131558827;
        /**
         * Blank final set to 2131558828, between double11_actionbar_bg (2131558827) and
         * double11_msg_background (2131558829).
         */
        public static final int double11_default_icon;
        public static final int double11_msg_background = 2131558829;
        public static final int double11_msg_border = 2131558830;
        public static final int double11_msg_num = 2131558831;
        public static final int e = 2131558832;
        public static final int e_line = 2131558833;
        public static final int eeeeee = 2131558834;
        public static final int f0f0f0 = 2131558836;
        public static final int feedback_hint = 2131558837;
        public static final int foreground_material_dark = 2131558843;
        public static final int foreground_material_light = 2131558844;
        /**
         * ColorIds.french_grey (2131558845) is not StyleIds.french_grey (0x7f0a028d).
         */
        public static final int french_grey = 2131558845;
        public static final int fresh_blue = 2131558846;
        public static final int global_background = 2131558847;
        public static final int gold = 2131558848;
        public static final int goldicon_result_bg_color = 2131558849;
        public static final int gray = 2131558850;
        public static final int graywhite = 2131558851;
        public static final int green = 2131558852;
        public static final int grey_ten_percent = 2131558853;
        public static final int guide_bg_color0 = 2131558854;
        public static final int guide_bg_color1 = 2131558855;
        public static final int guide_bg_color2 = 2131558856;
        public static final int guide_bg_color3 = 2131558857;
        public static final int guide_bg_color4 = 2131558858;
        public static final int guide_bg_color5 = 2131558859;
        public static final int guide_bg_color6 = 2131558860;
        public static final int guide_bg_color7 = 2131558861;
        public static final int guide_bg_color8 = 2131558862;
        public static final int half_transparent = 2131558863;
        public static final int hasChance = 2131558864;
        public static final int highlighted_text_material_dark = 2131558867;
        public static final int highlighted_text_material_light = 2131558868;
        public static final int hint_foreground_material_dark = 2131558869;
        public static final int hint_foreground_material_light = 2131558870;
        public static final int home_weitao_card_page_gray_bg = 2131558871;
        public static final int home_weitao_card_page_item_title = 2131558872;
        public static final int homepage_bg = 2131558873;
        public static final int hotflight_highlight = 2131558874;
        public static final int index_item_bg_1 = 2131558875;
        public static final int index_item_bg_2 = 2131558876;
        public static final int index_item_bg_3 = 2131558877;
        public static final int index_item_shadow = 2131558878;
        public static final int jae_popup_background = 2131558890;
        public static final int juTabTxtSelected = 2131558891;
        public static final int juTabTxtUnSelected = 2131558892;
        public static final int ju_cantuan_bg = 2131558893;
        public static final int lifeSortCategoryUnSelected = 2131558897;
        public static final int lifeSortTabSelected = 2131558898;
        public static final int lifeSortTabUnSelected = 2131558899;
        public static final int lifeSortTabbgUnSelected = 2131558900;
        public static final int light_gray = 2131558901;
        public static final int light_orange = 2131558902;
        public static final int light_transparent = 2131558903;
        public static final int light_white = 2131558904;
        public static final int lightblue = 2131558905;
        public static final int lightgray = 2131558906;
        public static final int limit_disable_text_color = 2131558907;
        public static final int limit_refresh_enable_bg = 2131558908;
        public static final int list_bg_color = 2131558910;
        public static final int listitem_pressed_gray = 2131558915;
        public static final int logistic_hightlight_textColor = 2131558917;
        public static final int material_blue_grey_800 = 2131558918;
        public static final int material_blue_grey_900 = 2131558919;
        public static final int material_blue_grey_950 = 2131558920;
        public static final int material_deep_teal_200 = 2131558921;
        public static final int material_deep_teal_500 = 2131558922;
        public static final int material_grey_100 = 2131558923;
        public static final int material_grey_300 = 2131558924;
        public static final int material_grey_50 = 2131558925;
        public static final int material_grey_600 = 2131558926;
        public static final int material_grey_800 = 2131558927;
        public static final int material_grey_850 = 2131558928;
        public static final int material_grey_900 = 2131558929;
        public static final int mtopsdk_checkcode_backgroud_Color = 2131558963;
        public static final int mtopsdk_checkcode_button_text_Color = 2131558964;
        public static final int mtopsdk_checkcode_edit_text_Color = 2131558965;
        public static final int mytaobao_numtext_foreground = 2131558968;
        public static final int notify_dialog_backgroud = 2131558969;
        /**
         * ColorIds.orange (2131558972) and StyleIds.orange (0x7f0a02af) are separate ids.
         */
        public static final int orange = 2131558972;
        public static final int order_a_orange = 2131558973;
        public static final int order_b_b = 2131558974;
        public static final int order_b_e = 2131558975;
        public static final int order_b_g = 2131558976;
        public static final int order_big_f = 2131558977;
        public static final int order_big_l = 2131558978;
        public static final int order_btn_pressed_bg_dark = 2131558979;
        public static final int order_bundle_divider_color = 2131558980;
        public static final int order_c_white = 2131558981;
        /**
         * order_detail_auction_bg_color (2131558982) is a constant, while the similarly named
         * orderdetail_auction_bg_color below is a blank final with its own value.
         */
        public static final int order_detail_auction_bg_color = 2131558982;
        public static final int order_detail_auction_text_color = 2131558983;
        public static final int order_detail_bottom_text_color = 2131558984;
        public static final int order_detail_gray_text_color = 2131558985;
        public static final int order_detail_head_text_color = 2131558986;
        public static final int order_detail_highlight_text_color = 2131558987;
        public static final int order_detail_logistics_text_color = 2131558988;
        public static final int order_detail_pay_detail_actual_fee_price_color = 2131558989;
        public static final int order_detail_seller_text_color = 2131558990;
        public static final int order_f_c = 2131558991;
        public static final int order_f_g = 2131558992;
        public static final int order_f_k = 2131558993;
        public static final int order_global_background = 2131558994;
        public static final int order_item_background = 2131558995;
        public static final int order_item_extra_info = 2131558996;
        public static final int order_item_extra_info_highlight = 2131558997;
        public static final int order_item_main_ext_info = 2131558998;
        public static final int order_item_server_bg = 2131558999;
        public static final int order_item_server_title = 2131559000;
        public static final int order_k_black_light_6 = 2131559001;
        public static final int order_l_b = 2131559002;
        public static final int order_l_c = 2131559003;
        public static final int order_line_divider_color = 2131559004;
        public static final int order_list_guide_tip_bg = 2131559005;
        public static final int order_list_no_data_bg = 2131559006;
        public static final int order_list_tab_normal_tv = 2131559007;
        public static final int order_list_tab_select_tv = 2131559008;
        public static final int order_logistic_hight_light_textColor = 2131559009;
        public static final int order_normal_color = 2131559010;
        public static final int order_refund_status_color = 2131559011;
        public static final int order_search_history_btn = 2131559012;
        public static final int order_search_history_key_bg = 2131559013;
        public static final int order_search_history_normal_bg = 2131559014;
        public static final int order_search_history_press_bg = 2131559015;
        public static final int order_search_history_tips = 2131559016;
        public static final int order_search_history_tips_clear = 2131559017;
        public static final int order_search_price_bg = 2131559018;
        public static final int order_status_bg_color = 2131559019;
        /**
         * Blank final set to 2131559020.
         */
        public static final int order_tab_text;
        /**
         * orderdetail_auction_bg_color and orderdetail_auction_text_color are blank finals set to
         * 2131559021 and 2131559022.
         */
        public static final int orderdetail_auction_bg_color;
        public static final int orderdetail_auction_text_color;
        public static final int orderdetail_bottom_text_color = 2131559023;
        /**
         * Blank final set to 2131559024. orderdetail_logistics_text_color at 4131 gets 2131559026.
         */
        public static final int orderdetail_gray_text_color;
        public static final int orderdetail_head_text_color = 2131559025;
        public static final int orderdetail_logistics_text_color;
        public static final int orderdetail_pay_detail_actual_fee_price_color = 2131559027;
        public static final int orderdetail_seller_text_color = 2131559028;
        public static final int orderlist_item_line = 2131559029;
        /**
         * orderlist_tab_normal_tv and orderlist_tab_select_tv are blank finals set to 2131559030
         * and 2131559031. They differ from the constants order_list_tab_normal_tv and
         * order_list_tab_select_tv.
         */
        public static final int orderlist_tab_normal_tv;
        public static final int orderlist_tab_select_tv;
        public static final int orderlistitem_tab = 2131559032;
        public static final int orderqueue_topay_entrance_bg = 2131559033;
        public static final int orderqueue_topay_entrance_pressed_bg = 2131559034;
        public static final int percent_bar_bg = 2131559037;
        public static final int percent_bar_txt_col_cur = 2131559038;
        public static final int percent_bar_txt_col_mention = 2131559039;
        public static final int percent_bar_txt_col_out = 2131559040;
        public static final int popup_menu_background = 2131559046;
        public static final int prev_next_month_day_color = 2131559048;
        public static final int primary_dark_material_dark = 2131559049;
        public static final int primary_dark_material_light = 2131559050;
        public static final int primary_material_dark = 2131559051;
        public static final int primary_material_light = 2131559052;
        public static final int primary_text_default_material_dark = 2131559053;
        public static final int primary_text_default_material_light = 2131559054;
        public static final int primary_text_disabled_material_dark = 2131559055;
        public static final int primary_text_disabled_material_light = 2131559056;
        public static final int progress_dark_backgroud = 2131559057;
        public static final int progress_dark_foregroud = 2131559058;
        public static final int progress_light_backgroud = 2131559059;
        public static final int progress_light_foregroud = 2131559060;
        public static final int purchase_list_item_line = 2131559065;
        public static final int purchase_text_accessory = 2131559068;
        public static final int puti_debug_bg = 2131559069;
        public static final int recommend_black_10 = 2131559070;
        public static final int recommend_black_4 = 2131559071;
        public static final int recommend_imageview_dddddd = 2131559072;
        public static final int recommend_imageview_ffffff = 2131559073;
        public static final int recommend_relativelayout_666666 = 2131559074;
        public static final int recommend_relativelayout_eeeeee = 2131559075;
        public static final int recommend_relativelayout_f8f8f8 = 2131559076;
        public static final int recommend_relativelayout_f9f9f9 = 2131559077;
        public static final int recommend_relativelayout_ffffff = 2131559078;
        public static final int recommend_textview_051b28 = 2131559079;
        public static final int recommend_textview_999999 = 2131559080;
        public static final int recommend_textview_ff5500 = 2131559081;
        public static final int recommend_view_c7c7c7 = 2131559082;
        public static final int recommend_view_d9d9d9 = 2131559083;
        public static final int recommend_view_dddddd = 2131559084;
        public static final int recommend_view_eeeeee = 2131559085;
        /**
         * ColorIds.red (2131559086) and StyleIds.red (0x7f0a02bb) are different fields.
         */
        public static final int red = 2131559086;
        public static final int refund_gallery_background = 2131559087;
        public static final int refund_transparent = 2131559088;
        public static final int ripple_material_dark = 2131559094;
        public static final int ripple_material_light = 2131559095;
        public static final int saled_num_color = 2131559096;
        public static final int saled_text_color = 2131559097;
        public static final int scratch_card_face = 2131559099;
        public static final int secondary_text_default_material_dark = 2131559102;
        public static final int secondary_text_default_material_light = 2131559103;
        public static final int secondary_text_disabled_material_dark = 2131559104;
        public static final int secondary_text_disabled_material_light = 2131559105;
        public static final int send_disable = 2131559106;
        public static final int separator_deep_gray = 2131559107;
        public static final int separator_gray = 2131559108;
        public static final int separator_light_gray = 2131559109;
        public static final int snap_clock_pointer_color = 2131559112;
        public static final int snap_group_bg = 2131559113;
        public static final int snap_group_divider = 2131559114;
        public static final int station_bg = 2131559116;
        public static final int sunday_saturday_color = 2131559120;
        public static final int switch_thumb_disabled_material_dark = 2131559121;
        public static final int switch_thumb_disabled_material_light = 2131559122;
        /**
         * switch_thumb_material_dark and switch_thumb_material_light are 2131559271 and
         * 2131559272, a high run apart from their disabled and normal neighbours near 2131559121.
         */
        public static final int switch_thumb_material_dark = 2131559271;
        public static final int switch_thumb_material_light = 2131559272;
        public static final int switch_thumb_normal_material_dark = 2131559123;
        public static final int switch_thumb_normal_material_light = 2131559124;
        public static final int tab_selected_text = 2131559127;
        public static final int tab_unselected_text = 2131559128;
        public static final int text_3c = 2131559174;
        public static final int text_99 = 2131559175;
        public static final int text_color_save_available = 2131559176;
        public static final int text_color_save_unavailable = 2131559177;
        public static final int tf_D_black = 2131559180;
        public static final int tf_G_gray = 2131559181;
        public static final int tf_Q_green = 2131559182;
        public static final int tf_comment_count_bg_color = 2131559183;
        public static final int tf_comment_floor_cycle_color = 2131559184;
        public static final int tf_feedstream_bg = 2131559187;
        public static final int tf_feedstream_divider = 2131559188;
        public static final int tf_new_guide_goto_recommend_background = 2131559189;
        public static final int tf_recommand_bg_color = 2131559190;
        public static final int tf_recommand_bottom_btn_text_shadow_color = 2131559191;
        public static final int tf_recommand_title_text_color = 2131559192;
        public static final int tf_reply_background = 2131559193;
        public static final int tf_spec_color_D = 2131559194;
        public static final int tip_background_gray = 2131559197;
        public static final int titlebar_background = 2131559201;
        public static final int titlebar_separator_gray = 2131559202;
        /**
         * Blank final set to 2131559210, one below the constant transparent_mask (2131559211).
         */
        public static final int transparent;
        public static final int transparent_mask = 2131559211;
        public static final int uik_A_orange = 2131559213;
        public static final int uik_choice_divider = 2131559214;
        public static final int uik_dialog_bg = 2131559215;
        public static final int uik_divider_color = 2131559216;
        public static final int uik_errorButtonBackgroud = 2131559217;
        public static final int uik_errorButtonColor = 2131559218;
        public static final int uik_errorIconColor = 2131559219;
        public static final int uik_errorSubTitleColor = 2131559220;
        public static final int uik_errorTitleColor = 2131559221;
        public static final int uik_progressBackground = 2131559222;
        public static final int uik_progressTextColor = 2131559223;
        public static final int uik_ringColor = 2131559224;
        public static final int uik_text_color = 2131559225;
        public static final int uik_title_color = 2131559226;
        public static final int uikit_A_orange = 2131559227;
        public static final int uikit_B_A = 2131559228;
        public static final int uikit_B_F = 2131559229;
        public static final int uikit_C_white = 2131559230;
        public static final int uikit_F_black_light_4 = 2131559231;
        public static final int uikit_G_black_light_5 = 2131559232;
        public static final int uikit_H_orange_light_1 = 2131559233;
        public static final int uikit_K_black_light_6 = 2131559234;
        public static final int uikit_transparent = 2131559235;
        public static final int url_color = 2131559236;
        public static final int vpi__background_holo_dark = 2131559238;
        public static final int vpi__background_holo_light = 2131559239;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131559240;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131559241;
        public static final int vpi__bright_foreground_holo_dark = 2131559242;
        public static final int vpi__bright_foreground_holo_light = 2131559243;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131559244;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131559245;
        /**
         * vpi__dark_theme (2131559278) and vpi__light_theme (2131559279) are the highest color
         * values declared.
         */
        public static final int vpi__dark_theme = 2131559278;
        public static final int vpi__light_theme = 2131559279;
        public static final int waiting_text_color = 2131559246;
        /**
         * Blank final set to 2131559247, one below white_sixty_percent (2131559248).
         */
        public static final int white;
        /**
         * Last color constant, 2131559248.
         */
        public static final int white_sixty_percent = 2131559248;
        static {
            // Sets the fifteen color blank finals. The JVM runs this block once, when ColorIds is
            // first initialised, which reading any of these fields triggers.
            abc_subtitle_color = 2131558541;
            abc_title_color = 2131558542;
            black = 2131558588;
            content_black = 2131558640;
            content_orange = 2131558644;
            double11_default_icon = 2131558828;
            order_tab_text = 2131559020;
            orderdetail_auction_bg_color = 2131559021;
            orderdetail_auction_text_color = 2131559022;
            orderdetail_gray_text_color = 2131559024;
            orderdetail_logistics_text_color = 2131559026;
            orderlist_tab_normal_tv = 2131559030;
            orderlist_tab_select_tv = 2131559031;
            // transparent gets 2131559210, next to transparent_mask.
            transparent = 2131559210;
            // Last assignment in the class, white at 2131559247.
            white = 2131559247;
        }
    }
}
