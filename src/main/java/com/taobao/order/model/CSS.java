package com.taobao.order.model;

import java.io.Serializable;

/**
 * How a text of an order shows: colour, size (sp), bold and struck through.
 */
public class CSS implements Serializable {

    public String color;
    public int fontSize;
    public boolean bold;
    public boolean strikeThrough;
}
