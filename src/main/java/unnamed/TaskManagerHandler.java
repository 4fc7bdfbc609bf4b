/*
 * Handler on the worker thread's Looper that drives the manager. Message 100 runs the schedule and
 * 101 executes due tasks. Message 106 quits this Looper so TaskLooperThread.run returns. Message
 * 107, posted by ScheduledTaskRunner, finishes the task in msg.obj, with arg1 > 0 meaning done.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.taskmanager.TaskManager;

class TaskManagerHandler extends Handler
{
	final TaskLooperThread loopRunner;

    TaskManagerHandler(TaskLooperThread loopRunner)
    {
        this.loopRunner = loopRunner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 100)
        {
            TaskManager.runSchedule(this.loopRunner.manager);
        }
        else if (msg.what == 101)
        {
            TaskManager.executeDueTasks(this.loopRunner.manager);
        }
        else if (msg.what == 106)
        {
            Looper.myLooper().quit();
        }
        else if (msg.what == 107)
        {
            if (msg.obj == null || !(msg.obj instanceof ScheduledTask))
                return;
            TaskManager.finishTaskOf(this.loopRunner.manager, (ScheduledTask)msg.obj,
                    msg.arg1 > 0);
        }
        
        
    }
}
