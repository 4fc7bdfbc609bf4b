/*
 * Coordinates user login, app API permission lists and per-user access tokens for two entry
 * points. authorize makes sure an app has a token. authorizeApi checks one API call against the
 * app's list and fetches a token only when the list marks that API true. Missing pieces are
 * obtained asynchronously: login through LoginService2 with listeners that restore cookies and
 * re-enter the flow, a consent dialog followed by a TokenFetchTask, and an ApiListTask for the
 * list. Tokens are cached in AuthDataCache under user id plus app key.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.taobao.marketing.adapter.download.IMarketingLogin;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.data.WopcAccessToken;
import com.taobao.wopc.core.auth.data.WopcAppApiList;

import java.util.Map;

public class AuthManager {

	public static AuthManager getInstance() {
		return AuthManagerHolder.instance;
	}

	private AuthManager() {
	}

	/**
	 * A null callback returns silently, and a null request reports paramError. When the user is
	 * logged in, a refresh flag or a missing valid token starts the consent-and-fetch chain, whose
	 * AuthTokenListener replaces the stored token; otherwise success is immediate. When logged
	 * out, cookies are parsed from request.url before login, and AuthLoginListener writes them
	 * back and calls authorize again.
	 */
	public void authorize(EventConfig request, AuthResultCallback callback) {
		if (callback == null) {
			return;
		}

		if (request == null) {
			callback.onError("", ErrorCode.paramError);
			return;
		}

		if (LoginService2.getInstance().isLogin()) {
			if (request.refresh || !hasValidToken(request.appKey)) {
				// request.host goes into the code position, which TokenFetchTask later sends to
				// the token request.
				loginAndFetchToken(request.appKey, request.host, request.url, callback.getContext(),
						new AuthTokenListener(request.appKey, callback));
			} else {
				callback.onSuccess();
			}
		} else {
			LoginService2.getInstance().login(
					new AuthLoginListener(SessionHelper.parseCookies(request.url), request, callback), true);
		}
	}
	
	void authorizeApi(ConfigHolder request, AuthResultCallback callback) {
		if (callback == null) {
			return;
		}

		if (request == null) {
			callback.onError("", ErrorCode.paramError);
			return;
		}

		// blockedApis 中标记为 true 的 api 直接放行
		if (!ApiAccessPolicy.getInstance().isApiAllowed(request.describe())) {
			callback.onSuccess();
			return;
		}

		// An empty cached list is treated like a miss. ApiListTask then refetches it on a
		// background task and caches the result before checking.
		WopcAppApiList apiList = AuthDataCache.getInstance().getApiList(request.config.channelKey());

		if (apiList == null || apiList.b.size() == 0) {
			new ApiListTask(request, callback).execute();
			return;
		}

		checkApiInList(request, callback, apiList);

	}

	private void loginAndFetchToken(String appKey, String code, String url, Context context,
			TokenListener callback) {
		new AppInfoRequest2().queryAppInfo(appKey, new LoginResponseListener(appKey, code, url, context, callback));
	}

	/**
	 * Valid means the token exists, its a field is non-empty and its a() returns false. The lookup
	 * goes through the two-layer cache, so a store hit also fills memory.
	 */
	public boolean hasValidToken(String appKey) {
		WopcAccessToken token = AuthDataCache.getInstance().getToken(buildTokenKey(appKey));
		return token != null && !TextUtils.isEmpty(token.a) && !token.a();
	}
	
	/**
	 * Shares the list cache with authorizeApi. On a miss it goes through ApiListRequest and
	 * ApiListCallback, which hand the parsed map to the listener without writing it into the
	 * cache.
	 */
	public void queryApiList(AuthListConfig request, ApiListListener callback) {
		if (callback == null) {
			return;
		}

		if (request == null) {
			callback.onError("", ErrorCode.paramError);
			return;
		}

		WopcAppApiList apiList = AuthDataCache.getInstance().getApiList(request.channelKey());
		if (apiList == null || apiList.b.size() == 0) {
			new ApiListRequest().queryApiList(request.appKey, request.host, new ApiListCallback(this, callback));
		} else {
			callback.onSuccess(apiList.b);
		}
	}

	/**
	 * The three branches cover null, false and true, so nothing falls past the last check. a(key)
	 * is looked up again in each branch.
	 */
	private void checkApiInList(ConfigHolder request, AuthResultCallback callback, WopcAppApiList apiList) {
		if (request == null || callback == null || apiList == null) {
			if (callback != null) {
				callback.onError("", ErrorCode.systemError);
			}
			return;
		}

		String key = request.describe();

		// 没有在列表中
		if (apiList.a(key) == null) {
			callback.onError("", ErrorCode.apiNotInList);
			return;
		}

		// 在列表中且为false的
		if (!apiList.a(key)) {
			callback.onSuccess();
			return;
		}

		// 在列表中且为true的
		if (apiList.a(key)) {
			ensureToken(request, callback);
			return;
		}
	}

	/**
	 * The token string is copied into request.token before onSuccess, so the caller reads it from
	 * the request. The fetch path does the same in ApiTokenListener.
	 */
	private void ensureToken(ConfigHolder request, AuthResultCallback callback) {
		if (callback == null) {
			return;
		}

		if (request == null) {
			callback.onError("", ErrorCode.paramError);
			return;
		}

		if (LoginService2.getInstance().isLogin()) {
			String appKey = request.config.appKey;
			if (hasValidToken(appKey)) {
				WopcAccessToken token = AuthDataCache.getInstance().getToken(buildTokenKey(appKey));
				request.token = token.a;
				callback.onSuccess();
			} else {
				loginAndFetchToken(appKey, request.config.host, request.config.url, callback.getContext(),
						new ApiTokenListener(request, callback));
			}
		} else {
			// ApiLoginListener re-enters ensureToken, not authorizeApi, so the list check is not
			// repeated after login.
			LoginService2.getInstance().login(
					new ApiLoginListener(SessionHelper.parseCookies(request.config.url), request, callback), true);
		}
	}
	
	/**
	 * Holder idiom: the instance is created on the first getInstance call, through class
	 * initialization.
	 */
	static class AuthManagerHolder {
		public static AuthManager instance = new AuthManager();
	}
	
	/**
	 * Used by ensureToken: it writes the fetched token into the request and into both cache
	 * layers, then reports success.
	 */
	class ApiTokenListener implements TokenListener {

		private ConfigHolder    request;
		private AuthResultCallback callback;

		public ApiTokenListener(ConfigHolder request, AuthResultCallback callback) {
			this.request = request;
			this.callback = callback;
		}

		@Override
		public void onToken(WopcAccessToken token) {
			if (callback == null) {
				return;
			}

			if (request == null) {
				callback.onError("", ErrorCode.paramError);
				return;
			}
			request.token = token.a;
			AuthDataCache.getInstance().putToken(buildTokenKey(request.config.appKey), token);
			callback.onSuccess();
		}

		@Override
		public void onError(String errorInfo, ErrorCode error) {
			callback.onError(errorInfo, error);
		}
	}

	class AuthTokenListener implements TokenListener {

		private AuthResultCallback  callback;

		private String appKey;

		public AuthTokenListener(String appKey,  AuthResultCallback callback) {
			this.callback = callback;
			this.appKey = appKey;
		}

		@Override
		public void onToken(WopcAccessToken token) {
			// Both layers are cleared before writing, so a refresh replaces the previous token for
			// this user and app.
			String key = buildTokenKey(this.appKey);
			AuthDataCache.getInstance().removeToken(key);
			AuthDataCache.getInstance().putToken(key, token);
			callback.onSuccess();
		}

		@Override
		public void onError(String errorInfo, ErrorCode error) {
			callback.onError(errorInfo, error);
		}
	}

	class AuthLoginListener implements IMarketingLogin.a_2 {

		Map<String, String> cookies;

		EventConfig         request;

		AuthResultCallback  callback;

		public AuthLoginListener(Map<String, String> cookies, EventConfig request,  AuthResultCallback callback) {
			this.cookies = cookies;
			this.request = request;
			this.callback = callback;
		}

		/**
		 * Cookies captured before login are written back into the WebView cookie store before the
		 * state is examined, whatever the outcome.
		 */
		@Override
		public void a(IMarketingLogin.MarketingLoginState state) {
			if (callback == null) {
				return;
			}
			if (request == null) {
				callback.onError("", ErrorCode.paramError);
				return;
			}
			setCookies(cookies, request.url);
			switch (state) {
				case LOGIN_SUCCESS:
					// With a token already valid, a cookie-based token request is sent with no
					// listener. authorize then runs again and, unless refresh is set, succeeds
					// from the cache.
					if (hasValidToken(request.appKey)) {
						SessionHelper.requestTokenByCookie(request.url, request.host, null);
					}
					authorize(request, callback);
					break;
				case LOGIN_FAILED:
				case LOGIN_CANCEL:
					callback.onError("", ErrorCode.userInfoFailed);
					break;
				default:
					callback.onError("", ErrorCode.loginException);
					break;
			}
		}
	}

	class ApiLoginListener implements IMarketingLogin.a_2 {

		Map<String, String> cookies;

		ConfigHolder        request;

		AuthResultCallback  callback;

		public ApiLoginListener(Map<String, String> cookies, ConfigHolder request, AuthResultCallback callback) {
			this.cookies = cookies;
			this.request = request;
			this.callback = callback;
		}

		@Override
		public void a(IMarketingLogin.MarketingLoginState state) {
			if (callback == null) {
				return;
			}
			if (request == null || request.config == null) {
				callback.onError("", ErrorCode.paramError);
				return;
			}
			setCookies(cookies, request.config.url);
			switch (state) {
				case LOGIN_SUCCESS:
					if (hasValidToken(request.config.appKey)) {
						SessionHelper.requestTokenByCookie(request.config.url, request.config.host, null);
					}
					ensureToken(request, callback);
					break;
				case LOGIN_FAILED:
				case LOGIN_CANCEL:
					callback.onError("", ErrorCode.userInfoFailed);
					break;
				default:
					callback.onError("", ErrorCode.loginException);
					break;
			}
		}
	}

	class LoginResponseListener implements MarketingRequest.MarketingCallback {

		private String             appKey;

		private String             code;

		private String             url;

		Context                    context;

		TokenListener callback;

		public LoginResponseListener(String appKey, String code, String url, Context context,
				TokenListener callback) {
			this.appKey = appKey;
			this.code = code;
			this.url = url;
			this.context = context;
			this.callback = callback;
		}

		/**
		 * The consent dialog receives the parsed app info. Accepting it runs
		 * LoginAuthCallback.onSuccess, which starts TokenFetchTask, while denying yields
		 * noApiPermission.
		 */
		@Override
		public void onSuccess(int reqId, MarketingResponse mtopResponse) {
			// 对弹框进行操作
			AuthDialogs.getInstance().getDialog().show(context, AppInfoRequest2.parseAppInfo(mtopResponse),
					new LoginAuthCallback(appKey, code, url, callback));
		}

		@Override
		public void onFailure(int reqId, MarketingResponse mtopResponse) {
			callback.onError(mtopResponse.b, ErrorCode.networkError);
		}
	}

	class LoginAuthCallback implements AuthStepCallback {

		private String      appKey;

		private String      code;

		private String      url;

		TokenListener callback;

		public LoginAuthCallback(String appKey, String code, String url, TokenListener callback) {
			this.appKey = appKey;
			this.code = code;
			this.url = url;
			this.callback = callback;
		}

		@Override
		public void onSuccess() {
			new TokenFetchTask(appKey, code, url, callback).execute();
		}

		@Override
		public void onDenied() {
			callback.onError("", ErrorCode.noApiPermission);
		}
	}

	/**
	 * doInBackground runs the blocking token request off the main thread, and onPostExecute hands
	 * the result to the TokenListener on the main thread.
	 */
	class TokenFetchTask extends AsyncTask<Void, Void, MarketingResponse> {

		private String             appKey;

		private String             code;

		private String             url;

		private TokenListener callback;

		public TokenFetchTask(String appKey, String code, String url, TokenListener callback) {
			super();
			this.appKey = appKey;
			this.code = code;
			this.url = url;
			this.callback = callback;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected MarketingResponse doInBackground(Void... params) {
			return fetchToken(params);
		}

		@Override
		protected void onPostExecute(MarketingResponse result) {
			handleTokenResponse(result);
		}

		/**
		 * JSESSIONID and CSRF_TOKEN are read from cookies parsed from the url. They default to
		 * empty strings when there are no cookies, and a name missing from a non-empty map yields
		 * null.
		 */
		protected MarketingResponse fetchToken(Void... params) {
			OauthTokenRequest  tokenRequest   = new OauthTokenRequest();
            Map<String, String> cookies     = SessionHelper.parseCookies(url);
            String              jsessionId  = "";
            String              csrftoken   = "";
            if (cookies != null && cookies.size() > 0) {
                jsessionId = cookies.get("JSESSIONID");
                csrftoken = cookies.get("CSRF_TOKEN");
            }
			return tokenRequest.requestToken(this.appKey, this.code, jsessionId, csrftoken);
		}

		/**
		 * A null result and a non-SUCCESS status both map to networkError, the latter carrying the
		 * response's b text. Only a SUCCESS response is parsed into a token.
		 */
		protected void handleTokenResponse(MarketingResponse response) {
			if (response == null) {
				this.callback.onError("", ErrorCode.networkError);
				return;
			}

			// 获取Token出错
			if (!response.e.equals("SUCCESS")) {
				this.callback.onError(response.b, ErrorCode.networkError);
				return;
			}

			WopcAccessToken authToken = OauthTokenRequest.parseToken(response);

			this.callback.onToken(authToken);
		}
	}
	
	
	

	/**
	 * Fetches the app's API list in the background for authorizeApi. On SUCCESS the parsed list is
	 * cached under the channel key, then the same checkApiInList used for cache hits decides the
	 * outcome.
	 */
	class ApiListTask extends AsyncTask<Void, Void, MarketingResponse> {

		private ConfigHolder request;
		private AuthResultCallback     callback;

		public ApiListTask(ConfigHolder request, AuthResultCallback callback) {
			super();
			this.request = request;
			this.callback = callback;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected MarketingResponse doInBackground(Void... params) {
			return fetchApiList(params);
		}

		@Override
		protected void onPostExecute(MarketingResponse result) {
			handleApiListResponse(result);
		}

		protected MarketingResponse fetchApiList(Void... params) {
			if (callback == null) {
				return null;
			}

			if (request == null) {
				callback.onError("", ErrorCode.paramError);
				return null;
			}
			return new ApiListRequest().fetchResponse(this.request.config.appKey,
					this.request.config.host);
		}

		/**
		 * A null response gives networkError, a non-SUCCESS status gives networkError with b, and
		 * an unparseable list gives authListFailed.
		 */
		protected void handleApiListResponse(MarketingResponse response) {
			if (response == null) {
				this.callback.onError("", ErrorCode.networkError);
				return;
			}

			// 获取api列表出错
			if (!response.e.equals("SUCCESS")) {
				this.callback.onError(response.b, ErrorCode.networkError);
				return;
			}

			WopcAppApiList apiList = ApiListRequest.parseApiList(response);
			if (apiList == null) {
				this.callback.onError(response.b, ErrorCode.authListFailed);
				return;
			}
			AuthDataCache.getInstance().putApiList(request.config.channelKey(), apiList);
			checkApiInList(request, callback, apiList);
		}
	}

	/**
	 * Cookie acceptance is switched on and a sync is issued even when no values are present. Each
	 * non-empty value is set for the url as name=value, for example JSESSIONID=abc.
	 */
	private void setCookies(Map<String, String> cookies, String url) {
		String jsessionId = "";
		String csrftoken = "";
		if (cookies != null && cookies.size() > 0) {
			jsessionId = cookies.get("JSESSIONID");
			csrftoken = cookies.get("CSRF_TOKEN");

		}
		CookieManager.getInstance().setAcceptCookie(true);
		if (!TextUtils.isEmpty(jsessionId)) {
			CookieManager.getInstance().setCookie(url, "JSESSIONID=" + jsessionId);
		}
		if (!TextUtils.isEmpty(csrftoken)) {
			CookieManager.getInstance().setCookie(url, "CSRF_TOKEN=" + csrftoken);
		}
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Token keys are scoped to the logged-in user: user id 42 and app key k1 give 42_k1, so
	 * switching accounts looks up a different token.
	 */
	private String buildTokenKey(String appKey) {
		return LoginService2.getInstance().getUserId() + "_" + appKey;
	}

}
