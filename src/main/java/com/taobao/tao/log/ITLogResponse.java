package com.taobao.tao.log;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * The answer channel of remote log commands, kept by TLogInitializer (deprecated there): the answer's
 * data goes back to the user and service that sent the command.
 */
public interface ITLogResponse {
    void sendResponse(Context context, String serviceId, String userId, JSONObject data, String taskId);
}
