/*
 * Builds the Mtop parameters for the description layout: a fixed detail ttid pair first, then
 * every entry of the caller's module map.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.newsku.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述布局Mtop接口参数
 */
public class DescLayoutMtopParams implements MtopRequestParams {

    public Map<String, String> moduleDescParams;

    public DescLayoutMtopParams(Map<String, String> moduleDescParams) {
        this.moduleDescParams = moduleDescParams;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Put before putAll, so a same-named key in moduleDescParams overwrites it; if CheckUtils
        // reports the map empty, only this pair is sent.
        params.put(RequestConfig.K_DETAIL_TTID, RequestConfig.V_DETAIL_TTId);
        if (!CheckUtils.isEmpty(moduleDescParams)) {
            params.putAll(moduleDescParams);
        }
        return params;
    }
}
