/*
 * Bundle activator for the search module: it names its config file, initialises the shared bundle
 * services on start and releases them on stop.
 */
package com.sylarix.business.search;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import unnamed.BundleServices;

public class SearchActivator extends BasicBundleActivator {

    @Override
    protected String getConfigFile() {
        return "search_config.ini";
    }

    @Override
    protected void onStart() {
        BundleServices.init(this);
    }

    @Override
    protected void onStop() {
        BundleServices.release();
    }
}
