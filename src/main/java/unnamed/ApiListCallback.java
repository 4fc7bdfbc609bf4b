package unnamed;

import com.taobao.marketing.adapter.mtop.MarketingResponse;

/**
 * Passes the parsed list map to the listener. Failures always report authListFailed.
 */
class ApiListCallback implements MarketingRequest.MarketingCallback {

    final AuthManager  manager;
    final ApiListListener callback;


    ApiListCallback(AuthManager manager, ApiListListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int reqId, final MarketingResponse mtopResponse) {

        callback.onSuccess(ApiListRequest.parseApiList(mtopResponse).b);
    }

    @Override
    public void onFailure(int reqId, final MarketingResponse mtopResponse) {
        // A null response gives empty info text rather than throwing.
        callback.onError(mtopResponse == null ? "" : mtopResponse.b,
                ErrorCode.authListFailed);
    }
}
