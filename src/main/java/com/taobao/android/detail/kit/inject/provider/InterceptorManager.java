/*
 * Holds host-supplied parts in static fields that InjectEngine fills; the getters pass through to
 * the seckill provider and return null when none is set, so callers must check for null.
 */
package com.taobao.android.detail.kit.inject.provider;

import android.content.Context;

import com.taobao.android.detail.kit.inject.definition.HotInterceptor;
import com.taobao.android.detail.kit.inject.definition.ILoaderMask;
import com.taobao.android.detail.kit.inject.definition.SeckillInterceptor;
import com.taobao.android.detail.kit.inject.definition.ViewInterceptor;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 宿主部件的登记处：InjectEngine 把宿主的提供者（@Implementation(target = InterceptorManager.class)）
 * 放进这些静态字段；没有提供者时取到 null。
 */
public class InterceptorManager {

    /**
     * The only instance, as the constructor is private; the providers are static, so every caller
     * sees the same ones.
     */
    public static final InterceptorManager INSTANCE = new InterceptorManager();

    @ExternalInject
    public static HotInterceptor hotProvider;

    @ExternalInject
    public static SeckillInterceptor seckillProvider;

    @ExternalInject
    public static ViewInterceptor viewProvider;

    private InterceptorManager() {
    }

    public ILoaderMask getLoaderMask(Context context) {
        // Null when no seckill provider is injected, or when the provider itself returns null.
        return seckillProvider == null ? null : seckillProvider.getLoaderMask(context);
    }

    public BottomBarSeckillViewHolder.SecKillListener getSecKillListener(Context context) {
        return seckillProvider == null ? null : seckillProvider.getSecKillListener(context);
    }
}
