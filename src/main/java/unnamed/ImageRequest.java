/*
 * Fluent builder for one image load: listeners and a placeholder are attached, then start() asks
 * the memory cache for the normalized fixed URL and hands the answer to MemCacheLookupCallback.
 * That callback either reports a hit or submits the request for download. The request captures the
 * shared memory cache when it is built and keeps one task handle for its whole life; the callback
 * fills that handle and cancelling uses it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

public class ImageRequest extends AbstractFetchRequest {
	boolean placeholderShown;
	protected boolean onlyCheckMemCache = false;
	protected ResultCallback3<IntRequest> resultListener;
	protected ResultCallback3<ImageResult2> drawableListener;
	protected ResultCallback3<EmptyResult> failureListener;
	Request2 taskHandle;
	MemoryCache memCache;
	private ImageUrlParser placeholderKey;
	ImageUrlParser cacheKey;
	
	public ImageRequest onlyCheckMemCache(boolean onlyMemCache) {
		this.onlyCheckMemCache = onlyMemCache;
		return this;
	}

	public ImageUrlParser getCacheKey() {
		return cacheKey;
	}

	private ImageRequest(Phenix phenix, String url) {
		super(phenix, url);
		this.taskHandle = new Request2();
		// Phenix.init must run before any request is built, or memCache is null here and start()
		// cannot look anything up.
		this.memCache = Phenix.getInstance().getMemCache();		// 把mem cache存到新建的ImageRequest里面
	}

	ImageRequest(Phenix phenix, ImageUrlParser keyParser) {
		this(phenix,keyParser.getRequestUrl());
		this.cacheKey = keyParser;
	}

	public ImageRequest setTag(Object obj) {
		if (cacheKey != null) {
			cacheKey.setTag(obj);
		}
		return this;
	}

	public ImageRequest setResultListener(ResultCallback3<IntRequest> listener) {
		this.resultListener = listener;
		return this;
	}

	public ImageRequest setDrawableListener(ResultCallback3<ImageResult2> listener) {
		// Stored wrapped in ImageResultWrapper along with this request, so getDrawableListener
		// returns the wrapper, not the object passed in.
		this.drawableListener = new ImageResultWrapper(listener, this);
		return this;
	}

	public ImageRequest setFailureListener(ResultCallback3<EmptyResult> listener) {
		this.failureListener = listener;
		return this;
	}

	public ResultCallback3<IntRequest> getResultListener() {
		return resultListener;
	}

	public ResultCallback3<ImageResult2> getDrawableListener() {
		return drawableListener;
	}

	// Returns the URL unchanged.
	protected static String normalizeUrl(String params) {
		return params;
	}

	protected void putToMemCache(String key, BitmapDrawable drawable) {
		this.memCache.put(normalizeUrl(key), drawable);
	}

	public Request2 getTaskHandle() {
		return taskHandle;
	}

	public ImageRequest setPlaceholder(String placeholderUrl) {
		placeholderKey = new ImageUrlParser(placeholderUrl);
		return this;
	}

	public ImageUrlParser getPlaceholderKey() {
		return placeholderKey;
	}

	public String getPlaceholderUrl() {
		if (placeholderKey == null) {
			return null;
		}
		return placeholderKey.getFixedUrl();
	}

	public boolean isPlaceholderShown() {
		return placeholderShown;
	}

	public Request2 start() {
		Log.i(Phenix.TAG,"phenix fetch url:" + this.url);
		// Relies on cacheKey, which the parser constructor sets; the lookup key is the parser's
		// fixed URL after normalizeUrl.
		String cacheKey = normalizeUrl(this.cacheKey.getFixedUrl());
		memCache.get(cacheKey, new MemCacheLookupCallback(this));
		return this.taskHandle;
	}

	public Request2 into(ImageView imageView) {
		// Both listeners are set before start() because the memory lookup callback reads them when
		// it answers.
		return setResultListener(new ImageResourceHandler(this, imageView))
				.setDrawableListener(new ImageViewBitmapHandler(this, imageView)).start();
	}

}
