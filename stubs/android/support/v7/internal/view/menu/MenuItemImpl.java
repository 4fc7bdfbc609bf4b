/*
 * Stand-in for the maker's build of the old support library's menu item
 * (android.support.v7.internal.view.menu.MenuItemImpl). Support library 28.0.0 keeps menu items in
 * android.support.v7.view.menu.MenuItemImpl, which has no message badge; the callers use only the
 * badge's label modes, kept here.
 */
package android.support.v7.internal.view.menu;

public class MenuItemImpl {
    /** How a menu item's message badge shows; broadcasts carry it as its ordinal. */
    public enum LabelMode {
        NONE, DOT_ONLY, DOT_WITH_NUMBER, NEW_TAG;

        /** The mode of the given ordinal; NONE for an unknown one. */
        public static LabelMode valueOf(int ordinal) {
            LabelMode[] modes = values();
            return ordinal >= 0 && ordinal < modes.length ? modes[ordinal] : NONE;
        }
    }

    private MenuItemImpl() {
    }
}
