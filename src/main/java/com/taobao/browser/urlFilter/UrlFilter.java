package com.taobao.browser.urlFilter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sees the urls a web view navigates to and the page events of its client (400 page started,
 * 401 page finished with the url, 402 error with its code), which it hands to the screen's handler.
 */
public class UrlFilter {

    /** Takes a url over; true when the web view shall not load it. */
    public interface URLFilterinterface {
        boolean accept(Context context, String url);
    }

    protected final Context context;
    protected final Handler handler;
    private final List<URLFilterinterface> filters = new CopyOnWriteArrayList<URLFilterinterface>();

    public UrlFilter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addUrlFilter(URLFilterinterface filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
    }

    public void removeUrlFilter(URLFilterinterface filter) {
        filters.remove(filter);
    }

    /** Asks the added filters in order; true when one of them took the url. */
    public boolean filtrate(String url) {
        for (URLFilterinterface filter : filters) {
            if (filter.accept(context, url)) {
                return true;
            }
        }
        return false;
    }

    /** Passes a page event on to the screen. */
    public void handleMessage(Message msg) {
        if (handler != null && msg != null) {
            handler.sendMessage(msg);
        }
    }
}
