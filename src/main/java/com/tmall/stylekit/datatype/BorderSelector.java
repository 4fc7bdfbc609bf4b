package com.tmall.stylekit.datatype;

/**
 * A view's border colour per state. Values are colours ("#rrggbb", "#aarrggbb") or colour resource names, as HackResourceUtils
 * reads them.
 */
public class BorderSelector {
    public String borderNormalColor;
    public String borderSelectedColor;
    public String borderHighlightedColor;
    public String borderDisabledColor;
}
