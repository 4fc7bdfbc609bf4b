/*
 * Host hook for the seckill bottom bar; InterceptorManager passes each call through with the
 * caller's context.
 */
package com.taobao.android.detail.kit.inject.definition;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;

/**
 * 宿主为秒杀底部栏提供的部件：遮罩和下单、请求的执行者。
 */
public interface SeckillInterceptor {

    ILoaderMask getLoaderMask(Context context);

    BottomBarSeckillViewHolder.SecKillListener getSecKillListener(Context context);
}
