package android.taobao.imagebinder;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.taobao.util.TaoLog;
import android.widget.ImageView;

import com.taobao.tao.imagepool.BitmapConvertor;
import com.taobao.tao.imagepool.BitmapCreator;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds image URLs to ImageViews for a list. A view shows its image at once when the image is in
 * memory; otherwise the subclass downloads it and onImageDownloaded shows it in every view still
 * bound to that URL. Images can be taken off the views (flushImg2Cache) and put back
 * (flushCache2Img) while a list is hidden, and recycle releases them all.
 */
public abstract class ImageBinder {
    private static final String TAG = "ImageBinder";

    protected int mType;
    protected Application mApp;
    protected BitmapConvertor mConvertor;

    private final Map<ImageView, String> mBound = new WeakHashMap<ImageView, String>();
    private final Map<ImageView, Drawable> mShown = new WeakHashMap<ImageView, Drawable>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mShowProgress;
    private volatile boolean mInGPUMode;

    public ImageBinder(int type, Application app) {
        this(type, app, null);
    }

    public ImageBinder(int type, Application app, BitmapConvertor convertor) {
        this.mType = type;
        this.mApp = app;
        this.mConvertor = convertor;
    }

    /** The loaded image of url, or null when it is not loaded yet. */
    protected abstract Drawable getDrawable(String url);

    /** The image of url when it is in memory, without loading it. */
    protected abstract Drawable getDrawableInMem(String url);

    /** Gives back an image that a view no longer shows. */
    protected abstract void releaseDrawable(Drawable dr);

    protected abstract void downloadImg(String url);

    protected abstract void downloadImg(String url, BitmapCreator creator);

    protected abstract void cancelDownload(String url);

    protected abstract void clearCache();

    public abstract void pauseDownload();

    public abstract void resumeDownload();

    /**
     * Shows url's image in view; true when it was in memory and shows now, false when it is being
     * downloaded (the view is cleared until then). A null url clears the view.
     */
    public boolean setImageDrawable(String url, ImageView view) {
        if (view == null) {
            return false;
        }
        String old;
        synchronized (this) {
            old = mBound.get(view);
        }
        if (old != null && !old.equals(url)) {
            unbind(view);
        }
        if (url == null) {
            view.setImageDrawable(null);
            return false;
        }
        Drawable d = getDrawableInMem(url);
        synchronized (this) {
            mBound.put(view, url);
        }
        if (d != null) {
            show(view, d);
            return true;
        }
        view.setImageDrawable(null);
        downloadImg(url);
        return false;
    }

    /** Like setImageDrawable; a subclass may hold the binding while downloads are paused. */
    public boolean setImageDrawableDelay(String url, ImageView view) {
        return setImageDrawable(url, view);
    }

    /** Called by the subclass when url's image arrived: every view bound to it shows it. */
    protected void onImageDownloaded(final String url, int id) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ImageView view : viewsOf(url)) {
                    Drawable d = getDrawable(url);
                    if (d == null) {
                        return;
                    }
                    show(view, d);
                }
            }
        });
    }

    /** Called by the subclass when url can't be loaded; its views stay empty. */
    protected void onImageDownloadedFailed(String url, int id) {
        TaoLog.Logw(TAG, "download failed:" + url);
    }

    /** Called by the subclass while url loads; with progress shown, its views' image level follows it. */
    protected void onImageProgress(final String url, final int totalSize, final int curSize) {
        TaoLog.Logv(TAG, "progress " + curSize + "/" + totalSize + ":" + url);
        if (mShowProgress && totalSize > 0) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ImageView view : viewsOf(url)) {
                        view.setImageLevel((int) (10000L * curSize / totalSize));
                    }
                }
            });
        }
    }

    /** Whether a view shows its image's download progress, as its image level (0 to 10000). */
    public void showProgress(boolean show) {
        mShowProgress = show;
    }

    /**
     * Whether the views draw through the GPU (hardware acceleration): an image taken off a view is
     * then given back only after the view has drawn again, as the GPU may still draw it until then.
     */
    public void setmInGPUMode(boolean inGPUMode) {
        mInGPUMode = inGPUMode;
    }

    /** Takes the images off the views and gives them back; the bindings stay. */
    public void flushImg2Cache() {
        flushImg2Cache(false);
    }

    /** As flushImg2Cache; with cancel the downloads still pending are cancelled too. */
    public void flushImg2Cache(boolean cancel) {
        ArrayList<ImageView> views;
        synchronized (this) {
            views = new ArrayList<ImageView>(mBound.keySet());
        }
        for (ImageView view : views) {
            String url;
            Drawable d;
            synchronized (this) {
                url = mBound.get(view);
                d = mShown.remove(view);
            }
            view.setImageDrawable(null);
            if (d != null) {
                giveBack(d);
            } else if (cancel && url != null) {
                cancelDownload(url);
            }
        }
    }

    /** Shows again the images of the views that flushImg2Cache emptied. */
    public void flushCache2Img() {
        ArrayList<ImageView> views;
        synchronized (this) {
            views = new ArrayList<ImageView>(mBound.keySet());
        }
        for (ImageView view : views) {
            String url;
            synchronized (this) {
                url = mShown.containsKey(view) ? null : mBound.get(view);
            }
            if (url != null) {
                setImageDrawable(url, view);
            }
        }
    }

    /** Releases every image and binding. */
    public void recycle() {
        ArrayList<ImageView> views;
        synchronized (this) {
            views = new ArrayList<ImageView>(mBound.keySet());
        }
        for (ImageView view : views) {
            unbind(view);
            view.setImageDrawable(null);
        }
    }

    public void stop() {
        pauseDownload();
        flushImg2Cache(true);
    }

    public void resume() {
        resumeDownload();
        flushCache2Img();
    }

    public void destroy() {
        recycle();
        clearCache();
    }

    private void show(ImageView view, Drawable d) {
        Drawable old;
        synchronized (this) {
            old = mShown.put(view, d);
        }
        view.setImageDrawable(d);
        if (old != null && old != d) {
            giveBack(old);
        }
    }

    /** Gives back an image taken off a view; in GPU mode, once the views have drawn again. */
    private void giveBack(final Drawable d) {
        if (!mInGPUMode) {
            releaseDrawable(d);
            return;
        }
        // A view's redraw holds back ordinary messages of the main looper until it is done.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseDrawable(d);
            }
        });
    }

    private void unbind(ImageView view) {
        String url;
        Drawable d;
        synchronized (this) {
            url = mBound.remove(view);
            d = mShown.remove(view);
        }
        if (d != null) {
            giveBack(d);
        } else if (url != null && viewsOf(url).isEmpty()) {
            cancelDownload(url);
        }
    }

    private synchronized ArrayList<ImageView> viewsOf(String url) {
        ArrayList<ImageView> views = new ArrayList<ImageView>();
        for (Map.Entry<ImageView, String> e : mBound.entrySet()) {
            if (url.equals(e.getValue())) {
                views.add(e.getKey());
            }
        }
        return views;
    }
}
