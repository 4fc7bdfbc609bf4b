/*
 * Watches activity creation for DeepLinkManager while its expiry has not passed. It picks up a
 * tracking token from each launching intent's data URI. When the new activity is a detail or shop
 * home page, it attaches the current token as the mama_addable_e extra. Once the manager's isValid
 * returns true, the expiry has passed, so it clears the manager's active flag and unregisters
 * these callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.tao.util.StringUtil;

import pnf.this_.object.does.not.Exist;

class DeepLinkActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    final DeepLinkManager manager;

    DeepLinkActivityCallbacks(DeepLinkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // isValid is true only after a positive expireTime has passed, so this branch runs
            // while no expiry is set or it is still ahead.
            if (!this.manager.isValid()) {
                if (!(activity.getIntent() == null || activity.getIntent().getData() == null)) {
                    // Parsing may set or clear trackingToken from the tkFlag and e query
                    // parameters, and the check below reads the result.
                    DeepLinkManager.access$5700(this.manager, activity.getIntent().getData().toString());
                }
                if (!StringUtil.isEmpty(this.manager.trackingToken)) {
                    boolean shouldAddE = true;
                    // shouldAddE stays true only for a non-finishing activity whose simple class
                    // name is DetailActivity or ShopHomePageActivity. Any other activity, or a
                    // finishing one, gets no extra.
                    if (activity.isFinishing() || !"DetailActivity".equals(activity.getClass().getSimpleName())) {
                        if (activity.isFinishing() || !"ShopHomePageActivity".equals(activity.getClass().getSimpleName())) {
                            shouldAddE = false;
                        }
                    }
                    if (shouldAddE) {
                        activity.getIntent().putExtra("mama_addable_e", this.manager.trackingToken);
                    }
                }
            } else {
                // active is cleared before unregistering, so the manager shows itself as inactive
                // from this point on.
                this.manager.active = false;
                this.manager.unregisterCallbacks();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
