/*
 * On long click, posts the activity's press runnable to its press handler. Returning false leaves
 * the long click unconsumed, so any other handling of the event still applies.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class PressHoldLongClickListener implements View.OnLongClickListener {
    final TalkingActivity activity;

    public PressHoldLongClickListener(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.getPressHandler(activity).post(TalkingActivity.getPressRunnable(activity));
        return false;
    }
}
