/*
 * Router action that builds an H5 page URL with CunAppContext.buildUrl and routes to it using the
 * message's context.
 */
package com.taobao.cun.business.service.h5;

import android.support.annotation.Keep;

import com.pnf.dex2jar3;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.router.RouterMessage;

@Keep
public class TravelTicketAction {
    @Keep
    public void execute(RouterMessage message, InvokeCallback callback) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        String params = "?hideCall=1&hideSM=1&ttid=12ali0000518";
        // Unlike PhoneChargeAction, ttid here is a fixed value inside the query passed to
        // buildUrl, not the encoded unique key.
        String deeplink = CunAppContext.buildUrl("/trip/train/search/index.html" + params);
        BundlePlatform.route(message.context, deeplink);
    }
}
