/*
 * Keeps one process-wide map from cache names to disc caches. init fills the map once from
 * builders, and later the map grows on demand when a file is put into or removed from a name not
 * yet seen. The static putFile and removeFile throw until init has run. Reads go straight to the
 * ConcurrentHashMap without the lock. A new cache is created under the lock with a second lookup,
 * so two threads asking for the same new name end up sharing one cache.
 */
package com.taobao.cun.bundle.foundation.media;

import android.app.Application;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.cache.disc.IDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.NonDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.Imple.UnlimitedDiscCache;
import com.taobao.cun.bundle.foundation.media.cache.disc.model.IDiscCacheBuilder;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class DiscCacheManager {
  /**
   * The instance is created when the holder class is first loaded on the first getInstance call,
   * and class initialization makes that happen only once.
   */
  static class InstanceHolder {
    private static final DiscCacheManager instance = new DiscCacheManager();
  }

  public static DiscCacheManager getInstance() {
    return InstanceHolder.instance;
  }

  private final Map<String, IDiscCache> caches = new ConcurrentHashMap<String, IDiscCache>();
  private final ReentrantLock lock = new ReentrantLock();
  /**
   * Becomes true after the first init call even when the builder list was empty or a builder
   * failed, so init takes effect only once.
   */
  private boolean initialized = false;

  private DiscCacheManager() {
  }

  /**
   * Calls after the first one are ignored, and a null list throws NullPointerException. If a
   * builder throws, the loop stops: caches built before it stay in the map, and the rest are
   * created later on demand.
   */
  void init(final List<IDiscCacheBuilder> builders) {
	  dex2jar2.b(dex2jar2.a() ? 1 : 0);
    if (!initialized) {
      if (builders.size() > 0) {
        try {
          lock.lock();
          for (IDiscCacheBuilder builder : builders) {
            caches.put(builder.getCacheName(), builder.createCache());
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          lock.unlock();
        }
      }
      initialized = true;
    }
  }

  /**
   * Throws IllegalStateException when init has not run; an unknown name gets a cache created for
   * it first.
   */
  public static void putFile(String cacheName, File file) {
    final DiscCacheManager manager = getInstance();
    manager.checkInitialized();
    manager.getOrCreateCache(cacheName).put(file);
  }

  public static void removeFile(String cacheName, File file) {
    final DiscCacheManager manager = getInstance();
    manager.checkInitialized();
    manager.getOrCreateCache(cacheName).remove(file);
  }

  private void checkInitialized() {
	  dex2jar2.b(dex2jar2.a() ? 1 : 0);
    if (!initialized) {
      throw new IllegalStateException("Plz init the Disc Cache Manager first!");
    }
  }

  /**
   * The second lookup under the lock stops two threads from both creating the same cache. If
   * creation throws, a NonDiscCache is returned but not stored, so the next call tries again.
   */
  private IDiscCache getOrCreateCache(String cacheName) {
	  dex2jar2.b(dex2jar2.a() ? 1 : 0);
    IDiscCache cache = caches.get(cacheName);
    if (cache == null) {
      try {
        lock.lock();
        cache = caches.get(cacheName);
        if (cache == null) {
          cache = createCache(cacheName);
          caches.put(cacheName, cache);
        }
      } catch (Exception e) {
        e.printStackTrace();
        return new NonDiscCache();
      } finally {
        lock.unlock();
      }
    }
    return cache;
  }

  /**
   * A NonDiscCache returned here is stored by getOrCreateCache, so that name stays non-caching for
   * the rest of the process. Otherwise the directory is a photo media folder named after the
   * cache.
   */
  private static IDiscCache createCache(String cacheName) {
    final Application context = CunAppContext.getApplication();
    if (context == null) {
      return new NonDiscCache();
    }
    final File dir = StorageUtils.getMediaFile(context, IPhotoIdBean.MEDIA_PHOTO, cacheName);
    return new UnlimitedDiscCache(dir);
  }

}
