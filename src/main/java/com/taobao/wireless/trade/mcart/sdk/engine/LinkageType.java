package com.taobao.wireless.trade.mcart.sdk.engine;

/**
 * What a change of a cart component sets off: nothing, a new request to the server, or a refresh
 * of the list.
 */
public enum LinkageType {
    UNKOWN,
    REQUEST,
    REFRESH
}
