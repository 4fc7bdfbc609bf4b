/*
 * Message carrying a JavaScript event name, reporting thread mode 0.
 */
package com.taobao.cun.bundle.publics.windvane;

import com.taobao.cun.bundle.framework.Message;

public class JsEventMessage implements Message {
    public String eventName;

    @Override
    public int getThreadMode() {
        return 0;
    }
}
