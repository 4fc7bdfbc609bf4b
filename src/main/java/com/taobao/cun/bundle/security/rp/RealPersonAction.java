/*
 * Router action that passes the realPersonToken from the message params, with the message context,
 * to RPSDK.a, and completes the invoke callback with the audit's enum name.
 */
package com.taobao.cun.bundle.security.rp;

import android.support.annotation.Keep;

import com.alibaba.security.rp.RPSDK;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;

@Keep
public class RealPersonAction {

    @Keep
    public void startRpFlow(RouterMessage routerMessage, final InvokeCallback callback) {
        // RealPersonCondition.requestToken writes this key into the same params when it succeeds.
        String realPersonToken = routerMessage.params.get("realPersonToken");
        RPSDK.a(realPersonToken, routerMessage.context, new RPSDK.RPCompletedListener() {

            @Override
            public void a(RPSDK.AUDIT audit) {
                // Reports the AUDIT constant's name() as a String result.
                callback.completeWithResult((Object) audit.name());
            }
        });
        callback.markFinished();
    }
}
