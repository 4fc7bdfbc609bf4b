/*
 * Maps a status string to a cart component status, defaulting to NORMAL.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

public enum ComponentStatus {
    NORMAL, DISABLE, HIDDE;

    public static ComponentStatus fromString(String string) {
        if (string == null || string.isEmpty())
            return NORMAL;

        if ("disable".equals(string))
            return DISABLE;
        // The input "hidden" maps to the constant spelled HIDDE.
        if ("hidden".equals(string))
            return HIDDE;

        return NORMAL;
    }
}
