/*
 * Stand-in for the maker's A/B test SDK entry (com.taobao.abtest.ABTestInitializer): the app starts
 * it once with its Application; no experiment server exists here, so it only records that it was
 * started, which its callers check before asking for experiment data.
 */
package com.taobao.abtest;

import android.app.Application;

public class ABTestInitializer {

    private static volatile boolean initialized;

    public static void init(Application application) {
        if (application != null) {
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
