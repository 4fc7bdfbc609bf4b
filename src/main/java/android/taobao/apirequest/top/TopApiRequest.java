/*
 * Builds a signed query URL for one request. The constructor starts an empty sorted parameter map,
 * and callers fill it through addParams. generalRequestUrl then adds the common fields, signs the
 * whole map and appends sign followed by every pair in key order with URL-encoded values. The
 * signer is a static shared by all instances and set through setISign; when it is absent or
 * returns an empty result, signing falls back to TaoToolBox.sign with the global app secret.
 */
package android.taobao.apirequest.top;

import android.taobao.apirequest.ApiProxy;
import android.taobao.apirequest.ApiRequest;
import android.taobao.common.SDKConfig;
import android.taobao.common.SDKConstants;
import android.taobao.common.TaoToolBox;
import android.taobao.common.i.ISign;
import android.taobao.util.Base64;
import android.taobao.util.PhoneInfo;
import android.taobao.util.StringUtils;
import android.taobao.util.TaoLog;

import com.taobao.statistic.TBS;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * ApiRequest delegator
 * Calculate Sign
 * 
 */
public class TopApiRequest extends ApiRequest{	
	/**
	 * Sorted by key, so the signer and the URL loop see pairs in the same ascending order; a
	 * repeated key keeps only its last value.
	 */
	protected TreeMap<String,String> params;
	/**
	 * Shared by every instance; while null, every request is signed with the app secret.
	 */
	private static ISign mSign = null;
	private ApiProxy.DataStrConvertor mConvertor;
	public TopApiRequest(){
		super();
		params = new TreeMap<String, String>();
	}
	
	public void setConvertor(ApiProxy.DataStrConvertor convertor) {
		mConvertor = convertor;
	}
	
	/* (non-Javadoc)
	 * @see android.taobao.apirequest.ApiRequest#generalRequestUrl(java.lang.String)
	 */
	@Override
	public String generalRequestUrl(String baseUrl) {
		String generatedSign=null;
		String scale = "&";
		StringBuffer buffer = new StringBuffer();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = dateFormat.format( new Date() );
        // Added before signing so the signature covers them; a second call overwrites them,
        // timestamp included.
        addParams("app_key", SDKConfig.getInstance().getGlobalAppkey());
		addParams("timestamp", nowDate);
		addParams("format", "json");
		addParams("sign_method", "md5");
		String imei=PhoneInfo.getImei(SDKConfig.getInstance().getGlobalContext());
		String imsi=PhoneInfo.getImsi(SDKConfig.getInstance().getGlobalContext());
		// getBytes is called directly, so imei and imsi from PhoneInfo must be non-null here.
		String newImei = new String(Base64.encodeBase64(imei.getBytes()));
		String newImsi = new String(Base64.encodeBase64(imsi.getBytes()));
		addParams("imei", newImei);
		addParams("imsi", newImsi);
		addParams("ttid", "200001@taobao_android_3.4.6");
		
		if(mSign != null){
			generatedSign = mSign.getSign(params);
			// An empty signature is logged and sent as a statistics event carrying the api name,
			// then replaced by the secret-based signature.
			if(StringUtils.isEmpty(generatedSign)){
				String api = params.get("api");
				api += " : sign failed";
				TaoLog.Loge("tag_sign", api);
				TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT, api);
				generatedSign = TaoToolBox.sign(params, SDKConfig.getInstance().getGlobalAppSecret());
			}
		}else{
			generatedSign = TaoToolBox.sign(params, SDKConfig.getInstance().getGlobalAppSecret());
		}
		
		int num=params.size();
		// keySet and values of one TreeMap iterate in the same order, so index i pairs each key
		// with its own value.
		Object[]keyArray=params.keySet().toArray();
		Object[]valueArray=params.values().toArray();
        
		buffer.append(baseUrl);
		// sign is appended straight after baseUrl, so baseUrl must end in "?" or "&"; e.g.
		// ".../rest?" gives ".../rest?sign=X&app_key=...".
		buffer.append("sign=");
		buffer.append(generatedSign);

		for(int i=0;i<num;i++){
			buffer.append(scale);
			buffer.append((String)keyArray[i]);
			buffer.append("=");
			buffer.append(encodeValue((String)valueArray[i]));
			
		}

		// Values are already encoded, so this only affects spaces left in baseUrl, keys or the
		// signature.
		String url = buffer.toString().replace(" ", "%20");	
		return url;
	}
	
	/* (non-Javadoc)
	 * @see android.taobao.apirequest.ApiRequest#addParams(java.lang.String, java.lang.String)
	 */
	@Override
	public void addParams(String key, String value) {
		// Null keys or values are dropped, so the TreeMap never receives a null key.
		if(key!=null && value!=null){
			params.put(key, value);
		}
	}

	public void addParams(Object[] params) {
		if(params!=null){
			for (int i = 0; i < params.length; i++) {
				// Each element must be a Map.Entry of String to String, or this cast fails.
				Map.Entry<String, String>p=(Map.Entry<String, String>)params[i];
				addParams(p.getKey(), p.getValue());
			}
		}
	}

	private static String encodeValue(String value) {
		try {
			// URLEncoder turns spaces into "+", so "a b" becomes "a%20b"; a literal "+" was
			// already encoded as %2B and is untouched.
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8 support, so this raw-value fallback is not reached in
			// practice.
			return value;
		}
	}

	public static void setISign(ISign aSign){
		mSign = aSign;
	}
	
}
