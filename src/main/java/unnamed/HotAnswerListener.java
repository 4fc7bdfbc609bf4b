/*
 * Forwards each answer from the answer view, unchanged, to HotAnswerActivity.submitAnswer for the
 * activity given at construction.
 */
package unnamed;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.kit.view.widget.HotAnswerView;

public class HotAnswerListener implements HotAnswerView.OnAnswerListener {

    final HotAnswerActivity activity;

    public HotAnswerListener(HotAnswerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnswer(String answer) {
        HotAnswerActivity.submitAnswer(activity, answer);
    }

}
