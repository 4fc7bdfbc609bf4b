package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Translucent status bar, normal navigation bar.
 */
public class TlSbNNbImmerseMode extends BaseImmerseMode {
    public TlSbNNbImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSLUCENT, false, false, false);
    }
}
