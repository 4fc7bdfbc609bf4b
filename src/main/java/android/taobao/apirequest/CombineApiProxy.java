/*
 * Batches several ApiProxy calls into one combined request and fans the responses back out to each
 * proxy's listener. Callers register proxies with addProxy, keyed by the public API_NAME field of
 * their input object, and then start the call. In normal mode _asyncApiCall turns every proxy into
 * one signed JSON entry, joins the entries into the apis parameter and opens a single bigpipe
 * connection. BigPipeListenerImp routes each received chunk by its api field, while
 * CombineListener relays progress and failures to all registered listeners. The static mDowngrade
 * flag, set after a failed combined request, makes later calls on any instance start each proxy
 * separately instead.
 */
package android.taobao.apirequest;

import android.taobao.common.SDKConstants;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.statistic.TBS;
import com.taobao.tao.timestamp.TimeStampManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CombineApiProxy implements IApiProxy {
    /**
     * Shared by all instances: it is both the endpoint of the combined request and the URL passed
     * to each per-API doSign call, so setDefaultUrl changes both.
     */
    private static String defaultBigPipeUrl = "http://api.shop.example:9999/rest/bigPipe.do";
    /**
     * Static switch between the combined path (false) and one request per proxy (true).
     * CombineListener sets it to true on failure, and only setmDowngrade sets it back.
     */
    private static boolean mDowngrade = false;
    private Object context;

    // API_NAME:APiProxy
    private Map<String, ApiProxy> proxyMap = new ConcurrentHashMap<String, ApiProxy>();

    // API_NAME:listener
    private Map<String, MultiTaskAsyncDataListener> listenerMap = new ConcurrentHashMap<String, MultiTaskAsyncDataListener>();

    /**
     * Static, so it changes the mode for every instance at once.
     */
    public static void setmDowngrade(boolean mDowngrade) {
        CombineApiProxy.mDowngrade = mDowngrade;
    }

    public static void setDefaultUrl(String url) {
        defaultBigPipeUrl = url;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    /**
     * Proxies must be registered before the call starts, because the request is built from
     * proxyMap at call time. A proxy without a listener is still kept and signed into the combined
     * request, but it gets no callbacks and is skipped in downgrade mode.
     */
    public boolean addProxy(ApiProxy proxy) throws BadApiProxyException {
        boolean ret = false;
        if (proxy == null || !proxy.isReadyToCall()) {
            throw new BadApiProxyException("proxy miss param!");
        }
        // The key is read reflectively from the input object's public API_NAME field. Incoming
        // bigpipe chunks are matched to proxies by this same string.
        String API_NAME = (String) ReflectUtil.getPublicFieldValueByName("API_NAME", proxy.getInputDO());
        if (API_NAME != null && API_NAME.length() != 0) {
            // A second proxy for the same API is rejected, since both maps hold one entry per name
            // and responses are routed only by that name.
            if (proxyMap.containsKey(API_NAME)) {
                throw new BadApiProxyException("duplicated proxy!");
            }

            proxyMap.put(API_NAME, proxy);
            if (proxy.getListener() != null) {
                listenerMap.put(API_NAME, proxy.getListener());
            }
            ret = true;
        } else {
            TaoLog.Loge("TaoSdk.ApiRequest", "addProxy failed.proxy=" + proxy.toString());
        }
        return ret;
    }

    public ApiID asyncApiCall() {
        return _asyncApiCall(false, null);
    }

    public ApiID asyncApiCall(String ttid) {
        return _asyncApiCall(false, ttid);
    }
    
    /**
     * Fallback path: each registered proxy that has a listener is started on its own from its
     * stored metadata. The returned ids are collected in one CombineApiID, which cancelApiCall
     * passes to CombineApiID.cancelConnect. A proxy that throws is logged and reported, and the
     * remaining proxies are still started.
     */
    public ApiID _asyncDowngradeCall(boolean isRetry){
    	TaoLog.Logv("TaoSdk.ApiRequest", "_asyncDowngradeCall ");
    	CombineApiID combineApiID = new CombineApiID(null, null);
        for (Map.Entry<String, ApiProxy> entry : proxyMap.entrySet()) {
            if (entry.getValue() != null) {
                ApiProxy aProxy = entry.getValue();
                String key = entry.getKey();
                MultiTaskAsyncDataListener listener = listenerMap.get(key);

                if (listener != null && aProxy != null) {
                    try {
                        ApiID id = aProxy.asyncApiCall(aProxy.apiMetaData.baseUrl, aProxy.apiMetaData.inputDO,
                                aProxy.apiMetaData.className, listener, aProxy.apiMetaData.property,
                                aProxy.apiMetaData.convertor);
                        combineApiID.add(id);
                    } catch (Exception e) {
                        e.printStackTrace();
						TBS.Adv.onCaughException(e);
                    }
                }
            }
        }

        return combineApiID;
    }

    /**
     * isRetry is passed to the entry builder, so a retry resends only proxies not yet marked
     * successful. ttid becomes the custom ttid of the outer request.
     */
    private ApiID _asyncApiCall(boolean isRetry, String ttid) {
        ApiID apiid = null;
        if (mDowngrade) {
        	apiid = _asyncDowngradeCall(isRetry);
        } else {
            // The property carries BigPipeListenerImp, whose onApiReceived handles the per-API
            // chunks. CombineListener is passed separately to asyncConnect and gets progress and
            // the overall result.
            ApiProperty property = new ApiProperty();
            property.setBigPipeMode(true);
            BigPipeListenerImp listener = new BigPipeListenerImp();
            property.m_bigPipeListener = listener;

            // One timestamp is taken and used both for every per-API signature and for the outer
            // URL, so all of them carry the same time.
            long timeStamp = TimeStampManager.instance().getCurrentTimeStamp() / 1000;
            List<String> http_params = _genBigPipeHttpParamsMap(proxyMap, isRetry, timeStamp);
            String apiName = convertApisListToStr(http_params);
            MTOPBigPipeConnectorHelper help = new MTOPBigPipeConnectorHelper(null, defaultBigPipeUrl);
            // Signing is switched off on the outer helper, because each entry in apis already
            // carries its own sign.
            help.setSign(false);
            help.setCustomTtid(ttid);
            Parameter param = new Parameter();
            param.putParam("apis", apiName);
            help.setExcludeDataParam(param);
            String requestUrl = help.getApiUrlBigPipe(timeStamp);
            
            TaoLog.Logw("bigpipe", "url=" + requestUrl);

            apiid = ApiRequestMgr.getInstance().asyncConnect(requestUrl, new CombineListener(), property);
        }
        return apiid;
    }

    /**
     * 生成bigpipe请求的apis参数
     */
    private List<String> _genBigPipeHttpParamsMap(Map<?, ApiProxy> mapParams, boolean isRetry, long timeStamp) {
        // Stays null when the map is empty; convertApisListToStr then produces the empty array [].
        List<String> sigStr = null;
        if (mapParams != null && mapParams.size() >= 1) {
            sigStr = new ArrayList<String>();
            for (Map.Entry<?, ApiProxy> entry : mapParams.entrySet()) {
                if (entry.getValue() != null) {
                    Map<String, String> dataMap = new HashMap<String, String>();
                    ApiProxy value = entry.getValue();
                    // On retry, proxies already marked successful are left out. A fresh call first
                    // clears every success flag, so a later retry knows which proxies are still
                    // pending.
                    if (isRetry) {
                        if (value.isSuccess())
                            continue;
                    } else {
                        value.setSuccess(false);
                    }
                    Object doObj = value.getInputDO();
                    // VERSION, API_NAME and NEED_ECODE are read as public fields of the input
                    // object. When a read returns null, v or api is simply left out of the entry.
                    Object versionObj = ReflectUtil.getPublicFieldValueByName("VERSION", doObj);
                    if (versionObj != null)
                        dataMap.put("v", versionObj.toString());
                    Object apiObj = ReflectUtil.getPublicFieldValueByName("API_NAME", doObj);
                    if (apiObj != null)
                        dataMap.put("api", apiObj.toString());
                    boolean need_ecode = false;
                    Object ecodeObj = (Boolean) ReflectUtil.getPublicFieldValueByName("NEED_ECODE", doObj);
                    if (ecodeObj != null)
                        need_ecode = (Boolean) ecodeObj;

                    // The input object is converted into a request, and the data param filled by
                    // processDataParam becomes the entry's data.
                    MTaoApiRequest params = ReflectUtil.convert(doObj, true);
                    params.processDataParam();
                    dataMap.put("data", (String) params.params.get("data"));
                    // System parameters are added to a copy, so they take part in the signature
                    // but are not written into the entry. Only sign and, when required, ecode are
                    // copied back.
                    HashMap<String, String> msdkMap = (HashMap<String, String>) ((HashMap<String, String>) dataMap).clone();
                    params.addSysParamBigPipe(msdkMap, timeStamp, need_ecode);
                    String sig = params.doSign(defaultBigPipeUrl, msdkMap);
                    dataMap.put("sign", sig);
                    String ecode = msdkMap.get("ecode");
                    // ecode goes into the entry only when NEED_ECODE is true and
                    // addSysParamBigPipe put one into the copy.
                    if (need_ecode) {
                        if (ecode != null) {
                            dataMap.put("ecode", ecode);
                        }
                    }

                    // Each proxy yields one JSON object string with v, api, data and sign. An
                    // empty string is dropped.
                    String jsonStr = JSON.toJSONString(dataMap);
                    if (jsonStr != null && jsonStr.length() > 0) {
                        sigStr.add(jsonStr);
                    }
                }
            }
        }
        return sigStr;
    }

    /**
     * Joins the entry strings into JSON array text. For example, entries {A} and {B} first build
     * {A},{B}, with a trailing comma; the comma is cut and the result is [{A},{B}]. A null or
     * empty list gives [].
     */
    private String convertApisListToStr(List<String> apiList) {
        StringBuilder sb = new StringBuilder();
        String ret = "[";
        if (apiList != null && apiList.size() > 0) {
            for (String str : apiList) {
                if (str != null && str.length() > 0)
                    sb.append(str).append(",");
            }
            if (sb.toString().length() > 1)
                ret += sb.substring(0, sb.toString().length() - 1);
        }
        ret += "]";
        return ret;
    }

    @Override
    public boolean cancelApiCall(ApiID apiId) {
        // A CombineApiID from the downgrade path is cancelled through its own helper. Any other
        // id, such as the single bigpipe connection, goes to ApiRequestMgr.
        if (apiId instanceof CombineApiID) {
            return CombineApiID.cancelConnect((CombineApiID) apiId);
        }

        return ApiRequestMgr.getInstance().cancelConnect(apiId);
    }

    @Override
    public ApiID asyncRetryApiCall(ApiID apiId) {
        // apiId is not used here. The whole batch is rebuilt from proxyMap, sending only proxies
        // not marked successful, and the current mDowngrade value decides which path is taken.
        return _asyncApiCall(true, null);
    }

    /**
     * Relays progress and the overall result of the combined connection to every registered
     * listener, each with its own proxy's apicontext.
     */
    class CombineListener implements AsyncDataListener {
        @Override
        public void onProgress(String phaseName, int value, int total) {
            for (Map.Entry<String, ApiProxy> entry : proxyMap.entrySet()) {
                if (entry.getValue() != null) {
                    ApiProxy aProxy = entry.getValue();
                    String key = entry.getKey();
                    MultiTaskAsyncDataListener listener = listenerMap.get(key);

                    if (listener != null && aProxy != null) {
                        try {
                            listener.onProgress(aProxy.apicontext, phaseName, value, total);
                        } catch (Exception e) {
                            e.printStackTrace();
							TBS.Adv.onCaughException(e);
                        }
                    } else {
                        TaoLog.Logw("TaoSdk.ApiRequest", "null listener or aproxy!");
                    }
                }
            }
        }

        @Override
        public void onDataArrive(ApiResult result) {
            TaoLog.Logv("TaoSdk.ApiRequest", "CombineListener " + result);
            for (Map.Entry<String, ApiProxy> entry : proxyMap.entrySet()) {
                if (entry.getValue() != null) {
                    ApiProxy aProxy = entry.getValue();
                    String key = entry.getKey();
                    MultiTaskAsyncDataListener listener = listenerMap.get(key);

                    if (listener != null && aProxy != null) {
                        // Listeners hear the combined result only when it is not an API success.
                        // Individual successful responses reach them through BigPipeListenerImp
                        // instead.
                        if (!result.isApiSuccess()) {
                            try {
                                listener.onDataArrive(aProxy.apicontext, result);
                            } catch (Exception e) {
                                e.printStackTrace();
								TBS.Adv.onCaughException(e);
                            }
                        } else {
                            TaoLog.Logw("TaoSdk.ApiRequest", "null listener or aproxy!");
                        }
                    }
                }
            }
            
			if (!result.isSuccess() && result.timeoutTime == 0) {  // 非(超时或者网络失败)则降级
				// A failure whose description is the network-unavailable message does not switch
				// modes. Any other non-timeout failure switches every instance to per-proxy calls.
				if (!result.getDescription().equalsIgnoreCase("网络不可用，请检查您的手机是否联网！")) {
					TBS.Ext.commitEvent("Page_Cert", SDKConstants.ID_PAGE_SDK_BIGPIPE_DOWNGRADE, "res:"+result.resultCode+",des:"+result.description);
					mDowngrade = true;
				}
			}
			// An API-level failure of the combined result also switches to per-proxy calls,
			// whatever the transport outcome was.
			if (!result.isApiSuccess()) {
				TBS.Ext.commitEvent("Page_Cert", SDKConstants.ID_PAGE_SDK_BIGPIPE_DOWNGRADE, "res2:"+result.errCode+",des:"+result.getDescription());
				mDowngrade = true;
			}
        }
    }

    /**
     * Handles one chunk of the bigpipe response at a time, keyed by the chunk's JSON api field.
     */
    class BigPipeListenerImp implements BigPipeListener {
        @Override
        public ApiResult onApiReceived(int sequence, byte[] rawData) {
            ApiResult result = null;
            TaoLog.Logv("bigpipe", "onApiReceived " + sequence + ", Data：" + new String(rawData));
            JSONObject b = (JSONObject) JSON.parse(rawData);

            String api = b.getString("api");
            // A chunk without api is treated as the overall status, and its ret array is parsed
            // into the errCode and errDescription of an HTTP 200 result. If parsing throws, for
            // example because ret is absent, the result carries FAIL_INTERNAL_EXCEPTION and the
            // exception message.
            if (api == null) {
                result = new ApiResult(HttpURLConnection.HTTP_OK);
                try {
                    JSONArray jsonA = b.getJSONArray("ret");
                    String[] ret = new String[jsonA.size()];
                    for (int index = 0; index < jsonA.size(); index++) {
                        ret[index] = jsonA.getString(index);
                    }
                    if (ret != null && ret.length > 0) {
                        ApiResponse response = new ApiResponse();
                        response.parserRet(ret);
                        result.setErrCode(response.errCode);
                        result.setErrDescription(response.errInfo);
                    }
                } catch (Exception e) {
                    result.setErrCode("FAIL_INTERNAL_EXCEPTION");
                    result.setErrDescription(e.getMessage());
                }
            } else {
                // A chunk with api is parsed with that proxy's result class and handed straight to
                // its listener, and the method returns null for it. An api with no registered
                // proxy or listener is logged and also returns null.
                ApiProxy aProxy = proxyMap.get(api);
                MultiTaskAsyncDataListener aListener = listenerMap.get(api);
                if (aProxy != null && aListener != null) {
                    // 同步解析
                    MTOPConnectorHelper helper = new MTOPConnectorHelper(null);
                    result = helper.syncParser(rawData, aProxy.apiMetaData.className);
                    try {
                        aListener.onDataArrive(aProxy.apicontext, result);
                    } catch (Exception e) {
                        e.printStackTrace();
						TBS.Adv.onCaughException(e);
                    }
                    result = null;
                } else {
                    TaoLog.Logw("TaoSdk.ApiRequest", "null listener or aproxy in onApiReceived api =!" + api);
                }

            }

            return result;
        }
    }
}
