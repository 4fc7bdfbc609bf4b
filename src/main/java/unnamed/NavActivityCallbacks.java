/*
 * Lifecycle listener owned by a SessionTimer. When a detail or shop home page activity is created,
 * it starts a StatsCommitTask with the page kind and the launching intent's data URI. The task
 * itself checks whether the session window is still open. The other lifecycle events do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import pnf.this_.object.does.not.Exist;

class NavActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    final SessionTimer owner;

    NavActivityCallbacks(SessionTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        String page = null;
        try {
            // Finishing activities are skipped. DetailActivity maps to detail and
            // ShopHomePageActivity maps to shop, matched by simple class name only.
            if (!activity.isFinishing() && "DetailActivity".equals(activity.getClass().getSimpleName())) {
                page = "detail";
            } else if (!activity.isFinishing() && "ShopHomePageActivity".equals(activity.getClass().getSimpleName())) {
                page = "shop";
            }
            if (page != null) {
                String args = null;
                if (!(activity.getIntent() == null || activity.getIntent().getData() == null)) {
                    args = activity.getIntent().getData().toString();
                }
                // Only a non-empty data URI triggers a report; an intent without data leaves args
                // null and nothing is started.
                if (args != null && args.length() >= 1) {
                    // Reporting runs in an AsyncTask off the main thread, so this callback returns
                    // at once.
                    new StatsCommitTask(this, page, args).execute(new Void[0]);
                }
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
