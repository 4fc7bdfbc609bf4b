/*
 * Supplies loading, empty and error views; only error takes a reload listener.
 */
package com.taobao.android.detail.kit.inject.definition;

/**
 * 宿主为详情页提供的状态视图
 */
public interface ViewInterceptor {

    ViewWrapper getLoadingView();

    ViewWrapper getEmptyView();

    ErrorViewWrapper getErrorView();
}
