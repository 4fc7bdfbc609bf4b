/*
 * Drives a gateway call for one typed response class. setInputObj supplies the request object, and
 * getApiUrl converts it to a TopApiRequest, adds sid, version and method fields and builds the
 * signed URL against baseUrl. syncPaser then turns the raw response bytes into an ApiResult. State
 * is shared across calls: inputObj, a pending sid from updateSid, and api, which is filled only
 * after getApiUrl has run on an input object with a non-null public method field. Parse failures
 * come back as an ApiResult with code -1000 rather than as exceptions.
 */
package android.taobao.apirequest.top;

import android.taobao.apirequest.ApiProxy;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.IEcodeProvider;
import android.taobao.apirequest.MTOPConnectorHelper;
import android.taobao.apirequest.ReflectUtil;
import android.taobao.common.SDKConfig;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class TopConnectorHelper extends MTOPConnectorHelper {
	protected Object inputObj;
	private String api;
	private String baseUrl;
	/**
	 * Handed to each request built in getApiUrl.
	 */
	private ApiProxy.DataStrConvertor mConvertor;
	
	protected Class<?> outDOClass;
	protected IEcodeProvider provider;
	
	public final static String TOP_BASE_URL = "https://gw.api.taobao.com/router/rest?";
	/**
	 * Used by the one-argument constructor and whenever baseUrl is null or blank.
	 */
	static String defaultBaseUrl = TOP_BASE_URL;
	private static final String TAG = "TOPConnectorHelper";
	private String mNewSid;
	public static final String ERROR_RESPONSE="error_response";
	public static final String ERROR_DESCRIPTION="msg";
	public static final String ERROR_CODE="code";
	
	public TopConnectorHelper(Class<?> outDOClass) {
		super(outDOClass);
		provider = SDKConfig.getInstance().getGlobalIEcodeProvider();
		this.outDOClass = outDOClass;
		this.baseUrl = defaultBaseUrl;
	}

	/**
	 * A null or blank baseUrl is allowed here; topPreProcess swaps in the default before any URL
	 * is built.
	 */
	public TopConnectorHelper(Class<?> outDOClass, String baseUrl) {
		super(outDOClass,baseUrl);
		provider = SDKConfig.getInstance().getGlobalIEcodeProvider();
		this.outDOClass = outDOClass;
		this.baseUrl = baseUrl;
	}
	
	@Override
	public String getApiUrl(){
		// Must run first, because it may replace a blank baseUrl that the next call reads.
		TopApiRequest request = topPreProcess();
		
		request.setConvertor(mConvertor);
		String generalRequestUrl = request.generalRequestUrl(this.baseUrl);
		TaoLog.Logd(TAG, "url:" + generalRequestUrl);
		return generalRequestUrl;
	}


	@Override
	public void updateSid(String newSid){
		// Only stored; it becomes the sid parameter on the next getApiUrl.
		this.mNewSid = newSid;
	}

	protected TopApiRequest topPreProcess(){
   	    TopApiRequest request = ReflectUtil.convertToApiRequest(inputObj);
	    
   	    if(mNewSid != null){
			// Put into the map after conversion, so it replaces any sid already there.
			request.addParams("sid", mNewSid);
		}
        
   	    if(this.inputObj!=null){
   	    	final String version = "v";
   	    	// Reads the public field named "v" by reflection; a null value adds no parameter.
   	    	Object o = ReflectUtil.getPublicFieldValueByName(version,this.inputObj);
   	    	if(o !=null){
   	    		request.addParams(version, o.toString());
   	    	}
   	    	
   	    	final String method = "method";
   	    	o = ReflectUtil.getPublicFieldValueByName(method,this.inputObj);
   	    	if(o !=null){
   	    		// Recorded so that getApi reports the method name once a URL has been generated.
   	    		this.api = o.toString();
   	    		request.addParams(method, this.api);
   	    	}
   	    }

        if(this.baseUrl==null || this.baseUrl.trim().length()==0) {
        	this.baseUrl = defaultBaseUrl;
        }

   	    return request;
	}

	@Override
	public Object syncPaser(byte[] rawInput) {
		if (rawInput == null || rawInput.length == 0) {//invalid input
			TaoLog.Loge(TAG,"PARSE INPUT PARMA IS NULL OR LENGHT = 0");
			return new ApiResult(-1000);
		}
		Object obj=null;
		try {
			String result=new String(rawInput);
			TaoLog.Logd(TAG,"result : "+result);
			// Parsed from the bytes; the string copy, built with the platform default charset,
			// serves logging and error detection.
			obj=JSON.parseObject(rawInput, outDOClass);
			return resultToApiResult(obj,result);
		
		} catch (Exception e) {
			e.printStackTrace();
			TaoLog.Loge(TAG,"PARSE EXCEPTION");
		}
		return new ApiResult(-1000);
	}

	
	public ApiResult resultToApiResult(Object obj,String result){
		
		ApiResult ret=null;
		
		try {
			
			// A plain substring test; e.g. {"error_response":{"code":"15","msg":"x"}} yields
			// status -1000 with errCode "15" and errDescription "x".
			if(result!=null && result.contains(ERROR_RESPONSE)){
				JSONObject errorObject = new JSONObject(result);
				ret=new ApiResult(-1000);
				errorObject=errorObject.getJSONObject(ERROR_RESPONSE);
				ret.errCode = errorObject.getString(ERROR_CODE);
				ret.errDescription=errorObject.getString(ERROR_DESCRIPTION);
			}else if(obj!=null && obj instanceof TopBaseOutDo){
				ret=new ApiResult(200);
				ret.data=obj;
				ret.errCode="SUCCESS";
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			ret = new ApiResult(-1000);
		}

		return ret;
	}

	@Override
	public void setInputObj(Object inputObj) {
		this.inputObj = inputObj;
	}

	@Override
	public String getApi() {
		return this.api;
	}

	@Override
	public void setSign(boolean useSign) {
		
	}

	@Override
	public void setConvertor(ApiProxy.DataStrConvertor convertor) {
		this.mConvertor = convertor;
	}
	
}
