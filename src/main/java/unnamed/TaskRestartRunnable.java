/*
 * Restarts work for a TaskManager. When access$200 returns a non-null object that is not stopped,
 * it calls access$300 with the stored context and tag. Otherwise it sets that value to null
 * through access$202.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.log.TaskManager;

import pnf.this_.object.does.not.Exist;

public class TaskRestartRunnable implements Runnable {

    final TaskManager manager;
    final Context context;
    final String tag;

    public TaskRestartRunnable(TaskManager manager, Context context, String tag) {
        this.manager = manager;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void run() {
        Exist.report(Exist.probe() ? 1 : 0);
        if (TaskManager.access$200(manager) != null && !TaskManager.access$200(manager).isStop()) {
            TaskManager.access$300(manager, context, tag);
        } else {
            TaskManager.access$202(manager, null);
        }
    }
}
