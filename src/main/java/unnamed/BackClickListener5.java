/*
 * Handles a tap on the back control of the TalkingActivity it holds: it records a back tracking
 * event first and then passes the activity to TalkingActivity.handleBack.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.constant.TBSConstants;

import pnf.this_.object.does.not.Exist;

public class BackClickListener5 implements View.OnClickListener {

    final TalkingActivity activity;
    
    public BackClickListener5(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        AppEnv.getProvider().trackEvent(TBSConstants.back.name());
        TalkingActivity.handleBack(this.activity);
    }
}
