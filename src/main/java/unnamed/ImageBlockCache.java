/*
 * Disk-backed store of image bytes for several sizes of one image. Each size is a catalog int with
 * width in the high 16 bits and height in the low 16 bits, and a block is named by the parser's
 * cache key followed by that catalog. Lookups read the list of stored catalogs, pick the closest
 * one, and read its block only when the flags allow a smaller or larger size. get, put and init
 * synchronize on this instance; getBlockSizes does not.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.taobao.nbcache.ConfigObject;

import java.util.ArrayList;

public class ImageBlockCache implements BlockCache {

	Context context;
	
	public ImageBlockCache(Context context) {
		if (context != null) {
			this.context = context.getApplicationContext();
		}
	}
	/**
	 * Reuses the parser already attached to a UrlRequest; any other request gets a fresh parser
	 * built from request.b().
	 */
	private ImageUrlParser toCacheKey(Request request) {
		if (request instanceof UrlRequest && ((UrlRequest) request).getUrlParser() != null) {
			return ((UrlRequest) request).getUrlParser(); 
		} else {
			return new ImageUrlParser(request.b());
		}
	}

	/**
	 * Returns null only when the format is correct but no catalog index exists; otherwise returns
	 * an Entry whose data is null on a miss, carrying the requested catalog rather than the one
	 * actually read.
	 */
	private Entry lookup(ImageUrlParser parser, boolean memEnabled, boolean diskEnabled) {
		BlockCache.Entry cacheEntry = null;
		final int defaultScaleLevel2 = 0;
		byte[] cacheData = null;
		String cacheKey = parser.getCacheKey();
		// Without a usable format there is no size matching: the exact requested catalog is read
		// and reported with scale level 0.
		if (!parser.isFormatCorrect()) {
			int catalog = parser.getCatalog();
			cacheData = DiskCache.read("imageBlock", cacheKey + catalog);
			cacheEntry = new Entry(cacheData, defaultScaleLevel2,catalog, parser.isWebp());
		} else {
			int catalog = parser.getCatalog();
			int[] blockIndices = DiskCache.readIndex("imageBlockIndex", cacheKey);
			if (blockIndices != null && blockIndices.length != 0) {		//是否存在一串catalog
				int [] nearestMatch = findNearestIndex(catalog, blockIndices);
				int scaleLevel1 = nearestMatch[0];
				int validCatalog = nearestMatch[1];
				// An exact match (0) is always read; a smaller image (-1) only when memEnabled is
				// set, and a larger one (1) only when diskEnabled is set; otherwise data stays
				// null.
				if (scaleLevel1 == 0 || (scaleLevel1 < 0 && memEnabled) || (scaleLevel1 > 0 && diskEnabled)) {
					cacheData = DiskCache.read("imageBlock", cacheKey + validCatalog);
					int requestWidth = (catalog&0xffff0000)>>16;
					if (cacheData == null) {
						Log.w("newCache", "exist cache index("+ validCatalog +") but no data: " + cacheKey);
					} else if (scaleLevel1 > 0) {	//缓存中的width大于请求的width，遍历没找到就用大的
						Log.d("newCache", "find higher cache("+ ((validCatalog&0xffff0000)>>16) +") to scale into "
								+ requestWidth + ": " + cacheKey);
					} else {
						Log.i("newCache", "hit cache(actual:" + ((validCatalog&0xffff0000)>>16)
								+ " target:" + requestWidth + "): " + cacheKey);	 //命中disk cache
					}
				} else {
					Log.w("newCache", "cache miss");
				}
				cacheEntry = new Entry(cacheData, scaleLevel1,catalog, parser.isWebp());
			}
		}
		return cacheEntry;
	}
	@Override
	public synchronized Entry get(Request request) {
		ImageUrlParser parser = toCacheKey(request);
		return lookup(parser, Phenix.getInstance().isMemCacheEnabled(), Phenix.getInstance().isDiskCacheEnabled());
	}

    @Override
	public synchronized Entry get(ImageUrlParser parser) {
		// Both flags are false, so only an exact-size block comes back with data.
		return lookup(parser, false, false);
	}

	/**
	 * Returns {scaleLevel, catalog}: 0 for an exact match, 1 once any candidate larger in both
	 * dimensions exists, and -1 otherwise. A larger candidate beats smaller ones whatever their
	 * distance, and then the smallest width-plus-height gap wins. Example: a request for 200x300
	 * against 100x150, 400x600 and 250x350 picks 100x150 (gap 250), then 400x600 as the first
	 * larger one (level 1), then 250x350 (gap 100), giving {1, 250x350}.
	 */
	private int[] findNearestIndex(int request, int[] blockIndices) {
		final int catalogMask = 0x00000000ffff0000;
		final int catalogBigMask = 0xffff0000;
		final int catalogSmallMask = 0x0000ffff;
		int minDiff = Integer.MAX_VALUE;
		int requestWidth = (request&catalogMask)>>16;
		int requestHeight = request&catalogSmallMask;
		int matchIndex = -1;
		int scaleLevel = -1;	//是否需要缩放，如果没有大点的可以直接找小点的
		for (int catalog : blockIndices) {
			int diffWidth = ((catalog&catalogBigMask)>>16) - requestWidth;
			int diffHeight = (catalog&catalogSmallMask) - requestHeight;
			int diff = Math.abs(diffWidth) + Math.abs(diffHeight);

			if (diff == 0) {
				matchIndex = catalog;
				scaleLevel = 0;
				break;
			} else if (scaleLevel < 0 && diffWidth > 0 && diffHeight > 0) { //如果找到第一个大点的
				minDiff = diff;
				matchIndex = catalog;
				scaleLevel = 1;
				continue;
			} else if (scaleLevel > 0 && (diffWidth < 0 || diffHeight < 0)) { //如果前面找到大的，后面又找到小点的，忽略掉，大的才能用来放大
				continue;
			}
			if (diff < minDiff) {
				minDiff = diff;
				matchIndex = catalog;
			}
		}
		return new int[] {scaleLevel,matchIndex};
	}

	@Override
	public synchronized void init() {
		boolean apiCacheOpened = false;
		boolean ok = true;
		// Opens the caches only when DiskCache is not yet initialized; ok turns false if the api
		// cache fails, or if the image block open returns false without throwing.
		if (!DiskCache.isInitialized()) {
			try {
				apiCacheOpened = DiskCache.open("apiCache", context);
				ConfigObject configObject = new ConfigObject();
				configObject.a = 30;
				configObject.b = true;
				configObject.c = false;
				configObject.d = true;
				ok = apiCacheOpened && DiskCache.open("imageBlock", configObject);
			} catch (Exception  e) {
				e.printStackTrace();
				ok = apiCacheOpened;
			}
		}

		if (!ok) {
			Log.e("newCache","newCache init failed");
		}
	}

	@Override
	public synchronized void put(Request request, Entry entry) {
		ImageUrlParser parser = toCacheKey(request);
		String cacheKey = parser.getCacheKey();
		int catalog = parser.getCatalog();
		boolean writeSuccess = DiskCache.write("imageBlock", cacheKey, catalog, entry.data, true, -1);
		Log.i("newCache","put into cache result: " + writeSuccess + " key: " + cacheKey + " catalog: " + catalog);
	}


	@Override
	public Object getBlockSizes(String url) {		//读取缓存中的目录id
		Log.v("phenix","hasCategorys:" + url);
		ArrayList<ImageSize> result1 = null;
		ImageUrlParser parser  = new ImageUrlParser(url);
		String cacheKey = parser.getCacheKey();
		int[] blockIndices = DiskCache.readIndex("imageBlockIndex", cacheKey);
		result1 = new ArrayList<ImageSize>();
		if (blockIndices != null) {
			for (int original : blockIndices) {
				ImageSize imageSize = new ImageSize((original&0xffff0000)>>16, original&0x0000ffff);
				result1.add(imageSize);
			}
		}
		return result1;
	}
}
