/*
 * Sends an order-readiness check for one item through the shared BaseProxy machinery and keeps the
 * error code the server returns. Callers get the single proxy from getInstance and call
 * checkPrepared with an item id and an Android Message. The request is built, passed to execute2
 * and returned, so the caller keeps a handle while the reply is pending. When the call finishes,
 * onComplete copies the reply's ErrorCode onto that same request object.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.detail.mtop.check.ComCuntaoCheckOrderServiceIsPreparedForOrderRequest;
import com.taobao.cun.bundle.detail.mtop.check.ComCuntaoCheckOrderServiceIsPreparedForOrderResponse;
import com.taobao.cun.bundle.detail.mtop.check.ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData;
import com.taobao.cun.network.BaseProxy;

public class CheckOrderProxy extends BaseProxy {

    public static CheckOrderProxy getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the exact object that was queued, so the error code that onComplete sets later is
     * read from this handle.
     */
    public Param checkPrepared(long itemId, Message message) {
        CheckOrderRequest checkOrderRequest = new CheckOrderRequest(itemId,message);
        execute2(checkOrderRequest);
        return checkOrderRequest;
    }

    public static class CheckOrderRequest extends Param<ComCuntaoCheckOrderServiceIsPreparedForOrderResponse>{
        private int errorCode;

        public CheckOrderRequest(long itemId, Message msg) {
            super(msg);

            ComCuntaoCheckOrderServiceIsPreparedForOrderRequest request = new ComCuntaoCheckOrderServiceIsPreparedForOrderRequest();
            request.setItemId(itemId);
            // Commission is asked for only with a real item id: an id of 0 sends false, and any
            // other id sends true.
            request.setIsNeedCommission(itemId != 0);

            this.setRequestData(request);
        }


        @Override
        public void onComplete() {
            // If there is no response or no data, errorCode keeps its default of 0.
            if(getResponse() != null){
                ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData data = getResponse().getData();
                if(data != null){
                    this.errorCode = data.ErrorCode;
                }
            }
        }
    }

    /**
     * The JVM creates the holder's instance the first time getInstance touches this class, so the
     * proxy is built lazily and only once.
     */
    static class SingletonHolder{
        private static CheckOrderProxy instance = new CheckOrderProxy();
    }
}
