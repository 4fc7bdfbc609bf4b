/*
 * Routes tracking to analytics. Page enter, page leave and property updates go to the UTAnalytics
 * default tracker. Button clicks and custom events go to TBS. setPageName, setPageObject,
 * beginEvent and endEvent have empty bodies.
 */
package com.taobao.android.detail.provider;

import android.app.Activity;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TBTrackProvider implements ITrackAdapter {
    @Override
    public void setPageName(String pageName) {
    }

    @Override
    public void onPageEnter(Activity activity, String pageName, String pageProperties, String pageSpm) {
        // A page is reported only when both its name and its properties are non-empty, though only
        // the name is sent to the tracker.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageProperties)) {
            UTAnalytics.getInstance().getDefaultTracker().pageAppear(activity, pageName);
        }
    }

    @Override
    public void onPageLeave(Activity activity, String pageName, String newProperties) {
        // Only a non-empty page name gates the call; the tracker is told just the activity.
        if (!TextUtils.isEmpty(pageName)) {
            UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(activity);
        }
    }

    @Override
    public void updatePageProperties(Activity activity, String pageName, Properties newProperties) {
        dex2jar2.record(dex2jar2.check() ? 1 : 0);
        if (newProperties != null) {
            // Copies the Properties into a String map; keys go through toString, and getProperty
            // gives null for any value that is not a String.
            Map<String, String> pps = new HashMap<>();
            for (Object next : newProperties.keySet()) {
                String key = next.toString();
                String value = newProperties.getProperty(key);
                pps.put(key, value);
            }
            // With a null activity the map is built but nothing is sent.
            if (activity != null) {
                UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, pps);
            }
        }
    }

    @Override
    public void ctrlClicked(String pageName, TrackType action, String controlName, String... args) {
        dex2jar2.record(dex2jar2.check() ? 1 : 0);
        CT ctrlCT = null;
        // Only TrackType.BUTTON maps to a CT; every other type leaves ctrlCT null, and the click
        // is dropped.
        switch (action) {
            case BUTTON:
                ctrlCT = CT.Button;
                break;
        }
        if (ctrlCT != null) {
            // An empty page name uses the page-less TBS call; otherwise the click is tied to
            // pageName.
            if (TextUtils.isEmpty(pageName)) {
                TBS.Adv.ctrlClicked(ctrlCT, controlName, args);
            } else {
                TBS.Adv.ctrlClickedOnPage(pageName, ctrlCT, controlName, args);
            }
        }
    }

    @Override
    public void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        // The same split as in ctrlClicked: without a page name, the event is committed with no
        // page.
        if (TextUtils.isEmpty(pageName)) {
            TBS.Ext.commitEvent(eventId, arg1, arg2, arg3, args);
        } else {
            TBS.Ext.commitEvent(pageName, eventId, arg1, arg2, arg3, args);
        }
    }

    @Override
    public void setPageObject(String pageName, Object page) {
    }

    @Override
    public void beginEvent(String pageName, String... args) {
    }

    @Override
    public void endEvent(String pageName, String... args) {
    }
}
