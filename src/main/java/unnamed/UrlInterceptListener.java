/*
 * Checks each navigated URL against the "url" entries of a JSON array. On the first match it sends
 * a DataMessage through ChatBundle, with the entry as title, the navigated URL, and enabled set to
 * false, and reports the URL as overridden.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.taobao.browser.BrowserActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlInterceptListener implements WebViewSdk.UrlFilter {
	final BrowserActivity activity;
	final JSONArray urls;
	
	public UrlInterceptListener(BrowserActivity activity,JSONArray urls){
		this.activity=activity;
		this.urls=urls;
	}

    @Override
    public boolean shouldOverrideUrl(Context context, String url) {
        boolean result = false;
        Uri uri = UriUtils.parseUri(url);
        // An unparseable URL, non-object entries, or no match all give false. An entry without
        // "url" yields an empty string from optString. The break means only the first matching
        // entry sends a message.
        if (uri != null) {
            for (int i = 0; i < urls.length(); i++) {
                JSONObject obj = urls.optJSONObject(i);
                if (obj != null) {
                    String urlStr = obj.optString("url");
                    Uri uri1 = UriUtils.parseUri(urlStr);
                    if (BrowserActivity.isSameUrl(activity, uri, uri1)) {
                        result = true;
                        DataMessage dataMsg = new DataMessage();
                        dataMsg.title = urlStr;
                        dataMsg.url = url;
                        dataMsg.enabled = false;
                        ChatBundle.getInstance().send(dataMsg);
                        break;
                    }
                }
            }
        }
        return result;
    }

}
