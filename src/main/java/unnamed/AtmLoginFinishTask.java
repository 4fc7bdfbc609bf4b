/*
 * Closes the login progress dialog and then finishes the login activity, so the dialog is gone
 * before the activity closes.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 关闭进度条并结束登录页面
 */
public class AtmLoginFinishTask implements Runnable {

    final AtmLoginActivity activity;

    public AtmLoginFinishTask(AtmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        DialogUtils.dismissProgress(AtmLoginActivity.getProgressDialog(activity));
        activity.finish();
    }
}
