/*
 * Fetches an item's reviews one page at a time and feeds each reply into a shared RateCache.
 * requestRates asks the cache for the type's current page, requests the next one through execute2
 * and returns the request. When the request completes, NetworkErrorHandler checks the response
 * first. If the handler allows it, the data goes to RateCache.update together with the item id,
 * review type and page number.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.detail.mtop.rates.MtopWdetailGetItemRatesRequest;
import com.taobao.cun.bundle.detail.mtop.rates.MtopWdetailGetItemRatesResponse;
import com.taobao.cun.bundle.detail.mtop.rates.MtopWdetailGetItemRatesResponseData;
import com.taobao.cun.network.BaseProxy;

public class RatesProxy extends BaseProxy {
    private long itemId;
    private RateCache rateStore;

    public RatesProxy(long itemId, RateCache store){this.itemId = itemId; this.rateStore = store;}

    public Param requestRates(Message msg, String rateType){
        // Page numbers follow the cache: a type that was never loaded is at page 0, so its first
        // request is for page 1.
        RatesRequest request = new RatesRequest(msg, itemId, rateType, rateStore.getCurrentPage(rateType) + 1);
        execute2(request);
        return request;
    }

    /**
     * The class is not static, so onComplete can reach the enclosing proxy's rateStore.
     */
    public class RatesRequest extends Param<MtopWdetailGetItemRatesResponse>{
        private long itemId;
        private String rateType;
        private int pageNo;

        public RatesRequest(Message msg, long itemId, String rateType, int pageNo) {
            super(msg);
            this.itemId = itemId;
            this.rateType = rateType;
            this.pageNo = pageNo;

            MtopWdetailGetItemRatesRequest request = new MtopWdetailGetItemRatesRequest();
            request.setPageNo(pageNo);
            // Every request asks for 25 reviews per page.
            request.setPageSize(25L);
            request.setAuctionNumId(itemId);

            // For "A" no rate type is set, so the request is unfiltered; any other type is passed
            // through as given.
            if(!"A".equals(rateType)) {
                request.setRateType(rateType);
            }

            this.setRequestData(request);
        }

        @Override
        public void onComplete() {
            if(!NetworkErrorHandler.getInstance().handleResponse(this,ActivityStack.getTopActivity())){
                return;
            }

            MtopWdetailGetItemRatesResponse response = getResponse();
            // A null response skips the cache update.
            if(response != null){
                MtopWdetailGetItemRatesResponseData responseData = response.getData();
                rateStore.update(itemId, rateType, pageNo, responseData);

            }
        }
    }


}
