/*
 * Shared helpers for the announcement screens. They provide a per-user encrypted key-value cache
 * built on the security SDK's dynamic encryption and KVStorageService, and a wrapper that sends an
 * API request and forwards its results to an AnnNetWorkCallback. Smaller helpers cover intent
 * extras, image display, spm tracing, error toasts and map lookups. saveEncrypted and
 * loadDecrypted are paired through buildStorageKey, so a stored value is found again only under
 * the same user nick. displayAttachment shares the static photoSize and adaptiveDisplayListener
 * across all calls.
 */
package com.taobao.cun.bundle.business.ann;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.ann.MessageAttachment;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.media.AdaptiveDisplayListener;
import com.taobao.cun.bundle.business.ann.model.AnnCommonResponse;
import com.taobao.cun.bundle.business.ann.model.AnnNetWorkCallback;
import com.taobao.cun.bundle.foundation.media.Assist;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.listener.LoadPhotoDisplayListener;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.BaseRequest;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.foundation.storage.KVStorageService;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.user.AccountType;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UIUtil;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

import java.util.HashMap;
import java.util.Map;

public class AnnUtils {

	private static final String TAG = AnnUtils.class.getSimpleName();

	/**
	 * Appends the current user's nick, so a key such as ann_message_list_A becomes
	 * ann_message_list_A_ followed by the nick, which keeps each user's cache apart.
	 */
	private static String buildStorageKey(String origin) {
		CommonUserService commonUserService = BundlePlatform.getService(CommonUserService.class);
		return origin + "_" + commonUserService.getNick();
	}

	/**
	 * Does nothing when the security manager or its encryption component is unavailable, or when
	 * encryption returns null; any earlier stored value then stays in place. Blank input is stored
	 * as an empty string without being encrypted.
	 */
	public static void saveEncrypted(String originKey, String raw) {
		SecurityGuardManager guardManager = SecurityGuardManager.getInstance(CunAppContext.getApplication());
		if (guardManager == null) {
			return;
		}
		IDynamicDataEncryptComponent dynamicDataEncryptComp = guardManager.getDynamicDataEncryptComp();
		if (dynamicDataEncryptComp == null) {
			return;
		}
		String encrypted = StringUtil.isEmptyOrWhitespace(raw) ? "" : dynamicDataEncryptComp.dynamicEncrypt(raw);
		if (encrypted == null) {
			return;
		}
		BundlePlatform.getService(KVStorageService.class).putString(buildStorageKey(originKey), encrypted);
	}

	/**
	 * Returns null when the SDK is unavailable or nothing is stored. A blank stored value is
	 * returned as it is, which matches the unencrypted empty string that saveEncrypted writes for
	 * blank input.
	 */
	public static String loadDecrypted(String originKey) {
		SecurityGuardManager guardManager = SecurityGuardManager.getInstance(CunAppContext.getApplication());
		if (guardManager == null) {
			return null;
		}
		IDynamicDataEncryptComponent dynamicDataEncryptComp = guardManager.getDynamicDataEncryptComp();
		if (dynamicDataEncryptComp == null) {
			return null;
		}
		String encrypted = BundlePlatform.getService(KVStorageService.class).getString2(buildStorageKey(originKey));
		if (encrypted == null) {
			return null;
		}
		return StringUtil.isEmptyOrWhitespace(encrypted) ? encrypted : dynamicDataEncryptComp
				.dynamicDecrypt(encrypted);
	}

	/**
	 * Returns the data text that was cached, or null when there was nothing to cache.
	 */
	public static String cacheResponse(String key, AnnCommonResponse response) {
		if (response == null || StringUtil.isEmptyOrWhitespace(response.getData())) {
			return null;
		}
		String s = response.getData();
		if (StringUtil.isEmptyOrWhitespace(s)) {
			return null;
		}
		AnnUtils.saveEncrypted(key, s);
		return s;
	}

	/**
	 * A blank api name is logged and no callback method runs. Otherwise onPrepare maps to onStart
	 * and onFailure is passed through. onSuccess reaches onResponse only when the parsed object is
	 * an AnnCommonResponse, so any other result is dropped without notice.
	 */
	public static void requestApi(String api, String version, HashMap<String, Object> params,
			final AnnNetWorkCallback callback) {
		if (StringUtil.isEmptyOrWhitespace(api)) {
			Logger.logError(TAG, "invalid apiName");
			return;
		}
		SimpleApiCallback apiCallback = new SimpleApiCallback() {

			@Override
			public void onSuccess(int apiId, Object resp, Object... ext) {
				dex2jar2.update(dex2jar2.check() ? 1 : 0);
				Logger.logDebug(TAG, "get resp : " + resp);
				if (resp instanceof AnnCommonResponse && callback != null) {
					callback.onResponse((AnnCommonResponse) resp);
				}
			}

			@Override
			public void onFailure(int apiId, ResponseMessage response) {
				if (callback != null) {
					callback.onFailure(response);
				}
			}

			@Override
			public void onPrepare(int apiId, ApiExecutor executor) {
				if (callback != null) {
					callback.onStart(executor);
				}
			}
		};

		BaseRequest request = new BaseRequest();
		request.API_NAME = api;
		request.VERSION = version;
		AccountType accountType = BundlePlatform.getService(CommonUserService.class).getAccountType();
		// Only accounts of type TAOBAO request ecode and session; other account types keep the
		// BaseRequest defaults.
		if (AccountType.TAOBAO.equals(accountType)) {
			request.NEED_ECODE = true;
			request.NEED_SESSION = true;
		}

		// A null params map is replaced with an empty one, and responses are parsed into
		// AnnCommonResponse.
		BundlePlatform.getService(ApiService.class).executeRequestWithParams(0, request, apiCallback,
				params == null ? new HashMap() : params, AnnCommonResponse.class);
	}

	public static String getStartFrom(Intent intent) {
		if (intent == null || !intent.hasExtra("param_start_from")) {
			return null;
		}
		return intent.getStringExtra("param_start_from");
	}

	public static void displayAttachment(PhotoMediaService photoMediaService, MessageAttachment attachment,
			ImageView targetView) {
		if (attachment == null || TextUtils.isEmpty(attachment.size)) {
			return;
		}
		// photoSize is created once, as device width by 2000, and is reused for every later call.
		if (photoSize == null) {
			photoSize = new PhotoSize(DeviceInfo.getInstance().getWidth(), 2000);
		}
		// Clearing the image first stops the previous bitmap from showing in a reused view while
		// the new photo loads.
		targetView.setImageBitmap(null);
		photoMediaService.loadPhotoWithSizes(
				Assist.appendCustomKeyAndFileType(attachment.size, FileIdType.OSS, attachment.url), targetView, null,
				photoSize, null, adaptiveDisplayListener);
	}

	/**
	 * 格式转换辅助方法
	 */
	public static long getLongExtra(String key, Intent intent) {
		// Returns -1 for a null intent, a blank key, or an extra whose string value fails the
		// digits check. The value must be stored as a String extra; for example, "42" gives 42.
		long defaultValue = -1l;
		if (intent == null || StringUtil.isEmptyOrWhitespace(key)) {
			return defaultValue;
		}
		String longStr = intent.getStringExtra(key);
		if (StringUtil.isDigitsOnly(longStr)) {
			return Long.valueOf(longStr);
		}
		return defaultValue;
	}

	public static final LoadPhotoDisplayListener adaptiveDisplayListener = new AdaptiveDisplayListener();
	public static PhotoSize photoSize = null;

	/**
	 * The unchecked cast is resolved at the call site, so assigning the result to the wrong view
	 * type throws ClassCastException there.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parent, int id) {
		return (T) parent.findViewById(id);
	}

	/**
	 * 通用spm埋点上报方法
	 */
	public static void traceSpmSimple(String page, String spm) {
		traceSpm(page, spm, new HashMap<String, String>());
	}

	/**
	 * 通用spm埋点上报方法
	 */
	public static void traceSpm(String pageName, String spm, Map<String, String> params) {
		if (StringUtil.isEmptyOrWhitespace(pageName) || StringUtil.isEmptyOrWhitespace(spm)) {
			Logger.logError(TAG, "invalid param for spm");
			return;
		}
		TraceService traceService = BundlePlatform.getService(TraceService.class);
		if (traceService == null) {
			return;
		}
		// A null or empty map only sets the page property. An event is sent only when there are
		// params, so traceSpmSimple never sends one.
		if (params == null || params.isEmpty()) {
			traceService.setPageProperty(pageName, spm);
			return;
		}
		traceService.sendEventWithParams(pageName, spm, params);
	}

	public static void showErrorToast(Context ctx, ResponseMessage response) {
		if (response == null) {
			return;
		}
		UIUtil.showLongToast(ctx, response.getFormattedMessage(true));
	}

	/**
	 * A null map or missing key gives null. The stored value must be a String, or the cast throws
	 * ClassCastException.
	 */
	public static String getStringFromMap(Map<String, Object> map, String key) {
		if (map == null || !map.containsKey(key)) {
			return null;
		}
		return (String) map.get(key);
	}
}
