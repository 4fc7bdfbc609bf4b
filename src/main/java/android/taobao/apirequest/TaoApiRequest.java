/*
 * Builds the query URL for a signed API call by merging ordinary parameters (the inherited params
 * map) with data parameters, which are sent together as a single JSON "data" value. Every
 * generalRequestUrl overload funnels into the six-argument version. That version adds ttid, imei,
 * imsi, deviceId, data, timestamp, appKey, sign and version, removes appSecret and ecode, then
 * hands off to the superclass. The static init call caches the device identifiers and the Context,
 * and setISign installs the signer that doSign consults. All instances share the static state.
 */
package android.taobao.apirequest;

import android.content.Context;
import android.content.ContextWrapper;
import android.taobao.common.SDKConfig;
import android.taobao.common.SDKConstants;
import android.taobao.common.TaoSDK;
import android.taobao.common.i.ISign;
import android.taobao.deviceid.DeviceIDManager;
import android.taobao.util.PhoneInfo;
import android.taobao.util.TaoApiSign;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.securityjni.SecBody;
import com.taobao.statistic.TBS;
import com.taobao.tao.timestamp.TimeStampManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TaoApiRequest extends ApiRequest {

    /**
     * Cached by init and refetched lazily whenever empty, so init must have supplied a Context
     * before the first empty value is refetched.
     */
    private static String imei;
    private static String imsi;
    private static Context mContext;
    private static ISign mSign = null;

    public static void init(Context context)
    {
    	imei = PhoneInfo.getImei( context );
    	imsi = PhoneInfo.getImsi( context );
    	mContext = context;
    }
    
    /**
     * Separate from params. When non-empty, these values become one JSON "data" parameter at URL
     * build time.
     */
    public HashMap<String, String> dataParams = new HashMap<String, String>();

    /**
     * Each element must be a Map.Entry<String,String>; any other element type fails the cast with
     * a ClassCastException.
     */
    public void addParams(Object[] params) {
    	if (params != null) {
    		for (int i = 0; i < params.length; i++) {
    			addParams(((Map.Entry<String, String>) params[i]).getKey(),
    					((Map.Entry<String, String>) params[i]).getValue());
    		}
    	}
    }
    
    public void addDataParam(Object[] params) {
    	if (params != null) {
    		for (int i = 0; i < params.length; i++) {
    			addDataParam(((Map.Entry<String, String>) params[i]).getKey(),
    					((Map.Entry<String, String>) params[i]).getValue());
    		}
    	}
    }
    
    /**
     * Routes the map's entry set through the Object[] variant, so the same entry cast and null
     * filtering apply.
     */
    public void addDataParam(Map<String, String> dParams){
    	if(dParams != null){
    		addDataParam(dParams.entrySet().toArray());
    	}
    }

    /**
     * A pair with a null key or null value is silently dropped rather than stored.
     */
    public void addDataParam(String key, String value) {
        if (key != null && value != null)
            dataParams.put(key, value);
    }

    /**
     * Clears both maps so one instance can build another URL without carrying over earlier values.
     */
    public void resetParams() {
        params.clear();
        dataParams.clear();
    }
    
    public String generalRequestUrl(boolean doPostType, String url) {
        return generalRequestUrl(url,true,false,0,doPostType);
    }

    public String generalRequestUrl(boolean doPostType, String url, boolean needSign) {
        return generalRequestUrl(url,needSign,false,0,doPostType);
    }

    public String generalRequestUrl(boolean doPostType, String url, boolean needSign, String ttid) {
        return generalRequestUrl(url,needSign,false,0,doPostType, ttid);
    }

    @Override
    public String generalRequestUrl(String url) {
        return generalRequestUrl(url, true);
    }

    public String generalRequestUrl(String url, boolean needSign){
        return generalRequestUrl(url,needSign,false,0);
    }

    private void _addParamTo(String key, String value, HashMap<String, String> all){
        if(key!=null&&value!=null){
            all.put(key,value);
        }
    }

    /**
     * Signs over mParams, which is the live params map, so the appSecret inserted here is part of
     * the signed input. The caller strips it again before the URL is built. Returns null when
     * neither a signer nor an app secret is configured.
     */
    String doSign(String url,HashMap<String,String> mParams){
        String sign = null;
        String api = mParams.get("api");
        TaoSDK.waitInit();
        if(mSign!=null){
            String customSign = mSign.getSign(mParams);
            // With a signer but no global app secret, the signer's result is used directly, even
            // if it is empty.
            if(TextUtils.isEmpty(SDKConfig.getInstance().getGlobalAppSecret())){
                sign = customSign;
            }else{
                _addParamTo("appSecret", SDKConfig.getInstance().getGlobalAppSecret(), mParams);
                String oldSign = TaoApiSign.getSign(mParams);
                String logstr = null;
                // When both signs exist, the appSecret-based one wins and the signer's value only
                // matters for the mismatch log. For example, custom "A" and old "B" gives sign "B"
                // and one logged event.
                if(TextUtils.isEmpty(customSign)&&TextUtils.isEmpty(oldSign)){
                    logstr = "api=" + api+"  two signs value are null ";
                }else if(TextUtils.isEmpty(customSign)){
                    sign  = oldSign;
                    logstr = "api=" + api+" customSign is null --- oldSign=="+oldSign;
                }else if(TextUtils.isEmpty(oldSign)){
                    logstr = "api=" + api+" old sign is null --- customSign=="+customSign;
                    sign  = customSign;
                }else{
                    sign  = oldSign;
                    if(!oldSign.equals(customSign)){
                        logstr = "  customSign != old sign  api=" + api+"----customSign=="+customSign+"---old Sign=="+oldSign;
                    }else{
                        logstr = null;
                    }
                }
                if(!TextUtils.isEmpty(logstr)){
                    TaoLog.Loge("tag_sign", logstr);
                    TBS.Ext.commitEvent("tag_sign", SDKConstants.ID_PAGE_SIGN_STAT, logstr);
                }
            }
        }else{
            TaoLog.Logd("tag_sign", "mSign is null!");
            if(TextUtils.isEmpty(SDKConfig.getInstance().getGlobalAppSecret())){
                TaoLog.Loge("tag_sign", "必须提供继承ISign接口的加签对象或者Appsecret"+api);
            }else{
                TaoLog.Logd("tag_sign", "old sign method with appsecret ");
                _addParamTo("appSecret", SDKConfig.getInstance().getGlobalAppSecret(), mParams);
                sign = TaoApiSign.getSign(mParams);
            }
        }
        return sign;
    }

    public String generalRequestUrl(String url, boolean needSign, boolean useGivenTime, long timeStamp){
        return generalRequestUrl(url,needSign, useGivenTime, timeStamp,false);
    }

    public String generalRequestUrl(String url, boolean needSign, boolean useGivenTime, long timeStamp,boolean doPostType){
        return generalRequestUrl(url,needSign, useGivenTime, timeStamp,doPostType, null);
    }

    public String generalRequestUrl(String url, boolean needSign, boolean useGivenTime, long timeStamp,boolean doPostType, String ttid) {
    	// Falls back to the global TTID when the argument is null or empty.
    	if(ttid != null && !TextUtils.isEmpty(ttid)){
    		addParams("ttid", ttid);
    	}
    	else {
    		addParams("ttid", SDKConfig.getInstance().getGlobalTTID());
    	}   	      
    	
    	if(TextUtils.isEmpty(imei)){
    		imei = PhoneInfo.getImei( mContext );
    	}
        addParams("imei", imei );
        
        if(TextUtils.isEmpty(imsi)){
        	imsi = PhoneInfo.getImsi( mContext );
        }
        addParams("imsi", imsi );
        // add deviceID.
        String deviceID = DeviceIDManager.getInstance().getLocalDeviceID(SDKConfig.getInstance().getGlobalContext(), SDKConfig.getInstance().getGlobalAppkey());
        // deviceId is only added when the manager returns a non-empty value.
        if(!TextUtils.isEmpty(deviceID))
        	addParams("deviceId", deviceID);

        // process data param.
        if (dataParams.size() > 0) {
            processDataParam();
        }
        
        // With useGivenTime set, this block is skipped entirely, so no sign is added even when
        // needSign is true.
        if (needSign && !useGivenTime) {
            // Divides by 1000, e.g. 1700000000123 becomes "1700000000". The same value seeds the
            // wua body, so both agree.
            long timestamp = TimeStampManager.instance().getCurrentTimeStamp() / 1000;
            // Drops any caller-supplied t so that the fresh timestamp is the one that gets signed.
            if (params.containsKey("t")) {
            	params.remove("t");
            }

            addParams("t", String.valueOf(timestamp));
            if(doPostType){
                addParams( "wua", new SecBody((ContextWrapper) SDKConfig.getInstance().getGlobalContext()).getSecBodyData(String.valueOf(timestamp)));
            }
            addParams("appKey", SDKConfig.getInstance().getGlobalAppkey());
            // Must run after t, wua and appKey are added, because the sign covers the map as it is
            // at this moment.
            super.addParams("sign", doSign(url, this.params));
        }
        
        // add time info.
        if(useGivenTime){
        	addParams("t", String.valueOf(timeStamp));
        	addParams("appKey", SDKConfig.getInstance().getGlobalAppkey());
        	if (params.containsKey("v")) {
        		params.remove("v");
        	}
        }
        else if (!params.containsKey("v")) {
            // A missing version defaults to "*" on the non-given-time path only.
            params.put("v", "*");
        }    

        // appSecret may have been placed here by doSign. Removing it keeps the secret out of the
        // URL after it has served in the signature.
        if (params.containsKey("appSecret"))
            params.remove("appSecret");

        if (params.containsKey("ecode"))
            params.remove("ecode");

        return super.generalRequestUrl(url);
    }

    /**
     * Serialises every data parameter into one JSON object, e.g. {id=1} gives data={"id":"1"}.
     * Subclasses can override this to change the encoding.
     */
    protected void processDataParam() {
        super.addParams( "data" , new JSONObject(this.dataParams).toString() );
    }

	public static void setISign(ISign callbak) {
		mSign = callbak;
	}
    
	/**
	 * Writes into the caller's map rather than params, and adds ecode only when requested and the
	 * provider returns non-null.
	 */
	void addSysParamBigPipe(HashMap<String, String> sysParams, long timeStamp, boolean needEcode){
		sysParams.put("appKey", SDKConfig.getInstance().getGlobalAppkey());
		if(TextUtils.isEmpty(imei)){
    		imei = PhoneInfo.getImei( mContext );
    	}
		sysParams.put("imei", imei );
		
		if(TextUtils.isEmpty(imsi)){
        	imsi = PhoneInfo.getImsi( mContext );
        }
		sysParams.put("imsi", imsi);
		
        sysParams.put("t", String.valueOf(timeStamp));
		
		if(needEcode){
			String ecode = SDKConfig.getInstance().getGlobalIEcodeProvider().getEcode();
			if(ecode != null){
				sysParams.put("ecode", ecode);
			}
		}
	}
}
