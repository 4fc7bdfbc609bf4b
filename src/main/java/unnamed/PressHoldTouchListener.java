/*
 * Drives the press-and-hold action. ACTION_DOWN (0) performs the action once. ACTION_UP (1)
 * removes the pending press runnable, which ends any repeats it scheduled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class PressHoldTouchListener implements View.OnTouchListener {
    final TalkingActivity activity;

    public PressHoldTouchListener(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (motionEvent != null) {
            if (motionEvent.getAction() == 0) {
                TalkingActivity.performPressAction(activity);
            } else if (motionEvent.getAction() == 1) {
                TalkingActivity.getPressHandler(activity).removeCallbacks(TalkingActivity.getPressRunnable(activity));
            }
        }

        // Returning false lets the view go on handling the touch, which the long click listener
        // depends on.
        return false;
    }
}
