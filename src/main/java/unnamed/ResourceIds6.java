/*
 * Groups fixed integer identifiers into view, theme and layout classes. Each one is a static final
 * int set from a constant, so Java inlines the value into any code that reads it. A number changed
 * here therefore takes effect only in code that is recompiled.
 */
package unnamed;

public final class ResourceIds6 {

    /**
     * View identifiers, read through field names such as open_auth_title; each value in this group
     * is distinct.
     */
    public static final class ViewIds {
        public static final int btn_layout = 2131691516;
        public static final int open_auth__icon_layout = 2131691510;
        public static final int open_auth_app_icon = 2131691512;
        public static final int open_auth_btn_cancel = 2131691517;
        public static final int open_auth_btn_grant = 2131691518;
        public static final int open_auth_desc = 2131691515;
        public static final int open_auth_desc_cancel_btn = 2131691520;
        public static final int open_auth_grant_title = 2131691513;
        public static final int open_auth_pop_desc_header = 2131691519;
        public static final int open_auth_pop_sep = 2131691521;
        public static final int open_auth_see_more_btn = 2131691514;
        public static final int open_auth_title = 2131691509;
        public static final int open_auth_user_icon = 2131691511;
        public static final int open_auth_webview = 2131691522;
        public static final int scrollView = 2131689673;
        public static final int sep_line = 2131691508;
        public static final int wopc_dialog_btn_cancel = 2131691529;
        public static final int wopc_dialog_btn_grant = 2131691530;
        public static final int wopc_dialog_description = 2131691528;

        /**
         * The public constructors are empty; these classes hold only static constants.
         */
        public ViewIds() {
        }
    }

    /**
     * Theme identifiers, separate from the view and layout groups.
     */
    public static final class ThemeIds {
        public static final int AppBaseTheme = 2131361796;
        public static final int AppTheme = 2131361935;
        public static final int WOPC_Dialog = 2131362287;

        public ThemeIds() {
        }
    }

    /**
     * Layout identifiers, read by field name like the other groups.
     */
    public static final class LayoutIds {
        public static final int wopc_auth_dialog = 2130903673;
        public static final int wopc_auth_pop_window = 2130903674;
        public static final int wopc_dialog = 2130903676;

        public LayoutIds() {
        }
    }
}
