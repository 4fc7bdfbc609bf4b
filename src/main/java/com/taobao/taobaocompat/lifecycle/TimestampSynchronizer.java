/*
 * Only c_ does work, telling the TimeStampManager singleton to stop. currentTimeStamp reads the
 * current value from that same singleton.
 */
package com.taobao.taobaocompat.lifecycle;

import android.app.Activity;

import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.tao.timestamp.TimeStampManager;

public class TimestampSynchronizer implements PanguApplication.CrossActivityLifecycleCallback{

    @Override
    public void a_(Activity activity) {
    }
    
    @Override
    public void b_(Activity activity) {
    }

    @Override
    public void c_(Activity activity) {
        TimeStampManager.instance().onStop();
    }
    
    @Override
    public void f(Activity activity) {
    }

    /**
     * Static, so callers need no instance of this class.
     */
    public static long currentTimeStamp() {
        return TimeStampManager.instance().getCurrentTimeStamp();
    }
}
