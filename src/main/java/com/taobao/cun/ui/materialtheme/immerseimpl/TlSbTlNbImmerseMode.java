/*
 * Translucent status and navigation bars, with content not laid out under them and no keyboard
 * resize.
 */
package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Translucent status and navigation bars.
 */
public class TlSbTlNbImmerseMode extends BaseImmerseMode {
    public TlSbTlNbImmerseMode(Activity activity) {
        super(activity, STATUS_TRANSLUCENT, true, false, false);
    }
}
