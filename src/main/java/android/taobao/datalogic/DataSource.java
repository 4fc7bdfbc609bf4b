package android.taobao.datalogic;

import android.taobao.util.Parameter;

/**
 * Where a ListDataLogic gets its pages: getData answers a page's parameters (from the cache or
 * the server), putCacheData keeps a page that the list drops, clearCache forgets them.
 */
public interface DataSource {
    Object getData(Parameter param);

    Object getCacheData(Parameter param);

    boolean putCacheData(Parameter param, Object data);

    void clearCache();

    /** Flags of the source's cache; 0x40 keeps a persisted copy of the first page. */
    int getCachePolicyFlag();

    void setCachePolicyFlag(int flag);

    /** 0 for the temporary cache, 1 for the persisted one, -1 for none. */
    int getCacheType();
}
