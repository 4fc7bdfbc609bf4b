/*
 * Called when a result set closes; DbWorker uses it to release a query's handler.
 */
package com.taobao.android.alivfsdb;

public interface IResultSetCloseListener {

    public void onClose();
}
