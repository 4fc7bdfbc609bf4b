package com.taobao.browser.utils;

/**
 * State the browser screens share: the title of the page being opened, the address the custom
 * action-bar button loads, and whether the page came back from a page it popped.
 */
public class TBBrowserConstants {
    public static String currentTitle;
    public static String customButtonUrl;
    public static boolean fromWebViewPop;
}
