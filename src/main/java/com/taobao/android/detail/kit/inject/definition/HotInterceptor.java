/*
 * Host hook giving the hot-sale bottom bar a waiting mask and a reminder service.
 */
package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;

/**
 * 宿主为热卖（秒杀）底部栏提供的部件：等待时的遮罩和开售提醒。
 */
public interface HotInterceptor {

    HotWarmLoader getWarmLoader(Context context);

    HotMsgNotifier getMsgNotifier();
}
