// Stand-in for the hybrid web container's (WindVane) thread pool: runs tasks on the client's
// executor, else on a small pool of its own.
package android.taobao.windvane.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WVThreadPool {

    private static final WVThreadPool INSTANCE = new WVThreadPool();
    private Executor clientExecutor;
    private ExecutorService own;

    public static WVThreadPool getInstance() {
        return INSTANCE;
    }

    public synchronized void setClientExecutor(Executor executor) {
        clientExecutor = executor;
    }

    public void execute(Runnable task) {
        Executor executor;
        synchronized (this) {
            if (clientExecutor != null) {
                executor = clientExecutor;
            } else {
                if (own == null) {
                    own = Executors.newFixedThreadPool(2);
                }
                executor = own;
            }
        }
        executor.execute(task);
    }
}
