/*
 * Single shared entry point for the search network calls. Each method builds a fresh request
 * object, hands it to BaseProxy.execute2 and returns it so the caller can keep a reference to it.
 */
package com.taobao.cun.business.search.proxy;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import java.util.Map;

public class SearchProxy extends BaseProxy {

    /**
     * The private constructor keeps getInstance as the only way to obtain the proxy.
     */
    private SearchProxy() {
    }

    public static SearchProxy getInstance() {
        // The holder class is initialized on the first call, and JVM class initialization creates
        // exactly one instance even under concurrent first access.
        return SearchProxyInstance.instance;
    }

    public BaseProxy.Param search(Message message,String keywords, String cat, String maxPrice, String minPrice,
            String loc, long pstart, long psize, String ppath, String sort, String rn,
            Map<String, String> parms) {
        ItemSearch itemSearch = new ItemSearch(message,keywords, cat, maxPrice, minPrice, loc, pstart, psize,
                ppath, sort, rn, parms);
        // Construction already wrote the imsi and imei entries into parms before the request is
        // executed.
        execute2(itemSearch);
        return itemSearch;
    }

    public BaseProxy.Param suggest(String query) {
        ItemSuggest suggest = new ItemSuggest(query);
        execute2(suggest);
        return suggest;
    }
    
    public BaseProxy.Param requestCategories() {
        CategoryRequest request = new CategoryRequest();
        execute2(request);
        return request;
    }

    static class SearchProxyInstance {
        private static SearchProxy instance = new SearchProxy();
    }

}
