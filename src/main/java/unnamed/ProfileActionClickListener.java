/*
 * Click handler that passes its activity to SelfProfileInputActivity.triggerQuitDialog rather than
 * finishing the activity itself.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;

/**
 * 退出此页面
 */
public class ProfileActionClickListener implements View.OnClickListener {

    final SelfProfileInputActivity activity;


    public ProfileActionClickListener(SelfProfileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelfProfileInputActivity.triggerQuitDialog(activity);
    }
}
