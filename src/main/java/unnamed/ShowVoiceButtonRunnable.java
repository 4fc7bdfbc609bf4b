/*
 * Makes the activity's voice view visible when run (0 is View.VISIBLE), so the change can be
 * posted or delayed on a handler.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class ShowVoiceButtonRunnable implements Runnable {
    final TalkingActivity activity;

    public ShowVoiceButtonRunnable(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.getVoiceView(activity).setVisibility(0);
    }
}
