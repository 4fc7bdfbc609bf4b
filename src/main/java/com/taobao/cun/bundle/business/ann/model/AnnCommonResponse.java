/*
 * Response model for announcement requests that keeps the raw data text and can unwrap the JSON
 * object stored as a string under its result key.
 */
package com.taobao.cun.bundle.business.ann.model;

import com.taobao.cun.util.StringUtil;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告的网络请求相应
 */
public class AnnCommonResponse extends BaseOutDo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Parses data, reads result as text and parses that text again. It returns null when either
     * step is not valid JSON, when result is missing, or when result is blank. For example,
     * {"result":"{\"a\":1}"} yields {"a":1}.
     */
    public JSONObject getJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject != null) {
                if (jsonObject.has("result")) {
                    String resultStr = jsonObject.getString("result");
                    if (StringUtil.containsNonWhitespace(resultStr)) {
                        return new JSONObject(resultStr);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }
}
