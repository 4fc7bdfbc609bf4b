/*
 * Hosts a WindVane web view whose intent extras supply the page URL, an optional fixed title, a
 * jump_out flag and a pull_refresh switch. onCreate reads the extras, binds the error view's
 * reload button, loads the page behind a progress dialog, sets up the refresh layout and marks the
 * page for UT analytics. The listeners and clients built here receive this activity and can reach
 * its private dialog, error and refresh state through the static accessors. Back presses step
 * through web history before closing.
 */
package com.taobao.cun.bundle.framework.extension;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.ErrorView;
import com.taobao.cun.config.AppConfig;
import com.taobao.cun.ui.refreshlayout.SwipeRefreshLayout;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageStatus;

import unnamed.R;
import unnamed.DialogHelper;
import unnamed.ReloadClickListener;
import unnamed.WebClient;
import unnamed.RefreshListener;
import unnamed.StringUtils2;
import unnamed.TitleChromeClient;

/**
 * 显示一个WebView
 */
public class WebActivity extends BaseActivity {
    /**
     * Only the exact extra value "true" sets this; "TRUE" or "1" leave it false.
     */
    private boolean jumpOut = false;
    private Dialog loadingDialog;
    private String title;
    public WVWebView webView;
    private SwipeRefreshLayout refreshLayout;
    private ErrorView errorView;
    /**
     * Changed only through setLoadError; this class itself never writes it.
     */
    private boolean loadError = false;

    // Accessors used by the page's listeners and web view client
    public static Dialog setLoadingDialog(WebActivity activity, Dialog loadingDialog) {
        activity.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static SwipeRefreshLayout getRefreshLayout(WebActivity activity) {
        return activity.refreshLayout;
    }

    public static boolean setLoadError(WebActivity activity, boolean loadError) {
        activity.loadError = loadError;
        return loadError;
    }

    public static boolean hasLoadError(WebActivity activity) {
        return activity.loadError;
    }

    public static ErrorView getErrorView(WebActivity activity) {
        return activity.errorView;
    }

    public static Dialog getLoadingDialog(WebActivity activity) {
        return activity.loadingDialog;
    }

    public static boolean isJumpOut(WebActivity activity) {
        return activity.jumpOut;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        // Without an intent nothing else is set up and webView stays null, which onBackPressed
        // checks.
        if (intent == null) {
            return;
        }
        initTitle(intent.getStringExtra("title"));
        jumpOut = "true".equals(intent.getStringExtra("jump_out"));
        // Runs before initWebView, so errorView is already assigned when the web view client is
        // built.
        updateTracker();

        initWebView();
        initRefreshLayout();
        UTAnalytics.getInstance().getDefaultTracker().updatePageStatus(this, UTPageStatus.UT_H5_IN_WebView);
    }

    /**
     * Finds the error layout and binds its button to a ReloadClickListener built on this activity.
     */
    private void updateTracker() {
        errorView = (ErrorView) findViewById(R.id.error_layout);
        errorView.getButton().setOnClickListener(new ReloadClickListener(this));
    }

    public void setBackClickListener(View.OnClickListener listener) {
        if (listener != null) {
            findViewById(R.id.back).setOnClickListener(listener);
        }
    }

    public void showTitle(String text) {
        if (StringUtils2.isNotEmpty(text)) {
            ((TextView)findViewById(R.id.title)).setText(text);
        }
    }

    /**
     * The text only decides whether the button appears; the button gets the add drawable as
     * background and no label.
     */
    public void showNextButton(String text) {
        if (StringUtils2.isNotEmpty(text)) {
            View view = findViewById(R.id.next);
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.button_add);
        }
    }
    public void setNextText(String text) {
        if (StringUtils2.isNotEmpty(text)) {
            View view = findViewById(R.id.next);
            view.setVisibility(View.VISIBLE);
            ((TextView)view).setText(text);
        }
    }

    public void setNextClickListener(View.OnClickListener listener) {
        if (listener != null) {
            findViewById(R.id.next).setOnClickListener(listener);
        }
    }

    private void initWebView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String url = bundle.getString("url");
        if (StringUtils2.isNotEmpty(url) && url.startsWith("//")) {
            url = "http:" + url;
        }
        webView = (WVWebView) findViewById(R.id.webView);
        webView.loadUrl(url);
        // The progress dialog opens after the load has started and is kept so collaborators can
        // reach it through getLoadingDialog.
        loadingDialog = DialogHelper.showProgressDialog(this, "", getString(R.string.dlg_loading), null);
        webView.closeLongPressSaveImage();
        webView.getWvUIModel().enableShowLoading();
        // setWebContentsDebuggingEnabled exists only from API 19, hence the KITKAT check; it is
        // static and affects every WebView in the process.
        if (AppConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setWebViewClient(new WebClient(this, this));
        webView.setWebChromeClient(new TitleChromeClient(this));
    }

    private void initRefreshLayout() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshlayout);
        // Pull-to-refresh is on by default when the intent lacks the pull_refresh extra.
        if (getIntent().getBooleanExtra("pull_refresh", true)) {
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            refreshLayout.setRefreshViewOffset(0);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /** The title the opener gave; the page's own title shows only when there is none. */
    public static String getPresetTitle(WebActivity activity) {
        return activity.title;
    }

    /**
     * Stores the title even when null or empty; only non-empty text reaches the title view.
     */
    private void initTitle(String title) {
        this.title = title;
        if (!StringUtils2.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity only once the web history is exhausted or the web view was never
        // created.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.html5;
    }
}
