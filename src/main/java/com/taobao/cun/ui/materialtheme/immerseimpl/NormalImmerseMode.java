package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;

/**
 * Normal status and navigation bars: only their colour changes.
 */
public class NormalImmerseMode extends BaseImmerseMode {
    public NormalImmerseMode(Activity activity) {
        super(activity, STATUS_NORMAL, false, false, false);
    }
}
