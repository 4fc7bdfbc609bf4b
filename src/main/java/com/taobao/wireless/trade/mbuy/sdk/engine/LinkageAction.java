/*
 * Follow-up actions a linkage can trigger: refresh or request.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

public enum LinkageAction {
    REFRESH, REQUEST;
}
