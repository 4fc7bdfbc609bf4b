package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Transparent status bar, normal navigation bar, content under the status bar, resized for the keyboard.
 */
public class TpSbNNbwFCwARImmerseMode extends BaseImmerseMode {
    public TpSbNNbwFCwARImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSPARENT, false, true, true);
    }
}
