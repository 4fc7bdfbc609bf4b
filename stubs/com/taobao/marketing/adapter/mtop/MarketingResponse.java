// Stand-in for the marketing SDK's gateway answer (outside SDK, not available).
package com.taobao.marketing.adapter.mtop;

import org.json.JSONObject;

import java.util.Map;

public class MarketingResponse {
    /** "SUCCESS" when the API answered without error. */
    public String retCode;
    public String retMsg;
    public String responseCode;
    /** The answer's data object as JSON text (data and jsonData hold the same text). */
    public String data;
    public String jsonData;
    /** The answer's data object as a map. */
    public Map<String, Object> dataMap;
    public byte[] bytedata;

    private JSONObject dataJsonObject;

    public JSONObject getDataJsonObject() {
        return dataJsonObject;
    }

    public void setDataJsonObject(JSONObject dataJsonObject) {
        this.dataJsonObject = dataJsonObject;
    }
}
