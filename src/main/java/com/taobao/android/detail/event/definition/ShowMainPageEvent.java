package com.taobao.android.detail.event.definition;

import com.taobao.android.trade.event.Event;

/**
 * Posted by DetailFragment when a page uncovers the main page again (the page over it slides out): the gallery keeps its video paused
 * (GalleryViewHolder handles 20106).
 */
public class ShowMainPageEvent implements Event {

    @Override
    public int getEventId() {
        return 20106;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
