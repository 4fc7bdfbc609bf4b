/*
 * Wraps a Callable so the listener's onEnd runs after the wrapped call returns normally. If call
 * throws, onEnd is skipped and the exception propagates.
 */
package unnamed;

import com.taobao.tao.detail.biz.api5.common.TaskExecutor;

import java.util.concurrent.Callable;

import pnf.this_.object.does.not.Exist;

public final class CompletingCallable implements Callable {

    final Callable callable;
    final TaskExecutor.TaskListener executor;

    public CompletingCallable(Callable callable, TaskExecutor.TaskListener executor) {
        this.callable = callable;
        this.executor = executor;
    }

    @Override
    public Object call() throws Exception {
        Exist.report(Exist.probe() ? 1 : 0);
        Object result = callable.call();

        //任务完成
        executor.onEnd();

        return result;
    }

}
