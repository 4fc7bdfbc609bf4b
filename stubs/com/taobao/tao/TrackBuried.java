/*
 * Stand-in for the maker's page-tracking helper (outside code, not available): the list type of
 * the page that opened the current one, and page properties updated for statistics.
 */
package com.taobao.tao;

import java.util.HashMap;
import java.util.Map;

public class TrackBuried {

    /** The kind of list the user came from; empty when the page was not opened from a list. */
    public static String list_Type;

    private static final Map<String, Map<String, String>> pageProperties = new HashMap<String, Map<String, String>>();

    /** Merges the properties into those kept for the page. */
    public static synchronized void effectupdatePageProperties(String page, Map<String, String> properties) {
        Map<String, String> kept = pageProperties.get(page);
        if (kept == null) {
            kept = new HashMap<String, String>();
            pageProperties.put(page, kept);
        }
        if (properties != null) {
            kept.putAll(properties);
        }
    }
}
