package com.tmall.stylekit.datatype;

/**
 * A view's margins, each a dimension as HackResourceUtils reads it.
 */
public class MarginVO {
    public String marginLeft;
    public String marginTop;
    public String marginRight;
    public String marginBottom;
}
