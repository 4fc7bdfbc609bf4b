package com.taobao.downloader.manager.task.help;

import com.taobao.downloader.util.Utils;

/**
 * 把耗时操作转到子线程
 */
public class TaskExecutor {
    private Runnable pending;
    private boolean running = false;

    public void execute(final Runnable task) {
        synchronized (this) {
            if (running) {
                pending = task;
            } else {
                running = true;
                Utils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                        while (true) {
                            Runnable r;
                            // Taken and checked under the lock that execute holds, so a task stored
                            // as pending is either run here or finds running reset and starts anew.
                            synchronized (TaskExecutor.this) {
                                r = pending;
                                pending = null;
                                if (r == null) {
                                    running = false;
                                    return;
                                }
                            }
                            r.run();
                        }

                    }
                }, false);
            }
        }

    }


}
