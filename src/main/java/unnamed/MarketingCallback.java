/*
 * Completes MarketingAction. A non-empty mix nick parsed from the response becomes the payload of
 * a new AppLinkManager.userInfo, and the dispatcher runs. An empty result or a request failure
 * reports failure instead.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

import pnf.this_.object.does.not.Exist;

class MarketingCallback implements MarketingApi.ResponseCallback {
    final MarketingAction action;

    MarketingCallback(MarketingAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(int code, MarketingResponse response) {
        Exist.b(Exist.a() ? 1 : 0);
        String mixNick = MixNickRequest.parseMixNick(response);
        if (TextUtils.isEmpty(mixNick)) {
            AppLinkDispatcher.onFailure();
            return;
        }
        // userInfo is replaced with a new object each time and filled before dispatch is called.
        AppLinkManager.userInfo = new MarketingData();
        AppLinkManager.userInfo.payload = mixNick;
        AppLinkDispatcher.dispatch();
    }

    @Override
    public void onFailure(int code, MarketingResponse response) {
        Exist.b(Exist.a() ? 1 : 0);
        // For the two listed error codes, response.f is shown as a long toast when an activity and
        // text exist; failure is reported in every case.
        if (response != null && ("FAIL_SYS_TRAFFIC_LIMIT".equals(response.e) || "FAIL_SYS_USER_VALIDATE".equals(response.e))
                && AppLinkManager.activity != null && !TextUtils.isEmpty(response.f)) {
            Toast.makeText(AppLinkManager.activity, response.f, 1).show();
        }
        AppLinkDispatcher.onFailure();
    }
}
