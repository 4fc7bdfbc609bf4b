package com.taobao.cun.bundle.detail.sdk.adapter;

import android.app.Application;

import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.cun.CunAppContext;

/**
 * Each method forwards to CunAppContext without caching, so every call reads the current value.
 */
public class CTAppAdapter implements IAppAdapter {

    @Override
    public Application a() {
        return CunAppContext.getApplication();
    }

    @Override
    public String b() {
        return CunAppContext.getUniqueKey();
    }

    @Override
    public String c() {
        return CunAppContext.getSecurityToken();
    }
}
