package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Transparent status bar, normal navigation bar.
 */
public class TpSbNNbImmerseMode extends BaseImmerseMode {
    public TpSbNNbImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSPARENT, false, false, false);
    }
}
