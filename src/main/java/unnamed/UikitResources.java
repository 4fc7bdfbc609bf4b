/*
 * Maps resource names to integer ids, grouped by resource type, and pairs each styleable's int[]
 * of attribute ids with constants that give each attribute's position in that array. A caller
 * passes an array such as Banner to obtainStyledAttributes and then reads the returned TypedArray
 * at an index such as Banner_uik_autoScroll. Several holder classes give some fields constant
 * initializers and assign the rest in a static block; only the first kind are compile-time
 * constants that other classes copy in when they are compiled. Nothing here is computed: every
 * value is fixed in source.
 */
package unnamed;

/**
 * Only static holder classes live here; the outer class has no fields or methods of its own and is
 * final, so it cannot be subclassed.
 */
public final class UikitResources {

	/**
	 * Attribute indexes and attribute id arrays of the UI kit styleables.
	 */
	public static final class Styleable {
		/**
		 * Each index constant below is a position in the int[] named by its prefix and is valid
		 * only with that array: AutoScaleFeature_uik_minTextSize is 0 because AutoScaleFeature
		 * holds a single id.
		 */
		public static final int AutoScaleFeature_uik_minTextSize = 0;
		/**
		 * Indexes follow the array's order, not the names' alphabetical order: uik_ratio is
		 * Banner[0], uik_autoScrollInterval Banner[1] and uik_autoScroll Banner[2].
		 */
		public static final int Banner_uik_autoScroll = 2;
		public static final int Banner_uik_autoScrollInterval = 1;
		public static final int Banner_uik_ratio = 0;
		public static final int BounceScrollFeature_uik_maxRatio = 0;
		/**
		 * BrickLayout: gap at 0 and max lines at 1 of the two-entry array.
		 */
		public static final int BrickLayout_uik_brickGap = 0;
		public static final int BrickLayout_uik_brickMaxLines = 1;
		/**
		 * Here too the order differs from the names: initialDelay is 0, animatorDelay 1 and
		 * animatorDuration 2.
		 */
		public static final int CellAnimatorFeature_uik_animatorDelay = 1;
		public static final int CellAnimatorFeature_uik_animatorDuration = 2;
		public static final int CellAnimatorFeature_uik_initialDelay = 0;
		/**
		 * ClickDrawableMaskFeature and ClickViewMaskFeature hold the same two ids in the same
		 * order, so their color (0) and enable (1) indexes agree.
		 */
		public static final int ClickDrawableMaskFeature_uik_clickMaskColor = 0;
		public static final int ClickDrawableMaskFeature_uik_clickMaskEnable = 1;
		public static final int ClickViewMaskFeature_uik_clickMaskColor = 0;
		public static final int ClickViewMaskFeature_uik_clickMaskEnable = 1;
		/**
		 * FeatureNameSpace indexes use each value from 0 through 17 exactly once, one per entry of
		 * the 18-id FeatureNameSpace array; a new feature attribute needs both a new array entry
		 * and an index, and inserting an id mid-array shifts every later index.
		 */
		public static final int FeatureNameSpace_uik_autoScaleFeature = 12;
		public static final int FeatureNameSpace_uik_binaryPageFeature = 5;
		public static final int FeatureNameSpace_uik_bounceScrollFeature = 10;
		public static final int FeatureNameSpace_uik_cellAnimatorFeature = 15;
		public static final int FeatureNameSpace_uik_clickDrawableMaskFeature = 0;
		public static final int FeatureNameSpace_uik_clickViewMaskFeature = 4;
		public static final int FeatureNameSpace_uik_dragToRefreshFeature = 17;
		public static final int FeatureNameSpace_uik_imagesavefeature = 14;
		public static final int FeatureNameSpace_uik_parallaxScrollFeature = 9;
		public static final int FeatureNameSpace_uik_pencilShapeFeature = 11;
		public static final int FeatureNameSpace_uik_pinnedHeaderFeature = 6;
		public static final int FeatureNameSpace_uik_pullToRefreshFeature = 7;
		public static final int FeatureNameSpace_uik_ratioFeature = 1;
		public static final int FeatureNameSpace_uik_recyclerCellAnimatorFeature = 16;
		public static final int FeatureNameSpace_uik_rotateFeature = 13;
		public static final int FeatureNameSpace_uik_roundFeature = 2;
		public static final int FeatureNameSpace_uik_roundRectFeature = 3;
		public static final int FeatureNameSpace_uik_stickyScrollFeature = 8;
		/**
		 * GifView: auto play at 0, source at 1.
		 */
		public static final int GifView_uik_auto_play = 0;
		public static final int GifView_uik_gif_src = 1;
		/**
		 * ImageLoadFeature spans indexes 0 to 5. Its first two ids are the same as ItemLayout's
		 * two, so error background is 0 and place-hold background is 1 in both.
		 */
		public static final int ImageLoadFeature_uik_error_background = 0;
		public static final int ImageLoadFeature_uik_fade_in = 2;
		public static final int ImageLoadFeature_uik_place_hold_background = 1;
		public static final int ImageLoadFeature_uik_place_hold_foreground = 5;
		public static final int ImageLoadFeature_uik_skip_auto_size = 3;
		public static final int ImageLoadFeature_uik_when_null_clear_img = 4;
		/**
		 * IndicatorView spans 0 to 7 over eight ids. Its stroke color and width ids are also
		 * PathView's entries 0 and 1 but RoundRectFeature's entries 4 and 5, so the same attribute
		 * has index 0 here and index 4 under RoundRectFeature.
		 */
		public static final int IndicatorView_uik_focusColor = 6;
		public static final int IndicatorView_uik_gapMargin = 3;
		public static final int IndicatorView_uik_index = 5;
		public static final int IndicatorView_uik_indicatorRadius = 2;
		public static final int IndicatorView_uik_strokeColor = 0;
		public static final int IndicatorView_uik_strokeWidth = 1;
		public static final int IndicatorView_uik_total = 4;
		public static final int IndicatorView_uik_unfocusColor = 7;
		/**
		 * Matches ImageLoadFeature's first two positions.
		 */
		public static final int ItemLayout_uik_error_background = 0;
		public static final int ItemLayout_uik_place_hold_background = 1;
		/**
		 * LoopViewPager's only id is also Banner[0] and RatioFeature[1], so that one attribute is
		 * read at 0, 0 or 1 depending on the array used.
		 */
		public static final int LoopViewPager_uik_ratio = 0;
		/**
		 * innerParallaxFactor sits at 1, between parallaxFactor at 0 and parallaxNum at 2.
		 */
		public static final int ParallaxScrollFeature_uik_innerParallaxFactor = 1;
		public static final int ParallaxScrollFeature_uik_parallaxFactor = 0;
		public static final int ParallaxScrollFeature_uik_parallaxNum = 2;
		/**
		 * PathView: stroke color 0, width 1, phase 2; the first two ids are shared with
		 * IndicatorView.
		 */
		public static final int PathView_uik_phase = 2;
		public static final int PathView_uik_strokeColor = 0;
		public static final int PathView_uik_strokeWidth = 1;
		/**
		 * The two radius ids here are RoundRectFeature's entries 2 and 3, so PencilShapeFeature
		 * reads them at 0 and 1; topRatio has its own id at 2.
		 */
		public static final int PencilShapeFeature_uik_radiusX = 0;
		public static final int PencilShapeFeature_uik_radiusY = 1;
		public static final int PencilShapeFeature_uik_topRatio = 2;
		/**
		 * RatioFeature: orientation 0, ratio 1; the ratio id is the one Banner and LoopViewPager
		 * read at 0.
		 */
		public static final int RatioFeature_uik_orientation = 0;
		public static final int RatioFeature_uik_ratio = 1;
		/**
		 * RemoteView's single attribute at 0.
		 */
		public static final int RemoteView_action = 0;
		/**
		 * RotateFeature spans 0 to 4: round X and Y first, then frame enable, color and width,
		 * which is not name order.
		 */
		public static final int RotateFeature_uik_frameColor = 3;
		public static final int RotateFeature_uik_frameEnable = 2;
		public static final int RotateFeature_uik_frameWidth = 4;
		public static final int RotateFeature_uik_roundX = 0;
		public static final int RotateFeature_uik_roundY = 1;
		/**
		 * RoundFeature's fast color and enable at 0 and 1 share ids with RoundRectFeature's 0 and
		 * 1; its shadow drawable id at 3 is StickyScrollFeature's entry 0.
		 */
		public static final int RoundFeature_uik_fastColor = 0;
		public static final int RoundFeature_uik_fastEnable = 1;
		public static final int RoundFeature_uik_radius = 2;
		public static final int RoundFeature_uik_shadowDrawable = 3;
		public static final int RoundFeature_uik_shadowOffset = 4;
		/**
		 * RoundRectFeature spans 0 to 6 over seven ids; strokeWidth is 5 and strokeEnable 6, the
		 * reverse of their name order.
		 */
		public static final int RoundRectFeature_uik_fastColor = 0;
		public static final int RoundRectFeature_uik_fastEnable = 1;
		public static final int RoundRectFeature_uik_radiusX = 2;
		public static final int RoundRectFeature_uik_radiusY = 3;
		public static final int RoundRectFeature_uik_strokeColor = 4;
		public static final int RoundRectFeature_uik_strokeEnable = 6;
		public static final int RoundRectFeature_uik_strokeWidth = 5;
		/**
		 * StickyScrollFeature: shadow drawable at 0, shadow height at 1.
		 */
		public static final int StickyScrollFeature_uik_shadowDrawable = 0;
		public static final int StickyScrollFeature_uik_shadowHeight = 1;
		/**
		 * TBCircularProgress spans 0 to 7 over eight ids, with the ring attributes at 0 to 2 and
		 * the progress ones at 3 to 7.
		 */
		public static final int TBCircularProgress_uik_progressAlpha = 6;
		public static final int TBCircularProgress_uik_progressBackground = 7;
		public static final int TBCircularProgress_uik_progressText = 3;
		public static final int TBCircularProgress_uik_progressTextColor = 5;
		public static final int TBCircularProgress_uik_progressTextSize = 4;
		public static final int TBCircularProgress_uik_ringColor = 0;
		public static final int TBCircularProgress_uik_ringSize = 2;
		public static final int TBCircularProgress_uik_ringWidth = 1;
		/**
		 * TBErrorView: icon 0, title 1, subtitle 2.
		 */
		public static final int TBErrorView_uik_errorIcon = 0;
		public static final int TBErrorView_uik_errorSubTitle = 2;
		public static final int TBErrorView_uik_errorTitle = 1;
		/**
		 * TBSearchView spans 0 to 3: showSearchButton 0, editable 1, text 2 and uik_hit 3.
		 */
		public static final int TBSearchView_uik_editable = 1;
		public static final int TBSearchView_uik_hit = 3;
		public static final int TBSearchView_uik_showSearchButton = 0;
		public static final int TBSearchView_uik_text = 2;
		/**
		 * TLikeButton spans 0 to 5; uik_liked is 1, ahead of likeOn at 2 and likeOff at 3.
		 */
		public static final int TLikeButton_uik_likeColor = 0;
		public static final int TLikeButton_uik_likeGap = 4;
		public static final int TLikeButton_uik_likeOff = 3;
		public static final int TLikeButton_uik_likeOn = 2;
		public static final int TLikeButton_uik_likeOriental = 5;
		public static final int TLikeButton_uik_liked = 1;
		/**
		 * TPriceTextView: price 0, dollar ratio 1.
		 */
		public static final int TPriceTextView_uik_dollar_ratio = 1;
		public static final int TPriceTextView_uik_price = 0;
		/**
		 * Every array below lists its ids in ascending numeric order, and the index constants
		 * above follow that order; reordering an array or inserting an id changes which attribute
		 * each later index reads from the TypedArray.
		 */
		public static final int[] AutoScaleFeature = {2130772047};
		public static final int[] Banner = {2130772008, 2130772048, 2130772049};
		public static final int[] BounceScrollFeature = {2130772059};
		public static final int[] BrickLayout = {2130772060, 2130772061};
		public static final int[] CellAnimatorFeature = {2130772063, 2130772064, 2130772065};
		public static final int[] ClickDrawableMaskFeature = {2130771998, 2130771999};
		public static final int[] ClickViewMaskFeature = {2130771998, 2130771999};
		/**
		 * Eighteen ids, matched one-to-one by the FeatureNameSpace index constants 0 to 17.
		 */
		public static final int[] FeatureNameSpace = {2130772268, 2130772269, 2130772270, 2130772271, 2130772272,
				2130772273, 2130772274, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280,
				2130772281, 2130772282, 2130772283, 2130772284, 2130772285};
		public static final int[] GifView = {2130772295, 2130772296};
		public static final int[] ImageLoadFeature = {2130772000, 2130772004, 2130772301, 2130772302, 2130772303,
				2130772304};
		/**
		 * Eight ids; the first two are also PathView's first two and RoundRectFeature's fifth and
		 * sixth.
		 */
		public static final int[] IndicatorView = {2130772011, 2130772012, 2130772306, 2130772307, 2130772308,
				2130772309, 2130772310, 2130772311};
		public static final int[] ItemLayout = {2130772000, 2130772004};
		public static final int[] LoopViewPager = {2130772008};
		public static final int[] ParallaxScrollFeature = {2130772371, 2130772372, 2130772373};
		public static final int[] PathView = {2130772011, 2130772012, 2130772374};
		public static final int[] PencilShapeFeature = {2130772006, 2130772007, 2130772375};
		public static final int[] RatioFeature = {2130772003, 2130772008};
		public static final int[] RemoteView = {2130772407};
		public static final int[] RotateFeature = {2130772428, 2130772429, 2130772430, 2130772431, 2130772432};
		/**
		 * Five ids for the RoundFeature indexes 0 to 4.
		 */
		public static final int[] RoundFeature = {2130772001, 2130772002, 2130772005, 2130772009, 2130772433};
		public static final int[] RoundRectFeature = {2130772001, 2130772002, 2130772006, 2130772007, 2130772011,
				2130772012, 2130772434};
		public static final int[] StickyScrollFeature = {2130772009, 2130772010};
		public static final int[] TBCircularProgress = {2130772540, 2130772541, 2130772542, 2130772543, 2130772544,
				2130772545, 2130772546, 2130772547};
		public static final int[] TBErrorView = {2130772548, 2130772549, 2130772550};
		/**
		 * Four ids, read through the TBSearchView indexes 0 to 3.
		 */
		public static final int[] TBSearchView = {2130772551, 2130772552, 2130772553, 2130772554};
		public static final int[] TLikeButton = {2130772555, 2130772556, 2130772557, 2130772558, 2130772559, 2130772560};
		public static final int[] TPriceTextView = {2130772561, 2130772562};
	}

	/**
	 * Layout ids, one per layout resource name. Most get constant initializers; eleven are
	 * declared blank and assigned in the static block below.
	 */
	public static final class Layout2 {
		public static final int uik_banner = 2130903646;
		public static final int uik_choice_divider = 2130903647;
		/**
		 * A blank static final must be assigned exactly once before class initialization
		 * completes; the static block does so, and leaving out its assignment there is a compile
		 * error.
		 */
		public static final int uik_circular_progress;
		public static final int uik_edit_multiple_choice = 2130903649;
		public static final int uik_error;
		public static final int uik_error_button;
		public static final int uik_filter_tab;
		public static final int uik_fragment_filter;
		public static final int uik_grid_base_item;
		public static final int uik_image_save_choice = 2130903655;
		public static final int uik_image_save_dialog = 2130903656;
		public static final int uik_imageviewer_dialog = 2130903657;
		public static final int uik_list_base_item;
		public static final int uik_listitem_filter_child;
		public static final int uik_listitem_filter_group;
		public static final int uik_newbie_hint_fragment = 2130903661;
		public static final int uik_zoom_image = 2130903662;
		public static final int uik_zoom_page_item;
		public static final int uikit_search_view;

		static {
			// Values assigned here are not compile-time constants: other classes read them from
			// Layout2 at run time instead of copying the numbers in at compile time, and they
			// cannot serve as switch case labels. Ids set by the initializers above behave the
			// opposite way.
			uik_circular_progress = 2130903648;
			uik_error = 2130903650;
			uik_error_button = 2130903651;
			uik_filter_tab = 2130903652;
			uik_fragment_filter = 2130903653;
			uik_grid_base_item = 2130903654;
			uik_list_base_item = 2130903658;
			uik_listitem_filter_child = 2130903659;
			uik_listitem_filter_group = 2130903660;
			// Holds the same number as Layout.uik_zoom_page_item, but not as a constant.
			uik_zoom_page_item = 2130903663;
			uikit_search_view = 2130903664;
		}
	}

	/**
	 * Drawable ids; seven fields are blank and set in the static block, the rest by initializers.
	 */
	public static final class Drawable2 {
		public static final int uik_arrow = 2130839036;
		public static final int uik_button_error = 2130839037;
		public static final int uik_error_img = 2130839038;
		/**
		 * Blank finals like this one get their value only in the static block, so they are not
		 * inlined into callers.
		 */
		public static final int uik_filter_group_dw;
		public static final int uik_filter_group_nm;
		public static final int uik_icon_selected;
		public static final int uik_imagesave_btn = 2130839042;
		public static final int uik_list_logo = 2130839043;
		public static final int uik_loading_icon = 2130839044;
		public static final int uik_loading_progress = 2130839045;
		public static final int uik_shape_waitview;
		public static final int uikit_button_bg_normal = 2130839047;
		public static final int uikit_button_text_normal = 2130839048;
		public static final int uikit_filter_fold;
		public static final int uikit_filter_unfold_gray;
		public static final int uikit_filter_unfold_orange;
		public static final int uikit_input_delete = 2130839052;
		public static final int uikit_shape_button_normal_ds = 2130839053;
		public static final int uikit_shape_button_normal_dw = 2130839054;
		public static final int uikit_shape_button_normal_nm = 2130839055;
		public static final int uikit_tbsearch_fragment_edit_background = 2130839056;
		public static final int uikit_tbsearch_search_btn = 2130839057;

		static {
			// As in Layout2's static block, these seven are read from Drawable2 at run time by
			// other classes.
			uik_filter_group_dw = 2130839039;
			uik_filter_group_nm = 2130839040;
			uik_icon_selected = 2130839041;
			uik_shape_waitview = 2130839046;
			uikit_filter_fold = 2130839049;
			uikit_filter_unfold_gray = 2130839050;
			uikit_filter_unfold_orange = 2130839051;
		}
	}

	/**
	 * Dimension ids; uik_progressTextSize, uik_ringSize and uik_ringWidth are the only three
	 * assigned in the static block.
	 */
	public static final class Dimen {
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
		public static final int uik_progressTextSize;
		public static final int uik_ringSize;
		public static final int uik_ringWidth;
		public static final int uikit_TS_0 = 2131296797;
		public static final int uikit_TS_1 = 2131296798;
		public static final int uikit_TS_2 = 2131296799;
		public static final int uikit_TS_3 = 2131296800;
		public static final int uikit_TS_4 = 2131296801;
		public static final int uikit_TS_5 = 2131296802;
		public static final int uikit_TS_6 = 2131296803;
		public static final int uikit_TS_7 = 2131296804;

		static {
			// Set here rather than by initializers, these three are not compile-time constants and
			// cannot be used where a constant expression is required.
			uik_progressTextSize = 2131296794;
			uik_ringSize = 2131296795;
			uik_ringWidth = 2131296796;
		}
	}

	/**
	 * Color ids; only uik_progressTextColor and uik_ringColor are assigned in the static block.
	 */
	public static final class Color2 {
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
		public static final int uik_progressTextColor;
		public static final int uik_ringColor;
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

		static {
			// Other classes read these two from Color2 at run time; the remaining colors are
			// compiled into callers as constants.
			uik_progressTextColor = 2131559223;
			uik_ringColor = 2131559224;
		}
	}

	/**
	 * Animation ids; the six uikit_filter_* fields and uikit_shake are blank finals set in the
	 * static block.
	 */
	public static final class Anim {
		public static final int push_down_out = 2130968624;
		public static final int push_up_in = 2130968631;
		public static final int tf_slide_in_top = 2130968662;
		public static final int tf_slide_out_top = 2130968663;
		public static final int uikit_cycle_7 = 2130968668;
		public static final int uikit_filter_fadein;
		public static final int uikit_filter_fadeout;
		public static final int uikit_filter_fold;
		public static final int uikit_filter_select;
		public static final int uikit_filter_unfold;
		public static final int uikit_filter_unselect;
		public static final int uikit_shake;

		static {
			// Assigned here, these seven cannot appear in constant expressions; the first five
			// Anim fields are constants.
			uikit_filter_fadein = 2130968669;
			uikit_filter_fadeout = 2130968670;
			uikit_filter_fold = 2130968671;
			uikit_filter_select = 2130968672;
			uikit_filter_unfold = 2130968673;
			uikit_filter_unselect = 2130968674;
			uikit_shake = 2130968676;
		}
	}

	/**
	 * Ids of the id resource type, mixing constant initializers with blank finals that the static
	 * block assigns once each.
	 */
	public static final class Id {
		/**
		 * A blank final: reading it from another class goes through Id's initialization rather
		 * than a copied constant.
		 */
		public static final int backgroundLayout;
		public static final int checked = 2131691467;
		public static final int childList;
		public static final int divider = 2131690342;
		public static final int error_button;
		public static final int error_icon;
		public static final int error_subTitle;
		public static final int error_text;
		public static final int error_title;
		public static final int error_view;
		public static final int filter_child_text = 2131691483;
		public static final int filter_group_text;
		public static final int groupList;
		public static final int horizontal = 2131689526;
		public static final int image_choice = 2131691479;
		public static final int img;
		public static final int img_desc = 2131691482;
		public static final int img_desc_layout = 2131691480;
		public static final int indicator = 2131689852;
		public static final int listLayout;
		public static final int page_num = 2131691481;
		public static final int progressbar;
		public static final int root;
		public static final int searchbar_inner = 2131691490;
		public static final int searchdoor_tabs = 2131691488;
		public static final int tabArrow;
		public static final int tabLabel;
		public static final int tabLayout;
		public static final int uik_circularProgress;
		public static final int uik_errorButtonNag;
		public static final int uik_errorButtonPos;
		public static final int uik_item_pic;
		public static final int uik_item_title = 2131689512;
		public static final int uik_progressText;
		public static final int uikit_edit_del_btn;
		public static final int uikit_searchbar = 2131691489;
		public static final int uikit_searchbtn;
		public static final int uikit_searchbtn_container = 2131691493;
		public static final int uikit_searchedit;
		public static final int vertical = 2131689527;
		public static final int viewpager = 2131690885;

		static {
			// Twenty-five assignments, one per blank field above; fields with constant
			// initializers, such as checked or divider, are not touched here.
			backgroundLayout = 2131691475;
			childList = 2131691478;
			error_button = 2131691471;
			error_icon = 2131690158;
			error_subTitle = 2131691470;
			error_text = 2131691468;
			error_title = 2131691469;
			error_view = 2131690722;
			filter_group_text = 2131691485;
			groupList = 2131691477;
			img = 2131691486;
			listLayout = 2131691476;
			progressbar = 2131691487;
			root = 2131691484;
			tabArrow = 2131691473;
			tabLabel = 2131691472;
			tabLayout = 2131691474;
			uik_circularProgress = 2131691465;
			uik_errorButtonNag = 2131689509;
			uik_errorButtonPos = 2131689510;
			uik_item_pic = 2131689511;
			uik_progressText = 2131691466;
			uikit_edit_del_btn = 2131691492;
			uikit_searchbtn = 2131691494;
			uikit_searchedit = 2131691491;
		}
	}

	/**
	 * Read by callers; the id res/values/public.xml pins for this name (Layout2 holds it too).
	 */
	public static final class Layout {
		/**
		 * Unlike Layout2's copy, which its static block sets, this initializer is a compile-time
		 * constant, so callers compile the number into their own class files and see a change only
		 * when recompiled; the two must hold the same value.
		 */
		public static final int uik_zoom_page_item = 2130903663;
	}

}
