/*
 * Bridges HttpURLConnection and the WebView cookie store. storeCookies parses response Set-Cookie
 * and Set-Cookie2 headers into the shared CookieManager under the request URL, and setCookie
 * copies the stored cookies for a URL back onto an outgoing connection. onCreate is expected to
 * run first, because storeCookies calls CookieSyncManager.getInstance, which relies on
 * createInstance having been called. Both methods lock on the class.
 */
package android.taobao.apirequest.cookie;

import android.content.Context;
import android.taobao.util.TaoLog;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class CookieMgr {
	private static final String VERSION_ZERO_HEADER = "Set-cookie";
	private static final String VERSION_ONE_HEADER = "Set-cookie2";

	private static final String TAG = "CookieMgr";

	public static void onCreate(Context context) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
	}

	@SuppressWarnings("deprecation")
	public synchronized static void storeCookies(String url, Map<String, List<String>> headers) {
		if(url == null || headers == null)
			return;

		String headerKey;

		TaoLog.Logi(TAG, "" + headers);

		for (Map.Entry<String, List<String>> entry : headers.entrySet()) {

			headerKey = entry.getKey();

			if (headerKey != null
					&& (headerKey.equalsIgnoreCase(VERSION_ZERO_HEADER) || headerKey
							.equalsIgnoreCase(VERSION_ONE_HEADER))) {
				for (String headerValue : entry.getValue()) {
					// A value that HttpCookie.parse rejects only skips that value; the other
					// values under the same header are still stored.
					try {
						// 将cookie字符串解析成HttpCookie数组
						List<HttpCookie> cookies = HttpCookie.parse(headerValue);
						for (HttpCookie cookie : cookies) {
							TaoLog.Logi(TAG, "store cookie:" + cookie.toString());
							CookieManager.getInstance().setCookie(url, cookie.toString());
						}
					} catch (Exception e) {
						// 解析失败则打印错误，继续解析
						e.printStackTrace();
					}
				}
				// 持久化cookie
				CookieSyncManager.getInstance().sync();
			}
		}
	}

	@SuppressWarnings("deprecation")
	public synchronized static void setCookie(HttpURLConnection httpConnect, String url) {

		if(httpConnect == null || url == null)
			return;

		// 读取url对应的cookie
		String cookie = CookieManager.getInstance().getCookie(url);
		TaoLog.Logi(TAG, "set cookie :" + cookie);
		// When no cookie is stored for the URL, the connection's cookie header is left untouched.
		if (cookie != null) {
			httpConnect.setRequestProperty("cookie", cookie);
		}
	}
}
