/*
 * Web view client for WebActivity that keeps the activity's refresh layout, error view and loading
 * dialog in step with page loads, and decides where each navigation goes. A load error shows the
 * error view and sets the activity's error flag. That flag stops onPageFinished from switching
 * back to the content until ReloadClickListener clears it. Navigation is first offered to the
 * WindVane base client, then non-http(s) URLs are handed to other apps, and finally the user is
 * asked before leaving when the activity is marked jump-out. Page start and finish are reported to
 * PerformanceMonitor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.taobao.windvane.webview.WVWebViewClient;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.taobao.cun.bundle.framework.extension.WebActivity;

public class WebClient extends WVWebViewClient {
    final WebActivity activity;

    public WebClient(WebActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Stops the swipe indicator that RefreshListener left spinning, once the reload actually
        // begins.
        if (WebActivity.getRefreshLayout(this.activity) != null) {
            WebActivity.getRefreshLayout(this.activity).setRefreshing(false);
        }

        PerformanceMonitor.markPageStart(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!WebActivity.hasLoadError(this.activity)) {
            // The error flag is read now, not when the runnable runs 100 ms later on the web
            // view's handler.
            this.activity.webView.postDelayed(new ShowContentRunnable(this), 100L);
        }

        if (WebActivity.getLoadingDialog(activity) != null && !activity.isFinishing()) {
            WebActivity.getLoadingDialog(activity).dismiss();
        }

        PerformanceMonitor.commitH5Response(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Showing the error view and hiding the content is the reverse of what ShowContentRunnable
        // does.
        WebActivity.getErrorView(this.activity).setVisibility(View.VISIBLE);
        WebActivity.getRefreshLayout(this.activity).setVisibility(View.GONE);
        WebActivity.setLoadError(this.activity, true);

        if (WebActivity.getLoadingDialog(this.activity) != null) {
            WebActivity.getLoadingDialog(this.activity).dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // 判断是否需要结束
        if (super.shouldOverrideUrlLoading(view, url)) {
            // When the base client consumes the URL, the activity is closed as well.
            activity.finish();
            return true;
        } else {
            // 非http/https开头的链接，交给能处理它的应用打开
            if (!(StringUtils2.indexOf(url, "http://") == 0) && !(StringUtils2.indexOf(url, "https://") == 0)) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // BROWSABLE limits matches to activities that accept links. Component and selector
                // are cleared so that only the data URI decides the target.
                intent.setComponent(null);
                intent.setSelector(null);
                // If no app resolves the intent, the URL goes on to the jump-out check and may end
                // up loaded by the web view.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    Log.d("WVWebView", "check activity return true, url=" + url + ", jumpOut="
                            + WebActivity.isJumpOut(activity));
                    activity.startActivity(intent);
                    return true;
                }
            }

            // For a jump-out activity, every remaining URL, http(s) included, is held back while
            // the user is asked. Only the last button gets a listener, and that listener opens the
            // URL outside the app.
            if (WebActivity.isJumpOut(activity)) {
                // 弹框确认是否跳出到外部打开
                DialogHelper.showThreeButtonDialog(this.activity,
                        this.activity.getString(R.string.out_link_title),
                        this.activity.getString(R.string.out_link_content),
                        this.activity.getString(R.string.out_link_left), null, null, null,
                        this.activity.getString(R.string.out_link_right),
                        new OpenExternalClickListener2(this, url));
                return true;
            }
        }

        // Returning false lets the web view load the URL itself.
        return false;
    }
}
