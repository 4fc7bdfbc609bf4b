// Stand-in for the chat app share SDK: a plain stand-in that reaches no other app, so every send
// answers false (not sent); the request is logged.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && id.length() > 0;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                Log.i("WXAPI", "share not sent (stand-in): " + (req == null ? null : req.transaction));
                return false;
            }
        };
    }
}
