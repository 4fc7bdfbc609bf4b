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
import com.taobao.cun.util.StringUtil;

@Keep
public class PhoneChargeAction {
    @Keep
    public void execute(RouterMessage message, InvokeCallback callback) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        String params = "?clientSource=cuntao_1&navType=alitx";
        // The fixed query is part of the path passed to buildUrl; ttid is appended afterwards with
        // '&', joining that query, and carries the URL-encoded unique key from CunAppContext.
        String deeplink = CunAppContext.buildUrl("/app/cz/cost.html" + params) + "&ttid=" + StringUtil
                .urlEncode(CunAppContext.getUniqueKey());
        BundlePlatform.route(message.context, deeplink);
    }
}
