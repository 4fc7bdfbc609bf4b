package com.taobao.order.protocol;

/**
 * The hosting app's page and click statistics.
 */
public interface ProfileClickProtocol {

    void enterPage(Object page, String pageName);

    void onClick(String[] args);
}
