/*
 * Keeps decoded images by url and feeds them to image groups. schedule keeps up to a fixed number
 * of worker tasks alive; each loops picking, under the pool's lock, the first group in priority
 * order that names an image, then loads it outside the lock through load, fetch, the disk cache
 * and download. mHandlers, mGroups, mBytes and mActiveWorkers are guarded by the instance's
 * monitor. Init must run first for the disk cache and the bitmaps' resources to be used.
 */
package com.taobao.tao.imagepool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.taobao.util.TaoLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's image pool. Groups (one per screen or list) hand it the images they want; its worker
 * threads take the next image of the group with the lowest priority value, load it (from the
 * disk cache that Init names, else over HTTP), keep it in memory while views hold it or room
 * allows, and tell the group. Views get loaded images from memory only.
 */
public class ImagePool {
    private static final String TAG = "TaoSdk.ImgPool";
    /**
     * At most three loads run at once; schedule tops the live workers up to this count.
     */
    private static final int WORKERS = 3;
    /**
     * With 2, a url's first timeout gives -1 (retry later) and its second gives -2 (give up).
     */
    private static final int MAX_TIMEOUTS = 2;
    private static final ImagePool sInstance = new ImagePool();

    private Context mContext;
    private File mCacheDir;
    private String mHostPattern;
    private ImagePoolPrinter mDebugPrinter;
    /**
     * One eighth of the heap limit, e.g. a 256 MB heap allows 32 MB of decoded bitmaps before trim
     * drops unheld ones.
     */
    private final long mMaxBytes = Runtime.getRuntime().maxMemory() / 8;
    /**
     * Sum of getByteCount over the bitmaps the handlers hold; changed only in fetch and forget,
     * under the lock.
     */
    private long mBytes;

    /** Loaded and loading images by url, least recently used first. */
    private final LinkedHashMap<String, ImageHandler> mHandlers = new LinkedHashMap<String, ImageHandler>(16, 0.75f, true);
    /** Groups and their current priority. */
    private final LinkedHashMap<ImageGroupBase, Integer> mGroups = new LinkedHashMap<ImageGroupBase, Integer>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(WORKERS);
    /**
     * Workers submitted and not yet returned; a worker decrements it only when no group has an
     * image to give.
     */
    private int mActiveWorkers;

    public static ImagePool instance() {
        return sInstance;
    }

    /**
     * A null context leaves the pool as it was; without Init there is no disk cache and bitmaps
     * get null resources.
     */
    public synchronized void Init(Context context, String cacheName, String hostPattern) {
        if (context == null) {
            return;
        }
        // The application context is kept when there is one, and "imagepool" names the cache
        // folder when cacheName is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mCacheDir = new File(mContext.getCacheDir(), cacheName != null ? cacheName : "imagepool");
        if (!mCacheDir.isDirectory()) {
            mCacheDir.mkdirs();
        }
        mHostPattern = hostPattern;
    }

    public ImagePoolPrinter getDebugPrinter() {
        return mDebugPrinter;
    }

    /**
     * Adding a known group replaces its priority, then workers are topped up.
     */
    synchronized void addGroup(ImageGroupBase group, int priority) {
        mGroups.put(group, priority);
        schedule();
    }

    /**
     * A load the group already started still finishes and reports to its listener.
     */
    public synchronized void removeGroup(ImageGroupBase group) {
        mGroups.remove(group);
    }

    /** The group now loads at priority to; a lower value loads first. */
    public synchronized void groupPriorityChanged(ImageGroupBase group, int from, int to) {
        // An unknown group is not added, but workers are still topped up.
        if (mGroups.containsKey(group)) {
            mGroups.put(group, to);
        }
        schedule();
    }

    /** The loaded image of url, held for the caller, or null. */
    public synchronized ImageHandler getImageHandlerInMemory(String url) {
        ImageHandler ih = url != null ? mHandlers.get(url) : null;
        if (ih == null || !ih.isLoaded()) {
            return null;
        }
        // Each successful get must be matched by one releaseImageHandler, or trim and clearCache
        // never drop the image.
        ih.refCount++;
        return ih;
    }

    /** As getImageHandlerInMemory; a handler is only ever handed out loaded. */
    public ImageHandler getImageHandler(String url, int cachePolicy, BitmapCreator creator) {
        // cachePolicy and creator are ignored here; nothing is created.
        return getImageHandlerInMemory(url);
    }

    public synchronized void releaseImageHandler(ImageHandler ih) {
        // refCount never goes below 0, and even a null release runs trim.
        if (ih != null && ih.refCount > 0) {
            ih.refCount--;
        }
        trim();
    }

    public ImageHandler _createImageHandler(String url, int cachePolicy) {
        return _createImageHandler(url, cachePolicy, null);
    }

    /** The handler that a group's next load fills. */
    public synchronized ImageHandler _createImageHandler(String url, int cachePolicy, BitmapCreator creator) {
        if (url == null) {
            return null;
        }
        // An existing handler is reused with its first cachePolicy and creator; clearing canceled
        // lets a once-canceled url load again.
        ImageHandler ih = mHandlers.get(url);
        if (ih == null) {
            ih = new ImageHandler(url, cachePolicy, creator);
            mHandlers.put(url, ih);
        }
        ih.canceled = false;
        return ih;
    }

    /** A load of url that has not started yet is dropped. */
    public synchronized void cancelLoad(String url) {
        ImageHandler ih = url != null ? mHandlers.get(url) : null;
        // Loaded images can't be canceled; a download under way also stops at its next chunk,
        // since download checks this flag.
        if (ih != null && !ih.isLoaded()) {
            ih.canceled = true;
        }
    }

    /** Drops the images of cachePolicy that no view holds. */
    public synchronized void clearCache(int cachePolicy) {
        // Removal goes through the iterator so the map can shrink while being walked.
        Iterator<Map.Entry<String, ImageHandler>> it = mHandlers.entrySet().iterator();
        while (it.hasNext()) {
            ImageHandler ih = it.next().getValue();
            if (ih.cachePolicy == cachePolicy && ih.refCount == 0) {
                forget(ih);
                it.remove();
            }
        }
    }

    private void forget(ImageHandler ih) {
        Bitmap b = ih.getBitmap();
        if (b != null) {
            mBytes -= b.getByteCount();
        }
        ih.setBitmap(null, null);
    }

    /** Drops unheld images, least recently used first, while memory is over its share. */
    private void trim() {
        // mHandlers is access-ordered (its third constructor argument is true), so iteration
        // starts at the least recently read url; it stops as soon as mBytes is back under the
        // limit.
        Iterator<Map.Entry<String, ImageHandler>> it = mHandlers.entrySet().iterator();
        while (mBytes > mMaxBytes && it.hasNext()) {
            ImageHandler ih = it.next().getValue();
            if (ih.refCount == 0 && ih.isLoaded()) {
                forget(ih);
                it.remove();
            }
        }
    }

    /**
     * Runs under the pool's lock, so the count check and the increment can't race with a worker's
     * decrement.
     */
    private void schedule() {
        while (mActiveWorkers < WORKERS) {
            mActiveWorkers++;
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    work();
                }
            });
        }
    }

    private void work() {
        while (true) {
            ImageGroupBase group;
            ScheduleInfo info = null;
            synchronized (this) {
                group = null;
                // scheduleNext is called under the pool's lock, one worker at a time; only the
                // load itself runs unlocked, so downloads overlap.
                for (ImageGroupBase g : groupsByPriority()) {
                    info = g.scheduleNext();
                    // A group with no info or no handler is passed over for the next priority.
                    if (info != null && info.ih != null) {
                        group = g;
                        break;
                    }
                }
                // The worker quits inside the same lock that addGroup holds, so a group added
                // afterwards starts a fresh worker.
                if (group == null) {
                    mActiveWorkers--;
                    return;
                }
            }
            try {
                load(group, info);
            } catch (RuntimeException e) {
                TaoLog.Logw(TAG, "load failed " + info.ih.url + ": " + e);
            }
        }
    }

    /**
     * Stable sort in ascending value: groups A=2, B=1, C=1 added in that order come out B, C, A.
     */
    private ArrayList<ImageGroupBase> groupsByPriority() {
        ArrayList<Map.Entry<ImageGroupBase, Integer>> entries = new ArrayList<Map.Entry<ImageGroupBase, Integer>>(mGroups.entrySet());
        java.util.Collections.sort(entries, new java.util.Comparator<Map.Entry<ImageGroupBase, Integer>>() {
            @Override
            public int compare(Map.Entry<ImageGroupBase, Integer> a, Map.Entry<ImageGroupBase, Integer> b) {
                return a.getValue().compareTo(b.getValue());
            }
        });
        ArrayList<ImageGroupBase> groups = new ArrayList<ImageGroupBase>();
        for (Map.Entry<ImageGroupBase, Integer> e : entries) {
            groups.add(e.getKey());
        }
        return groups;
    }

    private void load(ImageGroupBase group, ScheduleInfo info) {
        ImageHandler ih = info.ih;
        ImageGroup listener = group.getImageListener();
        int status;
        // Canceled gives -2 without fetching; an image another group already loaded gives 0 at
        // once.
        if (ih.canceled) {
            status = -2;
        } else if (ih.isLoaded()) {
            status = 0;
        } else {
            status = fetch(ih, listener);
        }
        // With no listener the image is still loaded and kept; only the report is skipped.
        if (listener != null) {
            listener.feedImage(status, ih.url, info.index);
        }
    }

    /** 0 when the image is loaded, -1 to try again later, -2 when it can't be had. */
    private int fetch(ImageHandler ih, ImageGroup listener) {
        // Disk first; only downloaded bytes are written back, so a disk hit is not rewritten.
        byte[] data = readDisk(ih.url);
        try {
            if (data == null) {
                data = download(ih, listener);
                if (data != null) {
                    writeDisk(ih.url, data);
                }
            }
        } catch (SocketTimeoutException e) {
            // The count lives on the handler, so it carries across retries of the same url.
            ih.timeouts++;
            TaoLog.Logw(TAG, "timeout " + ih.url);
            return ih.timeouts < MAX_TIMEOUTS ? -1 : -2;
        } catch (IOException e) {
            TaoLog.Logw(TAG, "load failed " + ih.url + ": " + e);
            return -2;
        }
        Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        // Undecodable bytes give -2; bytes already written to disk stay there.
        if (bitmap == null) {
            return -2;
        }
        synchronized (this) {
            Bitmap old = ih.getBitmap();
            if (old != null) {
                // The old bitmap's bytes come off first, so reloading a url doesn't count it
                // twice.
                mBytes -= old.getByteCount();
            }
            ih.setBitmap(mContext != null ? mContext.getResources() : null, bitmap);
            mBytes += bitmap.getByteCount();
            // Puts the handler back if clearCache dropped it while it was loading.
            if (!mHandlers.containsKey(ih.url)) {
                mHandlers.put(ih.url, ih);
            }
            trim();
        }
        return 0;
    }

    private byte[] download(ImageHandler ih, ImageGroup listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(ih.url).openConnection();
        // Exceeding either limit throws SocketTimeoutException, which fetch counts as a timeout.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            // -1 when the server gives no length; it goes to onProgress as the total unchanged.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                // A cancel returns null, so fetch writes nothing to disk and reports -2.
                if (ih.canceled) {
                    return null;
                }
                out.write(buf, 0, n);
                if (listener != null) {
                    // The url is passed both as the id and as the url, with status 0.
                    listener.onProgress(ih.url, total, out.size(), ih.url, 0);
                }
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs after a cancel or an exception too.
            conn.disconnect();
        }
    }

    private File diskFile(String url) {
        // String.matches tests the whole url against the pattern. The name is the hash in hex plus
        // the length: hashCode 255 and 20 characters give "ff_20".
        if (mCacheDir == null || (mHostPattern != null && !url.matches(mHostPattern))) {
            return null;
        }
        return new File(mCacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private byte[] readDisk(String url) {
        File f = diskFile(url);
        // A missing or unreadable file counts as a miss, so fetch downloads instead.
        if (f == null || !f.isFile()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private void writeDisk(String url, byte[] data) {
        File f = diskFile(url);
        if (f == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            TaoLog.Logw(TAG, "disk cache write failed: " + e);
            // Deleting the part-written file keeps readDisk from returning cut-off bytes later.
            f.delete();
        }
    }
}
