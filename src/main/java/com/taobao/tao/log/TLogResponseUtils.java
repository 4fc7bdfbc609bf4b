/*
 * Builds the reply envelope for a remote log command and hands it to TaskManager. Identity fields
 * come from TLogInitializer and routing fields come from params.
 */
package com.taobao.tao.log;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class TLogResponseUtils {
    public static void sendResponse(int command, String msg, String erroCode, Map<String, String> params, boolean success, JSONObject jsonObj) {

        JSONObject dataobj = new JSONObject();
        dataobj.put("version", "1.0");
        dataobj.put("appkey", TLogInitializer.getAppkey());
        dataobj.put("command", command);
        dataobj.put("data", jsonObj);
        // With params null the session is empty; a key missing from params gives null.
        dataobj.put("session",(null == params ? "" : params.get("session")));
        dataobj.put("errCode",erroCode);
        dataobj.put("user", TLogInitializer.getUserNick());
        dataobj.put("errMsg", msg);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so params
        // needs numeric serialNumber and taskId; with params null both become 0.
        dataobj.put("serialNumber", Integer.parseInt((null == params ? "0" : params.get("serialNumber"))));
        dataobj.put("success", success);
        dataobj.put("deviceId", TLogInitializer.getUTDID());
        dataobj.put("taskId", Integer.parseInt((null == params ? "0" : params.get("taskId"))));

        Context context = TLogInitializer.getContext();

        String uid = "";
        if(null != params){
            uid  = params.get("userId");
        }
        // taskId goes out here as the raw string, while the payload holds its parsed integer.
        TaskManager.getInstance().sendResponse(context, uid, (null == params ? "" : params.get("serviceId")),dataobj,(null == params ? "" : params.get("taskId")));

    }
}
