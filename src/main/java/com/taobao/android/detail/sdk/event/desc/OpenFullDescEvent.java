/*
 * Parameterless event with fixed id 20104 that requests the full-screen description page.
 */
package com.taobao.android.detail.sdk.event.desc;

import com.taobao.android.trade.event.Event;

/**
 * 描述全屏页事件
 *
 */

public class OpenFullDescEvent implements Event {

    @Override
    public int getEventId() {
        return 20104;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
