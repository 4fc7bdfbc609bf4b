/*
 * Parses the question-page response into manager.question and reports the outcome through the
 * manager's ToastPresenter, not a callback. An open question with stock gives 1. If its text also
 * passes AnswerTextChecker, it first starts an empty-answer submission and then reports 0. A
 * closed question gives -1, no stock -2, a failed parse -4 and any transport error -100.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

class QuestionLoadListener implements ResponseListener {
    final SeckillManager manager;

    QuestionLoadListener(SeckillManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String response) {
        try {
            manager.question = JSON.parseObject(response, SeckillQstBean.class);
        } catch (Exception e) {
            manager.question = null;
            e.printStackTrace();
        }
        if (manager.question != null) {
            if (manager.serverTime > 0 && manager.question.getEndTime() > manager.serverTime) {
                if (manager.question.getStock() > 0) {
                    if (AnswerTextChecker.matches(manager.question.getQuestionText())) {
                        // Only starts the submission; 0 is reported right after, and the
                        // submission's own result reaches the ToastPresenter separately through
                        // LoadRetryCallback.
                        manager.submitAnswer("", new LoadRetryCallback(this));
                        manager.dataSource.onResult(0);
                    } else {
                        manager.dataSource.onResult(1);
                    }
                } else {
                    manager.dataSource.onResult(-2);
                }
            } else {
                manager.dataSource.onResult(-1);
            }
        } else {
            manager.dataSource.onResult(-4);
        }
    }

    @Override
    public void onError(String code, String message) {
        manager.dataSource.onResult(-100);
    }
}
