/*
 * Wires the chat bundle into the platform: onConfigure creates one AtmProxyImpl, registers it as
 * the AtmProxy service and registers a LoginMessageReceiver for account messages, then adjusts IM
 * logging outside debug mode. onResume logs the proxy in when the account session is valid, and
 * onLoad unregisters the receiver and the service.
 */
package com.taobao.cun.bundle.atm;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.log.BaseLog;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.util.Logger;

import java.lang.reflect.Field;
import java.util.Map;

public class AtmActivator extends IniBundleActivator {

    private AtmProxyImpl atmProxyImpl;

    @Override
    public void onConfigure(Map<String, Object> props) {
        atmProxyImpl = new AtmProxyImpl();
        BundlePlatform.registerService(AtmProxy.class,atmProxyImpl);

        loginReceiver = new LoginMessageReceiver(atmProxyImpl);
        BundlePlatform.registerReceiver(AccountMessage.class,loginReceiver);

        registerAll();
    }

    private void registerAll(){

        if (!CunAppContext.isDebugMode()) {
            // 非调试模式下设置IM日志级别
            try {
                // The static field is set by reflection; if that fails the trace is printed and
                // BaseLog.initLogLevel still runs with the same value.
                Field field = WxLog.class.getDeclaredField("b");
                field.setAccessible(true);
                field.setInt(null, 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }

            BaseLog.initLogLevel(0xff);
        }

    }

    private LoginMessageReceiver loginReceiver;

    @Override
    public void onLoad() {
        BundlePlatform.unregisterReceiver(AccountMessage.class,loginReceiver);
        BundlePlatform.unregisterService(AtmProxy.class);
    }

    @Override
    protected String getConfigPath() {
        return "atm_config.ini";
    }

    @Override
    public void onResume() {
        // atmProxyImpl is only set in onConfigure; any exception here, including a missing account
        // service, is only logged.
        try {
            boolean isLogin = BundlePlatform.getService(CommonAccountService.class).isSessionValid();
            if (isLogin) {
                atmProxyImpl.login();
            }
        } catch (Exception e) {
            Logger.e("atm", "atm init failed");
        }
    }
}
