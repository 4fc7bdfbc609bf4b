/*
 * Builds the request that asks the server to refresh an address component asynchronously. Encoding
 * and session are required, and the page scene and platform are fixed in the constructor.
 */
package com.taobao.tao.rate.net.mtop.model.main.refresh;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * 刷新地址组件请求
 *
 */
public class RefreshAddrComponentRequest extends MtopRequest {

    public RefreshAddrComponentRequest() {
        setApiName("mtop.createrate.asyncRefreshComponent");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);

        dataParams = new HashMap<String, String>();

        //此处接口需要传入场景状态，发布淘宝评论时传publishTaobaoRate
        dataParams.put("pageType", "publishTaobaoRate");
        dataParams.put("platformType", "wireless");
    }

    /**
     * The component payload is stored as the given JSON string, alongside the fixed scene params.
     */
    public void setComponentJson(String componentJson) {
        dataParams.put("componentJson", componentJson);
    }
}
