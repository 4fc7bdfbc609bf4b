// Stand-in for the hybrid web container's (WindVane) web view interface: what plugins and
// callbacks need of the web view that holds them.
package android.taobao.windvane.webview;

import android.content.Context;
import android.view.View;

public interface IWVWebView {
    Context getContext();

    String getUrl();

    void loadUrl(String url);

    /** Runs a script in the page. */
    void evaluateJavascript(String script);

    View getView();

    void addJsObject(String name, Object object);

    Object getJsObject(String name);

    /** Sends an event with JSON data to the page. */
    void fireEvent(String event, String data);

    android.os.IBinder getWindowToken();
}
