/*
 * Wraps a gallery object in an event with fixed id 20014 and hands that same object back from
 * getParam, with no copy or null check.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.trade.event.Event;

/**
 * 弹出图集的事件
 */
public class PopPicGalleryEvent implements Event {
    
    public GalleryDTO gallery;
    
    public PopPicGalleryEvent(GalleryDTO gallery) {
        this.gallery = gallery;
    }

    @Override
    public int getEventId() {
        return 20014;
    }

    @Override
    public Object getParam() {
        return gallery;
    }
}
