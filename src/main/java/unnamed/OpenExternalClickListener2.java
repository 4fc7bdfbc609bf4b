/*
 * Click handler that passes the stored URL to the system as an ACTION_VIEW intent, started from
 * the web client's activity. If the start fails, the failure is logged instead of crashing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 *
 * A click listener that opens the url outside the web view
 */
class OpenExternalClickListener2 implements View.OnClickListener {
    final WebClient client;
    final String url;

    OpenExternalClickListener2(WebClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // 跳转浏览器
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            this.client.activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils2.errorWithThrowable("webview", "跳转失败", e);
        }
    }
}
