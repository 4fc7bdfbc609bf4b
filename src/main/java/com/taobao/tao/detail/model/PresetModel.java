/*
 * Holds an item's picture URL, title and price as public strings, set once by the constructor and
 * still writable afterwards.
 */
package com.taobao.tao.detail.model;

public class PresetModel {

    public String itemPicUrl;
    public String itemTitle;
    public String itemPrice;

    public PresetModel(String itemPicUrl, String itemTitle, String itemPrice) {
        this.itemPicUrl = itemPicUrl;
        this.itemTitle = itemTitle;
        this.itemPrice = itemPrice;
    }
}
