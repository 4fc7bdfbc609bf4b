// Stand-in for the image library's (Phenix) cache key hook: the cache key of a URL.
package com.taobao.phenix.request;

public interface CacheKeyInspector {
    String inspectKey(String url, String key);
}
