package unnamed;

/*
 * Nested classes that map style and string resource names to their numeric
 * identifiers.
 */
public final class AppResources5 {

	public static final class StyleIds {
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

    }
}
