package com.tmall.stylekit.datatype;

/**
 * A text's shadow: colour, blur radius and offsets (dimensions as HackResourceUtils reads them).
 */
public class ShadowVO {
    public String shadowColor;
    public String shadowRadius;
    public String shadowOffsetX;
    public String shadowOffsetY;
}
