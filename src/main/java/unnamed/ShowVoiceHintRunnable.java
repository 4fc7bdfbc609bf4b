/*
 * Sets the activity's voice view to View.VISIBLE (0) when run, letting callers post or delay that
 * change through a handler.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class ShowVoiceHintRunnable implements Runnable {
    final TalkingActivity activity;

    public ShowVoiceHintRunnable(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.getVoiceView(activity).setVisibility(0);
    }
}
