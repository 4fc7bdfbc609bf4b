/*
 * Answers the "getDetailData" JS bridge call with the detail data of the page that
 * DetailAppContext currently holds. handleJsCall picks out that action and sends the result back
 * through the WindVane callback. buildDetailDataJson follows the chain activity → controller →
 * nodeBundle → bundle → json, stopping at the first null, and wraps what it finds in a JSON
 * object.
 */
package com.taobao.android.detail.view.widget.hybrid.wvplugin.pagedetail;

import android.taobao.util.TaoLog;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar2;
import com.taobao.android.detail.activity.DetailAppContext;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.HashMap;
import java.util.Map;

public class DetailExecutor {
    public boolean handleJsCall(String action, String params, WVCallBackContext callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean handled = false;
        try {
            // Only this action is claimed, and params is not read. Any other action returns false.
            if ("getDetailData".equals(action)) {
                String detailData = buildDetailDataJson();
                // A null result (no open page or answer) reaches JS as an error callback, not as
                // an empty success.
                if (TextUtils.isEmpty(detailData)) {
                    callback.error();
                } else {
                    callback.success(detailData);
                }
                handled = true;
            }
        } catch (Throwable e) {
            // Any Throwable is logged and swallowed, including one thrown by the callback. If it
            // happens before handled is set, false is returned and no callback is made.
            TaoLog.Logd("jsbridge exception", e.getMessage());
        }
        return handled;
    }


    //组装getDetailData方法返回结果
    private String buildDetailDataJson() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String detailData2 = null;

        // the detail answer of the page opened last, as its controller holds it
        DetailActivity page = DetailAppContext.getInstance().detailActivity;
        if (page != null && page.getController() != null && page.getController().nodeBundle != null) {
            NodeBundle bundle = page.getController().nodeBundle.bundle;
            if (bundle != null && bundle.json != null) {
                // The bundle JSON is turned into a string before it goes into the map, so JS
                // receives it as an escaped string value, not a nested object:
                // {"TBDetailModel":"{\"k\":1}"}.
                String jsonStr = JSONObject.toJSONString(bundle.json);
                Map<String, Object> detailData = new HashMap<String, Object>();
                detailData.put("TBDetailModel", jsonStr);
                detailData2 = JSON.toJSONString(detailData);
            }
        }

        return detailData2;
    }

}
