/*
 * Callbacks reporting when a load starts, succeeds or fails.
 */
package com.tmall.stylekit.listener;

public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
