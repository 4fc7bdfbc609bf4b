/*
 * Stand-in for the update SDK's common ServiceProxyBase (outside SDK, not available): a chain of
 * service providers. A subclass answers keys in b(key); a key it does not know goes to the parent.
 */
package com.alibaba.android.common;

import android.content.Context;

public class ServiceProxyBase {

    private final ServiceProxyBase parent;
    private Context context;

    public ServiceProxyBase(ServiceProxyBase parent) {
        this.parent = parent;
    }

    /** Keeps the application context the services are made for. */
    public void a(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The service under key: this proxy's own, else its parent's, else null. */
    public Object a(String key) {
        Object service = b(key);
        if (service == null && parent != null) {
            service = parent.a(key);
        }
        return service;
    }

    protected Object b(String key) {
        return null;
    }
}
