/*
 * Click listener that submits the answer view, but only when the clicked view's id is 2; other
 * views and null do nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

public class SubmitClickListener implements View.OnClickListener {

    final DetailSecKillAnswerView view;

    public SubmitClickListener(DetailSecKillAnswerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == 2) {
            DetailSecKillAnswerView.submit(view);
        }
    }
}
