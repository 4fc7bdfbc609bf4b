package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Transparent status bar, normal navigation bar, content under the status bar.
 */
public class TpSbNNbwFCImmerseMode extends BaseImmerseMode {
    public TpSbNNbwFCImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSPARENT, false, true, false);
    }
}
