/*
 * Message holding a final success flag, set once in the constructor, for a load result; reports
 * thread mode 2.
 */
package com.taobao.cun.bundle.publics.windvane;

import com.taobao.cun.bundle.framework.Message;

public class LoadResultMessage implements Message {

    public final boolean success;

    public LoadResultMessage(boolean success) {
        this.success = success;
    }

    @Override
    public int getThreadMode() {
        return 2;
    }
}
