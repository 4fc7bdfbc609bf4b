package com.taobao.cun.bundle.atm.bridge;

import com.alibaba.icbu.openatm.framework.ITBSLogger;

/**
 * Discards every message. One shared instance, built on first getInstance by the holder class
 * below.
 */
public class TBSDelegate implements ITBSLogger {
    public static TBSDelegate getInstance() {
        return TBSDelegateInstance.instance;
    }

    @Override
    public void logVerbose(String message) {
    }

    @Override
    public void logDebug(String message) {
    }

    @Override
    public void logInfo(String message) {
    }

    @Override
    public void logWarn(String message) {
    }

    @Override
    public void logError(String message) {
    }

    static class TBSDelegateInstance {
        private static final TBSDelegate instance = new TBSDelegate();
    }
}
