/*
 * Stand-in for the maker's analytics SDK entry (com.taobao.statistic.TBS): page, click and custom
 * events are written to android.util.Log under the tag "TBS"; nothing is sent anywhere.
 */
package com.taobao.statistic;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class TBS {
    static final String TAG = "TBS";

    private static String userNick;
    private static String userId;

    static void record(String kind, Object... values) {
        Log.i(TAG, kind + " " + Arrays.deepToString(values));
    }

    public static void updateUserAccount(String nick) {
        updateUserAccount(nick, null);
    }

    public static void updateUserAccount(String nick, String id) {
        userNick = nick;
        userId = id;
        record("account", nick, id);
    }

    /** The web page shown now; page events of a web view name it. */
    public static void setH5Url(String url) {
        record("h5", url);
    }

    public static void uninit() {
        record("uninit", userNick, userId);
    }

    public static class Page {
        public static void create(String page) {
            record("page.create", page);
        }

        public static void enter(String page) {
            record("page.enter", page);
        }

        public static void enterWithPageName(String pageKey, String pageName) {
            record("page.enter", pageKey, pageName);
        }

        public static void leave(String page) {
            record("page.leave", page);
        }

        public static void destroy(String page) {
            record("page.destroy", page);
        }

        public static void goBack() {
            record("page.back");
        }

        public static void buttonClicked(String button) {
            record("page.button", button);
        }

        public static void ctrlClicked(CT type, String control) {
            record("page.ctrl", type, control);
        }

        public static void itemSelected(CT type, String control, int index) {
            record("page.item", type, control, index);
        }
    }

    public static class Adv {
        public static void ctrlClicked(CT type, String control, String... args) {
            record("ctrl", type, control, args);
        }

        public static void ctrlClicked(String page, CT type, String control, String... args) {
            record("ctrl", page, type, control, args);
        }

        public static void ctrlClickedOnPage(String page, CT type, String control, String... args) {
            record("ctrl", page, type, control, args);
        }

        public static void leave(String page, String... args) {
            record("page.leave", page, args);
        }

        public static void onCaughException(Throwable e) {
            Log.w(TAG, "caught exception", e);
        }
    }

    public static class Ext {
        public static void commitEvent(int eventId, Object... args) {
            record("event", eventId, args);
        }

        public static void commitEvent(String page, int eventId, Object... args) {
            record("event", page, eventId, args);
        }

        public static void commitEvent(String eventName, Properties properties) {
            record("event", eventName, properties);
        }
    }

    public static class EasyTrace {
        public static void updateEasyTraceActivityProperties(Activity activity, Properties properties) {
            record("trace.properties", activity == null ? null : activity.getClass().getName(), properties);
        }
    }
}
