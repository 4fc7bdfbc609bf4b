/*
 * For every result, ends the request, clears the submitting flag and forwards the code unchanged
 * to the view's result callback; only -5 also shows a fixed busy message first. Unlike
 * SeckillErrorCallback, it never touches the seckill button and shows nothing for other codes.
 */
package unnamed;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

public class SeckillQuietCallback implements ResultCallback {
    final DetailSecKillAnswerView view;

    public SeckillQuietCallback(DetailSecKillAnswerView view) {
        this.view = view;
    }

    @Override
    public void onResult(int i) {
        DetailSecKillAnswerView.endRequest(view);
        DetailSecKillAnswerView.setSubmitting(view, false);
        switch (i) {
            case -5: {
                DetailSecKillAnswerView.showMessage(this.view, "小二很忙，系统很累，请稍后重试!");
                if (DetailSecKillAnswerView.getResultCallback(this.view) != null) {
                    DetailSecKillAnswerView.getResultCallback(this.view).onResult(i);
                }
                break;
            }
            default: {
                if (DetailSecKillAnswerView.getResultCallback(this.view) != null) {
                    DetailSecKillAnswerView.getResultCallback(this.view).onResult(i);
                }
                break;
            }
        }
    }
}
