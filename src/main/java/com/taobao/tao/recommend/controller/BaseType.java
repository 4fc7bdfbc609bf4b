/*
 * Distinct int constants 0 through 3, one for each kind of recommendation list item described in
 * the comments.
 */
package com.taobao.tao.recommend.controller;

public class BaseType {

    /**
     * 普通的宝贝Item
     */
    public static final int NORMAL_ITEM = 0;
    /**
     * 推荐Item
     */
    public static final int REC_ITEM = 1;
    /**
     * 表示场馆View
     */
    public static final int VENUE = 2;
    /**
     * 逛店铺Item
     */
    public static final int SHOP_ACTIVITY = 3;
}
