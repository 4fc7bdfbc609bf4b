/*
 * Stand-in for the maker's action-bar library's shared message-badge state: the message count and
 * badge mode of the first-level menu, the second-level menu and the hand-service item.
 */
package android.support.v7.taobao;

import android.support.v7.internal.view.menu.MenuItemImpl;

public class ActionPublicMenuData {
    public static final ActionPublicMenuData sPublicDataForFirstLevel = new ActionPublicMenuData();
    public static final ActionPublicMenuData sPublicDataForSecondLevel = new ActionPublicMenuData();
    public static final ActionPublicMenuData sPublicDataForHandService = new ActionPublicMenuData();

    private volatile int messageCount;
    private volatile MenuItemImpl.LabelMode labelMode = MenuItemImpl.LabelMode.NONE;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public MenuItemImpl.LabelMode getLabelMode() {
        return labelMode;
    }

    public void setLabelMode(MenuItemImpl.LabelMode labelMode) {
        this.labelMode = labelMode;
    }
}
