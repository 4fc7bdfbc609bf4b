/*
 * Singleton cache of suggestion lists keyed by keyword text. putSuggestions stores a list and
 * posts SuggestionDataChanged on EventBus, and getSuggestions returns the list while it is fresh.
 * Every access to the LruCache is synchronized on the cache itself.
 */
package com.taobao.cun.business.search.model;

import android.os.SystemClock;
import android.util.LruCache;

import com.taobao.cun.business.search.event.SuggestionDataChanged;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SearchSuggestionModel {

    /**
     * Keeps at most 25 keywords; the least recently used one is evicted when a 26th is added.
     */
    private LruCache<String, SuggestionCache> cache = new LruCache<String, SearchSuggestionModel.SuggestionCache>(25);

    public static SearchSuggestionModel getInstance() {
        return SearchSuggestionModelInstance.instance;
    }

    static class SuggestionCache {

        SuggestionCache(String keyword, ArrayList<SearchSuggestion> suggestions) {
            this.keyword = keyword;
            this.suggestions = suggestions;
            // Each entry stays valid for 90000 ms of uptime from the moment it is stored.
            expireTime = SystemClock.uptimeMillis() + 90000;
        }

        private String keyword;

        private ArrayList<SearchSuggestion> suggestions;

        private long expireTime;

        boolean isValid() {
            return SystemClock.uptimeMillis() < expireTime;
        }
    }

    static class SearchSuggestionModelInstance {
        private static SearchSuggestionModel instance = new SearchSuggestionModel();
    }

    /**
     * Blank keywords, misses and expired entries all return a new empty list, while a hit returns
     * the cached list itself. An expired entry is removed on lookup, so it no longer holds an LRU
     * slot.
     */
    public ArrayList<SearchSuggestion> getSuggestions(String keyword) {

        if (StringUtil.isEmptyOrWhitespace(keyword)) {
            return new ArrayList<SearchSuggestion>();
        }

        SuggestionCache suggestionCache;
        synchronized (cache) {
            suggestionCache = cache.get(keyword);
        }
        if (suggestionCache != null) {
            if (!suggestionCache.isValid()) {
                synchronized (cache) {
                    cache.remove(keyword);
                }
            } else {
                return suggestionCache.suggestions;
            }
        }

        return new ArrayList<SearchSuggestion>();
    }

    public void putSuggestions(String keyword, ArrayList<SearchSuggestion> suggestions) {
        synchronized (cache) {
            // Storing again under the same keyword replaces the entry and restarts its expiry.
            cache.put(keyword, new SuggestionCache(keyword, suggestions));
        }
        EventBus.getDefault().post(new SuggestionDataChanged());
    }
}
