/*
 * Routes URL strings to registered handlers in list order, stops at the first handler that reports
 * it handled the URL, and falls back to SystemBrowserHandler when none does. The list follows
 * priority only after sortHandlers, which addHandler does not call, so callers sort after adding.
 * The registry's monitor guards the list during add, remove, sort and the whole routing pass.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 路由注册
 */
public class RouteRegistry {

    /**
     * 处理列表
     */
    private final List<UrlHandler> handlers;

    private final Comparator<UrlHandler> comparator;

    private final UrlHandler defaultHandler;

    public RouteRegistry() {
        handlers = new ArrayList<UrlHandler>(10);
        comparator = new PriorityComparator();
        defaultHandler = new SystemBrowserHandler();
    }

    /**
     * 添加处理器
     */
    public void addHandler(UrlHandler handler) {
        if (handler == null) {
            return;
        }
        synchronized (this) {
            // Duplicates are detected by equals and ignored.
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    /**
     * 处理器排序
     */
    public synchronized void sortHandlers() {
        Collections.sort(handlers, comparator);
    }

    /**
     * 移除处理器
     */
    public void removeHandler(UrlHandler handler) {
        if (handler == null) {
            return;
        }
        synchronized (this) {
            handlers.remove(handler);
        }
    }

    public void route(final Context context, String urlString) {
        if (urlString != null) {
            try {
                final URI url = new URI(urlString);
                boolean result = false;

                // Handlers run while the lock is held, so an add, remove or sort from another
                // thread waits until routing ends.
                synchronized (this) {
                    for (UrlHandler handler : handlers) {
                        if (handler.route(context, url)) {
                            result = true;
                            break;
                        }
                    }
                }

                if (!result) {
                    defaultHandler.route(context, url);
                }
            } catch (URISyntaxException e) {
                Log.e("RouterManager", "Url format is wrong: " + urlString);
            } catch (Throwable e) {
                Log.e("RouterManager", "route error: " + urlString, e);
            }
        }
    }

    static class PriorityComparator implements Comparator {

        private PriorityComparator() {
        }

        @Override
        public int compare(Object first, Object second) {
            return comparePriority((UrlHandler) first, (UrlHandler) second);
        }

        /**
         * 按照优先级排序
         */
        public int comparePriority(UrlHandler handler1, UrlHandler handler2) {
            // Higher priority sorts first: priorities 5 and 1 give 1 - 5 = -4, which places the
            // priority 5 handler ahead.
            return handler2.getPriority() - handler1.getPriority();
        }
    }

}
