/*
 * Loads images into ImageViews from a shared in-memory LRU cache, then from a disk cache, and
 * otherwise through a download-and-decode job on a five-thread pool. displayImageFull posts to the
 * handler, so loadImage and handleDownloaded both run on the handler's thread. Jobs post their
 * results back with what == 1, and handleDownloaded applies the bitmap to every view still waiting
 * on that url. The caches, the pool and the three static maps are shared by all instances.
 * viewParams holds each view's current request, viewsByUrl holds the views waiting per url and
 * jobsByUrl holds the latest job per url. cancelPendingLoad keeps these maps consistent when a
 * view is reused.
 */
package com.alibaba.icbu.openatm.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.taobao.cun.util.IoUtil;
import com.alibaba.icbu.openatm.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncBitmap {

    /**
     * Names the disk-cache subdirectory used when external storage is mounted; setCacheDir
     * replaces it.
     */
    private String cacheDir = AtmFileUtils.logDirName;
    private int quality = 100;

    private boolean saveToDisk = true;
    private boolean memoryCacheEnabled = true;

    private Bitmap defaultBitmap;
    private static Context tempContext;

    /**
     * Placeholder shown while a download runs; the one-argument constructor makes it
     * defaultBitmap, and the no-argument constructor leaves it null.
     */
    private Bitmap loadingBitmap;

    private ExecuteBitmap bitmapProcessor;
    private ExecuteCustom customProcessor;
    private ExecuteOnError errorProcessor;

    /**
     * Capacity is in KB: min(3072, maxMemory >> 14), which is heap/16 expressed in KB and capped
     * at 3 MB. A 64 MB heap gives 67108864 >> 14 = 4096, so the cap of 3072 applies; a 32 MB heap
     * gives 2048 KB.
     */
    private static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>((int) Math.min(3072,
            Runtime.getRuntime().maxMemory() >> 14)) {
        @Override
        protected int sizeOf(String k, Bitmap b) {
            return computeSize(k, b);
        }

        protected int computeSize(String k, Bitmap b) {
            // Size in KB, truncated: a 100x100 ARGB_8888 bitmap is 400 * 100 = 40000 bytes >> 10 =
            // 39; a bitmap under 1 KB counts as 0.
            return (b.getRowBytes() * b.getHeight() >> 10);
        }
    };
    private static ExecutorService downloadExecutor = Executors.newFixedThreadPool(5);
    /**
     * Weak keys let a released ImageView fall out of the map without explicit removal.
     */
    private static Map<ImageView, Parameter> viewParams = Collections.synchronizedMap(new WeakHashMap<ImageView, Parameter>());
    /**
     * key: url
     */
    private static Map<String, ArrayList<WeakReference<ImageView>>> viewsByUrl = Collections.synchronizedMap(new HashMap<String, ArrayList<WeakReference<ImageView>>>());
    private static Map<String, DownloadJob> jobsByUrl = Collections.synchronizedMap(new HashMap<String, DownloadJob>());

    private Handler handler;

    public AsyncBitmap() {
        initHandler();
    }

    public AsyncBitmap(Bitmap defaultBitmap) {
        this.defaultBitmap = defaultBitmap;
        this.loadingBitmap = defaultBitmap;
        initHandler();
    }

    public void setCacheEnabled(boolean v) {
        memoryCacheEnabled = v;
    }

    public void setQuality(int q) {
        quality = q;
    }

    public void setBitmapProcessor(ExecuteBitmap e) {
        bitmapProcessor = e;
    }
    public void setCustomProcessor(ExecuteCustom e){
    	customProcessor = e;
    }

    private void initHandler() {
        // A no-argument Handler binds to the Looper of the constructing thread, so an instance
        // must be created on a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 1 is a finished DownloadJob; 2 is a request from displayImageFull.
                if (msg.what == 1) {
                    handleDownloaded(msg);
                } else if (msg.what == 2) {
                    Object[] o = (Object[]) msg.obj;
                    loadImage((ImageView) o[0], (Bitmap) o[1], (Parameter) o[2]);
                }
            }
        };
    }

    private void handleDownloaded(Message msg) {
        DownloadObject o = (DownloadObject) msg.obj;
        Bitmap bitmap = o.bitmap;
        String url = o.url;

        // Removes the entry only if it still belongs to this job, because a later enqueueDownload
        // for the same url may have replaced it.
        if (o.job == jobsByUrl.get(url)) {
            jobsByUrl.remove(url);
        }

        // Takes the whole waiting list, and a view gets the bitmap only if its current request
        // still has this url, so a view reused for another url is skipped.
        ArrayList<WeakReference<ImageView>> list = viewsByUrl.remove(url);
		if(list == null) return;
		if(bitmap == null) bitmap = defaultBitmap;
		for(WeakReference<ImageView> v: list){
			ImageView view = v.get();
			if(view == null) continue;
			Parameter p = viewParams.get(view);
			if(! url.equals(p.url)) continue;
			applyBitmap(view, bitmap, p);
		}
    }

    public void setCacheDir(String name) {
        cacheDir = name;
    }

    public void displayImage(String url, ImageView view) {
        displayImageFull(url, view, defaultBitmap, 0, 0, null);
    }

    public void displayImageWithOptions(String url, ImageView view, Map<String, Object> options) {
        displayImageFull(url, view, defaultBitmap, 0, 0, options);
    }

    /**
     * Width or height of 0 disables scaling in applyBitmap. Posting the request keeps every
     * request on the handler's thread, handled in the order it was made.
     */
    public void displayImageFull(String url, ImageView view, Bitmap defaultId,
            int width, int height, Map<String, Object> options) {
        tempContext = view.getContext().getApplicationContext();
        Message msg = handler.obtainMessage(2);
        msg.obj = new Object[] { view, defaultId, new Parameter(url, width, height, options) };
        msg.sendToTarget();
    }

    private void loadImage(ImageView view, Bitmap defaultBitmap, Parameter param) {
        String url = param.url;

        // Detaches the view from any earlier url first, so an older download cannot overwrite this
        // image later.
        cancelPendingLoad(view);
        Bitmap b = getCachedBitmap(url);
        if (b != null) {
            applyBitmap(view, b, param);
        } else {
            // The file lives in the app files dir unless external storage is mounted, in which
            // case it lives in cacheDir. A file that fails to decode is deleted, so the next
            // request downloads it again.
            if (saveToDisk) {
                String filename = AtmFileUtils.toFileName(url);
                String fullPath = view.getContext().getFilesDir() + File.separator + filename;
                if (AtmFileUtils.isExternalStorageMounted()) {
                    File f = AtmFileUtils.getSubDir(cacheDir);
                    fullPath = f.getAbsolutePath() + File.separator + filename;
                }
                File file = new File(fullPath);
                if (file.exists()) {
                    b = AtmImageUtils.loadBitmap(view.getContext(), filename, cacheDir);
                    if (b == null) {
                        file.delete();
                    } else {
                        saveToMemoryCache(url, b);
                    }
                }
            }

            if (b != null) {
                applyBitmap(view, b, param);
            } else {
                // Registered before the job is queued, so handleDownloaded's url check matches
                // this request.
                viewParams.put(view, param);
                applyBitmap(view, loadingBitmap, param);
                enqueueDownload(view, param);
            }
        }
    }

    /**
     * Removes the view from its old url's waiting list, and if no live view is left there, it
     * cancels that url's job, which also drops the list. Cleared weak references are skipped and
     * not counted, so a list holding only dead references still cancels.
     */
    private void cancelPendingLoad(ImageView view) {
        Parameter oldParam = viewParams.get(view);
        if (oldParam != null) {
            ArrayList<WeakReference<ImageView>> list = viewsByUrl.get(oldParam.url);
            if (list != null) {
                int remain = 0;
                for (Iterator<WeakReference<ImageView>> iter = list.iterator(); iter.hasNext();) {
                    ImageView v = iter.next().get();
                    if (v == null) continue;
					if (v == view) {
                        iter.remove();
                    } else {
                        ++remain;
                    }
                }
                if (remain == 0) {
                    DownloadJob job = jobsByUrl.get(oldParam.url);
                    if (job != null) {
                        job.cancel();
                    }
                }
            }
            viewParams.remove(view);
        }
    }

    /**
     * this mehtod may block
     */
    public Bitmap getCachedBitmap(String url) {
        Bitmap b = getLruBitmap(url);
        if (b != null) {
            Logger.verbose("LRUCache", "========get image from cache========");
            return b;
        }
        return null;
    }

    /**
     * this method may block the thread.
     */
    public void saveToMemoryCache(String id, Bitmap b) {
        if (memoryCacheEnabled) {
            // Locking the cache makes the absent-check and the put atomic between pool threads,
            // and the first bitmap stored for a key is kept.
            synchronized (bitmapCache) {
                if (getLruBitmap(id) == null && b != null) {
                    Logger.verbose("LRUCache", "========save image to cache========");
                    bitmapCache.put(id, b);
                }
            }
        }
    }

    public Bitmap getLruBitmap(String url) {
        return bitmapCache.get(url);
    }

    @SuppressLint("HandlerLeak")
    public void enqueueDownload(ImageView view, Parameter param) {
        ArrayList<WeakReference<ImageView>> list = viewsByUrl.get(param.url);
        if (list != null) {
            list.add(new WeakReference<ImageView>(view));
        } else {
            list = new ArrayList<WeakReference<ImageView>>();
            list.add(new WeakReference<ImageView>(view));
            viewsByUrl.put(param.url, list);
        }

        DownloadJob job = new DownloadJob(handler, param.url);
        jobsByUrl.put(param.url, job);
        downloadExecutor.execute(job);
    }

    /**
     * Decodes a local path in two passes: the first reads only the bounds, and the second decodes
     * with the sample size computed from them. The result is not stored in the memory cache.
     */
    private DownloadObject decodeLocalFile(String file) {
        DownloadObject oDownloadObject = new DownloadObject();
        oDownloadObject.url = file;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);

        options.inSampleSize = AtmImageUtils.calculateSampleSize(options, -1, 1048576);
        options.inJustDecodeBounds = false;
        oDownloadObject.bitmap = BitmapFactory.decodeFile(file, options);
        return oDownloadObject;
    }

    private DownloadObject downloadAndDecode(String url) {
        DownloadObject oDownloadObject = new DownloadObject();
        oDownloadObject.url = url;

        String filename = AtmFileUtils.toFileName(url);
        // Downloads into a per-thread "<name>.<thread id>.cache" and renames only after a
        // successful decode, so loadImage never reads a partial file under the final name.
        oDownloadObject.file = AtmFileUtils.getFile(cacheDir, filename + "." + Thread.currentThread().getId() + ".cache");
        // Clears a leftover temp file from an earlier run of this thread.
        oDownloadObject.file.delete();
        try {
            URL u = new URL(url);
            // Any exception deletes the partial file, so exists() below holds only after a
            // completed copy.
            IoUtil.copyStream((InputStream)u.getContent(), new FileOutputStream(oDownloadObject.file));
        } catch (IOException e) {
            oDownloadObject.file.delete();
        } catch (Exception e) {
            oDownloadObject.file.delete();
        }

        if (oDownloadObject.file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(oDownloadObject.file.getAbsolutePath(), options);
            options.inSampleSize = AtmImageUtils.calculateSampleSize(options, -1, 1048576);
            options.inJustDecodeBounds = false;
            oDownloadObject.bitmap = BitmapFactory.decodeFile(oDownloadObject.file.getAbsolutePath(), options);

            if (oDownloadObject.bitmap != null) {
                // Cached in memory before the rename, so a request arriving meanwhile hits the
                // cache.
                saveToMemoryCache(url, oDownloadObject.bitmap);
                if (saveToDisk) {
                    File file = new File(oDownloadObject.file.getParent(), filename);
                    oDownloadObject.file.renameTo(file);
                } else {
                    oDownloadObject.file.delete();
                }
            } else {
                oDownloadObject.file.delete();
            }
        } else {
            // avoid not found file download again
            if (!url.startsWith("/") && defaultBitmap != null) {
                saveToMemoryCache(url, defaultBitmap);
            }
        }
        return oDownloadObject;
    }

    /**
     * Picks the output by precedence: customProcessor first, then bitmapProcessor's Drawable, then
     * setImageBitmap. A null bitmap falls back to defaultBitmap, and if both are null the view is
     * left unchanged.
     */
    private void applyBitmap(ImageView view, Bitmap b, Parameter param) {
    	Bitmap b2 = b;
    	if (b2 == null) {
            b2 = defaultBitmap;
        }
        if (b2 != null && view != null) {
            // A rescale happens only when both requested dimensions are positive and one differs
            // from the bitmap's.
            if (param.width > 0 && param.height > 0 &&
            		(param.width != b2.getWidth() || param.height != b2.getHeight())) {
                b2 = Bitmap.createScaledBitmap(b2, param.width, param.height, true);
            }

            if (b2 != null) {
            	if(customProcessor != null){
            		customProcessor.onBitmapReady(view, b2, param.options);
            	}else if (bitmapProcessor != null) {
                    Drawable d;
                    d = bitmapProcessor.transform(b2, param.options);
                    view.setImageDrawable(d);
                } else {
                    view.setImageBitmap(b2);
                }
            }
        }
        if (b2 == defaultBitmap && errorProcessor != null) {
            errorProcessor.onError(view, param.options);
        }
    }

    /**
     * cancelled is checked before the work and again before posting, so a cancel during the
     * download suppresses only the message, not the download or the caching. It is volatile
     * because the handler thread sets it and a pool thread reads it.
     */
    class DownloadJob implements Runnable {
        private Handler handler;
        private String url;
        private volatile boolean cancelled;

        DownloadJob(Handler handler, String url) {
            this.handler = handler;
            this.url = url;
            this.cancelled = false;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            Message msg = Message.obtain();
            msg.what = 1;
            DownloadObject oDownloadObject;
            if (url.startsWith("/")) {
                oDownloadObject = decodeLocalFile(url);
            } else {
                oDownloadObject = downloadAndDecode(url);
            }
            oDownloadObject.job = this;
            msg.obj = oDownloadObject;
            if (cancelled) {
                return;
            } else {
                handler.sendMessage(msg);
            }
        }

        void cancel() {
            cancelled = true;
            // Dropping the waiting list means a message that is already posted applies the bitmap
            // to no view.
            viewsByUrl.remove(url);
        }
    }

    /**
     * job lets handleDownloaded tell whether the result comes from the latest job for its url.
     */
    class DownloadObject {
        String url;
        File file;
        Bitmap bitmap;

        DownloadJob job;
    }

    public interface ExecuteBitmap {
        Drawable transform(Bitmap input, Map<String, Object> options);
    }
    /**
     * more flexible way to process the Bitmap
     */
    public interface ExecuteCustom {
    	 void onBitmapReady(ImageView view, Bitmap b, final Map<String, Object> options);
    }

    public interface ExecuteOnError {
        void onError(ImageView view, final Map<String, Object> options);
    }

    /**
     * One request per view, and its url decides in handleDownloaded whether the view still wants a
     * finished download.
     */
    class Parameter {
        private String url;
        private int width;
        private int height;
        private Map<String, Object> options;

        Parameter(String url, int width, int height, Map<String, Object> options) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.options = options;
        }
    }
}
