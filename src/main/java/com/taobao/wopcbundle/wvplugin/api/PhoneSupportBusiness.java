/*
 * Asks a marketing network API whether this phone is supported, and reads a boolean result from
 * the reply. The request carries the device model, the SDK level and any extra fields the page
 * passes.
 */
package com.taobao.wopcbundle.wvplugin.api;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.IMarketingMtop;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.marketing.utils.StringUtil;
import com.taobao.wopc.core.auth.network.WopcNetWorkBusinss;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PhoneSupportBusiness extends WopcNetWorkBusinss {

    public PhoneSupportBusiness () {
        super();
        this.apiName = "mtop.makeup.phone.support";
    }

    public boolean requestSupport(String params, IMarketingMtop.MarketingRequestListener listener) {
        return sendRequest(buildParams(params), listener);
    }

    private HashMap<String, Serializable> buildParams(String params) {

        HashMap<String, Serializable> requestParams = new HashMap<>();

        requestParams.put("phoneType", Build.MODEL);//机型
        requestParams.put("osVersion", Build.VERSION.SDK_INT);//os版本

        // Extra fields come from the page's "param" object. For
        // {"param":{"a":"1","phoneType":"X"}} the request holds phoneType X, osVersion and a 1,
        // because page entries are put after the device fields and replace them. Entries with null
        // values are skipped.
        Map<String, String> mapParam = JSONObject.parseObject(params) == null ? null : StringUtil.toStringMap(JSONObject.parseObject(params).get("param"));
        if (mapParam != null) {
            for (Map.Entry<String, String> entry : mapParam.entrySet()) {
                if (entry.getValue() != null){
                    requestParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        return requestParams;
    }


    public static boolean isSupported(MarketingResponse resp) {
        Map<String, Object> respData = resp.dataMap;
        // A response with no data map counts as unsupported.
        return respData != null ? StringUtil.toBoolean(respData.get("result")) : false;
    }



}
