package com.taobao.android.detail.event.definition;

import com.taobao.android.trade.event.Event;

/**
 * Makes the page's full description (29906): open true drops the native one and opens the web
 * description at once; false only prepares the native description, shown later on its opening.
 */
public class CreateFullDescEvent implements Event {

    public final boolean open;

    public CreateFullDescEvent(boolean open) {
        this.open = open;
    }

    @Override
    public int getEventId() {
        return 29906;
    }

    @Override
    public Object getParam() {
        return open;
    }
}
