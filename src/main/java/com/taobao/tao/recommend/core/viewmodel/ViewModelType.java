package com.taobao.tao.recommend.core.viewmodel;

/**
 * viewModel的子类型分配列表
 * 
 */
public class ViewModelType {
    /**
     * 组合增加的容器
     */
    public static final int ITEMCONTAINER = 0;
    /**
     * 对应ItemInfoViewModel的数据DTO
     */
    public static final int ITEMINFO = 1;
    /**
     * 对应PicTitleViewModel的数据DTO
     */
    public static final int PICTITLE = 2;
    /**
     * 对应ShopActivity的数据DTO模型
     */
    public static final int SHOPACTIVITY = 3;
    /**
     * 对应TextTitleViewModel的数据DTO模型
     */
    public static final int TEXTTITLE = 4;
    /**
     * 对应VenueInfoViewModel的数据DTO模型
     */
    public static final int VENUEINFO = 5;
    /**
     * 对应品牌title
     */
    public static final int BRADNTITLE = 6;
}
