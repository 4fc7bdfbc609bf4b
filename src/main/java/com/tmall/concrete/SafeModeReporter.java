/*
 * Reports one safe-mode failure as an alarm record. The error code and message go into a JSON
 * structure with one failure and no successes. That structure is serialized into a single
 * "alarmData" parameter and sent through UTRestReq.sendLog, and both the request and its result
 * are logged.
 */
package com.tmall.concrete;

import android.content.Context;
import android.util.Log;

import com.alibaba.motu.crashreporter.utrestapi.UTRestReq;
import com.tmall.interfae.ISafeModeReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeModeReporter implements ISafeModeReporter {
    @Override
    public void report(Context context, String errorCode, String errorMsg) {
        // Any exception, whether from JSON building or from sendLog, is caught and printed, so
        // report never throws to its caller.
        try {
            JSONObject alarmPointObj = new JSONObject();
            // The monitor point, page and counts are fixed, so every report is counted as one
            // failure under the same point and page.
            alarmPointObj.put("monitorPoint", "SafeMode");
            alarmPointObj.put("successCount", 0);
            alarmPointObj.put("failCount",1);
            alarmPointObj.put("page", "Page_SafeMode");

            JSONObject errObj = new JSONObject();
            errObj.put("errorCode", errorCode);
            errObj.put("errorCount", 1);
            errObj.put("errorMsg", errorMsg);
            JSONArray errors = new JSONArray();
            errors.put(errObj);

            alarmPointObj.put("errors", errors);

            // alarmData carries a one-element JSON array whose only element is the alarm point
            // built above.
            JSONArray alarmData = new JSONArray();
            alarmData.put(alarmPointObj);

            Map<String, String> params = new HashMap<String, String>();
            params.put("alarmData", alarmData.toString());

            Log.d("SAFEMODE", "sendLog:" + params.toString());
            // The send runs on whatever thread called report, and its result is only logged, never
            // returned.
            Log.d("SAFEMODE", "res = " + UTRestReq.sendLog(context, 0L, "Page_SafeMode", 65501, "", "", "", params)
                    + ", thread name is " + Thread.currentThread().getName());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
