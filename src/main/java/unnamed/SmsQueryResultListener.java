/*
 * Checks, after the SMS screen returns, whether a message really left, then reports it once. When
 * the matching result arrives, it searches the SMS provider's lists for the text in builder and
 * the target numbers. It then sends hasSent to the web callback and marks itself done, so isDone
 * turns true.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerCommonApi;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsQueryResultListener implements ActivityResultListener {
    final VillageManagerCommonApi api;
    final StringBuilder builder;
    final String[] numbers;
    final WVCallBackContext callback;
    boolean sent;

    public SmsQueryResultListener(VillageManagerCommonApi api, StringBuilder builder, String[] numbers, WVCallBackContext callback) {
        this.api = api;
        this.builder = builder;
        this.numbers = numbers;
        this.callback = callback;
        sent = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored and leave isDone false.
        if (requestCode == 2500) {
            ContentResolver CR = api.getContext().getContentResolver();
            // Lists are searched in this order and the loop stops at the first match, so a message
            // found in the queued list counts as sent without checking the others.
            Uri[] uriSMSURI = {Uri.parse("content://sms/queued"), Uri.parse("content://sms/failed"), Uri.parse("content://sms/sent"), Uri.parse("content://sms/outbox")};
            boolean hasSendOut = false;
            // 通过查询短信列表判断短信是否已发出
            for (Uri uri : uriSMSURI) {
                hasSendOut = api.retrievalSMSPhone(CR, uri, builder.toString(), numbers);
                if (hasSendOut) {
                    break;
                }
            }
            try {
                JSONObject resultData = new JSONObject();
                resultData.put("hasSent", hasSendOut);
                api.packSuccessResult(resultData, callback);
            } catch (JSONException e) {
                Log.e("API", "sendSms error, e=", e);
                api.packFailResult(callback);
            }
            // Set after either the success or the failure report, so a matching result ends this
            // listener whether the report succeeded or not.
            sent = true;
        }
    }

    @Override
    public boolean isDone() {
        return sent;
    }
}
