package com.alibaba.poplayer;

public final class R
{

    public final static class layout
    {
        public static final int console_choose_log_tag = 2130903221;
        public static final int console_drop_down_list_item = 2130903222;
        public static final int console_textview = 2130903223;
        public static final int console_window_bar = 2130903224;
        public static final int pop_layer_container = 2130903658;
        public static final int pop_layer_sando_layer = 2130903659;
    }
    
    public final static class string
    {
        public static final int max_window = 2131232747;
        public static final int min_window = 2131232762;
        public static final int close_window = 2131232174;
        public static final int corner = 2131232290;
        public static final int window_icon = 2131233815;
        public static final int version = 2131231789;
    }
    
    public final static class id 
    {
      public static final int tag = 2131690383;
      public static final int description = 2131690384;
      public static final int status = 2131690385;
      public static final int current_tag = 2131690386;
      public static final int ll_console_windowbar = 2131690388;
      public static final int terminal_output = 2131690387;
      public static final int window_icon = 2131690389;
      public static final int min_window = 2131690390;
      public static final int max_window = 2131690391;
      public static final int close_window = 2131690392;
      public static final int body = 2131690393;
      public static final int corner = 2131690394;
      public static final int poplayer_sando_register_background_tag_id = 2131689514;
      public static final int poplayer_console_selector_touch_interceptor_id = 2131689511;
      public static final int title = 2131689666;
      public static final int content = 2131689803;
      public static final int icon = 2131689720;
      public static final int poplayer_augmentedview_record_tag_id = 2131689510;
      public static final int poplayer_augmentedview_keepalive_tag_id = 2131689509;
      public static final int poplayer_penetrate_webview_container_id = 2131689512;
      public static final int poplayer_view = 2131691561;
      public static final int poplayer_view_frame = 2131691560;
      public static final int sando_container = 2131691559;
      public static final int poplayer_renderengine_id = 2131689513;
      public static final int mirror = 2131691564;
      public static final int btn_close = 2131691562;
      public static final int augmented = 2131691563;
    }
    
    public final static class drawable 
    {
        public static final int border = 2130837955;
        public static final int poplayer_console_bar_icon = 2130839028;
        public static final int border_focused = 2130837959;
        public static final int poplayer_console_drop_corner = 2130839029;
        public static final int poplayer_close_btn = 2130839027;
    }
    
    public final static class anim
    {
        public static final int console_show = 2130968619;
        public static final int console_hide = 2130968618;
    }
}
