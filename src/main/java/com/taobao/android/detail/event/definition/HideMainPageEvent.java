package com.taobao.android.detail.event.definition;

import com.taobao.android.trade.event.Event;

/**
 * Posted by DetailFragment when a page covers the main page (a page slid in over it): the gallery pauses its video
 * (GalleryViewHolder handles 20105).
 */
public class HideMainPageEvent implements Event {

    @Override
    public int getEventId() {
        return 20105;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
