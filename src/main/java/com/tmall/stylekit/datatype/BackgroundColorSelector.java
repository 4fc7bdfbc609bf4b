package com.tmall.stylekit.datatype;

/**
 * A view's background colour per state. Values are colours ("#rrggbb", "#aarrggbb") or colour resource names, as HackResourceUtils
 * reads them.
 */
public class BackgroundColorSelector {
    public String backgroundNormalColor;
    public String backgroundSelectedColor;
    public String backgroundHighlightedColor;
    public String backgroundDisabledColor;
}
