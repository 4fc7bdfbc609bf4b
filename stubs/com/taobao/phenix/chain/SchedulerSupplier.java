// Stand-in for the image library's (Phenix) schedulers: the UI scheduler posts to the main thread.
package com.taobao.phenix.chain;

import android.os.Handler;
import android.os.Looper;

import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;

/**
 * Only a main-thread scheduler is supplied here; the library's supplier also offers background
 * schedulers.
 */
public class SchedulerSupplier {

    private final Scheduler uiScheduler = new Scheduler() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean a() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void a(ScheduledAction action) {
            if (a()) {
                action.run();
            } else {
                handler.post(action);
            }
        }
    };

    public SchedulerSupplier getSchedulers() {
        return this;
    }

    public Scheduler getUiScheduler() {
        return uiScheduler;
    }
}
