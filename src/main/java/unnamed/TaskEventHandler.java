/*
 * Handler bound to the given Looper that runs task lifecycle callbacks on that looper's thread.
 * Message 103 calls onRemove, 104 calls onStop and 105 calls onResume on the ScheduledTask in
 * msg.obj. Other codes, and objects that are not ScheduledTask instances, are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.taskmanager.TaskManager;

/**
 * receives task events and runs their callbacks on the given looper
 */
public class TaskEventHandler extends Handler
{
	final TaskManager manager;

    public TaskEventHandler(TaskManager manager, Looper looper)
    {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 103)
        {
            if (msg.obj != null && msg.obj instanceof ScheduledTask)
                ((ScheduledTask)msg.obj).onRemove();
        }
        else if (msg.what == 104)
        {
            if (msg.obj != null && msg.obj instanceof ScheduledTask)
                ((ScheduledTask)msg.obj).onStop();
        }
        else if (msg.what == 105)
        {
            if (msg.obj != null && msg.obj instanceof ScheduledTask)
                ((ScheduledTask)msg.obj).onResume();
        }
    }
}
