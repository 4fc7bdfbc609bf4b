/*
 * Maps a status string to a component status: exact "disable" or "hidden" pick those states, and
 * anything else gives NORMAL.
 */
package com.taobao.wireless.trade.mbuy.sdk.co;

public enum ComponentStatus {
    NORMAL, DISABLE, HIDDEN;

    public static ComponentStatus fromString(String string) {
        if (string == null || string.isEmpty()) {
            return NORMAL;
        }

        // The match is case-sensitive, so "Disable" gives NORMAL.
        if ("disable".equals(string)) {
            return DISABLE;
        }
        if ("hidden".equals(string)) {
            return HIDDEN;
        }

        return NORMAL;
    }

}
