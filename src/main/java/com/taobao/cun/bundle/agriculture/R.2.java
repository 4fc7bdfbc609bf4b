package com.taobao.cun.bundle.agriculture;

public final class R {

	public static final class style {
		public static final int TBDialog = 0x7f0a0185;

		public static final int TBDialog1 = 0x7f0a0186;
		
		public static final int TBDialog2 = 0x7f0a0187;
		
		public static final int ShortcutPopupAnimation = 0x7f0a0182;
		
		public static final int VoiceDialogAnimation = 0x7f0a0245;
		
		public static final int TitleBar = 0x7f0a023f;
		
		public static final int TB_AlbumChooser = 0x7f0a018f;
		
		public static final int TextAppearance_StatusBar_EventContent = 0x7f0a0020; 
		public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f0a0021; 
		public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f0a0022; 
		public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f0a0023; 
		public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f0a0024; 
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a0025; 
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a0026; 
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a0027;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a0028;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a0029;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a002a;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a002b;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0a002c;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0a002d;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0a002e;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0a002f;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a0030;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0a0031;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0a0032;
		
		public static final int SDL = 0x7f0a001e; 

		public static final int SDL_Button = 0x7f0a0165;
		public static final int SDL_Button_Neutral = 0x7f0a0166;
		public static final int SDL_Button_Stacked = 0x7f0a0167;
		public static final int SDL_Dark = 0x7f0a001f;
		public static final int SDL_Dark_Dialog = 0x7f0a0168;
		public static final int SDL_DatePicker = 0x7f0a0169;
		public static final int SDL_Dialog = 0x7f0a016a;
		public static final int SDL_Divider = 0x7f0a016b;
		public static final int SDL_Expander = 0x7f0a016c;
		public static final int SDL_Layout = 0x7f0a016d;
		public static final int SDL_Layout_Buttons = 0x7f0a016e;
		public static final int SDL_Layout_Buttons_Right = 0x7f0a016f;
		public static final int SDL_Layout_Buttons_Stacked = 0x7f0a0170;
		public static final int SDL_Layout_Content = 0x7f0a0171;
		public static final int SDL_Layout_Custom = 0x7f0a0172;
		public static final int SDL_Layout_Progress = 0x7f0a0173;
		public static final int SDL_ListItem = 0x7f0a0174;
		public static final int SDL_ListItemControl = 0x7f0a0175;
		public static final int SDL_ListView = 0x7f0a0176;
		public static final int SDL_Progress = 0x7f0a0177;
		public static final int SDL_ScrollView = 0x7f0a0178;
		public static final int SDL_Space = 0x7f0a0179;
		public static final int SDL_Space_ButtonsBottom = 0x7f0a017a;
		public static final int SDL_TextView = 0x7f0a017b;
		public static final int SDL_TextView_ListItem = 0x7f0a017c;
		public static final int SDL_TextView_Message = 0x7f0a017d;
		public static final int SDL_TextView_Message_Progress = 0x7f0a017e;
		public static final int SDL_TextView_MultiChoice = 0x7f0a017f;
		public static final int SDL_TextView_Title = 0x7f0a0180;

		public static final int Theme_CunUIKit_NoActionBar = 0x7f0a003a;

		public static final int Theme_CunUIKit = 0x7f0a0036;  

		
		public static final int ToolbarStyle = 0x7f0a003b; 


		public static final int ToolbarSubTitleStyle = 0x7f0a003c; 

		public static final int ToolbarTitleStyle = 0x7f0a003d; 
		
		public static final int TransparentTheme = 0x7f0a003e; 
		
		public static final int Theme_Homepage = 0x7f0a021b; 
		
		public static final int Theme_NoBackground = 0x7f0a021d; 		  
		
		public static final int Theme_NoBackgroundAndTitle = 0x7f0a021f; 
		
		public static final int Theme_NoBackgroundNoOverLayingActionBar = 0x7f0a0226; 
		
		public static final int Theme_NoBackgroundAndOverLayingActionBar= 0x7f0a021e;
		 
		public static final int Theme_NoBackgroundAndTitleWithHalfTranslucent = 0x7f0a0222; 
		
		public static final int Theme_NoBackgroundAndTitle_NoActionBar = 0x7f0a0221;
			
		public static final int Theme_NoBackgroundAndTitleWithTranslucent_NoActionBar = 0x7f0a0224;
		
		public static final int Theme_NoBackgroundAndTitleWithTranslucent = 0x7f0a0223;
		
		public static final int Theme_Overlay = 0x7f0a0228;
		
		public static final int Theme_FloatingWindow = 0x7f0a021a; 
		
		public static final int Theme_NoTitleBar_FullScreen = 0x7f0a0227; 
		
		public static final int Theme_Router = 0x7f0a022b; 
		
		public static final int Theme_PageIndicatorDefaults = 0x7f0a0229;

		public static final int Transparent = 0x7f0a0243;

		public static final int Transparent_appcompat = 0x7f0a0244;  

		// Text style
		public static final int TextView_NumberPriceInteger = 0x7f0a01df;
		public static final int TextView_NumberPriceDecimal = 0x7f0a01de;
		public static final int TextView_Title1B = 0x7f0a01fb;
		public static final int TextView_Title1C = 0x7f0a01fc;
		public static final int TextView_Title1D = 0x7f0a01fd;

		public static final int TextView_SubText1 = 0x7f0a01ed;
		public static final int TextView_SubText2 = 0x7f0a01ee;
		public static final int TextView_SubText2A = 0x7f0a01ef;
		public static final int TextView_SubText2D = 0x7f0a01f0;
		public static final int TextView_SubText3 = 0x7f0a01f1;
		public static final int TextView_SubText3G = 0x7f0a01f2;
		public static final int TextView_SubTitle = 0x7f0a01f3;
		public static final int TextView_2D_ListTitle = 0x7f0a01d2;
		public static final int TextView_3D_ListTitle = 0x7f0a01d3;
		public static final int TextView_4F_ListTitle = 0x7f0a01d4;
		public static final int TextView_5D_ListTitle = 0x7f0a01d7;
		public static final int TextView_Title4C = 0x7f0a01fe;
		public static final int TextView_Title5C = 0x7f0a01ff;
		public static final int TextView_Title = 0x7f0a01fa;
		public static final int TextView_SubTitle2 = 0x7f0a01f4;
		public static final int TextView_SubTitle3 = 0x7f0a01f5;
		public static final int TextView_SpinnerNormal = 0x7f0a01ec;
		public static final int TextView_SpinnerItem = 0x7f0a01eb;
		public static final int TextView_AreaTitle= 0x7f0a01d9;
		public static final int TextView_BarTitle = 0x7f0a01da;
		public static final int TextView_SectionText= 0x7f0a01e6;
		public static final int TextView_SettingsItemAccessory = 0x7f0a01e7;
		public static final int TextView_SettingsItemSubtitle  = 0x7f0a01e8;
		public static final int TextView_SettingsItemTitle = 0x7f0a01e9;
		public static final int TextView_SettingsSectionTitle= 0x7f0a01ea;
		public static final int TextView_JuPrice = 0x7f0a01dd;
		public static final int TextView_CartPrice = 0x7f0a01db;
		public static final int TextView_TabSubitle = 0x7f0a01f6;
		public static final int TextView_TabSubitleD = 0x7f0a01f7;
		public static final int TextView_TabTitleDisabled = 0x7f0a01f8;
		public static final int TextView_TabTitleNormal = 0x7f0a01f9;
		public static final int TextView_HintText = 0x7f0a01dc;
		
		public static final int TB_AlbumPhotoPreview = 0x7f0a0190; 	

		public static final int TF_ActivityAnimation= 0x7f0a0191;
		
		public static final int TF_ActivityTheme = 0x7f0a0192;

		public static final int TextAppearance_AppCompat = 0x7f0a0198; 

		public static final int TextAppearance_AppCompat_Body1 = 0x7f0a0199; 
		public static final int TextAppearance_AppCompat_Body2 = 0x7f0a019a; 
		public static final int TextAppearance_AppCompat_Button = 0x7f0a019b; 

		public static final int TextAppearance_AppCompat_Caption = 0x7f0a019c; 
		public static final int TextAppearance_AppCompat_Display1 = 0x7f0a019d; 
		public static final int TextAppearance_AppCompat_Display2 = 0x7f0a019e; 
		public static final int TextAppearance_AppCompat_Display3 = 0x7f0a019f; 
		public static final int TextAppearance_AppCompat_Display4 = 0x7f0a01a0; 
		public static final int TextAppearance_AppCompat_Headline = 0x7f0a01a1; 
		public static final int TextAppearance_AppCompat_Inverse = 0x7f0a01a2; 
		public static final int TextAppearance_AppCompat_Large = 0x7f0a01a3; 
		public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0a01a4; 
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0a01a5; 
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0a01a6; 
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a01a7; 
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a01a8; 
		public static final int TextAppearance_AppCompat_Medium = 0x7f0a01a9; 
		public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0a01aa; 
		public static final int TextAppearance_AppCompat_Menu = 0x7f0a01ab; 
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a01ac; 
		public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0a01ad; 
		public static final int TextAppearance_AppCompat_Small = 0x7f0a01ae; 
		public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0a01af; 
		public static final int TextAppearance_AppCompat_Subhead = 0x7f0a01b0; 
		public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a01b1; 
		public static final int TextAppearance_AppCompat_Title = 0x7f0a01b2; 
		public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0a01b3; 
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a01b4; 
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a01b5; 
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a01b6; 
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a01b7; 
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a01b8; 
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a01b9; 
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0a01ba; 
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a01bb; 
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0a01bc; 
		public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0a01bd; 
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a01be; 
		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a01bf; 
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a01c0; 
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a01c1; 
		public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0a01c2; 
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a01c3; 
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f0a01c4; 
		public static final int TextAppearance_Design_Counter = 0x7f0a01c5; 
		public static final int TextAppearance_Design_Counter_Overflow = 0x7f0a01c6; 
		public static final int TextAppearance_Design_Error = 0x7f0a01c7; 
		public static final int TextAppearance_Design_Hint = 0x7f0a01c8; 
		public static final int TextAppearance_Design_Snackbar_Message = 0x7f0a01c9; 
		public static final int TextAppearance_Design_Tab = 0x7f0a01ca; 
		public static final int TextAppearance_TabPageIndicator = 0x7f0a01cb; 

		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a01cc; 
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a01cd; 
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a01ce; 

		public static final int Theme = 0x7f0a0200;

		public static final int Theme_AppCompat = 0x7f0a0202; 

		public static final int Theme_AppCompat_Light = 0x7f0a0208; 
		public static final int Theme_AppCompat_CompactMenu = 0x7f0a0203; 
		public static final int Theme_AppCompat_Dialog = 0x7f0a0204; 
		public static final int Theme_AppCompat_Dialog_Alert = 0x7f0a0205; 
		public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0a0206; 
		public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0a0207; 
		public static final int Theme_AppCompat_Light_Dialog = 0x7f0a020a; 
		public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0a020b; 
		public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a020c; 
		public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a020d; 
		public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0a020e; 
		public static final int Theme_AppCompat_Light_v14 = 0x7f0a020f; 
		public static final int Theme_AppCompat_NoActionBar = 0x7f0a0210; 

		public static final int Theme_Custom_Dialog = 0x7f0a0213; 
		public static final int Theme_Router_Overlay = 0x7f0a022c; 

		public static final int Theme_Router_Overlay_Fullscreen = 0x7f0a022d; 
		public static final int Theme_Welcome = 0x7f0a0238; 

		public static final int ThemeOverlay_AppCompat = 0x7f0a023a; 
		public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0a023b; 
		public static final int ThemeOverlay_AppCompat_Dark = 0x7f0a023c; 
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a023d; 
		public static final int ThemeOverlay_AppCompat_Light = 0x7f0a023e; 
		public static final int Theme_ActionModeOverlay = 0x7f0a0201; 
		public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0a0209; 
		public static final int Theme_CunUIKit_ActionBar = 0x7f0a0037; 
		public static final int Theme_CunUIKit_AppBarOverlay = 0x7f0a0211; 
		public static final int Theme_CunUIKit_AsemiImmersed = 0x7f0a0038; 
		public static final int Theme_CunUIKit_Immersed = 0x7f0a0039; 
		public static final int Theme_CunUIKit_PopupOverlay = 0x7f0a0212; 

		public static final int Theme_Design = 0x7f0a0214;
		public static final int Theme_Design_BottomSheetDialog = 0x7f0a0215;
		public static final int Theme_Design_Light = 0x7f0a0216; 
		public static final int Theme_Design_Light_BottomSheetDialog = 0x7f0a0217; 
		public static final int Theme_Design_Light_NoActionBar = 0x7f0a0218; 
		public static final int Theme_Design_NoActionBar = 0x7f0a0219;
		public static final int Theme_NoBackgroundAndTitle_v14 = 0x7f0a0225; 


		public static final int Widget = 0x7f0a0247; 

		public static final int Widget_AppCompat_ActionBar = 0x7f0a0248; 
		public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0a0249; 
		public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0a024a; 
		public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0a024b; 
		public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0a024c; 
		public static final int Widget_AppCompat_ActionButton = 0x7f0a024d; 
		public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0a024e; 
		public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0a024f; 
		public static final int Widget_AppCompat_ActionMode = 0x7f0a0250; 
		public static final int Widget_AppCompat_ActivityChooserView = 0x7f0a0251; 
		public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0a0252; 
		public static final int Widget_AppCompat_Button = 0x7f0a0253; 
		public static final int Widget_AppCompat_Button_Borderless = 0x7f0a0254; 
		public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0a0255; 
		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a0256; 
		public static final int Widget_AppCompat_Button_Colored = 0x7f0a0257; 
		public static final int Widget_AppCompat_Button_Small = 0x7f0a0258; 
		public static final int Widget_AppCompat_ButtonBar = 0x7f0a0259; 
		public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a025a; 
		public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a025b; 
		public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a025c; 
		public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0a025d; 
		public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0a025e; 
		public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0a025f; 
		public static final int Widget_AppCompat_EditText = 0x7f0a0260; 
		public static final int Widget_AppCompat_ImageButton = 0x7f0a0261; 
		public static final int Widget_AppCompat_Light_ActionBar = 0x7f0a0262; 
		public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a0263; 
		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0a0264; 
		public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a0265; 
		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0a0266; 
		public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0267; 
		public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0268; 
		public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0269; 
		public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0a026a; 
		public static final int Widget_AppCompat_Light_ActionButton = 0x7f0a026b; 
		public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0a026c; 
		public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0a026d; 
		public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0a026e; 
		public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0a026f; 
		public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0a0270; 
		public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0a0271; 
		public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0a0272; 
		public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0a0273; 
		public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0a0274; 
		public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0275; 
		public static final int Widget_AppCompat_Light_SearchView = 0x7f0a0276; 
		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0a0277; 
		public static final int Widget_AppCompat_ListPopupWindow = 0x7f0a0278; 
		public static final int Widget_AppCompat_ListView = 0x7f0a0279; 
		public static final int Widget_AppCompat_ListView_DropDown = 0x7f0a027a; 
		public static final int Widget_AppCompat_ListView_Menu = 0x7f0a027b; 
		public static final int Widget_AppCompat_PopupMenu = 0x7f0a027c; 
		public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0a027d; 
		public static final int Widget_AppCompat_PopupWindow = 0x7f0a027e; 
		public static final int Widget_AppCompat_ProgressBar = 0x7f0a027f; 
		public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0280; 
		public static final int Widget_AppCompat_RatingBar = 0x7f0a0281; 
		public static final int Widget_AppCompat_SearchView = 0x7f0a0282; 
		public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0a0283; 
		public static final int Widget_AppCompat_SeekBar = 0x7f0a0284; 
		public static final int Widget_AppCompat_Spinner = 0x7f0a0285; 
		public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0a0286; 
		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0a0287; 
		public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0a0288; 
		public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0289; 
		public static final int Widget_AppCompat_Toolbar = 0x7f0a028a; 
		public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a028b; 
		public static final int Widget_Design_AppBarLayout = 0x7f0a028c; 
		public static final int Widget_Design_BottomSheet_Modal = 0x7f0a028d; 
		public static final int Widget_Design_CollapsingToolbar = 0x7f0a028e; 
		public static final int Widget_Design_CoordinatorLayout = 0x7f0a028f; 
		public static final int Widget_Design_FloatingActionButton = 0x7f0a0290; 
		public static final int Widget_Design_NavigationView = 0x7f0a0291; 
		public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f0a0292; 
		public static final int Widget_Design_Snackbar = 0x7f0a0293; 

		public static final int Widget_Design_TextInputLayout = 0x7f0a0294; 
		public static final int Widget_Design_TabLayout = 0x7f0a0001; 
		public static final int Widget_GifMoviewView = 0x7f0a0295;
		public static final int Widget_IconPageIndicator = 0x7f0a0296; 

		public static final int Widget_TabPageIndicator = 0x7f0a0297; 

		public static final int Widget_circelPageIndicator = 0x7f0a0298;

		public static final int TBMD_ActionButton = 0x7f0a0188;
		public static final int TBMD_ActionButtonStacked = 0x7f0a018a;
		public static final int TBMD_ActionButton_Text = 0x7f0a0189;
		public static final int TBMD_CardAnimation = 0x7f0a018b;
		public static final int TBMD_Light = 0x7f0a018d; 
		public static final int TBMD_Dark = 0x7f0a018c; 
		public static final int TBMD_WindowAnimation = 0x7f0a018e;
	}
}
