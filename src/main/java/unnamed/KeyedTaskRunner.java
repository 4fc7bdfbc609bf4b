/*
 * Runnable wrapper that calls the KeyedTask's execute, then prints and swallows any Exception it
 * throws, so such failures stay off the running thread.
 */
package unnamed;

import android.taobao.task.TaskManager;

/**
 * 执行一个{@link KeyedTask}
 */
public class KeyedTaskRunner implements Runnable
{
	final TaskManager manager;
	final KeyedTask task;

    public KeyedTaskRunner(TaskManager manager, KeyedTask task)
    {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run()
    {
        try
        {
            task.execute();
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }        
    }
    

}
