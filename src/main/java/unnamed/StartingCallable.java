/*
 * Wraps a Callable so the listener's onStart fires before the wrapped call. A null wrapped task
 * still triggers onStart and yields null, and the wrapped result or exception passes through.
 */
package unnamed;

import com.taobao.tao.detail.biz.api5.common.TaskExecutor;

import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

public final class StartingCallable implements Callable {

    final TaskExecutor.TaskListener executor;
    final Callable task;

    public StartingCallable(TaskExecutor.TaskListener executor, Callable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        Exist.report(Exist.probe() ? 1 : 0);
        // 任务开始
        executor.onStart();

        return task != null ? task.call() : null;
    }

}
