/*
 * Chrome client that shows the page's title in the activity only when no preset title is set. A
 * title supplied at launch is therefore never replaced by the page title.
 */
package unnamed;

import android.taobao.windvane.webview.WVWebChromeClient;
import android.webkit.WebView;

import com.taobao.cun.bundle.framework.extension.WebActivity;

/**
 *
 * A chrome client subclass used by web activity
 */
public class TitleChromeClient extends WVWebChromeClient {
    final WebActivity activity;

    public TitleChromeClient(WebActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (StringUtils2.isBlank(WebActivity.getPresetTitle(activity))) {
            activity.showTitle(title);
        }
    }
}
