/*
 * Checks signatures of web resources loaded from three fixed URL prefixes. On a resource-load
 * event it fetches the URL again on the WindVane thread pool and hashes the body. SecurityService
 * then verifies the hash against the x-filesign response header, and a failed check is only logged
 * and traced. Nothing here affects the resource load itself, since both methods return null and
 * the check runs after they return.
 */
package com.taobao.browser.filter;

import android.taobao.windvane.connect.HttpConnector;
import android.taobao.windvane.connect.HttpResponse;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.thread.WVThreadPool;
import android.taobao.windvane.util.DigestUtils;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVWebView;
import android.util.Base64;
import android.webkit.WebResourceResponse;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.security.SecurityService;
import com.taobao.cun.bundle.foundation.trace.TraceService;

public class SecurityWebViewClientFilter implements WVEventListener {

    private final String tag = "SecurityWebViewClientFilter";

    @Override
    public WVEventResult onEvent(int type, WVEventContext event, Object... datas) {

        // 1004: 加载资源
        if (type == 1004) {
            checkResourceSignature(event.webView, event.url);
        }

        return null;
    }

    /**
     * 校验资源签名
     */
    public WebResourceResponse checkResourceSignature(IWVWebView webView, final String url) {

        // The URL is lowercased before matching, so the prefixes match in any case; url must not
        // be null.
        if (url.toLowerCase().startsWith("http://h5.m.store.example/s/") //
                || url.toLowerCase().startsWith("http://h5.staging.store.example/s/") //
                || url.toLowerCase().startsWith("http://assets.store.example/")) {

            WVThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {

                    final HttpConnector httpConnector = new HttpConnector();
                    final HttpResponse response = httpConnector.syncConnect(url);

                    // Non-success responses are skipped without logging or tracing.
                    if (response.isSuccess()) {

                        byte[] sourceBody = response.getData();
                        // The signature is the Base64 of the body's SHA-1 digest; trim removes the
                        // line break that Base64.DEFAULT appends.
                        String signature = Base64.encodeToString(DigestUtils.sha1ToByte(sourceBody), Base64.DEFAULT).trim();
                        String signatureFromServer = (String) response.getHeaders().get("x-filesign");

                        boolean isSafety = false;
                        SecurityService securityService = BundlePlatform.getService(SecurityService.class);
                        isSafety = securityService.verify(signatureFromServer, signature, "h5filesign1");

                        if (isSafety) {
                            TaoLog.d(tag, "security check success: " + url);
                        } else {
                            TaoLog.d(tag, "security check fail: " + url);
                            TraceService traceService = BundlePlatform.getService(TraceService.class);
                            // A failed check sends a full event under the Webview category with
                            // this filter's tag and the URL.
                            traceService.sendFullEvent("Webview", tag, url, "15304", "");
                        }

                    }
                }
            });
        }
        return null;
    }

}
