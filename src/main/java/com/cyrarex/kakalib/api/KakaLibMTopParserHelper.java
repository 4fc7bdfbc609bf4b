/*
 * Turns an API name, version and parameter map into a TaoApiRequest and sends it through
 * ApiRequestMgr as an async GET, an async form POST or a blocking POST. Every path starts from
 * getCommonApiRequest, which adds api, v, encoded device identifiers and a gps value. The async
 * paths wrap the caller's callback in CustomAsyncDataListener, which unwraps the MTOP envelope,
 * turns failure into KakaLibMTopRequestException and parses the data with fastjson into either a
 * Class or a TypeReference; the blocking path leaves parsing to MopPostConnector. A static block
 * registers BaseCardDeserializer so BaseCard values are built as the subtype chosen by their
 * cardNo.
 */
package com.cyrarex.kakalib.api;

import android.content.Context;
import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiProperty;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.ApiResponse;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.AsyncDataListener;
import android.taobao.apirequest.TaoApiRequest;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.cyrarex.kakalib.api.beans.BaseCard;
import com.cyrarex.kakalib.api.beans.CommentCard;
import com.cyrarex.kakalib.api.beans.ExtensionCard;
import com.cyrarex.kakalib.api.beans.PriceCard;
import com.cyrarex.kakalib.api.beans.ProductCard;
import com.cyrarex.kakalib.api.beans.PropertyCard;
import com.cyrarex.kakalib.api.beans.TaoItemCard;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class KakaLibMTopParserHelper {
    
    protected static final String TAG = "KakaLibMTopParserHelper";
    
    /**
     * Base ending in '?', used to build GET URLs and as the template whose query part becomes POST
     * bodies; mtopApi is the same address without '?' and is the POST target. Both are evaluated
     * once when this class initialises.
     */
    public static final String MTOP_API3BASE = KaKaLibConfig.getMTOP_HOST()
            + "/rest/api3.do?";
    private static final String mtopApi = KaKaLibConfig.getMTOP_HOST()
            + "/rest/api3.do";
    
    static {
        // Registration on the global fastjson config affects every parse in the process;
        // NoClassDefFoundError is swallowed so this class still loads when fastjson's parser
        // classes are absent.
        try {
            ParserConfig.getGlobalInstance().putDeserializer(BaseCard.class,
                    new BaseCardDeserializer());
        } catch (NoClassDefFoundError ignore) {
        }
    }
    
    /**
     * The shorter overloads chain down to the eight-argument form, passing null for the missing
     * extra parameters, bean class or type reference.
     */
    public static <T> ApiID requestMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, HttpRequstCallback<T> callback, Class<T>  beanClazz) {
        return requestMTopApi(context, apiName, apiVersion, params, null, callback, beanClazz);
    }
    
    public static <T> ApiID requestMTopApi(Context context, String apiName, String apiVersion, 
            HashMap<String, String> params, HttpRequstCallback<T> callback, TypeReference<?> typeRef) {
        // With a TypeReference the bean class is null, so the listener parses through typeRef and
        // casts the result to T.
        return requestMTopApi(context, apiName, apiVersion, params, null, callback, null, typeRef);
    }
    
    public static <T> ApiID requestMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, HashMap<String, String> extraparams,
            HttpRequstCallback<T> callback, Class<T> beanClazz) {
        return requestMTopApi(context, apiName, apiVersion, params, extraparams, callback, beanClazz, null);
    }
     
    public static <T> ApiID requestMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, HashMap<String, String> extraparams,
            HttpRequstCallback<T> callback, Class<T> beanClazz, TypeReference<?> typeRef) {
        // The listener owns the callback for the rest of the request: progress, data and failures
        // all reach the caller through it.
        CustomAsyncDataListener<T> l = new CustomAsyncDataListener<T>(
                apiName, callback, beanClazz, typeRef);
        TaoApiRequest request = getCommonApiRequest(context, apiName, apiVersion);
        // A null or empty map sends only the common parameters.
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addDataParam(entry.getKey(), entry.getValue());
            }
        }
        
        ApiID api = null;
        // All parameters, data ones included, end up in the query string of a GET URL built
        // against MTOP_API3BASE.
        final String generalRequestUrl = generalRequestUrl(request);
        // onHttpLoadingStarted is called on the caller's thread before the request is queued.
        if (callback != null) {
            callback.onHttpLoadingStarted();
        }
        api = ApiRequestMgr.getInstance().asyncConnect(generalRequestUrl, l);
        return api;
    }
    
    public static <T> ApiID postMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, HttpRequstCallback<T> callback, Class<T> beanClazz) {
        return postMTopApi(context, apiName, apiVersion, params, null, callback, beanClazz, null);
    }
        
    /**
     * Same as requestMTopApi but sends the parameters as a form-encoded POST body to mtopApi
     * instead of in the URL.
     */
    public static <T> ApiID postMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, HashMap<String, String> extraparams, 
            HttpRequstCallback<T> callback, Class<T> beanClazz, TypeReference<?> typeRef) {
        CustomAsyncDataListener<T> l = new CustomAsyncDataListener<T>(
                apiName, callback, beanClazz, typeRef);
        TaoApiRequest request = getCommonApiRequest(context, apiName, apiVersion);
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addDataParam(entry.getKey(), entry.getValue());
            }
        }
        
        ApiID api = null;
        ApiProperty property = new ApiProperty();
        // The body is the query part of the URL generated against MTOP_API3BASE, i.e. everything
        // after the first '?'.
        byte[] postData = generatePostByte(request, MTOP_API3BASE);

        // A body of one byte or less, or a failed encoding, skips the request entirely: no start
        // callback fires and null is returned, so callers must handle a null ApiID.
        if (postData != null && postData.length > 1) {
            property.setPost(true);
            property.setPostData(postData);
            HashMap<String, String> headsmap = new HashMap<String, String>();
            headsmap.put("Content-Type",
                    "application/x-www-form-urlencoded; charset=utf-8");
            property.setConnectionHeader(headsmap);
            if (callback != null) {
                callback.onHttpLoadingStarted();
            }
            KakaLibLog.Logd("_p", "sync req start...");
            api = ApiRequestMgr.getInstance().asyncConnect(mtopApi, l, property);
        }
        return api;
    }
    
    public static <T> T syncPostMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, Class<T> beanClazz) {
        return syncPostMTopApi(context, apiName, apiVersion, params, beanClazz, null);
    }
    
    @SuppressWarnings("unchecked")
    public static <T> T syncPostMTopApi(Context context, String apiName, String apiVersion,
            HashMap<String, String> params, Class<T> beanClazz, TypeReference<?> typeRef) {
        // Builds the same body and headers as postMTopApi, but blocks in syncConnect while
        // MopPostConnector parses the response; the parsed object is cast to T, and null is
        // returned when the body could not be built.
        TaoApiRequest request = getCommonApiRequest(context, apiName, apiVersion);
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.addDataParam(entry.getKey(), entry.getValue());
            }
        }
        
        T t = null;
        ApiProperty property = new ApiProperty();
        byte[] postData = generatePostByte(request, MTOP_API3BASE);

        if (postData != null && postData.length > 1) {
            property.setPost(true);
            property.setPostData(postData);
            // A retry count of 1 is set only for this blocking call; the async POST leaves it
            // unset.
            property.setRetryTimes(1);
            HashMap<String, String> headsmap = new HashMap<String, String>();
            headsmap.put("Content-Type",
                    "application/x-www-form-urlencoded; charset=utf-8");
            property.setConnectionHeader(headsmap);
            MopPostConnector<T> connector = new MopPostConnector<T>(mtopApi, beanClazz, typeRef);
            t = (T) ApiRequestMgr.getInstance().syncConnect(connector, property);
        }
        return t;
    }

    private static byte[] generatePostByte(TaoApiRequest request, String requestUrl) {
        // Generates the full GET URL and keeps only what follows the first '?'; with no '?'
        // indexOf gives -1 and the whole string is kept. Example: 'host/rest/api3.do?api=x&v=1.0'
        // becomes the UTF-8 bytes of 'api=x&v=1.0'. Null is returned only if UTF-8 is unsupported.
        String aUrl = request.generalRequestUrl(requestUrl);
        String postUrl = aUrl.substring(aUrl.indexOf("?") + 1);
        byte[] postData = null;
        try {
            postData = (postUrl).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return postData;
    }
    
    public static String generalRequestUrl(TaoApiRequest request) {
        return request.generalRequestUrl(MTOP_API3BASE);
    }
    
    public static TaoApiRequest getCommonApiRequest(Context context,
            String apiName, String apiVersion) {
        // The timeouts are set on the shared singleton each time a request is built, so they apply
        // to every request that manager handles.
        ApiRequestMgr.getInstance().setTimeout(5000, 1000, 10000);
        TaoApiRequest request = new TaoApiRequest();
        request.addParams("api", apiName);
        request.addParams("v", apiVersion);
        // Device identifiers are added only when a context is given; each is Base64-encoded, and a
        // missing one is sent as an empty string.
        if (context != null) {
            String imei = KaKaLibUtils.getIMEI(context);
            request.addParams("imei",
                    KaKaLibApiProcesser.getBase64Encrypt(imei));

            String imsi = KaKaLibUtils.getIMSI(context);
            request.addParams("imsi",
                    KaKaLibApiProcesser.getBase64Encrypt(imsi));
        }
        // gps goes into the data section, unlike api, v, imei and imsi which are top-level
        // parameters; an empty value falls back to '0,0'.
        String gps = KaKaLibApiProcesser.getLoactionGpsString();
        if (!TextUtils.isEmpty(gps)) {
            request.addDataParam("gps", gps);
        } else {
            request.addDataParam("gps", "0,0");
        }
        return request;
    }
    
    /**
     * Adapts ApiRequestMgr's async events to an HttpRequstCallback, tolerating a null callback by
     * dropping events.
     */
    static class CustomAsyncDataListener<T> implements AsyncDataListener {
        public CustomAsyncDataListener(String apiName,HttpRequstCallback<T> requestCallback,
                Class<T> beanClazz,TypeReference<?> typeReference) {
            url = apiName;
            this.requestCallback = requestCallback;
            this.beanClazz = beanClazz;
            this.typeReference = typeReference;
        }
        
        @Override
        public void onProgress(String url, int position, int total) {
            if (requestCallback != null) {
                requestCallback.onProgress(url, position, total);
            }
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public void onDataArrive(ApiResult data) {
            try {
                // Decodes the body as UTF-8 and parses the MTOP envelope; an unsuccessful envelope
                // is thrown as KakaLibMTopRequestException and caught below, so it reaches the
                // callback through onHttpLoadingFailed like any other exception.
                String rltStr = new String(data.bytedata, "UTF-8");
                ApiResponse apiResponse = new ApiResponse();
                apiResponse.parseResult(rltStr);
                if (!apiResponse.success) {
                    KakaLibMTopRequestException mException = new KakaLibMTopRequestException(
                            apiResponse.errCode, apiResponse.errInfo);
                    throw mException;
                } else {
                    // json stays true unless fastjson is unusable at run time; it decides whether
                    // a null entity counts as an error.
                    boolean json = true;
                    String result = apiResponse.data.toString();
                    T entity = null;
                    try {
                        // beanClazz takes precedence over typeReference; with both null the entity
                        // stays null and the call is reported as a failure.
                        if (beanClazz != null) {
                            entity = JSON.parseObject(result, beanClazz);
                        } else if (typeReference != null) {
                            entity = (T) JSON.parseObject(result, typeReference);
                        }
                    } catch (NoSuchMethodError e) {
                        json = false;
                    }
                    catch (NoClassDefFoundError e) { // 解析类不可用时，不按空结果处理
                        json = false;
                    }
                    if (requestCallback != null) {
                        // Parse worked but gave null: onHttpLoadingFailed with code 'error' and
                        // info 'resultNull'. Parse gave a bean: onHttpLoadingEnded with the bean
                        // and the raw data string. fastjson unusable: onHttpLoadingEnded with a
                        // null bean, so the caller must fall back to the string.
                        if (entity == null && json) {
        					requestCallback.onHttpLoadingFailed(new KakaLibMTopRequestException("error", "resultNull"));
                        } else {
                            requestCallback.onHttpLoadingEnded(entity, result);
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions from decoding, envelope parsing or fastjson, the thrown
                // KakaLibMTopRequestException, and any exception raised inside the callback's own
                // onHttpLoadingEnded are all logged and passed to onHttpLoadingFailed.
                KakaLibLog.Logd(TAG, url + "apiDataparseError"
                        + e.getLocalizedMessage());
                if (requestCallback != null) {
                    requestCallback.onHttpLoadingFailed(e);
                }
            }
        }

        private HttpRequstCallback<T> requestCallback;

        /**
         * Holds the API name, not a URL; it only prefixes the parse-error log message.
         */
        private String url;
        
        private Class<T> beanClazz;
        
        private TypeReference<?> typeReference;

    }
    
    /**
     * Reads the whole JSON object first, then picks the concrete card class by its cardNo field: 1
     * ProductCard, 2 CommentCard, 4, 7, 8 and 9 PriceCard, 6 PropertyCard, 11 TaoItemCard, 41
     * ExtensionCard, any other number plain BaseCard.
     */
    @SuppressWarnings("rawtypes")
    public static class BaseCardDeserializer implements ObjectDeserializer {
        @Override
        public BaseCard deserialze(DefaultJSONParser parser, Type type,
                Object fieldName) {
            JSONObject jsonObject = parser.parseObject();
            // getInteger yields an Integer; unboxing it into int throws NullPointerException when
            // cardNo is missing, so each card object must carry it.
            int cardNo = jsonObject.getInteger("cardNo");
            BaseCard object = null;
            switch (cardNo) {
                case 1:
                    object = JSON.toJavaObject(jsonObject, ProductCard.class);
                    break;
                case 2:
                    object = JSON.toJavaObject(jsonObject, CommentCard.class);
                    break;
                case 4:
                case 7:
                case 8:
                case 9:
                    object = JSON.toJavaObject(jsonObject, PriceCard.class);
                    break;
                case 6:
                    object = JSON.toJavaObject(jsonObject, PropertyCard.class);
                    break;
                case 11:
                    object = JSON.toJavaObject(jsonObject, TaoItemCard.class);
                    break;
                case 41:
                    object = JSON.toJavaObject(jsonObject, ExtensionCard.class);
                    break;
                default:
                    object = JSON.toJavaObject(jsonObject, BaseCard.class);
                    break;
            }
            return object;
        }
        
        @Override
        public int getFastMatchToken() {
            // Declares that card values are expected to start with a '{' token.
            return JSONToken.LBRACE;
        }
    }
}
