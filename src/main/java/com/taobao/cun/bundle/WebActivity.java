/*
 * Shows a web page whose URL, title and options come from the launching Intent's extras. onCreate
 * sets the title bar, registers itself as download listener and applies WebView settings through
 * updatePageTracker before loading the URL. Downloads leave the WebView for whichever app handles
 * the link.
 */
package com.taobao.cun.bundle;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.cun.config.AppConfig;

import unnamed.AppEnvironment;
import unnamed.ResourceIds4;
import unnamed.LogUtils2;

public class WebActivity extends BaseActivity implements DownloadListener {

    public WebView webView;

    private boolean jumpOut = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds4.LayoutIds.web_activity);

        Intent intent = getIntent();
        initTitle(intent);
        webView = (WebView) findViewById(ResourceIds4.ViewIds.web_view);
        webView.setDownloadListener(this);
        // Settings must be in place before loadUrl below, or the first request goes out with the
        // default user agent and JavaScript off.
        updatePageTracker();
        webView.loadUrl(intent.getStringExtra("url"));

        jumpOut = "true".equals(intent.getStringExtra("jump_out"));
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.web;
    }

    /**
     * With no_title set, the whole title bar is hidden; otherwise the title extra is shown, or the
     * app name when that extra is absent.
     */
    private void initTitle(Intent intent) {
        if (intent.getBooleanExtra("no_title", false)) {
            findViewById(ResourceIds4.ViewIds.my_title).setVisibility(View.GONE);
        } else {
            String title = getIntent().getStringExtra("title");
            if (title != null) {
                ((TextView) findViewById(ResourceIds4.ViewIds.title).findViewById(ResourceIds4.ViewIds.title)).setText(title);
            } else {
                ((TextView) findViewById(ResourceIds4.ViewIds.title).findViewById(ResourceIds4.ViewIds.title)).setText(ResourceIds4.StringIds.app_name);
            }
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype,
            long contentLength) {

        // Nothing is downloaded inside the WebView: the URL goes to an external ACTION_VIEW
        // handler, and startActivity throws ActivityNotFoundException if no installed app can open
        // it.
        Uri uri = Uri.parse(url);

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void updatePageTracker() {
        CookieManager.getInstance().setAcceptCookie(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        AppEnvironment env = AppEnvironment.getInstance();
        // Appends name and version to the current agent, e.g. name shop and version 2.1 add
        // AliApp(shop/2.1); since it reads the current string, a second call appends the suffix
        // again.
        settings.setUserAgentString(settings.getUserAgentString() + " AliApp(" + env.getAppName() + "/" + env.getAppVersion() + ")");

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A fixed 100 percent zoom keeps page text from following the system font size.
            settings.setTextZoom(100);
        } else {
            settings.setTextSize(WebSettings.TextSize.NORMAL);
        }

        if (AppConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for chrome inspect
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // On API 11 to 16 the system WebView registers these JavaScript bridge objects itself;
        // removing them keeps page scripts from reaching them, and a failure is only logged so the
        // page still loads.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                LogUtils2.logThrowable(tr);
            }
        }
    }
}
