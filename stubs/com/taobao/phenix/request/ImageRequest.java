// Stand-in for the image library's (Phenix) request: the URL to load and how (caches, size).
package com.taobao.phenix.request;

import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.rxm.request.RequestContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * This stub only stores the priorities, module name, extras and auto-release flag. Nothing here
 * reads them to order loads or release images, as the library does.
 */
public class ImageRequest extends RequestContext {

    /** Load option bit: use the memory cache. */
    public static final int MEMORY_CACHE = 2;
    /** Load option bit: use the disk cache. */
    public static final int DISK_CACHE = 4;

    private final ImageUriInfo uriInfo;
    private String cacheKey;
    private int loadOptions;
    private String moduleName;
    private int priority;
    private int memoryCachePriority;
    private int diskCachePriority;
    private boolean skipMemoryCache;
    private boolean autoRelease;
    private boolean onlyFromCache;
    private int maxViewWidth;
    private int maxViewHeight;
    private final Map<String, String> extras = new HashMap<String, String>();
    private PhenixTicket ticket;
    private Callable<ResponseData> localData;

    public ImageRequest(String url, CacheKeyInspector inspector, int loadOptions) {
        this.uriInfo = new ImageUriInfo(url);
        this.loadOptions = loadOptions;
        this.cacheKey = inspector != null && url != null ? inspector.inspectKey(url, url) : url;
    }

    public ImageUriInfo getImageUriInfo() {
        return uriInfo;
    }

    /** What to load: the URL itself (a file path, or a file, content or resource URL). */
    public String getPath() {
        return uriInfo.getUrl();
    }

    public synchronized PhenixTicket getTicket() {
        if (ticket == null) {
            ticket = new PhenixTicket(this);
            ticket.setKey(getPath() == null ? "" : getPath());
        }
        return ticket;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String key, CacheKeyInspector inspector) {
        this.cacheKey = inspector != null ? inspector.inspectKey(getPath(), key) : key;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMemoryCachePriority(int p) {
        this.memoryCachePriority = p;
    }

    public void setDiskCachePriority(int p) {
        this.diskCachePriority = p;
    }

    public void setSkipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
    }

    public void disableCache() {
        loadOptions &= ~(MEMORY_CACHE | DISK_CACHE);
    }

    public void setLoadOption(boolean on, int option) {
        if (on) {
            loadOptions |= option;
        } else {
            loadOptions &= ~option;
        }
    }

    /** Whether a decoded image is looked up in, and put into, the memory cache. */
    public boolean isMemoryCacheUsed() {
        return !skipMemoryCache && (loadOptions & MEMORY_CACHE) != 0;
    }

    public void setAutoRelease(boolean autoRelease) {
        this.autoRelease = autoRelease;
    }

    public void addExtra(String key, String value) {
        extras.put(key, value);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setOnlyFromCache(boolean only) {
        this.onlyFromCache = only;
    }

    public boolean isOnlyFromCache() {
        return onlyFromCache;
    }

    public void setMaxViewWidth(int w) {
        maxViewWidth = w;
    }

    public void setMaxViewHeight(int h) {
        maxViewHeight = h;
    }

    public int getMaxViewWidth() {
        return maxViewWidth;
    }

    public int getMaxViewHeight() {
        return maxViewHeight;
    }

    /** Where the image's data comes from when the URL is none the loader reads itself. */
    public void setLocalData(Callable<ResponseData> localData) {
        this.localData = localData;
    }

    public Callable<ResponseData> getLocalData() {
        return localData;
    }
}
