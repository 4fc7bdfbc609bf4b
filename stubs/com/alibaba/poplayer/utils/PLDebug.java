// Stand-in for the pop-layer SDK's debug switches (outside code, not available): a layer popped
// from the debug console (its debugInfo set) shows at once, without waiting for its page.
package com.alibaba.poplayer.utils;

import android.text.TextUtils;

import com.alibaba.poplayer.norm.IConfigItem;

public final class PLDebug {
    private PLDebug() {
    }

    public static boolean shouldDisplayImmediately(IConfigItem configItem) {
        return configItem != null && !TextUtils.isEmpty(configItem.getDebugInfo());
    }
}
