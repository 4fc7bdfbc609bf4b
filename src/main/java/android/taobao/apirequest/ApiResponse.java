package android.taobao.apirequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A gateway answer read from its JSON text: {"api":..,"v":..,"ret":["CODE::message",..],
 * "data":{..}}. The first entry of ret gives errCode and errInfo; success is true when it is
 * SUCCESS.
 */
public class ApiResponse {
    public boolean success = false;
    public String api;
    public String v;
    public String errCode;
    public String errInfo;
    public JSONObject data;

    public ApiResponse parseResult(String json) {
        success = false;
        if (json == null) {
            errCode = "FAIL_SYS_EMPTY_RESPONSE";
            return this;
        }
        try {
            JSONObject obj = new JSONObject(json);
            api = obj.optString("api", null);
            v = obj.optString("v", null);
            JSONArray ret = obj.optJSONArray("ret");
            if (ret != null) {
                String[] rets = new String[ret.length()];
                for (int i = 0; i < rets.length; i++) {
                    rets[i] = ret.optString(i);
                }
                parserRet(rets);
            }
            data = obj.optJSONObject("data");
        } catch (Exception e) {
            errCode = "FAIL_SYS_PARSE_ERROR";
            errInfo = e.getMessage();
            success = false;
        }
        return this;
    }

    /**
     * Reads "CODE::message" from the first entry; a code of SUCCESS sets success.
     */
    public void parserRet(String[] ret) {
        if (ret == null || ret.length == 0 || ret[0] == null) {
            return;
        }
        String first = ret[0];
        int sep = first.indexOf("::");
        if (sep >= 0) {
            errCode = first.substring(0, sep);
            errInfo = first.substring(sep + 2);
        } else {
            errCode = first;
            errInfo = "";
        }
        success = ApiResult.API_SUCCESS.equals(errCode);
    }
}
