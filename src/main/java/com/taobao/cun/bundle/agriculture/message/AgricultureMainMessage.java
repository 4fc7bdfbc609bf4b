/*
 * Message carrying paging values, a page index and page size, with a thread mode fixed at 2.
 */
package com.taobao.cun.bundle.agriculture.message;

import com.taobao.cun.bundle.framework.Message;

public class AgricultureMainMessage implements Message {

    public int pageIndex;
    public int pageSize;

    @Override
    public int getThreadMode() {
        return 2;
    }
}
