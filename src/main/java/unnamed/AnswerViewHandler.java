/*
 * Runs UI updates for the answer view on the given looper, chosen by msg.what. 1 hides progress
 * and shows msg.obj's text in one reused long toast; 2 only hides progress; 3 hands over to the
 * order-created step; 4 ends submitting and forwards 4 to the view's result callback; 5 shows the
 * seckill button with a retry listener. Any other code gets only the base dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

public class AnswerViewHandler extends Handler {
    final DetailSecKillAnswerView view;

    public AnswerViewHandler(DetailSecKillAnswerView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any Runnable callback or handleMessage work finishes
        // before the switch below.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1: {
                DetailSecKillAnswerView.hideProgress(view);
                // The toast is created once and then reused, so a new message replaces the text of
                // the toast already showing instead of stacking another toast.
                if (DetailSecKillAnswerView.getToast(view) == null) {
                    DetailSecKillAnswerView.setToast(view, Toast.makeText(view.getContext(), "", Toast.LENGTH_LONG));
                }
                DetailSecKillAnswerView.getToast(view).setText(String.valueOf(msg.obj));
                DetailSecKillAnswerView.getToast(view).show();
                DetailSecKillAnswerView.setMessagePending(view, false);
                break;
            }
            case 2: {
                DetailSecKillAnswerView.hideProgress(view);
                break;
            }
            case 3: {
                DetailSecKillAnswerView.onOrderCreated(view);
                break;
            }
            case 4: {
                DetailSecKillAnswerView.setSubmitting(view, false);
                if (DetailSecKillAnswerView.getResultCallback(view) != null) {
                    DetailSecKillAnswerView.getResultCallback(view).onResult(4);
                }
                break;
            }
            case 5: {
                view.seckillButton.setVisibility(View.VISIBLE);
                // The click listener is given this handler so that it can reach the same view when
                // clicked.
                view.seckillButton.setOnClickListener(new RetryClickListener(this));
                break;
            }
        }
    }
}
