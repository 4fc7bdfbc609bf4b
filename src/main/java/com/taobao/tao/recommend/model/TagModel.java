package com.taobao.tao.recommend.model;

/**
 * A tag shown on a recommended item: a picture (url, width, height) or a text with its colours.
 */
public class TagModel {
    public String url;
    public int width;
    public int height;

    public String iconText;
    public String iconColor;
    public String iconBgColor;

    public TagModel(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public TagModel(String iconText, String iconColor, String iconBgColor) {
        this.iconText = iconText;
        this.iconColor = iconColor;
        this.iconBgColor = iconBgColor;
    }
}
