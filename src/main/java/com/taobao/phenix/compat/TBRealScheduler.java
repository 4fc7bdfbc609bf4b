/*
 * Runs scheduled actions on the thread pool obtained from Coordinator.b(), logging the pool's
 * queue, active, pool and largest sizes before each submission when FLog.b(3) allows; a() always
 * returns false.
 */
package com.taobao.phenix.compat;

import com.pnf.dex2jar3;
import com.taobao.android.task.Coordinator;
import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;
import com.taobao.tcommon.log.FLog;

public class TBRealScheduler implements Scheduler {
    private final Coordinator.CoordThreadPoolExecutor threadPool = (Coordinator.CoordThreadPoolExecutor) Coordinator.b();

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(ScheduledAction action) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (FLog.b(3)) {
            FLog.e("RxSysLog", describeStatus());
        }
        // Every action is passed with the same fixed argument 27, whatever the action.
        this.threadPool.a(action, 27);
    }

    public String describeStatus() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return "RealScheduler status: queue=" + this.threadPool.getQueue().size() + " active=" + this.threadPool.getActiveCount() + " pool=" + this.threadPool.getPoolSize() + " largest=" + this.threadPool.getLargestPoolSize();
    }
}
