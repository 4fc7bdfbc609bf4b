/*
 * Runs one ScheduledTask and reports the result. It calls call and forces done to true when repeat
 * is 0 or less, so one-shot tasks always finish. It then bumps count and posts message 107 to the
 * manager's work handler, carrying the task and done as arg1 1 or 0. TaskManagerHandler passes
 * that message to finishTaskOf; with no work handler, no completion is sent.
 */
package unnamed;

import android.os.Message;
import android.taobao.taskmanager.TaskManager;

/**
 * 负责运行具体的{@link ScheduledTask}
 */
public class ScheduledTaskRunner implements Runnable
{
	final TaskManager manager;
	
	final ScheduledTask task;

    public ScheduledTaskRunner(TaskManager manager, ScheduledTask task)
    {
        super();
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run()
    {
       boolean done =  task.call();
       if (task.repeat <= 0l)
       {
           done = true;
       }
       
       task.count.getAndIncrement();   
       
       if (TaskManager.getWorkHandler(manager) != null)
       {
           Message msg = Message.obtain();
           msg.what = 107;
           msg.obj = task;
           msg.arg1 = done ? 1 : 0;

           TaskManager.getWorkHandler(manager).sendMessage(msg);
       }
    }

}
