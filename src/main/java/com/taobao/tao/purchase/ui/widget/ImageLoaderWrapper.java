/*
 * Routes image loading through one lazily created instance. It uses the injected ImageManager when
 * one is present and otherwise falls back to SimpleImageLoader. The static methods are the only
 * entry points, and each one reaches the private instance through getInstance.
 */
package com.taobao.tao.purchase.ui.widget;

import android.widget.ImageView;

import com.taobao.tao.purchase.definition.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.tools.SimpleImageLoader;

import pnf.this_.object.does.not.Exist;

public class ImageLoaderWrapper {

	/**
	 * Filled by InjectEngine.inject in the private constructor, not set anywhere else in this
	 * class.
	 */
	@ExternalInject
	public Lazy<ImageManager> imageManager;

	/**
	 * The holder class is initialised on the first getInstance call, so the wrapper and its
	 * injection are created once, on first use.
	 */
	private static class InstanceHolder {
		private static final ImageLoaderWrapper instance = new ImageLoaderWrapper();
	}

	private ImageLoaderWrapper() {
		InjectEngine.inject(this);
	}

	private static ImageLoaderWrapper getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return InstanceHolder.instance;
	}

	public static boolean loadImage(String url, int errResId, int reqWidth, ImageView imageView) {
		Exist.b(Exist.a() ? 1 : 0);
		return getInstance().iLoadImage(url, errResId, reqWidth, imageView);
	}

	public static void clear() {
		Exist.b(Exist.a() ? 1 : 0);
		getInstance().iClear();
	}

	private boolean iLoadImage(String url, int errResId, int reqWidth, ImageView imageView) {
		Exist.b(Exist.a() ? 1 : 0);
		// get() is called again for the load itself; if it returns null, the request goes to
		// SimpleImageLoader with the same arguments.
		if (imageManager.get() != null) {
			return imageManager.get().loadImage(url, errResId, reqWidth, imageView);
		} else {
			return SimpleImageLoader.getInstance().loadImage(url, errResId, reqWidth, imageView);
		}
	}

	private void iClear() {
		Exist.b(Exist.a() ? 1 : 0);
		// Only the fallback loader is cleared, and only when no ImageManager is available; an
		// injected manager is not cleared here.
		if (imageManager == null || imageManager.get() == null) {
			SimpleImageLoader.getInstance().clear();
		}
	}
}
