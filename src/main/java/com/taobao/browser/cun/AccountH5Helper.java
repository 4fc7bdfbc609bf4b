/*
 * Sends login and logout results back to an H5 page. register subscribes a new helper with
 * BundlePlatform for AccountMessage, and onMessage passes each message to handleAccountMessage.
 * The activity, web view and LoginUrlHelper are held through weak references, so the helper does
 * not keep them alive; once the activity or web view is gone, the next message unregisters the
 * helper. LoginUrlHelper pulls a JavaScript callback name and a redirect target out of the login
 * URL. The handler then calls that callback, navigates to the redirect, or reloads or steps back
 * the web view, and unregisters itself after statuses 0 to 3.
 */
package com.taobao.browser.cun;

import android.app.Activity;
import android.net.Uri;
import android.taobao.util.MyUrlEncoder;
import android.taobao.util.TaoLog;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

import java.lang.ref.WeakReference;

public class AccountH5Helper implements MessageReceiver {

    private WeakReference<Activity> activityRef;
    private WeakReference<WVUCWebView> webViewRef;
    private WeakReference<LoginUrlHelper> urlHelperRef;

    @Override
    public void onMessage(Message msg) {
        // The cast relies on register subscribing this receiver under AccountMessage.class; any
        // other Message type would throw ClassCastException here.
        handleAccountMessage((AccountMessage) msg);
    }

    /**
     * Creates a fresh helper on every call and keeps no handle to it, so the helper is removed
     * only by its own unregister calls in handleAccountMessage.
     */
    public static void register(Activity activity, WVUCWebView webView, LoginUrlHelper urlHelper) {
        BundlePlatform.registerReceiver(AccountMessage.class, new AccountH5Helper(activity, webView, urlHelper));
    }

    public AccountH5Helper(Activity activity, WVUCWebView webView, LoginUrlHelper urlHelper) {
        activityRef = new WeakReference<Activity>(activity);
        webViewRef = new WeakReference<WVUCWebView>(webView);
        urlHelperRef = new WeakReference<LoginUrlHelper>(urlHelper);
    }

    public void handleAccountMessage(AccountMessage loginMessage) {
        boolean shouldUnregister = false;

        WVUCWebView webView = webViewRef.get();
        Activity activity = activityRef.get();
        LoginUrlHelper urlHelper = urlHelperRef.get();

        // A collected activity or web view means the page is gone, so the helper unsubscribes
        // without acting; a collected urlHelper is allowed and just means no callback and no
        // redirect.
        if (webView == null || activity == null) {
            BundlePlatform.unregisterReceiver(AccountMessage.class, this);
            return;
        }
        // A null message returns without unregistering, so the helper keeps waiting for a real
        // result.
        if (loginMessage == null) {
            return;
        }
        String callback = "";
        String redirect = "";
        if (urlHelper != null) {
            callback = urlHelper.getLoginCallback();
            redirect = urlHelper.getRedirectUrl("");
        }
        // Only a plain JavaScript identifier path may be used as the callback name
        if (callback != null && !callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            // For example "app.onLogin" passes, while "foo(1)" fails and is cleared, so the
            // redirect or reload path below is used instead.
            callback = "";
        }
        // Reload target: the decoded redirect when it is an http or https URL, otherwise the web
        // view's current URL.
        String locationUrl = redirect;
        String redirectScheme = TextUtils.isEmpty(redirect) ? null : Uri.parse(redirect).getScheme();
        if (!"http".equalsIgnoreCase(redirectScheme) && !"https".equalsIgnoreCase(redirectScheme)) {
            locationUrl = webView.getUrl();
        }
        // 更新WebView的登陆状态
        int status = loginMessage.getStatus();
        // Any exception from the web view or navigation is logged and swallowed; shouldUnregister
        // may already be true by then, so the helper still unregisters.
        try {
            switch (status) {
                // Status 1, logged as login success: call the callback if there is one; otherwise
                // try an http redirect through the Nav chain and finish the activity when that
                // returns true; otherwise reload locationUrl.
                case 1:
                    shouldUnregister = true;
                    TaoLog.Logd("LoginBroadcastReceiver", "handle msg: NOTIFY_LOGIN_SUCCESS");
                    if (webView != null) {
                        if (!TextUtils.isEmpty(callback)) {
                            webView.evaluateJavascript(String.format("javascript:window.%s('TBLOGIN:SUCCESS');", callback));
                        } else if (!TextUtils.isEmpty(redirect) && redirect.startsWith("http")
                            && Nav.a(activity).b().b(redirect)) {
                            activity.finish();
                        } else {
                            webView.loadUrl(locationUrl);
                        }
                    }
                    break;
                // Statuses 0 and 2, logged as failure or cancel, pass TBLOGIN:CANCEL to the
                // callback or, without one, step the web view back.
                case 0:
                case 2:
                    shouldUnregister = true;
                    TaoLog.Logd("LoginBroadcastReceiver", "handle msg: NOTIFY_LOGIN_FAILED / NOTIFY_LOGIN_CANCEL");
                    if (webView != null) {
                        if (!TextUtils.isEmpty(callback)) {
                            webView.evaluateJavascript(String.format("javascript:window.%s('TBLOGIN:CANCEL');", callback));
                        } else {
                            webView.back();
                        }
                    }
                    break;
                // Status 3, logged as logout, makes the same choice as status 1 but passes
                // TBLOGOUT:SUCCESS to the callback.
                case 3:
                    shouldUnregister = true;
                    TaoLog.Logd("LoginBroadcastReceiver", "handle msg: NOTIFY_LOGOUT");
                    if (webView != null) {
                        if (!TextUtils.isEmpty(callback)) {
                            webView.evaluateJavascript(String.format("window.%s('TBLOGOUT:SUCCESS');", callback));
                        } else if (!TextUtils.isEmpty(redirect) && redirect.startsWith("http")
                            && Nav.a(activity).b().b(redirect)) {
                            activity.finish();
                        } else {
                            webView.loadUrl(locationUrl);
                        }
                    }
                    break;
                // Other statuses leave shouldUnregister false, so the helper stays subscribed for
                // a later result.
                default:
                    break;
            }
        } catch (Exception e) {
            TaoLog.Loge("LoginBroadcastReceiver", "Exception when processing login message: "
                + e.getMessage());
        }

        if (shouldUnregister) {
            BundlePlatform.unregisterReceiver(AccountMessage.class, this);
        }
    }

    /**
     * Reads callback and redirect values from loginUrl, which must be set before a message
     * arrives; while loginUrl is null, getLoginCallback returns null and getRedirectUrl returns
     * "".
     */
    public static class LoginUrlHelper{

        public String loginUrl;

        /**
         * Returns the offset just past the first key found, checking keys in array order rather
         * than by position, and indexOf is case-sensitive. For "a?redirect_url=y&redirectURL=x" it
         * returns the start of x, because redirectURL is checked before redirect_url.
         */
        public int findRedirectParamIndex(String url) {
            if (url == null || url.length() <= 0) {
                return -1;
            }
            String[] keys = {
                "TPL_redirect_url=",
                "tpl_redirect_url=",
                "redirectURL=",
                "redirect_url=",
            };
            int N = keys.length;
            for (int i = 0; i < N; i++) {
                int index = url.indexOf(keys[i]);
                if (index != -1) {
                    return index + keys[i].length();
                }
            }
            return -1;
        }


        /**
         * Prefers wvLoginCallback and falls back to wvlogoutcallback when the first is absent or
         * empty; returns null when neither parameter is present.
         */
        public String getLoginCallback() {
            String callback = null;
            if (loginUrl != null) {
                Uri uri = Uri.parse(loginUrl);
                if (uri != null) {
                    callback = uri.getQueryParameter("wvLoginCallback");
                    if (TextUtils.isEmpty(callback)) {
                        callback = uri.getQueryParameter("wvlogoutcallback");
                    }
                }
            }
            return callback;
        }

        /**
         * Takes the raw text after the redirect key up to the next '&' and passes it to
         * MyUrlEncoder.decode; for example "...?redirect_url=https%3A%2F%2Fa%2Fb&t=1" gives
         * "https%3A%2F%2Fa%2Fb" before decoding.
         */
        public String getRedirectUrl(String locationUrl) {
            String result = "";
            if (loginUrl == null) {
                return result;
            }
            else {
                int idx = findRedirectParamIndex(loginUrl);
                // At least two characters must follow the key. In a 20-character URL whose key
                // ends at index 19, 19 + 1 < 20 fails and "" is returned.
                if (idx != -1 && idx + 1 < loginUrl.length()) {
                    result = loginUrl.substring(idx);
                    int idx2 = result.indexOf("&");
                    if (idx2 != -1) {
                        result = result.substring(0, idx2);
                    }
                    result = MyUrlEncoder.decode(result, "UTF-8");
                }
            }
            return result;
        }
    }
}
