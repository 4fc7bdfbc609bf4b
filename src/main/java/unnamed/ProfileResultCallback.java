/*
 * Reloads the profile whenever a result arrives, ignoring the result object and passing false to
 * the load request.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 结果回调，重新加载资料
 */
public class ProfileResultCallback implements ResultCallback7 {
    final AtmProfileActivity activity;

    public ProfileResultCallback(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Exist.mark(Exist.check() ? 1 : 0);
        AtmProfileActivity.requestProfileLoad(activity, false);
    }
}
