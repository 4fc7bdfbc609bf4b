/*
 * Response callback that uses AppInfoRequest.parseAppInfo. Both paths first call
 * TBOpenAuthFragment.access$000 on the fragment. A successful response is parsed into an
 * AppLinkInfo and passed to access$100. Any other outcome reports authInfoFailed to the fragment's
 * static listener, and on failure the traffic-limit and user-validate statuses also show their
 * message as a long toast.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.applink.ui.TBOpenAuthFragment;
import com.taobao.marketing.adapter.mtop.MarketingResponse;

public class AuthCallback implements MarketingApi.ResponseCallback {

    final TBOpenAuthFragment fragment;

    public AuthCallback(TBOpenAuthFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, MarketingResponse marketingResponse) {
        TBOpenAuthFragment.access$000(fragment);
        // This is the same data and SUCCESS check that parseAppInfo makes, so appInfo is non-null
        // here.
        if (marketingResponse != null && marketingResponse.d != null && marketingResponse.e.equals("SUCCESS")) {
            AppLinkInfo appInfo = AppInfoRequest.parseAppInfo(marketingResponse);
            TBOpenAuthFragment.access$100(fragment, appInfo);
        } else {
            if(TBOpenAuthFragment.listener != null) {
                TBOpenAuthFragment.listener.a(AuthError.authInfoFailed.code, AuthError.authInfoFailed.message);
            }
        }
    }

    @Override
    public void onFailure(int i, MarketingResponse marketingResponse) {
        // The toast needs a non-null response, one of the two status codes, an activity to show it
        // on, and a non-empty message in f.
        if(
            (marketingResponse!=null && ("FAIL_SYS_TRAFFIC_LIMIT".equals(marketingResponse.e) || "FAIL_SYS_USER_VALIDATE".equals(marketingResponse.e)))
            && AppLinkManager.activity!=null && !TextUtils.isEmpty(marketingResponse.f)
         ){
            Toast.makeText(AppLinkManager.activity, marketingResponse.f, Toast.LENGTH_LONG).show();
        }
        TBOpenAuthFragment.access$000(fragment);
        // The listener is static and may be unset, so it is checked before the error is reported.
        if(TBOpenAuthFragment.listener != null) {
            TBOpenAuthFragment.listener.a(AuthError.authInfoFailed.code, AuthError.authInfoFailed.message);
        }
    }
}
