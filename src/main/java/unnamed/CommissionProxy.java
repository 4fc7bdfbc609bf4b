/*
 * Asks the server for an item's commission through BaseProxy and reduces the reply to a single
 * success flag. requestCommission builds a CommissionRequest, passes it to execute2 and returns
 * it. When the call finishes, onComplete first lets NetworkErrorHandler check the response against
 * the top activity, and only then parses the data string as JSON. isSuccess reports that parsed
 * flag.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.detail.mtop.commission.ComCuntaoCheckOrderServiceTaokeCommissionRequest;
import com.taobao.cun.bundle.detail.mtop.commission.ComCuntaoCheckOrderServiceTaokeCommissionResponse;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONObject;

public class CommissionProxy extends BaseProxy {
    public static CommissionProxy getInstance(){
        return SingletonHolder.instance;
    }

    public CommissionRequest requestCommission(long itemId, Message message){
        CommissionRequest request = new CommissionRequest(itemId, message);
        execute2(request);
        return request;
    }

    public static class CommissionRequest extends Param<ComCuntaoCheckOrderServiceTaokeCommissionResponse>{
        private long itemId;
        private boolean success = false;

        public CommissionRequest(long itemId, Message msg) {
            super(msg);
            this.itemId = itemId;

            ComCuntaoCheckOrderServiceTaokeCommissionRequest request = new ComCuntaoCheckOrderServiceTaokeCommissionRequest();
            request.setItemId(itemId);
            this.setRequestData(request);
        }

        @Override
        public void onComplete() {
            // If the error handler returns false, the method returns before the reset below, so
            // success keeps its previous value.
            if(!NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())) return;
            success = false;
            String data = getResponse().getData();
            // If parsing fails for any reason, the exception is only printed and success stays
            // false from the reset above.
            try {
                JSONObject obj = new JSONObject(data);
                // A missing ErrorCode counts as 0, so a body without that key counts as success;
                // for example {"ErrorCode":3} gives false.
                success = obj.optInt("ErrorCode", 0) == 0? true: false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reports the flag derived from the JSON body in onComplete.
         */
        @Override
        public boolean isSuccess() {
            return success;
        }
    }

    static class SingletonHolder{
        private static CommissionProxy instance = new CommissionProxy();
    }
}
