/*
 * Sends detail-page tracking (page enter and leave, clicks, events and page properties) to the
 * track adapter fetched from DetailAdapterManager on every call. pageEnter records currentPage,
 * which the page-less click and event overloads and setPageProperty then use, so those calls
 * belong after the page's pageEnter. setPageProperty and the map overload of updatePageProperties
 * build up per-page Properties, and addPropertyKeys and removePropertyKey decide which keys the
 * map overload accepts. The Activity overload of updatePageProperties merges those kept values
 * with the caller's properties before sending. All state is static and shared across pages.
 */
package com.taobao.android.detail.protocol.utils;

import android.app.Activity;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 详情页埋点工具：把点击、事件和页面进出交给宿主登记的埋点适配器。
 * Everything is dropped while no track adapter is registered. Clicks without a page name go to
 * the page last entered. Property keys kept for a page are sent with every later property update
 * of that page until removed.
 */
public class TrackUtils {

    /** list parameters of the page the detail was opened from, sent with page properties */
    public static Map<String, String> pageParam = new HashMap<String, String>();

    /**
     * Starts as "", so page-less calls made before any pageEnter are filed under the page name "".
     */
    private static String currentPage = "";

    /**
     * Per page name, the kept properties; an entry is created on first write and only single keys
     * are ever removed.
     */
    private static final Map<String, Properties> pageProperties = new HashMap<String, Properties>();

    /**
     * Per page name, the keys the map overload of updatePageProperties may keep; a page with no
     * list here accepts every key.
     */
    private static final Map<String, List<String>> propertyKeys = new HashMap<String, List<String>>();

    /**
     * Looked up on each call rather than cached, so an adapter registered later takes effect at
     * once.
     */
    private static ITrackAdapter adapter() {
        return DetailAdapterManager.getTrackAdapter();
    }

    public static boolean isEnabled() {
        return adapter() != null;
    }

    public static void setListParams(String listParam, String listType, String bdid, String carrier) {
        // Null becomes "", so after the first call the map always holds these four keys; later
        // calls overwrite them.
        pageParam.put("list_param", listParam == null ? "" : listParam);
        pageParam.put("list_type", listType == null ? "" : listType);
        pageParam.put("bdid", bdid == null ? "" : bdid);
        pageParam.put("carrier", carrier == null ? "" : carrier);
    }

    public static void pageEnter(Activity activity, String className, String pageName, String spm) {
        // A null name is stored as "", but the adapter still receives the pageName argument as
        // given.
        currentPage = pageName == null ? "" : pageName;
        ITrackAdapter adapter = adapter();
        if (adapter != null) {
            // The adapter takes the page name before the class name, the reverse of this method's
            // parameters.
            adapter.onPageEnter(activity, pageName, className, spm);
        }
    }

    public static void pageAppear(Activity activity, String className, String pageName, String spm) {
        pageEnter(activity, className, pageName, spm);
    }

    public static void pageLeave(Activity activity, String className, String newProperties) {
        ITrackAdapter adapter = adapter();
        if (adapter != null) {
            // currentPage is left unchanged, so page-less clicks after leaving are still filed
            // under the last entered page.
            adapter.onPageLeave(activity, className, newProperties);
        }
    }

    public static void pageDisappear(Activity activity, String className, String newProperties) {
        pageLeave(activity, className, newProperties);
    }

    public static void trackClick(String pageName, TrackType type, String controlName, String... args) {
        ITrackAdapter adapter = adapter();
        if (adapter != null) {
            adapter.ctrlClicked(pageName, type, controlName, args);
        }
    }

    public static void trackClick(TrackType type, String controlName, String... args) {
        // Each page-less overload down to commitEvent(TrackType, ...) forwards the same way, to
        // this page.
        trackClick(currentPage, type, controlName, args);
    }

    public static void commitClick(TrackType type, String controlName, String... args) {
        trackClick(currentPage, type, controlName, args);
    }

    public static void track(TrackType type, String controlName, String... args) {
        trackClick(currentPage, type, controlName, args);
    }

    public static void trackEvent(TrackType type, String controlName, String... args) {
        trackClick(currentPage, type, controlName, args);
    }

    public static void trackEventWithArgs(TrackType type, String controlName, String... args) {
        trackClick(currentPage, type, controlName, args);
    }

    public static void commitEvent(TrackType type, String controlName, String... args) {
        trackClick(currentPage, type, controlName, args);
    }

    public static void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        ITrackAdapter adapter = adapter();
        if (adapter != null) {
            // The only path that sends a numeric event id.
            adapter.commitEvent(pageName, eventId, arg1, arg2, arg3, args);
        }
    }

    /** Sends the given properties together with those kept for the page. */
    /** An event of the page last entered. */
    public static void commitEvent(int eventId, Object arg1, Object arg2, Object arg3, String... args) {
        commitEvent(currentPage, eventId, arg1, arg2, arg3, args);
    }

    public static void updatePageProperties(Activity activity, String pageName, Properties properties) {
        Properties all = new Properties();
        // Kept values go in first and the caller's second, so the caller wins on the same key:
        // kept {a=1, b=2} plus given {b=3} sends {a=1, b=3}. Kept values are not cleared after
        // sending.
        Properties kept = pageProperties.get(pageName);
        if (kept != null) {
            all.putAll(kept);
        }
        if (properties != null) {
            all.putAll(properties);
        }
        ITrackAdapter adapter = adapter();
        if (adapter != null) {
            adapter.updatePageProperties(activity, pageName, all);
        }
    }

    public static void updateActivityProperties(Activity activity, String pageName, Properties properties) {
        updatePageProperties(activity, pageName, properties);
    }

    /**
     * Keeps the values of the page's kept keys from the map and sends them with the page's
     * properties at its next update.
     */
    public static void updatePageProperties(String pageName, Map<String, String> values) {
        if (pageName == null || values == null) {
            return;
        }
        // A null list means no filter; an existing but empty list, such as one left after
        // removals, lets no key through.
        List<String> keys = propertyKeys.get(pageName);
        Properties properties = pageProperties.get(pageName);
        if (properties == null) {
            properties = new Properties();
            pageProperties.put(pageName, properties);
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // With keys [x] and values {x=1, y=2}, only x=1 is kept; entries with a null key or
            // value are skipped.
            if (entry.getKey() != null && entry.getValue() != null && (keys == null || keys.contains(entry.getKey()))) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void addPropertyKeys(String pageName, String[] keys) {
        if (pageName == null || keys == null) {
            return;
        }
        List<String> list = propertyKeys.get(pageName);
        if (list == null) {
            list = new ArrayList<String>();
            propertyKeys.put(pageName, list);
        }
        for (String key : keys) {
            // Skips null keys and keys already listed, so repeated calls do not add duplicates.
            if (key != null && !list.contains(key)) {
                list.add(key);
            }
        }
    }

    public static void removePropertyKey(String pageName, String key) {
        List<String> list = propertyKeys.get(pageName);
        if (list != null) {
            // The emptied list stays registered, so later map updates for this page keep nothing.
            list.remove(key);
        }
        Properties properties = pageProperties.get(pageName);
        if (properties != null && key != null) {
            // Also drops the key's already kept value, so the next update no longer sends it.
            properties.remove(key);
        }
    }

    /** Sets one property of the current page; a null value removes it. */
    public static void setPageProperty(String key, Object value) {
        if (key == null) {
            return;
        }
        // Writes to the current page's properties and bypasses the propertyKeys filter.
        Properties properties = pageProperties.get(currentPage);
        if (properties == null) {
            properties = new Properties();
            pageProperties.put(currentPage, properties);
        }
        if (value == null) {
            properties.remove(key);
        } else {
            // Stored as text: the value 5 is kept as "5".
            properties.put(key, String.valueOf(value));
        }
    }

    /** the properties kept for a page, or null */
    public static Properties getPageProperties(String pageName) {
        // Returns the stored object itself, so changes made through it show up in later sends.
        return pageProperties.get(pageName);
    }
}
