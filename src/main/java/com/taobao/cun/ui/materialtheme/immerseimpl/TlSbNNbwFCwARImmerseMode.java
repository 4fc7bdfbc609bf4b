package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Translucent status bar, normal navigation bar, content under the status bar, resized for the keyboard.
 */
public class TlSbNNbwFCwARImmerseMode extends BaseImmerseMode {
    public TlSbNNbwFCwARImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSLUCENT, false, true, true);
    }
}
