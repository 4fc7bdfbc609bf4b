/*
 * Receives the broadcasts through which several apps agree on timeouts, and updates one
 * TimeOutNegotiator from them. Event code 1 asks each receiver of an ordered broadcast to add its
 * own app id and negotiated timeout to the shared result extras. Event code 2 delivers the
 * combined JSON list, and the entry matching this negotiator's app id sets its negotiated timeout.
 * Broadcasts carrying this negotiator's own flag are only logged, so it never answers its own
 * round.
 */
package com.alibaba.mobileim.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CrashReporter;
import unnamed.TimeOutNegotiator;

public class TimeOutNegotiator$1 extends BroadcastReceiver {

    final TimeOutNegotiator negotiator;

    public TimeOutNegotiator$1(TimeOutNegotiator timeoutnegotiator) {
        super();
        this.negotiator = timeoutnegotiator;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(intent != null) {
            // A missing event code reads as 0, which matches neither branch, so the intent is
            // ignored.
            int i = intent.getIntExtra("extra_event_code", 0);
            String str = intent.getStringExtra("extra_myself_flag");
            if(TextUtils.equals(str, TimeOutNegotiator.getMyselfFlag(this.negotiator))) {
                CrashReporter.logDebug(TimeOutNegotiator.getTag(), "receive myself eventCode=" + i + " appid=" + TimeOutNegotiator.getAppId(this.negotiator));
            } else if(i == 1) {
                // When the negotiated timeout is Integer.MAX_VALUE, this app adds no entry.
                if(TimeOutNegotiator.getNegotiatedTimeout(this.negotiator) != 0x7fffffff) {
                    // Passing true creates an empty Bundle when no earlier receiver set result
                    // extras, so the first contributor starts from a null string.
                    Bundle bundle = getResultExtras(true);
                    String s1 = bundle.getString("extra_data_timeout");
                    s1 = TimeOutNegotiator.putTimeoutItem(this.negotiator, s1, TimeOutNegotiator.getAppId(this.negotiator), TimeOutNegotiator.getNegotiatedTimeout(this.negotiator));
                    bundle.putString("extra_data_timeout", s1);
                    // Writing the result extras back hands the grown list to the next receiver in
                    // the ordered broadcast.
                    setResultExtras(bundle);
                    CrashReporter.logDebug(TimeOutNegotiator.getTag(), "receive eventCode=" + i + " appid=" + TimeOutNegotiator.getAppId(this.negotiator) + " info=" + s1);
                }
            } else if(i == 2) {
                String s = intent.getStringExtra("extra_data_timeout");
                TimeOutNegotiator.setNegotiationResult(this.negotiator, s);
                try {
                	JSONObject jsonObject = new JSONObject(TimeOutNegotiator.getNegotiationResult(this.negotiator));
                    JSONArray jsonArray = jsonObject.getJSONArray("array");
                    // Example: with appId 3 and data
                    // {"array":[{"appid":5,"timeout":30000},{"appid":3,"timeout":60000}]}, the
                    // loop skips the first entry and sets the timeout to 60000. With no matching
                    // appid, the timeout stays as it was.
                    for(int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObjectInner = (JSONObject)jsonArray.get(j);
                        if(jsonObjectInner.getInt("appid") == TimeOutNegotiator.getAppId(this.negotiator))
                        {
                            TimeOutNegotiator.setNegotiatedTimeout(this.negotiator, jsonObjectInner.getInt("timeout"));
                            break;
                        }
                    }

                } catch(Exception exception) {
                    // Any parse failure, including a missing payload, is only logged and leaves
                    // the timeout unchanged, though the raw string has already been stored.
                    CrashReporter.logDebug(TimeOutNegotiator.getTag(), exception.getMessage());
                }
                CrashReporter.logDebug(TimeOutNegotiator.getTag(),
                        "receive eventCode=" + i + " appid=" + TimeOutNegotiator.getAppId(this.negotiator) + " info=" + TimeOutNegotiator.getNegotiationResult(this.negotiator)
                        + " mCurrentTimeOutMillis=" + TimeOutNegotiator.getNegotiatedTimeout(this.negotiator));
            }
        }
    }
}
