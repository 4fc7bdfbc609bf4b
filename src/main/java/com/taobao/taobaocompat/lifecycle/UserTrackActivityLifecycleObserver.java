/*
 * Reports a page appearance to the UT default tracker in b and a disappearance in c. Any Throwable
 * from the tracker is caught and logged under the EasyTrace tag instead of propagating.
 */
package com.taobao.taobaocompat.lifecycle;

import android.app.Activity;
import android.util.Log;

import com.taobao.android.compat.ApplicationCompat;
import com.ut.mini.UTAnalytics;

public class UserTrackActivityLifecycleObserver extends ApplicationCompat.AbstractActivityLifecycleCallbacks {
    @Override
    public void b(Activity activity) {
        // 调用easytrace
        try{
            UTAnalytics.getInstance().getDefaultTracker().pageAppear(activity);
        }catch(Throwable e){
            Log.e("EasyTrace", "onActivityResumed(): easytrace don't work!");
        }
    }

    @Override
    public void c(Activity activity) {
        try{
            UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(activity);
        }catch(Throwable e){
            Log.e("EasyTrace", "onActivityPaused(): easytrace don't work!");
        }
    }
}
