/*
 * Declares only int identifiers, grouped into eight nested static final classes by kind: styles,
 * strings, view ids, drawables (Drawable2 and Drawable), colors (Color and Color2) and layouts.
 * Callers read them statically, such as StyleIds.TBDialog or Id.cancel. Within each class the
 * values share one upper 16-bit prefix, whether written in hex or decimal: 0x7f0a for styles,
 * 0x7f07 strings, 0x7f0f ids, 0x7f02 drawables, 0x7f0d colors and 0x7f03 layouts. Most fields have
 * constant initializers; a few are blank finals that static blocks assign, so they get their
 * values only when that nested class is initialized.
 */
package unnamed;

/**
 * Has no fields or methods of its own; each nested class compiles to a separate class that the JVM
 * initializes on first active use. Reading StringResources.cancel therefore runs only
 * StringResources' static block and leaves the drawable classes untouched. Reading a field with a
 * constant initializer, such as StyleIds.AppTheme, is resolved at compile time and initializes
 * nothing.
 */
public final class AppResources3 {
    /**
     * Style ids are written as hex literals down to RtlOverlay_Widget_AppCompat_Search_DropDown
     * and as decimal literals from its Icon1 variant on. Both forms fall in one range because
     * 2131361792 is 0x7f0a0000: for example 2131361835 − 2131361792 = 43 = 0x2b, giving
     * 0x7f0a002b. The list is ordered roughly by name rather than by value, so the largest value
     * in use has to be found by scanning, not read off the last line.
     */
    public static final class StyleIds {
        /**
         * From here the values rise with the names: ActivityAnimation 0x81, AlertDialog_AppCompat
         * 0x82, AlertDialog_AppCompat_Light 0x83 and so on. Many entries named Base_, Platform_
         * and RtlOverlay_ drop to values below 0x81 and break the climb, so line order does not
         * give value order.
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

        /**
         * Animation_AppCompat_Dialog and Animation_AppCompat_DropDownUp take 0x8b and 0x8c. Their
         * Base_ counterparts further down take 0x92 and 0x93. Nothing in this class ties the two
         * pairs together except the shared words in their names.
         */
        public static final int Animation_AppCompat_Dialog = 0x7f0a008b;

        public static final int Animation_AppCompat_DropDownUp = 0x7f0a008c;

        /**
         * Animations and Animations_Dialog take 0x8d and 0x8e. AppTheme continues at 0x8f two
         * lines below, because AppBaseTheme between them sits far lower.
         */
        public static final int Animations = 0x7f0a008d;

        public static final int Animations_Dialog = 0x7f0a008e;

        /**
         * Placed by name between Animations_Dialog (0x8e) and AppTheme (0x8f), yet it holds
         * 0x7f0a0004. A value belongs to its name, not to its position in this list, so moving
         * lines changes no value.
         */
        public static final int AppBaseTheme = 0x7f0a0004;

        public static final int AppTheme = 0x7f0a008f;

        /**
         * Base_ entries are split across two value ranges. Some, like this one at 0x90, continue
         * the 0x8x–0xbx sequence; others, such as Base_TextAppearance_AppCompat at 0x32, sit in
         * the low block below 0x81.
         */
        public static final int Base_AlertDialog_AppCompat = 0x7f0a0090;

        public static final int Base_AlertDialog_AppCompat_Light = 0x7f0a0091;

        public static final int Base_Animation_AppCompat_Dialog = 0x7f0a0092;

        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0a0093;

        /**
         * Declared before Base_DialogWindowTitle_AppCompat, but its value 0x95 is one above that
         * field's 0x94. The pair shows that line order and value order can disagree even between
         * neighbours.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0a0095;

        public static final int Base_DialogWindowTitle_AppCompat = 0x7f0a0094;

        /**
         * Opens the Base_TextAppearance run, which mostly climbs from 0x32 to 0x52
         * (Toolbar_Title). The exceptions are the six plain Inverse styles at 0x05–0x0a, Button at
         * 0x1c, Widget_Button_Inverse at 0x7c, and SearchResult, DropDownItem and
         * ExpandedMenu_Item at 0x96, 0x97 and 0x98.
         */
        public static final int Base_TextAppearance_AppCompat = 0x7f0a0032;

        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0a0033;

        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0a0034;

        /**
         * 0x1c leaves the Base_TextAppearance run. It sits just after
         * Base_Widget_AppCompat_EditText at 0x1b and just before Platform_V14_AppCompat at 0x1d,
         * both declared far from here.
         */
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f0a001c;

        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0a0035;

        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0a0036;

        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0a0037;

        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0a0038;

        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0a0039;

        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0a003a;

        /**
         * First of six Inverse fields numbered 0x05–0x0a in the order Inverse, Large, Medium,
         * Small, Subhead, Title. The ActionBar Inverse variants further down stay in the 0x4x run
         * beside their plain forms.
         */
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0a0005;

        public static final int Base_TextAppearance_AppCompat_Large = 0x7f0a003b;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0a0006;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a003c;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a003d;

        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0a003e;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0007;

        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0a003f;

        /**
         * SearchResult takes 0x96, DropDownItem 0x97, ExpandedMenu_Item 0x98 and
         * Base_Theme_AppCompat_CompactMenu 0x99. These four consecutive values are spread over
         * about sixty lines of this list.
         */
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

        /**
         * Unlike the top-level Inverse styles, these ActionBar variants stay in sequence with
         * their siblings: Subtitle 0x46, Subtitle_Inverse 0x47, Title 0x48, Title_Inverse 0x49.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a0047;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a0048;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a0049;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a004a;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a004b;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0a004c;

        /**
         * 0x7c lies outside the 0x32–0x52 run of its Base_TextAppearance siblings. It sits between
         * Base_V22_Theme_AppCompat_Light (0x7b) and Base_V23_Theme_AppCompat (0x7d).
         */
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a007c;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0097;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a004d;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a004e;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0a004f;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a0050;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0098;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a0051;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a0052;

        /**
         * The five Base_ThemeOverlay fields take 0xa1 to 0xa5 in line order. They are declared
         * before Base_Theme_AppCompat (0x53), but numerically they follow
         * Base_Theme_AppCompat_Light_Dialog_MinWidth at 0xa0.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x7f0a00a1;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0a00a2;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0a00a3;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a00a4;

        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0a00a5;

        /**
         * Base_Theme_AppCompat (0x53) and Base_Theme_AppCompat_Light (0x54) follow on from
         * Toolbar_Title at 0x52. The fields declared between them take 0x99, 0x0b, 0x01, 0x9a,
         * 0x9b and 0x9c.
         */
        public static final int Base_Theme_AppCompat = 0x7f0a0053;

        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0a0099;

        public static final int Base_Theme_AppCompat_Dialog = 0x7f0a000b;

        /**
         * 0x7f0a0001, one above Base_Widget_AppCompat_DrawerArrowToggle at 0x7f0a0000.
         * Base_Theme_AppCompat_Light_DialogWhenLarge takes the next value, 0x02.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0a0001;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0a009a;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0a009b;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0a009c;

        public static final int Base_Theme_AppCompat_Light = 0x7f0a0054;

        /**
         * Light_DarkActionBar takes 0x9d. The Light Dialog_Alert, FixedSize and MinWidth variants
         * then take 0x9e–0xa0, three apart from the non-Light ones at 0x9a–0x9c. Light_Dialog
         * itself sits at 0x0c.
         */
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0a009d;

        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0a000c;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a0002;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0a009e;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0a009f;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a00a0;

        /**
         * Each Base_V group keeps consecutive values among its own members: V11 0x0d–0x0e, V12
         * 0x18–0x19, V21 0x55–0x58, V22 0x7a–0x7b, V23 0x7d–0x7e, V7 0xa6–0xab. The groups
         * themselves are not numbered in the order of the digits in their names.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0a000d;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0a000e;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0a0018;

        public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0a0019;

        /**
         * The four Base_V21 fields run 0x55–0x58 and pick up right after
         * Base_Theme_AppCompat_Light at 0x54. Base_Widget_AppCompat_ActionBar_TabText continues
         * the count at 0x59.
         */
        public static final int Base_V21_Theme_AppCompat = 0x7f0a0055;

        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0a0056;

        public static final int Base_V21_Theme_AppCompat_Light = 0x7f0a0057;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0a0058;

        public static final int Base_V22_Theme_AppCompat = 0x7f0a007a;

        public static final int Base_V22_Theme_AppCompat_Light = 0x7f0a007b;

        public static final int Base_V23_Theme_AppCompat = 0x7f0a007d;

        public static final int Base_V23_Theme_AppCompat_Light = 0x7f0a007e;

        /**
         * The Base_V7 fields take 0xa6–0xab in line order, straight after
         * Base_ThemeOverlay_AppCompat_Light at 0xa5. Base_Widget_AppCompat_ActionBar continues at
         * 0xac.
         */
        public static final int Base_V7_Theme_AppCompat = 0x7f0a00a6;

        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0a00a7;

        public static final int Base_V7_Theme_AppCompat_Light = 0x7f0a00a8;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0a00a9;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0a00aa;

        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0a00ab;

        /**
         * ActionBar, ActionBar_Solid and ActionBar_TabBar take 0xac–0xae. The next two, TabText
         * and TabView, fall back to 0x59 and 0x5a, then ActionButton and its two variants run
         * 0x5b–0x5d.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f0a00ac;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0a00ad;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0a00ae;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0a0059;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0a005a;

        public static final int Base_Widget_AppCompat_ActionButton = 0x7f0a005b;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0a005c;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0a005d;

        /**
         * ActionMode (0xaf) and ActivityChooserView (0xb0) resume the 0xa_/0xb_ sequence. The
         * AutoCompleteTextView below them drops to 0x1a.
         */
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f0a00af;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0a00b0;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0a001a;

        /**
         * By value the buttons run Button 0x5e, Borderless 0x5f, Borderless_Colored 0x60, Small
         * 0x61, ButtonBar 0x62. The listing puts ButtonBar second, while the AlertDialog variants
         * (0xb1, 0xb2) and Colored (0x7f) sit elsewhere.
         */
        public static final int Base_Widget_AppCompat_Button = 0x7f0a005e;

        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0a0062;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a00b2;

        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0a005f;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0a0060;

        /**
         * Button_ButtonBar_AlertDialog takes 0xb1 and is declared after ButtonBar_AlertDialog at
         * 0xb2. The two names differ only by a leading Button_, and their values are adjacent.
         */
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a00b1;

        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0a007f;

        public static final int Base_Widget_AppCompat_Button_Small = 0x7f0a0061;

        /**
         * CheckBox and RadioButton take 0x63 and 0x64, but the Switch that follows them takes
         * 0xb3, just after ButtonBar_AlertDialog at 0xb2.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0063;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a0064;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0a00b3;

        /**
         * Holds 0x7f0a0000, the smallest style value here. Its decimal form, 2131361792, is the
         * base from which each decimal entry below can be read back into hex; for example,
         * 2131361823 − 2131361792 = 31 = 0x1f.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0a0000;

        /**
         * DrawerArrowToggle_Common takes 0xb4, so it is not adjacent to the plain
         * DrawerArrowToggle above at 0x00.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0a00b4;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0a0065;

        public static final int Base_Widget_AppCompat_EditText = 0x7f0a001b;

        public static final int Base_Widget_AppCompat_ImageButton = 0x7f0a0066;

        /**
         * The three Light ActionBar, Solid and TabBar fields take 0xb5–0xb7. The Light TabText,
         * TabText_Inverse, TabView and PopupMenu entries that follow return to 0x67–0x6b.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0a00b5;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a00b6;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a00b7;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0067;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0068;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0069;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0a006a;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a006b;

        /**
         * ListPopupWindow, the three ListView styles, and the two PopupMenu styles run 0x6c–0x71
         * in line order. PopupWindow then jumps to 0xb8.
         */
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0a006c;

        public static final int Base_Widget_AppCompat_ListView = 0x7f0a006d;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0a006e;

        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0a006f;

        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0a0070;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0a0071;

        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0a00b8;

        /**
         * The two ProgressBar styles take 0x0f and 0x10 in the low block. RatingBar below
         * continues the 0x7x sequence at 0x72.
         */
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0a000f;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0010;

        public static final int Base_Widget_AppCompat_RatingBar = 0x7f0a0072;

        /**
         * SearchView and SearchView_ActionBar take 0xb9 and 0xba. SeekBar and Spinner go back to
         * 0x73 and 0x74.
         */
        public static final int Base_Widget_AppCompat_SearchView = 0x7f0a00b9;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0a00ba;

        public static final int Base_Widget_AppCompat_SeekBar = 0x7f0a0073;

        public static final int Base_Widget_AppCompat_Spinner = 0x7f0a0074;

        /**
         * Underlined takes 0x03, far below its Spinner sibling at 0x74. TextView_SpinnerItem after
         * it resumes at 0x75.
         */
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0a0003;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0075;

        public static final int Base_Widget_AppCompat_Toolbar = 0x7f0a00bb;

        /**
         * Toolbar_Button_Navigation takes 0x76, and Platform_ThemeOverlay_AppCompat continues the
         * run at 0x77 further down. Base_Widget_AppCompat_Toolbar on the line above holds 0xbb.
         */
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0076;

        /**
         * App-specific style names begin here and continue the count from
         * Base_Widget_AppCompat_Toolbar's 0xbb. The three BlackText fields take 0xbc–0xbe, then
         * Button takes 0xbf.
         */
        public static final int BlackText_16dp = 0x7f0a00bc;

        public static final int BlackText_16dp_padding5 = 0x7f0a00bd;

        public static final int BlackText_18dp = 0x7f0a00be;

        public static final int Button = 0x7f0a00bf;

        /**
         * Declared before the Button_ variants but numbered after them. Button_FullScreen through
         * Button_NormalGray fill 0xc1–0xc7, and ButtonGreen, ButtonLightOrange, ButtonOrange and
         * ButtonWhite take 0xc8–0xcb.
         */
        public static final int ButtonGreen = 0x7f0a00c8;

        public static final int ButtonLightOrange = 0x7f0a00c9;

        public static final int ButtonOrange = 0x7f0a00ca;

        public static final int ButtonWhite = 0x7f0a00cb;

        /**
         * 0xc1 follows Button at 0xbf with a gap. No field in this class shows 0xc0.
         */
        public static final int Button_FullScreen = 0x7f0a00c1;

        public static final int Button_HalfScreen = 0x7f0a00c2;

        public static final int Button_HalfScreenWhite = 0x7f0a00c3;

        public static final int Button_LoginHalfScreen = 0x7f0a00c4;

        public static final int Button_MatchScreen = 0x7f0a00c5;

        public static final int Button_Normal = 0x7f0a00c6;

        public static final int Button_NormalGray = 0x7f0a00c7;

        /**
         * CategoryNoTitle takes 0xcd, one value past ButtonWhite's 0xcb plus one; no field here
         * shows 0xcc. The four names spelled Categroy take 0xce–0xd1.
         */
        public static final int CategoryNoTitle = 0x7f0a00cd;

        public static final int CategroyFooterText = 0x7f0a00ce;

        public static final int CategroySetMax = 0x7f0a00cf;

        public static final int CategroyText = 0x7f0a00d0;

        public static final int CategroyTitleText = 0x7f0a00d1;

        /**
         * ChargeSetMax, CheckBox and ContentOverlay take 0xd2–0xd4. DialogAnimation jumps to 0xd7;
         * no field in this class shows 0xd5 or 0xd6.
         */
        public static final int ChargeSetMax = 0x7f0a00d2;

        public static final int CheckBox = 0x7f0a00d3;

        public static final int ContentOverlay = 0x7f0a00d4;

        public static final int DialogAnimation = 0x7f0a00d7;

        public static final int DialogNoAnimation = 0x7f0a00d8;

        /**
         * The two Dialog_Fullscreen styles take 0xd9 and 0xda, after DialogNoAnimation at 0xd8.
         * The EditText styles then run 0xdb–0xdd.
         */
        public static final int Dialog_Fullscreen = 0x7f0a00d9;

        public static final int Dialog_Fullscreen_NoDim = 0x7f0a00da;

        public static final int EditText_Bounded = 0x7f0a00db;

        public static final int EditText_Login = 0x7f0a00dc;

        public static final int EditText_Normal = 0x7f0a00dd;

        /**
         * The two GrayText styles (0xde, 0xdf) and the five ImageButton styles (0xe0–0xe4) follow
         * in line order. ImageViewerDialog continues the run at 0xe5.
         */
        public static final int GrayText_14dp = 0x7f0a00de;

        public static final int GrayText_16dp = 0x7f0a00df;

        public static final int ImageButton_Green = 0x7f0a00e0;

        public static final int ImageButton_Normal = 0x7f0a00e1;

        public static final int ImageButton_Square = 0x7f0a00e2;

        public static final int ImageButton_TitleBarButton = 0x7f0a00e3;

        public static final int ImageButton_Transparent = 0x7f0a00e4;

        public static final int ImageViewerDialog = 0x7f0a00e5;

        /**
         * List_Normal takes 0xe6 and ListItem_Divider 0xe8; no field here shows 0xe7. The seven
         * ListItem fields run 0xe8–0xee, and LoginTheme_NoBackgroundAndTitle follows at 0xef.
         */
        public static final int List_Normal = 0x7f0a00e6;

        public static final int ListItem_Divider = 0x7f0a00e8;

        public static final int ListItem_ItemLarge = 0x7f0a00e9;

        public static final int ListItem_ItemNormal = 0x7f0a00ea;

        public static final int ListItem_SectionTitle = 0x7f0a00eb;

        public static final int ListItem_SpinnerItemDivider = 0x7f0a00ec;

        public static final int ListItem_SpinnerItemLarge = 0x7f0a00ed;

        public static final int ListItem_SpinnerItemNormal = 0x7f0a00ee;

        public static final int LoginTheme_NoBackgroundAndTitle = 0x7f0a00ef;

        /**
         * The 68 fields from Material to Material_Widget_YearPicker_Light each take one value from
         * 0xf0 through 0x133. Line order breaks only where NavigationDrawer_Light (0x104) is
         * declared after the two NavigationDrawerIcon fields (0x105, 0x106).
         */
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

        /**
         * Holds 0x104, directly after NavigationDrawer at 0x103. It is listed below
         * NavigationDrawerIcon and NavigationDrawerIcon_Light, which hold 0x105 and 0x106.
         */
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

        /**
         * NativeDetailText takes 0x136 and OrangeText_16dp 0x137, after
         * Material_Widget_YearPicker_Light at 0x133. No field in this class shows 0x134 or 0x135.
         */
        public static final int NativeDetailText = 0x7f0a0136;

        public static final int OrangeText_16dp = 0x7f0a0137;

        /**
         * The Platform_ fields take three separate ranges: 0x13–0x17 (plain, V11 and
         * Widget_AppCompat_Spinner), 0x1d–0x1e (V14), and 0x77–0x79 (ThemeOverlay).
         */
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

        /**
         * The four Popup animation styles take 0x138–0x13b, continuing from OrangeText_16dp at
         * 0x137. The seven ProgressBar styles fill 0x13c–0x142.
         */
        public static final int PopupAboutAnimation = 0x7f0a0138;

        public static final int PopupAnimation = 0x7f0a0139;

        public static final int PopupAnimationFromLeftBottom = 0x7f0a013a;

        public static final int PopupAnimationFromRightTop = 0x7f0a013b;

        public static final int ProgressBar_CircleColor = 0x7f0a013c;

        public static final int ProgressBar_CircleDark = 0x7f0a013d;

        public static final int ProgressBar_CircleLight = 0x7f0a013e;

        /**
         * Mini holds 0x142, the highest of the ProgressBar styles, yet it is listed before Wave,
         * WaveGray and WaveLarge at 0x13f–0x141.
         */
        public static final int ProgressBar_Mini = 0x7f0a0142;

        public static final int ProgressBar_Wave = 0x7f0a013f;

        public static final int ProgressBar_WaveGray = 0x7f0a0140;

        public static final int ProgressBar_WaveLarge = 0x7f0a0141;

        /**
         * RadioButton takes 0x146, the last hex value in this class; no field here shows
         * 0x143–0x145. ShortcutPopupAnimation continues at 2131362119, which is 0x147.
         */
        public static final int RadioButton = 0x7f0a0146;

        /**
         * RtlOverlay_DialogWindowTitle through PopupMenuItem_Text run 0x24–0x29 in line order. The
         * SearchView_MagIcon entry (0x2f) and the Search_DropDown ones (0x2a onward) follow.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a0024;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a0025;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a0026;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a0027;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a0028;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a0029;

        /**
         * MagIcon holds 0x2f and is listed before Search_DropDown at 0x2a. The Search_DropDown
         * family fills 0x2a–0x2e in between.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a002f;

        /**
         * The last hex-written style value. Its Icon1 variant, which follows it, is written in
         * decimal as 2131361835, which is 0x2b, the next value.
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a002a;
        /**
         * 样式 ID
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361835;
        /**
         * 2131361836 − 2131361792 = 44 = 0x2c, one above Icon1. Query and Text continue at 0x2d
         * and 0x2e, reaching MagIcon's 0x2f.
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361836;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361837;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361838;
        /**
         * 2131361840 is 0x30 and its Overflow variant is 0x31. They extend the low block just past
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon at 0x2f.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361840;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361841;
        /**
         * 2131362119 − 2131361792 = 327 = 0x147, directly after RadioButton at 0x146. It is the
         * first style value past the hex-written range.
         */
        public static final int ShortcutPopupAnimation = 2131362119;
        /**
         * 2131362121 is 0x149; 0x148 is not used by any field shown here. The three TBDialog names
         * run 0x149–0x14b, and the two TF_ names follow at 0x14c and 0x14d.
         */
        public static final int TBDialog = 2131362121;
        public static final int TBDialog1 = 2131362122;
        public static final int TBDialog2 = 2131362123;
        public static final int TF_ActivityAnimation = 2131362124;
        public static final int TF_ActivityTheme = 2131362125;
        /**
         * 2131362131 is 0x153. The unprefixed TextAppearance_AppCompat styles climb one by one
         * from here to TextView_SpinnerItem at 2131362174, which is 0x17e.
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
        /**
         * 2131362144 is 0x160: 13 above TextAppearance_AppCompat, counted along the lines between
         * them.
         */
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
        /**
         * This ActionMode Subtitle_Inverse (2131362165) and its Title_Inverse (2131362167) have no
         * Base_ counterpart in this class. They sit in sequence between ActionMode_Subtitle
         * (2131362164) and ActionMode_Title (2131362166).
         */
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
         * Drops back to the low block. 2131361823 − 2131361792 = 31, so this is 0x7f0a001f, even
         * though the neighbouring lines hold 2131362174 and 2131362175. The five
         * StatusBar_EventContent fields run 0x1f–0x23, just below
         * RtlOverlay_DialogWindowTitle_AppCompat at 0x24.
         */
        public static final int TextAppearance_StatusBar_EventContent = 2131361823;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131361824;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361825;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131361826;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131361827;
        /**
         * 2131362175 is 0x17f, continuing straight on from TextView_SpinnerItem (0x17e) before the
         * StatusBar interruption.
         */
        public static final int TextAppearance_TabPageIndicator = 2131362175;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362176;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362177;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362178;
        /**
         * 2131362182 is 0x186. The Toolbar_Title above it ends at 2131362178 (0x182), so
         * 0x183–0x185 are not used by any field shown here.
         */
        public static final int TextView_2D_ListTitle = 2131362182;
        public static final int TextView_3D_ListTitle = 2131362183;
        public static final int TextView_4F_ListTitle = 2131362184;
        /**
         * 2131362187 is 0x18b. The 4F_ListTitle above it holds 2131362184 (0x188), so two values
         * are skipped between them.
         */
        public static final int TextView_5D_ListTitle = 2131362187;
        public static final int TextView_AreaTitle = 2131362189;
        public static final int TextView_BarTitle = 2131362190;
        public static final int TextView_CartPrice = 2131362191;
        public static final int TextView_HintText = 2131362192;
        public static final int TextView_JuPrice = 2131362193;
        /**
         * NumberPriceDecimal and NumberPriceInteger hold 2131362194 and 2131362195 (0x192, 0x193).
         * SectionText next jumps to 2131362202 (0x19a).
         */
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
        /**
         * TextView_Title is 2131362222 (0x1ae). The five Title variants below run to 2131362227
         * (0x1b3), and Theme follows at 2131362228.
         */
        public static final int TextView_Title = 2131362222;
        public static final int TextView_Title1B = 2131362223;
        public static final int TextView_Title1C = 2131362224;
        public static final int TextView_Title1D = 2131362225;
        public static final int TextView_Title4C = 2131362226;
        public static final int TextView_Title5C = 2131362227;
        /**
         * 2131362228 is 0x1b4. The Theme_ fields declared further down start one higher, at
         * Theme_ActionModeOverlay's 2131362229, even though the ThemeOverlay fields are listed
         * between them.
         */
        public static final int Theme = 2131362228;
        /**
         * 2131362276 is 0x1e4, so the five ThemeOverlay fields, though listed before the Theme_
         * block, take values above all of it. They follow Theme_ZoomLight's 2131362275.
         */
        public static final int ThemeOverlay_AppCompat = 2131362276;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131362277;
        public static final int ThemeOverlay_AppCompat_Dark = 2131362278;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362279;
        public static final int ThemeOverlay_AppCompat_Light = 2131362280;
        /**
         * 2131362229 − 2131361792 = 437 = 0x1b5, one above Theme. The Theme_ block climbs from
         * here in near line order.
         */
        public static final int Theme_ActionModeOverlay = 2131362229;
        public static final int Theme_AppCompat = 2131362230;
        public static final int Theme_AppCompat_CompactMenu = 2131362231;
        public static final int Theme_AppCompat_Dialog = 2131362232;
        /**
         * DialogWhenLarge holds 2131362235 but is listed before Dialog_Alert (2131362233) and
         * Dialog_MinWidth (2131362234). The same pattern repeats for the Light variants at
         * 2131362239–2131362241.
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
        /**
         * Light_NoActionBar, Light_v14 and NoActionBar take 2131362242–2131362244 in line order.
         * Theme_Custom_Dialog continues at 2131362245.
         */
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
        /**
         * Holds 2131362252, between NoBackgroundAndTitle (2131362251) and
         * NoBackgroundAndTitleWithHalfTranslucent (2131362253). It is listed three lines after
         * both of them.
         */
        public static final int Theme_NoBackgroundAndTitle_NoActionBar = 2131362252;
        public static final int Theme_NoBackgroundAndTitle_v14 = 2131362256;
        public static final int Theme_NoBackgroundNoOverLayingActionBar = 2131362257;
        public static final int Theme_NoTitleBar_FullScreen = 2131362258;
        public static final int Theme_Overlay = 2131362259;
        public static final int Theme_PageIndicatorDefaults = 2131362260;
        public static final int Theme_Router = 2131362261;
        public static final int Theme_Router_Overlay = 2131362262;
        public static final int Theme_Router_Overlay_Fullscreen = 2131362263;
        /**
         * 2131362273 is 0x1e1. The Theme_Router_Overlay_Fullscreen above it ends at 2131362263
         * (0x1d7), so nine values lie between them with no field shown here.
         */
        public static final int Theme_Transparent = 2131362273;
        public static final int Theme_Welcome = 2131362274;
        /**
         * Theme_ZoomLight at 2131362275 (0x1e3) is directly followed by ThemeOverlay_AppCompat at
         * 2131362276, which is listed above the whole Theme_ block.
         */
        public static final int Theme_ZoomLight = 2131362275;
        /**
         * 2131362281 is 0x1e9, the first value after the five ThemeOverlay fields ending at
         * 2131362280. Transparent and Transparent_appcompat continue the run.
         */
        public static final int TitleBar = 2131362281;
        public static final int Transparent = 2131362282;
        public static final int Transparent_appcompat = 2131362283;
        public static final int UIKit_Button_Normal = 2131362284;
        public static final int UIKit_EditText_Normal = 2131362285;
        /**
         * 2131362286 is 0x1ee. Widget two lines below is 2131362288 (0x1f0), so one value is
         * skipped.
         */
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
         * ButtonBar holds 2131362306, one past Button_Small's 2131362305. It is listed before the
         * five Button_ variants (2131362301–2131362305) that fill the gap after Button at
         * 2131362300.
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
        /**
         * The Light ActionBar Inverse variants interleave with their plain forms: Solid
         * 2131362316, Solid_Inverse 2131362317, TabBar 2131362318, TabBar_Inverse 2131362319, and
         * so on up to TabView_Inverse at 2131362323.
         */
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
        /**
         * 2131362357 is 0x235. The four Widget_ fields that are not AppCompat, from GifMoviewView
         * to circelPageIndicator, run to 0x238.
         */
        public static final int Widget_GifMoviewView = 2131362357;
        public static final int Widget_IconPageIndicator = 2131362358;
        public static final int Widget_TabPageIndicator = 2131362359;
        public static final int Widget_circelPageIndicator = 2131362360;
        /**
         * The first lowercase-named style. Uppercase names are all listed before lowercase ones
         * here, and the numbering simply continues: 2131362361 follows
         * Widget_circelPageIndicator's 2131362360.
         */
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
        /**
         * background and the four base_ fields hold 2131362380–2131362384. bottom_status_bar then
         * jumps to 2131362400, 16 higher.
         */
        public static final int background = 2131362380;
        public static final int base_fill = 2131362381;
        public static final int base_fill_wrap = 2131362382;
        public static final int base_wrap = 2131362383;
        public static final int base_wrap_fill = 2131362384;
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
        /**
         * column_first_grade_style holds 2131362420. The chatting_detail_title_ok_style above it
         * holds 2131362418, so 2131362419 is not used by any field shown here.
         */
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
         * dialog, dialog2 and dialog3 take three consecutive values, 2131362438–2131362440. The
         * digit suffixes do not line up with any offset.
         */
        public static final int dialog = 2131362438;
        public static final int dialog2 = 2131362439;
        public static final int dialog3 = 2131362440;
        public static final int enquiry_command_button = 2131362441;
        public static final int enquiry_quick_short_button = 2131362442;
        public static final int enquiry_send_button = 2131362443;
        public static final int footbar = 2131362444;
        public static final int french_grey = 2131362445;
        public static final int image_button_text = 2131362447;
        public static final int information_image_content = 2131362448;
        public static final int information_text_content = 2131362449;
        /**
         * 2131362456 follows information_text_content at 2131362449, with six values in between
         * that no field shown here uses.
         */
        public static final int large_head_view_style = 2131362456;
        public static final int list_content_text = 2131362457;
        public static final int loading_progressbar = 2131362458;
        public static final int loginAnimation = 2131362459;
        public static final int loginEditText = 2131362460;
        public static final int loginMargin = 2131362461;
        public static final int loginTextview = 2131362462;
        /**
         * login_dialog is 2131362464. loginTextview (2131362462) is listed before it, and no field
         * here shows 2131362463.
         */
        public static final int login_dialog = 2131362464;
        public static final int main_head_title = 2131362466;
        public static final int main_menu_text = 2131362467;
        public static final int menuAnimation = 2131362470;
        public static final int msg_icon = 2131362474;
        /**
         * The three mtopsdk_checkcode styles take 2131362475–2131362477, right after msg_icon at
         * 2131362474.
         */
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
        public static final int rfq_quote_table_row = 2131362506;
        /** Style resource ids. */
        public static final int rfq_textview_rightarrow = 2131362507;
        /**
         * rfq_title_label (2131362508) and roomRatingBar (2131362509) continue on from
         * rfq_textview_rightarrow's 2131362507.
         */
        public static final int rfq_title_label = 2131362508;
        public static final int roomRatingBar = 2131362509;
        public static final int safekeyboard_line4 = 2131362510;
        public static final int setting_checkbox = 2131362512;
        public static final int setting_listitem = 2131362513;
        public static final int setting_listitem_noright = 2131362514;
        public static final int setting_text_style = 2131362515;
        public static final int sharewishlist_dialog = 2131362516;
        public static final int small_french_grey = 2131362520;
        public static final int small_head_view_style = 2131362521;
        /**
         * The eight styleMsg fields take 2131362523–2131362530 in line order. The three
         * styleUntrustedUrl fields and the seven style_address fields follow one by one up to
         * 2131362540.
         */
        public static final int styleMsgRecv = 2131362523;
        public static final int styleMsgSend = 2131362524;
        public static final int styleMsgSmallFontFrom = 2131362525;
        public static final int styleMsgSmallFontTo = 2131362526;
        public static final int styleMsgSystemLogout = 2131362527;
        public static final int styleMsgTime = 2131362528;
        public static final int styleMsgTimeSmallFontFrom = 2131362529;
        public static final int styleMsgTimeSmallFontTo = 2131362530;
        public static final int styleUntrustedUrl = 2131362531;
        public static final int styleUntrustedUrlFrom = 2131362532;
        public static final int styleUntrustedUrlTo = 2131362533;
        public static final int style_address_select_info = 2131362534;
        public static final int style_address_select_info2 = 2131362535;
        public static final int style_address_select_input = 2131362536;
        public static final int style_address_select_title = 2131362537;
        public static final int style_address_select_title2 = 2131362538;
        public static final int style_address_select_zone = 2131362539;
        public static final int style_address_text_normal = 2131362540;
        /**
         * 2131362608 − 2131361792 = 816 = 0x330. style_address_text_normal above is 2131362540
         * (0x2ec), so this line skips 67 values.
         */
        public static final int titleMsg = 2131362608;
        public static final int toolLeftButton = 2131362610;
        public static final int toolRightbutton = 2131362611;
        public static final int toolbar = 2131362612;
        public static final int toolbarTitle = 2131362613;
        public static final int top_status_bar = 2131362614;
        public static final int uik_imagesavechoice = 2131362615;
        public static final int uik_imagesavedialog = 2131362616;
        /**
         * white14, white15, white16 and white18 take four consecutive values,
         * 2131362617–2131362620. The number in each name is not an offset from anything.
         */
        public static final int white14 = 2131362617;
        public static final int white15 = 2131362618;
        public static final int white16 = 2131362619;
        public static final int white18 = 2131362620;
        /**
         * 2131362621 − 2131361792 = 829 = 0x33d, the highest style value in this class.
         */
        public static final int zoomLightAnim = 2131362621;
    }

    /** String resource ids. */
    public static final class StringResources {
        /**
         * 2131165184 is 0x7f070000, the base for every string id: subtracting it from a decimal
         * literal gives the hex low half that the static block below uses. This field sits exactly
         * at the base, so its low half is 0.
         */
        public static final int abc_action_bar_home_description = 2131165184;
        public static final int abc_action_bar_home_description_format = 2131165185;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        public static final int abc_action_bar_up_description = 2131165187;
        public static final int abc_action_menu_overflow_description = 2131165188;
        public static final int abc_action_mode_done = 2131165189;
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        public static final int abc_activitychooserview_choose_application = 2131165191;
        /**
         * The two abc_capital fields hold 2131166229 and 2131166230 (0x415, 0x416). They are
         * listed between abc_activitychooserview_choose_application (0x07) and abc_search_hint
         * (0x08).
         */
        public static final int abc_capital_off = 2131166229;
        public static final int abc_capital_on = 2131166230;
        public static final int abc_search_hint = 2131165192;
        public static final int abc_searchview_description_clear = 2131165193;
        public static final int abc_searchview_description_query = 2131165194;
        public static final int abc_searchview_description_search = 2131165195;
        public static final int abc_searchview_description_submit = 2131165196;
        public static final int abc_searchview_description_voice = 2131165197;
        public static final int abc_shareactionprovider_share_with = 2131165198;
        public static final int abc_shareactionprovider_share_with_application = 2131165199;
        /**
         * abc_toolbar_collapse_description is 2131165200 (0x10).
         * status_bar_notification_info_overflow, listed near the end of the class, holds the next
         * value, 0x11.
         */
        public static final int abc_toolbar_collapse_description = 2131165200;
        /**
         * DND_set is 2131165367 (0xb7), one above ATM_set (0xb6), which is declared lower down.
         * Uppercase and lowercase names here are not kept in separate value ranges.
         */
        public static final int DND_set = 2131165367;
        public static final int DND_state = 2131165368;
        public static final int DND_state_message = 2131165369;
        /**
         * The eleven IMADDCONTACTRESULT_ fields take 2131165370–2131165380 (0xba–0xc4) in line
         * order. LOGIN_FAIL_NEED_AUTH continues at 0xc5.
         */
        public static final int IMADDCONTACTRESULT_DENYALL = 2131165370;
        public static final int IMADDCONTACTRESULT_FILTMSG = 2131165371;
        public static final int IMADDCONTACTRESULT_FULL = 2131165372;
        public static final int IMADDCONTACTRESULT_FULLTODAY = 2131165373;
        public static final int IMADDCONTACTRESULT_HIGHFRENQ = 2131165374;
        public static final int IMADDCONTACTRESULT_NOID = 2131165375;
        public static final int IMADDCONTACTRESULT_NORIGHT = 2131165376;
        public static final int IMADDCONTACTRESULT_NOTACTIVEID = 2131165377;
        public static final int IMADDCONTACTRESULT_UNKNOWN = 2131165378;
        public static final int IMADDCONTACTRESULT_WAITAUTH = 2131165379;
        public static final int IMADDCONTACTRESULT_WRONGANSWER = 2131165380;
        public static final int LOGIN_FAIL_NEED_AUTH = 2131165381;
        public static final int LOGIN_FAIL_WRONG_AUTH = 2131165382;
        /**
         * LOGON_FAIL_COMMON at 2131165383 (0xc7) begins nine consecutive LOGON_FAIL_ values. They
         * end at 0xd0, directly below RFQ_assistant's 0xd1.
         */
        public static final int LOGON_FAIL_COMMON = 2131165383;
        public static final int LOGON_FAIL_ENUID_DISABLED = 2131165384;
        public static final int LOGON_FAIL_INVALIDPWD = 2131165385;
        public static final int LOGON_FAIL_INVALIDPWD_NEEDAUTHCHECK = 2131165386;
        public static final int LOGON_FAIL_INVALIDSERVER = 2131165387;
        public static final int LOGON_FAIL_INVALIDUSER = 2131165388;
        public static final int LOGON_FAIL_INVALID_WANGHAO = 2131165389;
        public static final int LOGON_FAIL_NOT_FIT_SERVER = 2131165390;
        public static final int LOGON_FAIL_UNKNOWN = 2131165391;
        public static final int LOGON_FAIL_WANGHAO_PROHIBITED = 2131165392;
        /**
         * RFQ_assistant, RFQ_audit_message, Setting and Shortcut_manage take 0xd1–0xd4. The
         * _atm_enable_cloud_tip field further down picks up at 0xd5.
         */
        public static final int RFQ_assistant = 2131165393;
        public static final int RFQ_audit_message = 2131165394;
        public static final int Setting = 2131165395;
        public static final int Shortcut_manage = 2131165396;
        /**
         * 2131166220 − 2131165184 = 1036 = 0x40c. The four _atm_audio and click fields take
         * 0x40c–0x40f, while the _atm_enable_cloud and _atm_error fields below return to
         * 0xd5–0xd7.
         */
        public static final int _atm_audio_exception = 2131166220;
        public static final int _atm_audio_record_shortly = 2131166221;
        public static final int _atm_audio_record_tip = 2131166222;
        public static final int _atm_click_to_send_url = 2131166223;
        public static final int _atm_enable_cloud_tip = 2131165397;
        public static final int _atm_enable_cloud_tip_title = 2131165398;
        public static final int _atm_error_network = 2131165399;
        /**
         * The two _atm_receive fields hold 2131166224 and 2131166225 (0x410, 0x411), continuing
         * from _atm_click_to_send_url's 0x40f.
         */
        public static final int _atm_receive_audio_messge = 2131166224;
        public static final int _atm_receive_image_messge = 2131166225;
        /**
         * 2131165202 is 0x12, one above status_bar_notification_info_overflow. It is far below the
         * add_ names around it, which sit near 0xe3–0xf1.
         */
        public static final int add_favorite_url = 2131165202;
        /**
         * add_contact_title is 0xe3. add_friends_message at 0xe5 and add_into_black_list at 0xe8
         * bracket the two add_inquiry_quickreply fields, which are listed at the end of this block
         * at 0xe6 and 0xe7.
         */
        public static final int add_contact_title = 2131165411;
        public static final int add_contact_which_in_black_list = 2131165412;
        public static final int add_friends_message = 2131165413;
        public static final int add_into_black_list = 2131165416;
        public static final int add_into_black_list_failed = 2131165417;
        public static final int add_into_black_list_success = 2131165418;
        public static final int add_into_black_list_tip = 2131165419;
        public static final int add_into_black_list_title = 2131165420;
        public static final int add_profile = 2131165421;
        public static final int add_profile_failed = 2131165422;
        public static final int add_succeed = 2131165423;
        public static final int added_profile = 2131165424;
        public static final int added_profile_by_colleague = 2131165425;
        /**
         * address is 2131165426 (0xf2). The numbered address_ fields declared further down sit at
         * 0x425 and above, so the shared prefix says nothing about where a value lies.
         */
        public static final int address = 2131165426;
        /**
         * agbuyurl and agency_url take 0x13 and 0x14, continuing the low run from add_favorite_url
         * at 0x12.
         */
        public static final int agbuyurl = 2131165203;
        public static final int agency_url = 2131165204;
        /**
         * alarm_set at 2131165427 (0xf3) follows address at 0xf2. The run then goes on through the
         * ali_ fields from 0xf4.
         */
        public static final int alarm_set = 2131165427;
        public static final int ali_account_alike = 2131165428;
        public static final int ali_account_icbu = 2131165429;
        public static final int ali_account_icbu_hint = 2131165430;
        public static final int ali_account_icbu_hint_for_auth = 2131165431;
        public static final int ali_account_taobao_hint = 2131165432;
        public static final int ali_alike_name = 2131165433;
        public static final int ali_authority_icbu = 2131165434;
        public static final int ali_authority_taobao = 2131165435;
        public static final int ali_authorization = 2131165436;
        public static final int ali_bind_account = 2131165437;
        public static final int ali_china_country_number = 2131165438;
        public static final int ali_customer_forget_password = 2131165439;
        public static final int ali_customer_register = 2131165440;
        public static final int ali_experience_now = 2131165441;
        public static final int ali_icbu_name = 2131165442;
        public static final int ali_icbu_net = 2131165443;
        public static final int ali_icbu_net_address = 2131165444;
        public static final int ali_input_phone_number = 2131165445;
        public static final int ali_introduction_info = 2131165446;
        public static final int ali_introduction_title = 2131165447;
        public static final int ali_login_by_registered_phone = 2131165448;
        public static final int ali_login_forget_pwd = 2131165449;
        public static final int ali_login_help = 2131165450;
        public static final int ali_login_icbu_account_tip = 2131165451;
        public static final int ali_login_taobao_account_tip = 2131165452;
        public static final int ali_mask_introduction_tip = 2131165453;
        public static final int ali_password_error = 2131165454;
        public static final int ali_password_hint = 2131165455;
        public static final int ali_password_hint_for_auth = 2131165456;
        public static final int ali_password_set_hint = 2131165457;
        public static final int ali_phone_verification_tip = 2131165458;
        public static final int ali_please_input_account_and_password = 2131165459;
        public static final int ali_register_input_sms_code = 2131165460;
        public static final int ali_register_phone_input_hint = 2131165461;
        public static final int ali_register_phone_number_tip = 2131165462;
        public static final int ali_register_terms_of_service = 2131165463;
        public static final int ali_registered_phone = 2131165464;
        public static final int ali_registered_phone_tip = 2131165465;
        public static final int ali_send_verification_code_counter = 2131165466;
        public static final int ali_set_password = 2131165467;
        public static final int ali_set_password_tip = 2131165468;
        public static final int ali_switch_account = 2131165469;
        public static final int ali_term_alike = 2131165470;
        public static final int ali_term_taobao = 2131165471;
        public static final int ali_unbind = 2131165472;
        public static final int ali_unbind_account = 2131165473;
        public static final int ali_unbind_account_tip = 2131165474;
        public static final int ali_verification_code_resend = 2131165475;
        public static final int ali_verification_input_hint = 2131165476;
        public static final int ali_verify_pwd_tip = 2131165477;
        /**
         * These thirteen lines take 2131165205–2131165217, which is 0x15–0x21, in line order. This
         * continues the low run from agency_url at 0x14.
         */
        public static final int alipay_activity_url = 2131165205;
        public static final int alipay_app = 2131165206;
        public static final int alipay_batch_pay_url = 2131165207;
        public static final int alipay_pay_url = 2131165208;
        public static final int alipay_to_myhome_url = 2131165209;
        public static final int alipay_to_order_detail = 2131165210;
        public static final int alipay_to_pay = 2131165211;
        public static final int alipay_to_rate = 2131165212;
        public static final int alipay_to_taobao = 2131165213;
        public static final int alipay_url = 2131165214;
        public static final int alipay_url_key = 2131165215;
        public static final int alipay_user_url = 2131165216;
        public static final int alipayback_order_url = 2131165217;
        /**
         * The seven allspark fields hold 0x22–0x28. The api and appCenter fields below extend the
         * low run through 0x2c.
         */
        public static final int allspark_banner_url = 2131165218;
        public static final int allspark_comment_header_url = 2131165219;
        public static final int allspark_feed_url = 2131165220;
        public static final int allspark_h5_header_url = 2131165221;
        public static final int allspark_h5_url = 2131165222;
        public static final int allspark_qucode_url = 2131165223;
        public static final int allspark_wapp_detail_url = 2131165224;
        /**
         * already_copy is 2131165478 (0x126), one past ali_verify_pwd_tip's 2131165477. app_about
         * continues at 0x127.
         */
        public static final int already_copy = 2131165478;
        public static final int api3_base_secure_url = 2131165225;
        public static final int api3_base_url = 2131165226;
        public static final int api_base_url = 2131165227;
        public static final int appCenter_url = 2131165228;
        public static final int app_about = 2131165479;
        public static final int app_copyright = 2131165480;
        public static final int app_crash = 2131165481;
        public static final int app_judge = 2131165482;
        public static final int app_license = 2131165483;
        /**
         * app_name is 2131166291 (0x453), well above its neighbours app_license (0x12b) and
         * app_version (0x12c).
         */
        public static final int app_name = 2131166291;
        public static final int app_version = 2131165484;
        /**
         * appkey and the next field hold 2131165361 and 2131165362 (0xb1, 0xb2). They sit just
         * below image_upload_url (0xb4) and tbsearch_hot_keywords (0xb5), both listed far away.
         */
        public static final int appkey = 2131165361;
        public static final int appsecret = 2131165362;
        public static final int assign_to = 2131165485;
        /**
         * 2131166292 (0x454) is one above app_name's 0x453. The next few late-numbered names
         * continue the count, interleaved with low-numbered atm_ fields: atm_audio_cancel_label
         * 0x455, atm_audio_tip_label 0x456.
         */
        public static final int atlasdd_deploy_sucess_tip = 2131166292;
        /**
         * atm_audio_cancel_label is 0x455, while atm_audio_record_failed on the next line is
         * 0x12e. Adjacent lines can differ by about 800 in value.
         */
        public static final int atm_audio_cancel_label = 2131166293;
        public static final int atm_audio_record_failed = 2131165486;
        public static final int atm_audio_tip_label = 2131166294;
        public static final int atm_back_login_fail = 2131165487;
        public static final int atm_backgroud_running = 2131165488;
        public static final int atm_cloud_pwd_error = 2131165489;
        public static final int atm_cloud_pwd_verify_error = 2131165490;
        public static final int atm_desc = 2131165491;
        public static final int atm_enter_cloud_pwd = 2131165492;
        public static final int atm_enter_cloud_pwd_title = 2131165493;
        public static final int atm_hide = 2131165494;
        public static final int atm_latest_contact_time = 2131165495;
        public static final int atm_login = 2131165496;
        public static final int atm_logining = 2131165497;
        public static final int atm_logout = 2131165498;
        public static final int atm_name = 2131165499;
        public static final int atm_notification_name = 2131165500;
        public static final int atm_online = 2131165501;
        public static final int atm_open_auto_sync_tip = 2131165502;
        public static final int atm_open_cloud_error = 2131165503;
        public static final int atm_open_cloud_tip = 2131165504;
        public static final int atm_open_cloud_tip_title = 2131165505;
        public static final int atm_product_detail = 2131165506;
        public static final int atm_running_notification = 2131165507;
        public static final int atm_send = 2131165508;
        public static final int atm_service_not_ready = 2131165509;
        public static final int atm_shortcut = 2131165510;
        public static final int atm_status = 2131165511;
        public static final int atm_status_switch = 2131165512;
        public static final int atm_sync_ing = 2131165513;
        public static final int atm_tab_contact = 2131165514;
        public static final int atm_tab_conversation = 2131165515;
        public static final int atm_tab_me = 2131165516;
        public static final int atm_tab_tribe = 2131165517;
        /**
         * The atm_tribe_ fields take 2131165518–2131165538 in line order. atm_verify_account then
         * continues at 2131165539.
         */
        public static final int atm_tribe_accept_invitation = 2131165518;
        public static final int atm_tribe_bulletin = 2131165519;
        public static final int atm_tribe_clear_msg = 2131165520;
        public static final int atm_tribe_clear_msg_tip = 2131165521;
        public static final int atm_tribe_dismiss_info = 2131165522;
        public static final int atm_tribe_invite_info = 2131165523;
        public static final int atm_tribe_kickout_info = 2131165524;
        public static final int atm_tribe_member = 2131165525;
        public static final int atm_tribe_member_host = 2131165526;
        public static final int atm_tribe_member_label = 2131165527;
        public static final int atm_tribe_member_manager = 2131165528;
        public static final int atm_tribe_message_block = 2131165529;
        public static final int atm_tribe_message_receive = 2131165530;
        public static final int atm_tribe_message_receive_silent = 2131165531;
        public static final int atm_tribe_message_setting = 2131165532;
        public static final int atm_tribe_no_bulletin = 2131165533;
        public static final int atm_tribe_profile = 2131165534;
        public static final int atm_tribe_sys_add_member = 2131165535;
        public static final int atm_tribe_sys_del_member = 2131165536;
        public static final int atm_tribe_sys_quit = 2131165537;
        public static final int atm_tribe_unblock_tip = 2131165538;
        public static final int atm_verify_account = 2131165539;
        /**
         * 2131165229 is 0x2d, back in the low run after appCenter_url's 0x2c. auth_conflict on the
         * next line is 0x164.
         */
        public static final int auction1_auction_url = 2131165229;
        public static final int auth_conflict = 2131165540;
        public static final int auth_fail = 2131165541;
        public static final int auth_fail_login = 2131165542;
        public static final int auth_login_fail_limit = 2131165543;
        public static final int auth_login_pwd_err = 2131165544;
        public static final int auth_null_member_seq = 2131165545;
        public static final int auto_sync_msg = 2131165546;
        public static final int back = 2131165547;
        public static final int back_to_parent = 2131165548;
        /**
         * 2131166295 is 0x457. banner_activity_timeout (0x459), bar_text_1 (0x45a), bar_text_2
         * (0x45b) and barrier_switch (0x45c) continue the late run.
         */
        public static final int backgroud_service_on = 2131166295;
        public static final int banner_activity_timeout = 2131166297;
        public static final int banner_set = 2131165549;
        public static final int banner_setting_content = 2131165550;
        public static final int banner_setting_hint = 2131165551;
        public static final int banner_setting_title = 2131165552;
        public static final int bar_text_1 = 2131166298;
        public static final int bar_text_2 = 2131166299;
        public static final int barrier_switch = 2131166300;
        /**
         * bendi_h5_url is 0x2e and biaoge_sms_register 0x2f. bigpipe_base_url continues at 0x30.
         */
        public static final int bendi_h5_url = 2131165230;
        public static final int biaoge_sms_register = 2131165231;
        public static final int bigpipe_base_url = 2131165232;
        public static final int black_list = 2131165553;
        public static final int blank = 2131165554;
        public static final int blockedCnt90 = 2131165555;
        public static final int boughtlist_to_order_detail_keyword = 2131165233;
        public static final int boughtlist_url_keyword = 2131165234;
        public static final int browseProductCnt90 = 2131165556;
        public static final int btn_done = 2131165557;
        public static final int btn_submit = 2131165558;
        public static final int buyer_90_action = 2131165559;
        public static final int buyer_profiles = 2131165560;
        public static final int buyer_profiles_hint = 2131165561;
        public static final int can_not_chat_yourself = 2131165562;
        public static final int can_not_play_audio = 2131165563;
        /**
         * Blank final with no initializer here. The static block at the end of this class assigns
         * it 0x7f07017c, which is 2131165564, between can_not_play_audio (2131165563) and
         * cancel_top (2131165565). Because it is not a constant expression, it cannot serve as a
         * switch case label, and reading it initializes StringResources.
         */
        public static final int cancel;
        public static final int cancel_top = 2131165565;
        public static final int cannot_download = 2131165566;
        public static final int check_update = 2131165567;
        public static final int choose_from_contact = 2131165568;
        public static final int clear_history = 2131165569;
        public static final int click_and_refresh = 2131165570;
        /**
         * click_to_retry is 2131166392 (0x4b8) and close is 0x4ba. No field here shows 0x4b9.
         */
        public static final int click_to_retry = 2131166392;
        public static final int close = 2131166394;
        public static final int close_password = 2131165571;
        public static final int close_password_title = 2131165572;
        public static final int close_sync_msg_tip = 2131165573;
        public static final int cmbchina = 2131165235;
        public static final int compat_uik_icon_message = 2131166397;
        public static final int compat_uik_icon_more_vertical = 2131166398;
        public static final int complete_address = 2131166399;
        /**
         * confirm is 2131165574 (0x186) while confirm2 is 2131166401 (0x4c1). The suffix 2 does
         * not mean the next value.
         */
        public static final int confirm = 2131165574;
        public static final int confirm2 = 2131166401;
        public static final int confirm_back_url_keyword = 2131165236;
        public static final int confirm_delete = 2131165575;
        public static final int confirm_forceupdate_cancel = 2131166403;
        public static final int confirm_forceupdate_install = 2131166404;
        public static final int confirm_install = 2131165576;
        public static final int confirm_install_hint = 2131165577;
        public static final int confirm_install_hint1 = 2131166405;
        public static final int confirm_selection = 2131166411;
        public static final int confirm_service_center_address = 2131166412;
        public static final int confirm_to_know = 2131165578;
        public static final int congrats_complete = 2131166413;
        public static final int contact_add_msg_title = 2131165579;
        public static final int contact_in_blacklist_tip = 2131165580;
        public static final int contact_limit = 2131165581;
        public static final int contact_list_title = 2131165582;
        public static final int contact_profile_title = 2131165583;
        public static final int contact_way = 2131165584;
        public static final int conversation_title = 2131165585;
        public static final int copy_message = 2131165586;
        public static final int coupon_detail_h5 = 2131166415;
        public static final int coupon_list_h5 = 2131166416;
        /**
         * cputime_switch and crashHandlerEnabled take 2131166417 and 2131166418, continuing from
         * coupon_list_h5 at 2131166416.
         */
        public static final int cputime_switch = 2131166417;
        public static final int crashHandlerEnabled = 2131166418;
        public static final int ctc_wap_url = 2131165237;
        public static final int cuntao_title_default = 2131166431;
        public static final int custom_progress_tip = 2131166432;
        public static final int custom_progress_title = 2131166433;
        public static final int daren_square_url = 2131165238;
        public static final int day = 2131165587;
        public static final int defalut_desc = 2131165588;
        public static final int default_account_name = 2131166434;
        public static final int delete = 2131165589;
        public static final int delete_all_dialogue = 2131165590;
        public static final int delete_conversation = 2131165591;
        public static final int delete_friend = 2131165592;
        public static final int delete_friend_fail = 2131165593;
        public static final int delete_message = 2131165594;
        public static final int delete_plugin = 2131165595;
        public static final int deliver_adress_url = 2131165239;
        public static final int desktop_shortcut = 2131166440;
        public static final int detail_h5_url = 2131165240;
        public static final int detail_qst_url = 2131165241;
        public static final int detail_stock_url = 2131165242;
        /**
         * The two dialog_ update fields hold 2131166542 and 2131166543 (0x54e, 0x54f).
         * dialog_verification_code_tip returns to 0x19c.
         */
        public static final int dialog_message_update_newversion = 2131166542;
        public static final int dialog_title_update_progress = 2131166543;
        public static final int dialog_verification_code_tip = 2131165596;
        public static final int dlg_loading = 2131166545;
        public static final int dlg_msg_update = 2131165597;
        public static final int dlg_msg_wait = 2131165598;
        public static final int dlg_title_wait = 2131165599;
        public static final int do_search = 2131165600;
        public static final int do_update_app = 2131165601;
        public static final int done = 2131165602;
        public static final int dont_has_address = 2131166547;
        public static final int downlaod_confirm = 2131165603;
        public static final int download_check = 2131165604;
        public static final int duanqu_video_url = 2131166549;
        public static final int dynamic_package_switch = 2131166550;
        /**
         * The ebook fields take 0x3b–0x3d, and edit_delivery_url 0x3e. This continues the low run
         * from detail_stock_url at 0x3a.
         */
        public static final int ebook_detail_keyword = 2131165243;
        public static final int ebook_index_url = 2131165244;
        public static final int ebook_reader_download_url = 2131165245;
        public static final int edit_delivery_url = 2131165246;
        /**
         * email (0x1a6) and email_for (0x1a7) come right before the javadoc'd email_full at 0x1a8.
         * The uppercase and other fields listed between them hold unrelated values.
         */
        public static final int email = 2131165606;
        public static final int email_for = 2131165607;
        /**
         * The two MIDDLEWARE_CONFIG_ fields take 0x409 and 0x40a. They are listed after email_for
         * rather than with the other uppercase names near the top.
         */
        public static final int MIDDLEWARE_CONFIG_PHENIX_DECODER = 2131166217;
        public static final int MIDDLEWARE_CONFIG_UIKIT_DECIDEURL = 2131166218;
        /**
         * Cancel is 2131166212 (0x404), distinct from cancel (0x17c). Java names are
         * case-sensitive, so these are two separate fields, and a caller must use the exact
         * spelling.
         */
        public static final int Cancel = 2131166212;
        public static final int CancelNow = 2131166213;
        public static final int DATA_ERROR = 2131166214;
        public static final int ATM_set = 2131165366;
        /**
         * Ensure is 2131166215 (0x407); the lowercase ensure below is a separate field at
         * 2131165615 (0x1af).
         */
        public static final int Ensure = 2131166215;
        /**
         * LoadUrlFromTms is 0x408 and NET_ERROR 0x40b. Together with Cancel, CancelNow,
         * DATA_ERROR, Ensure and the two MIDDLEWARE fields, they cover 0x404–0x40b.
         */
        public static final int LoadUrlFromTms = 2131166216;
        public static final int NET_ERROR = 2131166219;
        /**
         * about_us through add_attachemnt fill 0xd8–0xe2, between _atm_error_network (0xd7) and
         * add_contact_title (0xe3), although they are listed about 300 lines below both.
         */
        public static final int about_us = 2131165400;
        public static final int accept_add_rec_friend = 2131165401;
        public static final int account_bind = 2131165402;
        public static final int account_label_alipay = 2131166239;
        public static final int account_label_taobao = 2131166240;
        public static final int account_manager = 2131165403;
        public static final int account_manager_bind = 2131165404;
        public static final int account_manager_not_bind = 2131165405;
        public static final int account_profile_title = 2131165406;
        public static final int account_search_full = 2131165407;
        public static final int account_x_yrs = 2131165408;
        public static final int action_settings = 2131165409;
        public static final int add_attachemnt = 2131165410;
        /**
         * The six numbered address_ hint and title fields take 2131166245–2131166250 (0x425–0x42a)
         * in line order. The bind-error fields continue at 0x42b.
         */
        public static final int address_1_2_3_hint = 2131166245;
        public static final int address_1_2_3_title = 2131166246;
        public static final int address_4_hint = 2131166247;
        public static final int address_4_title = 2131166248;
        public static final int address_5_hint = 2131166249;
        public static final int address_5_title = 2131166250;
        /**
         * First of four blank finals that the static block sets to 0x42b–0x42e. A blank final must
         * be assigned exactly once there, so deleting its assignment or adding a second one fails
         * to compile.
         */
        public static final int address_bind_error_1;
        public static final int address_bind_error_2;
        public static final int address_bind_error_3;
        public static final int address_bind_error_4;
        /**
         * 2131166255 is 0x42f, the value after the blank address_bind_error_4. Blank and
         * initialized address_ fields alternate in the listing but form one unbroken run.
         */
        public static final int address_completed = 2131166255;
        public static final int address_error_tip;
        /**
         * address_input_title is 2131166257 (0x431). It sits between the blank address_error_tip
         * (0x430) and address_modify_station_address (0x432).
         */
        public static final int address_input_title = 2131166257;
        public static final int address_modify_station_address;
        public static final int address_no_more_tip;
        public static final int address_none_station;
        public static final int address_none_station_tip;
        public static final int address_save_success;
        public static final int address_scan_station_address;
        /**
         * 2131166265 is 0x439, one above the blank address_scan_station_address (0x438).
         * address_select_tip continues at 0x43a.
         */
        public static final int address_select_station = 2131166265;
        public static final int address_select_tip = 2131166266;
        /**
         * add_inquiry_quickreply and its title hold 0xe6 and 0xe7, the two values between
         * add_friends_message and add_into_black_list.
         */
        public static final int add_inquiry_quickreply = 2131165414;
        public static final int add_inquiry_quickreply_title = 2131165415;
        /**
         * Id of the string resource empty_tip_default
         */
        public static final int empty_tip_default = 2131166551;
        /**
         * Id of the string resource email_full
         */
        public static final int email_full = 2131165608;
        /**
         * Id of the string resource end_time
         */
        public static final int end_time = 2131165609;
        /**
         * Id of the string resource enquiry
         */
        public static final int enquiry = 2131165610;
        /**
         * Id of the string resource enquiry_assistant
         */
        public static final int enquiry_assistant = 2131165611;
        /**
         * Id of the string resource enquiry_detail
         */
        public static final int enquiry_detail = 2131165612;
        /**
         * Id of the string resource enquiry_history
         */
        public static final int enquiry_history = 2131165613;
        /**
         * Id of the string resource enquiry_reply
         */
        public static final int enquiry_reply = 2131165614;
        /**
         * Id of the string resource ensure
         */
        public static final int ensure = 2131165615;
        /**
         * Id of the string resource enter_address
         */
        public static final int enter_address = 2131166555;
        /**
         * Id of the string resource enter_auth_code_error
         */
        public static final int enter_auth_code_error = 2131165616;
        /**
         * Id of the string resource enter_doornum
         */
        public static final int enter_doornum = 2131166556;
        /**
         * Id of the string resource enter_main
         */
        public static final int enter_main = 2131165617;
        /**
         * Id of the string resource enter_name
         */
        public static final int enter_name = 2131166557;
        /**
         * Id of the string resource enter_phone
         */
        public static final int enter_phone = 2131166558;
        /**
         * Id of the string resource enter_province_city
         */
        public static final int enter_province_city = 2131166559;
        /**
         * Id of the string resource enter_town_country
         */
        public static final int enter_town_country = 2131166561;
        /**
         * Id of the string resource env_switch
         */
        public static final int env_switch = 2131166563;
        /**
         * Id of the string resource error
         */
        public static final int error = 2131165618;
        /**
         * Id of the string resource error_network
         */
        public static final int error_network = 2131166564;
        /**
         * Id of the string resource error_camera_photo_too_large
         */
        public static final int error_camera_photo_too_large = 2131165619;
        /**
         * Id of the string resource error_file_been_deleted
         */
        public static final int error_file_been_deleted = 2131165620;
        /**
         * Id of the string resource error_img_exist_large_file
         */
        public static final int error_img_exist_large_file = 2131165621;
        /**
         * Id of the string resource error_img_failed_compress
         */
        public static final int error_img_failed_compress = 2131165622;
        /**
         * Id of the string resource error_img_size_large_but_can_compress
         */
        public static final int error_img_size_large_but_can_compress = 2131165623;
        /**
         * Id of the string resource error_img_size_too_large
         */
        public static final int error_img_size_too_large = 2131165624;
        /**
         * Id of the string resource error_img_too_many
         */
        public static final int error_img_too_many = 2131165625;
        /**
         * Id of the string resource error_img_unsupport_type
         */
        public static final int error_img_unsupport_type = 2131165626;
        /**
         * Id of the string resource error_input_blank
         */
        public static final int error_input_blank = 2131165627;
        /**
         * Id of the string resource error_input_login
         */
        public static final int error_input_login = 2131165628;
        /**
         * Id of the string resource error_no_camera_app
         */
        public static final int error_no_camera_app = 2131165629;
        /**
         * Id of the string resource error_no_sdcard
         */
        public static final int error_no_sdcard = 2131165630;
        /**
         * Id of the string resource error_refresh_token
         */
        public static final int error_refresh_token = 2131165631;
        /**
         * Id of the string resource error_size_too_large
         */
        public static final int error_size_too_large = 2131165632;
        /**
         * Id of the string resource error_talking_to_self
         */
        public static final int error_talking_to_self = 2131165633;
        /**
         * Id of the string resource error_too_many_files
         */
        public static final int error_too_many_files = 2131165634;
        /**
         * Id of the string resource error_unsupport_type
         */
        public static final int error_unsupport_type = 2131165635;
        /**
         * Id of the string resource eticket_detail_url
         */
        public static final int eticket_detail_url = 2131165247;
        /**
         * Id of the string resource eticket_pay_url
         */
        public static final int eticket_pay_url = 2131165248;
        /**
         * Id of the string resource eticket_secpay_url
         */
        public static final int eticket_secpay_url = 2131165249;
        /**
         * Id of the string resource event
         */
        public static final int event = 2131165636;
        /**
         * Id of the string resource exception_network
         */
        public static final int exception_network = 2131166565;
        /**
         * Id of the string resource exception_system_internal
         */
        public static final int exception_system_internal = 2131166566;
        /**
         * Id of the string resource exit
         */
        public static final int exit = 2131165637;
        /**
         * Id of the string resource exit_content
         */
        public static final int exit_content = 2131165638;
        /**
         * Id of the string resource exit_title
         */
        public static final int exit_title = 2131165639;
        /**
         * Id of the string resource fastreply_add
         */
        public static final int fastreply_add = 2131165640;
        /**
         * Id of the string resource fastreply_confirm
         */
        public static final int fastreply_confirm = 2131165641;
        /**
         * Id of the string resource fastreply_default1
         */
        public static final int fastreply_default1 = 2131165642;
        /**
         * Id of the string resource fastreply_default2
         */
        public static final int fastreply_default2 = 2131165643;
        /**
         * Id of the string resource fastreply_default3
         */
        public static final int fastreply_default3 = 2131165644;
        /**
         * Id of the string resource fastreply_delete
         */
        public static final int fastreply_delete = 2131165645;
        /**
         * Id of the string resource fastreply_edit
         */
        public static final int fastreply_edit = 2131165646;
        /**
         * Id of the string resource fastreply_edit_title
         */
        public static final int fastreply_edit_title = 2131165647;
        /**
         * Id of the string resource fastreply_empty
         */
        public static final int fastreply_empty = 2131165648;
        /**
         * Id of the string resource fastreply_full
         */
        public static final int fastreply_full = 2131165649;
        /**
         * Id of the string resource fastreply_too_long
         */
        public static final int fastreply_too_long = 2131165650;
        /**
         * Id of the string resource fax
         */
        public static final int fax = 2131165651;
        /**
         * Id of the string resource fax_full
         */
        public static final int fax_full = 2131165652;
        /**
         * Id of the string resource feedback
         */
        public static final int feedback = 2131165653;
        /**
         * Id of the string resource feedback_alarm
         */
        public static final int feedback_alarm = 2131165654;
        /**
         * Id of the string resource feedback_choose
         */
        public static final int feedback_choose = 2131165655;
        /**
         * Id of the string resource feedback_info
         */
        public static final int feedback_info = 2131165656;
        /**
         * Id of the string resource feedback_issue_advise
         */
        public static final int feedback_issue_advise = 2131165657;
        /**
         * Id of the string resource feedback_ok
         */
        public static final int feedback_ok = 2131165658;
        /**
         * Id of the string resource feedback_sumbit
         */
        public static final int feedback_sumbit = 2131165659;
        /**
         * Id of the string resource feedback_type
         */
        public static final int feedback_type = 2131165660;
        /**
         * Id of the string resource feedback_type_alarm
         */
        public static final int feedback_type_alarm = 2131165661;
        /**
         * Id of the string resource feedback_type_other
         */
        public static final int feedback_type_other = 2131165662;
        /**
         * Id of the string resource forget_password
         */
        public static final int forget_password = 2131165663;
        /**
         * Id of the string resource forget_pattern
         */
        public static final int forget_pattern = 2131165664;
        /**
         * Id of the string resource friend_accept_info
         */
        public static final int friend_accept_info = 2131165665;
        /**
         * Id of the string resource friend_add_info
         */
        public static final int friend_add_info = 2131165666;
        /**
         * Id of the string resource friend_add_need_answer
         */
        public static final int friend_add_need_answer = 2131165667;
        /**
         * Id of the string resource friend_verify_info
         */
        public static final int friend_verify_info = 2131165668;
        /**
         * Id of the string resource friends_add_verify_hint
         */
        public static final int friends_add_verify_hint = 2131165669;
        /**
         * Id of the string resource gamecenter_banner
         */
        public static final int gamecenter_banner = 2131166585;
        /**
         * Id of the string resource gamecenter_ggk
         */
        public static final int gamecenter_ggk = 2131166587;
        /**
         * Id of the string resource get_account_error
         */
        public static final int get_account_error = 2131165670;
        /**
         * Id of the string resource go_main_page
         */
        public static final int go_main_page = 2131166591;
        /**
         * Id of the string resource goldcoin_vip_birthday
         */
        public static final int goldcoin_vip_birthday = 2131165250;
        /**
         * Id of the string resource goldcoin_vip_equity
         */
        public static final int goldcoin_vip_equity = 2131165251;
        /**
         * Id of the string resource goldcoin_vip_erweima
         */
        public static final int goldcoin_vip_erweima = 2131165252;
        /**
         * Id of the string resource goldcoin_vip_exchange
         */
        public static final int goldcoin_vip_exchange = 2131165253;
        /**
         * Id of the string resource goldcoin_vip_index2
         */
        public static final int goldcoin_vip_index2 = 2131165254;
        /**
         * Id of the string resource goldcoin_vip_list
         */
        public static final int goldcoin_vip_list = 2131165255;
        /**
         * Id of the string resource goldcoin_vip_memberCard
         */
        public static final int goldcoin_vip_memberCard = 2131165256;
        /**
         * Id of the string resource goldcoin_vip_ttsy
         */
        public static final int goldcoin_vip_ttsy = 2131165257;
        /**
         * Id of the string resource goldcoin_vip_tuikuan
         */
        public static final int goldcoin_vip_tuikuan = 2131165258;
        /**
         * Id of the string resource gray_feedback
         */
        public static final int gray_feedback = 2131166594;
        /**
         * Id of the string resource guaguaka_url_keyword
         */
        public static final int guaguaka_url_keyword = 2131165259;
        /**
         * Id of the string resource has_add_to_friend
         */
        public static final int has_add_to_friend = 2131165671;
        /**
         * Id of the string resource has_ignore
         */
        public static final int has_ignore = 2131165672;
        /**
         * Id of the string resource have_unread_msg
         */
        public static final int have_unread_msg = 2131165673;
        /**
         * Id of the string resource hello_world
         */
        public static final int hello_world = 2131165674;
        /**
         * Id of the string resource help
         */
        public static final int help = 2131166599;
        /**
         * Id of the string resource hide
         */
        public static final int hide = 2131165675;
        /**
         * Id of the string resource hide_barcodesech
         */
        public static final int hide_barcodesech = 2131166601;
        /**
         * Id of the string resource hide_soundsech
         */
        public static final int hide_soundsech = 2131166602;
        /**
         * Id of the string resource homepage_preview_switch
         */
        public static final int homepage_preview_switch = 2131166608;
        /**
         * Id of the string resource host_X_we_app_jae_m_taobao_com
         */
        public static final int host_X_we_app_jae_m_taobao_com = 2131165260;
        /**
         * Id of the string resource host_a_m_taobao_com
         */
        public static final int host_a_m_taobao_com = 2131165261;
        /**
         * Id of the string resource host_a_m_tmall_com
         */
        public static final int host_a_m_tmall_com = 2131165262;
        /**
         * Id of the string resource host_api_s_m_taobao_com
         */
        public static final int host_api_s_m_taobao_com = 2131165263;
        /**
         * Id of the string resource host_atlas_m_taobao_com
         */
        public static final int host_atlas_m_taobao_com = 2131165264;
        /**
         * Id of the string resource host_bendi_m_taobao_com
         */
        public static final int host_bendi_m_taobao_com = 2131165265;
        /**
         * Id of the string resource host_d_m_taobao_com
         */
        public static final int host_d_m_taobao_com = 2131165266;
        /**
         * Id of the string resource host_fav_m_taobao_com
         */
        public static final int host_fav_m_taobao_com = 2131165267;
        /**
         * Id of the string resource host_h5_m_taobao_com
         */
        public static final int host_h5_m_taobao_com = 2131165268;
        /**
         * Id of the string resource host_im_m_taobao_com
         */
        public static final int host_im_m_taobao_com = 2131165269;
        /**
         * Id of the string resource host_ju_m_taobao_com
         */
        public static final int host_ju_m_taobao_com = 2131165270;
        /**
         * Id of the string resource host_login_m_taobao_com
         */
        public static final int host_login_m_taobao_com = 2131165363;
        /**
         * Id of the string resource host_m_taobao_com
         */
        public static final int host_m_taobao_com = 2131165271;
        /**
         * Id of the string resource host_my_m_taobao_com
         */
        public static final int host_my_m_taobao_com = 2131165272;
        /**
         * Id of the string resource host_q_m_taobao_com
         */
        public static final int host_q_m_taobao_com = 2131165273;
        /**
         * Id of the string resource host_s_m_taobao_com
         */
        public static final int host_s_m_taobao_com = 2131165274;
        /**
         * Id of the string resource host_shop_m_taobao_com
         */
        public static final int host_shop_m_taobao_com = 2131165275;
        /**
         * Id of the string resource host_tm_m_taobao_com
         */
        public static final int host_tm_m_taobao_com = 2131165276;
        /**
         * Id of the string resource host_u_m_taobao_com
         */
        public static final int host_u_m_taobao_com = 2131165277;
        /**
         * Id of the string resource huawei_traffic_prompt
         */
        public static final int huawei_traffic_prompt = 2131166609;
        /**
         * Id of the string resource ignore_add_friend
         */
        public static final int ignore_add_friend = 2131165676;
        /**
         * Id of the string resource ignore_update
         */
        public static final int ignore_update = 2131165677;
        /**
         * Id of the string resource ignore_webview_backward
         */
        public static final int ignore_webview_backward = 2131166610;
        /**
         * Id of the string resource image_upload_url
         */
        public static final int image_upload_url = 2131165364;
        /**
         * Id of the string resource img_folder_num
         */
        public static final int img_folder_num = 2131165678;
        /**
         * Id of the string resource img_save_fail
         */
        public static final int img_save_fail = 2131165679;
        /**
         * Id of the string resource img_save_success
         */
        public static final int img_save_success = 2131165680;
        /**
         * Id of the string resource img_save_success_to_sdcard
         */
        public static final int img_save_success_to_sdcard = 2131166612;
        /**
         * Id of the string resource inbox
         */
        public static final int inbox = 2131165681;
        /**
         * Id of the string resource information
         */
        public static final int information = 2131165682;
        /**
         * Id of the string resource information_account_add_tip
         */
        public static final int information_account_add_tip = 2131165683;
        /**
         * Id of the string resource information_detail
         */
        public static final int information_detail = 2131165684;
        /**
         * Id of the string resource information_read_all
         */
        public static final int information_read_all = 2131165685;
        /**
         * Id of the string resource information_subscribe
         */
        public static final int information_subscribe = 2131165686;
        /**
         * Id of the string resource information_unsubscribe
         */
        public static final int information_unsubscribe = 2131165687;
        /**
         * Id of the string resource information_unsubscribe_account
         */
        public static final int information_unsubscribe_account = 2131165688;
        /**
         * Id of the string resource input_password
         */
        public static final int input_password = 2131165689;
        /**
         * Id of the string resource input_password_again
         */
        public static final int input_password_again = 2131165690;
        /**
         * Id of the string resource input_password_error
         */
        public static final int input_password_error = 2131165691;
        /**
         * Id of the string resource input_password_error_count
         */
        public static final int input_password_error_count = 2131165692;
        /**
         * Id of the string resource inquery_rfq_24hours
         */
        public static final int inquery_rfq_24hours = 2131165693;
        /**
         * Id of the string resource inquiry_desc
         */
        public static final int inquiry_desc = 2131165694;
        /**
         * Id of the string resource inquiry_detail_tay
         */
        public static final int inquiry_detail_tay = 2131165695;
        /**
         * Id of the string resource inquiry_hidden
         */
        public static final int inquiry_hidden = 2131165696;
        /**
         * Id of the string resource inquiry_product_info
         */
        public static final int inquiry_product_info = 2131165697;
        /**
         * Id of the string resource inquiry_quick_reply1
         */
        public static final int inquiry_quick_reply1 = 2131165698;
        /**
         * Id of the string resource inquiry_quick_reply2
         */
        public static final int inquiry_quick_reply2 = 2131165699;
        /**
         * Id of the string resource inquiry_quick_reply3
         */
        public static final int inquiry_quick_reply3 = 2131165700;
        /**
         * Id of the string resource insert_sdcard
         */
        public static final int insert_sdcard = 2131165701;
        /**
         * Id of the string resource install
         */
        public static final int install = 2131166614;
        /**
         * Id of the string resource install_plugin
         */
        public static final int install_plugin = 2131165702;
        /**
         * Id of the string resource instruction_on_coupon_1
         */
        public static final int instruction_on_coupon_1 = 2131166615;
        /**
         * Id of the string resource instruction_on_coupon_2
         */
        public static final int instruction_on_coupon_2 = 2131166616;
        /**
         * Id of the string resource instruction_on_coupon_3
         */
        public static final int instruction_on_coupon_3 = 2131166617;
        /**
         * Id of the string resource instruction_on_coupon_4
         */
        public static final int instruction_on_coupon_4 = 2131166618;
        /**
         * Id of the string resource instruction_on_coupon_title
         */
        public static final int instruction_on_coupon_title = 2131166619;
        /**
         * Id of the string resource isAlertAvailableSizeDialog
         */
        public static final int isAlertAvailableSizeDialog = 2131166620;
        /**
         * Id of the string resource isFlashlightSupported
         */
        public static final int isFlashlightSupported = 2131166621;
        /**
         * Id of the string resource isFourSquareSensor
         */
        public static final int isFourSquareSensor = 2131166622;
        /**
         * Id of the string resource isKillProcessOnExit
         */
        public static final int isKillProcessOnExit = 2131166623;
        /**
         * Id of the string resource isLotterySupported
         */
        public static final int isLotterySupported = 2131166624;
        /**
         * Id of the string resource isMiniPackage
         */
        public static final int isMiniPackage = 2131166625;
        /**
         * Id of the string resource isMotoDevice
         */
        public static final int isMotoDevice = 2131166626;
        /**
         * Id of the string resource isNeedFeatureGuide
         */
        public static final int isNeedFeatureGuide = 2131166627;
        /**
         * Id of the string resource isNormalDialogStyle
         */
        public static final int isNormalDialogStyle = 2131166628;
        /**
         * Id of the string resource isWWMessageServiceEnabled
         */
        public static final int isWWMessageServiceEnabled = 2131166629;
        /**
         * Id of the string resource isprintlog
         */
        public static final int isprintlog = 2131166630;
        /**
         * Id of the string resource item_detail_tmall_url_short
         */
        public static final int item_detail_tmall_url_short = 2131165278;
        /**
         * Id of the string resource item_detail_url
         */
        public static final int item_detail_url = 2131165279;
        /**
         * Id of the string resource item_detail_url_favorite
         */
        public static final int item_detail_url_favorite = 2131165280;
        /**
         * Id of the string resource item_detail_url_short
         */
        public static final int item_detail_url_short = 2131165281;
        /**
         * Id of the string resource item_imgdetail_url
         */
        public static final int item_imgdetail_url = 2131165282;
        /**
         * Id of the string resource keep_online
         */
        public static final int keep_online = 2131165705;
        /**
         * Id of the string resource key_search_list_url
         */
        public static final int key_search_list_url = 2131165283;
        /**
         * Id of the string resource kick_off_by_sys
         */
        public static final int kick_off_by_sys = 2131165706;
        /**
         * Id of the string resource label_compress
         */
        public static final int label_compress = 2131165707;
        /**
         * Id of the string resource label_origin
         */
        public static final int label_origin = 2131165708;
        /**
         * Id of the string resource last_step
         */
        public static final int last_step = 2131166639;
        /**
         * Id of the string resource leave
         */
        public static final int leave = 2131165709;
        /**
         * Id of the string resource license
         */
        public static final int license = 2131165710;
        /**
         * Id of the string resource limit_btn_refresh
         */
        public static final int limit_btn_refresh = 2131166641;
        /**
         * Id of the string resource limit_disable
         */
        public static final int limit_disable = 2131166642;
        /**
         * Id of the string resource limit_enable
         */
        public static final int limit_enable = 2131166643;
        /**
         * Id of the string resource limit_refresh_tips
         */
        public static final int limit_refresh_tips = 2131166644;
        /**
         * Id of the string resource limit_refreshing
         */
        public static final int limit_refreshing = 2131166645;
        /**
         * Id of the string resource limit_tips
         */
        public static final int limit_tips = 2131166646;
        /**
         * Id of the string resource list_categroy_url
         */
        public static final int list_categroy_url = 2131165284;
        /**
         * Id of the string resource load_more_list_no_update
         */
        public static final int load_more_list_no_update = 2131165711;
        /**
         * Id of the string resource load_more_list_recent_update
         */
        public static final int load_more_list_recent_update = 2131165712;
        /**
         * Id of the string resource loading_data
         */
        public static final int loading_data = 2131165713;
        /**
         * Id of the string resource loading_data_error
         */
        public static final int loading_data_error = 2131165714;
        /**
         * Id of the string resource loading_finish
         */
        public static final int loading_finish = 2131165715;
        /**
         * Id of the string resource loc_info_one
         */
        public static final int loc_info_one;
        /**
         * Id of the string resource locate_failed
         */
        public static final int locate_failed = 2131166648;
        /**
         * Id of the string resource locate_failed_tip
         */
        public static final int locate_failed_tip = 2131166649;
        /**
         * Id of the string resource locating
         */
        public static final int locating = 2131166650;
        /**
         * Id of the string resource login
         */
        public static final int login = 2131165716;
        /**
         * Id of the string resource loginDays90
         */
        public static final int loginDays90 = 2131165717;
        /**
         * Id of the string resource login_other_account
         */
        public static final int login_other_account = 2131165718;
        /**
         * Id of the string resource login_timeout
         */
        public static final int login_timeout = 2131165719;
        /**
         * Id of the string resource login_with_atm
         */
        public static final int login_with_atm = 2131165720;
        /**
         * Id of the string resource loginurl
         */
        public static final int loginurl = 2131165285;
        /**
         * Id of the string resource logistic_evaluation_url
         */
        public static final int logistic_evaluation_url = 2131165286;
        /**
         * Id of the string resource logout
         */
        public static final int logout = 2131165721;
        /**
         * Id of the string resource logout_content
         */
        public static final int logout_content = 2131165722;
        /**
         * Id of the string resource lottery_url
         */
        public static final int lottery_url = 2131165287;
        /**
         * Id of the string resource mail_accept
         */
        public static final int mail_accept = 2131165723;
        /**
         * Id of the string resource mail_account_create_success
         */
        public static final int mail_account_create_success = 2131165724;
        /**
         * Id of the string resource mail_account_name_content
         */
        public static final int mail_account_name_content = 2131165725;
        /**
         * Id of the string resource mail_account_name_duplicate
         */
        public static final int mail_account_name_duplicate = 2131165726;
        /**
         * Id of the string resource mail_account_name_format
         */
        public static final int mail_account_name_format = 2131165727;
        /**
         * Id of the string resource mail_account_name_hint
         */
        public static final int mail_account_name_hint = 2131165728;
        /**
         * Id of the string resource mail_account_name_no_hint
         */
        public static final int mail_account_name_no_hint = 2131165729;
        /**
         * Id of the string resource mail_account_name_suf_pre_format
         */
        public static final int mail_account_name_suf_pre_format = 2131165730;
        /**
         * Id of the string resource mail_add_contact
         */
        public static final int mail_add_contact = 2131165731;
        /**
         * Id of the string resource mail_address
         */
        public static final int mail_address = 2131165732;
        /**
         * Id of the string resource mail_address_domain
         */
        public static final int mail_address_domain = 2131165733;
        /**
         * Id of the string resource mail_address_full
         */
        public static final int mail_address_full = 2131165734;
        /**
         * Id of the string resource mail_address_hint
         */
        public static final int mail_address_hint = 2131165735;
        /**
         * Id of the string resource mail_address_name
         */
        public static final int mail_address_name = 2131165736;
        /**
         * Id of the string resource mail_address_title
         */
        public static final int mail_address_title = 2131165737;
        /**
         * Id of the string resource mail_company_hint
         */
        public static final int mail_company_hint = 2131165738;
        /**
         * Id of the string resource mail_company_name
         */
        public static final int mail_company_name = 2131165739;
        /**
         * Id of the string resource mail_company_name_hint
         */
        public static final int mail_company_name_hint = 2131165740;
        /**
         * Id of the string resource mail_create
         */
        public static final int mail_create = 2131165741;
        /**
         * Id of the string resource mail_create_account
         */
        public static final int mail_create_account = 2131165742;
        /**
         * Id of the string resource mail_delete
         */
        public static final int mail_delete = 2131165743;
        /**
         * Id of the string resource mail_delete_success
         */
        public static final int mail_delete_success = 2131165744;
        /**
         * Id of the string resource mail_domain_hint
         */
        public static final int mail_domain_hint = 2131165745;
        /**
         * Id of the string resource mail_domain_name
         */
        public static final int mail_domain_name = 2131165746;
        /**
         * Id of the string resource mail_domain_name_content
         */
        public static final int mail_domain_name_content = 2131165747;
        /**
         * Id of the string resource mail_domain_name_duplicate
         */
        public static final int mail_domain_name_duplicate = 2131165748;
        /**
         * Id of the string resource mail_domain_name_format
         */
        public static final int mail_domain_name_format = 2131165749;
        /**
         * Id of the string resource mail_domain_name_hint
         */
        public static final int mail_domain_name_hint = 2131165750;
        /**
         * Id of the string resource mail_domain_name_limit
         */
        public static final int mail_domain_name_limit = 2131165751;
        /**
         * Id of the string resource mail_domain_name_suf_pre_format
         */
        public static final int mail_domain_name_suf_pre_format = 2131165752;
        /**
         * Id of the string resource mail_enter
         */
        public static final int mail_enter = 2131165753;
        /**
         * Id of the string resource mail_invite
         */
        public static final int mail_invite = 2131165754;
        /**
         * Id of the string resource mail_invite_by_contact
         */
        public static final int mail_invite_by_contact = 2131165755;
        /**
         * Id of the string resource mail_invite_by_edit
         */
        public static final int mail_invite_by_edit = 2131165756;
        /**
         * Id of the string resource mail_invite_by_phone
         */
        public static final int mail_invite_by_phone = 2131165757;
        /**
         * Id of the string resource mail_invite_choose_one
         */
        public static final int mail_invite_choose_one = 2131165758;
        /**
         * Id of the string resource mail_invite_info
         */
        public static final int mail_invite_info = 2131165759;
        /**
         * Id of the string resource mail_invite_sms
         */
        public static final int mail_invite_sms = 2131165760;
        /**
         * Id of the string resource mail_invite_success
         */
        public static final int mail_invite_success = 2131165761;
        /**
         * Id of the string resource mail_invite_teammate
         */
        public static final int mail_invite_teammate = 2131165762;
        /**
         * Id of the string resource mail_invite_teammate_by_phone
         */
        public static final int mail_invite_teammate_by_phone = 2131165763;
        /**
         * Id of the string resource mail_join
         */
        public static final int mail_join = 2131165764;
        /**
         * Id of the string resource mail_join_account
         */
        public static final int mail_join_account = 2131165765;
        /**
         * Id of the string resource mail_license
         */
        public static final int mail_license = 2131165766;
        /**
         * Id of the string resource mail_not_a_mobile_number
         */
        public static final int mail_not_a_mobile_number = 2131165767;
        /**
         * Id of the string resource mail_not_join_account
         */
        public static final int mail_not_join_account = 2131165768;
        /**
         * Id of the string resource mail_phone
         */
        public static final int mail_phone = 2131165769;
        /**
         * Id of the string resource mail_phone_confirm
         */
        public static final int mail_phone_confirm = 2131165770;
        /**
         * Id of the string resource mail_phone_error
         */
        public static final int mail_phone_error = 2131165771;
        /**
         * Id of the string resource mail_send_invite
         */
        public static final int mail_send_invite = 2131165772;
        /**
         * Id of the string resource mail_send_sms
         */
        public static final int mail_send_sms = 2131165773;
        /**
         * Id of the string resource mail_set_account
         */
        public static final int mail_set_account = 2131165774;
        /**
         * Id of the string resource main_account_type
         */
        public static final int main_account_type = 2131166656;
        /**
         * Id of the string resource main_shortcut
         */
        public static final int main_shortcut = 2131165775;
        /**
         * Id of the string resource media_upload_file_url
         */
        public static final int media_upload_file_url = 2131166659;
        /**
         * Id of the string resource menu_from_camera
         */
        public static final int menu_from_camera = 2131165776;
        /**
         * Id of the string resource menu_from_files
         */
        public static final int menu_from_files = 2131165777;
        /**
         * Id of the string resource menu_from_images
         */
        public static final int menu_from_images = 2131165778;
        /**
         * Id of the string resource message
         */
        public static final int message = 2131165779;
        /**
         * Id of the string resource message_center
         */
        public static final int message_center = 2131165780;
        /**
         * Id of the string resource mobile_to
         */
        public static final int mobile_to = 2131166703;
        /**
         * Id of the string resource modify
         */
        public static final int modify = 2131165819;
        /**
         * Id of the string resource modify_inquiry_quickreply
         */
        public static final int modify_inquiry_quickreply = 2131165820;
        /**
         * Id of the string resource more
         */
        public static final int more = 2131166710;
        /**
         * Id of the string resource more_option
         */
        public static final int more_option = 2131165821;
        /**
         * Id of the string resource move_to
         */
        public static final int move_to = 2131165822;
        /**
         * Id of the string resource msg_cannot_empty
         */
        public static final int msg_cannot_empty = 2131165823;
        /**
         * Id of the string resource msg_delete_attachment
         */
        public static final int msg_delete_attachment = 2131165824;
        /**
         * Id of the string resource msg_failed_send
         */
        public static final int msg_failed_send = 2131165825;
        /**
         * Id of the string resource msg_failed_submit
         */
        public static final int msg_failed_submit = 2131165826;
        /**
         * Id of the string resource msg_leave_page
         */
        public static final int msg_leave_page = 2131165827;
        /**
         * Id of the string resource msg_network_tip
         */
        public static final int msg_network_tip = 2131165828;
        /**
         * Id of the string resource msg_progress_send
         */
        public static final int msg_progress_send = 2131165829;
        /**
         * Id of the string resource msoft_url
         */
        public static final int msoft_url = 2131165288;
        /**
         * Id of the string resource mtaobao_index_url
         */
        public static final int mtaobao_index_url = 2131165289;
        /**
         * Id of the string resource mtop_api_host
         */
        public static final int mtop_api_host = 2131165290;
        /**
         * Id of the string resource mtopsdkChangeCheckCode
         */
        public static final int mtopsdkChangeCheckCode = 2131166711;
        /**
         * Id of the string resource mtopsdkCheckCodeInputContentBlank
         */
        public static final int mtopsdkCheckCodeInputContentBlank = 2131166712;
        /**
         * Id of the string resource mtopsdkCheckCodeValidateFail
         */
        public static final int mtopsdkCheckCodeValidateFail = 2131166713;
        /**
         * Id of the string resource mtopsdkCheckCodeValidateSuccess
         */
        public static final int mtopsdkCheckCodeValidateSuccess = 2131166714;
        /**
         * Id of the string resource mtopsdkConfirmCheckCode
         */
        public static final int mtopsdkConfirmCheckCode = 2131166715;
        /**
         * Id of the string resource muppBuildId
         */
        public static final int muppBuildId = 2131166716;
        /**
         * Id of the string resource my_folders
         */
        public static final int my_folders = 2131165876;
        /**
         * Id of the string resource my_prefer_rfq
         */
        public static final int my_prefer_rfq = 2131165877;
        /**
         * Id of the string resource my_rfq
         */
        public static final int my_rfq = 2131165878;
        /**
         * Id of the string resource myfavorable_ggk_h5_url
         */
        public static final int myfavorable_ggk_h5_url = 2131165291;
        /**
         * Id of the string resource myfavorable_hb_h5_url
         */
        public static final int myfavorable_hb_h5_url = 2131165292;
        /**
         * Id of the string resource myfavorable_yhq_h5_url
         */
        public static final int myfavorable_yhq_h5_url = 2131165293;
        /**
         * Id of the string resource mymodify
         */
        public static final int mymodify = 2131166722;
        /**
         * Id of the string resource mytaobao_url
         */
        public static final int mytaobao_url = 2131165294;
        /**
         * Id of the string resource mytaobao_url_keyword
         */
        public static final int mytaobao_url_keyword = 2131165295;
        /**
         * Id of the string resource navigation_data_file
         */
        public static final int navigation_data_file = 2131166723;
        /**
         * Id of the string resource near_station_is
         */
        public static final int near_station_is;
        /**
         * Id of the string resource need_alarm
         */
        public static final int need_alarm = 2131165879;
        /**
         * Id of the string resource need_validate
         */
        public static final int need_validate = 2131165880;
        /**
         * Id of the string resource net_null_setting
         */
        public static final int net_null_setting = 2131165881;
        /**
         * Id of the string resource net_work_error
         */
        public static final int net_work_error = 2131166728;
        /**
         * Id of the string resource net_work_error_content
         */
        public static final int net_work_error_content = 2131166729;
        /**
         * Id of the string resource network_error
         */
        public static final int network_error = 2131166731;
        /**
         * Id of the string resource network_not_avaliable
         */
        public static final int network_not_avaliable = 2131165882;
        /**
         * Id of the string resource network_unavailable_and_check
         */
        public static final int network_unavailable_and_check = 2131165883;
        /**
         * Id of the string resource new_RFQ_message
         */
        public static final int new_RFQ_message = 2131165884;
        /**
         * Id of the string resource new_enquiry_message
         */
        public static final int new_enquiry_message = 2131165885;
        /**
         * Id of the string resource newest_version
         */
        public static final int newest_version = 2131165886;
        /**
         * Id of the string resource next
         */
        public static final int next = 2131165887;
        /**
         * Id of the string resource next_step
         */
        public static final int next_step = 2131166737;
        /**
         * Id of the string resource no
         */
        public static final int no = 2131165888;
        /**
         * Id of the string resource no_content
         */
        public static final int no_content = 2131165889;
        /**
         * Id of the string resource no_conversation
         */
        public static final int no_conversation = 2131165890;
        /**
         * Id of the string resource no_network
         */
        public static final int no_network = 2131165891;
        /**
         * Id of the string resource no_station
         */
        public static final int no_station;
        /**
         * Id of the string resource no_station_title
         */
        public static final int no_station_title;
        /**
         * Id of the string resource nodata
         */
        public static final int nodata = 2131165892;
        /**
         * Id of the string resource not_logon
         */
        public static final int not_logon = 2131165893;
        /**
         * Id of the string resource noti_message
         */
        public static final int noti_message = 2131165894;
        /**
         * Id of the string resource notice_errorupdate
         */
        public static final int notice_errorupdate = 2131166751;
        /**
         * Id of the string resource notice_externbrowser
         */
        public static final int notice_externbrowser = 2131166752;
        /**
         * Id of the string resource notice_noupdate
         */
        public static final int notice_noupdate = 2131166754;
        /**
         * Id of the string resource notice_undercapacity
         */
        public static final int notice_undercapacity = 2131166757;
        /**
         * Id of the string resource notice_unspport_cardbar_sacn
         */
        public static final int notice_unspport_cardbar_sacn = 2131166758;
        /**
         * Id of the string resource notice_update_app
         */
        public static final int notice_update_app = 2131166759;
        /**
         * Id of the string resource notice_update_checking
         */
        public static final int notice_update_checking = 2131166760;
        /**
         * Id of the string resource notice_update_err_io
         */
        public static final int notice_update_err_io = 2131166761;
        /**
         * Id of the string resource notice_update_err_md5
         */
        public static final int notice_update_err_md5 = 2131166762;
        /**
         * Id of the string resource notice_update_err_network
         */
        public static final int notice_update_err_network = 2131166763;
        /**
         * Id of the string resource notice_update_err_nonetwork
         */
        public static final int notice_update_err_nonetwork = 2131166764;
        /**
         * Id of the string resource notice_update_err_url
         */
        public static final int notice_update_err_url = 2131166765;
        /**
         * Id of the string resource notice_update_service_err
         */
        public static final int notice_update_service_err = 2131166766;
        /**
         * Id of the string resource notification
         */
        public static final int notification = 2131165895;
        /**
         * Id of the string resource ok
         */
        public static final int ok;
        /**
         * Id of the string resource offline
         */
        public static final int offline = 2131165896;
        /**
         * Id of the string resource online
         */
        public static final int online = 2131165897;
        /**
         * Id of the string resource online_alarm
         */
        public static final int online_alarm = 2131165898;
        /**
         * Id of the string resource oom_switch
         */
        public static final int oom_switch = 2131166768;
        /**
         * Id of the string resource only_sent_to_you
         */
        public static final int only_sent_to_you = 2131165899;
        /**
         * Id of the string resource open_tbreader_url
         */
        public static final int open_tbreader_url = 2131165296;
        /**
         * Id of the string resource order_detail_url
         */
        public static final int order_detail_url = 2131165297;
        /**
         * Id of the string resource order_url_keyword
         */
        public static final int order_url_keyword = 2131165298;
        /**
         * Id of the string resource orderbaseurl
         */
        public static final int orderbaseurl = 2131165299;
        /**
         * Id of the string resource orderdetailurl
         */
        public static final int orderdetailurl = 2131165300;
        /**
         * Id of the string resource packageTag
         */
        public static final int packageTag = 2131166810;
        /**
         * Id of the string resource packageTime
         */
        public static final int packageTime = 2131166811;
        /**
         * Id of the string resource package_type
         */
        public static final int package_type = 2131166812;
        /**
         * Id of the string resource password_close_success
         */
        public static final int password_close_success = 2131165900;
        /**
         * Id of the string resource password_hint
         */
        public static final int password_hint = 2131165901;
        /**
         * Id of the string resource password_manage
         */
        public static final int password_manage = 2131165902;
        /**
         * Id of the string resource password_release
         */
        public static final int password_release = 2131165903;
        /**
         * Id of the string resource password_reset
         */
        public static final int password_reset = 2131165904;
        /**
         * Id of the string resource password_set_success
         */
        public static final int password_set_success = 2131165905;
        /**
         * Id of the string resource password_setting
         */
        public static final int password_setting = 2131165906;
        /**
         * Id of the string resource password_too_short
         */
        public static final int password_too_short = 2131165907;
        /**
         * Id of the string resource permission_group_alipay_account
         */
        public static final int permission_group_alipay_account = 2131166817;
        /**
         * Id of the string resource permission_group_alipay_account_desc
         */
        public static final int permission_group_alipay_account_desc = 2131166818;
        /**
         * Id of the string resource permission_group_taobao_account
         */
        public static final int permission_group_taobao_account = 2131166819;
        /**
         * Id of the string resource permission_group_taobao_account_desc
         */
        public static final int permission_group_taobao_account_desc = 2131166820;
        /**
         * Id of the string resource permission_update_alipay_account_credentials
         */
        public static final int permission_update_alipay_account_credentials = 2131166821;
        /**
         * Id of the string resource permission_update_alipay_account_credentials_desc
         */
        public static final int permission_update_alipay_account_credentials_desc = 2131166822;
        /**
         * Id of the string resource permission_update_taobao_account_credentials
         */
        public static final int permission_update_taobao_account_credentials = 2131166823;
        /**
         * Id of the string resource permission_update_taobao_account_credentials_desc
         */
        public static final int permission_update_taobao_account_credentials_desc = 2131166824;
        /**
         * Id of the string resource permission_use_alipay_account_credentials
         */
        public static final int permission_use_alipay_account_credentials = 2131166825;
        /**
         * Id of the string resource permission_use_alipay_account_credentials_desc
         */
        public static final int permission_use_alipay_account_credentials_desc = 2131166826;
        /**
         * Id of the string resource permission_use_taobao_account_credentials
         */
        public static final int permission_use_taobao_account_credentials = 2131166827;
        /**
         * Id of the string resource permission_use_taobao_account_credentials_desc
         */
        public static final int permission_use_taobao_account_credentials_desc = 2131166828;
        /**
         * Id of the string resource person
         */
        public static final int person = 2131165908;
        /**
         * Id of the string resource person_name
         */
        public static final int person_name = 2131166829;
        /**
         * Id of the string resource person_phone
         */
        public static final int person_phone = 2131166830;
        /**
         * Id of the string resource phone
         */
        public static final int phone = 2131165909;
        /**
         * Id of the string resource phone_full
         */
        public static final int phone_full = 2131165910;
        /**
         * Id of the string resource photo
         */
        public static final int photo = 2131166834;
        /**
         * Id of the string resource pic_preview_title
         */
        public static final int pic_preview_title = 2131165911;
        /**
         * Id of the string resource pic_save
         */
        public static final int pic_save = 2131165912;
        /**
         * Id of the string resource pic_view_title
         */
        public static final int pic_view_title = 2131165913;
        /**
         * Id of the string resource picbase_url
         */
        public static final int picbase_url = 2131165301;
        /**
         * Id of the string resource place_top
         */
        public static final int place_top = 2131165914;
        /**
         * Id of the string resource play_video_network_tip_details
         */
        public static final int play_video_network_tip_details = 2131165915;
        /**
         * Id of the string resource play_video_network_tip_title
         */
        public static final int play_video_network_tip_title = 2131165916;
        /**
         * Id of the string resource play_video_play
         */
        public static final int play_video_play = 2131165917;
        /**
         * Id of the string resource play_video_stop
         */
        public static final int play_video_stop = 2131165918;
        /**
         * Id of the string resource please_enter_atm_auth_token
         */
        public static final int please_enter_atm_auth_token = 2131165919;
        /**
         * Id of the string resource please_enter_atm_pwd
         */
        public static final int please_enter_atm_pwd = 2131165920;
        /**
         * Id of the string resource please_enter_auth_code
         */
        public static final int please_enter_auth_code = 2131165921;
        /**
         * Id of the string resource please_enter_pwd
         */
        public static final int please_enter_pwd = 2131165922;
        /**
         * Id of the string resource please_press_login
         */
        public static final int please_press_login = 2131165923;
        /**
         * Id of the string resource please_relogin
         */
        public static final int please_relogin = 2131165924;
        /**
         * Id of the string resource please_relogin_again
         */
        public static final int please_relogin_again = 2131165925;
        /**
         * Id of the string resource please_wait
         */
        public static final int please_wait = 2131165926;
        /**
         * Id of the string resource plugin
         */
        public static final int plugin = 2131165927;
        /**
         * Id of the string resource plugin_add
         */
        public static final int plugin_add = 2131165928;
        /**
         * Id of the string resource plugin_binding_alike
         */
        public static final int plugin_binding_alike = 2131165929;
        /**
         * Id of the string resource plugin_binding_go
         */
        public static final int plugin_binding_go = 2131165930;
        /**
         * Id of the string resource plugin_binding_icbu
         */
        public static final int plugin_binding_icbu = 2131165931;
        /**
         * Id of the string resource plugin_binding_tip
         */
        public static final int plugin_binding_tip = 2131165932;
        /**
         * Id of the string resource plugin_detail
         */
        public static final int plugin_detail = 2131165933;
        /**
         * Id of the string resource plugin_finish
         */
        public static final int plugin_finish = 2131165934;
        /**
         * Id of the string resource plugin_get_failed
         */
        public static final int plugin_get_failed = 2131165935;
        /**
         * Id of the string resource plugin_install_failed
         */
        public static final int plugin_install_failed = 2131165936;
        /**
         * Id of the string resource plugin_installed
         */
        public static final int plugin_installed = 2131165937;
        /**
         * Id of the string resource plugin_no_installed
         */
        public static final int plugin_no_installed = 2131165938;
        /**
         * Id of the string resource plugin_overview
         */
        public static final int plugin_overview = 2131165939;
        /**
         * Id of the string resource plugin_recommend
         */
        public static final int plugin_recommend = 2131165940;
        /**
         * Id of the string resource plugin_uninstall_failed
         */
        public static final int plugin_uninstall_failed = 2131165941;
        /**
         * Id of the string resource plugin_workstation_short
         */
        public static final int plugin_workstation_short = 2131165942;
        /**
         * Id of the string resource pref_about
         */
        public static final int pref_about = 2131166839;
        /**
         * Id of the string resource pref_item1
         */
        public static final int pref_item1 = 2131166840;
        /**
         * Id of the string resource pref_item2
         */
        public static final int pref_item2 = 2131166841;
        /**
         * Id of the string resource pref_value1_alipay
         */
        public static final int pref_value1_alipay = 2131166842;
        /**
         * Id of the string resource pref_value1_taobao
         */
        public static final int pref_value1_taobao = 2131166843;
        /**
         * Id of the string resource pref_value2_alipay
         */
        public static final int pref_value2_alipay = 2131166844;
        /**
         * Id of the string resource pref_value2_taobao
         */
        public static final int pref_value2_taobao = 2131166845;
        /**
         * Id of the string resource pref_version
         */
        public static final int pref_version = 2131166846;
        /**
         * Id of the string resource profile_ID
         */
        public static final int profile_ID = 2131165943;
        /**
         * Id of the string resource profile_account_type_title
         */
        public static final int profile_account_type_title = 2131165944;
        /**
         * Id of the string resource profile_company_title
         */
        public static final int profile_company_title = 2131165945;
        /**
         * Id of the string resource profile_login_country_title
         */
        public static final int profile_login_country_title = 2131165946;
        /**
         * Id of the string resource profile_login_loc_time_title
         */
        public static final int profile_login_loc_time_title = 2131165947;
        /**
         * Id of the string resource profile_logon_info
         */
        public static final int profile_logon_info = 2131165948;
        /**
         * Id of the string resource profile_reg_country_time_title
         */
        public static final int profile_reg_country_time_title = 2131165949;
        /**
         * Id of the string resource profile_reg_country_title
         */
        public static final int profile_reg_country_title = 2131165950;
        /**
         * Id of the string resource profile_self_info
         */
        public static final int profile_self_info = 2131165951;
        /**
         * Id of the string resource profile_send_btn
         */
        public static final int profile_send_btn = 2131165952;
        /**
         * Id of the string resource profile_signature
         */
        public static final int profile_signature = 2131165953;
        /**
         * Id of the string resource promotion_url
         */
        public static final int promotion_url = 2131165302;
        /**
         * Id of the string resource prompt_title
         */
        public static final int prompt_title = 2131166857;
        /**
         * Id of the string resource public_account
         */
        public static final int public_account = 2131165954;
        /**
         * Id of the string resource publish_type
         */
        public static final int publish_type = 2131166859;
        /**
         * Id of the string resource pull_to_refresh_from_bottom_pull_label
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131165955;
        /**
         * Id of the string resource pull_to_refresh_from_bottom_refreshing_label
         */
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165956;
        /**
         * Id of the string resource pull_to_refresh_from_bottom_release_label
         */
        public static final int pull_to_refresh_from_bottom_release_label = 2131165957;
        /**
         * Id of the string resource pull_to_refresh_pull_label
         */
        public static final int pull_to_refresh_pull_label = 2131165958;
        /**
         * Id of the string resource pull_to_refresh_refreshing_label
         */
        public static final int pull_to_refresh_refreshing_label = 2131165959;
        /**
         * Id of the string resource pull_to_refresh_release_label
         */
        public static final int pull_to_refresh_release_label = 2131165960;
        /**
         * Id of the string resource puti_debug_switch
         */
        public static final int puti_debug_switch = 2131166910;
        /**
         * Id of the string resource pwd_not_allow_all_alphabet
         */
        public static final int pwd_not_allow_all_alphabet = 2131165961;
        /**
         * Id of the string resource pwd_not_allow_all_number
         */
        public static final int pwd_not_allow_all_number = 2131165962;
        /**
         * Id of the string resource pwd_not_allow_all_symbol
         */
        public static final int pwd_not_allow_all_symbol = 2131165963;
        /**
         * Id of the string resource pwd_size_tip
         */
        public static final int pwd_size_tip = 2131165964;
        /**
         * Id of the string resource qr_dialog_info
         */
        public static final int qr_dialog_info = 2131166911;
        /**
         * Id of the string resource qr_dialog_left
         */
        public static final int qr_dialog_left = 2131166912;
        /**
         * Id of the string resource qr_dialog_right
         */
        public static final int qr_dialog_right = 2131166913;
        /**
         * Id of the string resource qr_dialog_title
         */
        public static final int qr_dialog_title = 2131166914;
        /**
         * Id of the string resource qrcode_plugin_not_install
         */
        public static final int qrcode_plugin_not_install = 2131165965;
        /**
         * auto generated resource id define.
         */
        public static final int qrcode_result = 2131165966;
        /**
         * qrcode_scan is 2131165967 (0x30f), one above the javadoc'd qrcode_result (0x30e) listed
         * just before it.
         */
        public static final int qrcode_scan = 2131165967;
        /**
         * The fifteen qua_ fields take 2131165968–2131165982 (0x310–0x31e) in line order.
         * quantity_needed and the quick_ fields continue from 2131165983.
         */
        public static final int qua_action = 2131165968;
        public static final int qua_bs_type = 2131165969;
        public static final int qua_company_name = 2131165970;
        public static final int qua_contact_person = 2131165971;
        public static final int qua_country = 2131165972;
        public static final int qua_date_received = 2131165973;
        public static final int qua_email = 2131165974;
        public static final int qua_expire_after = 2131165975;
        public static final int qua_last_update = 2131165976;
        public static final int qua_location = 2131165977;
        public static final int qua_quote_by = 2131165978;
        public static final int qua_reaction = 2131165979;
        public static final int qua_required = 2131165980;
        public static final int qua_tel = 2131165981;
        public static final int qua_time_quoted = 2131165982;
        public static final int quantity_needed = 2131165983;
        public static final int quick_reply_empty = 2131165984;
        public static final int quick_reply_limit = 2131165985;
        public static final int quick_short = 2131165986;
        public static final int quick_short_title = 2131165987;
        /**
         * Blank final, set in the static block to 0x6c4. That is 2131166916, hundreds above
         * quick_short_title (2131165987) and quo_record (2131165988) on either side of it.
         */
        public static final int quit_address;
        /**
         * quo_record is 2131165988 (0x324). The three quo_verify fields follow at
         * 2131165989–2131165991.
         */
        public static final int quo_record = 2131165988;
        public static final int quo_verify = 2131165989;
        public static final int quo_verify_nopass = 2131165990;
        public static final int quo_verify_pass = 2131165991;
        public static final int re = 2131165992;
        public static final int re_login = 2131165993;
        public static final int receiver = 2131165994;
        public static final int recent_chats = 2131165995;
        public static final int recommend_plugin_list_empty = 2131165996;
        /**
         * 2131165303 is 0x77. register_url (0x78), retrieve_pwd (0x79) and scancode_base_h5_url
         * (0x7a) continue this low run further down.
         */
        public static final int recommend_url = 2131165303;
        public static final int recommended_rfq = 2131165997;
        /**
         * refresh is 2131166922 (0x6ca), six above the blank quit_address (0x6c4) that the static
         * block fills in.
         */
        public static final int refresh = 2131166922;
        public static final int refresh_contact_fail = 2131165998;
        public static final int register_url = 2131165304;
        public static final int reject = 2131165999;
        public static final int remove_from_black_list = 2131166000;
        public static final int remove_from_black_list_failed = 2131166001;
        public static final int remove_from_black_list_success = 2131166002;
        public static final int remove_into_black_list_tip = 2131166003;
        public static final int reply = 2131166004;
        public static final int reply_cannot_empty = 2131166005;
        public static final int reply_failed = 2131166006;
        public static final int reply_success = 2131166007;
        public static final int req_msg_title = 2131166008;
        /**
         * The two request_station tips hold 2131166932 and 2131166933, while request_title on the
         * next line is 2131166009.
         */
        public static final int request_station_failed_tip = 2131166932;
        public static final int request_station_none_tip = 2131166933;
        public static final int request_title = 2131166009;
        public static final int required_specification = 2131166010;
        public static final int resend_msg = 2131166011;
        public static final int retrieve_pwd = 2131165305;
        /**
         * rfq is 2131166012 (0x33c). It starts a run that, apart from seven late-numbered fields,
         * gives the 128 rfq_ names from here to rfq_vip one value each, up to 2131166139.
         */
        public static final int rfq = 2131166012;
        public static final int rfq_all_category = 2131166013;
        public static final int rfq_all_common_category = 2131166014;
        public static final int rfq_all_country = 2131166015;
        public static final int rfq_all_region = 2131166016;
        public static final int rfq_attachment = 2131166017;
        public static final int rfq_attachments = 2131166018;
        public static final int rfq_authority = 2131166019;
        public static final int rfq_availability = 2131166020;
        public static final int rfq_category = 2131166021;
        public static final int rfq_category_history_tip = 2131166022;
        public static final int rfq_category_setting_all = 2131166023;
        public static final int rfq_chat_now = 2131166024;
        public static final int rfq_checking = 2131166025;
        public static final int rfq_choose_alert = 2131166026;
        public static final int rfq_choose_country = 2131166027;
        public static final int rfq_choose_region = 2131166028;
        public static final int rfq_common_cat = 2131166029;
        public static final int rfq_component_checkbox_off = 2131166030;
        public static final int rfq_component_checkbox_on = 2131166031;
        public static final int rfq_component_required_tip = 2131166032;
        public static final int rfq_confirm = 2131166033;
        public static final int rfq_country = 2131166034;
        public static final int rfq_date_posted = 2131166035;
        public static final int rfq_desc = 2131166036;
        public static final int rfq_detail = 2131166037;
        public static final int rfq_detail_desc = 2131166038;
        public static final int rfq_error_response = 2131166039;
        public static final int rfq_event_details_title = 2131166040;
        public static final int rfq_home_category_tutorial = 2131166041;
        public static final int rfq_home_new_tab_tutorial = 2131166042;
        public static final int rfq_home_title = 2131166043;
        public static final int rfq_last24_count = 2131166044;
        public static final int rfq_loading_image = 2131166045;
        public static final int rfq_managerment = 2131166046;
        public static final int rfq_mark = 2131166047;
        public static final int rfq_market = 2131166048;
        public static final int rfq_market_notify = 2131166049;
        public static final int rfq_market_notify_prefix = 2131166050;
        public static final int rfq_more_cat = 2131166051;
        public static final int rfq_more_filters = 2131166052;
        /**
         * One of the seven rfq_ fields outside the main run. Together they take
         * 2131166937–2131166943 (0x6d9–0x6df) in line order: this one, default_message_to_buyer,
         * inputting_remain, leave_message_content_tip, the two result_ fields and terms_shipment.
         */
        public static final int rfq_no_buyer_profile_found = 2131166937;
        public static final int rfq_no_quo_record = 2131166053;
        public static final int rfq_not_match = 2131166054;
        public static final int rfq_order_by_match_title = 2131166055;
        public static final int rfq_order_by_time_title = 2131166056;
        public static final int rfq_photo = 2131166057;
        public static final int rfq_preview_attachment = 2131166058;
        public static final int rfq_product_image = 2131166059;
        public static final int rfq_quo_no_match = 2131166060;
        public static final int rfq_quote_array_all = 2131166061;
        public static final int rfq_quote_ask_quantity = 2131166062;
        public static final int rfq_quote_attachment = 2131166063;
        public static final int rfq_quote_back_confirm = 2131166064;
        public static final int rfq_quote_buyer_action = 2131166065;
        public static final int rfq_quote_buyer_question = 2131166066;
        /**
         * 2131166938 is 0x6da, the second of the seven late rfq_ values. rfq_quote_detail on the
         * next line resumes the main run at 2131166067.
         */
        public static final int rfq_quote_default_message_to_buyer = 2131166938;
        public static final int rfq_quote_detail = 2131166067;
        public static final int rfq_quote_detail_inputting_content = 2131166068;
        public static final int rfq_quote_detail_inputting_content_tip = 2131166069;
        public static final int rfq_quote_detail_inputting_name = 2131166070;
        public static final int rfq_quote_detail_inputting_name_tip = 2131166071;
        public static final int rfq_quote_detail_tip = 2131166072;
        public static final int rfq_quote_details_title = 2131166073;
        public static final int rfq_quote_fob_unit_price = 2131166074;
        public static final int rfq_quote_fob_unit_price_tip = 2131166075;
        public static final int rfq_quote_from_camera = 2131166076;
        public static final int rfq_quote_from_gallery = 2131166077;
        public static final int rfq_quote_import_details = 2131166078;
        public static final int rfq_quote_input_form = 2131166079;
        public static final int rfq_quote_inputting_english_tip = 2131166080;
        public static final int rfq_quote_inputting_remain = 2131166939;
        public static final int rfq_quote_leave_message_content_tip = 2131166940;
        public static final int rfq_quote_max_price_decimal = 2131166081;
        public static final int rfq_quote_max_price_tip = 2131166082;
        public static final int rfq_quote_max_quantity_tip = 2131166083;
        public static final int rfq_quote_message_tip = 2131166084;
        public static final int rfq_quote_message_to_buyer = 2131166085;
        public static final int rfq_quote_message_to_buyer_short = 2131166086;
        public static final int rfq_quote_no_product_tip = 2131166087;
        public static final int rfq_quote_now = 2131166088;
        public static final int rfq_quote_owner = 2131166089;
        public static final int rfq_quote_payment_method = 2131166090;
        public static final int rfq_quote_photo = 2131166091;
        public static final int rfq_quote_pick_date = 2131166092;
        public static final int rfq_quote_port = 2131166093;
        public static final int rfq_quote_port_max_size_tip = 2131166094;
        public static final int rfq_quote_port_tip = 2131166095;
        public static final int rfq_quote_preview_commit = 2131166096;
        public static final int rfq_quote_preview_title = 2131166097;
        public static final int rfq_quote_product_details = 2131166098;
        public static final int rfq_quote_product_info = 2131166099;
        public static final int rfq_quote_quantity_tip = 2131166100;
        public static final int rfq_quote_reject_title = 2131166101;
        /**
         * The two result_ fields hold 0x6dd and 0x6de. rfq_quote_save_inputting after them goes
         * back to 2131166102.
         */
        public static final int rfq_quote_result_goto_channel = 2131166941;
        public static final int rfq_quote_result_view_rfqs = 2131166942;
        public static final int rfq_quote_save_inputting = 2131166102;
        public static final int rfq_quote_shipment_terms = 2131166103;
        public static final int rfq_quote_status = 2131166104;
        public static final int rfq_quote_terms_shipment = 2131166943;
        public static final int rfq_quote_tip = 2131166105;
        public static final int rfq_quote_title = 2131166106;
        public static final int rfq_quote_topic = 2131166107;
        public static final int rfq_quote_ungrouped = 2131166108;
        public static final int rfq_quote_unit = 2131166109;
        public static final int rfq_quote_valid_date = 2131166110;
        public static final int rfq_quote_valid_date_tip = 2131166111;
        public static final int rfq_recommend_cat = 2131166112;
        public static final int rfq_recommend_cat_setting = 2131166113;
        public static final int rfq_region = 2131166114;
        public static final int rfq_reject_quote_edit = 2131166115;
        public static final int rfq_reject_quote_noedit = 2131166116;
        public static final int rfq_reject_quote_status = 2131166117;
        public static final int rfq_reject_quote_title = 2131166118;
        public static final int rfq_reset = 2131166119;
        public static final int rfq_search = 2131166120;
        public static final int rfq_search_history = 2131166121;
        public static final int rfq_search_keyword_tip = 2131166122;
        public static final int rfq_server_no_result = 2131166123;
        public static final int rfq_setting_category = 2131166124;
        public static final int rfq_setting_common_category = 2131166125;
        public static final int rfq_status_closed = 2131166126;
        public static final int rfq_status_expired = 2131166127;
        public static final int rfq_status_reached = 2131166128;
        public static final int rfq_timeleft = 2131166129;
        public static final int rfq_tip_calender = 2131166130;
        public static final int rfq_tip_input = 2131166131;
        public static final int rfq_title = 2131166132;
        public static final int rfq_title_for = 2131166133;
        public static final int rfq_tour_3 = 2131166134;
        public static final int rfq_translate = 2131166135;
        public static final int rfq_translate_term = 2131166136;
        public static final int rfq_view_quote = 2131166137;
        public static final int rfq_view_reject_reason = 2131166138;
        public static final int rfq_vip = 2131166139;
        /**
         * right_answer (2131166140) and save (2131166141) continue directly after rfq_vip's
         * 2131166139, although the safemode_ and samsung fields are listed between them.
         */
        public static final int right_answer = 2131166140;
        /**
         * The eight safemode_ fields take 2131166945–2131166952 (0x6e1–0x6e8) in line order.
         */
        public static final int safemode_clear = 2131166945;
        public static final int safemode_clearing = 2131166946;
        public static final int safemode_detail = 2131166947;
        public static final int safemode_detail_diskfull = 2131166948;
        public static final int safemode_fix = 2131166949;
        public static final int safemode_fixing = 2131166950;
        public static final int safemode_skip = 2131166951;
        public static final int safemode_title = 2131166952;
        public static final int samsung_note3_ua1 = 2131166953;
        public static final int save = 2131166141;
        public static final int save_next_step = 2131166954;
        public static final int scan_add_center = 2131166955;
        public static final int scan_title = 2131166957;
        /**
         * The four scancode_ fields and sccm_wap_url take 0x7a–0x7e. This continues the low run
         * after retrieve_pwd at 0x79.
         */
        public static final int scancode_base_h5_url = 2131165306;
        public static final int scancode_base_huoyan_mtop_url = 2131165307;
        public static final int scancode_scanface_result_url = 2131165308;
        public static final int scancode_scanface_share_url = 2131165309;
        public static final int sccm_wap_url = 2131165310;
        public static final int sdcard_root = 2131166142;
        public static final int search = 2131166143;
        public static final int searchCnt90 = 2131166144;
        /**
         * searchText is 2131166958 (0x6ee). It is listed between searchCnt90 (2131166144) and
         * search_account_empty (2131166145).
         */
        public static final int searchText = 2131166958;
        public static final int search_account_empty = 2131166145;
        public static final int search_fail = 2131166146;
        public static final int search_friend_not_found_message = 2131166147;
        public static final int search_friend_processing = 2131166148;
        /**
         * The three search_history fields take 0x7f–0x81. The two search_logistic fields and
         * search_url continue the low run to 0x84.
         */
        public static final int search_history_get_url = 2131165311;
        public static final int search_history_removeall_url = 2131165312;
        public static final int search_history_timestamp_url = 2131165313;
        public static final int search_logistic_info_url = 2131165314;
        public static final int search_logistic_url = 2131165315;
        public static final int search_text_hint = 2131166149;
        public static final int search_url = 2131165316;
        public static final int seckill_detail_dynamic_url = 2131165317;
        public static final int seckill_detail_static_url = 2131165318;
        public static final int security = 2131166150;
        public static final int select_picture = 2131166151;
        public static final int select_picture_error = 2131166152;
        public static final int select_picture_type_error = 2131166153;
        public static final int seller_detail_url = 2131165319;
        public static final int send = 2131166154;
        public static final int sendInquiryCnt90 = 2131166155;
        public static final int send_country = 2131166156;
        public static final int send_ip = 2131166157;
        public static final int send_to = 2131166158;
        public static final int send_verify_fail = 2131166159;
        public static final int send_verify_success = 2131166160;
        public static final int sender = 2131166161;
        public static final int sent_box = 2131166162;
        public static final int sent_to_all = 2131166163;
        /**
         * server_error is 2131166975 (0x6ff) and server_error_data 0x700, while server_no_result
         * just below is 2131166164.
         */
        public static final int server_error = 2131166975;
        public static final int server_error_data = 2131166976;
        public static final int server_no_result = 2131166164;
        /**
         * server_url is 2131165320 (0x88), in the low run, between seckill_detail_static_url
         * (0x86) and seller_detail_url (0x87)? No: seller_detail_url is 0x87 and server_url
         * follows it at 0x88.
         */
        public static final int server_url = 2131165320;
        public static final int service_center_num = 2131166979;
        public static final int set_address = 2131166994;
        public static final int set_password = 2131166165;
        public static final int setting_personal_account = 2131166166;
        public static final int settings_url_keyword = 2131166996;
        public static final int share = 2131166167;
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
        public static final int shortcut_atm = 2131166168;
        public static final int skip = 2131166169;
        public static final int soft_download_url = 2131165329;
        public static final int some_friends_send_msg = 2131166170;
        public static final int sound_alarm = 2131166171;
        public static final int space_no_delable_bundle = 2131167009;
        public static final int spamedCnt90 = 2131166172;
        public static final int sso_version_code_key = 2131167011;
        public static final int start_shopping = 2131167012;
        public static final int start_time = 2131166173;
        /**
         * Blank final, set in the static block to 0x726, which is 2131167014. That is one below
         * station_bind_title (2131167015), listed on the next line.
         */
        public static final int station_agency_info;
        public static final int station_bind_title = 2131167015;
        /**
         * Blank final, set in the static block to 0x729, which is 2131167017, one below
         * station_list_footer (2131167018). LayoutResources also has a station_list_footer,
         * holding an unrelated value.
         */
        public static final int station_distance;
        public static final int station_list_footer = 2131167018;
        /**
         * 2131165201 is 0x11, one past abc_toolbar_collapse_description at 0x10. It is listed
         * among the st names instead of with the abc_ block.
         */
        public static final int status_bar_notification_info_overflow = 2131165201;
        public static final int svip_fload_url = 2131167021;
        public static final int svip_main = 2131165330;
        public static final int sys_message_desc = 2131166174;
        public static final int sys_notice = 2131166175;
        public static final int tab_tv_id = 2131166176;
        public static final int taoapp_for360 = 2131165331;
        public static final int taoapp_homepage = 2131165332;
        public static final int taoapp_url_keyword = 2131165333;
        public static final int taolang_bind_weibo = 2131165334;
        public static final int tbsearch_hot_keywords = 2131165365;
        public static final int tdp_base_url = 2131165335;
        public static final int tf_alibaba_url = 2131165336;
        public static final int tiao = 2131166177;
        public static final int tickets_url = 2131165337;
        public static final int tip_to_add_attachment = 2131166178;
        /**
         * title_activity_banner_setting is 2131167088 (0x770), while the title_ fields after it
         * return to 2131166179–2131166184.
         */
        public static final int title_activity_banner_setting = 2131167088;
        public static final int title_delete_attachment = 2131166179;
        public static final int title_failed_send = 2131166180;
        public static final int title_failed_submit = 2131166181;
        public static final int title_image_explorer = 2131166182;
        public static final int title_leave_page = 2131166183;
        public static final int title_network_tip = 2131166184;
        /**
         * The five tlog_ fields take 2131167101–2131167105 in line order, between the low-numbered
         * title_ and tmall fields.
         */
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
        public static final int token_is_null = 2131166185;
        public static final int top_note = 2131167123;
        public static final int top_note_2 = 2131167124;
        public static final int top_note_enter_address = 2131167125;
        public static final int topdetail_url = 2131165343;
        public static final int topdetail_url_keyword = 2131165344;
        public static final int topic = 2131166186;
        public static final int topitem_url_keyword = 2131165345;
        public static final int topshop_url_regularExpression = 2131165346;
        public static final int toshop_url_keyword = 2131165347;
        public static final int trade_detail_keyword = 2131165348;
        public static final int traffic_prompt = 2131167126;
        /**
         * ttid is 2131167127 (0x797) and ttidStore 0x798. tuituiwap_url between them and the
         * uik_icon block drops to 0x?? — no: tuituiwap_url holds 2131165349, and uik_icon_1212
         * resumes the late run at 2131167130.
         */
        public static final int ttid = 2131167127;
        public static final int ttidStore = 2131167128;
        public static final int tuituiwap_url = 2131165349;
        /**
         * The 107 uik_icon_ fields from here to uik_icon_paint take 2131167130–2131167236
         * (0x79a–0x804), one each in line order. Names starting with digits are listed before
         * letters.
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
        public static final int uik_icon_delete_fill = 2131167174;
        public static final int uik_icon_deliver = 2131167175;
        public static final int uik_icon_discover = 2131167176;
        public static final int uik_icon_discover_fill = 2131167177;
        public static final int uik_icon_down = 2131167178;
        public static final int uik_icon_edit = 2131167179;
        public static final int uik_icon_emoji = 2131167180;
        public static final int uik_icon_evaluate = 2131167181;
        public static final int uik_icon_explore = 2131167182;
        public static final int uik_icon_explore_fill = 2131167183;
        public static final int uik_icon_favor = 2131167184;
        public static final int uik_icon_favor_fill = 2131167185;
        public static final int uik_icon_female = 2131167186;
        public static final int uik_icon_file = 2131167187;
        public static final int uik_icon_filter = 2131167188;
        public static final int uik_icon_flash_light_close = 2131167189;
        public static final int uik_icon_flash_light_open = 2131167190;
        public static final int uik_icon_focus = 2131167191;
        public static final int uik_icon_fold = 2131167192;
        public static final int uik_icon_footprint = 2131167193;
        public static final int uik_icon_form = 2131167194;
        public static final int uik_icon_friend = 2131167195;
        public static final int uik_icon_friend_add = 2131167196;
        public static final int uik_icon_friend_add_fill = 2131167197;
        public static final int uik_icon_friend_famous = 2131167198;
        public static final int uik_icon_friend_favor = 2131167199;
        public static final int uik_icon_friend_fill = 2131167200;
        public static final int uik_icon_game = 2131167201;
        public static final int uik_icon_goods = 2131167202;
        public static final int uik_icon_home = 2131167203;
        public static final int uik_icon_home_fill = 2131167204;
        public static final int uik_icon_info = 2131167205;
        public static final int uik_icon_info_fill = 2131167206;
        public static final int uik_icon_keyboard = 2131167207;
        public static final int uik_icon_light = 2131167208;
        public static final int uik_icon_light_auto = 2131167209;
        public static final int uik_icon_light_fill = 2131167210;
        public static final int uik_icon_light_forbid = 2131167211;
        public static final int uik_icon_like = 2131167212;
        public static final int uik_icon_like_fill = 2131167213;
        public static final int uik_icon_link = 2131167214;
        public static final int uik_icon_list = 2131167215;
        public static final int uik_icon_loading = 2131167216;
        public static final int uik_icon_location = 2131167217;
        public static final int uik_icon_location_fill = 2131167218;
        public static final int uik_icon_lock = 2131167219;
        public static final int uik_icon_male = 2131167220;
        public static final int uik_icon_message = 2131167221;
        public static final int uik_icon_mobile = 2131167222;
        public static final int uik_icon_mobile_fill = 2131167223;
        public static final int uik_icon_mobile_taobao = 2131167224;
        public static final int uik_icon_more = 2131167225;
        public static final int uik_icon_my = 2131167226;
        public static final int uik_icon_my_fill = 2131167227;
        public static final int uik_icon_new = 2131167228;
        public static final int uik_icon_new_fill = 2131167229;
        public static final int uik_icon_notice = 2131167230;
        public static final int uik_icon_notice_fill = 2131167231;
        public static final int uik_icon_notification = 2131167232;
        public static final int uik_icon_notification_fill = 2131167233;
        public static final int uik_icon_notification_forbid_fill = 2131167234;
        public static final int uik_icon_order = 2131167235;
        /**
         * uik_icon_paint at 2131167236 (0x7f070804) is the largest string value listed in this
         * class.
         */
        public static final int uik_icon_paint = 2131167236;
        static {
            // Not assigned in the pieces: the same name's id in the app's other id classes.
            cancel = 0x7f07017c;
            // address_bind_error_1 to _4 become 0x42b–0x42e, i.e. 2131166251–2131166254. That
            // places them between address_5_title (2131166250) and address_completed (2131166255),
            // which have initializers.
            address_bind_error_1 = 0x7f07042b;
            address_bind_error_2 = 0x7f07042c;
            address_bind_error_3 = 0x7f07042d;
            address_bind_error_4 = 0x7f07042e;
            // 0x430 is 2131166256, one below address_input_title's 2131166257.
            address_error_tip = 0x7f070430;
            // 0x432 and 0x433 give 2131166258 and 2131166259, continuing the run straight on from
            // address_input_title.
            address_modify_station_address = 0x7f070432;
            address_no_more_tip = 0x7f070433;
            // 0x434 and 0x435 are 2131166260 and 2131166261. The next assignment skips to 0x437
            // (2131166263), and no address_ field takes 0x436.
            address_none_station = 0x7f070434;
            address_none_station_tip = 0x7f070435;
            address_save_success = 0x7f070437;
            // 0x438 is 2131166264, directly before address_select_station at 2131166265.
            address_scan_station_address = 0x7f070438;
            // 0x5b7 = 1463, so this is 2131165184 + 1463 = 2131166647, one below locate_failed's
            // 2131166648.
            loc_info_one = 0x7f0705b7;
            // 0x604 = 1540, giving 2131166724: one above navigation_data_file (2131166723) and
            // four below net_work_error (2131166728).
            near_station_is = 0x7f070604;
            // no_station and no_station_title become 2131166748 and 2131166749 (0x61c, 0x61d), two
            // values below notice_errorupdate at 2131166751.
            no_station = 0x7f07061c;
            no_station_title = 0x7f07061d;
            // 0x62f gives 2131166767, between notice_update_service_err (2131166766) and
            // oom_switch (2131166768). Id.ok is a separate field holding 2131689861.
            ok = 0x7f07062f;
            // 0x6c4 = 1732, giving 2131166916. That is two above qr_dialog_title's 2131166914 and
            // six below refresh's 2131166922.
            quit_address = 0x7f0706c4;
            // 0x726 = 1830, giving 2131167014, immediately below station_bind_title at 2131167015.
            station_agency_info = 0x7f070726;
            // 0x729 = 1833, giving 2131167017, immediately below station_list_footer at
            // 2131167018.
            station_distance = 0x7f070729;
        }
    }

    /**
     * View ids, mixing decimal and hex literals. 2131689472 is 0x7f0f0000, so subtracting it from
     * a decimal value gives the hex low half; for example, activity_safemode_iv_progress:
     * 2131689755 − 2131689472 = 283 = 0x11b. Names such as cancel, ok, confirm and address also
     * appear in StringResources with unrelated values; qualification by class keeps them apart.
     */
    public static final class Id {
        public static final int activity_safemode_iv_progress = 2131689755;
        public static final int add_contact_tip = 2131689864;
        /**
         * address (0x469) sits above address_1 to address_3 (0x466–0x468). The address_1_2_3, _4
         * and _5 fields jump to 0x4a7–0x4a9, and et_enter_door_num continues at 0x4aa.
         */
        public static final int address = 0x7f0f0469;
        public static final int address_1 = 0x7f0f0466;
        public static final int address_1_2_3 = 0x7f0f04a7;
        public static final int address_2 = 0x7f0f0467;
        public static final int address_3 = 0x7f0f0468;
        public static final int address_4 = 0x7f0f04a8;
        public static final int address_5 = 0x7f0f04a9;
        /**
         * 2131689722 is 0xfa. It falls between btn_start_shopping (0xf9) and next_step (0xfb),
         * both listed elsewhere.
         */
        public static final int address_select = 2131689722;
        /**
         * 2131689583 is 0x6f, one below the hex untilRelease at 0x7f0f0070. The pair is listed
         * about 540 lines apart.
         */
        public static final int afterRelease = 2131689583;
        public static final int agent_info = 0x7f0f0124;
        public static final int alertTitle = 2131689670;
        /**
         * always through withText take 0x62–0x66 in alphabetical order: always,
         * collapseActionView, ifRoom, never, withText. The last is written in hex as 0x7f0f0066.
         */
        public static final int always = 2131689570;
        public static final int appcompat_new_tag = 2131689681;
        public static final int arrow = 2131689892;
        public static final int atm_focus_trade_stub = 2131689866;
        /**
         * The atm_head_ fields count down: _0 is 2131689975 and _4 is 2131689971, so a higher
         * suffix means a lower value. Code that computes one of these from another by adding the
         * suffix would go the wrong way.
         */
        public static final int atm_head_0 = 2131689975;
        public static final int atm_head_1 = 2131689974;
        public static final int atm_head_2 = 2131689973;
        public static final int atm_head_3 = 2131689972;
        public static final int atm_head_4 = 2131689971;
        /**
         * By value the order is atm_online 2131689952, atm_hide 2131689953, atm_offline
         * 2131689954, which is not the alphabetical order of the lines.
         */
        public static final int atm_hide = 2131689953;
        public static final int atm_id = 2131689899;
        public static final int atm_id_text = 2131689901;
        public static final int atm_id_title = 2131689900;
        public static final int atm_login = 2131689879;
        public static final int atm_login_cancel = 2131689880;
        public static final int atm_offline = 2131689954;
        public static final int atm_online = 2131689952;
        public static final int atm_running_notification = 2131689945;
        /**
         * atm_status is 2131689927, atm_status_info 2131689928 and atm_status_check 2131689929,
         * although status_check is listed before status_info.
         */
        public static final int atm_status = 2131689927;
        public static final int atm_status_check = 2131689929;
        public static final int atm_status_info = 2131689928;
        /**
         * By value: atm_talking_title 2131689614, heads_bar 2131689615, title_bar 2131689616.
         * talking_main_layout (0x91) and talk_history_listView (0x92) follow, listed elsewhere.
         */
        public static final int atm_talking_heads_bar = 2131689615;
        public static final int atm_talking_title = 2131689614;
        public static final int atm_talking_title_bar = 2131689616;
        /**
         * title_head (2131689977) and title_head_unread (2131689978) sit just above atm_head_0's
         * 2131689975. title_head_zone (2131689970) sits just below atm_head_4's 2131689971. The
         * hex tribe_profile (0x1f8) fills the 2131689976 slot between them.
         */
        public static final int atm_talking_title_head = 2131689977;
        public static final int atm_talking_title_head_unread = 2131689978;
        public static final int atm_talking_title_head_zone = 2131689970;
        public static final int audio_action_zone = 2131689641;
        public static final int audio_input_zone = 2131689627;
        public static final int audio_record = 2131689644;
        public static final int audio_tip = 2131689628;
        public static final int audio_tip_label = 2131689642;
        public static final int audio_volumn = 2131689643;
        public static final int auth_code_img = 2131689876;
        public static final int auth_code_tip = 2131689875;
        public static final int auth_question = 2131689821;
        /**
         * 2131689477 is 0x05. From here, names such as button_overflow (6), decode (8), gridview
         * (16), split_action_bar (30) and the hex-written webview (0x2c) form a low run that
         * follows alphabetical order.
         */
        public static final int auto_focus = 2131689477;
        public static final int auto_sync_msg = 2131689946;
        public static final int avatar = 2131689849;
        public static final int back = 2131689814;
        public static final int backgroundLayout = 2131691475;
        public static final int badge = 2131689835;
        public static final int banner_container = 2131691463;
        public static final int banner_indicator = 2131691464;
        public static final int banner_pic = 2131690020;
        /**
         * bar_1 and bar_2 are 0x11d and 0x11e. container (0x11f), btn_next_step (0x120), confirm
         * (0x121) and btn_confirm (0x122) continue the hex run.
         */
        public static final int bar_1 = 0x7f0f011d;
        public static final int bar_2 = 0x7f0f011e;
        public static final int bar_search = 2131691208;
        public static final int barrier_main = 2131690021;
        /**
         * beginning, bottom, center and top take 0x5e–0x61 in alphabetical order. always then
         * continues at 0x62.
         */
        public static final int beginning = 2131689566;
        /**
         * bevel and miter take 0x5c and 0x5d. round (0x5a) and the butt (0x59) and square (0x5b)
         * ids sit just below.
         */
        public static final int bevel = 2131689564;
        public static final int big_gallery = 2131690441;
        public static final int big_gallery_index = 2131690440;
        /**
         * bold, bold_italic, italic and normal hold 0x2e–0x31 in alphabetical order. buffer,
         * determinate, indeterminate and query continue at 0x32–0x35.
         */
        public static final int bold = 2131689518;
        public static final int bold_italic = 2131689519;
        public static final int bottom = 2131689567;
        public static final int browser_fragment_layout = 2131690662;
        public static final int btn_confirm = 0x7f0f0122;
        public static final int btn_confirm_selection = 0x7f0f010d;
        public static final int btn_next_step = 0x7f0f0120;
        public static final int btn_start_shopping = 2131689721;
        public static final int btn_unread_msg = 2131691199;
        public static final int buffer = 2131689522;
        public static final int butt = 2131689561;
        public static final int buttonPanel = 2131689665;
        public static final int button_dialog = 2131690761;
        public static final int button_icon = 2131691453;
        public static final int button_image = 2131690710;
        public static final int button_label = 2131690711;
        public static final int button_name = 2131691454;
        public static final int button_overflow = 2131689478;
        public static final int buttons = 2131690239;
        /**
         * Id.cancel is 2131689778 (0x132). It is one above text_progress (2131689777), with the
         * dialog_ ids just below it at 2131689772–2131689776.
         */
        public static final int cancel = 2131689778;
        public static final int cancel_action = 2131690895;
        public static final int cancel_btn = 2131689825;
        public static final int center = 2131689568;
        /**
         * charCounter, helper and helperWithError take 0x54–0x56. multi and single follow at 0x57
         * and 0x58.
         */
        public static final int charCounter = 2131689556;
        public static final int chat_inputtext = 2131689625;
        public static final int chat_inputtext_zone = 2131689622;
        public static final int chat_issue = 2131689630;
        public static final int chat_menu = 2131689621;
        /**
         * By value the chat input row runs chat_sel_emotion 0x9f, image_content 0xa0,
         * chat_sel_camera 0xa1, chat_sel_album 0xa2, chat_sel_fastreply 0xa3. The listing puts
         * album first.
         */
        public static final int chat_sel_album = 2131689634;
        public static final int chat_sel_camera = 2131689633;
        public static final int chat_sel_emotion = 2131689631;
        public static final int chat_sel_fastreply = 2131689635;
        /**
         * checkbox (0xcf), shortcut (0xd0), appcompat_new_tag (0xd1), radio (0xd2) and tip (0xd3)
         * are consecutive values scattered across the listing.
         */
        public static final int checkbox = 2131689679;
        public static final int checked = 2131691467;
        public static final int childList = 2131691478;
        public static final int child_position = 2131689736;
        public static final int chronometer = 2131690528;
        public static final int cl = 2131689960;
        public static final int collapseActionView = 2131689571;
        /**
         * The four command_button_ ids take 2131691449–2131691452. button_icon (2131691453) and
         * button_name (2131691454), listed near the top, follow them directly.
         */
        public static final int command_button_0 = 2131691449;
        public static final int command_button_1 = 2131691450;
        public static final int command_button_2 = 2131691451;
        public static final int command_button_3 = 2131691452;
        public static final int command_panel = 2131689926;
        public static final int company_name = 2131689909;
        public static final int company_name_text = 2131689911;
        public static final int company_name_title = 2131689910;
        /**
         * Id.confirm is hex 0x121 = 2131689761, and confirm_btn one line below is decimal
         * 2131689824 (0x160). The names share a prefix, but their values are far apart.
         */
        public static final int confirm = 0x7f0f0121;
        public static final int confirm_btn = 2131689824;
        public static final int contact_add_btn = 2131689893;
        public static final int contact_search_btn = 2131689815;
        public static final int contacts = 2131689733;
        public static final int contacts_label = 2131689729;
        /**
         * container (0x11f) sits in a hex run that also interleaves decimal entries. It follows
         * bar_2 (0x11e), while activity_safemode_iv_progress, written in decimal as 2131689755, is
         * 0x11b.
         */
        public static final int container = 0x7f0f011f;
        public static final int content = 2131690001;
        public static final int contentPanel = 2131689671;
        public static final int copy_goto = 2131691373;
        public static final int copy_icon_font = 2131691371;
        public static final int copy_image = 2131691370;
        public static final int copy_right_layout = 2131691372;
        public static final int copy_text = 2131691374;
        public static final int csList = 2131689731;
        /**
         * custom is 2131689598 (0x7e). The hex text at 0x80 is two above it, and list_item
         * continues at 2131689601 (0x81).
         */
        public static final int custom = 2131689598;
        public static final int customPanel = 2131689676;
        public static final int debug_info = 2131690023;
        public static final int debug_scroll = 2131690022;
        public static final int decode = 2131689480;
        public static final int decode_failed = 2131689481;
        public static final int decode_succeeded = 2131689482;
        public static final int decor_content_parent = 2131689687;
        public static final int default_activity_button = 2131689663;
        public static final int delete_all_dialogue = 2131689951;
        public static final int detail_menu_share_id = 2131689483;
        public static final int detentResultTitle = 2131690595;
        public static final int detentResultValue = 2131690596;
        public static final int detention_result_List = 2131690597;
        public static final int determinate = 2131689523;
        public static final int dialog_content = 2131689773;
        public static final int dialog_left_button = 2131689774;
        public static final int dialog_mid_button = 2131689775;
        public static final int dialog_right_button = 2131689776;
        /**
         * dialog_title through dialog_right_button take 2131689772–2131689776 in layout order:
         * title, content, left, mid, right. text_progress and cancel continue at 2131689777 and
         * 2131689778.
         */
        public static final int dialog_title = 2131689772;
        public static final int disableHome = 2131689530;
        public static final int divider = 2131690342;
        public static final int edit_del_btn = 2131691207;
        public static final int edit_query = 2131689691;
        public static final int empty = 2131690821;
        public static final int empty_bg_layout = 2131690602;
        public static final int empty_bg_relative = 2131690603;
        public static final int empty_bg_tip = 2131690605;
        public static final int empty_image = 2131690604;
        public static final int empty_tip = 2131689732;
        public static final int encode_failed = 2131689486;
        public static final int encode_succeeded = 2131689487;
        public static final int end = 2131689552;
        public static final int end_padder = 2131690902;
        /**
         * enter_name and enter_phone are 0x4fe and 0x4ff, directly after header at 0x4fd, which is
         * listed elsewhere.
         */
        public static final int enter_name = 0x7f0f04fe;
        public static final int enter_phone = 0x7f0f04ff;
        public static final int error_button = 2131691471;
        public static final int error_icon = 2131690158;
        public static final int error_layout = 2131689769;
        public static final int error_subTitle = 2131691470;
        public static final int error_text = 2131691468;
        public static final int error_title = 2131691469;
        public static final int error_view = 2131690722;
        public static final int errortext = 2131690237;
        public static final int et_enter_door_num = 0x7f0f04aa;
        public static final int expand_activities_button = 2131689662;
        public static final int expanded_menu = 2131689678;
        public static final int fast_reply_add_button = 2131689640;
        public static final int fast_reply_container = 2131689638;
        public static final int fast_reply_down_pic = 2131689843;
        public static final int fast_reply_list = 2131689639;
        public static final int fastreply_layout = 2131689839;
        public static final int filter_child_text = 2131691483;
        public static final int filter_group_text = 2131691485;
        public static final int first_message = 2131689823;
        /**
         * fixed (0x73) and scroll (0x74) sit just after the hex wrap_content at 0x72.
         */
        public static final int fixed = 2131689587;
        public static final int focus_trade_head = 2131689844;
        public static final int focus_trade_info_key = 2131689847;
        public static final int focus_trade_info_value = 2131689848;
        public static final int focus_trade_items = 2131689846;
        public static final int focus_trade_title = 2131689845;
        public static final int frameLayout = 2131689896;
        public static final int gm_tag = 2131689906;
        public static final int golden_member = 2131689907;
        public static final int gridview = 2131689488;
        public static final int groupList = 2131691477;
        public static final int group_name = 2131689853;
        public static final int group_online_count = 2131689854;
        public static final int group_position = 2131689735;
        public static final int head = 2131689817;
        public static final int head_arrowImageView = 2131691506;
        public static final int head_content = 2131689855;
        public static final int head_contentLayout = 2131691502;
        public static final int head_lastUpdatedTextView = 2131691505;
        public static final int head_progressBar = 2131691507;
        public static final int head_tipsTextView = 2131691504;
        public static final int header = 0x7f0f04fd;
        public static final int helper = 2131689557;
        public static final int helperWithError = 2131689558;
        public static final int hide = 2131689937;
        public static final int hide_checked_mark = 2131689938;
        public static final int hide_dot = 2131689936;
        public static final int hide_image = 2131689883;
        public static final int hide_state = 2131689935;
        public static final int hide_text = 2131689884;
        public static final int home = 2131689489;
        public static final int homeAsUp = 2131689531;
        /**
         * horizontal is 2131689526 (0x36) and the hex vertical is 0x37. The listing separates them
         * by about 340 lines.
         */
        public static final int horizontal = 2131689526;
        /**
         * hour (0x75) and minute (0x76) are adjacent values, as are hour_label, minute_label and
         * second_label at 2131690706–2131690708.
         */
        public static final int hour = 2131689589;
        public static final int hour_label = 2131690706;
        public static final int icon = 2131689664;
        public static final int ifRoom = 2131689572;
        public static final int ignore_btn = 2131689962;
        public static final int image = 2131689612;
        public static final int image1 = 2131689890;
        public static final int imageView = 2131690238;
        public static final int imageView1 = 2131689840;
        public static final int image_choice = 2131691479;
        public static final int image_content = 2131689632;
        public static final int image_show_up_layout = 2131689859;
        public static final int images = 2131689606;
        public static final int img = 2131691486;
        public static final int img_desc = 2131691482;
        public static final int img_desc_layout = 2131691480;
        public static final int imgv_point = 2131690850;
        public static final int inbox_message_panel = 2131689727;
        public static final int indeterminate = 2131689524;
        public static final int indicator = 2131689852;
        public static final int info = 2131690901;
        public static final int introduction = 2131690759;
        public static final int italic = 2131689520;
        public static final int iv_name = 2131690848;
        public static final int keep_online = 2131689950;
        public static final int last_step = 0x7f0f010c;
        public static final int latest_msg = 2131689837;
        public static final int launch_product_query = 2131689490;
        /**
         * left and right take 0x4e and 0x4f. end, marquee, middle and start continue at 0x50–0x53
         * in alphabetical order.
         */
        public static final int left = 2131689550;
        public static final int left_head = 2131689867;
        public static final int limit_11_icon_view = 2131690817;
        public static final int limit_11_progressbar = 2131690818;
        public static final int limit_11_refresh_view = 2131690820;
        public static final int limit_11_tip_view = 2131690819;
        public static final int limit_default_refresh_view = 2131690823;
        public static final int line = 2131690137;
        public static final int line1 = 2131690059;
        public static final int line3 = 2131690900;
        public static final int list = 2131689734;
        public static final int listLayout = 2131691476;
        /**
         * listMode (0x38) and tabMode (0x39) are adjacent. disableHome continues at 0x3a.
         */
        public static final int listMode = 2131689528;
        public static final int list_item = 2131689601;
        public static final int list_item_cb_check = 2131690828;
        public static final int list_item_tv_bundle_name = 2131690826;
        public static final int list_item_tv_bundle_size = 2131690827;
        public static final int ll_navigation_tab_layout = 2131690748;
        public static final int locale = 2131689542;
        /**
         * By value the login_country ids run country 2131689919, title 920, img 921, text 922.
         * reg_country uses the same order at 2131689912–2131689915.
         */
        public static final int login_country = 2131689919;
        public static final int login_country_img = 2131689921;
        public static final int login_country_text = 2131689922;
        public static final int login_country_title = 2131689920;
        public static final int login_loc_time = 2131689923;
        public static final int login_loc_time_text = 2131689925;
        public static final int login_loc_time_title = 2131689924;
        public static final int logout_image = 2131689887;
        public static final int logout_text = 2131689888;
        public static final int ltr = 2131689543;
        public static final int main = 2131689828;
        public static final int main_gallerybig = 2131690439;
        public static final int main_radio = 2131689964;
        public static final int main_radio_btn0 = 2131689965;
        public static final int main_radio_btn1 = 2131689966;
        public static final int main_radio_btn2 = 2131689967;
        public static final int main_radio_btn3 = 2131689968;
        public static final int marquee = 2131689553;
        public static final int mask_layout = 2131690833;
        public static final int mask_layout_transparent = 2131690834;
        /**
         * match_parent is 2131689585 (0x71), and the hex wrap_content is the next value, 0x72.
         */
        public static final int match_parent = 2131689585;
        /**
         * match_view, oval and rectangle take 0x6a–0x6c. The hex touch (0x6d) and wave (0x6e)
         * continue the run.
         */
        public static final int match_view = 2131689578;
        public static final int media_actions = 2131690897;
        public static final int member_head = 2131689982;
        public static final int member_name = 2131689983;
        public static final int member_role = 2131689985;
        public static final int member_sign = 2131689984;
        public static final int menu1_layout = 2131689889;
        public static final int menu2_layout = 2131689882;
        public static final int menu3_layout = 2131689886;
        public static final int menu_and_navigation_bar_container = 2131689747;
        public static final int message_content = 2131689865;
        public static final int message_sender_name = 2131689869;
        public static final int middle = 2131689554;
        public static final int minute = 2131689590;
        public static final int minute_label = 2131690707;
        public static final int miter = 2131689565;
        public static final int mobile_zone_help = 2131690764;
        public static final int msg_flag = 2131689871;
        public static final int mtImg = 2131689873;
        public static final int mtopsdk_change_checkcode_btn = 2131690844;
        public static final int mtopsdk_checkcode_imageview = 2131690843;
        public static final int mtopsdk_checkcode_input_edittxt = 2131690845;
        public static final int mtopsdk_checkcode_logo_imageview = 2131690842;
        public static final int mtopsdk_confirm_checkcode_btn = 2131690846;
        public static final int multi = 2131689559;
        /**
         * multiply, screen, src_atop, src_in and src_over take 0x41–0x45 in alphabetical order.
         * locale, ltr and rtl follow at 0x46–0x48.
         */
        public static final int multiply = 2131689537;
        public static final int my_title = 2131689704;
        public static final int name = 2131689818;
        public static final int navigate_to_last_message = 2131689647;
        public static final int navigation_bar_content = 2131689746;
        public static final int navigation_bar_root = 2131689745;
        public static final int navigation_bar_view = 2131689491;
        public static final int navigation_bg = 2131690746;
        public static final int navigation_line = 2131690747;
        /**
         * The five navigation_to_ ids take 2131691536–2131691540 in the order main, weitao,
         * service, cart, account, the reverse of alphabetical for some. navigation_to_account at
         * 0x814 is the largest id here.
         */
        public static final int navigation_to_account = 2131691540;
        public static final int navigation_to_cart = 2131691539;
        public static final int navigation_to_main = 2131691536;
        public static final int navigation_to_service = 2131691538;
        public static final int navigation_to_weitao = 2131691537;
        /**
         * need_validate (2131689942), need_alarm (943), online_alarm (944),
         * atm_running_notification (945) and auto_sync_msg (946) form one consecutive run with
         * mixed prefixes.
         */
        public static final int need_alarm = 2131689943;
        public static final int need_auth_tip = 2131689820;
        public static final int need_validate = 2131689942;
        public static final int net_alert_icon = 2131689833;
        public static final int net_alert_toast = 2131689834;
        public static final int net_warn = 2131689832;
        public static final int neterror_popu = 2131690236;
        public static final int never = 2131689573;
        public static final int next = 2131690754;
        public static final int next_step = 2131689723;
        public static final int nick_name = 2131689957;
        public static final int no_content_image = 2131691460;
        public static final int no_content_info = 2131691461;
        public static final int no_content_tip = 2131691459;
        public static final int none = 2131689532;
        public static final int none_station_action = 2131689749;
        /**
         * none_station_tip is hex 0x10b, beside station_list (0x10a) and last_step (0x10c).
         * none_station_action is decimal 2131689749 (0x115).
         */
        public static final int none_station_tip = 0x7f0f010b;
        public static final int normal = 2131689521;
        /**
         * Id.offline is 2131689795. It is not part of the offline_state (939), offline_dot (940)
         * and offline_checked_mark (941) group, unlike online (933) and hide (937), which sit
         * inside their groups.
         */
        public static final int offline = 2131689795;
        public static final int offline_checked_mark = 2131689941;
        public static final int offline_dot = 2131689940;
        public static final int offline_state = 2131689939;
        /**
         * Id.ok is 2131689861 (0x185). save, show_time and add_contact_tip follow at 0x186–0x188.
         */
        public static final int ok = 2131689861;
        public static final int online = 2131689933;
        public static final int online_alarm = 2131689944;
        public static final int online_checked_mark = 2131689934;
        public static final int online_debug_info = 2131689948;
        /**
         * The online group runs state 2131689931, dot 932, online 933, checked_mark 934. The hide
         * group repeats this at 935–938, and offline_state, offline_dot and offline_checked_mark
         * take 939–941.
         */
        public static final int online_dot = 2131689932;
        public static final int online_state = 2131689931;
        public static final int online_text = 2131689891;
        public static final int op_result = 2131689961;
        public static final int oval = 2131689579;
        public static final int page_num = 2131691481;
        public static final int parentPanel = 2131689667;
        public static final int password_text = 2131689827;
        public static final int pc_is_online_debug = 2131689949;
        public static final int pc_is_online_debug_layout = 2131689947;
        public static final int people_gender = 2131689898;
        public static final int people_name = 2131689897;
        public static final int pic = 2131689836;
        public static final int price = 2131689850;
        public static final int progress = 2131689613;
        public static final int progress_bar = 2131690781;
        public static final int progress_circular = 2131689492;
        public static final int progress_horizontal = 2131689493;
        public static final int progress_title = 2131690835;
        public static final int progressbar = 2131691487;
        public static final int pwd = 2131689878;
        public static final int pwd_tip = 2131689877;
        public static final int query = 2131689525;
        public static final int quit = 2131689494;
        public static final int radio = 2131689682;
        public static final int rb_service_center_chose = 0x7f0f0550;
        public static final int recent_chats = 2131689730;
        public static final int recent_chats_label = 2131689728;
        public static final int rectangle = 2131689580;
        public static final int refresh = 2131690241;
        /**
         * By value: reg_country 2131689912, title 913, img 914, text 915, time 916, time_title
         * 917, time_text 918.
         */
        public static final int reg_country = 2131689912;
        public static final int reg_country_img = 2131689914;
        public static final int reg_country_text = 2131689915;
        public static final int reg_country_time = 2131689916;
        public static final int reg_country_time_text = 2131689918;
        public static final int reg_country_time_title = 2131689917;
        public static final int reg_country_title = 2131689913;
        public static final int relative = 2131689963;
        public static final int reply_collect = 2131689620;
        public static final int replytext = 2131689842;
        /**
         * req_list (2131689955), time_text (956), nick_name (957), req_msg_title (958) and req_msg
         * (959) are consecutive. cl, op_result, ignore_btn and relative continue to 963.
         */
        public static final int req_list = 2131689955;
        public static final int req_msg = 2131689959;
        public static final int req_msg_title = 2131689958;
        public static final int restart_preview = 2131689495;
        public static final int result = 2131689657;
        public static final int retry = 2131691462;
        public static final int return_scan_result = 2131689496;
        public static final int right = 2131689551;
        public static final int right_head = 2131689868;
        public static final int right_image = 0x7f0f0504;
        public static final int right_image_badge = 2131690757;
        public static final int right_image_content = 2131690755;
        public static final int root = 2131691484;
        public static final int root_layout = 2131689894;
        public static final int round = 2131689562;
        public static final int rtl = 2131689544;
        public static final int safemode_detail = 2131689753;
        public static final int save = 2131689862;
        public static final int scan_container = 2131689656;
        public static final int screen = 2131689538;
        public static final int scroll = 2131689588;
        public static final int scrollIndicatorDown = 2131689675;
        public static final int scrollIndicatorUp = 2131689672;
        public static final int scrollView = 2131689673;
        public static final int scrollerControl = 2131689637;
        public static final int scrollview = 2131689497;
        public static final int search_badge = 2131689693;
        public static final int search_bar = 2131689692;
        public static final int search_book_contents_failed = 2131689498;
        public static final int search_book_contents_succeeded = 2131689499;
        public static final int search_button = 2131689694;
        public static final int search_close_btn = 2131689699;
        public static final int search_edit_frame = 2131689695;
        public static final int search_go_btn = 2131689701;
        public static final int search_icon = 2131691205;
        public static final int search_key = 2131689858;
        public static final int search_layout = 2131689857;
        public static final int search_mag_icon = 2131689696;
        public static final int search_plate = 2131689697;
        public static final int search_src_text = 2131689698;
        public static final int search_voice_btn = 2131689702;
        public static final int searchbar = 2131691204;
        public static final int searchbar_inner = 2131691490;
        public static final int searchdoor_tabs = 2131691488;
        public static final int searchedit = 2131691206;
        public static final int second_label = 2131690708;
        public static final int second_message = 2131689826;
        public static final int select_dialog_listview = 2131689703;
        public static final int selected_view = 2131689500;
        public static final int self_desc = 2131689819;
        public static final int self_desc_text = 2131689903;
        public static final int self_desc_title = 2131689902;
        public static final int self_profile_input_area = 0x7f0f0125;
        public static final int self_profile_input_area_sepearator = 2131689766;
        public static final int send_url = 2131689851;
        public static final int sending_progressbar = 2131689870;
        public static final int separater_line = 2131690763;
        public static final int seperator = 2131689856;
        public static final int set = 2131690240;
        public static final int settings = 2131689831;
        public static final int shortcut = 2131689680;
        public static final int showCustom = 2131689533;
        public static final int showHome = 2131689534;
        public static final int showTitle = 2131689535;
        public static final int show_time = 2131689863;
        public static final int single = 2131689560;
        public static final int smily_scroller = 2131689636;
        public static final int spacer = 2131689666;
        public static final int split_action_bar = 2131689502;
        public static final int splitline = 2131689881;
        public static final int splitline2 = 2131689885;
        public static final int square = 2131689563;
        public static final int src_atop = 2131689539;
        public static final int src_in = 2131689540;
        public static final int src_over = 2131689541;
        public static final int start = 2131689555;
        /**
         * station_list is hex 0x10a = 2131689738, adjacent to none_station_tip at 0x10b.
         */
        public static final int station_list = 0x7f0f010a;
        public static final int station_name = 0x7f0f0123;
        public static final int status_bar_latest_event_content = 2131690896;
        public static final int submit_area = 2131689700;
        public static final int surface_view = 2131689751;
        public static final int sync_progressbar = 2131689830;
        public static final int tabArrow = 2131691473;
        public static final int tabLabel = 2131691472;
        public static final int tabLayout = 2131691474;
        public static final int tabMode = 2131689529;
        public static final int tabhost = 2131689726;
        public static final int tag_for_attach_property = 2131689503;
        public static final int tag_for_binding_data_object = 2131689504;
        public static final int tag_for_view_binding = 2131689505;
        public static final int talk_history_listView = 2131689618;
        public static final int talking_main_layout = 2131689617;
        public static final int tb_dialog_item_txt = 2131691390;
        public static final int tb_progressbardialog_bar = 2131691391;
        public static final int tb_progressbardialog_message = 2131691392;
        public static final int test = 2131689969;
        /**
         * text is hex 0x80 = 2131689600, between custom (0x7e) and list_item (0x81).
         */
        public static final int text = 0x7f0f0080;
        public static final int text2 = 2131690899;
        public static final int textSpacerNoButtons = 2131689674;
        public static final int textView = 2131691203;
        public static final int textView1 = 2131689841;
        public static final int textView2 = 2131691200;
        public static final int textView3 = 2131691210;
        public static final int textView4 = 2131691209;
        public static final int textView_talk = 2131689872;
        public static final int text_bottom_dummy = 2131689629;
        public static final int text_content = 2131690851;
        public static final int text_dialog = 2131690760;
        public static final int text_line = 2131689619;
        public static final int text_progress = 2131689777;
        public static final int time = 2131689838;
        public static final int time_text = 2131689956;
        public static final int tip = 2131689683;
        public static final int tip_zone = 2131689645;
        public static final int title = 2131689609;
        public static final int titleLayout = 2131689895;
        /**
         * title_bar is hex 0x87. The decimal title_leftbtn (0x88), title (0x89), title_rightbtn
         * (0x8a) and title_right_text_btn (0x8b) continue the run.
         */
        public static final int title_bar = 0x7f0f0087;
        public static final int title_leftbtn = 2131689608;
        public static final int title_right_text_btn = 2131689611;
        public static final int title_rightbtn = 2131689610;
        public static final int title_template = 2131689669;
        public static final int token_tip = 2131689874;
        public static final int top = 2131689569;
        public static final int topPanel = 2131689668;
        public static final int top_fragment_container = 2131689748;
        /**
         * By value: tv_service_center_name 0x54d, manager 0x54e, dis 0x54f.
         * rb_service_center_chose, listed earlier, follows at 0x550.
         */
        public static final int tv_service_center_dis = 0x7f0f054f;
        public static final int tv_service_center_manager = 0x7f0f054e;
        public static final int tv_service_center_name = 0x7f0f054d;
        /**
         * touch is 0x6d and is listed after the tv_ entries. The hex section from here on is not
         * kept in alphabetical order, so a name cannot be found by position.
         */
        public static final int touch = 0x7f0f006d;
        /**
         * triangle (0x77) and underline (0x78) are adjacent, after the decimal minute at 0x76.
         */
        public static final int triangle = 0x7f0f0077;
        /**
         * By value the tribe_ ids run profile 0x1f8, bulletin 0x1fb, block 0x1fc, inviting 0x1fd,
         * head 0x202, name 0x203, id 0x204, members 0x205, members_count 0x206, message_receive
         * 0x207, message_status 0x208, clear_msg 0x209. tribe_unblock lies far below at 0xae.
         */
        public static final int tribe_block = 0x7f0f01fc;
        public static final int tribe_bulletin = 0x7f0f01fb;
        public static final int tribe_clear_msg = 0x7f0f0209;
        public static final int tribe_head = 0x7f0f0202;
        public static final int tribe_id = 0x7f0f0204;
        public static final int tribe_inviting = 0x7f0f01fd;
        public static final int tribe_members = 0x7f0f0205;
        public static final int tribe_members_count = 0x7f0f0206;
        public static final int tribe_message_receive = 0x7f0f0207;
        public static final int tribe_message_status = 0x7f0f0208;
        public static final int tribe_name = 0x7f0f0203;
        public static final int tribe_profile = 0x7f0f01f8;
        public static final int tribe_unblock = 0x7f0f00ae;
        /**
         * tvErrorMsg is 0x546 and sits among tv_ names with values from 0x54d to 0x6c2.
         */
        public static final int tvErrorMsg = 0x7f0f0546;
        public static final int tv_name = 0x7f0f055f;
        public static final int tv_num = 0x7f0f0561;
        public static final int tv_title = 0x7f0f00b1;
        public static final int tv_unreadmsg_num = 0x7f0f06c2;
        public static final int tv_unreadmsg_point = 0x7f0f06c1;
        /**
         * uik_circularProgress (0x7c9) and uik_progressText (0x7ca) are adjacent. The other uik_
         * ids (0x25–0x28) sit in the low run.
         */
        public static final int uik_circularProgress = 0x7f0f07c9;
        public static final int uik_errorButtonNag = 0x7f0f0025;
        public static final int uik_errorButtonPos = 0x7f0f0026;
        public static final int uik_item_pic = 0x7f0f0027;
        public static final int uik_item_title = 0x7f0f0028;
        public static final int uik_progressText = 0x7f0f07ca;
        /**
         * By value: uikit_searchbar 0x7e1, uikit_searchedit 0x7e3, uikit_edit_del_btn 0x7e4,
         * uikit_searchbtn_container 0x7e5, uikit_searchbtn 0x7e6. No uikit_ id takes 0x7e2.
         */
        public static final int uikit_edit_del_btn = 0x7f0f07e4;
        public static final int uikit_searchbar = 0x7f0f07e1;
        public static final int uikit_searchbtn = 0x7f0f07e6;
        public static final int uikit_searchbtn_container = 0x7f0f07e5;
        public static final int uikit_searchedit = 0x7f0f07e3;
        public static final int underline = 0x7f0f0078;
        /**
         * untilRelease is 0x70, one above afterRelease at 2131689583 (0x6f).
         */
        public static final int untilRelease = 0x7f0f0070;
        public static final int up = 0x7f0f0029;
        public static final int useLogo = 0x7f0f0040;
        public static final int user_id_edit_text = 0x7f0f0158;
        public static final int ut_name = 0x7f0f002a;
        public static final int ut_param = 0x7f0f002b;
        public static final int validation_value = 0x7f0f015e;
        public static final int vertical = 0x7f0f0037;
        /**
         * The three view_pull_footer ids hold 0x7eb–0x7ed in the order content, progressbar,
         * hint_textview. The listing puts hint_textview second.
         */
        public static final int view_pull_footer_content = 0x7f0f07eb;
        public static final int view_pull_footer_hint_textview = 0x7f0f07ed;
        public static final int view_pull_footer_progressbar = 0x7f0f07ec;
        public static final int viewfinder_view = 0x7f0f0118;
        public static final int viewpager = 0x7f0f0585;
        public static final int wangwang_zone_help = 0x7f0f050a;
        public static final int wave = 0x7f0f006e;
        public static final int web_view = 0x7f0f0116;
        public static final int webview = 0x7f0f002c;
        public static final int withText = 0x7f0f0066;
        public static final int wrap_content = 0x7f0f0072;
        public static final int ww_download_btn_id = 0x7f0f002d;
        /**
         * xlistview_header_text is 0x7ef. No id shown here takes 0x7ee.
         */
        public static final int xlistview_header_text = 0x7f0f07ef;
        public static final int yrs = 0x7f0f0506;
        /**
         * zoom_image is 0x184, one below the decimal ok at 2131689861 (0x185).
         */
        public static final int zoom_image = 0x7f0f0184;
    }

    /**
     * First of two drawable classes; Drawable further down continues its numbering. Drawable2 ends
     * at checkbox_on (0x1df) and Drawable starts at checkbox_selector (0x1e2). Both declare
     * address_close and toast_info with the same values, but they are four separate fields.
     */
    public static final class Drawable2 {
        /**
         * 0x7f020000 is the lowest drawable value. Names that begin with an underscore are listed
         * ahead of the abc_ block, which then runs 0x02–0x51 in line order.
         */
        public static final int _atm_button_orange = 0x7f020000;
        public static final int _atm_white_background_light_gray_border = 0x7f020001;
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020002;
        public static final int abc_action_bar_item_background_material = 0x7f020003;
        public static final int abc_btn_borderless_material = 0x7f020004;
        public static final int abc_btn_check_material = 0x7f020005;
        /**
         * The _000 and _015 suffixes sort as text, and their values follow that order (0x06,
         * 0x07). The radio and switch pairs behave the same way.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020006;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020007;
        public static final int abc_btn_colored_material = 0x7f020008;
        public static final int abc_btn_default_material = 0x7f020009;
        public static final int abc_btn_default_mtrl_shape = 0x7f02000a;
        public static final int abc_btn_radio_material = 0x7f02000b;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000c;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000d;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000e;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000f;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020010;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020011;
        public static final int abc_cab_background_internal_bg = 0x7f020012;
        public static final int abc_cab_background_top_material = 0x7f020013;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f020014;
        public static final int abc_control_background_material = 0x7f020015;
        public static final int abc_dialog_material_background_dark = 0x7f020016;
        public static final int abc_dialog_material_background_light = 0x7f020017;
        public static final int abc_edit_text_material = 0x7f020018;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020019;
        public static final int abc_ic_clear_mtrl_alpha = 0x7f02001a;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001b;
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02001c;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001d;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001e;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001f;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020020;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020021;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020022;
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f020023;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020024;
        public static final int abc_item_background_holo_dark = 0x7f020025;
        public static final int abc_item_background_holo_light = 0x7f020026;
        public static final int abc_list_divider_mtrl_alpha = 0x7f020027;
        public static final int abc_list_focused_holo = 0x7f020028;
        public static final int abc_list_longpressed_holo = 0x7f020029;
        public static final int abc_list_pressed_holo_dark = 0x7f02002a;
        public static final int abc_list_pressed_holo_light = 0x7f02002b;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002c;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f02002d;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f02002e;
        public static final int abc_list_selector_disabled_holo_light = 0x7f02002f;
        public static final int abc_list_selector_holo_dark = 0x7f020030;
        public static final int abc_list_selector_holo_light = 0x7f020031;
        public static final int abc_menu_dropdown_panel_holo_light = 0x7f020032;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;
        public static final int abc_over_flow_new_tag_bg = 0x7f020034;
        public static final int abc_over_flow_tip_bg = 0x7f020035;
        public static final int abc_popup_background_mtrl_mult = 0x7f020036;
        public static final int abc_ratingbar_full_material = 0x7f020037;
        public static final int abc_refresh = 0x7f020038;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
        public static final int abc_search = 0x7f02003e;
        public static final int abc_seekbar_thumb_material = 0x7f02003f;
        public static final int abc_seekbar_track_material = 0x7f020040;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
        public static final int abc_spinner_textfield_background_material = 0x7f020042;
        public static final int abc_switch_thumb_material = 0x7f020043;
        public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
        public static final int abc_tab_indicator_material = 0x7f020045;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
        public static final int abc_text_cursor_material = 0x7f020047;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f020048;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f020049;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004a;
        public static final int abc_textfield_search_default_holo_light = 0x7f02004b;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02004c;
        public static final int abc_textfield_search_material = 0x7f02004d;
        public static final int abc_textfield_search_right_default_holo_light = 0x7f02004e;
        public static final int abc_textfield_search_right_selected_holo_light = 0x7f02004f;
        public static final int abc_textfield_search_selected_holo_light = 0x7f020050;
        public static final int abc_textfield_searchview_holo_light = 0x7f020051;
        public static final int accept_request = 0x7f020052;
        public static final int action_dot_num_bg = 0x7f020053;
        public static final int action_more_num_bg = 0x7f020054;
        /**
         * activated_background_indicator is 0x56, after action_more_num_bg at 0x54. No field here
         * shows 0x55.
         */
        public static final int activated_background_indicator = 0x7f020056;
        public static final int add = 0x7f020057;
        public static final int add_blacklist = 0x7f020058;
        public static final int add_friend = 0x7f020059;
        public static final int add_quick_msg = 0x7f02005a;
        public static final int add_quick_msg_bg = 0x7f02005b;
        public static final int add_quick_msg_white = 0x7f02005c;
        public static final int address_arrow = 0x7f02005d;
        public static final int address_bar_dark = 0x7f02005e;
        public static final int address_bar_light = 0x7f02005f;
        public static final int address_bar_middle_1 = 0x7f020060;
        public static final int address_bar_middle_2 = 0x7f020061;
        public static final int address_bar_num_1_dark = 0x7f020062;
        public static final int address_bar_num_1_light = 0x7f020063;
        public static final int address_bar_num_2_dark = 0x7f020064;
        public static final int address_bar_num_2_light = 0x7f020065;
        /**
         * Blank final. The static block below sets it to 0x7f020066, the slot between
         * address_bar_num_2_light (0x65) and addtofirstpage_bk (0x67). Drawable.address_close is a
         * separate blank final set to the same number.
         */
        public static final int address_close;
        public static final int addtofirstpage_bk = 0x7f020067;
        public static final int ali_button_disable = 0x7f020068;
        public static final int ali_button_lighter = 0x7f020069;
        public static final int ali_button_lighter_no_border = 0x7f02006a;
        public static final int ali_button_transparent_no_border = 0x7f02006b;
        public static final int ali_info_dialog_button = 0x7f02006c;
        public static final int ali_info_single_select_background = 0x7f02006d;
        /**
         * ali_plugin_info_bg is 0x6e and the next field, android_icon_camera, is 0xc5, a jump of
         * 87 values with no field here between them.
         */
        public static final int ali_plugin_info_bg = 0x7f02006e;
        public static final int android_icon_camera = 0x7f0200c5;
        public static final int android_icon_pic = 0x7f0200c6;
        public static final int appcompat_navigation_rainbow = 0x7f0200c7;
        public static final int arrow = 0x7f0200c8;
        public static final int arrow3 = 0x7f0200c9;
        public static final int arrow_down_hilight = 0x7f0200ca;
        public static final int arrow_expend = 0x7f0200cb;
        public static final int arrow_expend_right = 0x7f0200cc;
        public static final int arrow_expend_up = 0x7f0200cd;
        public static final int arrow_head = 0x7f0200ce;
        /**
         * arrow_up is 0xd1, after arrow_head at 0xce; 0xcf and 0xd0 are not shown. assispay two
         * lines below is 0xd4.
         */
        public static final int arrow_up = 0x7f0200d1;
        public static final int arrow_up_hilight = 0x7f0200d2;
        public static final int assispay = 0x7f0200d4;
        public static final int atm_audio_expand_hover = 0x7f0200d5;
        public static final int atm_audio_expand_normal = 0x7f0200d6;
        public static final int atm_audio_tip_bg = 0x7f0200d7;
        public static final int atm_audio_volumn = 0x7f0200d8;
        public static final int atm_bg_list_dw = 0x7f0200d9;
        public static final int atm_bg_list_nm = 0x7f0200da;
        public static final int atm_bg_list_on = 0x7f0200db;
        public static final int atm_bg_search_nm = 0x7f0200dc;
        public static final int atm_bg_search_on = 0x7f0200dd;
        public static final int atm_btn_selector = 0x7f0200de;
        public static final int atm_chatting_detail_button = 0x7f0200df;
        public static final int atm_chatting_detail_sel_album_nor = 0x7f0200e0;
        public static final int atm_chatting_detail_sel_album_pressed = 0x7f0200e1;
        public static final int atm_chatting_detail_sel_camera_nor = 0x7f0200e2;
        public static final int atm_chatting_detail_sel_camera_pressed = 0x7f0200e3;
        public static final int atm_chatting_detail_sel_emotion_nor = 0x7f0200e4;
        public static final int atm_chatting_detail_sel_emotion_pressed = 0x7f0200e5;
        public static final int atm_chatting_detail_sel_fastreply_nor = 0x7f0200e6;
        public static final int atm_chatting_detail_sel_fastreply_pressed = 0x7f0200e7;
        public static final int atm_chatting_detail_select_album = 0x7f0200e8;
        public static final int atm_chatting_detail_select_camera = 0x7f0200e9;
        public static final int atm_chatting_detail_select_emotion = 0x7f0200ea;
        public static final int atm_chatting_detail_select_fastreply = 0x7f0200eb;
        public static final int atm_chatting_image_left_bg = 0x7f0200ec;
        public static final int atm_chatting_image_right_bg = 0x7f0200ed;
        public static final int atm_chatting_left_content_bg = 0x7f0200ee;
        public static final int atm_chatting_right_content_bg = 0x7f0200ef;
        public static final int atm_column_first_grade_color = 0x7f0200f0;
        public static final int atm_column_second_grade_color = 0x7f0200f1;
        public static final int atm_comment_l_new = 0x7f0200f2;
        public static final int atm_comment_l_new_hover = 0x7f0200f3;
        public static final int atm_comment_r_new = 0x7f0200f4;
        public static final int atm_comment_r_new_hover = 0x7f0200f5;
        public static final int atm_common_btn_bg = 0x7f0200f6;
        public static final int atm_common_btn_normal = 0x7f0200f7;
        public static final int atm_common_btn_pressed = 0x7f0200f8;
        public static final int atm_expand_audio = 0x7f0200f9;
        public static final int atm_expand_bg_keyboard = 0x7f0200fa;
        public static final int atm_expand_bg_keyboard_hover = 0x7f0200fb;
        public static final int atm_expand_bg_normal = 0x7f0200fc;
        public static final int atm_expand_bg_normal_pressed = 0x7f0200fd;
        public static final int atm_expand_keyboard = 0x7f0200fe;
        public static final int atm_expand_more = 0x7f0200ff;
        public static final int atm_fast_reply_btn_bg = 0x7f020100;
        public static final int atm_fast_reply_font_color = 0x7f020101;
        public static final int atm_fast_reply_item_bg = 0x7f020102;
        public static final int atm_forbid = 0x7f020103;
        public static final int atm_friend_group_bg = 0x7f020104;
        public static final int atm_friend_group_indicator_normal = 0x7f020105;
        public static final int atm_friend_group_indicator_pressed = 0x7f020106;
        public static final int atm_friend_group_normal = 0x7f020107;
        public static final int atm_friend_group_pressed = 0x7f020108;
        public static final int atm_friend_item_normal = 0x7f020109;
        public static final int atm_gray_btn_bg = 0x7f02010a;
        public static final int atm_ic_search = 0x7f02010b;
        public static final int atm_info_tip = 0x7f02010c;
        public static final int atm_intput_text_bg = 0x7f02010d;
        public static final int atm_item_bg = 0x7f02010e;
        /**
         * atm_launcher is 0x10f and atm_message_down_menu 0x110. atm_message_up_menu then skips to
         * 0x112.
         */
        public static final int atm_launcher = 0x7f02010f;
        public static final int atm_message_down_menu = 0x7f020110;
        public static final int atm_message_up_menu = 0x7f020112;
        public static final int atm_microphone_ = 0x7f020113;
        public static final int atm_microphone_cancel = 0x7f020114;
        public static final int atm_microphone_normal = 0x7f020115;
        public static final int atm_microphone_pressed = 0x7f020116;
        public static final int atm_msg_add_contact_tip_bg = 0x7f020117;
        public static final int atm_msg_showtime_bg = 0x7f020118;
        public static final int atm_notification_bg_new = 0x7f020119;
        public static final int atm_notification_offline = 0x7f02011a;
        public static final int atm_online = 0x7f02011b;
        public static final int atm_orange_btn_bg = 0x7f02011c;
        public static final int atm_search_icon = 0x7f02011d;
        public static final int atm_search_icon_delete = 0x7f02011e;
        public static final int atm_search_text_bg = 0x7f02011f;
        public static final int atm_search_view_bg = 0x7f020120;
        public static final int atm_setting = 0x7f020121;
        public static final int atm_smily_delete_bg = 0x7f020122;
        public static final int atm_sysfrdreq_item_bg = 0x7f020123;
        public static final int atm_tab_contact_nm = 0x7f020124;
        public static final int atm_tab_contact_se = 0x7f020125;
        public static final int atm_tab_conversation_nm = 0x7f020126;
        public static final int atm_tab_conversation_se = 0x7f020127;
        public static final int atm_tab_group_nm = 0x7f020128;
        public static final int atm_tab_group_se = 0x7f020129;
        public static final int atm_tab_me_nm = 0x7f02012a;
        public static final int atm_tab_me_se = 0x7f02012b;
        public static final int atm_talking_title_head_selector = 0x7f02012c;
        public static final int atm_top_conversation_bg = 0x7f02012d;
        /**
         * atm_volumn_1 to _5 take 0x12e–0x132 in suffix order. attachment_icon follows at 0x133.
         */
        public static final int atm_volumn_1 = 0x7f02012e;
        public static final int atm_volumn_2 = 0x7f02012f;
        public static final int atm_volumn_3 = 0x7f020130;
        public static final int atm_volumn_4 = 0x7f020131;
        public static final int atm_volumn_5 = 0x7f020132;
        public static final int attachment_icon = 0x7f020133;
        /**
         * audio_left_icon and its three numbered frames take 0x134–0x137. The right-side set
         * repeats the pattern at 0x138–0x13b.
         */
        public static final int audio_left_icon = 0x7f020134;
        public static final int audio_left_icon_1 = 0x7f020135;
        public static final int audio_left_icon_2 = 0x7f020136;
        public static final int audio_left_icon_3 = 0x7f020137;
        public static final int audio_right_icon = 0x7f020138;
        public static final int audio_right_icon_1 = 0x7f020139;
        public static final int audio_right_icon_2 = 0x7f02013a;
        public static final int audio_right_icon_3 = 0x7f02013b;
        public static final int b_rate_cap = 0x7f02013c;
        public static final int b_rate_crown = 0x7f02013d;
        public static final int b_rate_red = 0x7f02013e;
        public static final int b_rate_yellow = 0x7f02013f;
        public static final int back = 0x7f020140;
        public static final int back_alike = 0x7f020141;
        public static final int back_to_top = 0x7f020145;
        public static final int banner_round_normal = 0x7f020147;
        public static final int banner_round_select = 0x7f020148;
        public static final int bg_edittext_focused = 0x7f02014b;
        public static final int bg_edittext_normal = 0x7f02014c;
        public static final int bg_edittext_selector = 0x7f02014d;
        public static final int bg_line_timepicker = 0x7f020151;
        public static final int bg_more_frame = 0x7f020152;
        public static final int binded_icon = 0x7f020153;
        public static final int border = 0x7f020164;
        public static final int border_deep_gray_gray = 0x7f020165;
        public static final int border_deep_gray_transparent = 0x7f020166;
        public static final int border_deep_gray_white = 0x7f020167;
        public static final int border_gray_transparent = 0x7f020168;
        public static final int border_gray_white_round = 0x7f020169;
        public static final int border_light_blue_white = 0x7f02016b;
        public static final int border_orange_white = 0x7f02016c;
        public static final int border_red_transparent = 0x7f02016d;
        public static final int border_slogan_white = 0x7f02016e;
        public static final int border_white_gray_round = 0x7f02016f;
        public static final int btn_blue_border_left = 0x7f020171;
        public static final int btn_blue_border_right = 0x7f020172;
        public static final int btn_share_promotion_link = 0x7f020178;
        public static final int btn_white = 0x7f02017a;
        public static final int button_abc = 0x7f02017b;
        public static final int button_abc1 = 0x7f02017c;
        public static final int button_abc1_on = 0x7f02017d;
        public static final int button_abc_on = 0x7f02017e;
        public static final int button_add = 0x7f02017f;
        public static final int button_bg_cart_no_stroke = 0x7f020183;
        public static final int button_bg_cart_no_stroke_2 = 0x7f020184;
        public static final int button_bg_default = 0x7f020186;
        public static final int button_bg_del = 0x7f020187;
        public static final int button_bg_del_all = 0x7f020188;
        public static final int button_bg_dialog = 0x7f020189;
        public static final int button_bg_go_cart = 0x7f02018a;
        public static final int button_bg_gray = 0x7f02018b;
        public static final int button_bg_green = 0x7f02018c;
        public static final int button_bg_normal = 0x7f02018d;
        public static final int button_bg_normal_gray = 0x7f02018e;
        public static final int button_bg_rect_trans_gray = 0x7f02018f;
        public static final int button_bg_rect_trans_white = 0x7f020190;
        public static final int button_bg_rect_white_gray = 0x7f020191;
        public static final int button_bg_trans_gray = 0x7f020192;
        public static final int button_checked_orange = 0x7f020193;
        public static final int button_del = 0x7f020194;
        public static final int button_del_on = 0x7f020195;
        public static final int button_green = 0x7f020197;
        public static final int button_hollow = 0x7f020198;
        public static final int button_hollow_white = 0x7f020199;
        public static final int button_light_orange = 0x7f02019a;
        public static final int button_more1 = 0x7f02019b;
        public static final int button_more2 = 0x7f02019c;
        public static final int button_orange = 0x7f02019d;
        public static final int button_red = 0x7f02019e;
        public static final int button_round = 0x7f02019f;
        public static final int button_show = 0x7f0201a0;
        public static final int button_space = 0x7f0201a1;
        public static final int button_space_on = 0x7f0201a2;
        public static final int button_text_normal = 0x7f0201a3;
        public static final int button_white = 0x7f0201a4;
        /**
         * calendarsdk_default_icon is 0x1aa. chatting_detail_image_cover_left on the next line
         * jumps to 0x1ce.
         */
        public static final int calendarsdk_default_icon = 0x7f0201aa;
        public static final int chatting_detail_image_cover_left = 0x7f0201ce;
        public static final int chatting_detail_image_cover_left_hover = 0x7f0201cf;
        public static final int chatting_detail_image_cover_right = 0x7f0201d0;
        public static final int chatting_detail_image_cover_right_hover = 0x7f0201d1;
        public static final int check = 0x7f0201d2;
        public static final int check_ok = 0x7f0201d4;
        public static final int checkbox = 0x7f0201d6;
        public static final int checkbox_cart_goods_on = 0x7f0201d9;
        public static final int checkbox_locked = 0x7f0201da;
        public static final int checkbox_locked_unchecked = 0x7f0201db;
        public static final int checkbox_normal = 0x7f0201dc;
        /**
         * checkbox_on is 0x1df, the last value in Drawable2. Drawable picks up at 0x1e2 with
         * checkbox_selector.
         */
        public static final int checkbox_on = 0x7f0201df;
        static {
            // Not assigned in the pieces: the same name's id in the app's other id classes.
            address_close = 0x7f020066;
        }
        // Read by callers; the id res/values/public.xml pins for this name (Drawable holds it too).
        public static final int toast_info = 0x7f0205f4;
    }

    /**
     * Nested classes that group drawable and color resource identifiers.
     */
    public static final class Color {
        /**
         * Color's 25 fields take 0x7f0d0000 to 0x7f0d0018, one each in line order. Color2 resumes
         * at 0x7f0d0019.
         */
        public static final int A = 0x7f0d0000;
        public static final int A_orange = 0x7f0d0001;
        public static final int B = 0x7f0d0002;
        public static final int B_A = 0x7f0d0003;
        public static final int B_B = 0x7f0d0004;
        public static final int B_C = 0x7f0d0005;
        public static final int B_D = 0x7f0d0006;
        public static final int B_E = 0x7f0d0007;
        public static final int B_F = 0x7f0d0008;
        public static final int B_G = 0x7f0d0009;
        public static final int B_H = 0x7f0d000a;
        public static final int B_black = 0x7f0d000b;
        public static final int B_black_30 = 0x7f0d000c;
        public static final int B_black_50 = 0x7f0d000d;
        public static final int B_black_85 = 0x7f0d000e;
        public static final int B_black_light_detail_card = 0x7f0d000f;
        public static final int B_black_light_mjsname = 0x7f0d0010;
        public static final int B_black_light_mjstxt = 0x7f0d0011;
        public static final int B_black_light_skutitle = 0x7f0d0012;
        public static final int B_black_prop_value = 0x7f0d0013;
        /**
         * Begin is 0x14. The four fields after it reach 0x18, and Color2 starts with the next
         * value.
         */
        public static final int Begin = 0x7f0d0014;
        public static final int C = 0x7f0d0015;
        public static final int C1 = 0x7f0d0016;
        public static final int C2 = 0x7f0d0017;
        public static final int C3 = 0x7f0d0018;
    }

    /**
     * Drawable continues Drawable2's range from 0x1e2. Its two blank finals, address_close and
     * toast_info, are assigned in the static block at its end with the same numbers that Drawable2
     * uses.
     */
    public static final class Drawable {
        /**
         * Blank final. The static block below sets it to 0x7f020066, the same number
         * Drawable2.address_close gets.
         */
        public static final int address_close;
        public static final int checkbox_selector = 0x7f0201e2;
        public static final int checkcodeerr = 0x7f0201e3;
        public static final int checked = 0x7f0201e4;
        public static final int checked_mark = 0x7f0201e5;
        public static final int circle = 0x7f0201e6;
        public static final int column_third_grade_color = 0x7f0201ea;
        public static final int common_line = 0x7f0201ec;
        public static final int common_toobar_btn_bg = 0x7f0201ed;
        public static final int connecterrordialog_bt_cs = 0x7f0201ee;
        public static final int connectorer_white_bg = 0x7f0201ef;
        public static final int connectorerr_bg = 0x7f0201f0;
        public static final int content_bg_envsetting = 0x7f0201f1;
        public static final int count_down_text_background = 0x7f0201f4;
        public static final int cs_dw = 0x7f0201f5;
        public static final int cs_mn = 0x7f0201f6;
        public static final int default_photo = 0x7f020200;
        public static final int default_ptr_flip = 0x7f020202;
        public static final int default_ptr_rotate = 0x7f020203;
        public static final int down_icon = 0x7f020279;
        public static final int downloading = 0x7f02027b;
        public static final int drawer_shadow = 0x7f02027c;
        public static final int dropdown_arrow_down_gray = 0x7f02027d;
        public static final int dropdown_arrow_up_blue = 0x7f02027e;
        public static final int edittext_clear_btn = 0x7f02027f;
        public static final int email = 0x7f020280;
        public static final int empty_img = 0x7f020281;
        public static final int error_network = 0x7f020282;
        public static final int error_no_message = 0x7f020283;
        public static final int error_no_order = 0x7f020284;
        public static final int error_search = 0x7f020285;
        /**
         * f001 through f099 take 0x287–0x2e9 one by one, so a name's number minus one is its
         * offset from f001. For example, f099 is 0x287 + 98 = 0x2e9.
         */
        public static final int f001 = 0x7f020287;
        public static final int f002 = 0x7f020288;
        public static final int f003 = 0x7f020289;
        public static final int f004 = 0x7f02028a;
        public static final int f005 = 0x7f02028b;
        public static final int f006 = 0x7f02028c;
        public static final int f007 = 0x7f02028d;
        public static final int f008 = 0x7f02028e;
        public static final int f009 = 0x7f02028f;
        public static final int f010 = 0x7f020290;
        public static final int f011 = 0x7f020291;
        public static final int f012 = 0x7f020292;
        public static final int f013 = 0x7f020293;
        public static final int f014 = 0x7f020294;
        public static final int f015 = 0x7f020295;
        public static final int f016 = 0x7f020296;
        public static final int f017 = 0x7f020297;
        public static final int f018 = 0x7f020298;
        public static final int f019 = 0x7f020299;
        public static final int f020 = 0x7f02029a;
        public static final int f021 = 0x7f02029b;
        public static final int f022 = 0x7f02029c;
        public static final int f023 = 0x7f02029d;
        public static final int f024 = 0x7f02029e;
        public static final int f025 = 0x7f02029f;
        public static final int f026 = 0x7f0202a0;
        public static final int f027 = 0x7f0202a1;
        public static final int f028 = 0x7f0202a2;
        public static final int f029 = 0x7f0202a3;
        public static final int f030 = 0x7f0202a4;
        public static final int f031 = 0x7f0202a5;
        public static final int f032 = 0x7f0202a6;
        public static final int f033 = 0x7f0202a7;
        public static final int f034 = 0x7f0202a8;
        public static final int f035 = 0x7f0202a9;
        public static final int f036 = 0x7f0202aa;
        public static final int f037 = 0x7f0202ab;
        public static final int f038 = 0x7f0202ac;
        public static final int f039 = 0x7f0202ad;
        public static final int f040 = 0x7f0202ae;
        public static final int f041 = 0x7f0202af;
        public static final int f042 = 0x7f0202b0;
        public static final int f043 = 0x7f0202b1;
        public static final int f044 = 0x7f0202b2;
        public static final int f045 = 0x7f0202b3;
        public static final int f046 = 0x7f0202b4;
        public static final int f047 = 0x7f0202b5;
        public static final int f048 = 0x7f0202b6;
        public static final int f049 = 0x7f0202b7;
        public static final int f050 = 0x7f0202b8;
        public static final int f051 = 0x7f0202b9;
        public static final int f052 = 0x7f0202ba;
        public static final int f053 = 0x7f0202bb;
        public static final int f054 = 0x7f0202bc;
        public static final int f055 = 0x7f0202bd;
        public static final int f056 = 0x7f0202be;
        public static final int f057 = 0x7f0202bf;
        public static final int f058 = 0x7f0202c0;
        public static final int f059 = 0x7f0202c1;
        public static final int f060 = 0x7f0202c2;
        public static final int f061 = 0x7f0202c3;
        public static final int f062 = 0x7f0202c4;
        public static final int f063 = 0x7f0202c5;
        public static final int f064 = 0x7f0202c6;
        public static final int f065 = 0x7f0202c7;
        public static final int f066 = 0x7f0202c8;
        public static final int f067 = 0x7f0202c9;
        public static final int f068 = 0x7f0202ca;
        public static final int f069 = 0x7f0202cb;
        public static final int f070 = 0x7f0202cc;
        public static final int f071 = 0x7f0202cd;
        public static final int f072 = 0x7f0202ce;
        public static final int f073 = 0x7f0202cf;
        public static final int f074 = 0x7f0202d0;
        public static final int f075 = 0x7f0202d1;
        public static final int f076 = 0x7f0202d2;
        public static final int f077 = 0x7f0202d3;
        public static final int f078 = 0x7f0202d4;
        public static final int f079 = 0x7f0202d5;
        public static final int f080 = 0x7f0202d6;
        public static final int f081 = 0x7f0202d7;
        public static final int f082 = 0x7f0202d8;
        public static final int f083 = 0x7f0202d9;
        public static final int f084 = 0x7f0202da;
        public static final int f085 = 0x7f0202db;
        public static final int f086 = 0x7f0202dc;
        public static final int f087 = 0x7f0202dd;
        public static final int f088 = 0x7f0202de;
        public static final int f089 = 0x7f0202df;
        public static final int f090 = 0x7f0202e0;
        public static final int f091 = 0x7f0202e1;
        public static final int f092 = 0x7f0202e2;
        public static final int f093 = 0x7f0202e3;
        public static final int f094 = 0x7f0202e4;
        public static final int f095 = 0x7f0202e5;
        public static final int f096 = 0x7f0202e6;
        public static final int f097 = 0x7f0202e7;
        public static final int f098 = 0x7f0202e8;
        public static final int f099 = 0x7f0202e9;
        public static final int fast_reply = 0x7f0202eb;
        public static final int fast_reply_item_bg_pressed = 0x7f0202ec;
        public static final int filter_icon_asc = 0x7f0202ef;
        public static final int filter_icon_desc = 0x7f0202f0;
        public static final int filter_icon_none = 0x7f0202f1;
        /**
         * fresh_blue is 0x632, far above its neighbours friend_item_pressed (0x2f9) and
         * fast_reply_item_bg_pressed (0x2ec). light_yellow_bg (0x633), line_seperater (0x634) and
         * list_background (0x635) continue that high run.
         */
        public static final int fresh_blue = 0x7f020632;
        public static final int friend_item_pressed = 0x7f0202f9;
        public static final int friendassistant = 0x7f0202fa;
        public static final int gallery_combtn_click = 0x7f0202fb;
        public static final int gift_pic = 0x7f0202fc;
        public static final int golden_member = 0x7f0202fe;
        public static final int gradient_line = 0x7f020300;
        public static final int gray_border = 0x7f020301;
        public static final int group_detail = 0x7f020302;
        public static final int guide_account_nm = 0x7f020303;
        public static final int guide_account_on = 0x7f020304;
        public static final int guide_cart_nm = 0x7f020305;
        public static final int guide_cart_on = 0x7f020306;
        public static final int guide_discover_nm = 0x7f020307;
        public static final int guide_discover_on = 0x7f020308;
        public static final int guide_home_nm = 0x7f020309;
        public static final int guide_home_on = 0x7f02030a;
        public static final int guide_nearby_nm = 0x7f02030e;
        public static final int guide_nearby_on = 0x7f02030f;
        public static final int guide_right_background = 0x7f020310;
        public static final int guide_tfaccount_nm = 0x7f020311;
        public static final int guide_tfaccount_on = 0x7f020312;
        public static final int head_default = 0x7f020313;
        public static final int hide_dot = 0x7f020315;
        public static final int home_message_unread_flow_bg = 0x7f020317;
        public static final int home_message_unread_nums_bg = 0x7f020318;
        public static final int homepage_tab_selector = 0x7f020341;
        public static final int house_pic = 0x7f020342;
        public static final int ic_drawer = 0x7f020345;
        public static final int ic_launcher = 0x7f020347;
        public static final int ic_sso_alipay_account = 0x7f02034c;
        public static final int ic_sso_taobao_account = 0x7f02034d;
        public static final int icon = 0x7f020355;
        public static final int icon_add_friends = 0x7f020356;
        public static final int icon_more = 0x7f020358;
        public static final int icon_search_little = 0x7f020359;
        public static final int icon_switch_off = 0x7f02035a;
        public static final int icon_switch_on = 0x7f02035b;
        public static final int icon_wangwang = 0x7f02035c;
        public static final int ignore_request = 0x7f02035d;
        public static final int image_line_flag_normal = 0x7f020360;
        public static final int image_line_flag_normal1 = 0x7f020361;
        public static final int image_line_flag_selected = 0x7f020362;
        public static final int image_line_flag_selected1 = 0x7f020363;
        public static final int image_load_error_big = 0x7f020364;
        public static final int image_unselect = 0x7f020365;
        public static final int indicator_bg_bottom = 0x7f020368;
        public static final int indicator_bg_top = 0x7f020369;
        public static final int information_account_status = 0x7f02036b;
        public static final int input_delete = 0x7f02036d;
        public static final int item_bg = 0x7f02036e;
        public static final int item_lighter = 0x7f02036f;
        public static final int label_down = 0x7f02038d;
        public static final int label_up = 0x7f02038e;
        public static final int laiwang_activity = 0x7f02038f;
        public static final int laiwang_chat = 0x7f020390;
        public static final int laiwang_share = 0x7f020391;
        public static final int left_audio_animation = 0x7f020393;
        public static final int light_blue_background_blue_border = 0x7f020395;
        public static final int light_yellow_bg = 0x7f020633;
        public static final int limit_icon_double12 = 0x7f020398;
        public static final int limit_icon_erronetwork_h = 0x7f020399;
        public static final int line_seperater = 0x7f020634;
        public static final int list_background = 0x7f020635;
        public static final int list_item_bg = 0x7f02039a;
        public static final int list_transparent_selector = 0x7f02039b;
        public static final int listitem_border = 0x7f02039c;
        public static final int listitem_border_white = 0x7f02039d;
        public static final int listitem_disable_round_selector = 0x7f02039e;
        public static final int listitem_gray_selector = 0x7f02039f;
        public static final int listitem_normal_round_selector = 0x7f0203a0;
        public static final int listitem_pressed_gray_selector = 0x7f0203a1;
        public static final int listitem_selector = 0x7f0203a2;
        public static final int listview_round_corner_bg = 0x7f0203a3;
        public static final int ljcwbg = 0x7f0203a4;
        public static final int loading = 0x7f0203a5;
        /**
         * Numeric suffixes sort as text, so loading_a_1, _10, _13, _16, _19, _4 and _7 take
         * 0x3c0–0x3c6 in that order. Code that steps through the values gets the frames in text
         * order, not numeric order.
         */
        public static final int loading_a_1 = 0x7f0203c0;
        public static final int loading_a_10 = 0x7f0203c1;
        public static final int loading_a_13 = 0x7f0203c2;
        public static final int loading_a_16 = 0x7f0203c3;
        public static final int loading_a_19 = 0x7f0203c4;
        public static final int loading_a_4 = 0x7f0203c5;
        public static final int loading_a_7 = 0x7f0203c6;
        public static final int loading_a_dark_1 = 0x7f0203c7;
        public static final int loading_a_dark_10 = 0x7f0203c8;
        public static final int loading_a_dark_13 = 0x7f0203c9;
        public static final int loading_a_dark_16 = 0x7f0203ca;
        public static final int loading_a_dark_19 = 0x7f0203cb;
        public static final int loading_a_dark_4 = 0x7f0203cc;
        public static final int loading_a_dark_7 = 0x7f0203cd;
        public static final int loading_b_color = 0x7f0203ce;
        public static final int loading_b_dark = 0x7f0203cf;
        public static final int loading_b_light = 0x7f0203d0;
        public static final int loading_bg = 0x7f0203d1;
        /**
         * The loading_big frames repeat the text-ordered pattern at 0x3d2–0x3d8. loading_progress
         * then jumps to 0x3ec.
         */
        public static final int loading_big_1 = 0x7f0203d2;
        public static final int loading_big_10 = 0x7f0203d3;
        public static final int loading_big_13 = 0x7f0203d4;
        public static final int loading_big_16 = 0x7f0203d5;
        public static final int loading_big_19 = 0x7f0203d6;
        public static final int loading_big_4 = 0x7f0203d7;
        public static final int loading_big_7 = 0x7f0203d8;
        public static final int loading_progress = 0x7f0203ec;
        public static final int loading_progressbar = 0x7f0203ed;
        public static final int locate_failed = 0x7f0203ef;
        public static final int menu_state = 0x7f0203f6;
        public static final int message_picture = 0x7f0203f7;
        public static final int messages = 0x7f0203fb;
        public static final int mobile_icon_help = 0x7f02041f;
        public static final int more = 0x7f020420;
        public static final int msg_unsent = 0x7f020421;
        public static final int mtopsdk_checkcode_button_normal = 0x7f020423;
        public static final int mtopsdk_checkcode_logo = 0x7f020424;
        public static final int my_alert_bg = 0x7f020425;
        public static final int name_pic = 0x7f02043c;
        public static final int network_unavailable = 0x7f02043e;
        public static final int network_unavailable_white = 0x7f02043f;
        public static final int next = 0x7f020441;
        public static final int no_content = 0x7f020442;
        public static final int no_vibration = 0x7f020444;
        public static final int nopic = 0x7f020445;
        /**
         * notification_template_icon_bg is 0x63e, in the high run that also holds fresh_blue at
         * 0x632. Its neighbours sit at 0x445 and 0x446.
         */
        public static final int notification_template_icon_bg = 0x7f02063e;
        public static final int offline_dot = 0x7f020446;
        public static final int online_dot = 0x7f020447;
        public static final int phone_pic = 0x7f02048c;
        public static final int picture_load = 0x7f02048e;
        public static final int plugin_grid_background_with_border = 0x7f02048f;
        public static final int plugin_grid_item_normal = 0x7f020490;
        public static final int plugin_grid_item_pressed = 0x7f020491;
        public static final int plugin_installed = 0x7f020492;
        public static final int plugin_not_installed = 0x7f020493;
        public static final int plugin_recommend_border = 0x7f020494;
        public static final int pop_win_arrow_down_nm = 0x7f020495;
        public static final int pop_win_arrow_up_nm = 0x7f020496;
        public static final int pop_win_bg = 0x7f020497;
        public static final int popup_menu_bottom_item_bg = 0x7f020498;
        public static final int popup_menu_item_bg = 0x7f020499;
        public static final int popup_menu_middle_item_bg = 0x7f02049a;
        public static final int popup_menu_top_item_bg = 0x7f02049b;
        public static final int progress = 0x7f0204a0;
        public static final int progress_bg = 0x7f0204a1;
        public static final int progress_circle_color = 0x7f0204a2;
        public static final int progress_circle_dark = 0x7f0204a3;
        public static final int progress_circle_light = 0x7f0204a4;
        public static final int progress_drawable = 0x7f0204a5;
        public static final int progress_horizontal_bg = 0x7f0204a6;
        public static final int progress_wave = 0x7f0204a7;
        public static final int progress_wave_gray = 0x7f0204a8;
        public static final int progress_wave_large = 0x7f0204a9;
        public static final int progressbar_mini = 0x7f0204aa;
        public static final int qrcode_share_icon = 0x7f0204c4;
        public static final int radiobutton = 0x7f0204c7;
        public static final int radiobutton_nm = 0x7f0204c8;
        public static final int radiobutton_on = 0x7f0204c9;
        public static final int rate_bad = 0x7f0204ca;
        public static final int rate_good = 0x7f0204cc;
        public static final int rate_mid = 0x7f0204ce;
        public static final int rectangle_bg = 0x7f0204da;
        public static final int red_border = 0x7f0204db;
        public static final int remove_blacklist = 0x7f0204e5;
        public static final int reply = 0x7f0204e6;
        public static final int right_audio_animation = 0x7f0204e7;
        public static final int room_rating_bar = 0x7f0204e9;
        public static final int room_select = 0x7f0204ea;
        public static final int room_unselect = 0x7f0204eb;
        public static final int round_disable_background = 0x7f0204ec;
        public static final int round_rect_gradien = 0x7f0204ed;
        public static final int s_rate_blue = 0x7f0204ee;
        public static final int s_rate_cap = 0x7f0204ef;
        public static final int s_rate_crown = 0x7f0204f0;
        public static final int s_rate_red = 0x7f0204f1;
        public static final int safe_icon = 0x7f0204f2;
        public static final int safemode_fix_btn_bg = 0x7f0204f3;
        public static final int scan_pic = 0x7f0204f4;
        public static final int search_layout_fragment_background = 0x7f0204fa;
        public static final int search_layout_fragment_edit_background = 0x7f0204fb;
        public static final int selected = 0x7f0204fd;
        public static final int sending_progress = 0x7f020503;
        public static final int setting_bottom = 0x7f020511;
        public static final int setting_mid = 0x7f020512;
        public static final int setting_text_color = 0x7f020513;
        public static final int setting_top = 0x7f020514;
        public static final int shanchu_dw = 0x7f020515;
        public static final int shanchu_nm = 0x7f020516;
        public static final int shape_button = 0x7f020517;
        public static final int shape_button_click = 0x7f020518;
        public static final int shape_button_gray_dw = 0x7f020519;
        public static final int shape_button_gray_nm = 0x7f02051a;
        public static final int shape_button_green_dw = 0x7f02051b;
        public static final int shape_button_green_nm = 0x7f02051c;
        /**
         * shape_button_limit_enalbe is 0x51e and shape_button_normal_ds on the next line is 0x525.
         * No field here shows 0x51f–0x524.
         */
        public static final int shape_button_limit_disalbe = 0x7f02051d;
        public static final int shape_button_limit_enalbe = 0x7f02051e;
        public static final int shape_button_normal_ds = 0x7f020525;
        public static final int shape_button_normal_dw = 0x7f020526;
        public static final int shape_button_normal_gray_ds = 0x7f020527;
        public static final int shape_button_normal_gray_dw = 0x7f020528;
        public static final int shape_button_normal_gray_nm = 0x7f020529;
        public static final int shape_button_normal_green_dw = 0x7f02052a;
        public static final int shape_button_normal_green_nm = 0x7f02052b;
        public static final int shape_button_normal_nm = 0x7f02052c;
        public static final int shape_button_trans_nm = 0x7f02052d;
        public static final int shape_edittext_bg_nm = 0x7f02052e;
        public static final int shape_navigation_bar_icon = 0x7f02052f;
        public static final int shape_navigation_bar_icon_selected = 0x7f020530;
        public static final int shape_red_filled_circle = 0x7f020531;
        public static final int share_btn_nor = 0x7f020532;
        public static final int share_btn_press = 0x7f020533;
        public static final int share_copy = 0x7f020534;
        public static final int share_sms = 0x7f020535;
        public static final int share_weibo = 0x7f020536;
        public static final int share_weixin = 0x7f020537;
        public static final int share_weixin_pengyou = 0x7f020538;
        public static final int sharetao = 0x7f02053a;
        public static final int shop_shape_circle_head = 0x7f020550;
        public static final int shophead_wangwang_icon = 0x7f020551;
        public static final int slogo_hdpi = 0x7f020554;
        public static final int spinner_item_bg = 0x7f020555;
        public static final int spinner_item_text_color = 0x7f020556;
        public static final int split_dot = 0x7f020559;
        public static final int splitline_1 = 0x7f02055a;
        public static final int star_bad = 0x7f020561;
        public static final int star_good = 0x7f020562;
        public static final int star_null = 0x7f020563;
        public static final int station_list_radio_selector = 0x7f020564;
        public static final int station_radio_click = 0x7f020565;
        public static final int station_radio_non = 0x7f020566;
        public static final int station_select_distance = 0x7f020567;
        public static final int station_select_manager = 0x7f020568;
        public static final int station_select_station = 0x7f020569;
        public static final int tao_mag_icon = 0x7f020593;
        public static final int taoapp_icon_alpha0 = 0x7f020594;
        public static final int tb_bg_actionbar = 0x7f0205c2;
        public static final int tb_btn_login_orange_normal = 0x7f0205c6;
        public static final int tb_btn_login_white_normal = 0x7f0205c7;
        public static final int tb_btn_login_white_press = 0x7f0205c8;
        public static final int tb_icon_actionbar_back = 0x7f0205c9;
        public static final int tb_icon_actionbar_more = 0x7f0205ca;
        public static final int tb_icon_home_message_icon = 0x7f0205cd;
        public static final int tb_icon_home_qrcode_normal = 0x7f0205ce;
        public static final int tb_icon_more_cart_56 = 0x7f0205d1;
        public static final int tb_icon_more_home_56 = 0x7f0205d2;
        public static final int tb_icon_more_msg_56 = 0x7f0205d3;
        public static final int tb_icon_more_my_56 = 0x7f0205d4;
        public static final int tb_icon_more_nearby_56 = 0x7f0205d5;
        public static final int tb_icon_more_servers_56 = 0x7f0205d6;
        public static final int tb_icon_more_wangwang_56 = 0x7f0205d7;
        public static final int tb_icon_more_weitao_56 = 0x7f0205d8;
        public static final int tb_shadow_overflow = 0x7f0205e3;
        public static final int text_1111 = 0x7f0205e9;
        public static final int text_1111_selected = 0x7f0205ea;
        public static final int tmall_badge_logo = 0x7f0205f1;
        public static final int toast_background = 0x7f0205f2;
        public static final int toast_error = 0x7f0205f3;
        /**
         * Blank final. The static block sets it to 0x7f0205f4, between toast_error (0x5f3) and
         * toast_success (0x5f5). Drawable2.toast_info holds the same number as a constant.
         */
        public static final int toast_info;
        public static final int toast_success = 0x7f0205f5;
        public static final int transparent = 0x7f0205f7;
        public static final int tribe_default = 0x7f0205f8;
        public static final int tupian_bg = 0x7f0205f9;
        public static final int tupian_bg1 = 0x7f0205fa;
        public static final int tupian_bg_tmall = 0x7f0205fb;
        public static final int uik_arrow = 0x7f0205fc;
        public static final int uik_button_error = 0x7f0205fd;
        public static final int uik_error_img = 0x7f0205fe;
        public static final int uik_filter_group_dw = 0x7f0205ff;
        public static final int uik_filter_group_nm = 0x7f020600;
        public static final int uik_icon_selected = 0x7f020601;
        public static final int uik_imagesave_btn = 0x7f020602;
        public static final int uik_list_logo = 0x7f020603;
        public static final int uik_loading_icon = 0x7f020604;
        public static final int uik_loading_progress = 0x7f020605;
        public static final int uik_shape_waitview = 0x7f020606;
        public static final int uikit_button_bg_normal = 0x7f020607;
        public static final int uikit_button_text_normal = 0x7f020608;
        public static final int uikit_filter_fold = 0x7f020609;
        public static final int uikit_filter_unfold_gray = 0x7f02060a;
        public static final int uikit_filter_unfold_orange = 0x7f02060b;
        public static final int uikit_input_delete = 0x7f02060c;
        public static final int uikit_shape_button_normal_ds = 0x7f02060d;
        public static final int uikit_shape_button_normal_dw = 0x7f02060e;
        public static final int uikit_shape_button_normal_nm = 0x7f02060f;
        public static final int uikit_tbsearch_fragment_edit_background = 0x7f020610;
        public static final int uikit_tbsearch_search_btn = 0x7f020611;
        public static final int unread_dot = 0x7f020612;
        public static final int unselected = 0x7f020613;
        public static final int update_dot = 0x7f020614;
        /**
         * viewfinder_laser through viewfinder_right_top take 0x617–0x61b, and the seven vpi__ tab
         * drawables continue at 0x61c–0x622.
         */
        public static final int viewfinder_laser = 0x7f020617;
        public static final int viewfinder_left_bottom = 0x7f020618;
        public static final int viewfinder_left_top = 0x7f020619;
        public static final int viewfinder_right_bottom = 0x7f02061a;
        public static final int viewfinder_right_top = 0x7f02061b;
        public static final int vpi__tab_indicator = 0x7f02061c;
        public static final int vpi__tab_selected_focused_holo = 0x7f02061d;
        public static final int vpi__tab_selected_holo = 0x7f02061e;
        public static final int vpi__tab_selected_pressed_holo = 0x7f02061f;
        public static final int vpi__tab_unselected_focused_holo = 0x7f020620;
        public static final int vpi__tab_unselected_holo = 0x7f020621;
        public static final int vpi__tab_unselected_pressed_holo = 0x7f020622;
        public static final int wangwang_icon_help = 0x7f020623;
        public static final int wheel_val = 0x7f020624;
        public static final int white_background_deep_gray_border_5_radius = 0x7f020625;
        public static final int white_background_gray_border = 0x7f020626;
        public static final int white_failure = 0x7f020627;
        public static final int white_successful = 0x7f020628;
        public static final int wv_icon_actionbar_refresh_48 = 0x7f02062d;
        public static final int wxshare = 0x7f02062f;
        public static final int year = 0x7f020630;
        public static final int yw_1222 = 0x7f020631;
        static {
            // Assigned when Drawable is initialized, not inlined into callers like Drawable2's
            // constant fields. Code that switches on drawable ids can use Drawable2's constants as
            // case labels but not this field.
            address_close = 0x7f020066;
            // 0x7f0205f4 matches the value given to Drawable2.toast_info. Keeping the two in step
            // is left to whoever edits either class.
            toast_info = 0x7f0205f4;
        }
    }

    /**
     * Holds only nested groups of int constants and is never instantiated by the code shown. Fields
     * with a constant initializer are compile-time constants, so javac copies their values into every
     * class that reads them. After changing a value here, recompile all of those classes, or they keep
     * the old number.
     */
    // Color resource ids.
    public static final class Color2 {
        /**
         * Continues Color's numbering: Color ends at 0x18 and this is 0x19. The fields from here
         * to P_black_light_8 otherwise rise by one per line up to 0x54.
         */
        public static final int C4=0x7f0d0019;
        public static final int C_white=0x7f0d001a;
        public static final int C_white_20=0x7f0d001b;
        public static final int C_white_70=0x7f0d001c;
        public static final int C_white_90=0x7f0d001d;
        public static final int D=0x7f0d001e;
        public static final int D_black_light_1=0x7f0d001f;
        public static final int D_half_black_light_1=0x7f0d0020;
        public static final int E=0x7f0d0021;
        public static final int E_30=0x7f0d0022;
        public static final int E_black_light_3=0x7f0d0023;
        public static final int F=0x7f0d0024;
        public static final int F_A=0x7f0d0025;
        public static final int F_B=0x7f0d0026;
        public static final int F_C=0x7f0d0027;
        public static final int F_D=0x7f0d0028;
        public static final int F_E=0x7f0d0029;
        public static final int F_F=0x7f0d002a;
        public static final int F_G=0x7f0d002b;
        public static final int F_Ga=0x7f0d002c;
        public static final int F_H=0x7f0d002d;
        public static final int F_I=0x7f0d002e;
        public static final int F_J=0x7f0d002f;
        public static final int F_K=0x7f0d0030;
        public static final int F_L=0x7f0d0031;
        public static final int F_M=0x7f0d0032;
        public static final int F_black_light_4=0x7f0d0033;
        public static final int F_black_light_5=0x7f0d0034;
        public static final int G=0x7f0d0035;
        public static final int G_black_light_30=0x7f0d0036;
        public static final int G_black_light_5=0x7f0d0037;
        public static final int Ga=0x7f0d0038;
        public static final int H=0x7f0d0039;
        public static final int H_orange_light_1=0x7f0d003a;
        public static final int I=0x7f0d003b;
        public static final int I_green=0x7f0d003c;
        public static final int J=0x7f0d003d;
        public static final int J_half_orange_light_2=0x7f0d003e;
        public static final int J_orange_light_2=0x7f0d003f;
        public static final int K=0x7f0d0040;
        public static final int K_black_light_6=0x7f0d0041;
        public static final int Ka=0x7f0d0042;
        public static final int Kb=0x7f0d0043;
        public static final int L=0x7f0d0044;
        public static final int L_A=0x7f0d0045;
        public static final int L_B=0x7f0d0046;
        public static final int L_C=0x7f0d0047;
        public static final int L_D=0x7f0d0048;
        public static final int L_E=0x7f0d0049;
        public static final int L_F=0x7f0d004a;
        public static final int L_black_light_2=0x7f0d004b;
        public static final int M=0x7f0d004c;
        public static final int M_orange_light_3=0x7f0d004d;
        public static final int N=0x7f0d004e;
        public static final int N_blue=0x7f0d004f;
        public static final int NoChance=0x7f0d0050;
        public static final int O=0x7f0d0051;
        public static final int O_black_light_7=0x7f0d0052;
        public static final int O_orange_light=0x7f0d0053;
        public static final int P=0x7f0d0054;
        /**
         * Jumps to 0x7b from the previous line's 0x54. No field in Color or Color2 shows
         * 0x55–0x7a.
         */
        public static final int P_black_light_8=0x7f0d007b;
        public static final int Q=0x7f0d007c;
        public static final int Q_black_light_9=0x7f0d007d;
        public static final int R=0x7f0d007e;
        public static final int R_black_light_10=0x7f0d007f;
        public static final int S=0x7f0d0080;
        public static final int S_black_light_11=0x7f0d0081;
        public static final int ScheduleOrder=0x7f0d0082;
        public static final int T=0x7f0d0083;
        public static final int T_black_light_12=0x7f0d0084;
        public static final int U=0x7f0d0085;
        public static final int WillBegin=0x7f0d0086;
        public static final int a=0x7f0d0087;
        public static final int a_line=0x7f0d0088;
        /**
         * The two abc_background_cache_hint fields sit at 0x353 and 0x354, directly above yellow
         * (0x352) at the end of the class. abc_input_method_navigation_guard returns to 0x89.
         */
        public static final int abc_background_cache_hint_selector_material_dark=0x7f0d0353;
        public static final int abc_background_cache_hint_selector_material_light=0x7f0d0354;
        public static final int abc_color_highlight_material=0x7f0d0355;
        public static final int abc_input_method_navigation_guard=0x7f0d0089;
        public static final int abc_primary_text_disable_only_material_dark=0x7f0d0356;
        public static final int abc_primary_text_disable_only_material_light=0x7f0d0357;
        public static final int abc_primary_text_material_dark=0x7f0d0358;
        public static final int abc_primary_text_material_light=0x7f0d0359;
        public static final int abc_search_url_text=0x7f0d035a;
        public static final int abc_search_url_text_normal=0x7f0d008a;
        public static final int abc_search_url_text_pressed=0x7f0d008b;
        public static final int abc_search_url_text_selected=0x7f0d008c;
        public static final int abc_secondary_text_material_dark=0x7f0d035b;
        public static final int abc_secondary_text_material_light=0x7f0d035c;
        public static final int abc_subtitle_color=0x7f0d008d;
        public static final int abc_title_color=0x7f0d008e;
        public static final int accent_material_dark=0x7f0d008f;
        public static final int accent_material_light=0x7f0d0090;
        public static final int action_dot_num_bg_color=0x7f0d0091;
        public static final int action_dot_num_line_color=0x7f0d0092;
        public static final int action_icon_bg_color=0x7f0d0093;
        public static final int action_num_color=0x7f0d0094;
        public static final int alert_dialog_cancel_button=0x7f0d0095;
        public static final int alert_dialog_cancel_button_hl=0x7f0d0096;
        public static final int alert_dialog_confirm_button=0x7f0d0097;
        public static final int alert_dialog_confirm_button_hl=0x7f0d0098;
        public static final int ali_toolbar_color=0x7f0d0099;
        public static final int aliddin_shop_bg=0x7f0d009a;
        public static final int all9=0x7f0d009b;
        public static final int appcompat_default_icon=0x7f0d009d;
        public static final int atm_logout_color=0x7f0d009e;
        public static final int atm_online_color=0x7f0d009f;
        public static final int atm_stealth_color=0x7f0d00a0;
        public static final int b=0x7f0d00a1;
        public static final int background_dark=0x7f0d00a3;
        public static final int background_floating_material_dark=0x7f0d00a4;
        public static final int background_floating_material_light=0x7f0d00a5;
        public static final int background_gray=0x7f0d00a6;
        public static final int background_light_yellow=0x7f0d00a7;
        public static final int background_material_dark=0x7f0d00a8;
        public static final int background_material_light=0x7f0d00a9;
        public static final int background_white=0x7f0d00aa;
        public static final int badge_bg_color=0x7f0d00ab;
        public static final int bg_child_cell=0x7f0d00ac;
        public static final int bg_label=0x7f0d00ad;
        public static final int big_A=0x7f0d00ae;
        public static final int big_B=0x7f0d00af;
        public static final int big_C=0x7f0d00b0;
        public static final int big_D=0x7f0d00b1;
        public static final int big_E=0x7f0d00b2;
        public static final int big_E_20=0x7f0d00b3;
        public static final int big_F=0x7f0d00b4;
        public static final int big_F_50=0x7f0d00b5;
        public static final int big_G=0x7f0d00b6;
        public static final int big_H=0x7f0d00b7;
        public static final int big_I=0x7f0d00b8;
        public static final int big_J=0x7f0d00b9;
        public static final int big_K=0x7f0d00ba;
        public static final int big_L=0x7f0d00bb;
        public static final int black=0x7f0d00bc;
        public static final int blue=0x7f0d00bd;
        public static final int blue_m=0x7f0d00be;
        public static final int bright_foreground_disabled_material_dark=0x7f0d00c0;
        public static final int bright_foreground_disabled_material_light=0x7f0d00c1;
        public static final int bright_foreground_inverse_material_dark=0x7f0d00c2;
        public static final int bright_foreground_inverse_material_light=0x7f0d00c3;
        public static final int bright_foreground_material_dark=0x7f0d00c4;
        public static final int bright_foreground_material_light=0x7f0d00c5;
        /**
         * The three button_*_color fields take 0x35f, 0x360 and 0x361. They are interleaved with
         * button_material_dark and _light at 0xc6 and 0xc7.
         */
        public static final int button_black_color=0x7f0d035f;
        public static final int button_grey_color=0x7f0d0360;
        public static final int button_material_dark=0x7f0d00c6;
        public static final int button_material_light=0x7f0d00c7;
        public static final int button_orange_color=0x7f0d0361;
        public static final int button_red=0x7f0d00c8;
        public static final int c=0x7f0d00c9;
        public static final int c2_color=0x7f0d00ca;
        public static final int c_line=0x7f0d00cb;
        public static final int cart_goods_color=0x7f0d00cc;
        public static final int cart_group_color=0x7f0d00cd;
        public static final int cart_orderqueue_entrance_bg=0x7f0d00d0;
        public static final int cart_orderqueue_entrance_pressed_bg=0x7f0d00d1;
        public static final int chatting_detail_show_time_color=0x7f0d00d6;
        public static final int colorOrange=0x7f0d00e1;
        public static final int common_bg_color=0x7f0d00e8;
        public static final int common_blue=0x7f0d00e9;
        public static final int common_dark=0x7f0d00ea;
        public static final int common_def_deep_gray=0x7f0d00eb;
        public static final int common_def_gray=0x7f0d00ec;
        public static final int common_grey=0x7f0d00ed;
        public static final int common_red=0x7f0d00ee;
        public static final int common_white=0x7f0d00ef;
        public static final int content_black=0x7f0d00f0;
        public static final int content_blue=0x7f0d00f1;
        public static final int content_dark=0x7f0d00f2;
        public static final int content_gray=0x7f0d00f3;
        public static final int content_orange=0x7f0d00f4;
        public static final int content_slogan=0x7f0d00f5;
        public static final int count_down_bg_color=0x7f0d00f6;
        public static final int cp_match_award_cancel_bg=0x7f0d00f7;
        public static final int cp_match_award_cancel_text=0x7f0d00f8;
        public static final int cp_match_award_draw_bg=0x7f0d00f9;
        public static final int cp_match_award_draw_text=0x7f0d00fa;
        public static final int cp_match_award_lose_bg=0x7f0d00fb;
        public static final int cp_match_award_lose_text=0x7f0d00fc;
        public static final int cp_match_award_win_bg=0x7f0d00fd;
        public static final int cp_match_award_win_text=0x7f0d00fe;
        public static final int ct_black=0x7f0d00ff;
        public static final int ct_gray=0x7f0d0100;
        public static final int ct_orange=0x7f0d0101;
        public static final int cycle_text_color=0x7f0d0102;
        public static final int d=0x7f0d0103;
        public static final int dark_gray=0x7f0d0104;
        public static final int dark_grey=0x7f0d0105;
        public static final int dark_yellow=0x7f0d0106;
        /**
         * The circle indicator colours take 0x108–0x10a, the line indicator ones 0x10c–0x10d, the
         * title ones 0x10f–0x111 and underline 0x112. No field here shows 0x10b or 0x10e.
         */
        public static final int default_circle_indicator_fill_color=0x7f0d0108;
        public static final int default_circle_indicator_page_color=0x7f0d0109;
        public static final int default_circle_indicator_stroke_color=0x7f0d010a;
        public static final int default_line_indicator_selected_color=0x7f0d010c;
        public static final int default_line_indicator_unselected_color=0x7f0d010d;
        public static final int default_title_indicator_footer_color=0x7f0d010f;
        public static final int default_title_indicator_selected_color=0x7f0d0110;
        public static final int default_title_indicator_text_color=0x7f0d0111;
        public static final int default_underline_indicator_selected_color=0x7f0d0112;
        public static final int detail_background=0x7f0d0123;
        public static final int detail_tab_line=0x7f0d018d;
        public static final int dialog_new_folder_background=0x7f0d01a3;
        public static final int dim_foreground_disabled_material_dark=0x7f0d01a4;
        public static final int dim_foreground_disabled_material_light=0x7f0d01a5;
        public static final int dim_foreground_material_dark=0x7f0d01a6;
        public static final int dim_foreground_material_light=0x7f0d01a7;
        public static final int disable_solid=0x7f0d01a8;
        public static final int divider=0x7f0d01a9;
        public static final int divider_backgroud=0x7f0d01aa;
        public static final int double11_actionbar_bg=0x7f0d01ab;
        public static final int double11_default_icon=0x7f0d01ac;
        public static final int double11_msg_background=0x7f0d01ad;
        public static final int double11_msg_border=0x7f0d01ae;
        public static final int double11_msg_num=0x7f0d01af;
        public static final int e=0x7f0d01b0;
        public static final int e_line=0x7f0d01b1;
        public static final int eeeeee=0x7f0d01b2;
        public static final int error_hint=0x7f0d01b3;
        public static final int f0f0f0=0x7f0d01b4;
        public static final int feedback_hint=0x7f0d01b5;
        public static final int first_grade_color=0x7f0d01b6;
        public static final int float_button_bg=0x7f0d01b7;
        public static final int foreground_material_dark=0x7f0d01bb;
        public static final int foreground_material_light=0x7f0d01bc;
        public static final int french_grey=0x7f0d01bd;
        public static final int fresh_blue=0x7f0d01be;
        public static final int global_background=0x7f0d01bf;
        public static final int gold=0x7f0d01c0;
        public static final int goldicon_result_bg_color=0x7f0d01c1;
        public static final int gray=0x7f0d01c2;
        public static final int graywhite=0x7f0d01c3;
        public static final int green=0x7f0d01c4;
        public static final int grey_ten_percent=0x7f0d01c5;
        /**
         * guide_bg_color0 through guide_bg_color8 take 0x1c6–0x1ce in suffix order, so the digit
         * plus 0x1c6 gives the value.
         */
        public static final int guide_bg_color0=0x7f0d01c6;
        public static final int guide_bg_color1=0x7f0d01c7;
        public static final int guide_bg_color2=0x7f0d01c8;
        public static final int guide_bg_color3=0x7f0d01c9;
        public static final int guide_bg_color4=0x7f0d01ca;
        public static final int guide_bg_color5=0x7f0d01cb;
        public static final int guide_bg_color6=0x7f0d01cc;
        public static final int guide_bg_color7=0x7f0d01cd;
        public static final int guide_bg_color8=0x7f0d01ce;
        public static final int half_transparent=0x7f0d01cf;
        public static final int hasChance=0x7f0d01d0;
        public static final int head_text=0x7f0d01d1;
        public static final int heavegray=0x7f0d01d2;
        public static final int highlighted_text_material_dark=0x7f0d01d3;
        public static final int highlighted_text_material_light=0x7f0d01d4;
        public static final int hint_foreground_material_dark=0x7f0d01d5;
        public static final int hint_foreground_material_light=0x7f0d01d6;
        public static final int home_weitao_card_page_gray_bg=0x7f0d01d7;
        public static final int home_weitao_card_page_item_title=0x7f0d01d8;
        public static final int homepage_bg=0x7f0d01d9;
        public static final int hotflight_highlight=0x7f0d01da;
        public static final int index_item_bg_1=0x7f0d01db;
        public static final int index_item_bg_2=0x7f0d01dc;
        public static final int index_item_bg_3=0x7f0d01dd;
        public static final int index_item_shadow=0x7f0d01de;
        public static final int inquiry_detail_fontcolor_blue=0x7f0d01df;
        public static final int inquiry_list_bg_color=0x7f0d01e0;
        public static final int inquiry_listitem_fontcolor_black=0x7f0d01e1;
        public static final int inquiry_listitem_fontcolor_click=0x7f0d01e2;
        public static final int inquiry_listitem_fontcolor_grey=0x7f0d01e3;
        public static final int inquiry_quick_reply_bg_color=0x7f0d01e4;
        public static final int inquiry_reply_fontcolor_grey=0x7f0d01e5;
        public static final int inquiry_rfq_24hours_background=0x7f0d01e6;
        public static final int inquiry_title_color=0x7f0d01e7;
        public static final int inquiry_title_message_color=0x7f0d01e8;
        public static final int jae_popup_background=0x7f0d01ea;
        public static final int juTabTxtSelected=0x7f0d01eb;
        public static final int juTabTxtUnSelected=0x7f0d01ec;
        public static final int ju_cantuan_bg=0x7f0d01ed;
        public static final int lifeSortCategoryUnSelected=0x7f0d01f1;
        public static final int lifeSortTabSelected=0x7f0d01f2;
        public static final int lifeSortTabUnSelected=0x7f0d01f3;
        public static final int lifeSortTabbgUnSelected=0x7f0d01f4;
        public static final int light_gray=0x7f0d01f5;
        public static final int light_orange=0x7f0d01f6;
        public static final int light_transparent=0x7f0d01f7;
        public static final int light_white=0x7f0d01f8;
        public static final int lightblue=0x7f0d01f9;
        public static final int lightgray=0x7f0d01fa;
        public static final int limit_disable_text_color=0x7f0d01fb;
        public static final int limit_refresh_enable_bg=0x7f0d01fc;
        public static final int list_bg_color=0x7f0d01fe;
        public static final int listitem_pressed_gray=0x7f0d0203;
        public static final int logistic_hightlight_textColor=0x7f0d0205;
        /**
         * The material_ colours take 0x206–0x211 in line order, and the digits in the names do not
         * affect the values.
         */
        public static final int material_blue_grey_800=0x7f0d0206;
        public static final int material_blue_grey_900=0x7f0d0207;
        public static final int material_blue_grey_950=0x7f0d0208;
        public static final int material_deep_teal_200=0x7f0d0209;
        public static final int material_deep_teal_500=0x7f0d020a;
        public static final int material_grey_100=0x7f0d020b;
        public static final int material_grey_300=0x7f0d020c;
        public static final int material_grey_50=0x7f0d020d;
        public static final int material_grey_600=0x7f0d020e;
        public static final int material_grey_800=0x7f0d020f;
        public static final int material_grey_850=0x7f0d0210;
        public static final int material_grey_900=0x7f0d0211;
        public static final int mtopsdk_checkcode_backgroud_Color=0x7f0d0233;
        public static final int mtopsdk_checkcode_button_text_Color=0x7f0d0234;
        public static final int mtopsdk_checkcode_edit_text_Color=0x7f0d0235;
        public static final int multi_media_background=0x7f0d0236;
        public static final int musk_color=0x7f0d0237;
        public static final int mytaobao_numtext_foreground=0x7f0d0238;
        public static final int notify_dialog_backgroud=0x7f0d0239;
        public static final int orange=0x7f0d023c;
        public static final int order_list_guide_tip_bg=0x7f0d025d;
        public static final int orderlistitem_tab=0x7f0d0278;
        public static final int orderqueue_topay_entrance_bg=0x7f0d0279;
        public static final int orderqueue_topay_entrance_pressed_bg=0x7f0d027a;
        public static final int percent_bar_bg=0x7f0d027d;
        public static final int percent_bar_txt_col_cur=0x7f0d027e;
        public static final int percent_bar_txt_col_mention=0x7f0d027f;
        public static final int percent_bar_txt_col_out=0x7f0d0280;
        public static final int plugin_ali_textcolor=0x7f0d0281;
        public static final int plugin_grid_background=0x7f0d0282;
        public static final int plugin_grid_border=0x7f0d0283;
        public static final int plugin_page_bg=0x7f0d0284;
        public static final int plugin_title_bg=0x7f0d0285;
        public static final int popup_menu_background=0x7f0d0286;
        public static final int prev_next_month_day_color=0x7f0d0288;
        public static final int primary_dark_material_dark=0x7f0d0289;
        public static final int primary_dark_material_light=0x7f0d028a;
        public static final int primary_material_dark=0x7f0d028b;
        public static final int primary_material_light=0x7f0d028c;
        public static final int primary_text_default_material_dark=0x7f0d028d;
        public static final int primary_text_default_material_light=0x7f0d028e;
        public static final int primary_text_disabled_material_dark=0x7f0d028f;
        public static final int primary_text_disabled_material_light=0x7f0d0290;
        public static final int progress_dark_backgroud=0x7f0d0291;
        public static final int progress_dark_foregroud=0x7f0d0292;
        public static final int progress_light_backgroud=0x7f0d0293;
        public static final int progress_light_foregroud=0x7f0d0294;
        public static final int purchase_list_item_line=0x7f0d0299;
        public static final int purchase_text_accessory=0x7f0d029c;
        public static final int puti_debug_bg=0x7f0d029d;
        public static final int red=0x7f0d02ae;
        public static final int refund_gallery_background=0x7f0d02af;
        public static final int refund_transparent=0x7f0d02b0;
        public static final int rfq_gray_color=0x7f0d02b4;
        public static final int rfq_menu_background=0x7f0d02b5;
        public static final int ripple_material_dark=0x7f0d02b6;
        public static final int ripple_material_light=0x7f0d02b7;
        public static final int saled_num_color=0x7f0d02b8;
        public static final int saled_text_color=0x7f0d02b9;
        public static final int scan=0x7f0d02ba;
        public static final int scratch_card_face=0x7f0d02bb;
        public static final int search_bar_gray=0x7f0d02bc;
        public static final int second_grade_color=0x7f0d02bd;
        public static final int secondary_text_default_material_dark=0x7f0d02be;
        public static final int secondary_text_default_material_light=0x7f0d02bf;
        public static final int secondary_text_disabled_material_dark=0x7f0d02c0;
        public static final int secondary_text_disabled_material_light=0x7f0d02c1;
        public static final int send_disable=0x7f0d02c2;
        public static final int separator_deep_gray=0x7f0d02c3;
        public static final int separator_gray=0x7f0d02c4;
        public static final int separator_light_gray=0x7f0d02c5;
        public static final int setting_line=0x7f0d02c6;
        public static final int snap_clock_pointer_color=0x7f0d02c8;
        public static final int snap_group_bg=0x7f0d02c9;
        public static final int snap_group_divider=0x7f0d02ca;
        /**
         * Blank final, set in the static block to 0x2cd. With the red variant at 0x2cf, it
         * brackets station_item_station_text_other, which keeps its initializer at 0x2ce.
         */
        public static final int station_item_station_text_black;
        public static final int station_item_station_text_other=0x7f0d02ce;
        /**
         * Blank final, set in the static block to 0x2cf, one above the _other field listed just
         * before it.
         */
        public static final int station_item_station_text_red;
        public static final int sunday_saturday_color=0x7f0d02d0;
        public static final int switch_thumb_disabled_material_dark=0x7f0d02d1;
        public static final int switch_thumb_disabled_material_light=0x7f0d02d2;
        public static final int switch_thumb_material_dark=0x7f0d0367;
        public static final int switch_thumb_material_light=0x7f0d0368;
        public static final int switch_thumb_normal_material_dark=0x7f0d02d3;
        public static final int switch_thumb_normal_material_light=0x7f0d02d4;
        public static final int tab_font_color=0x7f0d036a;
        public static final int tab_font_gray_color=0x7f0d036b;
        public static final int tab_selected_text=0x7f0d02d7;
        public static final int tab_unselected_text=0x7f0d02d8;
        /**
         * This and the next field are blank finals set to 0x308 and 0x309. That falls between
         * tab_unselected_text (0x2d8) and tf_D_black (0x30c).
         */
        public static final int text_color_save_available;
        public static final int text_color_save_unavailable;
        public static final int tf_D_black=0x7f0d030c;
        public static final int tf_G_gray=0x7f0d030d;
        public static final int tf_Q_green=0x7f0d030e;
        public static final int tf_comment_count_bg_color=0x7f0d030f;
        public static final int tf_comment_floor_cycle_color=0x7f0d0310;
        public static final int tf_feedstream_bg=0x7f0d0313;
        public static final int tf_feedstream_divider=0x7f0d0314;
        public static final int tf_new_guide_goto_recommend_background=0x7f0d0315;
        public static final int tf_recommand_bg_color=0x7f0d0316;
        public static final int tf_recommand_bottom_btn_text_shadow_color=0x7f0d0317;
        public static final int tf_recommand_title_text_color=0x7f0d0318;
        public static final int tf_reply_background=0x7f0d0319;
        public static final int tf_spec_color_D=0x7f0d031a;
        public static final int third_grade_color=0x7f0d031b;
        public static final int tip_audio_recording=0x7f0d031c;
        public static final int tip_background_gray=0x7f0d031d;
        public static final int tip_gray=0x7f0d031e;
        public static final int titlebar_background=0x7f0d0321;
        public static final int titlebar_separator_gray=0x7f0d0322;
        public static final int toolbar_color=0x7f0d0328;
        public static final int top_grade_color=0x7f0d0329;
        public static final int transparent=0x7f0d032a;
        public static final int transparent_mask=0x7f0d032b;
        public static final int uik_A_orange=0x7f0d032d;
        public static final int uik_choice_divider=0x7f0d032e;
        public static final int uik_dialog_bg=0x7f0d032f;
        public static final int uik_divider_color=0x7f0d0330;
        public static final int uik_errorButtonBackgroud=0x7f0d0331;
        public static final int uik_errorButtonColor=0x7f0d0332;
        public static final int uik_errorIconColor=0x7f0d0333;
        public static final int uik_errorSubTitleColor=0x7f0d0334;
        public static final int uik_errorTitleColor=0x7f0d0335;
        public static final int uik_progressBackground=0x7f0d0336;
        public static final int uik_progressTextColor=0x7f0d0337;
        public static final int uik_ringColor=0x7f0d0338;
        public static final int uik_text_color=0x7f0d0339;
        public static final int uik_title_color=0x7f0d033a;
        public static final int uikit_A_orange=0x7f0d033b;
        public static final int uikit_B_A=0x7f0d033c;
        public static final int uikit_B_F=0x7f0d033d;
        public static final int uikit_C_white=0x7f0d033e;
        public static final int uikit_F_black_light_4=0x7f0d033f;
        public static final int uikit_G_black_light_5=0x7f0d0340;
        public static final int uikit_H_orange_light_1=0x7f0d0341;
        public static final int uikit_K_black_light_6=0x7f0d0342;
        public static final int uikit_transparent=0x7f0d0343;
        public static final int url_color=0x7f0d0344;
        /**
         * The vpi__ holo colours take 0x346–0x34d in line order. vpi__dark_theme and
         * vpi__light_theme below jump to 0x36e and 0x36f.
         */
        public static final int vpi__background_holo_dark=0x7f0d0346;
        public static final int vpi__background_holo_light=0x7f0d0347;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0d0348;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0d0349;
        public static final int vpi__bright_foreground_holo_dark=0x7f0d034a;
        public static final int vpi__bright_foreground_holo_light=0x7f0d034b;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0d034c;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0d034d;
        public static final int vpi__dark_theme=0x7f0d036e;
        public static final int vpi__light_theme=0x7f0d036f;
        public static final int waiting_text_color=0x7f0d034e;
        public static final int white=0x7f0d034f;
        public static final int white_sixty_percent=0x7f0d0350;
        /**
         * yellow is 0x352. The values above it, 0x353–0x36f, belong to fields scattered through
         * the class, such as the abc_ hint selectors and switch_thumb_material_dark.
         */
        public static final int yellow=0x7f0d0352;
        static{
            // Fills the blank finals declared above. Unlike the constant fields, these are written
            // into the class when Color2 initializes, so callers that read them pick up an edit
            // here without being recompiled.
            station_item_station_text_black=0x7f0d02cd;
            station_item_station_text_red=0x7f0d02cf;
            // text_color_save_available and text_color_save_unavailable get adjacent values, 0x308
            // and 0x309.
            text_color_save_available=0x7f0d0308;
            text_color_save_unavailable=0x7f0d0309;
        }
    }

    /**
     * Layout ids in the 0x7f03 range, three fields in all. Their values are not in line order:
     * 0x383, 0x32, 0x221.
     */
    public static final class LayoutResources {
        // Read by callers; the ids res/values/public.xml pins for these names.
        public static final int activity_bind_station = 0x7f030383;
        /**
         * 0x7f030032 is the smallest layout value here, although it is listed second.
         */
        public static final int activity_none_station = 0x7f030032;
        /**
         * 0x7f030221. StringResources.station_list_footer holds 2131167018, a different value; the
         * two fields share only the name.
         */
        public static final int station_list_footer = 0x7f030221;
    }
}
