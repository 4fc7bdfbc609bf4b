package com.tmall.stylekit.datatype;

/**
 * A text's font: size (a dimension as HackResourceUtils reads it), family name, and weight
 * (above 400 is bold).
 */
public class FontVO {
    public String fontSize;
    public String familyName;
    public int fontWeight;
}
