/*
 * Holds tracking data for one event, and getData returns its url. The string-map constructor also
 * parses JSON strings from the map with fastjson to fill in a track name, native params as a
 * Bundle, and the track param keys. It appends urlParams to the url as query parameters, and the
 * JSONObject constructor does the same from a nested object.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * <p>
 * 跟踪埋点
 * </p>
 * 
 *
 */
public class TrackEventModel implements EventSource {

	private static final String TAG = TrackEventModel.class.getSimpleName();

    /**
     * 跟踪url
     */
    public String url;

    /** 事件名称 */
    public String trackName;
    /** nativeParams数据 */
    public Bundle nativeParams;
    /** trackParams数据 */
    public String[] trackParams;

    /**
     * @param url
     *            url
     */
    public TrackEventModel(String url) {

        this.url = url;
    }
    
    public TrackEventModel(Map<String, String> map) {
    	// Any Throwable is logged and swallowed, and fields not yet reached stay null. A null map
    	// yields a null url and then fails in extractNativeParams, so every field ends up null.
    	try{
			this.url = extractUrl(map);
			this.nativeParams = extractNativeParams(map);
			this.trackParams = extractTrackParams(map);
			this.trackName = map.get("trackName");
		}catch(Throwable t){
			Log.e(TAG, "Extract event parameters error: ",t);
		}
    }
    
    public TrackEventModel(JSONObject coupon) {
		if (null != coupon) {
			this.url = JsonUtils.safeString(coupon.getString("url"));
			
			JSONObject urlParamsBparams = coupon.getJSONObject("urlParams");
			if (null != urlParamsBparams) {
				Uri uriParsed = Uri.parse(url);
				Uri.Builder builder = uriParsed.buildUpon();
				Iterator<Entry<String, Object>> entries = urlParamsBparams
						.entrySet().iterator();
				Map.Entry<String, Object> entry;

				for (; entries.hasNext();) {
					entry = entries.next();
					// A null value in urlParams throws a NullPointerException from toString, and
					// this constructor does not catch it.
					builder.appendQueryParameter(entry.getKey(), entry.getValue()
							.toString());
				}

				this.url = builder.toString();
			}
		}
	}


    /**
     * 返回事件优先级
     * 
     * @return 20001
     */
    @Override
    public int getPriority() {

        return 20001;
    }

    /**
     * 跟踪数据集URL
     * 
     * @return url
     */
    @Override
    public Object getData() {

        return url;
    }
    
	private String extractUrl(Map<String, String> obj) {
		String url = null;
		// Returns null for a null or empty map or for a missing or empty url. It returns the url
		// unchanged when urlParams is absent or converts to an empty map.
		if (obj == null || obj.isEmpty()) {
			return null;
		}
		url = obj.get("url");
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		String urlParams = obj.get("urlParams");
		HashMap<String, String> params = null;
		if (!TextUtils.isEmpty(urlParams)) {
			params = JsonUtils.toHashMap(JSON.parseObject(urlParams),
					Defaults.paramsHolder);
		}
		if (params == null || params.isEmpty()) {
			return url;
		}

		Uri parsed = Uri.parse(url);
		Uri.Builder builder = parsed.buildUpon();

		for (Entry<String, String> entry : params.entrySet()) {
			// For example, url /p with urlParams {"k":"v"} gives /p?k=v. Uri.Builder encodes both
			// keys and values.
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder.toString();
	}
    
    private String[] extractTrackParams(Map<String, String> obj) {
		if(obj == null || obj.isEmpty()){
			return null;
		}
		String trackParamsJson = obj.get("trackParams");
		HashMap<String, String> trackParamsMap = null;
		if(!TextUtils.isEmpty(trackParamsJson)){
			trackParamsMap = JsonUtils.toHashMap(
					JSON.parseObject(trackParamsJson), Defaults.paramsHolder);
		}
		String[] trackParams = null;
		if(trackParamsMap != null){
			// Only the keys are kept, and their order follows the HashMap. So {"a":"1","b":"2"}
			// yields a and b in no fixed order, and the values are dropped.
			trackParams = trackParamsMap.keySet().toArray(new String[trackParamsMap.size()]);
		}
		return trackParams;
    }
    
    private Bundle extractNativeParams(Map<String,String> eventObj){
		// Never returns null for a non-null map: a missing or empty nativeParams entry yields an
		// empty Bundle.
		Bundle nativeParams = new Bundle();
		String trackName = "nativeParams";
		String nativeParamsStr = eventObj.get(trackName);
		if(!TextUtils.isEmpty(nativeParamsStr)){
			JSONObject nativeParamsJson = JSON.parseObject(nativeParamsStr);
			if(nativeParamsJson != null){
				for(Entry<String,Object> entry:nativeParamsJson.entrySet()){
					Object obj = entry.getValue();
					// Only string values are copied, so {"a":"x","b":1} puts only a into the
					// Bundle.
					String entryValue = obj instanceof String ? (String)obj : null;
					String entryKey = entry.getKey();
					if(entryKey != null && entryValue != null){
						nativeParams.putString(entryKey, entryValue);
					}
				}
			}
		}
		return nativeParams;
    }
}
