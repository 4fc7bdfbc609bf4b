package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Transparent status bar, translucent navigation bar, content under both.
 */
public class TpSbTlNbwFCImmerseMode extends BaseImmerseMode {
    public TpSbTlNbwFCImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSPARENT, true, true, false);
    }
}
