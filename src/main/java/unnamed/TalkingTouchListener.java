/*
 * Touch listener that sets TalkingActivity's record state to 4 when a press begins.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class TalkingTouchListener implements View.OnTouchListener
{

    final TalkingActivity ctx;

    public TalkingTouchListener(TalkingActivity activity)
    {
        ctx = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Exist.b(Exist.a() ? 1 : 0);
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            TalkingActivity.setRecordState(ctx, 4);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
