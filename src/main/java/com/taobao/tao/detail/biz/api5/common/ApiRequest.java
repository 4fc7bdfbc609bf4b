package com.taobao.tao.detail.biz.api5.common;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * A request of the detail pages to an http address of the gateway (httpUrl); needSession adds the
 * signed-in session. The answer is kept in response.
 */
public class ApiRequest {
    public String httpUrl;
    public MtopResponse response;
    private boolean needSession;

    public ApiRequest() {
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    public boolean isNeedSession() {
        return needSession;
    }
}
