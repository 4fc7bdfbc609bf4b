package com.taobao.android.detail.protocol.adapter.core;

import android.os.Handler;

/**
 * 宿主应用的登录状态
 */
public interface ILoginAdapter {

    void login(boolean force);

    boolean isLoggedIn();

    String getSid();

    String getDisplayName();

    String getUserId();

    void registerLoginHandler(Handler handler);

    void logout();

    default boolean isLogin() {
        return isLoggedIn();
    }

    /** A session is valid while the user is signed in with a session id. */
    default boolean isSessionValid() {
        String sid = getSid();
        return isLoggedIn() && sid != null && sid.length() > 0;
    }

    default String getNick() {
        return getDisplayName();
    }
}
