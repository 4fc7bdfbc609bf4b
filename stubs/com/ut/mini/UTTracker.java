/*
 * Stand-in for the user-track analytics SDK's tracker: page appear/leave, page properties and
 * events are written to android.util.Log under the tag "UT"; nothing is sent anywhere. Properties
 * given for the next page are logged with that page's appearance.
 */
package com.ut.mini;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UTTracker {
    private static final String TAG = "UT";

    private Map<String, String> nextPageProperties;

    private static String name(Object page) {
        return page == null ? null : page.getClass().getName();
    }

    public synchronized void pageAppear(Object page) {
        pageAppear(page, null);
    }

    public synchronized void pageAppear(Object page, String pageName) {
        Log.i(TAG, "page appear " + name(page) + " " + pageName
                + (nextPageProperties == null ? "" : " " + nextPageProperties));
        nextPageProperties = null;
    }

    public void pageAppearDonotSkip(Object page) {
        pageAppear(page, null);
    }

    public void pageDisAppear(Object page) {
        Log.i(TAG, "page disappear " + name(page));
    }

    public void skipPage(Object page) {
        Log.i(TAG, "page skipped " + name(page));
    }

    public void updatePageName(Object page, String pageName) {
        Log.i(TAG, "page name " + name(page) + " " + pageName);
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
        Log.i(TAG, "page properties " + name(page) + " " + properties);
    }

    public synchronized void updateNextPageProperties(Map<String, String> properties) {
        nextPageProperties = properties == null ? null : new HashMap<>(properties);
    }

    public void updatePageStatus(Object page, UTPageStatus status) {
        Log.i(TAG, "page status " + name(page) + " " + status);
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "event " + hit);
    }
}
