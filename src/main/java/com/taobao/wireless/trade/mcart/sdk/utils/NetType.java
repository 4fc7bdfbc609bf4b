package com.taobao.wireless.trade.mcart.sdk.utils;

/**
 * The kind of network a cart request goes over: Wi-Fi, a mobile (2G/3G) network, or not known.
 */
public enum NetType {
    NET_TYPE_WIFI,
    NET_TYPE_23G,
    NET_TYPE_UNKNOW
}
