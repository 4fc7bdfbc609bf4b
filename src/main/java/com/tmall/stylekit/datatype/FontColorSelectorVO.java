package com.tmall.stylekit.datatype;

/**
 * A text's colour per state; unset states take the normal colour. Values are colours ("#rrggbb", "#aarrggbb") or colour resource names, as HackResourceUtils
 * reads them.
 */
public class FontColorSelectorVO {
    public String titleNormalColor;
    public String titleSelectedColor;
    public String titleHighlightedColor;
    public String titleDisabledColor;
}
