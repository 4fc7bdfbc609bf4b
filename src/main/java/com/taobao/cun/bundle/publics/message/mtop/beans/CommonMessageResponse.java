/*
 * Response bean whose raw string payload can be unwrapped into the JSON object stored under its
 * result key.
 */
package com.taobao.cun.bundle.publics.message.mtop.beans;

import com.taobao.cun.util.StringUtil;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonMessageResponse extends BaseOutDo{
    private String data;

    @Override
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Parses data as JSON, then parses its result string as a second object; for example
	 * {"result":"{\"a\":1}"} gives {"a":1}. It returns null when data is not valid JSON, lacks
	 * result, or result is blank.
	 */
	public JSONObject getJSONObject(){
        try {
            JSONObject json = new JSONObject(data);
            if(json!=null&&json.has("result")){
                String r = json.getString("result");
                if(StringUtil.containsNonWhitespace(r)){
                    return new JSONObject(r);
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }
}
