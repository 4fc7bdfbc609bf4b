package com.taobao.android.trade.uikit;

public final class R {
    public static final class color {
        public static final int TC_A_A = 2131558581;
        public static final int TC_A_B = 2131558582;
        public static final int TC_A_C = 2131558583;
        public static final int TC_A_D = 2131558584;
        public static final int TC_A_E = 2131558585;
        public static final int TC_A_F = 2131558586;
        public static final int TC_A_G = 2131558587;
        public static final int TC_A_H = 2131558588;
        public static final int TC_D_D = 2131558589;
    }

    public static final class drawable {
        public static final int dialog_btn_bg = 2130838384;
        public static final int psts_tab_bg = 2130839056;
        public static final int trade_service_bg = 2130839440;
        public static final int trade_wheel_center = 2130839441;
        public static final int uik_list_logo = 2130839463;
    }

    public static final class id {
        public static final int adaptive = 2131689627;
        public static final int fl_container = 2131692085;
        public static final int ll_bottom_bar = 2131690820;
        public static final int rl_clear_file_cache = 2131692090;
        public static final int rl_clear_mem_cache = 2131692089;
        public static final int tabs = 2131692087;
        public static final int tv_OK = 2131691639;
        public static final int tv_cancel = 2131691638;
        public static final int tv_confirm = 2131692086;
        public static final int tv_title = 2131689706;
        public static final int unit_dp = 2131689628;
        public static final int unit_sp = 2131689629;
        public static final int vp_setting = 2131692088;
    }

    public static final class layout {
        public static final int trade_container_dialog = 2130903864;
        public static final int trade_setting_dialog = 2130903865;
        public static final int trade_template_setting_board = 2130903866;
    }

    public static final class string {
        public static final int trade_dialog_cancel_btn_text = 2131233342;
        public static final int trade_dialog_confirm_btn_text = 2131233343;
        public static final int trade_dialog_title_text = 2131233344;
        public static final int trade_icon_back = 2131233345;
        public static final int trade_icon_question = 2131233346;
        public static final int trade_icon_right_arrow = 2131233347;
        public static final int trade_setting_clear_cache_finished = 2131233348;
        public static final int trade_setting_clear_file_cache_text = 2131233349;
        public static final int trade_setting_clear_memory_cache_text = 2131233350;
        public static final int trade_setting_template_board_title = 2131233351;
        public static final int uik_refresh_arrow = 2131233747;
    }

    public static final class styleable {
        public static final int[] PagerSlidingTabStrip = new int[]{2130772041, 2130772492, 2130772493, 2130772494, 2130772495, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501};
        public static final int PagerSlidingTabStrip_divider_color = 2;
        public static final int PagerSlidingTabStrip_divider_padding = 5;
        public static final int PagerSlidingTabStrip_indicator_color = 0;
        public static final int PagerSlidingTabStrip_indicator_height = 3;
        public static final int PagerSlidingTabStrip_scroll_offset = 7;
        public static final int PagerSlidingTabStrip_should_expand = 9;
        public static final int PagerSlidingTabStrip_tab_background = 8;
        public static final int PagerSlidingTabStrip_tab_padding_left_right = 6;
        public static final int PagerSlidingTabStrip_text_all_caps = 10;
        public static final int PagerSlidingTabStrip_underline_color = 1;
        public static final int PagerSlidingTabStrip_underline_height = 4;
        public static final int[] TradeEllipsizedView = new int[]{2130772916, 2130772917};
        public static final int TradeEllipsizedView_trade_horizontal_space = 0;
        public static final int TradeEllipsizedView_trade_max_visible_num = 1;
        public static final int[] TradeFeatureNameSpace = new int[]{2130772918, 2130772919, 2130772920, 2130772921, 2130772922, 2130772923, 2130772924, 2130772925, 2130772926, 2130772927, 2130772928, 2130772929, 2130772930, 2130772931, 2130772932, 2130772933, 2130772934, 2130772935, 2130772936};
        public static final int TradeFeatureNameSpace_trade_uik_autoScaleFeature = 12;
        public static final int TradeFeatureNameSpace_trade_uik_binaryPageFeature = 5;
        public static final int TradeFeatureNameSpace_trade_uik_bounceScrollFeature = 10;
        public static final int TradeFeatureNameSpace_trade_uik_cellAnimatorFeature = 15;
        public static final int TradeFeatureNameSpace_trade_uik_clickDrawableMaskFeature = 0;
        public static final int TradeFeatureNameSpace_trade_uik_clickViewMaskFeature = 4;
        public static final int TradeFeatureNameSpace_trade_uik_dragToRefreshFeature = 17;
        public static final int TradeFeatureNameSpace_trade_uik_imageShapeFeature = 18;
        public static final int TradeFeatureNameSpace_trade_uik_imagesavefeature = 14;
        public static final int TradeFeatureNameSpace_trade_uik_parallaxScrollFeature = 9;
        public static final int TradeFeatureNameSpace_trade_uik_pencilShapeFeature = 11;
        public static final int TradeFeatureNameSpace_trade_uik_pinnedHeaderFeature = 6;
        public static final int TradeFeatureNameSpace_trade_uik_pullToRefreshFeature = 7;
        public static final int TradeFeatureNameSpace_trade_uik_ratioFeature = 1;
        public static final int TradeFeatureNameSpace_trade_uik_recyclerCellAnimatorFeature = 16;
        public static final int TradeFeatureNameSpace_trade_uik_rotateFeature = 13;
        public static final int TradeFeatureNameSpace_trade_uik_roundFeature = 2;
        public static final int TradeFeatureNameSpace_trade_uik_roundRectFeature = 3;
        public static final int TradeFeatureNameSpace_trade_uik_stickyScrollFeature = 8;
        public static final int[] TradeServicePresenter = new int[]{2130772937};
        public static final int TradeServicePresenter_trade_text_size_unit = 0;
    }
}
