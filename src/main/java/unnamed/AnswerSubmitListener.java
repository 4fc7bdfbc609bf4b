/*
 * Parses the answer-submission response into the manager's orderQuestion and reports one numeric
 * outcome to the optional callback. The answer is accepted (2) only if the bean parses, is still
 * open against serverTime and has stock. In that case its sku and question ids are copied into
 * manager.question for the later order. Transport errors map to -6 for codes 204 or 302 and to -5
 * otherwise.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

class AnswerSubmitListener implements ResponseListener {
    final SeckillManager manager;
    final ResultCallback callback;

    AnswerSubmitListener(SeckillManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A parse exception leaves orderQuestion null, so the branch below reports -4.
            manager.orderQuestion = JSON.parseObject(response, SeckillQstBean.class);
        } catch (Exception e) {
            manager.orderQuestion = null;
            e.printStackTrace();
        }
        if (manager.orderQuestion != null) {
            // serverTime starts at -1 in the manager, so until a positive server time is set every
            // response counts as closed and yields -1.
            if (manager.serverTime > 0 && manager.orderQuestion.getEndTime() > manager.serverTime) {
                // If sku stock is left, the answer is accepted at once (2). Otherwise overall
                // stock only counts if the session id passes AnswerTextChecker, else -3. No stock
                // at all gives -2.
                if (manager.orderQuestion.getSkuStock() > 0) {
                    manager.question.setSkuId(manager.orderQuestion.getSkuId());
                    manager.question.setQstId(manager.orderQuestion.getQstId());
                    if (callback != null) {
                        callback.onResult(2);
                    }
                } else if (manager.orderQuestion.getStock() > 0) {
                    if (AnswerTextChecker.matches(manager.answerParams.getSessionId())) {
                        manager.question.setSkuId(manager.orderQuestion.getSkuId());
                        manager.question.setQstId(manager.orderQuestion.getQstId());
                        if (callback != null) {
                            callback.onResult(2);
                        }
                    } else if (callback != null) {
                        callback.onResult(-3);
                    }
                } else if (callback != null) {
                    callback.onResult(-2);
                }
            } else if (callback != null) {
                callback.onResult(-1);
            }
        } else if (callback != null) {
            callback.onResult(-4);
        }
    }

    @Override
    public void onError(String code, String message) {
        // code must be a decimal integer string; a non-numeric code throws NumberFormatException
        // out of this method.
        if (204 == Integer.parseInt(code) || 302 == Integer.parseInt(code)) {
            if (callback != null) {
                callback.onResult(-6);
            }
        } else if (callback != null) {
            callback.onResult(-5);
        }
    }
}
