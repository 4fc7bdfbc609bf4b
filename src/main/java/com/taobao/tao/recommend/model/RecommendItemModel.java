/*
 * A Serializable bean with a getter and setter for each private field; nothing is checked or
 * converted, so a value reads back exactly as it was set.
 */
package com.taobao.tao.recommend.model;

import java.io.Serializable;
import java.util.Map;

/**
 * One recommended entry. type 2 is a venue, 3 a shop activity banner, any other an item. tag
 * names entries of the result's tagMap, comma separated; extMap carries sku, tips, recExc and,
 * for banners, width and height.
 */
public class RecommendItemModel implements Serializable {

    /**
     * type defaults to 0, so an entry reads as an item until type is set.
     */
    private int type;

    private String itemId;

    private String shopId;

    private String title;

    private String picUrl;

    private String targetUrl;

    /**
     * Prices are strings, so no number formatting or rounding happens here.
     */
    private String marketPrice;

    private String normalPrice;

    /**
     * Comma separated names; each one is looked up as a key of the result's tagMap to find its
     * picture or text.
     */
    private String tag;

    private String triggerItem;

    /**
     * Values are typed Object, so readers of sku, tips, recExc, width and height must check or
     * convert the type.
     */
    private Map<String, Object> extMap;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTriggerItem() {
        return triggerItem;
    }

    public void setTriggerItem(String triggerItem) {
        this.triggerItem = triggerItem;
    }

    /**
     * Returns the map itself, not a copy, so changes made through it show in this item.
     */
    public Map<String, Object> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, Object> extMap) {
        this.extMap = extMap;
    }
}
