/*
 * Holds the raw data string of a push API response and unwraps its nested result field into a
 * JSONObject.
 */
package com.taobao.cun.bundle.push;

import com.pnf.dex2jar2;
import com.taobao.cun.util.StringUtil;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPushResponse extends BaseOutDo {

	private String data;

	@Override
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Returns null when data is not valid JSON, has no result key, or has a blank result;
	 * otherwise result must itself be JSON text, so a result string holding {"a":1} yields that
	 * object.
	 */
	public JSONObject getJSONObject() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		try {

			JSONObject json = new JSONObject(data);
			if (json != null && json.has("result")) {
				String result = json.getString("result");
				if (StringUtil.containsNonWhitespace(result)) {
					return new JSONObject(result);
				}
			}

		} catch (JSONException e) {
		}
		return null;
	}
}
