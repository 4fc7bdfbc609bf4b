/*
 * Sends user feedback through the network layer from a single shared proxy. A Feedback param wraps
 * the caller's Message and builds a request from the feedback text and the app version. It adds
 * the device model, brand, screen size and OS version, the current network type and the account's
 * display name, then stores it as request data. createFeedback builds that param, runs it with
 * execute2 and returns it.
 */
package com.taobao.cun.bundle.personalcenter.proxy;

import android.os.Message;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoFeedbackServiceFeedbackRequest;
import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoFeedbackServiceFeedbackResponse;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.StringUtil;

public class CommonProxy extends BaseProxy {
    private CommonProxy() {}

    /**
     * The instance lives in the nested holder class, so it is created when that class first loads,
     * on the first call here.
     */
    public static CommonProxy getInstance() {
        return CommonProxyInstance.instance;
    }

    public static class Feedback extends BaseProxy.Param<ComCuntaoFeedbackServiceFeedbackResponse> {
        public Feedback(Message message, String content, String appVersion) {
            super(message);

            ComCuntaoFeedbackServiceFeedbackRequest request = new ComCuntaoFeedbackServiceFeedbackRequest();
            request.content = content;
            request.appVersion = appVersion;
            request.mobType = DeviceInfo.getInstance().getModel();
            request.mobBrand = DeviceInfo.getInstance().getBrand();
            request.mobResolution = DeviceInfo.getInstance().getScreenSize();
            request.mobOsVersion = DeviceInfo.getInstance().getOsVersion();
            // The static network type is sent as its string form.
            request.netType = String.valueOf(NetworkManager.networkType);
            request.taobaoNick = StringUtil.emptyIfBlank(BundlePlatform.getService(AccountTBService.class).getDisplayName());
            setRequestData(request);
        }
    }

    public Param createFeedback(Message message, String content, String appVersion) {
        Feedback param = new Feedback(message, content, appVersion);
        // The param is returned so the caller keeps hold of the request it started.
        execute2(param);
        return param;
    }

    static class CommonProxyInstance {
        private static CommonProxy instance = new CommonProxy();
    }
}
