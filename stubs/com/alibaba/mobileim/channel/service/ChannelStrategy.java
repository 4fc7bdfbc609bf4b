package com.alibaba.mobileim.channel.service;

/**
 * Stands in for the chat channel SDK's delivery policy: which message subtypes are plain person
 * to person chat that every client of the account shows (text 0, image 1, voice 2, gif 4,
 * location 8, file 16: "WW"), which are the chat app's own person to person kinds (card 20, shop
 * card 52, share 55, template 65: "WX"), and whether an offline page rings.
 */
public class ChannelStrategy {

    public static boolean isBiz_WW_P2P(int subType) {
        return subType == 0 || subType == 1 || subType == 2 || subType == 4 || subType == 8 || subType == 16;
    }

    public static boolean isBiz_WX_P2P(int subType) {
        return subType == 20 || subType == 52 || subType == 55 || subType == 65;
    }

    /** An offline page rings as the push asked, and only when it carries something. */
    public static boolean ifDingdongOfOfflineMsg(byte[] data, int appId, int bizId, boolean dingdong) {
        return dingdong && data != null && data.length > 0;
    }
}
