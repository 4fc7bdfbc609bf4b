/*
 * Turns a submission result code into feedback on the answer view. Every code first ends the
 * request. -5, -3 and -2 each show a fixed message, and 2 passes the stored message on. The code
 * is then forwarded to the view's result callback and the seckill button is hidden; -6 takes its
 * own early path.
 */
package unnamed;

import android.view.View;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

public class SeckillErrorCallback implements ResultCallback {
    final DetailSecKillAnswerView view;
    final String message;

    public SeckillErrorCallback(DetailSecKillAnswerView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public void onResult(int i) {
        DetailSecKillAnswerView.endRequest(view);
        switch (i) {
            // -6 shows a hint only if the rush tip is not already shown, then asks the handler to
            // show the button with a retry listener. It returns before forwarding and hiding, so
            // the button stays visible.
            case -6: {
                if (!DetailSecKillAnswerView.isRushTipShown(view)) {
                    DetailSecKillAnswerView.showMessage(view, "亲, 人多拥挤请立即秒杀!");
                }
                DetailSecKillAnswerView.getHandler(view).sendEmptyMessage(5);
                return;
            }
            case -5: {
                DetailSecKillAnswerView.showMessage(view, "小二很忙，系统很累，请稍后重试!");
                break;
            }
            case -3: {
                DetailSecKillAnswerView.showMessage(view, "该组合已秒完，请重新选择!");
                break;
            }
            case -2: {
                DetailSecKillAnswerView.showMessage(view, "该宝贝已秒完!");
                break;
            }
            case 2: {
                DetailSecKillAnswerView.onAnswerPassed(view, message);
                break;
            }
        }
        if (DetailSecKillAnswerView.getResultCallback(view) != null) {
            DetailSecKillAnswerView.getResultCallback(view).onResult(i);
        }
        if (view.seckillButton != null) {
            // GONE rather than INVISIBLE, so the button gives up its layout space.
            view.seckillButton.setVisibility(View.GONE);
        }
    }
}
