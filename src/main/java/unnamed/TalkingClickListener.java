/*
 * Click listener holding a TalkingActivity; its onClick performs no action on that activity.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class TalkingClickListener implements View.OnClickListener
{

    final TalkingActivity ctx;

    public TalkingClickListener(TalkingActivity activity)
    {
        ctx = activity;
    }

    @Override
    public void onClick(View v)
    {
        Exist.b(Exist.a() ? 1 : 0);
    }

}
