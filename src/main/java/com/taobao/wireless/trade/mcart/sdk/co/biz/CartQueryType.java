/*
 * Pairs each cart query type with an int flag and a string label; getFlag returns the flag and
 * toString returns the label.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public enum CartQueryType{
    /**
     * 查询所有商品
     */
    QUERYTYPE_ALL(0, "all"),
    /**
     * 查询有库存的商品
     */
    QUERYTYPE_STOCK(4, "stock"),
    /**
     * 查询降价的商品
     */
    QUERYTYPE_REDUCE(2, "reduce");
    
    /**
     * 查询类型标记位
     */
    private int flag;
    /**
     * Cart Query Type 标签
     */
    private String label;

    CartQueryType(int flag, String label){
        this.flag = flag;
        this.label = label;
    }

    /**
     * 获取flag标记位
     * @return
     */
    public int getFlag(){
        return flag;
    }

    /**
     * 获取标签
     */
    @Override
    public String toString(){
        // QUERYTYPE_STOCK therefore prints as "stock", not as its constant name.
        return label;
    }
}
