/*
 * Static holder for the message API names; MessageServiceImpl reads the view, status-read and list
 * names on each call.
 */
package com.taobao.cun.bundle.publics.message;

public class MessageConstants {

    /**
     * 由MessageActivator根据账号类型设置
     */
    public static String VIEW_API;
    public static String STATUS_READ_API;
    public static String LIST_API;
    public static String DETAIL_API;

}
