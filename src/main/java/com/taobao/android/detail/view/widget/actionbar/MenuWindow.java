/*
 * Holds a popup window and its container and keeps a message count. clearAndDismiss empties the
 * container and then dismisses the popup, but only if it is showing.
 */
package com.taobao.android.detail.view.widget.actionbar;

import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class MenuWindow {
    private PopupWindow popupWindow;
    private LinearLayout container;
    private int msgCount;

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Calling this on a popup that is not showing does nothing.
     */
    public void dismissPopup() {
        if(this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

    }

    public void clearAndDismiss() {
        if(this.container != null) {
            this.container.removeAllViews();
        }

        if(this.popupWindow != null) {
            this.dismissPopup();
        }

    }

}
