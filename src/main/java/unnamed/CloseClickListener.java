/*
 * Click handler that finishes the SelfProfileInputActivity it was built with, with no prompt and
 * no tracking.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;

/**
 * 退出本页
 */
public class CloseClickListener implements View.OnClickListener {

    final SelfProfileInputActivity activity;

    public CloseClickListener(SelfProfileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
