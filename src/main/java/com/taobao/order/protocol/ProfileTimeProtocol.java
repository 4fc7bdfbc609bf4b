package com.taobao.order.protocol;

/**
 * The hosting app's timing statistics: a counter begins and ends.
 */
public interface ProfileTimeProtocol {

    void commitBegin(String module, String monitorPoint, String counterName);

    void commitEnd(String module, String monitorPoint, String counterName);
}
