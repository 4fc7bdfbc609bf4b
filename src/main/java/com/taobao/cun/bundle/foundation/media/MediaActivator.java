/*
 * Wires the media bundle into the bundle platform over its lifecycle. On configure it initializes
 * Phenix, copies the config map into MediaGlobalManager, registers the photo and file services,
 * initializes MediaProvider and starts a background cleanup of "Media" cache folders. On load it
 * unregisters both services and calls openUrl on the browser service with the two bridge names. On
 * resume it hands the CUNFile and CUNPhoto bridge classes to the browser service. Processor
 * classes named in the config are created by reflection through a no-argument constructor.
 */
package com.taobao.cun.bundle.foundation.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.browser.BrowserService;
import com.taobao.cun.bundle.foundation.media.jsbridge.CunFileJsBridge;
import com.taobao.cun.bundle.foundation.media.jsbridge.CunPhotoJsBridge;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.phenix.PhenixInitializer;
import com.taobao.cun.bundle.foundation.media.processor.AbsResponseCodeProcessor;
import com.taobao.cun.bundle.foundation.media.processor.ICrmSupportProcessor;
import com.taobao.cun.bundle.foundation.media.processor.IQrCodeProcessor;
import com.taobao.cun.bundle.foundation.media.provider.MediaProvider;
import com.taobao.cun.bundle.foundation.media.utils.FileUtils;
import com.taobao.cun.bundle.foundation.media.utils.StorageUtils;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.util.Map;

public final class MediaActivator extends IniBundleActivator {
	private final static String tag = MediaActivator.class.getSimpleName();

	@Override
	protected void onConfigure(final Map<String, Object> mConfig) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Log.d(tag, "MediaActivator ----> selfStart");
		super.onConfigure(mConfig);
		// Runs before registration, so the global settings are in place before either service is
		// published. FileMediaServiceImpl's constructor throws if CunAppContext has no
		// application.
		PhenixInitializer.init(CunAppContext.getApplication());
		applyConfig(mConfig);
		BundlePlatform.registerService(PhotoMediaService.class,
				new PhotoMediaServiceImpl());
		BundlePlatform.registerService(FileMediaService.class,
				new FileMediaServiceImpl());
		MediaProvider.init();
		// 后台清理Media缓存目录
		unregisterConditions();
	}

	@Override
	protected void onLoad() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Log.d(tag, "MediaActivator ----> selfStop");
		super.onLoad();
		BundlePlatform.unregisterService(PhotoMediaService.class);
		BundlePlatform.unregisterService(FileMediaService.class);

		unregisterRouters();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerAll();
	}

	private void applyConfig(Map<String, Object> mConfig) {
		// A null config skips every setting. Each value is cast to String, so a non-String entry
		// throws ClassCastException, and a missing key yields null.
		if (mConfig != null) {
			loadConfig((String) mConfig.get("app-eng-name"));
			setEncryptRemotePhotoFlag((String) mConfig
					.get("encrypt_remote_photo_flag"));
			initResponseCodeProcessor((String) mConfig
					.get("response_code_processor"));
			initQrCodeProcessor((String) mConfig.get("qrcode_processor"));
			initCrmSupportProcessor((String) mConfig.get("crm_support_processor"));
		}
	}

	private void loadConfig(String value) {
		MediaGlobalManager.getInstance().setAppName(value);
	}

	private void setEncryptRemotePhotoFlag(String flag) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (!TextUtils.isEmpty(flag)) {
			// parseBoolean gives true only for "true" in any letter case. Any other non-empty text
			// sets false.
			MediaGlobalManager.getInstance().setDebug(Boolean.parseBoolean(flag));
		}
	}

	private void initResponseCodeProcessor(String className) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (!TextUtils.isEmpty(className)) {
			AbsResponseCodeProcessor responseCodeProcessor = null;
			try {
				Class<?> clazz = Class.forName(className);
				Object processorObj = clazz.newInstance();
				if (processorObj instanceof AbsResponseCodeProcessor) {
					responseCodeProcessor = (AbsResponseCodeProcessor) processorObj;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even when loading failed or the object has the wrong type, so a bad class name
			// sets the processor to null. The QR code processor below behaves the same way.
			MediaGlobalManager.getInstance().setResponseCodeProcessor(responseCodeProcessor);
		}
	}

	private void initQrCodeProcessor(String className) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (!TextUtils.isEmpty(className)) {
			IQrCodeProcessor qrCodeProcessor = null;
			try {
				Class<?> clazz = Class.forName(className);
				Object processorObj = clazz.newInstance();
				if (processorObj instanceof IQrCodeProcessor) {
					qrCodeProcessor = (IQrCodeProcessor) processorObj;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			MediaGlobalManager.getInstance().setQrCodeProcessor(qrCodeProcessor);
		}
	}

	private void initCrmSupportProcessor(String className) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (!TextUtils.isEmpty(className)) {
			try {
				Class<?> clazz = Class.forName(className);
				Object processorObj = clazz.newInstance();
				// Unlike the two processors above, a failure here leaves the current CRM processor
				// untouched, and the exception is logged rather than printed.
				if (processorObj instanceof ICrmSupportProcessor) {
					MediaGlobalManager.getInstance().setCrmSupportProcessor((ICrmSupportProcessor) processorObj);
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	private void registerAll() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		final BrowserService mRouterService = BundlePlatform
				.getService(BrowserService.class);

		// 注册JS桥
		mRouterService.openActivityWithFlag("CUNFile",
				CunFileJsBridge.class, true);
		mRouterService.openActivityWithFlag("CUNPhoto",
				CunPhotoJsBridge.class, true);
	}

	private void unregisterRouters() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		final BrowserService mRouterService = BundlePlatform
				.getService(BrowserService.class);
		mRouterService.openUrl("CUNFile");

		mRouterService.openUrl("CUNPhoto");
	}

	private void unregisterConditions() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Cleanup runs on the shared executor, so onConfigure returns without waiting for files to
		// be deleted.
		ThreadPool.getInstance().getExecutor().submit(new Runnable() {

			@Override
			public void run() {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				final Context mAppContext = CunAppContext.getApplication();
				if (null == mAppContext)
					return;

				// The external app directory is cleaned only when storage is mounted and write
				// permission is held. The cache directory and the package data directory are
				// always tried once a context exists.
				if (StorageUtils.isExternalStorageMounted()
						&& StorageUtils.hasWriteStoragePermission(mAppContext))
					deleteMediaCache(StorageUtils
							.getExternalAppDir(mAppContext));

				deleteMediaCache(mAppContext.getCacheDir());

				try {
					deleteMediaCache(new File("/data/data/" + mAppContext.getPackageName()));
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		});

	}

	/**
	 * Deletes just the "Media" subfolder of the given directory, and does nothing when the
	 * directory is null or does not exist.
	 */
	private static void deleteMediaCache(final File privateCacheDir) {
		if (null != privateCacheDir && privateCacheDir.exists()) {
			FileUtils.deleteRecursively(new File(privateCacheDir, "Media"));
		}
	}

}
