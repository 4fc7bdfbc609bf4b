/*
 * Parses the order-creation response and reports to the optional callback: 3 when an order id came
 * back, -100 when parsing failed or the id is missing. On error, an invalid-session code gives 4,
 * and failure codes or messages that pass AnswerTextChecker give -5. Any other message is shown
 * through the manager's ToastPresenter and never reaches the callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

class OrderCreateListener implements ResponseListener {
    final SeckillManager manager;
    final ResultCallback callback;


    OrderCreateListener(SeckillManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            manager.orderResult = JSON.parseObject(response, OrderResultBean.class);
            // The parsed bean stays on the manager even without an order id, so getOrderResult may
            // return a result that has no orderId.
            if (manager.orderResult != null && manager.orderResult.getOrderId() != null) {
                if (callback != null) {
                    callback.onResult(3);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onResult(-100);
        }
    }

    @Override
    public void onError(String code, String message) {
        // Compared case-insensitively and checked before the other tests, so this code gives 4
        // even if it would also count as a failure.
        if ("ERR_SID_INVALID".equalsIgnoreCase(code)) {
            if (callback != null) {
                callback.onResult(4);
            }
        } else if (ApiErrorChecker.isFailure(code)) {
            if (callback != null) {
                callback.onResult(-5);
            }
        } else if (AnswerTextChecker.matches(message)) {
            if (callback != null) {
                callback.onResult(-5);
            }
        } else {
            manager.dataSource.showMessage(message);
        }
    }
}
