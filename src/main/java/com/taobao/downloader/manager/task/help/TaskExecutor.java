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
                        while (pending != null) {
                            Runnable r = pending;
                            pending = null;
                            r.run();
                        }
                        running = false;

                    }
                }, false);
            }
        }

    }


}
