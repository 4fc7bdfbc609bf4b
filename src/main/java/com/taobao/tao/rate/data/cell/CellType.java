/*
 * Lists the kinds of cells a rating page is built from, each with an int index and a short text
 * key.
 */
package com.taobao.tao.rate.data.cell;

public enum CellType {
    MAIN_RATE(1, "mainrate"),//主评价
    APPEND_RATE(2, "appendrate"),//追加评价
    AUCTION_RATE(3, "auctionrate"),//单个商品评价
    SHOP_RATE(4, "shoprate"),//单个店铺评价
    COMMIT_OP(5, "commitop"),//提交按钮
    RATE_OP(6, "rateop"),//评价按钮
    USER(7, "user"),//顾客
    INTERACT(8, "interact"),
    TAG_LIST(9, "taglist"),
    AUCTION(10, "auction"),
    DIVIDER(11, "divider"),
    TIP(12, "tip"),
    SIZE_COMPONENT(13, "sizeratecomponent"),
    POI_COMPONENT(14, "poicomponent"),
    ADDR_COMPONENT(15, "addresscomponent"),
    GRADE_COMPONENT(16, "gradecomponent"),
    COMPONENT_DATA(17, "componentdata");

    private int index;
    private String desc;
    CellType(int key, String desc) {
        this.index = key;
        this.desc = desc;
    }
    
    /**
     * Each index currently equals ordinal() + 1, so COMPONENT_DATA gives 17. getIndex returns the
     * stored number, not the position.
     */
    public int getIndex(){
        return index;
    }
}
