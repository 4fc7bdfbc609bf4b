package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Translucent status and navigation bars, content under both.
 */
public class TlSbTlNbwFCImmerseMode extends BaseImmerseMode {
    public TlSbTlNbwFCImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSLUCENT, true, true, false);
    }
}
