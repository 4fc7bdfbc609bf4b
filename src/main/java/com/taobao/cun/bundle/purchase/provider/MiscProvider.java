/*
 * Answers the purchase kit's misc info queries: the no-argument form returns the current user id
 * from CommonAccountService and the context form returns the device IMEI from DeviceInfo. Both
 * values pass through StringUtil.emptyIfBlank before they are returned.
 */
package com.taobao.cun.bundle.purchase.provider;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.android.purchase.protocol.inject.wrapper.MiscInfoWrapper;

/**
 * This is injected statically into MiscInfoWrapper, which the purchase kit reads it through.
 */
@Implementation(injectType = InjectType.STATIC, target = {MiscInfoWrapper.class})
public class MiscProvider implements MiscInfo {

    @Override
    public String getInfo() {
        CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
        return StringUtil.emptyIfBlank(accountService.getUserId());
    }

    @Override
    public String getInfo(Context context) {
        // The context argument is not used; the IMEI comes from the DeviceInfo singleton.
        return StringUtil.emptyIfBlank(DeviceInfo.getInstance().getImei());
    }
}
