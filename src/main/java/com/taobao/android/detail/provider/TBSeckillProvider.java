/*
 * Supplies the seckill hooks injected into InterceptorManager: a loader mask over the
 * DetailActivity mask view, and a SecKillListener built from SeckillListenerImpl. Each getter
 * builds a new object on every call.
 */
package com.taobao.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.inject.definition.ILoaderMask;
import com.taobao.android.detail.kit.inject.definition.SeckillInterceptor;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.detail.activity.seckill.SeckillListenerImpl;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = InterceptorManager.class)
public class TBSeckillProvider implements SeckillInterceptor {
    @Override
    public ILoaderMask getLoaderMask(Context context) {
        dex2jar0.record(dex2jar0.check() ? 1 : 0);
        // Any context other than a DetailActivity gets null instead of a mask.
        if (context instanceof DetailActivity) {
            return new TBDetailLoaderMask(((DetailActivity) context).getMask());
        }
        return null;
    }

    @Override
    public BottomBarSeckillViewHolder.SecKillListener getSecKillListener(Context context) {
        // Built for any context, with no DetailActivity check, unlike getLoaderMask.
        return new SeckillListenerImpl(context);
    }

    /**
     * A hidden mask is GONE, so it takes no layout space.
     */
    public class TBDetailLoaderMask implements ILoaderMask {
        /**
         * Stored as given by the constructor; show and hide only toggle its visibility.
         */
        private View view;

        public TBDetailLoaderMask(View view) {
            this.view = view;
        }

        @Override
        public void show() {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            this.view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            this.view.setVisibility(View.GONE);
        }
    }
}
