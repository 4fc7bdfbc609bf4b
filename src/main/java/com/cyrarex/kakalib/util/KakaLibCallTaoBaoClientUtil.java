/*
 * Opens screens of the external app whose package is hard-coded below, either by resolving a VIEW
 * intent for a URL or by naming one of its activity classes directly. The search method tries the
 * URL route first, then an explicit activity, then a browser page as a last resort. The detail
 * method uses only the explicit activity and logs any failure. Each method returns true once
 * startActivity returned without throwing.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class KakaLibCallTaoBaoClientUtil {
	public static boolean goTaobaoClientByUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage("com.taobao.taobao");
		intent.setData(Uri.parse(url));

		// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
		// ones an implicit startActivity could reach.
		List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);

		if (resolves == null) {
			return false;
		}

		if (resolves.size() > 0) {
			try {
				// Pinning the intent to the first resolved activity avoids a chooser; any
				// exception from the launch falls through to the final false.
				intent.setClassName(intent.getPackage(), resolves.get(0).activityInfo.name);
				context.startActivity(intent);
				return true;
			} catch (Exception e) {
			}
		}

		return false;
	}

	private static final String TAOBAO_ANDROID_DOWNLOAD_URL = "http://m.taobao.com/channel/act/sale/tbdlhuoyan.html";

	/**
	 * A null keyword becomes "", so the URL ends in "q=" and the fallback extra "search" is an
	 * empty string.
	 */
	public static boolean goTaobaoClientSearchListActivity(Context context, String keyword) {
		if (keyword == null) {
			keyword = "";
		}

		// The keyword is percent-encoded before it is appended to the query string.
		boolean b = goTaobaoClientByUrl(context, "http://s.taobao.com/search?q=" + Uri.encode(keyword));
		if (b) {
			return b;
		}

		// Reached only when the URL route failed: the search activity is named explicitly, and if
		// that launch throws, the error is logged and the download page's browser result becomes
		// the return value.
		Intent intent = new Intent();
		intent.setClassName("com.taobao.taobao", "com.taobao.tao.SearchListActivity");

		if (keyword != null) {
			intent.putExtra("search", keyword);
		}
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception ex) {
			{
				KakaLibLog.Loge("TAG", "打开淘宝com.taobao.tao.SearchListActivity页面失败" + ex.getLocalizedMessage());
				return KaKaLibUtils.openAnUrlByBrowser(context, TAOBAO_ANDROID_DOWNLOAD_URL);
			}
		}
	}

	/**
	 * Passes the scanned text as extra "code" with "result_format" set to "QR_CODE"; returns false
	 * only when building or launching the intent throws.
	 */
	public static boolean goTaobaoClientItemDetailActivity(Context context, String code) {
		try {
			Intent intent = new Intent();
			intent.putExtra("code", code);
			{
				KakaLibLog.Logd("CODE", "传给主客的QR结果" + code);
			}
			intent.putExtra("result_format", "QR_CODE");
			intent.setClassName("com.taobao.taobao", "com.taobao.tao.ScanResultActivity");

			context.startActivity(intent);

			return true;
		} catch (Exception e) {
			{
				KakaLibLog.Loge("TAG", "打开淘宝com.taobao.tao.ScanResultActivity页面失败" + e.getLocalizedMessage());
			}
		}

		return false;

	}

}
