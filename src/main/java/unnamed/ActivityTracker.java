/*
 * Listens to every activity's lifecycle across the application to drive the app-link session kept
 * in AppLinkState. When an activity starts, it becomes AppLinkState.foregroundActivity and the
 * floating layer is shown on it; when it pauses, that reference is cleared and the layer is
 * hidden. TBOpenActivity, Welcome and any class simply named UserLoginActivity are excluded from
 * both steps. When any activity other than TBOpenActivity resumes while no login is in progress,
 * the session is closed. Errors thrown in these steps are logged under the "tbopen" tag and never
 * propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.taobao.applink.TBOpenActivity;
import com.taobao.applink.ui.TBFloatingLayer;
import com.taobao.tao.welcome.Welcome;

final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("tbopen", "onActivityStarted === " + activity.getClass());
        GuideStore.ensureGuide();
        AppLinkState.foregroundActivity = activity;
        try {
            // The same exclusions are repeated in onActivityPaused, so a layer shown here is
            // always hidden again on pause; keep the two conditions identical.
            if (TBFloatingLayer.enabled
                    && activity.getClass() != TBOpenActivity.class
                    && activity.getClass() != Welcome.class
                    && !"UserLoginActivity".equals(activity.getClass().getSimpleName())) {
                TBFloatingLayer.getInstance().show(activity);
            }
        } catch (Throwable e) {
            Log.i("tbopen", e.toString());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // Bringing any other screen forward finishes the open activity and drops the reply
            // messenger. The loginInProgress check stops the login screen itself from cancelling a
            // pending reply.
            if (activity.getClass() != TBOpenActivity.class && !LoginManager.getInstance().loginInProgress) {
                AppLinkState.closeOpenActivity();
            }
        } catch (Throwable e) {
            Log.i("tbopen", e.toString());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared before the try block so the reference is reset even if hiding the layer throws.
        AppLinkState.foregroundActivity = null;
        try {
            if (TBFloatingLayer.enabled
                    && activity.getClass() != TBOpenActivity.class
                    && activity.getClass() != Welcome.class
                    && !"UserLoginActivity".equals(activity.getClass().getSimpleName())) {
                TBFloatingLayer.getInstance().hide();
            }
        } catch (Throwable e) {
            Log.i("tbopen", e.toString());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("tbopen", "onActivityDestroyed === " + activity.getClass());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }
}
