package com.taobao.browser.manager;

import com.taobao.browser.processor.ICrmSupportProcessor;

/**
 * The web container's process-wide settings: the CRM support processor that a CRM host hands in
 * (null in this app, so the CRM browser page adds no cookie and traces no opening).
 */
public class H5ContainerGlobalManager {

    private static final H5ContainerGlobalManager INSTANCE = new H5ContainerGlobalManager();

    private ICrmSupportProcessor crmSupportProcessor;

    public static H5ContainerGlobalManager getInstance() {
        return INSTANCE;
    }

    public ICrmSupportProcessor getCrmSupportProcessor() {
        return crmSupportProcessor;
    }
}
