/*
 * Asynchronous request that sends the device model and SDK level together with parameters supplied
 * by the page. It also offers a helper that reads the boolean outcome from a response.
 * requestSupport returns sendAsync's boolean and delivers the reply to the given callback, and
 * MarketingCallback2 checks the reply with isSuccess.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PhoneSupportRequest extends ApiRequestBase {

    public PhoneSupportRequest() {
        apiName = "mtop.makeup.phone.support";
    }

    public boolean requestSupport(String jsonString, MarketingApi.ResponseCallback callback) {
        HashMap<String, Serializable> requestParams = buildParams(jsonString);
        return sendAsync(requestParams, callback);
    }

    private HashMap<String, Serializable> buildParams(String jsonString) {
        HashMap<String, Serializable> requestParams = new HashMap<String, Serializable>();
        //Add base params
        //get phone type and os version
        String phoneType = Build.MODEL;
        int osVersion = Build.VERSION.SDK_INT;
        requestParams.put("phoneType", phoneType);
        requestParams.put("osVersion", osVersion);
        //Add api parameters
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        // Entries of the param object are copied as strings after the device fields, so a param
        // named phoneType or osVersion replaces them. Null values are skipped, and a body that
        // parses to null adds nothing.
        Map<String, String> params = jsonObject == null ? null : JsonUtils2.toStringMap(jsonObject.get("param"));
        if(params != null){
            for(Map.Entry<String, String> entry : params.entrySet()){
                if(entry.getValue() != null){
                    requestParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return requestParams;
    }

    public static boolean isSuccess(MarketingResponse response) {
        // A null response.d gives false. Otherwise the result entry is converted by
        // JsonUtils2.toBoolean.
        Map<String, Object> data = response.d;
        if (data != null) {
            return JsonUtils2.toBoolean(data.get("result"));
        }
        return false;
    }
}
