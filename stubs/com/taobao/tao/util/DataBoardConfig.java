/*
 * Stand-in for the data board switch of the maker's analytics tools (outside code, not available):
 * tells whether the on-screen data board (click statistics over views) is on. It is off here.
 */
package com.taobao.tao.util;

public class DataBoardConfig {

    private static boolean sActive;

    public static boolean isDataBoardActive() {
        return sActive;
    }
}
