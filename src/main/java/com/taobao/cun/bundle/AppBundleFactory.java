/*
 * Bundle factory that builds a DebugBundle only for the name "function_debug", logging the
 * creation at verbose level, and returns null for every other name.
 */
package com.taobao.cun.bundle;

import android.util.Log;

import com.taobao.cun.bundle.framework.Bundle;
import com.taobao.cun.bundle.framework.BundleFactory;
import com.taobao.cun.bundle.framework.BundleManager;

public class AppBundleFactory implements BundleFactory {

    @Override
    public Bundle createBundle(String name, BundleManager manager) {
        DebugBundle bundle = null;
        if("function_debug".equals(name)){
            Log.v("AppBundleFactory","create debug bundle");
            bundle = new DebugBundle();
        }
        return bundle;
    }
}
