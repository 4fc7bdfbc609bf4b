// Stand-in for the work chat app share SDK: tells whether the app is installed; a plain stand-in
// that sends nothing to it, so every send answers false; the request is logged.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public class DDShareApiFactory {

    static final String APP_PACKAGE = "com.alibaba.android.rimet";

    public static IDDShareApi a(final Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean a() {
                try {
                    context.getPackageManager().getPackageInfo(APP_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean b() {
                return a();
            }

            @Override
            public boolean a(SendMessageToDD.Req req) {
                Log.i("DDShare", "share not sent (stand-in): " + (req == null || req.b == null ? null : req.b.b));
                return false;
            }
        };
    }
}
