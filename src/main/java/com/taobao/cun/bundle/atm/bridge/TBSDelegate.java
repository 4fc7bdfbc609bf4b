/*
 * Forwards ATM page lifecycle, click and event notifications to the TBS statistics API, while its
 * five text-log methods do nothing. A single instance is shared through a holder class that the
 * JVM initializes on the first getInstance call.
 */
package com.taobao.cun.bundle.atm.bridge;

import com.alibaba.icbu.openatm.framework.ITBSLogger;
import com.taobao.statistic.TBS;

import java.util.Properties;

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

    @Override
    public void pageCreated(String pageName) {
        TBS.Page.create(pageName);
    }

    @Override
    public void pageResumed(String pageName) {
        // Resume maps to a TBS page enter, and pause, below, maps to a leave.
        TBS.Page.enter(pageName);
    }

    @Override
    public void pagePaused(String pageName) {
        TBS.Page.leave(pageName);
    }

    @Override
    public void pageDestroyed(String pageName) {
        TBS.Page.destroy(pageName);
    }

    @Override
    public void logClick(String controlName) {
        TBS.Page.buttonClicked(controlName);
    }

    @Override
    public void logEvent(String eventName) {
        // Events are committed with an empty Properties, so no extra attributes are sent.
        TBS.Ext.commitEvent(eventName, new Properties());
    }

    static class TBSDelegateInstance {
        private static final TBSDelegate instance = new TBSDelegate();
    }
}
