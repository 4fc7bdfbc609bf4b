/*
 * Holds a template's version and modified flag, read under these two JSON keys.
 */
package com.taobao.order.template;

/**
 * 网络返回的模板
 */

public class Templates {

    public final static String JSON_KEY_V = "v";  //模板版本号
    public final static String JSON_KEY_MODIFIED = "modified"; //是否需要更新模板
    public String v;
    public boolean modified;
}
