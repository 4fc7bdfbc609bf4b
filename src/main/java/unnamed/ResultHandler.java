/*
 * Handler on the given Looper that turns a request outcome Message into a WVResult for the context
 * returned by BridgeSession.getResultContext. It always adds status_code from the Bundle (0 when
 * absent) as a string and adds status only when it is non-empty. For what -1 it sends ret
 * HY_FAILED through error, and for what 1 it sends HY_SUCCESS plus content through success.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import org.json.JSONArray;

class ResultHandler extends Handler {
    final BridgeSession session;

    ResultHandler(BridgeSession session, Looper main) {
        super(main);
        this.session = session;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        WVResult result = new WVResult();
        result.addData("status_code", String.valueOf(data.getInt("status_code", 0)));
        String status = data.getString("status");
        if (!TextUtils.isEmpty(status)) {
            result.addData("status", status);
        }
        // -1: request failed, 1: request succeeded
        if (msg.what == -1) {
            result.addData("ret", new JSONArray().put("HY_FAILED"));
            BridgeSession.getResultContext(session).error(result);
        } else if (msg.what == 1) {
            result.addData("ret", new JSONArray().put("HY_SUCCESS"));
            result.addData("content", data.getString("content"));
            BridgeSession.getResultContext(session).success(result);
        }
    }
}
