package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Translucent status bar, normal navigation bar, content under the status bar.
 */
public class TlSbNNbwFCImmerseMode extends BaseImmerseMode {
    public TlSbNNbwFCImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSLUCENT, false, true, false);
    }
}
