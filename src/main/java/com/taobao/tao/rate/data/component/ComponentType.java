/*
 * Numbers the kinds of rating components with stable ints from 1 to 15, so a type can be written
 * as an int and read back. getIntValue and getFromInt form that round trip, which RateComponent
 * uses when it is parcelled.
 */
package com.taobao.tao.rate.data.component;

public enum ComponentType {
    MAIN_RATE(1), //主评价
    APPEND_RATE(2),//追加评价
    TEXT_RATE(3),//10字文本的评价
    PIC_RATE(4),//图片评价
    STAR_RATE(5),//宝贝/店铺评价（星级）
    SELECT_RATE(6),//选择宝贝/店铺评价
    CHECK(7),//匿名评价
    BUTTON(8),//倒计时按钮
    USER(9),//顾客信息
    TAG(10),//评价标签
    AUCTION(11),//宝贝信息
    HOLDER(12),//占位
    SIZE(13), // 尺码，体重信息
    POI_ADDR(14), // LBS地址
    POI_GRADE(15); // LBS评分
    
    
    /**
     * Values follow declaration order, so each value equals ordinal() + 1. For example, POI_GRADE
     * is 15.
     */
    private int value = 0;
    
    ComponentType(int value){
        this.value = value;
    }
    
    public int getIntValue(){
        return value;
    }
    
    /**
     * A value with no case below returns HOLDER. Values 1 to 15 map back to their own constant.
     */
    public static ComponentType getFromInt(int value){
        // Starting from HOLDER makes it the fallback. getFromInt(12) matches no case and returns
        // HOLDER, the constant whose own value is 12, so all fifteen constants survive the round
        // trip.
        ComponentType type = HOLDER;
        switch(value){
        case 1:
            type = MAIN_RATE;
            break;
        case 2:
            type = APPEND_RATE;
            break;
        case 3:
            type = TEXT_RATE;
            break;
        case 4:
            type = PIC_RATE;
            break;
        case 5:
            type = STAR_RATE;
            break;
        case 6:
            type = SELECT_RATE;
            break;
        case 7:
            type = CHECK;
            break;
        case 8:
            type = BUTTON;
            break;
        case 9:
            type = USER;
            break;
        case 10:
            type = TAG;    
            break;
        case 11:
            type = AUCTION;
            break;
        case 13:
            type = SIZE;
            break;
        case 14:
            type = POI_ADDR;
            break;
        case 15:
            type = POI_GRADE;
            break;
        }
        return type;
    }
    
}
