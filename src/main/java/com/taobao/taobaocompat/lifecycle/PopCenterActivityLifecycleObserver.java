/*
 * Forwards b and c to PopFactory resume and pause for the same activity. Any Throwable is caught
 * and logged, so a popup-center failure does not escape into the lifecycle dispatch.
 */
package com.taobao.taobaocompat.lifecycle;

import android.app.Activity;
import android.util.Log;

import com.taobao.android.compat.ApplicationCompat;
import com.taobao.popupcenter.PopFactory;

public class PopCenterActivityLifecycleObserver extends ApplicationCompat.AbstractActivityLifecycleCallbacks {
    @Override
    public void b(Activity activity) {
        try{
            PopFactory.resume(activity);
        }catch(Throwable e){
            Log.e("popcenter.PopCenterActivityLifecycleObserver", "onActivityResumed(): PopCenter resume error");
        }
    }

    @Override
    public void c(Activity activity) {
        try{
            PopFactory.pause(activity);
        }catch(Throwable e){
            Log.e("popcenter.PopCenterActivityLifecycleObserver", "onActivityPaused(): PopCenter pause error");
        }
    }
}
