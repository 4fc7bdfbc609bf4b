/*
 * Stand-in for the update SDK's download State (outside SDK, not available): one state of
 * UpdateService's download machine. a(...) is asked to download a package; the fields give a
 * state its service (a: c() context, d() the not-downloaded state, a(state) to move), the
 * download preferences (b, editor c) and the service's progress listener (d).
 */
package com.alibaba.android.update.state;

import android.content.SharedPreferences;

import com.alibaba.android.update.OnProgressListener;
import com.alibaba.android.update.UpdatePreference;
import com.alibaba.android.update.UpdateService;

public class State {

    protected UpdateService a;
    protected SharedPreferences b;
    protected SharedPreferences.Editor c;
    protected OnProgressListener d;

    /** Joins this state to its service. */
    public void a(UpdateService service, OnProgressListener listener) {
        a = service;
        b = UpdatePreference.a(service.c()).a();
        c = b.edit();
        d = listener;
    }

    /** Asked to download the package at url; this base state keeps nothing but the title. */
    public void a(String url, String urlPatch, boolean usePatch, String description, String version,
            String fileMd5, boolean md5_switch, boolean authority) {
        if (c != null) {
            c.putString("update_preference_title", description).commit();
        }
    }
}
