package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Transparent status bar, translucent navigation bar.
 */
public class TpSbTlNbImmerseMode extends BaseImmerseMode {
    public TpSbTlNbImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSPARENT, true, false, false);
    }
}
