package com.tmall.stylekit.datatype;

/**
 * A view's padding, each a dimension as HackResourceUtils reads it.
 */
public class PaddingVO {
    public String paddingLeft;
    public String paddingTop;
    public String paddingRight;
    public String paddingBottom;
}
