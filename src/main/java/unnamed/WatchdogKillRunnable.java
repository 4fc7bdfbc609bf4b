/*
 * Runnable that ends the current process by passing its own pid to Process.killProcess, whatever
 * the state of the task it holds.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class WatchdogKillRunnable implements Runnable {
    final WatchdogStartRunnable task;

    WatchdogKillRunnable(WatchdogStartRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
