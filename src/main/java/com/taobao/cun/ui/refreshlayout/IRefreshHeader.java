/*
 * Callbacks a pull-to-refresh container uses to drive a header view: pull progress, height,
 * loading state and lifecycle events.
 */
package com.taobao.cun.ui.refreshlayout;

public interface IRefreshHeader {

    void onPull(float fraction, int total);

    int getHeaderHeight();

    enum LoadingState { 
        LoadingStateIdle,
        LoadingStateRefreshing
    }

    void setState(LoadingState state);
    LoadingState getState();

    void onStartRefreshing();
    void onReset();
    void onComplete();
}
