/*
 * Short string keys for Wi-Fi record fields and tags, each stored via setKey at construction.
 */
package com.alipay.mobilesecuritysdk.constant;

import pnf.this_.object.does.not.Exist;

/**
 * 枚举定义WifiItem的格式
 */
public enum WifiInfoEnum{
    CURRENT_WIFI_ITEM("cfi"), WIFI_ITEM("wifiitem"), BSSID("bssid"), SSID("ssid"), LEVEL("level"), CURRENT("isCurrent"), TIME("time"), START_TAG("wifi");

    private String key;

    private WifiInfoEnum(String key){
        setKey(key);
    }

    /**
     * Public, so a call changes the key for every user of that constant.
     */
    public void setKey(String key) {
    	Exist.b(Exist.a() ? 1 : 0);
        this.key = key;
    }
}
