/*
 * Stand-in for the maker's base activity library (outside code, not available): only its
 * broadcast asking the app's screens to refresh is used.
 */
package com.taobao.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

public class CustomBaseActivity extends AppCompatActivity {

    /**
     * Sends "Broadcast_Activity" inside the app with the extra named value set to true.
     */
    public static void sendActivityNeedRefreshBroadcast(Context context, String value) {
        if (context == null || TextUtils.isEmpty(value)) {
            return;
        }
        Intent intent = new Intent("Broadcast_Activity");
        intent.putExtra(value, true);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
