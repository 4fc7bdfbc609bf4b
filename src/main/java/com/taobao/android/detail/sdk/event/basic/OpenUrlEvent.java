/*
 * Describes an open-URL request with id 20001, and getParam returns the url. It can be built from
 * a plain url, from a string map whose JSON-encoded entries supply query, native and tracking
 * parameters, or from a JSON object holding a url and a urlParams object. In the map form,
 * buildUrl, buildNativeParams and buildTrackNames each parse their own entry, and trackName is
 * copied unchanged.
 */
package com.taobao.android.detail.sdk.event.basic;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.constants.DetailModelConstants;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.trade.event.Event;

import java.util.Map;

/**
 * 打开URL事件。
 */
public class OpenUrlEvent implements Event {
	private static final String TAG = OpenUrlEvent.class.getSimpleName();
	
	/**
	 * 事件类型
	 */
	public static final int TYPE = 20001;

	/**
	 * 该次点击事件的URL
	 */
	public String url;
	
	/**
	 * 该次点击事件到Native侧的参数
	 */
	public Bundle nativeParams;
	
	/**
	 * 该次点击事件的埋点参数名
	 */
	public String[] trackNames;
	
	/**
	 * 该次点击事件的埋点名字
	 */
	public String trackName;
	
	/**
	 * 构造函数
	 * @param url URL
	 */
	public OpenUrlEvent(String url) {
        this.url = url;
    }
	
	/**
	 * 构造器
	 *
	 * @param eventParams 参数
	 */
	public OpenUrlEvent(Map<String, String> eventParams) {
		// Any exception during extraction, such as unparseable JSON in one entry, ends the
		// remaining steps and is only logged, so fields not yet set stay null.
		try {
		    this.url = buildUrl(eventParams);
	        this.nativeParams = buildNativeParams(eventParams);
	        this.trackNames = buildTrackNames(eventParams);
	        this.trackName = eventParams.get("trackName");
		} catch (Throwable e) {
		    Log.e(TAG, "Extract event parameters error: ", e);
		}
	}
	
	public OpenUrlEvent(JSONObject params) {
		// A null params object leaves url null; otherwise a missing url becomes the empty string
		// before query parameters are appended.
		if(params != null) {
			this.url = DetailModelUtils.nullToEmpty(params.getString("url"));
			final JSONObject urlParamsJson = params.getJSONObject("urlParams");
			if(urlParamsJson != null) {
				Uri.Builder builder = Uri.parse(url).buildUpon();
	            for (Map.Entry<String, Object> entry : urlParamsJson.entrySet()) {
	                // Non-string JSON values such as numbers or booleans are appended as their
	                // toString text.
	                builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
	            }
	            url = builder.toString();
			}
		}
	}

	@Override
	public int getEventId() {
		return TYPE;
	}

	@Override
	public Object getParam() {
		return this.url;
	}
	
	/**
	 * 根据事件参数抽取url
	 * 
	 * @param eventParams 相关参数
	 * @return URL字符串
	 */
	private String buildUrl(Map<String, String> eventParams) {
	    // A null or empty map yields a null url.
	    if (eventParams == null || eventParams.isEmpty()) {
	        return null;
	    }
	    
        String url = eventParams.get("url");
        // An empty url is normalized to null, and urlParams is then ignored.
        if (TextUtils.isEmpty(url)) {
        	url = null;
        } else {
        	Map<String, String> urlParams = null;
            String params = eventParams.get("urlParams");
            // urlParams is itself a JSON string, parsed and converted to string values with the
            // shared string converter.
            if (!TextUtils.isEmpty(params)) {
                urlParams = DetailModelUtils.convertMap(JSON.parseObject(params), DetailModelConstants.STRING_CONVERTER);
            }
            if (urlParams != null && !urlParams.isEmpty()) {
                // Example: url shop/x?b=2 with urlParams {"a":"1"} becomes shop/x?b=2&a=1, because
                // the builder keeps the existing query and appends.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (Map.Entry<String, String> param : urlParams.entrySet()) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
                url = builder.toString();
            }
        }
        
        return url;
	}
	
	/**
	 * 抽取埋点参数名
	 * @param eventParams 相关参数
	 * @return 埋点参数名，没有时为null
	 */
	private String[] buildTrackNames(Map<String, String> eventParams) {
	    if (eventParams == null || eventParams.isEmpty()) {
            return null;
        }
	    
	    Map<String, String> trackParamsMap = null;
        String trackParams = eventParams.get("trackParams");
        if (!TextUtils.isEmpty(trackParams)) {
            trackParamsMap = DetailModelUtils.convertMap(JSON.parseObject(trackParams), DetailModelConstants.STRING_CONVERTER);
        }
        
        // A missing or empty trackParams entry gives null; otherwise only the keys are returned
        // and the values are dropped.
        if (trackParamsMap != null) {
            return trackParamsMap.keySet().toArray(new String[trackParamsMap.size()]);
        } else {
            return null;
        }
	}
	
	/**
     * 转换Native Params
     * @param action 相关参数
     * @return 只含字符串值的参数
     */
    private Bundle buildNativeParams(Map<String, String> action) {
        // The bundle is created before any parsing, so an absent or empty nativeParams entry gives
        // an empty bundle rather than null.
        Bundle nativeParamsBundle = new Bundle();
        String nativeParams = action.get("nativeParams");
        
        if (!TextUtils.isEmpty(nativeParams)) {
            JSONObject nativeParamsJson = JSON.parseObject(nativeParams);
            if (nativeParamsJson != null) {
                for (Map.Entry<String, Object> param : nativeParamsJson.entrySet()) {
                    String value = null;
                    // Only string values are kept, so {"a":"x","b":2} yields a bundle holding just
                    // a=x.
                    if (param.getValue() instanceof String) {
                        value = (String) param.getValue();
                    }
                    String key = param.getKey();
                    if (key != null && value != null) {
                        nativeParamsBundle.putString(key, value);
                    }
                }
            }
        }
        
        return nativeParamsBundle;
    }
}
