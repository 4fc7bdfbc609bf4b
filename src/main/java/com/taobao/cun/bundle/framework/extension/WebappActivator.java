/*
 * Registers a WebappExtension built from the given options while the bundle runs, and removes it
 * again when the bundle stops.
 */
package com.taobao.cun.bundle.framework.extension;

import java.util.Map;

import unnamed.BundleActivator;
import unnamed.BundleContext;
import unnamed.Extension;
import unnamed.WebappExtension;

public final class WebappActivator implements BundleActivator {
    private Extension listener;

    private final Map<String, String> options;

    public WebappActivator(Map<String, String> options) {
        this.options = options;
    }

    @Override
    public void start(BundleContext context) {
        // With a null or empty map nothing is registered, and stop then passes the still-null
        // listener to removeExtension.
        if (options == null || options.size() <= 0) {
            return;
        }
        listener = new WebappExtension(options, 2);
        context.addExtension(listener);
    }

    @Override
    public void stop(BundleContext context) {
        context.removeExtension(listener);
    }

    @Override
    public void destroy(BundleContext context) {
    }
}
