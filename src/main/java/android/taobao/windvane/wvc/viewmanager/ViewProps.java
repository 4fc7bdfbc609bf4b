/*
 * Constant tables for mapping style names onto spacing slots by position. A caller finds a name's
 * index in one of the name arrays and reads the Spacing type at that same index in the matching
 * types array.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.taobao.windvane.wvc.csslayout.Spacing;

/**
 * The page description's style names of the box edges, each list in the order of its spacing
 * types.
 */
public class ViewProps {
    public static final String[] MARGINS = {
            "margin", "marginVertical", "marginHorizontal", "marginLeft", "marginRight", "marginTop", "marginBottom"};
    public static final String[] PADDINGS = {
            "padding", "paddingVertical", "paddingHorizontal", "paddingLeft", "paddingRight", "paddingTop", "paddingBottom"};
    /**
     * Shared by MARGINS and PADDINGS, so all three arrays must keep the same length and order; for
     * example, index 5 pairs "marginTop" and "paddingTop" with Spacing.TOP.
     */
    public static final int[] PADDING_MARGIN_SPACING_TYPES = {
            Spacing.ALL, Spacing.VERTICAL, Spacing.HORIZONTAL, Spacing.LEFT, Spacing.RIGHT, Spacing.TOP, Spacing.BOTTOM};
    public static final String[] BORDER_WIDTHS = {
            "borderWidth", "borderLeftWidth", "borderRightWidth", "borderTopWidth", "borderBottomWidth"};
    public static final int[] BORDER_SPACING_TYPES = {
            Spacing.ALL, Spacing.LEFT, Spacing.RIGHT, Spacing.TOP, Spacing.BOTTOM};
}
