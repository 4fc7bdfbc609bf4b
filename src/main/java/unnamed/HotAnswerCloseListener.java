/*
 * Closes the hot-answer activity by finishing it, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;

public class HotAnswerCloseListener implements View.OnClickListener {

    final HotAnswerActivity activity;

    public HotAnswerCloseListener(HotAnswerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
