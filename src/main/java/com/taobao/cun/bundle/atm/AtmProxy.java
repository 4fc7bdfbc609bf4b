/*
 * Chat service contract for login state, unread count, latest message and opening a chat.
 */
package com.taobao.cun.bundle.atm;

import android.app.Activity;

public interface AtmProxy {
    void login();

    int getUnreadCount();

    long getLastMessageTime();

    String getLastMessage();

    boolean isLoggedIn();

    void openChat(Activity activity,String nick);
}
