/*
 * Plain holder for an API reply: code, API name, message, JSON data.
 */
package com.taobao.cun.bundle.foundation.network.sturcts;

import org.json.JSONObject;

public class RemoteApiResponse {
	public int code;
	public String apiName;
	public String message;
	public JSONObject data;

}
