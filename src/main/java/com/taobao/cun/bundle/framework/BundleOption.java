/*
 * Plain settings holder passed when building a BundleContext; in these files only the router bus
 * receives it.
 */
package com.taobao.cun.bundle.framework;

import android.app.Application;

public class BundleOption {
    public boolean enableDebug = false;
    public String[] excludedBundles = null;
    public boolean enableLog = false;
    public String processName = null;
    public Application application;
}
