/*
 * Answers the "getDetailData" bridge action with the current controller's detail model, serialized
 * to JSON.
 */
package unnamed;

import android.taobao.util.TaoLog;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DetailJsBridge {
    /**
     * Returns true only after the "getDetailData" action has answered the callback. Any Throwable,
     * including one thrown by the callback, is logged and turns the result into false.
     */
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        try {
            if ("getDetailData".equals(action)) {
                String json = buildDetailDataJson();
                // A null result, when there is no controller, data or model, is sent to the
                // callback as an error.
                if (TextUtils.isEmpty(json)) {
                    callbackContext.error();
                } else {
                    callbackContext.success(json);
                }
                return true;
            }
        }catch(Throwable e){
            TaoLog.Logd("jsbridge exception", e.getMessage());
        }
        return false;
    }

    /**
     * Wraps the model in a one-entry map, so the model JSON is sent as a string value nested under
     * the "TBDetailModel" key rather than as a nested object.
     */
    private String buildDetailDataJson(){
        String json = null;
        if (null != DetailActivityStack.currentController()
                && null != DetailActivityStack.currentController().data
                && null != DetailActivityStack.currentController().data.model) {
            String dataJson = JSONObject.toJSONString(DetailActivityStack.currentController().data.model);
            Map<String,String> dataMap = new HashMap<String,String>();
            dataMap.put("TBDetailModel", dataJson);
            json = JSON.toJSONString(dataMap);
        }
        return json;
    }
}
