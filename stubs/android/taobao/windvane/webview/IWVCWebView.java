// Stand-in for the hybrid web container's (WindVane) interface of a web view that a native
// render (wvc) page lays its views over: the members the render engine calls.
package android.taobao.windvane.webview;

import android.view.View;

public interface IWVCWebView {
    /** The view that goes into the layout (the web view itself). */
    View getWebView();

    /** The view that draws the page. */
    View getCoreWebView();

    void setPageCacheCapacity(int capacity);

    /** How far of a scroll of distanceY (from offset oldY) the page takes itself. */
    int canScrollBy(int distanceY, int oldY);

    void scrollByUser(boolean byUser);

    int getContentHeight();
}
