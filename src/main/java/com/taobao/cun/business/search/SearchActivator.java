/*
 * Bundle activator for search that reads its settings from search_config.ini. It registers a
 * SearchService implementation with BundlePlatform when configured and unregisters it in onLoad.
 * It creates the service once and reuses it on later registrations.
 */
package com.taobao.cun.business.search;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.CommunityService;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.search.SearchService;

import java.util.Map;

public class SearchActivator extends IniBundleActivator {

    private SearchService searchService;

    @Override
    protected String getConfigPath() {
        // Config file name handed to IniBundleActivator.
        return "search_config.ini";
    }
    
    @Override
    protected void onConfigure(Map<String, Object> props) {
        super.onConfigure(props);
        registerAll();
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        unregisterRouters();
    }

    public void registerAll() {
        // Creates the implementation only on the first call, so re-registering reuses the same
        // object.
        if (searchService == null) {
            searchService = new SearchServicImpl();
        }
        BundlePlatform.registerService(SearchService.class, searchService);
    }
    
    public void unregisterRouters(){
         BundlePlatform.unregisterService(SearchService.class);
    }

}
