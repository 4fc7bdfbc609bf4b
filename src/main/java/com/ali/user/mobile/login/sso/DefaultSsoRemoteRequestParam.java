/*
 * Supplies request parameters for single sign-on remote calls. TTID, device id and app key come
 * from DataProviderFactory's provider, and apdid and umid token from the AppInfo singleton. IMSI
 * and IMEI are always empty strings.
 */
package com.ali.user.mobile.login.sso;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.pnf.dex2jar0;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class DefaultSsoRemoteRequestParam implements ISsoRemoteRequestParam {
    public DefaultSsoRemoteRequestParam() {
    }

    @Override
    public String getTtid() {
        return DataProviderFactory.getDataProvider().getTTID();
    }

    @Override
    public String getImsi() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return DataProviderFactory.getDataProvider().getDeviceId();
    }

    @Override
    public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
    }

    @Override
    public String getApdid() {
        return AppInfo.getInstance().getApdid();
    }

    @Override
    public String getServerTime() {
        dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
        // Integer division truncates the local clock to whole seconds, so 12345678 ms gives
        // "12345".
        return "" + System.currentTimeMillis() / 1000L;
    }

    @Override
    public String getUmidToken() {
        return AppInfo.getInstance().getUmidToken();
    }
}
