package com.tmall.stylekit.util;

/**
 * View state sets of the style kit's state lists, in the order they are matched.
 */
public class StateListConstact {
    public static final int[] DISABLESTATE = {-android.R.attr.state_enabled};
    public static final int[] PRESSEDSTATE = {android.R.attr.state_pressed};
    public static final int[] SELECTEDSTATE = {android.R.attr.state_selected};
    public static final int[] NORMALSTATE = {};
}
