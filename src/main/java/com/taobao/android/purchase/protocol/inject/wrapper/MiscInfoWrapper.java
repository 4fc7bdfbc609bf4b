/*
 * Static front for the injected misc-info provider; both lookups return null when no provider has
 * been injected, so callers must handle a null string.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.tao.purchase.inject.ExternalInject;

public class MiscInfoWrapper {

    @ExternalInject
    public static MiscInfo miscInfo;

    public static String getInfo() {

        if (miscInfo != null) {
            return miscInfo.getInfo();
        }
        return null;
    }

    public static String getInfo(Context context) {
        if (miscInfo != null) {
            return miscInfo.getInfo(context);
        }
        return null;
    }
}
