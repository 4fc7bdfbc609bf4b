/*
 * Configures the security bundle from security_config.ini. onConfigure first picks an RPSDK
 * environment from the app stage and stores the rpSource and rpBiz config values in
 * RealPersonContext, then registers the SecurityGuard plugin with WindVane.
 */
package com.taobao.cun.bundle.security;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.security.rp.RPSDK;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.foundation.security.jsbridge.SecurityGuardBridge;
import com.taobao.cun.bundle.security.rp.RealPersonContext;

import java.util.Map;

public class SecurityActivator extends IniBundleActivator {

    @Override
    protected void onConfigure(Map<String, Object> configs) {
        initRealPersonSdk(configs);
        registerAll();
    }

    private void registerAll() {
        WVPluginManager.registerPlugin("SecurityGuard", SecurityGuardBridge.class, true);
    }

    private void initRealPersonSdk(Map<String, Object> configs) {
        // Stages are checked in order: non-production gives DAILY, then prerelease gives PRE, and
        // anything else gives ONLINE.
        if (CunAppContext.isNonProductionStage()) {
            RPSDK.a(RPSDK.RPSDKEnv.RPSDKEnv_DAILY, CunAppContext.getApplication());
        } else {
            if (CunAppContext.isPrereleaseStage()) {
                RPSDK.a(RPSDK.RPSDKEnv.RPSDKEnv_PRE, CunAppContext.getApplication());
            } else {
                RPSDK.a(RPSDK.RPSDKEnv.RPSDKEnv_ONLINE, CunAppContext.getApplication());
            }
        }
        // The ini must define rpSource and rpBiz; a missing key makes get return null, and
        // toString then throws a NullPointerException.
        RealPersonContext.source = configs.get("rpSource").toString();
        RealPersonContext.biz = configs.get("rpBiz").toString();
    }

    @Override
    protected String getConfigPath() {
        return "security_config.ini";
    }

}
