/*
 * Stand-in for the maker's data board utilities (outside code, not available): remembers the
 * statistics position (spm) given to each view.
 */
package com.taobao.databoard.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class DataBoardUtil {

    private static final Map<View, String> sSpmTags = new WeakHashMap<View, String>();

    public static void setSpmTag(View view, String spm) {
        if (view == null) {
            return;
        }
        synchronized (sSpmTags) {
            sSpmTags.put(view, spm);
        }
    }
}
