package com.taobao.cun.bundle.account;

import android.content.DialogInterface;
import android.support.annotation.Keep;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.framework.ui.UiBridge;
import com.taobao.cun.bundle.login.R;

/**
 * 登录相关帐号验证
 */
@Keep
public class AccountConditions implements MessageReceiver<AccountMessage>{

    /**
     * Callback of the pending check. A later checkLogin replaces it, and a terminal status clears
     * it.
     */
    private InvokeCallback callback;

    public AccountConditions(){
        BundlePlatform.registerReceiver(AccountMessage.class, this);
    }

    @Keep
    public void checkLogin(RouterMessage message, InvokeCallback callback) {
        if (callback != null) {
            this.callback = callback;
            CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
            if (accountService == null) {
                callback.setResult(Boolean.FALSE);
                BundlePlatform.unregisterReceiver(AccountMessage.class, this);
            } else if (accountService.isSessionValid()) {
                callback.setResult(Boolean.TRUE);
                BundlePlatform.unregisterReceiver(AccountMessage.class, this);
            } else {
                // The result is not set on this path. It is delivered later by onMessage, once the
                // login flow posts an AccountMessage.
                accountService.login(null, true);
                callback.markFinished();
            }
        }
    }

    @Override
    public void onMessage(final AccountMessage message) {
        // Statuses 0, 1 and 2 end the check, and only 1 counts as logged in. For example, status 2
        // completes with false and the message memo as the tip. The receiver unregisters even when
        // no callback is pending.
        if (message.getStatus() == 2 ||
                message.getStatus() == 1 ||
                message.getStatus() == 0) {
            if(callback != null) {
                callback.setTip(message.getMemo());
                callback.completeWithResult(message.getStatus() == 1);
            }
            callback = null;
            BundlePlatform.unregisterReceiver(AccountMessage.class, this);
        } else if (message.getStatus() == 4){
            UiBridge.showCancelableLoading(CunAppContext.getApplication().getString(R.string.account_request_profile),
                    new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(message.getParam() instanceof ApiExecutor) {
                        ((ApiExecutor) message.getParam()).cancel();
                    }
                }
            });
        }
    }
}
