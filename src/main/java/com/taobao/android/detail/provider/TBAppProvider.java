/*
 * Answers app-level queries: the Application comes from Globals and is cached in a static field.
 * The unique key comes from CunAppContext, and the app key from the MTOP SDK's global config.
 */
package com.taobao.android.detail.provider;

import android.app.Application;

import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.cun.CunAppContext;
import com.taobao.tao.Globals;

import mtopsdk.mtop.global.SDKConfig;

public class TBAppProvider implements IAppAdapter {
    private static Application application = null;

    @Override
    public Application getApplication() {
        // The value is cached only once it is non-null; while Globals returns null, each call asks
        // Globals again.
        if (application == null) {
            application = Globals.getApplication();
        }
        return application;
    }

    @Override
    public String getUniqueKey() {
        return CunAppContext.getUniqueKey();
    }

    @Override
    public String getAppKey() {
        return SDKConfig.getInstance().getGlobalAppKey();
    }
}
