/*
 * Performs the press action, then reposts the activity's press runnable 50 ms later. When that
 * runnable is this object, the action repeats until PressHoldTouchListener removes it.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class ScheduledPressStartRunnable implements Runnable {
    final TalkingActivity activity;

    public ScheduledPressStartRunnable(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.performPressAction(activity);
        TalkingActivity.getPressHandler(activity).postDelayed(TalkingActivity.getPressRunnable(activity), 50L);
    }
}
