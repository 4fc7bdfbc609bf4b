/*
 * Gates a route on the chat login: checkSession succeeds at once when logged in, otherwise it
 * queues the callback, fails it with a logging-in message and starts a login. One static receiver,
 * registered when the class loads, later completes every queued callback with the login outcome
 * carried by AtmMessage.
 */
package com.taobao.cun.bundle.atm;

import android.support.annotation.Keep;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

@Keep
public class AtmCondition {

    private static AtmMessageReceiver receiver = new AtmMessageReceiver();

    static {
        BundlePlatform.registerReceiver(AtmMessage.class, receiver);
    }

    @Keep
    public void checkSession(RouterMessage message, InvokeCallback callback) {
        AtmProxy atmProxy = BundlePlatform.getService(AtmProxy.class);
        if (atmProxy.isLoggedIn()) {
            callback.setResult(true);
        } else {
            // The callback is queued before login() is started, so the outcome message finds it in
            // the list.
            receiver.addCallback(callback);
            callback.failWithMessage(message.context.getString(R.string.atm_logining));
            atmProxy.login();
        }
    }

    static class AtmMessageReceiver implements MessageReceiver {

        private AtmMessageReceiver() {
        }

        public void handleMessage(AtmMessage message) {
            // Success completes waiters with true; failure, error and logout with false. Any other
            // status leaves the list untouched.
            if (message.status == AtmMessage.STATUS_LOGIN_SUCCESS) {
                notifyCallbacks(true);
            } else if (message.status == AtmMessage.STATUS_LOGIN_FAILED ||
                    message.status == AtmMessage.STATUS_LOGIN_ERROR ||
                    message.status == AtmMessage.STATUS_LOGOUT
                    ) {
                notifyCallbacks(false);
            }
        }

        @Override
        public void onMessage(Message message) {
            handleMessage((AtmMessage) message);
        }

        /**
         * Soft references let waiting callbacks be collected; a cleared reference is skipped when
         * notifying.
         */
        private List<SoftReference<InvokeCallback>> callbacks = new ArrayList<>();

        void addCallback(InvokeCallback callback) {
            callbacks.add(new SoftReference<>(callback));
        }

        void notifyCallbacks(boolean isLoggedIn) {
            for (SoftReference<InvokeCallback> callbackSoftRef : callbacks) {
                InvokeCallback callback = callbackSoftRef.get();
                if (callback != null) {
                    callback.completeWithResult(isLoggedIn);
                }
            }

            // Clearing after each outcome means each queued entry is completed at most once.
            callbacks.clear();
        }
    }
}
