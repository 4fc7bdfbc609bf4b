/*
 * Stand-in for the analytics SDK's per-module tracker (com.taobao.statistic.TBSAE): the same page,
 * click and custom events as TBS, written to android.util.Log under the tag "TBS"; nothing is sent
 * anywhere.
 */
package com.taobao.statistic;

import android.content.Context;

public class TBSAE {
    public final Page page = new Page();
    public final Adv adv = new Adv();
    public final Ext ext = new Ext();
    public final CrashHandler crashHandler = new CrashHandler();

    private final String module;

    public TBSAE(Context context, String module) {
        this.module = module;
    }

    public void setKey(String appKey, String secret) {
        TBS.record(module + ".key", appKey);
    }

    public void setChannel(String channel) {
        TBS.record(module + ".channel", channel);
    }

    public void turnDebug() {
        TBS.record(module + ".debug");
    }

    public void init() {
        TBS.record(module + ".init");
    }

    public void updateUserAccount(String nick) {
        TBS.updateUserAccount(nick);
    }

    public void uninit() {
        TBS.record(module + ".uninit");
    }

    public class Page {
        public void create(String page) {
            TBS.Page.create(page);
        }

        public void enter(String page) {
            TBS.Page.enter(page);
        }

        public void leave(String page) {
            TBS.Page.leave(page);
        }

        public void destroy(String page) {
            TBS.Page.destroy(page);
        }

        public void goBack() {
            TBS.Page.goBack();
        }

        public void ctrlClicked(CT type, String control) {
            TBS.Page.ctrlClicked(type, control);
        }

        public void itemSelected(CT type, String control, int index) {
            TBS.Page.itemSelected(type, control, index);
        }
    }

    public class Adv {
        public void ctrlClicked(CT type, String control, String... args) {
            TBS.Adv.ctrlClicked(type, control, args);
        }

        public void ctrlClicked(String page, CT type, String control, String... args) {
            TBS.Adv.ctrlClicked(page, type, control, args);
        }
    }

    public class Ext {
        public void commitEvent(String page, int eventId, Object... args) {
            TBS.Ext.commitEvent(page, eventId, args);
        }
    }

    public class CrashHandler {
        public void turnOn() {
            TBS.record(module + ".crashHandler.on");
        }
    }
}
