/*
 * A loading overlay with show and hide calls, for the host to implement.
 */
package com.taobao.android.detail.kit.inject.definition;

/**
 * 抢购请求进行中时的遮罩
 */
public interface HotWarmLoader {

    void showLoading();

    void hideLoading();
}
