package android.taobao.apirequest;

import android.taobao.common.SDKConfig;
import android.taobao.common.i.DLConnectorHelper;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Connector of the MTOP gateway. The request object's fields become the data parameter (its
 * API_NAME and VERSION fields name the API), the list's page parameters join them, and the
 * answer is parsed into the response class and read as an ApiResult.
 */
public class MTOPConnectorHelper implements DLConnectorHelper {
    private static final String TAG = "MTOPConnectorHelper";

    protected Class<?> outDOClass;
    protected Object inputObj;
    protected String baseUrl;

    private String api;
    private String sid;
    private String customTtid;
    private boolean useSign = true;
    private boolean machineCheck = false;
    private Parameter param;
    private Parameter excludeDataParam;
    private ApiProxy.DataStrConvertor convertor;

    public MTOPConnectorHelper(Class<?> outDOClass) {
        this(outDOClass, null);
    }

    public MTOPConnectorHelper(Class<?> outDOClass, String baseUrl) {
        this.outDOClass = outDOClass;
        this.baseUrl = baseUrl;
    }

    public void setInputObj(Object inputObj) {
        this.inputObj = inputObj;
    }

    public void updateSid(String sid) {
        this.sid = sid;
    }

    public void setCustomTtid(String ttid) {
        this.customTtid = ttid;
    }

    public void setSign(boolean useSign) {
        this.useSign = useSign;
    }

    /** With the check on, the request carries the device's security body (wua). */
    public void setMachineCheck(boolean machineCheck) {
        this.machineCheck = machineCheck;
    }

    public void setConvertor(ApiProxy.DataStrConvertor convertor) {
        this.convertor = convertor;
    }

    /** Page parameters, sent inside the data parameter. */
    @Override
    public void setParam(Parameter param) {
        this.param = param;
    }

    /** Parameters sent beside the data parameter, as plain URL parameters. */
    public void setExcludeDataParam(Parameter p) {
        this.excludeDataParam = p;
    }

    public String getApi() {
        return api;
    }

    protected String resolveBaseUrl() {
        return baseUrl != null ? baseUrl : SDKConfig.getInstance().getGlobalBaseUrl();
    }

    /** The request built from the input object, the page and the plain parameters, unsigned. */
    protected MTaoApiRequest buildRequest() {
        MTaoApiRequest request = ReflectUtil.convert(inputObj, true);
        request.setConvertor(convertor);
        Object apiName = ReflectUtil.getPublicFieldValueByName("API_NAME", inputObj);
        if (apiName != null) {
            api = apiName.toString();
            request.addParams("api", api);
        }
        Object version = ReflectUtil.getPublicFieldValueByName("VERSION", inputObj);
        if (version != null) {
            request.addParams("v", version.toString());
        }
        Object needEcode = ReflectUtil.getPublicFieldValueByName("NEED_ECODE", inputObj);
        if (Boolean.TRUE.equals(needEcode) && SDKConfig.getInstance().getGlobalIEcodeProvider() != null) {
            // Signed with the request and then stripped from it by TaoApiRequest.
            request.addParams("ecode", SDKConfig.getInstance().getGlobalIEcodeProvider().getEcode());
        }
        if (param != null) {
            for (String key : param.getKeys()) {
                String value = param.getValue(key);
                if (value != null) {
                    request.addDataParam(key, JSONObject.quote(value));
                }
            }
        }
        if (excludeDataParam != null) {
            for (String key : excludeDataParam.getKeys()) {
                request.addParams(key, excludeDataParam.getValue(key));
            }
        }
        if (sid != null) {
            request.addParams("sid", sid);
        }
        return request;
    }

    @Override
    public String getApiUrl() {
        MTaoApiRequest request = buildRequest();
        if (request.dataParams.isEmpty()) {
            request.processDataParam();
        }
        String url = request.generalRequestUrl(resolveBaseUrl(), useSign, false, 0, machineCheck, customTtid);
        TaoLog.Logd(TAG, "url:" + url);
        return url;
    }

    @Override
    public Object syncPaser(byte[] data) {
        return syncParser(data, outDOClass);
    }

    /**
     * Parses a body into outClass. An empty or unreadable body gives an ApiResult of -1000.
     */
    public ApiResult syncParser(byte[] data, Class<?> outClass) {
        if (data == null || data.length == 0) {
            ApiResult r = new ApiResult(-1000, "服务端返回数据为空", null);
            r.setErrCode("FAIL_SYS_EMPTY_RESPONSE");
            return r;
        }
        Object out;
        try {
            out = JSON.parseObject(data, outClass);
        } catch (Exception e) {
            TaoLog.Loge(TAG, "parse exception:" + e.getMessage());
            ApiResult r = new ApiResult(-1000, "服务端返回数据格式不正确", data);
            r.setErrCode("FAIL_SYS_PARSE_ERROR");
            r.setErrDescription(e.getMessage());
            return r;
        }
        return object2ApiResult(out);
    }

    /**
     * Reads the gateway's ret of a parsed answer into errCode and errDescription; the answer
     * becomes the result's data.
     */
    public ApiResult object2ApiResult(Object out) {
        ApiResult result = new ApiResult(200);
        if (out == null) {
            result.setErrCode("FAIL_SYS_PARSE_ERROR");
            result.setErrDescription("服务端返回数据格式不正确");
            return result;
        }
        Object ret = ReflectUtil.getFieldValueByName("ret", out);
        ApiResponse response = new ApiResponse();
        if (ret instanceof String[]) {
            response.parserRet((String[]) ret);
        } else if (ret instanceof java.util.List) {
            java.util.List<?> list = (java.util.List<?>) ret;
            String[] rets = new String[list.size()];
            for (int i = 0; i < rets.length; i++) {
                rets[i] = String.valueOf(list.get(i));
            }
            response.parserRet(rets);
        }
        result.errCode = response.errCode;
        result.errDescription = response.errInfo;
        result.data = out;
        return result;
    }
}
