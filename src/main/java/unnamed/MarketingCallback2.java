/*
 * Answers the page once a marketing request finishes, echoing the same params object with a
 * boolean result field added. If response.e is not SUCCESS, or onFailure is called, result is set
 * to false and sent via callback.error. Otherwise result takes whatever
 * PhoneSupportRequest.isSuccess reads and is sent via callback.success, even when that value is
 * false. params is changed in place, so the caller's object also carries result afterwards.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopcbundle.wvplugin.WopcWVPlugin;

/**
 * Marketing接口回调类；
 * 将result结果写入params后回传给WVCallBackContext
 */
public class MarketingCallback2 implements MarketingApi.ResponseCallback {
    final WopcWVPlugin plugin;
    final JSONObject params;
    final WVCallBackContext callback;

    public MarketingCallback2(WopcWVPlugin plugin, JSONObject params, WVCallBackContext callback){
        this.plugin=plugin;
        this.params=params;
        this.callback=callback;
    }

    @Override
    public void onSuccess(int id, MarketingResponse response) {
        if(!response.e.equals("SUCCESS")){
            this.params.put("result",false);
            callback.error(this.params.toJSONString());
            return;
        }
        boolean ret= PhoneSupportRequest.isSuccess(response);
        this.params.put("result",ret);
        callback.success(this.params.toJSONString());
    }

    @Override
    public void onFailure(int id, MarketingResponse response) {
        this.params.put("result",false);
        callback.error(this.params.toJSONString());
    }
}
