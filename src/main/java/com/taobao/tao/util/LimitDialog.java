package com.taobao.tao.util;

import android.app.Activity;

import com.taobao.order.common.widget.DefaultLimitDialog;

/**
 * The "too many requests, try again" popup of the order and refund lists: the order module's
 * limit popup, with a type that says whether it leaves the page's title bar visible.
 */
public class LimitDialog extends DefaultLimitDialog {

    /** Covers the page below its title bar. */
    public static final int TYPE_BELOW_TITLE = 1;

    private static final int TITLE_HEIGHT_DP = 48;

    private int mDialogType;

    public LimitDialog(Activity context) {
        super(context);
    }

    public void setDialogType(int type) {
        mDialogType = type;
        topHeight = type == TYPE_BELOW_TITLE
                ? (int) (TITLE_HEIGHT_DP * getResources().getDisplayMetrics().density) : 0;
    }

    public int getDialogType() {
        return mDialogType;
    }
}
