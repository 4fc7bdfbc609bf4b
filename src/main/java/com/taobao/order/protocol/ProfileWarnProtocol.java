package com.taobao.order.protocol;

/**
 * The hosting app's alarms.
 */
public interface ProfileWarnProtocol {

    void onWarn(String monitorPoint, String errorCode, String errorMsg);
}
