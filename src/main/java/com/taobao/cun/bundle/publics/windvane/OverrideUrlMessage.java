/*
 * Message for a URL override request keyed by requestId; url, redirectUrl and handled are mutable
 * fields set after construction; thread mode 2.
 */
package com.taobao.cun.bundle.publics.windvane;

import com.taobao.cun.bundle.framework.Message;

public class OverrideUrlMessage implements Message {
    public long requestId;

    public String url;
    public String redirectUrl;
    public boolean handled;

    public OverrideUrlMessage(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public int getThreadMode() {
        return 2;
    }
}
