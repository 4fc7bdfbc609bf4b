/*
 * Keeps push registration in step with login events. Index 1 binds the push alias to the login
 * nick. Index 4 removes the alias, resets home tab 1 and clears the unread count cache. redirectTo
 * either registers first and defers the device registration and alias to LoginCallback3, or does
 * both at once when an id already exists.
 */
package unnamed;

import android.content.Context;

/**
 * 处理登录事件。
 */
public class LoginEventListener implements EventSubscriber {

    @Override
    public void handle(Event event) {
        handleLoginEvent((TabIndexEvent) event);
    }

    /**
     * 按事件索引处理登录或登出。
     *
     * @param event 事件消息
     */
    public void handleLoginEvent(TabIndexEvent event) {
        if (event.getIndex() == 1) {
            redirectTo(MessageModule.getInstance().getService(LoginService.class).getNick());
        } else if (event.getIndex() == 4) {
            PushService cloud = MessageModule.getInstance().getService(PushService.class);
            if (cloud != null) {
                cloud.removeAlias(AppContext.getContext());
            }
            HomeNavigator navigator = MessageModule.getInstance().getService(HomeNavigator.class);
            if (navigator != null) {
                navigator.resetTab(1);
            }
            UnreadCountCache.clear();
        }
    }

    /**
     * 已登录时注册推送别名。
     */
    @SuppressWarnings("static-method")
    public void redirectIfLoggedIn() {
        LoginService login = MessageModule.getInstance().getService(LoginService.class);
        // Does the same binding as index 1, but only with a valid session; a missing login service
        // or an invalid session does nothing.
        if (login != null && login.isSessionValid()) {
            redirectTo(login.getNick());
        }
    }

    /**
     * 注册推送设备并设置别名。
     */
    @SuppressWarnings("static-method")
    private void redirectTo(String url) {
        Context context = AppContext.getContext();

        PushService cloud = MessageModule.getInstance().getService(PushService.class);
        if (cloud == null) {
            return;
        }

        String cloudId = cloud.getRegistrationId(context);
        // An id that StringUtils2.isEmpty treats as empty means the device has no id yet, so the
        // id is only known inside the callback.
        if (StringUtils2.isEmpty(cloudId)) {
            AppEnvironment env = AppEnvironment.getInstance();
            cloud.register(context, AppContext.getAppKey(), env.getAppSecret(), new LoginCallback3(this, cloud, context, url));
        } else {
            AppEnvironment env = AppEnvironment.getInstance();
            // When an id exists, registration is repeated without a callback, and the device
            // registration and alias use the existing id right away.
            cloud.register(context, AppContext.getAppKey(), env.getAppSecret(), null);
            RegisterDeviceProxy.getInstance().register(null, cloudId);
            cloud.setAlias(context, url);
        }
    }
}
