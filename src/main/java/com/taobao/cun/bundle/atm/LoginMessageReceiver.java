/*
 * Keeps the chat session in step with account messages: a login status starts an AtmProxy login, a
 * logout status releases the facade and initialises it again, and other statuses are ignored.
 */
package com.taobao.cun.bundle.atm;

import com.alibaba.icbu.openatm.AtmFacade;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.atm.bridge.AppBridge;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

public class LoginMessageReceiver implements MessageReceiver {

    private final AtmProxy proxy;

    LoginMessageReceiver(AtmProxy atmProxy) {
        this.proxy = atmProxy;
    }

    @Override
    public void onMessage(Message message) {
        // The cast assumes only AccountMessage instances are delivered here, as registered in
        // AtmActivator.
        handleAccountMessage((AccountMessage) message);
    }

    public void handleAccountMessage(AccountMessage message) {
        switch (message.getStatus()){
            // 账号登录
            case 1:
                // login() itself returns early if the facade is already logged in.
                proxy.login();
                break;
            // 账号退出，释放并重新初始化
            case 3:
                AtmFacade.release();
                // Repeats the constructor's AtmFacade.init(AppBridge) call after the release, so
                // later logins use the same bridge.
                AtmFacade.init(AppBridge.getInstance());
                break;
            default:
        }
    }
}
