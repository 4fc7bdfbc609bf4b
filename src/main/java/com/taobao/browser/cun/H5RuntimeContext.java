/*
 * Holds the app name, set from the container's app-name setting.
 */
package com.taobao.browser.cun;

public class H5RuntimeContext {
    public static String appName = "";
}
