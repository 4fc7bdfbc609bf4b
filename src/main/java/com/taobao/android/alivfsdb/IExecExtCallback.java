/*
 * Receives an extension task's converted result, preferred by DbWorker over IExecCallback.
 */
package com.taobao.android.alivfsdb;

public interface IExecExtCallback {
    public void onExtResult(AliDBExecExtResult execExtResult);
}
