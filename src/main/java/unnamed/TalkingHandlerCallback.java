/*
 * Handler callback for TalkingActivity that treats message 1 as a recording timeout and reports
 * every message as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class TalkingHandlerCallback implements Handler.Callback
{

    final TalkingActivity activity;

    public TalkingHandlerCallback(TalkingActivity talkingActivity)
    {
            activity = talkingActivity;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Only what == 1 has an action. Returning true for the other values also keeps the
        // Handler's own handleMessage from running.
        switch (msg.what)
        {
            case 1:
                TalkingActivity.getRecordController(activity).onTimeout();
                break;

        }
        return true;
    }
}
