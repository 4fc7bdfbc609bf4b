/*
 * On click, clears the view's submitting flag, hides the seckill button with INVISIBLE so it keeps
 * its layout space, and asks the view to retry.
 */
package unnamed;

import android.view.View;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

class RetryClickListener2 implements View.OnClickListener {
    final AnswerViewHandler handler;

    RetryClickListener2(AnswerViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        DetailSecKillAnswerView.setSubmitting(handler.view, false);
        handler.view.seckillButton.setVisibility(View.INVISIBLE);
        DetailSecKillAnswerView.retry(handler.view);
    }
}
