/*
 * Supplies the action-bar message badge for the detail module. updateMsgCount pulls the current
 * counts from the shared ActionPublicMenuData holders. The receiver from createMsgReceiver pushes
 * counts from broadcasts to the same kind of observer. getMsgAction names the action that the
 * receiver matches first. Both paths write one value to the observer: 0 clears the badge, -1 shows
 * a dot, and a positive value is the first-level count. The provider keeps the last second-level
 * count it read in a field, and createMsgReceiver hands that field to each receiver it builds.
 */
package com.taobao.android.detail.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.internal.view.menu.MenuItemImpl;
import android.support.v7.taobao.ActionPublicMenuData;
import android.taobao.util.TaoLog;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.adapter.optional.ActionBarMsgObserver;
import com.taobao.android.detail.protocol.adapter.optional.IActionBarMsgAdapter;

public class TBActionBarMsgProvider implements IActionBarMsgAdapter {
    /**
     * Last second-level count read by updateMsgCount; it stays 0 until that method runs with a
     * non-null observer.
     */
    private int secondLevelMsgCount = 0;

    @Override
    public BroadcastReceiver createMsgReceiver(ActionBarMsgObserver msgObserver) {
        dex2jar2.record(dex2jar2.check() ? 1 : 0);
        // Each call returns a new receiver bound to the given observer and the count held at that
        // moment.
        return new MsgReceiver(msgObserver, this.secondLevelMsgCount);
    }

    @Override
    public String getMsgAction() {
        // The same action string that MsgReceiver.onReceive checks before the reset actions.
        return "com.taobao.taobao.intent.action.PUBLIC_MESSAGE";
    }

    @Override
    public void updateMsgCount(ActionBarMsgObserver msgObserver) {
        dex2jar2.record(dex2jar2.check() ? 1 : 0);
        // With a null observer the call does nothing, and the second-level field keeps its old
        // value.
        if (msgObserver != null) {
            int firstCount = ActionPublicMenuData.sPublicDataForFirstLevel.getMessageCount();
            this.secondLevelMsgCount = ActionPublicMenuData.sPublicDataForSecondLevel.getMessageCount();
            // a count of -1 shows a dot without a number
            if (firstCount <= 0 || this.secondLevelMsgCount <= 0) {
                // Either level at zero or below clears the badge; for example, a first count of 3
                // and a second count of 0 gives 0.
                msgObserver.setMsgCount(0);
            } else if (ActionPublicMenuData.sPublicDataForFirstLevel.getLabelMode().equals(MenuItemImpl.LabelMode.DOT_ONLY)) {
                // Both counts are positive and the first level is in DOT_ONLY mode, so only a dot
                // is shown.
                msgObserver.setMsgCount(-1);
            } else if (ActionPublicMenuData.sPublicDataForFirstLevel.getLabelMode().equals(MenuItemImpl.LabelMode.DOT_WITH_NUMBER)) {
                // Number mode shows the first-level count; for example, first 5 and second 2 shows
                // 5.
                msgObserver.setMsgCount(firstCount);
            } else {
                // Any other label mode clears the badge even when both counts are positive.
                msgObserver.setMsgCount(0);
            }
        }
    }

    /**
     * Turns message and reset broadcasts into badge values on one observer; it keeps only the
     * observer.
     */
    static class MsgReceiver extends BroadcastReceiver {
        private ActionBarMsgObserver mMsgObserver;

        public MsgReceiver(ActionBarMsgObserver msgObserver, int secondLevelMsgCount) {
            this.mMsgObserver = msgObserver;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            // Without an observer, every broadcast is ignored.
            if (this.mMsgObserver != null) {
                String action = intent.getAction();
                TaoLog.Loge("DetailActivity", "receive broadcast" + action);
                if ("com.taobao.taobao.intent.action.PUBLIC_MESSAGE".equals(action)) {
                    // The mode arrives as an ordinal in the label_mode extra; when the extra is
                    // absent, the mode defaults to DOT_ONLY.
                    MenuItemImpl.LabelMode labelMode = MenuItemImpl.LabelMode.valueOf(intent.getIntExtra("label_mode", MenuItemImpl.LabelMode.DOT_ONLY.ordinal()));
                    int msgCount = intent.getIntExtra("msg_count", 0);
                    if (MenuItemImpl.LabelMode.DOT_ONLY == labelMode) {
                        // If the observer already shows a dot (-1), a DOT_ONLY broadcast leaves it
                        // unchanged; otherwise a positive msg_count sets a dot and zero or less
                        // clears it.
                        if (!(this.mMsgObserver.getMsgCount() == -1 || this.mMsgObserver.getMsgCount() == -1)) {
                            if (msgCount > 0) {
                                this.mMsgObserver.setMsgCount(-1);
                            } else {
                                this.mMsgObserver.setMsgCount(0);
                            }
                        }
                    } else if (MenuItemImpl.LabelMode.DOT_WITH_NUMBER == labelMode) {
                        // In number mode the count is copied as sent, with no range check.
                        this.mMsgObserver.setMsgCount(msgCount);
                    }
                } else if (action.equals("com.taobao.taobao.intent.action.RESET_FIRST_LEVEL")) {
                    // Both reset actions clear the badge to 0, the same as a zero count.
                    this.mMsgObserver.setMsgCount(0);
                } else if (action.equals("com.taobao.taobao.intent.action.RESET_SECOND_LEVEL")) {
                    this.mMsgObserver.setMsgCount(0);
                }
            }
        }
    }
}
