/*
 * Keeps objects under string keys in two stores: a static concurrent map that lasts as long as the
 * process, and one file per key in the cache folder, written and read with Java object
 * serialisation. Both kinds of read can filter by class, so an object of another type reads as
 * null. A persisted file that fails to read is deleted, and the persisted calls work only once
 * init has set the folder.
 */
package android.taobao.cache;

import android.content.Context;
import android.taobao.util.TaoLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's object cache: a temporary one in memory for this run, and a persisted one of
 * serialised objects in the app's cache folder. init must run before the persisted cache is used.
 */
public class Cache {
    private static final String TAG = "Cache";
    private static final String DIR = "taosdk_cache";
    private static final ConcurrentHashMap<String, Object> sTmp = new ConcurrentHashMap<String, Object>();
    private static volatile File sDir;

    public static synchronized void init(Context context) {
        // Only the first call that succeeds sets the folder; if mkdirs fails, sDir stays null and
        // a later call tries again.
        if (sDir == null && context != null) {
            File dir = new File(context.getCacheDir(), DIR);
            if (dir.isDirectory() || dir.mkdirs()) {
                sDir = dir;
            }
        }
    }

    public static Object getTmpObj(String key, Class<?> cls) {
        if (key == null) {
            return null;
        }
        Object o = sTmp.get(key);
        // With a null cls any stored object is returned; otherwise an object of another class
        // reads as null.
        return cls == null || cls.isInstance(o) ? o : null;
    }

    public static boolean putTmpCache(String key, Object data, Class<?> cls) {
        // Null data is refused here because ConcurrentHashMap throws on a null value.
        if (key == null || data == null || (cls != null && !cls.isInstance(data))) {
            return false;
        }
        sTmp.put(key, data);
        return true;
    }

    public static void deleteTmpCache(String key) {
        if (key != null) {
            sTmp.remove(key);
        }
    }

    public static Object getPersistedObj(String key, Class<?> cls) {
        try {
            Object o = getPersistedCache(key);
            // The missing-init exception is swallowed here, so the caller only sees null.
            return cls == null || cls.isInstance(o) ? o : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * The object kept under key, or null.
     *
     * @throws IllegalAccessException when init has not run
     */
    public static Object getPersistedCache(String key) throws IllegalAccessException {
        if (sDir == null) {
            throw new IllegalAccessException("Cache.init was not called");
        }
        // file() accepts a null key, so the name can be built before the null check below.
        File f = file(key);
        if (key == null || !f.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } catch (Exception e) {
            TaoLog.Logw(TAG, "read " + key + " failed: " + e);
            // A file that can't be read back is removed so that it won't fail on every later read.
            f.delete();
            return null;
        } finally {
            close(in);
            close(fis);
        }
    }

    public static boolean putPersistedCache(String key, Object data, Class<?> cls) {
        if (cls != null && !cls.isInstance(data)) {
            return false;
        }
        return putPersistedCache(key, data);
    }

    /** False when init has not run or data can't be serialised. */
    public static boolean putPersistedCache(String key, Object data) {
        // A missing folder, a null key or an object that isn't Serializable is refused before any
        // file is opened.
        if (sDir == null || key == null || !(data instanceof Serializable)) {
            return false;
        }
        File f = file(key);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(f));
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            TaoLog.Logw(TAG, "write " + key + " failed: " + e);
            // The stream is closed before the partial file is deleted, and out is set to null so
            // that finally doesn't close it a second time.
            close(out);
            out = null;
            f.delete();
            return false;
        } finally {
            close(out);
        }
    }

    private static File file(String key) {
        // The name is the key's hashCode in hex, then "_" and the key's length; for example, "ab"
        // has hashCode 97*31+98 = 3105 = 0xc21, so its file is "c21_2".
        return new File(sDir, Integer.toHexString(key == null ? 0 : key.hashCode()) + "_" + (key == null ? 0 : key.length()));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                // Errors from close are ignored so that cleanup can't hide the result.
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
