/*
 * Message carrying one product id, with a thread mode fixed at 2.
 */
package com.taobao.cun.bundle.agriculture.message;

import com.taobao.cun.bundle.framework.Message;

public class AgricultureProductMessage implements Message{

    public String productId;

    @Override
    public int getThreadMode() {
        return 2;
    }
}
