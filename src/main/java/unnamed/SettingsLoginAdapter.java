/*
 * Implements LoginAdapter over a LoginService that is looked up once, when the adapter is created.
 * The user id, nick and session id are read from that service on every call.
 */
package unnamed;

import android.os.Handler;

/**
 * 
 * 登录适配
 */
public class SettingsLoginAdapter implements LoginAdapter {
    /**
     * This is resolved during field initialization, so the service must be available from
     * BundleHub before the adapter is constructed.
     */
    LoginService settingsService = BundleHub.get().getService(LoginService.class);

    @Override
    public void setAutoLogin(boolean autoLogin) {
        // autoLogin is passed straight through to loginIfNeeded.
        settingsService.loginIfNeeded(autoLogin);
    }

    @Override
    public void logout() {

    }

    /**
     * 是否登录
     * 
     * @return 总是返回true
     */
    @Override
    public boolean isLogin() {
        // Returns true whatever the service's state is.
        return true;
    }

    /**
     * 获取用户ID
     * 
     * @return
     */
    @Override
    public String getUserId() {
        return settingsService.getUserId();
    }

    /**
     * 获取用户昵称
     * 
     * @return
     */
    @Override
    public String getNick() {
        return settingsService.getNick();
    }

    @Override
    public String getSessionId() {
        return settingsService.getSid();
    }

    @Override
    public void logoutWithHandler(Handler handler) {

    }
}
