/*
 * Recognises item and home page URLs on a fixed set of hosts and returns the item id from their
 * query string. Item page patterns are tried first and read the "id" parameter, home page patterns
 * next and read "item_id", and null comes back when none matches.
 */
package com.taobao.android.detail.model;

import android.net.Uri;

import java.util.regex.Pattern;

public class ExtraMatch {

    public static final String[] itemUrlPatterns = {
            "(((^http://)|(^https://)|^)(((chaoshi\\.)?detail)|cunitem)\\.tmall\\.com/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)(((chaoshi\\.)?detail)|cunitem)\\.tmall\\.com/item\\.htm\\?id=\\d+)",
            "(((^http://)|(^https://)|^)(detail|cunitem)\\.taobao\\.com/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)(detail|cunitem)\\.taobao\\.com/item\\.htm\\?id=\\d+)",
            "(((^http://)|(^https://)|^)detail\\.yao\\.95095\\.com/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)detail\\.yao\\.95095\\.com/item\\.htm\\?id=\\d+)",
            "(((^http://)|(^https://)|^)detail\\.tmall\\.hk/hk/item\\.htm\\?.*id=\\d+)",
            "(((^http://)|(^https://)|^)detail\\.tmall\\.hk/hk/item\\.htm\\?id=\\d+)"};
    public static final String[] homeUrlPatterns = {
            "(((^http://)|(^https://)|^)((detail(\\.ju)?)|cunitem)\\.taobao\\.com/home\\.htm\\?.*item_id=\\d+)",
            "(((^http://)|(^https://)|^)((detail(\\.ju)?)|cunitem)\\.taobao\\.com/home\\.htm\\?item_id=\\d+)"};

    public static String extractItemId(String url) {
        //首先判断item的url
        for (String pattern : itemUrlPatterns) {
            if (Pattern.compile(pattern).matcher(url).find()) {
                return Uri.parse(url).getQueryParameter("id");
            }
        }

        for (String pattern : homeUrlPatterns) {
            if (Pattern.compile(pattern).matcher(url).find()) {
                return Uri.parse(url).getQueryParameter("item_id");
            }
        }

        return null;
    }
}
