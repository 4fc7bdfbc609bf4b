/*
 * Keeps a tree of cache-key groups. Each group is a duplicate-free list of cache keys plus an
 * optional map of child groups keyed by their groupKey. Invalidating one key removes it from the
 * list and deletes its data through ApiCache. Invalidating a group deletes the data for every key
 * in it and in all its descendants, emptying each list but keeping the children attached. The
 * print methods walk the same tree and log each key under a slash-joined path.
 */
package android.taobao.apirequest;

import android.taobao.util.TaoLog;

import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.HashMap;

public class ApiCacheGroup extends ArrayList<String> {
	private static final long serialVersionUID = 6970550683221496218L;
  /**
   * Null until getSubGroup or addApiCacheGroup first runs. The read-only walks check for null
   * instead of creating the map.
   */
  private HashMap<String,ApiCacheGroup> subGroupHashMap = null;
   private  String groupKey;
    private void initIfNeeded(){
    	if(subGroupHashMap == null ){
    		subGroupHashMap = new HashMap<String, ApiCacheGroup>();
    	}
    }
    public ApiCacheGroup(String key){
        this.groupKey = key;

    }

    public String getGroupKey(){
        return groupKey ;
    }
    public void invalidCache(String cacheKey){
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	// Only keys registered in this group are removed. An unknown key is a no-op and logs
    	// nothing.
    	if (contains(cacheKey)) {
			remove(cacheKey);
			TaoLog.Logd(getClass().getSimpleName(), "invalidatingApiCache: "+ groupKey + "  cacheKey = \"" + cacheKey+"\"");
			ApiCache.getInstance().deleteCacheData(cacheKey, 0);
		}
    }
    public void addApiCache(String cacheKey){
    	// contains is a linear scan, and it keeps each key listed at most once.
    	if(!contains(cacheKey)){
        add(cacheKey);}
    }
    public ApiCacheGroup getSubGroup(String key){
    	initIfNeeded();
    	return subGroupHashMap.get(key);
    }
    public void addApiCacheGroup(ApiCacheGroup group){
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        initIfNeeded();
       // A null group is ignored. A group whose key is already present replaces the earlier one.
       if(group!=null){
       subGroupHashMap.put(group.getGroupKey(), group);
       }
    }
    public void invalidCacheGroup(String key){
    	// Only direct children are looked up. This group's own keys are left alone, and an unknown
    	// key does nothing.
    	if(subGroupHashMap!=null){
    		ApiCacheGroup group = subGroupHashMap.get(key);
    		if(group!=null){
    			group.invalidAllCache();
    		}
    	}
    }
    private void invalidAllCache(String parentPath){
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	String currentPath;
    	if(parentPath == null){
    		// For a root "home" with a child "feed", the child's path becomes "./home/feed".
    		currentPath = "./" + groupKey;
    	}else{
    		currentPath=parentPath+"/"+groupKey;
    	}
    	for (String cacheKey : this) {
			TaoLog.Logd(getClass().getSimpleName(), "invalidatingApiCache: "+ currentPath + "  cacheKey = \"" + cacheKey+"\"");
			ApiCache.getInstance().deleteCacheData(cacheKey, 0);
		}
    	//删除当前级别所有缓存
    	this.clear();
    	// The list is cleared after the loop, because removing entries during the for-each would
    	// throw a ConcurrentModificationException.
    	if(subGroupHashMap!=null){
    		for (String key : subGroupHashMap.keySet()) {
    			ApiCacheGroup group = subGroupHashMap.get(key);
    			if(group!=null){
    				// Child groups stay in the map once emptied, so later keys can be added to
    				// them again.
    				group.invalidAllCache(currentPath);//逐级向下删除
    			}
			}
    	}
    }
    public void printMemoryStorageStructure(){
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	TaoLog.Logd(getClass().getSimpleName(), "Start print ApiCacheGroup Structure:");
    	printMemoryStorageStructure(null);
    	TaoLog.Logd(getClass().getSimpleName(), "Finished print ApiCacheGroup Structure");
    }
    private void printMemoryStorageStructure(String parentPath){
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	String currentPath;
    	if(parentPath==null){
    		currentPath="./"+groupKey;
    	}else{
    		currentPath=parentPath+"/"+groupKey;
    	}
    	for (String cacheKey : this) {
			TaoLog.Logd(getClass().getSimpleName(), currentPath + "  cacheKey = \"" + cacheKey+"\"");
		}
    	if(subGroupHashMap!=null){
    		for (String key : subGroupHashMap.keySet()) {
    			ApiCacheGroup group = subGroupHashMap.get(key);
    			if(group!=null){
    				group.printMemoryStorageStructure(currentPath);
    			}
			}
    	}
    }
    public void invalidAllCache(){
    	// Starting from a null parent path makes this group the root of the logged paths.
    	invalidAllCache(null);
    }
}
