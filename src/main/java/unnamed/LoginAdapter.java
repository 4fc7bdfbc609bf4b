package unnamed;

import android.os.Handler;

/**
 * Implementation reached through AdapterRegistry. UiUtils.requireLoginAdapter throws a
 * NullPointerException while none is set.
 */
public interface LoginAdapter {

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    String getUserId();

    /**
     * 获取用户Nickname
     *
     * @return 用户Nickname
     */
    String getNick();

    /**
     * 获取用户Session
     *
     * @return 用户Session
     */
    String getSessionId();

    /**
     * 判断是否登录
     *
     * @return 登录结果
     */
    boolean isLogin();

    /**
     * 设置是否自动登录
     *
     * @param autoLogin 自动登录配置
     */
    void setAutoLogin(boolean autoLogin);

    /**
     * 执行注销登录
     *
     */
    void logout();

    /**
     * 执行注销登录
     *
     * @param handler 回调处理器
     */
    @Deprecated
    void logoutWithHandler(Handler handler);
}
