/*
 * Stand-in for the maker's crash-loop guard SDK (outside SDK, not available): what the guard is
 * started with. The field names are the ones the app sets and reads.
 */
package com.tmall;

import android.app.Application;

public class SafeModeContext {
    /** the application */
    public Application a;
    /** app version name */
    public String b;
    /** installation id (ttid) */
    public String d;
    /** true for a release (production) build */
    public boolean e;
    /** remote config folders for pre-release and production; the stand-in reads none */
    public String g;
    public String h;
    /** switches the app turns on; the stand-in keeps them only */
    public boolean j;
    public boolean k;
    public boolean l;

    public SafeModeContext(Application application, String versionName, String ttid, boolean release) {
        this.a = application;
        this.b = versionName;
        this.d = ttid;
        this.e = release;
    }
}
