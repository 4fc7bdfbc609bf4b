package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.android.detail.kit.view.widget.HotAnswerView;

/**
 * HotAnswerView's main-thread handler: message 3 (every box filled, the answer goes to be checked) shows the view's
 * progress bar.
 */
public class AnswerHandler extends Handler {
    final HotAnswerView view;

    public AnswerHandler(HotAnswerView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            HotAnswerView.showProgress(view);
        }
    }
}
