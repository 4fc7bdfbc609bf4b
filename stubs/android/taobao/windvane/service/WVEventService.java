// Stand-in for the hybrid web container's (WindVane) event service: listeners, in priority order,
// told of each event until one handles it.
package android.taobao.windvane.service;

import android.taobao.windvane.webview.IWVWebView;

import java.util.ArrayList;
import java.util.List;

public class WVEventService {

    /** Listeners told before the others. */
    public static final int WV_FORWARD_EVENT = -1;
    public static final int WV_EVENT = 0;
    /** Listeners told after the others. */
    public static final int WV_BACKWARD_EVENT = 1;

    private static final WVEventService INSTANCE = new WVEventService();

    private final List<WVEventListener> forward = new ArrayList<WVEventListener>();
    private final List<WVEventListener> normal = new ArrayList<WVEventListener>();
    private final List<WVEventListener> backward = new ArrayList<WVEventListener>();

    public static WVEventService getInstance() {
        return INSTANCE;
    }

    public synchronized void addEventListener(WVEventListener listener) {
        addEventListener(listener, WV_EVENT);
    }

    public synchronized void addEventListener(WVEventListener listener, int order) {
        if (listener == null) {
            return;
        }
        List<WVEventListener> list = order < 0 ? forward : (order > 0 ? backward : normal);
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventListener(WVEventListener listener) {
        forward.remove(listener);
        normal.remove(listener);
        backward.remove(listener);
    }

    /** An event about no page. */
    public WVEventResult onEvent(int id, Object... datas) {
        return dispatch(id, new WVEventContext(), datas);
    }

    /** An event about a page of the given web view. */
    public WVEventResult onEvent(int id, IWVWebView webView, String url, Object... datas) {
        return dispatch(id, new WVEventContext(webView, url), datas);
    }

    private WVEventResult dispatch(int id, WVEventContext context, Object[] datas) {
        List<WVEventListener> all = new ArrayList<WVEventListener>();
        synchronized (this) {
            all.addAll(forward);
            all.addAll(normal);
            all.addAll(backward);
        }
        for (WVEventListener listener : all) {
            WVEventResult result = listener.onEvent(id, context, datas);
            if (result != null && result.isSuccess) {
                return result;
            }
        }
        return new WVEventResult(false);
    }
}
