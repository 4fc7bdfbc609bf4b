package com.taobao.order.protocol;

/**
 * The hosting app's watcher of the order module's API calls, set while logging is on.
 */
public interface ApiProtocol {
}
