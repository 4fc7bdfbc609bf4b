/*
 * Router-invoked check of whether an item can be ordered, answering through an InvokeCallback.
 * prepare4Order reads itemId and cunAddressId from the message, falls back to the user's default
 * address, then starts an asynchronous check through PurchaseService. PrepareForOrderCallback
 * turns the response into true only when the returned ErrorCode is zero, and otherwise into false
 * with a tip text. Cancelling the invocation cancels the running request.
 */
package com.taobao.cun.bundle.purchase;

import android.content.Context;
import android.support.annotation.Keep;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeTicket;
import com.taobao.cun.bundle.framework.router.RouterMessage;
import com.taobao.cun.bundle.purchase.mtop.PurchaseService;
import com.taobao.cun.util.StringUtil;

@Keep
public class PurchaseCondition {

    private static final String ITEM_ID = "itemId";
    private static final String CUN_ADDRESS_ID = "cunAddressId";


    /**
     * Bridges API success and failure callbacks to one InvokeCallback; failMessage is the fallback
     * tip text.
     */
    static class PrepareForOrderCallback implements ApiFailureCallback, ApiSuccessCallback {
        InvokeCallback callback;
        String failMessage;

        public PrepareForOrderCallback(InvokeCallback callback, String failMessage) {
            this.callback = callback;
            this.failMessage = failMessage;
        }

        @Override
        public void onFailure(int errorCode, ResponseMessage errorMessage) {
            // Uses the response's error code as tip text, or failMessage when that code is blank.
            callback.setTip(StringUtil.defaultIfBlank(errorMessage.getErrorCode(), failMessage));
            callback.completeWithResult(false);
        }

        @Override
        public void onSuccess(int errorCode, Object responseDaata, Object... o) {
            // Any other response type, or a nonzero ErrorCode, falls through to the failure tip
            // below.
            if (responseDaata instanceof PurchaseService.PreparedForOrderResponse) {
                PurchaseService.PreparedForOrderResponse result = (PurchaseService.PreparedForOrderResponse) responseDaata;
                if (result.getData().ErrorCode == 0) {
                    callback.completeWithResult(true);
                    return;
                }
            }
            callback.setTip(failMessage);
            callback.completeWithResult(false);
        }
    }

    @Keep
    public void prepare4Order(RouterMessage msg, InvokeCallback callback) {
        String _itemId = msg.params.get(ITEM_ID);
        String cunAddressId = msg.params.get(CUN_ADDRESS_ID);
        final Context context = msg.context;
        // A missing or whitespace-only itemId fails at once, before any request is made.
        if (!StringUtil.containsNonWhitespace(_itemId)) {
            callback.setTip(context.getString(R.string._purchase_condition_no_param));
            callback.completeWithResult(false);
            return;
        }
        // A blank cunAddressId is replaced by the default address id from the user profile when
        // there is one; otherwise it stays blank.
        if (cunAddressId == null || cunAddressId.trim().length() == 0) {
            AccountService accountService = BundlePlatform.getService(AccountService.class);
            AccountProfile accountProfile = accountService.getUserProfile();
            if (accountProfile != null) {
                if (accountProfile.defaultAddress != null) {
                    cunAddressId = accountProfile.defaultAddress.id;
                }
            }
        }
        long itemId = StringUtil.toLongOrZero(_itemId);
        long cunId = StringUtil.toLongOrZero(cunAddressId);
        PurchaseService purchaseService = new PurchaseService();
        PrepareForOrderCallback prepareForOrderCallback = new PrepareForOrderCallback(callback, context.getString(R.string._purchase_condition_failed));
        final ApiExecutor purchaseExecutor = purchaseService.checkPreparedForOrder(itemId, cunId, prepareForOrderCallback);
        // Sends the checking text through failWithMessage right after the request starts; the
        // final result comes later through PrepareForOrderCallback.
        callback.failWithMessage(context.getString(R.string._purchase_condition_checking));
        // purchaseExecutor is final so this listener can capture it and cancel the request while
        // it is still in flight.
        callback.setCancelListener(new InvokeCallback.CancelListener() {
            @Override
            public void onCancel(InvokeTicket ticket) {
                purchaseExecutor.cancel();
            }
        });
    }
}
