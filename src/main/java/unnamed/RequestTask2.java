/*
 * Runnable that issues one mtop call for a WindVane request. It looks up the stored parameters for
 * apiName and obtains an MtopRequest and then a RemoteBusiness from them and the raw params
 * string. It registers an RbListener that carries the callback context, the RemoteBusiness and the
 * API's timeout, then starts the request. If no parameters exist or any step throws, it instead
 * passes MtopBridge.b a BridgeResult whose ret is ["HY_PARAM_ERR"].
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.mtop.wvplugin.MtopBridge;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.MtopRequest;

import org.json.JSONArray;

/**
 * mtopsdk send request task
 */
public class RequestTask2 implements Runnable {
    final MtopBridge bridge;
    final String apiName;
    final WVCallBackContext context;
    final String params;

    public RequestTask2(MtopBridge bridge, String apiName, WVCallBackContext context, String params) {
        this.bridge = bridge;
        this.apiName = apiName;
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // 1. 获取api对应的参数，参数为空，请求终止并回调。
            RequestParams2 apiParams = MtopBridge.a(bridge, apiName);
            if (apiParams == null) {
                BridgeResult result = new BridgeResult(context);
                JSONArray ret = new JSONArray();
                ret.put("HY_PARAM_ERR");
                result.addData("ret", ret);
                MtopBridge.b(bridge, result);
                return;
            }
            // 2. 组装request。
            MtopRequest request = MtopBridge.a(bridge, apiParams);
            // 3. 组装mtop请求，并发送请求，设置延迟。
            RemoteBusiness rb = MtopBridge.a(bridge, request, apiParams, params);
            // Registering before startRequest puts the listener in place before the call begins.
            rb.registeListener(bridge.new RbListener(context, rb, apiParams.timeout));
            rb.startRequest();
        } catch (Exception e) {
            TBSdkLog.e("MtopWVBridge", "send Request failed" + e);
            BridgeResult result = new BridgeResult(context);
            JSONArray ret = new JSONArray();
            ret.put("HY_PARAM_ERR");
            result.addData("ret", ret);
            MtopBridge.b(bridge, result);
        }
    }
}
