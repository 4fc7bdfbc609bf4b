/*
 * Loads an image URL into any View through the photo media service and registers itself as that
 * load's listener, so placeholder, failure and success callbacks all end up in showBitmap.
 * loadImage makes sure the request starts on the main thread. startRequest stores the caller's
 * params per view in a weak-keyed map, and each callback looks them up again. showBitmap uses the
 * first hook that is set: a custom display hook, then a bitmap-to-drawable transform, and
 * otherwise a plain BitmapDrawable.
 */
package com.taobao.cun.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.ui.util.DrawableUtils;
import com.taobao.phenix.intf.Phenix;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 异步加载图片并显示到 View 上
 * 
 */
public final class AsyncBitmap implements LoadPhotoDisplayListener {

	/**
	 * Holds the caller's params so the map keeps one entry per view; a null params map is stored
	 * as it is.
	 */
	static class Parameter {
		private Map<String, Object> params;

		private Parameter(Map<String, Object> params) {
			this.params = params;
		}
	}

	public interface ExecuteBitmap {
		Drawable transform(Bitmap originBitmap, Map<String, Object> params);
	}

	public interface ExecuteCustom {
		void display(View view, Bitmap originBitmap, Map<String, Object> params);
	}

	public interface ExecuteOnError {
		void onError(View view, Map<String, Object> params);
	}

	private final PhotoMediaService photoMediaService;

	private final Bitmap placeholderBitmap;

	private final Bitmap failBitmap;

	/**
	 * Weak keys let an entry disappear once its view is garbage-collected. Because the map is
	 * keyed by view, a newer request for the same view replaces the older request's params.
	 */
	private final Map<View, Parameter> parameterMap = new WeakHashMap<View, Parameter>();

	private final Handler mainHandler;

	private ExecuteBitmap executeBitmap;

	private ExecuteCustom executeCustom;

	private ExecuteOnError executeOnError;

	public AsyncBitmap() {
		this(null, null);
	}

	public AsyncBitmap(Bitmap placeholderBitmap) {
		this(placeholderBitmap, placeholderBitmap);
	}

	public AsyncBitmap(Bitmap placeholderBitmap, Bitmap failBitmap) {
		this.placeholderBitmap = placeholderBitmap;
		this.failBitmap = failBitmap;
		// Bound to the main looper so that calls to loadImage from other threads can be reposted
		// there.
		mainHandler = new Handler(Looper.getMainLooper());
		photoMediaService = BundlePlatform.getService(PhotoMediaService.class);
	}

	public void loadImage(String imageUrl, View view) {
		loadImage(imageUrl, view, null, true);
	}

	public void loadImage(final String imageUrl, final View view, final Map<String, Object> params, boolean vecturalEnable) {
		// Comparing loopers tells whether the caller is already on the main thread. If not, the
		// request is posted and starts later instead of inside this call.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			startRequest(imageUrl, view, params);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					startRequest(imageUrl, view, params);
				}
			});
		}
	}

	private void startRequest(final String imageUrl, final View view, final Map<String, Object> params) {
		// An empty or null URL shows the fail bitmap at once. The new params are not stored on
		// this path, so onLoadFail sees whatever an earlier request left for this view, or null.
		if (TextUtils.isEmpty(imageUrl)) {
			onLoadFail(view);
			return;
		}
		Parameter parameter = new Parameter(params);

		// Replaces any params from an earlier request on the same view, so callbacks still
		// arriving for that earlier load will see these new params.
		parameterMap.put(view, parameter);

		// Passing this as the listener routes the service's callbacks into onLoadPlaceholder,
		// onLoadFail and onLoadBitmap below.
		photoMediaService.loadPhotoWithSizes(imageUrl, view, null, null, null, this);
	}

	public void setExecuteBitmap(ExecuteBitmap executeBitmap) {
		this.executeBitmap = executeBitmap;
	}

	public void setExecuteCustom(ExecuteCustom executeCustom) {
		this.executeCustom = executeCustom;
	}

	/**
	 * 通过 phenix 获取 url 对应的 Drawable，url 为空时返回 null
	 * 
	 * @param url 图片地址
	 * @return 对应的 Drawable
	 */
	@Deprecated
	public Drawable loadDrawable(String url) {
		return TextUtils.isEmpty(url) ? null : Phenix.g().a(CunAppContext.getApplication()).b(url);
	}

	@Override
	public void onLoadPlaceholder(View view) {
		Parameter parameter = parameterMap.get(view);
		// A view with no stored entry gets null params.
		Map<String, Object> params = parameter == null ? null : parameter.params;
		showBitmap(view, placeholderBitmap, params);
	}

	@Override
	public void onLoadFail(View view) {
		Parameter parameter = parameterMap.get(view);
		Map<String, Object> params = parameter == null ? null : parameter.params;
		// When failBitmap is null, as with the no-argument constructor, nothing is drawn, but the
		// error hook below still runs.
		showBitmap(view, failBitmap, params);
		if (executeOnError != null) {
			executeOnError.onError(view, params);
		}
	}

	@Override
	public void onLoadBitmap(Bitmap bitmap, ImageView view) {
		Parameter parameter = parameterMap.get(view);
		Map<String, Object> params = parameter == null ? null : parameter.params;
		showBitmap(view, bitmap, params);
	}

	@Override
	public void onLoadBitmap(Bitmap bitmap, View view) {
		Parameter parameter = parameterMap.get(view);
		Map<String, Object> params = parameter == null ? null : parameter.params;
		showBitmap(view, bitmap, params);
	}

	private void showBitmap(View view, Bitmap bitmap, Map<String, Object> params) {
		// A null view, a null bitmap such as an absent placeholder, or a recycled bitmap is
		// skipped without any callback.
		if (view == null || bitmap == null) {
			return;
		}
		if (bitmap.isRecycled()) {
			return;
		}

		// executeCustom wins when both hooks are set, so executeBitmap's transform is never called
		// in that case.
		if (executeCustom != null) {
			executeCustom.display(view, bitmap, params);
		} else if (executeBitmap != null) {
			DrawableUtils.setDrawable(view, executeBitmap.transform(bitmap, params));
		}else{
			DrawableUtils.setDrawable(view, new BitmapDrawable(null,bitmap));
		}
	}
}
