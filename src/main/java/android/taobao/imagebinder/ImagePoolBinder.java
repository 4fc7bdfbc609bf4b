/*
 * Binds ImageViews to images from the shared ImagePool by keeping an ordered list of URLs that an
 * inner image group hands to the pool one at a time. downloadImg appends a URL and any custom
 * creator under the mUrlsToLoad lock and then resumes the group. The pool pulls work through
 * scheduleNext, which advances mDownloadIndex as a cursor into that list. It reports results
 * through feedImage, which removes finished URLs and moves retryable failures to the tail.
 * mIsPaused is shared by the outer and inner classes and gates both scheduling and view binding;
 * views bound while paused wait in mUrlContainer until resumeDownload.
 */
package android.taobao.imagebinder;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.taobao.util.TaoLog;
import android.widget.ImageView;

import com.taobao.tao.imagepool.BitmapConvertor;
import com.taobao.tao.imagepool.BitmapCreator;
import com.taobao.tao.imagepool.ImageFullLinkStatistics;
import com.taobao.tao.imagepool.ImageGroupBase;
import com.taobao.tao.imagepool.ImageHandler;
import com.taobao.tao.imagepool.ImagePool;
import com.taobao.tao.imagepool.ImagePoolPrinter;
import com.taobao.tao.imagepool.ScheduleInfo;
import com.taobao.tao.imagepool.utility.TBDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class ImagePoolBinder extends ImageBinder {	
	/**
	 * Built in each constructor; the group's constructor calls start(), so scheduling is live as
	 * soon as the binder exists.
	 */
	private ImageGroupImp mImageGroup;
	private int mCachePolicy;
	private Map<String, BitmapCreator> mMapUrlToCreator = new HashMap<String, BitmapCreator>();

    /**
     * Cursor into mUrlsToLoad: entries before it have been handed to the pool. Removing an earlier
     * entry decrements it so it keeps pointing at the same URL, e.g. [a,b,c] with cursor 2,
     * removing a gives [b,c] with cursor 1, still at c.
     */
    private int mDownloadIndex = 0;
	private boolean mIsPaused = false;

	/**
	 * Keyed by view, so a second delayed bind of the same view while paused replaces the first
	 * URL.
	 */
	private ConcurrentHashMap<ImageView, String> mUrlContainer = new ConcurrentHashMap<ImageView, String>(
			16);
	/**
	 * Filled only while the pool has a debug printer, and printed and emptied by destroy.
	 */
	private ArrayList<String> mDebugUrls = new ArrayList<String>();
    private ArrayList<String> mUrlsToLoad = new ArrayList<String>();
    
	@Override
	protected Drawable getDrawable(String url) {
		
		return loadDrawable(url);
	}

    public ImagePoolBinder(int type, String groupName, Application app,
            int priority, int cachePolicy) {
        super(type, app);
        this.mCachePolicy = cachePolicy;
        mImageGroup = new ImageGroupImp(groupName, app, priority, cachePolicy);
    }

    public ImagePoolBinder(int type, String groupName, Application app,
                           int priority, int cachePolicy, BitmapConvertor convertor) {
        super(type, app, convertor);
        this.mCachePolicy = cachePolicy;
        mImageGroup = new ImageGroupImp(groupName, app, priority, cachePolicy);
    }

    public ImagePoolBinder(String groupName, Application app, int priority,
            int cachePolicy,BitmapConvertor convertor) {
        super(0, app,convertor);
        this.mCachePolicy = cachePolicy;
        mImageGroup = new ImageGroupImp(groupName, app, priority, cachePolicy);
    }
    
	public ImagePoolBinder(String groupName, Application app, int priority,
			int cachePolicy) {
		this(groupName, app, priority, cachePolicy, null);
	}
	

	@Override
	protected Drawable getDrawableInMem(String url) {
		// Only looks up a handler already in memory and never starts a load; the cast fails if the
		// handler's drawable is not a BitmapDrawable.
		ImageHandler ih = ImagePool.instance().getImageHandlerInMemory(url);
		if (ih != null) {
			Drawable sd = (BitmapDrawable) ih.getDrawable();
			return sd;
		}
		return null;
	}

	@Override
	protected void releaseDrawable(Drawable dr) {
	    if(dr!=null) {
            // The cast requires a TBDrawable; its handler is handed back to the pool, and a
            // drawable without one is only logged.
            ImageHandler ih = ((TBDrawable)dr).getImageHandler();
            if(ih!=null) {
                ImagePool.instance().releaseImageHandler(ih);
            }else
                TaoLog.Loge("TaoSdk.ImgPool", "releaseDrawable not released");
        }
	}
	
	protected BitmapDrawable loadDrawable(String url) {
		BitmapDrawable sd =null;
        // Passes the creator registered for this URL by downloadImg, or null when none was
        // registered.
        ImageHandler ih = ImagePool.instance().getImageHandler(url,
                mCachePolicy, mMapUrlToCreator.get(url));
        if(ih!=null){
            if(mConvertor!=null){
                sd = (BitmapDrawable)ih.getDrawable(mConvertor);
            }else{
                sd = (BitmapDrawable) ih.getDrawable();
            }
        }
        // A missing drawable, a missing bitmap and a recycled bitmap all become null, so callers
        // test for a single not-available result.
        if(sd == null || sd.getBitmap() == null|| sd.getBitmap().isRecycled()) {
            TaoLog.Logw("TaoSdk.ImgPool", "getImageHandler return a recycled drawable! ");
            sd = null;
        }
		return sd;
	}



	@Override
	public boolean setImageDrawableDelay(String urlPattern, ImageView imgView) {

		boolean result = false;
		if (mIsPaused == false) {
			// Drops any pending URL for this view so a later resume cannot overwrite this direct
			// binding.
			mUrlContainer.remove(imgView);
			result = setImageDrawable(urlPattern, imgView);
		} else {
			// remember the view so it is bound once downloading resumes
			mUrlContainer.put(imgView, urlPattern);
			// Blanks the view so it does not keep showing an older image while downloading is
			// paused.
			imgView.setImageDrawable(null);
		}

		return result;
	}
	
	@Override 
	public void pauseDownload() {
		mImageGroup.pause();
	}
	
	@Override
	public void resumeDownload() {
		// The group's resume clears mIsPaused first, so the check below sees false and every
		// pending view is bound.
		mImageGroup.resume();
		
		if (mIsPaused == false) {
			Iterator< Entry<ImageView, String> > iter = mUrlContainer.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<ImageView, String> entry = iter.next();
				ImageView dr = entry.getKey();
				String urlPattern = entry.getValue();
				setImageDrawable(urlPattern, dr);
			}
			
			mUrlContainer.clear();
		}
	}


    @Override
    protected void downloadImg(String url) {
    	downloadImg(url,null);
    }

    @Override
    protected void downloadImg(String url, BitmapCreator creator) {
        ImageFullLinkStatistics.statisticEndCacheTime(mImageGroup, url, System.currentTimeMillis());
        // The list and the creator map change under the same lock that scheduleNext holds, so a
        // queued URL is never scheduled without its creator.
        synchronized (mUrlsToLoad) {
            mUrlsToLoad.add(url);

            if (creator != null) {
                mMapUrlToCreator.put(url, creator);
            }
        }
        // Besides restoring group priority, this binds any views that were waiting while paused.
        if (!mIsPaused){
            resumeDownload();
        }
        if(ImagePool.instance().getDebugPrinter() != null && !"gw.alicdn.com".equals(Uri.parse(url).getHost())) {
            mDebugUrls.add(url);
        }
    }
    

	@Override
	public void destroy() {
		
		mImageGroup.destroy();
		Iterator<Entry<ImageView, String>> iterator = mUrlContainer.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<ImageView, String> entry = iterator.next();
			ImageFullLinkStatistics.cancleStatistic(entry.getValue());
		}
		mUrlContainer.clear();
		recycle();
		ImagePoolPrinter debugPrinter = ImagePool.instance().getDebugPrinter();
		if(debugPrinter != null && mDebugUrls.size() > 0) {
		    // Puts a header entry and the group name in front of the collected URLs before
		    // printing them.
		    mDebugUrls.add(0, "Image_Host");
		    mDebugUrls.add(1, mImageGroup.getGroupName());
		    debugPrinter.printExt(mDebugUrls.toArray(new String[mDebugUrls.size()]));
		    mDebugUrls.clear();
		}

		
	}


    @Override
    protected void cancelDownload(String url) {
        TaoLog.Logd("ImagePoolBinder", "cancelDownload:" + url);
        ImageFullLinkStatistics.cancleStatistic(url);
        ImagePool.instance().cancelLoad(url);
        synchronized (mUrlsToLoad) {
            removeDownloadUrl(url);
        }
    }

    /**
     * Callers must hold the mUrlsToLoad lock. Only the first occurrence is removed, and the cursor
     * is decremented when that entry lay before it.
     */
    private void removeDownloadUrl(String url) {
        int index = mUrlsToLoad.indexOf(url);
        if (index < mDownloadIndex && index != -1){
            mDownloadIndex--;
        }
        if(index != -1){
            try{
                mUrlsToLoad.remove(index);
            }catch(IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }

        }
    }



	@Override
	protected void clearCache() {
	    // Only cache policy 0 clears the pool cache; other policies leave it untouched.
	    if (mImageGroup.getCachePolicy() == 0){
	    	ImagePool.instance().clearCache(0);
	    }
	    
	}

	@Override
	public void stop() {
	    // Pauses before flushing images to the cache; resume does the reverse, restarting
	    // downloads before restoring images.
	    pauseDownload();
		flushImg2Cache(true);
	}

	@Override
	public void resume() {
		resumeDownload();
		flushCache2Img();
	}
	
	public class ImageGroupImp extends ImageGroupBase {

		public ImageGroupImp(String groupName, Application app, int priority,
				int cachePolicy) {
			super(groupName, app, priority, cachePolicy);
			// The group is its own listener, so the pool's results and progress arrive in
			// feedImage and onProgress.
			this.setImageListener(this); // 开始下载，添加回调
			
			start();
		}

		@Override
		public ScheduleInfo scheduleNext() {
			// While paused no handler is created, so nothing new is handed to the pool.
			if (mIsPaused)
				return null;

			synchronized (mUrlsToLoad) {
				int size = mUrlsToLoad.size();
				// Skips null entries and hands out at most one URL per call. info.index is the
				// cursor after the increment, so with the cursor at 0 list[0] goes out with index
				// 1.
				while (mDownloadIndex < size) {
					try {
						String url = mUrlsToLoad.get(mDownloadIndex);
						mDownloadIndex++;
						TaoLog.Logd("ImagePoolBinder","get url to download:" + this.toString() +url);						
						if (url == null)
							continue;

						ScheduleInfo info = new ScheduleInfo();
						info.index = mDownloadIndex;
						if (url != null
								&& mMapUrlToCreator != null
								&& mMapUrlToCreator.get(url) != null) {
							// A registered creator decides how this URL's bitmap is built; both
							// branches tag the handler with the group name.
							info.ih = ImagePool.instance()._createImageHandler(url,
									m_cachePolicy, mMapUrlToCreator.get(url));
							if(info.ih != null)
							    info.ih.setViewTag(this.getGroupName());
						} else {
							info.ih = ImagePool.instance()._createImageHandler(url,
									m_cachePolicy);
							if(info.ih != null)
							    info.ih.setViewTag(this.getGroupName());
						}
						return info;
					} catch (IndexOutOfBoundsException ex) {
						ex.printStackTrace();
						return null;
					}
				}

			}

			return null;
		}

		@Override
		public void feedImage(int status, String url, int id) {
			// Status 0 is success. Any other status is a failure, and only -2 stops the retry.
			if (status == 0) {
				TaoLog.Logd("ImagePoolBinder","downloadSuccess:" + url);
				synchronized (mUrlsToLoad) {
					removeDownloadUrl(url);
				}

				onImageDownloaded(url, id);
			} else {
				TaoLog.Logd("ImagePoolBinder","downloadFailed:" + url);
				synchronized (mUrlsToLoad) {

					// A retryable failure moves to the tail, after the cursor. For example,
					// [a,b,c] with cursor 2 and b failing gives cursor 1 and [a,c,b], so c is
					// tried before b again.
					int index = mUrlsToLoad.indexOf(url);
					if (index < mDownloadIndex && index != -1)
						mDownloadIndex--;

					try {
						// When the URL is not in the list, remove(-1) throws and is caught, so
						// that URL is neither requeued nor reported as failed.
						mUrlsToLoad.remove(index);
						// -2: failed, do not retry
						if (status != -2) {
							mUrlsToLoad.add(url);
						} else {
						    TaoLog.Logd("ImagePoolBinder","FAIL_NO_REPEAT:" + url);
						    onImageDownloadedFailed(url, id);
						}
					} catch (IndexOutOfBoundsException ex) {

						ex.printStackTrace();
					}
				}
				// Inside the group this calls the group's own resume, which reports the priority
				// change to the pool again.
				if (!mIsPaused)
					resume();
			}
		}

        @Override
        public void setURIList(ArrayList uriList) {
        }

	    @Override
        public void appendURIList(ArrayList uriList) {
	    }

		@Override
		public void setHandlerList(ArrayList ihs) {
		}

        @Override
		public boolean setActiveWindow(int newHead, int newBottom) {
			return true;
		}

		@Override
		public void onProgress(String id, int totalSize, int cursize, String url, int Status) {
			onImageProgress(url, totalSize, cursize);
		}
		
		@Override
		public void clear(){
			if (mImageGroup.getCachePolicy() == 0){
				ImagePool.instance().clearCache(0);
			}
		}

		@Override
		public void deleteImage(String name) {			
		}

        @Override
        public void pause() {
            // The pool is told that the group's priority changes from m_priority to 2, and resume
            // reverses that change.
            ImagePool.instance().groupPriorityChanged(this, this.m_priority, 2);
            mIsPaused = true;

        }

        @Override
        public void appendList(ArrayList uriList) {
        }

        @Override
        public void resume() {
            ImagePool.instance().groupPriorityChanged(this, 2, this.m_priority);
            mIsPaused = false;
        }

        @Override
		public void destroy() {
			// Setting paused first stops scheduleNext before the group clears its cache, drops its
			// listener and leaves the pool.
			mIsPaused = true;
			clear();
			this.setImageListener(null);
			ImagePool.instance().removeGroup(this);
			
		}
		
	}


}
