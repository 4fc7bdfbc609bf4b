/*
 * Receives a task's plain result on the callback executor.
 */
package com.taobao.android.alivfsdb;

public interface IExecCallback {
    public void onResult(AliDBExecResult execResult);
}
