/*
 * Abstract base for entry-opening events: getParam always returns null, and each subclass supplies
 * its own getEventId.
 */
package com.taobao.android.detail.sdk.event.misc;

import com.taobao.android.trade.event.Event;

/**
 * 打开入口基类
 *
 */

public abstract class BaseOpenEntryEvent implements Event{

    @Override
    public Object getParam() {
        return null;
    }
}
