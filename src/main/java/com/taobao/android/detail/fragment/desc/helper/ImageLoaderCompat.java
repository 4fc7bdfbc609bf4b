/*
 * Loads images from URLs into ImageViews, remembering one PhenixTicket per view. loadImage()
 * rewrites the URL through ImageStrategyDecider for the requested size, then starts a load unless
 * the view's current ticket already matches the rewritten URL. On success the listener sets the
 * bitmap and removes the view's ticket, so a later load of the same URL starts a new request.
 */
package com.taobao.android.detail.fragment.desc.helper;

import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.util.ImageStrategyDecider;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Description:
 *      ImageLoader兼容类
 */

public class ImageLoaderCompat {

    /**
     * Weak keys let an ImageView that is no longer used drop out of the map with its ticket;
     * created on first use.
     */
    private WeakHashMap<ImageView, PhenixTicket> ticketMap;

    /**
     *  加载图片
     *  @param url 图片Url
     *  @param width 图片宽
     *  @param height 图片高
     *  @param imageView 目标ImageView
     */
    public boolean loadImage(String url, int width, int height, ImageView imageView) {
        if (ticketMap == null) {
            ticketMap = new WeakHashMap<ImageView, PhenixTicket>();
        }

        // A new sharpen-enabled strategy config is built on every call; the rewritten URL depends
        // on it and on width and height.
        ImageStrategyConfig strategyConfig = ImageStrategyConfig.newBuilderWithName("default", 20)
                .enableSharpen(true).build();

        String strategyUrl = ImageStrategyDecider.decideUrl(url, width, height, strategyConfig);

        PhenixTicket phenixTicket = ticketMap.get(imageView);
        if (phenixTicket != null) {
            // The existing ticket is kept when equalsKeyIgnoreCase accepts the new URL. Otherwise
            // cancel() is called on it and a new load replaces it.
            if (!phenixTicket.equalsKeyIgnoreCase(strategyUrl)) {
                phenixTicket.cancel();
                ticketMap.remove(imageView);
                startLoad(strategyUrl, imageView, strategyConfig);
            }
        } else {
            startLoad(strategyUrl, imageView, strategyConfig);
        }

        // Always returns true, whether a new load started or the current one was kept.
        return true;
    }

    private void startLoad(String url, ImageView imageView, Object config) {
        // Any earlier ticket entry for the view is dropped before the new one is recorded.
        ticketMap.remove(imageView);
        PhenixTicket ticket = Phenix.g().a(imageView.getContext())
                .a(url).setStrategyConfig(config).setSuccListener(new PhenixSuccessListener(imageView)).submit();
        ticketMap.put(imageView, ticket);
    }

    class PhenixSuccessListener implements IPhenixListener<SuccPhenixEvent> {
        /**
         * Held weakly so that a pending load does not keep the ImageView alive.
         */
        private WeakReference<ImageView> viewRef;

        public PhenixSuccessListener(ImageView imageView) {
            viewRef = new WeakReference<ImageView>(imageView);
        }

        @Override
        public boolean onHappen(SuccPhenixEvent event) {
            // The bitmap is applied only when event.a() is non-null and the view still exists; in
            // either case the event is reported as handled.
            if (event.a() != null && viewRef.get() != null) {
                ImageView imageView = viewRef.get();
                imageView.setImageBitmap(event.a().getBitmap());
                ticketMap.remove(imageView);
            }
            return true;
        }
    }
}
