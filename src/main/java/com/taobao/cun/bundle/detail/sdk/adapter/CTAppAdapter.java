/*
 * Answers the detail SDK's app queries from CunAppContext. The application and unique key pass
 * straight through, and getAppKey returns the security token.
 */
package com.taobao.cun.bundle.detail.sdk.adapter;

import android.app.Application;

import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.cun.CunAppContext;

public class CTAppAdapter implements IAppAdapter {

    @Override
    public Application getApplication() {
        return CunAppContext.getApplication();
    }

    @Override
    public String getUniqueKey() {
        return CunAppContext.getUniqueKey();
    }

    @Override
    public String getAppKey() {
        return CunAppContext.getSecurityToken();
    }
}
