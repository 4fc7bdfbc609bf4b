/*
 * Singleton that authorizes H5 pages on two levels: a user-level grant per appKey, and per-API
 * checks that can escalate to that grant. Both paths need a login first. When logged out they
 * parse JSESSIONID and CSRF_TOKEN from the page URL and start a login. After the login they copy
 * those cookies into the WebView cookie store and re-enter the same flow. An unauthorized appKey
 * leads to an auth-info request, then a grant dialog, then an AsyncTask that exchanges for an
 * access token, which is cached in WopcAuthDataManager under the user id plus appKey. API checks
 * read the app's cached API permission list, fetching and caching it in the background when it is
 * absent, and report results through the WopcAuthContext or callback passed in.
 */
package com.taobao.wopc.core.auth;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.taobao.marketing.adapter.context.MarketingLogin;
import com.taobao.marketing.adapter.download.IMarketingLogin;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.adapter.WopcAdapterManager;
import com.taobao.wopc.adapter.WopcDialogCallback;
import com.taobao.wopc.core.WopcError;
import com.taobao.wopc.core.auth.data.WopcAccessToken;
import com.taobao.wopc.core.auth.data.WopcAppApiList;
import com.taobao.wopc.core.auth.data.WopcAuthDataManager;
import com.taobao.wopc.core.auth.network.WopcAccessTokenBusinss;
import com.taobao.wopc.core.auth.network.WopcApiListBusinss;
import com.taobao.wopc.core.auth.network.WopcAppAuthInfoBusinss;
import com.taobao.wopc.core.auth.session.WopcSessionUtil;
import com.taobao.wopc.core.data.WopcAuthApiParam;
import com.taobao.wopc.core.data.WopcGetAuthListApiParam;
import com.taobao.wopc.core.data.api.WopcApiParam;

import java.util.Map;

public class WopcAuth {

    /**
     * 取得WopcAuth单例。
     * 
     * @return 单例对象。
     */
    public static WopcAuth getInstance() {
        // The instance is created on the first call, when the JVM initializes the holder class,
        // which also makes creation thread-safe without locking.
        return WopcAuthHolder.INSTANCE;
    }

    static class WopcAuthHolder {
        public static WopcAuth INSTANCE = new WopcAuth();
    }

    /**
     * Private so getInstance is the only way to obtain the instance.
     */
    private WopcAuth() {
    }

    /**
     * 用户段鉴权
     * 
     * @param apiParam
     *            请求参数
     * @param wopcAuthContext
     *            上下文
     */
    public void authorizeUser(WopcAuthApiParam apiParam, WopcAuthContext wopcAuthContext) {
        if (wopcAuthContext == null) {// context为空则不走任何流程，直接返回，不处理
            return;
        }

        if (apiParam == null) {
            // A missing param is reported as ERROR_2001 with an empty message.
            wopcAuthContext.onError("", WopcError.ERROR_2001);
            return;
        }

        // 1. 没有登录直接去登录
        if (!MarketingLogin.getInstance().isLogin()) {// 登录情况
            // Cookies are parsed before the login starts so the listener can restore the H5
            // session into the WebView once the login finishes.
            Map<String, String> cookies = WopcSessionUtil.parseCookies(apiParam.url);
            // On LOGIN_SUCCESS the listener calls authorizeUser again, which then takes the
            // logged-in branch. Failure or cancel reports ERROR_2002.
            MarketingLogin.getInstance().login(new UserDoAuthLoginListener(cookies, apiParam, wopcAuthContext), true);// wopcAuthContext中已经维护主上下文
        }
        // 2. 已经登录
        else {
            // 2.1 isAutoRefresh=false，且appKey已经授权过，直接返回，未授权的去走授权流程
            if (!apiParam.refresh && isAuthorized(apiParam.appKey)) {
                // Reached only when refresh is false and a non-empty, unexpired token is cached
                // for this user and appKey. refresh=true fetches auth info and asks again even
                // when a valid token exists.
                wopcAuthContext.onAuthorized();
            }
            // 2.2 【强制刷新】或【appKey未授权】继续执行授权流程
            else {
                // 2.2.1 拉取授权信息，获取授权页面提示文案
                fetchAuthInfo(apiParam.appKey, apiParam.host, apiParam.url, wopcAuthContext.getContext(),
                        new UserAuthCallBack(apiParam.appKey, wopcAuthContext));
            }
        }
    }

    /**
     * API鉴权
     * 
     * @param apiParam
     *            请求参数
     * @param wopcAuthContext
     *            上下文
     */
    void authorizeApi(WopcApiParam apiParam, WopcAuthContext wopcAuthContext) {
        if (wopcAuthContext == null) {// context为空则不走任何流程，直接返回，不处理
            return;
        }

        if (apiParam == null) {
            // Same ERROR_2001 rule as authorizeUser for a missing param.
            wopcAuthContext.onError("", WopcError.ERROR_2001);
            return;
        }
        // 判断此api是否需要授权（如果此api不需要授权则不走后面的逻辑）
        if (!WopcAuthApiManager.getInstance().needsAuth(apiParam.getApiKey())) {
            // Names on WopcAuthApiManager's exempt list pass at once, with no login, list lookup
            // or dialog.
            wopcAuthContext.onAuthorized();
            return;
        }
        // 需要授权的api就继续执行
        else {
            // The list cache is keyed by the base param's authKey. A cached but empty list is
            // treated like a missing one and fetched again.
            WopcAppApiList appApis = WopcAuthDataManager.getInstance().getAppApiList(apiParam.baseParam.getAuthKey());
            // 1.1 缓存中有此app的Api列表信息，直接去判断鉴权
            if (appApis != null && appApis.apiList.size() != 0) {
                // The cached list already exists, so the decision is made synchronously on the
                // calling thread.
                checkApiList(apiParam, wopcAuthContext, appApis);
            }
            // 1.2 缓存中没有此app的Api列表信息，现去拉取appapi列表信息
            else {
                // GetApiListTask stores the fetched list under the same authKey and then runs
                // checkApiList from onPostExecute.
                new GetApiListTask(apiParam, wopcAuthContext).execute();
            }
        }
    }

    /**
     * 获取授权页面信息
     * 
     * @param appKey
     *            用途key
     * @param authCode
     *            授权码
     * @param url
     *            H5地址
     * @param callBack
     *            callBack
     */
    private void fetchAuthInfo(String appKey, String authCode, String url, Context context, WopcAuthCallBack callBack) {
        // Chain: the auth-info request, then on success a grant dialog, then on grant a
        // GetAccessToken task whose result reaches callBack. A failed request gives ERROR_3002 and
        // a declined dialog gives ERROR_4002. Callers pass the request's host as authCode, and it
        // travels unchanged through AuthInfoListener and AuthDialogCallback into the token
        // request.
        WopcAppAuthInfoBusinss apiApi = new WopcAppAuthInfoBusinss();
        apiApi.requestAppAuthInfo(appKey, new AuthInfoListener(appKey, authCode, url, context, callBack));
    }

    /**
     * 判断此appKey是否授权信息
     * 
     * @param appKey
     *            业务方key
     * @return 是否已授权
     */
    public boolean isAuthorized(String appKey) {
        // Tokens are looked up per user. For user id 123 and appKey abc the key is 123_abc, so a
        // different logged-in user finds no token.
        WopcAccessToken accessToken = WopcAuthDataManager.getInstance().getAccessToken(buildTokenKey(appKey));
        // A token counts only if it is present, non-empty and not expired. Failing any of these
        // tests returns false.
        if (accessToken == null || TextUtils.isEmpty(accessToken.accessToken) || accessToken.isExpired()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取app中的api列表
     * 
     * @param apiParam
     *            请求参数
     * @param authCallBack
     *            回调接口
     */
    public void getAuthList(WopcGetAuthListApiParam apiParam, final WopcGetAuthListCallBack authCallBack) {
        // Without a callback there is nowhere to deliver the list, so the call does nothing.
        if (authCallBack == null) {
            return;
        }
        if (apiParam == null) {
            authCallBack.onError("", WopcError.ERROR_2001);
            return;
        }

        // The list maps each API name to whether it still needs user authorization.
        WopcAppApiList appApis = WopcAuthDataManager.getInstance().getAppApiList(apiParam.getAuthKey());
        // 1.1 缓存中有此app的Api列表信息，直接回调
        if (appApis != null && appApis.apiList.size() != 0) {
            authCallBack.onSuccess(appApis.apiList);
        }
        // 1.2 缓存中没有此app的Api列表信息，现去拉取appapi列表信息
        else {
            // Unlike GetApiListTask, this path hands the fetched list to the callback without
            // storing it in WopcAuthDataManager. A later call that finds no cached list fetches
            // again.
            WopcApiListBusinss apiApi = new WopcApiListBusinss();
            apiApi.requestApiList(apiParam.appKey, apiParam.host, new IMarketingMtop.MarketingRequestListener() {
                @Override
                public void onSuccess(int apiId, MarketingResponse response) {
                    // A response that does not parse into a list is reported as ERROR_4003 with
                    // the server's message.
                    WopcAppApiList appApis = WopcApiListBusinss.parseApiList(response);
                    if (appApis == null) {
                        authCallBack.onError(response.retMsg, WopcError.ERROR_4003);
                        return;
                    }
                    authCallBack.onSuccess(appApis.apiList);

                }

                @Override
                public void onFailure(int apiId, MarketingResponse response) {
                    // A null response is reported with an empty message instead of retMsg.
                    authCallBack.onError((response == null ? "" : response.retMsg), WopcError.ERROR_4003);
                }
            });
        }
    }

    /**
     * Decides one API against the app's permission map. A Boolean value of true means the API
     * still needs user authorization, and false means the partner granted it in advance.
     */
    private void checkApiList(WopcApiParam apiParam, WopcAuthContext wopcAuthContext, WopcAppApiList appApis) {
        // Any missing argument is ERROR_3001, reported only when there is a context to report to.
        if (apiParam == null || wopcAuthContext == null || appApis == null) {
            if (wopcAuthContext != null) {
                wopcAuthContext.onError("", WopcError.ERROR_3001);
            }
            return;
        }

        String apiKey = apiParam.getApiKey();
        if (appApis.getApiPermission(apiKey) == null) {
            // 如果保存的app的API列表中没有此api，则认为APP没有此API权限，不鉴权，直接返回
            wopcAuthContext.onError("", WopcError.ERROR_4001);
            return;
        }

        // The Boolean is unboxed here only after the null case has returned above. false leads
        // straight to onAuthorized, while true goes through doApiAuth, which may log in and show
        // the grant dialog.
        if (!appApis.getApiPermission(apiKey)) {
            // 1.1 app支持此api，并且合作伙伴在合作时就已经授权此api，直接返回
            wopcAuthContext.onAuthorized();
        } else if (appApis.getApiPermission(apiKey)) {
            // 1.2 开始授权流程
            doApiAuth(apiParam, wopcAuthContext);
        }
    }

    /**
     * 进行API授权
     * 
     * @param apiParam
     *            api参数
     * @param wopcAuthContext
     *            会话上下文
     */
    private void doApiAuth(WopcApiParam apiParam, WopcAuthContext wopcAuthContext) {
        // A null context has nowhere to report to, so the call returns silently.
        if (wopcAuthContext == null) {
            return;
        }

        if (apiParam == null) {
            wopcAuthContext.onError("", WopcError.ERROR_2001);
            return;
        }

        // 1. 没有登录直接去登录
        if (!MarketingLogin.getInstance().isLogin()) {
            // For API checks the page URL comes from baseParam, not from the API param itself.
            Map<String, String> cookies = WopcSessionUtil.parseCookies(apiParam.baseParam.url);
            // ApiDoAuthLoginListener re-runs doApiAuth after a successful login, so the exemption
            // and list checks are not repeated.
            MarketingLogin.getInstance().login(new ApiDoAuthLoginListener(cookies, apiParam, wopcAuthContext), true);// wopcAuthContext中已经维护主上下文
        }
        // 2. 已经登录
        else {
            // Token lookup and the dialog both use the app's key from baseParam.
            String appKey = apiParam.baseParam.appKey;

            // 2.1 已经授权过，直接授权
            if (isAuthorized(appKey)) {
                // This reads the same entry isAuthorized just accepted, so the token is non-null
                // here.
                WopcAccessToken token = WopcAuthDataManager.getInstance().getAccessToken(buildTokenKey(appKey));
                // The access token is written into apiParam.name, so the caller's param carries it
                // by the time onAuthorized fires.
                apiParam.name = token.accessToken;
                wopcAuthContext.onAuthorized();
            }
            // 2.2 未授权过
            else {
                // AipAuthCallBack writes the new token into apiParam.name and the cache before
                // calling onAuthorized.
                fetchAuthInfo(appKey, apiParam.baseParam.host, apiParam.baseParam.url, wopcAuthContext.getContext(),
                        new AipAuthCallBack(apiParam, wopcAuthContext));
            }
        }
    }

    /**
     * 同步H5维护的session到Native
     * 
     * @param url
     *            H5的地址
     * @param cookies
     *            cookie对链表
     */
    private void syncCookies(Map<String, String> cookies, String url) {
        // 1. 把JSESSIONID和CSRF_TOKEN从cookies中取出来
        String jsessionId = "";
        String csrfToken = "";
        // A null or empty map leaves both values empty, so nothing is written to the cookie store.
        if (cookies != null && cookies.size() > 0) {
            // A missing key yields null, which TextUtils.isEmpty also treats as empty, so that
            // cookie is skipped.
            jsessionId = cookies.get("JSESSIONID");
            csrfToken = cookies.get("CSRF_TOKEN");
        }

        // 2. 把JSESSIONID和CSRF_TOKEN同步到内核
        CookieManager cm = CookieManager.getInstance();
        // Acceptance is switched on before the writes so the cookies set for url are kept.
        cm.setAcceptCookie(true);
        if (!TextUtils.isEmpty(jsessionId)) {
            cm.setCookie(url, "JSESSIONID=" + jsessionId);
        }
        if (!TextUtils.isEmpty(csrfToken)) {
            cm.setCookie(url, "CSRF_TOKEN=" + csrfToken);
        }
        // Asks CookieSyncManager to sync the cookie store after both writes.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 组建token的key值
     * 
     * @param appKey
     *            业务方key
     * @return token的key
     */
    private String buildTokenKey(String appKey) {
        // userId, an underscore, then appKey. The key uses whichever user is logged in when it is
        // built.
        return MarketingLogin.getInstance().getUserId() + "_" + appKey;
    }

    /**
     * 用户段登陆结果监听
     * 
     * 
     */
    class UserDoAuthLoginListener implements IMarketingLogin.MarketingLoginListener {
        /**
         * Parsed from the page URL before the login started, and written back by syncCookies
         * afterwards.
         */
        Map<String, String> cookies;
        WopcAuthApiParam apiParam;
        WopcAuthContext context;

        public UserDoAuthLoginListener(Map<String, String> cookies, WopcAuthApiParam apiParam, WopcAuthContext context) {
            this.cookies = cookies;
            this.apiParam = apiParam;
            this.context = context;
        }

        @Override
        public void onLoginResult(IMarketingLogin.MarketingLoginState state) {
            // With no context there is nowhere to report, so the result is dropped.
            if (context == null) {
                return;
            }
            if (apiParam == null) {
                context.onError("", WopcError.ERROR_2001);
                return;
            }

            // Cookies are synced before the state is checked, so even a failed or cancelled login
            // pushes the parsed session into the cookie store.
            syncCookies(cookies, apiParam.url);

            switch (state) {
            case LOGIN_SUCCESS:
                // If the newly logged-in user already holds a valid token, the page session is
                // synced for its url and host before the flow re-runs.
                if (isAuthorized(apiParam.appKey)) {
                    WopcSessionUtil.syncSession(apiParam.url, apiParam.host, null);
                }
                // Recursion is bounded: the user is now logged in, so authorizeUser takes the
                // logged-in branch.
                authorizeUser(apiParam, context);
                break;

            case LOGIN_FAILED:
            case LOGIN_CANCEL:
                // Both failure and cancellation map to ERROR_2002.
                context.onError("", WopcError.ERROR_2002);
                break;
            default:
                // Any other login state is reported as ERROR_6005.
                context.onError("", WopcError.ERROR_6005);
                break;
            }
        }

    }

    /**
     * api登陆结果监听
     * 
     * 
     */
    class ApiDoAuthLoginListener implements IMarketingLogin.MarketingLoginListener {
        Map<String, String> cookies;
        WopcApiParam apiParam;
        WopcAuthContext context;

        public ApiDoAuthLoginListener(Map<String, String> cookies, WopcApiParam apiParam, WopcAuthContext context) {
            this.cookies = cookies;
            this.apiParam = apiParam;
            this.context = context;
        }

        @Override
        public void onLoginResult(IMarketingLogin.MarketingLoginState marketingLoginState) {
            if (context == null) {
                return;
            }
            // baseParam is checked too, because every later step reads the url, host and appKey
            // from it.
            if (apiParam == null || apiParam.baseParam == null) {
                context.onError("", WopcError.ERROR_2001);
                return;
            }

            // Same order as the user-level listener: cookies are synced first, regardless of the
            // outcome.
            syncCookies(cookies, apiParam.baseParam.url);

            switch (marketingLoginState) {
            case LOGIN_SUCCESS:
                if (isAuthorized(apiParam.baseParam.appKey)) {
                    WopcSessionUtil.syncSession(apiParam.baseParam.url, apiParam.baseParam.host, null);
                }
                // doApiAuth is re-run rather than authorizeApi, so the exemption and
                // permission-list checks are not repeated.
                doApiAuth(apiParam, context);
                break;

            case LOGIN_FAILED:
            case LOGIN_CANCEL:
                context.onError("", WopcError.ERROR_2002);
                break;
            default:
                // Unrecognized login states give ERROR_6005, as in the user-level listener.
                context.onError("", WopcError.ERROR_6005);
                break;
            }
        }
    }

    /**
     * 用户段授权登陆结果监听
     * 
     * 
     */
    class UserAuthCallBack implements WopcAuthCallBack {
        private String appKey;
        private WopcAuthContext context;

        public UserAuthCallBack(String appKey, WopcAuthContext context) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public void onError(String message, WopcError errorCode) {
            // Errors from the info request, the dialog or the token task pass straight to the
            // context.
            context.onError(message, errorCode);
        }

        @Override
        public void onSuccess(WopcAccessToken accessToken) {
            // The key is built at success time, so it uses the user logged in when the token
            // arrives.
            String tokenKey = buildTokenKey(appKey);
            // 先移除旧token，再把新token放到WopcAuthDataManager中
            WopcAuthDataManager.getInstance().removeAccessToken(tokenKey);
            // Removing first and then putting means a refresh replaces any earlier token for this
            // user and appKey.
            WopcAuthDataManager.getInstance().putAccessToken(tokenKey, accessToken);
            context.onAuthorized();
        }
    }

    /**
     * api授权登陆结果监听
     * 
     * 
     */
    class AipAuthCallBack implements WopcAuthCallBack {
        private WopcApiParam apiParam;
        private WopcAuthContext context;

        public AipAuthCallBack(WopcApiParam apiParam, WopcAuthContext context) {
            this.apiParam = apiParam;
            this.context = context;
        }

        @Override
        public void onError(String message, WopcError errorCode) {
            // Errors pass through unchanged to the context.
            context.onError(message, errorCode);
        }

        @Override
        public void onSuccess(WopcAccessToken accessToken) {
            if (context == null) {
                return;
            }
            if (apiParam == null) {
                context.onError("", WopcError.ERROR_2001);
                return;
            }
            // The token is copied into apiParam.name to match the cached path in doApiAuth, then
            // stored for the user and app.
            apiParam.name = accessToken.accessToken;
            // This put does not remove an old entry first, unlike UserAuthCallBack.
            WopcAuthDataManager.getInstance().putAccessToken(buildTokenKey(apiParam.baseParam.appKey), accessToken);
            context.onAuthorized();
        }
    }

    /**
     * 获取授权页面信息监听器
     * 
     * 
     */
    class AuthInfoListener implements IMarketingMtop.MarketingRequestListener {
        private String appKey;
        private String authCode;
        private String url;
        Context context;
        WopcAuthCallBack callBack;

        public AuthInfoListener(String appKey, String authCode, String url, Context context, WopcAuthCallBack callBack) {
            this.appKey = appKey;
            this.authCode = authCode;
            this.url = url;
            this.context = context;
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(int apiId, MarketingResponse response) {
            // The parsed auth info supplies the dialog's content. AuthDialogCallback continues the
            // flow on grant or cancel.
            WopcAdapterManager.getInstance().getDialogAdapter().showAuthDialog(context,
                    WopcAppAuthInfoBusinss.parseAuthInfo(response), new AuthDialogCallback(appKey, authCode, url, callBack));
        }

        @Override
        public void onFailure(int apiId, MarketingResponse response) {
            // A failed info request is ERROR_3002, carrying the server message when a response
            // exists.
            callBack.onError((response == null ? "" : response.retMsg), WopcError.ERROR_3002);
        }
    }

    /**
     * 授权弹窗回调
     * 
     * 
     */
    class AuthDialogCallback implements WopcDialogCallback {
        private String appKey;
        private String authCode;
        private String url;
        WopcAuthCallBack callBack;

        public AuthDialogCallback(String appKey, String authCode, String url, WopcAuthCallBack callBack) {
            this.appKey = appKey;
            this.authCode = authCode;
            this.url = url;
            this.callBack = callBack;
        }

        @Override
        public void onGrant() {
            // 此处执行换accessToken的操作
            new GetAccessToken(appKey, authCode, url, callBack).execute();
        }

        @Override
        public void onCancel2() {
            // Declining the user-level grant dialog is ERROR_4002, reported through
            // callBack.onError.
            callBack.onError("", WopcError.ERROR_4002);
        }
    }

    /**
     * 获取accessToken的task
     * 
     * 
     */
    class GetAccessToken extends AsyncTask<Void, Void, MarketingResponse> {

        private String appKey;
        private String authCode;
        private String url;
        private WopcAuthCallBack callBack;

        public GetAccessToken(String appKey, String authCode, String url, WopcAuthCallBack callBack) {
            this.appKey = appKey;
            this.authCode = authCode;
            this.url = url;
            this.callBack = callBack;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MarketingResponse doInBackground(Void... params) {
            // 在doInBackground 执行获取token
            WopcAccessTokenBusinss accessTokenApi = new WopcAccessTokenBusinss();
            // Cookies are re-read from the page URL on the background thread and sent with the
            // token request.
            Map<String, String> cookies = WopcSessionUtil.parseCookies(url);
            String jsessionId = "";
            String csrfToken = "";
            // Missing cookies are sent as empty strings.
            if (cookies != null && cookies.size() > 0) {
                jsessionId = cookies.get("JSESSIONID");
                csrfToken = cookies.get("CSRF_TOKEN");
            }
            // requestAccessToken returns the response directly, which is why it runs in
            // doInBackground rather than on the main thread.
            return accessTokenApi.requestAccessToken(appKey, authCode, jsessionId, csrfToken);
        }

        @Override
        protected void onPostExecute(MarketingResponse response) {
            // onPostExecute runs on the main thread. A null response and a non-SUCCESS retCode
            // both become ERROR_3002.
            if (response == null) {
                callBack.onError("", WopcError.ERROR_3002);
                return;
            }
            if (!response.retCode.equals("SUCCESS")) {
                callBack.onError(response.retMsg, WopcError.ERROR_3002);
                return;
            }

            // The parsed token goes to the callback, which stores it and reports authorization.
            WopcAccessToken accessToken = WopcAccessTokenBusinss.parseAccessToken(response);
            callBack.onSuccess(accessToken);
        }
    }

    /**
     * 获取apilist任务
     * 
     * 
     */
    class GetApiListTask extends AsyncTask<Void, Void, MarketingResponse> {

        private WopcApiParam apiParam;
        private WopcAuthContext context;

        public GetApiListTask(WopcApiParam apiParam, WopcAuthContext context) {
            this.apiParam = apiParam;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MarketingResponse doInBackground(Void... params) {
            if (context == null) {
                return null;
            }
            if (apiParam == null) {
                context.onError("", WopcError.ERROR_2001);
                return null;
            }
            // 在doInBackground 拉去api列表
            WopcApiListBusinss apiListApi = new WopcApiListBusinss();
            // The synchronous request is used because this already runs off the main thread.
            return apiListApi.requestApiListSync(apiParam.baseParam.appKey, apiParam.baseParam.host);
        }

        @Override
        protected void onPostExecute(MarketingResponse response) {
            // 拿到api列表后判断权限
            if (response == null) {
                context.onError("", WopcError.ERROR_3002);
                return;
            }
            if (!response.retCode.equals("SUCCESS")) {
                context.onError(response.retMsg, WopcError.ERROR_3002);
                return;
            }

            // A SUCCESS response whose list cannot be parsed is ERROR_4003.
            WopcAppApiList appApis = WopcApiListBusinss.parseApiList(response);
            if (appApis == null) {
                context.onError(response.retMsg, WopcError.ERROR_4003);
                return;
            }
            // Caching before the check lets later authorizeApi calls for the same authKey skip the
            // fetch.
            WopcAuthDataManager.getInstance().putAppApiList(apiParam.baseParam.getAuthKey(), appApis);
            // The check then runs on the main thread with the freshly fetched list.
            checkApiList(apiParam, context, appApis);
        }
    }
}
