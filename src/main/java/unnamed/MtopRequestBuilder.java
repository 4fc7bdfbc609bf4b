/*
 * Builds an MtopRequest for a named API and version and serialises the parameter map to a JSON
 * string as the request data. Returns null when the API name is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class MtopRequestBuilder
{

    private static String TAG = MtopRequestBuilder.class.getSimpleName();

    public static MtopRequest buildMtopRequest(String apiName, String version,
                                               Map<String, String> params)
    {
        MtopRequest mtopRequest = null;
        if (TextUtils.isEmpty(apiName))
        {
            if (OrderSdkConfig.isDebug())
            {
                Log.i(TAG, "apiName is null");
            }
            return null;
        }
        mtopRequest = new MtopRequest();
        mtopRequest.setApiName(apiName);
        mtopRequest.setVersion(version);
        // Both flags are set on every request built here, so callers cannot turn them off through
        // this builder.
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
        // Null or empty params leave the request data unset rather than sending "{}".
        if (params != null && !params.isEmpty())
        {
            mtopRequest.setData(JSONObject.toJSONString(params));
        }
        if (OrderSdkConfig.isDebug())
        {
            Log.d(TAG, "getMtopRequest(),mtopRequest:" + mtopRequest);
        }
        return mtopRequest;
    }

}
