/*
 * Adapts the rxm Scheduler interface to the executor from Coordinator.b, which is cast to
 * CoordThreadPoolExecutor once at construction.
 */
package com.taobao.cun.bundle.foundation.media.phenix;

import com.taobao.android.task.Coordinator;
import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;

public class TBRealScheduler implements Scheduler {
    private final Coordinator.CoordThreadPoolExecutor executor;

    public TBRealScheduler() {
        // The cast throws ClassCastException here if Coordinator.b returns another executor type.
        executor = (Coordinator.CoordThreadPoolExecutor) Coordinator.b();
    }

    // Hands the action to the coordinator's thread pool
    @Override
    public void a(ScheduledAction action) {
        executor.a(action, 27);
    }

    @Override
    public boolean a() {
        // A constant false that does not depend on the executor.
        return false;
    }
}
