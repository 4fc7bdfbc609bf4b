/*
 * Adapts an ApplicationCompat.ActivityLifecycleCallbacksCompat to the platform
 * Application.ActivityLifecycleCallbacks interface. Each of the seven lifecycle callbacks is
 * forwarded unchanged to the wrapped object. equals and hashCode also defer to the wrapped
 * callback, so a newly built wrapper matches one built earlier around the same callback. TargetApi
 * marks that the platform interface needs API level 14.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.taobao.android.compat.ApplicationCompat;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityLifecycleDelegate implements Application.ActivityLifecycleCallbacks {

    private final ApplicationCompat.ActivityLifecycleCallbacksCompat delegate;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.delegate.onActivityCreated(activity,savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.delegate.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.delegate.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.delegate.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.delegate.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.delegate.onActivitySaveInstanceState(activity,outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.delegate.onActivityDestroyed(activity);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof ActivityLifecycleDelegate)) {
            return false;
        } else {
            ActivityLifecycleDelegate tmp = (ActivityLifecycleDelegate)obj;
            return this.delegate.equals(tmp.delegate);
        }
    }

    /**
     * The constructor does not check delegate, so every method here needs it to be non-null.
     */
    public ActivityLifecycleDelegate(final ApplicationCompat.ActivityLifecycleCallbacksCompat delegate) {
        this.delegate = delegate;
    }
}
