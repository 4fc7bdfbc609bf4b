/*
 * Callback run inside a transaction; returning true from shouldCommit marks it successful.
 */
package com.taobao.android.alivfsdb;

public interface IAliDBTransaction {

    public boolean shouldCommit( AliDB db );
}
