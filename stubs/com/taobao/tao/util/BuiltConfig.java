/*
 * Stand-in for the maker's app runtime build settings (outside code, not available): a switch of
 * the build, kept as a string resource, is on when the resource reads "true".
 */
package com.taobao.tao.util;

import com.taobao.tao.Globals;

public class BuiltConfig {

    public static boolean getBoolean(int resId) {
        return Boolean.parseBoolean(Globals.getApplication().getString(resId));
    }
}
