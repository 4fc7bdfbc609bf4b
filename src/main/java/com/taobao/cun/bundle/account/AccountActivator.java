/*
 * Account bundle activator whose settings path is account_config.ini. onConfigure registers the
 * account service, creates the profile helper so its stored profile starts loading, and registers
 * a WindVane plugin together with a DataService.getLoginInfo alias; onLoad unregisters the account
 * service.
 */
package com.taobao.cun.bundle.account;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class AccountActivator extends IniBundleActivator {


    @Override
    public void onConfigure(Map<String, Object> configMap) {
        AccountServiceImpl.register();
        AccountProfileHelper.getInstance();
        WVPluginManager.registerPlugin("CUNAccount", CunAccountPlugin.class);
        WVPluginManager.registerAlias("DataService","getLoginInfo","CUNAccount","getAccountInfo");
    }

    @Override
    public void onLoad() {
        AccountServiceImpl.unregister();
    }

    @Override
    protected String getConfigPath() {
        return "account_config.ini";
    }

}
