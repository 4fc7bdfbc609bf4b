/*
 * Shows a tapped gallery in a full-screen popup window that the subscriber keeps. The first
 * accepted event builds the window around the view made by createGalleryView. Every accepted
 * event, the first included, then hands its gallery to setGalleryData. Later taps reuse the same
 * window, so its views are made only once per subscriber. A wrong event type, a null gallery or a
 * missing activity gives FAILURE and builds nothing.
 */
package com.taobao.android.detail.event.subscriber.basic;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.android.detail.ext.kit.view.widget.base.GalleryPopupWindow;
import com.taobao.android.detail.ext.kit.view.widget.base.GalleryViewPager;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.detail.activity.DetailActivity;

/**
 * Opens the big-picture gallery (GalleryPopupWindow) when a picture of the page is tapped
 * (PopPicGalleryEvent, 20014). One window per page, built on first use: a black full-screen pager
 * (big_gallery) with the picture index bar (big_gallery_index) at its foot, the two views the
 * window looks up.
 */
public class PopPicGallerySubscriber implements EventSubscriber {

    private DetailActivity activity;
    /**
     * Null until the first accepted event; after that, this one window serves every later tap.
     */
    private GalleryPopupWindow galleryWindow;

    public PopPicGallerySubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The instanceof test also turns away a null event before the casts below run.
        if (activity == null || !(event instanceof PopPicGalleryEvent) || ((PopPicGalleryEvent) event).gallery == null) {
            return DetailEventResult.FAILURE;
        }
        if (galleryWindow == null) {
            galleryWindow = new GalleryPopupWindow(createGalleryView(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, activity);
        }
        galleryWindow.setGalleryData(((PopPicGalleryEvent) event).gallery);
        return DetailEventResult.SUCCESS;
    }

    private FrameLayout createGalleryView() {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        GalleryViewPager pager = new GalleryViewPager(activity);
        pager.setId(R.id.big_gallery);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout index = new LinearLayout(activity);
        index.setId(R.id.big_gallery_index);
        index.setOrientation(LinearLayout.HORIZONTAL);
        float density = activity.getResources().getDisplayMetrics().density;
        // The index bar is 2 dp high, converted by the screen density. On a density of 3.0 it gets
        // (int) (2 * 3.0) = 6 pixels, and on 1.5 it gets 3. Gravity.BOTTOM lays it over the foot
        // of the full-size pager.
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * density), Gravity.BOTTOM));
        return root;
    }
}
