package com.cyrarex.kakalib.common.executor;

import android.os.AsyncTask;

/**
 * Runs the scanner's decode and request tasks.
 */
public interface AsyncTaskExecInterface {

    <Params, Progress, Result> void execute(AsyncTask<Params, Progress, Result> task, Params... params);
}
