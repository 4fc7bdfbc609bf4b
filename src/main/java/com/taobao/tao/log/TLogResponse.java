/*
 * Sends a JSON response over ACCS, passing its text as default-charset bytes with service, user
 * and task identifiers.
 */
package com.taobao.tao.log;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.accs.ACCSManager;

public class TLogResponse implements ITLogResponse,ITraceResponse {

    @Override
    public void sendResponse(Context context, String serviceId, String userId, JSONObject data,String taskId) {
        ACCSManager.sendData(context,serviceId,userId,data.toString().getBytes(),taskId);
    }
}
