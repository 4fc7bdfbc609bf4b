// Stand-in for the marketing SDK's gateway interface (outside SDK, not available).
package com.taobao.marketing.adapter.mtop;

public interface IMarketingMtop {

    /**
     * Told once per request, on the main thread. A failed request reaches onFailure, which by
     * default hands it to onError: a listener overrides whichever of the two it uses.
     */
    interface MarketingRequestListener {
        void onSuccess(int requestId, MarketingResponse response);

        default void onError(int requestId, MarketingResponse response) {
        }

        default void onFailure(int requestId, MarketingResponse response) {
            onError(requestId, response);
        }

        default void onRequestSuccess(int requestId, MarketingResponse response) {
            onSuccess(requestId, response);
        }

        default void onRequestError(int requestId, MarketingResponse response) {
            onFailure(requestId, response);
        }
    }

    boolean sendRequest(MarketingRequestListener listener, MarketingRequest request);

    MarketingResponse sendRequest(MarketingRequest request);
}
