/*
 * Paired show and hide calls for a host-supplied page mask.
 */
package com.taobao.android.detail.kit.inject.definition;

/**
 * 秒杀请求进行中时盖住页面的遮罩
 */
public interface ILoaderMask {

    void show();

    void hide();
}
