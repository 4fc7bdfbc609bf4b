/*
 * Builds and sends the scanner lookup requests: each lookup fills a string map of parameters,
 * picks an API name and version, and hands them to KakaLibMTopParserHelper. The async lookups
 * return an ApiID and report through the callback, while the logo search blocks and returns the
 * parsed result. Three lookups switch to the '.co' endpoint variants when KaKaLibConfig.USE_CO_API
 * is set, then also send the app package name as packId. The lookups expect initHttpConfig to have
 * run, since it sets the global TTID and app secret, stores the client key and initialises TaoSDK
 * against the MTOP base URL. Two plain GET helpers read fixed remote pages through HttpPostUtils.
 */
package com.cyrarex.kakalib.api;

import android.app.Application;
import android.content.Context;
import android.taobao.apirequest.ApiID;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.taobao.util.Base64;
import android.text.TextUtils;

import com.cyrarex.kakalib.api.beans.DBarcodeInfoResult;
import com.cyrarex.kakalib.api.beans.DBarcodeResult;
import com.cyrarex.kakalib.api.beans.MailTraceWrapper;
import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.api.beans.TBDBarcodeResult;
import com.cyrarex.kakalib.util.HttpPostUtils;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.decode.CodeType;

import java.io.IOException;
import java.util.HashMap;

public class KaKaLibApiProcesser {
    
    /**
     * Method names of the MTOP endpoints, sent as the 'api' request parameter by
     * getCommonApiRequest.
     */
    public final static String BAR_API = "mtop.etao.kaka.barcode.search";
    public final static String QR_API = "mtop.etao.kaka.dbarcode.search";
    public final static String QR_API4TAOBAO = "mtop.etao.kaka.dbarcode4tb.search";
    public final static String PRODUCT_INFO_TAOBAO_API = "mtop.etao.kaka.barcode4tb.search";
    public final static String EXPRESS_API = "mtop.etao.kaka.mailtrace";
    public final static String CHECK_URL_SAFE_API = "mtop.etao.dbarcode.search";
    public final static String LOGO_SEARCH_API = "mtop.etao.kaka.logo.search";
    
    /**
     * Alternative endpoints used instead of the barcode, QR and express names when
     * KaKaLibConfig.USE_CO_API is true; requests to them also carry a packId parameter.
     */
    public final static String QR_API_CO = "mtop.etao.kaka.dbarcode.search.co";
    public final static String EXPRESS_API_CO = "mtop.etao.kaka.mailtrace.co";
    public final static String BAR_API_CO = "mtop.etao.kaka.barcode.search.co";
    
    /**
     * Values for the 'v' request parameter; each endpoint is paired with its own version, e.g. the
     * barcode lookup uses 2.0 on the plain endpoint but 1.0 on the .co one.
     */
    public final static String V_1_0_API = "1.0";
    public final static String V_2_0_API = "2.0";
    
    /**
     * Addresses fetched directly by readHuoyanPrMsg and readWhiteHosts, without going through the
     * MTOP request builder.
     */
    public static final String READ_HUOYAN_PR_MSG_API = "http://www.scanner.example/go/rgn/iphone/taobao_huoyan_msg.php";
    public static final String READ_WHITE_LIST_API = "https://www.scanner.example/go/rgn/kaka/whitelist.php";
    
    /**
     * 请更新成自己的TTID
     */
    private static final String MTOP_TTID_KEY = "YOUR_TTID";
    

    /**
     * Returns the bare TTID, which initHttpConfig installs as the SDK's global TTID.
     */
    public static String getTTID() {
        return MTOP_TTID_KEY;
    }
    
    public static String getMTopTTID(Context context) {
        return MTOP_TTID_KEY + "@taobaohuoyan_android_"
                + KaKaLibUtils.getAppVersionName(context);
    }
    
    /**
     * Fixed endpoint at version 1.0, parsed into TBBarcodeResult; type indexes CodeType.strTypes,
     * so a value outside that array throws ArrayIndexOutOfBoundsException before any request is
     * built.
     */
    public static ApiID asyncSearchBarCode4Taobao(final Context context, int type,
            String code,final HttpRequstCallback<TBBarcodeResult> callback) {
        String api = PRODUCT_INFO_TAOBAO_API;
        String version = V_1_0_API;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", code);
        params.put("type", CodeType.strTypes[type]);
        return KakaLibMTopParserHelper.requestMTopApi(context, api, version,
                params , callback,
                TBBarcodeResult.class);
    }
    
    /**
     * 
     * 描述：扫描条码查询 ProductInfo 
     * 
     * 注意：使用条码扫描搜索API 必须使用 initHttpConfig 初始化
     * 
     * @param context
     * @param type 扫描类型
     * @param code 扫描条码
     * @param callback
     * @return ApiID
     */
    public static ApiID asyncSearchBarCode(final Context context, int type,
            String code,final HttpRequstCallback<ProductInfo> callback) {
        String api = "";
        String version = "";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", code);
        // Same indexing rule as the Taobao barcode lookup: type must be a valid index into
        // CodeType.strTypes.
        params.put("type", CodeType.strTypes[type]);
        // The .co endpoint is served at version 1.0 and needs the caller's package name as packId;
        // the plain endpoint uses version 2.0 and no packId.
        if (KaKaLibConfig.USE_CO_API) {
            api = BAR_API_CO;
            version = V_1_0_API;
            params.put("packId", context.getPackageName());
        } else {
            api = BAR_API;
            version = V_2_0_API;
        }
        return KakaLibMTopParserHelper.requestMTopApi(context, api, version,
                params , callback,
                ProductInfo.class);
    }
    
    /**
     * 描述：扫描二维码查询淘宝 TBDBarcodeResult 
     * 
     * 注意：使用二维码扫描搜索API 必须使用 initHttpConfig 初始化
     * 
     * @param context
     * @param code 扫描得到的二维码内容
     * @param callback
     * @return ApiID
     */
    public static ApiID asyncSearchQRCode4Taobao(final Context context,String code,
            final HttpRequstCallback<TBDBarcodeResult> callback) {
        // Fixed endpoint and version with no .co alternative; only the scanned content is sent.
        String api = QR_API4TAOBAO;
        String version = V_1_0_API;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", code);
        return KakaLibMTopParserHelper.requestMTopApi(context, api, version,
                params , callback,
                TBDBarcodeResult.class);
    }
    
    /**
     * 
     * 描述：搜索识别二维码 DBarcodeResult 
     * 
     * 注意：使用二维码扫描搜索API 必须使用 initHttpConfig 初始化
     * 
     * @param context
     * @param code 扫描得到的二维码内容
     * @param callback
     * @return ApiID
     */
    public static ApiID asyncSearchQRCode(final Context context, String code,
            final HttpRequstCallback<DBarcodeResult> callback) {
        String api = "";
        String version = "";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", code);
        // Both branches use version 1.0; only the endpoint name and the packId parameter differ.
        if (KaKaLibConfig.USE_CO_API) {
            api = QR_API_CO;
            version = V_1_0_API;
            params.put("packId", context.getPackageName());
        } else {
            api = QR_API;
            version = V_1_0_API;
        }
        return KakaLibMTopParserHelper
                .requestMTopApi(context, api, version,
                        params , callback,
                        DBarcodeResult.class);
    }
    
    /**
     * 描述：扫描淘宝二维码查询url是否安全 DBarcodeInfoResult
     * 
     * 注意：使用二维码扫描搜索API 必须使用 initHttpConfig 初始化
     * 
     * @param context
     * @param code 扫描得到的二维码内容
     * @param callback
     * @return ApiID
     */
    public static ApiID asyncCheckUrlIsSafe(final Context context, String code,
            final HttpRequstCallback<DBarcodeInfoResult> callback) {
        // Sends the scanned content unchanged under the key content, with no .co alternative.
        String api = CHECK_URL_SAFE_API;
        String version = V_1_0_API;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", code);
        return KakaLibMTopParserHelper.requestMTopApi(context, api, version,
                params, callback, DBarcodeInfoResult.class);
    }
    
    /**
     * 描述：查询快递单号 MailTraceWrapper
     * 
     * 注意：使用二维码扫描搜索API 必须使用 initHttpConfig 初始化
     * 
     * @param context
     * @param mailNo 快递号
     * @param callback
     * @return ApiID
     */
    public static ApiID asyncSearchExpress(final Context context, String mailNo,
            final HttpRequstCallback<MailTraceWrapper> callback) {
        String api = "";
        String version = "";
        HashMap<String, String> params = new HashMap<String, String>();
        // The tracking number goes under the key mailNo rather than content, unlike the other
        // lookups.
        params.put("mailNo", mailNo);
        // Same split as the barcode lookup: .co at version 1.0 with packId, otherwise the plain
        // endpoint at 2.0.
        if (KaKaLibConfig.USE_CO_API) {
            api = EXPRESS_API_CO;
            version = V_1_0_API;
            params.put("packId", context.getPackageName());
        }else{
            api = EXPRESS_API;
            version = V_2_0_API;
        }
        return KakaLibMTopParserHelper.requestMTopApi(context, api, version,
                params, callback,
                MailTraceWrapper.class);
    }
    
    /**
     * 描述：scanLogo 查询
     * 
     * 注意：使用条码扫描搜索API 必须使用 initHttpConfig 初始化
     * 
     * @param context
     * @param code 扫描得到的图片信息
     * @return 查询结果字符串
     */
    public static String syncScanLogo(final Context context,String code) {
        // Runs through syncPostMTopApi, so the calling thread blocks until the POST completes;
        // null comes back when the post body could not be built or the response data is empty.
        String api = LOGO_SEARCH_API;
        String version = V_1_0_API;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", code);
        String businessType = KaKaLibConfig.getLogoSearchBusinessType();
        // The logo endpoint needs a business type; when none is configured the call throws a
        // RuntimeException before any network work.
        if (TextUtils.isEmpty(businessType)) {
            throw new RuntimeException("请调用KaKaLibConfig.setLogoSearchBusinessType(String logoSearchBusinessType)方法设置对应的业务Type，业务Type申请请联系@小明");
        }
        params.put("type", businessType);
        return KakaLibMTopParserHelper
                .syncPostMTopApi(context, api, version, params, String.class);
    }
    
    /**
     * Returns whatever HttpPostUtils.getUrlContent reads from the page, passing null for both
     * extra arguments; network errors surface as IOException.
     */
    public static String readHuoyanPrMsg() throws IOException {
        return HttpPostUtils.getUrlContent(READ_HUOYAN_PR_MSG_API, null, null);
    }
    
    /**
     * Same fetch for the white-list page; no parsing happens here, the caller gets the body text.
     */
    public static String readWhiteHosts() throws IOException {
        return HttpPostUtils.getUrlContent(READ_WHITE_LIST_API, null, null);
    }
    
    /**
     * Sets the SDK-wide TTID and app secret, records clientID in KaKaLibConfig.clientAppkey, then
     * initialises TaoSDK with the MTOP base URL. The application context is cast to Application,
     * so a context whose getApplicationContext returns anything else fails with
     * ClassCastException.
     */
    public static void initHttpConfig(Context context,String clientID,String secret) {
        
        SDKConfig.getInstance().setGlobalTTID(getTTID()).setGlobalAppSecret(
                secret);
        
        KaKaLibConfig.clientAppkey = clientID;
        
        TaoSDK.init((Application) context.getApplicationContext(),
                KakaLibMTopParserHelper.MTOP_API3BASE, clientID, "HuoYanAndroid","http");
        
    }
    
    /**
     * BASE64Encrypt
     */
    public static String getBase64Encrypt(String data) {
        // Null or empty input yields an empty string without encoding; otherwise the bytes in the
        // platform default charset are Base64-encoded, e.g. 'abc' becomes 'YWJj'.
        // getCommonApiRequest uses this for the IMEI and IMSI values.
        if(TextUtils.isEmpty(data))
            return "";
        return new String(Base64.encodeBase64(data.getBytes()));
    }
    
    /**
     * Supplies the gps data parameter that getCommonApiRequest attaches to every request; it
     * returns the fixed coordinates '0,0'.
     */
    public static String getLoactionGpsString() {
        return "0,0";
    }
    
}
