/*
 * Adapts a marketing response to an ApiListListener: a parsed list goes to onSuccess as its map
 * field b, and a parse failure is routed through onFailure.
 */
package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.wopc.core.auth.data.WopcAppApiList;

class ApiListCallback implements MarketingRequest.MarketingCallback {

    final AuthManager  manager;
    final ApiListListener callback;


    ApiListCallback(AuthManager manager, ApiListListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int reqId, final MarketingResponse mtopResponse) {
        WopcAppApiList apiList = ApiListRequest.parseApiList(mtopResponse);
        if (apiList == null) {
            onFailure(reqId, mtopResponse);
            return;
        }
        callback.onSuccess(apiList.b);
    }

    @Override
    public void onFailure(int reqId, final MarketingResponse mtopResponse) {
        // A null response gives an empty info string, otherwise its b field is passed, always
        // together with authListFailed.
        callback.onError(mtopResponse == null ? "" : mtopResponse.b,
                ErrorCode.authListFailed);
    }
}
