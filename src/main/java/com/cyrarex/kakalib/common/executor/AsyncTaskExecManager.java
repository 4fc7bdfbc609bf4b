package com.cyrarex.kakalib.common.executor;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Builds the task runner: tasks run one after another on AsyncTask's serial executor, so decodes
 * never overlap.
 */
public class AsyncTaskExecManager {

    public AsyncTaskExecInterface build() {
        return new AsyncTaskExecInterface() {
            @Override
            public <Params, Progress, Result> void execute(AsyncTask<Params, Progress, Result> task, Params... params) {
                Executor executor = AsyncTask.SERIAL_EXECUTOR;
                task.executeOnExecutor(executor, params);
            }
        };
    }
}
