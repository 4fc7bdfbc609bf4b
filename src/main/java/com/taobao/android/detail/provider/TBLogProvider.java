/*
 * Forwards error, debug, info and warn messages to the Logger utility, and drops any call whose
 * tag or message is missing. isLogEnabled returns true unconditionally.
 */
package com.taobao.android.detail.provider;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.cun.util.Logger;

public class TBLogProvider implements ILogAdapter {
    @Override
    public void logError(String tag, String msg) {
        // TextUtils.isEmpty treats null and "" alike, so both are dropped here and in the three
        // methods below.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.logError(tag, msg);
        }
    }

    @Override
    public void logDebug(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.logDebug(tag, msg);
        }
    }

    @Override
    public void logInfo(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.logInfo(tag, msg);
        }
    }

    @Override
    public void logWarn(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Logger.logWarn(tag, msg);
        }
    }

    @Override
    public boolean isLogEnabled() {
        return true;
    }
}
