package com.taobao.wireless.trade.mbuy.sdk.engine;

/**
 * UNKOWN keeps this spelling; name() returns it exactly as written.
 */
public enum LinkageType {
    UNKOWN, // none linkage
    REQUEST, // need request
    REFRESH; // need refresh
}
