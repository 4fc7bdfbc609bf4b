package com.taobao.cun.bundle.update.common;

/**
 * 更新递送
 * 
 */
public class Params {

    /**
     * 是否允许
     */
    public boolean enabled;
    /**
     * 是否可以取消
     */
    public boolean cancelable;
    /**
     * 新版本code
     */
    public int code;
    /**
     * 新版本说明
     */
    public String message;
}
