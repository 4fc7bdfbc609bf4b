/*
 * Lists the kinds of cart source, each storing a source string.
 */
package com.taobao.wireless.trade.mcart.sdk.constant;

/**
 * Cart来源的类型 
 *
 */
public enum CartFrom{
    /**
     * 天猫客户端
     */
    TMALL_CLIENT("tmall_client"),
    /**
     * 聚划算客户端
     */
    JHS_CLIENT("jhs_client");
    
    private String source;
    CartFrom(String source){
        // For example, JHS_CLIENT stores "jhs_client".
        this.source = source;
    }
}
