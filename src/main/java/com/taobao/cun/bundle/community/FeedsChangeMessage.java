/*
 * An event message whose getThreadMode always returns 2.
 */
package com.taobao.cun.bundle.community;

import com.taobao.cun.bundle.framework.Message;

public class FeedsChangeMessage implements Message {
    @Override
    public int getThreadMode() {
        return 2;
    }
}
