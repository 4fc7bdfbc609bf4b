/*
 * Stand-in for the remote-log SDK's trace answer channel (outside SDK, not available): the same
 * answer as ITLogResponse, for the trace commands.
 */
package com.taobao.tao.log;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface ITraceResponse {
    void sendResponse(Context context, String serviceId, String userId, JSONObject data, String taskId);
}
