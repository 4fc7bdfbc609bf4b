/*
 * Requests the account profile through the API service and turns the result into account
 * broadcasts, listener callbacks and, on failure, an optional local logout. start() always asks
 * for the logout on failure. requestProfile is package-visible, so code in the package can pass
 * false instead. Every request this object starts shares the one listener field. Broadcasts go out
 * as BundlePlatform messages that carry AccountMessage status codes.
 */
package com.taobao.cun.bundle.account;

import android.content.Context;
import android.os.Handler;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.mtop.ProfileRequest;
import com.taobao.cun.bundle.account.mtop.ProfileResponse;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.account.CommonLoginTask;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;

public class LoginTask implements CommonLoginTask {
    /**
     * Read when a callback fires, not when the request is sent, so a listener set after start()
     * still hears that result; while null, outcomes are only broadcast.
     */
    private Listener listener;

    @Override
    public void start() {
        requestProfile(true);
    }

    @Override
    public void setListener(Listener l) {
        this.listener = l;
    }

    ApiExecutor requestProfile(final boolean clearProfile) {
        SimpleApiCallback callback = new SimpleApiCallback() {
            @Override
            public void onSuccess(int i, Object data, Object... args) {
                // The profile is stored before the trace event and the LOGIN_SUCCESS broadcast, so
                // receivers of either, and the listener, can already read it.
                AccountTBService account = BundlePlatform.getService(AccountTBService.class);
                AccountProfileHelper.getInstance().setProfile(((ProfileResponse) data).getData());
                BundlePlatform.getService(TraceService.class).sendCustomEvent(account.getDisplayName(), account.getUserId());
                BundlePlatform.sendMessage(new AccountMessage(AccountMessage.LOGIN_SUCCESS));
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int i, ResponseMessage responseMessage) {
                // Both failure messages carry the server return code as memo, and the listener is
                // told before the profile reset and logout below.
                BundlePlatform.sendMessage(new AccountMessage(AccountMessage.PROFILE_FAILED).setMemo(responseMessage.getRetCode()));
                BundlePlatform.sendMessage(new AccountMessage(AccountMessage.LOGIN_FAILED).setMemo(responseMessage.getRetCode()));
                if (listener != null) {
                    listener.onFailure();
                }
                if (clearProfile) {
                    clearProfileAndNotify(CunAppContext.getApplication());
                }
            }
        };
        ApiExecutor executor = BundlePlatform.getService(ApiService.class).executeRequest(new ProfileRequest(), callback, ProfileResponse.class);
        // REQUEST_PROFILE goes out only after the request is handed to the executor, and it
        // carries the same executor that is returned.
        BundlePlatform.sendMessage(new AccountMessage(AccountMessage.REQUEST_PROFILE, executor));
        return executor;
    }

    public void clearProfileAndNotify(final Context context) {
        // A null context skips both steps; in both branches the profile is reset before logout is
        // called.
        if (context != null) {
            final CommonAccountService service = BundlePlatform.getService(CommonAccountService.class);
            if (Thread.currentThread() == context.getMainLooper().getThread()) {
                // 在主线程中执行
                AccountProfileHelper.getInstance().resetProfile();
                service.logout(context);
            } else {
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        AccountProfileHelper.getInstance().resetProfile();
                        service.logout(context);
                    }
                });
            }

        }
    }
}
