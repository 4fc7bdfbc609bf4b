/*
 * Worker-thread body: prepares a Looper, installs a TaskManagerHandler, replays a schedule request
 * recorded before any handler existed, then loops until quit.
 */
package unnamed;

import android.os.Looper;
import android.taobao.taskmanager.TaskManager;

/**
 * run in work thread
 */
public class TaskLooperThread implements Runnable
{
	final TaskManager manager;

    public TaskLooperThread(TaskManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        // Must precede creating the handler, which binds to the current thread's Looper.
        Looper.prepare();
        TaskManager.setWorkHandler(manager, new TaskManagerHandler(this));
        if (TaskManager.getPendingSchedule(manager).get())
        {
            TaskManager.notifySchedule(manager);
            TaskManager.getPendingSchedule(manager).set(false);
        }
        Looper.loop();
    }
}
