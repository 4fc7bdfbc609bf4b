/*
 * Wraps a success listener. Before delegating, it writes non-placeholder drawables into the memory
 * cache when the creator allows it, then applies the creator's transformation to the event's
 * drawable. Caching happens before the transformation, so the cache holds the untransformed
 * drawable.
 */
package com.taobao.android.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.android.phenix.intf.event.IPhenixListener;
import com.taobao.android.phenix.intf.event.SuccPhenixEvent;
import com.taobao.android.phenix.toolbox.Logger;

/**
 * Succ回调的代理，负责写入内存缓存和图片转换
 */
class ProxySuccListener implements IPhenixListener<SuccPhenixEvent> {
    private IPhenixListener<SuccPhenixEvent> delegate;
    private PhenixCreator creator;

    ProxySuccListener(IPhenixListener<SuccPhenixEvent> listener, PhenixCreator creator) {
        delegate = listener;
        this.creator = creator;
    }

    @Override
    public boolean onEvent(SuccPhenixEvent succPhenixEvent) {
        // 屏蔽掉占位符和不支持缓存的内存读取
        if (!succPhenixEvent.isPlaceholder() && creator.isMemCacheEnabled()) {
            BitmapDrawable drawable = succPhenixEvent.getDrawable();
            if (drawable != null && drawable.getBitmap() != null) {
                // Incomplete events are cached under the event's own key, and complete ones under
                // the creator's photo key. An incomplete event without a key is not cached.
                if (!succPhenixEvent.isComplete() && succPhenixEvent.hasMemCacheKey()) {
                    creator.cacheDrawable(succPhenixEvent.getMemCacheKey(), drawable);
                    Logger.debug("PHENIX.ALL", "[Load] put intermediate bitmap into memory cache success:%s", succPhenixEvent.getMemCacheKey());
                } else if (succPhenixEvent.isComplete() && creator.isMemCacheEnabled()) {
                    creator.cacheDrawable(creator.getPhotoId().getMemCacheKey(), drawable);
                }
            }
        }

        // 对当前的Drawable进行转化
        if (creator.transformation != null) {
            try {
                succPhenixEvent.setDrawable(creator.transformation.transform(succPhenixEvent.getDrawable()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return delegate.onEvent(succPhenixEvent);
    }

}
