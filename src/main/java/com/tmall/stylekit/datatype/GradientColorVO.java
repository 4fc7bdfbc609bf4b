package com.tmall.stylekit.datatype;

/**
 * A vertical background gradient. Values are colours ("#rrggbb", "#aarrggbb") or colour resource names, as HackResourceUtils
 * reads them.
 */
public class GradientColorVO {
    public String topColor;
    public String bottomColor;
}
